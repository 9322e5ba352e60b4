/*
 * Binding that builds MeFragmentBinding's nineteen view fields from a FrameLayout-rooted tree. The
 * public constructor has mapBindings sort each view with an ID into a twenty-slot array by way of
 * sViewsWithIds. The private constructor then casts the slots into the superclass's parameter
 * order and registers the binding on the root. No variables or observed fields are declared, so
 * the dirty flag is set by invalidateAll and cleared by executeBindings, and no view is written.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

public class MeFragmentBindingImpl extends MeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // IDs are numbered from user_info at 1 through permission_detail at 19, leaving slot 0 for
        // the root FrameLayout.
        sViewsWithIds.put(R.id.user_info, 1);
        sViewsWithIds.put(R.id.head_img, 2);
        sViewsWithIds.put(R.id.name_root, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.birthday_text, 5);
        sViewsWithIds.put(R.id.sex_text, 6);
        sViewsWithIds.put(R.id.sex_img, 7);
        sViewsWithIds.put(R.id.set_date, 8);
        sViewsWithIds.put(R.id.set_img, 9);
        sViewsWithIds.put(R.id.to_look, 10);
        sViewsWithIds.put(R.id.service_root, 11);
        sViewsWithIds.put(R.id.img1, 12);
        sViewsWithIds.put(R.id.to_xieyi, 13);
        sViewsWithIds.put(R.id.kefu_root, 14);
        sViewsWithIds.put(R.id.img2, 15);
        sViewsWithIds.put(R.id.to_kefu, 16);
        sViewsWithIds.put(R.id.permiss_root, 17);
        sViewsWithIds.put(R.id.permisstion_title, 18);
        sViewsWithIds.put(R.id.permission_detail, 19);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public MeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots hold the nineteen mapped views plus root slot 0; this must grow with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast into the superclass's alphabetical parameter order: birthdayText takes
        // slot 5, headImg takes slot 2 as a CircleImageView, and userInfo takes slot 1 last.
        // Swapping two entries of different view types throws ClassCastException when the layout
        // is inflated.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once the mapping step has read it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit; it replaces the all-ones starting value when the
                // constructor calls this.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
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
        // Any id is reported as set, and the value is not stored.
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
