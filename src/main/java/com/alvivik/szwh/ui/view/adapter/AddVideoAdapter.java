/*
 * RecyclerView adapter for video thumbnails, where each ImageBean becomes a thumbnail tile or an
 * add tile depending on isShowPic. Thumbnails load with Picasso at a fixed 75 dp square, taking
 * imgUrl as a web address or else as a local file path. Taps on the thumbnail tile, the add tile
 * and the delete button go to one OnAddVideoClickListener with the bound position. The item count
 * is the list size capped by the picCount given to the constructor.
 */
package com.alvivik.szwh.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.List;

public class AddVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MAX_UPLOAD_IMAGE_COUNT = 9;
    public static final int COLUMN_IMAGE_COUNT = 4;
    private Context context;
    private List<ImageBean> imgBeanList;
    private boolean isHidedelete;

    /**
     * Public, so it can be assigned directly as well as through setOnAddVideoClickListener; while
     * it is null every tap does nothing.
     */
    public OnAddVideoClickListener onAddVideoClickListener;
    private int picCount;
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

    /**
     * picCount caps how many beans are shown; hide sets whether delete buttons are hidden.
     */
    public AddVideoAdapter(Context context, List<ImageBean> imgBeanList, int picCount, boolean hide) {
        this.context = context;
        this.imgBeanList = imgBeanList;
        this.picCount = picCount;
        this.isHidedelete = hide;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_video, null);
        return new AddImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ImageBean bean = imgBeanList.get(position);
        AddImageViewHolder imageHolder = ((AddImageViewHolder) holder);
        if (bean != null) {
            // A false isShowPic means the bean carries a thumbnail to show; true means an add
            // tile.
            if (!bean.isShowPic()) {//展示图片不展示选择图片的图标
                imageHolder.layoutShowPic.setVisibility(View.VISIBLE);
                imageHolder.layoutAddPic.setVisibility(View.GONE);
                Picasso.with(context)
                        .load(bean.getImgUrl().startsWith("http:")
                                || bean.getImgUrl().startsWith("https:") ?
                                bean.getImgUrl() :
                                "file://" + bean.getImgUrl())
                        .error(R.mipmap.icon_sp)
                        .placeholder(R.mipmap.icon_sp)
                        .resize(DimenUtil.dip2px(context, 75), DimenUtil.dip2px(context, 75))
                        .into(imageHolder.image);
            } else {
                imageHolder.layoutShowPic.setVisibility(View.GONE);
                imageHolder.layoutAddPic.setVisibility(isHideDefault ? View.GONE : View.VISIBLE);//是否隐藏默认的选择图片控件
            }

            // Applies to every non-null bean, add tiles included.
            if (isHidedelete) {
                imageHolder.imgDelete.setVisibility(View.GONE);
            } else {
                imageHolder.imgDelete.setVisibility(View.VISIBLE);
            }
        }


        // Unlike AddImgAdapter, the whole thumbnail layout takes the tap, not only the image view.
        imageHolder.layoutShowPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddVideoClickListener != null) {
                    onAddVideoClickListener.onClickVideo(position);
                }
            }
        });
        imageHolder.layoutAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddVideoClickListener != null) {
                    onAddVideoClickListener.onClickAddVideo();
                }
            }
        });

        imageHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddVideoClickListener != null) {
                    onAddVideoClickListener.onDeleteVideo(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Smaller of list size and picCount, e.g. 12 beans with picCount 9 show 9.
        return imgBeanList.size() > picCount ? picCount : imgBeanList.size();
    }

    /**
     * Same view ids as the image item but without the video label, bound to item_add_video.
     */
    public class AddImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutAddPic;//添加图片图标
        RelativeLayout layoutShowPic;//展示图片布局
        ImageView image;//展示图片
        ImageView imgDelete;//删除图片

        public AddImageViewHolder(View itemView) {
            super(itemView);
            layoutShowPic = itemView.findViewById(R.id.layout_show_pic);
            layoutAddPic =  itemView.findViewById(R.id.layout_add_picture);
            image =  itemView.findViewById(R.id.image);
            imgDelete =  itemView.findViewById(R.id.iv_delete);
        }
    }


    public void setOnAddVideoClickListener(OnAddVideoClickListener onAddVideoClickListener) {
        this.onAddVideoClickListener = onAddVideoClickListener;
    }

    /**
     * Callbacks for tapping a thumbnail, the add tile or a delete button.
     */
    public interface OnAddVideoClickListener {
        void onClickVideo(int position);

        void onClickAddVideo();

        void onDeleteVideo(int position);
    }

}
