/*
 * Binds set_activity by mapping thirteen layout ids to array slots and passing each slot, cast to
 * its declared type, to the parent constructor. The LinearLayout root is kept separately, tagged,
 * and followed by invalidateAll, which marks the binding dirty and requests a rebind. The dirty
 * flag is the only state the methods share. hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
 */
package com.sellelia.eldly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class SetActivityBindingImpl extends SetActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids fill slots 1 to 13 in layout order. Slot 0 is the root, so mapBindings is
        // called with 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.permiss_root, 2);
        sViewsWithIds.put(R.id.permisstion_title, 3);
        sViewsWithIds.put(R.id.permission_detail, 4);
        sViewsWithIds.put(R.id.update_root, 5);
        sViewsWithIds.put(R.id.view_cicre, 6);
        sViewsWithIds.put(R.id.version_text, 7);
        sViewsWithIds.put(R.id.firmware_root, 8);
        sViewsWithIds.put(R.id.fireware_cicre, 9);
        sViewsWithIds.put(R.id.cleancache_root, 10);
        sViewsWithIds.put(R.id.icp_root, 11);
        sViewsWithIds.put(R.id.deleteuser_root, 12);
        sViewsWithIds.put(R.id.out_login, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SetActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SetActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cleancacheRoot is the second view parameter but takes bindings[10], because
        // R.id.cleancache_root maps to 10. firewareCicre and viewCicre, from slots 9 and 6, are
        // cast only to View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // A root that is not a LinearLayout throws ClassCastException here. Its plain tag is then
        // cleared, and setRootTag links this binding to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock so that a concurrent executeBindings cannot
                // lose it.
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
            // No variable is kept; every id returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so there is no observed field whose change could matter.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This rebind only resets the flags; the views keep whatever the screen code set on
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
