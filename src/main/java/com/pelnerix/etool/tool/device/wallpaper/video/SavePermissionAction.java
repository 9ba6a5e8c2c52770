/*
 * Stateless failure callback, shared through INSTANCE, that shows the please_open_save_permission
 * text as a toast on the activity that ActivityTracker reports as current.
 */
package com.pelnerix.etool.tool.device.wallpaper.video;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

public final class SavePermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public static final SavePermissionAction INSTANCE = new SavePermissionAction();

    public SavePermissionAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        String string$default = CommonUtils.getString(R.string.please_open_save_permission, null, 2);
        // When the resolved string is empty, nothing is shown.
        if (string$default.length() > 0) {
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            // With no current activity there is no scope to launch in, so the toast is dropped.
            if (currentBaseActivity != null) {
                // The current activity is passed as the coroutine scope, and the job runs on the
                // main dispatcher because showing a toast touches the UI.
                BuildersKt.launch(currentBaseActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string$default, null));
            }
        }
        return Unit.INSTANCE;
    }
}
