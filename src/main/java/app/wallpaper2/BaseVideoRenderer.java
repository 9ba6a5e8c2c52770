/*
 * Contract for GLSurfaceView renderers that draw a VideoPlayer's output. Callers supply the video
 * size and rotation, the view size and the player; the constructor ignores the context.
 */
package app.wallpaper2;

import android.content.Context;
import android.opengl.GLSurfaceView;

import media.VideoPlayer;

public abstract class BaseVideoRenderer implements GLSurfaceView.Renderer {
    public abstract void setVideoSize(int width, int height, int rotation);

    public abstract void setViewSize(int width, int height);

    public abstract void attachPlayer(VideoPlayer player);

    public BaseVideoRenderer(Context context) {
    }
}
