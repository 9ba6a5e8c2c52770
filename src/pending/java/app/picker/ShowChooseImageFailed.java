package app.picker;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

/**
 * Shows the choose-image-failed toast on the current activity.
 */
public final class ShowChooseImageFailed extends fb.j_2 implements eb.a_2 {
    public static final ShowChooseImageFailed INSTANCE = new ShowChooseImageFailed();

    public ShowChooseImageFailed() {
        super(0);
    }

    @Override
    public Object invoke() {
        String message = CommonUtils.getString$default(R.string.choose_image_failed, null, 2);
        // An empty string shows nothing, and so does having no current BaseActivity.
        if (message.length() > 0) {
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (currentBaseActivity != null) {
                qb.z_2 dispatcher = qb.l0_2.a;
                // The toast job is launched in the activity's scope on the dispatcher vb.i_2.a.
                fb.e_2.o(currentBaseActivity, vb.i_2.a, 0, new ToastShowJob(currentBaseActivity, message, null), 2, null);
            }
        }
        return sa.j_2.a;
    }
}
