/*
 * RecyclerView adapter for a grid of picked images, where each ImageBean becomes either a picture
 * tile or an add tile. Binding picks the tile from isShowPic, loads the picture with Glide, sizes
 * the tile to picwidth dp and marks video items, while the delete button follows the isHidedelete
 * flag. Taps are forwarded to one OnClickItemListener with the bound position, and the caller owns
 * the list and decides what the callbacks change. The visible count is capped by picCount, which
 * must be set before any item appears.
 */
package com.alvivik.szwh.ui.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;

import java.util.List;

public class AddImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MAX_UPLOAD_IMAGE_COUNT = 9;
    public static final int COLUMN_IMAGE_COUNT = 4;
    private Context context;
    private List<ImageBean> imgBeanList;
    /**
     * When true, the delete button is hidden on every bound tile; it is set from the constructor's
     * hide argument.
     */
    private boolean isHidedelete;

    private OnClickItemListener onClickItemListener;
    /**
     * Upper bound on shown items; it starts at 0, so getItemCount returns 0 until setPicCount is
     * called.
     */
    private int picCount;
    /**
     * Tile side in dp, converted to pixels for both the width and the height of the picture
     * layout.
     */
    private int picwidth;
    private boolean isHideDefault;//是否隐藏默认的选择图片控件

    public boolean isHidedelete() {
        return isHidedelete;
    }

    public void setHidedelete(boolean hidedelete) {
        isHidedelete = hidedelete;
    }

    public boolean isHideDefault() {
        return isHideDefault;
    }

    public void setHideDefault(boolean hideDefault) {
        isHideDefault = hideDefault;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public AddImgAdapter(Context context, List<ImageBean> imgBeanList, boolean hide, int picwidth) {
        this.context = context;
        this.imgBeanList = imgBeanList;
        this.isHidedelete = hide;
        this.picwidth = picwidth;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_picture, null);
        return new AddImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ImageBean bean = imgBeanList.get(position);
        AddImageViewHolder imageHolder = ((AddImageViewHolder) holder);
        if (bean != null) {
            // A false isShowPic means the bean holds a picture to display; true means the slot is
            // the add tile.
            if (!bean.isShowPic()) {//展示图片不展示选择图片的图标
                // Glide loads imgUrl as given, with icon_default as placeholder and on error; the
                // video label shows only when localVideoUrl is non-empty and contains mp4, e.g. a
                // path ending in .mp4.
                imageHolder.layoutShowPic.setVisibility(View.VISIBLE);
                imageHolder.layoutAddPic.setVisibility(View.GONE);
                //以字符串的形式加载图片
                Glide.with(context).load(bean.getImgUrl()).error(R.drawable.icon_default).placeholder(R.drawable.icon_default).into(imageHolder.image);
                //显示图片上方的“video”字符
                if (!TextUtils.isEmpty(bean.getLocalVideoUrl()) && bean.getLocalVideoUrl().contains("mp4"))
                    imageHolder.textVideo.setVisibility(View.VISIBLE);
                else
                    imageHolder.textVideo.setVisibility(View.GONE);
                //重新设置图片的宽高
                LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) imageHolder.layoutShowPic.getLayoutParams(); //取图片布局当前的布局参数
                // The cast needs layoutShowPic's parent in item_add_picture to be a LinearLayout;
                // e.g. picwidth 80 becomes a square of DisplayUtil.dpTopx(80) pixels.
                linearParam.width = DisplayUtil.dpTopx(picwidth);// 宽设为picwidth
                linearParam.height = DisplayUtil.dpTopx(picwidth);// 高设为picwidth
                imageHolder.layoutShowPic.setLayoutParams(linearParam); //使设置好的布局参数应用到图片布局
            } else {
                imageHolder.layoutShowPic.setVisibility(View.GONE);
                imageHolder.layoutAddPic.setVisibility(isHideDefault ? View.GONE : View.VISIBLE);//是否隐藏默认的选择图片控件
            }

            // Applied to every non-null bean, add tiles included.
            if (isHidedelete) {
                imageHolder.imgDelete.setVisibility(View.GONE);
            } else {
                imageHolder.imgDelete.setVisibility(View.VISIBLE);
            }
        }


        // Listeners capture the position from this bind and do nothing while no listener is set.
        imageHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickPicture(position);
                }
            }
        });
        imageHolder.layoutAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickAddPicture();
                }
            }
        });

        imageHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onDeletePicture(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Shows the smaller of list size and picCount, e.g. 5 beans with picCount 3 show 3 tiles.
        return imgBeanList.size() > getPicCount() ? getPicCount() : imgBeanList.size();
    }

    public class AddImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutAddPic;//添加图片图标
        TextView textVideo;//展示在图片上面的“video”
        RelativeLayout layoutShowPic;//展示图片布局
        ImageView image;//展示图片
        ImageView imgDelete;//删除图片
        public AddImageViewHolder(View itemView) {
            super(itemView);
            layoutShowPic = itemView.findViewById(R.id.layout_show_pic);
            layoutAddPic = itemView.findViewById(R.id.layout_add_picture);
            image = itemView.findViewById(R.id.image);
            imgDelete = itemView.findViewById(R.id.iv_delete);
            textVideo = itemView.findViewById(R.id.text_show_video);
        }
    }


    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Callbacks for a tap on a picture, on the add tile and on a delete button, with positions
     * taken from the bind.
     */
    public interface OnClickItemListener {
        void onClickPicture(int position);

        void onClickAddPicture();

        void onDeletePicture(int position);
    }

}
