/*
 * Converts diagram enum values and int and boolean arrays to and from the short text tokens used
 * for their attribute values. Each serialize method picks a fixed token through an if-else chain
 * of identity comparisons and writes "none" when nothing matches, null included; each enum parser
 * reverses that with exact, case-sensitive string matches and falls back to a NONE-like constant.
 * Array serializers join items with single spaces, and array parsers first cut text into words
 * with splitWords, then pass each word to the matching scalar parser. The class keeps no state, so
 * its methods can be called in any order.
 */
package com.quavarix.office.diagrams;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static package-private helpers and no fields, so callers use it through the class
 * name and never need an instance. Each serialize and parse pair uses the same token table in both
 * directions. A new enum constant therefore needs a branch on both sides, or it will be written as
 * "none" and read back as that parser's default.
 */
final class Modifier {

    /**
     * Starts from "none", so a null argument, AnimationLevel.NONE or any constant without its own
     * branch all write "none". The == tests never dereference the argument, so null does not
     * throw. parseAnimationLevel reads "none" as DISABLE_LEVEL_AT_ONCE, so a NONE value written
     * here comes back as DISABLE_LEVEL_AT_ONCE.
     */
    static String serializeAnimationLevel(AnimationLevel animationLevel) {
        String result = "none";
        if (animationLevel == AnimationLevel.FROM_CENTER) {
            result = "ctr";
        } else if (animationLevel == AnimationLevel.BY_LEVEL) {
            result = "lvl";
        } else if (animationLevel == AnimationLevel.DISABLE_LEVEL_AT_ONCE) {
            // Gives the same token as the initial default; the branch keeps DISABLE_LEVEL_AT_ONCE
            // listed beside the other constants.
            result = "none";
        }
        return result;
    }

    /**
     * Maps the four constants one to one onto "cycle", "repeat", "span" and "none". These are
     * exactly the words parseColorApplicationMethod accepts, so a written value reads back
     * unchanged. Null writes "none", which reads back as NONE.
     */
    static String serializeColorApplicationMethod(ColorApplicationMethod colorApplicationMethod) {
        String result = "none";
        if (colorApplicationMethod == ColorApplicationMethod.CYCLE) {
            result = "cycle";
        } else if (colorApplicationMethod == ColorApplicationMethod.REPEAT) {
            result = "repeat";
        } else if (colorApplicationMethod == ColorApplicationMethod.SPAN) {
            result = "span";
        } else if (colorApplicationMethod == ColorApplicationMethod.NONE) {
            result = "none";
        }
        return result;
    }

    /**
     * Writes "ch", "des", "self" or "none", and a null argument writes "none". Branch order does
     * not matter, because each test compares against a different constant. The tokens match those
     * parseConstraintRelationship recognises.
     */
    static String serializeConstraintRelationship(ConstraintRelationship constraintRelationship) {
        String result = "none";
        if (constraintRelationship == ConstraintRelationship.CHILD) {
            result = "ch";
        } else if (constraintRelationship == ConstraintRelationship.DESCENDANT) {
            result = "des";
        } else if (constraintRelationship == ConstraintRelationship.NONE) {
            result = "none";
        } else if (constraintRelationship == ConstraintRelationship.SELF) {
            result = "self";
        }
        return result;
    }

