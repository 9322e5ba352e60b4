/*
 * Builds the concrete binding for smart_game_activity: it maps 30 view ids to array slots, has
 * mapBindings collect those views from the root in one pass, and hands each one, cast to its field
 * type, to the SmartGameActivityBinding constructor. Slot 0 is the root FrameLayout, which keeps
 * this binding as its tag. There are no variables or observed fields, so the only state is a dirty
 * flag. The constructor sets it, a bind pass clears it, and it lives under this object's lock.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class SmartGameActivityBindingImpl extends SmartGameActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 30 with no gaps, because slot 0 is the root; adding an id to
        // the layout means adding an entry here and raising the size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.ready_root, 3);
        sViewsWithIds.put(R.id.ready_img, 4);
        sViewsWithIds.put(R.id.level_view, 5);
        sViewsWithIds.put(R.id.best_score_text, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.level_select, 8);
        sViewsWithIds.put(R.id.level_text, 9);
        sViewsWithIds.put(R.id.level_content, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.game_img1, 12);
        sViewsWithIds.put(R.id.game_text1, 13);
        sViewsWithIds.put(R.id.game_img2, 14);
        sViewsWithIds.put(R.id.game_text2, 15);
        sViewsWithIds.put(R.id.game_img3, 16);
        sViewsWithIds.put(R.id.game_text3, 17);
        sViewsWithIds.put(R.id.shuoming_img, 18);
        sViewsWithIds.put(R.id.start_game, 19);
        sViewsWithIds.put(R.id.shuoming_root, 20);
        sViewsWithIds.put(R.id.audio_root, 21);
        sViewsWithIds.put(R.id.detail_text_root, 22);
        sViewsWithIds.put(R.id.audio_img, 23);
        sViewsWithIds.put(R.id.sm_content, 24);
        sViewsWithIds.put(R.id.gif_root, 25);
        sViewsWithIds.put(R.id.gifview, 26);
        sViewsWithIds.put(R.id.know_shuoming, 27);
        sViewsWithIds.put(R.id.back_root, 28);
        sViewsWithIds.put(R.id.back_img, 29);
        sViewsWithIds.put(R.id.title, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * The initial value of -1 has every bit set, so hasPendingBindings is true from construction
     * until the first bind pass.
     */
    private long mDirtyFlags = -1L;

    public SmartGameActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: the 30 mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SmartGameActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the parameter order of the superclass constructor. For example,
        // ready_img was put at slot 4, so bindings[4] is passed as the ImageView for readyImg, and
        // ready_root at slot 3 arrives as the FrameLayout for readyRoot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (com.sellelia.eldly.view.WorkWebView) bindings[2]
            );
        // Slot 0 is the root view itself, which is a FrameLayout in this layout.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Drops the tag that mapBindings used on the root, so that setRootTag can attach this
        // binding to it in its place.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Queues the first bind pass.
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
            // Any non-zero value, including the -1 start value, counts as pending.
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
        // The constructor passes 0 observable fields, so no local field id can match and every
        // change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so executing bindings only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
}
