package camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * Chooses which camera to open through the legacy Camera API.
 */
public final class CameraUtil {

    /**
     * Returns the requested camera ID if it exists; without a request, the first
     * back-facing camera, or 0 when there is none. Returns -1 if no camera can be used.
     */
    public static int findCameraId(int preferredId) {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            Log.w("l5.a", "No cameras!");
            return -1;
        }

        // Any negative id means no request and selects a default.
        boolean explicitRequest = preferredId >= 0;
        if (!explicitRequest) {
            // Try to find a back-facing camera by default.
            for (preferredId = 0; preferredId < numCameras; preferredId++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(preferredId, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
        }

        int cameraId;
        // An explicit request at or past the camera count is rejected rather than clamped.
        if (preferredId < numCameras) {
            cameraId = preferredId;
        } else {
            // A requested camera that doesn't exist is unavailable;
            // without a request and no back-facing camera, fall back to #0.
            if (explicitRequest) {
                return -1;
            } else {
                cameraId = 0;
            }
        }

        return cameraId;
    }
}
