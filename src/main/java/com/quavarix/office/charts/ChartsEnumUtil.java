/*
 * Translates between the short attribute strings used in chart markup and the chart package's enum
 * constants, in both directions. Each enum-returning parse method walks an if/else chain of exact,
 * case-sensitive string comparisons and returns the first match, or that enum's NONE constant for
 * null, empty or unrecognised input, so a parse never yields null or throws. Each toString method
 * does the reverse with identity comparisons and falls back to "none", except paperSizeToString,
 * which falls back to "1". The class holds no state, so the methods can be called in any order.
 * Several strings such as "b", "ctr", "cust", "bar", "plus" and "x" belong to more than one enum,
 * so the caller must pick the parser that matches the attribute being read.
 */
package com.quavarix.office.charts;

/**
 * Static-only helper; every member except parseBoolean is package-private, so it is reachable only
 * from the charts package.
 */
public class ChartsEnumUtil {

	/**
	 * Private and empty so the helper can never be instantiated; all access goes through the
	 * static methods.
	 */
	private ChartsEnumUtil() {
	}

	/**
	 * Maps the layout target attribute to INNER or OUTER. Any other value, including null, "none"
	 * or "Inner" with a capital letter, yields LayoutTarget.NONE. layoutTargetToString is the
	 * inverse, so INNER to "inner" and back to INNER round-trips.
	 */
	static LayoutTarget parseLayoutTarget(final String attr) {

		// The null test comes first in every branch so equals is never called on a null reference;
		// the same guard is repeated on each else-if because any branch can be the first one
		// reached.
		if (attr != null && attr.equals("inner")) {
			return LayoutTarget.INNER;
		} else if (attr != null && attr.equals("outer")) {
			return LayoutTarget.OUTER;
		}

		// Reached for null as well as for any string not listed above, so callers cannot tell a
		// missing attribute from an unknown one.
		return LayoutTarget.NONE;
	}

	/**
	 * Decodes a data label position code. The one- and short-letter codes "b", "l", "r" and "t"
	 * are also accepted by parseLegendPosition and parseAxisPosition, and "ctr" by
	 * parseLabelAlignment, so the same text decodes differently depending on which parser is
	 * called.
	 */
	static DataLabelPosition parseDataLabelPosition(final String attr) {

		// Comparisons are exact: "B" or " b" with a leading space fall through every branch and
		// return DataLabelPosition.NONE.
		if (attr != null && attr.equals("b")) {
			return DataLabelPosition.BOTTOM;
		} else if (attr != null && attr.equals("bestFit")) {
			return DataLabelPosition.BEST_FIT;
		} else if (attr != null && attr.equals("ctr")) {
			return DataLabelPosition.CENTER;
		} else if (attr != null && attr.equals("inBase")) {
			return DataLabelPosition.INSIDE_BASE;
		} else if (attr != null && attr.equals("inEnd")) {
			return DataLabelPosition.INSIDE_END;
		} else if (attr != null && attr.equals("l")) {
			return DataLabelPosition.LEFT;
		} else if (attr != null && attr.equals("outEnd")) {
			return DataLabelPosition.OUTSIDE_END;
		} else if (attr != null && attr.equals("r")) {
			return DataLabelPosition.RIGHT;
		} else if (attr != null && attr.equals("t")) {
			return DataLabelPosition.TOP;
		}

		// NONE doubles as the result for null, empty and unrecognised codes;
		// dataLabelPositionToString writes NONE as "none", which parses back to NONE because it
		// matches no branch.
		return DataLabelPosition.NONE;
	}

	/**
	 * Decodes the legend position code; the set matches parseAxisPosition plus "tr" for TOP_RIGHT,
	 * which has no counterpart in AxisPosition.
	 */
	static LegendPosition parseLegendPosition(final String attr) {

		// "tr" is a separate string, not "t" followed by more text, so equals keeps "tr" from
		// being caught by the "t" branch regardless of branch order.
		if (attr != null && attr.equals("b")) {
			return LegendPosition.BOTTOM;
		} else if (attr != null && attr.equals("l")) {
			return LegendPosition.LEFT;
		} else if (attr != null && attr.equals("r")) {
			return LegendPosition.RIGHT;
		} else if (attr != null && attr.equals("t")) {
			return LegendPosition.TOP;
		} else if (attr != null && attr.equals("tr")) {
			return LegendPosition.TOP_RIGHT;
		}

		return LegendPosition.NONE;
	}

	/**
	 * Decodes how the value axis crosses the category axis: "between" and "midCat" are the only
	 * accepted strings; anything else gives CrossBetween.NONE.
	 */
	static CrossBetween parseCrossBetween(final String attr) {

		// Checking "between" before "midCat" has no effect on results, since an exact match can
		// only hit one branch.
		if (attr != null && attr.equals("between")) {
			return CrossBetween.BETWEEN;
		} else if (attr != null && attr.equals("midCat")) {
			return CrossBetween.MIDPOINT_OF_CATEGOTY;
		}

		return CrossBetween.NONE;
	}

