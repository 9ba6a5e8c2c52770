/*
 * Draws frames from a VideoPlayer onto a GLSurfaceView with OpenGL ES 3.0. onSurfaceCreated
 * creates the texture, the shader program, three buffers and one vertex array. attachPlayer then
 * wraps that texture in a SurfaceTexture and a Surface for the player's MediaPlayer.
 * FrameAvailableListener counts arriving frames, and onDrawFrame latches at most one per call
 * before drawing a full-view quad. setVideoSize and setViewSize rebuild the mvp matrix so the
 * video fills the view at its own aspect ratio, turned by its rotation.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.view.Surface;

import gl.ShaderUtils;

import app.logging.ETool;

import media.VideoPlayer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class VideoTextureRenderer extends BaseVideoRenderer {
    /**
     * Multiplies the 2D position by mvp with z and w both set to 1, and passes the texture
     * coordinate through.
     */
    public final String vertexShader =
            "#version 300 es\n"
                    + "\n"
                    + "layout(location = 0) in vec2 in_position;\n"
                    + "layout(location = 1) in vec2 in_tex_coord;\n"
                    + "\n"
                    + "uniform mat4 mvp;\n"
                    + "\n"
                    + "out vec2 tex_coord;\n"
                    + "\n"
                    + "void main() {\n"
                    + "    gl_Position = mvp * vec4(in_position, 1.0f, 1.0f);\n"
                    + "    tex_coord = in_tex_coord;\n"
                    + "}";
    /**
     * Samples the texture that SurfaceTexture fills. The #ifdef uses the ESSL3 form of the
     * external-image extension when it is available and falls back to the older form otherwise.
     */
    public final String fragmentShader =
            "#version 300 es\n"
                    + "#ifdef GL_OES_EGL_image_external_essl3\n"
                    + "#extension GL_OES_EGL_image_external_essl3 : require\n"
                    + "#else\n"
                    + "#extension GL_OES_EGL_image_external : require\n"
                    + "#endif\n"
                    + "\n"
                    + "precision mediump float;\n"
                    + "\n"
                    + "uniform samplerExternalOES frame;\n"
                    + "\n"
                    + "in vec2 tex_coord;\n"
                    + "out vec4 frag_color;\n"
                    + "\n"
                    + "void main() {\n"
                    + "    frag_color = texture(frame, tex_coord);\n"
                    + "}";
    /**
     * Four corner vertices as x,y pairs, uploaded once in onSurfaceCreated.
     */
    public final FloatBuffer positionBuffer;
    /**
     * Texture coordinates with v reversed against position: vertex (-1,-1) samples (0,1) and
     * vertex (-1,1) samples (0,0).
     */
    public final FloatBuffer texCoordBuffer;
    /**
     * Six indices forming the triangles 0-1-2 and 3-2-1, which together cover the quad.
     */
    public final IntBuffer indexBuffer;
    public final int[] vertexArrays;
    /**
     * Buffer names for positions, texture coordinates and indices, in that order.
     */
    public final int[] vertexBuffers;
    /**
     * textureIds[0] stays 0 until onSurfaceCreated generates it. recreateSurfaceTexture builds on
     * that value, so attachPlayer has to come after surface creation.
     */
    public final int[] textureIds;
    /**
     * Stored after the quarter-turn swap in setVideoSize, and also used as the SurfaceTexture
     * buffer size.
     */
    public int videoWidth;
    public int videoHeight;
    public int rotation;
    /**
     * Column-major 4x4 matrix, rebuilt by updateMatrix and uploaded on every drawn frame.
     */
    public final float[] mvpMatrix;
    public int mvpLocation;
    public int program;
    /**
     * availableFrames counts frames reported by FrameAvailableListener and renderedFrames counts
     * frames latched in onDrawFrame. Both restart at 0 whenever the SurfaceTexture is recreated.
     */
    public long availableFrames;
    public long renderedFrames;
    public SurfaceTexture surfaceTexture;
    public int viewWidth;
    public int viewHeight;

    @Override
    public void setViewSize(int width, int height) {
        // Skips the matrix rebuild when the size has not changed.
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;
            updateMatrix();
        }
    }

    @Override
    public void setVideoSize(int width, int height, int rotation) {
        // A quarter-turn rotation swaps the displayed width and height.
        if (rotation % 180 != 0) {
            int swap = height;
            height = width;
            width = swap;
        }

        // The comparison uses the swapped values, so a 1920x1080 video with rotation 90 is stored
        // as 1080x1920 with rotation 90.
        if (videoWidth != width || videoHeight != height || this.rotation != rotation) {
            videoWidth = width;
            videoHeight = height;
            this.rotation = rotation;
            updateMatrix();
        }
    }

    @Override
    public void attachPlayer(final VideoPlayer player) {
        // Each attach builds a new SurfaceTexture, releasing the previous one first.
        recreateSurfaceTexture();
        final Surface surface = new Surface(surfaceTexture);
        try {
            // A failure to hand the surface to the MediaPlayer is logged and not rethrown.
            player.getMediaPlayer().setSurface(surface);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }

    }

    public final void recreateSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        // Counters restart so that frames counted for the released texture cannot trigger
        // updateTexImage on the new one.
        availableFrames = 0L;
        renderedFrames = 0L;
        surfaceTexture = new SurfaceTexture(textureIds[0]);
        // Uses whatever video size is stored at call time, which is 0x0 if setVideoSize has not
        // run yet.
        surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this));
    }

    public final void updateMatrix() {
        // Reset to identity, then scale the quad so the video covers the view without distortion.
        int index = 0;

        // The loop zeroes all 16 entries, then sets the diagonal to 1 to make an identity matrix
        // before scaling.
        do {
            int next = index + 1;
            mvpMatrix[index] = 0.0F;
            if (next > 15) {
                mvpMatrix[15] = 1.0F;
                mvpMatrix[10] = mvpMatrix[15];
                mvpMatrix[5] = mvpMatrix[10];
                mvpMatrix[0] = mvpMatrix[5];
                int videoW = videoWidth;
                int videoH = videoHeight;
                int viewW = viewWidth;
                int viewH = viewHeight;
                // A video wider than the view stretches x past the view's edges, and a taller one
                // stretches y, so one axis fits and the other overflows. For example, a 1920x1080
                // video (1.78) on a 1080x1920 view (0.5625) scales x by about 3.16.
                if ((float) videoW / (float) videoH >= (float) viewW / (float) viewH) {
                    Matrix.scaleM(mvpMatrix, 0, (float) videoW / (float) videoH / ((float) viewW / (float) viewH), 1.0F, 1.0F);
                    if (rotation % 360 != 0) {
                        // Because rotateM post-multiplies after scaleM, vertices are turned first
                        // and then scaled. Turning the square quad a quarter turn leaves it
                        // square.
                        Matrix.rotateM(mvpMatrix, 0, -((float) rotation), 0.0F, 0.0F, 1.0F);
                    }

                    Matrix.translateM(mvpMatrix, 0, 0.0F, 0.0F, 0.0F);
                } else {
                    Matrix.scaleM(mvpMatrix, 0, 1.0F, (float) videoH / (float) videoW / ((float) viewH / (float) viewW), 1.0F);
                    if (rotation % 360 != 0) {
                        Matrix.rotateM(mvpMatrix, 0, -((float) rotation), 0.0F, 0.0F, 1.0F);
                    }

                    Matrix.translateM(mvpMatrix, 0, 0.0F, 0.0F, 0.0F);
                }
                break;
            }

            index = next;
        } while(true);

    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // Any exception is logged and the remaining steps are skipped, so the program, buffers or
        // vertex array can stay 0.
        try {
            GLES30.glDisable(2929);
            GLES30.glDepthMask(false);
            GLES30.glDisable(2884);
            GLES30.glDisable(3042);
            GLES30.glGenTextures(textureIds.length, textureIds, 0);
            // Sets up the texture that SurfaceTexture fills, including its filtering and wrap
            // parameters, before the shaders are built.
            GLES30.glBindTexture(36197, textureIds[0]);
            GLES30.glTexParameteri(36197, 10241, 9729);
            GLES30.glTexParameteri(36197, 10240, 9729);
            GLES30.glTexParameteri(36197, 10242, 33071);
            GLES30.glTexParameteri(36197, 10243, 33071);
            // Compiles and links both shader sources, then keeps the mvp uniform location for
            // onDrawFrame.
            program = ShaderUtils.linkProgram(ShaderUtils.compileShader(35633, vertexShader), ShaderUtils.compileShader(35632, fragmentShader));
            mvpLocation = GLES30.glGetUniformLocation(program, "mvp");
            GLES30.glGenBuffers(vertexBuffers.length, vertexBuffers, 0);
            GLES30.glBindBuffer(34962, vertexBuffers[0]);
            // capacity() counts floats, so multiplying by 4 gives bytes: 8 floats make 32 bytes,
            // matching the allocation.
            GLES30.glBufferData(34962, positionBuffer.capacity() * 4, this.positionBuffer, 35044);
            GLES30.glBindBuffer(34962, 0);
            GLES30.glBindBuffer(34962, vertexBuffers[1]);
            GLES30.glBufferData(34962, texCoordBuffer.capacity() * 4, this.texCoordBuffer, 35044);
            GLES30.glBindBuffer(34962, 0);
            GLES30.glBindBuffer(34963, vertexBuffers[2]);
            // The index buffer holds 6 ints at 4 bytes each, which is 24 bytes.
            GLES30.glBufferData(34963, indexBuffer.capacity() * 4, this.indexBuffer, 35044);
            GLES30.glBindBuffer(34963, 0);
            // The vertex array records both attribute layouts and the index buffer, so onDrawFrame
            // needs only one bind.
            GLES30.glGenVertexArrays(vertexArrays.length, vertexArrays, 0);
            GLES30.glBindVertexArray(vertexArrays[0]);
            GLES30.glBindBuffer(34962, vertexBuffers[0]);
            GLES30.glEnableVertexAttribArray(0);
            // Two floats per vertex, an 8-byte stride and offset 0 within the currently bound
            // buffer.
            GLES30.glVertexAttribPointer(0, 2, 5126, false, 8, 0);
            GLES30.glBindBuffer(34962, vertexBuffers[1]);
            GLES30.glEnableVertexAttribArray(1);
            GLES30.glVertexAttribPointer(1, 2, 5126, false, 8, 0);
            // Bound while the vertex array is still bound, so the vertex array stores this index
            // buffer binding and keeps it after being unbound.
            GLES30.glBindBuffer(34963, vertexBuffers[2]);
            GLES30.glBindVertexArray(0);
            GLES30.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }

    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        // Only the viewport follows the surface here; the matrix uses the sizes given through
        // setViewSize.
        GLES30.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Before any player is attached, nothing is drawn, not even a clear.
        if (surfaceTexture != null) {
            // Latch a new image only when a frame arrived that has not been consumed yet.
            if (renderedFrames < availableFrames) {
                // Counters advance by one per draw, so a backlog of three counted frames leads to
                // updateTexImage calls on the next three draws.
                surfaceTexture.updateTexImage();
                ++renderedFrames;
            }

            GLES30.glClear(16384);
            GLES30.glUseProgram(program);
            GLES30.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
            GLES30.glBindVertexArray(vertexArrays[0]);
            // Draws 6 indices, the quad's two triangles, using the index buffer stored in the
            // vertex array.
            GLES30.glDrawElements(4, 6, 5125, 0);
            GLES30.glBindVertexArray(0);
            GLES30.glUseProgram(0);
        }

    }

    public VideoTextureRenderer(Context context) {
        super(context);
        // 32 bytes hold 8 floats. position(0) rewinds the buffer after put so the upload starts at
        // the first element.
        positionBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) positionBuffer.put(new float[]{-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, -1.0F, 1.0F, 1.0F})).position(0);
        texCoordBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) texCoordBuffer.put(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F})).position(0);
        indexBuffer = ByteBuffer.allocateDirect(24).order(ByteOrder.nativeOrder()).asIntBuffer();
        ((Buffer) indexBuffer.put(new int[]{0, 1, 2, 3, 2, 1})).position(0);
        vertexArrays = new int[1];
        vertexBuffers = new int[3];
        textureIds = new int[1];
        // Starts as identity, so a frame drawn before any size update shows the quad unscaled.
        mvpMatrix = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    }
}
