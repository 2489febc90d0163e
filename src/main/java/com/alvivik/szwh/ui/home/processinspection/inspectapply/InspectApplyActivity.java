/*
 * Shows the inspection application screen as two tabs, "已提交" (submitted) and "已驳回" (rejected), on
 * top of the tab screen inherited from InspectBaseActivity. init writes the plain tab labels, and
 * addFragment gives each InspectListFragment its tab label as an argument. refreshTab asks
 * processLogic for the counts, and the reply comes back through onSuccessResponse under
 * R.id.refresh_tab_count, where the labels are rewritten with the numbers. EventBus messages
 * handled on the main thread either refresh the counts or open the screen again.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectapply;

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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报验申请
 */
public class InspectApplyActivity extends InspectBaseActivity {

    @Override
    public void init() {
        // The base setup runs first, and then the plain labels below are set; they stay without
        // counts until a successful refreshTab reply replaces them.
        super.init();
        //工序报验之后刷新标识
        Constants.JPUSH_GONGXU_BAOJIAN = "2";
        textFragmentone.setText("已提交");
        textFragmentwo.setText("已驳回");
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("报验申请")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void addFragment() {
        // Each fragment gets its tab label under Constants.FRAGMENT_NAME, and the same text is
        // used in init and onSuccessResponse, so renaming a tab means changing every place.
        fragemtnTitles = new String[]{"已提交", "已驳回"};
        for (int i = 0; i < titles.length; i++) {
            InspectBaseLazyFragment fragment = new InspectListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.FRAGMENT_NAME, fragemtnTitles[i]);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    @Override
    protected int setTabcount() {
        // Matches the two labels in fragemtnTitles.
        return 2;
    }

    @Override
    protected void afterReLoginAction(List<Integer> failType) {

    }


    @Override
    protected void refreshTab() {
        Map<String, Object> map = new HashMap<>();
        // The result comes back asynchronously in onSuccessResponse with msg.what set to
        // R.id.refresh_tab_count; the project code comes from the project processLogic currently
        // holds.
        map.put("type", "1");
        map.put("projectCode", processLogic.getProject().getProjectCode());
        processLogic.getNumber(map, R.id.refresh_tab_count);
    }

    /**
     * 事件刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventUpdate(MsgBean bean) {
        if (bean != null) {
            // A submit event reloads only the tab counts and keeps the current screen.
            if (bean.getMsgId() == R.id.refresh_submit_event) {
                refreshTab();
            }
            //工序报验刷新
            if (bean.getMsgId() == R.id.gongxu_baojian_refresh) {
                // Starts a new InspectApplyActivity through AppUtil instead of refreshing this one
                // in place.
                AppUtil.startActivity(mContext, InspectApplyActivity.class);
            }
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Responses with a non-zero code are dropped, so the labels keep whatever text they had
        // before.
        if (baseResult.getCode() != 0) {
            return;
        }
        switch (msg.what) {
            case R.id.refresh_tab_count:
                TabCountBean tabCountBean = (TabCountBean) baseResult.getData();
                // The submitted count comes from getHaveTested and the rejected count from
                // getNotDetect; for example, 3 and 1 give "已提交（3）" and "已驳回（1）", with full-width
                // brackets.
                textFragmentone.setText("已提交（" + tabCountBean.getHaveTested() + "）");
                textFragmentwo.setText("已驳回（" + tabCountBean.getNotDetect() + "）");
                break;
            default:
                break;
        }
    }
}
