/*
 * Draws a horizontally scrollable grouped bar chart. setGroupBeanList counts the bars and derives
 * a y-axis top rounded up to a multiple of 5, then requests layout and a redraw. onMeasure fixes
 * the size and widens the left axis strip to fit the top scale label. onDraw uses those values and
 * the horizontal offset startOriganalX to place gridlines, bars, value labels and group names,
 * then paints white strips at both edges to hide bars scrolled under them. Drags in onTouchEvent
 * and the fling runnable keep startOriganalX within [-getMoveLength(), 0], while
 * dispatchTouchEvent decides when the parent may take the gesture.
 */
package com.alvivik.szwh.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * function   柱状图View
 */

public class ColumnChartView extends View {
    private Paint mTopTextPaint;
    private Paint mBottomTextPaint;
    private Paint mBarPaint;
    private Paint mBottomLinePaint;
    private Paint leftWhitePaint;
    private Context context;
    private int measureWidth=0;
    /**
     * Every vertical position in onDraw is measured from this full chart height, which onMeasure
     * replaces with the exact height when the layout gives one.
     */
    private int defaultHeight = DisplayUtil.dpToPx(getContext(),200); // 默认的高度,当布局参数设置为wrap_content时使用

    /**
     * 排数据bean
     */
    public static class GroupBean{
        public String groupName;
        public List<ColumnBean> columnBeanList;
    }

    /**
     * 每个条形bean
     */
    public static class ColumnBean{
        public int columnColor;
        public float columnValue;
        public String columnText;
    }

    public int columnWidth = DisplayUtil.dpTopx(15);            //每一根柱图的宽度
    int topHeight = DisplayUtil.dpTopx(30);              //距离顶部的距离
    int bottomHeight = DisplayUtil.dpTopx(30) ;           //距离底部的距离  用来显示文字
    int columnDivide = DisplayUtil.dpTopx(70);           //柱状图之间的间隔
    /**
     * onMeasure overwrites this with the top scale label's width plus 20, so the 30dp value only
     * holds before the first measure.
     */
    int leftBlankWidth = DisplayUtil.dpTopx(30);         //左边空白部分的宽度
    /**
     * Besides the white strip at the right edge, this width is subtracted from the visible width
     * in getMoveLength.
     */
    int rightBlankWidth = DisplayUtil.dpTopx(20);        //控制右边是不是移动完了
    public boolean isHideXline = false ;                             //是不是不显示横线
    private List<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * maxValue is the ceiling of the largest bar value, and maxScaleValue is that rounded up to a
     * multiple of 5, which becomes the top of the y-axis.
     */
    int maxValue;
    int maxScaleValue;
    int minValue;
    /**
     * Total bars across all groups, used with the group count to compute the content width for
     * scrolling.
     */
    private int columnCount = 0;
    private boolean isBoundary = false;
    private boolean isMove = false;
    private float lastX = 0;
    private float lastY = 0;
    private HorizontalScrollRunnable horizontalScrollRunnable;
    /**
     * Holds the x-distance of the latest MOVE step only, which ACTION_UP divides by the whole
     * gesture's duration to get a fling velocity.
     */
    private float lastMoveDistance = 0;
    private long startTime = 0;
    private boolean isFling = false;


    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * 拖动柱状图
     */
    private float startOriganalX = 0;

    /**
     * 通知父view是否要消耗滑动事件
     */
    private float dispatchTouchX = 0;
    /**
     * Together with dispatchTouchX, holds the position of the previous event so that each MOVE in
     * dispatchTouchEvent is compared against the last one.
     */
    private float dispatchTouchY = 0;


    public ColumnChartView(Context context) {
        super(context);
        init();
    }

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColumnChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public boolean isHideXline() {
        return isHideXline;
    }

    public void setHideXline(boolean hideXline) {
        isHideXline = hideXline;
    }

