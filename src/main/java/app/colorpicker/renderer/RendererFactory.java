package app.colorpicker.renderer;

import renderer.ColorWheelRenderer;

/**
 * Renderers by wheel type; type 1 is the round wheel of dots, the only one there is.
 */
public final class RendererFactory {

    private RendererFactory() {
    }

    public static ColorWheelRenderer getRenderer(int type) {
        if (type != 1) {
            throw new IllegalArgumentException("No colour wheel of type " + type);
        }
        return new ColorWheelRenderer();
    }
}
