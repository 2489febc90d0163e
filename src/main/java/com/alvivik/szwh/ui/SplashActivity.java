/*
 * Shows a splash screen with a skip button that counts down from four seconds. LoginActivity opens
 * either when the button is tapped or when the countdown ends. init sets the button's top margin
 * from the navigation bar height and then starts MyTimeCount, whose ticks update the button text.
 * onDestroy cancels the timer.
 */
package com.alvivik.szwh.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.login.LoginActivity;

import java.util.List;

public class SplashActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.tv_jump_over)
    TextView textJump;

    private MyTimeCount timeCount;

    @Override
    public boolean isNeedFullScreen() {
        return false;
    }

    @Override
    public void init() {
        //应用已在运行、启动页被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Counts 4000 ms in 1000 ms steps. onTick shows the whole seconds left, such as 3 for
        // 3,999 ms, because integer division truncates, and onFinish opens login.
        timeCount = new MyTimeCount(4000, 1000);

        if (AppUtil.navigationGestureEnabled(mContext)) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textJump.getLayoutParams();
            // With gesture navigation the margin is the navigation bar height plus 15 dp;
            // otherwise it is the bar height alone.
            layoutParams.topMargin = AppUtil.getNavigationBarHeight(mContext) + DisplayUtil.dpTopx(15);
            textJump.setLayoutParams(layoutParams);

        } else {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textJump.getLayoutParams();
            layoutParams.topMargin = AppUtil.getNavigationBarHeight(mContext);
            textJump.setLayoutParams(layoutParams);

        }
        textJump.setVisibility(View.VISIBLE);
        timeCount.start();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected void initToolbar() {

    }


    private void jumpToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // SINGLE_TOP together with REORDER_TO_FRONT brings an existing LoginActivity in the task
        // forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }


    @OnClick({R.id.tv_jump_over})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jump_over:
                jumpToLogin();
                break;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks and keeps onFinish from starting login again after
        // the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    class MyTimeCount extends CountDownTimer {

        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            textJump.setText("跳过 " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            jumpToLogin();
        }

    }

    @Override
    protected void afterReLoginAction(List<Integer> successMessageIds) {

    }
}