	/**
	 * Decodes a paper size given as a numeric string into a PaperSize constant by exact string
	 * match, not numeric parsing, so "09", "9.0" or " 9" all fall through to NONE while "9" gives
	 * A4_PAPER. paperSizeToString holds the reverse table, and both must be edited together when a
	 * size is added.
	 */
	static PaperSize parsePaperSize(final String attr) {

		// Branches are ordered by paper family rather than by code number; since each code appears
		// once, order does not change the outcome, only how far the chain is walked.
		if (attr != null && attr.equals("1")) {
			return PaperSize.LETTER_PAPER;
		} else if (attr != null && attr.equals("5")) {
			return PaperSize.LEGAL_PAPER;
		} else if (attr != null && attr.equals("45")) {
			return PaperSize.STANDARD_PAPER_10x11;
		} else if (attr != null && attr.equals("16")) {
			return PaperSize.STANDARD_PAPER_10x14;
		} else if (attr != null && attr.equals("17")) {
			return PaperSize.STANDARD_PAPER_11x17;
		} else if (attr != null && attr.equals("46")) {
			return PaperSize.STANDARD_PAPER_15x11;
		} else if (attr != null && attr.equals("44")) {
			return PaperSize.STANDARD_PAPER_9x11;
		} else if (attr != null && attr.equals("57")) {
			return PaperSize.SUPER_A_PAPER;
		} else if (attr != null && attr.equals("66")) {
			return PaperSize.A2_PAPER;
		} else if (attr != null && attr.equals("8")) {
			return PaperSize.A3_PAPER;
		} else if (attr != null && attr.equals("63")) {
			return PaperSize.A3_EXTRA_PAPER;
		} else if (attr != null && attr.equals("68")) {
			return PaperSize.A3_EXTRA_TRANSVERSE_PAPER;
		} else if (attr != null && attr.equals("67")) {
			return PaperSize.A3_TRANSVERSE_PAPER;
		} else if (attr != null && attr.equals("9")) {
			return PaperSize.A4_PAPER;
		} else if (attr != null && attr.equals("53")) {
			return PaperSize.A4_EXTRA_PAPER;
		} else if (attr != null && attr.equals("60")) {
			return PaperSize.A4_PLUS_PAPER;
		} else if (attr != null && attr.equals("55")) {
			return PaperSize.A4_TRANSVERSE_PAPER;
		} else if (attr != null && attr.equals("10")) {
			return PaperSize.A4_SMALL_PAPER;
		} else if (attr != null && attr.equals("11")) {
			return PaperSize.A5_PAPER;
		} else if (attr != null && attr.equals("64")) {
			return PaperSize.A5_EXTRA_PAPER;
		} else if (attr != null && attr.equals("61")) {
			return PaperSize.A5_TRANSVERSE_PAPER;
		} else if (attr != null && attr.equals("58")) {
			return PaperSize.SUPER_B_PAPER;
		} else if (attr != null && attr.equals("12")) {
			return PaperSize.B4_PAPER;
		} else if (attr != null && attr.equals("13")) {
			return PaperSize.B5_PAPER;
		} else if (attr != null && attr.equals("65")) {
			return PaperSize.ISO_B5_EXTRA_PAPER;
		} else if (attr != null && attr.equals("62")) {
			return PaperSize.JIS_B5_TRANSVERSE_PAPER;
		} else if (attr != null && attr.equals("24")) {
			return PaperSize.C_PAPER;
		} else if (attr != null && attr.equals("25")) {
			return PaperSize.D_PAPER;
		} else if (attr != null && attr.equals("20")) {
			return PaperSize.POUND_10_ENVELOPE;
		} else if (attr != null && attr.equals("21")) {
			return PaperSize.POUND_11_ENVELOPE;
		} else if (attr != null && attr.equals("22")) {
			return PaperSize.POUND_12_ENVELOPE;
		} else if (attr != null && attr.equals("23")) {
			return PaperSize.POUND_14_ENVELOPE;
		} else if (attr != null && attr.equals("19")) {
			return PaperSize.POUND_9_ENVELOPE;
		} else if (attr != null && attr.equals("33")) {
			return PaperSize.B4_ENVELOPE;
		} else if (attr != null && attr.equals("34")) {
			return PaperSize.B5_ENVELOPE;
		} else if (attr != null && attr.equals("35")) {
			return PaperSize.B6_ENVELOPE;
		} else if (attr != null && attr.equals("29")) {
			return PaperSize.C3_ENVELOPE;
		} else if (attr != null && attr.equals("30")) {
			return PaperSize.C4_ENVELOPE;
		} else if (attr != null && attr.equals("28")) {
			return PaperSize.C5_ENVELOPE;
		} else if (attr != null && attr.equals("31")) {
			return PaperSize.C6_ENVELOPE;
		} else if (attr != null && attr.equals("32")) {
			return PaperSize.C65_ENVELOPE;
		} else if (attr != null && attr.equals("27")) {
			return PaperSize.DL_ENVELOPE;
		} else if (attr != null && attr.equals("47")) {
			return PaperSize.INVITE_ENVELOPE;
		} else if (attr != null && attr.equals("36")) {
			return PaperSize.ITALY_ENVELOPE;
		} else if (attr != null && attr.equals("37")) {
			return PaperSize.MONARCH_ENVELOPE;
		} else if (attr != null && attr.equals("38")) {
			return PaperSize.ENVELOPE_634;
		} else if (attr != null && attr.equals("26")) {
			return PaperSize.E_PAPER;
		} else if (attr != null && attr.equals("7")) {
			return PaperSize.EXECUTIVE_PAPER;
		} else if (attr != null && attr.equals("41")) {
			return PaperSize.GERAMN_LEGAL_FANFOLD;
		} else if (attr != null && attr.equals("40")) {
			return PaperSize.GERMAN_STANDARD_FANFOLD;
		} else if (attr != null && attr.equals("39")) {
			return PaperSize.US_STANDARD_FANFOLD;
		} else if (attr != null && attr.equals("14")) {
			return PaperSize.FOLIO_PAPER;
		} else if (attr != null && attr.equals("42")) {
			return PaperSize.ISO_B4;
		} else if (attr != null && attr.equals("43")) {
			return PaperSize.JAPANESE_DOUBLE_POSTCARD;
		} else if (attr != null && attr.equals("4")) {
			return PaperSize.LEDGER_PAPER;
		} else if (attr != null && attr.equals("51")) {
			return PaperSize.LEGAL_EXTRA_PAPER;
		} else if (attr != null && attr.equals("50")) {
			return PaperSize.LETTER_EXTRA_PAPER;
		} else if (attr != null && attr.equals("56")) {
			return PaperSize.LETTER_EXTRA_TRANSVERSE_PAPER;
		} else if (attr != null && attr.equals("59")) {
			return PaperSize.LETTER_PLUS_PAPER;
		} else if (attr != null && attr.equals("54")) {
			return PaperSize.LETTER_TRANSVERSE_PAPER;
		} else if (attr != null && attr.equals("2")) {
			return PaperSize.LETTER_SMALL_PAPER;
		} else if (attr != null && attr.equals("18")) {
			return PaperSize.NOTE_PAPER;
		} else if (attr != null && attr.equals("15")) {
			return PaperSize.QUATRO_PAPER;
		} else if (attr != null && attr.equals("6")) {
			return PaperSize.STATEMENT_PAPER;
		} else if (attr != null && attr.equals("3")) {
			return PaperSize.TABLOID_PAPER;
		} else if (attr != null && attr.equals("52")) {
			return PaperSize.TABLOID_EXTRA_PAPER;
		}

		// Null, empty and unlisted codes such as "0" or "99" all land here.
		return PaperSize.NONE;
	}

	/**
	 * Decodes the page orientation attribute; "default" is a real value mapping to DEFAULT and is
	 * distinct from the NONE fallback used for null or unknown input.
	 */
	static PrintedPageOrientation parsePrintedPageOrientation(final String attr) {

		if (attr != null && attr.equals("default")) {
			return PrintedPageOrientation.DEFAULT;
		} else if (attr != null && attr.equals("landscape")) {
			return PrintedPageOrientation.LANDSCAPE;
		} else if (attr != null && attr.equals("portrait")) {
			return PrintedPageOrientation.PORTRAIT;
		}

		return PrintedPageOrientation.NONE;
	}

