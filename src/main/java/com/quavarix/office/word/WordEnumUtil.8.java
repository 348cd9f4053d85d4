package com.quavarix.office.word;

import com.quavarix.office.word.fields.TextBoxFormFieldType;
import com.quavarix.office.word.fonts.ThemeFont;
import com.quavarix.office.word.tables.TableLayout;
import com.quavarix.office.word.tables.TableOverlap;
import com.quavarix.office.word.tables.TableStyleConditionalFormattingType;
import com.quavarix.office.word.tables.TableWidthUnit;

/**
 * Paired helpers that convert between Word markup string values and their enum constants,
 * in both directions.
 */
public class WordEnumUtil
{
    /**
     * Each enum has a pair of overloads with the same name, one for each direction, chosen by
     * argument type. A bare null literal matches both and does not compile, while a typed null
     * variable reaches the parser and yields NONE.
     */
    public static TabLeaderCharacter parseTabLeaderCharacter(String value)
    {
        // Matching is exact and case-sensitive. Null, empty or unknown strings all reach the NONE
        // default, so no parser here throws on bad input. The names are distinct, so the order of
        // the checks does not change any result.
        if (value != null && value.equals("dot"))
            return TabLeaderCharacter.DOT;
        if (value != null && value.equals("hyphen"))
            return TabLeaderCharacter.HYPHEN;
        if (value != null && value.equals("underscore"))
            return TabLeaderCharacter.UNDERSCORE;
        // "middleDot" is the markup name for CENTERED_DOT.
        if (value != null && value.equals("middleDot"))
            return TabLeaderCharacter.CENTERED_DOT;
        if (value != null && value.equals("heavy"))
            return TabLeaderCharacter.HEAVY;
        return TabLeaderCharacter.NONE;
    }

    /**
     * Any constant without a branch, including NONE and a null argument, is written as "none".
     * Parsing "none" gives NONE again because it matches no branch. A new enum constant needs a
     * branch in both methods of its pair; otherwise it is silently written as "none" and read back
     * as NONE.
     */
    public static String parseTabLeaderCharacter(TabLeaderCharacter value)
    {
        if (value == TabLeaderCharacter.DOT)
            return "dot";
        if (value == TabLeaderCharacter.HYPHEN)
            return "hyphen";
        if (value == TabLeaderCharacter.UNDERSCORE)
            return "underscore";
        if (value == TabLeaderCharacter.CENTERED_DOT)
            return "middleDot";
        if (value == TabLeaderCharacter.HEAVY)
            return "heavy";
        return "none";
    }

    public static TabType parseTabType(String value)
    {
        if (value != null && value.equals("bar"))
            return TabType.BAR;
        if (value != null && value.equals("center"))
            return TabType.CENTER;
        if (value != null && value.equals("clear"))
            return TabType.CLEAR;
        if (value != null && value.equals("decimal"))
            return TabType.DECIMAL;
        // The markup value "num" maps to TabType.LIST, and the writer turns LIST back into "num".
        if (value != null && value.equals("num"))
            return TabType.LIST;
        if (value != null && value.equals("right"))
            return TabType.RIGHT;
        if (value != null && value.equals("left"))
            return TabType.LEFT;
        return TabType.NONE;
    }

    public static String parseTabType(TabType value)
    {
        if (value == TabType.BAR)
            return "bar";
        if (value == TabType.CENTER)
            return "center";
        if (value == TabType.CLEAR)
            return "clear";
        if (value == TabType.DECIMAL)
            return "decimal";
        if (value == TabType.LIST)
            return "num";
        if (value == TabType.RIGHT)
            return "right";
        if (value == TabType.LEFT)
            return "left";
        return "none";
    }

    /**
     * "autofit" is matched in all lower case. "autoFit" or any other casing gives NONE.
     */
    public static TableLayout parseTableLayout(String value)
    {
        if (value != null && value.equals("autofit"))
            return TableLayout.AUTO_FIT;
        if (value != null && value.equals("fixed"))
            return TableLayout.FIXED;
        return TableLayout.NONE;
    }

    public static String parseTableLayout(TableLayout value)
    {
        if (value == TableLayout.AUTO_FIT)
            return "autofit";
        if (value == TableLayout.FIXED)
            return "fixed";
        return "none";
    }

    public static TableOverlap parseTableOverlap(String value)
    {
        if (value != null && value.equals("never"))
            return TableOverlap.NEVER;
        if (value != null && value.equals("overlap"))
            return TableOverlap.OVERLAP;
        return TableOverlap.NONE;
    }

