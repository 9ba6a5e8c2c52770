/*
 * Supplies the hosting activity's ViewModelStore to AppListFragment's view model lazy. The view
 * model therefore lives as long as the activity, and each fragment of that activity gets the same
 * instance.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreOwnerLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is not attached when the lazy is first read.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
