/*
 * Shows a list of people loaded through HomeLogic: the full roster, or the on-site list when the
 * REQUEST_TYPE extra is "1". init registers the logic and sends the request tagged get_all_user,
 * then builds the recycler. The later success response replaces the contents of the dataBeans list
 * that the adapter shares and refreshes it. Tapping an item's trail button opens
 * ConstructionDetailMapActivity for that person's imei. Pull-to-refresh and load-more only stop
 * their indicators and fetch nothing.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.safetyhelmet.adapter.OnlineAdapter;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.OnlineBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OnlinePersonActivity extends BaseWisdomSiteActivity implements SuperRecyclerView.LoadingListener {
    public static final String TITLE_TAG = "title_tag";


    @BindView(R.id.recycler_detection_dynamic)
    SuperRecyclerView superRecyclerView;

    @BindView(R.id.lin_dynamic_total)
    LinearLayout topLayout;

    private OnlineAdapter adapter;
    /**
     * The adapter is given this same list object, so the response handler clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<OnlineBean> dataBeans = new ArrayList<>();
    private HomeLogic homeLogic;

    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, mContext));
        topLayout.setVisibility(View.GONE);

        // A missing or empty REQUEST_TYPE falls back to the full roster, as "0" does; any other
        // non-empty value, e.g. "2", sends no request and the list stays empty.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("REQUEST_TYPE"))) {
            String requestType = getIntent().getStringExtra("REQUEST_TYPE");
            if (requestType.equals("0")) {
                homeLogic.getAllUserInfoList(R.id.get_all_user);
            } else if (requestType.equals("1")) {
                homeLogic.getOnLineUserInfoList(R.id.get_all_user);
            }
        } else {
            homeLogic.getAllUserInfoList(R.id.get_all_user);
        }

        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshProgressStyle(13);//设置加载样式
        superRecyclerView.setLoadingMoreProgressStyle(13);

        adapter = new OnlineAdapter(mContext, dataBeans);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();

        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.text_search_trail) {
                    // The click position is one higher than the data index, so position 1 reads
                    // dataBeans.get(0).
                    OnlineBean bean = dataBeans.get(position - 1);
                    Intent intent = new Intent(mContext, ConstructionDetailMapActivity.class);
                    intent.putExtra("imei", bean.getImei());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void initToolbar() {
        String title = getIntent().getStringExtra(TITLE_TAG);

        // A missing or empty title extra falls back to the default roster title.
        new BaseActivity.TitleBuilder(mContext).setTitle(AppUtil.isEmpty(title) ? "花名册" : title).setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_detection_dynamic;
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded here; the list changes only through the request sent in init.
        superRecyclerView.completeRefresh();
    }

    @Override
    public void onLoadMore() {
        superRecyclerView.completeLoadMore();
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Both request types use the get_all_user tag, so either list arrives here; an
        // unsuccessful result leaves the previous rows on screen.
        if ("true".equals(baseResult.getSuccess()) && msg.what == R.id.get_all_user) {
            dataBeans.clear();
            // The raw cast takes the payload as a list of OnlineBean items without checking its
            // element type.
            dataBeans.addAll((List) baseResult.getData());
            adapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult resultBack = (BaseResult) msg.obj;
        // A failure only shows the server's message as a toast; the list keeps its current
        // contents.
        AppUtil.toast(mContext, resultBack.getMsg());
    }
}
