/*
 * Binds calendar_activity. mapBindings fills a 17-slot array from the id table, and the private
 * constructor casts slots 1 to 16 into the parent's views: an ExpCalendarView from the
 * mcalendarview library, navigation images, a loading view and the sleep-summary text views, with
 * slot 0 kept as the root LinearLayout. It then tags the root and requests a rebind, and with no
 * variables or observables, the dirty flag alone tracks pending work.
 */
package com.sellelia.eldly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class CalendarActivityBindingImpl extends CalendarActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen ids take slots 1 to 16, so the count passed to mapBindings is 17 to include the
        // root at slot 0. A view whose id is missing from this table gets no slot and cannot reach
        // a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.last_calendar, 3);
        sViewsWithIds.put(R.id.next_calendar, 4);
        sViewsWithIds.put(R.id.calendar_exp, 5);
        sViewsWithIds.put(R.id.load_view, 6);
        sViewsWithIds.put(R.id.load_text, 7);
        sViewsWithIds.put(R.id.content_line, 8);
        sViewsWithIds.put(R.id.night_time, 9);
        sViewsWithIds.put(R.id.sleep_time, 10);
        sViewsWithIds.put(R.id.sleep_duration_hour, 11);
        sViewsWithIds.put(R.id.sleep_duration_minute, 12);
        sViewsWithIds.put(R.id.sleep_efficiency, 13);
        sViewsWithIds.put(R.id.sleep_status_img, 14);
        sViewsWithIds.put(R.id.sleep_status, 15);
        sViewsWithIds.put(R.id.emply_line, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CalendarActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CalendarActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the parent's parameter order, which differs from slot order. The
        // second argument reads bindings[5], the calendar view mapped from R.id.calendar_exp, and
        // the thirteenth and fourteenth read bindings[15] for R.id.sleep_status and then
        // bindings[14] for R.id.sleep_status_img.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (sun.bob.mcalendarview.views.ExpCalendarView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException when the binding
        // is created.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
