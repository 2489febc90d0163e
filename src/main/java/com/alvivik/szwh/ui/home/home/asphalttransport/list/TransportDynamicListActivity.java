/*
 * Shows transport dynamic entries in a vertical SuperRecyclerView inside the shared recycler
 * layout. getLayoutID supplies the layout and init builds the list, which depends on recyclerView
 * already being bound. The toolbar is set up separately in initToolbar.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.adapter.TransportDynamicAdapter;
import com.alvivik.szwh.ui.home.home.asphalttransport.bean.TransportDynamicBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输动态列表页
 */
public class TransportDynamicListActivity extends BaseWisdomSiteActivity {


    @BindView(R.id.recycler_list)
    SuperRecyclerView recyclerView;

    /**
     * Created in initAdapter over transportDynamicBeanList.
     */
    private TransportDynamicAdapter transportDynamicAdapter;

    /**
     * 运输动态数据列表
     */
    private List<TransportDynamicBean> transportDynamicBeanList = new ArrayList<TransportDynamicBean>();


    @Override
    public int getLayoutID() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void init() {
        //初始化适配器
        initAdapter();
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // A vertical linear layout gives one entry per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Load-more and pull-to-refresh are both switched on for the list.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshEnabled(true);
        // Four default beans make up the only rows the adapter starts with.
        transportDynamicBeanList.add(new TransportDynamicBean());
        transportDynamicBeanList.add(new TransportDynamicBean());
        transportDynamicBeanList.add(new TransportDynamicBean());
        transportDynamicBeanList.add(new TransportDynamicBean());
        transportDynamicAdapter = new TransportDynamicAdapter(mContext, transportDynamicBeanList);
        recyclerView.setAdapter(transportDynamicAdapter);
    }

    @Override
    protected void initToolbar() {
        // Builds the toolbar with the title, a back button, and no right-hand image.
        new BaseActivity.TitleBuilder(mContext).setTitle("运输动态").setShowToolbar(true).setShowBackEnable().setShowRightImgEnable(false).build();
    }

    /**
     * Does nothing after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }
}
