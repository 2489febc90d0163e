/*
 * Builds and toggles one bottom-anchored choice dialog that holds either a picture menu (gallery,
 * take photo, record video) or a video menu (gallery, record, cancel). Both public show methods
 * share the bottomDialog field and the videoContent flag. Each call first discards the dialog if
 * it holds the other menu, then builds one if none is left. It then hides the dialog if it is
 * visible and shows it otherwise. Every option closes the dialog after calling the listener, so
 * the next call of the same method reopens the dialog already built.
 */
package com.alvivik.szwh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;

public class BottomSelectDialogHelper {
    /**
     * Context used to inflate the menus, create the dialog and read the screen width; it is fixed
     * at construction.
     */
    private Context mContext;
    /**
     * Whichever show method runs first builds this dialog. Later calls of the same method reuse that
     * content and those listeners; a call of the other method rebuilds it.
     */
    private Dialog bottomDialog = null;
    /**
     * True while bottomDialog holds the video menu and false for the picture menu. Each show
     * method reads it to decide whether the existing dialog must be thrown away, and sets it when
     * it builds a new one.
     */
    private boolean videoContent = false;

    public BottomSelectDialogHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 选照片或者照相
     *
     * @param listener
     */
    public void showAddPictureDialog(final OnDialogItemClickListener listener) {
        // The dialog and its click listeners are built only on the first call, or after the video
        // dialog was built. A listener passed on later calls is not used.
        if (bottomDialog != null && videoContent) {
            // The old dialog is hidden before the field is cleared, because dismissDialog only
            // reaches a dialog through that field.
            dismissDialog();
            bottomDialog = null;
        }
        if (bottomDialog == null) {
            // Recorded at build time so that a later showAddVideoDialog call sees picture content
            // and rebuilds.
            videoContent = false;
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_content, null);
            final TextView tvSelectPhoto = contentView.findViewById(R.id.tv_gallery);
            final TextView tvTakePhoto = contentView.findViewById(R.id.tv_take_photo);
            final TextView tvRecordVideo = contentView.findViewById(R.id.tv_record_video);
            // Each option calls the listener only if one was given, then closes the dialog; with a
            // null listener a tap just closes it.
            tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectPicture();
                    }
                    dismissDialog();
                }
            });
            tvTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTakePhoto();
                    }
                    dismissDialog();
                }
            });
            tvRecordVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.recordVideo();
                    }
                    dismissDialog();
                }
            });
            bottomDialog.setContentView(contentView);
            // Tapping outside the sheet cancels it, which is the same as a dismiss for the toggle
            // below.
            bottomDialog.setCanceledOnTouchOutside(true);
            // The layout params are read after setContentView has attached the view, and they are
            // cast to MarginLayoutParams so bottomMargin can be set.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            // The sheet is 16dp narrower than the screen. For example, if 16dp is 48px on a
            // 1080px-wide screen, the width is 1032px.
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dpTopx(mContext, 16.0f);
            layoutParams.bottomMargin = DisplayUtil.dpTopx(mContext, 8.0f);
            contentView.setLayoutParams(layoutParams);
            // Anchors the window to the bottom edge and gives it the sheet's animation style.
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        // Works as a toggle: calling while the dialog is open closes it, and otherwise opens it.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        } else {
            bottomDialog.show();
        }
    }

    /**
     * 选照片或者照相 视频
     *
     * @param listener
     */
    public void showAddVideoDialog(final OnDialogAddVideoClickListener listener) {
        // Built only on the first call, or after the picture dialog was built. A listener passed
        // on later calls is not used.
        if (bottomDialog != null && !videoContent) {
            // The picture dialog is hidden before it is replaced, for the same reason as in
            // showAddPictureDialog.
            dismissDialog();
            bottomDialog = null;
        }
        if (bottomDialog == null) {
            // Marks the content as the video menu so that the next showAddPictureDialog call
            // rebuilds.
            videoContent = true;
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_video, null);
            final TextView tvSelectPhoto = contentView.findViewById(R.id.tv_gallery);
            final TextView tvTakePhoto = contentView.findViewById(R.id.tv_take_photo);
            final TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
            tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectVideo();
                    }
                    dismissDialog();
                }
            });
            tvTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRecord();
                    }
                    dismissDialog();
                }
            });
            // Cancel only closes the dialog; no listener method is called for it.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            // Same sizing as the picture menu, 16dp narrower than the screen with an 8dp bottom
            // margin, but converted with DensityUtil, which takes no context.
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(16f);
            layoutParams.bottomMargin = DensityUtil.dp2px(8f);
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        // The same toggle as in the picture method: an open dialog is closed, a closed one is
        // shown.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        } else {
            bottomDialog.show();
        }
    }

    /**
     * Does nothing when there is no dialog or it isn't showing, so click handlers can call it
     * unconditionally.
     */
    private void dismissDialog() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * 选择视频 录像监听
     */
    public interface OnDialogAddVideoClickListener {
        /**
         * Fired when the gallery row of the video menu is tapped, before the dialog closes.
         */
        public void onSelectVideo();

        /**
         * Fired when the record row of the video menu is tapped, before the dialog closes.
         */
        public void onRecord();


    }

    /**
     * Callbacks for the picture menu. Each one fires on its row's tap just before the dialog
     * closes.
     */
    public interface OnDialogItemClickListener {
        public void onSelectPicture();

        public void onTakePhoto();

        /**
         * Fired by the third row of the picture menu, the record-video option.
         */
        public void recordVideo();

    }
}
