/*
 * Holds the formatting of one text run and moves it between a w:rPr XML element and plain fields.
 * Parsing walks a shared stream reader from its current event up to the closing rPr. It sets one
 * field for each recognized child element and hands complex children to their own constructors.
 * toString writes the fields back in a fixed order and skips fields still at their unset value,
 * and skips the font set when it is empty. Unset means ExtendedBoolean.FALSE for toggles, null for
 * nested objects and the style name, and NONE for enums. For the numbers it means
 * Integer.MIN_VALUE, -1 or 0, depending on the field.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.fonts.RunFonts;

import javax.xml.stream.XMLStreamException;

public class RunProperties {
	/**
	 * Zero, the int default, means unset: toString writes w:w only when the value is positive, and
	 * setTextScale accepts only 1 to 600.
	 */
	private int textScale;
	private String styleName;
	/**
	 * Nested parts stay null until read or set, and both toString and clone skip a null one.
	 */
	private Underline underline;
	private EastAsianLayout eastAsianLayout;
	private ManualRunWidth manualWidth;
	private Shading shading;
	private RunPropertiesRevision revision;

	private Border border;
	private RunContentColor color;
	private Language language;
	/**
	 * Toggles use three states. FALSE means the element was absent and nothing is written, TRUE
	 * writes the bare element, and OFF writes it with w:val="0". The toggle fields below follow
	 * the same scheme.
	 */
	private ExtendedBoolean bold = ExtendedBoolean.FALSE;
	private ExtendedBoolean complexScriptBold = ExtendedBoolean.FALSE;
	private ExtendedBoolean italic = ExtendedBoolean.FALSE;
	private ExtendedBoolean complexScriptItalic = ExtendedBoolean.FALSE;
	private ExtendedBoolean capitalLetters = ExtendedBoolean.FALSE;
	private ExtendedBoolean useComplexScriptFormating = ExtendedBoolean.FALSE;
	private ExtendedBoolean doubleStrikethrough = ExtendedBoolean.FALSE;
	private ExtendedBoolean singleStrikethrough = ExtendedBoolean.FALSE;
	private ExtendedBoolean hiddenText = ExtendedBoolean.FALSE;
	private ExtendedBoolean hiddenParagraphMark = ExtendedBoolean.FALSE;
	private ExtendedBoolean webHiddenText = ExtendedBoolean.FALSE;
	private ExtendedBoolean imprint = ExtendedBoolean.FALSE;
	private ExtendedBoolean noProof = ExtendedBoolean.FALSE;
	private ExtendedBoolean math = ExtendedBoolean.FALSE;
	private ExtendedBoolean outline = ExtendedBoolean.FALSE;
	/**
	 * Integer.MIN_VALUE marks unset, so any other value is written, negative ones included.
	 * spacing uses the same sentinel.
	 */
	private int position = Integer.MIN_VALUE;
	private TextEffect textEffect = TextEffect.NONE;
	private EmphasisMarkType emphasisMark = EmphasisMarkType.NONE;
	/**
	 * -1 marks unset, and toString writes any value of zero or more, so a kern of 0 still appears.
	 * fontSize and complexScriptFontSize follow the same rule.
	 */
	private int fontKern = -1;
	/**
	 * Starts as an empty RunFonts rather than null, and toString writes it only when its isEmpty
	 * reports false.
	 */
	private RunFonts fonts = new RunFonts();
	private ExtendedBoolean rightToLeft = ExtendedBoolean.FALSE;
	private ExtendedBoolean shadow = ExtendedBoolean.FALSE;
	private ExtendedBoolean smallCaps = ExtendedBoolean.FALSE;
	private ExtendedBoolean snapToGrid = ExtendedBoolean.FALSE;
	private int spacing = Integer.MIN_VALUE;
	private int fontSize = -1;
	private int complexScriptFontSize = -1;

	private VerticalAlignment verticalAlignment = VerticalAlignment.NONE;
	private ExtendedBoolean emboss = ExtendedBoolean.FALSE;

	private HighlightColor highlightColor = HighlightColor.NONE;

	/**
	 * Leaves every field at its declared default; clone builds its copy starting from this state.
	 */
	public RunProperties() {

	}

	/**
	 * Reads from the reader's current event up to the closing w:rPr and leaves the reader
	 * positioned on that end element, because the loop stops before calling next() on it.
	 */
	public RunProperties(InternalXMLStreamReader providedReader) throws XMLStreamException {
		readProperties(providedReader);
	}

	/**
	 * Each pass inspects the current event and applies it when it is a start element in the Util.W
	 * namespace with a recognized local name. It then tests for the end of w:rPr and only then
	 * advances with next(). Unknown names and other namespaces pass without effect. A repeated
	 * child overwrites what the earlier one set, because each branch assigns its field outright.
	 */
	private void readProperties(InternalXMLStreamReader relProps) throws XMLStreamException {
		boolean stop = false;
		while (!stop) {

			// getLocalName is null-checked before equals is called on it, and the namespace must
			// match Util.W before any local name is compared.
			if (relProps.get().isStartElement() && relProps.get().getLocalName() != null) {
				if (relProps.get().getNamespaceURI() != null && relProps.get().getNamespaceURI().equals(Util.W)) {
					if (relProps.get().getLocalName().equals("b")) {
						// Pattern shared by the toggle branches: an absent w:val turns the toggle
						// TRUE, and otherwise EnumUtil.parseOnOff chooses between TRUE and OFF. So
						// <w:b/> gives TRUE, and a value that parseOnOff rejects gives OFF, which
						// toString writes back with w:val="0".
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							bold = ExtendedBoolean.TRUE;
						} else {
							bold = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("sz")) {
						// Pattern shared by the numeric branches: a missing or empty w:val leaves
						// the field at its sentinel. A non-numeric value makes Integer.parseInt
						// throw NumberFormatException, which propagates out of this method. For
						// example, w:val="24" sets fontSize to 24.
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								fontSize = Integer.parseInt(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("szCs")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								complexScriptFontSize = Integer.parseInt(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("color")) {
						// Complex children are built by their own constructors from the same
						// reader. After the constructor returns, this pass goes on to the
						// end-element test with whatever event the reader is then on.
						color = new RunContentColor(relProps);
					} else if (relProps.get().getLocalName().equals("u")) {
						underline = new Underline(relProps);
					} else if (relProps.get().getLocalName().equals("lang")) {
						language = new Language(relProps);
					} else if (relProps.get().getLocalName().equals("rFonts")) {
						// Replaces the initial empty RunFonts with the parsed one.
						fonts = new RunFonts(relProps);
					} else if (relProps.get().getLocalName().equals("rStyle")) {
						// Only a non-empty style id is kept, so an empty w:val leaves styleName
						// null. toString escapes the id with Util.encodeEscapeCharacters when it
						// writes it back.
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								styleName = value;
							}
						}
					} else if (relProps.get().getLocalName().equals("bCs")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							complexScriptBold = ExtendedBoolean.TRUE;
						} else {
							complexScriptBold = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("i")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							italic = ExtendedBoolean.TRUE;
						} else {
							italic = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("noProof")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							noProof = ExtendedBoolean.TRUE;
						} else {
							noProof = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("iCs")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							complexScriptItalic = ExtendedBoolean.TRUE;
						} else {
							complexScriptItalic = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("spacing")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								spacing = Integer.parseInt(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("snapToGrid")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							snapToGrid = ExtendedBoolean.TRUE;
						} else {
							snapToGrid = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("smallCaps")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							smallCaps = ExtendedBoolean.TRUE;
						} else {
							smallCaps = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("shadow")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							shadow = ExtendedBoolean.TRUE;
						} else {
							shadow = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("shd")) {
						shading = new Shading(relProps);
					} else if (relProps.get().getLocalName().equals("rtl")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							rightToLeft = ExtendedBoolean.TRUE;
						} else {
							rightToLeft = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("imprint")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							imprint = ExtendedBoolean.TRUE;
						} else {
							imprint = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("outline")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							outline = ExtendedBoolean.TRUE;
						} else {
							outline = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("oMath")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							math = ExtendedBoolean.TRUE;
						} else {
							math = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("caps")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							capitalLetters = ExtendedBoolean.TRUE;
						} else {
							capitalLetters = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("cs")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							useComplexScriptFormating = ExtendedBoolean.TRUE;
						} else {
							useComplexScriptFormating = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("vanish")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							hiddenText = ExtendedBoolean.TRUE;
						} else {
							hiddenText = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("webHidden")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							webHiddenText = ExtendedBoolean.TRUE;
						} else {
							webHiddenText = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("specVanish")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							hiddenParagraphMark = ExtendedBoolean.TRUE;
						} else {
							hiddenParagraphMark = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("dstrike")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							doubleStrikethrough = ExtendedBoolean.TRUE;
						} else {
							doubleStrikethrough = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("strike")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							singleStrikethrough = ExtendedBoolean.TRUE;
						} else {
							singleStrikethrough = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("w")) {
						// Stores the parsed scale directly, without the 1 to 600 check that
						// setTextScale applies. toString still writes the value only when it is
						// positive.
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								textScale = Integer.parseInt(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("position")) {
						// position is signed, so w:val="-6" is stored as -6 and written back. Only
						// Integer.MIN_VALUE counts as unset.
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								position = Integer.parseInt(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("kern")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								fontKern = Integer.parseInt(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("effect")) {
						// Enum-valued children are mapped from text by WordEnumUtil. toString uses
						// the matching overload to turn the enum back into text and skips the
						// field while it is NONE.
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								textEffect = WordEnumUtil.parseTextEffect(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("em")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								emphasisMark = WordEnumUtil.parseEmphasisMarkType(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("emboss")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value == null || EnumUtil.parseOnOff(value)) {
							emboss = ExtendedBoolean.TRUE;
						} else {
							emboss = ExtendedBoolean.OFF;
						}
					} else if (relProps.get().getLocalName().equals("vertAlign")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								verticalAlignment = WordEnumUtil.parseVerticalAlignment(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("highlight")) {
						String value = relProps.get().getAttributeValue(Util.W, "val");
						if (value != null) {
							if (value.length() > 0) {
								highlightColor = WordEnumUtil.parseHighlightColor(value);
							}
						}
					} else if (relProps.get().getLocalName().equals("bdr")) {
						border = new Border(relProps);
					} else if (relProps.get().getLocalName().equals("eastAsianLayout")) {
						eastAsianLayout = new EastAsianLayout(relProps);
					} else if (relProps.get().getLocalName().equals("fitText")) {
						manualWidth = new ManualRunWidth(relProps);
					} else if (relProps.get().getLocalName().equals("rPrChange")) {
						// A tracked change to the run properties is read into its own object,
						// which toString writes last.
						revision = new RunPropertiesRevision(relProps);
					}
				}
			}

			// This test runs after the start-element handling on every pass, so the end event of
			// an ordinary child such as </w:b> does not end the loop. Only an end element whose
			// local name is rPr and whose namespace is Util.W sets stop.
			if (relProps.get().isEndElement() && relProps.get().getLocalName() != null) {
				if (relProps.get().getNamespaceURI() != null && relProps.get().getLocalName().equals("rPr")) {
					if (relProps.get().getNamespaceURI().equals(Util.W)) {
						stop = true;
					}
				}
			}
			if (!stop) {
				// Not yet at the closing </w:rPr> element, so move on.
				relProps.get().next();
			}
		}

	}

	/**
	 * Returns true only when str is exactly "<w:rPr></w:rPr>", which is what toString yields when
	 * it adds no child element. Extra whitespace or any other prefix makes the result false, and a
	 * null str throws NullPointerException.
	 */
	public static boolean isEmpty(String str) {

		if (str.equals("<w:rPr>" + "</w:rPr>")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Builds a new object through the no-arg constructor and copies the fields one by one.
	 * Primitives, enums and ExtendedBoolean values are assigned, and the immutable style name
	 * String is shared. Each non-null nested object is replaced by the result of its own clone().
	 */
	@Override
	public RunProperties clone() {
		RunProperties prop = new RunProperties();
		prop.bold = this.bold;
		if (this.border != null) {
			prop.border = this.border.clone();
		}
		prop.capitalLetters = this.capitalLetters;
		prop.complexScriptBold = this.complexScriptBold;
		prop.complexScriptFontSize = this.complexScriptFontSize;
		prop.complexScriptItalic = this.complexScriptItalic;
		if (this.color != null) {
			prop.color = this.color.clone();
		}
		prop.doubleStrikethrough = this.doubleStrikethrough;
		if (this.eastAsianLayout != null) {
			prop.eastAsianLayout = this.eastAsianLayout.clone();
		}
		prop.emboss = this.emboss;
		prop.emphasisMark = this.emphasisMark;
		prop.fontKern = this.fontKern;
		// When fonts is null here, the copy keeps the empty RunFonts from its field initializer
		// instead of becoming null.
		if (this.fonts != null) {
			prop.fonts = this.fonts.clone();
		}
		prop.fontSize = this.fontSize;
		prop.hiddenParagraphMark = this.hiddenParagraphMark;
		prop.hiddenText = this.hiddenText;
		prop.highlightColor = this.highlightColor;
		prop.imprint = this.imprint;
		prop.italic = this.italic;
		if (this.language != null) {
			prop.language = this.language.clone();
		}
		if (this.manualWidth != null) {
			prop.manualWidth = this.manualWidth.clone();
		}
		prop.math = this.math;
		prop.noProof = this.noProof;
		prop.outline = this.outline;
		prop.position = this.position;
		if (this.revision != null) {
			prop.revision = this.revision.clone();
		}
		prop.rightToLeft = this.rightToLeft;
		if (this.shading != null) {
			prop.shading = this.shading.clone();
		}
		prop.shadow = this.shadow;
		prop.singleStrikethrough = this.singleStrikethrough;
		prop.smallCaps = this.smallCaps;
		prop.snapToGrid = this.snapToGrid;
		prop.spacing = this.spacing;
		prop.styleName = this.styleName;
		prop.textEffect = this.textEffect;
		prop.textScale = this.textScale;
		// The Underline is cloned, so the copy and the original do not share one instance.
		// Note also that emboss is assigned above, but highlightColor is assigned while border is
		// cloned, so each field's handling differs.
		if (this.underline != null) {
			prop.underline = this.underline.clone();
		}
		prop.useComplexScriptFormating = this.useComplexScriptFormating;
		prop.verticalAlignment = this.verticalAlignment;
		prop.webHiddenText = this.webHiddenText;

		return prop;
	}

	public ExtendedBoolean getBold() {
		return bold;
	}

	public Border getBorder() {
		return border;
	}

	public ExtendedBoolean getCapitalLetters() {
		return capitalLetters;
	}

	public RunContentColor getColor() {
		return color;
	}

	public ExtendedBoolean getComplexScriptBold() {
		return complexScriptBold;
	}

	/**
	 * Returns -1 when no szCs value was read or set.
	 */
	public int getComplexScriptFontSize() {
		return complexScriptFontSize;
	}

	public ExtendedBoolean getComplexScriptItalic() {
		return complexScriptItalic;
	}

	public ExtendedBoolean getDoubleStrikethrough() {
		return doubleStrikethrough;
	}

	public EastAsianLayout getEastAsianLayout() {
		return eastAsianLayout;
	}

	public ExtendedBoolean getEmboss() {
		return emboss;
	}

	public EmphasisMarkType getEmphasisMark() {
		return emphasisMark;
	}

	/**
	 * Returns -1 when no kern value was read or set.
	 */
	public int getFontKern() {
		return fontKern;
	}

	/**
	 * Returns -1 when no size was read or set; toString writes any other value unchanged as w:sz.
	 */
	public int getFontSize() {
		return fontSize;
	}

	public RunFonts getFonts() {
		return fonts;
	}

	public ExtendedBoolean getHiddenParagraphMark() {
		return hiddenParagraphMark;
	}

	public ExtendedBoolean getHiddenText() {
		return hiddenText;
	}

	public HighlightColor getHighlightColor() {
		return highlightColor;
	}

	public ExtendedBoolean getImprint() {
		return imprint;
	}

	public ExtendedBoolean getItalic() {
		return italic;
	}

	public Language getLanguage() {
		return language;
	}

	public ManualRunWidth getManualWidth() {
		return manualWidth;
	}

	public ExtendedBoolean getMath() {
		return math;
	}

	public ExtendedBoolean getNoProof() {
		return noProof;
	}

	public ExtendedBoolean getOutline() {
		return outline;
	}

	/**
	 * Returns Integer.MIN_VALUE when no position was read or set.
	 */
	public int getPosition() {
		return position;
	}

	public RunPropertiesRevision getRevision() {
		return revision;
	}

	public ExtendedBoolean getRightToLeft() {
		return rightToLeft;
	}

	public Shading getShading() {
		return shading;
	}

	public ExtendedBoolean getShadow() {
		return shadow;
	}

	public ExtendedBoolean getSingleStrikethrough() {
		return singleStrikethrough;
	}

	public ExtendedBoolean getSmallCaps() {
		return smallCaps;
	}

	public ExtendedBoolean getSnapToGrid() {
		return snapToGrid;
	}

	/**
	 * Returns Integer.MIN_VALUE when no spacing was read or set.
	 */
	public int getSpacing() {
		return spacing;
	}

	public String getStyleName() {
		return styleName;
	}

	public TextEffect getTextEffect() {
		return textEffect;
	}

	/**
	 * Returns 0 when no scale was read or set.
	 */
	public int getTextScale() {
		return textScale;
	}

	public Underline getUnderline() {
		return underline;
	}

	public ExtendedBoolean getUseComplexScriptFormating() {
		return useComplexScriptFormating;
	}

	public VerticalAlignment getVerticalAlignment() {
		return verticalAlignment;
	}

	public ExtendedBoolean getWebHiddenText() {
		return webHiddenText;
	}

	/**
	 * Setters store the value as given. A null ExtendedBoolean makes toString write the w:val="0"
	 * form, because null is neither FALSE nor TRUE.
	 */
	public void setBold(ExtendedBoolean bold) {
		this.bold = bold;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	public void setCapitalLetters(ExtendedBoolean capitalLetters) {
		this.capitalLetters = capitalLetters;
	}

	public void setColor(RunContentColor color) {
		this.color = color;
	}

	public void setComplexScriptBold(ExtendedBoolean complexScriptBold) {
		this.complexScriptBold = complexScriptBold;
	}

	public void setComplexScriptFontSize(int complexScriptFontSize) {
		this.complexScriptFontSize = complexScriptFontSize;
	}

	public void setComplexScriptItalic(ExtendedBoolean complexScriptItalic) {
		this.complexScriptItalic = complexScriptItalic;
	}

	public void setDoubleStrikethrough(ExtendedBoolean doubleStrikethrough) {
		this.doubleStrikethrough = doubleStrikethrough;
	}

	public void setEastAsianLayout(EastAsianLayout eastAsianLayout) {
		this.eastAsianLayout = eastAsianLayout;
	}

	public void setEmboss(ExtendedBoolean b) {
		this.emboss = b;
	}

	public void setEmphasisMark(EmphasisMarkType emphasisMark) {
		this.emphasisMark = emphasisMark;
	}

	public void setFontKern(int fontKern) {
		this.fontKern = fontKern;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * toString skips a null font set, while clone gives the copy an empty RunFonts instead.
	 */
	public void setFonts(RunFonts fonts) {
		this.fonts = fonts;
	}

	public void setHiddenParagraphMark(ExtendedBoolean hiddenParagraphMark) {
		this.hiddenParagraphMark = hiddenParagraphMark;
	}

	public void setHiddenText(ExtendedBoolean hiddenText) {
		this.hiddenText = hiddenText;
	}

	public void setHighlightColor(HighlightColor highlightColor) {
		this.highlightColor = highlightColor;
	}

	public void setImprint(ExtendedBoolean imprint) {
		this.imprint = imprint;
	}

	public void setItalic(ExtendedBoolean italic) {
		this.italic = italic;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

	public void setManualWidth(ManualRunWidth manualWidth) {
		this.manualWidth = manualWidth;
	}

	public void setMath(ExtendedBoolean math) {
		this.math = math;
	}

	public void setNoProof(ExtendedBoolean noProof) {
		this.noProof = noProof;
	}

	public void setOutline(ExtendedBoolean outline) {
		this.outline = outline;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setRevision(RunPropertiesRevision revision) {
		this.revision = revision;
	}

	public void setRightToLeft(ExtendedBoolean bi) {
		this.rightToLeft = bi;
	}

	public void setShading(Shading shading) {
		this.shading = shading;
	}

	public void setShadow(ExtendedBoolean shadow) {
		this.shadow = shadow;
	}

	public void setSingleStrikethrough(ExtendedBoolean singleStrikethrough) {
		this.singleStrikethrough = singleStrikethrough;
	}

	public void setSmallCaps(ExtendedBoolean smallCaps) {
		this.smallCaps = smallCaps;
	}

	public void setSnapToGrid(ExtendedBoolean s) {
		this.snapToGrid = s;
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public void setTextEffect(TextEffect textEffect) {
		this.textEffect = textEffect;
	}

	/**
	 * Accepts only 1 to 600; any other value throws IllegalArgumentException and keeps the
	 * previous value. Because 0 is rejected, this setter cannot reset the scale to unset.
	 */
	public void setTextScale(int textScale) {
		if (textScale<=0||textScale>600){
			throw new IllegalArgumentException("TextScale value must be between 1 and 600!");
		}
		this.textScale = textScale;
	}

	public void setUnderline(Underline underline) {
		this.underline = underline;
	}

	public void setUseComplexScriptFormating(ExtendedBoolean useComplexScriptFormating) {
		this.useComplexScriptFormating = useComplexScriptFormating;
	}

	public void setVerticalAlignment(VerticalAlignment s) {
		this.verticalAlignment = s;
	}

	public void setWebHiddenText(ExtendedBoolean webHiddenText) {
		this.webHiddenText = webHiddenText;
	}

	/**
	 * Appends one child for each set field in a fixed order: style, fonts, toggles, color, then
	 * the numeric values. After those come highlight, underline, effect, border, shading, fit
	 * text, vertical alignment, rtl, cs, emphasis, language, East Asian layout, specVanish, oMath
	 * and finally the revision. For example, with bold TRUE, fontSize 24, an empty font set and
	 * everything else unset, the result is <w:rPr><w:b/><w:sz w:val="24"/></w:rPr>.
	 */
	@Override
	public String toString() {
		String str = "<w:rPr>";
		if (styleName != null) {
			// At this point str still holds only the opening tag, so rebuilding it from the
			// literal gives the same result as appending.
			str = "<w:rPr>" + "<w:rStyle w:val=\"" + Util.encodeEscapeCharacters(styleName) + "\"/>";
		}
		if (fonts != null) {
			if (!fonts.isEmpty()) {
				str = str + fonts.toString();
			}
		}
		// A toggle left at FALSE adds nothing. TRUE writes the bare element, and any other value
		// writes w:val="0", so OFF survives a round trip as an explicit off.
		if (bold != ExtendedBoolean.FALSE) {
			if (bold == ExtendedBoolean.TRUE) {
				str = str + "<w:b/>";
			} else {
				str = str + "<w:b w:val=\"0\"/>";
			}
		}
		if (complexScriptBold != ExtendedBoolean.FALSE) {
			if (complexScriptBold == ExtendedBoolean.TRUE) {
				str = str + "<w:bCs/>";
			} else {
				str = str + "<w:bCs w:val=\"0\"/>";
			}
		}
		if (italic != ExtendedBoolean.FALSE) {
			if (italic == ExtendedBoolean.TRUE) {
				str = str + "<w:i/>";
			} else {
				str = str + "<w:i w:val=\"0\"/>";
			}
		}
		if (complexScriptItalic != ExtendedBoolean.FALSE) {
			if (complexScriptItalic == ExtendedBoolean.TRUE) {
				str = str + "<w:iCs/>";
			} else {
				str = str + "<w:iCs w:val=\"0\"/>";
			}
		}
		if (capitalLetters != ExtendedBoolean.FALSE) {
			if (capitalLetters == ExtendedBoolean.TRUE) {
				str = str + "<w:caps/>";
			} else {
				str = str + "<w:caps w:val=\"0\"/>";
			}
		}
		if (smallCaps != ExtendedBoolean.FALSE) {
			if (smallCaps == ExtendedBoolean.TRUE) {
				str = str + "<w:smallCaps/>";
			} else {
				str = str + "<w:smallCaps w:val=\"0\"/>";
			}
		}
		if (singleStrikethrough != ExtendedBoolean.FALSE) {
			if (singleStrikethrough == ExtendedBoolean.TRUE) {
				str = str + "<w:strike/>";
			} else {
				str = str + "<w:strike w:val=\"0\"/>";
			}
		}
		if (doubleStrikethrough != ExtendedBoolean.FALSE) {
			if (doubleStrikethrough == ExtendedBoolean.TRUE) {
				str = str + "<w:dstrike/>";
			} else {
				str = str + "<w:dstrike w:val=\"0\"/>";
			}
		}
		if (outline != ExtendedBoolean.FALSE) {
			if (outline == ExtendedBoolean.TRUE) {
				str = str + "<w:outline/>";
			} else {
				str = str + "<w:outline w:val=\"0\"/>";
			}
		}
		if (shadow != ExtendedBoolean.FALSE) {
			if (shadow == ExtendedBoolean.TRUE) {
				str = str + "<w:shadow/>";
			} else {
				str = str + "<w:shadow w:val=\"0\"/>";
			}
		}
		if (emboss != ExtendedBoolean.FALSE) {
			if (emboss == ExtendedBoolean.TRUE) {
				str = str + "<w:emboss/>";
			} else {
				str = str + "<w:emboss w:val=\"0\"/>";
			}
		}
		if (imprint != ExtendedBoolean.FALSE) {
			if (imprint == ExtendedBoolean.TRUE) {
				str = str + "<w:imprint/>";
			} else {
				str = str + "<w:imprint w:val=\"0\"/>";
			}
		}
		if (noProof != ExtendedBoolean.FALSE) {
			if (noProof == ExtendedBoolean.TRUE) {
				str = str + "<w:noProof/>";
			} else {
				str = str + "<w:noProof w:val=\"0\"/>";
			}
		}
		if (snapToGrid != ExtendedBoolean.FALSE) {
			if (snapToGrid == ExtendedBoolean.TRUE) {
				str = str + "<w:snapToGrid/>";
			} else {
				str = str + "<w:snapToGrid w:val=\"0\"/>";
			}
		}
		if (hiddenText != ExtendedBoolean.FALSE) {
			if (hiddenText == ExtendedBoolean.TRUE) {
				str = str + "<w:vanish/>";
			} else {
				str = str + "<w:vanish w:val=\"0\"/>";
			}
		}
		if (webHiddenText != ExtendedBoolean.FALSE) {
			if (webHiddenText == ExtendedBoolean.TRUE) {
				str = str + "<w:webHidden/>";
			} else {
				str = str + "<w:webHidden w:val=\"0\"/>";
			}
		}
		// Nested objects add their own toString output, inserted as it is.
		if (color != null) {
			str = str + color.toString();
		}
		// These checks mirror the field defaults: MIN_VALUE for spacing and position, 0 for the
		// scale, and -1 for kern and the two sizes.
		if (spacing > Integer.MIN_VALUE) {
			str = str + "<w:spacing w:val=\"" + spacing + "\"/>";
		}
		if (textScale > 0) {
			str = str + "<w:w w:val=\"" + textScale + "\"/>";
		}
		if (fontKern >= 0) {
			str = str + "<w:kern w:val=\"" + fontKern + "\"/>";
		}
		if (position > Integer.MIN_VALUE) {
			str = str + "<w:position w:val=\"" + position + "\"/>";
		}
		if (fontSize >= 0) {
			str = str + "<w:sz w:val=\"" + fontSize + "\"/>";
		}
		if (complexScriptFontSize >= 0) {
			str = str + "<w:szCs w:val=\"" + complexScriptFontSize + "\"/>";
		}
		if (highlightColor != HighlightColor.NONE) {
			str = str + "<w:highlight w:val=\"" + WordEnumUtil.parseHighlightColor(highlightColor) + "\"/>";
		}
		if (underline != null) {
			str = str + underline.toString();
		}
		if (textEffect != TextEffect.NONE) {
			str = str + "<w:effect w:val=\"" + WordEnumUtil.parseTextEffect(textEffect) + "\"/>";
		}
		if (border != null) {
			str = str + border.toString();
		}
		if (shading != null) {
			str = str + shading.toString();
		}
		if (manualWidth != null) {
			str = str + manualWidth.toString();
		}
		if (verticalAlignment != VerticalAlignment.NONE) {
			str = str + "<w:vertAlign w:val=\"" + WordEnumUtil.parseVerticalAlignment(verticalAlignment) + "\"/>";
		}
		if (rightToLeft != ExtendedBoolean.FALSE) {
			if (rightToLeft == ExtendedBoolean.TRUE) {
				str = str + "<w:rtl/>";
			} else {
				str = str + "<w:rtl w:val=\"0\"/>";
			}
		}
		if (useComplexScriptFormating != ExtendedBoolean.FALSE) {
			if (useComplexScriptFormating == ExtendedBoolean.TRUE) {
				str = str + "<w:cs/>";
			} else {
				str = str + "<w:cs w:val=\"0\"/>";
			}
		}
		if (emphasisMark != EmphasisMarkType.NONE) {
			str = str + "<w:em w:val=\"" + WordEnumUtil.parseEmphasisMarkType(emphasisMark) + "\"/>";
		}
		if (language != null) {
			str = str + language.toString();
		}
		if (eastAsianLayout != null) {
			str = str + eastAsianLayout.toString();
		}
		if (hiddenParagraphMark != ExtendedBoolean.FALSE) {
			if (hiddenParagraphMark == ExtendedBoolean.TRUE) {
				str = str + "<w:specVanish/>";
			} else {
				str = str + "<w:specVanish w:val=\"0\"/>";
			}
		}

		if (math != ExtendedBoolean.FALSE) {
			if (math == ExtendedBoolean.TRUE) {
				str = str + "<w:oMath/>";
			} else {
				str = str + "<w:oMath w:val=\"0\"/>";
			}
		}
		// The revision is appended after oMath, just before the closing tag.
		if (revision != null) {
			str = str + revision.toString();
		}
		// The closing tag is always added, so when no child was added the result is exactly
		// <w:rPr></w:rPr>, the string isEmpty tests for.
		str = str + "</w:rPr>";
		return str;

	}
}
