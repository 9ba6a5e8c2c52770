package app.ui;

import eb.l_2;

import fb.i_2;

import sa.j_2;

/**
 * Function-object wrapper that forwards a one-string call to the bound view model's
 * searchFunction.
 */
public final class SearchFunctionReference extends i_2 implements l_2 {
    public SearchFunctionReference(Object obj) {
        super(1, obj, FavouriteViewModel.class, "searchFunction", "searchFunction(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        // Throws on a null query before it reaches searchFunction.
        v.d_2.j(str2, "p0");
        ((FavouriteViewModel) this.receiver).searchFunction(str2);
        // Returns the unit value, since the wrapped function has no result.
        return j_2.a;
    }
}