    /**
     * Runs one chain of identity comparisons, one per listed constant, so the cost depends on how
     * far down a constant sits: WIDTH_OFFSET goes through sixty-four comparisons before "wOff" is
     * chosen. UNKNOWN writes "none". NONE, any constant with no branch and a null argument also
     * write "none", so these cases look the same in the output.
     */
    static String serializeConstraintType(ConstraintType constraintType) {
        String result = "none";
        if (constraintType == ConstraintType.ALIGNMENT_OFFSET) {
            result = "alignOff";
        } else if (constraintType == ConstraintType.BOTTOM) {
            result = "b";
        } else if (constraintType == ConstraintType.BEGINNING_MARGIN) {
            result = "begMarg";
        } else if (constraintType == ConstraintType.BEGINNING_PADDING) {
            result = "begPad";
        } else if (constraintType == ConstraintType.BENDING_DISTANCE) {
            result = "bendDist";
        } else if (constraintType == ConstraintType.BOTTOM_MARGIN) {
            result = "bMarg";
        } else if (constraintType == ConstraintType.BOTTOM_OFFSET) {
            result = "bOff";
        } else if (constraintType == ConstraintType.CONNECTION_DISTANCE) {
            result = "connDist";
        } else if (constraintType == ConstraintType.CENTER_HEIGHT) {
            result = "ctrX";
        } else if (constraintType == ConstraintType.CENTER_X_OFFSET) {
            result = "ctrXOff";
        } else if (constraintType == ConstraintType.CENTER_WIDTH) {
            result = "ctrY";
        } else if (constraintType == ConstraintType.CENTER_Y_OFFSET) {
            result = "ctrYOff";
        } else if (constraintType == ConstraintType.DIAMETER) {
            result = "diam";
        } else if (constraintType == ConstraintType.END_MARGIN) {
            result = "endMarg";
        } else if (constraintType == ConstraintType.END_PADDING) {
            result = "endPad";
        } else if (constraintType == ConstraintType.HEIGHT) {
            result = "h";
        } else if (constraintType == ConstraintType.ARROWHEAD_HEIGHT) {
            result = "hArH";
        } else if (constraintType == ConstraintType.HEIGHT_OFFSET) {
            result = "hOff";
        } else if (constraintType == ConstraintType.LEFT) {
            result = "l";
        } else if (constraintType == ConstraintType.LEFT_MARGIN) {
            result = "lMarg";
        } else if (constraintType == ConstraintType.LEFT_OFFSET) {
            result = "lOff";
        } else if (constraintType == ConstraintType.UNKNOWN) {
            result = "none";
        } else if (constraintType == ConstraintType.PRIMARY_FONT_SIZE) {
            result = "primFontSz";
        } else if (constraintType == ConstraintType.PYRAMID_ACCENT_RATIO) {
            result = "pyraAcctRatio";
        } else if (constraintType == ConstraintType.RIGHT) {
            result = "r";
        } else if (constraintType == ConstraintType.RIGTH_MARGIN) {
            result = "rMarg";
        } else if (constraintType == ConstraintType.RIGTH_OFFSET) {
            result = "rOff";
        } else if (constraintType == ConstraintType.SECONDARY_FONT_SIZE) {
            result = "secFontSz";
        } else if (constraintType == ConstraintType.SECONDARY_SIBLING_SPACING) {
            result = "secSibSp";
        } else if (constraintType == ConstraintType.SIBLING_SPACING) {
            result = "sibSp";
        } else if (constraintType == ConstraintType.SPACING) {
            result = "sp";
        } else if (constraintType == ConstraintType.STEM_THICKNESS) {
            result = "stemThick";
        } else if (constraintType == ConstraintType.TOP) {
            result = "t";
        } else if (constraintType == ConstraintType.TOP_MARGIN) {
            result = "tMarg";
        } else if (constraintType == ConstraintType.TOP_OFFSET) {
            result = "tOff";
        } else if (constraintType == ConstraintType.USER_DEFINED_A) {
            result = "userA";
        } else if (constraintType == ConstraintType.USER_DEFINED_B) {
            result = "userB";
        } else if (constraintType == ConstraintType.USER_DEFINED_C) {
            result = "userC";
        } else if (constraintType == ConstraintType.USER_DEFINED_D) {
            result = "userD";
        } else if (constraintType == ConstraintType.USER_DEFINED_E) {
            result = "userE";
        } else if (constraintType == ConstraintType.USER_DEFINED_F) {
            result = "userF";
        } else if (constraintType == ConstraintType.USER_DEFINED_G) {
            result = "userG";
        } else if (constraintType == ConstraintType.USER_DEFINED_H) {
            result = "userH";
        } else if (constraintType == ConstraintType.USER_DEFINED_I) {
            result = "userI";
        } else if (constraintType == ConstraintType.USER_DEFINED_J) {
            result = "userJ";
        } else if (constraintType == ConstraintType.USER_DEFINED_K) {
            result = "userK";
        } else if (constraintType == ConstraintType.USER_DEFINED_L) {
            result = "userL";
        } else if (constraintType == ConstraintType.USER_DEFINED_M) {
            result = "userM";
        } else if (constraintType == ConstraintType.USER_DEFINED_N) {
            result = "userN";
        } else if (constraintType == ConstraintType.USER_DEFINED_O) {
            result = "userO";
        } else if (constraintType == ConstraintType.USER_DEFINED_P) {
            result = "userP";
        } else if (constraintType == ConstraintType.USER_DEFINED_Q) {
            result = "userQ";
        } else if (constraintType == ConstraintType.USER_DEFINED_R) {
            result = "userR";
        } else if (constraintType == ConstraintType.USER_DEFINED_S) {
            result = "userS";
        } else if (constraintType == ConstraintType.USER_DEFINED_T) {
            result = "userT";
        } else if (constraintType == ConstraintType.USER_DEFINED_U) {
            result = "userU";
        } else if (constraintType == ConstraintType.USER_DEFINED_V) {
            result = "userV";
        } else if (constraintType == ConstraintType.USER_DEFINED_W) {
            result = "userW";
        } else if (constraintType == ConstraintType.USER_DEFINED_X) {
            result = "userX";
        } else if (constraintType == ConstraintType.USER_DEFINED_Y) {
            result = "userY";
        } else if (constraintType == ConstraintType.USER_DEFINED_Z) {
            result = "userZ";
        } else if (constraintType == ConstraintType.WIDTH) {
            result = "w";
        } else if (constraintType == ConstraintType.ARROWHEAD_WIDTH) {
            result = "wArH";
        } else if (constraintType == ConstraintType.WIDTH_OFFSET) {
            result = "wOff";
        }
        return result;
    }

