package app.navigation;

import app.navigation.impl.NavigationFactory;

import eb.a_2;

import fb.j_2;

/**
 * Lazy initialiser with no arguments (arity 0); each invoke returns a fresh NavigationFactory.
 */
public final class NavigationManagerFactory extends j_2 implements a_2 {
	public static final NavigationManagerFactory INSTANCE = new NavigationManagerFactory();

	@Override
	public Object invoke() {
		return new NavigationFactory();
	}

	public NavigationManagerFactory() {
		super(0);
	}
}
