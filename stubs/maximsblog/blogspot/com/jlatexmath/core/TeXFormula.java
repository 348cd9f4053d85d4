// Stand-in for AjLatexMath (maximsblog.blogspot.com.jlatexmath), which no registry serves (and no
// served package renders TeX on Android): a plain renderer. The TeX source is turned into readable
// text (Greek letters and operators as Unicode, \frac{a}{b} as a/b, \sqrt as √, simple super- and
// subscripts as Unicode sub/superscripts, formatting commands dropped), and TeXIconBuilder lays it
// out in lines at a font size, broken between words to fit a maximum width.
package maximsblog.blogspot.com.jlatexmath.core;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeXFormula {

    static final int ALIGN_LEFT = 0;
    static final int ALIGN_RIGHT = 1;
    static final int ALIGN_CENTER = 2;

    /** Units of setWidth / setInterLineSpacing, in the library's numbering. */
    private static final int UNIT_EM = 0;
    private static final int UNIT_EX = 1;
    private static final int UNIT_PIXEL = 2;
    private static final int UNIT_POINT = 3;
    private static final int UNIT_PICA = 4;
    private static final int UNIT_MU = 5;
    private static final int UNIT_CM = 6;
    private static final int UNIT_MM = 7;
    private static final int UNIT_IN = 8;
    private static final int UNIT_SP = 9;

    private static final Map<String, String> SYMBOLS = new HashMap<>();
    private static final String SUPER_FROM = "0123456789+-=()n";
    private static final String SUPER_TO = "\u2070\u00B9\u00B2\u00B3\u2074\u2075\u2076\u2077\u2078\u2079\u207A\u207B\u207C\u207D\u207E\u207F";
    private static final String SUB_FROM = "0123456789+-=()";
    private static final String SUB_TO = "\u2080\u2081\u2082\u2083\u2084\u2085\u2086\u2087\u2088\u2089\u208A\u208B\u208C\u208D\u208E";

    static {
        String[] pairs = {
                "alpha", "\u03B1", "beta", "\u03B2", "gamma", "\u03B3", "delta", "\u03B4", "epsilon", "\u03B5",
                "varepsilon", "\u03B5", "zeta", "\u03B6", "eta", "\u03B7", "theta", "\u03B8", "vartheta", "\u03D1",
                "iota", "\u03B9", "kappa", "\u03BA", "lambda", "\u03BB", "mu", "\u03BC", "nu", "\u03BD", "xi", "\u03BE",
                "pi", "\u03C0", "rho", "\u03C1", "sigma", "\u03C3", "tau", "\u03C4", "upsilon", "\u03C5", "phi", "\u03C6",
                "varphi", "\u03C6", "chi", "\u03C7", "psi", "\u03C8", "omega", "\u03C9",
                "Gamma", "\u0393", "Delta", "\u0394", "Theta", "\u0398", "Lambda", "\u039B", "Xi", "\u039E",
                "Pi", "\u03A0", "Sigma", "\u03A3", "Phi", "\u03A6", "Psi", "\u03A8", "Omega", "\u03A9",
                "times", "\u00D7", "div", "\u00F7", "pm", "\u00B1", "mp", "\u2213", "cdot", "\u00B7", "cdots", "\u22EF",
                "ldots", "\u2026", "dots", "\u2026", "leq", "\u2264", "le", "\u2264", "geq", "\u2265", "ge", "\u2265",
                "neq", "\u2260", "ne", "\u2260", "approx", "\u2248", "equiv", "\u2261", "sim", "\u223C", "propto", "\u221D",
                "infty", "\u221E", "partial", "\u2202", "nabla", "\u2207", "sum", "\u2211", "prod", "\u220F",
                "int", "\u222B", "oint", "\u222E", "in", "\u2208", "notin", "\u2209", "subset", "\u2282",
                "subseteq", "\u2286", "supset", "\u2283", "cup", "\u222A", "cap", "\u2229", "emptyset", "\u2205",
                "forall", "\u2200", "exists", "\u2203", "rightarrow", "\u2192", "to", "\u2192", "leftarrow", "\u2190",
                "Rightarrow", "\u21D2", "Leftarrow", "\u21D0", "leftrightarrow", "\u2194", "Leftrightarrow", "\u21D4",
                "angle", "\u2220", "triangle", "\u25B3", "perp", "\u22A5", "parallel", "\u2225", "circ", "\u00B0",
                "degree", "\u00B0", "because", "\u2235", "therefore", "\u2234", "neg", "\u00AC", "land", "\u2227",
                "lor", "\u2228", "sin", "sin", "cos", "cos", "tan", "tan", "cot", "cot", "log", "log", "ln", "ln",
                "lg", "lg", "lim", "lim", "max", "max", "min", "min", "percent", "%",
                "{", "{", "}", "}", "%", "%", "$", "$", "&", "&", "_", "_", "#", "#",
                ",", " ", ";", " ", ":", " ", "!", "", "quad", "  ", "qquad", "    ", " ", " ",
                "left", "", "right", "", "big", "", "Big", "", "bigg", "", "Bigg", "", "displaystyle", "",
                "textstyle", "", "limits", "", "nolimits", "", "lbrace", "{", "rbrace", "}", "langle", "\u27E8",
                "rangle", "\u27E9", "vert", "|", "mid", "|",
        };
        for (int i = 0; i < pairs.length; i += 2) {
            SYMBOLS.put(pairs[i], pairs[i + 1]);
        }
    }

    private final String text;

    public TeXFormula(String formula) {
        this.text = new Parser(formula == null ? "" : formula).parseAll();
    }

    /** Builds the laid-out icon of this formula. */
    public class TeXIconBuilder {
        private int style;
        private float size = 20;
        private int widthUnit = -1;
        private float width;
        private int align = ALIGN_LEFT;
        private boolean isMaxWidth;
        private int interLineUnit = -1;
        private float interLineSpacing;

        public TeXIconBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** The font size in pixels. */
        public TeXIconBuilder setSize(float size) {
            this.size = size;
            return this;
        }

        public TeXIconBuilder setWidth(int unit, float width, int align) {
            this.widthUnit = unit;
            this.width = width;
            this.align = align;
            return this;
        }

        public TeXIconBuilder setIsMaxWidth(boolean isMaxWidth) {
            this.isMaxWidth = isMaxWidth;
            return this;
        }

        public TeXIconBuilder setInterLineSpacing(int unit, float spacing) {
            this.interLineUnit = unit;
            this.interLineSpacing = spacing;
            return this;
        }

        public TeXIcon build() {
            // Display and text styles draw at the size; script styles smaller.
            float scale = style >= 6 ? 0.5f : style >= 4 ? 0.7f : 1f;
            float textSize = Math.max(1f, size * scale);
            Paint paint = AjLatexMath.newPaint(textSize);
            float maxWidth = widthUnit < 0 ? Float.MAX_VALUE : toPixels(widthUnit, width, textSize);
            float spacing = interLineUnit < 0 ? 0 : toPixels(interLineUnit, interLineSpacing, textSize);
            List<String> lines = layout(paint, maxWidth);
            float widest = 0;
            for (String line : lines) {
                widest = Math.max(widest, paint.measureText(line));
            }
            int contentWidth = (int) Math.ceil(widest);
            if (widthUnit >= 0 && !isMaxWidth) {
                // A fixed width: the lines are placed in a box that wide.
                contentWidth = Math.max(contentWidth, (int) Math.ceil(maxWidth));
            }
            return new TeXIcon(lines, paint, contentWidth, spacing, align);
        }
    }

    private static float toPixels(int unit, float value, float textSize) {
        switch (unit) {
            case UNIT_EM:
                return value * textSize;
            case UNIT_EX:
                return value * textSize * 0.43f;
            case UNIT_PIXEL:
            case UNIT_POINT:
                return value;
            case UNIT_PICA:
                return value * 12f;
            case UNIT_MU:
                return value * textSize / 18f;
            case UNIT_CM:
                return value * 28.45f;
            case UNIT_MM:
                return value * 2.845f;
            case UNIT_IN:
                return value * 72.27f;
            case UNIT_SP:
                return value / 65536f;
            default:
                return value;
        }
    }

    /**
     * Splits the text at its line breaks, then fills each line with words up to maxWidth; a word
     * wider than maxWidth gets a line of its own.
     */
    private List<String> layout(Paint paint, float maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String[] words = paragraph.trim().split(" +");
            StringBuilder line = new StringBuilder();
            for (String word : words) {
                if (word.isEmpty()) {
                    continue;
                }
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && paint.measureText(candidate) > maxWidth) {
                    lines.add(line.toString());
                    line.setLength(0);
                    line.append(word);
                } else {
                    line.setLength(0);
                    line.append(candidate);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    /** TeX source to plain text. */
    private static final class Parser {
        private final String src;
        private int pos;

        Parser(String src) {
            this.src = src;
        }

        String parseAll() {
            StringBuilder out = new StringBuilder();
            while (pos < src.length()) {
                out.append(parseAtom());
            }
            return out.toString().replaceAll("[ \t]+", " ");
        }

        /** One unit: a command with its arguments, a group, or a character (with ^ and _). */
        private String parseAtom() {
            String base = parseBase();
            while (pos < src.length() && (src.charAt(pos) == '^' || src.charAt(pos) == '_')) {
                boolean sup = src.charAt(pos) == '^';
                pos++;
                String script = parseBase();
                base += sup ? superscript(script) : subscript(script);
            }
            return base;
        }

        private String parseBase() {
            if (pos >= src.length()) {
                return "";
            }
            char c = src.charAt(pos);
            switch (c) {
                case '{':
                    return parseGroup();
                case '}':
                    pos++;
                    return "";
                case '$':
                    pos++;
                    return "";
                case '&':
                case '~':
                    pos++;
                    return " ";
                case '\\':
                    return parseCommand();
                case '\n':
                case '\r':
                    pos++;
                    return " ";
                default:
                    pos++;
                    return String.valueOf(c);
            }
        }

        private String parseGroup() {
            pos++; // {
            StringBuilder out = new StringBuilder();
            while (pos < src.length() && src.charAt(pos) != '}') {
                out.append(parseAtom());
            }
            pos++; // }
            return out.toString();
        }

        private String argument() {
            while (pos < src.length() && src.charAt(pos) == ' ') {
                pos++;
            }
            return parseBase();
        }

        private String parseCommand() {
            pos++; // backslash
            if (pos >= src.length()) {
                return "";
            }
            int start = pos;
            if (Character.isLetter(src.charAt(pos))) {
                while (pos < src.length() && Character.isLetter(src.charAt(pos))) {
                    pos++;
                }
            } else {
                pos++;
            }
            String name = src.substring(start, pos);
            switch (name) {
                case "\\":
                    return "\n";
                case "frac":
                case "dfrac":
                case "tfrac": {
                    String numerator = argument();
                    String denominator = argument();
                    return wrap(numerator) + "/" + wrap(denominator);
                }
                case "sqrt": {
                    String index = "";
                    if (pos < src.length() && src.charAt(pos) == '[') {
                        int end = src.indexOf(']', pos);
                        if (end > 0) {
                            index = superscript(src.substring(pos + 1, end));
                            pos = end + 1;
                        }
                    }
                    return index + "\u221A" + wrap(argument());
                }
                case "text":
                case "mathrm":
                case "mathbf":
                case "mathit":
                case "mathsf":
                case "mathtt":
                case "textbf":
                case "textit":
                case "operatorname":
                case "boldsymbol":
                case "mbox":
                    return argument();
                case "overline":
                case "underline":
                case "vec":
                case "hat":
                case "bar":
                case "dot":
                case "tilde":
                    return argument();
                case "begin":
                case "end":
                    argument();
                    return " ";
                default:
                    String symbol = SYMBOLS.get(name);
                    return symbol != null ? symbol : name;
            }
        }

        private static String wrap(String s) {
            return s.length() <= 1 ? s : "(" + s + ")";
        }

        private static String superscript(String s) {
            String mapped = map(s, SUPER_FROM, SUPER_TO);
            return mapped != null ? mapped : "^" + wrap(s);
        }

        private static String subscript(String s) {
            String mapped = map(s, SUB_FROM, SUB_TO);
            return mapped != null ? mapped : "_" + wrap(s);
        }

        private static String map(String s, String from, String to) {
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                int index = from.indexOf(s.charAt(i));
                if (index < 0) {
                    return null;
                }
                out.append(to.charAt(index));
            }
            return s.isEmpty() ? null : out.toString();
        }
    }
}
