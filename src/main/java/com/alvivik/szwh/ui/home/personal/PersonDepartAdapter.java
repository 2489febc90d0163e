/*
 * Lists a user's company entries as single text rows with the item_department layout, showing each
 * entry's name.
 */
package com.alvivik.szwh.ui.home.personal;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.UserBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class PersonDepartAdapter extends BaseAdapter<UserBean.SysCompanyListBean> {
    public PersonDepartAdapter(Context context, List<UserBean.SysCompanyListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.item_department;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        TextView textDepart = holder.getView(R.id.text_personal_depart);
        // The entry is read from dataList by position. A null entry leaves the text view showing
        // whatever a recycled holder held before.
        UserBean.SysCompanyListBean bean = dataList.get(position);
        if(bean!=null){
            textDepart.setText(bean.getName());
        }
    }
}
