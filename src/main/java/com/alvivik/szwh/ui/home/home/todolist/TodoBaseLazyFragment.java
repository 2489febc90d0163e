package com.alvivik.szwh.ui.home.home.todolist;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.login.LoginActivity;

import java.util.List;

public abstract class TodoBaseLazyFragment extends BaseLazyFragment {
    /**
     * Called by the confirm button of the two-button layout, after the dialog is dismissed; when
     * null, confirm only dismisses.
     */
    protected OnSureClickListner onSureClickListner;
    /**
     * Called only by the close image of the on-site layout; the cancel text of the other layout
     * dismisses without calling it.
     */
    protected OnCancelListener cancelOnClickListener;
    /**
     * One-based page counter that subclasses reset, advance and roll back around list requests.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    /**
     * The base class never sets this flag, so initView runs on every lazyLoad until a subclass
     * marks loading as done.
     */
    protected boolean idLoaded = false;

    @Override
    protected int setContentView() {
        // Every subclass shares this layout, so the views they bind must exist in it.
        return R.layout.activity_to_do_list;
    }


    /**
     * 传入取消按钮监听
     */
    protected void setCancelOnClickListener(OnCancelListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

    /**
     * 传入接口监听
     *
     * @param onSureClickListner
     */
    protected void setOnSureClickListner(OnSureClickListner onSureClickListner) {
        this.onSureClickListner = onSureClickListner;
    }

    @Override
    protected void lazyLoad() {
        // Guards against repeating view setup and listener registration once a subclass has set
        // idLoaded.
        if (!idLoaded) {
            initView();
            setOnPositiveListener(new onPositiveListener() {
                @Override
                public void onPositiveClick(View view) {
                    onInvalidToken();
                }
            });
        }
    }

    protected abstract void initView();


    /**
     * Nothing is restored after a re-login in these fragments.
     */
    @Override
    protected void afterReLoginAction(List<Integer> samePropressIds) {
    }

    @Override
    protected void onInvalidToken() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // The relogin mark is passed both as an intent extra and in shared preferences, so it is
        // still readable after this task is cleared.
        intent.putExtra("is_relogin", true);
        SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, true);
        // NEW_TASK together with CLEAR_TASK drops the current task, so Back from the login screen
        // cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Created on the first showDialogTip call and reused afterwards; each call replaces its
     * content view, so the previous view and its click handlers are discarded.
     */
    protected Dialog mDialog;

    /**
     * 自定义dialog
     *
     * @param content
     * @param isOnSite true 时使用 dialog_onsite_tip 布局
     */
    protected void showDialogTip(String content, boolean isOnSite, Drawable imgResId, boolean isSingle, Drawable layoutOneId, int textColor, String smallTip) {

        // The style is applied only when the dialog is first built, so both layouts share it.
        if (mDialog == null) {
            // 创建Dialog并设置样式主题

            mDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        // With isOnSite false, the two-button layout is used and content goes in edit_input_phone.
        // With isOnSite true, the tip layout is used, with a close image, an optional icon and an
        // optional small tip.
        if (!isOnSite) {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(view);
            // Although named like an id, layoutOneId is a Drawable; when it is null, the layout's
            // own background stays.
            if (layoutOneId != null) {
                LinearLayout llRoot = view.findViewById(R.id.lin_unbind_layout);
                llRoot.setBackground(layoutOneId);
            }
            final TextView edit_input_phone = view.findViewById(R.id.edit_input_phone);
            final TextView text_sure = view.findViewById(R.id.text_sure);
            // A null or empty content clears the text rather than leaving text from the layout.
            if (TextUtils.isEmpty(content)) {
                edit_input_phone.setText("");
            } else {
                edit_input_phone.setText(content);
            }
            edit_input_phone.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            edit_input_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            edit_input_phone.setTextColor(getResources().getColor(R.color.black));
            // Single mode hides the divider and the cancel text, and turns confirm into a plain
            // blue acknowledgement with fixed wording.
            if (isSingle) {
                view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                text_sure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
                text_sure.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                text_sure.setTextColor(getResources().getColor(R.color.color_25A2FE));
                text_sure.setText("我知道了");
            } else {
                text_sure.setTextColor(getResources().getColor(R.color.color_108EE9));
                text_sure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                text_sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            // The cancel text is styled and wired even in single mode, where it is hidden.
            final TextView text_cancel = view.findViewById(R.id.text_cancel);
            text_cancel.setTextColor(getResources().getColor(R.color.text_main_color));
            text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            text_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so a listener that calls
                    // showDialogTip again gets a fresh view in the same dialog.
                    mDialog.dismiss();
                    if (onSureClickListner != null) {
                        onSureClickListner.onSureClick(v);
                    }
                }
            });
        } else {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(view);
            view.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing calls the cancel listener after dismissing, just as confirm does in
                    // the other layout.
                    mDialog.dismiss();
                    if (cancelOnClickListener != null) {
                        cancelOnClickListener.onCancelClick(v);
                    }
                }
            });
            TextView tvTipContent = view.findViewById(R.id.text_tip_content);
            tvTipContent.setText(content);
            // A textColor of 0 selects the default blue, so a color int of exactly 0 cannot be
            // requested.
            tvTipContent.setTextColor(textColor == 0 ? getResources().getColor(R.color.color_tab_blue) : textColor);
            // When no drawable is given, the icon defined in the layout is kept.
            if (imgResId != null) {
                ((ImageView) view.findViewById(R.id.image_tip_type)).setImageDrawable(imgResId);
            }
            // The small tip is made visible only for non-empty text; otherwise it keeps whatever
            // visibility the layout gives it.
            if (!TextUtils.isEmpty(smallTip)) {
                TextView textView = view.findViewById(R.id.text_small_tip);
                textView.setVisibility(View.VISIBLE);
                textView.setText(smallTip);
            }

        }

        // Tapping outside never closes the tip; only the buttons or the system cancel path do.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 确定按钮监听
     */
    protected interface OnSureClickListner {
        /**
         * Receives the confirm view that was clicked.
         */
        void onSureClick(View v);
    }

    /**
     * 取消按钮监听
     */
    protected interface OnCancelListener {
        /**
         * Receives the close image that was clicked in the on-site layout.
         */
        void onCancelClick(View v);
    }

    /**
     * All three callbacks are empty, so a field carrying this watcher changes nothing when text is
     * edited.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
