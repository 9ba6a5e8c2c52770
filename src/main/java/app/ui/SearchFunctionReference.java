/*
 * Binds searchFunction on a given FavouriteViewModel as a one-argument function that takes the
 * query string and returns Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class SearchFunctionReference extends FunctionReferenceImpl implements Function1 {
    public SearchFunctionReference(Object obj) {
        super(1, obj, FavouriteViewModel.class, "searchFunction", "searchFunction(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        // A null query throws here, before searchFunction is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "p0");
        ((FavouriteViewModel) this.receiver).searchFunction(str2);
        return Unit.INSTANCE;
    }
}
