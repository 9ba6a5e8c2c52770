/*
 * Stateless no-arg callback that shows a save-permission prompt string as a toast and returns
 * VoidResult.INSTANCE. The toast is skipped when the string is empty or when no current
 * BaseActivity is tracked. Otherwise a ToastShowJob is launched as a coroutine from that activity
 * on the main dispatcher.
 */
package com.pelnerix.etool.tool.common.led;

import app.base.BaseActivity;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import functions.NoArgFunction;

import lang.VoidResult;

import support.ArityLambda;
import support.CoroutineBuildersKt;

import async.BaseDispatcher;
import async.MainDispatchers;

import vb.CoroutineDispatchers;

public final class SavePermissionPromptAction extends ArityLambda implements NoArgFunction {
    /**
     * invoke reads no fields, so callers can share this one instance.
     */
    public static final SavePermissionPromptAction INSTANCE = new SavePermissionPromptAction();

    public SavePermissionPromptAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        String string = CommonUtils.getString(R.string.please_open_save_permission, null, 2);
        if ((string.length() > 0 ? 1 : 0) != 0) {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                BaseDispatcher defaultDispatcher = MainDispatchers.defaultDispatcher;
                CoroutineBuildersKt.launchDefault(activity, CoroutineDispatchers.main, 0, new ToastShowJob(activity, string, null), 2, null);
            }
        }

        return VoidResult.INSTANCE;
    }
}
