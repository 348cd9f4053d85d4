package com.quavarix.office.word;

import com.quavarix.office.word.customMarkup.CalendarType;
import com.quavarix.office.word.customMarkup.DateMappingType;
import com.quavarix.office.word.fields.ComplexFieldCharacterType;
import com.quavarix.office.word.math.BinaryOperatorBreak;
import com.quavarix.office.word.math.BinarySubtractionBreak;
import com.quavarix.office.word.math.DelimiterShape;
import com.quavarix.office.word.sections.ChapterSeparatorType;
import com.quavarix.office.word.sections.DocumentGridType;

/**
 * Static conversions between the string tokens stored in Word markup and this library's enums.
 * Each parseX name is overloaded: the String overload reads a token and the enum overload writes
 * one. Matching uses equals, so it is exact and case-sensitive; "Center" or " center" counts as
 * unknown. A null or unknown token gives the fallback constant on the method's last line and never
 * throws.
 */
public class WordEnumUtil {
    /**
     * Holds only static methods, so no instances are created.
     */
    private WordEnumUtil() {}

    /**
     * Unlike most readers here, the fallback is LEFT, not a NONE constant: null, "left" and any
     * unknown token all give LEFT. The writer below emits "left" for LEFT and for null, so reading
     * and then writing turns an unknown token into "left".
     */
    public static AbsolutePositionTabAlignment parseAbsolutePositionTabAlignment(String value) {
        if (value != null && value.equals("center")) return AbsolutePositionTabAlignment.CENTER;
        if (value != null && value.equals("right")) return AbsolutePositionTabAlignment.RIGHT;
        return AbsolutePositionTabAlignment.LEFT;
    }

    /**
     * Null is written as "left", the same token as LEFT.
     */
    public static String parseAbsolutePositionTabAlignment(AbsolutePositionTabAlignment value) {
        if (value == AbsolutePositionTabAlignment.CENTER) return "center";
        if (value == AbsolutePositionTabAlignment.RIGHT) return "right";
        return "left";
    }

    public static AbsolutePositionTabLeader parseAbsolutePositionTabLeader(String value) {
        if (value != null && value.equals("dot")) return AbsolutePositionTabLeader.DOT;
        if (value != null && value.equals("hyphen")) return AbsolutePositionTabLeader.HYPHEN;
        if (value != null && value.equals("underscore"))
            return AbsolutePositionTabLeader.UNDERSCORE;
        // "middleDot" maps to CENTERED_DOT, and the writer emits "middleDot" for it.
        if (value != null && value.equals("middleDot"))
            return AbsolutePositionTabLeader.CENTERED_DOT;
        return AbsolutePositionTabLeader.NONE;
    }

    public static String parseAbsolutePositionTabLeader(AbsolutePositionTabLeader value) {
        if (value == AbsolutePositionTabLeader.DOT) return "dot";
        if (value == AbsolutePositionTabLeader.HYPHEN) return "hyphen";
        if (value == AbsolutePositionTabLeader.UNDERSCORE) return "underscore";
        if (value == AbsolutePositionTabLeader.CENTERED_DOT) return "middleDot";
        return "none";
    }

    /**
     * The fallback is MARGIN, so null, "margin" and any token other than "indent" read as MARGIN.
     * The writer emits "margin" for everything but INDENT.
     */
    public static AbsolutePositionTabPositioningBase parseAbsolutePositionTabPositioningBase(String value) {
        if (value != null && value.equals("indent"))
            return AbsolutePositionTabPositioningBase.INDENT;
        return AbsolutePositionTabPositioningBase.MARGIN;
    }

    public static String parseAbsolutePositionTabPositioningBase(AbsolutePositionTabPositioningBase value) {
        if (value == AbsolutePositionTabPositioningBase.INDENT) return "indent";
        return "margin";
    }

    public static AnchorLocation parseAnchorLocation(String value) {
        if (value != null && value.equals("margin")) return AnchorLocation.MARGIN;
        if (value != null && value.equals("page")) return AnchorLocation.PAGE;
        if (value != null && value.equals("text")) return AnchorLocation.TEXT;
        return AnchorLocation.NONE;
    }

