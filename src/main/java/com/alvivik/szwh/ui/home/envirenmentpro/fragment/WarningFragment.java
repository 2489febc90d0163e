/*
 * Requests a warning list filtered by tender, type, monitoring point and start time, and lets that
 * filter be changed through EventBus. Tapping the option view posts an open_warning_opstion
 * message. A later send_yj_option message carries a YujingDataOption whose first choices replace
 * the filter fields. getDataList then resends the request, and the condition label is rebuilt.
 * Replies arrive in onResponse under R.id.get_yj_list.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.envirenmentpro.EnvirenLogic;
import com.alvivik.szwh.ui.home.envirenmentpro.adapter.WarningAdapter;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.WarnDataBean;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.YujingDataOption;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarningFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.super_warning)
    SuperRecyclerView recyclerView;
    @BindView(R.id.text_warn_condition)
    TextView condition;
    private WarningAdapter adapter;
    private EnvirenLogic envirenLogic;
    private List<WarnDataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Filter values sent with every request until an option message replaces them. tenderId, type
     * and monitorAdrId start at fixed defaults, and the two times start empty.
     */
    private String tenderId = "672";
    private String type = "1";
    private String monitorAdrId = "31";
    private String starttime = "";
    private String endtime = "";

    @Override
    public int getContentView() {
        return R.layout.fragment_warning;
    }

    @Override
    public void init() {
        envirenLogic = registLogic(new EnvirenLogic(this, getActivity()));
        getDataList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        adapter = new WarningAdapter(getActivity(), listBeans);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getDataList() {
        Map<String, Object> param = new HashMap<>();
        // projectId comes from the logic object's project and the rest from the current filter
        // fields, so those fields must be set before this call.
        param.put("projectId", envirenLogic.getSProject().getId());
        param.put("tenderId", tenderId);
        param.put("type", type);
        param.put("monitorAdrId", monitorAdrId);
        param.put("starttime", starttime);
        param.put("endtime", endtime);
        envirenLogic.getYujinglist(param, R.id.get_yj_list);
    }

    @OnClick({R.id.tv_warning_option})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_warning_option) {
            MessageBean messageBean = new MessageBean();
            // Posting this message changes nothing here; the filter only changes when a
            // send_yj_option message reaches getOptionEvent.
            messageBean.setMsgId(R.id.open_warning_opstion);
            EventBus.getDefault().post(messageBean);
        }
    }

    /**
     * Runs on the main thread, so the label can be updated directly; messages with any other id
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOptionEvent(MessageBean messageBean) {
        if (messageBean != null) {
            StringBuilder sb = new StringBuilder();
            sb.setLength(0);
            if (messageBean.getMsgId() == R.id.send_yj_option) {
                YujingDataOption yujingDataOption = (YujingDataOption) messageBean.getData();
                // Only the first bid is used. With none, tenderId becomes empty and the label
                // starts with the type name.
                if (yujingDataOption.getBidBeans() != null && yujingDataOption.getBidBeans().size() > 0) {
                    tenderId = yujingDataOption.getBidBeans().get(0).getId();
                    sb.append(yujingDataOption.getBidBeans().get(0).getTenderName());
                }else{
                    tenderId="";
                }
                if (yujingDataOption.getAsphaltTypeBeans() != null && yujingDataOption.getAsphaltTypeBeans().size() > 0) {
                    // The type name is joined to the label with "/" only when a tender name came
                    // before it; with no type chosen, type falls back to "1".
                    type = yujingDataOption.getAsphaltTypeBeans().get(0).getDicKey();
                    if (TextUtils.isEmpty(sb.toString())) {
                        sb.append(yujingDataOption.getAsphaltTypeBeans().get(0).getDicValue());

                    } else {
                        sb.append("/"+yujingDataOption.getAsphaltTypeBeans().get(0).getDicValue());
                    }
                }else{
                    type="1";
                }
                // An empty monitor id falls back to "31", and starttime takes the option's start
                // date as it is.
                monitorAdrId = TextUtils.isEmpty(yujingDataOption.getMonitorId()) ? "31" : yujingDataOption.getMonitorId();
                starttime = yujingDataOption.getStartDate();
                // The request uses the updated fields. The label then reads
                // tender/type/monitor/start: tender "T1", type "Dust", monitor "31" and start "S"
                // give "T1/Dust/31/S".
                getDataList();
                condition.setText(sb.toString() + (TextUtils.isEmpty(monitorAdrId) ? "" : "/" + monitorAdrId) + (TextUtils.isEmpty(starttime) ? "" : "/" + starttime));
            }
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void afterReLoginAction(List<Integer> loginParams) {

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Only successful results reach the switch.
        BaseResult response = (BaseResult) msg.obj;
        if ("true".equals(response.getSuccess())) {
            switch (msg.what) {
                case R.id.get_yj_list:

                    break;
            }

        }

    }
}
