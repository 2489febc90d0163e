/*
 * Binds each mixture-transport record to one list row. A row shows material, plate and tender
 * text, a cycle in minutes, an optional weight in tonnes, start and end transport times, and a
 * station position formatted as K<km>+<m>. The record is read from dataList by position rather
 * than from the passed item. The project mode given at construction decides whether the detail
 * link is shown.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 混合料运输列表
 */
public class MixtureTransportAdapter extends BaseWithEmptyAdapter<MixtureTransportBean> {


    private String moduleName;//模块名称
    /**
     * Only the value "3" makes the detail link visible in convertData.
     */
    private String projectMode;//工程模式

    public MixtureTransportAdapter(Context context, List<MixtureTransportBean> data, String moduleName, String projectMode) {
        super(context, data);
        this.moduleName = moduleName;
        this.projectMode = projectMode;
    }


    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_mixture_transport;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView carIdTv = holder.getView(R.id.text_lq_carid);
        TextView tenerTv = holder.getView(R.id.text_lq_tender);
        TextView cycleTv = holder.getView(R.id.text_lq_trans_circle);
        TextView transportWeight = holder.getView(R.id.tv_transport_weight);
        TextView startTv = holder.getView(R.id.text_start_date);
        TextView endTv = holder.getView(R.id.text_end_date);
        TextView pileTv = holder.getView(R.id.text_start_pile_no);
        TextView matterTv = holder.getView(R.id.tv_material_type);
        //查看详细
        TextView viewDetail = holder.getView(R.id.tv_view_detail);
        // The record comes from dataList by position, so position must index the same list the
        // adapter was built with.
        MixtureTransportBean bean = dataList.get(position);
        if (bean != null) {
            //运输材料如：沥青、改性沥青...
            matterTv.setText(bean.getCailiaoleixing());
            carIdTv.setText(bean.getEquipPlate());
            // A null tender name is shown as "-".
            tenerTv.setText(StringUtil.convertStringIfNull(bean.getTenderName(), "-"));
            //处理周期的单位
            if (!TextUtils.isEmpty(bean.getCycle()) && bean.getCycle().contains("-")) {
                cycleTv.setText("\u5468\u671f 0 min");
            } else {
                cycleTv.setText("\u5468\u671f " + (TextUtils.isEmpty(bean.getCycle()) ? "0" :
                        StringUtil.convertSuitableString(bean.getCycle())) + " min");
            }
            //处理重量的展示
            if (TextUtils.isEmpty(bean.getMaterialWeight()) || "0".equals(StringUtil.convertSuitableString(bean.getMaterialWeight()))) {
                // Hidden when the weight is empty or normalises to "0", so a zero weight never
                // takes up row space.
                transportWeight.setVisibility(View.GONE);
            } else {
                transportWeight.setVisibility(View.VISIBLE);
                transportWeight.setText("\u91cd\u91cf " + StringUtil.convertSuitableString(bean.getMaterialWeight()) + " t");
            }
            startTv.setText("\u5f00\u59cb\u8fd0\u8f93\u65f6\u95f4\uff1a" + convertEmptyIfNull(bean.getEndTime()));
            String endTime;
            // Falls back to "-" when this time text is empty.
            if (!TextUtils.isEmpty(bean.getStartTanputime())) {
                endTime = bean.getStartTanputime();
            } else {
                endTime = "-";
            }
            endTv.setText("\u7ed3\u675f\u8fd0\u8f93\u65f6\u95f4\uff1a" + endTime);
            if (!AppUtil.isEmpty(bean.getStartZh())) {
                // The station value is taken as metres: "12345" gives 12345/1000 = 12 and
                // 12345%1000 = 345, so "K12+345". Without zero padding, 12050 gives "K12+50". The
                // end station is used only when the start is empty, and "K0+0" when both are.
                pileTv.setText(String.format("K%d+%d", (int) (StringUtil.convertToDouble(bean.getStartZh()) / 1000), (int) (StringUtil.convertToDouble(bean.getStartZh()) % 1000)));
            } else {
                if (!AppUtil.isEmpty(bean.getEndZh())) {
                    pileTv.setText(String.format("K%d+%d", (int) (StringUtil.convertToDouble(bean.getEndZh()) / 1000), (int) (StringUtil.convertToDouble(bean.getEndZh()) % 1000)));
                } else {
                    pileTv.setText("K0+0");
                }
            }
            viewDetail.setVisibility("3".equals(projectMode) ? View.VISIBLE : View.GONE);
            // The click listener is registered whether or not the link is visible.
            holder.setOnClickListener(R.id.tv_view_detail, new SuperBaseAdapter.OnItemChildClickListener());
        }
    }
}
