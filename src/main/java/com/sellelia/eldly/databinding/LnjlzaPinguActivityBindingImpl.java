/*
 * Binding that fills the fields of LnjlzaPinguActivityBinding from a FrameLayout-rooted view tree.
 * The public constructor lets mapBindings place each view with an ID into its slot using
 * sViewsWithIds, then the private constructor casts the slots in the superclass's parameter order.
 * With no variables or observed fields, the dirty flag only tracks whether a rebind is pending;
 * invalidateAll sets it and executeBindings resets it.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

public class LnjlzaPinguActivityBindingImpl extends LnjlzaPinguActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each layout ID maps to its index in the bindings array; text_content takes 1 and count
        // takes 11.
        sViewsWithIds.put(R.id.text_content, 1);
        sViewsWithIds.put(R.id.radio1, 2);
        sViewsWithIds.put(R.id.radio2, 3);
        sViewsWithIds.put(R.id.radio3, 4);
        sViewsWithIds.put(R.id.radio4, 5);
        sViewsWithIds.put(R.id.next_text, 6);
        sViewsWithIds.put(R.id.pre_text, 7);
        sViewsWithIds.put(R.id.back_root, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.current_index, 10);
        sViewsWithIds.put(R.id.count, 11);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public LnjlzaPinguActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 12 covers indices 0 to 11, with 0 taken by the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LnjlzaPinguActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match LnjlzaPinguActivityBinding's constructor, so backRoot comes
        // from slot 8, count from slot 11 and title from slot 9. A view type that does not match
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Registers this binding on the root, so a later lookup on that view returns this
        // instance.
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
        // The local field count is 0, so no observable field can trigger a rebind through this
        // method.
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
