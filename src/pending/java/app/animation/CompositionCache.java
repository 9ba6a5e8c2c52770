/*
 * Provides one shared instance holding a String-keyed cache built with argument 20.
 */
package app.animation;

public class CompositionCache {
    public static final CompositionCache INSTANCE = new CompositionCache();

    public final c0.f_2<String, r2.c_2> cache =
            new c0.f_2<>(20);
}
