package com.quavarix.office.word;
import com.quavarix.office.word.styles.StyleType;

/**
 * Static converters between the enums and the strings stored in the document. Unmatched input
 * gives a default ("none" or NONE) and never an exception.
 */
public class WordEnumUtil {

	/**
	 * Gives the border style name written into the document for a constant. Each name follows the
	 * document's spelling and cannot be built from the constant name. For example, APPLE gives
	 * "apples", KNOTWORK gives "celticKnotwork" and UMBRELLA gives "seattle". Comparison is by
	 * identity, so a null style throws nothing. Like any constant without a branch here, it falls
	 * through to "none". A constant added to StandardBorderStyle needs its own branch, or it is
	 * written as "none" without warning.
	 */
	public static String parseStandardBorderStyle(StandardBorderStyle style) {
		// Branch order does not affect the result. Each constant is tested exactly once, so the
		// first match is the only match.
		if(style == StandardBorderStyle.SINGLE_LINE)
			return "single";
		// NIL yields "nil", a different string from the "none" fallback at the end. Callers
		// comparing the result must not treat the two as equal.
		if(style == StandardBorderStyle.NIL)
			return "nil";
		if(style == StandardBorderStyle.APPLE)
			return "apples";
		if(style == StandardBorderStyle.ARCHED_SCALLOPS)
			return "archedScallops";
		if(style == StandardBorderStyle.BABY_PACIFIER)
			return "babyPacifier";
		if(style == StandardBorderStyle.BABY_RATTLE)
			return "babyRattle";
		if(style == StandardBorderStyle.BALLOONS_3_COLORS)
			return "balloons3Colors";
		if(style == StandardBorderStyle.BALLOONS_HOT_AIR)
			return "balloonsHotAir";
		if(style == StandardBorderStyle.BASIC_BLACK_DASH)
			return "basicBlackDashes";
		if(style == StandardBorderStyle.BASIC_BLACK_DOT)
			return "basicBlackDots";
		if(style == StandardBorderStyle.BASIC_BLACK_SQUARE)
			return "basicBlackSquares";
		if(style == StandardBorderStyle.BASIC_THIN_LINE)
			return "basicThinLines";
		if(style == StandardBorderStyle.BASIC_WHITE_DASH)
			return "basicWhiteDashes";
		if(style == StandardBorderStyle.BASIC_WHITE_DOT)
			return "basicWhiteDots";
		if(style == StandardBorderStyle.BASIC_WHITE_SQUARE)
			return "basicWhiteSquares";
		if(style == StandardBorderStyle.BASIC_WIDE_INLINE)
			return "basicWideInline";
		if(style == StandardBorderStyle.BASIC_WIDE_MIDLINE)
			return "basicWideMidline";
		if(style == StandardBorderStyle.BASIC_WIDE_OUTLINE)
			return "basicWideOutline";
		if(style == StandardBorderStyle.BAT)
			return "bats";
		if(style == StandardBorderStyle.BIRD)
			return "birds";
		if(style == StandardBorderStyle.BIRDS_FLYING)
			return "birdsFlight";
		if(style == StandardBorderStyle.CABIN)
			return "cabins";
		if(style == StandardBorderStyle.CAKE)
			return "cakeSlice";
		if(style == StandardBorderStyle.CANDY_CORN)
			return "candyCorn";
		if(style == StandardBorderStyle.KNOTWORK)
			return "celticKnotwork";
		if(style == StandardBorderStyle.CERTIFICATE_BANNER)
			return "certificateBanner";
		if(style == StandardBorderStyle.CHAIN_LINK)
			return "chainLink";
		if(style == StandardBorderStyle.CHAMPAGNE_BOTTLE)
			return "champagneBottle";
		if(style == StandardBorderStyle.BLACK_AND_WHITE_BAR)
			return "checkedBarBlack";
		if(style == StandardBorderStyle.CHECKED_BAR_COLOR)
			return "checkedBarColor";
		if(style == StandardBorderStyle.CHECKERBOARD)
			return "checkered";
		if(style == StandardBorderStyle.CHRISTMAS_TREE)
			return "christmasTree";
		if(style == StandardBorderStyle.CIRCLES_AND_LINES)
			return "circlesLines";
		if(style == StandardBorderStyle.CIRCLES_AND_RECTANGLES)
			return "circlesRectangles";
		if(style == StandardBorderStyle.CLASSICAL_WAVE)
			return "classicalWave";
		if(style == StandardBorderStyle.CLOCK)
			return "clocks";
		if(style == StandardBorderStyle.COMPASS)
			return "compass";
		if(style == StandardBorderStyle.CONFETTI)
			return "confetti";
		if(style == StandardBorderStyle.CONFETTI_GRAYS)
			return "confettiGrays";
		if(style == StandardBorderStyle.CONFETTI_OUTLINE)
			return "confettiOutline";
		if(style == StandardBorderStyle.CONFETTI_STREAMERS)
			return "confettiStreamers";
		if(style == StandardBorderStyle.CONFETTI_WHITE)
			return "confettiWhite";
		if(style == StandardBorderStyle.CORNER_TRIANGLE)
			return "cornerTriangles";
		if(style == StandardBorderStyle.COUPON_CUTOUT_DASHES)
			return "couponCutoutDashes";
		if(style == StandardBorderStyle.COUPON_CUTOUT_DOTS)
			return "couponCutoutDots";
		if(style == StandardBorderStyle.MAZE)
			return "crazyMaze";
		if(style == StandardBorderStyle.BUTTERFLY)
			return "creaturesButterfly";
		if(style == StandardBorderStyle.FISH)
			return "creaturesFish";
		if(style == StandardBorderStyle.INSECTS)
			return "creaturesInsects";
		if(style == StandardBorderStyle.LADYBUG)
			return "creaturesLadyBug";
		if(style == StandardBorderStyle.CROSS_STITCH)
			return "crossStitch";
		if(style == StandardBorderStyle.CUPID)
			return "cup";
		if(style == StandardBorderStyle.DASH_DOT_STROKES_LINE)
			return "dashDotStroked";
		if(style == StandardBorderStyle.DASHED)
			return "dashed";
		if(style == StandardBorderStyle.DASHED_LINE_SMALL_GAP)
			return "dashSmallGap";
		if(style == StandardBorderStyle.ARCHWAY)
			return "decoArch";
		if(style == StandardBorderStyle.ARCHWAY_COLOR)
			return "decoArchColor";
		if(style == StandardBorderStyle.BLOCKS)
			return "decoBlocks";
		if(style == StandardBorderStyle.DIAMOND_GRAY)
			return "diamondsGray";
		if(style == StandardBorderStyle.DOT_DASH_LINE)
			return "dotDash";
		if(style == StandardBorderStyle.DOT_DOT_DASH_LINE)
			return "dotDotDash";
		if(style == StandardBorderStyle.DOTTED_LINE)
			return "dotted";
		if(style == StandardBorderStyle.DOUBLE_LINE)
			return "double";
		if(style == StandardBorderStyle.DOUBLE_D)
			return "doubleD";
		if(style == StandardBorderStyle.DIAMOND)
			return "doubleDiamonds";
		if(style == StandardBorderStyle.DOUBLE_WAVE)
			return "doubleWave";
		if(style == StandardBorderStyle.EARTH_1)
			return "earth1";
		if(style == StandardBorderStyle.EARTH_2)
			return "earth2";
		if(style == StandardBorderStyle.SHADOWED_SQUARE_1)
			return "eclipsingSquares1";
		if(style == StandardBorderStyle.SHADOWED_SQUARE_2)
			return "eclipsingSquares2";
		if(style == StandardBorderStyle.PAINTED_EGG)
			return "eggsBlack";
		if(style == StandardBorderStyle.FANS)
			return "fans";
		if(style == StandardBorderStyle.FILM_REEL)
			return "film";
		if(style == StandardBorderStyle.FIRECRACKER)
			return "firecrackers";
		if(style == StandardBorderStyle.FLOWERS)
			return "flowersBlockPrint";
		if(style == StandardBorderStyle.FLOWERS_DAISIES)
			return "flowersDaisies";
		if(style == StandardBorderStyle.FLOWERS_MODERN_1)
			return "flowersModern1";
		if(style == StandardBorderStyle.FLOWERS_MODERN_2)
			return "flowersModern2";
		if(style == StandardBorderStyle.FLOWERS_PANSY)
			return "flowersPansy";
		if(style == StandardBorderStyle.FLOWERS_RED_ROSE)
			return "flowersRedRose";
		if(style == StandardBorderStyle.FLOWERS_ROSES)
			return "flowersRoses";
		if(style == StandardBorderStyle.FLOWERS_IN_TEACUP)
			return "flowersTeacup";
		if(style == StandardBorderStyle.FLOWERS_TINY)
			return "flowersTiny";
		if(style == StandardBorderStyle.GEMS)
			return "gems";
		if(style == StandardBorderStyle.GINGERBREAD_MAN)
			return "gingerbreadMan";
		if(style == StandardBorderStyle.TRIANGLE_GRADIENT)
			return "gradient";
		if(style == StandardBorderStyle.HANDMADE_1)
			return "handmade1";
		if(style == StandardBorderStyle.HANDMADE_2)
			return "handmade2";
		if(style == StandardBorderStyle.HEART_SHAPED_BALLOON)
			return "heartBalloon";
		if(style == StandardBorderStyle.HEART_GRAY)
			return "heartGray";
		if(style == StandardBorderStyle.HEARTS)
			return "hearts";
		if(style == StandardBorderStyle.PATTERN)
			return "heebieJeebies";
		if(style == StandardBorderStyle.HOLLY)
			return "holly";
		if(style == StandardBorderStyle.HOUSE)
			return "houseFunky";
		if(style == StandardBorderStyle.HYPNOTIC)
			return "hypnotic";
		if(style == StandardBorderStyle.ICE_CREAM_CONES)
			return "iceCreamCones";
		if(style == StandardBorderStyle.INSET)
			return "inset";
		if(style == StandardBorderStyle.LIGHT_BULB)
			return "lightBulb";
		if(style == StandardBorderStyle.LIGHTNING_1)
			return "lightning1";
		if(style == StandardBorderStyle.LIGHTNING_2)
			return "lightning2";
		if(style == StandardBorderStyle.MAPLE_LEAF)
			return "mapleLeaf";
		if(style == StandardBorderStyle.MAPLE_MUFFINS)
			return "mapleMuffins";
		if(style == StandardBorderStyle.MAP_PINS)
			return "mapPins";
		if(style == StandardBorderStyle.MARQUEE)
			return "marquee";
		if(style == StandardBorderStyle.MARQUEE_TOOTHED)
			return "marqueeToothed";
		if(style == StandardBorderStyle.MOON)
			return "moons";
		if(style == StandardBorderStyle.MOSAIC)
			return "mosaic";
		if(style == StandardBorderStyle.MUSICAL_NOTE)
			return "musicNotes";
		if(style == StandardBorderStyle.PATTERNED)
			return "northwest";
		if(style == StandardBorderStyle.OUTSET)
			return "outset";
		if(style == StandardBorderStyle.OVAL)
			return "ovals";
		if(style == StandardBorderStyle.PACKAGES)
			return "packages";
		if(style == StandardBorderStyle.PALMS_BLACK)
			return "palmsBlack";
		if(style == StandardBorderStyle.PALMS_COLOR)
			return "palmsColor";
		if(style == StandardBorderStyle.PAPER_CLIPS)
			return "paperClips";
		if(style == StandardBorderStyle.PAPYRUS)
			return "papyrus";
		if(style == StandardBorderStyle.PARTY_FAVOR)
			return "partyFavor";
		if(style == StandardBorderStyle.PARTY_GLASS)
			return "partyGlass";
		if(style == StandardBorderStyle.PENCILS)
			return "pencils";
		if(style == StandardBorderStyle.PEOPLE)
			return "people";
		if(style == StandardBorderStyle.PEOPLE_HATS)
			return "peopleHats";
		if(style == StandardBorderStyle.PEOPLE_WAVING)
			return "peopleWaving";
		if(style == StandardBorderStyle.POINSETTIA)
			return "poinsettias";
		if(style == StandardBorderStyle.POSTAGE_STAMP)
			return "postageStamp";
		if(style == StandardBorderStyle.PUMPKIN)
			return "pumpkin1";
		if(style == StandardBorderStyle.PUSH_PIN_NOTE_1)
			return "pushPinNote1";
		if(style == StandardBorderStyle.PUSH_PIN_NOTE_2)
			return "pushPinNote2";
		if(style == StandardBorderStyle.PYRAMID)
			return "pyramids";
		if(style == StandardBorderStyle.PYRAMIN_ABOVE)
			return "pyramidsAbove";
		if(style == StandardBorderStyle.QUADRANTS)
			return "quadrants";
		if(style == StandardBorderStyle.RINGS)
			return "rings";
		if(style == StandardBorderStyle.SAFARI)
			return "safari";
		if(style == StandardBorderStyle.SAW_TOOTH)
			return "sawtooth";
		if(style == StandardBorderStyle.SAW_TOOTH_GRAY)
			return "sawtoothGray";
		if(style == StandardBorderStyle.SCARED_CAT)
			return "scaredCat";
		if(style == StandardBorderStyle.UMBRELLA)
			return "seattle";
		if(style == StandardBorderStyle.SHADOWED_SQUARES)
			return "shadowedSquares";
		if(style == StandardBorderStyle.SHARK_TOOTH)
			return "sharksTeeth";
		if(style == StandardBorderStyle.BIRD_TRACKS)
			return "shorebirdTracks";
		if(style == StandardBorderStyle.ROCKET)
			return "skyrocket";
		if(style == StandardBorderStyle.SNOWFLAKE_FANCY)
			return "snowflakeFancy";
		if(style == StandardBorderStyle.SNOWFLAKE)
			return "snowflakes";
		if(style == StandardBorderStyle.SOMBRERO)
			return "sombrero";
		if(style == StandardBorderStyle.SOUTHWEST)
			return "southwest";
		if(style == StandardBorderStyle.STARS)
			return "stars";
		if(style == StandardBorderStyle.STARS_3D)
			return "stars3d";
		if(style == StandardBorderStyle.STARS_BLACK)
			return "starsBlack";
		if(style == StandardBorderStyle.STARS_SHADOWED)
			return "starsShadowed";
		if(style == StandardBorderStyle.STARS_ON_TOP)
			return "starsTop";
		if(style == StandardBorderStyle.SUN)
			return "sun";
		if(style == StandardBorderStyle.WHIRLIGIG)
			return "swirligig";
		if(style == StandardBorderStyle.THICK)
			return "thick";
		if(style == StandardBorderStyle.THICK_THIN_LARGE_GAP)
			return "thickThinLargeGap";
		if(style == StandardBorderStyle.THICK_THIN_MEDIUM_GAP)
			return "thickThinMediumGap";
		if(style == StandardBorderStyle.THICK_THIN_SMALL_GAP)
			return "thickThinSmallGap";
		if(style == StandardBorderStyle.THIN_THICK_LARGE_GAP)
			return "thinThickLargeGap";
		if(style == StandardBorderStyle.THIN_THICK_MEDIUM_GAP)
			return "thinThickMediumGap";
		if(style == StandardBorderStyle.THIN_THICK_SMALL_GAP)
			return "thinThickSmallGap";
		if(style == StandardBorderStyle.THIN_THICK_THIN_LARGE_GAP)
			return "thinThickThinLargeGap";
		if(style == StandardBorderStyle.THIN_THICK_THIN_MEDIUM_GAP)
			return "thinThickThinMediumGap";
		if(style == StandardBorderStyle.THIN_THICK_THIN_SMALL_GAP)
			return "thinThickThinSmallGap";
		if(style == StandardBorderStyle.THREE_D_EMBOSS)
			return "threeDEmboss";
		if(style == StandardBorderStyle.THREE_D_ENGRAVE)
			return "threeDEngrave";
		if(style == StandardBorderStyle.TORN_PAPER)
			return "tornPaper";
		if(style == StandardBorderStyle.TORN_PAPER_BLACK)
			return "tornPaperBlack";
		if(style == StandardBorderStyle.TREE)
			return "trees";
		if(style == StandardBorderStyle.TRIANGLE_PARTY)
			return "triangleParty";
		if(style == StandardBorderStyle.TRIANGLES)
			return "triangles";
		if(style == StandardBorderStyle.TRIBAL_1)
			return "tribal1";
		if(style == StandardBorderStyle.TRIBAL_2)
			return "tribal2";
		if(style == StandardBorderStyle.TRIBAL_3)
			return "tribal3";
		if(style == StandardBorderStyle.TRIBAL_4)
			return "tribal4";
		if(style == StandardBorderStyle.TRIBAL_5)
			return "tribal5";
		if(style == StandardBorderStyle.TRIBAL_6)
			return "tribal6";
		if(style == StandardBorderStyle.TRIPLE)
			return "triple";
		if(style == StandardBorderStyle.TWISTED_LINES_1)
			return "twistedLines1";
		if(style == StandardBorderStyle.TWISTED_LINES_2)
			return "twistedLines2";
		if(style == StandardBorderStyle.VINE)
			return "vine";
		if(style == StandardBorderStyle.WAVE)
			return "wave";
		if(style == StandardBorderStyle.WAVE_LINE)
			return "waveline";
		if(style == StandardBorderStyle.WEAVING_ANGLES)
			return "weavingAngles";
		if(style == StandardBorderStyle.WEAVING_BRAID)
			return "weavingBraid";
		if(style == StandardBorderStyle.WEAVING_RIBBON)
			return "weavingRibbon";
		if(style == StandardBorderStyle.WEAVING_STRIPS)
			return "weavingStrips";
		if(style == StandardBorderStyle.WHITE_FLOWERS)
			return "whiteFlowers";
		if(style == StandardBorderStyle.WOODWORK)
			return "woodwork";
		if(style == StandardBorderStyle.X_ILLUSIONS)
			return "xIllusions";
		if(style == StandardBorderStyle.ZANY_TRIANGLES)
			return "zanyTriangles";
		if(style == StandardBorderStyle.ZIG_ZAG)
			return "zigZag";
		if(style == StandardBorderStyle.ZIG_ZAG_STITCH)
			return "zigZagStitch";
		
		// 默认
		return "none";
	}

