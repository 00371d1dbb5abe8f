/*
 * Implements a Picasso transformation that cuts the centre square out of a bitmap and paints it as
 * a circle through a shader. When the width is above zero, it then strokes a ring of the given
 * colour and width over the circle's edge. The key combines colour and width, so Picasso caches
 * each style's result separately.
 */
package uk.co.ixnelio.android.util.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Crops a picture to a circle drawn with a border around it. */
public class BorderedCircleTransformation implements Transformation {

    private final int borderColor;
    private final int borderWidth;

    public BorderedCircleTransformation(int borderColor, int borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Centre crop: a 200x100 source gives size 100, starting at x = 50 and y = 0.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // getConfig can return null, and ARGB_8888 is used in that case.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, size, config);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        Canvas canvas = new Canvas(result);
        // The fill stops borderWidth inside the edge. The stroke below is centred on radius -
        // borderWidth/2, so with width 4 on size 100 the fill ends at 46 and the ring spans 46 to
        // 50.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);

        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }

        // createBitmap can hand back the source itself when the crop covers it whole, so squared
        // is recycled only when it is a different bitmap. The input is recycled because a new
        // bitmap replaces it.
        if (squared != source) squared.recycle();
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "bordered_circle(" + borderColor + "," + borderWidth + ")";
    }
}
