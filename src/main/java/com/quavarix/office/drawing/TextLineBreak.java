package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * A line break within a paragraph, written as an a:br element. Its only state is one run
 * properties object. Every getter and setter below reads or writes that object and nothing else.
 */
public class TextLineBreak implements ITextParagraphContent {

	/**
	 * Never null. Both constructors create it, and a parsed rPr only replaces it.
	 */
	private TextRunProperties runProperties;

	/**
	 * Starts with empty run properties, so clone and toString never meet null.
	 */
	public TextLineBreak() {
		runProperties = new TextRunProperties();
	}

	/**
	 * Expects the reader on the br start element. On return it sits on the matching br end
	 * element.
	 */
	TextLineBreak(InternalXMLStreamReader reader) throws XMLStreamException {
		this.runProperties = new TextRunProperties();
		parseBreakElement(reader);
	}

	/**
	 * Only an rPr child is read, and anything else is stepped over. A second rPr replaces the
	 * first one.
	 */
	private void parseBreakElement(InternalXMLStreamReader reader) throws XMLStreamException {
		for(;;) {
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
				if(reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					runProperties = new TextRunProperties(reader);
			}
			// This check comes after the rPr parse in the same pass. That parse ends on the rPr
			// end tag, so only the br end tag stops the loop.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
				if(reader.get().getLocalName().equals("br") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					break;
			}
			reader.get().next();
		}
	}

	/**
	 * The run properties are cloned so that edits to the copy leave this break unchanged.
	 */
	@Override
	public TextLineBreak clone() {
		TextLineBreak clone = new TextLineBreak();
		clone.runProperties = runProperties.clone();
		return clone;
	}

	/**
	 * Specifies an extension for specifying all alternative languages that can be used
	 * with text in this text run. These languages can be used on runs with Latin font typeface
	 * runs if the language specified as the default language of the text run is not installed on
	 * the detecting system, and multiple languages are specified in this element. If that occurs,
	 * any of the specified languages is eligible to be used on the given run, and the order of the
	 * eligible languages to use shall be the order specified within this element.
	 *
	 * The application shall only utilize, and need to preserve, the first alternative language
	 * specified. Any additional language specifications are ignored.
	 */
	public String getAlternativeLanguage() {
		// From here on, each getter returns what the run properties hold. A value set through this
		// break and one set on its run properties are the same state.
		return runProperties.getAlternativeLanguage();
	}

	/**
	 * Specifies the baseline for both normal text and text which is considered a super or sub
	 * script if this run refers to super or sub script text. This value specifies the percentage
	 * that the baseline for the text is to be set to.
	 */
	public int getBaseline() {
		// Returns the run properties' own value unchanged. No unit or default is applied here.
		return runProperties.getBaseline();
	}

	/**
	 * Specifies the bookmark link target of this text run.
	 */
	public String getBookmarkLinkTarget() {
		return runProperties.getBookmarkLinkTarget();
	}

	/**
	 * Specifies the capitalization type that shall be applied to the text in a text run when it is
	 * displayed in the document.
	 */
	public TextCapsType getCap() {
		return runProperties.getCap();
	}

	/**
	 * Associates a text run with a given complex script font.
	 */
	public ComplexScriptFont getComplexScriptFont() {
		return runProperties.getComplexScriptFont();
	}

	/**
	 * Associates a text run with a given east asian font.
	 */
	public EastAsianFont getEastAsianFont() {
		return runProperties.getEastAsianFont();
	}

	/**
	 * Specifies a list of effects which shall be assigned to this text, which define the visual
	 * appearance for the text run. In place of this element, the user can also specify an
	 * arbitrary list of effects in a DAG using <EffectDag>.
	 */
	public EffectDag getEffectDag() {
		return runProperties.getEffectDag();
	}

	/**
	 * Specifies a list of effects which shall be assigned to this text, which define the visual
	 * appearance for the text run. In place of this element, the user can also specify an
	 * arbitrary list of effects in a DAG using <EffectDag>.
	 */
	public EffectList getEffectList() {
		return runProperties.getEffectList();
	}