    /**
     * 设置每一根条形的值列表
     * @param groupBeanList
     */
    public void setGroupBeanList(List<GroupBean> groupBeanList) {
        // The list is kept as given, and each group's columnBeanList must be non-null because the
        // loop below iterates it.
        this.groupBeanList = groupBeanList;
        columnCount = 0;
        maxValue = 0;
        minValue = Integer.MAX_VALUE;
        for(GroupBean groupBean:groupBeanList){
            for(ColumnBean columnBean:groupBean.columnBeanList){
                columnCount ++ ;
                if(columnBean.columnValue > maxValue){
                    // Rounds up to int, so 23.7 counts as 24 for the scale. Bar heights still use
                    // the float value.
                    maxValue = (int) Math.ceil(columnBean.columnValue);
                }
                if(columnBean.columnValue < minValue){
                    minValue = (int)columnBean.columnValue;
                }
            }
        }
        // Adding 4 before integer division by 5 rounds up: maxValue 24 gives 28/5*5 = 25, 25 stays
        // 25, and 0 stays 0.
        maxScaleValue = (maxValue+4)/5*5 ;
        // A relayout is needed because onMeasure sizes leftBlankWidth from the width of the
        // maxScaleValue label.
        requestLayout();
        invalidate();
    }


    private void init(){
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(DisplayUtil.spTopx(getContext(),13));
        mTopTextPaint.setColor(getResources().getColor(R.color.text_main_color));
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        mTopTextPaint.setDither(true);
        mTopTextPaint.setAntiAlias(true);

        mBottomTextPaint = new Paint();
        mBottomTextPaint.setTextSize(DisplayUtil.spTopx(getContext(),13));
        mBottomTextPaint.setColor(getResources().getColor(R.color.text_main_color));
        mBottomTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomTextPaint.setStyle(Paint.Style.FILL);
        mBottomTextPaint.setDither(true);
        mBottomTextPaint.setAntiAlias(true);


        mBarPaint = new Paint();
        mBarPaint.setTextSize(DisplayUtil.spTopx(getContext(),14));
        mBarPaint.setColor(Color.parseColor("#f9e5c9"));
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setDither(true);
        mBarPaint.setAntiAlias(true);

        mBottomLinePaint = new Paint();
        mBottomLinePaint.setTextSize(DisplayUtil.spTopx(getContext(),14));
        mBottomLinePaint.setColor(getResources().getColor(R.color.text_main_color));
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true);
        mBottomLinePaint.setStrokeWidth(2);
        mBottomLinePaint.setAntiAlias(true);

        leftWhitePaint = new Paint();
        leftWhitePaint.setColor(Color.parseColor("#FFFFFF"));
        leftWhitePaint.setStrokeCap(Paint.Cap.ROUND);
        leftWhitePaint.setStyle(Paint.Style.FILL);
        leftWhitePaint.setDither(true);
        leftWhitePaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        // With no data only a centred placeholder is drawn, positioned by measureWidth and
        // defaultHeight from the last measure.
        if(groupBeanList==null||groupBeanList.isEmpty()){
            String noDataMsg = "暂无数据！" ;
            float noDataWidth = mBottomTextPaint.measureText(noDataMsg);
            canvas.drawText(noDataMsg,measureWidth/2-noDataWidth/2,defaultHeight/2-10,mBottomTextPaint);
            return;
        }

        // maxHeight is the baseline where bars stand, and the area between topHeight and it is
        // split into 5 rows: with height 600 and top and bottom margins of 90, rowHeight =
        // (510-90)/5 = 84.
        int maxHeight = defaultHeight-bottomHeight;
        int part = 5 ;
        int rowHeight = (maxHeight-topHeight)/part;

        //画横线
        if(!isHideXline){
            int lineY = topHeight ;
            for(int i = 0; i <= part; i++){
                // Gridlines run to the screen width minus 20 px, not to the view's own width.
                canvas.drawLine(leftBlankWidth+paddingLeft , lineY, paddingLeft+ UIUtil.getScreenWidth(getContext())-20, lineY, mBottomLinePaint);
                lineY = lineY + rowHeight ;
            }
        }
        // 全部为0时刻度最大值为0,比例取0以免柱子画满
        float heightRatio = maxScaleValue == 0 ? 0 : (float)((rowHeight*5.0)/(maxScaleValue)) ;


