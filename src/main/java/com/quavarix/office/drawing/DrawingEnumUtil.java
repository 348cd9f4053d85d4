package com.quavarix.office.drawing;

/**
 * Conversions between the enums of this package and the attribute values DrawingML writes for
 * them (ECMA-376 Part 1, the ST_ simple types of the drawingml/2006/main schema). Each enum's
 * values are listed in declaration order; its NONE, the last constant, stands for an absent or
 * unknown value: parsing gives NONE for anything not listed, and NONE or null formats as "none".
 */
public final class DrawingEnumUtil {
	private DrawingEnumUtil() {
	}

	private static <E extends Enum<E>> E parse(E[] values, String[] tokens, String value, E none) {
		if (value != null)
			for (int i = 0; i < tokens.length; i++)
				if (tokens[i].equals(value))
					return values[i];
		return none;
	}

	private static String format(Enum<?> value, String[] tokens) {
		return value != null && value.ordinal() < tokens.length ? tokens[value.ordinal()] : "none";
	}

	/**
	 * xsd:boolean: "1" and "true" are true; "on" is accepted as well, as Office writes it.
	 */
	public static boolean parseBoolean(String value) {
		return "1".equals(value) || "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value);
	}

	private static final String[] BEVEL_PRESET_TYPE = { "angle", "artDeco", "circle", "convex", "coolSlant", "cross", "divot", "hardEdge", "relaxedInset", "riblet", "slope", "softRound" };

	public static BevelPresetType parseBevelPresetType(String value) {
		return parse(BevelPresetType.values(), BEVEL_PRESET_TYPE, value, BevelPresetType.NONE);
	}

	public static String formatBevelPresetType(BevelPresetType value) {
		return format(value, BEVEL_PRESET_TYPE);
	}

	private static final String[] BLACK_WHITE_MODE = { "auto", "black", "blackGray", "blackWhite", "clr", "gray", "grayWhite", "hidden", "invGray", "ltGray", "white" };

	public static BlackWhiteMode parseBlackWhiteMode(String value) {
		return parse(BlackWhiteMode.values(), BLACK_WHITE_MODE, value, BlackWhiteMode.NONE);
	}

	/**
	 * The writing direction, under the same name as its callers use it.
	 */
	public static String parseBlackWhiteMode(BlackWhiteMode value) {
		return format(value, BLACK_WHITE_MODE);
	}

	private static final String[] BLEND_MODE = { "darken", "lighten", "mult", "over", "screen" };

	public static BlendMode parseBlendMode(String value) {
		return parse(BlendMode.values(), BLEND_MODE, value, BlendMode.NONE);
	}

	public static String formatBlendMode(BlendMode value) {
		return format(value, BLEND_MODE);
	}

	private static final String[] BLIP_COMPRESSION_TYPE = { "email", "hqprint", "print", "screen" };

	public static BlipCompressionType parseBlipCompressionType(String value) {
		return parse(BlipCompressionType.values(), BLIP_COMPRESSION_TYPE, value, BlipCompressionType.NONE);
	}

	public static String formatBlipCompressionType(BlipCompressionType value) {
		return format(value, BLIP_COMPRESSION_TYPE);
	}

	private static final String[] COMPOUND_LINE_TYPE = { "dbl", "sng", "thickThin", "thinThick", "tri" };

	public static CompoundLineType parseCompoundLineType(String value) {
		return parse(CompoundLineType.values(), COMPOUND_LINE_TYPE, value, CompoundLineType.NONE);
	}

	public static String formatCompoundLineType(CompoundLineType value) {
		return format(value, COMPOUND_LINE_TYPE);
	}

	private static final String[] EFFECT_CONTAINER_TYPE = { "sib", "tree" };

	public static EffectContainerType parseEffectContainerType(String value) {
		return parse(EffectContainerType.values(), EFFECT_CONTAINER_TYPE, value, EffectContainerType.NONE);
	}

