/*
 * Shell for every page: onCreate puts the subclass layout inside a shared title-bar layout, and
 * TitleBuilder later finds and sets that shell's bar views by id. Network helpers registered
 * through registLogic report to onLogicResponse, which sends each result by kind to the handlers a
 * page can override and drops results once the page is finishing. Token failures are collected per
 * page in reLoginIds. The static isGoLogin flag is shared by all pages, so only the first failure
 * calls onInvalidToken, and onResume hands over the collected ids once the flag is cleared.
 */
package com.alvivik.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivik.baselib.R;
import com.alvivik.baselib.net.OKHttpLogic;
import com.alvivik.baselib.ui.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 页面基类。
 * <p>
 * onCreate 依次：isNeedFullScreen → 把 getLayoutID() 的布局放进带标题栏的外层 → ButterKnife 绑定 → initToolbar →
 * 登记 EventBus（有 @Subscribe 方法时，onDestroy 注销）→ init。
 * 用 registLogic 登记的请求类在页面销毁时取消。请求结果：成功交给 onSuccessResponse，失败交给 onErrorResponse
 * （Message.what 为请求 id，obj 为返回结果，见 {@link OKHttpLogic}）；token 失效时调用 onInvalidToken，
 * 之后页面再回到前台时把这些请求 id 交给 afterReloginAction（默认转到 afterReLoginAction）。
 */
public abstract class BaseActivity extends AppCompatActivity implements OKHttpLogic.Receiver {

    /**
     * 已经去登录页（token 失效）时为 true，避免多个请求重复打开登录；重新登录成功后由登录页置回 false
     */
    public static boolean isGoLogin;

