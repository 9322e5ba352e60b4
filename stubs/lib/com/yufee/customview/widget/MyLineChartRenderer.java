// Stand-in for MyLineChartRenderer (com.yufee.customview.widget), a custom chart renderer no registry serves.
package com.yufee.customview.widget;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A line renderer that colours the line by value: from low to mid it shades colors[0] to
 * colors[1], from mid to high colors[2] to colors[3].
 */
public class MyLineChartRenderer extends LineChartRenderer {
    private int low;
    private int mid;
    private int high;
    private int[] colors;

    public MyLineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setHeartLine(int low, int mid, int high, int[] colors) {
        this.low = low;
        this.mid = mid;
        this.high = high;
        this.colors = colors;
    }

    @Override
    protected void prepareLinePaint(ILineDataSet set) {
        super.prepareLinePaint(set);
        if (colors == null || colors.length < 4 || high <= low) return;
        float top = yToPixel(high);
        float bottom = yToPixel(low);
        float split = (mid - low) / (float) (high - low);
        renderPaint.setShader(new LinearGradient(0, bottom, 0, top,
                new int[]{colors[0], colors[1], colors[2], colors[3]},
                new float[]{0f, split, split, 1f}, Shader.TileMode.CLAMP));
    }
}
