/*
 * Builds the concrete binding for activity_enter. The public constructor has mapBindings walk the
 * inflated tree into an eight-slot array, and the private constructor casts the slots into the
 * parent's view fields, tags the root and schedules the first rebind. No variables or observables
 * are bound, so the dirty flag is the only per-instance state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.sellelia.eldly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class ActivityEnterBindingImpl extends ActivityEnterBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so these slots start at 1, and the array size of 8 is one more than the
        // seven ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_phone, 1);
        sViewsWithIds.put(R.id.login_code, 2);
        sViewsWithIds.put(R.id.getCodeLoginTextView, 3);
        sViewsWithIds.put(R.id.login_button, 4);
        sViewsWithIds.put(R.id.login_terms_checkbox, 5);
        sViewsWithIds.put(R.id.login_principle, 6);
        sViewsWithIds.put(R.id.login_privacy, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, loginCode
        // takes bindings[2] because R.id.login_code is mapped to 2 above, while loginPhone, the
        // next parameter, takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets every bit, but it runs before this constructor-time
                // call, which narrows the flag to 1; executeBindings later resets it to 0.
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
