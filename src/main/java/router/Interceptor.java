/*
 * Chain declares no methods, so intercept receives it without any accessors.
 */
package router;

/**
 * One step of a navigation; the chain carries the request and the interceptors after this one.
 */
public interface Interceptor {

    void intercept(Chain chain);

    interface Chain {
    }
}
