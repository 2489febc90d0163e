/*
 * Binds LaborMoneyBean records into itemspecial_account rows in one of two display modes chosen by
 * showType. In mode 0 a row shows the job name and the pay month. In mode 1 it hides the icon and
 * shows the attendance-days block, the person's name and a masked ID number. Both modes then fill
 * the paid and gross amounts, and any other showType value fills only those amounts. Set showType
 * before the list binds rows, since convertData reads it on every bind.
 */
package com.alvivik.szwh.ui.home.labormanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.labormanager.bean.LaborMoneyBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class GzffAdapter extends BaseWithEmptyPageAdapter<LaborMoneyBean> {
   /**
    * Display mode read by convertData; as an int field it starts at 0 until setShowType is called.
    */
   private int showType;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public GzffAdapter(Context context, List<LaborMoneyBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.itemspecial_account;
    }

    /**
     * In mode 1, an empty ID number clears text_labor_time.
     */
    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView text_labor_name = (TextView) holder.getView(R.id.text_labor_name);
        TextView text_labor_time = (TextView) holder.getView(R.id.text_labor_time);
        TextView text_labor_content = (TextView) holder.getView(R.id.text_labor_content);
        TextView text_actual_gz = (TextView) holder.getView(R.id.text_actual_gz);
        LaborMoneyBean baseBean = dataList.get(position);
        if (baseBean != null) {
            // Made visible on every bind so a reused row always shows the gross amount.
            text_actual_gz.setVisibility(View.VISIBLE);
            if (showType==0){
                text_labor_name.setText(baseBean.getJobName());
                text_labor_time.setText("发放月份: "+baseBean.getSalaryTime());
            }else if (showType==1){
                ImageView image_labor_icon = (ImageView) holder.getView(R.id.image_labor_icon);
                LinearLayout lin_cq_days=(LinearLayout) holder.getView(R.id.lin_cq_days);
                TextView text_cq_day=(TextView) holder.getView(R.id.text_cq_day);
                image_labor_icon.setVisibility(View.GONE);
                lin_cq_days.setVisibility(View.VISIBLE);
                text_labor_name.setText(baseBean.getName());
                text_cq_day.setText(baseBean.getAttendanceDay());
                if (!TextUtils.isEmpty(baseBean.getIdNumber())){
                    text_labor_time.setText(hideId(baseBean.getIdNumber()));
                }else {
                    text_labor_time.setText("");
                }
            }
            text_labor_content.setText("实发: "+baseBean.getRealPaySalaryStr());
            text_actual_gz.setText("应发: "+baseBean.getGrossPaySalaryStr());
        }
    }

    /**
     * Keeps the first six characters and replaces the characters at index 6 through 13 with eight
     * asterisks. For an 18-character value ABCDEF12345678WXYZ, the result is ABCDEF********WXYZ.
     */
    public String hideId(String cardNumber) {
        StringBuilder builder = new StringBuilder(cardNumber);
        builder.replace(6, 14, "********");
        return builder.toString();
    }

}
