// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The area of a chart that data is drawn in: the chart's size less its offsets.
 */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float width;
    private float height;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;

    public void setChartDimens(float width, float height) {
        this.width = width;
        this.height = height;
        update();
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        update();
    }

    private void update() {
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