        //循环画柱状图
        int x = (int) (leftBlankWidth+paddingLeft+startOriganalX+ columnDivide);
        int y = defaultHeight-bottomHeight;
        for (int i = 0 ; i < groupBeanList.size();i++){
            GroupBean groupInfo = groupBeanList.get(i);
            for(ColumnBean columnBean:groupInfo.columnBeanList){
                float height = 0 ;                                                             //数值比例的高度
                // heightRatio maps values to pixels so that maxScaleValue reaches the top
                // gridline: with rowHeight 84 and a scale of 25 that is 16.8 px per unit, so a
                // value of 10 gives a 168 px bar.
                if (heightRatio != 0){
                    height = heightRatio*columnBean.columnValue ;
                }
                // y is the bar's top edge, and the bar always extends down to the baseline.
                y = (int) (defaultHeight - bottomHeight - height);
                //画顶部的文字
                float textWidth = mTopTextPaint.measureText(""+columnBean.columnValue);
                float textX = x+columnWidth/2-textWidth/2 ;
                // The value label is centred over the bar with its baseline 10 px above the bar
                // top.
                drawTopText(canvas, ""+columnBean.columnValue, textX, y-10);
                drawBar(canvas, x, y, defaultHeight-bottomHeight, columnBean.columnColor);

                // Bars within a group touch each other, and columnDivide is added only after each
                // group and once before the first.
                x = x + columnWidth;
            }
            //画底部的文字
            float textWidth = mBottomTextPaint.measureText(groupInfo.groupName);
            Rect bounds = new Rect();
            mBottomTextPaint.getTextBounds(groupInfo.groupName,0,groupInfo.groupName.length(),bounds);
            // The group name's baseline sits one and a half text heights below the axis.
            float textY = defaultHeight-bottomHeight+bounds.height()*3.0f/2.0f;
            // x has already advanced past this group's bars, so subtracting half the group's width
            // finds its centre: with x = 400 and 3 bars of 45 px the centre is 332.5.
            drawBottomText(canvas, groupInfo.groupName, (float) (x - columnWidth * groupInfo.columnBeanList.size()/2.0 -textWidth/2), textY);
            x = x + columnDivide;
        }

        //左侧空白部分的处理
        Rect leftBlankRect = new Rect(paddingLeft,0,paddingLeft+leftBlankWidth,defaultHeight);
        // Painted after the bars so that bars scrolled left past the axis are covered, while the y
        // labels drawn next stay visible.
        canvas.drawRect(leftBlankRect,leftWhitePaint);
        //画左侧的Y轴坐标
        int rowOffset = 0 ;
        for(int i = part ;i >= 0;i--){
            // Labels run from the top gridline (i = 5) down to 0, and dividing by 5 is exact
            // because maxScaleValue is a multiple of 5: 25 gives 25, 20, …, 0.
            String yText = String.valueOf(maxScaleValue / part * i);
            Rect bounds = new Rect();
            mBottomTextPaint.getTextBounds(yText,0,yText.length(),bounds);
            // Each label is right-aligned 10 px left of the axis, with its baseline 10 px below
            // its gridline.
            canvas.drawText(yText,leftBlankWidth+paddingLeft-bounds.width()-10,rowOffset+10+topHeight,mTopTextPaint);
            rowOffset = rowOffset + rowHeight ;
        }
        canvas.drawLine(leftBlankWidth+paddingLeft,topHeight,leftBlankWidth+paddingLeft,defaultHeight-bottomHeight,mBottomLinePaint);

