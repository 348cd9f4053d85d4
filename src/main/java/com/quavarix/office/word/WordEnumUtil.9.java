package com.quavarix.office.word;
import com.quavarix.office.word.drawing.VerticalRelativePositioning;
import com.quavarix.office.word.drawing.WrapText;
import com.quavarix.office.word.fonts.ThemeFont;
import com.quavarix.office.word.math.TopBottomAlignment;
import com.quavarix.office.word.math.VerticalJustification;
import com.quavarix.office.word.tables.VerticalMergeRevisionType;

/**
 * Two-way conversions between the library's enums and their string tokens. Each method name is
 * overloaded for both directions, so a bare null argument is ambiguous and will not compile
 * without a cast. Strings are matched case-sensitively with equals, so "Top" or " top" counts as
 * unknown. Unknown or null strings give NONE, and NONE, null or any unlisted constant is written
 * as "none". WrapText is the one pair with no NONE fallback.
 */
public class WordEnumUtil {

	/**
	 * Only the enum-to-string direction exists for theme fonts. The complex script constants write
	 * "Bidi" tokens and the high ANSI constants write "HAnsi", so the token cannot be built from
	 * the constant name. Null or any other constant gives "none".
	 */
	public static String parseThemeFont(ThemeFont val) {
		if (val != null && val == ThemeFont.MAJOR_ASCII)
			return "majorAscii";
		else if (val != null && val == ThemeFont.MAJOR_COMPLEX_SCRIPT)
			return "majorBidi";
		else if (val != null && val == ThemeFont.MAJOR_EAST_ASIA)
			return "majorEastAsia";
		else if (val != null && val == ThemeFont.MAJOR_HIGH_ANSI)
			return "majorHAnsi";
		else if (val != null && val == ThemeFont.MINOR_ASCII)
			return "minorAscii";
		else if (val != null && val == ThemeFont.MINOR_COMPLEX_SCRIPT)
			return "minorBidi";
		else if (val != null && val == ThemeFont.MINOR_EAST_ASIA)
			return "minorEastAsia";
		else if (val != null && val == ThemeFont.MINOR_HIGH_ANSI)
			return "minorHAnsi";
		else
			return "none";
	}

	/**
	 * Bottom is spelled "bot" here, as in VerticalJustification, while the alignment location and
	 * type pairs use "bottom". Each method must keep its own spelling, or written values will not
	 * read back.
	 */
	public static TopBottomAlignment parseTopBottomAlignment(String val) {
		if (val != null && val.equals("top"))
			return TopBottomAlignment.TOP;
		else if (val != null && val.equals("bot"))
			return TopBottomAlignment.BOTTOM;
		else
			return TopBottomAlignment.NONE;
	}

	/**
	 * Must stay the inverse of the reader above. "top" and "bot" round-trip, and everything else
	 * becomes "none".
	 */
	public static String parseTopBottomAlignment(TopBottomAlignment val) {
		if (val == TopBottomAlignment.TOP)
			return "top";
		else if (val == TopBottomAlignment.BOTTOM)
			return "bot";
		else
			return "none";
	}

	/**
	 * Tokens do not follow the constant names. "dash" is DASHED but "dashedHeavy" is THICK_DASHED,
	 * "dotDash" is DASH_DOT, and "words" is NON_SPACE_CHARACTERS_ONLY. Any unlisted token,
	 * including "none", gives NONE.
	 */
	public static UnderlinePattern parseUnderlinePattern(String val) {
		if (val != null && val.equals("dash"))
			return UnderlinePattern.DASHED;
		else if (val != null && val.equals("dashDotDotHeavy"))
			return UnderlinePattern.THICK_DASH_DOT_DOT;
		else if (val != null && val.equals("dashDotHeavy"))
			return UnderlinePattern.THICK_DASH_DOT;
		else if (val != null && val.equals("dashedHeavy"))
			return UnderlinePattern.THICK_DASHED;
		else if (val != null && val.equals("dashLong"))
			return UnderlinePattern.LONG_DASHED;
		else if (val != null && val.equals("dashLongHeavy"))
			return UnderlinePattern.THICK_LONG_DASHED;
		else if (val != null && val.equals("dotDash"))
			return UnderlinePattern.DASH_DOT;
		else if (val != null && val.equals("dotDotDash"))
			return UnderlinePattern.DASH_DOT_DOT;
		else if (val != null && val.equals("dotted"))
			return UnderlinePattern.DOTTED;
		else if (val != null && val.equals("dottedHeavy"))
			return UnderlinePattern.THICK_DOTTED;
		else if (val != null && val.equals("double"))
			return UnderlinePattern.DOUBLE;
		else if (val != null && val.equals("single"))
			return UnderlinePattern.SINGLE;
		else if (val != null && val.equals("thick"))
			return UnderlinePattern.THICK;
		else if (val != null && val.equals("wave"))
			return UnderlinePattern.WAVE;
		else if (val != null && val.equals("wavyDouble"))
			return UnderlinePattern.DOUBLE_WAVE;
		else if (val != null && val.equals("wavyHeavy"))
			return UnderlinePattern.HEAVY_WAVE;
		else if (val != null && val.equals("words"))
			return UnderlinePattern.NON_SPACE_CHARACTERS_ONLY;
		else
			return UnderlinePattern.NONE;
	}