	/**
	 * Writes an axis position as its one-letter code; a null argument matches no identity test
	 * and, like AxisPosition.NONE, produces "none".
	 */
	static String axisPositionToString(final AxisPosition axisPosition) {

		// Identity comparison with == is enough for enum constants and also tolerates null without
		// a NullPointerException.
		if (axisPosition == AxisPosition.BOTTOM) {
			return "b";
		} else if (axisPosition == AxisPosition.LEFT) {
			return "l";
		} else if (axisPosition == AxisPosition.RIGHT) {
			return "r";
		} else if (axisPosition == AxisPosition.TOP) {
			return "t";
		}

		// "none" is not one of the accepted position codes, so passing this output back to
		// parseAxisPosition yields AxisPosition.NONE again.
		return "none";
	}

	/**
	 * Inverse of parseBarDirection: BAR becomes "bar" and COLUMN becomes "col"; NONE and null
	 * become "none".
	 */
	static String barDirectionToString(final BarDirection barDirection) {

		if (barDirection == BarDirection.BAR) {
			return "bar";
		} else if (barDirection == BarDirection.COLUMN) {
			return "col";
		}

		return "none";
	}

	/**
	 * Writes a bar grouping; unlike groupingToString it also has CLUSTERED, written as
	 * "clustered".
	 */
	static String barGroupingToString(final BarGrouping barGrouping) {

		if (barGrouping == BarGrouping.CLUSTERED) {
			return "clustered";
		} else if (barGrouping == BarGrouping.PERCENT_STACKED) {
			return "percentStacked";
		} else if (barGrouping == BarGrouping.STACKED) {
			return "stacked";
		} else if (barGrouping == BarGrouping.STANDARD) {
			return "standard";
		}

		// Covers NONE and null alike.
		return "none";

	}

	/**
	 * Writes the display-unit name in camel case, e.g. HUNDRED_THOUSANDS becomes
	 * "hundredThousands"; parseBuiltInUnit accepts exactly these strings back.
	 */
	static String builtInUnitToString(final BuiltInUnit builtInUnit) {

		if (builtInUnit == BuiltInUnit.BILLIONS) {
			return "billions";
		} else if (builtInUnit == BuiltInUnit.HUNDRED_MILLIONS) {
			return "hundredMillions";
		} else if (builtInUnit == BuiltInUnit.HUNDREDS) {
			return "hundreds";
		} else if (builtInUnit == BuiltInUnit.HUNDRED_THOUSANDS) {
			return "hundredThousands";
		} else if (builtInUnit == BuiltInUnit.MILLIONS) {
			return "millions";
		} else if (builtInUnit == BuiltInUnit.TEN_MILLIONS) {
			return "tenMillions";
		} else if (builtInUnit == BuiltInUnit.TEN_THOUSANDS) {
			return "tenThousands";
		} else if (builtInUnit == BuiltInUnit.THOUSANDS) {
			return "thousands";
		} else if (builtInUnit == BuiltInUnit.TRILLIONS) {
			return "trillions";
		}

		return "none";
	}

	/**
	 * Inverse of parseCrossBetween: MIDPOINT_OF_CATEGOTY is written as "midCat" and BETWEEN as
	 * "between".
	 */
	static String crossBetweenToString(final CrossBetween crossBetween) {

		if (crossBetween == CrossBetween.BETWEEN) {
			return "between";
		} else if (crossBetween == CrossBetween.MIDPOINT_OF_CATEGOTY) {
			return "midCat";
		}

		return "none";
	}

	/**
	 * Writes where an axis crosses; note that ZERO is written as "autoZero", not "zero", and
	 * parseCrosses expects that same spelling.
	 */
	static String crossesToString(final Crosses crosses) {

		// A maintainer adding a constant to Crosses must add it here and in parseCrosses,
		// otherwise it is written as "none" and read back as NONE.
		if (crosses == Crosses.ZERO) {
			return "autoZero";
		} else if (crosses == Crosses.MAXIMUM) {
			return "max";
		} else if (crosses == Crosses.MINIMUM) {
			return "min";
		}

		return "none";

	}

	/**
	 * Reverse of parseDataLabelPosition, producing the same short codes; e.g. INSIDE_END becomes
	 * "inEnd" and OUTSIDE_END becomes "outEnd".
	 */
	static String dataLabelPositionToString(final DataLabelPosition dataLabelPosition) {

		if (dataLabelPosition == DataLabelPosition.BOTTOM) {
			return "b";
		} else if (dataLabelPosition == DataLabelPosition.BEST_FIT) {
			return "bestFit";
		} else if (dataLabelPosition == DataLabelPosition.CENTER) {
			return "ctr";
		} else if (dataLabelPosition == DataLabelPosition.INSIDE_BASE) {
			return "inBase";
		} else if (dataLabelPosition == DataLabelPosition.INSIDE_END) {
			return "inEnd";
		} else if (dataLabelPosition == DataLabelPosition.LEFT) {
			return "l";
		} else if (dataLabelPosition == DataLabelPosition.OUTSIDE_END) {
			return "outEnd";
		} else if (dataLabelPosition == DataLabelPosition.RIGHT) {
			return "r";
		} else if (dataLabelPosition == DataLabelPosition.TOP) {
			return "t";
		}

		return "none";
	}

	/**
	 * Writes how blank cells are shown: GAP, SPAN and ZERO map to their lower-case names,
	 * everything else to "none".
	 */
	static String displayBlanksAsToString(final DisplayBlanksAs displayBlanksAs) {

		if (displayBlanksAs == DisplayBlanksAs.GAP) {
			return "gap";
		} else if (displayBlanksAs == DisplayBlanksAs.SPAN) {
			return "span";
		} else if (displayBlanksAs == DisplayBlanksAs.ZERO) {
			return "zero";
		}

		return "none";
	}

	/**
	 * Writes the error bar axis as "x" or "y"; "x" is also the MarkerStyle.X code, so the reader
	 * must use parseErrorBarDirection for this attribute.
	 */
	static String errorBarDirectionToString(final ErrorBarDirection errorBarDirection) {

		if (errorBarDirection == ErrorBarDirection.X) {
			return "x";
		} else if (errorBarDirection == ErrorBarDirection.Y) {
			return "y";
		}

		return "none";
	}

	/**
	 * Writes which sides an error bar extends to; "plus" here shares its text with
	 * MarkerStyle.PLUS.
	 */
	static String errorBarTypeToString(final ErrorBarType errorBarType) {

		if (errorBarType == ErrorBarType.BOTH) {
			return "both";
		} else if (errorBarType == ErrorBarType.MINUS) {
			return "minus";
		} else if (errorBarType == ErrorBarType.PLUS) {
			return "plus";
		}

		return "none";
	}

