package host;

/**
 * Type of NavigationFactory.host.
 */
public interface NavigationHost {
}
