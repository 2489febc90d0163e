/*
 * Shows a read-only grid of images. notifyShowImgDataSetChanged copies beans into the list the
 * adapter shares, and tapping a picture sends every bean's imgUrl plus the tapped index to
 * PicturePreviewActivity. The grid stays empty until the first update, because the adapter's
 * picCount starts at 0.
 */
package com.alvivik.road.construction.lib.ui.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.road.construction.lib.ui.view.media.adapter.AddImgAdapter;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 只看的图片格子（每行 4 张，无删除）：notifyShowImgDataSetChanged 换成新的图片，点图片打开大图浏览
 */
public class FormShowImgLayout extends LinearLayout {

    private final List<ImageBean> imageBeanList = new ArrayList<>();
    private final AddImgAdapter adapter;

    public FormShowImgLayout(Context context) {
        this(context, null);
    }

    public FormShowImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, AddImgAdapter.COLUMN_IMAGE_COUNT));
        // true hides the delete icon on every cell, and 75 is the square cell size in dp.
        adapter = new AddImgAdapter(context, imageBeanList, true, 75);
        adapter.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int position) {
                // The URLs are rebuilt from the shared list on each tap, so they match the latest
                // update, and the adapter position equals the list index here.
                ArrayList<String> urls = new ArrayList<>();
                for (ImageBean bean : imageBeanList) {
                    urls.add(bean.getImgUrl());
                }
                PicturePreviewActivity.actionStart(getContext(), urls, position);
            }

            @Override
            public void onClickAddPicture() {
            }

            @Override
            public void onDeletePicture(int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void notifyShowImgDataSetChanged(List<ImageBean> list) {
        imageBeanList.clear();
        if (list != null) {
            imageBeanList.addAll(list);
        }
        // Setting picCount to the list size makes every bean visible; at 0, getItemCount would
        // show none. A null list leaves the grid empty.
        adapter.setPicCount(imageBeanList.size());
        adapter.notifyDataSetChanged();
    }
}
