/*
 * Shows an optional label above a grid of image entries backed by an AddImgAdapter. Before
 * inflating, it reads the label, column count, photo limit, tile width and flags from XML
 * attributes. The layout keeps the list it hands to the adapter, which always contains a
 * placeholder ImageBean with showPic set to true. Each public mutator edits that list in place and
 * then calls notifyDataSetChanged. The photo limit, delete button, default entry and click
 * listener are forwarded to the adapter, which every constructor creates.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.adapter.AddImgAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 有新增的功能 RecycleView
 */
public class FormActionAddLayout extends LinearLayout {


    private View contentView;
    private RelativeLayout layoutContainer;
    private SuperRecyclerView recyclerView;
    private List<ImageBean> imageBeanList = new ArrayList<>();
    private AddImgAdapter addImgAdapter;
    private TextView    tvItemName;
    /**
     * 标签名字
     */
    private String      strItemName;

    /**
     * 是否显示有背景颜色的分割线
     */
    private boolean isShowBgDivideLine;
    /**
     * 存放照片的张数
     */
    private int                     picCount      = 9;
    /**
     * Filled from add_column_count (default 4) before the GridLayoutManager is built; nothing
     * reads it afterwards, so changing it later does not reshape the grid.
     */
    private int                              columnCount;
    private boolean isHideDelete = false;//是否展示删除的按钮
    private int     picwidth     = 72;//item中图片大小，默认是72

    /**
     * Read only by addPictureDataSetChanged and removePictureDataSetChanged; initView and
     * removeAllSetChanged add the placeholder whatever its value.
     */
    private boolean isShowAdd = true;//是否显示添加的按钮


    public FormActionAddLayout(Context context) {
        super(context);
        initView(context, null);
    }


    public FormActionAddLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FormActionAddLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Called from every constructor, so each instance builds its view tree and adapter exactly
     * once.
     */
    private void initView(Context context, AttributeSet attrs) {
        // Must run first because columnCount, isHideDelete, picwidth and picCount feed the layout
        // manager and adapter built below.
        initAttribute(context, attrs);
        // Inflated without a parent so the params below set its size: full width, with the height
        // wrapping the grid.
        contentView = LayoutInflater.from(context).inflate(R.layout.form_item_action_add_type, null, false);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, rp);

        tvItemName = contentView.findViewById(R.id.tv_item_name);
        layoutContainer = contentView.findViewById(R.id.layout_container);
        recyclerView = contentView.findViewById(R.id.recyclerview);

        // Seeds the list with the placeholder entry, so a fresh layout shows one tile before any
        // data arrives.
        ImageBean imgBean = new ImageBean();
        imgBean.setShowPic(true);
        imageBeanList.add(imgBean);
        GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        addImgAdapter = new AddImgAdapter(context, imageBeanList, isHideDelete, picwidth);
        addImgAdapter.setPicCount(getPicCount());
        recyclerView.setAdapter(addImgAdapter);
        // The label takes no space (GONE) when add_item_name is missing or empty.
        if (!AppUtil.isEmpty(strItemName)) {
            tvItemName.setText(strItemName);
            tvItemName.setVisibility(VISIBLE);
        } else {
            tvItemName.setVisibility(GONE);
        }
        // add_is_show_bg_line defaults to true; when false, the container keeps whatever
        // background the layout file gives it.
        if (isShowBgDivideLine) {
            layoutContainer.setBackground(getResources().getDrawable(R.drawable.edit_text_bottom_bg_shape));
        }
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // With null attrs from the one-argument constructor, values that are not supplied fall
        // back to the defaults passed to each getter below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormActionAddLayout, 0, 0);
        if (a == null) {
            return;
        }
        try {
            strItemName = a.getString(R.styleable.FormActionAddLayout_add_item_name);
            isShowBgDivideLine = a.getBoolean(R.styleable.FormActionAddLayout_add_is_show_bg_line, true);
            picCount = a.getInt(R.styleable.FormActionAddLayout_add_pic_count, 9);
            columnCount = a.getInt(R.styleable.FormActionAddLayout_add_column_count, 4);
            isHideDelete = a.getBoolean(R.styleable.FormActionAddLayout_add_is_hide_delete, isHideDelete);
            picwidth = a.getInteger(R.styleable.FormActionAddLayout_add_pic_width, picwidth);
            isShowAdd = a.getBoolean(R.styleable.FormActionAddLayout_add_is_show_add, isShowAdd);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            a.recycle();
        }
    }

    /**
     * 通知recycleview数据改变
     *
     * @param listBean
     */
    public void addPictureDataSetChanged(List<ImageBean> listBean) {
        // A null list leaves the current entries untouched. An empty list resets to just the
        // placeholder when isShowAdd is true, or to nothing otherwise.
        if (listBean != null) {
            imageBeanList.clear();
            if (isShowAdd) {
                ImageBean imgItem = new ImageBean();
                imgItem.setShowPic(true);
                imageBeanList.add(imgItem);
                // The index size() - 1 is 0 here, so the new beans go before the placeholder:
                // beans a, b, c give a, b, c, placeholder.
                imageBeanList.addAll((imageBeanList.size() - 1), listBean);
            } else {
                imageBeanList.addAll(listBean);
            }
            addImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 通知recycleview数据改变
     */
    public void removePictureDataSetChanged(int realPostion) {
        // When the add button is shown, the last index is kept for the placeholder, so with four
        // entries only 0 to 2 can be removed. Out-of-range positions are ignored.
        if (realPostion < 0 || realPostion >= (isShowAdd ? imageBeanList.size() - 1 : imageBeanList.size())) {
            return;
        }
        imageBeanList.remove(realPostion);
        addImgAdapter.notifyDataSetChanged();
    }

    public void setOnClickItemListener(AddImgAdapter.OnClickItemListener itemListener) {
        if (addImgAdapter != null) {
            addImgAdapter.setOnClickItemListener(itemListener);
        }
    }

    /**
     * 移除全部数据
     */
    public void removeAllSetChanged() {
        // Always restores the single placeholder, matching the state right after construction.
        imageBeanList.clear();
        ImageBean imgItem = new ImageBean();
        imgItem.setShowPic(true);
        imageBeanList.add(imgItem);
        addImgAdapter.notifyDataSetChanged();
    }

    /**
     * 设置是否隐藏删除按钮
     *
     * @param hideDelete
     */
    public void setHideDelete(boolean hideDelete) {
        if (addImgAdapter != null) {
            addImgAdapter.setHidedelete(hideDelete);
        }
    }

    /**
     * 设置是和隐藏添加按钮
     *
     * @param hideDefault
     */
    public void setHideDefault(boolean hideDefault) {
        if (addImgAdapter != null) {
            addImgAdapter.setHideDefault(hideDefault);
        }
    }

    public int getPicCount() {
        return picCount;
    }

    /**
     * There is no null check here, which holds because every constructor creates the adapter
     * before this can be called.
     */
    public void setPicCount(int picCount) {
        this.picCount = picCount;
        addImgAdapter.setPicCount(picCount);
    }
}
