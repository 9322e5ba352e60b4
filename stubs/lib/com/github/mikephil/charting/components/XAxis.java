// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its minimum is the left end of the scrollable range.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    // Labels are not drawn, so there is nothing to clip.
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
