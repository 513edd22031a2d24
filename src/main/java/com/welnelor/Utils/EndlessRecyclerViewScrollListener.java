package com.welnelor.Utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// here we create abstract class for
// loading more data through inherent scrollListener class
// to easily call the function

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    // layout manager used to read the visible positions
    private LinearLayoutManager layoutManager;

    // here we implement constructors
    protected EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // defined by subclass to get total pages
    public abstract int getTotalPageCount();

    // defined by subclass to check if there is loading
    public abstract boolean isLoading();

    // defined by subclass to check the last page
    public abstract boolean isLastPage();

    // create function to be defined by subclass
    // for loading more item
    protected abstract void loadMoreItems();

    // here we need to implement onScrolled class
    // to load more data based on scroller
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Child count is the number of views currently laid out, not the size of the data set.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Loading is asked for only while no request is running and pages remain, so scrolling
        // fast does not start duplicate loads.
        if (!isLoading() && !isLastPage()) {
            // True once the last visible row reaches the end; a position of -1 means nothing is
            // laid out yet.
            if ((visibleItemCount + firstVisibleItemPosition)
                    >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }
}
