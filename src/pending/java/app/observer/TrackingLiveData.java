/*
 * Subclasses t_2 so that observers handed to e or f reach the superclass wrapped in a
 * FreshObserver. Each wrapper is built with the value of CompatUtils.getLiveDataVersion for this
 * object at the moment of registration. A map from each caller's observer to its wrapper lets i
 * find the wrapper again.
 */
package app.observer;

import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;
import app.util.CompatUtils;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each observe call replaces observerWrapper with the most recent wrapper; every wrapper is also
 * kept per observer so that it can be removed.
 */
public final class TrackingLiveData<T> extends t_2<T> {
    public FreshObserver<T> observerWrapper;
    private final Map<u_2<? super T>, FreshObserver<T>> wrappers = new HashMap<>();

    @Override
    public void e(final o_2 owner, final u_2<? super T> observer) {
        Intrinsics.j(owner, "owner");

        FreshObserver<T> wrapper = new FreshObserver<>(observer, this, CompatUtils.getLiveDataVersion(this));
        super.e(owner, wrapper);
        this.observerWrapper = wrapper;
        // Registering the same observer twice keeps only the newest wrapper in the map, so i finds
        // just that one.
        wrappers.put(observer, wrapper);
    }

    @Override
    public void f(final u_2<? super T> observer) {
        Intrinsics.j(observer, "observer");

        FreshObserver<T> wrapper = new FreshObserver<>(observer, this, CompatUtils.getLiveDataVersion(this));
        super.f(wrapper);
        this.observerWrapper = wrapper;
        wrappers.put(observer, wrapper);
    }

    @Override
    public void i(final u_2<? super T> observer) {
        Intrinsics.j(observer, "observer");

        FreshObserver<T> wrapper = wrappers.remove(observer);
        if (wrapper == null)
            wrappers.values().remove(observer);
        if (wrapper != null)
            super.i(wrapper);

        // The original observer is passed to super.i as well, whether or not a wrapper was found.
        super.i(observer);
    }
}
