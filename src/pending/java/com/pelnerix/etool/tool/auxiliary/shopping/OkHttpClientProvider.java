package com.pelnerix.etool.tool.auxiliary.shopping;

import android.content.ComponentCallbacks;

import androidx.camera.view.h_2;

import okhttp3.OkHttpClient;

/**
 * Gives the activity its OkHttpClient from Koin on first use; the qualifier and parameters passed
 * in are ignored.
 */
public final class OkHttpClientProvider extends fb.j_2 implements eb.a_2 {

	public final ComponentCallbacks callbacks;

	@Override
	public final Object invoke() {
		ComponentCallbacks callbacks = this.callbacks;
		// Use the component's own scope if it has one, otherwise the root scope of Koin
		sc.a_2 scope;
		if (callbacks instanceof gc.a_2) {
			scope = ((gc.a_2) callbacks).a();
		} else if (callbacks instanceof ic.b_2) {
			scope = ((ic.b_2) callbacks).a();
		} else {
			hc.b_2 koin;
			if (callbacks instanceof ic.a_2) {
				koin = ((ic.a_2) callbacks).getKoin();
			} else {
				koin = h_2.F;
				// Throws if nothing was given and Koin was never started, so the client must not
				// be read before application startup.
				if (koin == null) {
					throw new IllegalStateException("KoinApplication has not been started".toString());
				}
			}
			scope = koin.a.d;
		}
		return scope.a(fb.w_2.a(OkHttpClient.class), null, null);
	}

	public OkHttpClientProvider(ComponentCallbacks callbacks, qc.a_2 qualifier, eb.a_2 parameters) {
		super(0);
		this.callbacks = callbacks;
	}
}