    /**
     * NORMAL writes "norm" and REVERSED writes "rev"; NONE, null or any other constant write
     * "none". parseDirection accepts the same three words.
     */
    static String serializeDirection(Direction direction) {
        String result = "none";
        if (direction == Direction.NORMAL) {
            result = "norm";
        } else if (direction == Direction.REVERSED) {
            result = "rev";
        } else if (direction == Direction.NONE) {
            result = "none";
        }
        return result;
    }

    /**
     * serializeElementTypes also calls this for each array element, so these tokens are the ones
     * that appear in space-separated lists. Ten constants have their own word. NONE, null or an
     * unlisted constant write "none", and parseElementType reads "none" back as NONE, so that
     * value survives a round trip.
     */
    static String serializeElementType(ElementType elementType) {
        String result = "none";
        if (elementType == ElementType.ALL) {
            result = "all";
        } else if (elementType == ElementType.ASSISTANT) {
            result = "asst";
        } else if (elementType == ElementType.DOCUMENT) {
            result = "doc";
        } else if (elementType == ElementType.NODE) {
            result = "node";
        } else if (elementType == ElementType.NON_ASSISTANT) {
            result = "nonAsst";
        } else if (elementType == ElementType.NON_NORMAL) {
            result = "nonNorm";
        } else if (elementType == ElementType.NORMAL) {
            result = "norm";
        } else if (elementType == ElementType.PARENT_TRANSITION) {
            result = "parTrans";
        } else if (elementType == ElementType.PRESENTATION) {
            result = "pres";
        } else if (elementType == ElementType.SIBLING_TRANSITION) {
            result = "sibTrans";
        } else if (elementType == ElementType.NONE) {
            result = "none";
        }
        return result;
    }

    /**
     * LEFT and RIGHT write the one-letter tokens "l" and "r", the same words
     * serializeConstraintType uses for its LEFT and RIGHT. The attribute being read decides which
     * parser turns them back into a constant. Unlisted constants and null write "none".
     */
    static String serializeHierarchyBranchStyle(HierarchyBranchStyle hierarchyBranchStyle) {
        String result = "none";
        if (hierarchyBranchStyle == HierarchyBranchStyle.HANGING) {
            result = "hang";
        } else if (hierarchyBranchStyle == HierarchyBranchStyle.INITIAL) {
            result = "init";
        } else if (hierarchyBranchStyle == HierarchyBranchStyle.LEFT) {
            result = "l";
        } else if (hierarchyBranchStyle == HierarchyBranchStyle.RIGHT) {
            result = "r";
        } else if (hierarchyBranchStyle == HierarchyBranchStyle.STANDARD) {
            result = "std";
        } else if (hierarchyBranchStyle == HierarchyBranchStyle.NONE) {
            result = "none";
        }
        return result;
    }

    /**
     * Chooses "ccw" or "cw" for the two rotation directions and "none" for NONE, null or anything
     * else.
     */
    static String serializeHueDirection(HueDirection hueDirection) {
        String result = "none";
        if (hueDirection == HueDirection.COUNTERCLOCKWISE) {
            result = "ccw";
        } else if (hueDirection == HueDirection.CLOCKWISE) {
            result = "cw";
        } else if (hueDirection == HueDirection.NONE) {
            result = "none";
        }
        return result;
    }

