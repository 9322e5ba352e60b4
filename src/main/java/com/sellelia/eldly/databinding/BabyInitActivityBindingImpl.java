/*
 * Resolves the eleven id-tagged views of a FrameLayout-rooted screen into the base class's fields
 * and binds no data. The public constructor runs mapBindings once over the tree into a twelve-slot
 * array. The private constructor casts slots 1 to 11 in the base constructor's parameter order and
 * keeps slot 0 as the root. The dirty flags start full, invalidateAll resets them to a single bit,
 * and executeBindings zeroes them; these flags are the only state this class tracks.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class BabyInitActivityBindingImpl extends BabyInitActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This slot order is independent of the base field order. For example, back_root is slot 1
        // but the fifth constructor argument, so the index in each cast below must come from this
        // table.
        sViewsWithIds.put(R.id.back_root, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.babySexRadioGroup, 3);
        sViewsWithIds.put(R.id.babySexBoyRadio, 4);
        sViewsWithIds.put(R.id.babySexGirlRadio, 5);
        sViewsWithIds.put(R.id.nichen_text, 6);
        sViewsWithIds.put(R.id.year, 7);
        sViewsWithIds.put(R.id.year_select_date, 8);
        sViewsWithIds.put(R.id.month, 9);
        sViewsWithIds.put(R.id.month_select_date, 10);
        sViewsWithIds.put(R.id.sure_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public BabyInitActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BabyInitActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 holds the root, which is why the id table starts at 1.
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until the scheduled
                // rebind clears it.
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
        // Returns false because the base was given zero local fields, so no observable field is
        // ever registered.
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
