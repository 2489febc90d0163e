/*
 * Binds warning records into a RecyclerView list, one card per record, using a single row layout.
 * convertData looks up the record by position in the adapter's own dataList and copies its fields
 * into the card's text views. It fills three groups: the card title and warning time/content, the
 * project and sample details, and the test details. The record's expand flag decides whether the
 * detail block is shown and which label and icon the toggle text carries. The adapter only reads
 * that flag and never changes it, so whatever flips it must rebind the row before the change
 * appears.
 */
package com.alvivik.szwh.ui.home.check.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.check.bean.YujDataBean;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class YjMsgAdapter extends BaseWithEmptyPageAdapter<YujDataBean.ListBean> {


    public YjMsgAdapter(Context context, List<YujDataBean.ListBean> dataList) {
        super(context, dataList);
    }


    @Override
    public int getDataItemViewLayoutId(int viewType, Object data) {
        // Every row inflates the same layout, whatever the view type or data, so all records share
        // one card shape.
        return R.layout.layout_yjmsg_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int i) {
        // Makes the "look detail" area a child click target, so a tap on it is reported to the
        // adapter's child-click handling instead of being handled in this method.
        holder.setOnClickListener(R.id.lin_look_detail, new SuperBaseAdapter.OnItemChildClickListener());
        LinearLayout layout_expand_content=holder.getView(R.id.layout_expand_content);
        TextView tv_expand_show=holder.getView(R.id.tv_expand_show);
        // 预警对象
        LinearLayout linYjTime=holder.getView(R.id.lin_yj_time); //预警信息有背景
        CardTitleLayout cardTextSample=holder.getView(R.id.card_text_sample);// 样品数目
        TextView textYjTime=holder.getView(R.id.text_yj_time);//预警时间
        TextView textYjContent=holder.getView(R.id.text_yj_content);//预警内容
        //预警信息
        TextView textYjPname=holder.getView(R.id.text_yj_pname); //工程名称
        TextView textYjBname=holder.getView(R.id.text_yj_bname); //标段
        TextView textYjYpname=holder.getView(R.id.text_yj_ypname); //样品名称
        TextView textYjYpxh=holder.getView(R.id.text_yj_ypxh); //样品型号
        TextView textYjYpgg=holder.getView(R.id.text_yj_ypgg); //样品规格
        TextView textYjYpgys=holder.getView(R.id.text_yj_ypgys); //原材料供应商
        //检测信息
        TextView textYjCheckItem=holder.getView(R.id.text_yj_check_item); //检测项目名称
        TextView textYjCheckUtil=holder.getView(R.id.text_yj_check_util); //检测单位
        TextView textYjCheckResu=holder.getView(R.id.text_yj_check_resu); //检测结果
        TextView textYjRequirement=holder.getView(R.id.text_yj_requirement); //设计要求

        // The record is read from dataList by position i rather than from the data argument, so i
        // must be a valid index into that list when the row is bound.
        YujDataBean.ListBean listBaneData=dataList.get(i);
        // A null record skips all of the setText and visibility calls below.
        if (listBaneData!=null){
           cardTextSample.setTitleName(listBaneData.getSampleId());
            textYjTime.setText(listBaneData.getUpTime());
            // Both branches set the background because holders are recycled: without the explicit
            // null, a row reused from a record that had a time would keep its gray background.
            // Example: a first record with upTime set paints the box gray; a later record with an
            // empty upTime reuses that holder and clears the background.
            if (!TextUtils.isEmpty(listBaneData.getUpTime())){
                //显示背景颜色
                linYjTime.setBackground(mContext.getResources().getDrawable(R.drawable.corner_gray_bg));
            }else{
                linYjTime.setBackground(null);
            }
            textYjContent.setText(listBaneData.getWarningContent());
            //预警信息
            textYjPname.setText(listBaneData.getProjectName());
            textYjBname.setText(listBaneData.getTenderName());
            textYjYpname.setText(listBaneData.getAsphaltType());
            textYjYpxh.setText(listBaneData.getAsphaltNo());
            textYjYpgg.setText(listBaneData.getAsphaltStandard());
            textYjYpgys.setText(listBaneData.getSupercompanyName());
            //检测信息
            textYjCheckItem.setText(listBaneData.getTestProjectName());
            textYjCheckUtil.setText(listBaneData.getCompanyName());
            // A null or empty result is shown as an empty string.
            textYjCheckResu.setText(TextUtils.isEmpty(listBaneData.getData())?"":listBaneData.getData());
            textYjRequirement.setText(listBaneData.getDesignRequirement());
            // When expanded, the toggle shows the collapse label and icon and the detail block is
            // visible. When collapsed, it shows the "find detail" label and icon and the block is
            // GONE, so it takes no space and the card shrinks.
            if (listBaneData.isExpand()) {
                tv_expand_show.setText(mContext.getResources().getString(R.string.text_expand_sq));
                tv_expand_show.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_sq), null, null, null);
                // Compound drawable padding is given in pixels, so this 5 is not scaled by screen
                // density.
                tv_expand_show.setCompoundDrawablePadding(5);
                layout_expand_content.setVisibility(View.VISIBLE);
            } else {
                tv_expand_show.setText(mContext.getResources().getString(R.string.text_find_detail));
                tv_expand_show.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_ckxq), null, null, null);
                tv_expand_show.setCompoundDrawablePadding(5);
                layout_expand_content.setVisibility(View.GONE);
            }
        }

    }
}
