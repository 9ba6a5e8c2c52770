package com.pelnerix.etool.tool.image.blur;

import android.net.Uri;

import app.base.BaseActivity;
import app.logging.ETool;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function1;

import runtime.CoroutineBuildersKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import image.blur.BlurImageCallbackCoroutine;

import dispatchers.MainDispatchers;

/**
 * Receives the picked image Uri and starts the blur coroutine in the activity's scope.
 */
public final class ChooseImageResultCallback extends Lambda implements Function1 {
	public final ImageBlurActivity activity;

	public ChooseImageResultCallback(ImageBlurActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object obj) {
		Uri uri = (Uri) obj;
		try {
			// Only a failure to launch the coroutine is caught here; errors inside the coroutine
			// are not seen by this catch.
			CoroutineBuildersKt.launch(activity, null, 0, new BlurImageCallbackCoroutine(activity, uri, null), 3, null);
		} catch (Exception e) {
			ETool.INSTANCE.logError(e);
			e.printStackTrace();
			String hint = CommonUtils.getString(R.string.choose_image_failed, null, 2);
			// The failure toast goes to the currently tracked activity, which may differ from this
			// one, and is shown on the main dispatcher.
			if (hint.length() > 0) {
				BaseActivity current = ActivityTracker.INSTANCE.currentBaseActivity();
				if (current != null) {
					CoroutineBuildersKt.launch(current, MainDispatchers.dispatcher, 0,
							new ToastShowJob(current, hint, null), 2, null);
				}
			}
		}
		return Unit.INSTANCE;
	}
}