	/**
	 * Specifies the font size that shall be applied to glyphs within this text run when displayed
	 * in the document. Text which are stylized as super or sub script may use different font
	 * sizes than the one specified within this element.
	 */
	public double getFontSize() {
		// The size is a double, unlike the int baseline, kerning and spacing values around it.
		return runProperties.getFontSize();
	}

	/**
	 * Sets the fill to apply to the text in this text run to be a gradient.
	 */
	public GradientFill getGradientFill() {
		return runProperties.getGradientFill();
	}

	/**
	 * Specifies that the text run, which this element is specified on, shall use the group fill
	 * defined for the parent group.
	 */
	public GroupFill getGroupFill() {
		return runProperties.getGroupFill();
	}

	/**
	 * Specifies the color to be applied as a highlight to a run of text. This highlight requests
	 *	that little to no color transforms be performed.
	 */
	public HighlightColor getHighlightColor() {
		return runProperties.getHighlightColor();
	}

	/**
	 * Specifies the kerning of this text run.
	 */
	public int getKerning() {
		return runProperties.getKerning();
	}

	/**
	 * Specifies the current language of the parent run. The language is specified per run to
	 * enable sorting as well as performing other language specific operations on the detail level
	 * of the text.
	 */
	public String getLanguage() {
		return runProperties.getLanguage();
	}

	/**
	 * Associates a text run with a given Latin font.
	 */
	public LatinFont getLatinFont() {
		return runProperties.getLatinFont();
	}

	/**
	 * Specifies that the text in this text run has no fill.
	 */
	public NoFill getNoFill() {
		return runProperties.getNoFill();
	}

	/**
	 * Specifies the outline that shall be applied to the text in this text run.
	 */
	public Outline getOutline() {
		return runProperties.getOutline();
	}

	/**
	 * Specifies that the fill for the text within this text run shall be of a uniform pattern.
	 */
	public PatternFill getPatternFill() {
		return runProperties.getPatternFill();
	}

	/**
	 * Sets the fill to apply to the text in this text run to be a picture.
	 */
	public PictureFill getPictureFill() {
		return runProperties.getPictureFill();
	}

	/**
	 * Specifies the ID value used to link this region of text to particular smart tag that appears
	 * within this document.
	 */
	public int getSmartTagID() {
		// Read from the run properties like the rest. This break keeps no ID of its own.
		return runProperties.getSmartTagID();
	}

	/**
	 * Sets the fill for the text within this text run to be a single uniform color.
	 */
	public SolidFill getSolidFill() {
		return runProperties.getSolidFill();
	}

	/**
	 * Specifies the spacing between characters which shall be applied to all the text within this
	 * text run. If this attribute is omitted, then this attribute should be ignored.
	 */
	public int getSpacing() {
		return runProperties.getSpacing();
	}

	/**
	 * Specifies whether a given run of text should be formatted with a strike-through.
	 */
	public TextStrikeType getStrike() {
		return runProperties.getStrike();
	}

	/**
	 * Associates a text run with a given symbol font.
	 */
	public SymbolFont getSymbolFont() {
		return runProperties.getSymbolFont();
	}

	/**
	 * Specifies that any text within this text run shall be formatted with an underline.
	 */
	public TextUnderlineType getUnderline() {
		return runProperties.getUnderline();
	}

	/**
	 * Specifies the fill properties to apply to an underline.
	 */
	public UnderlineFill getUnderlineFill() {
		return runProperties.getUnderlineFill();
	}

	/**
	 * Specifies the stroke properties to apply to an underline
	 */
	public UnderlineStroke getUnderlineStroke() {
		return runProperties.getUnderlineStroke();
	}

	/**
	 * Specifies that the contents of this text run shall be formatted as bold text.
	 */
	public boolean isBold() {
		// The boolean flags below likewise come straight from the run properties.
		return runProperties.isBold();
	}

