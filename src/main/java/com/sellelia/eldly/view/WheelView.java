/*
 * Touch handling changes selected and drag, and onDraw places the rows around selected, shifted by
 * drag, so the two are reset together whenever a choice settles. Row height is the laid-out height
 * divided by 2 * offset + 1. Measuring asks for that many rows at 2.2 times the text size.
 * setItems and setSeletion clamp selected into the list, so onDraw and the listener index items
 * safely unless the list is empty.
 */
package com.sellelia.eldly.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: 2 * offset + 1 rows are visible and the middle row is the selection. Dragging
 * scrolls the list; on release it settles on the nearest row. A tap on another row selects it.
 * The listener hears only choices made by the user, not setSeletion.
 */
public class WheelView extends View {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * An UP within 8 dp of its DOWN counts as a tap rather than a drag.
     */
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selected;
    // Distance the rows have been dragged from their resting place, in pixels (down is positive).
    private float drag;
    private float downY;
    private float lastY;
    private OnWheelViewListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#2F6BFF"));
        linePaint.setStrokeWidth(2);
        touchSlop = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOffset(int offset) {
        // A negative offset is clamped to 0, which shows a single row.
        this.offset = Math.max(0, offset);
        invalidate();
    }

    public void setItems(List<String> items) {
        // Copies the list, so later changes to the caller's list do not reach the wheel.
        this.items = new ArrayList<>(items);
        // Keeps the old selection if it still fits; for an empty list, min gives -1 and max turns
        // that into 0.
        selected = Math.max(0, Math.min(selected, this.items.size() - 1));
        invalidate();
    }

    public void setSeletion(int position) {
        // Clears any drag so the chosen row shows at rest; unlike a touch, this does not call the
        // listener.
        selected = Math.max(0, Math.min(position, items.size() - 1));
        drag = 0;
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // For example, a height of 300 px with offset 1 gives 100 px rows.
        return getHeight() / (float) (2 * offset + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, offset 1 and 18 sp text at density 2 (36 px) ask for 3 * 36 * 2.2 = 237 px,
        // which resolveSize may shrink to fit the parent's limit.
        int wanted = (int) ((2 * offset + 1) * textPaint.getTextSize() * 2.2f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = rowHeight();
        // The middle band starts offset rows down; the two lines drawn next frame it.
        float top = offset * h;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + h, getWidth(), top + h, linePaint);
        int shift = Math.round(drag / h);
        // The range grows by the rows the drag has covered, so rows dragged in from beyond the
        // visible ones are drawn; a drag of 250 with 100 px rows rounds to 3 and covers rows
        // -5..5.
        for (int row = -offset - 1 - Math.abs(shift); row <= offset + 1 + Math.abs(shift); row++) {
            int index = selected + row;
            if (index < 0 || index >= items.size()) continue;
            float centerY = top + row * h + h / 2 + drag;
            // A row takes the dark colour while its centre is within half a row of the band's
            // centre, so the highlight moves once a drag passes half a row.
            boolean middle = Math.abs(centerY - (top + h / 2)) < h / 2;
            textPaint.setColor(middle ? Color.parseColor("#081243") : Color.parseColor("#A0A7B8"));
            // Ascent is negative, so this puts the text's vertical centre on centerY.
            float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(items.get(index), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, the touch is not consumed and reaches other views.
        if (items.isEmpty()) return false;
        float h = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Stops parents such as scrolling containers from taking the gesture away
                // mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The list cannot be dragged past its first or last item.
                drag += event.getY() - lastY;
                // For example, with 10 items, selected 2 and 100 px rows, drag stays between -700
                // and 200.
                drag = Math.max(-(items.size() - 1 - selected) * h, Math.min(selected * h, drag));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // floor(y / h) is the tapped row, counted from the top, and subtracting offset
                    // makes it relative to the middle; with offset 1 and 100 px rows, a tap at y
                    // 20 picks selected - 1.
                    target = selected + (int) Math.floor(event.getY() / h) - offset;
                } else {
                    // A drag down by 2.4 rows rounds to 2 and selects the item two above.
                    target = selected - Math.round(drag / h);
                }
                drag = 0;
                // Clamps taps on empty rows past either end of the list.
                target = Math.max(0, Math.min(target, items.size() - 1));
                // Selecting the same row again does not call the listener.
                if (target != selected) {
                    selected = target;
                    if (listener != null) listener.onSelected(selected, items.get(selected));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the drag and keeps the selection.
                drag = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
