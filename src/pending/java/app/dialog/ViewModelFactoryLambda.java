package app.dialog;

import androidx.fragment.app.n_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the activity's default view model factory.
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final n_2 fragment;

    @Override
    public Object invoke() {
        return this.fragment.d0().u();
    }

    public ViewModelFactoryLambda(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
