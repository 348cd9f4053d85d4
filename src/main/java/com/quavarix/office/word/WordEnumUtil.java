/*
 * Converts between the short text tokens found in a Word document and the matching enum constants,
 * in both directions. Each supported type gets a pair of overloads with the same name: the String
 * overload returns the constant whose token it equals, and the enum overload returns that
 * constant's token. Every method is static, keeps no state and touches no shared data, so the
 * methods can be called in any order and from any thread. Token matching uses String.equals, so it
 * is exact and case-sensitive. Null or unlisted input gives a fallback instead of an exception;
 * the fallback is usually NONE or "none".
 */
package com.quavarix.office.word;

import com.quavarix.office.word.customMarkup.CalendarType;
import com.quavarix.office.word.customMarkup.DateMappingType;
import com.quavarix.office.word.customMarkup.LockingType;
import com.quavarix.office.word.drawing.HorizontalRelativePositioning;
import com.quavarix.office.word.drawing.RelativeHorizontalAlignment;
import com.quavarix.office.word.drawing.RelativeVerticalAlignment;
import com.quavarix.office.word.drawing.VerticalRelativePositioning;
import com.quavarix.office.word.drawing.WrapText;
import com.quavarix.office.word.fields.ComplexFieldCharacterType;
import com.quavarix.office.word.fields.InfoTextType;
import com.quavarix.office.word.fields.TextBoxFormFieldType;
import com.quavarix.office.word.fonts.FontFamily;
import com.quavarix.office.word.fonts.FontTypeHint;
import com.quavarix.office.word.fonts.Pitch;
import com.quavarix.office.word.fonts.ThemeFont;
import com.quavarix.office.word.footnoteEndnote.EndnotePositioningLocation;
import com.quavarix.office.word.footnoteEndnote.FootnoteEndnoteType;
import com.quavarix.office.word.footnoteEndnote.FootnotePositioningLocation;
import com.quavarix.office.word.footnoteEndnote.RestartNumber;
import com.quavarix.office.word.headerFooter.HeaderFooterType;
import com.quavarix.office.word.mailMerge.MailMergeDocumentType;
import com.quavarix.office.word.mailMerge.MailMergeSourceType;
import com.quavarix.office.word.mailMerge.MergeFieldMappingType;
import com.quavarix.office.word.math.BinaryOperatorBreak;
import com.quavarix.office.word.math.BinarySubtractionBreak;
import com.quavarix.office.word.math.DelimiterShape;
import com.quavarix.office.word.math.FractionType;
import com.quavarix.office.word.math.HorizontalJustification;
import com.quavarix.office.word.math.Justification;
import com.quavarix.office.word.math.LimitLocation;
import com.quavarix.office.word.math.MathStyle;
import com.quavarix.office.word.math.Script;
import com.quavarix.office.word.math.SpacingRule;
import com.quavarix.office.word.math.TopBottomAlignment;
import com.quavarix.office.word.math.VerticalJustification;
import com.quavarix.office.word.numbering.MultiLevelType;
import com.quavarix.office.word.sections.ChapterSeparatorType;
import com.quavarix.office.word.sections.DocumentGridType;
import com.quavarix.office.word.sections.LineNumberRestart;
import com.quavarix.office.word.sections.PageBorderDisplayType;
import com.quavarix.office.word.sections.PageBorderOffset;
import com.quavarix.office.word.sections.PageBorderZOrder;
import com.quavarix.office.word.sections.PageOrientation;
import com.quavarix.office.word.sections.SectionType;
import com.quavarix.office.word.styles.StyleType;
import com.quavarix.office.word.tables.MergeCellType;
import com.quavarix.office.word.tables.TableLayout;
import com.quavarix.office.word.tables.TableOverlap;
import com.quavarix.office.word.tables.TableStyleConditionalFormattingType;
import com.quavarix.office.word.tables.TableWidthUnit;
import com.quavarix.office.word.tables.VerticalMergeRevisionType;

/**
 * Holds nothing but static methods. Because the String and enum overloads share a name, a bare
 * null literal argument matches both and does not compile; a typed null variable picks one
 * overload and gets that method's fallback.
 */
public class WordEnumUtil {
    /**
     * The private constructor stops anyone creating instances; every member is reached through the
     * class name.
     */
    private WordEnumUtil() {}

    /**
     * Only "center" and "right" are tested, so LEFT is both the fallback and the value for "left".
     * A null, "", "Center" or "left" all give LEFT, which means a caller cannot tell an absent
     * token from an explicit left.
     */
    public static AbsolutePositionTabAlignment parseAbsolutePositionTabAlignment(String value) {
        if (value != null && value.equals("center")) return AbsolutePositionTabAlignment.CENTER;
        if (value != null && value.equals("right")) return AbsolutePositionTabAlignment.RIGHT;
        return AbsolutePositionTabAlignment.LEFT;
    }

    /**
     * Compares with ==, so a null argument matches no branch. Null, LEFT and any constant not
     * tested here all come out as "left", the same value the reader uses as its fallback. LEFT
     * therefore survives a round trip: LEFT → "left" → LEFT.
     */
    public static String parseAbsolutePositionTabAlignment(AbsolutePositionTabAlignment value) {
        if (value == AbsolutePositionTabAlignment.CENTER) return "center";
        if (value == AbsolutePositionTabAlignment.RIGHT) return "right";
        return "left";
    }

    /**
     * Four tokens are recognised. Note that "middleDot" maps to CENTERED_DOT, so the token and the
     * constant name differ. Null, "" and anything unlisted give NONE.
     */
    public static AbsolutePositionTabLeader parseAbsolutePositionTabLeader(String value) {
        if (value != null && value.equals("dot")) return AbsolutePositionTabLeader.DOT;
        if (value != null && value.equals("hyphen")) return AbsolutePositionTabLeader.HYPHEN;
        if (value != null && value.equals("underscore"))
            return AbsolutePositionTabLeader.UNDERSCORE;
        if (value != null && value.equals("middleDot"))
            return AbsolutePositionTabLeader.CENTERED_DOT;
        return AbsolutePositionTabLeader.NONE;
    }

    /**
     * Reverses the reader: CENTERED_DOT is written as "middleDot". NONE and null come out as
     * "none", which the reader does not list, so they read back as NONE.
     */
    public static String parseAbsolutePositionTabLeader(AbsolutePositionTabLeader value) {
        if (value == AbsolutePositionTabLeader.DOT) return "dot";
        if (value == AbsolutePositionTabLeader.HYPHEN) return "hyphen";
        if (value == AbsolutePositionTabLeader.UNDERSCORE) return "underscore";
        if (value == AbsolutePositionTabLeader.CENTERED_DOT) return "middleDot";
        return "none";
    }

    /**
     * Only "indent" is checked, so "margin", null and any other text all give MARGIN. MARGIN
     * therefore serves as both the default and a real value.
     */
    public static AbsolutePositionTabPositioningBase parseAbsolutePositionTabPositioningBase(String value) {
        if (value != null && value.equals("indent"))
            return AbsolutePositionTabPositioningBase.INDENT;
        return AbsolutePositionTabPositioningBase.MARGIN;
    }

    /**
     * Every value except INDENT, null included, is written as "margin", matching the reader's
     * fallback. Both constants round-trip.
     */
    public static String parseAbsolutePositionTabPositioningBase(AbsolutePositionTabPositioningBase value) {
        if (value == AbsolutePositionTabPositioningBase.INDENT) return "indent";
        return "margin";
    }

    /**
     * Checks the three tokens "margin", "page" and "text" by exact match. Input such as "Page" or
     * " page" falls through to NONE.
     */
    public static AnchorLocation parseAnchorLocation(String value) {
        if (value != null && value.equals("margin")) return AnchorLocation.MARGIN;
        if (value != null && value.equals("page")) return AnchorLocation.PAGE;
        if (value != null && value.equals("text")) return AnchorLocation.TEXT;
        return AnchorLocation.NONE;
    }

    /**
     * A null argument or NONE gives "none". The reader does not list that token, so the result
     * reads back as NONE.
     */
    public static String parseAnchorLocation(AnchorLocation value) {
        if (value == AnchorLocation.MARGIN) return "margin";
        if (value == AnchorLocation.PAGE) return "page";
        if (value == AnchorLocation.TEXT) return "text";
        return "none";
    }

    /**
     * The tokens "after", "before" and "repeat" map to the constants of the same name. Anything
     * else, including null, gives NONE.
     */
    public static BinaryOperatorBreak parseBinaryOperatorBreak(String value) {
        if (value != null && value.equals("after")) return BinaryOperatorBreak.AFTER;
        if (value != null && value.equals("before")) return BinaryOperatorBreak.BEFORE;
        if (value != null && value.equals("repeat")) return BinaryOperatorBreak.REPEAT;
        return BinaryOperatorBreak.NONE;
    }

    /**
     * The inverse of the reader. Null or NONE gives "none", which the reader turns back into NONE.
     */
    public static String parseBinaryOperatorBreak(BinaryOperatorBreak value) {
        if (value == BinaryOperatorBreak.AFTER) return "after";
        if (value == BinaryOperatorBreak.BEFORE) return "before";
        if (value == BinaryOperatorBreak.REPEAT) return "repeat";
        return "none";
    }

    /**
     * The tokens are two-character sign pairs and the order of the characters matters: "-+" gives
     * MINUS_PLUS and "+-" gives PLUS_MINUS. Exact matching means "- +" or "−−" with other dash
     * characters give NONE.
     */
    public static BinarySubtractionBreak parseBinarySubtractionBreak(String value) {
        if (value != null && value.equals("--")) return BinarySubtractionBreak.MINUS_MINUS;
        if (value != null && value.equals("-+")) return BinarySubtractionBreak.MINUS_PLUS;
        if (value != null && value.equals("+-")) return BinarySubtractionBreak.PLUS_MINUS;
        return BinarySubtractionBreak.NONE;
    }

    /**
     * Writes the sign pairs back unchanged. NONE or null gives the word "none" rather than a sign
     * pair.
     */
    public static String parseBinarySubtractionBreak(BinarySubtractionBreak value) {
        if (value == BinarySubtractionBreak.MINUS_MINUS) return "--";
        if (value == BinarySubtractionBreak.MINUS_PLUS) return "-+";
        if (value == BinarySubtractionBreak.PLUS_MINUS) return "+-";
        return "none";
    }

    /**
     * Only "1" and "true" count as true; the test is case-sensitive. So "TRUE", "on", "yes", "0",
     * "" and null all give false. There is no reverse overload, so turning a boolean back into
     * text is left to the caller.
     */
    public static boolean parseBoolean(String value) {
        if (value != null && (value.equals("1") || value.equals("true"))) return true;
        return false;
    }

    /**
     * Exact match on "all", "left" and "right". Any other input, null included, gives NONE.
     */
    public static BreakClear parseBreakClear(String value) {
        if (value != null && value.equals("all")) return BreakClear.ALL;
        if (value != null && value.equals("left")) return BreakClear.LEFT;
        if (value != null && value.equals("right")) return BreakClear.RIGHT;
        return BreakClear.NONE;
    }

    /**
     * NONE and null come out as "none". Through the reader that gives NONE again, so every listed
     * constant round-trips.
     */
    public static String parseBreakClear(BreakClear value) {
        if (value == BreakClear.ALL) return "all";
        if (value == BreakClear.LEFT) return "left";
        if (value == BreakClear.RIGHT) return "right";
        return "none";
    }

    /**
     * The token "textWrapping" maps to BREAK type LINE; the other two tokens match their constant
     * names. Null or an unknown token gives NONE.
     */
    public static BreakType parseBreakType(String value) {
        if (value != null && value.equals("column")) return BreakType.COLUMN;
        if (value != null && value.equals("page")) return BreakType.PAGE;
        if (value != null && value.equals("textWrapping")) return BreakType.LINE;
        return BreakType.NONE;
    }

    /**
     * LINE is written as "textWrapping", so the reader's non-obvious pairing is kept in both
     * directions. For example, LINE → "textWrapping" → LINE.
     */
    public static String parseBreakType(BreakType value) {
        if (value == BreakType.COLUMN) return "column";
        if (value == BreakType.PAGE) return "page";
        if (value == BreakType.LINE) return "textWrapping";
        return "none";
    }

    /**
     * Ten calendar tokens are recognised; several are shortened forms, for example "japan" gives
     * JAPANESE_EMPEROR_ERA and "gregorianXlitFrench" gives GREGORIAN_TRANSLITERATED_FRENCH.
     * Because matching is exact, "gregorianXlit" with no suffix does not match and gives NONE.
     */
    public static CalendarType parseCalendarType(String value) {
        if (value != null && value.equals("gregorian")) return CalendarType.GREGORIAN;
        if (value != null && value.equals("gregorianXlitEnglish"))
            return CalendarType.GREGORIAN_TRANSLITERATED_ENGLISH;
        if (value != null && value.equals("gregorianXlitFrench"))
            return CalendarType.GREGORIAN_TRANSLITERATED_FRENCH;
        if (value != null && value.equals("hebrew")) return CalendarType.HEBREW;
        if (value != null && value.equals("hijri")) return CalendarType.HIJRI;
        if (value != null && value.equals("japan")) return CalendarType.JAPANESE_EMPEROR_ERA;
        if (value != null && value.equals("korea")) return CalendarType.KOREAN_TANGUN_ERA;
        if (value != null && value.equals("saka")) return CalendarType.SAKA_ERA;
        if (value != null && value.equals("taiwan")) return CalendarType.TAIWAN;
        if (value != null && value.equals("thai")) return CalendarType.THAI;
        return CalendarType.NONE;
    }