	/**
	 * Each branch mirrors one in the reader above. A new constant needs a branch in both, or it is
	 * written as "none" and read back as NONE.
	 */
	public static String parseUnderlinePattern(UnderlinePattern val) {
		if (val == UnderlinePattern.DASHED)
			return "dash";
		else if (val == UnderlinePattern.THICK_DASH_DOT_DOT)
			return "dashDotDotHeavy";
		else if (val == UnderlinePattern.THICK_DASH_DOT)
			return "dashDotHeavy";
		else if (val == UnderlinePattern.THICK_DASHED)
			return "dashedHeavy";
		else if (val == UnderlinePattern.LONG_DASHED)
			return "dashLong";
		else if (val == UnderlinePattern.THICK_LONG_DASHED)
			return "dashLongHeavy";
		else if (val == UnderlinePattern.DASH_DOT)
			return "dotDash";
		else if (val == UnderlinePattern.DASH_DOT_DOT)
			return "dotDotDash";
		else if (val == UnderlinePattern.DOTTED)
			return "dotted";
		else if (val == UnderlinePattern.THICK_DOTTED)
			return "dottedHeavy";
		else if (val == UnderlinePattern.DOUBLE)
			return "double";
		else if (val == UnderlinePattern.SINGLE)
			return "single";
		else if (val == UnderlinePattern.THICK)
			return "thick";
		else if (val == UnderlinePattern.WAVE)
			return "wave";
		else if (val == UnderlinePattern.DOUBLE_WAVE)
			return "wavyDouble";
		else if (val == UnderlinePattern.HEAVY_WAVE)
			return "wavyHeavy";
		else if (val == UnderlinePattern.NON_SPACE_CHARACTERS_ONLY)
			return "words";
		else
			return "none";
	}

	/**
	 * Unknown or null input gives NONE, not BASELINE.
	 */
	public static VerticalAlignment parseVerticalAlignment(String source) {
		if (source != null && source.equals("baseline"))
			return VerticalAlignment.BASELINE;
		else if (source != null && source.equals("superscript"))
			return VerticalAlignment.SUPERSCRIPT;
		else if (source != null && source.equals("subscript"))
			return VerticalAlignment.SUBSCRIPT;
		else
			return VerticalAlignment.NONE;
	}

	public static String parseVerticalAlignment(VerticalAlignment source) {
		if (source == VerticalAlignment.BASELINE)
			return "baseline";
		else if (source == VerticalAlignment.SUPERSCRIPT)
			return "superscript";
		else if (source == VerticalAlignment.SUBSCRIPT)
			return "subscript";
		else
			return "none";
	}

	/**
	 * Bottom is the full word "bottom" here, unlike the "bot" used by the math alignments.
	 */
	public static VerticalAlignmentLocation parseVerticalAlignmentLocation(String source) {
		if (source != null && source.equals("bottom"))
			return VerticalAlignmentLocation.BOTTOM;
		else if (source != null && source.equals("center"))
			return VerticalAlignmentLocation.CENTER;
		else if (source != null && source.equals("inline"))
			return VerticalAlignmentLocation.INLINE;
		else if (source != null && source.equals("inside"))
			return VerticalAlignmentLocation.INSIDE;
		else if (source != null && source.equals("outside"))
			return VerticalAlignmentLocation.OUTSIDE;
		else if (source != null && source.equals("top"))
			return VerticalAlignmentLocation.TOP;
		else
			return VerticalAlignmentLocation.NONE;
	}

