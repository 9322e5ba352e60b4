// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.animation;

/**
 * Handed to renderers by the charts; the charts here draw without animation, so it holds nothing.
 */
public class ChartAnimator {
}
