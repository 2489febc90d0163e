/*
 * Compound view showing a grid of picked media items followed by one trailing placeholder entry
 * (showPic set) that acts as the add cell. Attributes are read first, then the layout is inflated
 * and the RecyclerView gets a GridLayoutManager and an AddVideoAdapter built from those values and
 * imageBeanList. Later updates edit imageBeanList, keep the placeholder as its last element and
 * then call notifyDataSetChanged. The listener and visibility setters only forward to the adapter.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.adapter.AddVideoAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddVideoLayout extends LinearLayout {

    private View contentView;
    private SuperRecyclerView recyclerView;
    private AddVideoAdapter addVideoAdapter;
    private List<ImageBean> imageBeanList = new ArrayList<>();
    /**
     * Read from add_pic_count and handed to the adapter once, at construction.
     */
    private int picCount;//显示图片的个数
    private int columnCount;//显示的列数
    /**
     * Default false; setHideDelete forwards to the adapter without updating this field.
     */
    private boolean isHideDelete = false;//是否隐藏删除按钮

    public AddVideoLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public AddVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AddVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        //取得自定义属性的值
        initAttribute(context, attrs);
        //加载配置文件
        contentView = LayoutInflater.from(context).inflate(R.layout.form_item_action_add_type, null);
        // The item was inflated without a parent, so it is attached here with full width, wrapped
        // height and centered gravity.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(contentView, params);

        recyclerView =  contentView.findViewById(R.id.recyclerview);

        TextView tvItemName =  contentView.findViewById(R.id.tv_item_name);
        // The label of the shared form layout is not used by this view.
        tvItemName.setVisibility(View.GONE);

        // Seed the list with the placeholder; later updates keep it at the end.
        ImageBean imageBean = new ImageBean();
        imageBean.setShowPic(true);
        imageBeanList.add(imageBean);

        // columnCount must already be set, which is why initAttribute runs before this.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        addVideoAdapter = new AddVideoAdapter(context, imageBeanList, picCount, isHideDelete);
        recyclerView.setAdapter(addVideoAdapter);
        addVideoAdapter.notifyDataSetChanged();
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // 参数1就是制定义属性集合,如果在attrs.xml中没有声明,就会报错

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormActionAddLayout, 0, 0);
        if (a == null) {
            return;
        }

        try {
            // Defaults are 9 items and 4 columns.
            this.picCount = a.getInt(R.styleable.FormActionAddLayout_add_pic_count, 9);
            this.columnCount = a.getInt(R.styleable.FormActionAddLayout_add_column_count, 4);
            // Falls back to the field's current value, false.
            this.isHideDelete = a.getBoolean(R.styleable.FormActionAddLayout_add_is_hide_delete, isHideDelete);
        } finally {
            a.recycle();
        }
    }

    /**
     * 添加完按钮之后的图片
     *
     * @param newDataList
     */
    public void addVideoDataSetChanged(List<ImageBean> newDataList) {
        // After initView the list always holds the placeholder, so in practice only a null
        // newDataList skips the update.
        if (imageBeanList.size() > 0) {
            if (newDataList != null) {
                imageBeanList.clear();

                ImageBean imageBean = new ImageBean();
                imageBean.setShowPic(true);

                imageBeanList.add(imageBean);
                // Inserting at size-1, which is 0 here, puts the new items before the placeholder:
                // a and b give [a, b, placeholder]. Old items are dropped, so callers pass the
                // full list each time.
                imageBeanList.addAll(imageBeanList.size() - 1, newDataList);
                addVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 移除节点
     *
     * @param pos
     */
    public void removeVedioDataSetChanged(int pos) {
        // The upper bound excludes the last index so the placeholder cannot be removed: with three
        // entries only 0 and 1 are accepted, and other positions are ignored without notice.
        if (pos >= 0 && pos < imageBeanList.size() - 1) {
            imageBeanList.remove(pos);
            addVideoAdapter.notifyDataSetChanged();
        }
    }

    public void setOnClickItemListener(AddVideoAdapter.OnAddVideoClickListener onClickItemListener) {
        if (addVideoAdapter != null) {
            addVideoAdapter.setOnAddVideoClickListener(onClickItemListener);
        }
    }

    /**
     * 控制 删除按钮 领占空间
     */
    public void setHideDelete(boolean isHideDelete) {
        if (addVideoAdapter != null) {
            addVideoAdapter.setHidedelete(isHideDelete);
        }
    }

    /**
     * 控制 默认+ 是否显示
     */
    public void setHideDefault(boolean isHideDefault) {
        if (addVideoAdapter != null) {
            addVideoAdapter.setHideDefault(isHideDefault);
        }
    }
}