	/**
	 * Specifies whether this text was manually edited and therefore any formatting applied
	 * to this run should override any formatting later applied to paragraph.
	 */
	public boolean isDirty() {
		return runProperties.isDirty();
	}

	/**
	 * Specifies that the contents of this text run shall be formatted as italic text.
	 */
	public boolean isItalic() {
		return runProperties.isItalic();
	}

	/**
	 * This element specifies an East Asian typography support to turn on and off a set of
	 * Japanese specific layout settings in the text
	 */
	public boolean isKumimoji() {
		return runProperties.isKumimoji();
	}

	/**
	 * Specifies whether the parent run's contents shall be subjected to spell checking. A spelling
	 * flag may be stored for a run of text to specify whether that run should be ignored when
	 * checking the spelling of the document contents.
	 */
	public boolean isNoProofing() {
		return runProperties.isNoProofing();
	}

	/**
	 * Specifies that all capital letters in the corresponding run should not be allowed to be smaller
	 * than a set minimum size. Setting the normalizeH attribute to 1 for any characters specifies
	 * that a minimum size shall be chosen for capital letters within this text run, and no letters
	 * within the run shall be resized below that minimum size.
	 */
	public boolean isNormalizeHeights() {
		return runProperties.isNormalizeHeights();
	}

	/**
	 * Specifies whether the parent run has been parsed by a smart tag recognition engine and
	 * therefore shall not be analyzed again.
	 */
	public boolean isSmartTagClean() {
		return runProperties.isSmartTagClean();
	}

	/**
	 * Specifies whether this text run is spelled incorrectly according to the applications
	 * dictionary.
	 */
	public boolean isSpellingError() {
		return runProperties.isSpellingError();
	}

	/**
	 * Specifies that the underline fill shall follow the text itself
	 */
	public boolean isUnderlineFillPropertiesFollowText() {
		return runProperties.isUnderlineFillPropertiesFollowText();
	}

	/**
	 * Specifies that the text underline following algorithm should be utilized and the underline
	 * should be formatted according to the size and position of the actual underlining glyphs for
	 * the specified text strings.
	 */
	public boolean isUnderlineFollowsText() {
		return runProperties.isUnderlineFollowsText();
	}

	/**
	 * Specifies an extension for specifying all alternative languages that can be used
	 * with text in this text run. These languages can be used on runs with Latin font typeface
	 * runs if the language specified as the default language of the text run is not installed on
	 * the detecting system, and multiple languages are specified in this element. If that occurs,
	 * any of the specified languages is eligible to be used on the given run, and the order of the
	 * eligible languages to use shall be the order specified within this element.
	 *
	 * The application shall only utilize, and need to preserve, the first alternative language
	 * specified. Any additional language specifications are ignored.
	 */
	public void setAlternativeLanguage(String alternativeLanguage) {
		// From here on, each setter writes into the run properties object. toString shows the
		// change at once, and clone carries it over.
		runProperties.setAlternativeLanguage(alternativeLanguage);
	}

	/**
	 * Specifies the baseline for both normal text and text which is considered a super or sub
	 * script if this run refers to super or sub script text. This value specifies the percentage
	 * that the baseline for the text is to be set to.
	 */
	public void setBaseline(int baseline) {
		// Stored as given. No range check is made at this level.
		runProperties.setBaseline(baseline);
	}

	/**
	 * Specifies that the contents of this text run shall be formatted as bold text.
	 */
	public void setBold(boolean bold) {
		runProperties.setBold(bold);
	}

	/**
	 * Specifies the bookmark link target of this text run.
	 */
	public void setBookmarkLinkTarget(String bookmarkLinkTarget) {
		runProperties.setBookmarkLinkTarget(bookmarkLinkTarget);
	}

	/**
	 * Specifies the capitalization type that shall be applied to the text in a text run when it is
	 * displayed in the document.
	 */
	public void setCap(TextCapsType textCap) {
		runProperties.setCap(textCap);
	}

