// Stand-in for the DragDropSwipeRecyclerView library's DragDropSwipeAdapter (not served by any
// registry here), written from this app's callers: an adapter over a list that a swipe removes
// items from. Java, so that Kotlin callers see plain getters and setters.
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DragDropSwipeAdapter<T, VH extends DragDropSwipeAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private List<T> items;
    @Nullable
    private RecyclerView recyclerView;

    public DragDropSwipeAdapter() {
        this(Collections.emptyList());
    }

    public DragDropSwipeAdapter(@NonNull List<T> dataSet) {
        items = new ArrayList<>(dataSet);
    }

    @NonNull
    public List<T> getDataSet() {
        return items;
    }

    /** The live list behind the rows: a caller that changes it notifies the adapter itself. */
    @NonNull
    public List<T> getMutableDataSet() {
        return items;
    }

    /** Setting a new list redraws every row. */
    public void setDataSet(@NonNull List<T> dataSet) {
        items = new ArrayList<>(dataSet);
        notifyDataSetChanged();
    }

    @NonNull
    protected abstract VH getViewHolder(@NonNull View itemView);

    protected abstract void onBindViewHolder(T item, @NonNull VH viewHolder, int position);

    @Nullable
    protected abstract View getViewToTouchToStartDraggingItem(T item, @NonNull VH viewHolder, int position);

    /** Called once a swiped item has been removed and reported. */
    protected void onSwipeAnimationFinished(@NonNull VH viewHolder) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Inflates the item layout set on the list view; adapters may build their rows themselves. */
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = recyclerView instanceof DragDropSwipeRecyclerView
                ? ((DragDropSwipeRecyclerView) recyclerView).getItemLayoutId() : 0;
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(items.get(position), holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    /** Removes the row at the position and returns its item. */
    T removeItemAt(int position) {
        T item = items.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    /** Moves a dragged row from one position to another. */
    void moveItem(int from, int to) {
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }

    @SuppressWarnings("unchecked")
    void swipeFinished(RecyclerView.ViewHolder viewHolder) {
        onSwipeAnimationFinished((VH) viewHolder);
    }
}
