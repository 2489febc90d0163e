/*
 * Base activity that sends the user back to login when the session token is rejected, shows styled
 * tip and confirm dialogs, shows the agreement consent dialog, and sets up a WebView with two tabs
 * for local agreement pages. Both showDialogTip overloads share one lazily created Dialog, and
 * each call inflates a fresh layout into it. Subclasses set the sure and cancel listeners through
 * the setters. These listeners are read when a button is clicked, not when the dialog is shown.
 */
package com.alvivik.szwh.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.util.TextClick;
import com.alvivik.szwh.util.UserUtil;

public abstract class BaseWisdomSiteActivity extends BasePermissionActivity {

    /**
     * Created on the first showDialogTip call and reused afterwards; its content view is replaced
     * on every call, so styling from one call does not carry into the next.
     */
    private Dialog mDialog;

    /**
     * Called only by the close icon of the onsite layout; the cancel button of the confirm layout
     * only dismisses the dialog.
     */
    protected OnCancelListener cancelOnClickListener;

    /**
     * Called only by the sure button of the confirm layout, after the dialog is dismissed.
     */
    protected OnSureClickListner onSureClickListner;

    protected void setCancelOnClickListener(OnCancelListener listener) {
        cancelOnClickListener = listener;
    }

    protected void setOnSureClickListner(OnSureClickListner listner) {
        onSureClickListner = listner;
    }

