// Stand-in for the DragDropSwipeRecyclerView library's list view (not served by any registry
// here), written from this app's callers on top of androidx ItemTouchHelper: swiping a row in an
// allowed direction removes it from the adapter and reports it to the swipe listener, with a
// coloured background and an icon drawn behind the row while it moves.
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemSwipeListener;

import java.util.EnumSet;

public class DragDropSwipeRecyclerView extends RecyclerView {

    /** The directions rows may be dragged and swiped in; a vertical list by default. */
    public static class ListOrientation {
        public enum DirectionFlag {
            UP(ItemTouchHelper.UP), DOWN(ItemTouchHelper.DOWN), LEFT(ItemTouchHelper.LEFT), RIGHT(ItemTouchHelper.RIGHT);

            final int value;

            DirectionFlag(int value) {
                this.value = value;
            }
        }

        private final EnumSet<DirectionFlag> dragFlags;
        private final EnumSet<DirectionFlag> swipeFlags;

        public ListOrientation(EnumSet<DirectionFlag> dragFlags, EnumSet<DirectionFlag> swipeFlags) {
            this.dragFlags = EnumSet.copyOf(dragFlags);
            this.swipeFlags = EnumSet.copyOf(swipeFlags);
        }

        public void addDragDirectionFlag(DirectionFlag flag) { dragFlags.add(flag); }
        public void removeDragDirectionFlag(DirectionFlag flag) { dragFlags.remove(flag); }
        public void addSwipeDirectionFlag(DirectionFlag flag) { swipeFlags.add(flag); }
        public void removeSwipeDirectionFlag(DirectionFlag flag) { swipeFlags.remove(flag); }

        static int value(EnumSet<DirectionFlag> flags) {
            int value = 0;
            for (DirectionFlag flag : flags) value |= flag.value;
            return value;
        }
    }

    @Nullable
    private ListOrientation orientation = new ListOrientation(
            EnumSet.of(ListOrientation.DirectionFlag.UP, ListOrientation.DirectionFlag.DOWN),
            EnumSet.of(ListOrientation.DirectionFlag.LEFT, ListOrientation.DirectionFlag.RIGHT));
    private int itemLayoutId;
    @Nullable
    private OnItemSwipeListener<?> swipeListener;
    private final Paint behindPaint = new Paint();
    private float behindIconMargin;
    private int behindIconDrawableId;
    private boolean reduceItemAlphaOnSwiping;

    public DragDropSwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragDropSwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragDropSwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        behindPaint.setColor(0);
        new ItemTouchHelper(new TouchCallback()).attachToRecyclerView(this);
    }

    @Nullable
    public ListOrientation getOrientation() { return orientation; }
    public void setOrientation(@Nullable ListOrientation orientation) { this.orientation = orientation; }
    /** Layout the adapter inflates for a row when it does not build rows itself. */
    public int getItemLayoutId() { return itemLayoutId; }
    public void setItemLayoutId(int itemLayoutId) { this.itemLayoutId = itemLayoutId; }
    public void setSwipeListener(@Nullable OnItemSwipeListener<?> listener) { swipeListener = listener; }
    public void setBehindSwipedItemBackgroundColor(int color) { behindPaint.setColor(color); }
    public void setBehindSwipedItemIconMargin(float margin) { behindIconMargin = margin; }
    public void setBehindSwipedItemIconDrawableId(int drawableId) { behindIconDrawableId = drawableId; }
    public void setReduceItemAlphaOnSwiping(boolean reduce) { reduceItemAlphaOnSwiping = reduce; }

    private class TouchCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            if (orientation == null) return 0;
            return makeMovementFlags(ListOrientation.value(orientation.dragFlags), ListOrientation.value(orientation.swipeFlags));
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
            // A drag moves the row here but tells no listener. The library also reports drags and
            // drops to a drag listener set on the list.
            if (!(getAdapter() instanceof DragDropSwipeAdapter)) return false;
            ((DragDropSwipeAdapter<?, ?>) getAdapter()).moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            if (!(getAdapter() instanceof DragDropSwipeAdapter)) return;
            DragDropSwipeAdapter<Object, ?> adapter = (DragDropSwipeAdapter<Object, ?>) getAdapter();
            int position = viewHolder.getAdapterPosition();
            if (position < 0 || position >= adapter.getItemCount()) return;
            // This stub always takes the row out of the adapter before the listener hears of it.
            // In the library, onItemSwiped returns a Boolean, and true keeps the swiped item in
            // the data set.
            Object item = adapter.removeItemAt(position);
            OnItemSwipeListener.SwipeDirection swipeDirection;
            if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.START) {
                swipeDirection = OnItemSwipeListener.SwipeDirection.RIGHT_TO_LEFT;
            } else if (direction == ItemTouchHelper.RIGHT || direction == ItemTouchHelper.END) {
                swipeDirection = OnItemSwipeListener.SwipeDirection.LEFT_TO_RIGHT;
            } else if (direction == ItemTouchHelper.UP) {
                swipeDirection = OnItemSwipeListener.SwipeDirection.DOWN_TO_UP;
            } else {
                swipeDirection = OnItemSwipeListener.SwipeDirection.UP_TO_DOWN;
            }
            if (swipeListener != null) {
                ((OnItemSwipeListener<Object>) swipeListener).onItemSwiped(swipeDirection, item);
            }
            adapter.swipeFinished(viewHolder);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View row = viewHolder.itemView;
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f) {
                float left = dX > 0 ? row.getLeft() : row.getRight() + dX;
                float right = dX > 0 ? row.getLeft() + dX : row.getRight();
                c.drawRect(left, row.getTop(), right, row.getBottom(), behindPaint);
                Drawable icon = behindIconDrawableId != 0 ? ContextCompat.getDrawable(getContext(), behindIconDrawableId) : null;
                if (icon != null) {
                    int top = row.getTop() + (row.getHeight() - icon.getIntrinsicHeight()) / 2;
                    int iconLeft = dX > 0 ? (int) (row.getLeft() + behindIconMargin)
                            : (int) (row.getRight() - behindIconMargin) - icon.getIntrinsicWidth();
                    icon.setBounds(iconLeft, top, iconLeft + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
                    c.save();
                    c.clipRect(left, row.getTop(), right, row.getBottom());
                    icon.draw(c);
                    c.restore();
                }
                if (reduceItemAlphaOnSwiping && row.getWidth() > 0) row.setAlpha(1f - Math.abs(dX) / row.getWidth());
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            viewHolder.itemView.setAlpha(1f);
            super.clearView(recyclerView, viewHolder);
        }
    }
}
