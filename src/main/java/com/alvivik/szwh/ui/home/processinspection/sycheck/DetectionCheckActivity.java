/*
 * Inspection-detection screen with two tabs, built on InspectBaseActivity. init sets the shared
 * push flag and the tab labels, addFragment creates one InspectListFragment per tab, and
 * refreshTab asks the process logic for counts. The count answer returns through onSuccessResponse
 * under the R.id.refresh_tab_count id and updates the first tab label. EventBus messages on the
 * main thread either re-request the count or restart this screen.
 */
package com.alvivik.szwh.ui.home.processinspection.sycheck;

import android.os.Bundle;
import android.os.Message;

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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectionCheckActivity extends InspectBaseActivity {
    @Override
    public void init() {
        super.init();
        // Writes a value into a shared static in Constants; unlike SuperviseActivity, this class
        // never resets it.
        Constants.JPUSH_GONGXU_BAOJIAN = "2";
        viewPager.setScrollable(true);
        textFragmentone.setText("未检测");
        textFragmentwo.setText("已检测");
    }

    @Override
    protected void initToolbar() {
        TitleBuilder builder = new TitleBuilder(mContext).setTitle("报验检测").setShowToolbar(true).setShowBackEnable(true);
        builder.build();
    }

    @Override
    protected void addFragment() {
        fragemtnTitles = new String[]{"未检测", "已检测"};
        // The loop is bounded by titles from the base class but indexes fragemtnTitles, so titles
        // may have at most two entries.
        for (int i = 0; i < titles.length; i++) {
            InspectBaseLazyFragment baseLazyFragment = new InspectListFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns which tab it serves from the title string stored under
            // Constants.FRAGMENT_NAME.
            bundle.putString(Constants.FRAGMENT_NAME, fragemtnTitles[i]);
            baseLazyFragment.setArguments(bundle);
            fragmentList.add(baseLazyFragment);
        }
    }

    @Override
    protected void refreshTab() {
        Map<String, Object> params = new HashMap<>();
        // The request passes type "3" with the current project's code; the R.id.refresh_tab_count
        // id tags the answer so onSuccessResponse can pick it out.
        params.put("type", "3");
        params.put("projectCode", processLogic.getProject().getProjectCode());
        processLogic.getNumber(params, R.id.refresh_tab_count);
    }

    @Override
    protected int setTabcount() {
        return 2;
    }

    @Override
    protected void afterReLoginAction(List<Integer> msgIdList) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Responses with a non-zero code are ignored here after the base class has handled them.
        if (result.getCode() == 0) {
            if (msg.what == R.id.refresh_tab_count) {
                TabCountBean tabCountBean = (TabCountBean) result.getData();
                // With getHaveTested() returning 5 the first tab reads "未检测（5）"; the second tab
                // label is left unchanged.
                textFragmentone.setText("未检测（" + tabCountBean.getHaveTested() + "）");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventUpdate(MsgBean bean) {//消息更新通知
        if (bean != null) {
            // The two ids are checked independently, so a message matching either one triggers
            // only its own action.
            if (bean.getMsgId() == R.id.refresh_check_event) {
                refreshTab();
            }
            if (bean.getMsgId() == R.id.gongxu_baojian_refresh){
                // Starts a new instance of this same activity rather than refreshing the current
                // one.
                AppUtil.startActivity(mContext,DetectionCheckActivity.class);
            }
        }
    }
}
