/*
 * Shows a fixed, vertical list of MapViewBean rows for the screen titled by initToolbar. init
 * fills the list with seven local beans and hands it to a MapViewAdapter. Refresh and load-more
 * are switched off, so the rows never change after setup. init uses the @BindView fields, so they
 * must already be bound when it runs.
 */
package com.alvivik.szwh.ui.home.envirenmentpro;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.envirenmentpro.adapter.MapViewAdapter;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MapViewBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MapViewListActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.super_map_list)
    SuperRecyclerView recyclerView;

    @BindView(R.id.edit_js_content)
    NoInterceptEventEditText eventEditText;

    @BindView(R.id.tv_check_js)
    TextView textHead;

    private MapViewAdapter adapter;

    /**
     * The adapter is given this same list, and init appends to it, so each run of init adds seven
     * more rows.
     */
    private List<MapViewBean> mapViewBeans=new ArrayList<>();

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("环保监控")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> favorableList) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_map_list;
    }

    @Override
    public void init() {
        //设置可以拦截自己dispath事件拦截
        eventEditText.setInterceptEvent(true);
        textHead.setText("排序");

        // Builds seven beans. For i = 0, 1 and 2 the status is 0, and for i = 3 to 6 it is 1,
        // which gives three rows with status 0 followed by four with status 1.
        for (int i = 0; i <7 ; i++) {
            MapViewBean bean=new MapViewBean();
            if (i<3){
                bean.setStatus(0);
            }else {
                bean.setStatus(1);
            }
            mapViewBeans.add(bean);
        }

        LinearLayoutManager manager =new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // With refresh and load-more disabled, the list shows only the seven rows built above.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter=new MapViewAdapter(mContext,mapViewBeans);
        recyclerView.setAdapter(adapter);
        // Tells the adapter to redraw every row from the list it was just given.
        adapter.notifyDataSetChanged();

    }
}
