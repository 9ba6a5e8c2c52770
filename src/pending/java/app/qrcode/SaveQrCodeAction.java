package app.qrcode;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import fb.e_2;
import fb.j_2;

import qb.l0_2;
import qb.z_2;

import vb.i_2;

public final class SaveQrCodeAction extends j_2 implements eb.a_2 {
    public final CreateQRCodeActivity $activity;

    @Override
    public Object invoke() {
        this.$activity.dismissLoading();
        // The failure message is only shown when the resource resolves to a non-empty string.
        String string = CommonUtils.getString(R.string.save_failed, null, 2);
        boolean notEmpty = string.length() > 0;
        if (notEmpty) {
            // No toast is posted when no tracked activity is current; the toast job runs on that
            // activity's scope rather than the one passed in.
            BaseActivity coroutineScope = ActivityTracker.INSTANCE.currentBaseActivity();
            if (coroutineScope != null) {
                z_2 dispatcher = l0_2.a;
                e_2.o(coroutineScope, i_2.a, 0, new ToastShowJob(coroutineScope, string, null), 2, null);
            }
        }
        return sa.j_2.a;
    }

    public SaveQrCodeAction(CreateQRCodeActivity createQRCodeActivity) {
        super(0);
        this.$activity = createQRCodeActivity;
    }
}
