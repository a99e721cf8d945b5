/*
 * Acts as its own renderer, so onSurfaceCreated, onSurfaceChanged and onDrawFrame run on the GL
 * thread. The public fields are set from other threads and read there. With RENDERMODE_WHEN_DIRTY,
 * changing a field draws nothing until a render is requested or the surface changes. Each frame
 * sets up the texture and program lazily when filterEnabled is false. It then draws the quad and,
 * if saveRequested is set, reads the pixels back and posts them to the main thread.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL preview of the photo through a filter. It draws sourceBitmap with imageFilter's shader (or
 * unchanged); filterEnabled false means the texture and shader are rebuilt on the next frame.
 * When saveRequested is set, the drawn frame is read back and handed to saveCallback on the main
 * thread.
 */
public class FilterGLView extends GLSurfaceView implements GLSurfaceView.Renderer {
    /**
     * Passes positions through unchanged and hands each vertex's texture coordinate to the
     * fragment shader as vTexCoord.
     */
    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    // Full-screen quad as a triangle strip; texture rows run top-down like the bitmap.
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Vertex i pairs POSITIONS[2i..2i+1] with these entries, so the top-left corner (-1, 1)
     * samples (0, 0), the bitmap's first row.
     */
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    /**
     * Volatile because these are written off the GL thread and read in onDrawFrame.
     */
    public volatile Bitmap sourceBitmap;
    public volatile boolean filterEnabled;
    public volatile ImageFilter imageFilter;
    public volatile BitmapCallback saveCallback;
    public volatile boolean saveRequested;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Direct buffers in native order, as glVertexAttribPointer requires for client-side arrays.
     */
    private final FloatBuffer positionBuffer = floatBuffer(POSITIONS);
    private final FloatBuffer texCoordBuffer = floatBuffer(TEX_COORDS);
    /**
     * 0 means none has been created in the current context.
     */
    private int program;
    private int texture;
    private int surfaceWidth;
    private int surfaceHeight;

    public FilterGLView(Context context) {
        super(context);
        // The client version must be chosen before setRenderer.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // GLSurfaceView only accepts a render mode after setRenderer.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context loses the old program and texture.
        program = 0;
        texture = 0;
        // Forces setUp on the next frame, so the texture and program are rebuilt in the new
        // context.
        filterEnabled = false;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        // Clears to transparent, so a frame with no bitmap is empty.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Bitmap bitmap = sourceBitmap;
        if (bitmap == null) {
            return;
        }
        if (!filterEnabled) {
            setUp(bitmap);
            filterEnabled = true;
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Texture unit 0 is bound to the uniform uTexture, so a filter's fragment shader must name
        // its sampler uTexture and read vTexCoord.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        // Four strip vertices form two triangles that cover the whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        if (saveRequested) {
            // Cleared before the read-back so that one request yields one callback.
            saveRequested = false;
            final Bitmap frame = readFrame();
            // Read once into a local, so a later change to the field cannot switch the target
            // after the check.
            final BitmapCallback callback = saveCallback;
            if (callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapReady(frame);
                    }
                });
            }
        }
    }

    /**
     * Uploads the bitmap as the texture and builds the program from the current filter.
     */
    private void setUp(Bitmap bitmap) {
        // Deletes the previous texture so a rebuild does not leave it allocated in the context.
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        texture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if (program != 0) {
            GLES20.glDeleteProgram(program);
        }
        ImageFilter filter = imageFilter;
        // With no filter set, the pass-through shader shows the photo unchanged.
        String fragment = filter != null ? filter.fragmentShader : ImageFilter.PASS_THROUGH;
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Reads the surface back; GL rows start at the bottom, so they are flipped into bitmap order.
     */
    private Bitmap readFrame() {
        int width = surfaceWidth;
        int height = surfaceHeight;
        // Four bytes per pixel, so a 2 by 2 surface needs 16 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        byte[] rgba = new byte[width * height * 4];
        pixels.get(rgba);
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            // GL row 0 is the bottom row, so it goes to bitmap row height - 1.
            int row = (height - 1 - y) * width;
            for (int x = 0; x < width; x++) {
                int i = (y * width + x) * 4;
                // Repacks RGBA bytes into an ARGB int. The & 0xff stops sign extension of bytes of
                // 128 and above.
                argb[row + x] = (rgba[i + 3] & 0xff) << 24 | (rgba[i] & 0xff) << 16
                        | (rgba[i + 1] & 0xff) << 8 | (rgba[i + 2] & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds to 0 so GL reads the values from the start.
        buffer.put(values).position(0);
        return buffer;
    }
}
