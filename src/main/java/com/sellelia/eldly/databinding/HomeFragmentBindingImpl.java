/*
 * Binds the twenty-eight id-tagged views of a FrameLayout-rooted fragment layout to the parent's
 * public fields. The public constructor has mapBindings fill an array indexed by the slots below,
 * and the private constructor casts each entry and passes it up. invalidateAll, hasPendingBindings
 * and executeBindings share one dirty flag guarded by the instance lock. No variables or observed
 * fields exist, so a rebind only clears that flag.
 */
package com.sellelia.eldly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 28 follow the order listed, and slot 0 is the root; each list's question
        // image takes the slot just before its RecyclerView, as R.id.kjgxl_question at 27 and
        // R.id.kgxl_recyclerview at 28.
        sViewsWithIds.put(R.id.permiss_root, 1);
        sViewsWithIds.put(R.id.permisstion_title, 2);
        sViewsWithIds.put(R.id.permission_detail, 3);
        sViewsWithIds.put(R.id.bind_nj_root, 4);
        sViewsWithIds.put(R.id.naoji_img, 5);
        sViewsWithIds.put(R.id.nj_text, 6);
        sViewsWithIds.put(R.id.nj_code, 7);
        sViewsWithIds.put(R.id.bind_toy_root, 8);
        sViewsWithIds.put(R.id.toy_img, 9);
        sViewsWithIds.put(R.id.toy_text, 10);
        sViewsWithIds.put(R.id.toy_code, 11);
        sViewsWithIds.put(R.id.guide_root, 12);
        sViewsWithIds.put(R.id.sjfk_question, 13);
        sViewsWithIds.put(R.id.sjfk_recyclerview, 14);
        sViewsWithIds.put(R.id.znfs_question, 15);
        sViewsWithIds.put(R.id.znfs_recyclerview, 16);
        sViewsWithIds.put(R.id.zyl_question, 17);
        sViewsWithIds.put(R.id.zyl_recyclerview, 18);
        sViewsWithIds.put(R.id.jyl_question, 19);
        sViewsWithIds.put(R.id.jyl_recyclerview, 20);
        sViewsWithIds.put(R.id.yynl_question, 21);
        sViewsWithIds.put(R.id.yynl_recyclerview, 22);
        sViewsWithIds.put(R.id.lhxxl_question, 23);
        sViewsWithIds.put(R.id.lhxxl_recyclerview, 24);
        sViewsWithIds.put(R.id.jsnlxl_question, 25);
        sViewsWithIds.put(R.id.jsnlxl_recyclerview, 26);
        sViewsWithIds.put(R.id.kjgxl_question, 27);
        sViewsWithIds.put(R.id.kgxl_recyclerview, 28);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 29 is the root plus 28 ids, so any new slot number must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order, so the slots jump around: bindNjRoot is
        // slot 4, bindToyRoot slot 8, guideRoot slot 12 and then jsnlxlQuestion slot 25. A view
        // whose type does not match its cast throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        // The root sits in slot 0 and is kept in a private field, because the parent has no field
        // for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled executeBindings pass sees a binding whose view fields are
        // all assigned.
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
     * After construction the flag is 1, so this returns true; once executeBindings has run, the
     * flag is 0 and this returns false until invalidateAll is called again.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets the flag to 0 under the lock,
     * and the views keep whatever state other code has given them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