    /**
     * Writes each of the ten constants back as its short token. NONE or null gives "none", which
     * the reader treats as unknown and turns into NONE.
     */
    public static String parseCalendarType(CalendarType value) {
        if (value == CalendarType.GREGORIAN) return "gregorian";
        if (value == CalendarType.GREGORIAN_TRANSLITERATED_ENGLISH) return "gregorianXlitEnglish";
        if (value == CalendarType.GREGORIAN_TRANSLITERATED_FRENCH) return "gregorianXlitFrench";
        if (value == CalendarType.HEBREW) return "hebrew";
        if (value == CalendarType.HIJRI) return "hijri";
        if (value == CalendarType.JAPANESE_EMPEROR_ERA) return "japan";
        if (value == CalendarType.KOREAN_TANGUN_ERA) return "korea";
        if (value == CalendarType.SAKA_ERA) return "saka";
        if (value == CalendarType.TAIWAN) return "taiwan";
        if (value == CalendarType.THAI) return "thai";
        return "none";
    }

    /**
     * Four placement tokens map to the constants of the same name. Anything else gives NONE.
     */
    public static CaptionPosition parseCaptionPosition(String value) {
        if (value != null && value.equals("above")) return CaptionPosition.ABOVE;
        if (value != null && value.equals("below")) return CaptionPosition.BELOW;
        if (value != null && value.equals("left")) return CaptionPosition.LEFT;
        if (value != null && value.equals("right")) return CaptionPosition.RIGHT;
        return CaptionPosition.NONE;
    }

    /**
     * The inverse mapping; null or NONE gives "none".
     */
    public static String parseCaptionPosition(CaptionPosition value) {
        if (value == CaptionPosition.ABOVE) return "above";
        if (value == CaptionPosition.BELOW) return "below";
        if (value == CaptionPosition.LEFT) return "left";
        if (value == CaptionPosition.RIGHT) return "right";
        return "none";
    }

    /**
     * Matches the five separator tokens, such as "emDash" for EM_DASH. Null or unknown text gives
     * NONE.
     */
    public static ChapterSeparator parseChapterSeparator(String value) {
        if (value != null && value.equals("colon")) return ChapterSeparator.COLON;
        if (value != null && value.equals("emDash")) return ChapterSeparator.EM_DASH;
        if (value != null && value.equals("enDash")) return ChapterSeparator.EN_DASH;
        if (value != null && value.equals("hyphen")) return ChapterSeparator.HYPHEN;
        if (value != null && value.equals("period")) return ChapterSeparator.PERIOD;
        return ChapterSeparator.NONE;
    }

    /**
     * Writes the five constants back as their tokens; NONE or null gives "none".
     */
    public static String parseChapterSeparator(ChapterSeparator value) {
        if (value == ChapterSeparator.COLON) return "colon";
        if (value == ChapterSeparator.EM_DASH) return "emDash";
        if (value == ChapterSeparator.EN_DASH) return "enDash";
        if (value == ChapterSeparator.HYPHEN) return "hyphen";
        if (value == ChapterSeparator.PERIOD) return "period";
        return "none";
    }

    /**
     * Accepts exactly the same five tokens as parseChapterSeparator but returns the separate
     * ChapterSeparatorType enum. The two methods are independent, so a token added to one is not
     * seen by the other.
     */
    public static ChapterSeparatorType parseChapterSeparatorType(String value) {
        if (value != null && value.equals("colon")) return ChapterSeparatorType.COLON;
        if (value != null && value.equals("emDash")) return ChapterSeparatorType.EM_DASH;
        if (value != null && value.equals("enDash")) return ChapterSeparatorType.EN_DASH;
        if (value != null && value.equals("hyphen")) return ChapterSeparatorType.HYPHEN;
        if (value != null && value.equals("period")) return ChapterSeparatorType.PERIOD;
        return ChapterSeparatorType.NONE;
    }

    /**
     * Mirrors the ChapterSeparator writer for the ChapterSeparatorType enum. Null or NONE gives
     * "none".
     */
    public static String parseChapterSeparatorType(ChapterSeparatorType value) {
        if (value == ChapterSeparatorType.COLON) return "colon";
        if (value == ChapterSeparatorType.EM_DASH) return "emDash";
        if (value == ChapterSeparatorType.EN_DASH) return "enDash";
        if (value == ChapterSeparatorType.HYPHEN) return "hyphen";
        if (value == ChapterSeparatorType.PERIOD) return "period";
        return "none";
    }

    /**
     * Matches three compression tokens by exact text. Only the exact token "compressPunctuation"
     * gives COMPRESS_PUNCTUATION; the longer "compressPunctuationAndJapaneseKana" is compared as a
     * whole string, so the order of the checks does not matter.
     */
    public static CharacterSpacing parseCharacterSpacing(String value) {
        if (value != null && value.equals("doNotCompress"))
            return CharacterSpacing.DO_NOT_COMPRESS;
        if (value != null && value.equals("compressPunctuation"))
            return CharacterSpacing.COMPRESS_PUNCTUATION;
        if (value != null && value.equals("compressPunctuationAndJapaneseKana"))
            return CharacterSpacing.COMPRESS_PUNCTUATION_AND_JAPANESE_KANA;
        return CharacterSpacing.NONE;
    }

    /**
     * Writes the three constants back as their tokens. NONE or null gives "none".
     */
    public static String parseCharacterSpacing(CharacterSpacing value) {
        if (value == CharacterSpacing.DO_NOT_COMPRESS) return "doNotCompress";
        if (value == CharacterSpacing.COMPRESS_PUNCTUATION) return "compressPunctuation";
        if (value == CharacterSpacing.COMPRESS_PUNCTUATION_AND_JAPANESE_KANA)
            return "compressPunctuationAndJapaneseKana";
        return "none";
    }

    /**
     * The four bracket shapes "angle", "curly", "round" and "square" map to their constants. Null
     * or any other text gives NONE.
     */
    public static CombineBrackets parseCombineBrackets(String value) {
        if (value != null && value.equals("angle")) return CombineBrackets.ANGLE;
        if (value != null && value.equals("curly")) return CombineBrackets.CURLY;
        if (value != null && value.equals("round")) return CombineBrackets.ROUND;
        if (value != null && value.equals("square")) return CombineBrackets.SQUARE;
        return CombineBrackets.NONE;
    }

    /**
     * The inverse of the reader; null or NONE gives "none".
     */
    public static String parseCombineBrackets(CombineBrackets value) {
        if (value == CombineBrackets.ANGLE) return "angle";
        if (value == CombineBrackets.CURLY) return "curly";
        if (value == CombineBrackets.ROUND) return "round";
        if (value == CombineBrackets.SQUARE) return "square";
        return "none";
    }

    /**
     * The token names differ from the constants: "begin" gives START and "separate" gives
     * SEPARATOR, while "end" gives END. A token spelled like a constant, such as "start", is
     * unknown and gives NONE.
     */
    public static ComplexFieldCharacterType parseComplexFieldCharacterType(String value) {
        if (value != null && value.equals("begin")) return ComplexFieldCharacterType.START;
        if (value != null && value.equals("end")) return ComplexFieldCharacterType.END;
        if (value != null && value.equals("separate")) return ComplexFieldCharacterType.SEPARATOR;
        return ComplexFieldCharacterType.NONE;
    }

    /**
     * START is written as "begin" and SEPARATOR as "separate", so the pairing the reader uses is
     * kept for the round trip. NONE or null gives "none".
     */
    public static String parseComplexFieldCharacterType(ComplexFieldCharacterType value) {
        if (value == ComplexFieldCharacterType.START) return "begin";
        if (value == ComplexFieldCharacterType.END) return "end";
        if (value == ComplexFieldCharacterType.SEPARATOR) return "separate";
        return "none";
    }

    /**
     * Recognises the single token "hash", which maps to HASHING. Every other input, including
     * "hashing" and null, gives NONE.
     */
    public static CryptographicAlgorithmClass parseCryptographicAlgorithmClass(String value) {
        if (value != null && value.equals("hash")) return CryptographicAlgorithmClass.HASHING;
        return CryptographicAlgorithmClass.NONE;
    }

    /**
     * HASHING is written as "hash"; everything else gives "none".
     */
    public static String parseCryptographicAlgorithmClass(CryptographicAlgorithmClass value) {
        if (value == CryptographicAlgorithmClass.HASHING) return "hash";
        return "none";
    }

    /**
     * Only "typeAny" is recognised, giving ANY. The bare word "any" is not a match and gives NONE.
     */
    public static CryptographicAlgorithmType parseCryptographicAlgorithmType(String value) {
        if (value != null && value.equals("typeAny")) return CryptographicAlgorithmType.ANY;
        return CryptographicAlgorithmType.NONE;
    }

    /**
     * ANY is written as "typeAny"; null or any other constant gives "none".
     */
    public static String parseCryptographicAlgorithmType(CryptographicAlgorithmType value) {
        if (value == CryptographicAlgorithmType.ANY) return "typeAny";
        return "none";
    }

    /**
     * "rsaAES" gives AES and "rsaFull" gives ANY, so the constant names are not taken from the
     * tokens. Null or any other text gives NONE.
     */
    public static CryptographicProviderType parseCryptographicProviderType(String value) {
        if (value != null && value.equals("rsaAES")) return CryptographicProviderType.AES;
        if (value != null && value.equals("rsaFull")) return CryptographicProviderType.ANY;
        return CryptographicProviderType.NONE;
    }

    /**
     * Keeps the reader's pairing in reverse: ANY → "rsaFull". Null or NONE gives "none".
     */
    public static String parseCryptographicProviderType(CryptographicProviderType value) {
        if (value == CryptographicProviderType.AES) return "rsaAES";
        if (value == CryptographicProviderType.ANY) return "rsaFull";
        return "none";
    }

    /**
     * "date", "dateTime" and "text" map to DATE, DATE_TIME and TEXT. Matching is exact, so
     * "datetime" in lower case gives NONE.
     */
    public static DateMappingType parseDateMappingType(String value) {
        if (value != null && value.equals("date")) return DateMappingType.DATE;
        if (value != null && value.equals("dateTime")) return DateMappingType.DATE_TIME;
        if (value != null && value.equals("text")) return DateMappingType.TEXT;
        return DateMappingType.NONE;
    }

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
    public static String parseDateMappingType(DateMappingType value) {
        if (value == DateMappingType.DATE) return "date";
        if (value == DateMappingType.DATE_TIME) return "dateTime";
        if (value == DateMappingType.TEXT) return "text";
        return "none";
    }

    /**
     * Two tokens, "centered" and "match", are recognised. Null or anything else gives NONE.
     */
    public static DelimiterShape parseDelimiterShape(String value) {
        if (value != null && value.equals("centered")) return DelimiterShape.CENTERED;
        if (value != null && value.equals("match")) return DelimiterShape.MATCH;
        return DelimiterShape.NONE;
    }

    /**
     * Writes CENTERED and MATCH back as their tokens; every other value gives "none".
     */
    public static String parseDelimiterShape(DelimiterShape value) {
        if (value == DelimiterShape.CENTERED) return "centered";
        if (value == DelimiterShape.MATCH) return "match";
        return "none";
    }

    /**
     * "next" gives NEXT and the shortened "prev" gives PREVIOUS. Spelling the token out as
     * "previous" gives NONE.
     */
    public static DisplacedByCustomXml parseDisplacedByCustomXml(String value) {
        if (value != null && value.equals("next")) return DisplacedByCustomXml.NEXT;
        if (value != null && value.equals("prev")) return DisplacedByCustomXml.PREVIOUS;
        return DisplacedByCustomXml.NONE;
    }

    /**
     * PREVIOUS is written in its short form "prev", so it reads back unchanged. Null or NONE gives
     * "none".
     */
    public static String parseDisplacedByCustomXml(DisplacedByCustomXml value) {
        if (value == DisplacedByCustomXml.NEXT) return "next";
        if (value == DisplacedByCustomXml.PREVIOUS) return "prev";
        return "none";
    }

    /**
     * The tokens do not follow the constant names: "lines" gives LINE, "linesAndChars" gives
     * LINE_AND_CHARACTER and "snapToChars" gives CHARACTER. "default" gives DEFAULT, a real
     * constant that is separate from the NONE fallback.
     */
    public static DocumentGridType parseDocumentGridType(String value) {
        if (value != null && value.equals("default")) return DocumentGridType.DEFAULT;
        if (value != null && value.equals("lines")) return DocumentGridType.LINE;
        if (value != null && value.equals("linesAndChars"))
            return DocumentGridType.LINE_AND_CHARACTER;
        if (value != null && value.equals("snapToChars")) return DocumentGridType.CHARACTER;
        return DocumentGridType.NONE;
    }

    /**
     * Reverses the reader's pairings, for example CHARACTER → "snapToChars". DEFAULT is written as
     * "default", while NONE and null give "none".
     */
    public static String parseDocumentGridType(DocumentGridType value) {
        if (value == DocumentGridType.DEFAULT) return "default";
        if (value == DocumentGridType.LINE) return "lines";
        if (value == DocumentGridType.LINE_AND_CHARACTER) return "linesAndChars";
        if (value == DocumentGridType.CHARACTER) return "snapToChars";
        return "none";
    }

