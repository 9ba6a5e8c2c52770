package app.picker;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

/**
 * Result listener for a video pick. Unlike the image handler, it never checks the result code.
 */
public final class VideoPickResultHandler extends fb.j_2 implements eb.q_2 {
    public final eb.l_2<Uri, sa.j_2> onUri;

    public VideoPickResultHandler(eb.l_2<? super Uri, sa.j_2> onUri) {
        super(3);
        this.onUri = (eb.l_2<Uri, sa.j_2>) onUri;
    }

    @Override
    public Object b(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        // Any result that carries data, even a non-OK one, is passed on; everything else, cancel
        // included, shows the failure toast.
        Uri uri = intent == null ? null : intent.getData();
        if (uri != null) {
            this.onUri.invoke(uri);
        } else {
            String message = CommonUtils.getString$default(R.string.choose_video_failed, null, 2);
            if (message.length() > 0) {
                BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (currentBaseActivity != null) {
                    qb.z_2 dispatcher = qb.l0_2.a;
                    fb.e_2.o(currentBaseActivity, vb.i_2.a, 0, new ToastShowJob(currentBaseActivity, message, null), 2, null);
                }
            }
        }
        return sa.j_2.a;
    }
}
