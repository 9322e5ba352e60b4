package com.sellelia.eldly.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Picker for ages, durations and levels; the same wheel as WheelView.
 */
public class AgeWheelView extends WheelView {

    public AgeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
