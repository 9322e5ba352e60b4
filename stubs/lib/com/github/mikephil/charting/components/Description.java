// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

/**
 * A chart's description text; the charts here draw none.
 */
public class Description extends ComponentBase {
}
