// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A line chart that keeps its LineData and draws it through its renderer. The x window is
 * visibleXRangeMaximum wide (the whole data when unset) and starts where moveViewToX put it, kept
 * inside the data. No grid, labels, legend or description are drawn and it takes no touches.
 */
public class LineChart extends View {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator = new ChartAnimator();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineChartRenderer renderer;
    private LineData data;
    /**
     * A fixed default unlike MPAndroidChart's "No chart data available."
     */
    private String noDataText = "暂无数据";
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private float extraBottomOffset;
    private float visibleXRangeMaximum = Float.NaN;
    private float requestedLowX = Float.NEGATIVE_INFINITY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new LineChartRenderer(this, animator, viewPortHandler);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Only recomputes the data bounds; MPAndroidChart also recomputes axis ranges and offsets
     * here.
     */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Offsets in dp between the view's edges and the drawing area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** Extra space in dp below the drawing area. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    /** The window width comes from the maximum alone, so this changes nothing. */
    public void setVisibleXRangeMinimum(float range) {
    }

    /**
     * Only stores the left edge and redraws; MPAndroidChart posts a viewport-moving job.
     */
    public void moveViewToX(float x) {
        requestedLowX = x;
        invalidate();
    }

    /**
     * The set maximum or the data span, 1 when not positive, not the on-screen span MPAndroidChart
     * measures.
     */
    public float getVisibleXRange() {
        float range = Float.isNaN(visibleXRangeMaximum) ? dataXMax() - dataXMin() : visibleXRangeMaximum;
        return range > 0 ? range : 1;
    }

    /**
     * Clamps the stored request instead of reading the viewport: with data x 0..100 and a window
     * of 30, a request of 90 gives 70 and -5 gives 0.
     */
    public float getLowestVisibleX() {
        float highest = Math.max(dataXMin(), dataXMax() - getVisibleXRange());
        return Math.max(dataXMin(), Math.min(requestedLowX, highest));
    }

    private float dataXMin() {
        return Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() : xAxis.getAxisMinimum();
    }

    private float dataXMax() {
        return Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() : xAxis.getAxisMaximum();
    }

    // Appearance and touch settings that this chart does not draw or handle.
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDescription(Description description) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || Float.isNaN(data.getXMin())) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        viewPortHandler.restrainViewPort(offsetLeft * density, offsetTop * density, offsetRight * density,
                (offsetBottom + extraBottomOffset) * density);
        renderer.drawData(canvas);
    }
}
