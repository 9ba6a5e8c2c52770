/*
 * Implements every device state callback as a no-op; CompositeCameraStateCallback drops instances
 * of this class when it is built, so adding one to its list has no effect.
 */
package p;

import android.hardware.camera2.CameraDevice;

public final class EmptyCameraStateCallback extends CameraDevice.StateCallback {

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onClosed(CameraDevice camera) {
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onDisconnected(CameraDevice camera) {
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onError(CameraDevice camera, int error) {
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onOpened(CameraDevice camera) {
    }
}
