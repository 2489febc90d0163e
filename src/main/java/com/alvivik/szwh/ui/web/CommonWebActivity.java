/*
 * Opens a web page in a CommonWebFragment after adding the login token and project identifiers to
 * the URL, and hosts that fragment's file-picker results and key presses. The start overloads pass
 * the URL, an optional title and an optional key as extras. init reads them, builds the final URL
 * and adds the fragment. onActivityResult reposts file-picker results over EventBus. onKeyDown
 * lets the fragment take keys unless the annual-report page is showing; there, back clears the web
 * cache and cookies and closes.
 */
package com.alvivik.szwh.ui.web;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.just.agentweb.AgentWebConfig;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.web.client.H5FilePickerModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonWebActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.container_frame_layout)
    FrameLayout containerFramelayout;

    /**
     * Points at the most recently initialised instance. onDestroy clears it only while it still
     * points at this one, so destroying an older activity does not null a newer one.
     */
    public static CommonWebActivity commonWebActivity;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("web_url", url);
        context.startActivity(intent);

    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);

    }

    /**
     * userTag is stored as "web_activity_key", and init uses it to choose the URL format.
     */
    public static void start(Context context, String url, String title, String userTag) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        intent.putExtra("web_activity_key", userTag);
        context.startActivity(intent);

    }

    private LoginLogic loginLogic;


    @Override
    public int getLayoutID() {
        return R.layout.activity_web_agent;
    }


    @Override
    public void init() {
        commonWebActivity = this;
        loginLogic = registLogic(new LoginLogic(this, mContext));
        String title = getIntent().getStringExtra("web_title");
        String url = getIntent().getStringExtra("web_url");
        // A missing extra becomes "", so the equals checks below never see null.
        String activityKey = "";
        if (getIntent().getStringExtra("web_activity_key") != null) {
            activityKey = getIntent().getStringExtra("web_activity_key");
        }


        // Three formats. An empty key starts the query with "?", e.g. "p" becomes
        // "p?token=T&projectId=P&projectCode=C&viewFlag=1". "home" appends with "&", so that URL
        // must already contain a query. Any other key starts with "?" and adds activityKey and
        // elementsKey=NEW_YEAR.
        if (activityKey.equals("")) {//为空时直接使用默认参数
            url = url + "?token=" + loginLogic.getSPToken().getToken() + "&projectId=" + loginLogic.getSProject().getId() +
                    "&projectCode=" + loginLogic.getSProject().getProjectCode()
                    + "&viewFlag=1";

        } else if (activityKey.equals("home")) {
            url = url + "&token=" + loginLogic.getSPToken().getToken() + "&projectId=" + loginLogic.getSProject().getId() +
                    "&projectCode=" + loginLogic.getSProject().getProjectCode()
                    + "&viewFlag=1";

        } else {
            //年度报告跳转
            url = url + "?token=" + loginLogic.getSPToken().getToken()
                    + "&activityKey=" + activityKey + "&elementsKey=NEW_YEAR" +
                    "&projectId=" + loginLogic.getSProject().getId() +
                    "&projectCode=" + loginLogic.getSProject().getProjectCode()
                    + "&viewFlag=1";

        }

        //拿到activity传来的参数 移步到fragment中
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is kept in a field so onKeyDown can forward keys to it.
        // commitAllowingStateLoss commits even after state has been saved.
        baseWebFragment = CommonWebFragment.newInstance(url, title);
        transaction.add(R.id.container_frame_layout, baseWebFragment);
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected void initToolbar() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> needHandleMsgWhats) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the file-picker code is handled. Its result arrives here because the fragment
        // started the chooser on this activity.
        switch (requestCode) {
            case BaseWebFragment.REQUEST_FILE_PICKER:
                EventBus.getDefault().post(new H5FilePickerModel(requestCode, resultCode, data));

                break;
        }
    }

    public BaseWebFragment baseWebFragment;

    /**
     * Clears AgentWeb's disk cache and all cookies before finishing; onKeyDown repeats the same
     * steps for back on the annual-report page.
     */
    public void finishCommonWeb() {
        AgentWebConfig.clearDiskCache(mContext);
        AgentWebConfig.removeAllCookies();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (commonWebActivity == this) {
            commonWebActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On any other page the fragment gets the key first, e.g. to go back in history, and the
        // default handling runs only if the fragment declines it. On the annual-report page, back
        // clears the cache and cookies and finishes; other keys fall through to the default.
        if (baseWebFragment != null) {            //回退功能
            if (!Constants.WEB_NOW_TITLE.equals("智慧工地年度报告")) {
                if (baseWebFragment.onFragmentKeyDown(keyCode, event)) {
                    return true;
                }

                return super.onKeyDown(keyCode, event);
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                AgentWebConfig.clearDiskCache(mContext);
                AgentWebConfig.removeAllCookies();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
