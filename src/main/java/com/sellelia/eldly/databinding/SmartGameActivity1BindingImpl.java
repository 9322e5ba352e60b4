/*
 * Turns a root view inflated from a layout into a binding that holds typed references to 34
 * id-tagged child views, passing them up to the SmartGameActivity1Binding constructor. A static
 * table gives each view id a slot in the array that mapBindings fills, and slot 0 holds the root
 * FrameLayout. The layout has no variables or observables, so the dirty flag only records whether
 * the single bind pass has run: invalidateAll raises it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class SmartGameActivity1BindingImpl extends SmartGameActivity1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout view id to its slot in the bindings array. Slots start at 1
        // because slot 0 is kept for the root, so the highest slot here, 34, fixes the array size
        // of 35 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_webview_root, 1);
        sViewsWithIds.put(R.id.report_webview, 2);
        sViewsWithIds.put(R.id.report_root, 3);
        sViewsWithIds.put(R.id.back_home, 4);
        sViewsWithIds.put(R.id.next_level, 5);
        sViewsWithIds.put(R.id.main_root, 6);
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.ready_root, 8);
        sViewsWithIds.put(R.id.level_view, 9);
        sViewsWithIds.put(R.id.best_score_text, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.level_select, 12);
        sViewsWithIds.put(R.id.level_text, 13);
        sViewsWithIds.put(R.id.level_content, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.game_img1, 16);
        sViewsWithIds.put(R.id.game_text1, 17);
        sViewsWithIds.put(R.id.game_img2, 18);
        sViewsWithIds.put(R.id.game_text2, 19);
        sViewsWithIds.put(R.id.game_img3, 20);
        sViewsWithIds.put(R.id.game_text3, 21);
        sViewsWithIds.put(R.id.shuoming_img, 22);
        sViewsWithIds.put(R.id.start_game, 23);
        sViewsWithIds.put(R.id.shuoming_root, 24);
        sViewsWithIds.put(R.id.audio_root, 25);

        sViewsWithIds.put(R.id.detail_text_root, 26);
        sViewsWithIds.put(R.id.audio_img, 27);
        sViewsWithIds.put(R.id.sm_content, 28);
        sViewsWithIds.put(R.id.gif_root, 29);
        sViewsWithIds.put(R.id.gifview, 30);
        sViewsWithIds.put(R.id.know_shuoming, 31);
        sViewsWithIds.put(R.id.back_root, 32);
        sViewsWithIds.put(R.id.back_img, 33);
        sViewsWithIds.put(R.id.title, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * calls invalidateAll; after that, 0x1 is the only bit the code writes.
     */
    private long mDirtyFlags = -1L;

    public SmartGameActivity1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and stores each view whose id is in sViewsWithIds
        // at its mapped index, so the size must be one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private SmartGameActivity1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields to watch. Each cast reads the slot that
        // sViewsWithIds gave that id: R.id.audio_img is put at 27, so bindings[27] becomes the
        // first view argument as an ImageView. Arguments must follow the superclass constructor's
        // order, and a slot holding another view type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.sellelia.eldly.view.WorkWebView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (com.sellelia.eldly.view.WorkWebView) bindings[7]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root; setRootTag then records this
        // binding on the root view so it can be found again from that view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and schedules the first bind pass.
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
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a bind pass only clears the flag, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
