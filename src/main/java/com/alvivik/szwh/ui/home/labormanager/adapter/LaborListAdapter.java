/*
 * Binds OtherAppBean entries into rows that each show an icon and a name, with the row layout
 * picked by contentType. The caller must set contentType first, because getItemViewLayoutId calls
 * equals on it for every item.
 */
package com.alvivik.szwh.ui.home.labormanager.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class LaborListAdapter extends BaseAdapter<OtherAppBean> {
    private String contentType;

    public LaborListAdapter(Context context, List<OtherAppBean> datas) {
        super(context, datas);
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // A contentType equal to the str_title_labor text picks item_labor_manager, one equal to
        // str_title_maven picks equiement_item, and any other value returns 0.
        if (contentType.equals(mContext.getResources().getString(R.string.str_title_labor))){
            return R.layout.item_labor_manager;
        }else if (contentType.equals(mContext.getResources().getString(R.string.str_title_maven))){
            return R.layout.equiement_item;
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        // convert looks up image_labor_icon and text_labor_content whatever layout was chosen,
        // then fills them from the bean's drawable and name.
        ImageView image_labor_icon = (ImageView) holder.getView(R.id.image_labor_icon);
        TextView text_labor_content = (TextView) holder.getView(R.id.text_labor_content);
        OtherAppBean baseBean = dataList.get(position);
        if (baseBean != null) {
            image_labor_icon.setImageDrawable(baseBean.getDrawable());
            text_labor_content.setText(baseBean.getName());
        }
    }


}
