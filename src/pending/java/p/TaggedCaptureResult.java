/*
 * Pairs a capture result with the tag taken from its request, exposing the tag unchanged and the
 * sensor timestamp through a.
 */
package p;

import android.hardware.camera2.CaptureResult;

public class TaggedCaptureResult implements t.h_2 {
    public final CaptureResult captureResult;
    public final Object tag;

    public TaggedCaptureResult(Object tag, CaptureResult captureResult) {
        this.tag = tag;
        this.captureResult = captureResult;
    }

    // Sensor timestamp of the capture, or -1 when it is missing.
    @Override // t.h_2
    public long a() {
        Long timestamp = this.captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestamp != null) {
            return timestamp.longValue();
        }
        return -1L;
    }

    @Override // t.h_2
    public Object getTag() {
        return this.tag;
    }
}
