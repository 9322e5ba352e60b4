/*
 * Builds the concrete ring_sw_activity binding. The public constructor walks the inflated tree
 * once to fill a seventeen-slot array with the root FrameLayout and sixteen id-tagged views. It
 * passes the views to the parent in its alphabetical argument order, tags the root, and marks the
 * binding dirty. The layout has no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings touch no views. Only mDirtyFlags changes, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.sellelia.eldly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class RingSwActivityBindingImpl extends RingSwActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 16 in registration order. The array size of 17 given to mapBindings
        // must stay one past the highest slot, and a new id needs both a slot here and a cast
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.power_line, 1);
        sViewsWithIds.put(R.id.okdai_img, 2);
        sViewsWithIds.put(R.id.power_img, 3);
        sViewsWithIds.put(R.id.power_text, 4);
        sViewsWithIds.put(R.id.power_bf, 5);
        sViewsWithIds.put(R.id.okdai_status, 6);
        sViewsWithIds.put(R.id.current_time, 7);
        sViewsWithIds.put(R.id.toy_power_seekbar, 8);
        sViewsWithIds.put(R.id.toy_power_text, 9);
        sViewsWithIds.put(R.id.bar_view, 10);
        sViewsWithIds.put(R.id.att_text, 11);
        sViewsWithIds.put(R.id.att_status, 12);
        sViewsWithIds.put(R.id.text, 13);
        sViewsWithIds.put(R.id.line_root, 14);
        sViewsWithIds.put(R.id.mxMedLineChart, 15);
        sViewsWithIds.put(R.id.over_btn, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RingSwActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RingSwActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the parent's alphabetical order. For example,
        // attStatus is bindings[12] (R.id.att_status), attText is bindings[11], and overBtn, last
        // in the map at slot 16, comes ninth here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.sellelia.eldly.view.HalfProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.sellelia.eldly.view.MySeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, which must be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are stored, so the requested rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variables are tracked. The lock orders this write
                // with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts with all bits set and is reset to
            // one bit by the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id and value are accepted without being stored,
        // and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, as the zero passed for _localFieldCount shows, so no change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
