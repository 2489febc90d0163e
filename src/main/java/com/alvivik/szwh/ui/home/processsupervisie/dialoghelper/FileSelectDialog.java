/*
 * Offers a choice between uploading an image or a file and reports it to a listener as code 1 or
 * 2, then closes. Android calls onCreate on the first show, and it inflates the layout, finds both
 * rows and wires their clicks.
 */
package com.alvivik.szwh.ui.home.processsupervisie.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivik.szwh.R;

/**
 * 文件上传选择
 */

public class FileSelectDialog extends Dialog {

    private Context context;
    private LinearLayout llImg;
    private LinearLayout llFile;
    public OnClickListener onClickListener;

    public interface OnClickListener {
        //1上传图片，2上传文件
        void onSureClick(int fileType);
    }

    public FileSelectDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_select);
        initView();
        refreshView();
        // Must run after initView, because the click handlers attach to the rows that initView
        // looks up.
        initEvent();

    }

    private void initEvent() {
        llImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (onClickListener != null) {
                    onClickListener.onSureClick(1);
                    dismiss();
                }
            }
        });

        llFile.setOnClickListener(new View.OnClickListener() {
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
        llImg = findViewById(R.id.ll_img);
        llFile = findViewById(R.id.ll_file);

    }

    /**
     * Returns this so calls can be chained. The listener is read at click time, so it can also be
     * set after show.
     */
    public FileSelectDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    private void refreshView() {

    }

}