    @Override
    protected void onInvalidToken() {
        // Removes the preferences stored under the alias key plus "_" plus the user id, so
        // UserUtil.getUser() must still return a user here.
        SharedPrefsUtil.clearData(mContext,
                Constants.SETALIAS + "_" + UserUtil.getUser().getUserId());
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("is_relogin",true);
        // The relogin flag is both passed as an extra and persisted, so the login screen can read
        // it from either source.
        SharedPrefsUtil.putValue(this,Constants.IS_RELOGIN,true);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the login activity
        // becomes its only activity and back cannot return to pages that need the token.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    /**
     * When isOnsite is false, content goes into the bold heading view of the confirm layout, and
     * null or empty becomes "". When isSureOnly is true, the cancel button and its divider are
     * hidden and the sure button is restyled as a single full-width action. When isOnsite is true,
     * the onsite layout with a close icon is used, and isSureOnly is ignored.
     */
    protected void showDialogTip(String content, boolean isOnsite, Drawable drawable, boolean isSureOnly) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        View view = null;
        if (!isOnsite) {
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);

            TextView tvContent = view.findViewById(R.id.edit_input_phone);
            TextView tvSure = view.findViewById(R.id.text_sure);
            tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
            tvContent.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvContent.setTextColor(getResources().getColor(R.color.black));
            if (isSureOnly) {
                view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                tvSure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
                tvSure.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tvSure.setTextColor(getResources().getColor(R.color.color_25A2FE));
                tvSure.setText("我知道了");
            } else {
                tvSure.setTextColor(getResources().getColor(R.color.color_108EE9));
                tvSure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                tvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            TextView tvCancel = view.findViewById(R.id.text_cancel);
            tvCancel.setTextColor(getResources().getColor(R.color.text_main_color));
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (onSureClickListner != null) {
                        onSureClickListner.onSureClick(v);
                    }
                }
            });
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            view.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (cancelOnClickListener != null) {
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });
            TextView textView = view.findViewById(R.id.text_tip_content);
            textView.setText(content);
            // With a null drawable, the image the layout already defines stays in place.
            if (drawable != null) {
                ImageView imageView = view.findViewById(R.id.image_tip_type);
                imageView.setImageDrawable(drawable);
            }
        }
        // Only taps outside the dialog are blocked from dismissing it; the back key can still
        // cancel it, and in that case neither listener is called.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Same as the overload above, except that title fills the heading and a non-empty content is
     * shown in an extra tip line of the confirm layout. In the onsite layout, only title is shown
     * and content is ignored.
     */
    protected void showDialogTip(String title, boolean isOnsite, String content, Drawable drawable, boolean isSureOnly) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        View view = null;
        if (!isOnsite) {
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);

            TextView tvContent = view.findViewById(R.id.edit_input_phone);
            TextView tvSure = view.findViewById(R.id.text_sure);
            tvContent.setText(TextUtils.isEmpty(title) ? "" : title);
            tvContent.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvContent.setTextColor(getResources().getColor(R.color.black));

            // The tip line is made visible only when there is text; otherwise its visibility is
            // left as the layout defines it.
            if (!TextUtils.isEmpty(content)) {
                TextView tvTip = view.findViewById(R.id.text_tip_content);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(content);
            }
            if (isSureOnly) {
                view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                tvSure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
                tvSure.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tvSure.setTextColor(getResources().getColor(R.color.color_25A2FE));
                tvSure.setText("确定");
            } else {
                tvSure.setTextColor(getResources().getColor(R.color.color_108EE9));
                tvSure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                tvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            TextView tvCancel = view.findViewById(R.id.text_cancel);
            tvCancel.setTextColor(getResources().getColor(R.color.text_main_color));
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (onSureClickListner != null) {
                        onSureClickListner.onSureClick(v);
                    }
                }
            });
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            view.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (cancelOnClickListener != null) {
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });
            TextView textView = view.findViewById(R.id.text_tip_content);
            // The onsite branch shows title in the tip text, and content is not used here.
            textView.setText(title);
            if (drawable != null) {
                ImageView imageView = view.findViewById(R.id.image_tip_type);
                imageView.setImageDrawable(drawable);
            }
        }
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public interface OnCancelListener {
        void onCancelClick(View v);
    }

    public interface OnSureClickListner {
        void onSureClick(View view);
    }

    //添加用户协议弹框
    public void showAgreeDialog(LoginLogic loginLogic) {
        // Because the dialog cannot be cancelled, the back key cannot close it; the user must
        // press one of the two buttons.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_agreement, null);
        dlg.setCancelable(false);
        // show() must come before window.setContentView, because AlertDialog installs its own
        // layout when it is first shown and would replace a view set earlier.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(view);
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv = window.findViewById(R.id.agree_tv);
        String tipString = getResources().getString(R.string.agree_tip_2);
        SpannableStringBuilder style = new SpannableStringBuilder(tipString);
        TextClick textClick = new TextClick(this, "用户协议");
        // The two clickable ranges, [41,47) and [49,55), are fixed character offsets into the
        // agree_tip_2 string. If that resource text changes, these offsets must be changed too,
        // and an offset past the string's end makes setSpan throw.
        style.setSpan(textClick, 41, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextClick textClickPrivate = new TextClick(this, "隐私条款");
        style.setSpan(textClickPrivate, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextClick spans are drawn but do not react to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style);
        window.findViewById(R.id.agree_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is persisted first, then the version info request is started through
                // loginLogic with the get_version_info id, and only then is the dialog closed.
                SharedPrefsUtil.putValue(mContext, Constants.IS_READ_USRE_PRIVATE, true);
                loginLogic.getVersionInfo(R.id.get_version_info);
                dlg.dismiss();
            }
        });
        window.findViewById(R.id.agree_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes every activity in this task and then ends the process, so the
                // app cannot run without consent.
                BaseWisdomSiteActivity.this.finishAffinity();
                System.exit(0);
            }
        });
    }

    public void initWebView(TabLayout tabLayout, WebView wbBody) {
        WebSettings webSettings = wbBody.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(true);

        //设置webview可以访问文件资源
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 支持内容重新布局

        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件

        webSettings.setDefaultFontSize(12);

        webSettings.setDomStorageEnabled(true);//可以存储

        // The first page is loaded here directly. The tab listener is registered only after both
        // tabs are added, so the initial selection never reaches it.
        wbBody.loadUrl("file:///android_asset/隐私条款.html");

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("隐私条款");
        tab.select();
        tabLayout.addTab(tab);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("用户协议");
        tabLayout.addTab(tab2);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the first tab added and loads the same asset as the initial load;
                // any other position loads the second asset. Reselecting a tab does nothing.
                if (tab.getPosition() == 0) {
                    wbBody.loadUrl("file:///android_asset/隐私条款.html");
                } else {
                    wbBody.loadUrl("file:///android_asset/用户协议.html");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
