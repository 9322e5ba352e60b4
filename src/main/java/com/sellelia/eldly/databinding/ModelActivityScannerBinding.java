/*
 * Declares the binding type for the model_activity_scanner layout, exposing its back arrow,
 * scan-line view, CodeScannerView and title as public final fields. Each inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with this layout's id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). ModelActivityScannerBindingImpl supplies
 * the four views through the protected constructor.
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

import com.budiyev.android.codescanner.CodeScannerView;
import com.sellelia.eldly.R;
import com.sellelia.eldly.view.ScanLineView;

public abstract class ModelActivityScannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrowImageView;
    @NonNull
    public final ScanLineView scanLineView;
    @NonNull
    public final CodeScannerView scannerView;
    @NonNull
    public final TextView title;
    /**
     * Arguments come in the same order as the fields; the subclass must pass them in this order,
     * since a swapped pair would only fail at cast time if the types differ.
     */
    protected ModelActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backArrowImageView
        , ScanLineView scanLineView
        , CodeScannerView scannerView
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrowImageView = backArrowImageView;
        this.scanLineView = scanLineView;
        this.scannerView = scannerView;
        this.title = title;
    }
    @NonNull
    public static ModelActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModelActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params.
        return (ModelActivityScannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.model_activity_scanner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModelActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModelActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent, so the result is detached and gets no parent layout params.
        return (ModelActivityScannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.model_activity_scanner, null, false, bindingComponent);
    }
    public static ModelActivityScannerBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelActivityScannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from model_activity_scanner.
        return (ModelActivityScannerBinding)bind(bindingComponent, view, R.layout.model_activity_scanner);
    }
}
