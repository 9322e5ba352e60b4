/*
 * Concrete binding for firmware_activity that resolves the layout's views by id and keeps a
 * one-bit dirty state; it has no variables or expressions to evaluate. Construction walks the
 * inflated tree once through mapBindings, which uses sViewsWithIds to drop each id-bearing view
 * into a fixed slot of a 19-element array. The slots are then cast into the parent constructor.
 * The rebind cycle runs as follows: invalidateAll sets mDirtyFlags and calls requestRebind,
 * executeBindings later clears the flag, and hasPendingBindings reads it.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

public class FirmwareActivityBindingImpl extends FirmwareActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the layout root, so
     * the ids use slots 1 through 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_root, 1);
        sViewsWithIds.put(R.id.back_root, 2);
        sViewsWithIds.put(R.id.backArrowImageView, 3);
        sViewsWithIds.put(R.id.main_root, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.firm_progress_root, 6);
        sViewsWithIds.put(R.id.anim_upgrade, 7);
        sViewsWithIds.put(R.id.load_view, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.pro_percent, 10);
        sViewsWithIds.put(R.id.firm_version, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.over_root, 13);
        sViewsWithIds.put(R.id.root, 14);
        sViewsWithIds.put(R.id.over_image, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.back_text, 17);
        sViewsWithIds.put(R.id.version_time, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FirmwareActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must exceed the largest slot in sViewsWithIds, which is 18, so the array
        // covers indices 0 to 18. A smaller count would leave slot 18 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from the slot its id received in sViewsWithIds; for example,
     * animUpgrade comes from slot 7 because anim_upgrade maps to 7. A view whose real type differs
     * from the cast throws ClassCastException here.
     */
    private FirmwareActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 holds the layout's root view, which must be a FrameLayout for this cast to
        // succeed.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view as the layout root during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces one pass through executeBindings after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from invalidateAll consistent with the read in
        // hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed. Zero means executeBindings has run
            // since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set but stores nothing, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable-field count passed to the parent is zero, so this callback never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only resets the dirty state,
            // which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
