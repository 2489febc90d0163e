/*
 * Base activity layer over BaseWisdomSiteActivity with a drop-down PopupWindow helper and a
 * reusable tip dialog. initPop builds a popup whose transparent empty area closes it, and showPop
 * toggles that popup below an anchor. On Android N and later, showPop sizes the popup to the space
 * under the anchor. showDialog reuses one Dialog in mDialog and calls sureOnClickListener after
 * its confirm button dismisses it.
 */
package com.alvivik.szwh.base;

import android.app.Dialog;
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
import com.alvivik.szwh.R;

public abstract class CacheActivity extends BaseWisdomSiteActivity {

    /**
     * Created by showDialog on first use, then reused, with its content view replaced on each
     * call.
     */
    public Dialog mDialog;
    public SureOnClickListener sureOnClickListener;

    public CacheActivity() {
        super();
    }

    /**
     * 初始pop窗口
     * @return
     */
    public PopupWindow initPop(){


        View view = LayoutInflater.from(mContext).inflate(R.layout.group_pop_layout,null,false);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setOutsideTouchable(true);
        // An empty BitmapDrawable background lets setOutsideTouchable take effect, so touches
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View empty_view = view.findViewById(R.id.pop_empty_view);
        empty_view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // A click on the transparent empty area closes the popup as well.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }

    /**
     * 展示POP窗口
     * @param view
     */
    public void showPop(View view,PopupWindow popupWindow) {

        // Works as a toggle: calling it again with a popup that is showing closes it instead.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // Below N the popup takes full height; from N on, its height is computed from where
            // the anchor sits.
            if (Build.VERSION.SDK_INT
                    < Build.VERSION_CODES.N) {
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                popupWindow.setHeight(generatePopupViewHeight(view));
            }
            popupWindow.showAsDropDown(view);
        }


    }


    /**
     * The result is the screen height minus the anchor's bottom edge on screen, plus the
     * navigation bar height. Example: screen 1920, anchor top 300, anchor height 120 and
     * navigation bar 0 give 1920 - 300 - 120 + 0 = 1500.
     */
    private int generatePopupViewHeight(View anchor) {

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return UIUtil.getScreenHeight(mContext) - location[1] - anchor.getHeight() + UIUtil.getNavigationBarHeight(mContext);
    }

    /**
     * 展示提示框
     * isCancelShow  true：显示带图标的提示 false：显示带取消和确定按钮的提示
     * @param tips 提示文字
     * @param isCancelShow
     */
    public void showDialog(String tips, boolean isCancelShow,Drawable IconDrawable) {


        // isCancelShow false selects the two-button layout, where cancel only dismisses and
        // confirm dismisses and then calls sureOnClickListener. isCancelShow true selects the icon
        // layout, whose close image only dismisses.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        if(!isCancelShow){
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);

            TextView tipTypeText = view.findViewById(R.id.edit_input_phone);
            // Null and empty tips both produce an empty title.
            tipTypeText.setText(TextUtils.isEmpty(tips)?"":tips);
            tipTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tipTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tipTypeText.setTextColor(getResources().getColor(R.color.black));
            TextView cancelText = view.findViewById(R.id.text_cancel);
            cancelText.setTextColor(getResources().getColor(R.color.text_main_color));
            cancelText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            TextView tipSureText = view.findViewById(R.id.text_sure);
            tipSureText.setTextColor(getResources().getColor(R.color.color_108EE9));
            tipSureText.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
            tipSureText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tipSureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first lets the callback reuse mDialog for a follow-up tip.
                    mDialog.dismiss();
                    if(null!=sureOnClickListener){
                        sureOnClickListener.onSureClick(v);
                    }
                }
            });
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            View cancelText = view.findViewById(R.id.image_close_dialog);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            ImageView tipTypeImage = view.findViewById(R.id.image_tip_type);
            TextView tipContentText =    view.findViewById(R.id.text_tip_content);
            // IconDrawable is applied even when it is null.
            tipTypeImage.setImageDrawable(IconDrawable);
            tipContentText.setText(tips);
        }

        // Touching outside dismisses the dialog here, so in that case sureOnClickListener is not
        // called.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public SureOnClickListener getSureOnClickListener() {
        return sureOnClickListener;
    }

    /**
     * 右侧点击事件
     * @param sureOnClickListener
     */
    public void setSureOnClickListener(SureOnClickListener sureOnClickListener) {
        // The listener is read when confirm is clicked, so setting it after showDialog still takes
        // effect.
        this.sureOnClickListener = sureOnClickListener;
    }

    public interface SureOnClickListener{
        void onSureClick(View view);
    }

}
