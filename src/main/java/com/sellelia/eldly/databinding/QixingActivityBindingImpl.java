/*
 * Wires the FrameLayout root of qixing_activity and seven descendants found by id into the
 * parent's fields. One mapBindings walk fills an eight-slot array. The private constructor casts
 * each slot to its expected type, clears the root's tag, stores itself on the root and queues a
 * rebind. The binding has no variables, so executeBindings only resets mDirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package com.sellelia.eldly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class QixingActivityBindingImpl extends QixingActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.power_root, 2);
        sViewsWithIds.put(R.id.back_root, 3);
        sViewsWithIds.put(R.id.free_root, 4);
        sViewsWithIds.put(R.id.free_back_root, 5);
        sViewsWithIds.put(R.id.audio_img, 6);
        // Seven ids in slots 1 to 7, with the root at slot 0, give the 8 passed to mapBindings.
        sViewsWithIds.put(R.id.start_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public QixingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QixingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the order 6, 3, 5, 4, 2, 7, 1 so that audio_img, back_root,
        // free_back_root, free_root, power_root, start_btn and webview arrive in the parent's
        // parameter order. Slot 1 must hold a WorkWebView, or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.sellelia.eldly.view.WorkWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