    public static String parseAnchorLocation(AnchorLocation value) {
        if (value == AnchorLocation.MARGIN) return "margin";
        if (value == AnchorLocation.PAGE) return "page";
        if (value == AnchorLocation.TEXT) return "text";
        return "none";
    }

    public static BinaryOperatorBreak parseBinaryOperatorBreak(String value) {
        if (value != null && value.equals("after")) return BinaryOperatorBreak.AFTER;
        if (value != null && value.equals("before")) return BinaryOperatorBreak.BEFORE;
        if (value != null && value.equals("repeat")) return BinaryOperatorBreak.REPEAT;
        return BinaryOperatorBreak.NONE;
    }

    public static String parseBinaryOperatorBreak(BinaryOperatorBreak value) {
        if (value == BinaryOperatorBreak.AFTER) return "after";
        if (value == BinaryOperatorBreak.BEFORE) return "before";
        if (value == BinaryOperatorBreak.REPEAT) return "repeat";
        return "none";
    }

    public static BinarySubtractionBreak parseBinarySubtractionBreak(String value) {
        // The tokens are two-character sign pairs compared exactly, so "- -" with a space falls
        // through to NONE.
        if (value != null && value.equals("--")) return BinarySubtractionBreak.MINUS_MINUS;
        if (value != null && value.equals("-+")) return BinarySubtractionBreak.MINUS_PLUS;
        if (value != null && value.equals("+-")) return BinarySubtractionBreak.PLUS_MINUS;
        return BinarySubtractionBreak.NONE;
    }

    public static String parseBinarySubtractionBreak(BinarySubtractionBreak value) {
        if (value == BinarySubtractionBreak.MINUS_MINUS) return "--";
        if (value == BinarySubtractionBreak.MINUS_PLUS) return "-+";
        if (value == BinarySubtractionBreak.PLUS_MINUS) return "+-";
        // NONE and null are written as "none". The reader maps "none" back to NONE because no
        // branch matches it.
        return "none";
    }

    /**
     * Only the exact strings "1" and "true" give true. Null, empty, "0", "false", "on" and "TRUE"
     * all give false, so a missing attribute reads as false.
     */
    public static boolean parseBoolean(String value) {
        if (value != null && (value.equals("1") || value.equals("true"))) return true;
        return false;
    }

    public static BreakClear parseBreakClear(String value) {
        if (value != null && value.equals("all")) return BreakClear.ALL;
        if (value != null && value.equals("left")) return BreakClear.LEFT;
        if (value != null && value.equals("right")) return BreakClear.RIGHT;
        return BreakClear.NONE;
    }

    public static String parseBreakClear(BreakClear value) {
        if (value == BreakClear.ALL) return "all";
        if (value == BreakClear.LEFT) return "left";
        if (value == BreakClear.RIGHT) return "right";
        return "none";
    }

    public static BreakType parseBreakType(String value) {
        if (value != null && value.equals("column")) return BreakType.COLUMN;
        if (value != null && value.equals("page")) return BreakType.PAGE;
        // The token "textWrapping" maps to LINE. The token and constant names differ, so a change
        // here must be matched in the writer's LINE branch.
        if (value != null && value.equals("textWrapping")) return BreakType.LINE;
        return BreakType.NONE;
    }

    public static String parseBreakType(BreakType value) {
        if (value == BreakType.COLUMN) return "column";
        if (value == BreakType.PAGE) return "page";
        if (value == BreakType.LINE) return "textWrapping";
        return "none";
    }

    public static CalendarType parseCalendarType(String value) {
        if (value != null && value.equals("gregorian")) return CalendarType.GREGORIAN;
        if (value != null && value.equals("gregorianXlitEnglish"))
            return CalendarType.GREGORIAN_TRANSLITERATED_ENGLISH;
        if (value != null && value.equals("gregorianXlitFrench"))
            return CalendarType.GREGORIAN_TRANSLITERATED_FRENCH;
        if (value != null && value.equals("hebrew")) return CalendarType.HEBREW;
        if (value != null && value.equals("hijri")) return CalendarType.HIJRI;
        // Calendar tokens name the region or era ("japan", "korea", "saka") rather than the
        // constant. The writer below mirrors each pairing and must change with it.
        if (value != null && value.equals("japan")) return CalendarType.JAPANESE_EMPEROR_ERA;
        if (value != null && value.equals("korea")) return CalendarType.KOREAN_TANGUN_ERA;
        if (value != null && value.equals("saka")) return CalendarType.SAKA_ERA;
        if (value != null && value.equals("taiwan")) return CalendarType.TAIWAN;
        if (value != null && value.equals("thai")) return CalendarType.THAI;
        return CalendarType.NONE;
    }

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

