/*
 * A no-argument callback that hides the activity's loading indicator and then shows the
 * save_failed text as a toast. The toast goes through a ToastShowJob launched on the main
 * dispatcher in the scope of whichever BaseActivity ActivityTracker reports as current.
 */
package app.qrcode;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import kotlin.jvm.internal.Lambda;


import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class SaveQrCodeAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final CreateQRCodeActivity $activity;

    @Override
    public Object invoke() {
        this.$activity.dismissLoading();
        String string = CommonUtils.getString(R.string.save_failed, null, 2);
        // An empty localized string means nothing is shown, though the loading indicator has
        // already been dismissed.
        boolean notEmpty = string.length() > 0;
        if (notEmpty) {
            // The toast's scope is the tracked current activity, which need not be $activity; when
            // none is tracked, the message is dropped without error.
            BaseActivity coroutineScope = ActivityTracker.INSTANCE.currentBaseActivity();
            if (coroutineScope != null) {
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(coroutineScope, string, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public SaveQrCodeAction(CreateQRCodeActivity createQRCodeActivity) {
        super(0);
        this.$activity = createQRCodeActivity;
    }
}