    /**
     * Set to this in onCreate and null before it.
     */
    protected Context mContext;
    /**
     * Helpers passed to registLogic; onDestroy cancels each one and empties the list.
     */
    private final List<OKHttpLogic> logics = new ArrayList<>();
    /**
     * Ids (Message.what) of requests that failed with an invalid token, kept without duplicates;
     * onResume drains them after re-login.
     */
    private final List<Integer> reLoginIds = new ArrayList<>();
    /**
     * Created by the first showProgress call and reused for the life of the page.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isNeedFullScreen()) {
            // Flag and mask are the same value, so only the fullscreen bit changes; this is done
            // before any content is set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Runs before the shell layout is set, so views inflated from the layout can rely on what
        // it prepared.
        initbeforeFile();
        // Called on super so a subclass override of setContentView cannot replace the shell that
        // holds the title bar and base_content.
        super.setContentView(R.layout.base_layout_title_activity);
        int layoutId = getLayoutID();
        // A layout id of 0 leaves base_content empty, giving a page with only the title bar.
        if (layoutId != 0) {
            ViewGroup content = findViewById(R.id.base_content);
            // attachToRoot true adds the page's views straight into base_content.
            LayoutInflater.from(this).inflate(layoutId, content, true);
        }
        // Bound after both layouts are in place, so @BindView fields resolve against the page
        // layout as well as the shell.
        ButterKnife.bind(this);
        // initToolbar runs after binding, and init runs last, so init sees bound fields and a
        // configured bar; subscribers are registered before init runs.
        initToolbar();
        registerEventBus(this);
        init();
    }

    /**
     * 有 @Subscribe 方法的页面在创建时登记到 EventBus，销毁时注销
     */
    static void registerEventBus(Object subscriber) {
        // Checked first because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // 没有 @Subscribe 方法，不用登记
            }
        }
    }

    /**
     * 布局加载前调用（如地图页在 MapView 创建前准备样式文件），默认无事
     */
    protected void initbeforeFile() {
    }

    /**
     * 页面布局
     */
    public abstract int getLayoutID();

    /**
     * 初始化页面（布局已绑定、标题栏已设置）
     */
    public abstract void init();

    /**
     * 设置标题栏，一般用 {@link TitleBuilder}
     */
    protected abstract void initToolbar();

    /**
     * 是否全屏（隐藏状态栏），默认否
     */
    public boolean isNeedFullScreen() {
        return false;
    }

    /**
     * 登记请求类，页面销毁时取消它未完成的请求
     */
    public <T extends OKHttpLogic> T registLogic(T logic) {
        if (logic != null && !logics.contains(logic)) {
            logics.add(logic);
        }
        return logic;
    }

    @Override
    public void onLogicResponse(int kind, Message msg) {
        // Results that arrive while the page is finishing or destroyed are dropped, so no handler
        // touches a page being torn down.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (kind) {
            case OKHttpLogic.RESPONSE_SUCCESS:
                onSuccessResponse(msg);
                break;
            case OKHttpLogic.RESPONSE_INVALID_TOKEN:
                // Example: requests 3 and 7 both come back with an invalid token. reLoginIds
                // becomes [3, 7], but only the first sets isGoLogin and calls onInvalidToken.
                // Because the flag is static, a page that fails the same way while it is set only
                // records its id and does not call onInvalidToken again.
                hideProgress();
                if (!reLoginIds.contains(msg.what)) {
                    reLoginIds.add(msg.what);
                }
                if (!isGoLogin) {
                    isGoLogin = true;
                    onInvalidToken();
                }
                break;
            default:
                // Every other kind, including any kind this switch does not name, is handled as an
                // error.
                onErrorResponse(msg);
                break;
        }
    }

    /**
     * 请求成功（code 0）
     */
    public void onSuccessResponse(Message msg) {
        // An override that does not call super leaves the loading dialog showing.
        hideProgress();
    }

    /**
     * 请求失败：code 不为 0，或网络错误（what 为 44444）
     */
    public void onErrorResponse(Message msg) {
        hideProgress();
    }

    /**
     * token 失效，一般打开登录页
     */
    protected abstract void onInvalidToken();

    /**
     * 重新登录回到本页后由基类调用，默认交给 afterReLoginAction
     */
    protected void afterReloginAction(List<Integer> list) {
        // Either spelling can be overridden; overriding this one means afterReLoginAction is no
        // longer called.
        afterReLoginAction(list);
    }

    /**
     * 收到因 token 失效而没完成的请求 id
     */
    protected void afterReLoginAction(List<Integer> list) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 已重新登录（isGoLogin 被登录页置回 false）且有因 token 失效没完成的请求
        if (!isGoLogin && !reLoginIds.isEmpty()) {
            // Copied and cleared before the callback, so a re-sent request that fails with an
            // invalid token again is kept for a later resume instead of being wiped. This runs on
            // any resume where the flag is clear and ids are waiting, not only on return from the
            // login page.
            List<Integer> ids = new ArrayList<>(reLoginIds);
            reLoginIds.clear();
            afterReloginAction(ids);
        }
    }

    public void showProgress() {
        showProgress("加载中...");
    }

    public void showProgress(String message) {
        // No dialog is created or shown for a page that is closing.
        if (isFinishing()) {
            return;
        }
        // Later calls reuse the dialog and only replace its message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, message);
        } else {
            loadingDialog.setMessage(message);
        }
        loadingDialog.showDialog();
    }

    public void hideProgress() {
        // Does nothing until showProgress has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Done for every page, including pages whose registration was skipped because they have no
        // subscriber methods.
        EventBus.getDefault().unregister(this);
        hideProgress();
        // Cancelled before super.onDestroy; a result that still arrives is dropped by the
        // isDestroyed check in onLogicResponse.
        for (OKHttpLogic logic : logics) {
            logic.cancel();
        }
        logics.clear();
        // 绑定的控件不在这里清空：地图页等在 super.onDestroy() 之后还要用它们（如 mMapView.onDestroy()）
        super.onDestroy();
    }

    /**
     * 标题栏设置：new TitleBuilder(activity).setTitle("…").setShowToolbar(true).setShowBackEnable().build()。
     * 同一个 builder 可以改几项后再次 build。
     */
    public static class TitleBuilder {

        /**
         * Must be a page that uses the shell layout; every view is looked up on it when build
         * runs.
         */
        private final Activity activity;
        /**
         * Starts as empty text so the title view is never given null.
         */
        private CharSequence title = "";
        private CharSequence titleDown;
        /**
         * Defaults to false, so build hides the whole bar unless setShowToolbar(true) was called.
         */
        private boolean showToolbar;
        private boolean showBack;
        private boolean showLeftAction;
        private boolean showLeftEmail;
        private boolean showRightAction;
        private boolean showRightImg;
        private boolean showTitleDown;
        private CharSequence rightActionTxt;
        /**
         * 0 keeps the text size from the layout.
         */
        private int rightActionTxtSize;
        /**
         * 0 keeps the image from the layout.
         */
        private int rightDrawableId;
        private int newMsgCount;
        /**
         * Boxed so that null can mean the layout's own background is kept.
         */
        private Integer backgroundColor;
        private View.OnClickListener onBackClickListener;
        private View.OnClickListener onLeftActionClickListener;
        private View.OnClickListener onRightActionClickListener;
        private View.OnClickListener onRightImgClickListener;
        private View.OnClickListener onNewMsgClickListener;

        public TitleBuilder(Context context) {
            // The cast throws ClassCastException for a Context that is not an Activity, such as
            // the application context.
            this.activity = (Activity) context;
        }

        public TitleBuilder setTitle(String title) {
            // null becomes empty text.
            this.title = title == null ? "" : title;
            return this;
        }

        public TitleBuilder setTitle(int resId) {
            // Resolved at once; an unknown id throws Resources.NotFoundException.
            this.title = activity.getString(resId);
            return this;
        }

        /**
         * 标题下方的一行小字，需同时 setCenterTitleDownEnable
         */
        public TitleBuilder setTitleDown(String titleDown) {
            this.titleDown = titleDown;
            return this;
        }

        public TitleBuilder setCenterTitleDownEnable() {
            this.showTitleDown = true;
            return this;
        }

        public TitleBuilder setShowToolbar(boolean showToolbar) {
            this.showToolbar = showToolbar;
            return this;
        }

        public TitleBuilder setShowBackEnable() {
            return setShowBackEnable(true);
        }

        public TitleBuilder setShowBackEnable(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        /**
         * 左侧“取消”，默认点击关闭页面
         */
        public TitleBuilder setShowLeftAction(boolean showLeftAction) {
            this.showLeftAction = showLeftAction;
            return this;
        }

        public TitleBuilder setShowLeftEmail(boolean showLeftEmail) {
            this.showLeftEmail = showLeftEmail;
            return this;
        }

        /**
         * 消息入口上的未读数，0 不显示
         */
        public TitleBuilder setNewMsgCount(int count) {
            this.newMsgCount = count;
            return this;
        }

        /**
         * 消息入口上的未读数（服务端给的文本，非数字或空视为 0）
         */
        public TitleBuilder setNewMsgCount(String count) {
            int n = 0;
            try {
                // Examples: " 12 " gives 12, "abc" and null give 0, and "-3" gives -3, which build
                // treats like 0 because the badge shows only above 0.
                n = count == null ? 0 : Integer.parseInt(count.trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            return setNewMsgCount(n);
        }

        public TitleBuilder setShowRightAction(boolean showRightAction) {
            this.showRightAction = showRightAction;
            return this;
        }

        public TitleBuilder setRightActionTxt(String txt) {
            this.rightActionTxt = txt;
            return this;
        }

        public TitleBuilder setRightActionTxt(int resId) {
            this.rightActionTxt = activity.getString(resId);
            return this;
        }

        /**
         * 右侧文字大小（sp）
         */
        public TitleBuilder setRightActionTxtSize(int size) {
            this.rightActionTxtSize = size;
            return this;
        }

        public TitleBuilder setShowRightImgEnable(boolean showRightImg) {
            this.showRightImg = showRightImg;
            return this;
        }

        public TitleBuilder setRightDrawableId(int drawableId) {
            this.rightDrawableId = drawableId;
            return this;
        }

        public TitleBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public TitleBuilder setOnBackClickListener(View.OnClickListener listener) {
            this.onBackClickListener = listener;
            return this;
        }

        public TitleBuilder setOnLeftActionClickListener(View.OnClickListener listener) {
            this.onLeftActionClickListener = listener;
            return this;
        }

        public TitleBuilder setOnRightActionClickListener(View.OnClickListener listener) {
            this.onRightActionClickListener = listener;
            return this;
        }

        public TitleBuilder setOnRightImgClickListener(View.OnClickListener listener) {
            this.onRightImgClickListener = listener;
            return this;
        }

        public TitleBuilder setOnNewMsgClickListener(View.OnClickListener listener) {
            this.onNewMsgClickListener = listener;
            return this;
        }

        /**
         * 把设置应用到页面的标题栏
         */
        public void build() {
            // If the page has no bar view, nothing is applied and none of the later lookups run.
            View bar = activity.findViewById(R.id.base_title_bar);
            if (bar == null) {
                return;
            }
            bar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
            if (backgroundColor != null) {
                bar.setBackgroundColor(backgroundColor);
            }
            TextView titleView = activity.findViewById(R.id.base_title_text);
            titleView.setText(title);
            TextView downView = activity.findViewById(R.id.base_title_down);
            // setText(null) shows empty text when no sub-title was set.
            downView.setText(titleDown);
            downView.setVisibility(showTitleDown ? View.VISIBLE : View.GONE);

            View back = activity.findViewById(R.id.base_title_back);
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // The default calls onBackPressed rather than finish, so a page's own onBackPressed
            // override still runs. Each build sets every view again from all the builder's fields,
            // so rebuilding after one setter reapplies the rest too.
            back.setOnClickListener(onBackClickListener != null ? onBackClickListener : finish());

            View leftAction = activity.findViewById(R.id.base_title_left_action);
            leftAction.setVisibility(showLeftAction ? View.VISIBLE : View.GONE);
            leftAction.setOnClickListener(onLeftActionClickListener != null ? onLeftActionClickListener : finish());

            View email = activity.findViewById(R.id.base_title_left_email);
            email.setVisibility(showLeftEmail ? View.VISIBLE : View.GONE);
            // The mail icon and its count badge get the same listener, so a tap on either runs it.
            email.setOnClickListener(onNewMsgClickListener);
            TextView count = activity.findViewById(R.id.base_title_msg_count);
            // Example: 150 shows "99+" and 5 shows "5"; the badge appears only when the mail icon
            // is shown and the count is above 0.
            count.setText(newMsgCount > 99 ? "99+" : String.valueOf(newMsgCount));
            count.setVisibility(showLeftEmail && newMsgCount > 0 ? View.VISIBLE : View.GONE);
            count.setOnClickListener(onNewMsgClickListener);

            TextView rightAction = activity.findViewById(R.id.base_title_right_action);
            rightAction.setVisibility(showRightAction ? View.VISIBLE : View.GONE);
            rightAction.setText(rightActionTxt);
            // TextView.setTextSize(float) takes sp, matching setRightActionTxtSize.
            if (rightActionTxtSize > 0) {
                rightAction.setTextSize(rightActionTxtSize);
            }
            rightAction.setOnClickListener(onRightActionClickListener);

            ImageView rightImg = activity.findViewById(R.id.base_title_right_img);
            rightImg.setVisibility(showRightImg ? View.VISIBLE : View.GONE);
            if (rightDrawableId != 0) {
                rightImg.setImageResource(rightDrawableId);
            }
            rightImg.setOnClickListener(onRightImgClickListener);
        }

        /**
         * Named finish, but the listener goes through onBackPressed; each build makes a new one.
         */
        private View.OnClickListener finish() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            };
        }
    }
}
