package renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Lays out and draws a colour wheel as rings of dots: hue follows the angle (0 degrees, to the
 * right, is red), saturation grows from white at the centre to full at the rim.
 */
public class ColorWheelRenderer {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // x, y and colour of each dot, parallel arrays filled by layout()
    private float[] dotX = new float[0];
    private float[] dotY = new float[0];
    private int[] dotColor = new int[0];
    private float dotRadius;

    /**
     * Places density rings (at least 2) of dots in a wheel of the given radius around cx, cy.
     */
    public void layout(float cx, float cy, float radius, int density) {
        float ringGap = radius / (density - 1);
        dotRadius = ringGap / 2F;
        int total = 0;
        for (int ring = 0; ring < density; ring++) {
            total += dotsOnRing(ring);
        }
        dotX = new float[total];
        dotY = new float[total];
        dotColor = new int[total];
        int index = 0;
        float[] hsv = new float[]{0F, 0F, 1F};
        for (int ring = 0; ring < density; ring++) {
            int count = dotsOnRing(ring);
            float ringRadius = ring * ringGap;
            hsv[1] = ring / (float) (density - 1);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                dotX[index] = cx + (float) (ringRadius * Math.cos(angle));
                dotY[index] = cy + (float) (ringRadius * Math.sin(angle));
                hsv[0] = (float) Math.toDegrees(angle);
                dotColor[index] = Color.HSVToColor(hsv);
                index++;
            }
        }
    }

    // Dots a ring gap apart: about 2 * pi per ring step, one dot in the centre.
    private static int dotsOnRing(int ring) {
        return ring == 0 ? 1 : (int) (2 * Math.PI * ring);
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < dotX.length; i++) {
            paint.setColor(dotColor[i]);
            canvas.drawCircle(dotX[i], dotY[i], dotRadius * 0.9F, paint);
        }
    }

    /**
     * The colour of the dot nearest to x, y.
     */
    public int colorAt(float x, float y) {
        int nearest = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < dotX.length; i++) {
            float dx = dotX[i] - x;
            float dy = dotY[i] - y;
            float distance = dx * dx + dy * dy;
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return dotColor[nearest];
    }
}
