/*
 * Declares the binding type for the model_activity_scanner1 layout, exposing its back arrow,
 * scan-line view and title as public final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass passes the found
 * views through the protected constructor.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;
import com.sellelia.eldly.view.ScanLineView;

public abstract class ModelActivityScanner1Binding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrowImageView;
    @NonNull
    public final ScanLineView scanLineView;
    @NonNull
    public final TextView title;
    /**
     * _localFieldCount is the number of observable slots the base class tracks;
     * ModelActivityScanner1BindingImpl passes 0.
     */
    protected ModelActivityScanner1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backArrowImageView
        , ScanLineView scanLineView
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrowImageView = backArrowImageView;
        this.scanLineView = scanLineView;
        this.title = title;
    }
    @NonNull
    public static ModelActivityScanner1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModelActivityScanner1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params and the tree stays detached.
        return (ModelActivityScanner1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.model_activity_scanner1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModelActivityScanner1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModelActivityScanner1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the tree is returned detached and without parent layout params.
        return (ModelActivityScanner1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.model_activity_scanner1, null, false, bindingComponent);
    }
    public static ModelActivityScanner1Binding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelActivityScanner1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ModelActivityScanner1Binding)bind(bindingComponent, view, R.layout.model_activity_scanner1);
    }
}
