package com.quavarix.office.word;
import com.quavarix.office.word.drawing.RelativeHorizontalAlignment;
import com.quavarix.office.word.drawing.RelativeVerticalAlignment;
import com.quavarix.office.word.footnoteEndnote.RestartNumber;
import com.quavarix.office.word.math.Script;
import com.quavarix.office.word.math.SpacingRule;
import com.quavarix.office.word.sections.SectionType;

/**
 * Conversion methods that map between string values and enum constants for proofing
 * errors, editing ranges, alignments, numbering restarts, screen sizes, math scripts,
 * section types, shading patterns and spacing rules.
 */
public class WordEnumUtil {


    /**
     * Every string parser here compares with exact, case-sensitive equals, so "GramEnd" or
     * "gramEnd " gives NONE. Null and unrecognised text both give NONE and never throw. A caller
     * therefore cannot tell a missing value from a misspelt one.
     */
    public static ProofingErrorType parseProofingErrorType(String str) {

        if (str != null && str.equals("gramEnd"))
            return ProofingErrorType.GRAMMATICAL_ERROR_END;
        else if (str != null && str.equals("gramStart"))
            return ProofingErrorType.GRAMMATICAL_ERROR_START;
        else if (str != null && str.equals("spellEnd"))
            return ProofingErrorType.SPELLING_ERROR_END;
        else if (str != null && str.equals("spellStart"))
            return ProofingErrorType.SPELLING_ERROR_START;
        return ProofingErrorType.NONE;
    }


    /**
     * Both directions share one method name, so the overload is chosen by the argument's static
     * type. A bare null literal fits both String and the enum, so it does not compile; cast it to
     * pick a direction.
     */
    public static String parseProofingErrorType(ProofingErrorType proofingErrorTypeEnum) {

        if (proofingErrorTypeEnum == ProofingErrorType.GRAMMATICAL_ERROR_END)
            return "gramEnd";
        else if (proofingErrorTypeEnum == ProofingErrorType.GRAMMATICAL_ERROR_START)
            return "gramStart";
        else if (proofingErrorTypeEnum == ProofingErrorType.SPELLING_ERROR_END)
            return "spellEnd";
        else if (proofingErrorTypeEnum == ProofingErrorType.SPELLING_ERROR_START)
            return "spellStart";
        // NONE and null both fall through to "none". "none" has no branch in the parser, so it
        // reads back as NONE.
        return "none";
    }


    public static RangePermisionEditingGroup parseRangePermisionEditingGroup(String str) {

        if (str != null && str.equals("administrators"))
            return RangePermisionEditingGroup.ADMINISTRATORS_GROUP;
        else if (str != null && str.equals("contributors"))
            return RangePermisionEditingGroup.CONTRIBUTORS_GROUP;
        else if (str != null && str.equals("current"))
            return RangePermisionEditingGroup.CURRENT_GROUP;
        else if (str != null && str.equals("editors"))
            return RangePermisionEditingGroup.EDITORS_GROUP;
        else if (str != null && str.equals("everyone"))
            return RangePermisionEditingGroup.ALL_USERS;
        else if (str != null && str.equals("none"))
            return RangePermisionEditingGroup.NO_USERS;
        else if (str != null && str.equals("owners"))
            return RangePermisionEditingGroup.OWNERS_GROUP;
        // "none" is taken by NO_USERS above, so null and unrecognised text fall to the separate
        // NONE constant. Keep the two apart, or a document with "none" would lose its meaning of
        // no users.
        return RangePermisionEditingGroup.NONE;
    }


