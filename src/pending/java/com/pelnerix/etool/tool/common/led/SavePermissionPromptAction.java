package com.pelnerix.etool.tool.common.led;

import app.base.BaseActivity;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Shared stateless instance; shows a toast asking for the save permission.
 */
public final class SavePermissionPromptAction extends Lambda implements Function0 {
    public static final SavePermissionPromptAction INSTANCE = new SavePermissionPromptAction();

    public SavePermissionPromptAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        String string = CommonUtils.getString(R.string.please_open_save_permission, null, 2);
        // No toast is shown when the resource string is empty.
        if ((string.length() > 0 ? 1 : 0) != 0) {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            // Without a current activity there is no scope to launch the toast in, so nothing is
            // shown.
            if (activity != null) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                BuildersKt.launch$default(activity, MainDispatcherLoader.main, 0, new ToastShowJob(activity, string, null), 2, null);
            }
        }

        return Unit.INSTANCE;
    }
}
