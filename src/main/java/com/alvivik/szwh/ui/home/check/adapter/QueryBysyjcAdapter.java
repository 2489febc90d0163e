/*
 * Binds SyParamDataBean.ListBean items into expandable cards from layout_querybysyjc_item, through
 * the data hooks of BaseWithEmptyPageAdapter. The header, time, company, project, tender and
 * sample fields come from the item's getLqTestReportEntity, while the test item, data, requirement
 * and judgement come from the item itself. Whether a card is open is read from the bean's isExpand
 * on each bind. This adapter never changes that flag, so the state lives in the data and survives
 * view recycling.
 */
package com.alvivik.szwh.ui.home.check.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.check.bean.SyParamDataBean;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class QueryBysyjcAdapter extends BaseWithEmptyPageAdapter<SyParamDataBean.ListBean> {


    public QueryBysyjcAdapter(Context mContext, List<SyParamDataBean.ListBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_querybysyjc_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        // Taps on the expand toggle are reported as item child clicks; this adapter does not flip
        // isExpand itself.
        holder.setOnClickListener(R.id.layout_expand_show, new SuperBaseAdapter.OnItemChildClickListener());
        LinearLayout content = (LinearLayout) holder.getView(R.id.layout_expand_content);
        TextView show = (TextView) holder.getView(R.id.tv_expand_show);
        CardTitleLayout cardTitleLayout = (CardTitleLayout) holder.getView(R.id.card_sy_sampeid);
        TextView syTime = (TextView) holder.getView(R.id.card_sy_time);
        TextView checkItem = (TextView) holder.getView(R.id.card_sy_check_item);
        TextView checkUtil = (TextView) holder.getView(R.id.card_sy_check_util);
        TextView checkPname = (TextView) holder.getView(R.id.card_sy_check_pname);
        TextView checkBName = (TextView) holder.getView(R.id.card_sy_check_bname);
        TextView checkYpname = (TextView) holder.getView(R.id.card_sy_check_ypname);
        TextView checkQyTime = (TextView) holder.getView(R.id.card_sy_check_qytime);
        TextView checkQyplace = (TextView) holder.getView(R.id.card_sy_check_qyaddress);
        TextView checkYpxh = (TextView) holder.getView(R.id.card_sy_check_ypxh);
        TextView checkYpgg = (TextView) holder.getView(R.id.card_sy_check_ypgg);
        TextView checkGys = (TextView) holder.getView(R.id.card_sy_check_gys);
        TextView checkResu = (TextView) holder.getView(R.id.card_sy_check_resu);
        TextView chendRequirem = (TextView) holder.getView(R.id.card_sy_check_requirem);
        TextView isPass = (TextView) holder.getView(R.id.card_sy_check_ispass);
        SyParamDataBean.ListBean bean = dataList.get(position);
        if (bean != null) {
            // getLqTestReportEntity is called again for every field and must return non-null for
            // any item bound here.
            cardTitleLayout.setTitleName(bean.getLqTestReportEntity().getSampleId());
            syTime.setText(bean.getLqTestReportEntity().getUpTime());
            checkItem.setText(bean.getTestPro());
            checkUtil.setText(bean.getLqTestReportEntity().getCompanyName());
            checkPname.setText(bean.getLqTestReportEntity().getProjectName());
            checkBName.setText(bean.getLqTestReportEntity().getTenderName());
            checkYpname.setText(bean.getLqTestReportEntity().getAsphaltType());
            checkQyTime.setText(bean.getLqTestReportEntity().getGetTime());
            checkQyplace.setText(bean.getLqTestReportEntity().getGetPlace());
            checkYpxh.setText(bean.getLqTestReportEntity().getAsphaltNo());
            checkYpgg.setText(bean.getLqTestReportEntity().getAsphaltStandard());
            checkGys.setText(bean.getLqTestReportEntity().getSupercompanyName());
            checkResu.setText(String.valueOf(bean.getData()));
            chendRequirem.setText(bean.getTecRequirement());
            String judge = bean.getJudgeResult();
            isPass.setText(judge);
            // Only the exact text 合格 counts as passing; any other judgement, including one that
            // differs only in spacing, shows both the judgement and the data in color_red. Both
            // colours are set in each branch so a recycled card does not keep the previous colour.
            if (!judge.equals("合格")) {
                isPass.setTextColor(mContext.getResources().getColor(R.color.color_red));
                checkResu.setTextColor(mContext.getResources().getColor(R.color.color_red));
            } else {
                isPass.setTextColor(mContext.getResources().getColor(R.color.color_646464));
                checkResu.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            }
            // Expanded cards show text_expand_sq with icon_sq and the detail section visible.
            // Collapsed cards show text_find_detail with icon_ckxq and hide the section with GONE,
            // so it takes no space. Each branch sets the text, the icon and the visibility, so a
            // recycled card never keeps another item's state.
            if (bean.isExpand()) {
                show.setText(mContext.getResources().getString(R.string.text_expand_sq));
                Drawable icon = mContext.getResources().getDrawable(R.mipmap.icon_sq);
                show.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                // setCompoundDrawablePadding takes pixels, so this gap is 5 px and is not scaled
                // by screen density.
                show.setCompoundDrawablePadding(5);
                content.setVisibility(View.VISIBLE);
            } else {
                show.setText(mContext.getResources().getString(R.string.text_find_detail));
                Drawable icon = mContext.getResources().getDrawable(R.mipmap.icon_ckxq);
                show.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                show.setCompoundDrawablePadding(5);
                content.setVisibility(View.GONE);
            }
        }
    }
}
