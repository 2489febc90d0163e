/*
 * Binds PileListBean items into section_item rows, showing section number, category and pile
 * number behind fixed Chinese labels plus the defect description, and attaches one shared touch
 * listener to every row view.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileListBean;

public class SectionAdapter extends BaseQuickAdapter<PileListBean, BaseViewHolder> {
    /**
     * Read at bind time, so it must be set before rows are bound; rows bound earlier keep the old
     * listener, and null removes it on the next bind.
     */
    private View.OnTouchListener mOnTouchListener;

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    public SectionAdapter() {
        super(R.layout.section_item, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, PileListBean bean) {
        baseViewHolder.itemView.setOnTouchListener(mOnTouchListener);
        TextView textNo = baseViewHolder.getView(R.id.text_no);
        TextView textType = baseViewHolder.getView(R.id.text_item_type);
        TextView textZJNo = baseViewHolder.getView(R.id.text_zj_no);
        TextView zjDescrption = baseViewHolder.getView(R.id.text_zj_descrption);
        // The bean is used without a null check, so every item must be non-null; a null or empty
        // value still shows its label alone.
        textNo.setText("剖面编号：" + (TextUtils.isEmpty(bean.getSectionNo()) ? "" : bean.getSectionNo()));
        textType.setText("类别：" + (TextUtils.isEmpty(bean.getCategory()) ? "" : bean.getCategory()));
        textZJNo.setText("桩编号：" + (TextUtils.isEmpty(bean.getPileNo()) ? "" : bean.getPileNo()));
        zjDescrption.setText(!TextUtils.isEmpty(bean.getDefectDescription()) ? bean.getDefectDescription() : "");
    }
}
