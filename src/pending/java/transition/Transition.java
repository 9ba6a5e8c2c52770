/*
 * Interface for applying a j_2 result to a TransitionTarget in suspend style. Its default duration
 * is 0.
 */
package transition;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l2.j_2;

public interface Transition {

    int DEFAULT_DURATION = getDefaultDuration();

    static int getDefaultDuration() {
        return 0;
    }

    Object transition(TransitionTarget target, j_2 result, Continuation<? super Unit> $completion);
}
