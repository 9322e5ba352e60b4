/*
 * Declares the binding type for the new_game_qixing_activity layout and exposes its nineteen views
 * as public final fields. These include image views, text views, the layouts that hold them, a
 * WorkWebView and the FrameLayout around it. The protected constructor takes the views in
 * alphabetical field order, and the concrete binding must pass them in exactly that order. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and every bind
 * overload ends in ViewDataBinding's bind with that id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;
import com.sellelia.eldly.view.WorkWebView;

public abstract class NewGameQixingActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView audioImg;
    @NonNull
    public final LinearLayout backGame;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final RelativeLayout backRoot;
    @NonNull
    public final LinearLayoutCompat detailTextRoot;
    @NonNull
    public final ImageView detailWearView;
    @NonNull
    public final LinearLayout freeRoot;
    @NonNull
    public final ImageView gamePower;
    @NonNull
    public final ImageView gameReadyImg;
    @NonNull
    public final LinearLayoutCompat powerLine;
    @NonNull
    public final LinearLayout powerRoot;
    @NonNull
    public final TextView powerText;
    @NonNull
    public final RelativeLayout ringParamRoot;
    @NonNull
    public final TextView startGame;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView wearImg;
    @NonNull
    public final WorkWebView webview;
    @NonNull
    public final FrameLayout webviewRoot;
    /**
     * Parameters follow alphabetical field order. Several share a type: there are six ImageViews,
     * four TextViews and pairs of LinearLayouts, LinearLayoutCompats and RelativeLayouts. A
     * misordered pair of the same type would compile and bind the wrong views.
     */
    protected NewGameQixingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView audioImg
        , LinearLayout backGame
        , ImageView backImg
        , RelativeLayout backRoot
        , LinearLayoutCompat detailTextRoot
        , ImageView detailWearView
        , LinearLayout freeRoot
        , ImageView gamePower
        , ImageView gameReadyImg
        , LinearLayoutCompat powerLine
        , LinearLayout powerRoot
        , TextView powerText
        , RelativeLayout ringParamRoot
        , TextView startGame
        , TextView text1
        , TextView title
        , ImageView wearImg
        , WorkWebView webview
        , FrameLayout webviewRoot
    ) {
        // The base class is set up with the root and the observable slot count before the fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioImg = audioImg;
        this.backGame = backGame;
        this.backImg = backImg;
        this.backRoot = backRoot;
        this.detailTextRoot = detailTextRoot;
        this.detailWearView = detailWearView;
        this.freeRoot = freeRoot;
        this.gamePower = gamePower;
        this.gameReadyImg = gameReadyImg;
        this.powerLine = powerLine;
        this.powerRoot = powerRoot;
        this.powerText = powerText;
        this.ringParamRoot = ringParamRoot;
        this.startGame = startGame;
        this.text1 = text1;
        this.title = title;
        this.wearImg = wearImg;
        this.webview = webview;
        this.webviewRoot = webviewRoot;
    }
    @NonNull
    public static NewGameQixingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewGameQixingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // params.
        return (NewGameQixingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_game_qixing_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewGameQixingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewGameQixingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the tree comes back detached with no parent layout params.
        return (NewGameQixingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_game_qixing_activity, null, false, bindingComponent);
    }
    public static NewGameQixingActivityBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewGameQixingActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from new_game_qixing_activity.
        return (NewGameQixingActivityBinding)bind(bindingComponent, view, R.layout.new_game_qixing_activity);
    }
}
