/*
 * A no-argument callback that, when invoked, launches a coroutine in the activity's own scope with
 * an empty context and default start, runs saveQrCode against that activity, and returns Unit at
 * once without waiting for it.
 */
package app.qrcode;

import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;

import kotlin.jvm.internal.Lambda;

public final class GenerateQrCodeAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final CreateQRCodeActivity $activity;

    @Override
    public Object invoke() {
        // The launch returns immediately, so any failure inside saveQrCode surfaces in the
        // coroutine, not here.
        kotlinx.coroutines.BuildersKt.launch(this.$activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> SaveQrCodeRoutineKt.saveQrCode(this.$activity, c));
        return kotlin.Unit.INSTANCE;
    }

    public GenerateQrCodeAction(CreateQRCodeActivity createQRCodeActivity) {
        super(0);
        this.$activity = createQRCodeActivity;
    }
}
