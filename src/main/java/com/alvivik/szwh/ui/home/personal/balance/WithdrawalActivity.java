/*
 * Lets the user withdraw part or all of the balance passed in by the caller. On start it shows the
 * nickname and balance, prefills the amount and fetches a withdrawal token. The text watcher keeps
 * the button enabled only for amounts in (0, balance]. The click handler then checks the fixed
 * limits, the nickname placeholder and the token before sending the payout request. Replies are
 * matched by request id: the token is stored, and a payout success shows a dialog with the
 * server's message.
 */
package com.alvivik.szwh.ui.home.personal.balance;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.personal.PersonLogic;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.List;

public class WithdrawalActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_money)
    OptionLayout etMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.bt_withdrawal)
    Button btWithdrawal;

    /**
     * Stays empty until the token reply arrives, and an empty token blocks submitting.
     */
    private String token = "";
    /**
     * Replaced in init by the value from the launching intent.
     */
    private Double balance = 100.0;
    /**
     * The last successfully parsed amount, and the value the click handler submits.
     */
    private Double withdrawalMoney = 0.0;
    private PersonLogic personLogic;

    @Override
    public int getLayoutID() {
        return R.layout.activity_balance_withdrawal;
    }

    @Override
    public void init() {
        personLogic = registLogic(new PersonLogic(this,mContext));
        // The "balance" extra must be a plain decimal string, as BalanceActivity puts it.
        balance = Double.parseDouble(getIntent().getStringExtra("balance"));
        // The click handler compares against this same placeholder to refuse a withdrawal, so the
        // two strings must change together.
        tvUserName.setText(TextUtils.isEmpty(personLogic.getUserData().getWxNickName())?"(微信未绑定)":personLogic.getUserData().getWxNickName());
        tvBalance.setText("可用余额"+balance+"元\n说明：同一用户单日提现最多2次，单笔提现区间在0.30元 - 1,000.00元之间。");
        // A non-zero balance prefills the whole amount and enables the button. With zero, the
        // button keeps the state it has from the layout.
        if (balance != 0){
            withdrawalMoney = balance;
            etMoney.setEditText(balance+"");
            etMoney.setLength(etMoney.getEditText().length());
            btWithdrawal.setAlpha(1);
            btWithdrawal.setEnabled(true);
        }
        showProgress();
        // The token arrives asynchronously, so a click before the reply hits the empty-token
        // check.
        personLogic.getWithdrawalToken(R.id.get_withdrawal_token);
        etMoney.setOnTextWatcherListener(new OptionLayout.OnTextWatcherListener(){
            @Override
            public void afterTextChanged(String s) {
                // Empty text disables the button without changing withdrawalMoney.
                if (s.equals("")){
                    btWithdrawal.setAlpha(0.5f);
                    btWithdrawal.setEnabled(false);
                }else{
                    try {
                        withdrawalMoney = Double.parseDouble(s);
                    } catch (NumberFormatException e) {
                        // incomplete input such as "." is not a valid amount yet
                        btWithdrawal.setAlpha(0.5f);
                        btWithdrawal.setEnabled(false);
                        return;
                    }
                    // Example: with a balance of 12.5, typing "20" or "0" disables the button and
                    // "12.5" enables it. The 0.3 and 1000 limits are checked only on click.
                    if (withdrawalMoney > balance || withdrawalMoney <= 0){
                        btWithdrawal.setAlpha(0.5f);
                        btWithdrawal.setEnabled(false);
                    }else{
                        btWithdrawal.setAlpha(1);
                        btWithdrawal.setEnabled(true);
                    }
                }

            }
        });
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.bt_withdrawal})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_withdrawal:
                // These limits match the note shown under the balance, 0.30 to 1,000.00 per
                // withdrawal. A balance of 0.2 is prefilled with the button enabled, but it is
                // stopped here.
                if (withdrawalMoney < 0.3){
                    AppUtil.toast(mContext,"提现金额不能少于0.3元！");
                    return;
                }
                if (withdrawalMoney > 1000){
                    AppUtil.toast(mContext,"提现金额最大额度1000元！");
                    return;
                }
                if (tvUserName.getText().toString().equals("(微信未绑定)")){
                    AppUtil.toast(mContext,"您尚未绑定微信，提现失败！");
                    return;
                }
                if (token.equals("")){
                    AppUtil.toast(mContext,"余额提现token获取失败！");
                    return;
                }
                showProgress();
                // The amount is sent as the Double's string form, so 12.5 becomes "12.5". It goes
                // together with the user's Wx open id, the mobile number and the fetched token.
                personLogic.payWxOrderToPerson("掌上施工app新春活动余额提现","zhgd",personLogic.getUserData().getWxOpenid(),
                        withdrawalMoney+"",personLogic.getUserData().getMobile(),token,R.id.get_withdrawal_tx);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what){
            case R.id.get_withdrawal_token:
                // Stored for every later submit, and not fetched again on this screen.
                token = (String) result.getData();
                break;
            case R.id.get_withdrawal_tx:
                showDialogTip(result.getMsg(),true, getResources().getDrawable(R.mipmap.icon_cache_success),false);
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Every failed request, the token fetch included, is reported as a toast with the reply's
        // message.
        AppUtil.toast(mContext,result.getMsg());
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("提现")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> ids) {

    }
}
