/*
 * Base for lazily loaded fragments that adds a relogin redirect, a drop-down popup and a reusable
 * dialog. initPop builds the popup, and showPop opens it under an anchor or closes it if it is
 * already showing, sizing its height by platform level. showDialog fills the single mDialog with
 * one of two layouts chosen by isOperate. The confirm button of the first layout calls
 * sureOnClickListener, which must be set with setSureOnClickListener beforehand.
 */
package com.alvivik.szwh.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.base.BaseLazyLoadFragment;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.login.LoginActivity;

public abstract class BaseSzwhLazyLoadFragment extends BaseLazyLoadFragment {

    /**
     * Created on the first showDialog call and then reused; each call replaces its content view.
     */
    public Dialog mDialog;
    /**
     * Called only from the confirm button of the non-operate dialog, after the dialog is
     * dismissed; null means confirm just closes it.
     */
    public SureOnClickListener sureOnClickListener;

    @Override
    protected void onInvaildToken() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("is_relogin", true);
        // The relogin flag is also saved in shared preferences, beside the intent extra.
        SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, true);
        // Clearing the task means Back cannot return to the fragment that held the invalid token.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * 初始化Pop布局
     *
     * @return
     */
    public PopupWindow initPop() {
        View localPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.group_pop_layout, null, false);
        final PopupWindow mPopupWindow = new PopupWindow(localPopupView);
        mPopupWindow.setOutsideTouchable(true);
        // A background is set together with outside-touchable so that touching outside closes the
        // popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Tapping the empty part of the popup layout also dismisses it.
        View view = localPopupView.findViewById(R.id.pop_empty_view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        return mPopupWindow;
    }

    /**
     * 弹窗高度
     *
     * @param anchor
     * @return
     */
    private int generatePopupViewHeight(View anchor) {
        // This is the space from the anchor's bottom to the screen bottom, plus the navigation
        // bar. E.g. screen 1920, anchor top 300,
        // height 100 and bar 120 give 1640.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = UIUtil.getScreenHeight(getActivity());
        return screenHeight - location[1] - anchor.getHeight() + UIUtil.getNavigationBarHeight(getActivity());
    }

    /**
     * 显示
     *
     * @param popupWindow
     */
    public void showPop(View view, PopupWindow popupWindow) {
        // Calling showPop again while the popup is showing closes it, so one method toggles it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // Below Android N the height fills the screen; from N on it is the space below the
            // anchor minus the navigation bar. With the numbers above, 1640 - 120 = 1520.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                popupWindow.setHeight(generatePopupViewHeight(view) - UIUtil.getNavigationBarHeight(getActivity()));
            }
            // Opens just below the anchor view passed in.
            popupWindow.showAsDropDown(view);
        }
    }

    public void showDialog(String text, boolean isOperate, Drawable drawable) {
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        // isOperate false shows text with cancel and confirm buttons; true shows an image tip with
        // a close button and ignores sureOnClickListener.
        if (!isOperate) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);
            TextView textInput = view.findViewById(R.id.edit_input_phone);
            // Null or empty text shows as an empty field.
            textInput.setText(TextUtils.isEmpty(text)?"":text);
            textInput.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textInput.setTextColor(getResources().getColor(R.color.black));
            //取消
            TextView textCancel = view.findViewById(R.id.text_cancel);
            textCancel.setTextColor(getResources().getColor(R.color.text_main_color));
            textCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            //确定
            TextView textSure = view.findViewById(R.id.text_sure);
            textSure.setTextColor(getResources().getColor(R.color.color_108EE9));
            textSure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            textSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, so the listener may show mDialog
                    // again.
                    mDialog.dismiss();
                    if (sureOnClickListener != null) {
                        sureOnClickListener.onSureClick(v);
                    }
                }
            });
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            view.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            ImageView typePic = view.findViewById(R.id.image_tip_type);
            TextView textTip = view.findViewById(R.id.text_tip_content);
            typePic.setImageDrawable(drawable);
            // In this branch the text is set as passed, with no empty check.
            textTip.setText(text);
        }
        // In both layouts, touching outside closes the dialog.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public interface SureOnClickListener {
        void onSureClick(View v);
    }

    public SureOnClickListener getSureOnClickListener() {
        return sureOnClickListener;
    }

    public void setSureOnClickListener(SureOnClickListener sureOnClickListener) {
        this.sureOnClickListener = sureOnClickListener;
    }
}
