/*
 * Row holder for BaseAdapter that looks each view id up in the row once and then serves it from a
 * cache.
 */
package com.sellelia.eldly.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that finds views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to view, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        // An id not found in the row is stored as null, which is treated as a miss, so it is
        // looked up again on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The caller's target type fixes V; a mismatch throws ClassCastException where the result
        // is assigned.
        return (V) view;
    }
}
