package com.welnelor.Utils;

// callback to request loading more items

public interface OnLoadMoreListener {
    /**
     * Called when the list needs its next page.
     */
    void onLoadMore();
}
