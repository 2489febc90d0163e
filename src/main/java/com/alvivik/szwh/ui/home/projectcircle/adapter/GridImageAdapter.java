/*
 * Feeds a RecyclerView grid of picked LocalMedia items and adds one trailing "add" tile while the
 * list holds fewer than selectMax entries. The item count and the view type both come from
 * list.size(): the position equal to the size is the add tile, and every lower position is a media
 * tile. Binding a media tile picks the cut, compressed or original path and loads it with Glide;
 * audio gets a placeholder and MP4 gets a thumbnail with a play icon drawn over it. The delete
 * icon reports its current adapter position to OnDelClickListener, and delete(pos) removes the
 * entry and sends the RecyclerView change notices, bringing the add tile back when the list drops
 * below the limit.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.ui.util.FileSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "Hmy";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * setList stores the given reference itself, so later changes the caller makes to that list
     * are what this adapter counts and binds.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The limit on media entries; the add tile is offered only while the list is below it.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private OnDelClickListener onDelClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * The add-pic listener is stored as given and is later called without a null check when the
     * add tile is tapped.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * NO_POSITION and out-of-range positions are ignored. A full list gets its add tile back, at
     * the end. The range change afterwards rebinds the rows that moved up, so their click handlers
     * see the new positions.
     */
    public void delete(int pos) {
        try {
            // NO_POSITION (-1) and positions at or beyond the list size are ignored.
            if (pos != RecyclerView.NO_POSITION && list.size() > pos) {
                list.remove(pos);
                notifyItemRemoved(pos);
                // With selectMax 9, a full list of 9 has no add tile; after one removal the size
                // is 8 == 9 - 1, so a row is inserted at index 8 for the returning add tile.
                if (list.size() == selectMax - 1) {
                    notifyItemInserted(list.size());
                }
                // Rebinds from pos for list.size() rows, so the shifted tiles rebind with their
                // new positions.
                notifyItemRangeChanged(pos, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // A null list yields a new empty list that is not stored, so changes to that result do not
        // reach the adapter.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Only changes the list; no RecyclerView notification is sent here, so the caller must send
     * one.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 items with selectMax 9 give 4 rows (3 media plus the add tile), and 9
        // items give 9 rows with no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override

    public int getItemViewType(int position) {
        // The add tile sits at position == list.size(); that position exists only while
        // getItemCount has added the extra row.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder tells them apart by
        // getItemViewType.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 创建一个ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    private boolean isShowAddItem(int position) {
        // Both branches give list.size(), so the add tile is exactly the position one past the
        // last media entry.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //未达上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.icon_camera);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE hides the delete icon on the add tile while keeping its
            // space in the layout.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time,
                    // because rows shift after a delete.
                    int position = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界,具体可查看getAdapterPosition()方法说明
                    if (onDelClickListener != null && position != RecyclerView.NO_POSITION && list.size() > position) {
                        onDelClickListener.onItemDelClick(v, position);
                    }
                }
            });
            // A null media entry, or one with an empty path, returns early: nothing is loaded and
            // no item click listener is set on this bind.
            LocalMedia media = list.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path;
            // Cut but not compressed uses the cut path; compressed, whether cut or not, uses the
            // compress path; anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            long duration = media.getDuration();
            // The duration label is shown for MP4 items here; the audio branch below then forces
            // it visible for audio as well.
            holder.tvDuration.setVisibility(PictureMimeType.ofMP4().equals(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds
                        (R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds
                        (R.drawable.picture_icon_video, 0, 0, 0);
            }
            // The duration text is set for every media tile, even when the label is hidden.
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else if (PictureMimeType.ofMP4().equals(media.getMimeType())) {//视频缩略图
                // Glide loads the video path as a bitmap, center-cropped, and its disk cache
                // stores the transformed result. setResource then draws the play icon over that
                // bitmap before it is shown.
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .asBitmap()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(new ImageViewTarget<Bitmap>(holder.mImg) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // The play icon is decoded with resources from the application
                                // context, not from the item view.
                                Resources res = SzwhApplication.getContext().getResources();
                                Bitmap bm = BitmapFactory.decodeResource(res, R.drawable.icon_video_play);
                                Bitmap bitmap = combineBitmap(resource, bm);
                                holder.mImg.setImageBitmap(bitmap);
                            }
                        });
            } else {
                // When FileSizeUtil.isContent accepts the path and the media is neither cut nor
                // compressed, the path is parsed as a Uri before loading; every other case loads
                // the path string directly.
                if (FileSizeUtil.isContent(path) && !media.isCut() && !media.isCompressed()) {
                    Glide.with(holder.itemView.getContext())
                            .load(Uri.parse(path))
                            .centerCrop()
                            .placeholder(R.color.color_F6F6F6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.mImg);

                } else {
                    Glide.with(holder.itemView.getContext())
                            .load(path)
                            .centerCrop()
                            .placeholder(R.color.color_F6F6F6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.mImg);
                }
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time so it matches the tile's current place
                        // after any deletes.
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(v, adapterPosition);
                    }
                });
            }
        }
    }

    /**
     * 两张图片合并
     */
    public Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        // A null background returns null; the foreground is used without a null check.
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入bg
        //draw fg into
        cv.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);//在中间画入fg
        cv.save();
        cv.restore();
        return newbmp;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    public interface OnDelClickListener {
        void onItemDelClick(View v, int position);
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