    public static String parseTableOverlap(TableOverlap value)
    {
        if (value == TableOverlap.NEVER)
            return "never";
        if (value == TableOverlap.OVERLAP)
            return "overlap";
        return "none";
    }

    public static TableStyleConditionalFormattingType parseTableStyleConditionalFormattingType(String value)
    {
        // "band1" names map to the banded row and column constants, and "band2" names map to the
        // even stripe constants. Both methods use the same pairing, so any change must be made in
        // both.
        if (value != null && value.equals("band1Horz"))
            return TableStyleConditionalFormattingType.BANDED_ROW;
        if (value != null && value.equals("band1Vert"))
            return TableStyleConditionalFormattingType.BANDED_COLUMN;
        if (value != null && value.equals("band2Horz"))
            return TableStyleConditionalFormattingType.EVEN_ROW_STRIPE;
        if (value != null && value.equals("band2Vert"))
            return TableStyleConditionalFormattingType.EVEN_COLUMN_STRIPE;
        if (value != null && value.equals("firstCol"))
            return TableStyleConditionalFormattingType.FIRST_COLUMN;
        if (value != null && value.equals("firstRow"))
            return TableStyleConditionalFormattingType.FIRST_ROW;
        if (value != null && value.equals("lastCol"))
            return TableStyleConditionalFormattingType.LAST_COLUMN;
        if (value != null && value.equals("lastRow"))
            return TableStyleConditionalFormattingType.LAST_ROW;
        // Corner cells use compass abbreviations: ne is top right, nw top left, se bottom right
        // and sw bottom left.
        if (value != null && value.equals("neCell"))
            return TableStyleConditionalFormattingType.TOP_RIGHT_CELL;
        if (value != null && value.equals("nwCell"))
            return TableStyleConditionalFormattingType.TOP_LEFT_CELL;
        if (value != null && value.equals("seCell"))
            return TableStyleConditionalFormattingType.BOTTOM_RIGHT_CELL;
        if (value != null && value.equals("swCell"))
            return TableStyleConditionalFormattingType.BOTTOM_LEFT_CELL;
        if (value != null && value.equals("wholeTable"))
            return TableStyleConditionalFormattingType.WHOLE_TABLE;
        return TableStyleConditionalFormattingType.NONE;
    }

    public static String parseTableStyleConditionalFormattingType(TableStyleConditionalFormattingType value)
    {
        if (value == TableStyleConditionalFormattingType.BANDED_ROW)
            return "band1Horz";
        if (value == TableStyleConditionalFormattingType.BANDED_COLUMN)
            return "band1Vert";
        if (value == TableStyleConditionalFormattingType.EVEN_ROW_STRIPE)
            return "band2Horz";
        if (value == TableStyleConditionalFormattingType.EVEN_COLUMN_STRIPE)
            return "band2Vert";
        if (value == TableStyleConditionalFormattingType.FIRST_COLUMN)
            return "firstCol";
        if (value == TableStyleConditionalFormattingType.FIRST_ROW)
            return "firstRow";
        if (value == TableStyleConditionalFormattingType.LAST_COLUMN)
            return "lastCol";
        if (value == TableStyleConditionalFormattingType.LAST_ROW)
            return "lastRow";
        if (value == TableStyleConditionalFormattingType.TOP_RIGHT_CELL)
            return "neCell";
        if (value == TableStyleConditionalFormattingType.TOP_LEFT_CELL)
            return "nwCell";
        if (value == TableStyleConditionalFormattingType.BOTTOM_RIGHT_CELL)
            return "seCell";
        if (value == TableStyleConditionalFormattingType.BOTTOM_LEFT_CELL)
            return "swCell";
        if (value == TableStyleConditionalFormattingType.WHOLE_TABLE)
            return "wholeTable";
        return "none";
    }

    public static TableWidthUnit parseTableWidthUnit(String value)
    {
        if (value != null && value.equals("auto"))
            return TableWidthUnit.AUTO;
        if (value != null && value.equals("pct"))
            return TableWidthUnit.PERCENT;
        // The markup unit "dxa" is held as TableWidthUnit.POINT, and the writer emits "dxa" for
        // POINT, so the pair round-trips.
        if (value != null && value.equals("dxa"))
            return TableWidthUnit.POINT;
        return TableWidthUnit.NONE;
    }

    public static String parseTableWidthUnit(TableWidthUnit value)
    {
        if (value == TableWidthUnit.AUTO)
            return "auto";
        if (value == TableWidthUnit.PERCENT)
            return "pct";
        if (value == TableWidthUnit.POINT)
            return "dxa";
        // Unlike every other writer here, an unmatched or null unit is written as "nil" rather
        // than "none". Both strings read back as TableWidthUnit.NONE because neither matches a
        // parsed name.
        return "nil";
    }

