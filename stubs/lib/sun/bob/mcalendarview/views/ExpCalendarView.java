// Stand-in for MCalendarView's ExpCalendarView (sun.bob.mcalendarview.views), which no registry serves.
package sun.bob.mcalendarview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The month calendar on the calendar screen; nothing sets dates on it yet, so it draws nothing.
 */
public class ExpCalendarView extends View {

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
