/*
 * A contract with a single method, through which an implementation reports the host its table
 * serves.
 */
package app.navigation.api;

/**
 * A generated interceptor table of one host, loaded by class name at start-up.
 */
public interface IInterceptorGenerated {

    String getHost();
}
