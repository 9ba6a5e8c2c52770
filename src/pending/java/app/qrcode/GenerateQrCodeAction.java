package app.qrcode;

import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;

import fb.e_2;
import fb.j_2;

/**
 * Runs generation as a job on the activity's own scope, so it ends with that activity.
 */
public final class GenerateQrCodeAction extends j_2 implements eb.a_2 {
    public final CreateQRCodeActivity $activity;

    @Override
    public Object invoke() {
        // Arguments 3 and null let the launch use its default context and start mode.
        e_2.o(this.$activity, null, 0, new GenerateQrCodeTask(this.$activity, null), 3, null);
        return sa.j_2.a;
    }

    public GenerateQrCodeAction(CreateQRCodeActivity createQRCodeActivity) {
        super(0);
        this.$activity = createQRCodeActivity;
    }
}
