/*
 * One-argument hook on a FragmentActivity that only rejects a null argument and returns Unit,
 * shared through the INSTANCE singleton.
 */
package app.navigation.impl;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpFragmentCallback extends Lambda<Unit> implements Function1<FragmentActivity, Unit> {

	public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

	public NoOpFragmentCallback() {
		// Arity 1 matches Function1, so the Lambda base reports one parameter.
		super(1);
	}

	@Override
	public Unit invoke(FragmentActivity fragmentActivity) {
		Intrinsics.checkNotNullParameter(fragmentActivity, "it");
		return Unit.INSTANCE;
	}
}
