// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

/**
 * A chart's legend; the charts here draw none.
 */
public class Legend extends ComponentBase {
}
