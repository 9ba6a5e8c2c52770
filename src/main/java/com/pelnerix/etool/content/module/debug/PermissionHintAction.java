/*
 * When invoked, shows the save-permission hint as a toast on the currently tracked activity. It
 * does nothing if the string is empty or no activity is tracked, takes no arguments and returns
 * Unit.
 */
package com.pelnerix.etool.content.module.debug;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PermissionHintAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        String hint = CommonUtils.getString(R.string.please_open_save_permission, null, 2);
        // An empty resource string skips the toast entirely.
        boolean hasMessage = hint.length() > 0;
        if (hasMessage) {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                // The toast job runs on the main dispatcher, using the tracked activity as its
                // coroutine scope.
                BuildersKt.launch(activity, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastShowJob(activity, hint, null));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * It holds no state, so this one shared object serves every caller.
     */
    public static final PermissionHintAction instance = new PermissionHintAction();

    public PermissionHintAction() {
        super(0);
    }
}
