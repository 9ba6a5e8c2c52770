/*
 * A zero-argument function that builds a new NavigationFactory. NavigationHelper hands it to a
 * lazy holder so only one factory is built.
 */
package app.navigation;

import app.navigation.impl.NavigationFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavigationManagerFactory extends Lambda implements Function0 {
	public static final NavigationManagerFactory INSTANCE = new NavigationManagerFactory();

	@Override
	public Object invoke() {
		return new NavigationFactory();
	}

	public NavigationManagerFactory() {
		super(0);
	}
}
