/*
 * Fans each camera device state event out to a list of state callbacks in list order, skipping
 * EmptyCameraStateCallback instances at construction since they would do nothing.
 */
package p;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

public final class CompositeCameraStateCallback extends CameraDevice.StateCallback {

    /**
     * The list is this object's own ArrayList, filled once in the constructor, so later changes to
     * the caller's list are not seen.
     */
    public final List<CameraDevice.StateCallback> callbacks = new ArrayList<>();

    public CompositeCameraStateCallback(List<CameraDevice.StateCallback> callbacks) {
        // With an empty input, or one holding only empty callbacks, every event becomes a no-op.
        for (CameraDevice.StateCallback callback : callbacks) {
            if (!(callback instanceof EmptyCameraStateCallback)) {
                this.callbacks.add(callback);
            }
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onClosed(CameraDevice device) {
        for (CameraDevice.StateCallback callback : this.callbacks) {
            callback.onClosed(device);
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onDisconnected(CameraDevice device) {
        for (CameraDevice.StateCallback callback : this.callbacks) {
            callback.onDisconnected(device);
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onError(CameraDevice device, int error) {
        for (CameraDevice.StateCallback callback : this.callbacks) {
            callback.onError(device, error);
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onOpened(CameraDevice device) {
        for (CameraDevice.StateCallback callback : this.callbacks) {
            callback.onOpened(device);
        }
    }
}
