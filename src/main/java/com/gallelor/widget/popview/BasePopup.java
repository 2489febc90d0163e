package com.gallelor.widget.popview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through chained setters and shown next to an anchor view.
 * <p>
 * The setters only record values; {@link #apply()} builds the window, inflates the content and
 * hands it to {@link #initViews}. {@code showAtAnchorView(anchor, vertical, horizontal, x, y)}
 * places the popup by the gravities below (x and y shift it further, in pixels). Before each show
 * the content is measured and {@link OnRealWHAlreadyListener} is told its size, so it can still
 * change the offsets.
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    /** Vertical gravities: centred on the anchor, above it, below it, top or bottom edges aligned. */
    public static final int VERTICAL_CENTER = 0;
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;

    /** Horizontal gravities: centred on the anchor, left of it, right of it, left or right edges aligned. */
    public static final int HORIZONTAL_CENTER = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    private static final float DEFAULT_DIM = 0.7f;

    protected PopupWindow mPopupWindow;
    protected Context mContext;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mAnimationStyle;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = DEFAULT_DIM;
    private View mDimView;
    private ColorDrawable mDimDrawable;
    private View mDimmedView;
    private int mOffsetX;
    private OnRealWHAlreadyListener mOnRealWHAlreadyListener;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public T setContentView(int layoutId) {
        mLayoutId = layoutId;
        return self();
    }

    public T setContentView(int layoutId, int width, int height) {
        mWidth = width;
        mHeight = height;
        return setContentView(layoutId);
    }

    public T setWidth(int width) {
        mWidth = width;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return self();
    }

    /** True: the popup takes focus and a touch outside it closes it. */
    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    /** Darkens the dim view (or the whole window) while the popup shows. */
    public T setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return self();
    }

    /** 0 (clear) to 1 (black). */
    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    /** The view darkened while the popup shows; none means the window's root view. */
    public T setDimView(View dimView) {
        mDimView = dimView;
        return self();
    }

    public T setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        return self();
    }

    public T setOnRealWHAlreadyListener(OnRealWHAlreadyListener listener) {
        mOnRealWHAlreadyListener = listener;
        return self();
    }

    /** Builds the window from the values set so far and lets the subclass bind the content. */
    public T apply() {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(this);
        initViews(mContentView, self());
        return self();
    }

    protected abstract void initViews(View view, T popup);

    public View getContentView() {
        return mContentView;
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity) {
        showAtAnchorView(anchor, verticalGravity, horizontalGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        ensureApplied();
        int[] size = measure(anchor.getWidth(), anchor.getHeight());
        int popWidth = size[0];
        int popHeight = size[1];
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int xOff;
        switch (horizontalGravity) {
            case HORIZONTAL_LEFT:
                xOff = -popWidth;
                break;
            case HORIZONTAL_RIGHT:
                xOff = anchorWidth;
                break;
            case HORIZONTAL_ALIGN_LEFT:
                xOff = 0;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                xOff = anchorWidth - popWidth;
                break;
            default:
                xOff = (anchorWidth - popWidth) / 2;
                break;
        }
        // showAsDropDown places the popup under the anchor's bottom-left corner
        int yOff;
        switch (verticalGravity) {
            case VERTICAL_ABOVE:
                yOff = -(anchorHeight + popHeight);
                break;
            case VERTICAL_BELOW:
                yOff = 0;
                break;
            case VERTICAL_ALIGN_TOP:
                yOff = -anchorHeight;
                break;
            case VERTICAL_ALIGN_BOTTOM:
                yOff = -popHeight;
                break;
            default:
                yOff = -(anchorHeight + popHeight) / 2;
                break;
        }
        dimBackground(anchor);
        mPopupWindow.showAsDropDown(anchor, xOff + x + mOffsetX, yOff + y, Gravity.NO_GRAVITY);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        ensureApplied();
        measure(parent.getWidth(), parent.getHeight());
        dimBackground(parent);
        mPopupWindow.showAtLocation(parent, gravity, x + mOffsetX, y);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        clearDim();
    }

    private void ensureApplied() {
        if (mPopupWindow == null) {
            apply();
        }
    }

    private int[] measure(int anchorWidth, int anchorHeight) {
        int widthSpec = mWidth > 0 ? View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = mHeight > 0 ? View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(widthSpec, heightSpec);
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        if (mWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = mContentView.getResources().getDisplayMetrics().widthPixels;
        }
        if (mOnRealWHAlreadyListener != null) {
            mOnRealWHAlreadyListener.onRealWHAlready(this, width, height, anchorWidth, anchorHeight);
        }
        return new int[]{width, height};
    }

    private void dimBackground(View anchor) {
        if (!mBackgroundDimEnable) {
            return;
        }
        View target = mDimView;
        if (target == null) {
            target = mContext instanceof Activity
                    ? ((Activity) mContext).getWindow().getDecorView().getRootView()
                    : anchor.getRootView();
        }
        clearDim();
        mDimDrawable = new ColorDrawable(Color.BLACK);
        mDimDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        mDimDrawable.setAlpha((int) (255 * Math.max(0f, Math.min(1f, mDimValue))));
        target.getOverlay().add(mDimDrawable);
        mDimmedView = target;
    }

    private void clearDim() {
        if (mDimmedView != null && mDimDrawable != null) {
            mDimmedView.getOverlay().remove(mDimDrawable);
        }
        mDimmedView = null;
        mDimDrawable = null;
    }

    /**
     * Told the measured size of the popup (and of the anchor or parent) just before it shows.
     */
    public interface OnRealWHAlreadyListener {
        void onRealWHAlready(BasePopup basePopup, int popWidth, int popHeight, int anchorWidth, int anchorHeight);
    }
}
