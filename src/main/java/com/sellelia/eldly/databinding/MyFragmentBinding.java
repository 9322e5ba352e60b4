/*
 * Declares the binding type for the my_fragment layout, exposing a bar chart, a line chart,
 * previous and next buttons and a time text as public final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding's bind with that id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). MyFragmentBindingImpl fills the fields through the
 * protected constructor.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.sellelia.eldly.R;

public abstract class MyFragmentBinding extends ViewDataBinding {

    @NonNull
    public final BarChart chart1;
    @NonNull
    public final LineChart chart2;
    @NonNull
    public final Button lastBtn;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final TextView timeText;
    /**
     * Parameters follow the field order; the two Buttons share a type, so swapping lastBtn and
     * nextBtn would compile and bind the wrong views.
     */
    protected MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart chart1
        , LineChart chart2
        , Button lastBtn
        , Button nextBtn
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart1 = chart1;
        this.chart2 = chart2;
        this.lastBtn = lastBtn;
        this.nextBtn = nextBtn;
        this.timeText = timeText;
    }
    @NonNull
    public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the tree to root; false only borrows root's layout params.
        return (MyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the result is detached and has no parent layout params.
        return (MyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_fragment, null, false, bindingComponent);
    }
    public static MyFragmentBinding bind(@NonNull View view) {
        // Binds an existing view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from my_fragment.
        return (MyFragmentBinding)bind(bindingComponent, view, R.layout.my_fragment);
    }
}
