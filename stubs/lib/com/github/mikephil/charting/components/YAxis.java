// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

/**
 * A value axis; the left one sets the value range the line is drawn in.
 */
public class YAxis extends AxisBase {
}
