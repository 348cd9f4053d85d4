package com.quavarix.office.word;

/**
 * Has no fields. The single method is static and keeps no state between calls, so concurrent
 * callers do not affect each other.
 */
public class WordEnumUtil {

    /**
     * Maps a border style name used in Word documents to its StandardBorderStyle.
     * Null or unknown names give StandardBorderStyle.NONE.
     */
    public static StandardBorderStyle parseStandardBorderStyle(String wordBorderStyle) {
        // Null is handled before any comparison. From here on the value is never null, so every
        // later equals call runs on a real string and cannot throw a NullPointerException.
        if (wordBorderStyle == null) {
            return StandardBorderStyle.NONE;
        }
        // Matching uses String.equals, so it is exact and case-sensitive. "Single", or "single"
        // with a trailing space, falls through to NONE. Every branch compares the whole string, so
        // no two branches can both match. Their order changes only how many comparisons run, never
        // which constant comes back. A name added a second time further down would never be
        // reached.
        if (wordBorderStyle != null && wordBorderStyle.equals("single")) {
            return StandardBorderStyle.SINGLE_LINE;
        } else if (wordBorderStyle != null && wordBorderStyle.equals("nil")) {
            // "nil" gives NIL, which is kept apart from NONE. A caller can tell a border
            // explicitly set to "nil" from a value that was absent or not recognised, since those
            // both end up as NONE.
            return StandardBorderStyle.NIL;
        } else if (wordBorderStyle != null && wordBorderStyle.equals("apples")) {
            // The constant name often differs from the string: a plural name can map to a singular
            // constant, as "apples" does to APPLE and "bats" to BAT. When changing a mapping,
            // search by the quoted string rather than by the constant.
            return StandardBorderStyle.APPLE;
        } else if (wordBorderStyle != null && wordBorderStyle.equals("archedScallops")) {
            return StandardBorderStyle.ARCHED_SCALLOPS;
        } else if (wordBorderStyle.equals("babyPacifier")) {
            return StandardBorderStyle.BABY_PACIFIER;
        } else if (wordBorderStyle.equals("babyRattle")) {
            return StandardBorderStyle.BABY_RATTLE;
        } else if (wordBorderStyle.equals("balloons3Colors")) {
            return StandardBorderStyle.BALLOONS_3_COLORS;
        } else if (wordBorderStyle.equals("balloonsHotAir")) {
            return StandardBorderStyle.BALLOONS_HOT_AIR;
        } else if (wordBorderStyle.equals("basicBlackDashes")) {
            return StandardBorderStyle.BASIC_BLACK_DASH;
        } else if (wordBorderStyle.equals("basicBlackDots")) {
            return StandardBorderStyle.BASIC_BLACK_DOT;
        } else if (wordBorderStyle.equals("basicBlackSquares")) {
            return StandardBorderStyle.BASIC_BLACK_SQUARE;
        } else if (wordBorderStyle.equals("basicThinLines")) {
            return StandardBorderStyle.BASIC_THIN_LINE;
        } else if (wordBorderStyle.equals("basicWhiteDashes")) {
            return StandardBorderStyle.BASIC_WHITE_DASH;
        } else if (wordBorderStyle.equals("basicWhiteDots")) {
            return StandardBorderStyle.BASIC_WHITE_DOT;
        } else if (wordBorderStyle.equals("basicWhiteSquares")) {
            return StandardBorderStyle.BASIC_WHITE_SQUARE;
        } else if (wordBorderStyle.equals("basicWideInline")) {
            return StandardBorderStyle.BASIC_WIDE_INLINE;
        } else if (wordBorderStyle.equals("basicWideMidline")) {
            return StandardBorderStyle.BASIC_WIDE_MIDLINE;
        } else if (wordBorderStyle.equals("basicWideOutline")) {
            return StandardBorderStyle.BASIC_WIDE_OUTLINE;
        } else if (wordBorderStyle.equals("bats")) {
            return StandardBorderStyle.BAT;
        } else if (wordBorderStyle.equals("birds")) {
            return StandardBorderStyle.BIRD;
        } else if (wordBorderStyle.equals("birdsFlight")) {
            return StandardBorderStyle.BIRDS_FLYING;
        } else if (wordBorderStyle.equals("cabins")) {
            return StandardBorderStyle.CABIN;
        } else if (wordBorderStyle.equals("cakeSlice")) {
            return StandardBorderStyle.CAKE;
        } else if (wordBorderStyle.equals("candyCorn")) {
            return StandardBorderStyle.CANDY_CORN;
        } else if (wordBorderStyle.equals("celticKnotwork")) {
            // Here the string and the constant share only part of a word: "celticKnotwork" gives
            // KNOTWORK, and later "crazyMaze" gives MAZE. Renaming a constant in
            // StandardBorderStyle does not change which string selects it; only the literal in
            // this branch does.
            return StandardBorderStyle.KNOTWORK;
        } else if (wordBorderStyle.equals("certificateBanner")) {
            return StandardBorderStyle.CERTIFICATE_BANNER;
        } else if (wordBorderStyle.equals("chainLink")) {
            return StandardBorderStyle.CHAIN_LINK;
        } else if (wordBorderStyle.equals("champagneBottle")) {
            return StandardBorderStyle.CHAMPAGNE_BOTTLE;
        } else if (wordBorderStyle.equals("checkedBarBlack")) {
            // "checkedBarBlack" gives BLACK_AND_WHITE_BAR, while the next name, "checkedBarColor",
            // keeps the parallel name CHECKED_BAR_COLOR. The two constants are not named alike,
            // even though their strings are.
            return StandardBorderStyle.BLACK_AND_WHITE_BAR;
        } else if (wordBorderStyle.equals("checkedBarColor")) {
            return StandardBorderStyle.CHECKED_BAR_COLOR;
        } else if (wordBorderStyle.equals("checkered")) {
            return StandardBorderStyle.CHECKERBOARD;
        } else if (wordBorderStyle.equals("christmasTree")) {
            return StandardBorderStyle.CHRISTMAS_TREE;
        } else if (wordBorderStyle.equals("circlesLines")) {
            return StandardBorderStyle.CIRCLES_AND_LINES;
        } else if (wordBorderStyle.equals("circlesRectangles")) {
            return StandardBorderStyle.CIRCLES_AND_RECTANGLES;
        } else if (wordBorderStyle.equals("classicalWave")) {
            return StandardBorderStyle.CLASSICAL_WAVE;
        } else if (wordBorderStyle.equals("clocks")) {
            return StandardBorderStyle.CLOCK;
        } else if (wordBorderStyle.equals("compass")) {
            return StandardBorderStyle.COMPASS;
        } else if (wordBorderStyle.equals("confetti")) {
            return StandardBorderStyle.CONFETTI;
        } else if (wordBorderStyle.equals("confettiGrays")) {
            return StandardBorderStyle.CONFETTI_GRAYS;
        } else if (wordBorderStyle.equals("confettiOutline")) {
            return StandardBorderStyle.CONFETTI_OUTLINE;
        } else if (wordBorderStyle.equals("confettiStreamers")) {
            return StandardBorderStyle.CONFETTI_STREAMERS;
        } else if (wordBorderStyle.equals("confettiWhite")) {
            return StandardBorderStyle.CONFETTI_WHITE;
        } else if (wordBorderStyle.equals("cornerTriangles")) {
            return StandardBorderStyle.CORNER_TRIANGLE;
        } else if (wordBorderStyle.equals("couponCutoutDashes")) {
            return StandardBorderStyle.COUPON_CUTOUT_DASHES;
        } else if (wordBorderStyle.equals("couponCutoutDots")) {
            return StandardBorderStyle.COUPON_CUTOUT_DOTS;
        } else if (wordBorderStyle.equals("crazyMaze")) {
            return StandardBorderStyle.MAZE;
        } else if (wordBorderStyle.equals("creaturesButterfly")) {
            return StandardBorderStyle.BUTTERFLY;
        } else if (wordBorderStyle.equals("creaturesFish")) {
            return StandardBorderStyle.FISH;
        } else if (wordBorderStyle.equals("creaturesInsects")) {
            return StandardBorderStyle.INSECTS;
        } else if (wordBorderStyle.equals("creaturesLadyBug")) {
            return StandardBorderStyle.LADYBUG;
        } else if (wordBorderStyle.equals("crossStitch")) {
            return StandardBorderStyle.CROSS_STITCH;
        } else if (wordBorderStyle.equals("cup")) {
            // "cup" gives CUPID. The constant's name starts with the string but is longer, so the
            // match is still on the full string "cup" only.
            return StandardBorderStyle.CUPID;
        } else if (wordBorderStyle.equals("dashDotStroked")) {
            return StandardBorderStyle.DASH_DOT_STROKES_LINE;
        } else if (wordBorderStyle.equals("dashed")) {
            return StandardBorderStyle.DASHED;
        } else if (wordBorderStyle.equals("dashSmallGap")) {
            return StandardBorderStyle.DASHED_LINE_SMALL_GAP;
        } else if (wordBorderStyle.equals("decoArch")) {
            return StandardBorderStyle.ARCHWAY;
        } else if (wordBorderStyle.equals("decoArchColor")) {
            return StandardBorderStyle.ARCHWAY_COLOR;
        } else if (wordBorderStyle.equals("decoBlocks")) {
            return StandardBorderStyle.BLOCKS;
        } else if (wordBorderStyle.equals("diamondsGray")) {
            return StandardBorderStyle.DIAMOND_GRAY;
        } else if (wordBorderStyle.equals("dotDash")) {
            return StandardBorderStyle.DOT_DASH_LINE;
        } else if (wordBorderStyle.equals("dotDotDash")) {
            return StandardBorderStyle.DOT_DOT_DASH_LINE;
        } else if (wordBorderStyle.equals("dotted")) {
            return StandardBorderStyle.DOTTED_LINE;
        } else if (wordBorderStyle.equals("double")) {
            // "double" is tested before "doubleD" and "doubleDiamonds". This is harmless because
            // equals matches the whole string: "doubleD" never takes the "double" branch.
            return StandardBorderStyle.DOUBLE_LINE;
        } else if (wordBorderStyle.equals("doubleD")) {
            return StandardBorderStyle.DOUBLE_D;
        } else if (wordBorderStyle.equals("doubleDiamonds")) {
            return StandardBorderStyle.DIAMOND;
        } else if (wordBorderStyle.equals("doubleWave")) {
            return StandardBorderStyle.DOUBLE_WAVE;
        } else if (wordBorderStyle.equals("earth1")) {
            return StandardBorderStyle.EARTH_1;
        } else if (wordBorderStyle.equals("earth2")) {
            return StandardBorderStyle.EARTH_2;
        } else if (wordBorderStyle.equals("eclipsingSquares1")) {
            // The two "eclipsingSquares" names give SHADOWED_SQUARE_1 and SHADOWED_SQUARE_2, while
            // "shadowedSquares" further down gives the separate SHADOWED_SQUARES. These are three
            // distinct constants, and the one-word difference in the constant name decides which
            // style a document gets.
            return StandardBorderStyle.SHADOWED_SQUARE_1;
        } else if (wordBorderStyle.equals("eclipsingSquares2")) {
            return StandardBorderStyle.SHADOWED_SQUARE_2;
        } else if (wordBorderStyle.equals("eggsBlack")) {
            return StandardBorderStyle.PAINTED_EGG;
        } else if (wordBorderStyle.equals("fans")) {
            return StandardBorderStyle.FANS;
        } else if (wordBorderStyle.equals("film")) {
            return StandardBorderStyle.FILM_REEL;
        } else if (wordBorderStyle.equals("firecrackers")) {
            return StandardBorderStyle.FIRECRACKER;
        } else if (wordBorderStyle.equals("flowersBlockPrint")) {
            return StandardBorderStyle.FLOWERS;
        } else if (wordBorderStyle.equals("flowersDaisies")) {
            return StandardBorderStyle.FLOWERS_DAISIES;
        } else if (wordBorderStyle.equals("flowersModern1")) {
            return StandardBorderStyle.FLOWERS_MODERN_1;
        } else if (wordBorderStyle.equals("flowersModern2")) {
            return StandardBorderStyle.FLOWERS_MODERN_2;
        } else if (wordBorderStyle.equals("flowersPansy")) {
            return StandardBorderStyle.FLOWERS_PANSY;
        } else if (wordBorderStyle.equals("flowersRedRose")) {
            return StandardBorderStyle.FLOWERS_RED_ROSE;
        } else if (wordBorderStyle.equals("flowersRoses")) {
            return StandardBorderStyle.FLOWERS_ROSES;
        } else if (wordBorderStyle.equals("flowersTeacup")) {
            return StandardBorderStyle.FLOWERS_IN_TEACUP;
        } else if (wordBorderStyle.equals("flowersTiny")) {
            return StandardBorderStyle.FLOWERS_TINY;
        } else if (wordBorderStyle.equals("gems")) {
            return StandardBorderStyle.GEMS;
        } else if (wordBorderStyle.equals("gingerbreadMan")) {
            return StandardBorderStyle.GINGERBREAD_MAN;
        } else if (wordBorderStyle.equals("gradient")) {
            // "gradient" gives TRIANGLE_GRADIENT, a constant whose name does not contain the
            // string alone.
            return StandardBorderStyle.TRIANGLE_GRADIENT;
        } else if (wordBorderStyle.equals("handmade1")) {
            return StandardBorderStyle.HANDMADE_1;
        } else if (wordBorderStyle.equals("handmade2")) {
            return StandardBorderStyle.HANDMADE_2;
        } else if (wordBorderStyle.equals("heartBalloon")) {
            return StandardBorderStyle.HEART_SHAPED_BALLOON;
        } else if (wordBorderStyle.equals("heartGray")) {
            return StandardBorderStyle.HEART_GRAY;
        } else if (wordBorderStyle.equals("hearts")) {
            return StandardBorderStyle.HEARTS;
        } else if (wordBorderStyle.equals("heebieJeebies")) {
            // "heebieJeebies" gives PATTERN, while "northwest" further down gives PATTERNED. These
            // are two different constants with near-identical names, so a change to one mapping
            // must not be copied onto the other.
            return StandardBorderStyle.PATTERN;
        } else if (wordBorderStyle.equals("holly")) {
            return StandardBorderStyle.HOLLY;
        } else if (wordBorderStyle.equals("houseFunky")) {
            return StandardBorderStyle.HOUSE;
        } else if (wordBorderStyle.equals("hypnotic")) {
            return StandardBorderStyle.HYPNOTIC;
        } else if (wordBorderStyle.equals("iceCreamCones")) {
            return StandardBorderStyle.ICE_CREAM_CONES;
        } else if (wordBorderStyle.equals("inset")) {
            return StandardBorderStyle.INSET;
        } else if (wordBorderStyle.equals("lightBulb")) {
            return StandardBorderStyle.LIGHT_BULB;
        } else if (wordBorderStyle.equals("lightning1")) {
            return StandardBorderStyle.LIGHTNING_1;
        } else if (wordBorderStyle.equals("lightning2")) {
            return StandardBorderStyle.LIGHTNING_2;
        } else if (wordBorderStyle.equals("mapleLeaf")) {
            return StandardBorderStyle.MAPLE_LEAF;
        } else if (wordBorderStyle.equals("mapleMuffins")) {
            return StandardBorderStyle.MAPLE_MUFFINS;
        } else if (wordBorderStyle.equals("mapPins")) {
            return StandardBorderStyle.MAP_PINS;
        } else if (wordBorderStyle.equals("marquee")) {
            return StandardBorderStyle.MARQUEE;
        } else if (wordBorderStyle.equals("marqueeToothed")) {
            return StandardBorderStyle.MARQUEE_TOOTHED;
        } else if (wordBorderStyle.equals("moons")) {
            return StandardBorderStyle.MOON;
        } else if (wordBorderStyle.equals("mosaic")) {
            return StandardBorderStyle.MOSAIC;
        } else if (wordBorderStyle.equals("musicNotes")) {
            return StandardBorderStyle.MUSICAL_NOTE;
        } else if (wordBorderStyle.equals("northwest")) {
            return StandardBorderStyle.PATTERNED;
        } else if (wordBorderStyle.equals("outset")) {
            return StandardBorderStyle.OUTSET;
        } else if (wordBorderStyle.equals("ovals")) {
            return StandardBorderStyle.OVAL;
        } else if (wordBorderStyle.equals("packages")) {
            return StandardBorderStyle.PACKAGES;
        } else if (wordBorderStyle.equals("palmsBlack")) {
            return StandardBorderStyle.PALMS_BLACK;
        } else if (wordBorderStyle.equals("palmsColor")) {
            return StandardBorderStyle.PALMS_COLOR;
        } else if (wordBorderStyle.equals("paperClips")) {
            return StandardBorderStyle.PAPER_CLIPS;
        } else if (wordBorderStyle.equals("papyrus")) {
            return StandardBorderStyle.PAPYRUS;
        } else if (wordBorderStyle.equals("partyFavor")) {
            return StandardBorderStyle.PARTY_FAVOR;
        } else if (wordBorderStyle.equals("partyGlass")) {
            return StandardBorderStyle.PARTY_GLASS;
        } else if (wordBorderStyle.equals("pencils")) {
            return StandardBorderStyle.PENCILS;
        } else if (wordBorderStyle.equals("people")) {
            return StandardBorderStyle.PEOPLE;
        } else if (wordBorderStyle.equals("peopleHats")) {
            return StandardBorderStyle.PEOPLE_HATS;
        } else if (wordBorderStyle.equals("peopleWaving")) {
            return StandardBorderStyle.PEOPLE_WAVING;
        } else if (wordBorderStyle.equals("poinsettias")) {
            return StandardBorderStyle.POINSETTIA;
        } else if (wordBorderStyle.equals("postageStamp")) {
            return StandardBorderStyle.POSTAGE_STAMP;
        } else if (wordBorderStyle.equals("pumpkin1")) {
            return StandardBorderStyle.PUMPKIN;
        } else if (wordBorderStyle.equals("pushPinNote1")) {
            return StandardBorderStyle.PUSH_PIN_NOTE_1;
        } else if (wordBorderStyle.equals("pushPinNote2")) {
            return StandardBorderStyle.PUSH_PIN_NOTE_2;
        } else if (wordBorderStyle.equals("pyramids")) {
            return StandardBorderStyle.PYRAMID;
        } else if (wordBorderStyle.equals("pyramidsAbove")) {
            return StandardBorderStyle.PYRAMIN_ABOVE;
        } else if (wordBorderStyle.equals("quadrants")) {
            return StandardBorderStyle.QUADRANTS;
        } else if (wordBorderStyle.equals("rings")) {
            return StandardBorderStyle.RINGS;
        } else if (wordBorderStyle.equals("safari")) {
            return StandardBorderStyle.SAFARI;
        } else if (wordBorderStyle.equals("sawtooth")) {
            return StandardBorderStyle.SAW_TOOTH;
        } else if (wordBorderStyle.equals("sawtoothGray")) {
            return StandardBorderStyle.SAW_TOOTH_GRAY;
        } else if (wordBorderStyle.equals("scaredCat")) {
            return StandardBorderStyle.SCARED_CAT;
        } else if (wordBorderStyle.equals("seattle")) {
            // "seattle" gives UMBRELLA; nothing in either name links the two, so this pair has to
            // be kept by hand.
            return StandardBorderStyle.UMBRELLA;
        } else if (wordBorderStyle.equals("shadowedSquares")) {
            return StandardBorderStyle.SHADOWED_SQUARES;
        } else if (wordBorderStyle.equals("sharksTeeth")) {
            return StandardBorderStyle.SHARK_TOOTH;
        } else if (wordBorderStyle.equals("shorebirdTracks")) {
            // "shorebirdTracks" gives BIRD_TRACKS, which is separate from BIRD ("birds") and
            // BIRDS_FLYING ("birdsFlight") above.
            return StandardBorderStyle.BIRD_TRACKS;
        } else if (wordBorderStyle.equals("skyrocket")) {
            return StandardBorderStyle.ROCKET;
        } else if (wordBorderStyle.equals("snowflakeFancy")) {
            return StandardBorderStyle.SNOWFLAKE_FANCY;
        } else if (wordBorderStyle.equals("snowflakes")) {
            return StandardBorderStyle.SNOWFLAKE;
        } else if (wordBorderStyle.equals("sombrero")) {
            return StandardBorderStyle.SOMBRERO;
        } else if (wordBorderStyle.equals("southwest")) {
            return StandardBorderStyle.SOUTHWEST;
        } else if (wordBorderStyle.equals("stars")) {
            // "stars", "stars3d", "starsBlack", "starsShadowed" and "starsTop" share a prefix but
            // give five separate constants. "starsTop" gives STARS_ON_TOP rather than a name built
            // word for word from the string.
            return StandardBorderStyle.STARS;
        } else if (wordBorderStyle.equals("stars3d")) {
            return StandardBorderStyle.STARS_3D;
        } else if (wordBorderStyle.equals("starsBlack")) {
            return StandardBorderStyle.STARS_BLACK;
        } else if (wordBorderStyle.equals("starsShadowed")) {
            return StandardBorderStyle.STARS_SHADOWED;
        } else if (wordBorderStyle.equals("starsTop")) {
            return StandardBorderStyle.STARS_ON_TOP;
        } else if (wordBorderStyle.equals("sun")) {
            return StandardBorderStyle.SUN;
        } else if (wordBorderStyle.equals("swirligig")) {
            return StandardBorderStyle.WHIRLIGIG;
        } else if (wordBorderStyle.equals("thick")) {
            // The "thickThin" and "thinThick" names that follow differ only in line order and gap
            // size. Each gives its own constant: changing either the order of the words or the gap
            // word selects a different style.
            return StandardBorderStyle.THICK;
        } else if (wordBorderStyle.equals("thickThinLargeGap")) {
            return StandardBorderStyle.THICK_THIN_LARGE_GAP;
        } else if (wordBorderStyle.equals("thickThinMediumGap")) {
            return StandardBorderStyle.THICK_THIN_MEDIUM_GAP;
        } else if (wordBorderStyle.equals("thickThinSmallGap")) {
            return StandardBorderStyle.THICK_THIN_SMALL_GAP;
        } else if (wordBorderStyle.equals("thinThickLargeGap")) {
            return StandardBorderStyle.THIN_THICK_LARGE_GAP;
        } else if (wordBorderStyle.equals("thinThickMediumGap")) {
            return StandardBorderStyle.THIN_THICK_MEDIUM_GAP;
        } else if (wordBorderStyle.equals("thinThickSmallGap")) {
            return StandardBorderStyle.THIN_THICK_SMALL_GAP;
        } else if (wordBorderStyle.equals("thinThickThinLargeGap")) {
            // The "thinThickThin" names are longer than the "thinThick" ones above, but no mix-up
            // between them is possible, because each comparison needs the whole string to match.
            return StandardBorderStyle.THIN_THICK_THIN_LARGE_GAP;
        } else if (wordBorderStyle.equals("thinThickThinMediumGap")) {
            return StandardBorderStyle.THIN_THICK_THIN_MEDIUM_GAP;
        } else if (wordBorderStyle.equals("thinThickThinSmallGap")) {
            return StandardBorderStyle.THIN_THICK_THIN_SMALL_GAP;
        } else if (wordBorderStyle.equals("threeDEmboss")) {
            return StandardBorderStyle.THREE_D_EMBOSS;
        } else if (wordBorderStyle.equals("threeDEngrave")) {
            return StandardBorderStyle.THREE_D_ENGRAVE;
        } else if (wordBorderStyle.equals("tornPaper")) {
            return StandardBorderStyle.TORN_PAPER;
        } else if (wordBorderStyle.equals("tornPaperBlack")) {
            return StandardBorderStyle.TORN_PAPER_BLACK;
        } else if (wordBorderStyle.equals("trees")) {
            return StandardBorderStyle.TREE;
        } else if (wordBorderStyle.equals("triangleParty")) {
            return StandardBorderStyle.TRIANGLE_PARTY;
        } else if (wordBorderStyle.equals("triangles")) {
            return StandardBorderStyle.TRIANGLES;
        } else if (wordBorderStyle.equals("tribal1")) {
            return StandardBorderStyle.TRIBAL_1;
        } else if (wordBorderStyle.equals("tribal2")) {
            return StandardBorderStyle.TRIBAL_2;
        } else if (wordBorderStyle.equals("tribal3")) {
            return StandardBorderStyle.TRIBAL_3;
        } else if (wordBorderStyle.equals("tribal4")) {
            return StandardBorderStyle.TRIBAL_4;
        } else if (wordBorderStyle.equals("tribal5")) {
            return StandardBorderStyle.TRIBAL_5;
        } else if (wordBorderStyle.equals("tribal6")) {
            return StandardBorderStyle.TRIBAL_6;
        } else if (wordBorderStyle.equals("triple")) {
            return StandardBorderStyle.TRIPLE;
        } else if (wordBorderStyle.equals("twistedLines1")) {
            // The numbered names, such as "twistedLines1" and "twistedLines2" here and "tribal1"
            // to "tribal6" above, each map to a constant carrying the same number. A number
            // outside the listed ones falls through to NONE.
            return StandardBorderStyle.TWISTED_LINES_1;
        } else if (wordBorderStyle.equals("twistedLines2")) {
            return StandardBorderStyle.TWISTED_LINES_2;
        } else if (wordBorderStyle.equals("vine")) {
            return StandardBorderStyle.VINE;
        } else if (wordBorderStyle.equals("wave")) {
            return StandardBorderStyle.WAVE;
        } else if (wordBorderStyle.equals("waveline")) {
            return StandardBorderStyle.WAVE_LINE;
        } else if (wordBorderStyle.equals("weavingAngles")) {
            return StandardBorderStyle.WEAVING_ANGLES;
        } else if (wordBorderStyle.equals("weavingBraid")) {
            return StandardBorderStyle.WEAVING_BRAID;
        } else if (wordBorderStyle.equals("weavingRibbon")) {
            return StandardBorderStyle.WEAVING_RIBBON;
        } else if (wordBorderStyle.equals("weavingStrips")) {
            return StandardBorderStyle.WEAVING_STRIPS;
        } else if (wordBorderStyle.equals("whiteFlowers")) {
            return StandardBorderStyle.WHITE_FLOWERS;
        } else if (wordBorderStyle.equals("woodwork")) {
            return StandardBorderStyle.WOODWORK;
        } else if (wordBorderStyle.equals("xIllusions")) {
            return StandardBorderStyle.X_ILLUSIONS;
        } else if (wordBorderStyle.equals("zanyTriangles")) {
            return StandardBorderStyle.ZANY_TRIANGLES;
        } else if (wordBorderStyle.equals("zigZag")) {
            return StandardBorderStyle.ZIG_ZAG;
        } else if (wordBorderStyle.equals("zigZagStitch")) {
            return StandardBorderStyle.ZIG_ZAG_STITCH;
        }
        // Reached by any non-null string that matched no branch, including the empty string. This
        // is the same NONE that a null argument returns, so the result alone cannot show whether
        // the name was missing or unknown.
        return StandardBorderStyle.NONE;
    }
}
