/*
 * Abstract base for lazily loaded supervise list screens: a lazy load runs the subclass's initView
 * only while idLoaded is false, then attaches a watcher that resets paging and hands the search
 * text to the subclass's initSearch. It also builds one reusable tip dialog in two layouts,
 * routing its confirm and close buttons to listener fields that subclasses set. The
 * positive-button listener registered on first load calls onInvalidToken, which restarts at the
 * login screen.
 */
package com.alvivik.szwh.ui.home.processsupervisie.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.processsupervisie.SuperviseLogic;
import com.alvivik.szwh.ui.login.LoginActivity;

import java.util.List;

/**
 * Subclasses provide initView and initSearch and must set idLoaded to true themselves, since this
 * class only reads it; until then every lazyLoad runs initView again.
 */
public abstract class SuperviseBaseLazyFragment extends BaseLazyFragment {

    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Never assigned in this class; the list fragment creates it in initView.
     */
    protected SuperviseLogic superviseLogic;

    /**
     * Page index starting at 1; every edit in the search field resets it to 1 before initSearch.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected boolean idLoaded = false;
    /**
     * Created on the first showDialogTip call and reused afterwards; each call replaces its
     * content view.
     */
    protected Dialog mDialog;
    /**
     * Both listener fields are read when a button is clicked, not when the dialog is built, so the
     * latest value set wins.
     */
    protected OnCancelListener cancelOnClickListener;
    protected OnSureClickListner onSureClickListner;


    protected void setCancelOnClickListener(OnCancelListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

    protected void setOnSureClickListner(OnSureClickListner onSureClickListner) {
        this.onSureClickListner = onSureClickListner;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_supervise_list;
    }

    @Override
    protected void lazyLoad() {
        // Skips initView once a subclass has marked data as loaded, so views and listeners are not
        // set up twice.
        if (!idLoaded) {
            initView();
            setOnPositiveListener(new onPositiveListener() {
                @Override
                public void onPositiveClick(View view) {
                    onInvalidToken();
                }
            });
        }
        // Runs on every lazyLoad, including calls where initView is skipped.
        etContent.addTextChangedListener(textWatcher);
    }

    protected abstract void initView();

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Non-empty text restarts paging at page 1 before searching. Cleared text also
            // restarts at page 1 and searches with "".
            if (!TextUtils.isEmpty(charSequence.toString())) {
                pageNum = 1;
                initSearch(etContent.getText().toString());
            } else {
                pageNum = 1;
                initSearch("");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Called with pageNum already reset to 1; s is the full field text, or "" once the field is
     * cleared.
     */
    protected abstract void initSearch(String s);

    /**
     * onSale picks the layout: false shows the two-button confirm dialog, which uses
     * lin_background and isNetWorkDialog; true shows the tip dialog with a close icon, which uses
     * drawable, textColor and smallContent.
     */
    protected void showDialogTip(String title, boolean onSale, Drawable drawable, boolean isNetWorkDialog, Drawable lin_background, int textColor, String smallContent) {

        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        if (!onSale) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);
            if (lin_background != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.lin_unbind_layout);
                linearLayout.setBackground(lin_background);
            }
            TextView textView = (TextView) view.findViewById(R.id.edit_input_phone);
            TextView textView_sure = view.findViewById(R.id.text_sure);
            // A null or empty title is shown as empty text.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            textView.setText(title);
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(this.getResources().getColor(R.color.black));
            // A network dialog hides the divider and cancel button and leaves one confirm button
            // with a fixed label.
            if (isNetWorkDialog) {
                view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                textView_sure.setBackground(this.getResources().getDrawable(R.drawable.select_pressed_bottom));
                textView_sure.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                textView_sure.setTextColor(this.getResources().getColor(R.color.color_25A2FE));
                textView_sure.setText("我知道了");
            } else {
                textView_sure.setTextColor(getResources().getColor(R.color.color_108EE9));
                textView_sure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                textView_sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            TextView textView_cancel = view.findViewById(R.id.text_cancel);
            textView_cancel.setTextColor(getResources().getColor(R.color.text_main_color));
            textView_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Cancel only dismisses; cancelOnClickListener is not called from this layout.
            textView_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            textView_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback means a listener that opens another tip
                    // reuses the closed dialog.
                    mDialog.dismiss();
                    if (onSureClickListner != null) {
                        onSureClickListner.onSureClick(v);
                    }
                }
            });

        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            // The close icon is the only view wired in this layout, and it reports to
            // cancelOnClickListener.
            view.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (cancelOnClickListener != null) {
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });

            TextView text_tip_content = (TextView) view.findViewById(R.id.text_tip_content);
            text_tip_content.setText(title);
            // A textColor of 0 selects the default color_tab_blue; any other value, such as an
            // opaque ARGB int, is used as given, so fully transparent black cannot be requested.
            text_tip_content.setTextColor(textColor == 0 ? this.getResources().getColor(R.color.color_tab_blue) : textColor);
            if (drawable != null) {
                ImageView image_tip_type = view.findViewById(R.id.image_tip_type);
                image_tip_type.setImageDrawable(drawable);
            }
            // The small tip is made visible only for non-empty text; otherwise the layout's own
            // visibility stands.
            if (!TextUtils.isEmpty(smallContent)) {
                TextView text_small_tip = view.findViewById(R.id.text_small_tip);
                text_small_tip.setVisibility(View.VISIBLE);
                text_small_tip.setText(smallContent);
            }

        }
        // Applies to both layouts; outside taps do not close the dialog, but the back key still
        // can, without calling either listener.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    protected interface OnCancelListener {
        void onCancelClick(View view);
    }

    protected interface OnSureClickListner {
        void onSureClick(View view);
    }

    /**
     * Marks a relogin both in the intent extra and in shared preferences, and NEW_TASK with
     * CLEAR_TASK makes the login activity the only one left in the task.
     */
    @Override
    protected void onInvalidToken() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("is_relogin", true);
        SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * No follow-up after relogin for these screens; the message ids are ignored.
     */
    @Override
    protected void afterReLoginAction(List<Integer> messageIdList) {
    }
}
