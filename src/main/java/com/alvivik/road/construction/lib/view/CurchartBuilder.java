/*
 * Collects chart settings in package-visible fields, and build hands the builder itself to
 * CurveChartView, which keeps it and reads these fields on every draw. Setters called after build
 * therefore change later redraws of that view.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;

import com.alvivik.road.construction.lib.view.bean.PointValue;

import java.util.List;
import java.util.Map;

/**
 * 建 CurveChartView 的设置：new CurchartBuilder(context).setMapList(…).setmaxValue(…)….build()
 */
public class CurchartBuilder {

    private final Context context;
    int lineType;
    /**
     * Left at 0f, CurveChartView draws nothing, because it skips drawing when this is zero or
     * below.
     */
    float maxValue;
    Map<String, List<PointValue>> mapList;
    boolean shader;
    boolean showFz;
    /**
     * One gradient color array per line, chosen by line index modulo the outer length.
     */
    int[][] shaderColors;
    /**
     * Line colors cycle by line index; null or empty falls back to blue.
     */
    int[] colors;
    boolean ligature;

    public CurchartBuilder(Context context) {
        this.context = context;
    }

    /**
     * 线型（0 实线）
     */
    public CurchartBuilder setLineType(int lineType) {
        this.lineType = lineType;
        return this;
    }

    public CurchartBuilder setmaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /**
     * 各条线的点，键为线的名称
     */
    public CurchartBuilder setMapList(Map<String, List<PointValue>> mapList) {
        this.mapList = mapList;
        return this;
    }

    public CurchartBuilder setShader(boolean shader) {
        this.shader = shader;
        return this;
    }

    /**
     * 是否在点上标出数值
     */
    public CurchartBuilder setShowFz(boolean showFz) {
        this.showFz = showFz;
        return this;
    }

    public CurchartBuilder setShaderColors(int[][] shaderColors) {
        this.shaderColors = shaderColors;
        return this;
    }

    public CurchartBuilder setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    /**
     * 是否用平滑曲线连接各点
     */
    public CurchartBuilder setLigature(boolean ligature) {
        this.ligature = ligature;
        return this;
    }

    public CurveChartView build() {
        return new CurveChartView(context, this);
    }
}