    public static String parseRangePermisionEditingGroup(RangePermisionEditingGroup rangePermisionEditingGroupEnum) {

        if (rangePermisionEditingGroupEnum == RangePermisionEditingGroup.ADMINISTRATORS_GROUP)
            return "administrators";
        else if (rangePermisionEditingGroupEnum == RangePermisionEditingGroup.CONTRIBUTORS_GROUP)
            return "contributors";
        else if (rangePermisionEditingGroupEnum == RangePermisionEditingGroup.CURRENT_GROUP)
            return "current";
        else if (rangePermisionEditingGroupEnum == RangePermisionEditingGroup.EDITORS_GROUP)
            return "editors";
        else if (rangePermisionEditingGroupEnum == RangePermisionEditingGroup.ALL_USERS)
            return "everyone";
        else if (rangePermisionEditingGroupEnum == RangePermisionEditingGroup.NO_USERS)
            return "none";
        else if (rangePermisionEditingGroupEnum == RangePermisionEditingGroup.OWNERS_GROUP)
            return "owners";
        // NONE and null are written as "notdefined", not "none", because "none" is already the
        // token for NO_USERS and would read back as NO_USERS. "notdefined" matches no branch in
        // the parser, so it reads back as NONE and the round trip holds.
        return "notdefined";
    }

    public static RelativeHorizontalAlignment parseRelativeHorizontalAlignment(String str) {

        if (str != null && str.equals("center"))
            return RelativeHorizontalAlignment.CENTER;
        else if (str != null && str.equals("inside"))
            return RelativeHorizontalAlignment.INSIDE;
        else if (str != null && str.equals("left"))
            return RelativeHorizontalAlignment.LEFT;
        else if (str != null && str.equals("outside"))
            return RelativeHorizontalAlignment.OUTSIDE;
        else if (str != null && str.equals("right"))
            return RelativeHorizontalAlignment.RIGHT;
        // "none" is not a branch here, so it and any unknown text give NONE. The writer emits
        // "none" for NONE, so NONE round-trips.
        return RelativeHorizontalAlignment.NONE;
    }


    public static String parseRelativeHorizontalAlignment(RelativeHorizontalAlignment relativeHorizontalAlignmentEnum) {

        if (relativeHorizontalAlignmentEnum == RelativeHorizontalAlignment.CENTER)
            return "center";
        else if (relativeHorizontalAlignmentEnum == RelativeHorizontalAlignment.INSIDE)
            return "inside";
        else if (relativeHorizontalAlignmentEnum == RelativeHorizontalAlignment.LEFT)
            return "left";
        else if (relativeHorizontalAlignmentEnum == RelativeHorizontalAlignment.OUTSIDE)
            return "outside";
        else if (relativeHorizontalAlignmentEnum == RelativeHorizontalAlignment.RIGHT)
            return "right";
        // NONE and null both give "none", which the parser above turns back into NONE.
        return "none";
    }

    public static RelativeVerticalAlignment parseRelativeVerticalAlignment(String str) {

        if (str != null && str.equals("bottom"))
            return RelativeVerticalAlignment.BOTTOM;
        else if (str != null && str.equals("center"))
            return RelativeVerticalAlignment.CENTER;
        else if (str != null && str.equals("inside"))
            return RelativeVerticalAlignment.INSIDE;
        else if (str != null && str.equals("outside"))
            return RelativeVerticalAlignment.OUTSIDE;
        else if (str != null && str.equals("top"))
            return RelativeVerticalAlignment.TOP;
        // As with horizontal alignment, "none", null and unknown text all give NONE.
        return RelativeVerticalAlignment.NONE;
    }


    public static String parseRelativeVerticalAlignment(RelativeVerticalAlignment relativeVerticalAlignmentEnum) {

        if (relativeVerticalAlignmentEnum == RelativeVerticalAlignment.BOTTOM)
            return "bottom";
        else if (relativeVerticalAlignmentEnum == RelativeVerticalAlignment.CENTER)
            return "center";
        else if (relativeVerticalAlignmentEnum == RelativeVerticalAlignment.INSIDE)
            return "inside";
        else if (relativeVerticalAlignmentEnum == RelativeVerticalAlignment.OUTSIDE)
            return "outside";
        else if (relativeVerticalAlignmentEnum == RelativeVerticalAlignment.TOP)
            return "top";
        // NONE and null give "none", which reads back as NONE.
        return "none";
    }


