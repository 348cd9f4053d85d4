/*
 * Holds the character formatting of a DrawingML text run and converts it between XML and an
 * object. The reader constructor copies each attribute of the current rPr start element into a
 * typed field. It then walks the following events, hands each recognised child element to its own
 * class, and stops at the closing rPr tag. toString does the reverse and writes only values that
 * differ from their absent markers, so a default instance yields the empty rPr string that
 * isEmptyRunProperties checks for. clone starts from a default instance and copies every field,
 * calling clone on each non-null child object.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * A mutable holder in which each attribute field starts at a value that toString treats as absent,
 * and each child-element field is null until parsed or set. Getters return those markers
 * unchanged, so callers must recognise them; for example, a baseline of Integer.MIN_VALUE means no
 * baseline.
 */
public class TextRunProperties {
	// Attributes
	private String alternativeLanguage;
	/**
	 * Integer.MIN_VALUE marks an absent baseline. parse overwrites it only when a non-empty
	 * baseline attribute exists, and toString writes the attribute only for values above that
	 * marker, so zero and negative baselines are kept.
	 */
	private int baseline = Integer.MIN_VALUE;
	private boolean bold;
	private String bookmarkLinkTarget;
	/**
	 * The NONE defaults of cap, strike and underline are likewise treated as absent: toString
	 * writes the attribute only for another constant.
	 */
	private TextCapsType cap = TextCapsType.NONE;
	/**
	 * Defaults to true, unlike the other flags, and toString writes dirty="0" only when it is
	 * false. A parsed dirty="1" and a missing attribute therefore produce the same output.
	 */
	private boolean dirty = true;
	private boolean spellingError;
	private boolean italic;
	/**
	 * -1 marks absent kerning; toString writes kern only for values of zero or more, so any
	 * negative number leaves it out of the output.
	 */
	private int kerning = -1;
	private boolean kumimoji;
	private String language;
	private boolean noProofing;
	private boolean normalizeHeights;
	/**
	 * Defaults to true and is written as smtClean="0" only when false, in the same way as dirty.
	 */
	private boolean smartTagClean = true;
	/**
	 * -1 marks a missing smart tag id; toString writes smtId only when the value is zero or more.
	 */
	private int smartTagID = -1;
	/**
	 * Uses the same Integer.MIN_VALUE marker as baseline, so negative spacing values survive a
	 * parse-then-write round trip.
	 */
	private int spacing = Integer.MIN_VALUE;
	private TextStrikeType strike = TextStrikeType.NONE;
	/**
	 * Holds the sz attribute divided by 100 and stays 0 when absent. toString writes it only
	 * within 1 to 4000 inclusive, so a parsed sz of 50 (0.5) is dropped on output.
	 */
	private double fontSize;
	private TextUnderlineType underline = TextUnderlineType.NONE;

	// Elements

	private PictureFill pictureFill;
	private ComplexScriptFont complexScriptFont;
	private EastAsianFont eastAsianFont;
	private EffectDag effectDag;
	private EffectList effectList;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private HighlightColor highlightColor;
	private LatinFont latinFont;
	private Outline outline;
	/**
	 * noFill and groupFill only record that the element was present, since parse builds them
	 * without passing the reader.
	 */
	private NoFill noFill;
	private PatternFill patternFill;
	private SolidFill solidFill;
	private SymbolFont symbolFont;
	private UnderlineFill underlineFill;
	/**
	 * Set to true when a uFillTx child is seen and written back as an empty uFillTx element; it
	 * has no object form.
	 */
	private boolean underlineFillPropertiesFollowText;
	private UnderlineStroke underlineStroke;
	/**
	 * Set from a uLnTx child and written back the same way as the uFillTx flag above.
	 */
	private boolean underlineFollowsText;

	/**
	 * Leaves every field at its absent marker, so toString on a fresh instance returns exactly the
	 * string isEmptyRunProperties accepts.
	 */
	public TextRunProperties() {
	}

