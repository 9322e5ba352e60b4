package com.sellelia.eldly.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that hosts the game and report pages; callers configure it themselves.
 */
public class WorkWebView extends WebView {

    public WorkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
