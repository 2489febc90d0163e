/*
 * Lets the user set a planned number of measurement areas for a component and compares it with the
 * count already collected. init reads componentId and dataCount from the intent, caps the input
 * field at 20 and registers the shared dialog's confirm and cancel handlers. onClick validates the
 * typed number and writes flag before it opens a dialog. The confirm handler then reads flag and
 * either sends a clone request through SteelLogic, tagged R.id.clone_gj_num, or clears the input.
 * onSuccessResponse matches that tag and shows a success dialog.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

import java.util.List;

public class ReboundCqEditActivity extends BaseWisdomSiteActivity {


    @BindView(R.id.option_edit_cq_count)
    NoInterceptEventEditText optionEditCount;
    @BindView(R.id.text_tip_content)
    TextView textTipcontent;
    /**
     * Registered through registLogic in init; it sends the clone request whose result comes back
     * in onSuccessResponse.
     */
    private SteelLogic steelLogic;
    /**
     * The number of areas already collected, kept as a string; it is null when the intent lacks it
     * or lacks a componentId.
     */
    private String dataCount;
    private String componentId;
    private int flag = 0;   //0表示克隆 1 表示重置

    @Override
    public void init() {

        steelLogic = registLogic(new SteelLogic(this, mContext));
        // dataCount is read only when a non-empty componentId is present, so both fields stay null
        // otherwise.
        if (getIntent().getStringExtra("componentId") != null && !TextUtils.isEmpty(getIntent().getStringExtra("componentId"))) {
            componentId = getIntent().getStringExtra("componentId");
            if (getIntent().getStringExtra("dataCount") != null) {
                dataCount = getIntent().getStringExtra("dataCount");
            }
        }
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                // flag is always set by onClick just before a dialog opens, so this branch follows
                // the last comparison the user triggered.
                if (flag == 0) {
                    showProgress();

                    steelLogic.cloneCq(componentId, optionEditCount.getText().toString(), R.id.clone_gj_num);
                } else if (flag == 1) {
                    optionEditCount.setText("");
                }

            }
        });
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                // Cancelling any dialog from this screen closes the whole activity, not just the
                // dialog.
                ReboundCqEditActivity.this.finish();
            }
        });
        setTextWatcher(optionEditCount, 20);
        optionEditCount.setInterceptEvent(true);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("测区编辑")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_create_rebound_cq;
    }

    protected void setTextWatcher(final NoInterceptEventEditText editText, final float maxValue) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Single-character input is never checked, so a lone "0" or digit stays as typed.
                if (s.toString().length() > 1) {
                    float sValue = Float.parseFloat(text);
                    // Changes made to s here run this callback again, so the trimming repeats:
                    // with max 20, "250" becomes "25" and then "2".
                    if (sValue > maxValue) {
                        // This deletes the last character, for example "25" becomes "2".
                        s.replace(text.length() - 1, text.length(), "");
                        return;
                    } else {
                        // Since the text starts with "0", indexOf gives 0 and the test looks at
                        // the second character: "05" loses its leading zero and becomes "5", while
                        // "0.5" is kept. Repeated runs turn "0005" into "5".
                        if (text.startsWith("0") && !text.substring(text.indexOf("0") + 1).startsWith(".")) {
                            s.replace(0, 1, "");
                        }
                    }
                }
            }
        });

    }

    @OnClick({R.id.image_tip_icon, R.id.text_onsite_reset, R.id.text_onsite_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_tip_icon: {
                // Toggles the tip text on each tap of the icon.
                textTipcontent.setVisibility(textTipcontent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            case R.id.text_onsite_reset: {
                optionEditCount.setText("");
                break;
            }
            case R.id.text_onsite_sure: {
                if (TextUtils.isEmpty(optionEditCount.getText().toString())) {
                    AppUtil.toast(mContext, "请输入计划测区数量");

                } else {    //输入了计划测区数量
                    int data = Integer.parseInt(optionEditCount.getText().toString());

                    // Example: with dataCount "5", input 5 or less sets flag 1 and shows the
                    // warning, and input 8 sets flag 0 and offers the clone. When dataCount is
                    // empty, every input takes the clone branch.
                    if (!TextUtils.isEmpty(dataCount) && data <= Integer.parseInt(dataCount)) {
                        flag = 1;
                        showDialogTip("计划测区数量目标值需要大于已有测区个数", false, null, true);
                    } else {
                        flag = 0;
                        showDialogTip("计划测区数量为" + optionEditCount.getText().toString() + "组，实际采集测区数量为" + dataCount + "组.是否模拟剩余数据？", false, null, false);

                    }
                }
                break;
            }
        }

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // super runs first. Only code 0 with the clone tag gets the success dialog here, and other
        // tags or codes are left to the base class.
        BaseResult result = (BaseResult) msg.obj;
        if (result.getCode() == 0) {
            if (msg.what == R.id.clone_gj_num) {
                showDialogTip("克隆成功!", true, mContext.getResources().getDrawable(R.mipmap.icon_submit_success), false);

            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> actionQueue) {

    }


}