	/**
	 * The reader must be positioned on the rPr start element, because parse reads the attributes
	 * from the current event before it moves.
	 */
	TextRunProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	/**
	 * Works in two phases. Every attribute is read first, while the rPr start event is still
	 * current; then the loop advances through events, dispatching children until the matching end
	 * tag. Reversing the phases would read attributes from a later event.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// Missing string attributes leave these fields null, which toString omits. An empty string
		// is stored as is and would be written back as an empty attribute.
		alternativeLanguage = reader.get().getAttributeValue(null, "altLang");
		bookmarkLinkTarget = reader.get().getAttributeValue(null, "bmk");
		language = reader.get().getAttributeValue(null, "lang");
		String bolds = reader.get().getAttributeValue(null, "b");
		String baselines = reader.get().getAttributeValue(null, "baseline");
		String caps = reader.get().getAttributeValue(null, "cap");
		String dirty = reader.get().getAttributeValue(null, "dirty");
		String err = reader.get().getAttributeValue(null, "err");
		String i = reader.get().getAttributeValue(null, "i");
		String kern = reader.get().getAttributeValue(null, "kern");
		String kumimoji = reader.get().getAttributeValue(null, "kumimoji");
		String noProof = reader.get().getAttributeValue(null, "noProof");
		String normalizeH = reader.get().getAttributeValue(null, "normalizeH");
		String smtClean = reader.get().getAttributeValue(null, "smtClean");
		String smtId = reader.get().getAttributeValue(null, "smtId");
		String spcs = reader.get().getAttributeValue(null, "spc");
		String strike = reader.get().getAttributeValue(null, "strike");
		String sz = reader.get().getAttributeValue(null, "sz");
		String u = reader.get().getAttributeValue(null, "u");
		// Each typed attribute is applied only when present and non-empty, so an absent or empty
		// attribute keeps the field's default instead of resetting it.
		if (bolds != null && bolds.length() > 0)
			this.bold = DrawingEnumUtil.parseBoolean(bolds);
		// Integer.parseInt throws NumberFormatException for text such as "12.5" or "abc". Nothing
		// here catches it, so one malformed numeric attribute ends the constructor with that
		// exception.
		if (baselines != null && baselines.length() > 0)
			this.baseline = Integer.parseInt(baselines);
		if (caps != null && caps.length() > 0)
			this.cap = DrawingEnumUtil.parseTextCapsType(caps);
		if (dirty != null && dirty.length() > 0)
			this.dirty = DrawingEnumUtil.parseBoolean(dirty);
		if (err != null && err.length() > 0)
			this.spellingError = DrawingEnumUtil.parseBoolean(err);
		if (i != null && i.length() > 0)
			this.italic = DrawingEnumUtil.parseBoolean(i);
		if (kern != null && kern.length() > 0)
			this.kerning = Integer.parseInt(kern);
		if (kumimoji != null && kumimoji.length() > 0)
			this.kumimoji = DrawingEnumUtil.parseBoolean(kumimoji);
		if (noProof != null && noProof.length() > 0)
			this.noProofing = DrawingEnumUtil.parseBoolean(noProof);
		if (normalizeH != null && normalizeH.length() > 0)
			this.normalizeHeights = DrawingEnumUtil.parseBoolean(normalizeH);
		if (smtClean != null && smtClean.length() > 0)
			this.smartTagClean = DrawingEnumUtil.parseBoolean(smtClean);
		if (smtId != null && smtId.length() > 0)
			this.smartTagID = Integer.parseInt(smtId);
		if (spcs != null && spcs.length() > 0)
			this.spacing = Integer.parseInt(spcs);
		if (strike != null && strike.length() > 0)
			this.strike = DrawingEnumUtil.parseTextStrikeType(strike);
		// Example: sz="1200" becomes 12.0, and toString writes it back as 1200 (12.0 * 100,
		// rounded). The attribute must be an integer string even though the field is a double.
		if (sz != null && sz.length() > 0)
			fontSize = Integer.parseInt(sz) / 100.0;
		if (u != null && u.length() > 0)
			this.underline = DrawingEnumUtil.parseTextUnderlineType(u);

		// Each pass tests the current event against the known children, then checks for the
		// closing rPr, then advances one event. On the first pass the current event is the rPr
		// start element itself, which matches no child, so the loop just moves on. For a
		// self-closing rPr the next event is its end, and the loop exits after that single step.
		while (true) {

			// Children match only by local name plus the DrawingML main namespace. Same-named
			// elements from other namespaces and unlisted children are stepped over event by event
			// without being stored, and a repeated child replaces the earlier object.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// After a child constructor returns, the loop still runs the end check and then
				// calls next, so where each constructor leaves the reader decides which event is
				// examined next.
				pictureFill = new PictureFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cs")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				complexScriptFont = new ComplexScriptFont(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ea")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				eastAsianFont = new EastAsianFont(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectDag")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effectDag = new EffectDag(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effectList = new EffectList(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				gradientFill = new GradientFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Built without the reader, so only the presence of grpFill is kept; noFill below
				// works the same way.
				groupFill = new GroupFill();
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("highlight")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				highlightColor = new HighlightColor(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("latin")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				latinFont = new LatinFont(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				outline = new Outline(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				noFill = new NoFill();
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				patternFill = new PatternFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				solidFill = new SolidFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sym")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				symbolFont = new SymbolFont(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				underlineFill = new UnderlineFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uFillTx")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Recorded as a flag only; the element's own end event is passed over by later
				// iterations, since it matches neither a child nor the rPr end.
				underlineFillPropertiesFollowText = true;
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uLn")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				underlineStroke = new UnderlineStroke(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uLnTx")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				underlineFollowsText = true;
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Skips the whole extension list by advancing to its own end tag. Nothing inside
				// it is dispatched, even an element whose name matches a child handled above. The
				// outer loop then advances past that end tag.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
						&& reader.get().getNamespaceURI()
								.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}
			// This check sits outside the else-if chain, so it runs after every pass, including
			// one that just handled a child. It is the only exit from the loop, and the method
			// returns with the reader on the rPr end event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			// Advancing only after the end check ensures the rPr end event is tested before the
			// reader leaves it.
			reader.get().next();
		}
	}

	/**
	 * Compares against the exact string a default instance's toString returns. Any attribute or
	 * child, or the same empty element written self-closing or with a different prefix, gives
	 * false, and a null argument throws NullPointerException.
	 */
	static boolean isEmptyRunProperties(String runProperties) {
		return runProperties.equals("<a:rPr></a:rPr>") ? true : false;
	}

