/*
 * Supplies an OkHttpClient from Koin as a no-argument Kotlin function, so it can back a lazy
 * value. Nothing is resolved until invoke runs. invoke picks a scope from the callbacks object
 * given at construction and asks that scope for the client.
 */
package com.pelnerix.etool.tool.auxiliary.shopping;

import android.content.ComponentCallbacks;

import org.koin.core.context.GlobalContext;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public final ComponentCallbacks callbacks;

	@Override
	public final Object invoke() {
		ComponentCallbacks callbacks = this.callbacks;
		// Use the component's own scope if it has one, otherwise the root scope of Koin
		org.koin.core.scope.Scope scope;
		if (callbacks instanceof org.koin.android.scope.AndroidScopeComponent) {
			scope = ((org.koin.android.scope.AndroidScopeComponent) callbacks).getScope();
		} else if (callbacks instanceof org.koin.core.component.KoinScopeComponent) {
			scope = ((org.koin.core.component.KoinScopeComponent) callbacks).getScope();
		} else {
			org.koin.core.Koin koin;
			if (callbacks instanceof org.koin.core.component.KoinComponent) {
				koin = ((org.koin.core.component.KoinComponent) callbacks).getKoin();
			} else {
				// With no component to supply Koin, it falls back to the global context. If no
				// Koin application has started, invoke throws IllegalStateException instead of
				// returning null.
				koin = GlobalContext.INSTANCE.getOrNull();
				if (koin == null) {
					throw new IllegalStateException("KoinApplication has not been started".toString());
				}
			}
			scope = koin.getScopeRegistry().getRootScope();
		}
		// No qualifier and no parameters are passed, so this resolves the default, unqualified
		// OkHttpClient definition.
		return scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
	}

	public OkHttpClientProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
		this.callbacks = callbacks;
	}
}
