package app.ui;

import android.content.DialogInterface;

import app.tool.home.MainViewModel;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final FavouriteFragment fragment;

    public DialogDismissListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FavouriteFragment favouriteFragment = this.fragment;
        // Throws if the captured fragment is null.
        v.d_2.j(favouriteFragment, "this$0");
        ((MainViewModel) favouriteFragment.searchViewModel.getValue()).searchShowing.j(Boolean.FALSE);
    }
}