    public static CaptionPosition parseCaptionPosition(String value) {
        if (value != null && value.equals("above")) return CaptionPosition.ABOVE;
        if (value != null && value.equals("below")) return CaptionPosition.BELOW;
        if (value != null && value.equals("left")) return CaptionPosition.LEFT;
        if (value != null && value.equals("right")) return CaptionPosition.RIGHT;
        return CaptionPosition.NONE;
    }

    public static String parseCaptionPosition(CaptionPosition value) {
        if (value == CaptionPosition.ABOVE) return "above";
        if (value == CaptionPosition.BELOW) return "below";
        if (value == CaptionPosition.LEFT) return "left";
        if (value == CaptionPosition.RIGHT) return "right";
        return "none";
    }

    public static ChapterSeparator parseChapterSeparator(String value) {
        if (value != null && value.equals("colon")) return ChapterSeparator.COLON;
        if (value != null && value.equals("emDash")) return ChapterSeparator.EM_DASH;
        if (value != null && value.equals("enDash")) return ChapterSeparator.EN_DASH;
        if (value != null && value.equals("hyphen")) return ChapterSeparator.HYPHEN;
        if (value != null && value.equals("period")) return ChapterSeparator.PERIOD;
        return ChapterSeparator.NONE;
    }

    public static String parseChapterSeparator(ChapterSeparator value) {
        if (value == ChapterSeparator.COLON) return "colon";
        if (value == ChapterSeparator.EM_DASH) return "emDash";
        if (value == ChapterSeparator.EN_DASH) return "enDash";
        if (value == ChapterSeparator.HYPHEN) return "hyphen";
        if (value == ChapterSeparator.PERIOD) return "period";
        return "none";
    }

    /**
     * Accepts the same tokens as parseChapterSeparator but returns the enum from the sections
     * package. A token added to one pair is not seen by the other.
     */
    public static ChapterSeparatorType parseChapterSeparatorType(String value) {
        if (value != null && value.equals("colon")) return ChapterSeparatorType.COLON;
        if (value != null && value.equals("emDash")) return ChapterSeparatorType.EM_DASH;
        if (value != null && value.equals("enDash")) return ChapterSeparatorType.EN_DASH;
        if (value != null && value.equals("hyphen")) return ChapterSeparatorType.HYPHEN;
        if (value != null && value.equals("period")) return ChapterSeparatorType.PERIOD;
        return ChapterSeparatorType.NONE;
    }

    public static String parseChapterSeparatorType(ChapterSeparatorType value) {
        if (value == ChapterSeparatorType.COLON) return "colon";
        if (value == ChapterSeparatorType.EM_DASH) return "emDash";
        if (value == ChapterSeparatorType.EN_DASH) return "enDash";
        if (value == ChapterSeparatorType.HYPHEN) return "hyphen";
        if (value == ChapterSeparatorType.PERIOD) return "period";
        return "none";
    }

    public static CharacterSpacing parseCharacterSpacing(String value) {
        if (value != null && value.equals("doNotCompress"))
            return CharacterSpacing.DO_NOT_COMPRESS;
        if (value != null && value.equals("compressPunctuation"))
            return CharacterSpacing.COMPRESS_PUNCTUATION;
        if (value != null && value.equals("compressPunctuationAndJapaneseKana"))
            return CharacterSpacing.COMPRESS_PUNCTUATION_AND_JAPANESE_KANA;
        return CharacterSpacing.NONE;
    }

    public static String parseCharacterSpacing(CharacterSpacing value) {
        if (value == CharacterSpacing.DO_NOT_COMPRESS) return "doNotCompress";
        if (value == CharacterSpacing.COMPRESS_PUNCTUATION) return "compressPunctuation";
        if (value == CharacterSpacing.COMPRESS_PUNCTUATION_AND_JAPANESE_KANA)
            return "compressPunctuationAndJapaneseKana";
        return "none";
    }

