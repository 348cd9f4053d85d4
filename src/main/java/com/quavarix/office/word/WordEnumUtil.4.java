package com.quavarix.office.word;
import com.quavarix.office.word.fonts.Pitch;
import com.quavarix.office.word.mailMerge.MergeFieldMappingType;
import com.quavarix.office.word.numbering.MultiLevelType;
import com.quavarix.office.word.sections.PageBorderDisplayType;
import com.quavarix.office.word.sections.PageBorderOffset;
import com.quavarix.office.word.sections.PageBorderZOrder;
import com.quavarix.office.word.sections.PageOrientation;
import com.quavarix.office.word.tables.MergeCellType;

/**
 * Static helpers that convert between string attribute values and word enum
 * constants, in both directions.
 */
public class WordEnumUtil {

  /** Converts a string value into an enum value. */
  public static MergeCellType parseMergeCellType(String value) {
    // Matching is exact and case-sensitive, so "Continue" or " continue" falls through to NONE.
    // The null test comes first so that a missing attribute gives NONE instead of throwing.
    if (value != null && value.equals("continue"))
      return MergeCellType.CONTINUE;
    if (value != null && value.equals("restart"))
      return MergeCellType.RESTART;
    // NONE stands both for an absent attribute and for any text not listed above. Callers cannot
    // tell the two apart from the result.
    return MergeCellType.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseMergeCellType(MergeCellType value) {
    // Comparing enum constants with == is null-safe, so a null argument reaches the final return.
    // Each pair of overloads differs only in parameter type, so a call with a bare null literal is
    // ambiguous and does not compile. A typed null variable selects one overload.
    if (value == MergeCellType.CONTINUE)
      return "continue";
    if (value == MergeCellType.RESTART)
      return "restart";
    // NONE and null both become "none". The parse direction has no branch for "none", so it yields
    // NONE again only through its fallback.
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static MergeFieldMappingType parseMergeFieldMappingType(String value) {
    if (value != null && value.equals("dbColumn"))
      return MergeFieldMappingType.DB_COLUMN;
    // The literal text "null" is a real value here and maps to NOT_MAPPED. A Java null reference
    // does not reach this branch and ends as NONE, so the two inputs must stay distinct.
    if (value != null && value.equals("null"))
      return MergeFieldMappingType.NOT_MAPPED;
    return MergeFieldMappingType.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseMergeFieldMappingType(MergeFieldMappingType value) {
    if (value == MergeFieldMappingType.DB_COLUMN)
      return "dbColumn";
    // NOT_MAPPED is written back as the four-character text "null", not as a null reference. A
    // caller storing the result in an attribute gets that text, and parsing it again yields
    // NOT_MAPPED.
    if (value == MergeFieldMappingType.NOT_MAPPED)
      return "null";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static MultiLevelType parseMultiLevelType(String value) {
    // The texts use a lowercase l in "Multilevel" and "multilevel", while the constant names split
    // the word. The comparison is case-sensitive, so "multiLevel" yields NONE.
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
    // Each branch compares the whole string, so "decimal" never matches "decimalZero" and the
    // branch order carries no meaning. A new format can go anywhere, provided the same text and
    // constant are also added to the reverse method.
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
    // The attribute text is the short "decimalEnclosedParen", while the constant is
    // DECIMAL_ENCLOSED_PARANTHESIS. Both directions must use the same short text for the value to
    // round-trip.
    if (value != null && value.equals("decimalEnclosedParen"))
      return NumberingFormat.DECIMAL_ENCLOSED_PARANTHESIS;
    if (value != null && value.equals("decimalFullWidth"))
      return NumberingFormat.DECIMAL_FULL_WIDTH;
    // The "2" suffix selects the ALTERNATE constant. "decimalFullWidth" without it maps to
    // DECIMAL_FULL_WIDTH. The same pattern applies to "koreanDigital2".
    if (value != null && value.equals("decimalFullWidth2"))
      return NumberingFormat.DECIMAL_FULL_WIDTH_ALTERNATE;
    if (value != null && value.equals("decimalHalfWidth"))
      return NumberingFormat.DECIMAL_HALF_WIDTH;
    if (value != null && value.equals("decimalZero"))
      return NumberingFormat.DECIMAL_ZERO;
    if (value != null && value.equals("ganada"))
      return NumberingFormat.GANADA;
    // The numeric suffixes do not follow the constant names: "hebrew1" is HEBREW_NUMERALS and
    // "hebrew2" is HEBREW_ALPHABET. Swapping them here or in the reverse method would change the
    // format of every read-and-written list with no error.
    if (value != null && value.equals("hebrew1"))
      return NumberingFormat.HEBREW_NUMERALS;
    if (value != null && value.equals("hebrew2"))
      return NumberingFormat.HEBREW_ALPHABET;
    // The text is the short "hex" and the constant is HEXADECIMAL. "hexadecimal" is not recognized
    // and yields NONE.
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
    // Null, empty or unlisted text ends here. A format this table does not list is read as NONE
    // and written back as "none", so its original text does not survive a read-then-write pass.
    return NumberingFormat.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseNumberingFormat(NumberingFormat value) {
    // This chain mirrors the parse method one for one. A constant listed only in the parse method
    // would be read correctly but written out as "none".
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
    // This is the reverse of the Hebrew mapping above and must keep the same pairing:
    // HEBREW_NUMERALS to "hebrew1", HEBREW_ALPHABET to "hebrew2".
    if (value == NumberingFormat.HEBREW_NUMERALS)
      return "hebrew1";
    if (value == NumberingFormat.HEBREW_ALPHABET)
      return "hebrew2";
    if (value == NumberingFormat.HEXADECIMAL)
      return "hex";
    // The constant name HINDI_CONSANANTS differs in spelling from the text "hindiConsonants". Only
    // the text side must match the attribute.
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
    // As with the other parse methods, any text other than the three listed, including null,
    // yields NONE.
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
    if (value != null && value.equals("page"))
      return PageBorderOffset.PAGE;
    if (value != null && value.equals("text"))
      return PageBorderOffset.TEXT;
    return PageBorderOffset.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parsePageBorderOffset(PageBorderOffset value) {
    if (value == PageBorderOffset.PAGE)
      return "page";
    if (value == PageBorderOffset.TEXT)
      return "text";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static PageBorderZOrder parsePageBorderZOrder(String value) {
    if (value != null && value.equals("back"))
      return PageBorderZOrder.BACK;
    if (value != null && value.equals("front"))
      return PageBorderZOrder.FRONT;
    return PageBorderZOrder.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parsePageBorderZOrder(PageBorderZOrder value) {
    if (value == PageBorderZOrder.BACK)
      return "back";
    if (value == PageBorderZOrder.FRONT)
      return "front";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static PageOrientation parsePageOrientation(String value) {
    // An unrecognized or missing orientation gives NONE, not PORTRAIT. Callers needing a concrete
    // orientation must handle NONE themselves.
    if (value != null && value.equals("landscape"))
      return PageOrientation.LANDSCAPE;
    if (value != null && value.equals("portrait"))
      return PageOrientation.PORTRAIT;
    return PageOrientation.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parsePageOrientation(PageOrientation value) {
    if (value == PageOrientation.LANDSCAPE)
      return "landscape";
    if (value == PageOrientation.PORTRAIT)
      return "portrait";
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static Pitch parsePitch(String value) {
    // "default" is an explicit value mapped to Pitch.DEFAULT. It is not the fallback: null or
    // unmatched text gives NONE.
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
    if (value == Pitch.DEFAULT)
      return "default";
    if (value == Pitch.FIXED)
      return "fixed";
    if (value == Pitch.VARIABLE)
      return "variable";
    // NONE and null write "none", never "default", so an absent pitch is not turned into an
    // explicit default.
    return "none";
  }

  /** Converts a string value into an enum value. */
  public static ProofStateType parseProofStateType(String value) {
    // The same exact-match rules apply: only "clean" and "dirty" are recognized, and null or other
    // text yields NONE.
    if (value != null && value.equals("clean"))
      return ProofStateType.CLEAN;
    if (value != null && value.equals("dirty"))
      return ProofStateType.DIRTY;
    return ProofStateType.NONE;
  }

  /** Converts a value set into a string value. */
  public static String parseProofStateType(ProofStateType value) {
    if (value == ProofStateType.CLEAN)
      return "clean";
    if (value == ProofStateType.DIRTY)
      return "dirty";
    return "none";
  }
}
