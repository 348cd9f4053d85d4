package com.quavarix.office.word;

import com.quavarix.office.word.customMarkup.LockingType;
import com.quavarix.office.word.drawing.HorizontalRelativePositioning;
import com.quavarix.office.word.fields.InfoTextType;
import com.quavarix.office.word.headerFooter.HeaderFooterType;
import com.quavarix.office.word.mailMerge.MailMergeDocumentType;
import com.quavarix.office.word.mailMerge.MailMergeSourceType;
import com.quavarix.office.word.math.HorizontalJustification;
import com.quavarix.office.word.math.Justification;
import com.quavarix.office.word.math.LimitLocation;
import com.quavarix.office.word.math.MathStyle;
import com.quavarix.office.word.sections.LineNumberRestart;

/**
 * Static helpers that convert between enum constants and their string
 * names, such as header/footer, alignment, highlight, locking, mail merge,
 * math and line-related settings.
 */
public class WordEnumUtil {
    /**
     * Each String-to-enum method matches exactly and case-sensitively, so "First" or " first"
     * falls through to the default. A null argument never throws; it gets the same result as an
     * unknown value. Each method shares its name with its reverse overload, so a bare null literal
     * does not compile because the call is ambiguous. Cast it to String or to the enum type.
     */
    public static HeaderFooterType parseHeaderFooterType(String xml) {
        if (xml != null && xml.equals("first")) return HeaderFooterType.FIRST;
        if (xml != null && xml.equals("even")) return HeaderFooterType.EVEN;
        // Unknown values, null and "default" all land on DEFAULT, so DEFAULT survives a write and
        // read through "default".
        return HeaderFooterType.DEFAULT;
    }

    /**
     * The FIRST and EVEN strings must mirror those accepted above. Any other constant, and null,
     * is written as "default".
     */
    public static String parseHeaderFooterType(HeaderFooterType type) {
        if (type == HeaderFooterType.FIRST) return "first";
        if (type == HeaderFooterType.EVEN) return "even";
        return "default";
    }

    public static HeightRule parseHeightRule(String xml) {
        if (xml != null && xml.equals("auto")) return HeightRule.AUTO;
        // The token "atLeast" maps to MINIMUM, not to a constant of the same name. The writer
        // below must emit "atLeast" for a value to survive a write and read.
        if (xml != null && xml.equals("atLeast")) return HeightRule.MINIMUM;
        if (xml != null && xml.equals("exact")) return HeightRule.EXACT;
        return HeightRule.NONE;
    }

    /**
     * Any constant other than the three listed, including NONE and null, is written as "none".
     * "none" is not an accepted token, but it still parses back to NONE through the fallback
     * above.
     */
    public static String parseHeightRule(HeightRule type) {
        if (type == HeightRule.AUTO) return "auto";
        if (type == HeightRule.MINIMUM) return "atLeast";
        if (type == HeightRule.EXACT) return "exact";
        return "none";
    }

    /**
     * The tokens use camel case ("darkBlue") while the constants use underscores. Converting case
     * alone does not turn one into the other.
     */
    public static HighlightColor parseHighlightColor(String xml) {
        if (xml != null && xml.equals("black")) return HighlightColor.BLACK;
        if (xml != null && xml.equals("blue")) return HighlightColor.BLUE;
        if (xml != null && xml.equals("cyan")) return HighlightColor.CYAN;
        if (xml != null && xml.equals("darkBlue")) return HighlightColor.DARK_BLUE;
        if (xml != null && xml.equals("darkCyan")) return HighlightColor.DARK_CYAN;
        if (xml != null && xml.equals("darkGray")) return HighlightColor.DARK_GRAY;
        if (xml != null && xml.equals("darkGreen")) return HighlightColor.DARK_GREEN;
        if (xml != null && xml.equals("darkMagenta")) return HighlightColor.DARK_MAGENTA;
        if (xml != null && xml.equals("darkRed")) return HighlightColor.DARK_RED;
        if (xml != null && xml.equals("darkYellow")) return HighlightColor.DARK_YELLOW;
        if (xml != null && xml.equals("green")) return HighlightColor.GREEN;
        if (xml != null && xml.equals("lightGray")) return HighlightColor.LIGHT_GRAY;
        if (xml != null && xml.equals("magenta")) return HighlightColor.MAGENTA;
        if (xml != null && xml.equals("red")) return HighlightColor.RED;
        if (xml != null && xml.equals("white")) return HighlightColor.WHITE;
        if (xml != null && xml.equals("yellow")) return HighlightColor.YELLOW;
        // "none" and any misspelt colour both end here, so a typo reads as no highlight rather
        // than failing.
        return HighlightColor.NONE;
    }

