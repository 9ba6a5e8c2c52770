/*
 * Forwards camera2 capture events to a t.e_2 callback. A completed capture is wrapped, together
 * with its request's tag, in a TaggedCaptureResult and passed to b. A failure is reported to c as
 * a new t.g_2 built with 1. Both overrides call the superclass first.
 */
package p;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Objects;

public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    public final t.e_2 callback;

    public CaptureCallbackAdapter(t.e_2 cameraCaptureCallback) {
        // A null callback fails here with a NullPointerException carrying this message, rather
        // than later on the first capture.
        Objects.requireNonNull(cameraCaptureCallback, "cameraCaptureCallback is null");
        this.callback = cameraCaptureCallback;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        this.callback.b(new TaggedCaptureResult(request.getTag(), result));
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);
        this.callback.c(new t.g_2(1));
    }
}
