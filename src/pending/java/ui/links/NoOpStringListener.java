package ui.links;

import eb.l_2;

import fb.j_2;

/**
 * default click listener that ignores the clicked text
 */
public final class NoOpStringListener extends j_2 implements l_2 {
    public static final NoOpStringListener instance = new NoOpStringListener();
    /**
     * Ignores the clicked text and always returns sa.j_2.a.
     */
    @Override public Object invoke(Object o) {
        return sa.j_2.a;
    }

    public NoOpStringListener() {
        super(1);
    }
}
