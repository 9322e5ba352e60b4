/*
 * Binds the smartgame_report_activity layout: nine view ids are mapped to array slots, mapBindings
 * gathers those views from the root, and the constructor passes each one, cast, to
 * SmartgameReportActivityBinding. The root FrameLayout takes slot 0 and, after construction, holds
 * this binding as its tag. A dirty flag guarded by this object's lock is the only state; it starts
 * pending, and the first bind pass clears it.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class SmartgameReportActivityBindingImpl extends SmartgameReportActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to slots 1 through 9, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rela_root, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.web_root, 3);
        sViewsWithIds.put(R.id.wv_doc, 4);
        sViewsWithIds.put(R.id.report_root, 5);
        sViewsWithIds.put(R.id.back_home, 6);
        sViewsWithIds.put(R.id.next_level, 7);
        sViewsWithIds.put(R.id.load_view, 8);
        sViewsWithIds.put(R.id.load_text, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Starting at -1 makes the binding report pending work until its first bind pass.
     */
    private long mDirtyFlags = -1L;

    public SmartgameReportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 covers slot 0 plus the nine mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SmartgameReportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, wv_doc was put at slot 4, so
        // bindings[4] is passed last as the WebView for wvDoc, and back_home at slot 6 is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        // The root is always at slot 0.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Removes the tag mapBindings read from the root so that setRootTag can store this binding
        // there instead.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind pass.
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
        // Zero observable fields were registered, so no change is ever handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a bind pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