    /**
     * When adding a colour, update both this method and the parser above. Otherwise the new
     * constant is written as "none" and read back as NONE, and the value is lost without any
     * error.
     */
    public static String parseHighlightColor(HighlightColor type) {
        if (type == HighlightColor.BLACK) return "black";
        if (type == HighlightColor.BLUE) return "blue";
        if (type == HighlightColor.CYAN) return "cyan";
        if (type == HighlightColor.DARK_BLUE) return "darkBlue";
        if (type == HighlightColor.DARK_CYAN) return "darkCyan";
        if (type == HighlightColor.DARK_GRAY) return "darkGray";
        if (type == HighlightColor.DARK_GREEN) return "darkGreen";
        if (type == HighlightColor.DARK_MAGENTA) return "darkMagenta";
        if (type == HighlightColor.DARK_RED) return "darkRed";
        if (type == HighlightColor.DARK_YELLOW) return "darkYellow";
        if (type == HighlightColor.GREEN) return "green";
        if (type == HighlightColor.LIGHT_GRAY) return "lightGray";
        if (type == HighlightColor.MAGENTA) return "magenta";
        if (type == HighlightColor.RED) return "red";
        if (type == HighlightColor.WHITE) return "white";
        if (type == HighlightColor.YELLOW) return "yellow";
        return "none";
    }

    public static HorizontalAlignmentLocation parseHorizontalAlignmentLocation(String xml) {
        if (xml != null && xml.equals("center")) return HorizontalAlignmentLocation.CENTER;
        if (xml != null && xml.equals("inside")) return HorizontalAlignmentLocation.INSIDE;
        if (xml != null && xml.equals("left")) return HorizontalAlignmentLocation.LEFT;
        if (xml != null && xml.equals("outside")) return HorizontalAlignmentLocation.OUTSIDE;
        if (xml != null && xml.equals("right")) return HorizontalAlignmentLocation.RIGHT;
        return HorizontalAlignmentLocation.NONE;
    }

    public static String parseHorizontalAlignmentLocation(HorizontalAlignmentLocation type) {
        if (type == HorizontalAlignmentLocation.CENTER) return "center";
        if (type == HorizontalAlignmentLocation.INSIDE) return "inside";
        if (type == HorizontalAlignmentLocation.LEFT) return "left";
        if (type == HorizontalAlignmentLocation.OUTSIDE) return "outside";
        if (type == HorizontalAlignmentLocation.RIGHT) return "right";
        return "none";
    }

    /**
     * "left" is checked last, but the order of checks has no effect because every token is
     * distinct.
     */
    public static HorizontalAlignmentType parseHorizontalAlignmentType(String xml) {
        if (xml != null && xml.equals("both")) return HorizontalAlignmentType.BOTH;
        if (xml != null && xml.equals("center")) return HorizontalAlignmentType.CENTER;
        if (xml != null && xml.equals("distribute")) return HorizontalAlignmentType.DISTRIBUTE;
        if (xml != null && xml.equals("highKashida")) return HorizontalAlignmentType.HIGH_KASHIDA;
        if (xml != null && xml.equals("lowKashida")) return HorizontalAlignmentType.LOW_KASHIDA;
        if (xml != null && xml.equals("mediumKashida")) return HorizontalAlignmentType.MEDIUM_KASHIDA;
        // "numTab" corresponds to LIST_TAB; the token and the constant name differ.
        if (xml != null && xml.equals("numTab")) return HorizontalAlignmentType.LIST_TAB;
        if (xml != null && xml.equals("right")) return HorizontalAlignmentType.RIGHT;
        if (xml != null && xml.equals("thaiDistribute")) return HorizontalAlignmentType.THAI_DISTRIBUTE;
        if (xml != null && xml.equals("left")) return HorizontalAlignmentType.LEFT;
        return HorizontalAlignmentType.NONE;
    }

