/*
 * Looks up the nine id-bearing views of a LinearLayout-rooted screen and hands them to the base
 * class; there are no data variables to bind. mapBindings fills a ten-slot array once, with slot 0
 * as the root, and the private constructor casts each slot to its field's type. After construction
 * the dirty flags are set and a rebind is requested. executeBindings then only clears the flags,
 * so hasPendingBindings turns false after the first pass.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class BabyDateActivityBindingImpl extends BabyDateActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor must read the same indices set here. For example, R.id.cancel
        // maps to slot 1, so cancel receives bindings[1].
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ok, 3);
        sViewsWithIds.put(R.id.year, 4);
        sViewsWithIds.put(R.id.year_select_date, 5);
        sViewsWithIds.put(R.id.month, 6);
        sViewsWithIds.put(R.id.month_select_date, 7);
        sViewsWithIds.put(R.id.arcProgress, 8);
        sViewsWithIds.put(R.id.bar_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public BabyDateActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the slot count: one root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BabyDateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (com.sellelia.eldly.view.ArcProgressBar) bindings[8]
            , (com.sellelia.eldly.view.HalfProgressBar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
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
