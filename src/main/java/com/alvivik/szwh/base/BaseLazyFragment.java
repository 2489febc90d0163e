/*
 * Fragment base that defers loading until the view is ready and the page is visible, and turns
 * token expiry into a blocking re-login dialog. init marks the view ready and loads if the page is
 * already visible. After that, visibility changes call lazyLoad or stopLoad, and onDestroyView
 * resets readiness so a rebuilt view goes through init again.
 */
package com.alvivik.szwh.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.alvivik.baselib.base.BaseFragment;

/**
 * 懒加载的 Fragment：视图建好并且对用户可见时才调用 lazyLoad，之后 isLoad 为 true；
 * 变为不可见时调用 stopLoad。token 失效时先弹出重新登录的提示，点确定交给 setOnPositiveListener 设置的监听
 * （没有设置时直接 onInvalidToken）。
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /** 已经调用过 lazyLoad */
    protected boolean isLoad = false;
    /** 子类自己的初始化标记，视图销毁时置回 false */
    protected boolean isViewCreated = false;
    private boolean viewReady = false;
    private onPositiveListener positiveListener;
    private AlertDialog reLoginDialog;

    /**
     * 页面布局
     */
    protected abstract int setContentView();

    /**
     * 第一次可见及之后每次重新可见时调用
     */
    protected abstract void lazyLoad();

    /**
     * 不可见时调用
     */
    protected void stopLoad() {
    }

    @Override
    public int getContentView() {
        return setContentView();
    }

    @Override
    public void init() {
        viewReady = true;
        if (getUserVisibleHint() && !isHidden()) {
            load();
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
        // Visibility changes before init are ignored; init checks visibility itself, so the first
        // load is not lost.
        if (!viewReady) {
            return;
        }
        if (isVisible) {
            load();
        } else {
            stopLoad();
        }
    }

    private void load() {
        lazyLoad();
        isLoad = true;
    }

    public void setOnPositiveListener(onPositiveListener listener) {
        this.positiveListener = listener;
    }

    @Override
    protected void onInvaildToken() {
        if (positiveListener == null || getActivity() == null) {
            onInvalidToken();
            return;
        }
        if (reLoginDialog == null) {
            reLoginDialog = new AlertDialog.Builder(getActivity())
                    .setMessage("登录已失效，请重新登录")
                    .setCancelable(false)
                    .setPositiveButton("确定", null)
                    .create();
        }
        // AlertDialog creates its buttons only when shown, so the button is fetched after show().
        // Replacing its click listener also replaces the automatic dismiss, which is why dismiss
        // is called explicitly below.
        reLoginDialog.show();
        final View button = reLoginDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLoginDialog.dismiss();
                // Checked again because the listener may have been cleared while the dialog was
                // open.
                if (positiveListener != null) {
                    positiveListener.onPositiveClick(v);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        isViewCreated = false;
        // Dismissing here keeps the dialog from outliving the view; a new one is built on the next
        // expiry.
        if (reLoginDialog != null) {
            reLoginDialog.dismiss();
            reLoginDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * 重新登录提示的确定按钮
     */
    public interface onPositiveListener {
        void onPositiveClick(View view);
    }
}
