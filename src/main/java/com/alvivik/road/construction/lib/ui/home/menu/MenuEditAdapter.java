/*
 * Binds a list of MenuBean entries to menu edit tiles in a RecyclerView. Entries with flag 0 show
 * their icon and name, and any other flag shows a plus button instead. At most MaxCount rows are
 * shown, and taps on a tile's delete icon or plus button go to one OnChidItemClickListener along
 * with the row position.
 */
package com.alvivik.road.construction.lib.ui.home.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import java.util.List;

public class MenuEditAdapter extends RecyclerView.Adapter<MenuEditAdapter.MyViewHolder> {
    private List<MenuBean> dataList;
    private OnChidItemClickListener mOnChidItemClickListener;
    private Context context;
    /**
     * Upper bound on displayed rows; setMaxCount changes it, and the next item count query uses
     * the new value.
     */
    private int MaxCount = 7;

    public MenuEditAdapter(Context context, List<MenuBean> list) {
        this.context = context;
        this.dataList = list;
    }

    public void setMaxCount(int maxCount){
        this.MaxCount = maxCount;
    }

    public  void setOnItemClickListener(OnChidItemClickListener onItemClickListener){
        this.mOnChidItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.road_layout_edit_menu_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // The list is indexed directly, so position must be below dataList.size(), which
        // getItemCount keeps true.
        MenuBean bean = dataList.get(position);

        if (bean.getFlag() == 0) {
            //EditBean数据 （icon）
            myViewHolder.relativeLayout.setVisibility(View.VISIBLE);
            myViewHolder.editImg.setVisibility(View.VISIBLE);
            myViewHolder.addImg.setVisibility(View.GONE);
            myViewHolder.editImg.setImageResource(bean.getResId());
            myViewHolder.textView.setText(bean.getName());
        } else {
            //AddBean数据 （+ 号）
            myViewHolder.relativeLayout.setVisibility(View.GONE);
            myViewHolder.editImg.setVisibility(View.GONE);
            myViewHolder.addImg.setVisibility(View.VISIBLE);
        }

        // Both listeners report the position captured at bind time, and the listener must be set
        // before any tap because it is called without a null check.
        myViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnChidItemClickListener.onItemClick(v, position);
            }
        });

        myViewHolder.addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnChidItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and MaxCount: 10 entries with MaxCount 7 give 7
        // rows, and 3 entries give 3.
        return dataList.size()<MaxCount? dataList.size(): MaxCount;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView editImg;
        RelativeLayout relativeLayout;
        ImageView addImg,imgDelete;
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            relativeLayout  =view.findViewById(R.id.rel_menu_layout);
            editImg  = view.findViewById(R.id.img_edit_menu);
            imgDelete  = view.findViewById(R.id.menu_iv_delete);
            addImg  = view.findViewById(R.id.menu_iv_add);
            textView  = view.findViewById(R.id.tv_edit_menu);
        }
    }

    /**
     * Receives the tapped view, so a caller can tell delete from add by its id, together with the
     * row position.
     */
    public  interface OnChidItemClickListener {
        void onItemClick(View view, int position);
    }

}
