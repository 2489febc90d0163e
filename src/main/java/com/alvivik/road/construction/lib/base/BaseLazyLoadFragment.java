/*
 * Tracks two flags, whether the view exists and whether the fragment is visible, and calls
 * lazyLoad whenever either may have changed: after view creation, on a user-visible hint change
 * and on show or hide. lazyLoad calls initUserVisible and then initData only when both flags hold.
 * onDestroyView clears the view flag and the ButterKnife binding, so the callbacks stop until a
 * new view exists.
 */
package com.alvivik.road.construction.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvivik.baselib.base.BaseFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment：视图建好且对用户可见时调用 initData（每次变为可见都调用，子类自己决定只加载一次），
 * 可见时另调用 initUserVisible。布局由 getContentView() 给出，或子类自己重写 onCreateView；
 * 两种情况都在 onViewCreated 里绑定 ButterKnife。
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    private Unbinder lazyUnbinder;
    private boolean isViewReady;
    private boolean isVisibleToUser;

    /**
     * 页面布局；子类重写 onCreateView 时不用
     */
    @Override
    public int getContentView() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view. Returning
        // null means the fragment has no view, and onViewCreated is then not called.
        return getContentView() == 0 ? null : inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding comes before super.onViewCreated, so the bound fields are already set when the
        // superclass and lazyLoad run.
        lazyUnbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        isViewReady = true;
        // Visibility is recomputed here because setUserVisibleHint can arrive before the view
        // exists, when lazyLoad only recorded the flag.
        isVisibleToUser = getUserVisibleHint() && !isHidden();
        lazyLoad();
    }

    @Override
    public void init() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A show or hide replaces any earlier user-visible hint.
        isVisibleToUser = !hidden;
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewReady && isVisibleToUser) {
            initUserVisible();
            initData();
        }
    }

    /**
     * 变为可见时调用
     */
    protected abstract void initUserVisible();

    /**
     * 视图建好且可见时加载数据
     */
    protected abstract void initData();

    @Override
    public void onDestroyView() {
        // Cleared before unbinding, so a later visibility change cannot run initData against
        // unbound views.
        isViewReady = false;
        if (lazyUnbinder != null) {
            lazyUnbinder.unbind();
            lazyUnbinder = null;
        }
        super.onDestroyView();
    }
}