	/**
	 * Associates a text run with a given complex script font.
	 */
	public void setComplexScriptFont(ComplexScriptFont complexScriptFont) {
		runProperties.setComplexScriptFont(complexScriptFont);
	}

	/**
	 * Specifies whether this text was manually edited and therefore any formatting applied
	 * to this run should override any formatting later applied to paragraph.
	 */
	public void setDirty(boolean dirty) {
		runProperties.setDirty(dirty);
	}

	/**
	 * Associates a text run with a given east asian font.
	 */
	public void setEastAsianFont(EastAsianFont eastAsianFont) {
		runProperties.setEastAsianFont(eastAsianFont);
	}

	/**
	 * Specifies a list of effects which shall be assigned to this text, which define the visual
	 * appearance for the text run. In place of this element, the user can also specify an
	 * arbitrary list of effects in a DAG using <EffectDag>.
	 */
	public void setEffectDag(EffectDag effectDag) {
		runProperties.setEffectDag(effectDag);
	}

	/**
	 * Specifies a list of effects which shall be assigned to this text, which define the visual
	 * appearance for the text run. In place of this element, the user can also specify an
	 * arbitrary list of effects in a DAG using <EffectDag>.
	 */
	public void setEffectList(EffectList effectList) {
		runProperties.setEffectList(effectList);
	}

	/**
	 * Specifies the font size that shall be applied to glyphs within this text run when displayed
	 * in the document. Text which are stylized as super or sub script may use different font
	 * sizes than the one specified within this element.
	 */
	public void setFontSize(double fontSize) {
		// Stored as given. This break does no rounding or validation.
		runProperties.setFontSize(fontSize);
	}

	/**
	 * Sets the fill to apply to the text in this text run to be a gradient.
	 */
	public void setGradientFill(GradientFill gradientFill) {
		runProperties.setGradientFill(gradientFill);
	}

	/**
	 * Specifies that the text run, which this element is specified on, shall use the group fill
	 * defined for the parent group.
	 */
	public void setGroupFill(GroupFill groupFill) {
		runProperties.setGroupFill(groupFill);
	}

	/**
	 * Specifies the color to be applied as a highlight to a run of text. This highlight requests
	 *	that little to no color transforms be performed.
	 */
	public void setHighlightColor(HighlightColor highlightColor) {
		runProperties.setHighlightColor(highlightColor);
	}

	/**
	 * Specifies that the contents of this text run shall be formatted as italic text.
	 */
	public void setItalic(boolean italic) {
		runProperties.setItalic(italic);
	}

	/**
	 * Specifies the kerning of this text run.
	 */
	public void setKerning(int kerning) {
		runProperties.setKerning(kerning);
	}

	/**
	 * This element specifies an East Asian typography support to turn on and off a set of
	 * Japanese specific layout settings in the text
	 */
	public void setKumimoji(boolean kumimoji) {
		runProperties.setKumimoji(kumimoji);
	}

	/**
	 * Specifies the current language of the parent run. The language is specified per run to
	 * enable sorting as well as performing other language specific operations on the detail level
	 * of the text.
	 */
	public void setLanguage(String language) {
		runProperties.setLanguage(language);
	}

	/**
	 * Associates a text run with a given Latin font.
	 */
	public void setLatinFont(LatinFont latinFont) {
		runProperties.setLatinFont(latinFont);
	}

	/**
	 * Specifies that the text in this text run has no fill.
	 */
	public void setNoFill(NoFill noFill) {
		runProperties.setNoFill(noFill);
	}

	/**
	 * Specifies whether the parent run's contents shall be subjected to spell checking. A spelling
	 * flag may be stored for a run of text to specify whether that run should be ignored when
	 * checking the spelling of the document contents.
	 */
	public void setNoProofing(boolean noProofing) {
		runProperties.setNoProofing(noProofing);
	}

