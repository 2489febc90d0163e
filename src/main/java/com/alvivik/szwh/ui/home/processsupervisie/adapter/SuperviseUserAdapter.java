/*
 * Binds the rows of a selectable user list that can show an empty page, showing each user's name,
 * phone and a checked or unchecked avatar icon. Selection lives in each bean's isChecked flag; the
 * adapter only reflects it and sets up no click handling.
 */
package com.alvivik.szwh.ui.home.processsupervisie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseUserBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SuperviseUserAdapter extends BaseWithEmptyPageAdapter<SuperviseUserBean> {

    public SuperviseUserAdapter(Context context, List<SuperviseUserBean> list) {
        super(context, list);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_option_dealman_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        ImageView avatar =(ImageView)holder.getView(R.id.iv_default_img);
        TextView userName =(TextView)holder.getView(R.id.text_name_item);
        TextView userPhone = (TextView)holder.getView(R.id.text_deal_phone);

        // The bean is read by position from dataList; a null entry leaves the row's views as they
        // were.
        SuperviseUserBean data = dataList.get(position);
        if (data!=null){
            // A null or empty name or phone becomes an empty string, so a row bound before never
            // keeps text from an earlier user.
            userName.setText(TextUtils.isEmpty(data.userName)?"":data.userName);
            userPhone.setText(!TextUtils.isEmpty(data.phonenumber)?data.phonenumber:"");
            // The checked icon stands in for the avatar, so the selection shows only after the
            // list is refreshed.
            if (data.isChecked){
                avatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_deal_checked));
            }else {
                avatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_deal_uncheck));
            }
        }
    }
}