    /**
     * Six form field types are recognised. Null or any other string gives NONE, and the writer
     * below turns NONE back into "none".
     */
    public static TextBoxFormFieldType parseTextBoxFormFieldType(String value)
    {
        if (value != null && value.equals("calculated"))
            return TextBoxFormFieldType.CALCULATED;
        if (value != null && value.equals("currentDate"))
            return TextBoxFormFieldType.CURRENT_DATE;
        if (value != null && value.equals("currentTime"))
            return TextBoxFormFieldType.CURRENT_TIME;
        if (value != null && value.equals("date"))
            return TextBoxFormFieldType.DATE;
        if (value != null && value.equals("number"))
            return TextBoxFormFieldType.NUMBER;
        if (value != null && value.equals("regular"))
            return TextBoxFormFieldType.REGULAR;
        return TextBoxFormFieldType.NONE;
    }

    public static String parseTextBoxFormFieldType(TextBoxFormFieldType value)
    {
        if (value == TextBoxFormFieldType.CALCULATED)
            return "calculated";
        if (value == TextBoxFormFieldType.CURRENT_DATE)
            return "currentDate";
        if (value == TextBoxFormFieldType.CURRENT_TIME)
            return "currentTime";
        if (value == TextBoxFormFieldType.DATE)
            return "date";
        if (value == TextBoxFormFieldType.NUMBER)
            return "number";
        if (value == TextBoxFormFieldType.REGULAR)
            return "regular";
        return "none";
    }

    /**
     * Only "lines" is recognised. Every other string, including null, is NONE.
     */
    public static TextCombinationType parseTextCombinationType(String value)
    {
        if (value != null && value.equals("lines"))
            return TextCombinationType.LINES;
        return TextCombinationType.NONE;
    }

    /**
     * Only LINES produces a real markup value. NONE and null both produce "none".
     */
    public static String parseTextCombinationType(TextCombinationType value)
    {
        if (value == TextCombinationType.LINES)
            return "lines";
        return "none";
    }

    public static TextDirection parseTextDirection(String value)
    {
        // A trailing "V" in the markup name selects the _ROTATED variant of the same flow
        // direction. For example, "tbRl" gives TOP_BOTTOM_RIGHT_LEFT and "tbRlV" gives
        // TOP_BOTTOM_RIGHT_LEFT_ROTATED.
        if (value != null && value.equals("btLr"))
            return TextDirection.BOTTOM_TOP_LEFT_RIGHT;
        if (value != null && value.equals("lrTb"))
            return TextDirection.LEFT_RIGHT_TOP_BOTTOM;
        if (value != null && value.equals("lrTbV"))
            return TextDirection.LEFT_RIGHT_TOP_BOTTOM_ROTATED;
        if (value != null && value.equals("tbLrV"))
            return TextDirection.TOP_BOTTOM_LEFT_RIGHT_ROTATED;
        if (value != null && value.equals("tbRl"))
            return TextDirection.TOP_BOTTOM_RIGHT_LEFT;
        if (value != null && value.equals("tbRlV"))
            return TextDirection.TOP_BOTTOM_RIGHT_LEFT_ROTATED;
        return TextDirection.NONE;
    }

    public static String parseTextDirection(TextDirection value)
    {
        if (value == TextDirection.BOTTOM_TOP_LEFT_RIGHT)
            return "btLr";
        if (value == TextDirection.LEFT_RIGHT_TOP_BOTTOM)
            return "lrTb";
        if (value == TextDirection.LEFT_RIGHT_TOP_BOTTOM_ROTATED)
            return "lrTbV";
        if (value == TextDirection.TOP_BOTTOM_LEFT_RIGHT_ROTATED)
            return "tbLrV";
        if (value == TextDirection.TOP_BOTTOM_RIGHT_LEFT)
            return "tbRl";
        if (value == TextDirection.TOP_BOTTOM_RIGHT_LEFT_ROTATED)
            return "tbRlV";
        return "none";
    }

    public static TextEffect parseTextEffect(String value)
    {
        // Markup and constant names differ here: "antsBlack" is BLACK_DASHED_LINE, "antsRed" is
        // MARCHING_RED_ANTS and "sparkle" is SPARKLING_LIGHTS.
        if (value != null && value.equals("antsBlack"))
            return TextEffect.BLACK_DASHED_LINE;
        if (value != null && value.equals("lights"))
            return TextEffect.LIGHTS;
        if (value != null && value.equals("blinkBackground"))
            return TextEffect.BLINKING_BACKGROUND;
        if (value != null && value.equals("antsRed"))
            return TextEffect.MARCHING_RED_ANTS;
        if (value != null && value.equals("shimmer"))
            return TextEffect.SHIMMER;
        if (value != null && value.equals("sparkle"))
            return TextEffect.SPARKLING_LIGHTS;
        return TextEffect.NONE;
    }