	/**
	 * Writes the error amount kind using abbreviated codes, e.g. STANDARD_DEVIATION as "stdDev"
	 * and FIXED as "fixedVal"; CUSTOM becomes "cust", the same text SplitType.CUSTOM uses.
	 */
	static String errorValueTypeToString(final ErrorValueType errorValueType) {

		if (errorValueType == ErrorValueType.CUSTOM) {
			return "cust";
		} else if (errorValueType == ErrorValueType.FIXED) {
			return "fixedVal";
		} else if (errorValueType == ErrorValueType.PERCENTAGE) {
			return "percentage";
		} else if (errorValueType == ErrorValueType.STANDARD_DEVIATION) {
			return "stdDev";
		} else if (errorValueType == ErrorValueType.STANDARD_ERROR) {
			return "stdErr";
		}

		return "none";
	}

	/**
	 * Writes the non-bar grouping; it has no CLUSTERED case, so only PERCENT_STACKED, STACKED and
	 * STANDARD produce a real value.
	 */
	static String groupingToString(final Grouping grouping) {

		if (grouping == Grouping.PERCENT_STACKED) {
			return "percentStacked";
		} else if (grouping == Grouping.STACKED) {
			return "stacked";
		} else if (grouping == Grouping.STANDARD) {
			return "standard";
		}

		return "none";

	}

	/**
	 * Writes label alignment as "ctr", "l" or "r"; NONE and null give "none".
	 */
	static String labelAlignmentToString(final LabelAlignment labelAlignment) {

		if (labelAlignment == LabelAlignment.CENTER) {
			return "ctr";
		} else if (labelAlignment == LabelAlignment.LEFT) {
			return "l";
		} else if (labelAlignment == LabelAlignment.RIGHT) {
			return "r";
		}

		return "none";
	}

	/**
	 * Writes the layout mode: EDGE becomes "edge", FACTOR becomes "factor".
	 */
	static String layoutModeToString(final LayoutMode layoutMode) {

		if (layoutMode == LayoutMode.EDGE) {
			return "edge";
		} else if (layoutMode == LayoutMode.FACTOR) {
			return "factor";
		}

		return "none";
	}

	/**
	 * Inverse of parseLayoutTarget.
	 */
	static String layoutTargetToString(final LayoutTarget layoutTarget) {

		if (layoutTarget == LayoutTarget.INNER) {
			return "inner";
		} else if (layoutTarget == LayoutTarget.OUTER) {
			return "outer";
		}

		return "none";
	}

	/**
	 * Reverse of parseLegendPosition; TOP_RIGHT is the only two-letter code, "tr".
	 */
	static String legendPositionToString(final LegendPosition legendPosition) {

		if (legendPosition == LegendPosition.BOTTOM) {
			return "b";
		} else if (legendPosition == LegendPosition.LEFT) {
			return "l";
		} else if (legendPosition == LegendPosition.RIGHT) {
			return "r";
		} else if (legendPosition == LegendPosition.TOP) {
			return "t";
		} else if (legendPosition == LegendPosition.TOP_RIGHT) {
			return "tr";
		}

		return "none";

	}

	/**
	 * Writes the marker shape as its lower-case name; MarkerStyle.NONE and null both produce
	 * "none", which parseMarkerStyle maps back to NONE because no branch lists "none".
	 */
	static String markerStyleToString(final MarkerStyle markerStyle) {

		if (markerStyle == MarkerStyle.CIRCLE) {
			return "circle";
		} else if (markerStyle == MarkerStyle.DASH) {
			return "dash";
		} else if (markerStyle == MarkerStyle.DIAMOND) {
			return "diamond";
		} else if (markerStyle == MarkerStyle.DOT) {
			return "dot";
		} else if (markerStyle == MarkerStyle.PICTURE) {
			return "picture";
		} else if (markerStyle == MarkerStyle.PLUS) {
			return "plus";
		} else if (markerStyle == MarkerStyle.SQUARE) {
			return "square";
		} else if (markerStyle == MarkerStyle.STAR) {
			return "star";
		} else if (markerStyle == MarkerStyle.TRIANGLE) {
			return "triangle";
		} else if (markerStyle == MarkerStyle.X) {
			return "x";
		}

		return "none";
	}

	/**
	 * Writes the secondary plot kind of a pie-of chart as "bar" or "pie"; "bar" is the same text
	 * BarDirection.BAR produces.
	 */
	static String ofPieTypeToString(final OfPieType ofPieType) {

		if (ofPieType == OfPieType.BAR) {
			return "bar";
		} else if (ofPieType == OfPieType.PIE) {
			return "pie";
		}

		return "none";
	}

	/**
	 * Writes axis direction: MAXIMUM_TO_MINIMUM becomes "maxMin", MINIMUM_TO_MAXIMUM becomes
	 * "minMax".
	 */
	static String orientationToString(final Orientation orientation) {

		if (orientation == Orientation.MAXIMUM_TO_MINIMUM) {
			return "maxMin";
		} else if (orientation == Orientation.MINIMUM_TO_MAXIMUM) {
			return "minMax";
		}

		return "none";
	}