    /**
     * "continuous" is also a section type token. Which enum it becomes depends only on which
     * parser is called.
     */
    public static RestartNumber parseRestartNumber(String str) {

        if (str != null && str.equals("continuous"))
            return RestartNumber.CONTINUOUS;
        else if (str != null && str.equals("eachPage"))
            return RestartNumber.EACH_PAGE;
        else if (str != null && str.equals("eachSect"))
            return RestartNumber.EACH_SECTION;
        // Only three restart modes are recognised. Null, "none" and anything else give NONE.
        return RestartNumber.NONE;
    }


    public static String parseRestartNumber(RestartNumber restartNumberEnum) {

        if (restartNumberEnum == RestartNumber.CONTINUOUS)
            return "continuous";
        else if (restartNumberEnum == RestartNumber.EACH_PAGE)
            return "eachPage";
        else if (restartNumberEnum == RestartNumber.EACH_SECTION)
            return "eachSect";
        // NONE and null give "none", which the parser reads back as NONE rather than as any
        // restart mode.
        return "none";
    }


    /**
     * Tokens are width then height joined by a lowercase x. "1024X768" or "768x1024" gives NONE,
     * and only the eleven listed sizes are known.
     */
    public static ScreenSize parseScreenSize(String str) {

        if (str != null && str.equals("1024x768"))
            return ScreenSize.SIZE_1024x768;
        else if (str != null && str.equals("1152x882"))
            return ScreenSize.SIZE_1152x882;
        else if (str != null && str.equals("1152x900"))
            return ScreenSize.SIZE_1152x900;
        else if (str != null && str.equals("1280x1024"))
            return ScreenSize.SIZE_1280x1024;
        else if (str != null && str.equals("1600x1200"))
            return ScreenSize.SIZE_1600x1200;
        else if (str != null && str.equals("1800x1440"))
            return ScreenSize.SIZE_1800x1440;
        else if (str != null && str.equals("1920x1200"))
            return ScreenSize.SIZE_1920x1200;
        else if (str != null && str.equals("544x376"))
            return ScreenSize.SIZE_544x376;
        else if (str != null && str.equals("640x480"))
            return ScreenSize.SIZE_640x480;
        else if (str != null && str.equals("720x512"))
            return ScreenSize.SIZE_720x512;
        else if (str != null && str.equals("800x600"))
            return ScreenSize.SIZE_800x600;
        return ScreenSize.NONE;
    }


    /**
     * Each constant writes back to the width-x-height token its name carries; for example,
     * SIZE_1024x768 gives "1024x768".
     */
    public static String parseScreenSize(ScreenSize screenSizeEnum) {

        if (screenSizeEnum == ScreenSize.SIZE_1024x768)
            return "1024x768";
        else if (screenSizeEnum == ScreenSize.SIZE_1152x882)
            return "1152x882";
        else if (screenSizeEnum == ScreenSize.SIZE_1152x900)
            return "1152x900";
        else if (screenSizeEnum == ScreenSize.SIZE_1280x1024)
            return "1280x1024";
        else if (screenSizeEnum == ScreenSize.SIZE_1600x1200)
            return "1600x1200";
        else if (screenSizeEnum == ScreenSize.SIZE_1800x1440)
            return "1800x1440";
        else if (screenSizeEnum == ScreenSize.SIZE_1920x1200)
            return "1920x1200";
        else if (screenSizeEnum == ScreenSize.SIZE_544x376)
            return "544x376";
        else if (screenSizeEnum == ScreenSize.SIZE_640x480)
            return "640x480";
        else if (screenSizeEnum == ScreenSize.SIZE_720x512)
            return "720x512";
        else if (screenSizeEnum == ScreenSize.SIZE_800x600)
            return "800x600";
        // NONE and null give "none". This is not a width-x-height token, so it parses back to
        // NONE.
        return "none";
    }


