/*
 * Collects popup settings in fields through chained setters that return the subclass type, then
 * turns them into a PopupWindow in apply(); each show method calls apply() first if no window
 * exists yet. Before every show the content view is measured without limits, the size listener may
 * change the offsets, and dimming is added to a view overlay that the window's dismiss listener
 * later removes. Anchor offsets come from the measured popup size and the anchor's current width
 * and height, so the anchor should already be laid out. Subclasses fill the content view in
 * initViews, which runs once per apply().
 */
package com.alvivik.road.construction.lib.ui.view.popview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * PopupWindow 的包装：链式设置（setContext、setContentView、setAnimationStyle、setFocusAndOutsideEnable、
 * setBackgroundDimEnable/setDimValue/setDimView、setWidth），apply() 后建好窗口；
 * showAtAnchorView 按锚点和对齐方式显示，显示时可把 dimView 调暗。
 */
public abstract class BasePopup<T extends BasePopup> {

    /** 垂直方向：0 居中于锚点，1 锚点上方，2 锚点下方，3 与锚点顶部对齐，4 与锚点底部对齐 */
    public static final int VERTICAL_CENTER = 0, VERTICAL_ABOVE = 1, VERTICAL_BELOW = 2, VERTICAL_ALIGN_TOP = 3, VERTICAL_ALIGN_BOTTOM = 4;
    /** 水平方向：0 居中于锚点，1 锚点左侧，2 锚点右侧，3 与锚点左边对齐，4 与锚点右边对齐 */
    public static final int HORIZONTAL_CENTER = 0, HORIZONTAL_LEFT = 1, HORIZONTAL_RIGHT = 2, HORIZONTAL_ALIGN_LEFT = 3, HORIZONTAL_ALIGN_RIGHT = 4;

