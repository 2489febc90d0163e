/*
 * getItemOffsets reserves a header-high gap above each group's first item and a divider-high gap
 * above every other item; onDraw paints headers and dividers into those gaps, and onDrawOver
 * paints the header of the topmost visible item over the content, which keeps it pinned. All three
 * ask the callback by adapter position, so its answers must match the adapter's current data.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表的分组头：每组第一项上方留出一条分组头（图标、组名、右侧文字），列表顶部的分组头悬停不动；
 * 组内各项之间画一条分隔线。组名、图标、右侧文字由 BindItemTextCallback 按位置给出，组名相同的相邻项同属一组。
 */
public class HoverItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final BindItemTextCallback callback;
    private final Paint hoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int hoverHeight;
    private final int padding;
    /**
     * Raw pixels, not scaled by density, unlike hoverHeight and padding.
     */
    private int itemDivideHeight = 1;
    private boolean showBitmap;
    private boolean showRightText = true;

    public HoverItemDecoration(Context context, BindItemTextCallback callback) {
        this.context = context;
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        hoverHeight = (int) (36 * density);
        padding = (int) (12 * density);
        hoverPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * density);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setShowBitmap(boolean showBitmap) {
        this.showBitmap = showBitmap;
    }

    public void setShowRightText(boolean showRightText) {
        this.showRightText = showRightText;
    }

    public void setItemDivideHeight(int itemDivideHeight) {
        this.itemDivideHeight = itemDivideHeight;
    }

    public void setItemHoverPaintColor(int color) {
        hoverPaint.setColor(color);
    }

    public void setItemLineColor(int color) {
        linePaint.setColor(color);
    }

    public void setTextPaintColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * Example: texts A, A, B give group starts at 0 and 2; TextUtils.equals makes two null texts
     * one group.
     */
    private boolean isGroupFirst(int position) {
        return position == 0 || !TextUtils.equals(callback.getItemText(position), callback.getItemText(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = isGroupFirst(position) ? hoverHeight : itemDivideHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (isGroupFirst(position)) {
                drawHover(c, parent, position, child.getTop() - hoverHeight);
            } else {
                // The divider fills the gap reserved above the child, between the parent's left
                // and right padding.
                c.drawRect(parent.getPaddingLeft(), child.getTop() - itemDivideHeight, parent.getWidth() - parent.getPaddingRight(), child.getTop(), linePaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The first child is taken as the topmost item, whose group header is pinned.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int top = 0;
        // 下一组的分组头顶上来时把当前的推上去
        if (position + 1 < parent.getAdapter().getItemCount() && isGroupFirst(position + 1) && first.getBottom() < hoverHeight) {
            top = first.getBottom() - hoverHeight;
        }
        drawHover(c, parent, position, top);
    }

    private void drawHover(Canvas c, RecyclerView parent, int position, int top) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        c.drawRect(left, top, right, top + hoverHeight, hoverPaint);
        int textLeft = left + padding;
        if (showBitmap) {
            // A null result from decoding skips the icon, and the text then starts at the left
            // padding.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), callback.getImageResId(position));
            if (bitmap != null) {
                // Square icon half the header's height, centered vertically: with a 108 px header
                // it spans top + 27 to top + 81.
                int size = hoverHeight / 2;
                c.drawBitmap(bitmap, null, new Rect(textLeft, top + size / 2, textLeft + size, top + size / 2 + size), null);
                textLeft += size + padding / 2;
            }
        }
        // Lowering the center by a third of the text size roughly centers the text vertically.
        float baseline = top + hoverHeight / 2f + textPaint.getTextSize() / 3;
        String text = callback.getItemText(position);
        c.drawText(text == null ? "" : text, textLeft, baseline, textPaint);
        if (showRightText) {
            String rightText = callback.getItemRightText(position);
            if (rightText != null) {
                // The measured width right-aligns the text against the padding on the right.
                c.drawText(rightText, right - padding - textPaint.measureText(rightText), baseline, textPaint);
            }
        }
    }

    /**
     * Called with adapter positions; getImageResId only when showBitmap is set and
     * getItemRightText only when showRightText is set.
     */
    public interface BindItemTextCallback {
        String getItemText(int position);

        int getImageResId(int position);

        String getItemRightText(int position);
    }
}
