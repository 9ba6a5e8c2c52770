/*
 * When a dialog is shown, this listener tells the favourite selection of the fragment's view model
 * that its contents changed, without naming a position range or a payload.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final FavouriteFragment fragment;

    public DialogShowListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FavouriteFragment favouriteFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favouriteFragment, "this$0");
        int offset = FavouriteFragment.DEFAULT_OFFSET;
        // Both bounds are RecyclerView.NO_POSITION (-1) and the payload is null, so no single item
        // range is named.
        favouriteFragment.getViewModel().favouriteSelection.notifyChanged(androidx.recyclerview.widget.RecyclerView.NO_POSITION, androidx.recyclerview.widget.RecyclerView.NO_POSITION, null);
    }
}