    public static CombineBrackets parseCombineBrackets(String value) {
        if (value != null && value.equals("angle")) return CombineBrackets.ANGLE;
        if (value != null && value.equals("curly")) return CombineBrackets.CURLY;
        if (value != null && value.equals("round")) return CombineBrackets.ROUND;
        if (value != null && value.equals("square")) return CombineBrackets.SQUARE;
        return CombineBrackets.NONE;
    }

    public static String parseCombineBrackets(CombineBrackets value) {
        if (value == CombineBrackets.ANGLE) return "angle";
        if (value == CombineBrackets.CURLY) return "curly";
        if (value == CombineBrackets.ROUND) return "round";
        if (value == CombineBrackets.SQUARE) return "square";
        return "none";
    }

    public static ComplexFieldCharacterType parseComplexFieldCharacterType(String value) {
        // "begin" maps to START and "separate" to SEPARATOR. Keep the writer below in step when
        // changing either token.
        if (value != null && value.equals("begin")) return ComplexFieldCharacterType.START;
        if (value != null && value.equals("end")) return ComplexFieldCharacterType.END;
        if (value != null && value.equals("separate")) return ComplexFieldCharacterType.SEPARATOR;
        return ComplexFieldCharacterType.NONE;
    }

    public static String parseComplexFieldCharacterType(ComplexFieldCharacterType value) {
        if (value == ComplexFieldCharacterType.START) return "begin";
        if (value == ComplexFieldCharacterType.END) return "end";
        if (value == ComplexFieldCharacterType.SEPARATOR) return "separate";
        return "none";
    }

    /**
     * Only "hash" is recognised. Every other value, including null, gives NONE.
     */
    public static CryptographicAlgorithmClass parseCryptographicAlgorithmClass(String value) {
        if (value != null && value.equals("hash")) return CryptographicAlgorithmClass.HASHING;
        return CryptographicAlgorithmClass.NONE;
    }

    public static String parseCryptographicAlgorithmClass(CryptographicAlgorithmClass value) {
        if (value == CryptographicAlgorithmClass.HASHING) return "hash";
        return "none";
    }

    public static CryptographicAlgorithmType parseCryptographicAlgorithmType(String value) {
        // Only "typeAny" is recognised. Every other value, including null, gives NONE.
        if (value != null && value.equals("typeAny")) return CryptographicAlgorithmType.ANY;
        return CryptographicAlgorithmType.NONE;
    }

    public static String parseCryptographicAlgorithmType(CryptographicAlgorithmType value) {
        if (value == CryptographicAlgorithmType.ANY) return "typeAny";
        return "none";
    }

    public static CryptographicProviderType parseCryptographicProviderType(String value) {
        if (value != null && value.equals("rsaAES")) return CryptographicProviderType.AES;
        // "rsaFull" maps to ANY and "rsaAES" to AES. The writer below must keep the same pairing
        // or values will swap on a read-write pass.
        if (value != null && value.equals("rsaFull")) return CryptographicProviderType.ANY;
        return CryptographicProviderType.NONE;
    }

    public static String parseCryptographicProviderType(CryptographicProviderType value) {
        if (value == CryptographicProviderType.AES) return "rsaAES";
        if (value == CryptographicProviderType.ANY) return "rsaFull";
        return "none";
    }

    public static DateMappingType parseDateMappingType(String value) {
        if (value != null && value.equals("date")) return DateMappingType.DATE;
        if (value != null && value.equals("dateTime")) return DateMappingType.DATE_TIME;
        if (value != null && value.equals("text")) return DateMappingType.TEXT;
        return DateMappingType.NONE;
    }

    public static String parseDateMappingType(DateMappingType value) {
        if (value == DateMappingType.DATE) return "date";
        if (value == DateMappingType.DATE_TIME) return "dateTime";
        if (value == DateMappingType.TEXT) return "text";
        return "none";
    }

    public static DelimiterShape parseDelimiterShape(String value) {
        if (value != null && value.equals("centered")) return DelimiterShape.CENTERED;
        if (value != null && value.equals("match")) return DelimiterShape.MATCH;
        return DelimiterShape.NONE;
    }