    /**
     * As in serializeAnimationLevel, DISABLE_ONE_BY_ONE and the fallback both write "none".
     * parseOneByOneAnimation reads "none" as DISABLE_ONE_BY_ONE, so a NONE value comes back as
     * DISABLE_ONE_BY_ONE.
     */
    static String serializeOneByOneAnimation(OneByOneAnimation oneByOneAnimation) {
        String result = "none";
        if (oneByOneAnimation == OneByOneAnimation.BY_BRANCH_ONE_BY_ONE) {
            result = "branch";
        } else if (oneByOneAnimation == OneByOneAnimation.ONE_BY_ONE) {
            result = "one";
        } else if (oneByOneAnimation == OneByOneAnimation.DISABLE_ONE_BY_ONE) {
            result = "none";
        }
        return result;
    }

    /**
     * RELATIVE writes the short form "rel", and parseShapeResizeStyle matches only that exact
     * word. Null and NONE write "none".
     */
    static String serializeShapeResizeStyle(ShapeResizeStyle shapeResizeStyle) {
        String result = "none";
        if (shapeResizeStyle == ShapeResizeStyle.EXACT) {
            result = "exact";
        } else if (shapeResizeStyle == ShapeResizeStyle.RELATIVE) {
            result = "rel";
        } else if (shapeResizeStyle == ShapeResizeStyle.NONE) {
            result = "none";
        }
        return result;
    }

    /**
     * Appends each number in decimal, with a single space between neighbours and none after the
     * last. So {10, -2, 7} gives "10 -2 7", and an empty array gives the empty string. A null
     * array throws NullPointerException at values.length. parseIntArray reads this format back.
     */
    static String serializeIntArray(int[] values) {
        String result = "";
        for (int i = 0; i < values.length; i++) {
            result += values[i];
            // The space is left out after the last index, so no trailing separator is written and
            // a one-element array gives just that number.
            if (i < values.length - 1)
                result += " ";
        }
        return result;
    }

    /**
     * Holds its own copy of the axis token table rather than calling a per-value helper. Each
     * element writes one word, and elements are joined by single spaces, so {PARENT, CHILD} writes
     * "par ch". A null element, or any constant without a branch, including AxisType.NONE, writes
     * "none". parseAxisTypes reads "none" as NO_NODE, so NONE and NO_NODE both come back as
     * NO_NODE.
     */
    static String serializeAxisTypes(AxisType[] axisTypes) {
        String result = "";
        for (int i = 0; i < axisTypes.length; i++) {
            if (axisTypes[i] == AxisType.ANCESTOR)
                result += "ancst";
            else if (axisTypes[i] == AxisType.ANCESTOR_OR_SELF)
                result += "ancstOrSelf";
            else if (axisTypes[i] == AxisType.CHILD)
                result += "ch";
            else if (axisTypes[i] == AxisType.DESCENDANT)
                result += "des";
            else if (axisTypes[i] == AxisType.DESCENDANT_OR_SELF)
                result += "desOrSelf";
            else if (axisTypes[i] == AxisType.FOLLOW)
                result += "follow";
            else if (axisTypes[i] == AxisType.FOLLOW_SIBLING)
                result += "followSib";
            else if (axisTypes[i] == AxisType.NO_NODE)
                result += "none";
            else if (axisTypes[i] == AxisType.PARENT)
                result += "par";
            else if (axisTypes[i] == AxisType.PRECEDING)
                result += "preced";
            else if (axisTypes[i] == AxisType.PRECEDING_SIBLING)
                result += "precedSib";
            else if (axisTypes[i] == AxisType.ROOT)
                result += "root";
            else if (axisTypes[i] == AxisType.SELF)
                result += "self";
            else
                result += "none";
            // The separator goes only between elements, so a three-element array writes two spaces
            // in total.
            if (i < axisTypes.length - 1)
                result += " ";
        }
        return result;
    }

    /**
     * Hands each element to serializeElementType, so {NODE, PRESENTATION} becomes "node pres". An
     * empty array returns the empty string, and a null element writes "none".
     */
    static String serializeElementTypes(ElementType[] elementTypes) {
        String result = "";
        for (int i = 0; i < elementTypes.length; i++) {
            result += serializeElementType(elementTypes[i]);
            if (i < elementTypes.length - 1)
                result += " ";
        }
        return result;
    }

    /**
     * Writes the words "true" and "false", never "1" or "0", although parseBoolean accepts both
     * forms. So {true, false} becomes "true false" and parses back to the same array.
     */
    static String serializeBooleanArray(boolean[] values) {
        String result = "";
        for (int i = 0; i < values.length; i++) {
            if (values[i])
                result += "true";
            else
                result += "false";
            if (i < values.length - 1)
                result += " ";
        }
        return result;
    }

