/*
 * Suspend-style access to favourites as seen from Java: each method takes a Continuation and
 * returns either its result or a suspension marker.
 */
package app.history;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FavouriteDao {
    Object getAll(
            Continuation<? super List<Favourite>> continuation);


    Object getById(int id,
            Continuation<? super Favourite> continuation);

    Object deleteById(int id,
            Continuation<? super Unit> continuation);

    Object insert(Favourite favourite, Continuation<? super Unit> continuation);
}