	public static String formatEffectContainerType(EffectContainerType value) {
		return format(value, EFFECT_CONTAINER_TYPE);
	}

	private static final String[] FONT_COLLECTION_INDEX = { "major", "minor" };

	public static FontCollectionIndex parseFontCollectionIndex(String value) {
		return parse(FontCollectionIndex.values(), FONT_COLLECTION_INDEX, value, FontCollectionIndex.NONE);
	}

	public static String formatFontCollectionIndex(FontCollectionIndex value) {
		return format(value, FONT_COLLECTION_INDEX);
	}

	private static final String[] LIGHT_RIG_DIRECTION = { "b", "bl", "br", "l", "r", "t", "tl", "tr" };

	public static LightRigDirection parseLightRigDirection(String value) {
		return parse(LightRigDirection.values(), LIGHT_RIG_DIRECTION, value, LightRigDirection.NONE);
	}

	public static String formatLightRigDirection(LightRigDirection value) {
		return format(value, LIGHT_RIG_DIRECTION);
	}

	private static final String[] LIGHT_RIG_TYPE = { "balanced", "brightRoom", "chilly", "contrasting", "flat", "flood", "freezing", "glow", "harsh", "legacyFlat1", "legacyFlat2", "legacyFlat3", "legacyFlat4", "legacyHarsh1", "legacyHarsh2", "legacyHarsh3", "legacyHarsh4", "legacyNormal1", "legacyNormal2", "legacyNormal3", "legacyNormal4", "morning", "soft", "sunrise", "sunset", "threePt", "twoPt" };

	public static LightRigType parseLightRigType(String value) {
		return parse(LightRigType.values(), LIGHT_RIG_TYPE, value, LightRigType.NONE);
	}

	public static String formatLightRigType(LightRigType value) {
		return format(value, LIGHT_RIG_TYPE);
	}

	private static final String[] LINE_CAP = { "flat", "rnd", "sq" };

	public static LineCap parseLineCap(String value) {
		return parse(LineCap.values(), LINE_CAP, value, LineCap.NONE);
	}

	public static String formatLineCap(LineCap value) {
		return format(value, LINE_CAP);
	}

	private static final String[] LINE_END_LENGTH = { "lg", "med", "sm" };

	public static LineEndLength parseLineEndLength(String value) {
		return parse(LineEndLength.values(), LINE_END_LENGTH, value, LineEndLength.NONE);
	}

	public static String formatLineEndLength(LineEndLength value) {
		return format(value, LINE_END_LENGTH);
	}

	private static final String[] LINE_END_TYPE = { "arrow", "diamond", "none", "oval", "stealth", "triangle" };

	public static LineEndType parseLineEndType(String value) {
		return parse(LineEndType.values(), LINE_END_TYPE, value, LineEndType.NONE);
	}

	public static String formatLineEndType(LineEndType value) {
		return format(value, LINE_END_TYPE);
	}

	private static final String[] LINE_END_WIDTH = { "lg", "med", "sm" };

	public static LineEndWidth parseLineEndWidth(String value) {
		return parse(LineEndWidth.values(), LINE_END_WIDTH, value, LineEndWidth.NONE);
	}

	public static String formatLineEndWidth(LineEndWidth value) {
		return format(value, LINE_END_WIDTH);
	}

	private static final String[] PEN_ALIGNMENT_TYPE = { "ctr", "in" };

	public static PenAlignmentType parsePenAlignmentType(String value) {
		return parse(PenAlignmentType.values(), PEN_ALIGNMENT_TYPE, value, PenAlignmentType.NONE);
	}

	public static String formatPenAlignmentType(PenAlignmentType value) {
		return format(value, PEN_ALIGNMENT_TYPE);
	}

