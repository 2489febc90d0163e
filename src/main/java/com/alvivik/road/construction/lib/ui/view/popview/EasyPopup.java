/*
 * A concrete BasePopup that hands the content view to an optional OnViewListener once per apply();
 * without a listener the view is shown as given.
 */
package com.alvivik.road.construction.lib.ui.view.popview;

import android.view.View;

/**
 * 常用的弹窗：EasyPopup.create().setContext(…).setContentView(…)….setOnViewListener(…).apply()，
 * 建好窗口时把内容视图交给 OnViewListener.initViews 设置
 */
public class EasyPopup extends BasePopup<EasyPopup> {

    private OnViewListener onViewListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /**
     * Runs inside apply(), so setOnViewListener must be called before apply() or before the first
     * show to take effect.
     */
    @Override
    protected void initViews(View view) {
        if (onViewListener != null) {
            onViewListener.initViews(view, this);
        }
    }

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