    public static String parseHorizontalAlignmentType(HorizontalAlignmentType type) {
        if (type == HorizontalAlignmentType.BOTH) return "both";
        if (type == HorizontalAlignmentType.CENTER) return "center";
        if (type == HorizontalAlignmentType.DISTRIBUTE) return "distribute";
        if (type == HorizontalAlignmentType.HIGH_KASHIDA) return "highKashida";
        if (type == HorizontalAlignmentType.LOW_KASHIDA) return "lowKashida";
        if (type == HorizontalAlignmentType.MEDIUM_KASHIDA) return "mediumKashida";
        if (type == HorizontalAlignmentType.LIST_TAB) return "numTab";
        if (type == HorizontalAlignmentType.RIGHT) return "right";
        if (type == HorizontalAlignmentType.THAI_DISTRIBUTE) return "thaiDistribute";
        if (type == HorizontalAlignmentType.LEFT) return "left";
        return "none";
    }

    public static HorizontalJustification parseHorizontalJustification(String xml) {
        if (xml != null && xml.equals("left")) return HorizontalJustification.LEFT;
        if (xml != null && xml.equals("center")) return HorizontalJustification.CENTER;
        if (xml != null && xml.equals("right")) return HorizontalJustification.RIGHT;
        return HorizontalJustification.NONE;
    }

    public static String parseHorizontalJustification(HorizontalJustification type) {
        if (type == HorizontalJustification.LEFT) return "left";
        if (type == HorizontalJustification.CENTER) return "center";
        if (type == HorizontalJustification.RIGHT) return "right";
        return "none";
    }

    public static HorizontalRelativePositioning parseHorizontalRelativePositioning(String xml) {
        if (xml != null && xml.equals("character")) return HorizontalRelativePositioning.CHARACTER;
        if (xml != null && xml.equals("column")) return HorizontalRelativePositioning.COLUMN;
        if (xml != null && xml.equals("insideMargin")) return HorizontalRelativePositioning.INSIDE_MARGIN;
        if (xml != null && xml.equals("leftMargin")) return HorizontalRelativePositioning.LEFT_MARGIN;
        // "margin" maps to PAGE_MARGIN and "page" maps to PAGE_EDGE. Both are accepted tokens, so
        // swapping them here or in the writer below would raise no error.
        if (xml != null && xml.equals("margin")) return HorizontalRelativePositioning.PAGE_MARGIN;
        if (xml != null && xml.equals("outsideMargin")) return HorizontalRelativePositioning.OUTSIDE_MARGIN;
        if (xml != null && xml.equals("page")) return HorizontalRelativePositioning.PAGE_EDGE;
        if (xml != null && xml.equals("rightMargin")) return HorizontalRelativePositioning.RIGHT_MARGIN;
        return HorizontalRelativePositioning.NONE;
    }

    public static String parseHorizontalRelativePositioning(HorizontalRelativePositioning type) {
        if (type == HorizontalRelativePositioning.CHARACTER) return "character";
        if (type == HorizontalRelativePositioning.COLUMN) return "column";
        if (type == HorizontalRelativePositioning.INSIDE_MARGIN) return "insideMargin";
        if (type == HorizontalRelativePositioning.LEFT_MARGIN) return "leftMargin";
        if (type == HorizontalRelativePositioning.PAGE_MARGIN) return "margin";
        if (type == HorizontalRelativePositioning.OUTSIDE_MARGIN) return "outsideMargin";
        if (type == HorizontalRelativePositioning.PAGE_EDGE) return "page";
        if (type == HorizontalRelativePositioning.RIGHT_MARGIN) return "rightMargin";
        return "none";
    }

    public static InfoTextType parseInfoTextType(String xml) {
        if (xml != null && xml.equals("autoText")) return InfoTextType.AUTO_TEXT;
        // "text" yields LITERAL_TEXT here, but the same token yields TEXT_FILE in
        // parseMailMergeSourceType. A token only has meaning within its own attribute.
        if (xml != null && xml.equals("text")) return InfoTextType.LITERAL_TEXT;
        return InfoTextType.NONE;
    }

    public static String parseInfoTextType(InfoTextType type) {
        if (type == InfoTextType.AUTO_TEXT) return "autoText";
        if (type == InfoTextType.LITERAL_TEXT) return "text";
        return "none";
    }

    public static InsertionBehavior parseInsertionBehavior(String xml) {
        if (xml != null && xml.equals("content")) return InsertionBehavior.CONTENT;
        // "p" is PARAGRAPH and "pg" is PAGE. The same "p" means PLAIN in parseMathStyle.
        if (xml != null && xml.equals("p")) return InsertionBehavior.PARAGRAPH;
        if (xml != null && xml.equals("pg")) return InsertionBehavior.PAGE;
        return InsertionBehavior.NONE;
    }