	private static final String[] PRESET_CAMERA_TYPE = { "isometricBottomDown", "isometricBottomUp", "isometricLeftDown", "isometricLeftUp", "isometricOffAxis1Left", "isometricOffAxis1Right", "isometricOffAxis1Top", "isometricOffAxis2Left", "isometricOffAxis2Right", "isometricOffAxis2Top", "isometricOffAxis3Bottom", "isometricOffAxis3Left", "isometricOffAxis3Right", "isometricOffAxis4Bottom", "isometricOffAxis4Left", "isometricOffAxis4Right", "isometricRightDown", "isometricRightUp", "isometricTopDown", "isometricTopUp", "legacyObliqueBottom", "legacyObliqueBottomLeft", "legacyObliqueBottomRight", "legacyObliqueFront", "legacyObliqueLeft", "legacyObliqueRight", "legacyObliqueTop", "legacyObliqueTopLeft", "legacyObliqueTopRight", "legacyPerspectiveBottom", "legacyPerspectiveBottomLeft", "legacyPerspectiveBottomRight", "legacyPerspectiveFront", "legacyPerspectiveLeft", "legacyPerspectiveRight", "legacyPerspectiveTop", "legacyPerspectiveTopLeft", "legacyPerspectiveTopRight", "obliqueBottom", "obliqueBottomLeft", "obliqueBottomRight", "obliqueLeft", "obliqueRight", "obliqueTop", "obliqueTopLeft", "obliqueTopRight", "orthographicFront", "perspectiveAbove", "perspectiveAboveLeftFacing", "perspectiveAboveRightFacing", "perspectiveBelow", "perspectiveContrastingLeftFacing", "perspectiveContrastingRightFacing", "perspectiveFront", "perspectiveHeroicExtremeLeftFacing", "perspectiveHeroicExtremeRightFacing", "perspectiveHeroicLeftFacing", "perspectiveHeroicRightFacing", "perspectiveLeft", "perspectiveRelaxed", "perspectiveRelaxedModerately", "perspectiveRight" };

	public static PresetCameraType parsePresetCameraType(String value) {
		return parse(PresetCameraType.values(), PRESET_CAMERA_TYPE, value, PresetCameraType.NONE);
	}

	public static String formatPresetCameraType(PresetCameraType value) {
		return format(value, PRESET_CAMERA_TYPE);
	}

	private static final String[] PRESET_COLOR_VALUE = { "aliceBlue", "antiqueWhite", "aqua", "aquamarine", "azure", "beige", "bisque", "black", "blanchedAlmond", "blue", "blueViolet", "brown", "burlyWood", "cadetBlue", "chartreuse", "chocolate", "coral", "cornflowerBlue", "cornsilk", "crimson", "cyan", "dkBlue", "dkCyan", "dkGoldenrod", "dkGray", "dkGreen", "dkKhaki", "dkMagenta", "dkOliveGreen", "dkOrange", "dkOrchid", "dkRed", "dkSalmon", "dkSeaGreen", "dkSlateBlue", "dkSlateGray", "dkTurquoise", "dkViolet", "deepPink", "deepSkyBlue", "dimGray", "dodgerBlue", "firebrick", "floralWhite", "forestGreen", "fuchsia", "gainsboro", "ghostWhite", "gold", "goldenrod", "gray", "green", "greenYellow", "honeydew", "hotPink", "indianRed", "indigo", "ivory", "khaki", "lavender", "lavenderBlush", "lawnGreen", "lemonChiffon", "ltBlue", "ltCoral", "ltCyan", "ltGoldenrodYellow", "ltGray", "ltGreen", "ltPink", "ltSalmon", "ltSeaGreen", "ltSkyBlue", "ltSlateGray", "ltSteelBlue", "ltYellow", "lime", "limeGreen", "linen", "magenta", "maroon", "medAquamarine", "medBlue", "medOrchid", "medPurple", "medSeaGreen", "medSlateBlue", "medSpringGreen", "medTurquoise", "medVioletRed", "midnightBlue", "mintCream", "mistyRose", "moccasin", "navajoWhite", "navy", "oldLace", "olive", "oliveDrab", "orange", "orangeRed", "orchid", "paleGoldenrod", "paleGreen", "paleTurquoise", "paleVioletRed", "papayaWhip", "peachPuff", "peru", "pink", "plum", "powderBlue", "purple", "red", "rosyBrown", "royalBlue", "saddleBrown", "salmon", "sandyBrown", "seaGreen", "seaShell", "sienna", "silver", "skyBlue", "slateBlue", "slateGray", "snow", "springGreen", "steelBlue", "tan", "teal", "thistle", "tomato", "turquoise", "violet", "wheat", "white", "whiteSmoke", "yellow", "yellowGreen" };

