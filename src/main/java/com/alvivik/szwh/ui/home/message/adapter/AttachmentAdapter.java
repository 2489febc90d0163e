/*
 * Lists a notice's attachments in a RecyclerView, one underlined row per entry labelled with its
 * 1-based position, and opens the tapped attachment's URL through StartActivityHelper.naviFileUrl.
 * The constructor keeps the given list itself, so getItemCount and binding see later changes made
 * to it. A null entry still gets a row, but the recycled holder keeps whatever label and click
 * listener it had before.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.bean.NotifiBean;
import com.alvivik.szwh.ui.home.message.doc.StartActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ItemViewHolder>{
    private Context context;
    private List<NotifiBean.FileBean> fileBeanList;

    public AttachmentAdapter(Context context,List<NotifiBean.FileBean> list){
        this.context = context;
        fileBeanList = list;
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attachment,null));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        NotifiBean.FileBean fileBean = fileBeanList.get(position);
        if(fileBean !=null){
            // The label is "附件" followed by position + 1, so position 0 shows 附件1 and position 2
            // shows 附件3.
            holder.tv.setText("附件"+(position+1));
            holder.layoutItem.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    List<String> fileUrlList = new ArrayList<>();
                    // A null URL leaves the list empty, which sends the tap to the "暂无附件" toast
                    // instead of opening anything.
                    if(fileBean.getUrl()!=null){
                        fileUrlList.add(fileBean.getUrl());
                    }
                    if(!fileUrlList.isEmpty()){
                        StartActivityHelper.naviFileUrl(context,fileUrlList.get(0));
                    }else{
                        AppUtil.toast(context, "暂无附件");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return fileBeanList.size();
    }

    /**
     * Looks up the clickable row container and the label once per holder, so binding only sets
     * text and a listener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layoutItem;
        TextView tv;
        public ItemViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.lin_down_load);
            tv = itemView.findViewById(R.id.tv_item);
            // ORs the underline flag into the current paint flags so that flags already set on the
            // paint are kept.
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
