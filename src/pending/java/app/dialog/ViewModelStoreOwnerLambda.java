package app.dialog;

import androidx.fragment.app.n_2;
import androidx.lifecycle.i0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the activity's view model store so the view model outlives this fragment.
 */
public final class ViewModelStoreOwnerLambda extends Lambda implements Function0 {
    public final n_2 fragment;

    @Override
    public Object invoke() {
        // Needs the fragment to be attached to an activity when the view model is first created.
        i0_2 viewModelStore = this.fragment.d0().m();
        Intrinsics.i(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreOwnerLambda(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
