/*
 * Binds a scroll-rooted layout to three image views that it looks up by id, and it has no data
 * variables. The public constructor walks the view tree once into a four-slot array. The private
 * constructor hands slots 1 to 3 to the base class and keeps slot 0 as the root. It then marks
 * everything dirty so that one rebind runs, and that rebind only clears the dirty flags because
 * nothing here carries data.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class AfterTrainActivityBindingImpl extends AfterTrainActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is reserved for the
        // root view, so these slots start at 1.
        sViewsWithIds.put(R.id.shfs_start, 1);
        sViewsWithIds.put(R.id.sbzm_start, 2);
        sViewsWithIds.put(R.id.back_img, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;

    public AfterTrainActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the slot count: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AfterTrainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootView = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain layout tag before setRootTag stores this binding on the same
        // view.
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