	/**
	 * Turns a style type string read from the document into its enum. It never returns null.
	 */
	public static StyleType parseStyleType(String type) {
		// Matching is exact and case-sensitive: "Paragraph" or " paragraph" yields NONE. The null
		// check is repeated in every test, so null never reaches equals.
		if(type != null && type.equals("character"))
			return StyleType.CHARACTER;
		if(type != null && type.equals("numbering"))
			return StyleType.NUMBERING;
		if(type != null && type.equals("paragraph"))
			return StyleType.PARAGRAPH;
		if(type != null && type.equals("table"))
			return StyleType.TABLE;
		// Unknown, empty and null input all land here. A misspelled type in a document therefore
		// reads as NONE instead of raising an error.
		return StyleType.NONE;
	}
	
	/**
	 * Inverse of parseStyleType(String) for all five constants. NONE and null both give "none",
	 * and "none" parses back to NONE, so writing a value and reading it back keeps it. Both
	 * overloads accept null, so a bare parseStyleType(null) is ambiguous and will not compile.
	 * Cast the argument to pick one.
	 */
	public static String parseStyleType(StyleType type) {
		if(type == StyleType.CHARACTER)
			return "character";
		else if(type == StyleType.NUMBERING)
			return "numbering";
		else if(type == StyleType.PARAGRAPH)
			return "paragraph";
		else if(type == StyleType.TABLE)
			return "table";
		// Reached for NONE and for null. In both cases the result is "none", which
		// parseStyleType(String) maps back to NONE.
		return "none";
	}
}
