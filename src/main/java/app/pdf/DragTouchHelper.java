package app.pdf;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.splicing.SplicingActionListener;

/**
 * Each constructor wraps its listener in a new DragCallback.
 */
public final class DragTouchHelper extends ItemTouchHelper {

    public DragTouchHelper(ItemActionListener listener) {
        super(new DragCallback(listener));
    }

    public DragTouchHelper(SplicingActionListener listener) {
        super(new DragCallback(listener));
    }
}
