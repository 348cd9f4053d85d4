// Stand-in for AjLatexMath (maximsblog.blogspot.com.jlatexmath), which no registry serves: the
// text paint that formulas are drawn with, and the leading (the extra space between lines) that
// it gives at a text size.
package maximsblog.blogspot.com.jlatexmath.core;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class AjLatexMath {

    /** A paint for formulas at {@code textSize} pixels. */
    static Paint newPaint(float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.SERIF);
        paint.setTextSize(textSize);
        return paint;
    }

    /** The font's leading at {@code textSize} pixels: line spacing beyond the glyphs' height. */
    public static float getLeading(float textSize) {
        Paint.FontMetrics metrics = newPaint(textSize).getFontMetrics();
        return Math.max(0f, metrics.leading + (metrics.descent - metrics.ascent) - textSize);
    }
}
