/*
 * Coroutine-based access to tool_history from Java, with reads of all rows or one tool id, insert,
 * update and two deletes; each returns its result or a suspension marker through the Continuation.
 */
package app.history;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ToolHistoryDao {
    Object getAll(
            Continuation<? super List<ToolHistory>> continuation);

    Object getById(int toolId,
            Continuation<? super ToolHistory> continuation);

    Object insert(ToolHistory toolHistory, Continuation<? super Unit> continuation);

    Object update(ToolHistory toolHistory, Continuation<? super Unit> continuation);
    Object deleteAll(
            Continuation<? super Unit> continuation
    );

    Object deleteById(int toolId,
            Continuation<? super Unit> continuation);


}