	@Override
	public TextRunProperties clone() {
		TextRunProperties clone = new TextRunProperties();
		if (pictureFill != null)
			clone.pictureFill = pictureFill.clone();
		if (complexScriptFont != null)
			clone.complexScriptFont = complexScriptFont.clone();
		if (eastAsianFont != null)
			clone.eastAsianFont = eastAsianFont.clone();
		if (effectDag != null)
			clone.effectDag = effectDag.clone();
		if (effectList != null)
			clone.effectList = effectList.clone();
		if (gradientFill != null)
			clone.gradientFill = gradientFill.clone();
		if (groupFill != null)
			clone.groupFill = groupFill.clone();
		if (highlightColor != null)
			clone.highlightColor = highlightColor.clone();
		if (latinFont != null)
			clone.latinFont = latinFont.clone();
		if (outline != null)
			clone.outline = outline.clone();
		if (noFill != null)
			clone.noFill = noFill.clone();
		if (patternFill != null)
			clone.patternFill = patternFill.clone();
		if (solidFill != null)
			clone.solidFill = solidFill.clone();
		if (symbolFont != null)
			clone.symbolFont = symbolFont.clone();
		if (underlineFill != null)
			clone.underlineFill = underlineFill.clone();
		// The two follow-text flags have no object form and are copied directly between the child
		// clones.
		clone.underlineFillPropertiesFollowText = underlineFillPropertiesFollowText;
		if (underlineStroke != null)
			clone.underlineStroke = underlineStroke.clone();
		clone.underlineFollowsText = underlineFollowsText;

		// The copy starts at the defaults, so any field left out of this list would quietly revert
		// to its absent marker. A new field must be added here as well as to parse and toString.
		clone.alternativeLanguage = alternativeLanguage;
		clone.bold = bold;
		clone.baseline = baseline;
		clone.bookmarkLinkTarget = bookmarkLinkTarget;
		clone.cap = cap;
		clone.dirty = dirty;
		clone.spellingError = spellingError;
		clone.italic = italic;
		clone.kerning = kerning;
		clone.kumimoji = kumimoji;
		clone.language = language;
		clone.noProofing = noProofing;
		clone.normalizeHeights = normalizeHeights;
		clone.smartTagClean = smartTagClean;
		clone.smartTagID = smartTagID;
		clone.spacing = spacing;
		clone.strike = strike;
		clone.fontSize = fontSize;
		clone.underline = underline;
		return clone;
	}

