/*
 * Lists the user's company entries, one item_department row each, showing the entry name. A flag
 * set by the caller can switch the name text to white.
 */
package com.alvivik.szwh.ui.home.personal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class PersonDepartAdapter extends BaseAdapter<UserBean.SysCompanyListBean> {

    /**
     * When true, rows bound afterwards get white text. When false, the text colour is not touched.
     * Only convert reads it, so set it before rows are bound.
     */
    private boolean isWhite = false;

    public PersonDepartAdapter(Context context, List<UserBean.SysCompanyListBean> dataList) {
        super(context, dataList);
    }

    public boolean isWhite(){
        return isWhite;
    }

    public void setWhite(boolean white){
        isWhite = white;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item, int position) {
        super.convert(viewHolder, item, position);
        TextView textView = viewHolder.getView(R.id.text_personal_depart);
        // The entry is taken from dataList by position rather than from the item argument. A null
        // entry leaves the row's views unchanged.
        UserBean.SysCompanyListBean sysCompanyListBean = dataList.get(position);
        if (sysCompanyListBean != null){
            textView.setText(sysCompanyListBean.getName());
            if (isWhite)
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // Every position uses the same layout, so there is a single row type.
        return R.layout.item_department;
    }
}
