/*
 * Shows a report screen whose toolbar depends on a look-only flag taken from the launching intent.
 * init stores the "islook" extra in isLook, and initToolbar reads it, so it only has effect if
 * init has already run. In edit mode the toolbar gets a right-hand "submit report" action that
 * opens a confirmation dialog through showDialogTip. That dialog object is cached in mDialog and
 * reused, while its content view is rebuilt on every call.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gallelor.base.BaseDeviceActivity;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.List;

public class QueryTableActivity extends BaseDeviceActivity {


    /**
     * Created on the first showDialogTip call and kept for later calls, so one Dialog instance
     * serves every submit tap.
     */
    private Dialog mDialog;
    private OptionLayout optionPerson;
    /**
     * Stays false when the intent has no "islook" extra, which gives the edit toolbar with the
     * submit action.
     */
    private boolean isLook;


    @Override
    public void init() {
        // The default true is never used, because the value is read only when the key is present.
        if (getIntent().hasExtra("islook")) {
            isLook = getIntent().getBooleanExtra("islook", true);
        }
    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder builder =
                new TitleBuilder(this);
        // Both branches build the same title, back button and toolbar; only the else branch adds
        // the right action and its click handler.
        if (isLook) {
            //查看模式不展示提交报告按钮
            builder.setTitle(
                    "查看报告").setShowToolbar(
                    true).setShowBackEnable()
                    .build();
        } else {
            builder.setTitle(
                    "查看报告").setShowToolbar(
                    true).setShowBackEnable()
                    .setShowRightAction(true)
                    .setRightActionTxt(
                            "提交报告")
                    .setOnRightActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDialogTip();
                        }
                    })
                    .build();
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_query_table;
    }

    @Override
    protected void afterReLoginAction(List<Integer> actionQueue) {

    }

    @Override
    protected void onInvalidToken() {

    }

    protected void showDialogTip() {

        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        // A new layout is inflated each time and replaces the dialog's content, so the button
        // lookups and listeners below always refer to the views currently shown.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_submit_report, null);
        mDialog.setContentView(view);
        TextView sureView = view.findViewById(R.id.text_sure);
        TextView cancelView = view.findViewById(R.id.text_cancel);
        // The cancel button is restyled in code to the main text color at 16 sp.
        cancelView.setTextColor(getResources().getColor(R.color.text_main_color));
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Touches outside the dialog do not close it, so the buttons decide how it ends.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();


    }


}
