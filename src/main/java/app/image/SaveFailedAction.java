/*
 * Runs when the save permission request is denied. It hides this activity's loading indicator and
 * then shows a localized save-failed toast on the BaseActivity currently tracked.
 */
package app.image;

import app.base.BaseActivity;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SaveFailedAction extends Lambda<Unit> implements Function0<Unit> {
	
	public final Text2ImageActivity activity;
	
	public SaveFailedAction(Text2ImageActivity text2ImageActivity) {
		super(0);
		this.activity = text2ImageActivity;
	}
	
	public Unit invoke() {
		this.activity.dismissLoading();
		String string = CommonUtils.getString(R.string.save_failed, null, 2);
		// The toast is skipped when the resolved string has no characters or when no activity is
		// tracked.
		if (string.length() > 0) {
			BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
			if (currentBaseActivity != null) {
				CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
				// The toast job is launched on the main dispatcher, so it runs on the UI thread in
				// the tracked activity's scope rather than this activity's.
				BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string, null));
			}
		}
		return Unit.INSTANCE;
	}
}