    public static String parseTextEffect(TextEffect value)
    {
        if (value == TextEffect.BLACK_DASHED_LINE)
            return "antsBlack";
        if (value == TextEffect.LIGHTS)
            return "lights";
        if (value == TextEffect.BLINKING_BACKGROUND)
            return "blinkBackground";
        if (value == TextEffect.MARCHING_RED_ANTS)
            return "antsRed";
        if (value == TextEffect.SHIMMER)
            return "shimmer";
        if (value == TextEffect.SPARKLING_LIGHTS)
            return "sparkle";
        return "none";
    }

    /**
     * The four recognised values are case-sensitive. Anything else, including null, yields NONE.
     */
    public static TextboxTightWrap parseTextboxTightWrap(String value)
    {
        if (value != null && value.equals("allLines"))
            return TextboxTightWrap.ALL_LINES;
        if (value != null && value.equals("firstAndLastLine"))
            return TextboxTightWrap.FIRST_AND_LAST_LINE;
        if (value != null && value.equals("firstLineOnly"))
            return TextboxTightWrap.FIRST_LINE_ONLY;
        if (value != null && value.equals("lastLineOnly"))
            return TextboxTightWrap.LAST_LINE_ONLY;
        return TextboxTightWrap.NONE;
    }

    public static String parseTextboxTightWrap(TextboxTightWrap value)
    {
        if (value == TextboxTightWrap.ALL_LINES)
            return "allLines";
        if (value == TextboxTightWrap.FIRST_AND_LAST_LINE)
            return "firstAndLastLine";
        if (value == TextboxTightWrap.FIRST_LINE_ONLY)
            return "firstLineOnly";
        if (value == TextboxTightWrap.LAST_LINE_ONLY)
            return "lastLineOnly";
        return "none";
    }

    public static ThemeColor parseThemeColor(String value)
    {
        if (value != null && value.equals("accent1"))
            return ThemeColor.ACCENT_1;
        if (value != null && value.equals("accent2"))
            return ThemeColor.ACCENT_2;
        if (value != null && value.equals("accent3"))
            return ThemeColor.ACCENT_3;
        if (value != null && value.equals("accent4"))
            return ThemeColor.ACCENT_4;
        if (value != null && value.equals("accent5"))
            return ThemeColor.ACCENT_5;
        if (value != null && value.equals("accent6"))
            return ThemeColor.ACCENT_6;
        if (value != null && value.equals("background1"))
            return ThemeColor.BACKGROUND_1;
        if (value != null && value.equals("background2"))
            return ThemeColor.BACKGROUND_2;
        if (value != null && value.equals("dark1"))
            return ThemeColor.DARK_1;
        if (value != null && value.equals("dark2"))
            return ThemeColor.DARK_2;
        if (value != null && value.equals("followedHyperlink"))
            return ThemeColor.FOLLOWED_HYPERLINK;
        if (value != null && value.equals("hyperlink"))
            return ThemeColor.HYPERLINK;
        if (value != null && value.equals("light1"))
            return ThemeColor.LIGHT_1;
        if (value != null && value.equals("light2"))
            return ThemeColor.LIGHT_2;
        if (value != null && value.equals("text1"))
            return ThemeColor.TEXT_1;
        if (value != null && value.equals("text2"))
            return ThemeColor.TEXT_2;
        return ThemeColor.NONE;
    }

    /**
     * Sixteen constants are written here, against twelve for ThemeColorReference. A value written
     * from BACKGROUND_1, BACKGROUND_2, TEXT_1 or TEXT_2 parses back only through parseThemeColor.
     */
    public static String parseThemeColor(ThemeColor value)
    {
        if (value == ThemeColor.ACCENT_1)
            return "accent1";
        if (value == ThemeColor.ACCENT_2)
            return "accent2";
        if (value == ThemeColor.ACCENT_3)
            return "accent3";
        if (value == ThemeColor.ACCENT_4)
            return "accent4";
        if (value == ThemeColor.ACCENT_5)
            return "accent5";
        if (value == ThemeColor.ACCENT_6)
            return "accent6";
        if (value == ThemeColor.BACKGROUND_1)
            return "background1";
        if (value == ThemeColor.BACKGROUND_2)
            return "background2";
        if (value == ThemeColor.DARK_1)
            return "dark1";
        if (value == ThemeColor.DARK_2)
            return "dark2";
        if (value == ThemeColor.FOLLOWED_HYPERLINK)
            return "followedHyperlink";
        if (value == ThemeColor.HYPERLINK)
            return "hyperlink";
        if (value == ThemeColor.LIGHT_1)
            return "light1";
        if (value == ThemeColor.LIGHT_2)
            return "light2";
        if (value == ThemeColor.TEXT_1)
            return "text1";
        if (value == ThemeColor.TEXT_2)
            return "text2";
        return "none";
    }

