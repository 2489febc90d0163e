/*
 * Shows one tab of a paged list of inspection applications and lets the user act on the rows, with
 * the tab title passed in the fragment arguments deciding the query filters, the adapter, the
 * visible buttons and what a row tap does. Reloads are requested with setRefreshing(true) on the
 * swipe list, and the list's onRefresh callback resets pageNum to 1 and calls getDataList, which
 * hands a filter map to processLogic. Results come back in onResponse keyed by message id: the
 * list fills the shared inspectReportBeans, and a success on delete, pass or reject starts another
 * refresh. Delete and reject first set actionType and show a confirm dialog, and the dialog's
 * sure-click listener then sends the request using fields stored before the dialog opened.
 */
package com.alvivik.szwh.ui.home.processinspection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.processinspection.adapter.InspectApplicatAdapter;
import com.alvivik.szwh.ui.home.processinspection.adapter.InspectWithDeteAdapter;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectApplyBean;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.AddApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyDetailActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyInputActvity;
import com.alvivik.szwh.ui.home.processinspection.sycheck.DeteReplyActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Paging fields, filter fields, dialog helpers and the option pickers come from
 * InspectBaseLazyFragment; this class only sets them or reads them.
 */
public class InspectListFragment extends InspectBaseLazyFragment {

