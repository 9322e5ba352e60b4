/*
 * Concrete binding for fragment_record_head that resolves the layout's views by id and tracks a
 * single pending-rebind flag; there are no variables or expressions. mapBindings fills a 25-slot
 * array whose slot 0 is the root FrameLayout. That slot is handed to the parent's root field, so
 * no extra root field is kept here. invalidateAll, requestRebind and executeBindings then move
 * mDirtyFlags between 1 and 0.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

public class FragmentRecordHeadBindingImpl extends FragmentRecordHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each numbered group gets three consecutive slots: imag n goes to 3n−1, value n to 3n and
     * seekbar n to 3n+1. For example, n = 4 gives slots 11, 12 and 13, and n = 6 ends at 19, which
     * is followed by slots 20 to 24 for the remaining views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imge_bg, 1);
        sViewsWithIds.put(R.id.imag1, 2);
        sViewsWithIds.put(R.id.value1, 3);
        sViewsWithIds.put(R.id.seekbar1, 4);
        sViewsWithIds.put(R.id.imag2, 5);
        sViewsWithIds.put(R.id.value2, 6);
        sViewsWithIds.put(R.id.seekbar2, 7);
        sViewsWithIds.put(R.id.imag3, 8);
        sViewsWithIds.put(R.id.value3, 9);
        sViewsWithIds.put(R.id.seekbar3, 10);
        sViewsWithIds.put(R.id.imag4, 11);
        sViewsWithIds.put(R.id.value4, 12);
        sViewsWithIds.put(R.id.seekbar4, 13);
        sViewsWithIds.put(R.id.imag5, 14);
        sViewsWithIds.put(R.id.value5, 15);
        sViewsWithIds.put(R.id.seekbar5, 16);
        sViewsWithIds.put(R.id.imag6, 17);
        sViewsWithIds.put(R.id.value6, 18);
        sViewsWithIds.put(R.id.seekbar6, 19);
        sViewsWithIds.put(R.id.att_text, 20);
        sViewsWithIds.put(R.id.med_text, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
        sViewsWithIds.put(R.id.no_data, 23);
        sViewsWithIds.put(R.id.nodata_text, 24);
    }

    public FragmentRecordHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24, one past the largest slot, 24, used by nodata_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentRecordHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, attText comes
        // first but is taken from slot 20, and the root FrameLayout is taken from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.SeekBar) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        // this.root is the inherited FrameLayout field, not the View parameter also named root.
        // The tag that marked it as the layout root is cleared on the field, and the parameter
        // goes to setRootTag.
        this.root.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Guarantees one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that hasPendingBindings and executeBindings use when
                // reading or clearing the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id while storing nothing, since this class holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change is ever reported as requiring a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing the bindings only marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