        //右侧空白部分的处理
        Rect rightBlankRect = new Rect(getWidth()-rightBlankWidth,0,getWidth(),defaultHeight);
        // This edge uses getWidth() while scrolling limits use measureWidth, so both must match
        // for the strip to line up with the scroll bound.
        canvas.drawRect(rightBlankRect,leftWhitePaint);
        canvas.drawLine(getWidth()-rightBlankWidth,topHeight,getWidth()-rightBlankWidth,defaultHeight-bottomHeight,mBottomLinePaint);

    }


    private void drawTopText(Canvas canvas,String text,float x,float y){
        canvas.drawText(text,x,y,mTopTextPaint);
    }

    private void drawBar(Canvas canvas,int left, int top, int bottom,int color){
        //阴影大小为10
        int height = bottom - top;
        int shadowHeight = 10;
        // The shadow is 10 px, or half the bar height for bars under 20 px, so a 12 px bar gets 6.
        if (height < 20) {
            shadowHeight = height/2;
        }
        // The rounded rect extends shadowHeight below the baseline so its lower rounded corners
        // fall under the axis, and the white rect drawn afterwards covers that part, leaving only
        // the top rounded.
        RectF rectF = new RectF(left, top,  left + columnWidth, bottom + shadowHeight);
        // The gradient spans canvas y from 0 to the bar's lower edge rather than the bar alone, so
        // how the shading looks depends on where the bar sits on the canvas.
        LinearGradient backGradient = new LinearGradient(0, 0, 0, bottom + shadowHeight, new int[]{color, color + 0x77000000}, null, Shader.TileMode.CLAMP);
        mBarPaint.setShader(backGradient);
        canvas.drawRoundRect(rectF, shadowHeight, shadowHeight, mBarPaint);
        //去掉阴影部分
        canvas.drawRect(new Rect(left,bottom,left+columnWidth , bottom + shadowHeight),leftWhitePaint);
    }

    private void drawBottomText(Canvas canvas,String text,float x,float y){
        canvas.drawText(text,x,y,mBottomTextPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isBoundary = false;
        isMove = true;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                this.lastY = event.getY();
                lastMoveDistance = 0;
                // startTime marks the gesture start for the velocity in ACTION_UP, and a DOWN also
                // halts any running fling.
                startTime = System.currentTimeMillis();
                //如果还有滑动就停止
                if (isFling) {
                    this.removeCallbacks(horizontalScrollRunnable);
                    isFling = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float scrollX = event.getX();
                float scrollY = event.getY();
                // startOriganalX is the content offset: 0 shows the first group, and negative
                // values scroll left down to -getMoveLength().
                startOriganalX = startOriganalX + (scrollX - lastX);

                // The clamp depends on drag direction: a rightward drag stops at 0 and a leftward
                // drag stops at -getMoveLength().
                if (scrollX - lastX > 0) {
                    if (startOriganalX > 0) {
                        startOriganalX = 0;
                        isBoundary = true;
                    }
                } else {
                    //右侧边界控制
                    if (-startOriganalX > getMoveLength()) {
                        startOriganalX = -getMoveLength();
                        isBoundary = true;
                    }
                }
                lastMoveDistance = scrollX - lastX;
                // The view only redraws while the content is wider than the visible width, and
                // otherwise it pins the offset at 0 because everything already fits.
                if ((measureWidth - leftBlankWidth - columnDivide - rightBlankWidth) < columnCount * columnWidth + groupBeanList.size() * columnDivide) {
                    invalidate();
                } else {
                    startOriganalX = 0;
                }
                this.lastX = scrollX;
                this.lastY = scrollY;
                break;

            case MotionEvent.ACTION_UP:
                long endTime = System.currentTimeMillis();
                // Velocity is in px/s, dividing the last step's distance by the whole gesture time
                // with at least 1 ms to avoid a divide by zero: 30 px over 150 ms gives 200 px/s.
                float velocity = lastMoveDistance / Math.max(1, endTime - startTime) * 1000;
                // A fling starts only above 10 px/s, when none is running, and when the content
                // overflows.
                if (Math.abs(velocity) > 10 && !isFling
                        && (measureWidth - leftBlankWidth
                        - columnDivide - rightBlankWidth) < columnCount * columnWidth + groupBeanList.size() * columnDivide) {
                    horizontalScrollRunnable = new HorizontalScrollRunnable(velocity);
                    this.post(horizontalScrollRunnable);
                }
                isMove = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                isMove = false;
                break;
        }
        // Always returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }



    /**
     * 解决当前View与其他View手势冲突
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //本控件处理MOVE事件
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = this.getX();
                dispatchTouchY = this.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Mostly vertical movement releases the gesture to the parent so a vertically
                // scrolling container can scroll.
                if(Math.abs(y-dispatchTouchY)-Math.abs(x-dispatchTouchX)>0){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Dragging further toward an edge the chart already sits at hands the gesture to
                // the parent, and exact equality works because the clamps assign 0 and
                // -getMoveLength() directly.
                if (x - dispatchTouchX > 0 && startOriganalX == 0) {
                    //已经滑动到左边的边缘,事件交给父view处理

                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (x - dispatchTouchX < 0 && startOriganalX == -getMoveLength()) {
                    //已经滑动到右边的边缘,事件交给父view处理

                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Records this event's position as the reference for the next MOVE.
        dispatchTouchX = x;
        dispatchTouchY = y;
        return super.dispatchTouchEvent(event);
    }

    /**
     * 滑动线程
     */
    private class HorizontalScrollRunnable implements Runnable {

        private float speed = 0;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        @Override
        public void run() {
            // Once the speed falls below 10 the fling ends, and isFling is cleared so a new one
            // may start.
            if (Math.abs(speed) < 10) {
                isFling = false;
                return;
            }
            isFling = true;
            // Each 20 ms step moves by speed/8, then the speed is divided by 1.15: starting at
            // 2000 the first step moves 250 px, and the speed drops under 10 after about 38 steps.
            startOriganalX = startOriganalX + speed / 8;

            speed = speed / 1.15f;
            if (speed > 0) {
                if (startOriganalX > 0) {
                    startOriganalX = 0;
                }
            } else {
                //右侧边界控制
                if (-startOriganalX > getMoveLength()) {
                    startOriganalX = -getMoveLength();
                }
            }
            // The runnable reposts itself until it stops, and ACTION_DOWN cancels it via
            // removeCallbacks.
            ColumnChartView.this.postDelayed(this, 20);
            invalidate();
        }
    }

    private int getMoveLength() {
        // Content width (all bars plus one gap per group) minus visible width (measureWidth less
        // the left strip, the first gap and the right strip): 10 bars of 45, 3 gaps of 210 and a
        // visible 750 give 330, and the result goes negative when everything fits.
        return columnCount * columnWidth + groupBeanList.size() * columnDivide - (measureWidth - leftBlankWidth - columnDivide - rightBlankWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // measureWidth takes the exact width; otherwise it takes the screen width used below.
            measureWidth = width ;
        } else {
            // Without an exact width the screen width is used, not the size limit passed in.
            width = UIUtil.getScreenWidth(getContext()) ;
            measureWidth = width ;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // An exact height replaces defaultHeight, so onDraw lays everything out in the given
            // height.
            defaultHeight = height;
        } else { // wrap_content
            height = defaultHeight ;
        }
        //获取最大宽度,限制左边空白的宽度
        String maxYScaleNum = String.valueOf(maxScaleValue);
        Rect maxYScaleBounds = new Rect();
        mBottomTextPaint.getTextBounds(maxYScaleNum,0,maxYScaleNum.length(),maxYScaleBounds);
        // Sized from the scale label so the y labels fit left of the axis, which is why
        // setGroupBeanList calls requestLayout.
        leftBlankWidth = maxYScaleBounds.width()+20;
        setMeasuredDimension(width, height);

        // Padding is cached here, and onDraw uses only paddingLeft.
        paddingTop = this.getPaddingTop();
        paddingLeft = this.getPaddingLeft();
        paddingBottom = this.getPaddingBottom();
        paddingRight = this.getPaddingRight();
    }
}
