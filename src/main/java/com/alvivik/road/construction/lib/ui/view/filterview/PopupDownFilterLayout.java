/*
 * A filter bar that inflates its title row from road_layout_popup_down_filter and takes its text
 * and right icon from the PopupViewLayout attributes. A click on the bar drops a full-size popup
 * below it, and callers add the popup's content with setContentView. The popup closes on a tap on
 * its empty_view area, on dismissPopupView, or on a touch outside it. On each open the title's
 * visible rect is stored, so the touch interceptor can tell when a closing tap landed on the bar
 * and flag the title layout so that tap does not reopen it at once.
 */
package com.alvivik.road.construction.lib.ui.view.filterview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.AdapterPopupLayout;

/**
 * 筛选栏：点它在下方弹出整宽的窗口，窗口内容由 setContentView 放入；点窗口下方的空白处或再点筛选栏关闭。
 * 文字与右侧图标取 PopupViewLayout 的 popup_view_show_text / popup_view_right_drawable。
 */
public class PopupDownFilterLayout extends RelativeLayout {

    private PopupWindow popupWindow;
    private View popupView;
    private LinearLayout layoutContainer;
    private AdapterPopupLayout titleLayout;
    /**
     * Filled from getGlobalVisibleRect each time the popup opens, and tested against the touch's
     * raw coordinates. Before the first open it is empty and contains no point.
     */
    private final Rect rect = new Rect();

    public PopupDownFilterLayout(Context context) {
        this(context, null);
    }

    public PopupDownFilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupDownFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added by hand. The result is cast to
        // AdapterPopupLayout, so the layout's root must be that type.
        titleLayout = (AdapterPopupLayout) LayoutInflater.from(context).inflate(R.layout.road_layout_popup_down_filter, this, false);
        addView(titleLayout);
        TextView tvFilter = titleLayout.findViewById(R.id.tv_popup_down_text);
        // Reads the PopupViewLayout styleable, of which only the show text and the right drawable
        // are used here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupViewLayout, 0, 0);
        try {
            String text = typedArray.getString(R.styleable.PopupViewLayout_popup_view_show_text);
            if (text != null) {
                tvFilter.setText(text);
            }
            Drawable rightDrawable = typedArray.getDrawable(R.styleable.PopupViewLayout_popup_view_right_drawable);
            if (rightDrawable != null) {
                // setCompoundDrawables draws nothing unless the bounds are already set, so the
                // drawable's minimum size is used as its bounds.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvFilter.setCompoundDrawables(null, null, rightDrawable, null);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle();
        }
        // Inflated with no parent, so the layout params on the XML root are not applied.
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_mixed_popup_view, null, false);
        layoutContainer = popupView.findViewById(R.id.layout_container);
        // MATCH_PARENT in both directions fills the space below the anchor, and the translucent
        // black background dims it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Focusable together with outside touchable makes a touch outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // 点在筛选栏上：这次只关闭窗口，不再打开
                if (rect.contains(x, y)) {
                    titleLayout.setClickDownDismiss(true);
                }
                // Returning false lets the popup go on handling the touch, including closing on
                // that tap.
                return false;
            }
        });
        titleLayout.setOnClickLayoutListener(new AdapterPopupLayout.OnClickLayoutListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAsDropDown(titleLayout);
                // The rect is taken after showing, each time, so it reflects where the bar is when
                // the popup opens.
                titleLayout.getGlobalVisibleRect(rect);
            }
        });
        popupView.findViewById(R.id.empty_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupView();
            }
        });
    }

    /**
     * 往弹出窗口里加入内容（每次调用追加一个）
     */
    public void setContentView(View layout) {
        // A null layout is ignored. Each child gets full width and its own height, stacked below
        // any added before.
        if (layout != null) {
            layoutContainer.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void dismissPopupView() {
        // Does nothing when the popup is not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