    /**
     * Four protection tokens map to their constants; "readOnly" gives READ_ONLY. Null or unknown
     * text gives NONE.
     */
    public static DocumentProtectionType parseDocumentProtectionType(String value) {
        if (value != null && value.equals("comments")) return DocumentProtectionType.COMMENTS;
        if (value != null && value.equals("forms")) return DocumentProtectionType.FORMS;
        if (value != null && value.equals("readOnly")) return DocumentProtectionType.READ_ONLY;
        if (value != null && value.equals("trackedChanges"))
            return DocumentProtectionType.TRACKED_CHANGES;
        return DocumentProtectionType.NONE;
    }

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
    public static String parseDocumentProtectionType(DocumentProtectionType value) {
        if (value == DocumentProtectionType.COMMENTS) return "comments";
        if (value == DocumentProtectionType.FORMS) return "forms";
        if (value == DocumentProtectionType.READ_ONLY) return "readOnly";
        if (value == DocumentProtectionType.TRACKED_CHANGES) return "trackedChanges";
        return "none";
    }

    /**
     * Only "eMail", with a capital M, and "letter" are recognised. The text "email" or
     * "notSpecified" falls through to NONE.
     */
    public static DocumentType parseDocumentType(String value) {
        if (value != null && value.equals("eMail")) return DocumentType.EMAIL;
        if (value != null && value.equals("letter")) return DocumentType.LETTER;
        return DocumentType.NONE;
    }

    /**
     * Unlike most writers here, NONE and null are written as "notSpecified" rather than "none".
     * The reader does not list that token, so it still reads back as NONE and the round trip
     * holds.
     */
    public static String parseDocumentType(DocumentType value) {
        if (value == DocumentType.EMAIL) return "eMail";
        if (value == DocumentType.LETTER) return "letter";
        return "notSpecified";
    }

    /**
     * The token "normal" gives DRAFT; the other four tokens follow their constant names. Null or
     * unknown text gives NONE.
     */
    public static DocumentView parseDocumentView(String value) {
        if (value != null && value.equals("print")) return DocumentView.PRINT;
        if (value != null && value.equals("outline")) return DocumentView.OUTLINE;
        if (value != null && value.equals("masterPages")) return DocumentView.MASTER_PAGES;
        if (value != null && value.equals("normal")) return DocumentView.DRAFT;
        if (value != null && value.equals("web")) return DocumentView.WEB;
        return DocumentView.NONE;
    }

    /**
     * DRAFT is written as "normal", so DRAFT → "normal" → DRAFT round-trips. NONE and null give
     * "none".
     */
    public static String parseDocumentView(DocumentView value) {
        if (value == DocumentView.PRINT) return "print";
        if (value == DocumentView.OUTLINE) return "outline";
        if (value == DocumentView.MASTER_PAGES) return "masterPages";
        if (value == DocumentView.DRAFT) return "normal";
        if (value == DocumentView.WEB) return "web";
        return "none";
    }

	/**
	 * Uses braced if/else blocks, but the effect matches the other readers: "drop" and "margin"
	 * map to their constants, and anything else, null included, gives NONE.
	 */
	public static DropCap parseDropCap(String value) {
		if (value != null && value.equals("drop")) {
			return DropCap.DROP;
		} 
		else if (value != null && value.equals("margin")) {
			return DropCap.MARGIN;
		}
		return DropCap.NONE;
	}
	
	/**
	 * DROP and MARGIN are written as their tokens; any other value gives "none".
	 */
	public static String parseDropCap(DropCap value) {
		if (value == DropCap.DROP) {
			return "drop";
		} 
		else if (value == DropCap.MARGIN) {
			return "margin";
		}
		return "none";
	}
	
	/**
	 * Four mark tokens are recognised; "underDot" gives UNDER_DOT. Null or anything unlisted gives
	 * NONE.
	 */
	public static EmphasisMarkType parseEmphasisMarkType(String value) {
		if (value != null && value.equals("dot")) {
			return EmphasisMarkType.DOT;
		} 
		else if (value != null && value.equals("comma")) {
			return EmphasisMarkType.COMMA;
		} 
		else if (value != null && value.equals("circle")) {
			return EmphasisMarkType.CIRCLE;
		} 
		else if (value != null && value.equals("underDot")) {
			return EmphasisMarkType.UNDER_DOT;
		}
		return EmphasisMarkType.NONE;
	}
	
	/**
	 * Inverse of the reader; NONE and null come out as "none".
	 */
	public static String parseEmphasisMarkType(EmphasisMarkType value) {
		if (value == EmphasisMarkType.DOT) {
			return "dot";
		} 
		else if (value == EmphasisMarkType.COMMA) {
			return "comma";
		} 
		else if (value == EmphasisMarkType.CIRCLE) {
			return "circle";
		} 
		else if (value == EmphasisMarkType.UNDER_DOT) {
			return "underDot";
		}
		return "none";
	}
	
	/**
	 * "docEnd" gives END_OF_DOCUMENT and "sectEnd" gives END_OF_SECTION. Fuller spellings such as
	 * "documentEnd" are unknown and give NONE.
	 */
	public static EndnotePositioningLocation parseEndnotePositioningLocation(String value) {
		if (value != null && value.equals("docEnd")) {
			return EndnotePositioningLocation.END_OF_DOCUMENT;
		} 
		else if (value != null && value.equals("sectEnd")) {
			return EndnotePositioningLocation.END_OF_SECTION;
		}
		return EndnotePositioningLocation.NONE;
	}
	
	/**
	 * Writes the shortened tokens back, so both constants round-trip; null or NONE gives "none".
	 */
	public static String parseEndnotePositioningLocation(EndnotePositioningLocation value) {
		if (value == EndnotePositioningLocation.END_OF_DOCUMENT) {
			return "docEnd"; 
		} 
		else if (value == EndnotePositioningLocation.END_OF_SECTION) {
			return "sectEnd"; 
		}
		return "none";
	}
	
	/**
	 * "auto" gives AUTO, a real constant that is separate from the NONE fallback. So an explicit
	 * "auto" and a missing value (null) lead to different results.
	 */
	public static FontFamily parseFontFamily(String value) {
		if (value != null && value.equals("auto")) {
			return FontFamily.AUTO;
		} 
		else if (value != null && value.equals("decorative")) {
			return FontFamily.DECORATIVE;
		} 
		else if (value != null && value.equals("modern")) {
			return FontFamily.MODERN;
		} 
		else if (value != null && value.equals("roman")) {
			return FontFamily.ROMAN;
		} 
		else if (value != null && value.equals("script")) {
			return FontFamily.SCRIPT;
		} 
		else if (value != null && value.equals("swiss")) {
			return FontFamily.SWISS;
		}
		return FontFamily.NONE;
	}
	
	/**
	 * The six named families are written as their tokens. Only NONE, null and constants not tested
	 * here give "none".
	 */
	public static String parseFontFamily(FontFamily value) {
		if (value == FontFamily.AUTO) {
			return "auto";
		} 
		else if (value == FontFamily.DECORATIVE) {
			return "decorative";
		} 
		else if (value == FontFamily.MODERN) {
			return "modern";
		} 
		else if (value == FontFamily.ROMAN) {
			return "roman";
		} 
		else if (value == FontFamily.SCRIPT) {
			return "script";
		} 
		else if (value == FontFamily.SWISS) {
			return "swiss";
		}
		return "none";
	}
	
	/**
	 * "cs" gives COMPLEX_SCRIPT and "default" gives HIGH_ANSI; neither token matches its constant
	 * name. Null or unknown text gives NONE.
	 */
	public static FontTypeHint parseFontTypeHint(String value) {
		if (value != null && value.equals("cs")) {
			return FontTypeHint.COMPLEX_SCRIPT;
		} 
		else if (value != null && value.equals("eastAsia")) {
			return FontTypeHint.EAST_ASIA;
		} 
		else if (value != null && value.equals("default")) {
			return FontTypeHint.HIGH_ANSI;
		}
		return FontTypeHint.NONE;
	}
	
	/**
	 * HIGH_ANSI is written as "default" and COMPLEX_SCRIPT as "cs", keeping the reader's pairings.
	 * NONE or null gives "none".
	 */
	public static String parseFontTypeHint(FontTypeHint value) {
		if (value == FontTypeHint.COMPLEX_SCRIPT) {
			return "cs";
		} 
		else if (value == FontTypeHint.EAST_ASIA) {
			return "eastAsia"; 
		} 
		else if (value == FontTypeHint.HIGH_ANSI) {
			return "default"; 
		}
		return "none";
	}
	
	/**
	 * "continuationNotice" gives CONTINUATION_NOTICE_SEPARATOR, a longer name than the token.
	 * Matching is on whole strings, so "continuationNotice" and "continuationSeparator" cannot be
	 * confused.
	 */
	public static FootnoteEndnoteType parseFootnoteEndnoteType(String value) {
		if (value != null && value.equals("continuationNotice")) {
			return FootnoteEndnoteType.CONTINUATION_NOTICE_SEPARATOR;
		} 
		else if (value != null && value.equals("continuationSeparator")) {
			return FootnoteEndnoteType.CONTINUATION_SEPARATOR;
		} 
		else if (value != null && value.equals("normal")) {
			return FootnoteEndnoteType.NORMAL;
		} 
		else if (value != null && value.equals("separator")) {
			return FootnoteEndnoteType.SEPARATOR;
		}
		return FootnoteEndnoteType.NONE;
	}
	
	/**
	 * Inverse of the reader; null or NONE gives "none".
	 */
	public static String parseFootnoteEndnoteType(FootnoteEndnoteType value) {
		if (value == FootnoteEndnoteType.CONTINUATION_NOTICE_SEPARATOR) {
			return "continuationNotice";
		} 
		else if (value == FootnoteEndnoteType.CONTINUATION_SEPARATOR) {
			return "continuationSeparator";
		} 
		else if (value == FootnoteEndnoteType.NORMAL) {
			return "normal";
		} 
		else if (value == FootnoteEndnoteType.SEPARATOR) {
			return "separator";
		}
		return "none";
	}
	
	/**
	 * Shares the tokens "docEnd" and "sectEnd" with the endnote reader but returns
	 * FootnotePositioningLocation constants. It also accepts "beneathText" and "pageBottom".
	 * Anything else gives NONE.
	 */
	public static FootnotePositioningLocation parseFootnotePositioningLocation(String value) {
		if (value != null && value.equals("beneathText")) {
			return FootnotePositioningLocation.BENEATH_TEXT;
		} 
		else if (value != null && value.equals("docEnd")) {
			return FootnotePositioningLocation.END_OF_DOCUMENT;
		} 
		else if (value != null && value.equals("pageBottom")) {
			return FootnotePositioningLocation.PAGE_BOTTOM;
		} 
		else if (value != null && value.equals("sectEnd")) {
			return FootnotePositioningLocation.END_OF_SECTION;
		}
		return FootnotePositioningLocation.NONE;
	}
	
	/**
	 * Writes the four constants back as their tokens; null or NONE gives "none".
	 */
	public static String parseFootnotePositioningLocation(FootnotePositioningLocation value) {
		if (value == FootnotePositioningLocation.BENEATH_TEXT) {
			return "beneathText";
		} 
		else if (value == FootnotePositioningLocation.END_OF_DOCUMENT) {
			return "docEnd";
		} 
		else if (value == FootnotePositioningLocation.PAGE_BOTTOM) {
			return "pageBottom";
		} 
		else if (value == FootnotePositioningLocation.END_OF_SECTION) {
			return "sectEnd";
		}
		return "none";
	}
	
	/**
	 * Two of the tokens are abbreviations: "lin" gives LINEAR and "skw" gives SKEWED. Full words
	 * such as "linear" are unknown and give NONE.
	 */
	public static FractionType parseFractionType(String value) {
		if (value != null && value.equals("bar")) {
			return FractionType.BAR;
		} 
		else if (value != null && value.equals("lin")) {
			return FractionType.LINEAR;
		} 
		else if (value != null && value.equals("noBar")) {
			return FractionType.NO_BAR;
		} 
		else if (value != null && value.equals("skw")) {
			return FractionType.SKEWED;
		}
		return FractionType.NONE;
	}
	
	/**
	 * LINEAR and SKEWED go back to their abbreviations, so every listed constant round-trips; null
	 * or NONE gives "none".
	 */
	public static String parseFractionType(FractionType value) {
		if (value == FractionType.BAR) {
			return "bar";
		} 
		else if (value == FractionType.LINEAR) {
			return "lin";
		} 
		else if (value == FractionType.NO_BAR) {
			return "noBar";
		} 
		else if (value == FractionType.SKEWED) {
			return "skw";
		}
		return "none";
	}
	
	/**
	 * Five wrap tokens are recognised. "auto" gives AUTO, which is separate from the NONE returned
	 * for null or unknown text.
	 */
	public static FrameWrap parseFrameWrap(String value) {
		if (value != null && value.equals("around")) {
			return FrameWrap.AROUND;
		} 
		else if (value != null && value.equals("auto")) {
			return FrameWrap.AUTO;
		} 
		else if (value != null && value.equals("notBeside")) {
			return FrameWrap.NOT_BESIDE;
		} 
		else if (value != null && value.equals("through")) {
			return FrameWrap.THROUGH;
		} 
		else if (value != null && value.equals("tight")) {
			return FrameWrap.TIGHT;
		}
		return FrameWrap.NONE;
	}
	
