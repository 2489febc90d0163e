/*
 * Builds a clickable title row from road_layout_popup_view and a focusable PopupWindow that holds
 * a vertical RecyclerView and drops down below the row at full width. A click anywhere on the row
 * only notifies the listener; the list opens or closes when the caller invokes showPopupView,
 * which toggles. After setAdapter, an item click rewrites the title, dismisses the window and only
 * then reports the position, so the listener sees the list already closed. The listener and the
 * adapter can be set in either order, because both click paths check for a listener when they
 * fire.
 */
package com.alvivik.road.construction.lib.ui.view.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

/**
 * 点标题弹出一个选项列表：点标题时交给 OnPopupViewItemClickListener.onShowPopupView（由它决定是否 showPopupView），
 * 点选项时标题换成该项文字、关闭列表并交给 onItemClick（列表下标）。
 * 标题的初始文字取 popup_view_show_text。
 */
public class PopupViewLayout extends RelativeLayout {

    private TextView showText;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private BaseAdapter adapter;
    private OnPopupViewItemClickListener onPopupViewItemClickListener;

    public PopupViewLayout(Context context) {
        this(context, null);
    }

    public PopupViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflated views are added under this layout and the returned
        // view is this layout itself, so the title lookup searches its own children.
        View parentView = LayoutInflater.from(context).inflate(R.layout.road_layout_popup_view, this, true);
        showText = parentView.findViewById(R.id.tv_popup_view_text);
        // The TypedArray is recycled in finally so it is released even if reading fails; a missing
        // attribute leaves the title as the layout file set it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupViewLayout, 0, 0);
        try {
            String text = typedArray.getString(R.styleable.PopupViewLayout_popup_view_show_text);
            if (text != null) {
                showText.setText(text);
            }
        } finally {
            typedArray.recycle();
        }
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The last argument makes the window focusable; with outside touch on and a transparent
        // background, a tap outside the list closes it.
        popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupViewItemClickListener != null) {
                    onPopupViewItemClickListener.onShowPopupView(v);
                }
            }
        });
    }

    /**
     * 列表的适配器，数据为 PopupItemBean
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // The click listener is attached to the adapter passed in on each call, so that adapter
        // must not be null.
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The title copies whatever text the clicked row shows in tv_popup_item_name; a
                // row without that id leaves the title unchanged but still closes the list.
                TextView itemText = view.findViewById(R.id.tv_popup_item_name);
                if (itemText != null) {
                    showText.setText(itemText.getText());
                }
                popupWindow.dismiss();
                if (onPopupViewItemClickListener != null) {
                    onPopupViewItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public void showPopupView() {
        // Calling this while the list is open closes it, so wiring it to onShowPopupView makes
        // each click on the row alternate between opening and closing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(this);
        }
    }

    public void setShowText(String text) {
        showText.setText(text);
    }

    public void setOnPopupViewItemClickListener(OnPopupViewItemClickListener onPopupViewItemClickListener) {
        this.onPopupViewItemClickListener = onPopupViewItemClickListener;
    }

    public interface OnPopupViewItemClickListener {
        void onShowPopupView(View v);

        void onItemClick(View view, int position);
    }
}