    private Context context;
    private View contentView;
    private int layoutId;
    private int animationStyle;
    /**
     * Used both as the window's focusable flag and as its outside-touch flag; on by default.
     */
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    /**
     * Fraction of full black used for the overlay; 0.7 gives alpha (int)(255 × 0.7) = 178.
     */
    private float dimValue = 0.7f;
    private ViewGroup dimView;
    /**
     * Width and height go straight to the PopupWindow, so they take pixel sizes or the
     * LayoutParams constants.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int offsetX;
    private int offsetY;
    private PopupWindow popupWindow;
    private OnRealWHAlreadyListener onRealWHAlreadyListener;

    /**
     * The unchecked cast lets a chain such as setContext(...).setWidth(...) keep the subclass
     * type, e.g. EasyPopup; it holds only when T is the class that extends BasePopup<T>.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    /**
     * Each setContentView overload clears the other's value, so the last one called decides what
     * apply() uses.
     */
    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        this.contentView = null;
        return self();
    }

    public T setContentView(View contentView) {
        this.contentView = contentView;
        this.layoutId = 0;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return self();
    }

    /**
     * 可获得焦点且点外部关闭
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    /**
     * 显示时调暗背景
     */
    public T setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return self();
    }

    /**
     * 调暗的程度（0 不暗，1 全黑）
     */
    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return self();
    }

    /**
     * 调暗的范围，默认整个窗口
     */
    public T setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return self();
    }

    public T setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return self();
    }

    /**
     * 按设置建好窗口，之后调用 initViews
     */
    public T apply() {
        // A layout id is inflated only when no view was given, and needs a context; a content view
        // or layout id must be set before showing, since measure() calls into contentView.
        if (contentView == null && layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        // Each call builds a new PopupWindow and runs initViews again; the earlier window is not
        // dismissed here.
        popupWindow = new PopupWindow(contentView, width, height, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Closing the window by any route, outside taps included, runs clearDim so the dim overlay
        // goes with the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
            }
        });
        initViews(contentView);
        return self();
    }

    /**
     * 窗口建好后设置内容视图
     */
    protected abstract void initViews(View view);

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setOnRealWHAlreadyListener(OnRealWHAlreadyListener listener) {
        this.onRealWHAlreadyListener = listener;
    }

    private void measure() {
        // UNSPECIFIED in both directions gives the size the content asks for with no limit, and
        // the offset math uses that size even when a width or height was set on the window.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (onRealWHAlreadyListener != null) {
            onRealWHAlreadyListener.onRealWHAlready(this, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(),
                    context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        }
    }

    /**
     * 在 parent 所在窗口的 (x, y) 处显示
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        // measure() runs before offsetX and offsetY are read, so a size listener that calls
        // setOffsetX or setOffsetY changes this very show.
        measure();
        applyDim();
        popupWindow.showAtLocation(parent, gravity, x + offsetX, y + offsetY);
    }

    /**
     * 相对锚点显示，不再偏移
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        showAtAnchorView(anchor, vertGravity, horizGravity, 0, 0);
    }

    /**
     * 相对锚点显示
     *
     * @param vertGravity  垂直方向，见 VERTICAL_*
     * @param horizGravity 水平方向，见 HORIZONTAL_*
     * @param x            再向右移的像素
     * @param y            再向下移的像素
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        measure();
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // 相对锚点左下角（showAsDropDown 的原点）的偏移
        int xOff = 0;
        int yOff = 0;
        switch (horizGravity) {
            case HORIZONTAL_LEFT:
                xOff = -popupWidth;
                break;
            case HORIZONTAL_RIGHT:
                xOff = anchorWidth;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                xOff = anchorWidth - popupWidth;
                break;
            case HORIZONTAL_CENTER:
                xOff = (anchorWidth - popupWidth) / 2;
                break;
            // HORIZONTAL_ALIGN_LEFT and any unknown value keep xOff at 0, the anchor's left edge.
            default:
                break;
        }
        switch (vertGravity) {
            case VERTICAL_ABOVE:
                // Moving up by the anchor's height and then by the popup's height puts the popup's
                // bottom on the anchor's top.
                yOff = -anchorHeight - popupHeight;
                break;
            case VERTICAL_ALIGN_TOP:
                yOff = -anchorHeight;
                break;
            case VERTICAL_ALIGN_BOTTOM:
                yOff = -popupHeight;
                break;
            case VERTICAL_CENTER:
                yOff = -anchorHeight / 2 - popupHeight / 2;
                break;
            // VERTICAL_BELOW and any unknown value keep yOff at 0, so the popup's top sits on the
            // anchor's bottom edge.
            default:
                break;
        }
        applyDim();
        popupWindow.showAsDropDown(anchor, xOff + x + offsetX, yOff + y + offsetY, Gravity.NO_GRAVITY);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void applyDim() {
        if (!backgroundDimEnable) {
            return;
        }
        ViewGroup parent = dimView;
        // With no dimView set, only an Activity context offers a fallback, the root of its
        // window's decor view; any other context skips dimming.
        if (parent == null && context instanceof android.app.Activity) {
            parent = (ViewGroup) ((android.app.Activity) context).getWindow().getDecorView().getRootView();
        }
        if (parent == null) {
            return;
        }
        ColorDrawable dim = new ColorDrawable(Color.BLACK);
        // The bounds take the parent's size at the moment of showing.
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimValue));
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

    private void clearDim() {
        if (!backgroundDimEnable) {
            return;
        }
        ViewGroup parent = dimView;
        if (parent == null && context instanceof android.app.Activity) {
            parent = (ViewGroup) ((android.app.Activity) context).getWindow().getDecorView().getRootView();
        }
        if (parent != null) {
            // clear() removes every drawable and view in that overlay, not only the one applyDim
            // added.
            parent.getOverlay().clear();
        }
    }

    /**
     * 内容视图量好大小后调用（显示前），可据此设置偏移
     */
    public interface OnRealWHAlreadyListener {
        void onRealWHAlready(BasePopup basePopup, int realWidth, int realHeight, int screenWidth, int screenHeight);
    }
}