	public static String parseVerticalAlignmentLocation(VerticalAlignmentLocation source) {
		if (source == VerticalAlignmentLocation.BOTTOM)
			return "bottom";
		else if (source == VerticalAlignmentLocation.CENTER)
			return "center";
		else if (source == VerticalAlignmentLocation.INLINE)
			return "inline";
		else if (source == VerticalAlignmentLocation.INSIDE)
			return "inside";
		else if (source == VerticalAlignmentLocation.OUTSIDE)
			return "outside";
		else if (source == VerticalAlignmentLocation.TOP)
			return "top";
		else
			return "none";
	}

	public static VerticalAlignmentType parseVerticalAlignmentType(String source) {
		if (source != null && source.equals("both"))
			return VerticalAlignmentType.BOTH;
		else if (source != null && source.equals("bottom"))
			return VerticalAlignmentType.BOTTOM;
		else if (source != null && source.equals("center"))
			return VerticalAlignmentType.CENTER;
		else if (source != null && source.equals("top"))
			return VerticalAlignmentType.TOP;
		else
			return VerticalAlignmentType.NONE;
	}

	public static String parseVerticalAlignmentType(VerticalAlignmentType val) {
		if (val == VerticalAlignmentType.BOTH)
			return "both";
		else if (val == VerticalAlignmentType.BOTTOM)
			return "bottom";
		else if (val == VerticalAlignmentType.CENTER)
			return "center";
		else if (val == VerticalAlignmentType.TOP)
			return "top";
		else
			return "none";
	}

	/**
	 * The same tokens as the top/bottom pair plus "center". "bot" again stands for bottom.
	 */
	public static VerticalJustification parseVerticalJustification(String source) {
		if (source != null && source.equals("top"))
			return VerticalJustification.TOP;
		else if (source != null && source.equals("center"))
			return VerticalJustification.CENTER;
		else if (source != null && source.equals("bot"))
			return VerticalJustification.BOTTOM;
		else
			return VerticalJustification.NONE;
	}

	public static String parseVerticalJustification(VerticalJustification source) {
		if (source == VerticalJustification.TOP)
			return "top";
		else if (source == VerticalJustification.CENTER)
			return "center";
		else if (source == VerticalJustification.BOTTOM)
			return "bot";
		else
			return "none";
	}

	/**
	 * "cont" gives VERTICALLY_MERGED_CELL and "rest" gives VERTICALLY_SPLIT_CELL. The constant
	 * names do not echo the tokens, so edit this pair together.
	 */
	public static VerticalMergeRevisionType parseVerticalMergeRevisionType(String source) {
		if (source != null && source.equals("cont"))
			return VerticalMergeRevisionType.VERTICALLY_MERGED_CELL;
		else if (source != null && source.equals("rest"))
			return VerticalMergeRevisionType.VERTICALLY_SPLIT_CELL;
		else
			return VerticalMergeRevisionType.NONE;
	}

	public static String parseVerticalMergeRevisionType(VerticalMergeRevisionType source) {
		if (source == VerticalMergeRevisionType.VERTICALLY_MERGED_CELL)
			return "cont";
		else if (source == VerticalMergeRevisionType.VERTICALLY_SPLIT_CELL)
			return "rest";
		else
			return "none";
	}

	/**
	 * Two tokens differ from their constant names: "margin" is PAGE_MARGIN and "page" is
	 * PAGE_EDGE.
	 */
	public static VerticalRelativePositioning parseVerticalRelativePositioning(String source) {
		if (source != null && source.equals("bottomMargin"))
			return VerticalRelativePositioning.BOTTOM_MARGIN;
		else if (source != null && source.equals("insideMargin"))
			return VerticalRelativePositioning.INSIDE_MARGIN;
		else if (source != null && source.equals("line"))
			return VerticalRelativePositioning.LINE;
		else if (source != null && source.equals("margin"))
			return VerticalRelativePositioning.PAGE_MARGIN;
		else if (source != null && source.equals("outsideMargin"))
			return VerticalRelativePositioning.OUTSIDE_MARGIN;
		else if (source != null && source.equals("page"))
			return VerticalRelativePositioning.PAGE_EDGE;
		else if (source != null && source.equals("paragraph"))
			return VerticalRelativePositioning.PARAGRAPH;
		else if (source != null && source.equals("topMargin"))
			return VerticalRelativePositioning.TOP_MARGIN;
		else
			return VerticalRelativePositioning.NONE;
	}

