package app.picker;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

/**
 * Result listener for a single image pick. Reports the returned uri, or shows a toast when an OK
 * result carries no uri.
 */
public final class ImagePickResultHandler extends fb.j_2 implements eb.q_2 {
    public final eb.l_2<Uri, sa.j_2> onUri;

    public ImagePickResultHandler(eb.l_2<? super Uri, sa.j_2> onUri) {
        super(3);
        this.onUri = (eb.l_2<Uri, sa.j_2>) onUri;
    }

    @Override
    public Object b(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int intValue = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        // A cancelled pick (any result other than -1) is ignored silently, with neither callback
        // nor toast.
        if (intValue == -1) {
            // A null intent is handled the same as an intent without data.
            Uri uri = intent == null ? null : intent.getData();
            if (uri != null) {
                this.onUri.invoke(uri);
            } else {
                String message = CommonUtils.getString$default(R.string.choose_image_failed, null, 2);
                if (message.length() > 0) {
                    BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (currentBaseActivity != null) {
                        qb.z_2 dispatcher = qb.l0_2.a;
                        fb.e_2.o(currentBaseActivity, vb.i_2.a, 0, new ToastShowJob(currentBaseActivity, message, null), 2, null);
                    }
                }
            }
        }
        return sa.j_2.a;
    }
}
