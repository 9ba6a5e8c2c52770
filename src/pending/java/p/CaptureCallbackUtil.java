/*
 * Adds the platform capture callback for a t.e_2 to a list: a CaptureCallbackWrapper contributes
 * its stored callback, other kinds are wrapped in h0_2.
 */
package p;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.Objects;

public final class CaptureCallbackUtil {
    public static void addCallbacks(t.e_2 callback, List<CameraCaptureSession.CaptureCallback> list) {
        if (callback instanceof t.f_2) {
            Objects.requireNonNull((t.f_2) callback);
            throw null;
        } else if (callback instanceof CaptureCallbackWrapper) {
            list.add(((CaptureCallbackWrapper) callback).captureCallback);
        } else {
            list.add(new h0_2(callback));
        }
    }
}
