package app.dialog;

import com.pelnerix.etool.base.manager.ActivityTracker;

import eb.Function0;
import fb.CoroutineBuildersKt;
import fb.Lambda;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import qb.CoroutineDispatcher;
import qb.Dispatchers;
import app.base.BaseActivity;
import sa.Unit;
import vb.MainDispatcherLoader;

/**
 * A stateless failure callback for the APK export permission check, shared as a single instance.
 */
public final class ApkPermissionTip extends Lambda implements Function0 {

    public static final ApkPermissionTip INSTANCE = new ApkPermissionTip();

    public ApkPermissionTip() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The message goes out through the current activity on the main dispatcher. It is skipped
        // when empty or when no activity is tracked.
        String pr = CommonUtils.getString$default(com.pelnerix.etool.R.string.please_open_save_permission, null, 2);
        if (!(pr.length() <= 0)) {
            BaseActivity cur = ActivityTracker.INSTANCE.currentBaseActivity();
            if (cur != null) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
                CoroutineBuildersKt.launch(cur, MainDispatcherLoader.dispatcher, 0,
                        new ToastShowJob(cur, pr, null), 2, null);
            }
        }
        return Unit.INSTANCE;
    }
}