    /**
     * Two tokens are hyphenated ("double-struck" and "sans-serif") rather than camel case. They
     * must be matched exactly as written.
     */
    public static Script parseScript(String str) {

        if (str != null && str.equals("double-struck"))
            return Script.DOUBLE_STRUCK;
        else if (str != null && str.equals("fraktur"))
            return Script.FRAKTUR;
        else if (str != null && str.equals("monospace"))
            return Script.MONOSPACE;
        else if (str != null && str.equals("roman"))
            return Script.ROMAN;
        else if (str != null && str.equals("sans-serif"))
            return Script.SANS_SERIF;
        else if (str != null && str.equals("script"))
            return Script.SCRIPT;
        return Script.NONE;
    }


    /**
     * The hyphenated tokens are written back with their hyphens, so the output parses to the same
     * constant.
     */
    public static String parseScript(Script scriptEnum) {

        if (scriptEnum == Script.DOUBLE_STRUCK)
            return "double-struck";
        else if (scriptEnum == Script.FRAKTUR)
            return "fraktur";
        else if (scriptEnum == Script.MONOSPACE)
            return "monospace";
        else if (scriptEnum == Script.ROMAN)
            return "roman";
        else if (scriptEnum == Script.SANS_SERIF)
            return "sans-serif";
        else if (scriptEnum == Script.SCRIPT)
            return "script";
        return "none";
    }

    public static SectionType parseSectionType(String str) {

        // This is the same token that parseRestartNumber turns into RestartNumber.CONTINUOUS. Here
        // it means SectionType.CONTINUOUS.
        if (str != null && str.equals("continuous"))
            return SectionType.CONTINUOUS;
        else if (str != null && str.equals("evenPage"))
            return SectionType.EVEN_PAGE;
        else if (str != null && str.equals("nextColumn"))
            return SectionType.NEXT_COLUMN;
        else if (str != null && str.equals("nextPage"))
            return SectionType.NEXT_PAGE;
        else if (str != null && str.equals("oddPage"))
            return SectionType.ODD_PAGE;
        // "none", null and any other text give NONE.
        return SectionType.NONE;
    }


    public static String parseSectionType(SectionType sectionTypeEnum) {

        if (sectionTypeEnum == SectionType.CONTINUOUS)
            return "continuous";
        else if (sectionTypeEnum == SectionType.EVEN_PAGE)
            return "evenPage";
        else if (sectionTypeEnum == SectionType.NEXT_COLUMN)
            return "nextColumn";
        else if (sectionTypeEnum == SectionType.NEXT_PAGE)
            return "nextPage";
        else if (sectionTypeEnum == SectionType.ODD_PAGE)
            return "oddPage";
        // NONE and null give "none", which reads back as NONE.
        return "none";
    }


