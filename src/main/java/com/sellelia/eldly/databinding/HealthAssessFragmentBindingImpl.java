/*
 * Looks up the ten id-tagged views of R.layout.health_assess_fragment-style FrameLayout root and
 * hands them to the parent binding's fields. The public constructor gathers views with
 * mapBindings, and the private one casts and assigns them, then marks the binding dirty. With no
 * variables or observed fields, executeBindings only clears that mark.
 */
package com.sellelia.eldly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class HealthAssessFragmentBindingImpl extends HealthAssessFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 10 in the order listed, and slot 0 is the root, which mapBindings fills
        // itself; for example, R.id.smpg_root lands in slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.to_mini, 1);
        sViewsWithIds.put(R.id.record_list, 2);
        sViewsWithIds.put(R.id.rzzasc_root, 3);
        sViewsWithIds.put(R.id.sjsrzp_root, 4);
        sViewsWithIds.put(R.id.yysc_root, 5);
        sViewsWithIds.put(R.id.lnyysc_root, 6);
        sViewsWithIds.put(R.id.jlzasc_root, 7);
        sViewsWithIds.put(R.id.lnjlsc_root, 8);
        sViewsWithIds.put(R.id.smzlpg_root, 9);
        sViewsWithIds.put(R.id.smpg_root, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HealthAssessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 is the root plus ten ids, and every slot number must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HealthAssessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 7
        // (jlzasc_root) goes first and slot 5 (yysc_root) goes last; a view whose type does not
        // match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag left on the root view, which is needed only while mapBindings walks
        // the tree.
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

    /**
     * Returns true from construction until executeBindings next runs, because the constructor's
     * invalidateAll leaves the flag at 1 and only executeBindings sets it back to 0.
     */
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

    /**
     * The parent gets a local field count of 0, so no observable is registered and no change can
     * ask for a rebind.
     */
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