    /**
     * Only the exact strings "1" and "true" give true. "0", "false", "TRUE", " true" with a
     * leading space, the empty string and null all give false, because matching is case-sensitive
     * and does not trim. The null test comes before equals, so a missing value reads as false
     * instead of throwing.
     */
    static boolean parseBoolean(String text) {
        boolean result = false;
        if (text != null && text.equals("1"))
            result = true;
        else if (text != null && text.equals("true"))
            result = true;
        return result;
    }

    /**
     * Null and unrecognised text both keep the initial NONE, the same result as the explicit word
     * "none". A misspelt token therefore cannot be told apart from an absent one.
     */
    static HueDirection parseHueDirection(String text) {
        HueDirection result = HueDirection.NONE;
        if (text != null && text.equals("ccw"))
            result = HueDirection.COUNTERCLOCKWISE;
        else if (text != null && text.equals("cw"))
            result = HueDirection.CLOCKWISE;
        else if (text != null && text.equals("none"))
            result = HueDirection.NONE;
        return result;
    }

    /**
     * Matches exactly the four words written by serializeColorApplicationMethod; null or any other
     * text returns NONE.
     */
    static ColorApplicationMethod parseColorApplicationMethod(String text) {
        ColorApplicationMethod result = ColorApplicationMethod.NONE;
        if (text != null && text.equals("cycle"))
            result = ColorApplicationMethod.CYCLE;
        else if (text != null && text.equals("repeat"))
            result = ColorApplicationMethod.REPEAT;
        else if (text != null && text.equals("span"))
            result = ColorApplicationMethod.SPAN;
        else if (text != null && text.equals("none"))
            result = ColorApplicationMethod.NONE;
        return result;
    }

    /**
     * Starts from NONE, which is what null or an unknown word returns, but the word "none" returns
     * DISABLE_LEVEL_AT_ONCE. So a missing attribute and an explicit "none" give different
     * constants. "ctr" gives FROM_CENTER and "lvl" gives BY_LEVEL.
     */
    static AnimationLevel parseAnimationLevel(String text) {
        AnimationLevel result = AnimationLevel.NONE;
        if (text != null && text.equals("ctr"))
            result = AnimationLevel.FROM_CENTER;
        else if (text != null && text.equals("lvl"))
            result = AnimationLevel.BY_LEVEL;
        else if (text != null && text.equals("none"))
            result = AnimationLevel.DISABLE_LEVEL_AT_ONCE;
        return result;
    }

    /**
     * Same pattern as parseAnimationLevel: null or unknown text stays NONE, while the word "none"
     * returns DISABLE_ONE_BY_ONE. "branch" gives BY_BRANCH_ONE_BY_ONE and "one" gives ONE_BY_ONE.
     */
    static OneByOneAnimation parseOneByOneAnimation(String text) {
        OneByOneAnimation result = OneByOneAnimation.NONE;
        if (text != null && text.equals("branch"))
            result = OneByOneAnimation.BY_BRANCH_ONE_BY_ONE;
        else if (text != null && text.equals("one"))
            result = OneByOneAnimation.ONE_BY_ONE;
        else if (text != null && text.equals("none"))
            result = OneByOneAnimation.DISABLE_ONE_BY_ONE;
        return result;
    }

    /**
     * parseElementTypes also calls this for each word. Matching is exact and case-sensitive, so
     * "Node" falls through to NONE, just as null does.
     */
    static ElementType parseElementType(String text) {
        ElementType result = ElementType.NONE;
        if (text != null && text.equals("all"))
            result = ElementType.ALL;
        else if (text != null && text.equals("asst"))
            result = ElementType.ASSISTANT;
        else if (text != null && text.equals("doc"))
            result = ElementType.DOCUMENT;
        else if (text != null && text.equals("node"))
            result = ElementType.NODE;
        else if (text != null && text.equals("nonAsst"))
            result = ElementType.NON_ASSISTANT;
        else if (text != null && text.equals("nonNorm"))
            result = ElementType.NON_NORMAL;
        else if (text != null && text.equals("norm"))
            result = ElementType.NORMAL;
        else if (text != null && text.equals("parTrans"))
            result = ElementType.PARENT_TRANSITION;
        else if (text != null && text.equals("pres"))
            result = ElementType.PRESENTATION;
        else if (text != null && text.equals("sibTrans"))
            result = ElementType.SIBLING_TRANSITION;
        else if (text != null && text.equals("none"))
            result = ElementType.NONE;
        return result;
    }

