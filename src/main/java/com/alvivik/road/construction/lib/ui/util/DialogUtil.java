/*
 * Creates a Dialog from a layout resource through a fluent Builder. The Builder collects the
 * theme, the content view, the size in dp and whether a touch outside cancels. build passes the
 * Builder to the private constructor, which sets the content, then the cancel rule, then the
 * window size converted from dp to pixels.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 按布局建的对话框：new DialogUtil.Builder(context).style(…).view(…).widthdp(…).heightdp(…).cancelTouchout(…).build()
 */
public class DialogUtil extends Dialog {

    private DialogUtil(Builder builder) {
        super(builder.context, builder.style);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            float density = builder.context.getResources().getDisplayMetrics().density;
            // A size of zero or less keeps the window's own dimension. Example: widthdp 300 at
            // density 3.0 gives 900.5, which truncates to 900 px; the added 0.5 rounds to the
            // nearest pixel.
            if (builder.widthdp > 0) {
                params.width = (int) (builder.widthdp * density + 0.5f);
            }
            if (builder.heightdp > 0) {
                params.height = (int) (builder.heightdp * density + 0.5f);
            }
            window.setAttributes(params);
        }
    }

    public static final class Builder {
        private final Context context;
        private int style;
        private View view;
        private int widthdp;
        private int heightdp;
        private boolean cancelTouchout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        /**
         * Inflated with no parent, so the root layout parameters from the XML are not applied.
         * Call this before build so the constructor has a view to set.
         */
        public Builder view(int layoutId) {
            this.view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder widthdp(int widthdp) {
            this.widthdp = widthdp;
            return this;
        }

        public Builder heightdp(int heightdp) {
            this.heightdp = heightdp;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public DialogUtil build() {
            return new DialogUtil(this);
        }
    }
}
