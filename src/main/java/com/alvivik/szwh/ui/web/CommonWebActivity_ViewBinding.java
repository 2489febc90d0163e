/*
 * Fills CommonWebActivity's fragment container field, searching the window's decor view when no
 * root is given. unbind clears the field and throws if it runs twice.
 */
package com.alvivik.szwh.ui.web;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    public CommonWebActivity_ViewBinding(CommonWebActivity target) {
        // The decor view is the root of the whole window, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
        this.target = target;

        target.containerFramelayout = Utils.findRequiredViewAsType(source,
                R.id.container_frame_layout, "field 'containerFramelayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CommonWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerFramelayout = null;
    }
}
