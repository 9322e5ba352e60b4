// Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each data set of a LineChart as a stroked line through the chart's visible x window,
 * scaled between the left axis limits (or the data's own y range when those are unset).
 */
public class LineChartRenderer {
    protected final LineChart chart;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float xLow;
    private float xRange;
    private float yLow;
    private float yRange;

    /** The charts here do not animate, so the animator is not kept. */
    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.viewPortHandler = viewPortHandler;
        renderPaint.setStyle(Paint.Style.STROKE);
    }

    public void drawData(Canvas canvas) {
        LineData data = chart.getData();
        RectF content = viewPortHandler.getContentRect();
        if (data == null || Float.isNaN(data.getXMin()) || content.isEmpty()) return;
        xLow = chart.getLowestVisibleX();
        xRange = chart.getVisibleXRange();
        float min = chart.getAxisLeft().getAxisMinimum();
        float max = chart.getAxisLeft().getAxisMaximum();
        yLow = Float.isNaN(min) ? data.getYMin() : min;
        // Y is scaled from the left axis limits or data range, not by MPAndroidChart's
        // Transformer, and a zero range becomes 1.
        yRange = (Float.isNaN(max) ? data.getYMax() : max) - yLow;
        if (yRange <= 0) yRange = 1;
        canvas.save();
        canvas.clipRect(content);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() == 0) continue;
            prepareLinePaint(set);
            canvas.drawPath(buildPath(set), renderPaint);
        }
        canvas.restore();
    }

    protected void prepareLinePaint(ILineDataSet set) {
        renderPaint.setShader(null);
        renderPaint.setColor(set.getColor());
        renderPaint.setStrokeWidth(set.getLineWidth() * chart.getResources().getDisplayMetrics().density);
    }

    protected float xToPixel(float x) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (x - xLow) / xRange * content.width();
    }

    protected float yToPixel(float y) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (y - yLow) / yRange * content.height();
    }

    private Path buildPath(ILineDataSet set) {
        path.reset();
        float prevX = 0;
        float prevY = 0;
        // Every entry is pathed and the clip hides the rest, whereas MPAndroidChart paths only
        // visible entries and scales y by the animator's phase.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xToPixel(e.getX());
            float y = yToPixel(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }
}
