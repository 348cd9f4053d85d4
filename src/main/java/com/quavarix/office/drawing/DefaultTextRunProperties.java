/*
 * Holds the default character formatting of a DrawingML text run. It reads that formatting from a
 * defRPr element in the drawingml main namespace and writes it back as an a:defRPr XML string. The
 * package-private constructor first reads the start element's attributes. It then walks events
 * until the matching closing defRPr and builds a child object for each recognised element.
 * Sentinel defaults (Integer.MIN_VALUE, -1, NONE, zero font size, default-true flags) mark what
 * was absent, so toString writes only values that differ from them. clone deep-copies the child
 * objects, and the getters and setters give plain field access with no checks.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class DefaultTextRunProperties {

    private String alternativeLanguage;
    /**
     * Integer.MIN_VALUE means "not set". toString writes baseline only when the value is greater
     * than this, so any real offset, negative ones included, survives a round trip.
     */
    private int baseline = Integer.MIN_VALUE;
    private String bookmarkLinkTarget;
    private boolean bold;
    /**
     * NONE doubles as "absent": toString omits cap while it holds NONE, so an explicit cap="none"
     * is not written back.
     */
    private TextCapsType cap = TextCapsType.NONE;
    /**
     * Defaults to true, and only false is ever written (as dirty="0"). A parsed dirty="1"
     * therefore produces no attribute on output.
     */
    private boolean dirty = true;
    private boolean italic;
    private boolean kumimoji;
    /**
     * -1 means "not set". toString writes kern only for values of zero or more.
     */
    private int kerning = -1;
    private String language;
    private boolean noProofing;
    private boolean normalizeHeights;
    private boolean spellingError;
    /**
     * Defaults to true, and only false is written, mirroring the dirty flag.
     */
    private boolean smartTagClean = true;
    /**
     * -1 means "not set". toString writes smtId only when the value is zero or more.
     */
    private int smartTagID = -1;
    /**
     * Uses the same MIN_VALUE sentinel as baseline, so negative spacing such as -50 is kept and
     * written.
     */
    private int spacing = Integer.MIN_VALUE;
    private TextStrikeType strike = TextStrikeType.NONE;
    /**
     * Held in points rather than in the hundredths used by the sz attribute. It stays 0 when sz is
     * absent, and 0 is outside the range toString writes.
     */
    private double fontSize;
    private TextUnderlineType underline = TextUnderlineType.NONE;
    /**
     * Set only by the presence of an empty uFillTx child. Output writes it as a self-closing
     * a:uFillTx.
     */
    private boolean underlineFillPropertiesFollowText;
    /**
     * Set only by the presence of an empty uLnTx child, in the same way as the flag above.
     */
    private boolean underlineFollowsText;
    /**
     * The six fill fields are independent. Parsing fills whichever fill elements occur, and
     * toString writes every non-null one in a fixed order.
     */
    private GroupFill groupFill;
    private NoFill noFill;
    private PatternFill patternFill;
    private SolidFill solidFill;
    private GradientFill gradientFill;
    private PictureFill pictureFill;
    /**
     * Each font field is filled from its own child element (latin, ea, cs, sym) and is null when
     * that element is absent.
     */
    private LatinFont latinFont;
    private EastAsianFont eastAsianFont;
    private ComplexScriptFont complexScriptFont;
    private SymbolFont symbolFont;
    private EffectDag effectDag;
    private EffectList effectList;
    private Outline outline;
    private HighlightColor highlightColor;
    private UnderlineFill underlineFill;
    private UnderlineStroke underlineStroke;

    /**
     * Leaves every field at its sentinel or default, so toString yields exactly the string that
     * isEmptyDefRPr tests for.
     */
    public DefaultTextRunProperties() {}

    /**
     * The reader must sit on the defRPr start element, because readProperties takes attributes
     * from the current event before moving. On return the reader rests on the matching end
     * element.
     */
    DefaultTextRunProperties(InternalXMLStreamReader xms) throws XMLStreamException {
        readProperties(xms);
    }

    /**
     * Runs in two phases: attributes first, while the current event is still the start element,
     * then the event loop over children.
     */
    private void readProperties(InternalXMLStreamReader xms) throws XMLStreamException {
        // getAttributeValue is valid only on a START_ELEMENT event, so every attribute is read
        // before the first next() call moves the reader.
        String str = xms.get().getAttributeValue(null, "altLang");
        alternativeLanguage = str;
        str = xms.get().getAttributeValue(null, "bmk");
        bookmarkLinkTarget = str;
        str = xms.get().getAttributeValue(null, "lang");
        language = str;
        // The raw strings are collected first and parsed below. An absent attribute gives null and
        // leaves the field at its default.
        String b = xms.get().getAttributeValue(null, "b");
        String baseline = xms.get().getAttributeValue(null, "baseline");
        String cap = xms.get().getAttributeValue(null, "cap");
        String dirty = xms.get().getAttributeValue(null, "dirty");
        String err = xms.get().getAttributeValue(null, "err");
        String i = xms.get().getAttributeValue(null, "i");
        String kern = xms.get().getAttributeValue(null, "kern");
        String kumimoji = xms.get().getAttributeValue(null, "kumimoji");
        String noProof = xms.get().getAttributeValue(null, "noProof");
        String normalizeH = xms.get().getAttributeValue(null, "normalizeH");
        String smtClean = xms.get().getAttributeValue(null, "smtClean");
        String smtId = xms.get().getAttributeValue(null, "smtId");
        String spc = xms.get().getAttributeValue(null, "spc");
        String strike = xms.get().getAttributeValue(null, "strike");
        String sz = xms.get().getAttributeValue(null, "sz");
        String u = xms.get().getAttributeValue(null, "u");
        // The length check means an empty attribute value is treated like a missing one. Booleans
        // and enums go through DrawingEnumUtil.
        if (b != null && b.length() > 0) {
            this.bold = DrawingEnumUtil.parseBoolean(b);
        }
        if (baseline != null && baseline.length() > 0) {
            // Integer.parseInt throws NumberFormatException for non-numeric text, for example
            // baseline="abc". Nothing here catches it, so construction fails.
            this.baseline = Integer.parseInt(baseline);
        }
        if (cap != null && cap.length() > 0) {
            this.cap = DrawingEnumUtil.parseTextCapsType(cap);
        }
        if (dirty != null && dirty.length() > 0) {
            this.dirty = DrawingEnumUtil.parseBoolean(dirty);
        }
        if (err != null && err.length() > 0) {
            this.spellingError = DrawingEnumUtil.parseBoolean(err);
        }
        if (i != null && i.length() > 0) {
            this.italic = DrawingEnumUtil.parseBoolean(i);
        }
        if (kern != null && kern.length() > 0) {
            this.kerning = Integer.parseInt(kern);
        }
        if (kumimoji != null && kumimoji.length() > 0) {
            this.kumimoji = DrawingEnumUtil.parseBoolean(kumimoji);
        }
        if (noProof != null && noProof.length() > 0) {
            this.noProofing = DrawingEnumUtil.parseBoolean(noProof);
        }
        if (normalizeH != null && normalizeH.length() > 0) {
            this.normalizeHeights = DrawingEnumUtil.parseBoolean(normalizeH);
        }
        if (smtClean != null && smtClean.length() > 0) {
            this.smartTagClean = DrawingEnumUtil.parseBoolean(smtClean);
        }
        if (smtId != null && smtId.length() > 0) {
            this.smartTagID = Integer.parseInt(smtId);
        }
        if (spc != null && spc.length() > 0) {
            this.spacing = Integer.parseInt(spc);
        }
        if (strike != null && strike.length() > 0) {
            this.strike = DrawingEnumUtil.parseTextStrikeType(strike);
        }
        if (sz != null && sz.length() > 0) {
            // sz is an integer in hundredths of a point. For example, "1050" becomes 1050/100d =
            // 10.5, and the d suffix keeps the division from truncating to 10.
            int fontSizeHundredth = Integer.parseInt(sz);
            this.fontSize = fontSizeHundredth/100d;
        }
        if (u != null && u.length() > 0) {
            this.underline = DrawingEnumUtil.parseTextUnderlineType(u);
        }
        // On the first pass the reader is still on defRPr's own start element, which matches no
        // branch, so the loop just advances. Each later pass matches at most one start element. It
        // then checks for the closing defRPr and otherwise moves one event forward.
        while (true) {
            if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("blipFill") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The child constructor takes the reader while it is on the child's start element.
                // Where the reader is left afterwards decides what the end check below sees next.
                this.pictureFill = new PictureFill(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("cs") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.complexScriptFont = new ComplexScriptFont(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("ea") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.eastAsianFont = new EastAsianFont(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("effectDag") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.effectDag = new EffectDag(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("effectLst") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.effectList = new EffectList(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("gradFill") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.gradientFill = new GradientFill(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("grpFill") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // grpFill is built without the reader, so none of its content is read here. The
                // loop then steps through that element's events one at a time.
                this.groupFill = new GroupFill();
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("highlight") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.highlightColor = new HighlightColor(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("latin") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.latinFont = new LatinFont(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("ln") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.outline = new Outline(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("noFill") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Like grpFill, noFill gets a default object with no reader access, and the loop
                // steps past its events.
                this.noFill = new NoFill();
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("pattFill") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.patternFill = new PatternFill(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("solidFill") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.solidFill = new SolidFill(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("sym") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.symbolFont = new SymbolFont(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("uFill") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.underlineFill = new UnderlineFill(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("uFillTx") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Only the element's presence matters, and no attributes are read. A later
                // duplicate just sets the flag again.
                this.underlineFillPropertiesFollowText = true;
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("uLn") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.underlineStroke = new UnderlineStroke(xms);
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("uLnTx") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Same presence-only handling as uFillTx, but for the underline stroke.
                this.underlineFollowsText = true;
            }
            else if (xms.get().isStartElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("extLst") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // skip extLst
                while (!(xms.get().isEndElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                        xms.get().getLocalName().equals("extLst") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    // Advances until the extLst end element, so all nested extension content is
                    // ignored. The end check below then fails, and the shared next() moves past
                    // it.
                    xms.get().next();
                }
            }


            // This is the only exit. The check runs after the branches so that, on each pass, a
            // child handler runs before the loop tests for the closing defRPr.
            if (xms.get().isEndElement() && xms.get().getLocalName() != null && xms.get().getNamespaceURI() != null &&
                xms.get().getLocalName().equals("defRPr") && xms.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            // Each pass moves forward exactly one event. Because of this, a child element that
            // none of the branches recognise is stepped over without being parsed.
            xms.get().next();
        }
    }

    /**
     * Does not use Object.clone. It starts from a fresh default instance and copies each field by
     * hand. Child objects are cloned when non-null, so changing the copy's fills, fonts or effects
     * does not touch this instance.
     */
    @Override
    public DefaultTextRunProperties clone() {
        DefaultTextRunProperties drp = new DefaultTextRunProperties();
        // A null child stays null in the copy, because the fresh instance already starts with null
        // there.
        if (pictureFill != null) {
            drp.pictureFill = pictureFill.clone();
        }
        if (complexScriptFont != null) {
            drp.complexScriptFont = complexScriptFont.clone();
        }
        if (eastAsianFont != null) {
            drp.eastAsianFont = eastAsianFont.clone();
        }
        if (effectDag != null) {
            drp.effectDag = effectDag.clone();
        }
        if (effectList != null) {
            drp.effectList = effectList.clone();
        }
        if (gradientFill != null) {
            drp.gradientFill = gradientFill.clone();
        }
        if (groupFill != null) {
            drp.groupFill = groupFill.clone();
        }
        if (highlightColor != null) {
            drp.highlightColor = highlightColor.clone();
        }
        if (latinFont != null) {
            drp.latinFont = latinFont.clone();
        }
        if (outline != null) {
            drp.outline = outline.clone();
        }
        if (noFill != null) {
            drp.noFill = noFill.clone();
        }
        if (patternFill != null) {
            drp.patternFill = patternFill.clone();
        }
        if (solidFill != null) {
            drp.solidFill = solidFill.clone();
        }
        if (symbolFont != null) {
            drp.symbolFont = symbolFont.clone();
        }
        if (underlineFill != null) {
            drp.underlineFill = underlineFill.clone();
        }
        // Primitive flags are copied directly. Strings and enum constants are shared by reference.
        drp.underlineFillPropertiesFollowText = this.underlineFillPropertiesFollowText;
        if (underlineStroke != null) {
            drp.underlineStroke = underlineStroke.clone();
        }
        drp.underlineFollowsText = this.underlineFollowsText;
        // Every attribute-backed field is copied, sentinel values included, so the copy's toString
        // output matches this one's.
        drp.alternativeLanguage = this.alternativeLanguage;
        drp.bold = this.bold;
        drp.baseline = this.baseline;
        drp.bookmarkLinkTarget = this.bookmarkLinkTarget;
        drp.cap = this.cap;
        drp.dirty = this.dirty;
        drp.spellingError = this.spellingError;
        drp.italic = this.italic;
        drp.kerning = this.kerning;
        drp.kumimoji = this.kumimoji;
        drp.language = this.language;
        drp.noProofing = this.noProofing;
        drp.normalizeHeights = this.normalizeHeights;
        drp.smartTagClean = this.smartTagClean;
        drp.smartTagID = this.smartTagID;
        drp.spacing = this.spacing;
        drp.strike = this.strike;
        drp.fontSize = this.fontSize;
        drp.underline = this.underline;

        return drp;
    }

    public String getAlternativeLanguage() {
        return alternativeLanguage;
    }

    /**
     * Returns Integer.MIN_VALUE when no baseline was parsed or set.
     */
    public int getBaseline() {
        return baseline;
    }

    public String getBookmarkLinkTarget() {
        return bookmarkLinkTarget;
    }

    /**
     * Returns TextCapsType.NONE both when caps are absent and when they were explicitly none.
     */
    public TextCapsType getCap() {
        return cap;
    }


    /**
     * Returns the stored reference itself, or null when absent, so changes to it show up in this
     * object's output.
     */
    public ComplexScriptFont getComplexScriptFont() {
        return complexScriptFont;
    }

    public EastAsianFont getEastAsianFont() {
        return eastAsianFont;
    }

    public EffectDag getEffectDag() {
        return effectDag;
    }

    public EffectList getEffectList() {
        return effectList;
    }

    /**
     * Returns points, not the hundredths found in the sz attribute. It is 0 when sz was absent.
     */
    public double getFontSize() {
        return fontSize;
    }

    public GradientFill getGradientFill() {
        return gradientFill;
    }

    public GroupFill getGroupFill() {
        return groupFill;
    }

    public HighlightColor getHighlightColor() {
        return highlightColor;
    }

    /**
     * Returns -1 when kern was absent.
     */
    public int getKerning() {
        return kerning;
    }

    public String getLanguage() {
        return language;
    }

    public LatinFont getLatinFont() {
        return latinFont;
    }

    public NoFill getNoFill() {
        return noFill;
    }

    public Outline getOutline() {
        return outline;
    }

    public PatternFill getPatternFill() {
        return patternFill;
    }

    public PictureFill getPictureFill() {
        return pictureFill;
    }

    /**
     * Returns -1 when smtId was absent.
     */
    public int getSmartTagID() {
        return smartTagID;
    }

    public SolidFill getSolidFill() {
        return solidFill;
    }

    /**
     * Returns Integer.MIN_VALUE when spc was absent.
     */
    public int getSpacing() {
        return spacing;
    }

    public TextStrikeType getStrike() {
        return strike;
    }

    public SymbolFont getSymbolFont() {
        return symbolFont;
    }

    public TextUnderlineType getUnderline() {
        return underline;
    }

    public UnderlineFill getUnderlineFill() {
        return underlineFill;
    }

    public UnderlineStroke getUnderlineStroke() {
        return underlineStroke;
    }

    public boolean isBold() {
        return bold;
    }

    /**
     * Returns true unless the source said dirty="0" or setDirty(false) was called.
     */
    public boolean isDirty() {
        return dirty;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isKumimoji() {
        return kumimoji;
    }

    public boolean isNoProofing() {
        return noProofing;
    }

    public boolean isNormalizeHeights() {
        return normalizeHeights;
    }

    /**
     * Returns true unless the source set smtClean to false or the setter cleared it.
     */
    public boolean isSmartTagClean() {
        return smartTagClean;
    }

    public boolean isSpellingError() {
        return spellingError;
    }

    public boolean isUnderlineFillPropertiesFollowText() {
        return underlineFillPropertiesFollowText;
    }

    public boolean isUnderlineFollowsText() {
        return underlineFollowsText;
    }


    public void setAlternativeLanguage(String alternativeLanguage) {
        this.alternativeLanguage = alternativeLanguage;
    }

    /**
     * Passing Integer.MIN_VALUE makes toString drop the baseline attribute.
     */
    public void setBaseline(int baseline) {
        this.baseline = baseline;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setBookmarkLinkTarget(String bookmarkLinkTarget) {
        this.bookmarkLinkTarget = bookmarkLinkTarget;
    }

    public void setCap(TextCapsType cap) {
        this.cap = cap;
    }

    /**
     * Stores the given reference without copying it, and null removes the cs child from the
     * output. The other child setters below behave the same way.
     */
    public void setComplexScriptFont(ComplexScriptFont complexScriptFont) {
        this.complexScriptFont = complexScriptFont;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setEastAsianFont(EastAsianFont eastAsianFont) {
        this.eastAsianFont = eastAsianFont;
    }

    public void setEffectDag(EffectDag effectDag) {
        this.effectDag = effectDag;
    }

    public void setEffectList(EffectList effectList) {
        this.effectList = effectList;
    }

    /**
     * Takes points. Values outside 1 to 4000, such as 0.5 or 5000, are kept but leave sz out of
     * toString.
     */
    public void setFontSize(double fontSize) {
        this.fontSize = fontSize;
    }

    public void setGradientFill(GradientFill gradientFill) {
        this.gradientFill = gradientFill;
    }

    public void setGroupFill(GroupFill groupFill) {
        this.groupFill = groupFill;
    }

    public void setHighlightColor(HighlightColor highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    /**
     * A negative value makes toString drop kern.
     */
    public void setKerning(int kerning) {
        this.kerning = kerning;
    }

    public void setKumimoji(boolean kumimoji) {
        this.kumimoji = kumimoji;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatinFont(LatinFont latinFont) {
        this.latinFont = latinFont;
    }

    public void setNoFill(NoFill noFill) {
        this.noFill = noFill;
    }

    public void setNoProofing(boolean noProofing) {
        this.noProofing = noProofing;
    }

    public void setNormalizeHeights(boolean normalizeHeights) {
        this.normalizeHeights = normalizeHeights;
    }

    public void setOutline(Outline outline) {
        this.outline = outline;
    }

    public void setPatternFill(PatternFill patternFill) {
        this.patternFill = patternFill;
    }

    public void setPictureFill(PictureFill pictureFill) {
        this.pictureFill = pictureFill;
    }

    public void setSmartTagClean(boolean smartTagClean) {
        this.smartTagClean = smartTagClean;
    }

    /**
     * A negative value makes toString drop smtId.
     */
    public void setSmartTagID(int smartTagID) {
        this.smartTagID = smartTagID;
    }

    public void setSolidFill(SolidFill solidFill) {
        this.solidFill = solidFill;
    }

    /**
     * Passing Integer.MIN_VALUE makes toString drop spc.
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setSpellingError(boolean spellingError) {
        this.spellingError = spellingError;
    }

    public void setStrike(TextStrikeType strike) {
        this.strike = strike;
    }

    public void setSymbolFont(SymbolFont symbolFont) {
        this.symbolFont = symbolFont;
    }

    public void setUnderline(TextUnderlineType underline) {
        this.underline = underline;
    }

    public void setUnderlineFill(UnderlineFill underlineFill) {
        this.underlineFill = underlineFill;
    }

    public void setUnderlineFillPropertiesFollowText(boolean underlineFillPropertiesFollowText) {
        this.underlineFillPropertiesFollowText = underlineFillPropertiesFollowText;
    }

    public void setUnderlineFollowsText(boolean underlineFollowsText) {
        this.underlineFollowsText = underlineFollowsText;
    }

    public void setUnderlineStroke(UnderlineStroke underlineStroke) {
        this.underlineStroke = underlineStroke;
    }


    /**
     * Builds the attribute text first, then wraps it in the a:defRPr tags and appends the
     * children. Only non-default values are written, in a fixed order. For example, bold with
     * fontSize 18 gives <a:defRPr sz="1800" b="1"></a:defRPr>.
     */
    @Override
    public String toString() {
        String xml = "";
        // Boolean attributes are written only when true, as "1". The false default is left
        // implicit.
        if (kumimoji)
            xml += " kumimoji=\"1\"";
        // String attributes pass through Util.encodeEscapeCharacters before being placed inside
        // double quotes.
        if (language != null)
            xml += " lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
        if (alternativeLanguage != null)
            xml += " altLang=\"" + Util.encodeEscapeCharacters(alternativeLanguage) + "\"";
        // The range 1 to 4000 points maps to sz 100 to 400000. The value is rounded to the
        // nearest hundredth of a point.
        if (fontSize >= 1 && fontSize <= 4000)
            xml += " sz=\"" + (int)Math.round(100 * fontSize) + "\"";
        // Written after sz. Attribute order here does not follow the order in which readProperties
        // reads them.
        if (bold)
            xml += " b=\"1\"";
        if (italic)
            xml += " i=\"1\"";
        if (underline != TextUnderlineType.NONE)
            xml += " u=\"" + DrawingEnumUtil.formatTextUnderlineType(underline) + "\"";
        if (strike != TextStrikeType.NONE)
            xml += " strike=\"" + DrawingEnumUtil.formatTextStrikeType(strike) + "\"";
        // Zero is a real kerning value and is written. Only the -1 default is suppressed.
        if (kerning >= 0)
            xml += " kern=\"" + kerning + "\"";
        if (cap != TextCapsType.NONE)
            xml += " cap=\"" + DrawingEnumUtil.formatTextCapsType(cap) + "\"";
        // Any value above the sentinel is written, including negative spacing.
        if (spacing > Integer.MIN_VALUE)
            xml += " spc=\"" + spacing + "\"";
        if (normalizeHeights)
            xml += " normalizeH=\"1\"";
        if (baseline > Integer.MIN_VALUE)
            xml += " baseline=\"" + baseline + "\"";
        if (noProofing)
            xml += " noProof=\"1\"";
        // The flag is inverted because true is the default: only dirty=false produces an
        // attribute.
        if (!dirty)
            xml += " dirty=\"0\"";
        if (spellingError)
            xml += " err=\"1\"";
        // As with dirty, only a false smtClean is written, as "0".
        if (!smartTagClean)
            xml += " smtClean=\"0\"";
        if (smartTagID >= 0)
            xml += " smtId=\"" + smartTagID + "\"";
        if (bookmarkLinkTarget != null)
            xml += " bmk=\"" + Util.encodeEscapeCharacters(bookmarkLinkTarget) + "\"";

        // Always emits separate open and close tags, even with no children, never a self-closing
        // form.
        xml = "<a:defRPr" + xml + ">";
        // Children are written in a fixed order: outline, fills, effects, highlight, underline
        // settings, then fonts. The parser accepts them in any order, so a round trip can reorder
        // them.
        if (outline != null)
            xml += outline.toString();
        if (noFill != null)
            xml += noFill.toString();
        if (solidFill != null)
            xml += solidFill.toString();
        if (gradientFill != null)
            xml += gradientFill.toString();
        if (pictureFill != null)
            xml += pictureFill.toString();
        if (patternFill != null)
            xml += patternFill.toString();
        if (groupFill != null)
            xml += groupFill.toString();
        if (effectList != null)
            xml += effectList.toString();
        if (effectDag != null)
            xml += effectDag.toString();
        if (highlightColor != null)
            xml += highlightColor.toString();
        // The follow-text flags have no child object and are written as empty self-closing
        // elements.
        if (underlineFollowsText)
            xml += "<a:uLnTx/>";
        if (underlineStroke != null)
            xml += underlineStroke.toString();
        if (underlineFillPropertiesFollowText)
            xml += "<a:uFillTx/>";
        if (underlineFill != null)
            xml += underlineFill.toString();
        if (latinFont != null)
            xml += latinFont.toString();
        if (eastAsianFont != null)
            xml += eastAsianFont.toString();
        if (complexScriptFont != null)
            xml += complexScriptFont.toString();
        if (symbolFont != null)
            xml += symbolFont.toString();

        // The closing tag is added last and unconditionally, so the string always ends in
        // </a:defRPr>.
        xml += "</a:defRPr>";
        return xml;
    }


    /**
     * An exact string comparison against what toString returns for an instance in its default
     * state. Any attribute or child element makes it false.
     */
    static boolean isEmptyDefRPr(String xml) {
        return xml.equals("<a:defRPr></a:defRPr>");
    }

}
