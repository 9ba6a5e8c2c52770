/*
 * Callback with no arguments. When invoked, it loads the localized save-permission hint. If that
 * text is non-empty and a base activity is currently tracked, it launches a coroutine on the main
 * dispatcher that shows the hint as a toast; it returns Unit. It holds no state, so the single
 * INSTANCE can be shared.
 */
package com.pelnerix.etool.tool.device.wallpaper.video;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class SavePermissionHintAction extends Lambda implements Function0 {
    public static final SavePermissionHintAction INSTANCE = new SavePermissionHintAction();

    public SavePermissionHintAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        String hint = CommonUtils.getString(R.string.please_open_save_permission, null, 2);
        // An empty hint string means nothing is shown.
        if (hint.length() > 0) {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            // With no tracked activity the hint is dropped without any other effect.
            if (activity != null) {
                // 在主线程弹出提示
                BuildersKt.launch(activity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new ToastShowJob(activity, hint, null));
            }
        }
        return Unit.INSTANCE;
    }
}
