/*
 * Base activity layer over BaseTakePhotoActivity that adds reusable tip dialogs, a redirect to the
 * login screen on an invalid token, status bar coloring, plain number formatting and a
 * notification-permission prompt. The three dialog builders share one lazily created Dialog in
 * mDialog and replace its content view on every call. Each builder chooses between a two-button
 * confirmation layout and an icon layout with a close image. Subclasses register click callbacks
 * through the two setters, and the dialogs read those fields only when a button is clicked, so a
 * callback set after showing still fires.
 */
package com.alvivik.szwh.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseTakePhotoActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.push.util.NotificationUtils;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.view.widget.CountTimeTextView;
import com.alvivik.szwh.util.UserUtil;
import com.alvivik.szwh.util.dialoghelper.CustomMsgDialog;

import java.text.NumberFormat;

public abstract class BasetendsTakePhotoActivity extends BaseTakePhotoActivity {

    /**
     * Created on first use and then reused by every showDialogTip variant. A new call replaces the
     * content of a dialog that is already on screen rather than stacking a second one.
     */
    private Dialog mDialog;
    /**
     * Called after the close image of the icon layout dismisses the dialog; the cancel button of
     * the two-button layout does not call it.
     */
    protected OnCancelListener cancelOnClickListener;
    /**
     * Called after the confirm button of the two-button layout dismisses the dialog; while null,
     * that button only dismisses.
     */
    protected OnSureClickListner onSureClickListner;

