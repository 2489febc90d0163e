/*
 * Binds each RyGuijiPersonalBean to one row of R.layout.item_ry_guiji: a head image, the person's
 * name, the company name and the day count. The head image falls back to the default user icon
 * whenever there is nothing to load.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiPersonalBean;
import com.squareup.picasso.Picasso;

public class RyGuijiAdapter extends BaseQuickAdapter<RyGuijiPersonalBean, BaseViewHolder> {

    public RyGuijiAdapter() {
        // Passes no initial data list, so rows appear only once data is handed to the adapter.
        super(R.layout.item_ry_guiji, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, RyGuijiPersonalBean worker) {

        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);

        // An empty or null URL skips Picasso and sets the default icon directly. The same icon is
        // the placeholder while loading and the error image, so the slot is never left blank.
        if (TextUtils.isEmpty(worker.headImage)) {
            ivHead.setImageResource(R.mipmap.icon_user_header);
        } else {

            Picasso.with(mContext)
                    .load(worker.headImage)
                    .placeholder(R.mipmap.icon_user_header)
                    .error(R.mipmap.icon_user_header)
                    .into(ivHead);
        }

        // Null or empty name and company become "" so the recycled row never keeps text left over
        // from an earlier person.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(worker.name) ? "" : worker.name)
                .setText(R.id.tv_company, TextUtils.isEmpty(worker.companyName) ? "" : worker.companyName)
                .setText(R.id.tv_day, "" + worker.days);

    }
}
