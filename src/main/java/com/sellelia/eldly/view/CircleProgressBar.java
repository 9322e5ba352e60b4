/*
 * Draws one anti-aliased ring with an 8 dp stroke, centred in the view and inset so the whole
 * stroke stays inside it.
 */
package com.sellelia.eldly.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round track of a progress ring; nothing sets a value on it yet.
 */
public class CircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        trackPaint.setColor(Color.parseColor("#20E2FF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side minus half the stroke puts the stroke's outer edge on the view's
        // edge; for example, 200 by 100 px at density 2 gives a 16 px stroke and a radius of 50 -
        // 8 = 42.
        float radius = Math.min(getWidth(), getHeight()) / 2f - trackPaint.getStrokeWidth() / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, trackPaint);
    }
}