	/**
	 * Reverse of parsePaperSize: each listed constant is written as its numeric code string, e.g.
	 * A4_PAPER as "9" and LETTER_PAPER as "1". The branch for each constant must carry the same
	 * code as in parsePaperSize for a written value to read back as the same size.
	 */
	static String paperSizeToString(final PaperSize paperSize) {

		if (paperSize == PaperSize.LETTER_PAPER) {
			return "1";
		} else if (paperSize == PaperSize.LEGAL_PAPER) {
			return "5";
		} else if (paperSize == PaperSize.STANDARD_PAPER_10x11) {
			return "45";
		} else if (paperSize == PaperSize.STANDARD_PAPER_10x14) {
			return "16";
		} else if (paperSize == PaperSize.STANDARD_PAPER_11x17) {
			return "17";
		} else if (paperSize == PaperSize.STANDARD_PAPER_15x11) {
			return "46";
		} else if (paperSize == PaperSize.STANDARD_PAPER_9x11) {
			return "44";
		} else if (paperSize == PaperSize.SUPER_A_PAPER) {
			return "57";
		} else if (paperSize == PaperSize.A2_PAPER) {
			return "66";
		} else if (paperSize == PaperSize.A3_PAPER) {
			return "8";
		} else if (paperSize == PaperSize.A3_EXTRA_PAPER) {
			return "63";
		} else if (paperSize == PaperSize.A3_EXTRA_TRANSVERSE_PAPER) {
			return "68";
		} else if (paperSize == PaperSize.A3_TRANSVERSE_PAPER) {
			return "67";
		} else if (paperSize == PaperSize.A4_PAPER) {
			return "9";
		} else if (paperSize == PaperSize.A4_EXTRA_PAPER) {
			return "53";
		} else if (paperSize == PaperSize.A4_PLUS_PAPER) {
			return "60";
		} else if (paperSize == PaperSize.A4_TRANSVERSE_PAPER) {
			return "55";
		} else if (paperSize == PaperSize.A4_SMALL_PAPER) {
			return "10";
		} else if (paperSize == PaperSize.A5_PAPER) {
			return "11";
		} else if (paperSize == PaperSize.A5_EXTRA_PAPER) {
			return "64";
		} else if (paperSize == PaperSize.A5_TRANSVERSE_PAPER) {
			return "61";
		} else if (paperSize == PaperSize.SUPER_B_PAPER) {
			return "58";
		} else if (paperSize == PaperSize.B4_PAPER) {
			return "12";
		} else if (paperSize == PaperSize.B5_PAPER) {
			return "13";
		} else if (paperSize == PaperSize.ISO_B5_EXTRA_PAPER) {
			return "65";
		} else if (paperSize == PaperSize.JIS_B5_TRANSVERSE_PAPER) {
			return "62";
		} else if (paperSize == PaperSize.C_PAPER) {
			return "24";
		} else if (paperSize == PaperSize.D_PAPER) {
			return "25";
		} else if (paperSize == PaperSize.POUND_10_ENVELOPE) {
			return "20";
		} else if (paperSize == PaperSize.POUND_11_ENVELOPE) {
			return "21";
		} else if (paperSize == PaperSize.POUND_12_ENVELOPE) {
			return "22";
		} else if (paperSize == PaperSize.POUND_14_ENVELOPE) {
			return "23";
		} else if (paperSize == PaperSize.POUND_9_ENVELOPE) {
			return "19";
		} else if (paperSize == PaperSize.B4_ENVELOPE) {
			return "33";
		} else if (paperSize == PaperSize.B5_ENVELOPE) {
			return "34";
		} else if (paperSize == PaperSize.B6_ENVELOPE) {
			return "35";
		} else if (paperSize == PaperSize.C3_ENVELOPE) {
			return "29";
		} else if (paperSize == PaperSize.C4_ENVELOPE) {
			return "30";
		} else if (paperSize == PaperSize.C5_ENVELOPE) {
			return "28";
		} else if (paperSize == PaperSize.C6_ENVELOPE) {
			return "31";
		} else if (paperSize == PaperSize.C65_ENVELOPE) {
			return "32";
		} else if (paperSize == PaperSize.DL_ENVELOPE) {
			return "27";
		} else if (paperSize == PaperSize.INVITE_ENVELOPE) {
			return "47";
		} else if (paperSize == PaperSize.ITALY_ENVELOPE) {
			return "36";
		} else if (paperSize == PaperSize.MONARCH_ENVELOPE) {
			return "37";
		} else if (paperSize == PaperSize.ENVELOPE_634) {
			return "38";
		} else if (paperSize == PaperSize.E_PAPER) {
			return "26";
		} else if (paperSize == PaperSize.EXECUTIVE_PAPER) {
			return "7";
		} else if (paperSize == PaperSize.GERAMN_LEGAL_FANFOLD) {
			return "41";
		} else if (paperSize == PaperSize.GERMAN_STANDARD_FANFOLD) {
			return "40";
		} else if (paperSize == PaperSize.US_STANDARD_FANFOLD) {
			return "39";
		} else if (paperSize == PaperSize.FOLIO_PAPER) {
			return "14";
		} else if (paperSize == PaperSize.ISO_B4) {
			return "42";
		} else if (paperSize == PaperSize.JAPANESE_DOUBLE_POSTCARD) {
			return "43";
		} else if (paperSize == PaperSize.LEDGER_PAPER) {
			return "4";
		} else if (paperSize == PaperSize.LEGAL_EXTRA_PAPER) {
			return "51";
		} else if (paperSize == PaperSize.LETTER_EXTRA_PAPER) {
			return "50";
		} else if (paperSize == PaperSize.LETTER_EXTRA_TRANSVERSE_PAPER) {
			return "56";
		} else if (paperSize == PaperSize.LETTER_PLUS_PAPER) {
			return "59";
		} else if (paperSize == PaperSize.LETTER_TRANSVERSE_PAPER) {
			return "54";
		} else if (paperSize == PaperSize.LETTER_SMALL_PAPER) {
			return "2";
		} else if (paperSize == PaperSize.NOTE_PAPER) {
			return "18";
		} else if (paperSize == PaperSize.QUATRO_PAPER) {
			return "15";
		} else if (paperSize == PaperSize.STATEMENT_PAPER) {
			return "6";
		} else if (paperSize == PaperSize.TABLOID_PAPER) {
			return "3";
		} else if (paperSize == PaperSize.TABLOID_EXTRA_PAPER) {
			return "52";
		}

		// Unlike every other writer here, the fallback is "1", the code LETTER_PAPER writes, not
		// "none". So PaperSize.NONE or null comes out as "1", and parsePaperSize("1") then returns
		// LETTER_PAPER rather than NONE.
		return "1";
	}

	/**
	 * Writes how a picture fill is laid out: STACK becomes "stack", STACK_SCALE becomes
	 * "stackScale", STRETCH becomes "stretch".
	 */
	static String pictureFormatToString(final PictureFormat pictureFormat) {

		if (pictureFormat == PictureFormat.STACK) {
			return "stack";
		} else if (pictureFormat == PictureFormat.STACK_SCALE) {
			return "stackScale";
		} else if (pictureFormat == PictureFormat.STRETCH) {
			return "stretch";
		}

		return "none";
	}

	/**
	 * Reverse of parsePrintedPageOrientation; DEFAULT is written as "default", while NONE and null
	 * are written as "none".
	 */
	static String printedPageOrientationToString(final PrintedPageOrientation printedPageOrientation) {

		if (printedPageOrientation == PrintedPageOrientation.DEFAULT) {
			return "default";
		} else if (printedPageOrientation == PrintedPageOrientation.LANDSCAPE) {
			return "landscape";
		} else if (printedPageOrientation == PrintedPageOrientation.PORTRAIT) {
			return "portrait";
		}

		return "none";
	}

	/**
	 * Writes the radar chart style; "marker" is the same text ScatterStyle.MARKER writes.
	 */
	static String radarStyleToString(final RadarStyle radarStyle) {

		if (radarStyle == RadarStyle.FILLED) {
			return "filled";
		} else if (radarStyle == RadarStyle.MARKER) {
			return "marker";
		} else if (radarStyle == RadarStyle.STANDARD) {
			return "standard";
		}

		return "none";
	}

	/**
	 * Writes the scatter style in camel case, e.g. SMOOTH_MARKER as "smoothMarker";
	 * parseScatterStyle accepts the same five strings.
	 */
	static String scatterStyleToString(final ScatterStyle scatterStyle) {

		if (scatterStyle == ScatterStyle.LINE) {
			return "line";
		} else if (scatterStyle == ScatterStyle.LINE_MARKER) {
			return "lineMarker";
		} else if (scatterStyle == ScatterStyle.MARKER) {
			return "marker";
		} else if (scatterStyle == ScatterStyle.SMOOTH) {
			return "smooth";
		} else if (scatterStyle == ScatterStyle.SMOOTH_MARKER) {
			return "smoothMarker";
		}

		return "none";
	}

