/*
 * The renderer lays out the wheel, draws it and maps points to colours. layoutWheel passes it the
 * centre, radius and density. It runs on a renderer or density change and on a size change, but
 * only once a renderer is set and the view has a width. A touch stores the renderer's colour and
 * the touch point, and onDraw paints the wheel, then a ring at that point.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import renderer.ColorWheelRenderer;

/**
 * A square view showing the renderer's colour wheel; touching it selects the colour under the
 * finger, marked with a ring.
 */
public class ColorWheelView extends View {

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorWheelRenderer renderer;
    /**
     * Ring count from centre to rim; it also sets the selection ring's size in onDraw.
     */
    private int density = 10;
    /**
     * Returned until the first touch, so pressing OK without touching the wheel gives white.
     */
    private int selectedColor = Color.WHITE;
    /**
     * A negative value means nothing has been touched yet, and onDraw draws no ring.
     */
    private float markX = -1F;
    private float markY = -1F;

    public ColorWheelView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        // 3 dp in pixels, e.g. 9 px on a density-3 screen.
        markPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        markPaint.setColor(Color.BLACK);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        layoutWheel();
    }

    /**
     * Number of rings of dots from the centre to the rim.
     */
    public void setDensity(int density) {
        this.density = density;
        layoutWheel();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified side copies the other one, e.g. an exact width of 600 with an unspecified
        // height gives 600 by 600.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        // Square of the smaller side, e.g. 600 by 800 becomes 600 by 600.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutWheel();
    }

    private void layoutWheel() {
        if (renderer != null && getWidth() > 0) {
            // E.g. a 600 px view gives half = 300, so the wheel radius passed on is 270.
            float half = Math.min(getWidth(), getHeight()) / 2F;
            // Leaves room for the outer dots and the selection ring.
            renderer.layout(getWidth() / 2F, getHeight() / 2F, half * 0.9F, density);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer != null) {
            renderer.draw(canvas);
        }
        if (markX >= 0) {
            // The ring radius is width / (4 × density): 600 px at density 10 gives 15 px, and it
            // shrinks as the dots get denser.
            canvas.drawCircle(markX, markY, getWidth() / (4F * density), markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only down and move change the pick; up and cancel keep the last colour.
        if (renderer != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            selectedColor = renderer.colorAt(event.getX(), event.getY());
            markX = event.getX();
            markY = event.getY();
            invalidate();
        }
        // True claims the whole gesture, so move events keep coming.
        return true;
    }
}
