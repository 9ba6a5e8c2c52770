/*
 * Callbacks that DragCallback forwards to: onMove when a dragged item crosses another, onSwiped
 * with the swiped holder and its direction.
 */
package app.pdf;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemActionListener {

    boolean onMove(
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder viewHolder1);

    void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i);
}