	/**
	 * Inverse of the reader; null or NONE gives "none".
	 */
	public static String parseFrameWrap(FrameWrap value) {
		if (value == FrameWrap.AROUND) {
			return "around";
		} 
		else if (value == FrameWrap.AUTO) {
			return "auto";
		} 
		else if (value == FrameWrap.NOT_BESIDE) {
			return "notBeside";
		} 
		else if (value == FrameWrap.THROUGH) {
			return "through";
		} 
		else if (value == FrameWrap.TIGHT) {
			return "tight";
		}
		return "none";
	}
	
	/**
	 * Six tokens map to more descriptive constants, for example "bbPlcHdr" gives
	 * STRUCTURED_DOCUMENT_TAG_PLACEHOLDER_TEXT and "speller" gives AUTO_CORRECT_ENTRY. Null or
	 * unknown text gives NONE.
	 */
	public static GlossaryDocumentEntryType parseGlossaryDocumentEntryType(String value) {
		if (value != null && value.equals("autoExp")) {
			return GlossaryDocumentEntryType.AUTOMATICALLY_REPLACE_NAME_WITH_CONTENT;
		}
		else if (value != null && value.equals("bbPlcHdr")) {
			return GlossaryDocumentEntryType.STRUCTURED_DOCUMENT_TAG_PLACEHOLDER_TEXT;
		}
		else if (value != null && value.equals("formFld")) {
			return GlossaryDocumentEntryType.FORM_FIELD_HELP_TEXT;
		}
		else if (value != null && value.equals("normal")) {
			return GlossaryDocumentEntryType.NORMAL;
		}
		else if (value != null && value.equals("speller")) {
			return GlossaryDocumentEntryType.AUTO_CORRECT_ENTRY;
		}
		else if (value != null && value.equals("toolbar")) {
			return GlossaryDocumentEntryType.AUTO_TEXT_USER_INTERFACE_ENTRY;
		}
		return GlossaryDocumentEntryType.NONE;
	}
	
	/**
	 * Writes each of the six constants back as its short token; null or NONE gives "none".
	 */
	public static String parseGlossaryDocumentEntryType(GlossaryDocumentEntryType value) {
		if (value == GlossaryDocumentEntryType.AUTOMATICALLY_REPLACE_NAME_WITH_CONTENT) {
			return "autoExp";
		}
		else if (value == GlossaryDocumentEntryType.STRUCTURED_DOCUMENT_TAG_PLACEHOLDER_TEXT) {
			return "bbPlcHdr";
		}
		else if (value == GlossaryDocumentEntryType.FORM_FIELD_HELP_TEXT) {
			return "formFld";
		}
		else if (value == GlossaryDocumentEntryType.NORMAL) {
			return "normal";
		}
		else if (value == GlossaryDocumentEntryType.AUTO_CORRECT_ENTRY) {
			return "speller";
		}
		else if (value == GlossaryDocumentEntryType.AUTO_TEXT_USER_INTERFACE_ENTRY) {
			return "toolbar";
		}
		return "none";
	}
	
	/**
	 * Compares the input against a long list of gallery tokens. Every test is a whole-string
	 * match, so tokens that share a prefix, such as "custPgNum", "custPgNumB" and "custPgNumT",
	 * never shadow one another and the order of the checks does not change the result.
	 */
	public static GlossaryDocumentGalleryType parseGlossaryDocumentGalleryType(String value) {
		if (value != null && value.equals("any")) {
			return GlossaryDocumentGalleryType.ALL;
		}
		else if (value != null && value.equals("autoTxt")) {
			return GlossaryDocumentGalleryType.AUTO_TEXT;
		}
		else if (value != null && value.equals("bib")) {
			return GlossaryDocumentGalleryType.BIBLIOGRAPHY;
		}
		else if (value != null && value.equals("coverPg")) {
			return GlossaryDocumentGalleryType.COVER_PAGE;
		}
		else if (value != null && value.equals("custAutoTxt")) {
			return GlossaryDocumentGalleryType.CUSTOM_AUTO_TEXT;
		}
		else if (value != null && value.equals("custBib")) {
			return GlossaryDocumentGalleryType.CUSTOM_BIBLIOGRAPHY;
		}
		else if (value != null && value.equals("custCoverPg")) {
			return GlossaryDocumentGalleryType.CUSTOM_COVER_PAGE;
		}
		else if (value != null && value.equals("custEq")) {
			return GlossaryDocumentGalleryType.CUSTOM_EQUATION;
		}
		else if (value != null && value.equals("custFtrs")) {
			return GlossaryDocumentGalleryType.CUSTOM_FOOTER;
		}
		else if (value != null && value.equals("custHdrs")) {
			return GlossaryDocumentGalleryType.CUSTOM_HEADER;
		}
		else if (value != null && value.equals("custom1")) {
			return GlossaryDocumentGalleryType.CUSTOM_1;
		}
		else if (value != null && value.equals("custom2")) {
			return GlossaryDocumentGalleryType.CUSTOM_2;
		}
		else if (value != null && value.equals("custom3")) {
			return GlossaryDocumentGalleryType.CUSTOM_3;
		}
		else if (value != null && value.equals("custom4")) {
			return GlossaryDocumentGalleryType.CUSTOM_4;
		}
		else if (value != null && value.equals("custom5")) {
			return GlossaryDocumentGalleryType.CUSTOM_5;
		}
		else if (value != null && value.equals("custPgNum")) {
			return GlossaryDocumentGalleryType.CUSTOM_PAGE_NUMBER;
		}
		else if (value != null && value.equals("custPgNumB")) {
			return GlossaryDocumentGalleryType.CUSTOM_PAGE_NUMBER_AT_BOTTOM;
		}
		else if (value != null && value.equals("custPgNumMargins")) {
			return GlossaryDocumentGalleryType.CUSTOM_PAGE_NUMBER_AT_MARGINS;
		}
		else if (value != null && value.equals("custPgNumT")) {
			return GlossaryDocumentGalleryType.CUSTOM_PAGE_NUMBER_AT_TOP;
		}
		else if (value != null && value.equals("custQuickParts")) {
			return GlossaryDocumentGalleryType.CUSTOM_QUICK_PARTS;
		}
		else if (value != null && value.equals("custTblOfContents")) {
			return GlossaryDocumentGalleryType.CUSTOM_TABLE_OF_CONTENTS;
		}
		else if (value != null && value.equals("custTbls")) {
			return GlossaryDocumentGalleryType.CUSTOM_TABLE;
		}
		else if (value != null && value.equals("custTxtBox")) {
			return GlossaryDocumentGalleryType.CUSTOM_TEXT_BOX;
		}
		else if (value != null && value.equals("custWatermarks")) {
			return GlossaryDocumentGalleryType.CUSTOM_WATERMARK;
		}
		else if (value != null && value.equals("default")) {
			// "default" gives NO_GALLERY, a real constant; only input that matches no token gives
			// NONE.
			return GlossaryDocumentGalleryType.NO_GALLERY;
		}
		else if (value != null && value.equals("docParts")) {
			return GlossaryDocumentGalleryType.DOCUMENT_PARTS;
		}
		else if (value != null && value.equals("eq")) {
			return GlossaryDocumentGalleryType.EQUATIONS;
		}
		else if (value != null && value.equals("ftrs")) {
			return GlossaryDocumentGalleryType.FOOTERS;
		}
		else if (value != null && value.equals("hdrs")) {
			return GlossaryDocumentGalleryType.HEADERS;
		}
		else if (value != null && value.equals("pgNum")) {
			return GlossaryDocumentGalleryType.PAGE_NUMBERS;
		}
		else if (value != null && value.equals("pgNumB")) {
			return GlossaryDocumentGalleryType.PAGE_NUMBERS_AT_BOTTOM;
		}
		else if (value != null && value.equals("pgNumMargins")) {
			return GlossaryDocumentGalleryType.PAGE_NUMBERS_AT_MARGINS;
		}
		else if (value != null && value.equals("pgNumT")) {
			return GlossaryDocumentGalleryType.PAGE_NUMBERS_AT_TOP;
		}
		else if (value != null && value.equals("placeholder")) {
			return GlossaryDocumentGalleryType.STRUCTURED_DOCUMENT_TAG_PLACEHOLDER_TEXT;
		}
		else if (value != null && value.equals("tblOfContents")) {
			return GlossaryDocumentGalleryType.TABLE_OF_CONTENTS;
		}
		else if (value != null && value.equals("tbls")) {
			return GlossaryDocumentGalleryType.TABLE;
		}
		else if (value != null && value.equals("txtBox")) {
			return GlossaryDocumentGalleryType.TEXT_BOX;
		}
		else if (value != null && value.equals("watermarks")) {
			return GlossaryDocumentGalleryType.WATERMARK;
		}
		return GlossaryDocumentGalleryType.NONE;
	}
	
	/**
	 * Mirrors the reader, for example ALL → "any" and NO_GALLERY → "default". NONE and null fall
	 * past every branch and give "none".
	 */
	public static String parseGlossaryDocumentGalleryType(GlossaryDocumentGalleryType value) {
		if (value == GlossaryDocumentGalleryType.ALL) {
			return "any";
		}
		else if (value == GlossaryDocumentGalleryType.AUTO_TEXT) {
			return "autoTxt";
		}
		else if (value == GlossaryDocumentGalleryType.BIBLIOGRAPHY) {
			return "bib";
		}
		else if (value == GlossaryDocumentGalleryType.COVER_PAGE) {
			return "coverPg";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_AUTO_TEXT) {
			return "custAutoTxt";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_BIBLIOGRAPHY) {
			return "custBib";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_COVER_PAGE) {
			return "custCoverPg";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_EQUATION) {
			return "custEq";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_FOOTER) {
			return "custFtrs";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_HEADER) {
			return "custHdrs";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_1) {
			return "custom1";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_2) {
			return "custom2";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_3) {
			return "custom3";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_4) {
			return "custom4";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_5) {
			return "custom5";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_PAGE_NUMBER) {
			return "custPgNum";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_PAGE_NUMBER_AT_BOTTOM) {
			return "custPgNumB";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_PAGE_NUMBER_AT_MARGINS) {
			return "custPgNumMargins";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_PAGE_NUMBER_AT_TOP) {
			return "custPgNumT";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_QUICK_PARTS) {
			return "custQuickParts";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_TABLE_OF_CONTENTS) {
			return "custTblOfContents";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_TABLE) {
			return "custTbls";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_TEXT_BOX) {
			return "custTxtBox";
		}
		else if (value == GlossaryDocumentGalleryType.CUSTOM_WATERMARK) {
			return "custWatermarks";
		}
		else if (value == GlossaryDocumentGalleryType.NO_GALLERY) {
			return "default";
		}
		else if (value == GlossaryDocumentGalleryType.DOCUMENT_PARTS) {
			return "docParts";
		}
		else if (value == GlossaryDocumentGalleryType.EQUATIONS) {
			return "eq";
		}
		else if (value == GlossaryDocumentGalleryType.FOOTERS) {
			return "ftrs";
		}
		else if (value == GlossaryDocumentGalleryType.HEADERS) {
			return "hdrs";
		}
		else if (value == GlossaryDocumentGalleryType.PAGE_NUMBERS) {
			return "pgNum";
		}
		else if (value == GlossaryDocumentGalleryType.PAGE_NUMBERS_AT_BOTTOM) {
			return "pgNumB";
		}
		else if (value == GlossaryDocumentGalleryType.PAGE_NUMBERS_AT_MARGINS) {
			return "pgNumMargins";
		}
		else if (value == GlossaryDocumentGalleryType.PAGE_NUMBERS_AT_TOP) {
			return "pgNumT";
		}
		else if (value == GlossaryDocumentGalleryType.STRUCTURED_DOCUMENT_TAG_PLACEHOLDER_TEXT) {
			return "placeholder";
		}
		else if (value == GlossaryDocumentGalleryType.TABLE_OF_CONTENTS) {
			return "tblOfContents";
		}
		else if (value == GlossaryDocumentGalleryType.TABLE) {
			return "tbls";
		}
		else if (value == GlossaryDocumentGalleryType.TEXT_BOX) {
			return "txtBox";
		}
		else if (value == GlossaryDocumentGalleryType.WATERMARK) {
			return "watermarks";
		}
		return "none";
	}

    /**
     * Only "first" and "even" are checked, so "default", null and any other text all give DEFAULT.
     * There is no separate NONE result in this pair.
     */
    public static HeaderFooterType parseHeaderFooterType(String xml) {
        if (xml != null && xml.equals("first")) return HeaderFooterType.FIRST;
        if (xml != null && xml.equals("even")) return HeaderFooterType.EVEN;
        return HeaderFooterType.DEFAULT;
    }

    /**
     * Null and DEFAULT both come out as "default", which the reader maps back to DEFAULT.
     */
    public static String parseHeaderFooterType(HeaderFooterType type) {
        if (type == HeaderFooterType.FIRST) return "first";
        if (type == HeaderFooterType.EVEN) return "even";
        return "default";
    }

    /**
     * "atLeast" gives MINIMUM, while "auto" and "exact" give their own constants. Null or unknown
     * text gives NONE.
     */
    public static HeightRule parseHeightRule(String xml) {
        if (xml != null && xml.equals("auto")) return HeightRule.AUTO;
        if (xml != null && xml.equals("atLeast")) return HeightRule.MINIMUM;
        if (xml != null && xml.equals("exact")) return HeightRule.EXACT;
        return HeightRule.NONE;
    }

    /**
     * MINIMUM is written as "atLeast"; NONE and null give "none".
     */
    public static String parseHeightRule(HeightRule type) {
        if (type == HeightRule.AUTO) return "auto";
        if (type == HeightRule.MINIMUM) return "atLeast";
        if (type == HeightRule.EXACT) return "exact";
        return "none";
    }

