/*
 * Loads the current daily-report switch state through PersonalLogic on start and sends a request
 * whenever the user toggles the switch. Server values and rollbacks go through setChecked, which
 * raises the shared fromServer flag so the switch listener can tell code changes from user
 * changes. A failed toggle flips the switch back; every error shows the server message.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.personal.PersonalLogic;

/**
 * 系统设置（信息化监控单位）：项目日报开关、日报设置
 */
public class SettingActivity extends BaseRoadConstructionActivity {

    Switch switchProjectDaily;

    private PersonalLogic personalLogic;
    /**
     * 按服务器返回设置开关时不发请求
     */
    private boolean fromServer;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_setting;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("系统设置").build();
    }

    @Override
    public void init() {
        personalLogic = registLogic(new PersonalLogic(this, mContext));
        switchProjectDaily.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skipped while setChecked runs, so applying a server value or rolling back a
                // failed change sends no request.
                if (!fromServer) {
                    showProgress();
                    personalLogic.setProjectDaily(isChecked, R.id.set_project_daily);
                }
            }
        });
        personalLogic.getProjectDailyState(R.id.get_project_daily_state);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.rel_daypaper) {
            startActivity(new Intent(mContext, DaypaperActivity.class));
        }
    }

    /**
     * Raises fromServer only around setChecked because CompoundButton calls the listener
     * synchronously inside it, and only when the checked state actually changes.
     */
    private void setChecked(boolean checked) {
        fromServer = true;
        switchProjectDaily.setChecked(checked);
        fromServer = false;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_project_daily_state) {
            // Only data whose string form is exactly "1" turns the switch on; null becomes "null"
            // and turns it off.
            setChecked("1".equals(String.valueOf(result.getData())));
        } else if (msg.what == R.id.set_project_daily) {
            // The user's toggle already changed the switch before the request went out, so its
            // current state picks the message.
            AppUtil.toast(mContext, switchProjectDaily.isChecked() ? "已开启项目日报" : "已关闭项目日报");
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Error replies are matched on arg1 rather than what; a failed state query leaves the
        // switch alone and only shows the message.
        if (msg.arg1 == R.id.set_project_daily) {
            // 没改成：开关回到原来的状态
            setChecked(!switchProjectDaily.isChecked());
        }
        AppUtil.toast(mContext, result.getMsg());
    }
}
