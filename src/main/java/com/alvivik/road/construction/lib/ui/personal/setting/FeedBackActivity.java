/*
 * Shows a feedback text box with a hint view that is visible only while the box is empty, and a
 * submit button. Its click, routed here by the view binding, checks the trimmed text, shows a
 * thank-you toast and closes the screen.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

/**
 * 意见反馈：输入框（road_feed_back，空时显示提示）和提交按钮。
 * 接口里没有反馈地址，提交只检查内容不为空。
 */
public class FeedBackActivity extends BaseRoadConstructionActivity {

    /**
     * Filled from edit_feedback by FeedBackActivity_ViewBinding and set back to null by its
     * unbind.
     */
    EditText editFeedback;
    TextView tvShowInput;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_feed_back;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("意见反馈").build();
    }

    @Override
    public void init() {
        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the whole current text s, so a paste or a multi-character delete updates
                // the hint in one call; deleting the last character makes s empty and shows the
                // hint again.
                tvShowInput.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_feedback_submit) {
            // Trimmed first, so input of only spaces or line breaks counts as empty, shows the
            // prompt and keeps the screen open.
            if (TextUtils.isEmpty(editFeedback.getText().toString().trim())) {
                AppUtil.toast(mContext, "请输入反馈内容");
                return;
            }
            AppUtil.toast(mContext, "感谢您的反馈");
            finish();
        }
    }
}
