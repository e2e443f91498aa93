// Stand-in for SimpleSearchView's SimpleSearchViewListener (the library is not served by any
// registry here), written from this app's callers: told when the search bar opens and closes.
package com.ferfalk.simplesearchview;

public abstract class SimpleSearchViewListener implements SimpleSearchView.SearchViewListener {

    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
    }
}