	/**
	 * Later editions spell the dark, light and medium colors out ("darkBlue"); both forms are read.
	 */
	public static PresetColorValue parsePresetColorValue(String value) {
		if (value != null && value.matches("(dark|light|medium)[A-Z].*"))
			value = value.startsWith("dark") ? "dk" + value.substring(4) : value.startsWith("light") ? "lt" + value.substring(5) : "med" + value.substring(6);
		return parse(PresetColorValue.values(), PRESET_COLOR_VALUE, value, PresetColorValue.NONE);
	}

	public static String formatPresetColorValue(PresetColorValue value) {
		return format(value, PRESET_COLOR_VALUE);
	}

	private static final String[] PRESET_LINE_DASH = { "dash", "dashDot", "dot", "lgDash", "lgDashDot", "lgDashDotDot", "solid", "sysDash", "sysDashDot", "sysDashDotDot", "sysDot" };

	public static PresetLineDash parsePresetLineDash(String value) {
		return parse(PresetLineDash.values(), PRESET_LINE_DASH, value, PresetLineDash.NONE);
	}

	public static String formatPresetLineDash(PresetLineDash value) {
		return format(value, PRESET_LINE_DASH);
	}

	private static final String[] PRESET_MATERIAL_TYPE = { "clear", "dkEdge", "flat", "legacyMatte", "legacyMetal", "legacyPlastic", "legacyWireframe", "matte", "metal", "plastic", "powder", "softEdge", "softmetal", "translucentPowder", "warmMatte" };

	public static PresetMaterialType parsePresetMaterialType(String value) {
		return parse(PresetMaterialType.values(), PRESET_MATERIAL_TYPE, value, PresetMaterialType.NONE);
	}

	/**
	 * The writing direction, under the same name as its callers use it.
	 */
	public static String parsePresetMaterialType(PresetMaterialType value) {
		return format(value, PRESET_MATERIAL_TYPE);
	}

	private static final String[] PRESET_SHADOW_VALUE = { "shdw1", "shdw10", "shdw11", "shdw12", "shdw13", "shdw14", "shdw15", "shdw16", "shdw17", "shdw18", "shdw19", "shdw2", "shdw20", "shdw3", "shdw4", "shdw5", "shdw6", "shdw7", "shdw8", "shdw9" };

	public static PresetShadowValue parsePresetShadowValue(String value) {
		return parse(PresetShadowValue.values(), PRESET_SHADOW_VALUE, value, PresetShadowValue.NONE);
	}

	public static String formatPresetShadowValue(PresetShadowValue value) {
		return format(value, PRESET_SHADOW_VALUE);
	}

	private static final String[] RECTANGLE_ALIGNMENT = { "b", "bl", "br", "ctr", "l", "r", "t", "tl", "tr" };

	public static RectangleAlignment parseRectangleAlignment(String value) {
		return parse(RectangleAlignment.values(), RECTANGLE_ALIGNMENT, value, RectangleAlignment.NONE);
	}

	public static String formatRectangleAlignment(RectangleAlignment value) {
		return format(value, RECTANGLE_ALIGNMENT);
	}

