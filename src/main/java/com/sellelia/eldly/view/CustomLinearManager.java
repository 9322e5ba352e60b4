/*
 * A LinearLayoutManager that adds nothing and passes its three arguments straight to the
 * superclass.
 */
package com.sellelia.eldly.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearManager extends LinearLayoutManager {
    public CustomLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