    /**
     * "pct5" is tested after "pct45" and before "pct50". Because equals needs the whole string,
     * "pct50" never stops at the "pct5" branch, so the order of branches does not change any
     * result.
     */
    public static ShadingPattern parseShadingPattern(String str) {

        if (str != null && str.equals("clear"))
            return ShadingPattern.CLEAR;
        else if (str != null && str.equals("diagCross"))
            return ShadingPattern.DIAGONAL_CROSS;
        else if (str != null && str.equals("diagStripe"))
            return ShadingPattern.DIAGONAL_STRIPE;
        else if (str != null && str.equals("horzCross"))
            return ShadingPattern.HORIZONTAL_CROSS;
        else if (str != null && str.equals("horzStripe"))
            return ShadingPattern.HORIZONTAL_STRIPE;
        else if (str != null && str.equals("pct10"))
            return ShadingPattern.PERCENT_10;
        else if (str != null && str.equals("pct12"))
            return ShadingPattern.PERCENT_12;
        else if (str != null && str.equals("pct15"))
            return ShadingPattern.PERCENT_15;
        else if (str != null && str.equals("pct20"))
            return ShadingPattern.PERCENT_20;
        else if (str != null && str.equals("pct25"))
            return ShadingPattern.PERCENT_25;
        else if (str != null && str.equals("pct30"))
            return ShadingPattern.PERCENT_30;
        else if (str != null && str.equals("pct35"))
            return ShadingPattern.PERCENT_35;
        else if (str != null && str.equals("pct37"))
            return ShadingPattern.PERCENT_37;
        else if (str != null && str.equals("pct40"))
            return ShadingPattern.PERCENT_40;
        else if (str != null && str.equals("pct45"))
            return ShadingPattern.PERCENT_45;
        else if (str != null && str.equals("pct5"))
            return ShadingPattern.PERCENT_5;
        else if (str != null && str.equals("pct50"))
            return ShadingPattern.PERCENT_50;
        else if (str != null && str.equals("pct55"))
            return ShadingPattern.PERCENT_55;
        else if (str != null && str.equals("pct60"))
            return ShadingPattern.PERCENT_60;
        else if (str != null && str.equals("pct62"))
            return ShadingPattern.PERCENT_62;
        else if (str != null && str.equals("pct65"))
            return ShadingPattern.PERCENT_65;
        else if (str != null && str.equals("pct70"))
            return ShadingPattern.PERCENT_70;
        else if (str != null && str.equals("pct75"))
            return ShadingPattern.PERCENT_75;
        else if (str != null && str.equals("pct80"))
            return ShadingPattern.PERCENT_80;
        else if (str != null && str.equals("pct85"))
            return ShadingPattern.PERCENT_85;
        else if (str != null && str.equals("pct87"))
            return ShadingPattern.PERCENT_87;
        else if (str != null && str.equals("pct90"))
            return ShadingPattern.PERCENT_90;
        else if (str != null && str.equals("pct95"))
            return ShadingPattern.PERCENT_95;
        else if (str != null && str.equals("reverseDiagStripe"))
            return ShadingPattern.REVERSE_DIAGONAL_STRIPE;
        else if (str != null && str.equals("solid"))
            return ShadingPattern.SOLID;
        else if (str != null && str.equals("thinDiagCross"))
            return ShadingPattern.THIN_DIAGONAL_CROSS;
        else if (str != null && str.equals("thinDiagStripe"))
            return ShadingPattern.THIN_DIAGONAL_STRIPE;
        else if (str != null && str.equals("thinHorzCross"))
            return ShadingPattern.THIN_HORIZONTAL_CROSS;
        else if (str != null && str.equals("thinHorzStripe"))
            return ShadingPattern.THIN_HORIZONTAL_STRIPE;
        else if (str != null && str.equals("thinReverseDiagStripe"))
            return ShadingPattern.THIN_REVERSE_DIAGONAL_STRIPE;
        else if (str != null && str.equals("thinVertStripe"))
            return ShadingPattern.THIN_VERTICAL_STRIPE;
        else if (str != null && str.equals("vertStripe"))
            return ShadingPattern.VERTICAL_STRIPE;
        // Null, "nil" and any unlisted pattern name give NONE.
        return ShadingPattern.NONE;
    }


