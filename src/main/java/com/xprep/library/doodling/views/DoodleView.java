package com.xprep.library.doodling.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A page's canvas: the loaded image with the strokes drawn in draw mode and the text blocks
 * written in text mode over it, in the order they were made, so undo takes back the last one.
 */
public class DoodleView extends View {

    public enum Mode { NONE, DRAW, TEXT }

    /** A stroke (path set) or a block of text (text set) with the paint it was made with. */
    private static class Item {
        final Paint paint;
        final Path path;
        final String text;

        Item(Paint paint, Path path, String text) {
            this.paint = paint;
            this.path = path;
            this.text = text;
        }
    }

    /**
     * Strokes and text blocks in the order they were made. Drawing walks them in this order, and
     * undo pops the last one.
     */
    private final List<Item> items = new ArrayList<>();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Mode mode = Mode.NONE;
    /**
     * Text still being written. It joins items only when the mode leaves TEXT.
     */
    private String text = "";
    private Path stroke;
    private Bitmap image;
    private boolean imageLoaded;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Widths and sizes here are in pixels: a 12-pixel round-capped stroke and 80-pixel text.
        strokePaint.setStrokeWidth(12f);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setTextSize(80f);
    }

    public Mode getMode() {
        return mode;
    }

    /** Leaving text mode keeps the text written so far as a block on the page. */
    public void setMode(Mode mode) {
        // Only leaving TEXT with non-empty text adds a block. Entering TEXT or re-setting TEXT
        // changes nothing.
        if (this.mode == Mode.TEXT && mode != Mode.TEXT && !text.isEmpty()) {
            // The paint is copied, so later colour or size changes leave the committed block as it
            // was.
            items.add(new Item(new Paint(textPaint), null, text));
            text = "";
        }
        this.mode = mode;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public Paint textPaint() {
        return textPaint;
    }

    public void setFontSize(float size) {
        textPaint.setTextSize(size);
        // Resizes the text being written and later blocks, never committed ones.
        invalidate();
    }

    public int getPaintStrokeColor() {
        return strokePaint.getColor();
    }

    public void setPaintStrokeColor(int color) {
        strokePaint.setColor(color);
        // Sets both paints, so the colour reaches the text being written as well as later strokes.
        textPaint.setColor(color);
        invalidate();
    }

    public void clear() {
        // Removes strokes and committed blocks but keeps the text still being written.
        items.clear();
        invalidate();
    }

    public void undo() {
        // Undo on an empty page does nothing but redraw.
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
        }
        invalidate();
    }

    /** The page as shown, image, strokes and text, or null while the view has no size. */
    public Bitmap getBitmap() {
        // Bitmap.createBitmap throws on a zero width or height, so a view not yet laid out returns
        // null.
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // Four bytes per pixel: a 1080 by 1920 view takes 1080 × 1920 × 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public void setCanvasSize(int width, int height) {
        // The view must already have layout params, as it does once inflated into a layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public boolean isImageLoaded() {
        return imageLoaded;
    }

    public void setImageLoaded(boolean imageLoaded) {
        // Only stored; loadImage does not set it, so whoever loads the image keeps it in step.
        this.imageLoaded = imageLoaded;
    }

    public void loadImage(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            // Drawn unscaled from the top-left, so any part beyond the view's size is cut off.
            canvas.drawBitmap(image, 0f, 0f, null);
        }
        for (Item item : items) {
            // A null path marks a text block, because strokes always carry a path.
            if (item.path != null) {
                canvas.drawPath(item.path, item.paint);
            } else {
                drawText(canvas, item.text, item.paint);
            }
        }
        // The text being written is drawn last, over everything else.
        drawText(canvas, text, textPaint);
    }

    /** Writes the text's lines from the left edge, the first one at mid height. */
    private void drawText(Canvas canvas, String text, Paint paint) {
        // The first baseline is at mid height, and each further line moves down by the font
        // spacing. Example: a height of 1000 puts line one at 500 and line two at 500 plus the
        // spacing.
        float y = getHeight() / 2f;
        // String.split drops trailing empty strings, so "a\n\n" draws only "a".
        for (String line : text.split("\n")) {
            canvas.drawText(line, 0f, y, paint);
            y += paint.getFontSpacing();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside draw mode, touches get the default View handling.
        if (mode != Mode.DRAW) {
            return super.onTouchEvent(event);
        }
        // Only the first finger's down starts a stroke. Other actions, including a second finger's
        // down, extend the current one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stroke = new Path();
            stroke.moveTo(event.getX(), event.getY());
            // Added on down so the stroke shows while it is drawn. Later events grow this same
            // Path.
            items.add(new Item(new Paint(strokePaint), stroke, null));
        } else if (stroke != null) {
            stroke.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Consuming the down keeps the move and up events coming to this view.
        return true;
    }
}
