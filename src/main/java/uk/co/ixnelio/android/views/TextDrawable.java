/*
 * Draws a fixed string in grey at 16 sp. It reports the measured text width and the line height as
 * its intrinsic size, so a container can size the drawable to the text. Alpha and colour filter go
 * to the same paint, and opacity is always reported as translucent.
 */
package uk.co.ixnelio.android.views;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Draws a short text (a unit such as "cm" or "kg"), sized to the text.
 */
public class TextDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public TextDrawable(Resources res, String text) {
        this.text = text;
        paint.setColor(Color.GRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, res.getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Text starts at the left bound. The baseline sits at centreY minus half of (ascent +
        // descent), which centres the glyphs because ascent is negative. For example, ascent -15
        // and descent 4 on centreY 20 give a baseline at 25.5.
        canvas.drawText(text, bounds.left, bounds.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        // Font spacing is the recommended distance between lines, so the height includes leading,
        // not just the glyph extent.
        return (int) Math.ceil(paint.getFontSpacing());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
