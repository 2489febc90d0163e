/*
 * Shows a paged, swipeable list of daily rolling-machine records and supports viewing, editing and
 * deleting them. Pull-to-refresh resets pageNum to 1 and load-more increments it; both go through
 * getEquipRoll, which asks SubgradeLogic for a page tagged R.id.get_roll_data. onSuccessResponse
 * uses that tag to replace or extend rollingDailyBeans. Deletion takes three steps that share
 * indexDel: the swipe button records the index and shows a dialog, the confirm click sends the
 * delete request, and the R.id.del_roll_data success removes that same index.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.adapter.RollingDailyWithDeteAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDataBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:碾压机械每日施工维护列表
 */

public class DailyConstruMachineActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.recycler_swipe_menu)
    SuperSwipeMenuRecyclerView superSwipeMenuRecyclerView;
    /**
     * Adapter that is handed rollingDailyBeans, so changes to that list appear after
     * notifyDataSetChangedRefresh.
     */
    private RollingDailyWithDeteAdapter rollingAdapter;
    private List<RollDataBean> rollingDailyBeans = new ArrayList<>();
    /**
     * One-based page number, sent as a string with pageSize; onErrorResponse rolls it back when a
     * load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String tenderId;
    private SubgradeLogic subgradeLogic;
    /**
     * Set only after a successful page load, so onResume reloads on later returns but not during
     * the first load.
     */
    private boolean isLoaded = false;
    /**
     * Index into rollingDailyBeans chosen on the delete button and read again by both the confirm
     * click and the delete success.
     */
    private int indexDel;

    @Override
    public int getLayoutID() {
        return R.layout.activity_rolling_daily;
    }

    @Override
    public void init() {
        // Every request in this screen goes through this logic object, and its replies come back
        // through onSuccessResponse and onErrorResponse.
        subgradeLogic = registLogic(new SubgradeLogic(this, mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superSwipeMenuRecyclerView.setLayoutManager(layoutManager);
        superSwipeMenuRecyclerView.setRefreshProgressStyle(13);
        superSwipeMenuRecyclerView.setLoadingMoreProgressStyle(13);
        rollingAdapter = new RollingDailyWithDeteAdapter(mContext,rollingDailyBeans);
        rollingAdapter.setCanSwip(true);
        superSwipeMenuRecyclerView.setAdapter(rollingAdapter);
        rollingAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (rollingDailyBeans.size() <= 0) {
                    return;
                }
                if (rollingDailyBeans.get(0) instanceof RollDataBean) {
                    Intent intent = new Intent(mContext, RollingManageActivity.class);
                    intent.putExtra(Constants.DATA_INTENT_STATUS, "DETAIL");
                    // Click positions are one higher than list indexes (position 1 is element 0),
                    // so the code subtracts 1.
                    intent.putExtra(Constants.DATA_INTENT, (Serializable) rollingDailyBeans.get(position-1));
                    startActivity(intent);
                }
            }
        });
        rollingAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_group_edit:
                            Intent intent = new Intent(mContext, RollingManageActivity.class);
                            intent.putExtra(Constants.DATA_INTENT_STATUS, "EDIT");
                            // Uses the same minus-one offset as the row click, but without the
                            // empty-list check.
                            intent.putExtra(Constants.DATA_INTENT, (Serializable) rollingDailyBeans.get(position-1));
                            startActivity(intent);
                        break;
                    case R.id.tv_group_delete:
                        if (rollingDailyBeans.size() <= 0) {
                            return;
                        }
                        if (rollingDailyBeans.get(0) instanceof RollDataBean) {
                            //delete
                            indexDel = position-1;
                            showDialogTip("确定要删除吗?",false,null,false);
                        }
                        break;
                    default:
                        break;
                }
            }

        });
        // Pages are loaded only through these two callbacks; init never calls getEquipRoll
        // directly.
        superSwipeMenuRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getEquipRoll();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; if the request fails, onErrorResponse undoes the
                // increment.
                pageNum++;
                getEquipRoll();
            }
        });
        // Starts the refresh indicator so the list opens in its refreshing state.
        superSwipeMenuRecyclerView.setRefreshing(true);
        //添加删除对话框确定点击事件
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                showProgress();
                //请求删除
                subgradeLogic.removeDataById(String.valueOf(rollingDailyBeans.get(indexDel).getId()),R.id.del_roll_data);

            }
        });
    }

    /**
     * 获取碾压机事情列表
     */
    private void getEquipRoll() {
        //获取碾压机列表
        subgradeLogic.getEquipRoll(tenderId,String.valueOf(pageNum),String.valueOf(pageSize),R.id.get_roll_data);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("每日施工维护列表").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the refresh when returning, for example from RollingManageActivity after an
        // edit, so the list shows current data.
        if (isLoaded) {
            superSwipeMenuRecyclerView.setRefreshing(true);
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> rids) {
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what){
            case R.id.get_roll_data:
                BaseDailyPageBean rollDatas = (BaseDailyPageBean) msg.obj;
                // A non-zero code leaves the list and the refresh state as they are.
                if(0 == rollDatas.getCode()){
                    superSwipeMenuRecyclerView.completeLoadMore();
                    superSwipeMenuRecyclerView.completeRefresh();
                    List<RollDataBean> rollDataBeans = rollDatas.getRows();
                    if (rollDataBeans != null && rollDataBeans.size() > 0) {
                        // Page 1 replaces the list and later pages append; for example, 10 rows on
                        // page 1 followed by 4 on page 2 give 14 entries.
                        if (pageNum == 1) {
                            rollingDailyBeans.clear();
                        }
                        rollingDailyBeans.addAll(rollDataBeans);
                    } else {
                        // An empty first page still clears the old rows, so a refresh shows an
                        // empty list rather than stale rows; any empty page also stops further
                        // load-more.
                        if (pageNum == 1) {
                            rollingDailyBeans.clear();
                        }
                        superSwipeMenuRecyclerView.setNoMore(true);
                    }
                    rollingAdapter.notifyDataSetChangedRefresh();
                    isLoaded = true;
                }
                break;
            case R.id.del_roll_data:
                BaseResult baseResultDel = (BaseResult) msg.obj;
                if(0 == baseResultDel.getCode()){
                    //删除
                    rollingDailyBeans.remove(indexDel);
                    rollingAdapter.notifyDataSetChangedRefresh();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // For errors the request id is read from arg1, while successes are dispatched on what.
        if (msg.arg1 == R.id.get_roll_data) {
            superSwipeMenuRecyclerView.completeLoadMore();
            superSwipeMenuRecyclerView.completeRefresh();
            // Undoes the load-more increment so the next scroll asks for the same page again; for
            // example, a failed page 3 sets pageNum back to 2, and the next onLoadMore requests 3
            // again.
            if (pageNum > 1) {
                pageNum--;
            }
        }
        // Every error, including a failed delete, ends with a toast of the server message.
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }
}