	/**
	 * Writes the 3-D bar shape; the "ToMax" variants keep their camel-case spelling, e.g.
	 * PYRAMID_TO_MAX becomes "pyramidToMax".
	 */
	static String shapeTypeToString(final ShapeType shapeType) {

		if (shapeType == ShapeType.BOX) {
			return "box";
		} else if (shapeType == ShapeType.CONE) {
			return "cone";
		} else if (shapeType == ShapeType.CONE_TO_MAX) {
			return "coneToMax";
		} else if (shapeType == ShapeType.CYLINDER) {
			return "cylinder";
		} else if (shapeType == ShapeType.PYRAMID) {
			return "pyramid";
		} else if (shapeType == ShapeType.PYRAMID_TO_MAX) {
			return "pyramidToMax";
		}

		return "none";
	}

	/**
	 * Writes what bubble size encodes: AREA becomes "area" and WIDTH becomes the single letter
	 * "w".
	 */
	static String sizeRepresentsToString(final SizeRepresents sizeRepresents) {

		if (sizeRepresents == SizeRepresents.AREA) {
			return "area";
		} else if (sizeRepresents == SizeRepresents.WIDTH) {
			return "w";
		}

		return "none";
	}

	/**
	 * Writes how a pie-of chart splits points, using short codes such as "pos" for POSITION and
	 * "val" for VALUE; CUSTOM gives "cust".
	 */
	static String splitTypeToString(final SplitType splitType) {

		if (splitType == SplitType.AUTO) {
			return "auto";
		} else if (splitType == SplitType.CUSTOM) {
			return "cust";
		} else if (splitType == SplitType.PERCENT) {
			return "percent";
		} else if (splitType == SplitType.POSITION) {
			return "pos";
		} else if (splitType == SplitType.VALUE) {
			return "val";
		}

		return "none";
	}

	/**
	 * Writes where tick labels sit: HIGH, LOW or NEXT_TO as "high", "low" or "nextTo".
	 */
	static String tickLabelPositionToString(final TickLabelPosition tickLabelPosition) {

		if (tickLabelPosition == TickLabelPosition.HIGH) {
			return "high";
		} else if (tickLabelPosition == TickLabelPosition.LOW) {
			return "low";
		} else if (tickLabelPosition == TickLabelPosition.NEXT_TO) {
			return "nextTo";
		}

		return "none";
	}

	/**
	 * Writes the tick mark style: INSIDE becomes "in", OUTSIDE becomes "out", CROSS becomes
	 * "cross".
	 */
	static String tickMarkToString(final TickMark tickMark) {

		if (tickMark == TickMark.CROSS) {
			return "cross";
		} else if (tickMark == TickMark.INSIDE) {
			return "in";
		} else if (tickMark == TickMark.OUTSIDE) {
			return "out";
		}

		return "none";
	}

	/**
	 * Writes the date axis unit: DAYS, MONTHS or YEARS as their lower-case names.
	 */
	static String timeUnitToString(final TimeUnit timeUnit) {

		if (timeUnit == TimeUnit.DAYS) {
			return "days";
		} else if (timeUnit == TimeUnit.MONTHS) {
			return "months";
		} else if (timeUnit == TimeUnit.YEARS) {
			return "years";
		}

		return "none";
	}

	/**
	 * Writes the trendline kind with abbreviated codes, e.g. EXPONENTIAL as "exp", LOGARITHMIC as
	 * "log", MOVING_AVERAGE as "movingAvg".
	 */
	static String trendlineTypeToString(final TrendlineType trendlineType) {

		if (trendlineType == TrendlineType.EXPONENTIAL) {
			return "exp";
		} else if (trendlineType == TrendlineType.LINEAR) {
			return "linear";
		} else if (trendlineType == TrendlineType.LOGARITHMIC) {
			return "log";
		} else if (trendlineType == TrendlineType.MOVING_AVERAGE) {
			return "movingAvg";
		} else if (trendlineType == TrendlineType.POLYNOMIAL) {
			return "poly";
		} else if (trendlineType == TrendlineType.POWER) {
			return "power";
		}

		return "none";
	}

	/**
	 * Inverse of displayBlanksAsToString; "zero" here maps to DisplayBlanksAs.ZERO and has no
	 * connection to the "autoZero" string of Crosses.
	 */
	static DisplayBlanksAs parseDisplayBlanksAs(final String attr) {

		if (attr != null && attr.equals("gap")) {
			return DisplayBlanksAs.GAP;
		} else if (attr != null && attr.equals("span")) {
			return DisplayBlanksAs.SPAN;
		} else if (attr != null && attr.equals("zero")) {
			return DisplayBlanksAs.ZERO;
		}

		return DisplayBlanksAs.NONE;
	}

	/**
	 * Decodes a date axis unit; singular forms such as "day" are not accepted and give
	 * TimeUnit.NONE.
	 */
	static TimeUnit parseTimeUnit(final String attr) {

		if (attr != null && attr.equals("days")) {
			return TimeUnit.DAYS;
		} else if (attr != null && attr.equals("months")) {
			return TimeUnit.MONTHS;
		} else if (attr != null && attr.equals("years")) {
			return TimeUnit.YEARS;
		}

		return TimeUnit.NONE;
	}

	/**
	 * Decodes the tick mark style; "in" and "out" are the only spellings for INSIDE and OUTSIDE.
	 */
	static TickMark parseTickMark(final String attr) {

		if (attr != null && attr.equals("cross")) {
			return TickMark.CROSS;
		} else if (attr != null && attr.equals("in")) {
			return TickMark.INSIDE;
		} else if (attr != null && attr.equals("out")) {
			return TickMark.OUTSIDE;
		}

		return TickMark.NONE;
	}

	/**
	 * Decodes the display-unit name; the match is case-sensitive, so "Millions" gives
	 * BuiltInUnit.NONE while "millions" gives MILLIONS.
	 */
	static BuiltInUnit parseBuiltInUnit(final String attr) {

		if (attr != null && attr.equals("billions")) {
			return BuiltInUnit.BILLIONS;
		} else if (attr != null && attr.equals("hundredMillions")) {
			return BuiltInUnit.HUNDRED_MILLIONS;
		} else if (attr != null && attr.equals("hundreds")) {
			return BuiltInUnit.HUNDREDS;
		} else if (attr != null && attr.equals("hundredThousands")) {
			return BuiltInUnit.HUNDRED_THOUSANDS;
		} else if (attr != null && attr.equals("millions")) {
			return BuiltInUnit.MILLIONS;
		} else if (attr != null && attr.equals("tenMillions")) {
			return BuiltInUnit.TEN_MILLIONS;
		} else if (attr != null && attr.equals("tenThousands")) {
			return BuiltInUnit.TEN_THOUSANDS;
		} else if (attr != null && attr.equals("thousands")) {
			return BuiltInUnit.THOUSANDS;
		} else if (attr != null && attr.equals("trillions")) {
			return BuiltInUnit.TRILLIONS;
		}

		return BuiltInUnit.NONE;
	}

