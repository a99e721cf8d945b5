package editor;

/**
 * A custom filter: a GLSL ES 2 fragment shader that reads the photo from sampler uTexture at
 * varying vTexCoord.
 */
public class ImageFilter {
    /**
     * Draws the photo unchanged.
     */
    public static final String PASS_THROUGH = "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";

    public final String fragmentShader;

    public ImageFilter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }
}
