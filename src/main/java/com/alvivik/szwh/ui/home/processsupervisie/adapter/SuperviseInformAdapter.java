/*
 * Shows the users to be informed, one row with the user name and a delete view that reports its
 * clicks through the adapter's item child click listener.
 */
package com.alvivik.szwh.ui.home.processsupervisie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseUserBean;

public class SuperviseInformAdapter extends BaseQuickAdapter<SuperviseUserBean,BaseViewHolder> {
    public SuperviseInformAdapter() {
        super(R.layout.item_supervise_inform,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperviseUserBean item) {
        helper.addOnClickListener(R.id.iv_delete);
        helper.setText(R.id.bt_user_name , item.userName);
    }
}
