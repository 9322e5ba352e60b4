/*
 * Binding that fills LnyyscPinguActivityBinding's nine view fields from a FrameLayout-rooted tree.
 * mapBindings places each view with an ID into a ten-slot array using sViewsWithIds. The private
 * constructor casts those slots in the superclass's parameter order. No variables exist, so
 * invalidateAll and executeBindings only set and clear the single dirty bit.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

public class LnyyscPinguActivityBindingImpl extends LnyyscPinguActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Nine IDs fill slots 1 to 9. Compared with the four-radio layout, next_text moves from
        // slot 6 to slot 4, so these indices belong to this layout and are not shared.
        sViewsWithIds.put(R.id.text_content, 1);
        sViewsWithIds.put(R.id.radio1, 2);
        sViewsWithIds.put(R.id.radio2, 3);
        sViewsWithIds.put(R.id.next_text, 4);
        sViewsWithIds.put(R.id.pre_text, 5);
        sViewsWithIds.put(R.id.back_root, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.current_index, 8);
        sViewsWithIds.put(R.id.count, 9);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public LnyyscPinguActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the nine IDs plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LnyyscPinguActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow LnyyscPinguActivityBinding's constructor order: slot 6 for
        // backRoot, 9 for count, 8 for currentIndex, and so on.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings stays true until
        // executeBindings clears the flag.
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
            // Resetting the flags to zero is the only work done, since no view values are set
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
