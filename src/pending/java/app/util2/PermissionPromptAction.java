/*
 * Stateless callback that shows a toast on the current activity asking the user to open the save
 * permission; it does nothing when the text is empty or no activity is tracked.
 */
package app.util2;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class PermissionPromptAction extends Lambda implements Function0 {
    /**
     * One shared instance is enough because the callback holds no state.
     */
    public static final PermissionPromptAction Instance = new PermissionPromptAction();

    @Override
    public Object invoke() {
        String str = CommonUtils.getString(R.string.please_open_save_permission, null, 2);
        if (str.length() > 0) {
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (currentBaseActivity != null) {
                CoroutineDispatcher dispatcher = Dispatchers.Default;
                // Mask 2 marks the start argument as omitted, so the default start is used; the
                // toast job runs on the main dispatcher in the activity's scope.
                BuildersKt.launch$default(currentBaseActivity, MainDispatcherLoader.dispatcher, 0, new ToastShowJob(currentBaseActivity, str, null), 2, null);
            }
        }
        return Unit.INSTANCE;
    }

    public PermissionPromptAction() {
        super(0);
    }
}
