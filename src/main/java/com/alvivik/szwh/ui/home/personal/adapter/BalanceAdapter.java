/*
 * Binds each balance record to a row of item_balance_detail: source name, creation time, balance
 * text, and a signed amount whose prefix and colour depend on moneyType. The adapter starts with
 * no data, and its owner fills it later.
 */
package com.alvivik.szwh.ui.home.personal.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.personal.bean.BalanceBean;

public class BalanceAdapter extends BaseQuickAdapter<BalanceBean.BalanceDetailBean, BaseViewHolder> {

    public BalanceAdapter() {
        super(R.layout.item_balance_detail,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean.BalanceDetailBean item) {
        // An empty balance string is shown as "0.00", so the balance line always carries a number.
        helper.setText(R.id.tv_source,item.elementsName)
                .setText(R.id.tv_date,item.createTime)
                .setText(R.id.tv_balance,"余额："+(TextUtils.isEmpty(item.balance)?"0.00":item.balance)+"元");
        TextView tvIncome = helper.getView(R.id.tv_income);
        // Only moneyType 1 gets "+", and every other value is shown with "-". For example,
        // taskMoney "5" gives "+5元" or "-5元", each in its own opaque ARGB colour.
        if (item.moneyType == 1){
            tvIncome.setText("+"+item.taskMoney+"元");
            tvIncome.setTextColor(0xFFFF4D4D);
        }else{
            tvIncome.setText("-"+item.taskMoney+"元");
            tvIncome.setTextColor(0xFF09A649);
        }
    }
}
