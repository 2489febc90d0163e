/*
 * Lists the user's photos grouped by month, one row per PhotoMonthBean, with a year header only on
 * rows whose year differs from the row above. Each row turns the month's files into ImageBeans for
 * a read-only FormActionAddLayout; video entries ("mp4" in the URL) show their cover and keep the
 * video URL. Tapping a tile opens CameraPreviewActivity with the tapped file's id and an index
 * computed from matching ids.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.PhotoAlbumBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.PhotoMonthBean;
import com.alvivik.szwh.ui.home.projectcircle.mycamera.CameraPreviewActivity;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.adapter.AddImgAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCameraAdapter extends BaseWithEmptyPageAdapter<PhotoMonthBean> {

    public MyCameraAdapter(Context contex, List<PhotoMonthBean> data) {
        super(contex, data);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {

        return R.layout.item_my_camera;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView text_month_content = holder.getView(R.id.text_month_content);
        FormActionAddLayout show_month_img = holder.getView(R.id.show_month_img);
        TextView text_show_year = holder.getView(R.id.text_show_year);
        PhotoMonthBean monthBean = dataList.get(position);
        if (monthBean != null) {
            // The tile count is taken from the month list before the null check below, so it
            // relies on getList() returning a list.
            show_month_img.setPicCount(monthBean.getList().size());
            text_month_content.setText(monthBean.getMonth());
            String year = monthBean.getYear();
            if (position == 0) {
                text_show_year.setVisibility(View.GONE);
            } else {
                // With rows whose years are A, A, B, the header shows only on the third row; the
                // first row never shows one.
                if (year.equals(dataList.get(position - 1).getYear())) {
                    text_show_year.setVisibility(View.GONE);
                } else {
                    text_show_year.setVisibility(View.VISIBLE);
                    text_show_year.setText(monthBean.getYear());
                }
            }
            // Delete controls are hidden, so the grid here is view-only.
            show_month_img.setHideDelete(true);
            if (monthBean.getList() != null && monthBean.getList().size() > 0) {
                List<ImageBean> list = new ArrayList<>();
                for (int i = 0; i < monthBean.getList().size(); i++) {
                    ImageBean imageBean = new ImageBean();
                    // A "mp4" substring anywhere in the URL marks a video: the tile shows the
                    // cover image and keeps the video URL as well.
                    if (monthBean.getList().get(i).getUrl().contains("mp4")){
                        imageBean.setImgUrl(monthBean.getList().get(i).getCoverUrl());
                        imageBean.setLocalVideoUrl(monthBean.getList().get(i).getUrl());
                    }else {
                        imageBean.setImgUrl(monthBean.getList().get(i).getUrl());
                    }
                    list.add(imageBean);
                }
                show_month_img.addPictureDataSetChanged(list);
                show_month_img.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
                    @Override
                    public void onClickPicture(int p) {
                        Intent intent = new Intent(mContext, CameraPreviewActivity.class);
                        // The id of the tapped file is sent as a String extra named "id".
                        int id = monthBean.getList().get(p).getId();
                        intent.putExtra("id",String.valueOf(id));
                        // position counts the files sharing that id up to index p, starting from
                        // -1. With ids [5, 7, 5] and p = 2, indices 0 and 2 match, so position is
                        // 1; with unique ids it is always 0.
                        int position = -1;
                        for (int i = 0; i < monthBean.getList().size(); i++) {
                            if (monthBean.getList().get(i).getId()==id){
                                position++;
                                if (i==p)break;
                            }
                        }
                        intent.putExtra("position",position);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onDeletePicture(int position) {

                    }

                    @Override
                    public void onClickAddPicture() {

                    }
                });
            }
        }
    }
}