    protected void setCancelOnClickListener(OnCancelListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

    protected void setOnSureClickListner(OnSureClickListner onSureClickListner) {
        this.onSureClickListner = onSureClickListner;
    }

    /**
     * Handles the invalid-token hook by clearing the current user's stored alias entry, persisting
     * a relogin marker and opening the login screen for result with request code 99.
     */
    @Override
    protected void onInvalidToken() {
        // The key is the alias constant, an underscore and the user id, so for user id 42 it ends
        // in "_42" and only that user's entry is removed.
        SharedPrefsUtil.clearData(mContext,Constants.SETALIAS+"_"+ UserUtil.getUser().getUserId());
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("is_relogin", true);
        // setFlags overwrites all flags, so it has to come before addFlags; swapping the two lines
        // would drop REORDER_TO_FRONT, which brings an existing login activity forward instead of
        // creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The marker is stored in preferences as well as passed as the is_relogin extra, so it
        // outlives this intent.
        SharedPrefsUtil.putValue(mContext, Constants.IS_RELOGIN, true);
        startActivityForResult(intent, 99);
    }


    /**
     * With isOnsite false, tips goes in the bold title of the two-button layout, and isSingle
     * hides the cancel button and divider and relabels confirm with a fixed acknowledgement text.
     * With isOnsite true, the icon layout shows tips as content and uses drawable only when it is
     * non-null, and isSingle has no effect.
     */
    protected void showDialogTip(String tips, boolean isOnsite, Drawable drawable, boolean isSingle) {

        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }

        if (!isOnsite) {

            // A fresh view is inflated on every call, so the listeners attached to the previous
            // content are discarded together with it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);

            TextView tipTypeText = view.findViewById(R.id.edit_input_phone);
            TextView tipSureText = view.findViewById(R.id.text_sure);
            // Null and empty tips both produce an empty title.
            tipTypeText.setText(TextUtils.isEmpty(tips) ? "" : tips);
            tipTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tipTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tipTypeText.setTextColor(getResources().getColor(R.color.black));
            if (isSingle) {

                view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                tipSureText.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));


                tipSureText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tipSureText.setTextColor(getResources().getColor(R.color.color_25A2FE));
                tipSureText.setText("我知道了");
            } else {

                tipSureText.setTextColor(getResources().getColor(R.color.color_108EE9));
                tipSureText.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                tipSureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            TextView cancelText = view.findViewById(R.id.text_cancel);
            cancelText.setTextColor(getResources().getColor(R.color.text_main_color));
            cancelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Cancel only dismisses; cancelOnClickListener is not called from this layout.
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });


            tipSureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback lets the callback open another tip through
                    // the shared mDialog without this click closing it again.
                    mDialog.dismiss();
                    if (null != onSureClickListner) {
                        onSureClickListner.onSureClick(v);
                    }
                }
            });
        } else {


            // This layout has no confirm button, so onSureClickListner is never reached from it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            View cancelText = view.findViewById(R.id.image_close_dialog);
            TextView tipContentText = view.findViewById(R.id.text_tip_content);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (null != cancelOnClickListener) {
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });
            tipContentText.setText(tips);
            // Without a drawable the image view keeps whatever the layout defines.
            if (null != drawable) {

                ImageView tipTypeImage = view.findViewById(R.id.image_tip_type);

                tipTypeImage.setImageDrawable(drawable);
            }
        }

        // Applies to both branches: touching outside does not close the dialog, so the user has to
        // press one of its buttons.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Same as the four-argument showDialogTip plus tips_sub, which is shown as a secondary line
     * only in the two-button layout. In single mode the confirm button gets a different fixed
     * label than in the other variant.
     */
    protected void showDialogTip(String tips, boolean isOnsite,String tips_sub, Drawable drawable, boolean isSingle) {

        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }

        if (!isOnsite) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);

            TextView tipTypeText = view.findViewById(R.id.edit_input_phone);
            TextView tipSureText = view.findViewById(R.id.text_sure);
            tipTypeText.setText(TextUtils.isEmpty(tips) ? "" : tips);
            tipTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tipTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tipTypeText.setTextColor(getResources().getColor(R.color.black));
            // A null or empty tips_sub leaves the secondary text view with its layout-defined
            // visibility.
            if(!TextUtils.isEmpty(tips_sub)){
                TextView text_tip_content = view.findViewById(R.id.text_tip_content);
                text_tip_content.setVisibility(View.VISIBLE);
                text_tip_content.setText(tips_sub);
            }
            if (isSingle) {

                view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                tipSureText.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));


                tipSureText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tipSureText.setTextColor(getResources().getColor(R.color.color_25A2FE));
                tipSureText.setText("确定");
            } else {

                tipSureText.setTextColor(getResources().getColor(R.color.color_108EE9));
                tipSureText.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                tipSureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            TextView cancelText = view.findViewById(R.id.text_cancel);
            cancelText.setTextColor(getResources().getColor(R.color.text_main_color));
            cancelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });


            tipSureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (null != onSureClickListner) {
                        onSureClickListner.onSureClick(v);
                    }
                }
            });
        } else {


            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            View cancelText = view.findViewById(R.id.image_close_dialog);
            TextView tipContentText = view.findViewById(R.id.text_tip_content);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (null != cancelOnClickListener) {
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });
            tipContentText.setText(tips);
            if (null != drawable) {

                ImageView tipTypeImage = view.findViewById(R.id.image_tip_type);

                tipTypeImage.setImageDrawable(drawable);
            }
        }

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    /**
     * In the icon layout this variant also shows a CountTimeTextView, and when its countdown
     * finishes the dialog closes and the activity finishes. The two-button branch matches the
     * four-argument showDialogTip and ignores count_time.
     */
    protected void showDialogTipTimeCount(String tips, boolean isOnsite, Drawable drawable, boolean isSingle, long count_time) {

        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }

        if (!isOnsite) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);

            TextView tipTypeText = view.findViewById(R.id.edit_input_phone);
            TextView tipSureText = view.findViewById(R.id.text_sure);
            tipTypeText.setText(TextUtils.isEmpty(tips) ? "" : tips);
            tipTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tipTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tipTypeText.setTextColor(getResources().getColor(R.color.black));
            if (isSingle) {

                view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                tipSureText.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));


                tipSureText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tipSureText.setTextColor(getResources().getColor(R.color.color_25A2FE));
                tipSureText.setText("我知道了");
            } else {

                tipSureText.setTextColor(getResources().getColor(R.color.color_108EE9));
                tipSureText.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                tipSureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            TextView cancelText = view.findViewById(R.id.text_cancel);
            cancelText.setTextColor(getResources().getColor(R.color.text_main_color));
            cancelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });


            tipSureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (null != onSureClickListner) {
                        onSureClickListner.onSureClick(v);
                    }
                }
            });
        } else {


            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            // The countdown view is made visible whether or not a countdown is started below.
            CountTimeTextView tv_count_time = view.findViewById(R.id.count_time_text);
            tv_count_time.setVisibility(View.VISIBLE);
            View cancelText = view.findViewById(R.id.image_close_dialog);
            TextView tipContentText = view.findViewById(R.id.text_tip_content);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (null != cancelOnClickListener) {
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });
            tv_count_time.setOnTickListener(new CountTimeTextView.OnTickListener() {
                @Override
                public void onTick() {
                }

                @Override
                public void onFinish() {
                    // Dismissing before finish() closes the dialog window before its activity goes
                    // away.
                    mDialog.dismiss();
                    finish();
                }
            });
            tipContentText.setText(tips);
            // With count_time 0 the countdown is neither initialised nor started by this call, so
            // closing relies on the close image.
            if (count_time != 0) {
                tv_count_time.init(count_time);
                tv_count_time.start(0);
            }
            if (null != drawable) {

                ImageView tipTypeImage = view.findViewById(R.id.image_tip_type);

                tipTypeImage.setImageDrawable(drawable);
            }
        }

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Receives the close-image click from the icon layout of the showDialogTip variants.
     */
    public interface OnCancelListener {
        void onCancelClick(View v);
    }

    /**
     * Receives the confirm click from the two-button layout of the showDialogTip variants.
     */
    public interface OnSureClickListner {
        void onSureClick(View v);
    }

    //设置状态栏的背景颜色
    public void setWindowStatusBarColor(int color) {
        // The status bar color API exists from Lollipop on, so older devices are left unchanged.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect, and
        // color is a resolved color int, not a resource id.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * double 转String， 并且不以科学计数法表示
     * @param d
     * @return
     */
    public String getStrLocal(Double d) {
        // Uses the default locale's format with grouping turned off, so 1234567.5 becomes
        // "1234567.5" rather than "1,234,567.5". The default instance keeps at most three fraction
        // digits, so 0.12345 becomes "0.123", and the decimal separator follows the locale.
        NumberFormat nf =NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(d);
    }
    /**
     * 初始化通知栏
     *
     * @param context
     */
    public void initTongzhi(Context context) {
        // Prompts only when notifications are disabled. The check and the dialog use this
        // activity, while the settings jump uses the passed context.
        if (!NotificationUtils.isNotifyEnabled(this)) {
            new CustomMsgDialog(this).setMessage("您尚未开启通知权限\n是否开启？")
                    .setNegtive("取消")
                    .setPositive("确定")
                    .setOnClickBottomListener(new CustomMsgDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            NotificationUtils.JumperNotificationPersiSetting(context);
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    })
                    .show();
        }
    }
}