    /**
     * The sixteen colour tokens are matched exactly, so "DarkBlue" or "dark-blue" gives NONE. The
     * token "none" is not listed either and also falls through to NONE.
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
        return HighlightColor.NONE;
    }

    /**
     * Writes each colour constant back as its camel-case token. A null argument or NONE gives
     * "none", which the reader turns back into NONE.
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

    /**
     * Five tokens are recognised, among them "inside" and "outside". Null or unknown text gives
     * NONE.
     */
    public static HorizontalAlignmentLocation parseHorizontalAlignmentLocation(String xml) {
        if (xml != null && xml.equals("center")) return HorizontalAlignmentLocation.CENTER;
        if (xml != null && xml.equals("inside")) return HorizontalAlignmentLocation.INSIDE;
        if (xml != null && xml.equals("left")) return HorizontalAlignmentLocation.LEFT;
        if (xml != null && xml.equals("outside")) return HorizontalAlignmentLocation.OUTSIDE;
        if (xml != null && xml.equals("right")) return HorizontalAlignmentLocation.RIGHT;
        return HorizontalAlignmentLocation.NONE;
    }

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
    public static String parseHorizontalAlignmentLocation(HorizontalAlignmentLocation type) {
        if (type == HorizontalAlignmentLocation.CENTER) return "center";
        if (type == HorizontalAlignmentLocation.INSIDE) return "inside";
        if (type == HorizontalAlignmentLocation.LEFT) return "left";
        if (type == HorizontalAlignmentLocation.OUTSIDE) return "outside";
        if (type == HorizontalAlignmentLocation.RIGHT) return "right";
        return "none";
    }

    /**
     * "numTab" gives LIST_TAB; the other nine tokens follow their constant names. "left" is tested
     * last, but since each check is an exact equality the order has no effect. Null or unknown
     * text gives NONE.
     */
    public static HorizontalAlignmentType parseHorizontalAlignmentType(String xml) {
        if (xml != null && xml.equals("both")) return HorizontalAlignmentType.BOTH;
        if (xml != null && xml.equals("center")) return HorizontalAlignmentType.CENTER;
        if (xml != null && xml.equals("distribute")) return HorizontalAlignmentType.DISTRIBUTE;
        if (xml != null && xml.equals("highKashida")) return HorizontalAlignmentType.HIGH_KASHIDA;
        if (xml != null && xml.equals("lowKashida")) return HorizontalAlignmentType.LOW_KASHIDA;
        if (xml != null && xml.equals("mediumKashida")) return HorizontalAlignmentType.MEDIUM_KASHIDA;
        if (xml != null && xml.equals("numTab")) return HorizontalAlignmentType.LIST_TAB;
        if (xml != null && xml.equals("right")) return HorizontalAlignmentType.RIGHT;
        if (xml != null && xml.equals("thaiDistribute")) return HorizontalAlignmentType.THAI_DISTRIBUTE;
        if (xml != null && xml.equals("left")) return HorizontalAlignmentType.LEFT;
        return HorizontalAlignmentType.NONE;
    }

    /**
     * LIST_TAB is written as "numTab"; NONE and null give "none".
     */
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

    /**
     * Three tokens map to LEFT, CENTER and RIGHT. Anything else, null included, gives NONE.
     */
    public static HorizontalJustification parseHorizontalJustification(String xml) {
        if (xml != null && xml.equals("left")) return HorizontalJustification.LEFT;
        if (xml != null && xml.equals("center")) return HorizontalJustification.CENTER;
        if (xml != null && xml.equals("right")) return HorizontalJustification.RIGHT;
        return HorizontalJustification.NONE;
    }

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
    public static String parseHorizontalJustification(HorizontalJustification type) {
        if (type == HorizontalJustification.LEFT) return "left";
        if (type == HorizontalJustification.CENTER) return "center";
        if (type == HorizontalJustification.RIGHT) return "right";
        return "none";
    }

    /**
     * Two tokens are paired with longer names: "margin" gives PAGE_MARGIN and "page" gives
     * PAGE_EDGE. "leftMargin" and "margin" are separate tokens and are compared as whole strings.
     */
    public static HorizontalRelativePositioning parseHorizontalRelativePositioning(String xml) {
        if (xml != null && xml.equals("character")) return HorizontalRelativePositioning.CHARACTER;
        if (xml != null && xml.equals("column")) return HorizontalRelativePositioning.COLUMN;
        if (xml != null && xml.equals("insideMargin")) return HorizontalRelativePositioning.INSIDE_MARGIN;
        if (xml != null && xml.equals("leftMargin")) return HorizontalRelativePositioning.LEFT_MARGIN;
        if (xml != null && xml.equals("margin")) return HorizontalRelativePositioning.PAGE_MARGIN;
        if (xml != null && xml.equals("outsideMargin")) return HorizontalRelativePositioning.OUTSIDE_MARGIN;
        if (xml != null && xml.equals("page")) return HorizontalRelativePositioning.PAGE_EDGE;
        if (xml != null && xml.equals("rightMargin")) return HorizontalRelativePositioning.RIGHT_MARGIN;
        return HorizontalRelativePositioning.NONE;
    }

    /**
     * Keeps the reader's pairings, for example PAGE_EDGE → "page". Null or NONE gives "none".
     */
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

    /**
     * "autoText" gives AUTO_TEXT and "text" gives LITERAL_TEXT. Null or anything else gives NONE.
     */
    public static InfoTextType parseInfoTextType(String xml) {
        if (xml != null && xml.equals("autoText")) return InfoTextType.AUTO_TEXT;
        if (xml != null && xml.equals("text")) return InfoTextType.LITERAL_TEXT;
        return InfoTextType.NONE;
    }

    /**
     * LITERAL_TEXT is written as "text"; any other value outside the two listed gives "none".
     */
    public static String parseInfoTextType(InfoTextType type) {
        if (type == InfoTextType.AUTO_TEXT) return "autoText";
        if (type == InfoTextType.LITERAL_TEXT) return "text";
        return "none";
    }

    /**
     * The short tokens "p" and "pg" give PARAGRAPH and PAGE. Since matching is exact, "page" or
     * "paragraph" spelled out gives NONE.
     */
    public static InsertionBehavior parseInsertionBehavior(String xml) {
        if (xml != null && xml.equals("content")) return InsertionBehavior.CONTENT;
        if (xml != null && xml.equals("p")) return InsertionBehavior.PARAGRAPH;
        if (xml != null && xml.equals("pg")) return InsertionBehavior.PAGE;
        return InsertionBehavior.NONE;
    }

    /**
     * Writes PARAGRAPH and PAGE back as "p" and "pg"; null or NONE gives "none".
     */
    public static String parseInsertionBehavior(InsertionBehavior type) {
        if (type == InsertionBehavior.CONTENT) return "content";
        if (type == InsertionBehavior.PARAGRAPH) return "p";
        if (type == InsertionBehavior.PAGE) return "pg";
        return "none";
    }

    /**
     * Four tokens are recognised; "center" and "centerGroup" are different whole strings and give
     * CENTER and CENTER_GROUP. Null or unknown text gives NONE.
     */
    public static Justification parseJustification(String xml) {
        if (xml != null && xml.equals("center")) return Justification.CENTER;
        if (xml != null && xml.equals("centerGroup")) return Justification.CENTER_GROUP;
        if (xml != null && xml.equals("left")) return Justification.LEFT;
        if (xml != null && xml.equals("right")) return Justification.RIGHT;
        return Justification.NONE;
    }

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
    public static String parseJustification(Justification type) {
        if (type == Justification.CENTER) return "center";
        if (type == Justification.CENTER_GROUP) return "centerGroup";
        if (type == Justification.LEFT) return "left";
        if (type == Justification.RIGHT) return "right";
        return "none";
    }

    /**
     * "subSup" gives SUBSCRIPT_SUPERSCRIPT and "undOvr" gives UNDER_OVER. Any other input gives
     * NONE.
     */
    public static LimitLocation parseLimitLocation(String xml) {
        if (xml != null && xml.equals("subSup")) return LimitLocation.SUBSCRIPT_SUPERSCRIPT;
        if (xml != null && xml.equals("undOvr")) return LimitLocation.UNDER_OVER;
        return LimitLocation.NONE;
    }

    /**
     * Writes the two constants back as their abbreviated tokens; every other value gives "none".
     */
    public static String parseLimitLocation(LimitLocation type) {
        if (type == LimitLocation.SUBSCRIPT_SUPERSCRIPT) return "subSup";
        if (type == LimitLocation.UNDER_OVER) return "undOvr";
        return "none";
    }

    /**
     * "continuous", "newPage" and "newSection" map to their constants. Null or unknown text gives
     * NONE.
     */
    public static LineNumberRestart parseLineNumberRestart(String xml) {
        if (xml != null && xml.equals("continuous")) return LineNumberRestart.CONTINUOUS;
        if (xml != null && xml.equals("newPage")) return LineNumberRestart.NEW_PAGE;
        if (xml != null && xml.equals("newSection")) return LineNumberRestart.NEW_SECTION;
        return LineNumberRestart.NONE;
    }

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
    public static String parseLineNumberRestart(LineNumberRestart type) {
        if (type == LineNumberRestart.CONTINUOUS) return "continuous";
        if (type == LineNumberRestart.NEW_PAGE) return "newPage";
        if (type == LineNumberRestart.NEW_SECTION) return "newSection";
        return "none";
    }

    /**
     * Uses the same three tokens as parseHeightRule, including "atLeast" → MINIMUM, but returns
     * the LineSpacingRule enum. The two readers do not share code, so a change to one has to be
     * made to the other separately.
     */
    public static LineSpacingRule parseLineSpacingRule(String xml) {
        if (xml != null && xml.equals("auto")) return LineSpacingRule.AUTO;
        if (xml != null && xml.equals("atLeast")) return LineSpacingRule.MINIMUM;
        if (xml != null && xml.equals("exact")) return LineSpacingRule.EXACT;
        return LineSpacingRule.NONE;
    }

    /**
     * MINIMUM is written as "atLeast"; null or NONE gives "none".
     */
    public static String parseLineSpacingRule(LineSpacingRule type) {
        if (type == LineSpacingRule.AUTO) return "auto";
        if (type == LineSpacingRule.MINIMUM) return "atLeast";
        if (type == LineSpacingRule.EXACT) return "exact";
        return "none";
    }

    /**
     * The "sdt" tokens give STRUCTURED_DOCUMENT_TAG constants, for example "sdtContentLocked"
     * gives STRUCTURED_DOCUMENT_TAG_AND_CONTENT. "unlocked" gives UNLOCKED, which is separate from
     * the NONE returned for null or unknown text.
     */
    public static LockingType parseLockingType(String xml) {
        if (xml != null && xml.equals("contentLocked")) return LockingType.CONTENT;
        if (xml != null && xml.equals("sdtContentLocked")) return LockingType.STRUCTURED_DOCUMENT_TAG_AND_CONTENT;
        if (xml != null && xml.equals("sdtLocked")) return LockingType.STRUCTURED_DOCUMENT_TAG;
        if (xml != null && xml.equals("unlocked")) return LockingType.UNLOCKED;
        return LockingType.NONE;
    }

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
    public static String parseLockingType(LockingType type) {
        if (type == LockingType.CONTENT) return "contentLocked";
        if (type == LockingType.STRUCTURED_DOCUMENT_TAG_AND_CONTENT) return "sdtContentLocked";
        if (type == LockingType.STRUCTURED_DOCUMENT_TAG) return "sdtLocked";
        if (type == LockingType.UNLOCKED) return "unlocked";
        return "none";
    }

    /**
     * Several tokens are plural while the constants are singular, for example "envelopes" gives
     * ENVELOPE and "mailingLabels" gives MAILING_LABEL. The singular "envelope" is unknown and
     * gives NONE.
     */
    public static MailMergeDocumentType parseMailMergeDocumentType(String xml) {
        if (xml != null && xml.equals("catalog")) return MailMergeDocumentType.CATALOG;
        if (xml != null && xml.equals("email")) return MailMergeDocumentType.EMAIL;
        if (xml != null && xml.equals("envelopes")) return MailMergeDocumentType.ENVELOPE;
        if (xml != null && xml.equals("fax")) return MailMergeDocumentType.FAX;
        if (xml != null && xml.equals("formLetters")) return MailMergeDocumentType.FORM_LETTER;
        if (xml != null && xml.equals("mailingLabels")) return MailMergeDocumentType.MAILING_LABEL;
        return MailMergeDocumentType.NONE;
    }

    /**
     * Writes the plural tokens back, so ENVELOPE → "envelopes" → ENVELOPE; null or NONE gives
     * "none".
     */
    public static String parseMailMergeDocumentType(MailMergeDocumentType type) {
        if (type == MailMergeDocumentType.CATALOG) return "catalog";
        if (type == MailMergeDocumentType.EMAIL) return "email";
        if (type == MailMergeDocumentType.ENVELOPE) return "envelopes";
        if (type == MailMergeDocumentType.FAX) return "fax";
        if (type == MailMergeDocumentType.FORM_LETTER) return "formLetters";
        if (type == MailMergeDocumentType.MAILING_LABEL) return "mailingLabels";
        return "none";
    }

