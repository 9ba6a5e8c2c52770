package idphoto;

import app.base.BaseActivity;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

/**
 * Failure callback for photo processing; shows a localized message as a toast on the current base
 * activity, if there is one.
 */
public final class ProcessFailureHandler extends fb.j_2 implements eb.l_2<Throwable, sa.j_2> {
    public static final ProcessFailureHandler instance = new ProcessFailureHandler();

    @Override
    public sa.j_2 invoke(Throwable throwable) {
        v.d_2.j(throwable, "it");
        String msg = CommonUtils.getString(com.pelnerix.etool.R.string.id_photo_process_failed, null, 2);
        // An empty string resource yields no toast.
        if (msg.length() > 0) {
            BaseActivity current = ActivityTracker.INSTANCE.currentBaseActivity();
            // No tracked base activity means the message is dropped instead of shown.
            if (current != null) {
                // show the message on the main dispatcher
                fb.e_2.o(current, vb.i_2.a, 0, new ToastShowJob(current, msg, null), 2, null);
            }
        }
        return sa.j_2.a;
    }

    public ProcessFailureHandler() {
        super(1);
    }
}