	/**
	 * Decodes the scatter style; "line" and "lineMarker" are separate exact matches, so
	 * "lineMarker" is never taken as "line".
	 */
	static ScatterStyle parseScatterStyle(final String attr) {

		if (attr != null && attr.equals("line")) {
			return ScatterStyle.LINE;
		} else if (attr != null && attr.equals("lineMarker")) {
			return ScatterStyle.LINE_MARKER;
		} else if (attr != null && attr.equals("marker")) {
			return ScatterStyle.MARKER;
		} else if (attr != null && attr.equals("smooth")) {
			return ScatterStyle.SMOOTH;
		} else if (attr != null && attr.equals("smoothMarker")) {
			return ScatterStyle.SMOOTH_MARKER;
		}

		return ScatterStyle.NONE;
	}

	/**
	 * Decodes the radar style; "marker" gives RadarStyle.MARKER here, whereas the same text in
	 * parseScatterStyle gives ScatterStyle.MARKER.
	 */
	static RadarStyle parseRadarStyle(final String attr) {

		if (attr != null && attr.equals("filled")) {
			return RadarStyle.FILLED;
		} else if (attr != null && attr.equals("marker")) {
			return RadarStyle.MARKER;
		} else if (attr != null && attr.equals("standard")) {
			return RadarStyle.STANDARD;
		}

		return RadarStyle.NONE;
	}

	/**
	 * Decodes the marker shape from its lower-case name; "none" matches no branch and returns
	 * MarkerStyle.NONE through the fallback.
	 */
	static MarkerStyle parseMarkerStyle(final String attr) {

		if (attr != null && attr.equals("circle")) {
			return MarkerStyle.CIRCLE;
		} else if (attr != null && attr.equals("dash")) {
			return MarkerStyle.DASH;
		} else if (attr != null && attr.equals("diamond")) {
			return MarkerStyle.DIAMOND;
		} else if (attr != null && attr.equals("dot")) {
			return MarkerStyle.DOT;
		} else if (attr != null && attr.equals("picture")) {
			return MarkerStyle.PICTURE;
		} else if (attr != null && attr.equals("plus")) {
			return MarkerStyle.PLUS;
		} else if (attr != null && attr.equals("square")) {
			return MarkerStyle.SQUARE;
		} else if (attr != null && attr.equals("star")) {
			return MarkerStyle.STAR;
		} else if (attr != null && attr.equals("triangle")) {
			return MarkerStyle.TRIANGLE;
		} else if (attr != null && attr.equals("x")) {
			return MarkerStyle.X;
		}

		return MarkerStyle.NONE;
	}

	/**
	 * Decodes the 3-D bar shape; "cone" and "coneToMax" are distinct exact matches, as are
	 * "pyramid" and "pyramidToMax".
	 */
	static ShapeType parseShapeType(final String attr) {

		if (attr != null && attr.equals("box")) {
			return ShapeType.BOX;
		} else if (attr != null && attr.equals("cone")) {
			return ShapeType.CONE;
		} else if (attr != null && attr.equals("coneToMax")) {
			return ShapeType.CONE_TO_MAX;
		} else if (attr != null && attr.equals("cylinder")) {
			return ShapeType.CYLINDER;
		} else if (attr != null && attr.equals("pyramid")) {
			return ShapeType.PYRAMID;
		} else if (attr != null && attr.equals("pyramidToMax")) {
			return ShapeType.PYRAMID_TO_MAX;
		}

		return ShapeType.NONE;
	}

	/**
	 * Decodes the pie-of split type; abbreviations must be exact, so "position" or "value" spelled
	 * out give SplitType.NONE.
	 */
	static SplitType parseSplitType(final String attr) {

		if (attr != null && attr.equals("auto")) {
			return SplitType.AUTO;
		} else if (attr != null && attr.equals("cust")) {
			return SplitType.CUSTOM;
		} else if (attr != null && attr.equals("percent")) {
			return SplitType.PERCENT;
		} else if (attr != null && attr.equals("pos")) {
			return SplitType.POSITION;
		} else if (attr != null && attr.equals("val")) {
			return SplitType.VALUE;
		}

		return SplitType.NONE;
	}

	/**
	 * Decodes the error bar sides: "both", "minus" or "plus"; anything else gives
	 * ErrorBarType.NONE.
	 */
	static ErrorBarType parseErrorBarType(final String attr) {

		if (attr != null && attr.equals("both")) {
			return ErrorBarType.BOTH;
		} else if (attr != null && attr.equals("minus")) {
			return ErrorBarType.MINUS;
		} else if (attr != null && attr.equals("plus")) {
			return ErrorBarType.PLUS;
		}

		return ErrorBarType.NONE;
	}

	/**
	 * Decodes the error bar axis; lower-case "x" and "y" only, so "X" gives
	 * ErrorBarDirection.NONE.
	 */
	static ErrorBarDirection parseErrorBarDirection(final String attr) {

		if (attr != null && attr.equals("x")) {
			return ErrorBarDirection.X;
		} else if (attr != null && attr.equals("y")) {
			return ErrorBarDirection.Y;
		}

		return ErrorBarDirection.NONE;
	}

	/**
	 * Decodes the pie-of secondary plot kind from "bar" or "pie".
	 */
	static OfPieType parseOfPieType(final String attr) {

		if (attr != null && attr.equals("bar")) {
			return OfPieType.BAR;
		} else if (attr != null && attr.equals("pie")) {
			return OfPieType.PIE;
		}

		return OfPieType.NONE;
	}

	/**
	 * Decodes the error amount kind; "cust" maps to ErrorValueType.CUSTOM here but to
	 * SplitType.CUSTOM in parseSplitType.
	 */
	static ErrorValueType parseErrorValueType(final String attr) {

		if (attr != null && attr.equals("cust")) {
			return ErrorValueType.CUSTOM;
		} else if (attr != null && attr.equals("fixedVal")) {
			return ErrorValueType.FIXED;
		} else if (attr != null && attr.equals("percentage")) {
			return ErrorValueType.PERCENTAGE;
		} else if (attr != null && attr.equals("stdDev")) {
			return ErrorValueType.STANDARD_DEVIATION;
		} else if (attr != null && attr.equals("stdErr")) {
			return ErrorValueType.STANDARD_ERROR;
		}

		return ErrorValueType.NONE;
	}