    /**
     * Some tokens are renamed: "master" gives AGGREGATE, "legacy" gives LEGACY_DOCUMENT_FORMAT and
     * "text" gives TEXT_FILE. "email" is also accepted by the document-type reader, but here it
     * gives MailMergeSourceType.EMAIL.
     */
    public static MailMergeSourceType parseMailMergeSourceType(String xml) {
        if (xml != null && xml.equals("addressBook")) return MailMergeSourceType.ADDRESS_BOOK;
        if (xml != null && xml.equals("database")) return MailMergeSourceType.DATABASE;
        if (xml != null && xml.equals("document1")) return MailMergeSourceType.ALTERNATE_DOCUMENT_FORMAT_1;
        if (xml != null && xml.equals("document2")) return MailMergeSourceType.ALTERNATE_DOCUMENT_FORMAT_2;
        if (xml != null && xml.equals("email")) return MailMergeSourceType.EMAIL;
        if (xml != null && xml.equals("legacy")) return MailMergeSourceType.LEGACY_DOCUMENT_FORMAT;
        if (xml != null && xml.equals("master")) return MailMergeSourceType.AGGREGATE;
        if (xml != null && xml.equals("native")) return MailMergeSourceType.NATIVE;
        if (xml != null && xml.equals("text")) return MailMergeSourceType.TEXT_FILE;
        return MailMergeSourceType.NONE;
    }

    /**
     * Keeps the reader's pairings, for example AGGREGATE → "master"; null or NONE gives "none".
     */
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

    /**
     * The tokens are one or two letters: "b", "bi", "i" and "p". Because the whole string must
     * match, a reversed "ib" or an upper-case "B" gives NONE.
     */
    public static MathStyle parseMathStyle(String xml) {
        if (xml != null && xml.equals("b")) return MathStyle.BOLD;
        if (xml != null && xml.equals("bi")) return MathStyle.BOLD_ITALIC;
        if (xml != null && xml.equals("i")) return MathStyle.ITALIC;
        if (xml != null && xml.equals("p")) return MathStyle.PLAIN;
        return MathStyle.NONE;
    }

    /**
     * Writes the letter codes back, for example BOLD_ITALIC → "bi"; null or NONE gives "none".
     */
    public static String parseMathStyle(MathStyle type) {
        if (type == MathStyle.BOLD) return "b";
        if (type == MathStyle.BOLD_ITALIC) return "bi";
        if (type == MathStyle.ITALIC) return "i";
        if (type == MathStyle.PLAIN) return "p";
        return "none";
    }


