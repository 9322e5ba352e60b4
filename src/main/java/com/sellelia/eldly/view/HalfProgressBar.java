/*
 * Draws a grey upper half-circle track and, over it, a coloured arc from its left end that covers
 * presentNum / maxNum of it. The fraction is clamped to 0..1. Each setter stores its value and
 * invalidates, so the next onDraw reads the latest pair, whatever order they were set in.
 */
package com.sellelia.eldly.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows presentNum out of maxNum as the filled part of an upper half circle.
 */
public class HalfProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int maxNum = 100;
    private int presentNum;

    public HalfProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#E3E7EE"));
        // Copies style, stroke width and the round cap from the track, so both arcs line up; only
        // the colour then differs.
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#20E2FF"));
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // The arc's circle is as wide as the view and at most twice its height.
        float radius = Math.min(getWidth() / 2f, getHeight()) - half;
        float cx = getWidth() / 2f;
        // The centre sits half a stroke above the bottom, so the stroke at the arc's two flat ends
        // stays inside the view.
        float cy = getHeight() - half;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starting at 180 degrees (the left) and sweeping 180 clockwise traces the upper half.
        canvas.drawArc(arcRect, 180, 180, false, trackPaint);
        // A maxNum of zero or less yields 0 instead of dividing by it. For example, 40 of 100
        // gives 0.4 and a 72-degree sweep, and 130 of 100 clamps to the full 180.
        float share = maxNum <= 0 ? 0 : Math.max(0, Math.min(1, presentNum / (float) maxNum));
        if (share > 0) canvas.drawArc(arcRect, 180, 180 * share, false, progressPaint);
    }
}