    /**
     * "ch", "des" and "self" map to their constants; null, "none" and any other word all give
     * NONE.
     */
    static ConstraintRelationship parseConstraintRelationship(String text) {
        ConstraintRelationship result = ConstraintRelationship.NONE;
        if (text != null && text.equals("ch"))
            result = ConstraintRelationship.CHILD;
        else if (text != null && text.equals("des"))
            result = ConstraintRelationship.DESCENDANT;
        else if (text != null && text.equals("self"))
            result = ConstraintRelationship.SELF;
        else if (text != null && text.equals("none"))
            result = ConstraintRelationship.NONE;
        return result;
    }

    /**
     * "norm" gives NORMAL and "rev" gives REVERSED; anything else, null included, gives NONE.
     */
    static Direction parseDirection(String text) {
        Direction result = Direction.NONE;
        if (text != null && text.equals("norm"))
            result = Direction.NORMAL;
        else if (text != null && text.equals("rev"))
            result = Direction.REVERSED;
        else if (text != null && text.equals("none"))
            result = Direction.NONE;
        return result;
    }

    /**
     * The single letters "l" and "r" give LEFT and RIGHT here, whatever the same letters would
     * mean to parseConstraintType. Null or unknown text gives NONE.
     */
    static HierarchyBranchStyle parseHierarchyBranchStyle(String text) {
        HierarchyBranchStyle result = HierarchyBranchStyle.NONE;
        if (text != null && text.equals("hang"))
            result = HierarchyBranchStyle.HANGING;
        else if (text != null && text.equals("init"))
            result = HierarchyBranchStyle.INITIAL;
        else if (text != null && text.equals("l"))
            result = HierarchyBranchStyle.LEFT;
        else if (text != null && text.equals("r"))
            result = HierarchyBranchStyle.RIGHT;
        else if (text != null && text.equals("std"))
            result = HierarchyBranchStyle.STANDARD;
        else if (text != null && text.equals("none"))
            result = HierarchyBranchStyle.NONE;
        return result;
    }

    /**
     * Accepts "exact", "rel" and "none"; a spelled-out "relative" is not matched and returns NONE.
     */
    static ShapeResizeStyle parseShapeResizeStyle(String text) {
        ShapeResizeStyle result = ShapeResizeStyle.NONE;
        if (text != null && text.equals("exact"))
            result = ShapeResizeStyle.EXACT;
        else if (text != null && text.equals("rel"))
            result = ShapeResizeStyle.RELATIVE;
        else if (text != null && text.equals("none"))
            result = ShapeResizeStyle.NONE;
        return result;
    }

