package com.quavarix.office.word;
import com.quavarix.office.word.fonts.FontFamily;
import com.quavarix.office.word.fonts.FontTypeHint;
import com.quavarix.office.word.footnoteEndnote.EndnotePositioningLocation;
import com.quavarix.office.word.footnoteEndnote.FootnoteEndnoteType;
import com.quavarix.office.word.footnoteEndnote.FootnotePositioningLocation;
import com.quavarix.office.word.math.FractionType;

/**
 * Two-way mapping between attribute strings in Word markup and this package's enums. Each name is
 * overloaded: the String form reads and the enum form writes. A bare null literal argument does
 * not compile, because both overloads accept it, so cast it to pick one.
 */
public class WordEnumUtil {
	/**
	 * Matching is exact and case-sensitive. Null, empty or unknown text never throws; it yields
	 * NONE, so "Drop" and "" both read as DropCap.NONE.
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
	 * Null and NONE both write "none". Reading "none" back gives NONE, so NONE round-trips. An
	 * unknown string read earlier is lost and is written as "none".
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
	 * Null or any unlisted text gives NONE. "underDot" is matched with its mixed case, so
	 * "underdot" does not match.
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
	 * Any constant without a branch here writes "none". A constant added to EmphasisMarkType needs
	 * a branch in both overloads to survive a read-write cycle.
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
	 * The same two strings are also read by parseFootnotePositioningLocation, so one attribute
	 * value can land in either enum depending on which overload the caller picks.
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
	 * The strings written here must stay identical to those matched in the String overload above,
	 * or written output would read back as NONE.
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
	 * "auto" gives FontFamily.AUTO, which is a distinct value from NONE. NONE only stands for null
	 * or unknown text.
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
	 * HIGH_ANSI writes "default", while NONE and null write "none".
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
	 * Null or unknown text gives NONE rather than NORMAL. A caller that wants NORMAL as the
	 * fallback must map NONE itself.
	 */
	public static FootnoteEndnoteType parseFootnoteEndnoteType(String value) {
		// "continuationNotice" reads as CONTINUATION_NOTICE_SEPARATOR, and writing that constant
		// gives the short string back.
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
	 * Two of these four strings are shared with the endnote mapping.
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
	 * Only the abbreviated forms "lin" and "skw" map to LINEAR and SKEWED. The full words "linear"
	 * and "skewed" give NONE.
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
	 * "auto" gives FrameWrap.AUTO. Only null or unknown text gives NONE.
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
	 * Some strings map to constants with unrelated names: "speller" gives AUTO_CORRECT_ENTRY and
	 * "toolbar" gives AUTO_TEXT_USER_INTERFACE_ENTRY.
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
	 * This must stay the exact inverse of the String overload. NONE, null or any unlisted constant
	 * writes "none".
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
	 * "any" gives ALL and "default" gives NO_GALLERY. NO_GALLERY is therefore a real markup value,
	 * while NONE is only the fallback for null or unknown text. Each test uses equals, so
	 * "custPgNum" never catches "custPgNumB", whatever the branch order.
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
	 * ALL writes "any" and NO_GALLERY writes "default", and both must stay in step with the String
	 * overload. With over thirty branches, a constant left out here writes "none" instead of
	 * failing.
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
}
