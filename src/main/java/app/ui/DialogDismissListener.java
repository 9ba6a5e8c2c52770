/*
 * When a dialog closes, this listener marks the search as hidden by setting the searchVisible
 * value of the fragment's search view model to false.
 */
package app.ui;

import android.content.DialogInterface;

import app.tool.home.MainViewModel;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Fragment whose search state is reset on dismiss; it is fixed at construction.
     */
    public final FavouriteFragment fragment;

    public DialogDismissListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FavouriteFragment favouriteFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favouriteFragment, "this$0");
        favouriteFragment.getSearchViewModel().getSearchVisible().setValue(Boolean.FALSE);
    }
}
