/*
 * Builds a header bar that opens a drop-down panel. The constructor inflates the header
 * (relativeLayout with the tvFilter label) into this layout, and separately inflates panel content
 * into a PopupWindow whose layoutContainer receives views from setContentView. A header click
 * hides the soft keyboard and, when isNeedShowPop is true, shows the window below the header and
 * stores the header's global bounds in rect. It then forwards the click to popViewClickListener.
 * While the window is open, its touch interceptor checks raw touch coordinates against rect;
 * tapping bottomView or calling dismissPopupView closes the window.
 */
package com.alvivik.szwh.ui.view.popupview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;

public class PopupViewLayout extends RelativeLayout {

    private static final String TAG = "PopupViewLayout";
    private View showAnchorView = null;
    private Context mContext;
    private View parentView;
    private PopupWindow popupWindow;
    private View popupView;
    private LinearLayout layoutContainer;
    private View bottomView;
    private AdapterPopupLayout relativeLayout;
    /**
     * Empty until the first header click that shows the popup; refreshed on each such click, so it
     * tracks the header if the header moves between shows.
     */
    private Rect rect = new Rect();
    private String filterString;
    private TextView tvFilter;
    private Drawable rightDrawable;
    private PopViewClickListener popViewClickListener;
    /**
     * When false, a header click still hides the keyboard and notifies the listener, but no popup
     * opens.
     */
    private boolean isNeedShowPop = true;

    public PopupViewLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public PopupViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public PopupViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setPopViewClickListener(PopViewClickListener popViewClickListener) {
        this.popViewClickListener = popViewClickListener;
    }

    /**
     * initAttributes runs first because the text and drawable applied to tvFilter at the end of
     * this method come from the fields it fills.
     */
    private void initView(Context context, AttributeSet attrs){
        this.initAttributes(context,attrs);
        mContext = context;
        // Inflated with a null root, so its layout params come only from the next line:
        // wrap-content width and match-parent height.
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_view, null, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(parentView, params);
        relativeLayout = parentView.findViewById(R.id.relativelayout);
        tvFilter = parentView.findViewById(R.id.tv_search);
        // This tree is never added to this layout; it exists only as the PopupWindow's content.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_mixed_popup_view, null, false);
        layoutContainer = popupView.findViewById(R.id.layout_container);
        bottomView = popupView.findViewById(R.id.empty_view);

        popupWindow = new PopupWindow(popupView);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // window can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) { // 点击layout，关闭弹窗
                    relativeLayout.setClickDownDismiss(true);
                }
                // Returning false leaves the touch for the PopupWindow to handle, so outside-touch
                // dismissal and clicks inside the panel still work.
                return false;
            }
        });

        relativeLayout.setOnClickLayoutListener(new AdapterPopupLayout.OnClickLayoutListener() {
            @Override
            public void onClick(View v) {
                //实现隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(((Activity)mContext).getWindow().getDecorView().getWindowToken(), 0);
                }

                if(isNeedShowPop){
                    showPopupView();
                    // Bounds are read after showPopupView, so every shown popup has a current rect
                    // for the touch interceptor to test.
                    relativeLayout.getGlobalVisibleRect(rect);
                }
                // The listener is called whether or not the popup was shown.
                if(popViewClickListener != null){
                    popViewClickListener.onClick(v);
                }
            }
        });

        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupView();
            }
        });
        // A null or empty attribute string clears the label rather than keeping any text from the
        // layout file.
        if(!AppUtil.isEmpty(filterString)){
            tvFilter.setText(filterString);
        }else{
            tvFilter.setText("");
        }
        if(rightDrawable != null){
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvFilter.setCompoundDrawables(null,null,rightDrawable,null);
        }
    }


    /**
     * 设置填充的布局
     */
    public void setContentView(View layout) {
        // A null layout is ignored; each non-null call adds one more child at match-parent width
        // and does not remove earlier ones.
        if (layout != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutContainer.addView(layout, params);
        }
    }

    private void showPopupView() {
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Before API level N the window fills the parent height; from N onward its height is
        // computed to reach from below the anchor to the screen bottom.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setHeight(generatePopupViewHeight(relativeLayout));
        }
        // 在anchor控件后面弹出
        popupWindow.showAsDropDown(relativeLayout);
    }

    /**
     * 计算弹窗从anchor控件下方到屏幕底部的高度
     */
    private int generatePopupViewHeight(View anchorView) {
        final int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Screen height minus the anchor's bottom edge, adjusted by the two navigation-bar
        // heights; e.g. screen 1920, anchor top 300, anchor height 120 and equal navigation values
        // gives 1920 - 300 - 120 = 1500.
        return UIUtil.getScreenHeight(mContext) - location[1] - anchorView.getHeight() + UIUtil.getNavigationBarHeight(mContext)  -  AppUtil.getNavigationBarHeightIfRoom(mContext);
    }

    public void setShowAnchorView(View showAnchorView) {
        this.showAnchorView = showAnchorView;
    }

    public void dismissPopupView() {
        // Dismissal only happens while the panel content is on screen, so calling this before any
        // show does nothing.
        if (popupWindow != null && popupView.isShown()) {
            popupWindow.dismiss();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        //根据传入的参数，分别获取它们的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupViewLayout, 0, 0);
        // With no typed array, filterString and rightDrawable stay null and the label ends up
        // empty with no drawable.
        if (typedArray == null) {
            return;
        }
        try {
            filterString = typedArray.getString(R.styleable.PopupViewLayout_popup_view_show_text);
            rightDrawable = typedArray.getDrawable(R.styleable.PopupViewLayout_popup_view_right_drawable);
        } catch (Exception e) {
        } finally {
            // The typed array is recycled in finally, so it is released whether reading succeeds
            // or throws.
            typedArray.recycle();
        }

    }

    /**
     * A null drawable stores null but leaves whatever drawable tvFilter already shows.
     */
    public void setRightDrawable(Drawable drawable) {
        rightDrawable = drawable;
        if(rightDrawable != null){
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvFilter.setCompoundDrawables(null,null,rightDrawable,null);
        }
    }

    public interface PopViewClickListener{
        void onClick(View view);
    }

    /**
     * Read only when the header is clicked, so the new value applies from the next click.
     */
    public void setNeedShowPop( boolean isNeedShowPop){
        this.isNeedShowPop = isNeedShowPop;
    }
}
