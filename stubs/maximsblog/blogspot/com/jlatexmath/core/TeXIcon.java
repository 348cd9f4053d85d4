// Stand-in for AjLatexMath (maximsblog.blogspot.com.jlatexmath), which no registry serves: a
// formula laid out as lines of plain text (see TeXFormula), with its size in pixels and a
// paintIcon that draws it in black.
package maximsblog.blogspot.com.jlatexmath.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class TeXIcon {

    private final List<String> lines;
    private final Paint paint;
    private final int contentWidth;
    private final float lineHeight;
    private final float lineSpacing;
    private final int align;
    private Insets insets = new Insets(0, 0, 0, 0);

    TeXIcon(List<String> lines, Paint paint, int contentWidth, float lineSpacing, int align) {
        this.lines = lines;
        this.paint = paint;
        this.contentWidth = contentWidth;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        this.lineHeight = metrics.descent - metrics.ascent;
        this.lineSpacing = lineSpacing;
        this.align = align;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public int getIconWidth() {
        return Math.max(1, contentWidth + insets.left + insets.right);
    }

    public int getIconHeight() {
        int lineCount = Math.max(1, lines.size());
        float height = lineCount * lineHeight + (lineCount - 1) * lineSpacing;
        return Math.max(1, (int) Math.ceil(height) + insets.top + insets.bottom);
    }

    public void paintIcon(Canvas canvas, int x, int y) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = y + insets.top - metrics.ascent;
        for (String line : lines) {
            float lineWidth = paint.measureText(line);
            float left = x + insets.left;
            if (align == TeXFormula.ALIGN_CENTER) {
                left += (contentWidth - lineWidth) / 2;
            } else if (align == TeXFormula.ALIGN_RIGHT) {
                left += contentWidth - lineWidth;
            }
            canvas.drawText(line, left, baseline, paint);
            baseline += lineHeight + lineSpacing;
        }
    }
}
