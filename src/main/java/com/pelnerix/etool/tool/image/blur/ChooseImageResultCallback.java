/*
 * Receives the picked image Uri and launches a coroutine in the blur activity's scope that runs
 * blurImageCallbackCoroutine on it. If launching throws, the error is logged and a "choose image
 * failed" toast is shown on the main dispatcher. The toast goes to whichever base activity is
 * currently tracked.
 */
package com.pelnerix.etool.tool.image.blur;

import android.net.Uri;

import app.base.BaseActivity;
import app.logging.ETool;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import image.blur.BlurImageCallbackCoroutineKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ChooseImageResultCallback extends Lambda implements Function1 {
	public final ImageBlurActivity activity;

	public ChooseImageResultCallback(ImageBlurActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object obj) {
		// The cast sits outside the try, so an argument that is not a Uri throws
		// ClassCastException to the caller.
		Uri uri = (Uri) obj;
		// Only exceptions raised while launching are caught here; one thrown later inside the
		// coroutine does not reach this handler.
		try {
			BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> BlurImageCallbackCoroutineKt.blurImageCallbackCoroutine(activity, uri, c));
		} catch (Exception e) {
			ETool.INSTANCE.logError(e);
			e.printStackTrace();
			String hint = CommonUtils.getString(R.string.choose_image_failed, null, 2);
			if (hint.length() > 0) {
				BaseActivity current = ActivityTracker.INSTANCE.currentBaseActivity();
				if (current != null) {
					// The toast targets the currently tracked activity, which need not be the blur
					// activity.
					BuildersKt.launch(current, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(current, hint, null));
				}
			}
		}
		return Unit.INSTANCE;
	}
}
