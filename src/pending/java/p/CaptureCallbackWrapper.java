/*
 * Holds a platform CameraCaptureSession.CaptureCallback as a t.e_2, rejecting null at construction
 * with NullPointerException.
 */
package p;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

public final class CaptureCallbackWrapper extends t.e_2 {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        Objects.requireNonNull(captureCallback, "captureCallback is null");
        this.captureCallback = captureCallback;
    }
}