    public static String parseInsertionBehavior(InsertionBehavior type) {
        if (type == InsertionBehavior.CONTENT) return "content";
        if (type == InsertionBehavior.PARAGRAPH) return "p";
        if (type == InsertionBehavior.PAGE) return "pg";
        return "none";
    }

    public static Justification parseJustification(String xml) {
        if (xml != null && xml.equals("center")) return Justification.CENTER;
        if (xml != null && xml.equals("centerGroup")) return Justification.CENTER_GROUP;
        if (xml != null && xml.equals("left")) return Justification.LEFT;
        if (xml != null && xml.equals("right")) return Justification.RIGHT;
        return Justification.NONE;
    }

    public static String parseJustification(Justification type) {
        if (type == Justification.CENTER) return "center";
        if (type == Justification.CENTER_GROUP) return "centerGroup";
        if (type == Justification.LEFT) return "left";
        if (type == Justification.RIGHT) return "right";
        return "none";
    }

    public static LimitLocation parseLimitLocation(String xml) {
        if (xml != null && xml.equals("subSup")) return LimitLocation.SUBSCRIPT_SUPERSCRIPT;
        // The token is abbreviated as "undOvr"; a full spelling such as "underOver" falls back to
        // NONE.
        if (xml != null && xml.equals("undOvr")) return LimitLocation.UNDER_OVER;
        return LimitLocation.NONE;
    }

    public static String parseLimitLocation(LimitLocation type) {
        if (type == LimitLocation.SUBSCRIPT_SUPERSCRIPT) return "subSup";
        if (type == LimitLocation.UNDER_OVER) return "undOvr";
        return "none";
    }

    public static LineNumberRestart parseLineNumberRestart(String xml) {
        if (xml != null && xml.equals("continuous")) return LineNumberRestart.CONTINUOUS;
        if (xml != null && xml.equals("newPage")) return LineNumberRestart.NEW_PAGE;
        if (xml != null && xml.equals("newSection")) return LineNumberRestart.NEW_SECTION;
        return LineNumberRestart.NONE;
    }

    public static String parseLineNumberRestart(LineNumberRestart type) {
        if (type == LineNumberRestart.CONTINUOUS) return "continuous";
        if (type == LineNumberRestart.NEW_PAGE) return "newPage";
        if (type == LineNumberRestart.NEW_SECTION) return "newSection";
        return "none";
    }

    /**
     * This accepts the same three tokens as parseHeightRule, with "atLeast" again mapping to
     * MINIMUM.
     */
    public static LineSpacingRule parseLineSpacingRule(String xml) {
        if (xml != null && xml.equals("auto")) return LineSpacingRule.AUTO;
        if (xml != null && xml.equals("atLeast")) return LineSpacingRule.MINIMUM;
        if (xml != null && xml.equals("exact")) return LineSpacingRule.EXACT;
        return LineSpacingRule.NONE;
    }

    public static String parseLineSpacingRule(LineSpacingRule type) {
        if (type == LineSpacingRule.AUTO) return "auto";
        if (type == LineSpacingRule.MINIMUM) return "atLeast";
        if (type == LineSpacingRule.EXACT) return "exact";
        return "none";
    }

    public static LockingType parseLockingType(String xml) {
        if (xml != null && xml.equals("contentLocked")) return LockingType.CONTENT;
        // "sdtContentLocked" maps to STRUCTURED_DOCUMENT_TAG_AND_CONTENT and "sdtLocked" to
        // STRUCTURED_DOCUMENT_TAG. "contentLocked" alone is CONTENT.
        if (xml != null && xml.equals("sdtContentLocked")) return LockingType.STRUCTURED_DOCUMENT_TAG_AND_CONTENT;
        if (xml != null && xml.equals("sdtLocked")) return LockingType.STRUCTURED_DOCUMENT_TAG;
        if (xml != null && xml.equals("unlocked")) return LockingType.UNLOCKED;
        return LockingType.NONE;
    }

    public static String parseLockingType(LockingType type) {
        if (type == LockingType.CONTENT) return "contentLocked";
        if (type == LockingType.STRUCTURED_DOCUMENT_TAG_AND_CONTENT) return "sdtContentLocked";
        if (type == LockingType.STRUCTURED_DOCUMENT_TAG) return "sdtLocked";
        if (type == LockingType.UNLOCKED) return "unlocked";
        return "none";
    }