	/**
	 * @return the alternativeLanguage
	 */
	public String getAlternativeLanguage() {
		return alternativeLanguage;
	}

	/**
	 * @return the baseline
	 */
	public int getBaseline() {
		// Returns Integer.MIN_VALUE when no baseline was parsed or set.
		return baseline;
	}

	/**
	 * @return the bookmarkLinkTarget
	 */
	public String getBookmarkLinkTarget() {
		return bookmarkLinkTarget;
	}

	/**
	 * @return the cap
	 */
	public TextCapsType getCap() {
		return cap;
	}

	/**
	 * @return the complexScriptFont
	 */
	public ComplexScriptFont getComplexScriptFont() {
		return complexScriptFont;
	}

	/**
	 * @return the eastAsianFont
	 */
	public EastAsianFont getEastAsianFont() {
		return eastAsianFont;
	}

	/**
	 * @return the effectDag
	 */
	public EffectDag getEffectDag() {
		return effectDag;
	}

	/**
	 * @return the effectList
	 */
	public EffectList getEffectList() {
		return effectList;
	}

	/**
	 * @return the fontSize
	 */
	public double getFontSize() {
		// Returns the sz attribute divided by 100, or 0 when it was absent.
		return fontSize;
	}

	/**
	 * @return the gradientFill
	 */
	public GradientFill getGradientFill() {
		return gradientFill;
	}

	/**
	 * @return the groupFill
	 */
	public GroupFill getGroupFill() {
		return groupFill;
	}

	/**
	 * @return the highlightColor
	 */
	public HighlightColor getHighlightColor() {
		return highlightColor;
	}

	/**
	 * @return the kerning
	 */
	public int getKerning() {
		return kerning;
	}

	/**
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * @return the latinFont
	 */
	public LatinFont getLatinFont() {
		return latinFont;
	}

	/**
	 * @return the noFill
	 */
	public NoFill getNoFill() {
		return noFill;
	}

	/**
	 * @return the outline
	 */
	public Outline getOutline() {
		return outline;
	}

	/**
	 * @return the patternFill
	 */
	public PatternFill getPatternFill() {
		return patternFill;
	}

	/**
	 * @return the pictureFill
	 */
	public PictureFill getPictureFill() {
		return pictureFill;
	}

	/**
	 * @return the smartTagID
	 */
	public int getSmartTagID() {
		return smartTagID;
	}

	/**
	 * @return the solidFill
	 */
	public SolidFill getSolidFill() {
		return solidFill;
	}

	/**
	 * @return the spacing
	 */
	public int getSpacing() {
		return spacing;
	}

	/**
	 * @return the strike
	 */
	public TextStrikeType getStrike() {
		return strike;
	}

	/**
	 * @return the symbolFont
	 */
	public SymbolFont getSymbolFont() {
		return symbolFont;
	}

	/**
	 * @return the underline
	 */
	public TextUnderlineType getUnderline() {
		return underline;
	}

	/**
	 * @return the underlineFill
	 */
	public UnderlineFill getUnderlineFill() {
		return underlineFill;
	}

	/**
	 * @return the underlineStroke
	 */
	public UnderlineStroke getUnderlineStroke() {
		return underlineStroke;
	}

	/**
	 * @return the bold
	 */
	public boolean isBold() {
		return bold;
	}

	/**
	 * @return the dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * @return the italic
	 */
	public boolean isItalic() {
		return italic;
	}

