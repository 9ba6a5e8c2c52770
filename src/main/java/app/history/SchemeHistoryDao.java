/*
 * Coroutine-based access to scheme_history from Java: each call passes a Continuation and returns
 * its result or a suspension marker.
 */
package app.history;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SchemeHistoryDao {
    Object getAll(
            Continuation<? super List<SchemeHistory>> continuation);

    Object insert( SchemeHistory schemeHistory, Continuation<? super Unit> continuation);

    Object deleteAll(
            Continuation<? super Unit> continuation);
}