    /**
     * This accepts only part of the ThemeColor vocabulary. "background1", "background2", "text1"
     * and "text2" match nothing here and fall through to NONE, though parseThemeColor accepts all
     * four.
     */
    public static ThemeColorReference parseThemeColorReference(String value)
    {
        if (value != null && value.equals("accent1"))
            return ThemeColorReference.ACCENT_1;
        if (value != null && value.equals("accent2"))
            return ThemeColorReference.ACCENT_2;
        if (value != null && value.equals("accent3"))
            return ThemeColorReference.ACCENT_3;
        if (value != null && value.equals("accent4"))
            return ThemeColorReference.ACCENT_4;
        if (value != null && value.equals("accent5"))
            return ThemeColorReference.ACCENT_5;
        if (value != null && value.equals("accent6"))
            return ThemeColorReference.ACCENT_6;
        if (value != null && value.equals("dark1"))
            return ThemeColorReference.DARK_1;
        if (value != null && value.equals("dark2"))
            return ThemeColorReference.DARK_2;
        if (value != null && value.equals("followedHyperlink"))
            return ThemeColorReference.FOLLOWED_HYPERLINK;
        if (value != null && value.equals("hyperlink"))
            return ThemeColorReference.HYPERLINK;
        if (value != null && value.equals("light1"))
            return ThemeColorReference.LIGHT_1;
        if (value != null && value.equals("light2"))
            return ThemeColorReference.LIGHT_2;
        return ThemeColorReference.NONE;
    }

    /**
     * The names match the first twelve ThemeColor names, but this maps a separate enum. A
     * ThemeColor constant cannot be passed here.
     */
    public static String parseThemeColorReference(ThemeColorReference value)
    {
        if (value == ThemeColorReference.ACCENT_1)
            return "accent1";
        if (value == ThemeColorReference.ACCENT_2)
            return "accent2";
        if (value == ThemeColorReference.ACCENT_3)
            return "accent3";
        if (value == ThemeColorReference.ACCENT_4)
            return "accent4";
        if (value == ThemeColorReference.ACCENT_5)
            return "accent5";
        if (value == ThemeColorReference.ACCENT_6)
            return "accent6";
        if (value == ThemeColorReference.DARK_1)
            return "dark1";
        if (value == ThemeColorReference.DARK_2)
            return "dark2";
        if (value == ThemeColorReference.FOLLOWED_HYPERLINK)
            return "followedHyperlink";
        if (value == ThemeColorReference.HYPERLINK)
            return "hyperlink";
        if (value == ThemeColorReference.LIGHT_1)
            return "light1";
        if (value == ThemeColorReference.LIGHT_2)
            return "light2";
        return "none";
    }

    /**
     * "Bidi" names map to the COMPLEX_SCRIPT constants and "HAnsi" names map to the HIGH_ANSI
     * constants. Any other string, including null, gives NONE.
     */
    public static ThemeFont parseThemeFont(String value)
    {
        if (value != null && value.equals("majorAscii"))
            return ThemeFont.MAJOR_ASCII;
        if (value != null && value.equals("majorBidi"))
            return ThemeFont.MAJOR_COMPLEX_SCRIPT;
        if (value != null && value.equals("majorEastAsia"))
            return ThemeFont.MAJOR_EAST_ASIA;
        if (value != null && value.equals("majorHAnsi"))
            return ThemeFont.MAJOR_HIGH_ANSI;
        if (value != null && value.equals("minorAscii"))
            return ThemeFont.MINOR_ASCII;
        if (value != null && value.equals("minorBidi"))
            return ThemeFont.MINOR_COMPLEX_SCRIPT;
        if (value != null && value.equals("minorEastAsia"))
            return ThemeFont.MINOR_EAST_ASIA;
        if (value != null && value.equals("minorHAnsi"))
            return ThemeFont.MINOR_HIGH_ANSI;
        return ThemeFont.NONE;
    }

}