	/**
	 * @return the kumimoji
	 */
	public boolean isKumimoji() {
		return kumimoji;
	}

	/**
	 * @return the noProofing
	 */
	public boolean isNoProofing() {
		return noProofing;
	}

	/**
	 * @return the normalizeHeights
	 */
	public boolean isNormalizeHeights() {
		return normalizeHeights;
	}

	/**
	 * @return the smartTagClean
	 */
	public boolean isSmartTagClean() {
		return smartTagClean;
	}

	/**
	 * @return the spellingError
	 */
	public boolean isSpellingError() {
		return spellingError;
	}

	/**
	 * @return the underlineFillPropertiesFollowText
	 */
	public boolean isUnderlineFillPropertiesFollowText() {
		return underlineFillPropertiesFollowText;
	}

	/**
	 * @return the underlineFollowsText
	 */
	public boolean isUnderlineFollowsText() {
		return underlineFollowsText;
	}

	/**
	 * @param alternativeLanguage the alternativeLanguage to set
	 */
	public void setAlternativeLanguage(String alternativeLanguage) {
		this.alternativeLanguage = alternativeLanguage;
	}

	/**
	 * @param baseline the baseline to set
	 */
	public void setBaseline(int baseline) {
		// Integer.MIN_VALUE removes baseline from toString output; any other value, including 0,
		// is written.
		this.baseline = baseline;
	}

	/**
	 * @param bold the bold to set
	 */
	public void setBold(boolean bold) {
		this.bold = bold;
	}

	/**
	 * @param bookmarkLinkTarget the bookmarkLinkTarget to set
	 */
	public void setBookmarkLinkTarget(String bookmarkLinkTarget) {
		this.bookmarkLinkTarget = bookmarkLinkTarget;
	}

	/**
	 * @param cap the cap to set
	 */
	public void setCap(TextCapsType cap) {
		this.cap = cap;
	}

	/**
	 * @param complexScriptFont the complexScriptFont to set
	 */
	public void setComplexScriptFont(ComplexScriptFont complexScriptFont) {
		this.complexScriptFont = complexScriptFont;
	}

	/**
	 * @param dirty the dirty to set
	 */
	public void setDirty(boolean dirty) {
		// Only false changes the output, by adding dirty="0".
		this.dirty = dirty;
	}

	/**
	 * @param eastAsianFont the eastAsianFont to set
	 */
	public void setEastAsianFont(EastAsianFont eastAsianFont) {
		this.eastAsianFont = eastAsianFont;
	}

	/**
	 * @param effectDag the effectDag to set
	 */
	public void setEffectDag(EffectDag effectDag) {
		this.effectDag = effectDag;
	}

	/**
	 * @param effectList the effectList to set
	 */
	public void setEffectList(EffectList effectList) {
		this.effectList = effectList;
	}

	/**
	 * @param fontSize the fontSize to set
	 */
	public void setFontSize(double fontSize) {
		// Values below 1 or above 4000, including the default 0, are left out of toString. A value
		// of 10.5 is written as sz="1050".
		this.fontSize = fontSize;
	}

	/**
	 * @param gradientFill the gradientFill to set
	 */
	public void setGradientFill(GradientFill gradientFill) {
		this.gradientFill = gradientFill;
	}

	/**
	 * @param groupFill the groupFill to set
	 */
	public void setGroupFill(GroupFill groupFill) {
		this.groupFill = groupFill;
	}

	/**
	 * @param highlightColor the highlightColor to set
	 */
	public void setHighlightColor(HighlightColor highlightColor) {
		this.highlightColor = highlightColor;
	}

	/**
	 * @param italic the italic to set
	 */
	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	/**
	 * @param kerning the kerning to set
	 */
	public void setKerning(int kerning) {
		// A negative value drops kern from the output.
		this.kerning = kerning;
	}

	/**
	 * @param kumimoji the kumimoji to set
	 */
	public void setKumimoji(boolean kumimoji) {
		this.kumimoji = kumimoji;
	}

	/**
	 * @param language the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * @param latinFont the latinFont to set
	 */
	public void setLatinFont(LatinFont latinFont) {
		this.latinFont = latinFont;
	}

