package app.permission;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.permission.PermissionConstants;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionUtils {
	
	/**
	 * Requests the fallback permission set; onDenied runs at most once across the two denial
	 * callbacks, because the first marks the shared flag and the second checks it.
	 */
	public static final void requestWithFallback(Context context, Function0<Unit> onDenied, Function0<Unit> onGranted) {
		BooleanRef denialHandled = new BooleanRef();
		String[] permissions = PermissionConstants.fallbackPermissions;
		// 调用回调并做标记
		final class InvokeAndMarkCallback extends Lambda implements Function1 {
			@Override
			public Object invoke(Object o) {
				Intrinsics.checkNotNullParameter((ArrayList) o, "it");
				onDenied.invoke();
				denialHandled.element = true;
				return Unit.INSTANCE;
			}

			public InvokeAndMarkCallback() {
				super(1);
			}
		}
		// 尚未标记时才调用回调
		final class InvokeIfUnmarkedCallback extends Lambda implements Function1 {
			@Override
			public Object invoke(Object o) {
				Intrinsics.checkNotNullParameter((ArrayList) o, "it");
				if (!denialHandled.element) {
					onDenied.invoke();
				}
				return Unit.INSTANCE;
			}

			public InvokeIfUnmarkedCallback() {
				super(1);
			}
		}
		// A copy of the shared static array is passed, so the callee cannot change
		// PermissionConstants.fallbackPermissions.
		PermissionUtils2.requestPermissions(context, Arrays.copyOf(permissions, permissions.length), new InvokeAndMarkCallback(), new InvokeIfUnmarkedCallback(), onGranted);
	}
	
	/**
	 * Same flow as requestWithFallback, using the failure-check permission set: onFailed runs at
	 * most once, and onGranted is passed straight through.
	 */
	public static final void requestWithFailureCheck(Context context, Function0<Unit> onFailed, Function0<Unit> onGranted) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(onFailed, "onFailed");
		BooleanRef denialHandled = new BooleanRef();
		String[] permissions = PermissionConstants.failureCheckPermissions;
		// 调用失败回调并做标记
		final class FailAndMarkCallback extends Lambda implements Function1 {
			@Override
			public Object invoke(Object o) {
				Intrinsics.checkNotNullParameter((ArrayList) o, "it");
				onFailed.invoke();
				denialHandled.element = true;
				return Unit.INSTANCE;
			}

			public FailAndMarkCallback() {
				super(1);
			}
		}
		// 尚未标记时才调用失败回调
		final class FailIfUnmarkedCallback extends Lambda implements Function1 {
			@Override
			public Object invoke(Object o) {
				Intrinsics.checkNotNullParameter((ArrayList) o, "it");
				if (!denialHandled.element) {
					onFailed.invoke();
				}
				return Unit.INSTANCE;
			}

			public FailIfUnmarkedCallback() {
				super(1);
			}
		}
		// A copy of the shared static array is passed, so the callee cannot change
		// PermissionConstants.failureCheckPermissions.
		PermissionUtils2.requestPermissions(context, Arrays.copyOf(permissions, permissions.length), new FailAndMarkCallback(), new FailIfUnmarkedCallback(), onGranted);
	}

	/**
	 * Storage check before saving a file or picture: the storage permission set, with the failure
	 * tip first and the action to run once it is granted second, as requestWithFailureCheck.
	 */
	public static final void checkStorageReadWrite(Context context, Function0<Unit> onFailed, Function0<Unit> onGranted) {
		requestWithFailureCheck(context, onFailed, onGranted);
	}

}