	private static final String[] SCHEME_COLOR_VALUE = { "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "bg1", "bg2", "dk1", "dk2", "folHlink", "hlink", "lt1", "lt2", "phClr", "tx1", "tx2" };

	public static SchemeColorValue parseSchemeColorValue(String value) {
		return parse(SchemeColorValue.values(), SCHEME_COLOR_VALUE, value, SchemeColorValue.NONE);
	}

	public static String formatSchemeColorValue(SchemeColorValue value) {
		return format(value, SCHEME_COLOR_VALUE);
	}

	private static final String[] SHAPE_TYPE = { "accentBorderCallout1", "accentBorderCallout2", "accentBorderCallout3", "accentCallout1", "accentCallout2", "accentCallout3", "actionButtonBackPrevious", "actionButtonBeginning", "actionButtonBlank", "actionButtonDocument", "actionButtonEnd", "actionButtonForwardNext", "actionButtonHelp", "actionButtonHome", "actionButtonInformation", "actionButtonMovie", "actionButtonReturn", "actionButtonSound", "arc", "bentArrow", "bentConnector2", "bentConnector3", "bentConnector4", "bentConnector5", "bentUpArrow", "bevel", "blockArc", "borderCallout1", "borderCallout2", "borderCallout3", "bracePair", "bracketPair", "callout1", "callout2", "callout3", "can", "chartPlus", "chartStar", "chartX", "chevron", "chord", "circularArrow", "cloud", "cloudCallout", "corner", "cornerTabs", "cube", "curvedConnector2", "curvedConnector3", "curvedConnector4", "curvedConnector5", "curvedDownArrow", "curvedLeftArrow", "curvedRightArrow", "curvedUpArrow", "decagon", "diagStripe", "diamond", "dodecagon", "donut", "doubleWave", "downArrow", "downArrowCallout", "ellipse", "ellipseRibbon", "ellipseRibbon2", "flowChartAlternateProcess", "flowChartCollate", "flowChartConnector", "flowChartDecision", "flowChartDelay", "flowChartDisplay", "flowChartDocument", "flowChartExtract", "flowChartInputOutput", "flowChartInternalStorage", "flowChartMagneticDisk", "flowChartMagneticDrum", "flowChartMagneticTape", "flowChartManualInput", "flowChartManualOperation", "flowChartMerge", "flowChartMultidocument", "flowChartOfflineStorage", "flowChartOffpageConnector", "flowChartOnlineStorage", "flowChartOr", "flowChartPredefinedProcess", "flowChartPreparation", "flowChartProcess", "flowChartPunchedCard", "flowChartPunchedTape", "flowChartSort", "flowChartSummingJunction", "flowChartTerminator", "foldedCorner", "frame", "funnel", "gear6", "gear9", "halfFrame", "heart", "heptagon", "hexagon", "homePlate", "horizontalScroll", "irregularSeal1", "irregularSeal2", "leftArrow", "leftArrowCallout", "leftBrace", "leftBracket", "leftCircularArrow", "leftRightArrow", "leftRightArrowCallout", "leftRightCircularArrow", "leftRightRibbon", "leftRightUpArrow", "leftUpArrow", "lightningBolt", "line", "lineInv", "mathDivide", "mathEqual", "mathMinus", "mathMultiply", "mathNotEqual", "mathPlus", "moon", "nonIsoscelesTrapezoid", "noSmoking", "notchedRightArrow", "octagon", "parallelogram", "pentagon", "pie", "pieWedge", "plaque", "plaqueTabs", "plus", "quadArrow", "quadArrowCallout", "rect", "ribbon", "ribbon2", "rightArrow", "rightArrowCallout", "rightBrace", "rightBracket", "round1Rect", "round2DiagRect", "round2SameRect", "roundRect", "rtTriangle", "smileyFace", "snip1Rect", "snip2DiagRect", "snip2SameRect", "snipRoundRect", "squareTabs", "star10", "star12", "star16", "star24", "star32", "star4", "star5", "star6", "star7", "star8", "straightConnector1", "stripedRightArrow", "sun", "swooshArrow", "teardrop", "trapezoid", "triangle", "upArrow", "upArrowCallout", "upDownArrow", "upDownArrowCallout", "uturnArrow", "verticalScroll", "wave", "wedgeEllipseCallout", "wedgeRectCallout", "wedgeRoundRectCallout" };

	public static ShapeType parseShapeType(String value) {
		return parse(ShapeType.values(), SHAPE_TYPE, value, ShapeType.NONE);
	}

	public static String formatShapeType(ShapeType value) {
		return format(value, SHAPE_TYPE);
	}

	private static final String[] SYSTEM_COLOR_VALUE = { "3dDkShadow", "3dLight", "activeBorder", "activeCaption", "appWorkspace", "background", "btnFace", "btnHighlight", "btnShadow", "btnText", "captionText", "gradientActiveCaption", "gradientInactiveCaption", "grayText", "highlight", "highlightText", "hotLight", "inactiveBorder", "inactiveCaption", "inactiveCaptionText", "infoBk", "infoText", "menu", "menuBar", "menuHighlight", "menuText", "scrollBar", "window", "windowFrame", "windowText" };

	public static SystemColorValue parseSystemColorValue(String value) {
		return parse(SystemColorValue.values(), SYSTEM_COLOR_VALUE, value, SystemColorValue.NONE);
	}

	public static String formatSystemColorValue(SystemColorValue value) {
		return format(value, SYSTEM_COLOR_VALUE);
	}

	private static final String[] TEXT_ALIGNMENT_TYPE = { "ctr", "dist", "just", "justLow", "l", "r", "thaiDist" };

	public static TextAlignmentType parseTextAlignmentType(String value) {
		return parse(TextAlignmentType.values(), TEXT_ALIGNMENT_TYPE, value, TextAlignmentType.NONE);
	}

	public static String formatTextAlignmentType(TextAlignmentType value) {
		return format(value, TEXT_ALIGNMENT_TYPE);
	}

	private static final String[] TEXT_ANCHORING_TYPE = { "b", "ctr", "dist", "just", "t" };

	public static TextAnchoringType parseTextAnchoringType(String value) {
		return parse(TextAnchoringType.values(), TEXT_ANCHORING_TYPE, value, TextAnchoringType.NONE);
	}

	/**
	 * The writing direction, under the same name as its callers use it.
	 */
	public static String parseTextAnchoringType(TextAnchoringType value) {
		return format(value, TEXT_ANCHORING_TYPE);
	}

	private static final String[] TEXT_AUTO_NUMBER_SCHEME = { "alphaLcParenBoth", "alphaLcParenR", "alphaLcPeriod", "alphaUcParenBoth", "alphaUcParenR", "alphaUcPeriod", "arabic1Minus", "arabic2Minus", "arabicDbPeriod", "arabicDbPlain", "arabicParenBoth", "arabicParenR", "arabicPeriod", "arabicPlain", "circleNumDbPlain", "circleNumWdBlackPlain", "circleNumWdWhitePlain", "ea1ChsPeriod", "ea1ChsPlain", "ea1ChtPeriod", "ea1ChtPlain", "ea1JpnChsDbPeriod", "ea1JpnKorPeriod", "ea1JpnKorPlain", "hebrew2Minus", "hindiAlpha1Period", "hindiAlphaPeriod", "hindiNumParenR", "hindiNumPeriod", "romanLcParenBoth", "romanLcParenR", "romanLcPeriod", "romanUcParenBoth", "romanUcParenR", "romanUcPeriod", "thaiAlphaParenBoth", "thaiAlphaParenR", "thaiAlphaPeriod", "thaiNumParenBoth", "thaiNumParenR", "thaiNumPeriod" };

	public static TextAutoNumberScheme parseTextAutoNumberScheme(String value) {
		return parse(TextAutoNumberScheme.values(), TEXT_AUTO_NUMBER_SCHEME, value, TextAutoNumberScheme.NONE);
	}

	public static String formatTextAutoNumberScheme(TextAutoNumberScheme value) {
		return format(value, TEXT_AUTO_NUMBER_SCHEME);
	}

	private static final String[] TEXT_CAPS_TYPE = { "all", "small" };

	public static TextCapsType parseTextCapsType(String value) {
		return parse(TextCapsType.values(), TEXT_CAPS_TYPE, value, TextCapsType.NONE);
	}

	public static String formatTextCapsType(TextCapsType value) {
		return format(value, TEXT_CAPS_TYPE);
	}

	private static final String[] TEXT_FONT_ALIGNMENT_TYPE = { "auto", "b", "base", "ctr", "t" };

	public static TextFontAlignmentType parseTextFontAlignmentType(String value) {
		return parse(TextFontAlignmentType.values(), TEXT_FONT_ALIGNMENT_TYPE, value, TextFontAlignmentType.NONE);
	}

	public static String formatTextFontAlignmentType(TextFontAlignmentType value) {
		return format(value, TEXT_FONT_ALIGNMENT_TYPE);
	}

	private static final String[] TEXT_HORIZONTAL_OVERFLOW_TYPE = { "clip", "overflow" };

	public static TextHorizontalOverflowType parseTextHorizontalOverflowType(String value) {
		return parse(TextHorizontalOverflowType.values(), TEXT_HORIZONTAL_OVERFLOW_TYPE, value, TextHorizontalOverflowType.NONE);
	}

	/**
	 * The writing direction, under the same name as its callers use it.
	 */
	public static String parseTextHorizontalOverflowType(TextHorizontalOverflowType value) {
		return format(value, TEXT_HORIZONTAL_OVERFLOW_TYPE);
	}

	private static final String[] TEXT_INDENT_LEVEL_TYPE = { "0", "1", "2", "3", "4", "5", "6", "7", "8" };

	public static TextIndentLevelType parseTextIndentLevelType(String value) {
		return parse(TextIndentLevelType.values(), TEXT_INDENT_LEVEL_TYPE, value, TextIndentLevelType.NONE);
	}

	public static String formatTextIndentLevelType(TextIndentLevelType value) {
		return format(value, TEXT_INDENT_LEVEL_TYPE);
	}

	private static final String[] TEXT_SHAPE_TYPE = { "textArchDown", "textArchDownPour", "textArchUp", "textArchUpPour", "textButton", "textButtonPour", "textCanDown", "textCanUp", "textCascadeDown", "textCascadeUp", "textChevron", "textChevronInverted", "textCircle", "textCirclePour", "textCurveDown", "textCurveUp", "textDeflate", "textDeflateBottom", "textDeflateInflate", "textDeflateInflateDeflate", "textDeflateTop", "textDoubleWave1", "textFadeDown", "textFadeLeft", "textFadeRight", "textFadeUp", "textInflate", "textInflateBottom", "textInflateTop", "textNoShape", "textPlain", "textRingInside", "textRingOutside", "textSlantDown", "textSlantUp", "textStop", "textTriangle", "textTriangleInverted", "textWave1", "textWave2", "textWave4" };

	public static TextShapeType parseTextShapeType(String value) {
		return parse(TextShapeType.values(), TEXT_SHAPE_TYPE, value, TextShapeType.NONE);
	}

	public static String formatTextShapeType(TextShapeType value) {
		return format(value, TEXT_SHAPE_TYPE);
	}

	private static final String[] TEXT_STRIKE_TYPE = { "dblStrike", "noStrike", "sngStrike" };

	public static TextStrikeType parseTextStrikeType(String value) {
		return parse(TextStrikeType.values(), TEXT_STRIKE_TYPE, value, TextStrikeType.NONE);
	}

	public static String formatTextStrikeType(TextStrikeType value) {
		return format(value, TEXT_STRIKE_TYPE);
	}

	private static final String[] TEXT_TAB_ALIGNMENT_TYPE = { "ctr", "dec", "l", "r" };

	public static TextTabAlignmentType parseTextTabAlignmentType(String value) {
		return parse(TextTabAlignmentType.values(), TEXT_TAB_ALIGNMENT_TYPE, value, TextTabAlignmentType.NONE);
	}

	public static String formatTextTabAlignmentType(TextTabAlignmentType value) {
		return format(value, TEXT_TAB_ALIGNMENT_TYPE);
	}

	private static final String[] TEXT_UNDERLINE_TYPE = { "dash", "dashHeavy", "dashLong", "dashLongHeavy", "dbl", "dotDash", "dotDashHeavy", "dotDotDash", "dotDotDashHeavy", "dotted", "dottedHeavy", "heavy", "sng", "wavy", "wavyDbl", "wavyHeavy", "words" };

	public static TextUnderlineType parseTextUnderlineType(String value) {
		return parse(TextUnderlineType.values(), TEXT_UNDERLINE_TYPE, value, TextUnderlineType.NONE);
	}

	public static String formatTextUnderlineType(TextUnderlineType value) {
		return format(value, TEXT_UNDERLINE_TYPE);
	}

	private static final String[] TEXT_VERTICAL_OVERFLOW_TYPE = { "clip", "ellipsis", "overflow" };

	public static TextVerticalOverflowType parseTextVerticalOverflowType(String value) {
		return parse(TextVerticalOverflowType.values(), TEXT_VERTICAL_OVERFLOW_TYPE, value, TextVerticalOverflowType.NONE);
	}

	/**
	 * The writing direction, under the same name as its callers use it.
	 */
	public static String parseTextVerticalOverflowType(TextVerticalOverflowType value) {
		return format(value, TEXT_VERTICAL_OVERFLOW_TYPE);
	}

	private static final String[] TEXT_WRAPPING_TYPE = { "square" };

	public static TextWrappingType parseTextWrappingType(String value) {
		return parse(TextWrappingType.values(), TEXT_WRAPPING_TYPE, value, TextWrappingType.NONE);
	}

	/**
	 * The writing direction, under the same name as its callers use it.
	 */
	public static String parseTextWrappingType(TextWrappingType value) {
		return format(value, TEXT_WRAPPING_TYPE);
	}

	private static final String[] THEME_COLOR_REFERENCE = { "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "dk1", "dk2", "folHlink", "hlink", "lt1", "lt2" };

	public static ThemeColorReference parseThemeColorReference(String value) {
		return parse(ThemeColorReference.values(), THEME_COLOR_REFERENCE, value, ThemeColorReference.NONE);
	}

	/**
	 * The writing direction, under the same name as its callers use it.
	 */
	public static String parseThemeColorReference(ThemeColorReference value) {
		return format(value, THEME_COLOR_REFERENCE);
	}

	private static final String[] TILE_FLIP_MODE = { "x", "xy", "y" };

	public static TileFlipMode parseTileFlipMode(String value) {
		return parse(TileFlipMode.values(), TILE_FLIP_MODE, value, TileFlipMode.NONE);
	}

	public static String formatTileFlipMode(TileFlipMode value) {
		return format(value, TILE_FLIP_MODE);
	}

	private static final String[] VERTICAL_TEXT_TYPE = { "eaVert", "horz", "mongolianVert", "vert", "vert270", "wordArtVert", "wordArtVertRtl" };

	public static VerticalTextType parseVerticalTextType(String value) {
		return parse(VerticalTextType.values(), VERTICAL_TEXT_TYPE, value, VerticalTextType.NONE);
	}

	/**
	 * The writing direction, under the same name as its callers use it.
	 */
	public static String parseVerticalTextType(VerticalTextType value) {
		return format(value, VERTICAL_TEXT_TYPE);
	}
}
