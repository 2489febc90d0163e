/*
 * Lists stored records. Each row shows its 1-based index, update time, sample code and item name.
 * The adapter-wide status decides which controls are visible, and each record's type decides
 * whether the compute button and the result panel appear. Delete, group, detail and upload taps go
 * through the base adapter's item-child click path. The judge button, the lin_sq_layout area and
 * the submit-delete button all call one JudgeClickListener with the row position, so the listener
 * has to tell them apart by the view it receives. setStatus and setJudgeClickListener only change
 * fields read while binding, so they apply to rows bound afterwards.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CacheDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CompactResuBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class CacheAdapter extends BaseWithEmptyPageAdapter<CacheDataBean> {
    private JudgeClickListener judgeClickListener;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // display mode: 0, 1 or 2; controls which record controls are shown
    private int status=0;
    public CacheAdapter(Context mContext, List<CacheDataBean> dataList) {
        super(mContext, dataList);

    }


    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_cache_item;
    }

    @Override
    public void convertData(BaseViewHolder viewHolder, Object item, int position) {
        // These four ids report through the item-child path, unlike the three views wired to
        // judgeClickListener further down.
        viewHolder.setOnClickListener(R.id.cache_item_delete,new SuperBaseAdapter.OnItemChildClickListener());
        viewHolder.setOnClickListener(R.id.text_submit_group,new SuperBaseAdapter.OnItemChildClickListener());
        viewHolder.setOnClickListener(R.id.text_submit_detail,new SuperBaseAdapter.OnItemChildClickListener());
        viewHolder.setOnClickListener(R.id.text_submit_upload,new SuperBaseAdapter.OnItemChildClickListener());

        TextView record_text=viewHolder.getView(R.id.text_cache_record);
        TextView time_text=viewHolder.getView(R.id.text_cache_time_item);
        TextView sample_text=viewHolder.getView(R.id.text_cache_sample);
        TextView check_text=viewHolder.getView(R.id.text_cache_check_item);
        TextView text_delete=(TextView)viewHolder.getView(R.id.cache_item_delete);
        LinearLayout lin_record_cache=viewHolder.getView(R.id.lin_record_cache);
        LinearLayout lin_submit_record=viewHolder.getView(R.id.lin_submit_record);
        TextView group_text=viewHolder.getView(R.id.text_submit_group);
        TextView judge_text=viewHolder.getView(R.id.text_submit_judge);
        LinearLayout lin_group_judge_resu=viewHolder.getView(R.id.lin_group_judge_resu);
        TextView submit_del=viewHolder.getView(R.id.text_submit_del);
        TextView submit_upload=viewHolder.getView(R.id.text_submit_upload);
        TextView m3_text = viewHolder.getView(R.id.tv_resu_m_zs);
        TextView m14_text = viewHolder.getView(R.id.tv_resu_m_sd);
        TextView m15_text = viewHolder.getView(R.id.tv_resu_m_zy);
        TextView m18_text = viewHolder.getView(R.id.tv_resu_m_ave);
        TextView a_text = viewHolder.getView(R.id.tv_resu_m_dry);
        TextView b_text = viewHolder.getView(R.id.tv_resu_m_stand);
        // Status 0 shows only the cache controls and delete. Status 1 swaps them for the submit
        // row. Status 2 also hides upload and submit-delete inside that row. Values other than 0,
        // 1 and 2 change no visibility here.
        if (status==0){
            text_delete.setVisibility(View.VISIBLE);
            lin_record_cache.setVisibility(View.VISIBLE);
            lin_submit_record.setVisibility(View.GONE);
        }else if (status==1){
            text_delete.setVisibility(View.GONE);
            lin_record_cache.setVisibility(View.GONE);
            lin_submit_record.setVisibility(View.VISIBLE);

        }else if (status==2){
            text_delete.setVisibility(View.GONE);
            lin_record_cache.setVisibility(View.GONE);
            lin_submit_record.setVisibility(View.VISIBLE);
            submit_upload.setVisibility(View.GONE);
            submit_del.setVisibility(View.GONE);
        }
        CacheDataBean bean=dataList.get(position);
        if (bean!=null){
            // The record number is position + 1, so the first row is record 1.
            record_text.setText("暂存记录"+(position+1));
            time_text.setText(bean.getUpdateTime());
            sample_text.setText(bean.getSampleCode());
            check_text.setText(bean.getTypename());
            // Type "1" always shows the judge button. With a non-empty result list the button
            // takes the result label and the panel may show; with a null or empty list it reverts
            // to the compute label and the panel is hidden.
            if (bean.getType().equals("1")){
                judge_text.setVisibility(View.VISIBLE);
                if (bean.getResuList()!=null && bean.getResuList().size()>0){
                    judge_text.setText("计算结果");
                    lin_group_judge_resu.setVisibility(View.VISIBLE);
                    // A curPos of -1 hides the panel. Otherwise the group shown is picked by
                    // selectPos, not curPos, and labelled selectPos + 1, so selectPos 0 reads as
                    // group 1.
                    if (bean.getCurPos()!=-1){
                        final  int selectPos=bean.getSelectPos();
                        group_text.setText("第"+(selectPos+1)+"组");
                        List<CompactResuBean> compactResuBeanList = bean.getResuList();
                        // When selectPos is past the end, for example a list of 2 with selectPos
                        // 2, the group label still updates but the six value fields keep their
                        // previous text.
                        if (compactResuBeanList.size() > selectPos) {
                            // Null or empty values are written as an empty string;
                            // TextUtils.isEmpty treats null as empty.
                            m3_text.setText(TextUtils.isEmpty(compactResuBeanList.get(selectPos).getM3()) ? "" : compactResuBeanList.get(selectPos).getM3());
                            m14_text.setText(TextUtils.isEmpty(compactResuBeanList.get(selectPos).getM14()) ? "" : compactResuBeanList.get(selectPos).getM14());
                            m15_text.setText(TextUtils.isEmpty(compactResuBeanList.get(selectPos).getM15()) ? "" : compactResuBeanList.get(selectPos).getM15());
                            m18_text.setText(TextUtils.isEmpty(compactResuBeanList.get(selectPos).getM18()) ? "" : compactResuBeanList.get(selectPos).getM18());
                            a_text.setText(TextUtils.isEmpty(compactResuBeanList.get(selectPos).getA()) ? "" : compactResuBeanList.get(selectPos).getA());
                            b_text.setText(TextUtils.isEmpty(compactResuBeanList.get(selectPos).getB()) ? "" : compactResuBeanList.get(selectPos).getB());
                        }
                    }else {
                        lin_group_judge_resu.setVisibility(View.GONE);
                    }

                }else {
                    judge_text.setText("计算");
                    lin_group_judge_resu.setVisibility(View.GONE);
                }
            }else if (bean.getType().equals("7")){
                judge_text.setText("计算");
                judge_text.setVisibility(View.VISIBLE);
                lin_group_judge_resu.setVisibility(View.GONE);

            }else {
                lin_group_judge_resu.setVisibility(View.GONE);
                judge_text.setVisibility(View.GONE);
                judge_text.setText("计算");
            }

        }

        // A new listener is attached on each bind and replaces the previous one. It captures the
        // position at bind time rather than reading it again on click.
        viewHolder.getView(R.id.text_submit_judge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (judgeClickListener != null) {
                    judgeClickListener.judgeClick(view,position );
                }
            }
        });
        viewHolder.getView(R.id.lin_sq_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (judgeClickListener != null) {
                    judgeClickListener.judgeClick(view, position);
                }
            }
        });
        viewHolder.getView(R.id.text_submit_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (judgeClickListener != null) {
                    judgeClickListener.judgeClick(view,position );
                }
            }
        });
    }


    public JudgeClickListener getJudgeClickListener() {
        return judgeClickListener;
    }

    public void setJudgeClickListener(JudgeClickListener judgeClickListener) {
        this.judgeClickListener = judgeClickListener;
    }

    /**
     * Receives the tapped view and the row position captured when the row was bound.
     */
    public interface JudgeClickListener {
        void judgeClick(View view,int pos);
    }
}