    /**
     * Tests the text against each token in the same order serializeConstraintType writes them and
     * stops at the first match. Every test checks for null first, so null reaches the end and
     * returns NONE. The word "none" returns UNKNOWN, which leaves NONE meaning text that matched
     * nothing. Example: "userC" fails all earlier tests and returns USER_DEFINED_C.
     */
    static ConstraintType parseConstraintType(String text) {
        ConstraintType result = ConstraintType.NONE;
        if (text != null && text.equals("alignOff"))
            result = ConstraintType.ALIGNMENT_OFFSET;
        else if (text != null && text.equals("b"))
            result = ConstraintType.BOTTOM;
        else if (text != null && text.equals("begMarg"))
            result = ConstraintType.BEGINNING_MARGIN;
        else if (text != null && text.equals("begPad"))
            result = ConstraintType.BEGINNING_PADDING;
        else if (text != null && text.equals("bendDist"))
            result = ConstraintType.BENDING_DISTANCE;
        else if (text != null && text.equals("bMarg"))
            result = ConstraintType.BOTTOM_MARGIN;
        else if (text != null && text.equals("bOff"))
            result = ConstraintType.BOTTOM_OFFSET;
        else if (text != null && text.equals("connDist"))
            result = ConstraintType.CONNECTION_DISTANCE;
        else if (text != null && text.equals("ctrX"))
            result = ConstraintType.CENTER_HEIGHT;
        else if (text != null && text.equals("ctrXOff"))
            result = ConstraintType.CENTER_X_OFFSET;
        else if (text != null && text.equals("ctrY"))
            result = ConstraintType.CENTER_WIDTH;
        else if (text != null && text.equals("ctrYOff"))
            result = ConstraintType.CENTER_Y_OFFSET;
        else if (text != null && text.equals("diam"))
            result = ConstraintType.DIAMETER;
        else if (text != null && text.equals("endMarg"))
            result = ConstraintType.END_MARGIN;
        else if (text != null && text.equals("endPad"))
            result = ConstraintType.END_PADDING;
        else if (text != null && text.equals("h"))
            result = ConstraintType.HEIGHT;
        else if (text != null && text.equals("hArH"))
            result = ConstraintType.ARROWHEAD_HEIGHT;
        else if (text != null && text.equals("hOff"))
            result = ConstraintType.HEIGHT_OFFSET;
        else if (text != null && text.equals("l"))
            result = ConstraintType.LEFT;
        else if (text != null && text.equals("lMarg"))
            result = ConstraintType.LEFT_MARGIN;
        else if (text != null && text.equals("lOff"))
            result = ConstraintType.LEFT_OFFSET;
        else if (text != null && text.equals("none"))
            result = ConstraintType.UNKNOWN;
        else if (text != null && text.equals("primFontSz"))
            result = ConstraintType.PRIMARY_FONT_SIZE;
        else if (text != null && text.equals("pyraAcctRatio"))
            result = ConstraintType.PYRAMID_ACCENT_RATIO;
        else if (text != null && text.equals("r"))
            result = ConstraintType.RIGHT;
        else if (text != null && text.equals("rMarg"))
            result = ConstraintType.RIGTH_MARGIN;
        else if (text != null && text.equals("rOff"))
            result = ConstraintType.RIGTH_OFFSET;
        else if (text != null && text.equals("secFontSz"))
            result = ConstraintType.SECONDARY_FONT_SIZE;
        else if (text != null && text.equals("secSibSp"))
            result = ConstraintType.SECONDARY_SIBLING_SPACING;
        else if (text != null && text.equals("sibSp"))
            result = ConstraintType.SIBLING_SPACING;
        else if (text != null && text.equals("sp"))
            result = ConstraintType.SPACING;
        else if (text != null && text.equals("stemThick"))
            result = ConstraintType.STEM_THICKNESS;
        else if (text != null && text.equals("t"))
            result = ConstraintType.TOP;
        else if (text != null && text.equals("tMarg"))
            result = ConstraintType.TOP_MARGIN;
        else if (text != null && text.equals("tOff"))
            result = ConstraintType.TOP_OFFSET;
        else if (text != null && text.equals("userA"))
            result = ConstraintType.USER_DEFINED_A;
        else if (text != null && text.equals("userB"))
            result = ConstraintType.USER_DEFINED_B;
        else if (text != null && text.equals("userC"))
            result = ConstraintType.USER_DEFINED_C;
        else if (text != null && text.equals("userD"))
            result = ConstraintType.USER_DEFINED_D;
        else if (text != null && text.equals("userE"))
            result = ConstraintType.USER_DEFINED_E;
        else if (text != null && text.equals("userF"))
            result = ConstraintType.USER_DEFINED_F;
        else if (text != null && text.equals("userG"))
            result = ConstraintType.USER_DEFINED_G;
        else if (text != null && text.equals("userH"))
            result = ConstraintType.USER_DEFINED_H;
        else if (text != null && text.equals("userI"))
            result = ConstraintType.USER_DEFINED_I;
        else if (text != null && text.equals("userJ"))
            result = ConstraintType.USER_DEFINED_J;
        else if (text != null && text.equals("userK"))
            result = ConstraintType.USER_DEFINED_K;
        else if (text != null && text.equals("userL"))
            result = ConstraintType.USER_DEFINED_L;
        else if (text != null && text.equals("userM"))
            result = ConstraintType.USER_DEFINED_M;
        else if (text != null && text.equals("userN"))
            result = ConstraintType.USER_DEFINED_N;
        else if (text != null && text.equals("userO"))
            result = ConstraintType.USER_DEFINED_O;
        else if (text != null && text.equals("userP"))
            result = ConstraintType.USER_DEFINED_P;
        else if (text != null && text.equals("userQ"))
            result = ConstraintType.USER_DEFINED_Q;
        else if (text != null && text.equals("userR"))
            result = ConstraintType.USER_DEFINED_R;
        else if (text != null && text.equals("userS"))
            result = ConstraintType.USER_DEFINED_S;
        else if (text != null && text.equals("userT"))
            result = ConstraintType.USER_DEFINED_T;
        else if (text != null && text.equals("userU"))
            result = ConstraintType.USER_DEFINED_U;
        else if (text != null && text.equals("userV"))
            result = ConstraintType.USER_DEFINED_V;
        else if (text != null && text.equals("userW"))
            result = ConstraintType.USER_DEFINED_W;
        else if (text != null && text.equals("userX"))
            result = ConstraintType.USER_DEFINED_X;
        else if (text != null && text.equals("userY"))
            result = ConstraintType.USER_DEFINED_Y;
        else if (text != null && text.equals("userZ"))
            result = ConstraintType.USER_DEFINED_Z;
        else if (text != null && text.equals("w"))
            result = ConstraintType.WIDTH;
        else if (text != null && text.equals("wArH"))
            result = ConstraintType.ARROWHEAD_WIDTH;
        else if (text != null && text.equals("wOff"))
            result = ConstraintType.WIDTH_OFFSET;
        return result;
    }

