/*
 * compileShader returns a shader handle, and linkProgram takes one handle for each stage. Handles
 * are GL ints, and every call needs a current GLES 3 context on the calling thread.
 */
package gl;

import android.opengl.GLES30;

/** Compiles and links GLES 3 shader programs; a failure throws with the GL info log. */
public final class ShaderUtils {
    private ShaderUtils() {
    }

    public static int compileShader(int type, String source) {
        int shader = GLES30.glCreateShader(type);
        GLES30.glShaderSource(shader, source);
        GLES30.glCompileShader(shader);
        int[] status = new int[1];
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, status, 0);
        // A status of 0 means the compile failed. The info log is read before the shader is
        // deleted, because deleting it discards the log.
        if (status[0] == 0) {
            String log = GLES30.glGetShaderInfoLog(shader);
            GLES30.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader " + type + ": " + log);
        }
        return shader;
    }

    public static int linkProgram(int vertexShader, int fragmentShader) {
        int program = GLES30.glCreateProgram();
        GLES30.glAttachShader(program, vertexShader);
        GLES30.glAttachShader(program, fragmentShader);
        GLES30.glLinkProgram(program);
        int[] status = new int[1];
        GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, status, 0);
        // On a failed link only the program is deleted. The shaders passed in stay alive for the
        // caller to delete.
        if (status[0] == 0) {
            String log = GLES30.glGetProgramInfoLog(program);
            GLES30.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        return program;
    }
}
