/*
 * Declares a single callback, onLoadMore, which receives one boolean value.
 */
package com.sellelia.eldly.listeners;

public interface OnLoadMoreListener {
    void onLoadMore(boolean bm);
}