	/**
	 * @param noFill the noFill to set
	 */
	public void setNoFill(NoFill noFill) {
		// Setting one fill does not clear the others; toString writes every non-null fill.
		this.noFill = noFill;
	}

	/**
	 * @param noProofing the noProofing to set
	 */
	public void setNoProofing(boolean noProofing) {
		this.noProofing = noProofing;
	}

	/**
	 * @param normalizeHeights the normalizeHeights to set
	 */
	public void setNormalizeHeights(boolean normalizeHeights) {
		this.normalizeHeights = normalizeHeights;
	}

	/**
	 * @param outline the outline to set
	 */
	public void setOutline(Outline outline) {
		this.outline = outline;
	}

	/**
	 * @param patternFill the patternFill to set
	 */
	public void setPatternFill(PatternFill patternFill) {
		this.patternFill = patternFill;
	}

	/**
	 * @param pictureFill the pictureFill to set
	 */
	public void setPictureFill(PictureFill pictureFill) {
		this.pictureFill = pictureFill;
	}

	/**
	 * @param smartTagClean the smartTagClean to set
	 */
	public void setSmartTagClean(boolean smartTagClean) {
		this.smartTagClean = smartTagClean;
	}

	/**
	 * @param smartTagID the smartTagID to set
	 */
	public void setSmartTagID(int smartTagID) {
		// A negative value drops smtId from the output.
		this.smartTagID = smartTagID;
	}

	/**
	 * @param solidFill the solidFill to set
	 */
	public void setSolidFill(SolidFill solidFill) {
		this.solidFill = solidFill;
	}

	/**
	 * @param spacing the spacing to set
	 */
	public void setSpacing(int spacing) {
		// Only Integer.MIN_VALUE counts as unset; every other value is written as spc.
		this.spacing = spacing;
	}

	/**
	 * @param spellingError the spellingError to set
	 */
	public void setSpellingError(boolean spellingError) {
		this.spellingError = spellingError;
	}

	/**
	 * @param strike the strike to set
	 */
	public void setStrike(TextStrikeType strike) {
		this.strike = strike;
	}

	/**
	 * @param symbolFont the symbolFont to set
	 */
	public void setSymbolFont(SymbolFont symbolFont) {
		this.symbolFont = symbolFont;
	}

	/**
	 * @param underline the underline to set
	 */
	public void setUnderline(TextUnderlineType underline) {
		this.underline = underline;
	}

	/**
	 * @param underlineFill the underlineFill to set
	 */
	public void setUnderlineFill(UnderlineFill underlineFill) {
		this.underlineFill = underlineFill;
	}

	/**
	 * @param underlineFillPropertiesFollowText the underlineFillPropertiesFollowText
	 *                                          to set
	 */
	public void setUnderlineFillPropertiesFollowText(boolean underlineFillPropertiesFollowText) {
		// When true, toString adds an empty uFillTx element just before any uFill element.
		this.underlineFillPropertiesFollowText = underlineFillPropertiesFollowText;
	}

	/**
	 * @param underlineFollowsText the underlineFollowsText to set
	 */
	public void setUnderlineFollowsText(boolean underlineFollowsText) {
		this.underlineFollowsText = underlineFollowsText;
	}

	/**
	 * @param underlineStroke the underlineStroke to set
	 */
	public void setUnderlineStroke(UnderlineStroke underlineStroke) {
		this.underlineStroke = underlineStroke;
	}