    public static String parseDelimiterShape(DelimiterShape value) {
        if (value == DelimiterShape.CENTERED) return "centered";
        if (value == DelimiterShape.MATCH) return "match";
        return "none";
    }

    public static DisplacedByCustomXml parseDisplacedByCustomXml(String value) {
        if (value != null && value.equals("next")) return DisplacedByCustomXml.NEXT;
        // The token is "prev" while the constant is PREVIOUS.
        if (value != null && value.equals("prev")) return DisplacedByCustomXml.PREVIOUS;
        return DisplacedByCustomXml.NONE;
    }

    public static String parseDisplacedByCustomXml(DisplacedByCustomXml value) {
        if (value == DisplacedByCustomXml.NEXT) return "next";
        if (value == DisplacedByCustomXml.PREVIOUS) return "prev";
        return "none";
    }

    public static DocumentGridType parseDocumentGridType(String value) {
        if (value != null && value.equals("default")) return DocumentGridType.DEFAULT;
        // The plural "lines" maps to LINE, and "snapToChars" maps to CHARACTER.
        if (value != null && value.equals("lines")) return DocumentGridType.LINE;
        if (value != null && value.equals("linesAndChars"))
            return DocumentGridType.LINE_AND_CHARACTER;
        if (value != null && value.equals("snapToChars")) return DocumentGridType.CHARACTER;
        return DocumentGridType.NONE;
    }

    public static String parseDocumentGridType(DocumentGridType value) {
        if (value == DocumentGridType.DEFAULT) return "default";
        if (value == DocumentGridType.LINE) return "lines";
        if (value == DocumentGridType.LINE_AND_CHARACTER) return "linesAndChars";
        if (value == DocumentGridType.CHARACTER) return "snapToChars";
        return "none";
    }

    public static DocumentProtectionType parseDocumentProtectionType(String value) {
        if (value != null && value.equals("comments")) return DocumentProtectionType.COMMENTS;
        if (value != null && value.equals("forms")) return DocumentProtectionType.FORMS;
        if (value != null && value.equals("readOnly")) return DocumentProtectionType.READ_ONLY;
        if (value != null && value.equals("trackedChanges"))
            return DocumentProtectionType.TRACKED_CHANGES;
        return DocumentProtectionType.NONE;
    }

    public static String parseDocumentProtectionType(DocumentProtectionType value) {
        if (value == DocumentProtectionType.COMMENTS) return "comments";
        if (value == DocumentProtectionType.FORMS) return "forms";
        if (value == DocumentProtectionType.READ_ONLY) return "readOnly";
        if (value == DocumentProtectionType.TRACKED_CHANGES) return "trackedChanges";
        return "none";
    }

    public static DocumentType parseDocumentType(String value) {
        // "eMail" has a capital M; "email" or "EMAIL" reads as NONE.
        if (value != null && value.equals("eMail")) return DocumentType.EMAIL;
        if (value != null && value.equals("letter")) return DocumentType.LETTER;
        return DocumentType.NONE;
    }

    public static String parseDocumentType(DocumentType value) {
        if (value == DocumentType.EMAIL) return "eMail";
        if (value == DocumentType.LETTER) return "letter";
        // This writer emits "notSpecified" rather than "none" for NONE and null. Reading
        // "notSpecified" falls through to NONE, so the pair still round-trips.
        return "notSpecified";
    }

    public static DocumentView parseDocumentView(String value) {
        if (value != null && value.equals("print")) return DocumentView.PRINT;
        if (value != null && value.equals("outline")) return DocumentView.OUTLINE;
        if (value != null && value.equals("masterPages")) return DocumentView.MASTER_PAGES;
        // "normal" maps to DRAFT, and the writer turns DRAFT back into "normal".
        if (value != null && value.equals("normal")) return DocumentView.DRAFT;
        if (value != null && value.equals("web")) return DocumentView.WEB;
        return DocumentView.NONE;
    }

    public static String parseDocumentView(DocumentView value) {
        if (value == DocumentView.PRINT) return "print";
        if (value == DocumentView.OUTLINE) return "outline";
        if (value == DocumentView.MASTER_PAGES) return "masterPages";
        if (value == DocumentView.DRAFT) return "normal";
        if (value == DocumentView.WEB) return "web";
        return "none";
    }
}