	/**
	 * Decodes the trendline kind from the same abbreviated codes trendlineTypeToString writes,
	 * e.g. "poly" gives POLYNOMIAL.
	 */
	static TrendlineType parseTrendlineType(final String attr) {

		if (attr != null && attr.equals("exp")) {
			return TrendlineType.EXPONENTIAL;
		} else if (attr != null && attr.equals("linear")) {
			return TrendlineType.LINEAR;
		} else if (attr != null && attr.equals("log")) {
			return TrendlineType.LOGARITHMIC;
		} else if (attr != null && attr.equals("movingAvg")) {
			return TrendlineType.MOVING_AVERAGE;
		} else if (attr != null && attr.equals("poly")) {
			return TrendlineType.POLYNOMIAL;
		} else if (attr != null && attr.equals("power")) {
			return TrendlineType.POWER;
		}

		return TrendlineType.NONE;
	}

	/**
	 * Decodes what bubble size encodes; only "area" and "w" are recognised, so "width" spelled out
	 * gives SizeRepresents.NONE.
	 */
	static SizeRepresents parseSizeRepresents(final String attr) {

		if (attr != null && attr.equals("area")) {
			return SizeRepresents.AREA;
		} else if (attr != null && attr.equals("w")) {
			return SizeRepresents.WIDTH;
		}

		return SizeRepresents.NONE;
	}

	/**
	 * Reads a boolean attribute: only "1" and "true" give true. Null, empty, "0", "false" and
	 * variants like "TRUE" or "True" all give false, so a missing attribute reads the same as an
	 * explicit false. Unlike the other parsers it is public.
	 */
	public static boolean parseBoolean(final String attr) {

		// The null test short-circuits before either equals call, so a null attribute reaches the
		// false return without throwing.
		if (attr != null && (attr.equals("1") || attr.equals("true"))) {
			return true;
		}

		return false;
	}

	/**
	 * Decodes the picture fill layout from "stack", "stackScale" or "stretch".
	 */
	static PictureFormat parsePictureFormat(final String attr) {

		if (attr != null && attr.equals("stack")) {
			return PictureFormat.STACK;
		} else if (attr != null && attr.equals("stackScale")) {
			return PictureFormat.STACK_SCALE;
		} else if (attr != null && attr.equals("stretch")) {
			return PictureFormat.STRETCH;
		}

		return PictureFormat.NONE;
	}

	/**
	 * Decodes bar direction: "bar" gives BAR and "col" gives COLUMN; the full word "column" gives
	 * BarDirection.NONE.
	 */
	static BarDirection parseBarDirection(final String attr) {

		if (attr != null && attr.equals("bar")) {
			return BarDirection.BAR;
		} else if (attr != null && attr.equals("col")) {
			return BarDirection.COLUMN;
		}

		return BarDirection.NONE;
	}

	/**
	 * Decodes the non-bar grouping; "clustered" is not listed here and gives Grouping.NONE,
	 * whereas parseBarGrouping accepts it.
	 */
	static Grouping parseGrouping(final String attr) {

		if (attr != null && attr.equals("percentStacked")) {
			return Grouping.PERCENT_STACKED;
		} else if (attr != null && attr.equals("stacked")) {
			return Grouping.STACKED;
		} else if (attr != null && attr.equals("standard")) {
			return Grouping.STANDARD;
		}

		return Grouping.NONE;
	}

	/**
	 * Decodes the bar chart grouping, the superset of parseGrouping with "clustered" added.
	 */
	static BarGrouping parseBarGrouping(final String attr) {

		if (attr != null && attr.equals("clustered")) {
			return BarGrouping.CLUSTERED;
		} else if (attr != null && attr.equals("percentStacked")) {
			return BarGrouping.PERCENT_STACKED;
		} else if (attr != null && attr.equals("stacked")) {
			return BarGrouping.STACKED;
		} else if (attr != null && attr.equals("standard")) {
			return BarGrouping.STANDARD;
		}

		return BarGrouping.NONE;
	}

	/**
	 * Decodes the axis position from "b", "l", "r" or "t"; "tr" is not accepted here and gives
	 * AxisPosition.NONE.
	 */
	static AxisPosition parseAxisPosition(final String attr) {

		if (attr != null && attr.equals("b")) {
			return AxisPosition.BOTTOM;
		} else if (attr != null && attr.equals("l")) {
			return AxisPosition.LEFT;
		} else if (attr != null && attr.equals("r")) {
			return AxisPosition.RIGHT;
		} else if (attr != null && attr.equals("t")) {
			return AxisPosition.TOP;
		}

		return AxisPosition.NONE;
	}

	/**
	 * Decodes where tick labels sit: "high", "low" or "nextTo".
	 */
	static TickLabelPosition parseTickLabelPosition(final String attr) {

		if (attr != null && attr.equals("high")) {
			return TickLabelPosition.HIGH;
		} else if (attr != null && attr.equals("low")) {
			return TickLabelPosition.LOW;
		} else if (attr != null && attr.equals("nextTo")) {
			return TickLabelPosition.NEXT_TO;
		}

		return TickLabelPosition.NONE;
	}

	/**
	 * Decodes where an axis crosses; "autoZero" gives Crosses.ZERO, and a plain "zero" gives
	 * Crosses.NONE.
	 */
	static Crosses parseCrosses(final String attr) {

		if (attr != null && attr.equals("autoZero")) {
			return Crosses.ZERO;
		} else if (attr != null && attr.equals("max")) {
			return Crosses.MAXIMUM;
		} else if (attr != null && attr.equals("min")) {
			return Crosses.MINIMUM;
		}

		return Crosses.NONE;
	}

	/**
	 * Decodes label alignment from "ctr", "l" or "r"; "center" spelled out gives
	 * LabelAlignment.NONE.
	 */
	static LabelAlignment parseLabelAlignment(final String attr) {

		if (attr != null && attr.equals("ctr")) {
			return LabelAlignment.CENTER;
		} else if (attr != null && attr.equals("l")) {
			return LabelAlignment.LEFT;
		} else if (attr != null && attr.equals("r")) {
			return LabelAlignment.RIGHT;
		}

		return LabelAlignment.NONE;
	}

	/**
	 * Decodes axis direction from "maxMin" or "minMax"; case matters, so "minmax" gives
	 * Orientation.NONE.
	 */
	static Orientation parseOrientation(final String attr) {

		if (attr != null && attr.equals("maxMin")) {
			return Orientation.MAXIMUM_TO_MINIMUM;
		} else if (attr != null && attr.equals("minMax")) {
			return Orientation.MINIMUM_TO_MAXIMUM;
		}

		return Orientation.NONE;
	}

	/**
	 * Decodes the layout mode from "edge" or "factor"; layoutModeToString is the inverse.
	 */
	static LayoutMode parseLayoutMode(final String attr) {

		if (attr != null && attr.equals("edge")) {
			return LayoutMode.EDGE;
		} else if (attr != null && attr.equals("factor")) {
			return LayoutMode.FACTOR;
		}

		return LayoutMode.NONE;
	}
}