    public static MailMergeDocumentType parseMailMergeDocumentType(String xml) {
        if (xml != null && xml.equals("catalog")) return MailMergeDocumentType.CATALOG;
        if (xml != null && xml.equals("email")) return MailMergeDocumentType.EMAIL;
        // Several tokens are plural ("envelopes", "formLetters", "mailingLabels") while the
        // constants are singular.
        if (xml != null && xml.equals("envelopes")) return MailMergeDocumentType.ENVELOPE;
        if (xml != null && xml.equals("fax")) return MailMergeDocumentType.FAX;
        if (xml != null && xml.equals("formLetters")) return MailMergeDocumentType.FORM_LETTER;
        if (xml != null && xml.equals("mailingLabels")) return MailMergeDocumentType.MAILING_LABEL;
        return MailMergeDocumentType.NONE;
    }

    public static String parseMailMergeDocumentType(MailMergeDocumentType type) {
        if (type == MailMergeDocumentType.CATALOG) return "catalog";
        if (type == MailMergeDocumentType.EMAIL) return "email";
        if (type == MailMergeDocumentType.ENVELOPE) return "envelopes";
        if (type == MailMergeDocumentType.FAX) return "fax";
        if (type == MailMergeDocumentType.FORM_LETTER) return "formLetters";
        if (type == MailMergeDocumentType.MAILING_LABEL) return "mailingLabels";
        return "none";
    }

    public static MailMergeSourceType parseMailMergeSourceType(String xml) {
        if (xml != null && xml.equals("addressBook")) return MailMergeSourceType.ADDRESS_BOOK;
        if (xml != null && xml.equals("database")) return MailMergeSourceType.DATABASE;
        if (xml != null && xml.equals("document1")) return MailMergeSourceType.ALTERNATE_DOCUMENT_FORMAT_1;
        if (xml != null && xml.equals("document2")) return MailMergeSourceType.ALTERNATE_DOCUMENT_FORMAT_2;
        if (xml != null && xml.equals("email")) return MailMergeSourceType.EMAIL;
        if (xml != null && xml.equals("legacy")) return MailMergeSourceType.LEGACY_DOCUMENT_FORMAT;
        // "master" maps to AGGREGATE and "legacy" to LEGACY_DOCUMENT_FORMAT. "document1" and
        // "document2" pair with the ALTERNATE_DOCUMENT_FORMAT constants of the same number.
        if (xml != null && xml.equals("master")) return MailMergeSourceType.AGGREGATE;
        if (xml != null && xml.equals("native")) return MailMergeSourceType.NATIVE;
        if (xml != null && xml.equals("text")) return MailMergeSourceType.TEXT_FILE;
        return MailMergeSourceType.NONE;
    }

    public static String parseMailMergeSourceType(MailMergeSourceType type) {
        if (type == MailMergeSourceType.ADDRESS_BOOK) return "addressBook";
        if (type == MailMergeSourceType.DATABASE) return "database";
        if (type == MailMergeSourceType.ALTERNATE_DOCUMENT_FORMAT_1) return "document1";
        if (type == MailMergeSourceType.ALTERNATE_DOCUMENT_FORMAT_2) return "document2";
        if (type == MailMergeSourceType.EMAIL) return "email";
        if (type == MailMergeSourceType.LEGACY_DOCUMENT_FORMAT) return "legacy";
        if (type == MailMergeSourceType.AGGREGATE) return "master";
        if (type == MailMergeSourceType.NATIVE) return "native";
        if (type == MailMergeSourceType.TEXT_FILE) return "text";
        return "none";
    }

    public static MathStyle parseMathStyle(String xml) {
        if (xml != null && xml.equals("b")) return MathStyle.BOLD;
        if (xml != null && xml.equals("bi")) return MathStyle.BOLD_ITALIC;
        if (xml != null && xml.equals("i")) return MathStyle.ITALIC;
        // Because equals compares whole strings, "b" does not match "bi", and the order of these
        // checks has no effect.
        if (xml != null && xml.equals("p")) return MathStyle.PLAIN;
        return MathStyle.NONE;
    }

    /**
     * NONE and null give "none", which is not one of the four tokens above but parses back to
     * NONE.
     */
    public static String parseMathStyle(MathStyle type) {
        if (type == MathStyle.BOLD) return "b";
        if (type == MathStyle.BOLD_ITALIC) return "bi";
        if (type == MathStyle.ITALIC) return "i";
        if (type == MathStyle.PLAIN) return "p";
        return "none";
    }

}