  /** Converts a string value into an enum value. */
  public static MergeCellType parseMergeCellType(String value) {
    // Recognises "continue" and "restart"; null or any other text, such as "cont", falls through
    // to NONE.
    if (value != null && value.equals("continue"))
      return MergeCellType.CONTINUE;
    if (value != null && value.equals("restart"))
      return MergeCellType.RESTART;
    return MergeCellType.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseMergeCellType(MergeCellType value) {
    // Null or NONE comes out as "none", which the reader maps back to NONE.
    if (value == MergeCellType.CONTINUE)
      return "continue";
    if (value == MergeCellType.RESTART)
      return "restart";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static MergeFieldMappingType parseMergeFieldMappingType(String value) {
    // The four-character text "null" gives NOT_MAPPED, while a Java null reference fails the null
    // test and gives NONE. The two inputs therefore lead to different constants.
    if (value != null && value.equals("dbColumn"))
      return MergeFieldMappingType.DB_COLUMN;
    if (value != null && value.equals("null"))
      return MergeFieldMappingType.NOT_MAPPED;
    return MergeFieldMappingType.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseMergeFieldMappingType(MergeFieldMappingType value) {
    // NOT_MAPPED is written as the text "null", never as a Java null. NONE or a null argument
    // gives "none".
    if (value == MergeFieldMappingType.DB_COLUMN)
      return "dbColumn";
    if (value == MergeFieldMappingType.NOT_MAPPED)
      return "null";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static MultiLevelType parseMultiLevelType(String value) {
    // "hybridMultilevel", "multilevel" and "singleLevel" map to their constants. Note the
    // lower-case "l" in "multilevel": "multiLevel" gives NONE.
    if (value != null && value.equals("hybridMultilevel"))
      return MultiLevelType.HYBRID_MULTI_LEVEL;
    if (value != null && value.equals("multilevel"))
      return MultiLevelType.MULTI_LEVEL;
    if (value != null && value.equals("singleLevel"))
      return MultiLevelType.SINGLE_LEVEL;
    return MultiLevelType.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseMultiLevelType(MultiLevelType value) {
    // Inverse of the reader; null or NONE gives "none".
    if (value == MultiLevelType.HYBRID_MULTI_LEVEL)
      return "hybridMultilevel";
    if (value == MultiLevelType.MULTI_LEVEL)
      return "multilevel";
    if (value == MultiLevelType.SINGLE_LEVEL)
      return "singleLevel";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static NumberingFormat parseNumberingFormat(String value) {
    // Checks a long list of numbering tokens by whole-string match, so "decimalFullWidth" and
    // "decimalFullWidth2" stay separate and the order of the checks does not matter. Some tokens
    // are renamed, for example "hex" gives HEXADECIMAL and "decimalEnclosedParen" gives
    // DECIMAL_ENCLOSED_PARANTHESIS.
    if (value != null && value.equals("aiueo"))
      return NumberingFormat.AIUEO;
    if (value != null && value.equals("aiueoFullWidth"))
      return NumberingFormat.AIUEO_FULL_WIDTH;
    if (value != null && value.equals("arabicAbjad"))
      return NumberingFormat.ARABIC_ABJAD;
    if (value != null && value.equals("arabicAlpha"))
      return NumberingFormat.ARABIC_ALPHA;
    if (value != null && value.equals("bullet"))
      return NumberingFormat.BULLET;
    if (value != null && value.equals("cardinalText"))
      return NumberingFormat.CARDINAL_TEXT;
    if (value != null && value.equals("chicago"))
      return NumberingFormat.CHICAGO;
    if (value != null && value.equals("chineseCounting"))
      return NumberingFormat.CHINESE_COUNTING;
    if (value != null && value.equals("chineseCountingThousand"))
      return NumberingFormat.CHINESE_COUNTING_THOUSAND;
    if (value != null && value.equals("chineseLegalSimplified"))
      return NumberingFormat.CHINESE_LEGAL_SIMPLIFIED;
    if (value != null && value.equals("chosung"))
      return NumberingFormat.CHOSUNG;
    if (value != null && value.equals("decimal"))
      return NumberingFormat.DECIMAL;
    if (value != null && value.equals("decimalEnclosedCircle"))
      return NumberingFormat.DECIMAL_ENCLOSED_CIRCLE;
    if (value != null && value.equals("decimalEnclosedCircleChinese"))
      return NumberingFormat.DECIMAL_ENCLOSED_CIRCLE_CHINESE;
    if (value != null && value.equals("decimalEnclosedFullstop"))
      return NumberingFormat.DECIMAL_ENCLOSED_FULLSTOP;
    if (value != null && value.equals("decimalEnclosedParen"))
      return NumberingFormat.DECIMAL_ENCLOSED_PARANTHESIS;
    if (value != null && value.equals("decimalFullWidth"))
      return NumberingFormat.DECIMAL_FULL_WIDTH;
    if (value != null && value.equals("decimalFullWidth2"))
      return NumberingFormat.DECIMAL_FULL_WIDTH_ALTERNATE;
    if (value != null && value.equals("decimalHalfWidth"))
      return NumberingFormat.DECIMAL_HALF_WIDTH;
    if (value != null && value.equals("decimalZero"))
      return NumberingFormat.DECIMAL_ZERO;
    if (value != null && value.equals("ganada"))
      return NumberingFormat.GANADA;
    // The numbered Hebrew tokens map by number: "hebrew1" gives HEBREW_NUMERALS and "hebrew2"
    // gives HEBREW_ALPHABET.
    if (value != null && value.equals("hebrew1"))
      return NumberingFormat.HEBREW_NUMERALS;
    if (value != null && value.equals("hebrew2"))
      return NumberingFormat.HEBREW_ALPHABET;
    if (value != null && value.equals("hex"))
      return NumberingFormat.HEXADECIMAL;
    if (value != null && value.equals("hindiConsonants"))
      return NumberingFormat.HINDI_CONSANANTS;
    if (value != null && value.equals("hindiCounting"))
      return NumberingFormat.HINDI_COUNTING;
    if (value != null && value.equals("hindiNumbers"))
      return NumberingFormat.HINDI_NUMBERS;
    if (value != null && value.equals("hindiVowels"))
      return NumberingFormat.HINDI_VOWELS;
    if (value != null && value.equals("ideographDigital"))
      return NumberingFormat.IDEOGRAPH_DIGITAL;
    if (value != null && value.equals("ideographEnclosedCircle"))
      return NumberingFormat.IDEOGRAPH_ENCLOSED_CIRCLE;
    if (value != null && value.equals("ideographLegalTraditional"))
      return NumberingFormat.IDEOGRAPH_LEGAL_TRADITIONAL;
    if (value != null && value.equals("ideographTraditional"))
      return NumberingFormat.IDEOGRAPH_TRADITIONAL;
    if (value != null && value.equals("ideographZodiac"))
      return NumberingFormat.IDEOGRAPH_ZODIAC;
    if (value != null && value.equals("ideographZodiacTraditional"))
      return NumberingFormat.IDEOGRAPH_ZODIAC_TRADITIONAL;
    if (value != null && value.equals("iroha"))
      return NumberingFormat.IROHA;
    if (value != null && value.equals("irohaFullWidth"))
      return NumberingFormat.IROHA_FULL_WIDTH;
    if (value != null && value.equals("japaneseCounting"))
      return NumberingFormat.JAPANESE_COUNTING;
    if (value != null && value.equals("japaneseDigitalTenThousand"))
      return NumberingFormat.JAPANESE_DIGITAL_TEN_THOUSAND;
    if (value != null && value.equals("japaneseLegal"))
      return NumberingFormat.JAPANESE_LEGAL;
    if (value != null && value.equals("koreanCounting"))
      return NumberingFormat.KOREAN_COUNTING;
    if (value != null && value.equals("koreanDigital"))
      return NumberingFormat.KOREAN_DIGITAL;
    if (value != null && value.equals("koreanDigital2"))
      return NumberingFormat.KOREAN_DIGITAL_ALTERNATE;
    if (value != null && value.equals("koreanLegal"))
      return NumberingFormat.KOREAN_LEGAL;
    if (value != null && value.equals("lowerLetter"))
      return NumberingFormat.LOWER_LETTER;
    if (value != null && value.equals("lowerRoman"))
      return NumberingFormat.LOWER_ROMAN;
    if (value != null && value.equals("numberInDash"))
      return NumberingFormat.NUMBER_IN_DASH;
    if (value != null && value.equals("ordinal"))
      return NumberingFormat.ORDINAL;
    if (value != null && value.equals("ordinalText"))
      return NumberingFormat.ORDINAL_TEXT;
    if (value != null && value.equals("russianLower"))
      return NumberingFormat.RUSSIAN_LOWER;
    if (value != null && value.equals("russianUpper"))
      return NumberingFormat.RUSSIAN_UPPER;
    if (value != null && value.equals("taiwaneseCounting"))
      return NumberingFormat.TAIWANESE_COUNTING;
    if (value != null && value.equals("taiwaneseCountingThousand"))
      return NumberingFormat.TAIWANESE_COUNTING_THOUSAND;
    if (value != null && value.equals("taiwaneseDigital"))
      return NumberingFormat.TAIWANESE_DIGITAL;
    if (value != null && value.equals("thaiCounting"))
      return NumberingFormat.THAI_COUNTING;
    if (value != null && value.equals("thaiLetters"))
      return NumberingFormat.THAI_LETTERS;
    if (value != null && value.equals("thaiNumbers"))
      return NumberingFormat.THAI_NUMBERS;
    if (value != null && value.equals("upperLetter"))
      return NumberingFormat.UPPER_LETTER;
    if (value != null && value.equals("upperRoman"))
      return NumberingFormat.UPPER_ROMAN;
    if (value != null && value.equals("vietnameseCounting"))
      return NumberingFormat.VIETNAMESE_COUNTING;
    return NumberingFormat.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseNumberingFormat(NumberingFormat value) {
    // Writes every listed constant back as the token its reader accepts, for example HEXADECIMAL →
    // "hex" and HEBREW_ALPHABET → "hebrew2". NONE and null give "none", which the reader maps back
    // to NONE.
    if (value == NumberingFormat.AIUEO)
      return "aiueo";
    if (value == NumberingFormat.AIUEO_FULL_WIDTH)
      return "aiueoFullWidth";
    if (value == NumberingFormat.ARABIC_ABJAD)
      return "arabicAbjad";
    if (value == NumberingFormat.ARABIC_ALPHA)
      return "arabicAlpha";
    if (value == NumberingFormat.BULLET)
      return "bullet";
    if (value == NumberingFormat.CARDINAL_TEXT)
      return "cardinalText";
    if (value == NumberingFormat.CHICAGO)
      return "chicago";
    if (value == NumberingFormat.CHINESE_COUNTING)
      return "chineseCounting";
    if (value == NumberingFormat.CHINESE_COUNTING_THOUSAND)
      return "chineseCountingThousand";
    if (value == NumberingFormat.CHINESE_LEGAL_SIMPLIFIED)
      return "chineseLegalSimplified";
    if (value == NumberingFormat.CHOSUNG)
      return "chosung";
    if (value == NumberingFormat.DECIMAL)
      return "decimal";
    if (value == NumberingFormat.DECIMAL_ENCLOSED_CIRCLE)
      return "decimalEnclosedCircle";
    if (value == NumberingFormat.DECIMAL_ENCLOSED_CIRCLE_CHINESE)
      return "decimalEnclosedCircleChinese";
    if (value == NumberingFormat.DECIMAL_ENCLOSED_FULLSTOP)
      return "decimalEnclosedFullstop";
    if (value == NumberingFormat.DECIMAL_ENCLOSED_PARANTHESIS)
      return "decimalEnclosedParen";
    if (value == NumberingFormat.DECIMAL_FULL_WIDTH)
      return "decimalFullWidth";
    if (value == NumberingFormat.DECIMAL_FULL_WIDTH_ALTERNATE)
      return "decimalFullWidth2";
    if (value == NumberingFormat.DECIMAL_HALF_WIDTH)
      return "decimalHalfWidth";
    if (value == NumberingFormat.DECIMAL_ZERO)
      return "decimalZero";
    if (value == NumberingFormat.GANADA)
      return "ganada";
    if (value == NumberingFormat.HEBREW_NUMERALS)
      return "hebrew1";
    if (value == NumberingFormat.HEBREW_ALPHABET)
      return "hebrew2";
    if (value == NumberingFormat.HEXADECIMAL)
      return "hex";
    if (value == NumberingFormat.HINDI_CONSANANTS)
      return "hindiConsonants";
    if (value == NumberingFormat.HINDI_COUNTING)
      return "hindiCounting";
    if (value == NumberingFormat.HINDI_NUMBERS)
      return "hindiNumbers";
    if (value == NumberingFormat.HINDI_VOWELS)
      return "hindiVowels";
    if (value == NumberingFormat.IDEOGRAPH_DIGITAL)
      return "ideographDigital";
    if (value == NumberingFormat.IDEOGRAPH_ENCLOSED_CIRCLE)
      return "ideographEnclosedCircle";
    if (value == NumberingFormat.IDEOGRAPH_LEGAL_TRADITIONAL)
      return "ideographLegalTraditional";
    if (value == NumberingFormat.IDEOGRAPH_TRADITIONAL)
      return "ideographTraditional";
    if (value == NumberingFormat.IDEOGRAPH_ZODIAC)
      return "ideographZodiac";
    if (value == NumberingFormat.IDEOGRAPH_ZODIAC_TRADITIONAL)
      return "ideographZodiacTraditional";
    if (value == NumberingFormat.IROHA)
      return "iroha";
    if (value == NumberingFormat.IROHA_FULL_WIDTH)
      return "irohaFullWidth";
    if (value == NumberingFormat.JAPANESE_COUNTING)
      return "japaneseCounting";
    if (value == NumberingFormat.JAPANESE_DIGITAL_TEN_THOUSAND)
      return "japaneseDigitalTenThousand";
    if (value == NumberingFormat.JAPANESE_LEGAL)
      return "japaneseLegal";
    if (value == NumberingFormat.KOREAN_COUNTING)
      return "koreanCounting";
    if (value == NumberingFormat.KOREAN_DIGITAL)
      return "koreanDigital";
    if (value == NumberingFormat.KOREAN_DIGITAL_ALTERNATE)
      return "koreanDigital2";
    if (value == NumberingFormat.KOREAN_LEGAL)
      return "koreanLegal";
    if (value == NumberingFormat.LOWER_LETTER)
      return "lowerLetter";
    if (value == NumberingFormat.LOWER_ROMAN)
      return "lowerRoman";
    if (value == NumberingFormat.NUMBER_IN_DASH)
      return "numberInDash";
    if (value == NumberingFormat.ORDINAL)
      return "ordinal";
    if (value == NumberingFormat.ORDINAL_TEXT)
      return "ordinalText";
    if (value == NumberingFormat.RUSSIAN_LOWER)
      return "russianLower";
    if (value == NumberingFormat.RUSSIAN_UPPER)
      return "russianUpper";
    if (value == NumberingFormat.TAIWANESE_COUNTING)
      return "taiwaneseCounting";
    if (value == NumberingFormat.TAIWANESE_COUNTING_THOUSAND)
      return "taiwaneseCountingThousand";
    if (value == NumberingFormat.TAIWANESE_DIGITAL)
      return "taiwaneseDigital";
    if (value == NumberingFormat.THAI_COUNTING)
      return "thaiCounting";
    if (value == NumberingFormat.THAI_LETTERS)
      return "thaiLetters";
    if (value == NumberingFormat.THAI_NUMBERS)
      return "thaiNumbers";
    if (value == NumberingFormat.UPPER_LETTER)
      return "upperLetter";
    if (value == NumberingFormat.UPPER_ROMAN)
      return "upperRoman";
    if (value == NumberingFormat.VIETNAMESE_COUNTING)
      return "vietnameseCounting";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static PageBorderDisplayType parsePageBorderDisplayType(String value) {
    // "allPages", "firstPage" and "notFirstPage" are compared as whole strings, so the "firstPage"
    // inside "notFirstPage" cannot cause a wrong match. Null or unknown text gives NONE.
    if (value != null && value.equals("allPages"))
      return PageBorderDisplayType.ALL_PAGES;
    if (value != null && value.equals("firstPage"))
      return PageBorderDisplayType.FIRST_PAGE;
    if (value != null && value.equals("notFirstPage"))
      return PageBorderDisplayType.NOT_FIRST_PAGE;
    return PageBorderDisplayType.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parsePageBorderDisplayType(PageBorderDisplayType value) {
    // Inverse of the reader; null or NONE gives "none".
    if (value == PageBorderDisplayType.ALL_PAGES)
      return "allPages";
    if (value == PageBorderDisplayType.FIRST_PAGE)
      return "firstPage";
    if (value == PageBorderDisplayType.NOT_FIRST_PAGE)
      return "notFirstPage";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static PageBorderOffset parsePageBorderOffset(String value) {
    // "page" and "text" map to PAGE and TEXT; any other input gives NONE.
    if (value != null && value.equals("page"))
      return PageBorderOffset.PAGE;
    if (value != null && value.equals("text"))
      return PageBorderOffset.TEXT;
    return PageBorderOffset.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parsePageBorderOffset(PageBorderOffset value) {
    // Writes PAGE and TEXT back as their tokens; every other value gives "none".
    if (value == PageBorderOffset.PAGE)
      return "page";
    if (value == PageBorderOffset.TEXT)
      return "text";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static PageBorderZOrder parsePageBorderZOrder(String value) {
    // "back" and "front" map to BACK and FRONT. Null or unknown text gives NONE.
    if (value != null && value.equals("back"))
      return PageBorderZOrder.BACK;
    if (value != null && value.equals("front"))
      return PageBorderZOrder.FRONT;
    return PageBorderZOrder.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parsePageBorderZOrder(PageBorderZOrder value) {
    // Inverse of the reader; null or NONE gives "none".
    if (value == PageBorderZOrder.BACK)
      return "back";
    if (value == PageBorderZOrder.FRONT)
      return "front";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static PageOrientation parsePageOrientation(String value) {
    // "landscape" and "portrait" map to their constants. A missing value (null) gives NONE rather
    // than either orientation.
    if (value != null && value.equals("landscape"))
      return PageOrientation.LANDSCAPE;
    if (value != null && value.equals("portrait"))
      return PageOrientation.PORTRAIT;
    return PageOrientation.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parsePageOrientation(PageOrientation value) {
    // Writes the two orientations back; NONE and null give "none".
    if (value == PageOrientation.LANDSCAPE)
      return "landscape";
    if (value == PageOrientation.PORTRAIT)
      return "portrait";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static Pitch parsePitch(String value) {
    // "default" gives DEFAULT, a real constant that is distinct from the NONE returned for null or
    // unknown text.
    if (value != null && value.equals("default"))
      return Pitch.DEFAULT;
    if (value != null && value.equals("fixed"))
      return Pitch.FIXED;
    if (value != null && value.equals("variable"))
      return Pitch.VARIABLE;
    return Pitch.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parsePitch(Pitch value) {
    // DEFAULT is written as "default" and NONE as "none", so the two stay apart after a round
    // trip.
    if (value == Pitch.DEFAULT)
      return "default";
    if (value == Pitch.FIXED)
      return "fixed";
    if (value == Pitch.VARIABLE)
      return "variable";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static ProofStateType parseProofStateType(String value) {
    // "clean" and "dirty" map to CLEAN and DIRTY; anything else, null included, gives NONE.
    if (value != null && value.equals("clean"))
      return ProofStateType.CLEAN;
    if (value != null && value.equals("dirty"))
      return ProofStateType.DIRTY;
    return ProofStateType.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseProofStateType(ProofStateType value) {
    // Inverse of the reader; null or NONE gives "none".
    if (value == ProofStateType.CLEAN)
      return "clean";
    if (value == ProofStateType.DIRTY)
      return "dirty";
    return "none";
  }



    /**
     * Four tokens mark the start and end of grammar and spelling ranges: "gramStart" gives
     * GRAMMATICAL_ERROR_START, "spellEnd" gives SPELLING_ERROR_END, and so on. Null or unknown
     * text gives NONE.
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
     * Writes the four markers back as their short tokens; NONE or null gives "none".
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
        return "none";
    }


    /**
     * "everyone" gives ALL_USERS, and the text "none" gives NO_USERS rather than the NONE
     * constant. Only null or unlisted text gives NONE.
     */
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
        return RangePermisionEditingGroup.NONE;
    }


    /**
     * Because the reader turns "none" into NO_USERS, NONE is written as "notdefined" instead. The
     * reader does not list "notdefined", so it maps back to NONE. As a result, NO_USERS → "none" →
     * NO_USERS and NONE → "notdefined" → NONE both round-trip.
     */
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
        return "notdefined";
    }

    /**
     * Five tokens are recognised, including "inside" and "outside". Null or unknown text gives
     * NONE.
     */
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
        return RelativeHorizontalAlignment.NONE;
    }


    /**
     * Inverse of the reader; null or NONE gives "none".
     */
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
        return "none";
    }

    /**
     * "bottom", "center", "inside", "outside" and "top" map to their constants. Anything else
     * gives NONE.
     */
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
        return RelativeVerticalAlignment.NONE;
    }


    /**
     * Writes the five constants back as their tokens; null or NONE gives "none".
     */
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
        return "none";
    }


    /**
     * "eachSect" gives EACH_SECTION; the full word "eachSection" is unknown and gives NONE.
     */
    public static RestartNumber parseRestartNumber(String str) {

        if (str != null && str.equals("continuous"))
            return RestartNumber.CONTINUOUS;
        else if (str != null && str.equals("eachPage"))
            return RestartNumber.EACH_PAGE;
        else if (str != null && str.equals("eachSect"))
            return RestartNumber.EACH_SECTION;
        return RestartNumber.NONE;
    }


    /**
     * Writes EACH_SECTION back as "eachSect" so it round-trips; null or NONE gives "none".
     */
    public static String parseRestartNumber(RestartNumber restartNumberEnum) {

        if (restartNumberEnum == RestartNumber.CONTINUOUS)
            return "continuous";
        else if (restartNumberEnum == RestartNumber.EACH_PAGE)
            return "eachPage";
        else if (restartNumberEnum == RestartNumber.EACH_SECTION)
            return "eachSect";
        return "none";
    }


    /**
     * Each token is a width and height joined by a lower-case "x", for example "800x600" gives
     * SIZE_800x600. Spaces or an upper-case "X" stop a match, so "800 x 600" gives NONE.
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
     * Writes each size constant back as its "widthxheight" token; NONE or null gives "none".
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
        return "none";
    }


    /**
     * Two tokens contain hyphens: "double-struck" gives DOUBLE_STRUCK and "sans-serif" gives
     * SANS_SERIF. Camel-case forms such as "doubleStruck" are unknown and give NONE.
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
     * Keeps the hyphens when writing, so both hyphenated constants round-trip; null or NONE gives
     * "none".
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

    /**
     * Five section-break tokens map to their constants, for example "oddPage" gives ODD_PAGE. Null
     * or unknown text gives NONE.
     */
    public static SectionType parseSectionType(String str) {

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
        return SectionType.NONE;
    }


    /**
     * Inverse of the reader; null or NONE gives "none".
     */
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
        return "none";
    }


    /**
     * The percentage tokens are matched as whole strings, so "pct5" and "pct50" are distinct and
     * the order in which they are tested does not matter. "clear" and "solid" give their own
     * constants, while null or unknown text gives NONE.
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
        return ShadingPattern.NONE;
    }


    /**
     * NONE and null are written as "nil" rather than "none". The reader does not list "nil", so it
     * falls back to NONE and the round trip holds.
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
        // A new if chain starts here, but every branch returns, so the result is the same as if
        // the chain had continued.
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
        return "nil";
    }


    /**
     * The tokens are the digits "0" to "4", and each is mapped in order: "0" gives ONE, "1" gives
     * ONE_AND_HALF, "2" gives TWO, "3" gives EXACTLY, "4" gives MULTIPLE. Text such as "05", " 2"
     * or "two" fails the exact match and gives NONE.
     */
    public static SpacingRule parseSpacingRule(String str) {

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
     * Writes each constant back as its digit, for example EXACTLY → "3" → EXACTLY. NONE or null
     * gives the word "none", not a digit.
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


    /**
     * Maps a border style name used in Word documents to its StandardBorderStyle.
     * Null or unknown names give StandardBorderStyle.NONE.
     */
    public static StandardBorderStyle parseStandardBorderStyle(String wordBorderStyle) {
        // This early null return guards the later branches: from "babyPacifier" onward, equals is
        // called with no null test of its own. Moving a branch above this guard would throw on
        // null input.
        if (wordBorderStyle == null) {
            return StandardBorderStyle.NONE;
        }
        // "single" gives SINGLE_LINE, and "nil" gives NIL, a real constant kept apart from the
        // NONE fallback. Every later branch compares the whole string, so names that share a
        // prefix, such as "stars" and "starsTop", do not clash.
        if (wordBorderStyle != null && wordBorderStyle.equals("single")) {
            return StandardBorderStyle.SINGLE_LINE;
        } else if (wordBorderStyle != null && wordBorderStyle.equals("nil")) {
            return StandardBorderStyle.NIL;
        } else if (wordBorderStyle != null && wordBorderStyle.equals("apples")) {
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
            return StandardBorderStyle.KNOTWORK;
        } else if (wordBorderStyle.equals("certificateBanner")) {
            return StandardBorderStyle.CERTIFICATE_BANNER;
        } else if (wordBorderStyle.equals("chainLink")) {
            return StandardBorderStyle.CHAIN_LINK;
        } else if (wordBorderStyle.equals("champagneBottle")) {
            return StandardBorderStyle.CHAMPAGNE_BOTTLE;
        } else if (wordBorderStyle.equals("checkedBarBlack")) {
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
            return StandardBorderStyle.UMBRELLA;
        } else if (wordBorderStyle.equals("shadowedSquares")) {
            return StandardBorderStyle.SHADOWED_SQUARES;
        } else if (wordBorderStyle.equals("sharksTeeth")) {
            return StandardBorderStyle.SHARK_TOOTH;
        } else if (wordBorderStyle.equals("shorebirdTracks")) {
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
        return StandardBorderStyle.NONE;
    }


	/**
	 * The inverse of parseStandardBorderStyle, for example KNOTWORK → "celticKnotwork" and
	 * UMBRELLA → "seattle". NIL is written as "nil", while NONE and null reach the final return;
	 * that "none" is unlisted in the reader and reads back as NONE.
	 */
	public static String parseStandardBorderStyle(StandardBorderStyle style) {
		if(style == StandardBorderStyle.SINGLE_LINE)
			return "single";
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
	 * "character", "numbering", "paragraph" and "table" map to their constants. Null or unknown
	 * text gives NONE.
	 */
	public static StyleType parseStyleType(String type) {
		if(type != null && type.equals("character"))
			return StyleType.CHARACTER;
		if(type != null && type.equals("numbering"))
			return StyleType.NUMBERING;
		if(type != null && type.equals("paragraph"))
			return StyleType.PARAGRAPH;
		if(type != null && type.equals("table"))
			return StyleType.TABLE;
		return StyleType.NONE;
	}
	
	/**
	 * Inverse of the reader; null or NONE gives "none".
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
		return "none";
	}

    /**
     * Accepts the same four tokens as parseAbsolutePositionTabLeader, again with "middleDot"
     * giving CENTERED_DOT, and also "heavy". It returns the separate TabLeaderCharacter enum.
     */
    public static TabLeaderCharacter parseTabLeaderCharacter(String value)
    {
        if (value != null && value.equals("dot"))
            return TabLeaderCharacter.DOT;
        if (value != null && value.equals("hyphen"))
            return TabLeaderCharacter.HYPHEN;
        if (value != null && value.equals("underscore"))
            return TabLeaderCharacter.UNDERSCORE;
        if (value != null && value.equals("middleDot"))
            return TabLeaderCharacter.CENTERED_DOT;
        if (value != null && value.equals("heavy"))
            return TabLeaderCharacter.HEAVY;
        return TabLeaderCharacter.NONE;
    }

    /**
     * CENTERED_DOT is written as "middleDot"; NONE and null give "none".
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

    /**
     * "num" gives LIST, and "clear" gives CLEAR as a constant of its own. Null or unknown text
     * gives NONE.
     */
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
        if (value != null && value.equals("num"))
            return TabType.LIST;
        if (value != null && value.equals("right"))
            return TabType.RIGHT;
        if (value != null && value.equals("left"))
            return TabType.LEFT;
        return TabType.NONE;
    }

    /**
     * LIST is written as "num", so it round-trips; null or NONE gives "none".
     */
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
     * The token "autofit" is all lower case; "autoFit" fails the exact match and gives NONE.
     * "fixed" gives FIXED.
     */
    public static TableLayout parseTableLayout(String value)
    {
        if (value != null && value.equals("autofit"))
            return TableLayout.AUTO_FIT;
        if (value != null && value.equals("fixed"))
            return TableLayout.FIXED;
        return TableLayout.NONE;
    }

    /**
     * AUTO_FIT is written as "autofit", the spelling the reader accepts. Null or NONE gives
     * "none".
     */
    public static String parseTableLayout(TableLayout value)
    {
        if (value == TableLayout.AUTO_FIT)
            return "autofit";
        if (value == TableLayout.FIXED)
            return "fixed";
        return "none";
    }

    /**
     * "never" and "overlap" map to NEVER and OVERLAP; anything else gives NONE.
     */
    public static TableOverlap parseTableOverlap(String value)
    {
        if (value != null && value.equals("never"))
            return TableOverlap.NEVER;
        if (value != null && value.equals("overlap"))
            return TableOverlap.OVERLAP;
        return TableOverlap.NONE;
    }

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
    public static String parseTableOverlap(TableOverlap value)
    {
        if (value == TableOverlap.NEVER)
            return "never";
        if (value == TableOverlap.OVERLAP)
            return "overlap";
        return "none";
    }

    /**
     * The band tokens count from one: "band1Horz" gives BANDED_ROW and "band2Horz" gives
     * EVEN_ROW_STRIPE. The compass-style cell tokens map to corners: "ne" to top right, "nw" to
     * top left, "se" to bottom right and "sw" to bottom left.
     */
    public static TableStyleConditionalFormattingType parseTableStyleConditionalFormattingType(String value)
    {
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

    /**
     * Reverses the reader, for example BOTTOM_LEFT_CELL → "swCell". Null or NONE gives "none".
     */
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

    /**
     * "pct" gives PERCENT and "dxa" gives POINT. Null or unknown text gives NONE.
     */
    public static TableWidthUnit parseTableWidthUnit(String value)
    {
        if (value != null && value.equals("auto"))
            return TableWidthUnit.AUTO;
        if (value != null && value.equals("pct"))
            return TableWidthUnit.PERCENT;
        if (value != null && value.equals("dxa"))
            return TableWidthUnit.POINT;
        return TableWidthUnit.NONE;
    }

    /**
     * NONE and null are written as "nil" rather than "none". The reader does not list "nil" and
     * returns NONE for it, so the round trip still holds.
     */
    public static String parseTableWidthUnit(TableWidthUnit value)
    {
        if (value == TableWidthUnit.AUTO)
            return "auto";
        if (value == TableWidthUnit.PERCENT)
            return "pct";
        if (value == TableWidthUnit.POINT)
            return "dxa";
        return "nil";
    }

    /**
     * Six form-field tokens are recognised. "date" and "currentDate" are different whole strings
     * and give DATE and CURRENT_DATE. Null or unknown text gives NONE.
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

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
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
     * Only "lines" is recognised, giving LINES; every other input gives NONE.
     */
    public static TextCombinationType parseTextCombinationType(String value)
    {
        if (value != null && value.equals("lines"))
            return TextCombinationType.LINES;
        return TextCombinationType.NONE;
    }

    /**
     * LINES is written as "lines"; anything else gives "none".
     */
    public static String parseTextCombinationType(TextCombinationType value)
    {
        if (value == TextCombinationType.LINES)
            return "lines";
        return "none";
    }

    /**
     * The tokens name reading directions, and a trailing "V" selects the rotated variant: "tbRl"
     * gives TOP_BOTTOM_RIGHT_LEFT and "tbRlV" gives TOP_BOTTOM_RIGHT_LEFT_ROTATED. Whole-string
     * matching keeps each pair apart.
     */
    public static TextDirection parseTextDirection(String value)
    {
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

    /**
     * Writes each direction back with or without the trailing "V"; null or NONE gives "none".
     */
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

    /**
     * Several tokens are renamed: "antsBlack" gives BLACK_DASHED_LINE, "antsRed" gives
     * MARCHING_RED_ANTS and "sparkle" gives SPARKLING_LIGHTS. Null or unknown text gives NONE.
     */
    public static TextEffect parseTextEffect(String value)
    {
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

    /**
     * Keeps the reader's pairings, for example SPARKLING_LIGHTS → "sparkle"; null or NONE gives
     * "none".
     */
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
     * Four line-selection tokens map to their constants, for example "firstAndLastLine" gives
     * FIRST_AND_LAST_LINE. Null or unknown text gives NONE.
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

    /**
     * Inverse of the reader; null or NONE gives "none".
     */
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

    /**
     * Matches sixteen theme colour tokens, among them "background1", "background2", "text1" and
     * "text2". Null or unknown text gives NONE.
     */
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
     * Writes each colour constant back as its token, for example FOLLOWED_HYPERLINK →
     * "followedHyperlink". Null or NONE gives "none".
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
     * Accepts the ThemeColor tokens except "background1", "background2", "text1" and "text2",
     * which give NONE here. The same text can therefore give a real colour in parseThemeColor and
     * NONE in this reader.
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
     * Writes the twelve reference constants back as their tokens; null or NONE gives "none".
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
     * The "Bidi" tokens give COMPLEX_SCRIPT and the "HAnsi" tokens give HIGH_ANSI, for example
     * "minorBidi" gives MINOR_COMPLEX_SCRIPT. Null or unknown text gives NONE.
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


	/**
	 * Tests for null before each identity check; the result matches a plain == comparison, since a
	 * null argument reaches the final else and gives "none".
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
	 * "top" gives TOP and the shortened "bot" gives BOTTOM; the full word "bottom" gives NONE in
	 * this reader.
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
	 * BOTTOM is written as "bot", so it round-trips through parseTopBottomAlignment. Null or NONE
	 * gives "none".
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
	 * "words" gives NON_SPACE_CHARACTERS_ONLY, and the "Heavy" tokens give THICK constants, for
	 * example "dottedHeavy" gives THICK_DOTTED. "wave" and "wavyDouble" are separate whole
	 * strings. Null or unknown text gives NONE.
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
	 * Keeps the reader's pairings, for example HEAVY_WAVE → "wavyHeavy"; null or NONE gives
	 * "none".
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
	 * "baseline", "superscript" and "subscript" map to their constants. Null or unknown text gives
	 * NONE.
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

	/**
	 * Inverse of the reader; null or NONE gives "none".
	 */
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
	 * Six tokens are recognised, including "inline". Null or unknown text gives NONE.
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

	/**
	 * Inverse of the reader; null or NONE gives "none".
	 */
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

	/**
	 * "both" gives BOTH; "top", "center" and "bottom" match their constant names. Anything else
	 * gives NONE.
	 */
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

	/**
	 * Writes the four constants back as their tokens; null or NONE gives "none".
	 */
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
	 * Like parseTopBottomAlignment, this reader uses "bot" for BOTTOM; it also accepts "center".
	 * The full word "bottom" gives NONE.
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

	/**
	 * BOTTOM is written as "bot"; null or NONE gives "none".
	 */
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
	 * "cont" gives VERTICALLY_MERGED_CELL and "rest" gives VERTICALLY_SPLIT_CELL. Longer forms
	 * such as "continue" give NONE.
	 */
	public static VerticalMergeRevisionType parseVerticalMergeRevisionType(String source) {
		if (source != null && source.equals("cont"))
			return VerticalMergeRevisionType.VERTICALLY_MERGED_CELL;
		else if (source != null && source.equals("rest"))
			return VerticalMergeRevisionType.VERTICALLY_SPLIT_CELL;
		else
			return VerticalMergeRevisionType.NONE;
	}

	/**
	 * Writes the two constants back as their short tokens; anything else gives "none".
	 */
	public static String parseVerticalMergeRevisionType(VerticalMergeRevisionType source) {
		if (source == VerticalMergeRevisionType.VERTICALLY_MERGED_CELL)
			return "cont";
		else if (source == VerticalMergeRevisionType.VERTICALLY_SPLIT_CELL)
			return "rest";
		else
			return "none";
	}

	/**
	 * "margin" gives PAGE_MARGIN and "page" gives PAGE_EDGE, as in the horizontal reader; "line"
	 * and "paragraph" are accepted only here. Null or unknown text gives NONE.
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

	/**
	 * Keeps the reader's pairings, for example PAGE_MARGIN → "margin"; null or NONE gives "none".
	 */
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
	 * "auto" gives AUTO, a real constant separate from NONE; the other four tokens match their
	 * constant names. Null or unknown text gives NONE.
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

	/**
	 * Inverse of the reader; null or NONE gives "none".
	 */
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
	 * There is no NONE result here: "right", null and every unknown token all give
	 * RIGHT_SIDE_ONLY. So an absent value cannot be told apart from an explicit right-side wrap.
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
	 * Null and RIGHT_SIDE_ONLY both come out as "right", which the reader maps back to
	 * RIGHT_SIDE_ONLY.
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
	 * "bestFit", "fullPage" and "textFit" map to their constants. Null or unknown text gives NONE.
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

	/**
	 * Inverse of the reader; null or NONE gives "none", which reads back as NONE.
	 */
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
