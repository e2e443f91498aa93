// Stand-in for the DragDropSwipeRecyclerView library's OnItemSwipeListener (not served by any
// registry here), written from this app's callers: told which item a swipe removed.
package com.ernestoyaquello.dragdropswiperecyclerview.listener;

public interface OnItemSwipeListener<T> {

    enum SwipeDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT, UP_TO_DOWN, DOWN_TO_UP }

    /** Called after the swiped item has been removed from the adapter. */
    void onItemSwiped(SwipeDirection swipeDirection, T item);
}
