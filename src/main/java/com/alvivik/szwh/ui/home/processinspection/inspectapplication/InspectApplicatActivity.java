/*
 * Sets up the inspection approval screen as a three-tab pager built on InspectBaseActivity: it
 * labels the tabs, creates a list fragment for each tab and asks for the tab counts. Counts are
 * requested through processLogic with a request id, and the success callback matches that id to
 * update the first tab's label. Event-bus messages handled on the main thread either request the
 * counts again or start this activity again.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectapplication;

import android.os.Bundle;
import android.os.Message;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.processinspection.InspectBaseActivity;
import com.alvivik.szwh.ui.home.processinspection.InspectBaseLazyFragment;
import com.alvivik.szwh.ui.home.processinspection.InspectListFragment;
import com.alvivik.szwh.ui.home.processinspection.bean.TabCountBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectApplicatActivity extends InspectBaseActivity {

    @Override
    public void init() {
        super.init();
        // Sets a shared static field in Constants to "2"; any other code that reads it afterwards
        // sees this value.
        Constants.JPUSH_GONGXU_BAOJIAN = "2";
        viewPager.setScrollable(true);
        textFragmentone.setText("待审核");
        textFragmentwo.setText("已审核");
        textFragmenthree.setText("已完成");
    }

    @Override
    protected void addFragment() {
        fragemtnTitles = new String[]{"待审核", "已审核", "已完成"};
        // The loop runs over titles.length, not fragemtnTitles.length, so the two arrays must
        // agree in size, or indexing fragemtnTitles fails.
        for (int i = 0; i < titles.length; i++) {
            InspectBaseLazyFragment monitorSendFragment = new InspectListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.FRAGMENT_NAME, fragemtnTitles[i]);
            monitorSendFragment.setArguments(bundle);
            fragmentList.add(monitorSendFragment);
        }
    }

    @Override
    protected void refreshTab() {
        Map<String, Object> map = new HashMap<>();
        // The type "2" is the same string set in init. The request id R.id.refresh_tab_count is
        // what onSuccessResponse checks to route the result.
        map.put("type", "2");
        map.put("projectCode", processLogic.getProject().getProjectCode());
        processLogic.getNumber(map, R.id.refresh_tab_count);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("报验审批")
                .setShowToolbar(true).setShowBackEnable(true).build();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventUpdate(MsgBean msgBean) {
        if (msgBean != null) {
            if (msgBean.getMsgId() == R.id.refresh_msg_event) {
                refreshTab();
            }
            if(msgBean.getMsgId() == R.id.gongxu_baojian_refresh){
                // Starts another InspectApplicatActivity rather than refreshing this one.
                AppUtil.startActivity(mContext,InspectApplicatActivity.class);
            }
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Only code 0 is handled; any other code leaves the labels as they are. Only the first
        // label changes, and it shows the HaveTested count: a count of "5" gives "待审核（5）".
        if (baseResult.getCode() == 0) {
            if (msg.what == R.id.refresh_tab_count) {
                TabCountBean tabCountBean = (TabCountBean) baseResult.getData();
                textFragmentone.setText("待审核（"+tabCountBean.getHaveTested()+"）");
            }
        }
    }

    @Override
    protected int setTabcount() {
        // Returns 3, matching the three titles and fragments set up above.
        return 3;
    }
}