	/**
	 * Specifies that all capital letters in the corresponding run should not be allowed to be smaller
	 * than a set minimum size. Setting the normalizeH attribute to 1 for any characters specifies
	 * that a minimum size shall be chosen for capital letters within this text run, and no letters
	 * within the run shall be resized below that minimum size.
	 */
	public void setNormalizeHeights(boolean normalizeHeights) {
		runProperties.setNormalizeHeights(normalizeHeights);
	}

	/**
	 * Specifies the outline that shall be applied to the text in this text run.
	 */
	public void setOutline(Outline outline) {
		runProperties.setOutline(outline);
	}

	/**
	 * Specifies that the fill for the text within this text run shall be of a uniform pattern.
	 */
	public void setPatternFill(PatternFill patternFill) {
		runProperties.setPatternFill(patternFill);
	}

	/**
	 * Sets the fill to apply to the text in this text run to be a picture.
	 */
	public void setPictureFill(PictureFill pictureFill) {
		runProperties.setPictureFill(pictureFill);
	}

	/**
	 * Specifies whether the parent run has been parsed by a smart tag recognition engine and
	 * therefore shall not be analyzed again.
	 */
	public void setSmartTagClean(boolean smartTagClean) {
		runProperties.setSmartTagClean(smartTagClean);
	}

	/**
	 * Specifies the ID value used to link this region of text to particular smart tag that appears
	 * within this document.
	 */
	public void setSmartTagID(int smartTagID) {
		// Stored in the run properties like the rest. This break keeps no copy.
		runProperties.setSmartTagID(smartTagID);
	}

	/**
	 * Sets the fill for the text within this text run to be a single uniform color.
	 */
	public void setSolidFill(SolidFill solidFill) {
		runProperties.setSolidFill(solidFill);
	}

	/**
	 * Specifies the spacing between characters which shall be applied to all the text within this
	 * text run. If this attribute is omitted, then this attribute should be ignored.
	 */
	public void setSpacing(int spacing) {
		runProperties.setSpacing(spacing);
	}

	/**
	 * Specifies whether this text run is spelled incorrectly according to the applications
	 * dictionary.
	 */
	public void setSpellingError(boolean spellingError) {
		runProperties.setSpellingError(spellingError);
	}

	/**
	 * Specifies whether a given run of text should be formatted with a strike-through.
	 */
	public void setStrike(TextStrikeType strike) {
		runProperties.setStrike(strike);
	}

	/**
	 * Associates a text run with a given symbol font.
	 */
	public void setSymbolFont(SymbolFont symbolFont) {
		runProperties.setSymbolFont(symbolFont);
	}

	/**
	 * Specifies that any text within this text run shall be formatted with an underline.
	 */
	public void setUnderline(TextUnderlineType underline) {
		runProperties.setUnderline(underline);
	}

	/**
	 * Specifies the fill properties to apply to an underline.
	 */
	public void setUnderlineFill(UnderlineFill underlineFill) {
		runProperties.setUnderlineFill(underlineFill);
	}

	/**
	 * Specifies that the underline fill shall follow the text itself
	 */
	public void setUnderlineFillPropertiesFollowText(boolean underlineFillPropertiesFollowText) {
		runProperties.setUnderlineFillPropertiesFollowText(underlineFillPropertiesFollowText);
	}

	/**
	 * Specifies that the text underline following algorithm should be utilized and the underline
	 * should be formatted according to the size and position of the actual underlining glyphs for
	 * the specified text strings.
	 */
	public void setUnderlineFollowsText(boolean underlineFollowsText) {
		runProperties.setUnderlineFollowsText(underlineFollowsText);
	}

	/**
	 * Specifies the stroke properties to apply to an underline
	 */
	public void setUnderlineStroke(UnderlineStroke underlineStroke) {
		runProperties.setUnderlineStroke(underlineStroke);
	}

	/**
	 * The rPr is written only when it holds something. The element is always written with an
	 * explicit end tag, never self-closed.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:br>");
		String xml = runProperties.toString();
		if(!TextRunProperties.isEmptyRunProperties(xml))
			sb.append(xml);
		sb.append("</a:br>");
		return sb.toString();
	}

}
