/*
 * Binds SpecialBean account-flow records into itemspecial_account rows showing the tender name,
 * the flow time and a signed amount. The flow type picks both the sign placed before the amount
 * and the row icon.
 */
package com.alvivik.szwh.ui.home.labormanager.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.labormanager.bean.SpecialBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SpecialAdapter extends BaseWithEmptyPageAdapter<SpecialBean> {

    public SpecialAdapter(Context context, List<SpecialBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.itemspecial_account;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView text_labor_name = (TextView) holder.getView(R.id.text_labor_name);
        TextView text_labor_time = (TextView) holder.getView(R.id.text_labor_time);
        TextView text_labor_content = (TextView) holder.getView(R.id.text_labor_content);
        ImageView image_labor_icon = (ImageView) holder.getView(R.id.image_labor_icon);
        SpecialBean baseBean = dataList.get(position);
        if (baseBean != null) {
            text_labor_name.setText(baseBean.getTenderName());
            text_labor_time.setText(baseBean.getFlowTime());
            // Prefix and icon start empty. A flow type other than 1 or 2 therefore shows the bare
            // amount and, when the type is non-empty, clears the icon.
            String str_money="";
            Drawable drawable=null;
            // With a null or empty flow type the icon is left untouched, so a reused row keeps
            // whatever icon it showed before.
            if (!TextUtils.isEmpty(baseBean.getFlowType())){
                if (baseBean.getFlowType().equals("1")){
                    str_money="+￥ ";
                    drawable=mContext.getResources().getDrawable(R.mipmap.icon_expenditure);
                }else if (baseBean.getFlowType().equals("2")){
                    str_money="-￥ ";
                    drawable=mContext.getResources().getDrawable(R.mipmap.icon_out_pay);
                }
                image_labor_icon.setImageDrawable(drawable);
            }
            // For flow type 2 and an amount string of 300.00, the text reads -￥ 300.00.
            text_labor_content.setText(str_money+baseBean.getFlowMoneyStr());
        }
    }


}
