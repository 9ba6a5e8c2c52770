/*
 * Abstract set whose size() simply returns the subclass's b().
 */
package ta;

import java.util.AbstractSet;

public abstract class e_2<E> extends AbstractSet<E> implements gb.a_2 {
    public abstract int b();

    @Override
    // java.util.AbstractCollection
    public final int size() {
        return b();
    }
}