	public static String parseVerticalRelativePositioning(VerticalRelativePositioning source) {
		if (source == VerticalRelativePositioning.BOTTOM_MARGIN)
			return "bottomMargin";
		else if (source == VerticalRelativePositioning.INSIDE_MARGIN)
			return "insideMargin";
		else if (source == VerticalRelativePositioning.LINE)
			return "line";
		else if (source == VerticalRelativePositioning.PAGE_MARGIN)
			return "margin";
		else if (source == VerticalRelativePositioning.OUTSIDE_MARGIN)
			return "outsideMargin";
		else if (source == VerticalRelativePositioning.PAGE_EDGE)
			return "page";
		else if (source == VerticalRelativePositioning.PARAGRAPH)
			return "paragraph";
		else if (source == VerticalRelativePositioning.TOP_MARGIN)
			return "topMargin";
		else
			return "none";
	}

	/**
	 * Accepts "auto" and "baseline" in addition to the top, center and bottom tokens. Unknown
	 * input still gives NONE.
	 */
	public static VerticalTextAlignment parseVerticalTextAlignment(String val) {
		if (val != null && val.equals("auto"))
			return VerticalTextAlignment.AUTO;
		else if (val != null && val.equals("baseline"))
			return VerticalTextAlignment.BASELINE;
		else if (val != null && val.equals("bottom"))
			return VerticalTextAlignment.BOTTOM;
		else if (val != null && val.equals("center"))
			return VerticalTextAlignment.CENTER;
		else if (val != null && val.equals("top"))
			return VerticalTextAlignment.TOP;
		else
			return VerticalTextAlignment.NONE;
	}

	public static String parseVerticalTextAlignment(VerticalTextAlignment val) {
		if (val == VerticalTextAlignment.AUTO)
			return "auto";
		else if (val == VerticalTextAlignment.BASELINE)
			return "baseline";
		else if (val == VerticalTextAlignment.BOTTOM)
			return "bottom";
		else if (val == VerticalTextAlignment.CENTER)
			return "center";
		else if (val == VerticalTextAlignment.TOP)
			return "top";
		else
			return "none";
	}

	/**
	 * No NONE fallback here: null, an empty string, "right" and any unknown token all give
	 * RIGHT_SIDE_ONLY. An unrecognised value is therefore written back as "right", not as its
	 * original text.
	 */
	public static WrapText parseWrapText(String source) {
		if (source != null && source.equals("bothSides"))
			return WrapText.BOTH_SIDES;
		else if (source != null && source.equals("largest"))
			return WrapText.LARGEST_SIDE_ONLY;
		else if (source != null && source.equals("left"))
			return WrapText.LEFT_SIDE_ONLY;
		else
			return WrapText.RIGHT_SIDE_ONLY;
	}

	/**
	 * Null and any constant not listed fall into the last branch and are written as "right", which
	 * matches the reader's default.
	 */
	public static String parseWrapText(WrapText source) {
		if (source == WrapText.BOTH_SIDES)
			return "bothSides";
		else if (source == WrapText.LARGEST_SIDE_ONLY)
			return "largest";
		else if (source == WrapText.LEFT_SIDE_ONLY)
			return "left";
		else
			return "right";
	}

	/**
	 * "none" is not tested, but it lands in the fallback and gives NONE, so it still round-trips.
	 */
	public static ZoomType parseZoomType(String source) {
		if (source != null && source.equals("bestFit"))
			return ZoomType.BEST_FIT;
		else if (source != null && source.equals("fullPage"))
			return ZoomType.FULL_PAGE;
		else if (source != null && source.equals("textFit"))
			return ZoomType.TEXT_FIT;
		else
			return ZoomType.NONE;
	}

	public static String parseZoomType(ZoomType source) {
		if (source == ZoomType.BEST_FIT)
			return "bestFit";
		else if (source == ZoomType.FULL_PAGE)
			return "fullPage";
		else if (source == ZoomType.TEXT_FIT)
			return "textFit";
		else
			return "none";
	}
}
