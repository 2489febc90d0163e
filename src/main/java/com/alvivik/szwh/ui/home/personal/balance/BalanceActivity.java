/*
 * Shows the user's total balance and links to the detail list and the withdrawal screen. The total
 * is requested through LoginLogic each time the screen resumes. The reply comes back under the
 * same request id and is written into tvBalance. That same text is later handed to the withdrawal
 * screen as its starting balance.
 */
package com.alvivik.szwh.ui.home.personal.balance;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.logic.LoginLogic;

import java.util.List;

public class BalanceActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private LoginLogic loginLogic;

    @Override
    public int getLayoutID() {
        return R.layout.activity_balance;
    }

    @Override
    public void init() {
        // Replies to requests made through this logic come back through onSuccessResponse, keyed
        // by the id passed with each request.
        loginLogic = registLogic(new LoginLogic(this,mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in init refreshes the total whenever the user returns, for
        // example after a withdrawal.
        showProgress();
        loginLogic.selectActivityTotalMoney(R.id.get_balance_total_money);
    }

    @OnClick({R.id.lin_balance_detail,R.id.bt_withdrawal})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.lin_balance_detail:
                AppUtil.startActivity(mContext,BalanceDetailActivity.class);
                break;
            case R.id.bt_withdrawal:
                Intent intent = new Intent(mContext, WithdrawalActivity.class);
                // WithdrawalActivity parses this string with Double.parseDouble, so tvBalance must
                // hold a plain number when the button is pressed.
                intent.putExtra("balance",tvBalance.getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what){
            case R.id.get_balance_total_money:
                // The data is read through its string form and printed again via Double, so
                // "12.50" shows as "12.5".
                String balance = result.getData().toString();
                Double money = Double.parseDouble(balance);
                tvBalance.setText(money+"");
                break;
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("余额")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> ids) {

    }
}
