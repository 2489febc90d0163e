/*
 * Shows a four-tab detail screen with a curve chart of random sample values. init maps the tab
 * layouts and their names to indices 0 to 3, places the underline cursor under the first tab and
 * draws the chart. Each tab click slides the cursor from current_index to the chosen tab, recolors
 * the labels, sets the caption and redraws the chart with fresh random data. The chart data does
 * not depend on which tab is selected.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.graphics.Color;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.view.CurchartBuilder;
import com.alvivik.road.construction.lib.view.CurveChartView;
import com.alvivik.road.construction.lib.view.CurveYview;
import com.alvivik.road.construction.lib.view.bean.PointValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class EnvironmentDetailActivity extends BaseRoadConstructionActivity {
    @BindView(R.id.img_line)
    ImageView cursorIv;
    @BindView(R.id.lin_tab_real)
    LinearLayout layoutReal;
    @BindView(R.id.lin_tab_minute)
    LinearLayout layoutMinute;
    @BindView(R.id.lin_tab_hours)
    LinearLayout layoutHours;
    @BindView(R.id.lin_tab_dayily)
    LinearLayout layoutDayily;
    @BindView(R.id.charty_control)
    RelativeLayout layouty;
    @BindView(R.id.chartview_control)
    RelativeLayout layoutChart;
    @BindView(R.id.text_control_detail)
    TextView textControl;
    private int offset = 0;// 动画图片偏移量
    private int current_index = 0;// 当前Tab页面索引

    private static final int TAB_COUNT = 4;
    private LinearLayout[] titles;
    /**
     * Cursor width in pixels, taken from 45dp; offset and tab spacing are derived from it.
     */
    private int lineWidth;
    private String[] titleNames;

    /**
     * Holds one series under a fixed key, replaced on every redraw.
     */
    private Map<String, List<PointValue>> mapList = new HashMap<>();

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle(R.string.title_environment_manager)
                .setShowToolbar(true)
                .setShowBackEnable()
                .build();
    }


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_envrironment_detail;
    }

    @Override
    public void init() {
        // The array order must match the positions passed to setTransAnima and the order of
        // titleNames.
        titles = new LinearLayout[TAB_COUNT];
        titles[0] = layoutReal;
        titles[1] = layoutMinute;
        titles[2] = layoutHours;
        titles[3] = layoutDayily;
        titleNames = new String[]{"实时监控", "分钟监控",
                "小时监控", "日均监控"};
        initImageView();
        initData();
    }

    private void initImageView() {
        lineWidth = DisplayUtil.dpTopx(45);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centers the cursor in the first quarter of the screen; example: 1080px wide with a 135px
        // cursor gives (270 - 135) / 2 = 67.
        offset = (screenW / TAB_COUNT - lineWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);// 设置动画初始位置

    }

    private void setTextColor(int index) {
        for (int i = 0; i < titles.length; i++) {
            // Each tab layout's first child must be a TextView, or the cast throws.
            TextView textView = (TextView) titles[i].getChildAt(0);
            if (i == index) {
                textView.setTextColor(getResources().getColor(R.color.blue));
            } else {
                textView.setTextColor(getResources().getColor(R.color.text_show_black));
            }
        }
    }

    /**
     * Reached through the click listeners in the binding class; an unknown id skips the animation,
     * but the chart is still redrawn.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_tab_real) {
            setTransAnima(0);
        } else if (id == R.id.lin_tab_minute) {
            setTransAnima(1);
        } else if (id == R.id.lin_tab_hours) {
            setTransAnima(2);
        } else if (id == R.id.lin_tab_dayily) {
            setTransAnima(3);
        }
        initData();
    }

    private void setTransAnima(int position) {
        // Example: offset 67 and width 135 give 269px per tab, about one quarter of a 1080px
        // screen; moving from tab 0 to tab 2 animates from 0 to 538.
        int tabSpacing = offset * 2 + lineWidth;// 页与页之间的间距
        // The start is taken from current_index, which matches where setFillAfter left the
        // previous animation, so the cursor slides on from its current place.
        Animation animation = new TranslateAnimation(tabSpacing * current_index, tabSpacing
                * position, 0, 0);
        // 平移动画
        animation.setFillAfter(true);// 动画终止时停留在最后一帧~不然会回到没有执行前的状态
        animation.setDuration(300);// 动画持续时间0.3秒
        cursorIv.startAnimation(animation);// 是用ImageView来显示动画的
        // Updated only after the animation is built, because the start X needs the old index.
        current_index = position;
        setTextColor(position);
        textControl.setText(titleNames[current_index]);
    }

    protected void afterReloginAction(List<Integer> helpCodes) {

    }

    protected void afterReLoginAction(List helpCodes) {
        throw new AbstractMethodError();
    }

    /**
     * Builds 21 points with y values in the range 5 up to but not including 10.
     */
    private void initData() {
        List<PointValue> pointValueList = new ArrayList<>();
        List<Float> yValueList = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            PointValue pointValue = new PointValue();
            pointValue.setxValue("周期" + i);
            float y = (float) (Math.random() * 5 + 5);
            pointValue.setyValue(y);
            pointValueList.add(pointValue);
            yValueList.add(y);
        }
        mapList.put("周期", pointValueList);
        // The axis top is the largest y plus 5, so it is always below 15 and leaves room above the
        // curve.
        float max = Collections.max(yValueList) + 5.0f;
        float min = 0f;
        CurveYview curveYview = new CurveYview(mContext, max, min, false);
        int[][] shaderColors = new int[][]{{Color.argb(100, 250, 157, 24), Color.argb(65, 250, 157, 24), Color.argb(5, 250, 157, 24)}
        };
        int[] lineColors = new int[]{Color.parseColor("#FA9D18")};
        CurveChartView curveChartView = new CurchartBuilder(mContext).setLineType(0)
                .setmaxValue(max).setMapList(mapList).setShader(true)
                .setShowFz(true).setShaderColors(shaderColors).setColors(lineColors)
                .setLigature(false).build();
        // Old views are removed first so repeated calls replace the chart instead of stacking new
        // ones.
        layouty.removeAllViews();
        layoutChart.removeAllViews();
        layouty.addView(curveYview);
        layoutChart.addView(curveChartView);
    }
}
