/*
 * Displays a title and a signed amount in a dialog built from the baselib layout, configured
 * through chained setters before show(). onCreate binds the views, fills them and wires the cancel
 * text; show() fills them again so setter calls made after the first show still appear. Tapping
 * the cancel text posts a BaseMsgBean with the new_year_party_close id on the default EventBus and
 * does not call dismiss itself.
 */
package com.alvivik.szwh.util.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.R;
import com.alvivik.baselib.bean.BaseMsgBean;

import org.greenrobot.eventbus.EventBus;

public class CustomRewardDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvTitle;
    private TextView tvMoney;
    private String money;
    private String title;
    /**
     * Defaults to "0", so the amount shows as a gain unless setType changes it.
     */
    private String type="0";

    public CustomRewardDialog(Context context) {
        super(context, com.alvivik.baselib.R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_reward);
        // With cancel disabled, back presses and outside touches do not close the dialog.
        setCancelable(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseMsgBean msgBean = new BaseMsgBean();
                msgBean.setMsgId(R.id.new_year_party_close);
                EventBus.getDefault().post(msgBean);
            }
        });
    }

    private void refreshView() {
       if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
       }
        // type "0" shows the amount as a gain, anything else as a deduction
        if(type.equals("0")){
            if(!TextUtils.isEmpty(money)){
                // For example, money "50" with type "0" shows "+50" and with type "1" shows "-50";
                // a null or empty money leaves the amount view untouched.
                tvMoney.setText("+"+money);
            }
        }else {
            if(!TextUtils.isEmpty(money)){
                tvMoney.setText("-"+money);
            }
        }

    }

    @Override
    public void show() {
        super.show();
        // super.show() creates the views on its first call, so refilling afterwards keeps the
        // texts in step with the latest setters.
        refreshView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.title);
        tvMoney = findViewById(R.id.tv_money);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    public String getType() {
        return type;
    }

    public CustomRewardDialog setType(String type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CustomRewardDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMoney() {
        return money;
    }

    public CustomRewardDialog setMoney(String money) {
        this.money = money;
        return this;
    }
}
