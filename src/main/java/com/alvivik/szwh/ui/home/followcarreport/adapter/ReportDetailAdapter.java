/*
 * Lists CarDetailDataBean results as rows of test item, test parameter and value. The type field
 * is only stored and returned through its accessors and is not read while binding.
 */
package com.alvivik.szwh.ui.home.followcarreport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarDetailDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ReportDetailAdapter extends BaseAdapter<CarDetailDataBean> {
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    public ReportDetailAdapter(Context context, List<CarDetailDataBean> list) {
       super(context,list);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.layout_report_detail_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder,item,position);
        TextView textType= (TextView) holder.getView(R.id.text_check_resu_type);
        TextView textEnv= (TextView) holder.getView(R.id.text_check_resu_env);
        TextView textValue= (TextView) holder.getView(R.id.text_check_resu_value);
        // Fields are filled from the bean at this position; a null bean skips all three updates.
        CarDetailDataBean dataBean=dataList.get(position);
        if (dataBean!=null){
            textType.setText(dataBean.getTestProid());
            textEnv.setText(dataBean.getTestParamid());
            // getDatas goes through String.valueOf, so its result is shown in string form whatever
            // its type.
            textValue.setText(String.valueOf(dataBean.getDatas()));
        }
    }
}