    /**
     * Tab title from the arguments, compared with fixed strings all through the class, so a title
     * that matches none of them leaves the defaults in place.
     */
    private String titleName;
    @BindView(R.id.recycler_swipe_menu)
    protected SuperSwipeMenuRecyclerView superSwipeMenuRecyclerView;
    private InspectApplicatAdapter applicatAdapter;
    private InspectWithDeteAdapter inspectAdapter;
    /**
     * Backing list shared by whichever adapter is created; it is changed in place, so every change
     * must be followed by notifyDataSetChangedRefresh on that adapter.
     */
    private List<InspectApplyBean> inspectReportBeans = new ArrayList<>();
    @BindView(R.id.recycler_super_check)
    protected SuperRecyclerView recyclerView;
    @BindView(R.id.layout_center_view)
    LinearLayout layoutCenter;
    @BindView(R.id.lin_submit_reply)
    protected LinearLayout layoutReply;
    @BindView(R.id.lin_applicat_layout)
    protected LinearLayout applicatLayout;
    @BindView(R.id.text_submit_input)
    protected TextView textSubmit;
    /**
     * Numeric ids of the checked rows, rebuilt on each pass or reject press and read later by the
     * reject confirm click.
     */
    private List<Integer> ids = new ArrayList<>();
    private boolean isShowState;
    /**
     * Sent as "status" on every tab except the two check tabs, which send checkStatus instead.
     */
    private int status = 1;
    private int checkStatus = 1;
    /**
     * Number of rows checked at the last pass or reject press, shown in the pass success dialog.
     */
    private int passCount = 0;
    /**
     * Id of the row chosen for deletion, held until the user confirms the dialog.
     */
    private String removeId;
    private int type = 0;
    /**
     * Chooses what the dialog's sure button does: 0 deletes removeId, 1 rejects ids, and -1 (the
     * "cannot delete" notice) matches neither branch, so nothing is sent.
     */
    private int actionType = 0;


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load of the tab is only requested here, once the base class decides the fragment
        // should load.
        superSwipeMenuRecyclerView.setRefreshing(true);
    }

    @Override
    protected void initView() {
        processLogic = registLogic(new ProcessinspectLogic(this, getActivity()));
        Bundle bundle = getArguments();
        if (null != bundle) {
            titleName = bundle.getString(Constants.FRAGMENT_NAME);
            // Maps the tab title to query values and buttons, for example "待审核" gives status 1 and
            // type 2 with the reply and applicat layouts shown and rows selectable, while "未检测"
            // gives checkStatus 1 and type 3.
            if(titleName.equals("已提交")){
                layoutReply.setVisibility(View.VISIBLE);
                textSubmit.setVisibility(View.VISIBLE);
                status = 0;
                type = 1;
            }else if(titleName.equals("已驳回")){
                layoutReply.setVisibility(View.VISIBLE);
                textSubmit.setVisibility(View.VISIBLE);
                status = 3;
                type = 1;
            }else if(titleName.equals("待审核")){
                layoutReply.setVisibility(View.VISIBLE);
                applicatLayout.setVisibility(View.VISIBLE);
                isShowState = true;
                status = 1;
                type = 2;
            }else if(titleName.equals("已审核")){
                layoutReply.setVisibility(View.GONE);
                isShowState = false;
                status = 2;
                type = 2;
            }else if(titleName.equals("已完成")){
                layoutReply.setVisibility(View.GONE);
                isShowState = false;
                status = 4;
                type = 2;
            }else if(titleName.equals("未检测")){
                layoutReply.setVisibility(View.GONE);
                checkStatus = 1;
                type = 3;
            }else if(titleName.equals("已检测")) {
                checkStatus = 2;
                type = 3;
            }
        }
        mWidth = DisplayUtil.getScreenHeightPx(getActivity(), false);
        recyclerView.setVisibility(View.GONE);
        superSwipeMenuRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superSwipeMenuRecyclerView.setLayoutManager(linearLayoutManager);
        superSwipeMenuRecyclerView.setRefreshProgressStyle(13);
        superSwipeMenuRecyclerView.setLoadingMoreProgressStyle(13);
        // The "已提交" and "已驳回" tabs use InspectWithDeteAdapter with delete support; every other tab
        // uses InspectApplicatAdapter.
        if (!titleName.contains("已提交") && !titleName.contains("已驳回")) {
            applicatAdapter = new InspectApplicatAdapter(getActivity(), inspectReportBeans);
            applicatAdapter.setShowTime(true);
            applicatAdapter.setShowState(isShowState);
            applicatAdapter.setTabName(titleName);
            superSwipeMenuRecyclerView.setAdapter(applicatAdapter);

            applicatAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Adapter positions are treated as one ahead of list indices, so position - 1
                    // picks the bean for the tapped row.
                    if (inspectReportBeans.size() > 0 && inspectReportBeans.get(position - 1) instanceof InspectApplyBean) {
                        // isShowState is only set true on the "待审核" tab, where a tap flips the
                        // row's checked flag for the pass and reject buttons instead of opening a
                        // screen.
                        if (isShowState) {
                            inspectReportBeans.get(position - 1).setChecked(!inspectReportBeans.get(position - 1).isChecked());
                            applicatAdapter.notifyDataSetChangedRefresh();
                        }else if(titleName.equals("已审核")){
                            Intent intent = new Intent(getActivity(), AddApplicatActivity.class);
                            intent.putExtra("APPLICATE_ACTION","ADD");
                            intent.putExtra(Constants.DATA_INTENT,(Serializable)inspectReportBeans.get(position - 1));
                            startActivity(intent);
                        }else if(titleName.equals("已完成")){
                            Intent intent = new Intent(getActivity(), AddApplicatActivity.class);
                            intent.putExtra("APPLICATE_ACTION","DETAIL");
                            intent.putExtra(Constants.DATA_INTENT,(Serializable)inspectReportBeans.get(position - 1));
                            startActivity(intent);
                        }
                        else if(titleName.equals("未检测")){
                            Intent intent = new Intent(getActivity(),DeteReplyActivity.class);
                            intent.putExtra(Constants.DATA_INTENT, (Serializable) inspectReportBeans.get(position-1));
                            intent.putExtra("APPLICATE_ACTION", "ADD");
                            startActivity(intent);
                        }else if(titleName.equals("已检测")){
                            Intent intent = new Intent(getActivity(),DeteReplyActivity.class);
                            intent.putExtra(Constants.DATA_INTENT, (Serializable) inspectReportBeans.get(position-1));
                            intent.putExtra("APPLICATE_ACTION", "DETAIL");
                            startActivity(intent);
                        }
                    }
                }
            });
        }else {
            inspectAdapter = new InspectWithDeteAdapter(getActivity(), inspectReportBeans);
            inspectAdapter.setTabName(titleName);
            inspectAdapter.setShowTime(true);
            // Swipe to reveal the delete button is only enabled on the "已提交" tab.
            inspectAdapter.setCanSwip(titleName.contains("已提交"));
            superSwipeMenuRecyclerView.setAdapter(inspectAdapter);

            inspectAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (inspectReportBeans.size() > 0 && inspectReportBeans.get(position - 1) instanceof InspectApplyBean) {
                        Intent intent = new Intent(getActivity(), InspectApplyDetailActivity.class);
                        intent.putExtra(Constants.DATA_INTENT, (Serializable) inspectReportBeans.get(position - 1));
                        startActivity(intent);
                    }
                }
            });

            inspectAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.tv_group_delete:
                            // Rows with status 2 or higher cannot be deleted: actionType -1 makes
                            // the dialog informational only. A row with status 1 stores its id and
                            // asks for confirmation instead.
                            if(inspectReportBeans.get(position-1).getStatus()>=2){
                                actionType = -1;
                                showDialogTip("该条信息已被审核,无法删除",false,null,true,getResources().getDrawable(R.drawable.border_white),0,"");
                            }else {
                                actionType = 0;
                                removeId = inspectReportBeans.get(position-1).getId();
                                showDialogTip("确认删除项目及相关内容?",false,null,false,getResources().getDrawable(R.drawable.border_white_half),0,"");
                            }
                            break;
                    }
                }
            });


        }


        superSwipeMenuRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull or a setRefreshing request restarts at page 1, and onResponse then
                // replaces the list rather than appending to it.
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request; onErrorResponse steps it back if the
                // page fails to load.
                pageNum++;
                getDataList();
            }
        });
        initPopLayout(layoutCenter);
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                if(actionType == 0){
                    showProgress();
                    processLogic.remove(removeId,R.id.add_check_remove);
                }else if(actionType == 1){
                    // ids was filled by updateInspectionApplyByIds before the reject dialog
                    // opened, so this branch relies on that call having run first.
                    if(ids.size() > 0){
                        Map<String, Object> map = new HashMap<>();
                        map.put("ids",ids);
                        map.put("status", 3);
                        ProjectBean projectBean = new ProjectBean();
                        // The project code comes from the stored selected project; if nothing of
                        // type ProjectBean is stored, a fresh ProjectBean supplies the code.
                        Object object = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
                        if (object instanceof ProjectBean) {
                            projectBean = (ProjectBean) object;
                        }
                        map.put("projectCode", projectBean.getProjectCode());
                        showProgress();
                        processLogic.updateInspectionApplyByIds(map, R.id.update_status_reject);
                    }
                }
            }
        });
    }

    @Override
    protected void popSure() {
        // Confirming the filter popup reloads from page 1 with the filter fields now set in the
        // base class.
        superSwipeMenuRecyclerView.setRefreshing(true);
    }

    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("tenderId", tenderId);
        // Unlike the pass and reject requests, the list query takes its project code from
        // processLogic.getProject().
        map.put("projectCode", processLogic.getProject().getProjectCode());
        map.put("checkProject", checkProject);
        // The two check tabs filter on checkStatus; every other tab filters on status, and type is
        // sent on all of them.
        if(!titleName.contains("未检测") && !titleName.contains("已检测")){
            map.put("status", status);
        }else {
            map.put("checkStatus", checkStatus);
        }
        map.put("type", type);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        processLogic.getApplyList(map, R.id.get_apply_list);
    }

    private void updateInspectionApplyByIds(int status, int msgId) {
        // Rebuilds ids and passCount from the checked flags on each press, so rows checked earlier
        // and then unchecked are dropped; Integer.parseInt throws if an id is not numeric.
        passCount = 0;
        ids.clear();
        for (int i = 0; i < inspectReportBeans.size(); i++) {
            if (inspectReportBeans.get(i).isChecked()) {
                ids.add(Integer.parseInt(inspectReportBeans.get(i).getId()));
                passCount++;
            }
        }
        // Pass needs at least one checked row.
        if(status == 2 && ids.size() == 0){
            AppUtil.toast(getActivity(),"请选择项目后进行通过");
            return;
        }
        // Reject needs exactly one checked row, so zero or two checked rows both show the same
        // toast.
        if(status == 3 && (ids.size() > 1 || ids.size() == 0)){
            AppUtil.toast(getActivity(),"请选择一个项目进行驳回");
            return;
        }
        // Reject is only confirmed through the dialog, with actionType 1 routing the sure click,
        // while pass is sent at once with the given msgId.
        if (status == 3) {
            actionType = 1;
            showDialogTip("确认是否进行驳回?",false,null,false,getResources().getDrawable(R.drawable.border_white_half),0,"");
        }else if (status == 2 && ids.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("ids", ids);
            map.put("status", status);
            ProjectBean projectBean = new ProjectBean();
            Object object = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
            if (object instanceof ProjectBean) {
                projectBean = (ProjectBean) object;
            }
            map.put("projectCode", projectBean.getProjectCode());
            showProgress();
            processLogic.updateInspectionApplyByIds(map, msgId);
        }
    }


    @OnClick({R.id.report_params_option, R.id.rel_pass_examine, R.id.rel_reject_examine, R.id.text_submit_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_params_option:
                showPopLayout(view);
                break;
            case R.id.rel_pass_examine:
                // Pass and reject do nothing while the list is empty.
                if (inspectReportBeans.size() > 0 && inspectReportBeans.get(0) instanceof InspectApplyBean)
                    updateInspectionApplyByIds(2, R.id.update_status_pass);
                break;
            case R.id.rel_reject_examine:
                if (inspectReportBeans.size() > 0 && inspectReportBeans.get(0) instanceof InspectApplyBean)
                    updateInspectionApplyByIds(3, R.id.update_status_reject);
                break;
            case R.id.text_submit_input:
                Intent intent = new Intent(getActivity(), InspectApplyInputActvity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return to the fragment only after a list load has succeeded, so the first
        // load is left to lazyLoad.
        if (idLoaded) superSwipeMenuRecyclerView.setRefreshing(true);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.add_check_remove:
                BaseResult baseResult= (BaseResult) msg.obj;
                // A successful delete reloads the list from page 1; any other code leaves the list
                // unchanged.
                if(baseResult.getCode() == 0 ){
                    superSwipeMenuRecyclerView.setRefreshing(true);
                }
                break;
            case R.id.get_daily_type:
                BaseResult typeResult = (BaseResult) msg.obj;
                if (typeResult.getCode() == 0) {
                    // Options for the filter popup; the picker only opens when the server returned
                    // at least one entry.
                    checkItemsList.clear();
                    checkItemsList.addAll((List) typeResult.getData());
                    if (null != checkItemsList && checkItemsList.size() > 0) {
                        optionParams.notifyDataSetChanged(checkItemsList);
                        optionParams.showPickVerView();
                    }
                }
                break;
            case R.id.get_daily_tender:
                BaseResult tenderResult = (BaseResult) msg.obj;
                if (tenderResult.getCode() == 0) {
                    tenderBeans.clear();
                    tenderBeans.addAll((List) tenderResult.getData());
                    if (null != tenderBeans && tenderBeans.size() > 0) {
                        optionTender.notifyDataSetChanged(tenderBeans);
                        optionTender.showPickVerView();
                    }
                }
                break;
            case R.id.get_apply_list:
                BaseDailyPageBean baseDailyPageBean = (BaseDailyPageBean) msg.obj;
                // Both refresh and load-more indicators are stopped whatever the result code,
                // since this response may answer either action.
                superSwipeMenuRecyclerView.completeRefresh();
                superSwipeMenuRecyclerView.completeLoadMore();
                if (baseDailyPageBean.getCode() == 0) {
                    idLoaded = true;
                    List<InspectApplyBean> root = baseDailyPageBean.getRows();
                    if(null != root && root.size()>0){
                        // Reply and applicat layouts are only shown again when rows arrive; the
                        // applicat layout is only shown on "待审核".
                        layoutReply.setVisibility(titleName.equals("已提交") || titleName.equals("待审核")?View.VISIBLE:View.GONE);
                        applicatLayout.setVisibility(titleName.equals("待审核")?View.VISIBLE:View.GONE);
                        // Page 1 replaces the list and later pages append, for example page 2 adds
                        // its rows after those of page 1.
                        if (pageNum == 1) {
                            inspectReportBeans.clear();
                        }
                        inspectReportBeans.addAll(baseDailyPageBean.getRows());
                    }else {
                        if (pageNum == 1) {
                            inspectReportBeans.clear();
                        }
                        // An empty page clears the list only on page 1 and then stops further
                        // load-more requests.
                        superSwipeMenuRecyclerView.setNoMore(true);
                    }


                    // Notifies whichever adapter initView created for this tab title.
                    if(titleName.equals("已提交") || titleName.equals("已驳回")){
                        inspectAdapter.notifyDataSetChangedRefresh();
                    }else {
                        applicatAdapter.notifyDataSetChangedRefresh();
                    }
                    if(inspectReportBeans.size() > 0 && inspectReportBeans.get(0) instanceof InspectApplyBean){

                    }else {
                        // With no rows left, the pass and reject area is hidden on "待审核".
                        if (titleName.contains("待审核"))applicatLayout.setVisibility(View.GONE);
                    }
                    // After each successful load an event goes out on the default EventBus with a
                    // message id chosen by tab; tabs matching none of these titles post nothing.
                    if(titleName.contains("待审核")){
                        MsgBean msgBean = new MsgBean();
                        msgBean.setMsgId(R.id.refresh_msg_event);
                        EventBus.getDefault().post(msgBean);
                    }else if(titleName.contains("已提交") || titleName.contains("已驳回")){
                        MsgBean msgBean = new MsgBean();
                        msgBean.setMsgId(R.id.refresh_submit_event);
                        EventBus.getDefault().post(msgBean);
                    }else if(titleName.contains("未检测")){
                        MsgBean msgBean = new MsgBean();
                        msgBean.setMsgId(R.id.refresh_check_event);
                        EventBus.getDefault().post(msgBean);
                    }
                }
                break;
            case R.id.get_check_list:
                BaseDailyPageBean checkListPage = (BaseDailyPageBean) msg.obj;
                superSwipeMenuRecyclerView.completeRefresh();
                superSwipeMenuRecyclerView.completeLoadMore();
                if (checkListPage.getCode() == 0) {
                    // The check list only stops the indicators and marks the tab as loaded; its
                    // rows are not added to the list.
                    idLoaded = true;
                }
                break;
            case R.id.update_status_pass:
                BaseResult baseResultPass = (BaseResult) msg.obj;
                if(baseResultPass.getCode() == 0){
                    superSwipeMenuRecyclerView.setRefreshing(true);
                    // Reloads the list and reports passCount, so with three rows checked the
                    // dialog text shows 3.
                    showDialogTip("审核通过",true,getResources().getDrawable(R.mipmap.icon_submit_success),false,null,0,"已审核通过"+passCount+"条申请");
                }
                break;
            case R.id.update_status_reject:
                BaseResult baseResultReject = (BaseResult) msg.obj;
                if(baseResultReject.getCode() == 0){
                    // A successful reject reloads the list and shows the reject dialog using the
                    // red color from color_FF4950.
                    superSwipeMenuRecyclerView.setRefreshing(true);
                    showDialogTip("已驳回",true,getResources().getDrawable(R.mipmap.icon_reject_examine),false,null,getResources().getColor(R.color.color_FF4950),"");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        switch (msg.what) {
            case R.id.get_apply_list:
                 BaseDailyPageBean applyListPage = (BaseDailyPageBean) msg.obj;
                superSwipeMenuRecyclerView.completeRefresh();
                superSwipeMenuRecyclerView.completeLoadMore();
                // A failed page rolls pageNum back, for example a load-more from 2 to 3 that fails
                // returns to 2 so the next scroll asks for page 3 again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                AppUtil.toast(getActivity(),applyListPage.getMsg());
                break;
            // A failed pass shows the server message and stops both list indicators.
            case R.id.update_status_pass:
                BaseResult baseResult = (BaseResult) msg.obj;
                AppUtil.toast(getActivity(),baseResult.getMsg());
                BaseDailyPageBean baseDailyPageBean = (BaseDailyPageBean) msg.obj;
                superSwipeMenuRecyclerView.completeRefresh();
                superSwipeMenuRecyclerView.completeLoadMore();
                AppUtil.toast(getActivity(),baseDailyPageBean.getMsg());
                break;
        }
    }
}
