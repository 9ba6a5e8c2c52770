package ui.links;

/**
 * default click listener that ignores the clicked text
 */
public final class NoOpStringListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpStringListener instance = new NoOpStringListener();
    /**
     * Ignores the clicked text and always returns Unit.INSTANCE.
     */
    @Override public Object invoke(Object o) {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpStringListener() {
        super(1);
    }
}
