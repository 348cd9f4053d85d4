// Stand-in for AjLatexMath (maximsblog.blogspot.com.jlatexmath), which no registry serves: the
// margins (in pixels) around a TeXIcon's formula.
package maximsblog.blogspot.com.jlatexmath.core;

public class Insets {

    public int top;
    public int left;
    public int bottom;
    public int right;

    public Insets(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