	/**
	 * Builds the rPr element as a string: attributes first, then child elements, each in a fixed
	 * order that need not match the parse order. Each value is written only when it differs from
	 * its absent marker.
	 */
	@Override
	public String toString() {
		// fontSize holds sz divided by 100, so multiplying by 100 and rounding restores the
		// integer attribute; for example, 11.999 becomes 1200.
		int scale = 100;
		String attribute = "";
		if (kumimoji)
			attribute += " kumimoji=\"1\"";
		// Free-text attributes pass through Util.encodeEscapeCharacters before being placed inside
		// double quotes; numeric and enum values are written unchanged.
		if (language != null)
			attribute += " lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
		if (alternativeLanguage != null)
			attribute += " altLang=\"" + Util.encodeEscapeCharacters(alternativeLanguage) + "\"";
		// The range check skips the unset 0 and keeps the written number between 100 and 400000.
		if (fontSize >= 1 && fontSize <= 4000)
			attribute += " sz=\"" + (int) Math.round(fontSize * scale) + "\"";
		if (bold)
			attribute += " b=\"1\"";
		if (italic)
			attribute += " i=\"1\"";
		if (underline != TextUnderlineType.NONE)
			attribute += " u=\"" + DrawingEnumUtil.formatTextUnderlineType(underline) + "\"";
		if (strike != TextStrikeType.NONE)
			attribute += " strike=\"" + DrawingEnumUtil.formatTextStrikeType(strike) + "\"";
		if (kerning >= 0)
			attribute += " kern=\"" + kerning + "\"";
		if (cap != TextCapsType.NONE)
			attribute += " cap=\"" + DrawingEnumUtil.formatTextCapsType(cap) + "\"";
		if (spacing > Integer.MIN_VALUE)
			attribute += " spc=\"" + spacing + "\"";
		if (normalizeHeights)
			attribute += " normalizeH=\"1\"";
		if (baseline > Integer.MIN_VALUE)
			attribute += " baseline=\"" + baseline + "\"";
		if (noProofing)
			attribute += " noProof=\"1\"";
		// dirty and smtClean default to true, so only their false state is written.
		if (!dirty)
			attribute += " dirty=\"0\"";
		if (spellingError)
			attribute += " err=\"1\"";
		if (!smartTagClean)
			attribute += " smtClean=\"0\"";
		// A smtId of 0 is written, since only negative values count as unset.
		if (smartTagID >= 0)
			attribute += " smtId=\"" + smartTagID + "\"";
		if (bookmarkLinkTarget != null)
			attribute += " bmk=\"" + Util.encodeEscapeCharacters(bookmarkLinkTarget) + "\"";
		// The element always gets separate open and close tags, never the self-closing form, which
		// matches what isEmptyRunProperties compares against. The a prefix is not declared here,
		// so the string is well-formed only inside markup that binds it.
		String attrStrBuf = "<a:rPr" + attribute + ">";
		// Child order is fixed: outline, the fills, the effects, highlight, the underline line and
		// fill, then the four fonts. Reordering these lines changes the output for the same
		// object.
		if (outline != null)
			attrStrBuf += outline.toString();
		if (noFill != null)
			attrStrBuf += noFill.toString();
		if (solidFill != null)
			attrStrBuf += solidFill.toString();
		if (gradientFill != null)
			attrStrBuf += gradientFill.toString();

		if (pictureFill != null)
			attrStrBuf += this.pictureFill.toString();

		if (patternFill != null)
			attrStrBuf += this.patternFill.toString();
		if (groupFill != null)
			attrStrBuf += groupFill.toString();
		if (effectList != null)
			attrStrBuf += effectList.toString();
		if (effectDag != null)
			attrStrBuf += effectDag.toString();
		if (highlightColor != null)
			attrStrBuf += highlightColor.toString();
		// Each follow-text flag is written as an empty element before its matching underline
		// object.
		if (underlineFollowsText)
			attrStrBuf += "<a:uLnTx/>";
		if (underlineStroke != null)
			attrStrBuf += underlineStroke.toString();
		if (underlineFillPropertiesFollowText)
			attrStrBuf += "<a:uFillTx/>";
		if (underlineFill != null)
			attrStrBuf += underlineFill.toString();
		if (latinFont != null)
			attrStrBuf += latinFont.toString();
		if (eastAsianFont != null)
			attrStrBuf += eastAsianFont.toString();
		if (complexScriptFont != null)
			attrStrBuf += complexScriptFont.toString();
		if (symbolFont != null)
			attrStrBuf += symbolFont.toString();
		// The closing tag is appended even when no attribute or child was written, giving the
		// empty form.
		attrStrBuf += "</a:rPr>";
		return attrStrBuf;
	}

}
