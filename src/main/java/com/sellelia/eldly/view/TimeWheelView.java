package com.sellelia.eldly.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Picker for clock hours and hour counts; the same wheel as WheelView.
 */
public class TimeWheelView extends WheelView {

    public TimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
