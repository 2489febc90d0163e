/*
 * Fragment version of BaseActivity with the same result routing and re-login replay, tied to the
 * view rather than the fragment. viewCreated is true from onViewCreated until onDestroyView and
 * gates both visibility callbacks and incoming results. Progress dialogs are passed to the hosting
 * activity when it is a BaseActivity. The fragment has its own static isGoLogin, separate from
 * BaseActivity's, so setting one does not set the other.
 */
package com.alvivik.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvivik.baselib.net.OKHttpLogic;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：onCreateView 加载 getContentView() 并绑定 ButterKnife，onViewCreated 时登记 EventBus（有 @Subscribe
 * 方法时，onDestroyView 注销）并调用 init；绑定的控件到 onDetach 才放开（页面的 onDestroy 还要用）。
 * 可见性变化（setUserVisibleHint、show/hide）交给 setUserVisibleStatus。
 * 请求结果：成功交给 onResponse，失败交给 onErrorResponse；token 失效时调用 onInvaildToken（默认转到 onInvalidToken），
 * 之后回到前台时调用 afterReloginAction（默认转到 afterReLoginAction）。
 */
public abstract class BaseFragment extends Fragment implements OKHttpLogic.Receiver {

    /**
     * 已经去登录页（token 失效）时为 true，避免多个请求重复打开登录；重新登录成功后由登录页置回 false
     */
    public static boolean isGoLogin;

    protected Context mContext;
    protected View contentView;
    private Unbinder unbinder;
    /**
     * True from onViewCreated to onDestroyView; outside that span, visibility changes and request
     * results are ignored.
     */
    private boolean viewCreated;
    private final List<OKHttpLogic> logics = new ArrayList<>();
    private final List<Integer> reLoginIds = new ArrayList<>();

    public abstract int getContentView();

    public abstract void init();

    /**
     * 对用户可见或不可见时调用
     */
    public abstract void setUserVisibleStatus(boolean isVisible);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false because the fragment manager adds the returned view to the container
        // itself.
        contentView = inflater.inflate(getContentView(), container, false);
        if (unbinder != null) {
            // a view made again (page back from the back stack): the fields move to the new views
            unbinder.unbind();
        }
        // The Unbinder is kept until onDetach or the next onCreateView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before init, so a visibility change raised during init already reaches
        // setUserVisibleStatus.
        viewCreated = true;
        init();
        // 在 init 之后登记：粘性事件（如当前项目）登记时就会送到，处理它要用 init 建好的对象
        BaseActivity.registerEventBus(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint given before the view exists is not replayed; the subclass first hears of
        // visibility on the next change.
        if (viewCreated) {
            setUserVisibleStatus(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated) {
            // hidden is inverted: hide passes false, show passes true.
            setUserVisibleStatus(!hidden);
        }
    }

    /**
     * 登记请求类，视图销毁时取消它未完成的请求
     */
    public <T extends OKHttpLogic> T registLogic(T logic) {
        // Duplicates and null are skipped; the argument is returned so a helper can be created and
        // registered in one expression.
        if (logic != null && !logics.contains(logic)) {
            logics.add(logic);
        }
        return logic;
    }

    @Override
    public void onLogicResponse(int kind, Message msg) {
        // Dropped once the fragment is no longer added or its view is gone.
        if (!isAdded() || !viewCreated) {
            return;
        }
        switch (kind) {
            case OKHttpLogic.RESPONSE_SUCCESS:
                onResponse(msg);
                break;
            case OKHttpLogic.RESPONSE_INVALID_TOKEN:
                hideProgress();
                // Same handling as BaseActivity.onLogicResponse, except that the flag checked is
                // BaseFragment.isGoLogin, so an activity and a fragment each call their own
                // invalid-token handler on their first failure.
                if (!reLoginIds.contains(msg.what)) {
                    reLoginIds.add(msg.what);
                }
                if (!isGoLogin) {
                    isGoLogin = true;
                    onInvaildToken();
                }
                break;
            default:
                onErrorResponse(msg);
                break;
        }
    }

    /**
     * 请求成功（code 0）
     */
    protected void onResponse(Message msg) {
        hideProgress();
    }

    /**
     * 请求失败：code 不为 0，或网络错误（what 为 44444）
     */
    protected void onErrorResponse(Message msg) {
        hideProgress();
    }

    /**
     * token 失效时由请求结果调用，默认交给 onInvalidToken
     */
    protected void onInvaildToken() {
        // Both spellings can be overridden; overriding this one means onInvalidToken is no longer
        // called.
        onInvalidToken();
    }

    /**
     * token 失效，一般打开登录页
     */
    protected void onInvalidToken() {
    }

    /**
     * 重新登录回来后由基类调用，默认交给 afterReLoginAction
     */
    protected void afterReloginAction(List<Integer> list) {
        afterReLoginAction(list);
    }

    /**
     * 收到因 token 失效而没完成的请求 id
     */
    protected void afterReLoginAction(List<Integer> list) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已重新登录（isGoLogin 被登录页置回 false）且有因 token 失效没完成的请求
        if (!isGoLogin && !reLoginIds.isEmpty()) {
            // Copied and cleared before the call, so ids added while requests are re-sent are kept
            // for a later resume.
            List<Integer> ids = new ArrayList<>(reLoginIds);
            reLoginIds.clear();
            afterReloginAction(ids);
        }
    }

    /**
     * 在 anchor 下方弹出（再调一次则关闭），宽度铺满
     */
    protected void showPop(View anchor, PopupWindow popupWindow) {
        // A call while the popup is showing closes it; width and focus are set again on every
        // show.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void showProgress() {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity host has the dialog; under any other host, or after detach when
        // getActivity returns null, this does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress();
        }
    }

    public void showProgress(String message) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(message);
        }
    }

    public void hideProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so results arriving during teardown are dropped by onLogicResponse.
        viewCreated = false;
        EventBus.getDefault().unregister(this);
        // Cancelled with the view, not the fragment; when the view is made again, onViewCreated
        // runs init once more.
        for (OKHttpLogic logic : logics) {
            logic.cancel();
        }
        logics.clear();
        super.onDestroyView();
    }

    /**
     * The bound views are let go only here, after onDestroy: pages still use them in their
     * onDestroy (map view, tickers).
     */
    @Override
    public void onDetach() {
        // Set to null so a later onCreateView does not unbind it again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDetach();
    }
}
