/*
 * Fills the fourteen view fields of the bottom-dialog binding in one pass over a
 * FrameLayout-rooted tree, and binds no data. mapBindings builds a fifteen-slot array from the id
 * table, and the private constructor casts and forwards slots 1 to 14. It then clears the root's
 * plain tag, stores this binding on the root and requests a first rebind. Later calls reach only
 * the dirty-flag methods, because setVariable and onFieldChange hold no state.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class BgBottomDialogBindingImpl extends BgBottomDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices follow this table, not the field order. For example, ces_btn is slot 14 but
        // the second field, so the constructor reads bindings[14] for cesBtn.
        sViewsWithIds.put(R.id.imge_bg, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.detail_wear_view, 3);
        sViewsWithIds.put(R.id.power_root, 4);
        sViewsWithIds.put(R.id.ring_power, 5);
        sViewsWithIds.put(R.id.power_text, 6);
        sViewsWithIds.put(R.id.circle_progress, 7);
        sViewsWithIds.put(R.id.current_time, 8);
        sViewsWithIds.put(R.id.total_time, 9);
        sViewsWithIds.put(R.id.ces_low, 10);
        sViewsWithIds.put(R.id.ces_content, 11);
        sViewsWithIds.put(R.id.ces_high, 12);
        sViewsWithIds.put(R.id.over_game, 13);
        sViewsWithIds.put(R.id.ces_btn, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public BgBottomDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen covers the root at slot 0 plus the fourteen mapped ids. Adding an id to the
        // table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BgBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.sellelia.eldly.view.CircleProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, so every field and the root tag are in place before a rebind is scheduled.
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
        // Uses the same lock as invalidateAll and hasPendingBindings, so the flag is always read
        // and written under one monitor.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
