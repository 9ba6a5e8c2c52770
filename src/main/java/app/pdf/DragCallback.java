package app.pdf;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.splicing.SplicingActionListener;

/**
 * Routes drag and swipe events to one listener, with allowed directions chosen by the
 * RecyclerView's layout manager.
 */
public final class DragCallback extends ItemTouchHelper.Callback {

    /**
     * Holds either listener type. Anything that is not an ItemActionListener is cast to
     * SplicingActionListener.
     */
    public final Object listener;
    public boolean dragEnabled = true;
    public boolean swipeEnabled = true;

    public DragCallback(ItemActionListener listener) {
        this.listener = listener;
    }

    public DragCallback(SplicingActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid must be tested before Linear, because GridLayoutManager extends LinearLayoutManager
        // and would otherwise take the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // A vertical list drags up/down and swipes sideways. A horizontal list only drags
            // sideways.
            if (orientation == LinearLayoutManager.VERTICAL) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = 0;
            }
        } else {
            // Other layout managers get no drag and no swipe.
            int dragFlags2 = 0;
            int swipeFlags2 = 0;
            dragFlags = dragFlags2;
            swipeFlags = swipeFlags2;
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder viewHolder1) {
        return ((listener instanceof ItemActionListener) ?
                ((ItemActionListener) listener).onMove(recyclerView, viewHolder, viewHolder1) :
                ((SplicingActionListener) listener).onMove(recyclerView, viewHolder, viewHolder1));
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener instanceof ItemActionListener) {
            ((ItemActionListener) listener).onSwiped(viewHolder, direction);
        } else {
            ((SplicingActionListener) listener).onSwiped(viewHolder, direction);
        }
    }


    /**
     * Setting dragEnabled to false stops long-press drags only. ItemTouchHelper.startDrag can
     * still begin one.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }
}
