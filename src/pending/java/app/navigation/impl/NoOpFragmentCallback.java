package app.navigation.impl;

import androidx.fragment.app.FragmentActivity;

import eb.l_2;

import sa.j_2;

import v.d_2;

/**
 * Stateless do-nothing callback; INSTANCE can be shared instead of creating new objects.
 */
public final class NoOpFragmentCallback extends fb.j_2 implements l_2<FragmentActivity, j_2> {

	public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

	public NoOpFragmentCallback() {
		super(1);
	}

	@Override
	public j_2 invoke(FragmentActivity fragmentActivity) {
		// Still rejects a null activity.
		d_2.j(fragmentActivity, "it");
		return j_2.a;
	}
}