    /**
     * Splits the text into words with splitWords, then converts each with Integer.parseInt, so "10
     * -2 7" gives {10, -2, 7} and "" gives an empty array. A word that is not a decimal int, such
     * as "1.5" or a value beyond Integer.MAX_VALUE, throws NumberFormatException. Null text throws
     * NullPointerException inside splitWords.
     */
    static int[] parseIntArray(String text) {
        List<String> digitals = splitWords(text);
        // The array is sized from the filtered word list, so its length is the number of numbers,
        // not the number of spaces.
        int[] result = new int[digitals.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = Integer.parseInt(digitals.get(i));
        return result;
    }

    /**
     * Each word goes through parseBoolean, so "1 0 true" gives {true, false, true}. Unrecognised
     * words become false instead of failing. Null text throws inside splitWords.
     */
    static boolean[] parseBooleanArray(String text) {
        List<String> booleans = splitWords(text);
        boolean[] result = new boolean[booleans.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = parseBoolean(booleans.get(i));
        return result;
    }

    /**
     * Reverses the table in serializeAxisTypes, so "par ch" gives {PARENT, CHILD}. "none" maps to
     * NO_NODE, while a word that matches nothing maps to AxisType.NONE, which keeps unknown input
     * apart from an explicit "none". The result has one entry per non-empty word.
     */
    static AxisType[] parseAxisTypes(String text) {
        List<String> axisTypes = splitWords(text);
        AxisType[] result = new AxisType[axisTypes.size()];
        for (int i = 0; i < result.length; i++) {
            String axisType = axisTypes.get(i);
            if (axisType != null && axisType.equals("ancst"))
                result[i] = AxisType.ANCESTOR;
            else if (axisType != null && axisType.equals("ancstOrSelf"))
                result[i] = AxisType.ANCESTOR_OR_SELF;
            else if (axisType != null && axisType.equals("ch"))
                result[i] = AxisType.CHILD;
            else if (axisType != null && axisType.equals("des"))
                result[i] = AxisType.DESCENDANT;
            else if (axisType != null && axisType.equals("desOrSelf"))
                result[i] = AxisType.DESCENDANT_OR_SELF;
            else if (axisType != null && axisType.equals("follow"))
                result[i] = AxisType.FOLLOW;
            else if (axisType != null && axisType.equals("followSib"))
                result[i] = AxisType.FOLLOW_SIBLING;
            else if (axisType != null && axisType.equals("none"))
                result[i] = AxisType.NO_NODE;
            else if (axisType != null && axisType.equals("par"))
                result[i] = AxisType.PARENT;
            else if (axisType != null && axisType.equals("preced"))
                result[i] = AxisType.PRECEDING;
            else if (axisType != null && axisType.equals("precedSib"))
                result[i] = AxisType.PRECEDING_SIBLING;
            else if (axisType != null && axisType.equals("root"))
                result[i] = AxisType.ROOT;
            else if (axisType != null && axisType.equals("self"))
                result[i] = AxisType.SELF;
            else
                result[i] = AxisType.NONE;
        }
        return result;
    }

    /**
     * Words that parseElementType does not know become NONE in their place, so the result has one
     * entry per non-empty word: "node  pres" gives {NODE, PRESENTATION}.
     */
    static ElementType[] parseElementTypes(String text) {
        List<String> elementTypes = splitWords(text);
        ElementType[] result = new ElementType[elementTypes.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = parseElementType(elementTypes.get(i));
        return result;
    }

    /**
     * Splits on the single space character only. String.split drops trailing empty strings but
     * keeps leading and inner ones, and the length test below removes those, so "  a  b " gives
     * [a, b] and an empty string gives an empty list. Tabs and newlines are not separators and
     * stay inside words. Null text throws NullPointerException here, and every array parser passes
     * through this method.
     */
    private static List<String> splitWords(String text) {
        List<String> words = new ArrayList<String>();
        String[] array = text.split((" "));
        for (int i = 0; i < array.length; i++) {
            // Drops the empty pieces produced by leading or repeated spaces, so no caller ever has
            // to handle an empty word.
            if (array[i].length() > 0)
                words.add(array[i]);
        }
        return words;
    }

}
