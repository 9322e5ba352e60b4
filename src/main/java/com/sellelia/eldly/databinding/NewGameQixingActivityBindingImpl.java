/*
 * Binds the nineteen id-tagged views of a FrameLayout-rooted layout to the parent binding's
 * fields. The public constructor has mapBindings fill a twenty-slot array, and the private
 * constructor casts each slot, including one to the app's own WorkWebView, and passes it up. A
 * single dirty flag, guarded by the instance lock, records whether a rebind is pending. No
 * variables or observed fields exist, so executeBindings only clears it.
 */
package com.sellelia.eldly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class NewGameQixingActivityBindingImpl extends NewGameQixingActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 19 follow the order listed, and the FrameLayout root is slot 0; R.id.webview,
        // for example, is slot 2 and is cast to com.sellelia.eldly.view.WorkWebView.
        sViewsWithIds.put(R.id.webview_root, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.back_root, 3);
        sViewsWithIds.put(R.id.back_img, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.ring_param_root, 6);
        sViewsWithIds.put(R.id.power_root, 7);
        sViewsWithIds.put(R.id.power_line, 8);
        sViewsWithIds.put(R.id.game_power, 9);
        sViewsWithIds.put(R.id.power_text, 10);
        sViewsWithIds.put(R.id.detail_wear_view, 11);
        sViewsWithIds.put(R.id.wear_img, 12);
        sViewsWithIds.put(R.id.free_root, 13);
        sViewsWithIds.put(R.id.back_game, 14);
        sViewsWithIds.put(R.id.detail_text_root, 15);
        sViewsWithIds.put(R.id.audio_img, 16);
        sViewsWithIds.put(R.id.text1, 17);
        sViewsWithIds.put(R.id.game_ready_img, 18);
        sViewsWithIds.put(R.id.start_game, 19);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NewGameQixingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 20 is the root plus 19 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NewGameQixingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, which is not slot order: the first is
        // slot 16 (audio_img) and the last is slot 1 (webview_root). Each cast must match the view
        // type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.sellelia.eldly.view.WorkWebView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root stays private in slot 0, because the parent has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the instance lock, then requestRebind schedules executeBindings;
     * calling it again before that pass runs only rewrites the same flag.
     */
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

    /**
     * With a local field count of 0, no observable is registered, so this returns false and never
     * triggers a rebind.
     */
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
