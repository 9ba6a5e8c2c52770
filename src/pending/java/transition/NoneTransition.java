/*
 * A singleton Transition that applies the result to the target at once and never suspends; the
 * continuation is ignored.
 */
package transition;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l2.f_2;
import l2.j_2;
import l2.n_2;

public final class NoneTransition implements Transition {

    public static final NoneTransition INSTANCE = new NoneTransition();

    @Override
    public Object transition(TransitionTarget target, j_2 result, Continuation<? super Unit> $completion) {
        // An n_2 result passes its a field to target.g, and an f_2 result passes a() to target.i.
        // Any other j_2 is ignored.
        if (result instanceof n_2) {
            target.g(((n_2) result).a);
        } else if (result instanceof f_2) {
            target.i(result.a());
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "coil.transition.NoneTransition";
    }

}
