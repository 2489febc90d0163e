/*
 * Pages through a server list of BmiBean rows, lets the user check at most one row, then hands
 * that row's id to the next screen. init reads intent extras, sets up the list and refresh layout
 * and starts a refresh; both refresh and load-more go through getBimList, which picks a SteelLogic
 * request by type. Replies arrive in onSuccessResponse, which replaces or appends rows according
 * to page and re-checks the row matching choiceId. The system back key and the toolbar back button
 * both call showDialog, which either asks before leaving with nothing chosen or starts the
 * follow-on activity with bimId.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.ComponentNewActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.adapter.BmiReportAdapter;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.BmiBean;
import com.alvivik.szwh.util.dialoghelper.CustomMsgDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：BIM平台报检单
 */
public class BMIReportActivity extends BaseSteelActivity {
    /**
     * Filled in by BMIReportActivity_ViewBinding; it is null before binding runs and again after
     * unbind.
     */
    @BindView(R.id.super_steel_recycler)
    RecyclerView superRecyclerView;
    private BmiReportAdapter reportAdapter;
    /**
     * One list owned by this activity and reused across pages; it is passed to the adapter after
     * every successful load.
     */
    private List<BmiBean> reportBeans = new ArrayList<>();
    /**
     * Id forwarded when leaving; showDialog compares it with an empty string, so an empty value
     * means nothing is chosen.
     */
    private String bimId = "";
    /**
     * Id used to re-check the matching row after each load; the click handler keeps it equal to
     * bimId.
     */
    private String choiceId = "";
    private String dwjclb = "";
    private String bimbdguid;
    /**
     * "1" selects the steel list request and ThinknessActivity; any other non-empty value selects
     * the rebound list request, and "2" opens ComponentNewActivity.
     */
    private String type = "";

    @Override
    public int getLayoutID() {
        return  super.getLayoutID();
    }


    @Override
    public void init() {
        // super.init creates steelLogic, which getBimList needs, so it must run before the refresh
        // started below.
        super.init();

        // The other extras are read only when bimbdguid is non-empty; otherwise they keep their
        // empty defaults and bimbdguid stays null.
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("bimbdguid"))) {
                bimbdguid = getIntent().getStringExtra("bimbdguid");
                if (!TextUtils.isEmpty(getIntent().getStringExtra("has_choice_id"))) {
                    choiceId = getIntent().getStringExtra("has_choice_id");
                    // Seeding bimId with the preselected id means leaving at once forwards that id
                    // without showing the confirm dialog.
                    bimId = getIntent().getStringExtra("has_choice_id");
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("dwjclb"))) {
                    dwjclb = getIntent().getStringExtra("dwjclb");
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    type = getIntent().getStringExtra("type");
                }
            }


        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        superRecyclerView.setLayoutManager(manager);

        // Load-more increments page before requesting and refresh resets it to 1;
        // onSuccessResponse relies on page to decide between replacing and appending rows.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getBimList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getBimList();
            }
        });

        // Runs the onRefresh path above, so the first page is requested without any user action.
        smartRefreshLayout.autoRefresh();

        reportAdapter = new BmiReportAdapter();
        // Inflated with a null parent, so the root layout params are not applied; the adapter
        // shows this view while the list has no rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_empty_page_layout, null);
        reportAdapter.setEmptyView(view);
        superRecyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.ll_select:

                        // Only rows whose chooseFlag is 0 react. Tapping an unchecked row first
                        // clears every other check, which keeps a single selection. Tapping a
                        // checked row unchecks it and clears bimId.
                        if (reportBeans.get(position).getChooseFlag() == 0) {
                            if (!reportBeans.get(position).isChecked()) {
                                for (int i = 0; i < reportBeans.size(); i++) {
                                    reportBeans.get(i).setChecked(false);
                                }
                            }
                            reportBeans.get(position).setChecked(!reportBeans.get(position).isChecked());
                            // Example: rows A (checked) and B; tapping B clears A, checks B and
                            // sets bimId to B's id, and tapping B again unchecks it and sets bimId
                            // to "".
                            bimId = reportBeans.get(position).isChecked() ? reportBeans.get(position).getId() : "";
                            choiceId = bimId;
                            reportAdapter.notifyDataSetChanged();
                        }

                        break;


                    default:
                        break;
                }

            }
        });
    }

    /**
     * Sends page and limit as strings, so with page 3 and limit 10 the map holds "3" and "10".
     * When type is empty no request is sent.
     */
    private void getBimList() {
        Map<String, Object> map = new HashMap<>();
        // bdCode carries bimbdguid, which is null when the intent had no bimbdguid extra.
        map.put("bdCode", bimbdguid);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("dwjclb", dwjclb);
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                steelLogic.getBimList(map, R.id.get_bmi_list);
            } else {
                //回弹检测BIM平台
                steelLogic.getReboundBimList(map, R.id.get_bmi_list);
            }

        }


    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("取BIM平台报验单").setShowToolbar(true).setShowBackEnable(true).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        }).build();
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * Shared by the toolbar back button and the system back key, so both leave the screen the same
     * way.
     */
    public void showDialog() {

        // With nothing chosen, the positive button finishes the activity and the negative button
        // does nothing, which keeps the screen open.
        if (bimId.equals("")) {
            new CustomMsgDialog(mContext).setMessage("您还未选择BIM报告单\n是否退出").setOnClickBottomListener(new CustomMsgDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    finish();
                }

                @Override
                public void onNegtiveClick() {

                }
            }).show();
        } else {
            Intent intent = null;
            // type "1" opens ThinknessActivity and type "2" opens ComponentNewActivity.
            if (type.equals("1")) {
                intent = new Intent(mContext, ThinknessActivity.class);
            } else if (type.equals("2")) {
                intent = new Intent(mContext, ComponentNewActivity.class);
            }
            // The chosen id goes out under the key bimbjguid, and finishing here means pressing
            // back on the next screen skips this one.
            intent.putExtra("bimbjguid", bimId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Only results with code 0 are handled; for any other code this method does nothing more
        // after the super call.
        if (result.getCode() == 0) {
            if (msg.what == R.id.get_bmi_list) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                List<BmiBean> bimList = (List<BmiBean>) result.getData();
                // A non-empty page 1 replaces all rows and later pages are appended; an empty page
                // 1 clears the list, while an empty later page leaves it as is.
                if (bimList != null && bimList.size() > 0) {
                    if (page == 1) {
                        reportBeans.clear();
                        reportBeans.addAll(bimList);
                    } else {
                        for (int i = 0; i < bimList.size(); i++) {
                            reportBeans.add(bimList.get(i));

                        }
                    }

                } else {
                    if (page == 1) {
                        reportBeans.clear();
                    }

                }
                // The chosen row is re-marked after every load so it stays checked when rows
                // are replaced or appended.
                if (!TextUtils.isEmpty(choiceId)) {
                    // Every row whose id equals choiceId is set to checked; all other rows keep
                    // the flag they already had.
                    for (int i = 0; i < reportBeans.size(); i++) {
                        if (reportBeans.get(i).getId().equals(choiceId)) {
                            reportBeans.get(i).setChecked(true);
                        }
                    }
                }
                reportAdapter.setNewData(reportBeans);
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestIdList) {

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // The refresh and load-more indicators stop for any failed request, but a toast appears
        // only for the list request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (msg.what == R.id.get_bmi_list) {
            AppUtil.toast(mContext, result.getMsg());
        }
    }
}
