/*
 * Counts frames for a VideoTextureRenderer. Each SurfaceTexture callback increments
 * availableFrames, which onDrawFrame compares against renderedFrames.
 */
package app.wallpaper2;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final VideoTextureRenderer renderer;

    public FrameAvailableListener(VideoTextureRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        renderer.availableFrames += 1L;
    }
}