    /**
     * Every constant the parser can return, except NONE, has its own token here. A value read by
     * the parser therefore writes back to the same token.
     */
    public static String parseShadingPattern(ShadingPattern shadingPatternEnum) {

        if (shadingPatternEnum == ShadingPattern.CLEAR)
            return "clear";
        else if (shadingPatternEnum == ShadingPattern.DIAGONAL_CROSS)
            return "diagCross";
        else if (shadingPatternEnum == ShadingPattern.DIAGONAL_STRIPE)
            return "diagStripe";
        else if (shadingPatternEnum == ShadingPattern.HORIZONTAL_CROSS)
            return "horzCross";
        else if (shadingPatternEnum == ShadingPattern.HORIZONTAL_STRIPE)
            return "horzStripe";
        if (shadingPatternEnum == ShadingPattern.PERCENT_10)
            return "pct10";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_12)
            return "pct12";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_15)
            return "pct15";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_20)
            return "pct20";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_25)
            return "pct25";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_30)
            return "pct30";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_35)
            return "pct35";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_37)
            return "pct37";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_40)
            return "pct40";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_45)
            return "pct45";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_5)
            return "pct5";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_50)
            return "pct50";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_55)
            return "pct55";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_60)
            return "pct60";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_62)
            return "pct62";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_65)
            return "pct65";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_70)
            return "pct70";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_75)
            return "pct75";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_80)
            return "pct80";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_85)
            return "pct85";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_87)
            return "pct87";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_90)
            return "pct90";
        else if (shadingPatternEnum == ShadingPattern.PERCENT_95)
            return "pct95";
        else if (shadingPatternEnum == ShadingPattern.REVERSE_DIAGONAL_STRIPE)
            return "reverseDiagStripe";
        else if (shadingPatternEnum == ShadingPattern.SOLID)
            return "solid";
        else if (shadingPatternEnum == ShadingPattern.THIN_DIAGONAL_CROSS)
            return "thinDiagCross";
        else if (shadingPatternEnum == ShadingPattern.THIN_DIAGONAL_STRIPE)
            return "thinDiagStripe";
        else if (shadingPatternEnum == ShadingPattern.THIN_HORIZONTAL_CROSS)
            return "thinHorzCross";
        else if (shadingPatternEnum == ShadingPattern.THIN_HORIZONTAL_STRIPE)
            return "thinHorzStripe";
        else if (shadingPatternEnum == ShadingPattern.THIN_REVERSE_DIAGONAL_STRIPE)
            return "thinReverseDiagStripe";
        else if (shadingPatternEnum == ShadingPattern.THIN_VERTICAL_STRIPE)
            return "thinVertStripe";
        else if (shadingPatternEnum == ShadingPattern.VERTICAL_STRIPE)
            return "vertStripe";
        // NONE and null are written as "nil". The parser has no "nil" branch, so "nil" reads back
        // as NONE.
        return "nil";
    }


    public static SpacingRule parseSpacingRule(String str) {

        // The rule travels as a digit string, not as a name: "0" is ONE, "1" is ONE_AND_HALF, "2"
        // is TWO, "3" is EXACTLY and "4" is MULTIPLE. Any other form of the same number, such as
        // "01", " 1" or "+1", matches nothing and gives NONE.
        if (str != null && str.equals("0"))
            return SpacingRule.ONE;
        else if (str != null && str.equals("1"))
            return SpacingRule.ONE_AND_HALF;
        else if (str != null && str.equals("2"))
            return SpacingRule.TWO;
        else if (str != null && str.equals("3"))
            return SpacingRule.EXACTLY;
        else if (str != null && str.equals("4"))
            return SpacingRule.MULTIPLE;
        return SpacingRule.NONE;
    }


    /**
     * This is the inverse of the digit table in the parser. NONE or null gives "none", which the
     * parser does not match, so it reads back as NONE.
     */
    public static String parseSpacingRule(SpacingRule spacingRuleEnum) {

        if (spacingRuleEnum == SpacingRule.ONE)
            return "0";
        else if (spacingRuleEnum == SpacingRule.ONE_AND_HALF)
            return "1";
        else if (spacingRuleEnum == SpacingRule.TWO)
            return "2";
        else if (spacingRuleEnum == SpacingRule.EXACTLY)
            return "3";
        else if (spacingRuleEnum == SpacingRule.MULTIPLE)
            return "4";
        return "none";
    }


}
