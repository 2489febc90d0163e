/*
 * Offers two share targets as tappable rows in a cancelable dialog and reports the choice through
 * the nested OnClickListener, passing 1 for the ll_wx row and 2 for the ll_wx_circle row. The
 * listener comes from the chained setOnClickListener or the public field, and the views are bound
 * and wired in onCreate.
 */
package com.alvivik.szwh.util.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivik.szwh.R;

public class ShareDialog extends Dialog {
    private LinearLayout llWx;
    private LinearLayout llWxCircle;
    private Context context;
    public OnClickListener onClickListener;
    public ShareDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCancelable(true);
        initView();
        refreshView();
        initEvent();
    }

    private void refreshView() {
    }

    private void initEvent() {
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes only after a listener has received the choice; with no
                // listener set, taps on either row do nothing and the dialog stays open.
                if (onClickListener != null) {
                    onClickListener.onSureClick(1);
                    dismiss();
                }
            }
        });
        llWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onSureClick(2);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        refreshView();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initView() {
        llWx = findViewById(R.id.ll_wx);
        llWxCircle = findViewById(R.id.ll_wx_circle);
    }

    /**
     * Returns this for chaining, as in new ShareDialog(ctx).setOnClickListener(l).show(), with
     * show() last because it returns void.
     */
    public ShareDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onSureClick(int type);
    }


}
