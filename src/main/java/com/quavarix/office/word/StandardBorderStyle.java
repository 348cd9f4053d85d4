package com.quavarix.office.word;

/**
 * This enumeration represents the set of border styles that may be specified for
 * a border.
 */
public enum StandardBorderStyle {
    /**
     * The declaration order of these constants fixes each one's ordinal() and the order values()
     * returns. The order is not alphabetical throughout: KNOTWORK sits between the coupon styles
     * and CERTIFICATE_BANNER, and MAZE follows DOTTED. Inserting, removing or moving a constant
     * shifts the ordinal of every constant after it. That changes compareTo results, EnumSet and
     * EnumMap iteration order, and anything stored by ordinal.
     */
    APPLE,
    /**
     * Scallops arranged into arches
     */
    ARCHED_SCALLOPS,
    /**
     * Baby pacifiers
     */
    BABY_PACIFIER,
    /**
     * valueOf only accepts the exact upper-case constant names used here, so a name like
     * BABY_RATTLE must be matched character for character.
     */
    BABY_RATTLE,
    /**
     * The digit is part of the constant name, so valueOf needs "BALLOONS_3_COLORS" exactly.
     */
    BALLOONS_3_COLORS,
    /**
     * Stylized single ascending balloons
     */
    BALLOONS_HOT_AIR,
    /**
     * Border made up of black dashes
     */
    BASIC_BLACK_DASH,
    /**
     * Border made up of black dots
     */
    BASIC_BLACK_DOT,
    /**
     * Border made up of black square outlines
     */
    BASIC_BLACK_SQUARE,
    /**
     * Single black border with a width of 1/2 point
     */
    BASIC_THIN_LINE,
    /**
     * Border made up of white dashes with black borders
     */
    BASIC_WHITE_DASH,
    /**
     * Border made up of white dots outlined with black
     */
    BASIC_WHITE_DOT,
    /**
     * Border made up of white squares outlined with black
     */
    BASIC_WHITE_SQUARE,
    /**
     * Single black border with a width of 6 points and a white center
     */
    BASIC_WIDE_INLINE,
    /**
     * Single black border with a width of 6 points and a white and black inset
     */
    BASIC_WIDE_MIDLINE,
    /**
     * Single black border with a width of 6 points
     */
    BASIC_WIDE_OUTLINE,
    /**
     * Horizontal versions of black bats
     */
    BAT,
    /**
     * Colored angle shaped birds
     */
    BIRD,
    /**
     * Flocks of abstract birds
     */
    BIRDS_FLYING,
    /**
     * Scenes of birds on miniature cabins. Two differing prints are available as
     * borders
     */
    CABIN,
    /**
     * Colored birthday cakes
     */
    CAKE,
    /**
     * Cones of candy corn
     */
    CANDY_CORN,
    /**
     * Cutout dashes designed to look like a border for a coupon
     */
    COUPON_CUTOUT_DASHES,
    /**
     * Cutout dots designed to look like a border for a coupon
     */
    COUPON_CUTOUT_DOTS,
    /**
     * Oriental knotwork frames
     */
    KNOTWORK,
    /**
     * Graphical banners designed to look like they belong on a certificate. Two
     * unique banners are available as border art
     */
    CERTIFICATE_BANNER,
    /**
     * Rows of loops that look like chains
     */
    CHAIN_LINK,
    /**
     * Stylized champagne bottles
     */
    CHAMPAGNE_BOTTLE,
    /**
     * Simple bar lines with white and black outlines
     */
    BLACK_AND_WHITE_BAR,
    /**
     * CHECKED_BAR_COLOR is kept beside BLACK_AND_WHITE_BAR rather than in alphabetical position,
     * so looking constants up by position in values() only works with this exact order.
     */
    CHECKED_BAR_COLOR,
    /**
     * Checkerboard pattern composed of right angles
     */
    CHECKERBOARD,
    /**
     * Stylized colored trees
     */
    CHRISTMAS_TREE,
    /**
     * Accented borders incorporating curved connected circles
     */
    CIRCLES_AND_LINES,
    /**
     * Accented borders incorporating squares with dots in each corner
     */
    CIRCLES_AND_RECTANGLES,
    /**
     * Single wide black solid wave frames
     */
    CLASSICAL_WAVE,
    /**
     * Clock faces and Roman numerals
     */
    CLOCK,
    /**
     * Accented borders incorporating compass point triangles
     */
    COMPASS,
    /**
     * Filled triangles arranged in repeating pattern
     */
    CONFETTI,
    /**
     * Filled gray triangles arranged in repeating pattern
     */
    CONFETTI_GRAYS,
    /**
     * Outlined triangles arranged in repeating pattern
     */
    CONFETTI_OUTLINE,
    /**
     * Random streamers of colored lines
     */
    CONFETTI_STREAMERS,
    /**
     * Filled white triangles arranged in repeating pattern
     */
    CONFETTI_WHITE,
    /**
     * Stylized triangles colored green and blue accent with grey
     */
    CORNER_TRIANGLE,
    /**
     * Thin dashed lines. Three widths are available
     */
    DASHED,
    /**
     * Dotted lines. Three widths are available
     */
    DOTTED,
    /**
     * Random filled squares
     */
    MAZE,
    /**
     * Colored butterflies
     */
    BUTTERFLY,
    /**
     * Colored fish
     */
    FISH,
    /**
     * Various insects
     */
    INSECTS,
    /**
     * Colored ladybugs
     */
    LADYBUG,
    /**
     * Various types of cross-stitch
     */
    CROSS_STITCH,
    /**
     * Cherubs
     */
    CUPID,
    /**
     * Alternating single dot and solid dash
     */
    DASH_DOT_STROKES_LINE,
    /**
     * Solid double dashed lines. Two widths are available
     */
    DASHED_LINE,
    /**
     * Solid wide-dashed lines with narrow intervening gaps
     */
    DASHED_LINE_SMALL_GAP,
    /**
     * ARCHWAY and ARCHWAY_COLOR are declared here, far from ARCHED_SCALLOPS near the top. Ordering
     * by name would give different ordinals than this declaration order does.
     */
    ARCHWAY,
    /**
     * Staggered symmetric arches
     */
    ARCHWAY_COLOR,
    /**
     * Broken line squares arranged in repeating pattern
     */
    BLOCKS,
    /**
     * DIAMOND_GRAY and DIAMOND are separate constants declared apart from each other. A check
     * against one of them does not match the other.
     */
    DIAMOND_GRAY,
    /**
     * Solid alternating dot and dash-dot lines. Two widths are available
     */
    DOT_DASH_LINE,
    /**
     * Solid espaced dash, single dot, espaced lines. Two widths are available
     */
    DOT_DOT_DASH_LINE,
    /**
     * Solid dotted lines. Two widths are available
     */
    DOTTED_LINE,
    /**
     * DOUBLE_LINE, DOUBLE_D and DOUBLE_WAVE are three distinct constants despite the shared
     * prefix. Any prefix-based grouping has to list each one.
     */
    DOUBLE_LINE,
    /**
     * Accented double border designs. Three widths are available
     */
    DOUBLE_D,
    /**
     * Accented symmetric diamonds arranged singly or in a row
     */
    DIAMOND,
    /**
     * DOUBLE_WAVE is distinct from WAVE, WAVE_LINE and CLASSICAL_WAVE declared elsewhere in the
     * enum.
     */
    DOUBLE_WAVE,
    /**
     * Stylized repeated globes
     */
    EARTH_1,
    /**
     * Stylized repeated globes
     */
    EARTH_2,
    /**
     * Double shadowed squares with dots at each corner
     */
    SHADOWED_SQUARE_1,
    /**
     * Single shadowed squares
     */
    SHADOWED_SQUARE_2,
    /**
     * One or more colored decorated egg
     */
    PAINTED_EGG,
    /**
     * Colored borders of rotating four blade propellers alternating with squares
     */
    FANS,
    /**
     * Scenes of film reel frames
     */
    FILM_REEL,
    /**
     * Accented horizontal borders of colored sticks of dynamite with black wicks.
     */
    FIRECRACKER,
    /**
     * Various simple flowers
     */
    FLOWERS,
    /**
     * Stylized daisies with heavy black petals and heavy leaves
     */
    FLOWERS_DAISIES,
    /**
     * Connected weeping baby's breath stems colored Blue, Yellow, and Red
     */
    FLOWERS_MODERN_1,
    /**
     * Connected weeping baby's breath stems colored Green, Yellow, and Gold
     */
    FLOWERS_MODERN_2,
    /**
     * Pansies with accented petals and shadowed outlines
     */
    FLOWERS_PANSY,
    /**
     * Stylized white flowers with black edges and centers surrounded by solid red
     * flower shaped frames
     */
    FLOWERS_RED_ROSE,
    /**
     * Array of stylized gold line roses on a black background
     */
    FLOWERS_ROSES,
    /**
     * Tiny illustrated flowers in teacups
     */
    FLOWERS_IN_TEACUP,
    /**
     * Array of tiny abstract gray flowers on a black background
     */
    FLOWERS_TINY,
    /**
     * Colored crystal-cut gems
     */
    GEMS,
    /**
     * Stylized gingerbread men
     */
    GINGERBREAD_MAN,
    /**
     * Pairs of gradient triangles mirrored along two axes
     */
    TRIANGLE_GRADIENT,
    /**
     * Decorative symmetric border designs in which the pattern shown does not repeat.
     */
    HANDMADE_1,
    /**
     * Decorative symmetric border designs in which the pattern shown does not repeat.
     */
    HANDMADE_2,
    /**
     * Individual heart-shaped balloons in alternating colors of red, yellow, and green
     */
    HEART_SHAPED_BALLOON,
    /**
     * HEART_GRAY, HEARTS and HEART_SHAPED_BALLOON are separate constants. Neither plural nor
     * suffix forms are aliases of one another.
     */
    HEART_GRAY,
    /**
     * Ornate border made up of rows of back to back hearts rotating 45 degrees
     */
    HEARTS,
    /**
     * PATTERN and PATTERNED are different constants. Code keyed on one never matches the other.
     */
    PATTERN,
    HOLLY,
    HOUSE,
    HYPNOTIC,
    ICE_CREAM_CONES,
    /**
     * INSET and OUTSET are separate constants and are not declared next to each other.
     */
    INSET,
    LIGHT_BULB,
    /**
     * Accented vertical zig zag patterns
     */
    LIGHTNING_1,
    /**
     * Accented zig-zag borders of differing placement applied horizontally or
     * vertically
     */
    LIGHTNING_2,
    /**
     * Single colored accented leaves
     */
    MAPLE_LEAF,
    /**
     * MAPLE_MUFFINS and MAPLE_LEAF are distinct constants that only share a prefix.
     */
    MAPLE_MUFFINS,
    /**
     * Scenes of tall map pins with origin and destination pins joined by a solid
     * line
     */
    MAP_PINS,
    /**
     * Black-bordered white cornered frames
     */
    MARQUEE,
    /**
     * Toothed cornered black background frame with fringe
     */
    MARQUEE_TOOTHED,
    /**
     * Colored crescent moons and well as moon and stars
     */
    MOON,
    /**
     * Assorted squares in a brick-wall pattern. The actual pattern is slightly
     * unique for each page
     */
    MOSAIC,
    /**
     * Stylized black, red, or color musical notes
     */
    MUSICAL_NOTE,
    /**
     * Border with invisible content
     */
    NIL,
    /**
     * Border with no content. A border style of None causes all other formatting
     * information specified for the border to be ignored
     */
    NONE,
    /**
     * Patterned border of areas interspersed
     */
    PATTERNED,
    /**
     * Border made up of outset areas
     */
    OUTSET,
    /**
     * OVAL is an ordinary constant. Only NONE carries the documented rule that all other border
     * formatting is ignored.
     */
    OVAL,
    /**
     * Scenes of many and various packages throughout a border
     */
    PACKAGES,
    /**
     * Intersecting accented palm branch stems bent at 45 and 90 degree angles
     */
    PALMS_BLACK,
    /**
     * Intersecting formations of colored palm branches and stems alternating with
     * a rectangular leaf on accented background
     */
    PALMS_COLOR,
    /**
     * Scenes of paper clips throughout a border
     */
    PAPER_CLIPS,
    /**
     * Framed rectangles formed using interspersed feathered-edge objects
     */
    PAPYRUS,
    /**
     * Designs with various and sometimes multicolored art deco bow ties on stripe
     * or checkered backgrounds. Three variants are supported
     */
    PARTY_FAVOR,
    /**
     * PARTY_GLASS and PARTY_FAVOR are distinct constants that only share a prefix.
     */
    PARTY_GLASS,
    /**
     * Various colored diagonal-tipped pencils, colored pen at top
     */
    PENCILS,
    /**
     * Male and female icons
     */
    PEOPLE,
    /**
     * Icons of females with black hats
     */
    PEOPLE_HATS,
    /**
     * Stylized males and females all waving
     */
    PEOPLE_WAVING,
    /**
     * Poinsettia blossom within a leaf frame
     */
    POINSETTIA,
    /**
     * Scenes of postage stamps throughout border
     */
    POSTAGE_STAMP,
    /**
     * Scenes of pumpkins
     */
    PUMPKIN,
    /**
     * PUSH_PIN_NOTE_1 and PUSH_PIN_NOTE_2 are told apart only by the numeric suffix. Refer to them
     * by name, not by ordinal, so reordering cannot swap them.
     */
    PUSH_PIN_NOTE_1,
    /**
     * Depictions of white notes on green padded bulletin board. Each note is
     * held to the board by a colored push pin
     */
    PUSH_PIN_NOTE_2,
    /**
     * PYRAMID and PYRAMIN_ABOVE are separate constants with different spellings. valueOf needs
     * each spelled exactly as declared.
     */
    PYRAMID,
    /**
     * Filled triangles arranged in a horizontal row
     */
    PYRAMIN_ABOVE,
    /**
     * QUADRANTS has no documented variants. Each listed constant stands for a single style value.
     */
    QUADRANTS,
    /**
     * Chains of reverse colored link-shaped objects alternating with pink pill
     * shaped objects
     */
    RINGS,
    /**
     * SAFARI sits between RINGS and SAW_TOOTH. Moving it would shift the ordinals of every later
     * constant.
     */
    SAFARI,
    /**
     * Mountain-peak like connected red triangular objects
     */
    SAW_TOOTH,
    /**
     * Mountain-peak like connected gray triangular objects
     */
    SAW_TOOTH_GRAY,
    /**
     * Scenes of black cats along with various arched objects
     */
    SCARED_CAT,
    /**
     * Stylized umbrellas
     */
    UMBRELLA,
    /**
     * Black-line shadowed squares
     */
    SHADOWED_SQUARES,
    /**
     * A row of black angles intersected by vertical lines alternating with a
     * colored square, half outline and half dotted.
     */
    SHARK_TOOTH,
    /**
     * Cartoon bird tracks
     */
    BIRD_TRACKS,
    /**
     * Very narrow single black border
     */
    SINGLE_LINE,
    /**
     * Black trails on white background with rockets
     */
    ROCKET,
    /**
     * Snowflakes
     */
    SNOWFLAKE_FANCY,
    /**
     * Stylized snowflake patterns
     */
    SNOWFLAKE,
    /**
     * Scenes of sombreros
     */
    SOMBRERO,
    /**
     * SOUTHWEST is declared between SOMBRERO and the STARS group. The STARS constants that follow
     * are kept contiguous.
     */
    SOUTHWEST,
    /**
     * Stylized, colored, five-point stars
     */
    STARS,
    /**
     * Nested stars that appear three-dimensional
     */
    STARS_3D,
    /**
     * Offset black four-point stars
     */
    STARS_BLACK,
    /**
     * Black shadows applied to large four-point stars that appear to be over white
     * stars on lace backgrounds
     */
    STARS_SHADOWED,
    /**
     * Nested red, white, and blue three-pointed stars
     */
    STARS_ON_TOP,
    /**
     * SUN ends the STARS run. WHIRLIGIG, which follows, breaks alphabetical order before the THICK
     * group.
     */
    SUN,
    /**
     * Accented symmetric designs reminiscent of ocean whirlpools. Both thin and
     * wide versions of this line are available
     */
    WHIRLIGIG,
    /**
     * Thick line orientations as specified
     */
    THICK,
    /**
     * Double border designs
     */
    THICK_THIN_LARGE_GAP,
    /**
     * Ornate double border designs
     */
    THICK_THIN_MEDIUM_GAP,
    /**
     * THICK_THIN_* gap sizes are declared in the order LARGE, MEDIUM, SMALL. The THIN_THICK_* and
     * THIN_THICK_THIN_* groups below use the same order.
     */
    THICK_THIN_SMALL_GAP,
    /**
     * Double border designs
     */
    THIN_THICK_LARGE_GAP,
    /**
     * Ornate double border designs
     */
    THIN_THICK_MEDIUM_GAP,
    /**
     * THIN_THICK_* mirrors THICK_THIN_* above, with the same three gap sizes in the same order.
     */
    THIN_THICK_SMALL_GAP,
    /**
     * THIN_THICK_THIN_* is a third group with the same LARGE, MEDIUM, SMALL order. It is distinct
     * from both two-part groups.
     */
    THIN_THICK_THIN_LARGE_GAP,
    THIN_THICK_THIN_MEDIUM_GAP,
    THIN_THICK_THIN_SMALL_GAP,
    /**
     * Appears three-dimensional with top left outset ridges
     */
    THREE_D_EMBOSS,
    /**
     * Appears three-dimensional with bottom right outset ridges
     */
    THREE_D_ENGRAVE,
    /**
     * Angled torn paper segments with a warped perspective
     */
    TORN_PAPER,
    /**
     * Angled dark torn paper segments with a warped perspective
     */
    TORN_PAPER_BLACK,
    /**
     * Scenes of Decorated or undecorated Christmas trees throughout a border
     */
    TREE,
    /**
     * Denotes two overlapping triangle outlines forming a six-sided star in various
     * colors
     */
    TRIANGLE_PARTY,
    /**
     * Groups of tiny triangles with small triangular objects separating them
     */
    TRIANGLES,
    /**
     * Symmetric African designs highlighted with various colors and hues. Six
     * variants are available
     */
    TRIBAL_1,
    /**
     * Symmetric African designs highlighted with various colors and hues. Six
     * variants are available
     */
    TRIBAL_2,
    /**
     * Symmetric African designs highlighted with various colors and hues. Six
     * variants are available
     */
    TRIBAL_3,
    /**
     * Symmetric African designs highlighted with various colors and hues. Six
     * variants are available
     */
    TRIBAL_4,
    /**
     * Symmetric African designs highlighted with various colors and hues. Six
     * variants are available
     */
    TRIBAL_5,
    /**
     * Symmetric African designs highlighted with various colors and hues. Six
     * variants are available
     */
    TRIBAL_6,
    /**
     * Connected ornate triple borders
     */
    TRIPLE,
    /**
     * Curved, twisted colored strings applied horizontally or vertically
     */
    TWISTED_LINES_1,
    /**
     * Curved, twisted variants of Twisted Lines 1
     */
    TWISTED_LINES_2,
    /**
     * Filled olive leaves within a curved dotted vine
     */
    VINE,
    /**
     * WAVE is distinct from WAVE_LINE, DOUBLE_WAVE and CLASSICAL_WAVE.
     */
    WAVE,
    /**
     * Waves reversed in color based on background
     */
    WAVE_LINE,
    /**
     * Two sides showing multiple angles rotated at varied degrees and hues of
     * color. Individual angles rotate at different rates
     */
    WEAVING_ANGLES,
    /**
     * Interwoven strips pulled apart in a separated braid effect
     */
    WEAVING_BRAID,
    /**
     * WEAVING_RIBBON is one of four contiguous WEAVING_ constants: ANGLES, BRAID, RIBBON, STRIPS.
     */
    WEAVING_RIBBON,
    /**
     * Interwoven strips pulled apart horizontally in varied hues of color
     */
    WEAVING_STRIPS,
    /**
     * Stylized white flowers with black edges and centers surrounded by solid gray
     * flower shaped frames
     */
    WHITE_FLOWERS,
    /**
     * Woodwork mission tile border design
     */
    WOODWORK,
    /**
     * Symmetric shapes in various hues of colors
     */
    X_ILLUSIONS,
    /**
     * Symmetric irregular triangles in various degrees of rotation and hues of
     * color
     */
    ZANY_TRIANGLES,
    /**
     * Accented triangular space filling objects
     */
    ZIG_ZAG,
    /**
     * Various stitched zig-zag lines
     */
    ZIG_ZAG_STITCH
}
