// Stand-in for SimpleSearchView's SimpleOnQueryTextListener (the library is not served by any
// registry here), written from this app's callers: a query listener whose methods do nothing
// unless overridden.
package com.ferfalk.simplesearchview;

public abstract class SimpleOnQueryTextListener implements SimpleSearchView.OnQueryTextListener {

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextCleared() {
        return false;
    }
}
