/*
 * Shows the user's project photo album as a flat list of month groups, loaded page by page.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page, and both send the same
 * request through ProCircleLogic. Successful replies come back in onSuccessResponse, which turns
 * each year's months into one entry per month, each carrying its year. Failed replies stop the
 * loading indicators and step the page number back. Returning to the screen after the first
 * successful load starts a refresh again.
 */
package com.alvivik.szwh.ui.home.projectcircle.mycamera;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.projectcircle.ProCircleLogic;
import com.alvivik.szwh.ui.home.projectcircle.adapter.MyCameraAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.MyCameraBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.PhotoMonthBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCameraActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.recycler_my_camera)
    SuperRecyclerView recyclerView;
    @BindView(R.id.text_tip_date)
    TextView textTipDate;
    private ProCircleLogic proCircleLogic;
    private LinearLayoutManager manager;
    private List<PhotoMonthBean> myMonthBeans = new ArrayList<>();
    private MyCameraAdapter cameraAdapter;
    private int firstVisibleItemPosition = 0;
    /**
     * One-based page requested next. Load-more raises it before requesting, and a failed load-more
     * lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set only after the first successful album reply, so onResume refreshes only once data has
     * loaded at least once.
     */
    private boolean isInit = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_camera;
    }

    @Override
    public void init() {
        proCircleLogic = registLogic(new ProCircleLogic(this, mContext));
        manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        recyclerView.setNestedScrollingEnabled(false);
        cameraAdapter = new MyCameraAdapter(mContext, myMonthBeans);
        recyclerView.setAdapter(cameraAdapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getDataList();
            }
        });
        recyclerView.setRefreshing(true);
    }

    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", proCircleLogic.getProject().getProjectCode());
        // Page and size are sent as strings, not numbers.
        map.put("page", String.valueOf(pageNum));
        map.put("limit", String.valueOf(pageSize));
        proCircleLogic.personalPhotoAlbum(map, R.id.get_circle_msg_list);
    }

    /**
     * For a get_bridge_list message, msg.obj holds an index into myMonthBeans. The year text is
     * cut before its "年" character, so a year of "2021年" with month "5" shows "2021/5".
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == R.id.get_bridge_list) {
                if (myMonthBeans.size() > 0) {
                    // Shows the date of the given month entry as "year/month"
                    int firstVisibleItem = (int) msg.obj;
                    String year = myMonthBeans.get(firstVisibleItem).getYear();
                    String newYear = year.substring(0, year.indexOf("年"));
                    textTipDate.setText(newYear + "/" + myMonthBeans.get(firstVisibleItem).getMonth());
                }
            }
        }

    };

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder builder = new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("我的相册")
                .setShowRightAction(true);
        builder.build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> actions) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isInit)
            recyclerView.setRefreshing(true);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (result.getCode() == 0) {
            if (msg.what == R.id.get_circle_msg_list) {
                recyclerView.completeLoadMore();
                recyclerView.completeRefresh();
                BasePageBean pageBean = (BasePageBean) result.getData();
                if (pageBean != null && pageBean.getList() != null && pageBean.getList().size() > 0) {
                    List<MyCameraBean> dataList = pageBean.getList();
                    // Page 1 replaces the list. Later pages add to the end.
                    if (pageNum == 1)
                        myMonthBeans.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        List<PhotoMonthBean> monthBeans = dataList.get(i).getList();
                        for (int j = 0; j < monthBeans.size(); j++) {
                            // Each month is copied into a new bean stamped with its parent year,
                            // so the flat list still knows which year each month belongs to.
                            PhotoMonthBean monthBean = new PhotoMonthBean();
                            monthBean.setYear(dataList.get(i).getYear());
                            monthBean.setMonth(monthBeans.get(j).getMonth());
                            monthBean.setList(monthBeans.get(j).getList());
                            myMonthBeans.add(monthBean);
                        }
                    }
                } else {
                    // An empty or missing page clears the list only on page 1. In both cases it
                    // tells the view there is nothing more to load.
                    if (pageNum == 1)
                        myMonthBeans.clear();
                    recyclerView.setNoMore(true);
                }
                // Runs for every successful album reply, including empty ones, so a cleared list
                // is redrawn.
                cameraAdapter.notifyDataSetChangedRefresh();
                isInit = true;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);

        // A failed album request stops both indicators and steps back to the last page received.
        if (msg.what == BaseResult.CODE_NET_ERROR || msg.what == R.id.get_circle_msg_list) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
        }
        // Only a failed album request past page 1 steps back. For example, if page 3 fails,
        // pageNum returns to 2, and the next load-more asks for page 3 again.
        if (msg.arg1 == R.id.get_circle_msg_list && pageNum > 1)
            pageNum--;
    }
}
