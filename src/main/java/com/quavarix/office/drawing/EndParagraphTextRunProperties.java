/*
 * Holds the character formatting of a paragraph's end mark, read from and written back to a
 * DrawingML endParaRPr element. The package-private constructor reads the element's attributes
 * from a shared StAX reader. It then walks the child elements, building one property object per
 * recognised child, until the matching end tag. toString rebuilds the element as an "a:"-prefixed
 * XML string and omits every attribute still at its "not set" default, so an all-default object
 * serializes to exactly the string isEmptyElement tests for. clone copies every field into a fresh
 * instance and delegates to each child's own clone.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class EndParagraphTextRunProperties {
    /**
     * Null means absent. toString writes altLang only when this is non-null.
     */
    private String alternativeLanguage;
    private boolean bold;
    /**
     * Integer.MIN_VALUE marks "not set". Any other value, including 0 or a negative one, is
     * written, so baseline="0" read in is written back as baseline="0".
     */
    private int baseline = Integer.MIN_VALUE;
    private String bookmarkLinkTarget;
    /**
     * NONE is the default and is never written, so it is indistinguishable from a missing cap
     * attribute.
     */
    private TextCapsType cap = TextCapsType.NONE;
    private ComplexScriptFont complexScriptFont;
    /**
     * Defaults to true, and toString writes only the false case as dirty="0". A dirty="1" read in
     * therefore comes back out as no attribute at all.
     */
    private boolean dirty = true;
    private EastAsianFont eastAsianFont;
    private EffectDag effectDag;
    private EffectList effectList;
    private boolean spellingError;
    /**
     * Size in points: the sz attribute divided by 100. The default 0.0 lies outside the 1..4000
     * range toString writes, so an unset size produces no sz attribute.
     */
    private double fontSize;
    private GradientFill gradientFill;
    private GroupFill groupFill;
    private HighlightColor highlightColor;
    private boolean italic;
    /**
     * -1 marks "not set". Zero and every positive value are written as kern.
     */
    private int kerning = -1;
    private boolean kumimoji;
    private String language;
    private LatinFont latinFont;
    private NoFill noFill;
    private boolean noProofing;
    private boolean normalizeHeights;
    private Outline outline;
    private PatternFill patternFill;
    private PictureFill pictureFill;
    /**
     * Defaults to true like dirty, and only false is written, as smtClean="0".
     */
    private boolean smartTagClean = true;
    /**
     * -1 marks "not set". Zero and above are written as smtId.
     */
    private int smartTagID = -1;
    private SolidFill solidFill;
    /**
     * Integer.MIN_VALUE marks "not set", so negative spacing such as -50 is still kept and
     * written.
     */
    private int spacing = Integer.MIN_VALUE;
    private TextStrikeType strike = TextStrikeType.NONE;
    private SymbolFont symbolFont;
    private TextUnderlineType underline = TextUnderlineType.NONE;
    private UnderlineFill underlineFill;
    /**
     * Set by the mere presence of an empty uFillTx child, not by an attribute value.
     */
    private boolean underlineFillPropertiesFollowText;
    private UnderlineStroke underlineStroke;
    /**
     * Set by the mere presence of an empty uLnTx child, not by an attribute value.
     */
    private boolean underlineFollowsText;

    /**
     * Leaves every field at its declared default. clone starts from this state, and toString turns
     * it into the bare "<a:endParaRPr></a:endParaRPr>" form.
     */
    public EndParagraphTextRunProperties() {

    }

    /**
     * The reader must be positioned on the endParaRPr start element, because StAX only allows
     * getAttributeValue on a START_ELEMENT event. When parsing finishes, the reader sits on the
     * matching end element.
     */
    EndParagraphTextRunProperties(InternalXMLStreamReader iXMLSR) throws XMLStreamException {
        readProperties(iXMLSR);
    }

    /**
     * Attributes are read first, while the cursor is still on the start tag, and child elements
     * only afterwards. An attribute that is missing or empty leaves its field at the default.
     * Numeric attributes go through Integer.parseInt, so text such as "1.5" throws
     * NumberFormatException and aborts the read.
     */
    private void readProperties(InternalXMLStreamReader iXMLSR) throws XMLStreamException {
        // In StAX a null namespace URI passed to getAttributeValue means the namespace is not
        // checked, so attributes are matched by local name alone.
        String noNamespace = null;
        alternativeLanguage = iXMLSR.get().getAttributeValue(noNamespace, "altLang");
        bookmarkLinkTarget = iXMLSR.get().getAttributeValue(noNamespace, "bmk");
        language = iXMLSR.get().getAttributeValue(noNamespace, "lang");
        String b = iXMLSR.get().getAttributeValue(noNamespace, "b");
        String bl = iXMLSR.get().getAttributeValue(noNamespace, "baseline");
        String c = iXMLSR.get().getAttributeValue(noNamespace, "cap");
        String d = iXMLSR.get().getAttributeValue(noNamespace, "dirty");
        String err = iXMLSR.get().getAttributeValue(noNamespace, "err");
        String i = iXMLSR.get().getAttributeValue(noNamespace, "i");
        String kern = iXMLSR.get().getAttributeValue(noNamespace, "kern");
        String km = iXMLSR.get().getAttributeValue(noNamespace, "kumimoji");
        String noP = iXMLSR.get().getAttributeValue(noNamespace, "noProof");
        String noH = iXMLSR.get().getAttributeValue(noNamespace, "normalizeH");
        String smtC = iXMLSR.get().getAttributeValue(noNamespace, "smtClean");
        String smtID = iXMLSR.get().getAttributeValue(noNamespace, "smtId");
        String spc = iXMLSR.get().getAttributeValue(noNamespace, "spc");
        String strk = iXMLSR.get().getAttributeValue(noNamespace, "strike");
        String sz = iXMLSR.get().getAttributeValue(noNamespace, "sz");
        String u = iXMLSR.get().getAttributeValue(noNamespace, "u");
        // An empty value such as b="" passes the null check but fails the length check, so bold
        // keeps false instead of being handed to the parser.
        if (b != null && b.length() > 0) {
            bold = DrawingEnumUtil.parseBoolean(b);
        }

        if (bl != null && bl.length() > 0) {
            baseline = Integer.parseInt(bl);
        }

        if (c != null && c.length() > 0) {
            cap = DrawingEnumUtil.parseTextCapsType(c);
        }

        if (d != null && d.length() > 0) {
            dirty = DrawingEnumUtil.parseBoolean(d);
        }

        if (err != null && err.length() > 0) {
            spellingError = DrawingEnumUtil.parseBoolean(err);
        }

        if (i != null && i.length() > 0) {
            italic = DrawingEnumUtil.parseBoolean(i);
        }

        if (kern != null && kern.length() > 0) {
            kerning = Integer.parseInt(kern);
        }

        if (km != null && km.length() > 0) {
            kumimoji = DrawingEnumUtil.parseBoolean(km);
        }

        if (noP != null && noP.length() > 0) {
            noProofing = DrawingEnumUtil.parseBoolean(noP);
        }

        if (noH != null && noH.length() > 0) {
            normalizeHeights = DrawingEnumUtil.parseBoolean(noH);
        }

        if (smtC != null && smtC.length() > 0) {
            smartTagClean = DrawingEnumUtil.parseBoolean(smtC);
        }

        if (smtID != null && smtID.length() > 0) {
            smartTagID = Integer.parseInt(smtID);
        }

        if (spc != null && spc.length() > 0) {
            spacing = Integer.parseInt(spc);
        }

        if (strk != null && strk.length() > 0) {
            strike = DrawingEnumUtil.parseTextStrikeType(strk);
        }

        if (sz != null && sz.length() > 0) {
            // For example, sz="1050" gives fs = 1050, and 1050 / 100.0 = 10.5. Dividing by a
            // double literal keeps the fraction that int division would drop.
            int fs = Integer.parseInt(sz);
            fontSize = fs / 100.0D;
        }

        if (u != null && u.length() > 0) {
            underline = DrawingEnumUtil.parseTextUnderlineType(u);
        }

        // Reads child elements until the closing endParaRPr tag
        while (true) {
            // isStartElement is tested first, so the name lookups run only on start tags. Each
            // branch matches both the local name and the DrawingML main namespace, so a same-named
            // element in another namespace is ignored. If a child appears twice, the later object
            // replaces the earlier one. Child constructors receive the shared reader and advance
            // it themselves, and this loop resumes from wherever they leave the cursor.
            if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("blipFill") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                pictureFill = new PictureFill(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("cs") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                complexScriptFont = new ComplexScriptFont(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("ea") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                eastAsianFont = new EastAsianFont(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("effectDag") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                effectDag = new EffectDag(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("effectLst") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                effectList = new EffectList(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("gradFill") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                gradientFill = new GradientFill(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("grpFill") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Built without the reader, so only the presence of grpFill is kept, not anything
                // inside it.
                groupFill = new GroupFill();
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("highlight") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                highlightColor = new HighlightColor(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("latin") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                latinFont = new LatinFont(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("ln") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                outline = new Outline(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("noFill") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Like grpFill, noFill records presence only.
                noFill = new NoFill();
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("pattFill") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                patternFill = new PatternFill(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("solidFill") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                solidFill = new SolidFill(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("sym") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                symbolFont = new SymbolFont(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("uFill") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                underlineFill = new UnderlineFill(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("uFillTx") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Only the presence of uFillTx matters. The element's end event then matches
                // nothing and is stepped past.
                underlineFillPropertiesFollowText = true;
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("uLn") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                underlineStroke = new UnderlineStroke(iXMLSR);
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("uLnTx") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                underlineFollowsText = true;
            } else if (iXMLSR.get().isStartElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("extLst") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Skips the extension list up to its end tag, so none of its children is read as a
                // run property.
                while (!(iXMLSR.get().isEndElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("extLst") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    // Advances one event at a time. The loop stops on the extLst end tag, which
                    // fails the endParaRPr exit test below and is then stepped past by the next()
                    // call at the bottom.
                    iXMLSR.get().next();
                }
            }

            // This exit test runs after the child dispatch on every pass. On the first pass the
            // current event is the endParaRPr start tag itself, which matches no branch, so next()
            // moves on to the first child. A self-closing <a:endParaRPr/> is reported by StAX as a
            // start event immediately followed by an end event, so it exits on the second pass.
            if (iXMLSR.get().isEndElement() && iXMLSR.get().getLocalName() != null && iXMLSR.get().getNamespaceURI() != null && iXMLSR.get().getLocalName().equals("endParaRPr") && iXMLSR.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }

            // Every event not consumed by a child parser is skipped here, including text,
            // whitespace and unrecognised elements.
            iXMLSR.get().next();
        }
    }

    /**
     * An exact string comparison. It matches what toString returns for an all-default object, but
     * not a self-closing "<a:endParaRPr/>" or a form with extra whitespace. A null argument throws
     * NullPointerException from the equals call.
     */
    static boolean isEmptyElement(String paraRPr) {
        return paraRPr.equals("<a:endParaRPr></a:endParaRPr>");
    }

    @Override
    public EndParagraphTextRunProperties clone() {
        // Starting from the no-arg instance means any child left null in the source stays null in
        // the copy. Strings and enum values are shared by reference; child property objects are
        // copied through their own clone.
        EndParagraphTextRunProperties rProperties = new EndParagraphTextRunProperties();
        if (pictureFill != null) {
            rProperties.pictureFill = pictureFill.clone();
        }

        if (complexScriptFont != null) {
            rProperties.complexScriptFont = complexScriptFont.clone();
        }

        if (eastAsianFont != null) {
            rProperties.eastAsianFont = eastAsianFont.clone();
        }

        if (effectDag != null) {
            rProperties.effectDag = effectDag.clone();
        }

        if (effectList != null) {
            rProperties.effectList = effectList.clone();
        }

        if (gradientFill != null) {
            rProperties.gradientFill = gradientFill.clone();
        }

        if (groupFill != null) {
            rProperties.groupFill = groupFill.clone();
        }

        if (highlightColor != null) {
            rProperties.highlightColor = highlightColor.clone();
        }

        if (latinFont != null) {
            rProperties.latinFont = latinFont.clone();
        }

        if (outline != null) {
            rProperties.outline = outline.clone();
        }

        if (noFill != null) {
            rProperties.noFill = noFill.clone();
        }

        if (patternFill != null) {
            rProperties.patternFill = patternFill.clone();
        }

        if (solidFill != null) {
            rProperties.solidFill = solidFill.clone();
        }

        if (symbolFont != null) {
            rProperties.symbolFont = symbolFont.clone();
        }

        if (underlineFill != null) {
            rProperties.underlineFill = underlineFill.clone();
        }

        // Plain fields are assigned directly. The order of these assignments doesn't matter,
        // because each one targets a different field.
        rProperties.underlineFillPropertiesFollowText = underlineFillPropertiesFollowText;
        if (underlineStroke != null) {
            rProperties.underlineStroke = underlineStroke.clone();
        }

        rProperties.underlineFollowsText = underlineFollowsText;
        rProperties.alternativeLanguage = alternativeLanguage;
        rProperties.bold = bold;
        rProperties.baseline = baseline;
        rProperties.bookmarkLinkTarget = bookmarkLinkTarget;
        rProperties.cap = cap;
        rProperties.dirty = dirty;
        rProperties.spellingError = spellingError;
        rProperties.italic = italic;
        rProperties.kerning = kerning;
        rProperties.kumimoji = kumimoji;
        rProperties.language = language;
        rProperties.noProofing = noProofing;
        rProperties.normalizeHeights = normalizeHeights;
        rProperties.smartTagClean = smartTagClean;
        rProperties.smartTagID = smartTagID;
        rProperties.spacing = spacing;
        rProperties.strike = strike;
        rProperties.fontSize = fontSize;
        rProperties.underline = underline;
        return rProperties;
    }

    public String getAlternativeLanguage() {
        return alternativeLanguage;
    }

    public int getBaseline() {
        return baseline;
    }

    public String getBookmarkLinkTarget() {
        return bookmarkLinkTarget;
    }

    public TextCapsType getCap() {
        return cap;
    }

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

    public int getSmartTagID() {
        return smartTagID;
    }

    public SolidFill getSolidFill() {
        return solidFill;
    }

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

    public void setAlternativeLanguage(String language) {
        alternativeLanguage = language;
    }

    public void setBaseline(int baseline) {
        this.baseline = baseline;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setBookmarkLinkTarget(String target) {
        bookmarkLinkTarget = target;
    }

    public void setCap(TextCapsType cap) {
        this.cap = cap;
    }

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

    public void setFontSize(double size) {
        fontSize = size;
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

    public void setSmartTagID(int smartTagID) {
        this.smartTagID = smartTagID;
    }

    public void setSolidFill(SolidFill solidFill) {
        this.solidFill = solidFill;
    }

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

    public void setUnderlineFillPropertiesFollowText(boolean follows) {
        underlineFillPropertiesFollowText = follows;
    }

    public void setUnderlineFollowsText(boolean follows) {
        underlineFollowsText = follows;
    }

    public void setUnderlineStroke(UnderlineStroke underlineStroke) {
        this.underlineStroke = underlineStroke;
    }

    @Override
    public String toString() {
        // Attributes are collected first into this bare string, then wrapped in the start tag, and
        // child elements are appended afterwards. Attribute order is fixed by the sequence of
        // these checks, not by the input, so a read-then-write round trip can reorder attributes.
        // String-valued attributes pass through Util.encodeEscapeCharacters; numeric and enum
        // values are written as they are.
        String paraRPr = "";
        if (kumimoji) {
            paraRPr = paraRPr + " kumimoji=\"1\"";
        }

        if (language != null) {
            paraRPr = paraRPr + " lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
        }

        if (alternativeLanguage != null) {
            paraRPr = paraRPr + " altLang=\"" + Util.encodeEscapeCharacters(alternativeLanguage) + "\"";
        }

        // The size is scaled back to hundredths and rounded to the nearest whole number. For
        // example, 10.5 gives sz="1050", and 10.05 gives sz="1005".
        if (fontSize >= 1.0D && fontSize <= 4000.0D) {
            // Sizes outside 1..4000 are dropped entirely, so 0.5 or the default 0.0 writes no sz.
            // Math.round also absorbs floating error: 10.004 gives 1000.4 and then sz="1000".
            paraRPr = paraRPr + " sz=\"" + (int)Math.round(fontSize * 100.0D) + "\"";
        }

        if (bold) {
            paraRPr = paraRPr + " b=\"1\"";
        }

        if (italic) {
            paraRPr = paraRPr + " i=\"1\"";
        }

        if (underline != TextUnderlineType.NONE) {
            // Only non-default enum values reach the formatter. NONE never produces an u
            // attribute, even if it was read explicitly.
            paraRPr = paraRPr + " u=\"" + DrawingEnumUtil.formatTextUnderlineType(underline) + "\"";
        }

        if (strike != TextStrikeType.NONE) {
            paraRPr = paraRPr + " strike=\"" + DrawingEnumUtil.formatTextStrikeType(strike) + "\"";
        }

        // kern="0" is written. Only the -1 default is suppressed.
        if (kerning >= 0) {
            paraRPr = paraRPr + " kern=\"" + kerning + "\"";
        }

        if (cap != TextCapsType.NONE) {
            paraRPr = paraRPr + " cap=\"" + DrawingEnumUtil.formatTextCapsType(cap) + "\"";
        }

        // Any value above the MIN_VALUE sentinel is written, negatives included.
        if (spacing > Integer.MIN_VALUE) {
            paraRPr = paraRPr + " spc=\"" + spacing + "\"";
        }

        if (normalizeHeights) {
            paraRPr = paraRPr + " normalizeH=\"1\"";
        }

        // Uses the same sentinel test as spacing. A baseline of -25000 would still be written.
        if (baseline > Integer.MIN_VALUE) {
            paraRPr = paraRPr + " baseline=\"" + baseline + "\"";
        }

        if (noProofing) {
            paraRPr = paraRPr + " noProof=\"1\"";
        }

        // Inverted test: only the non-default false state produces output.
        if (!dirty) {
            paraRPr = paraRPr + " dirty=\"0\"";
        }

        if (spellingError) {
            paraRPr = paraRPr + " err=\"1\"";
        }

        // Same inverted rule as dirty. A true value is left implicit.
        if (!smartTagClean) {
            paraRPr = paraRPr + " smtClean=\"0\"";
        }

        // A read smtId="0" is written back as smtId="0". Only -1 is omitted.
        if (smartTagID >= 0) {
            paraRPr = paraRPr + " smtId=\"" + smartTagID + "\"";
        }

        // bmk is always the last attribute. The start tag is closed with ">" rather than "/>", so
        // the element always gets a separate end tag, even with no children.
        paraRPr = "<a:endParaRPr" + (bookmarkLinkTarget != null ? paraRPr + " bmk=\"" + Util.encodeEscapeCharacters(bookmarkLinkTarget) + "\"" : paraRPr) + ">";
        // Children are written in a fixed order: outline, then the fills, effects, highlight, the
        // underline settings, and finally the four fonts. This order is independent of the order
        // they were read in. Each fill field is written if non-null, so several fills set at once
        // all appear.
        if (outline != null) {
            paraRPr = paraRPr + outline.toString();
        }

        if (noFill != null) {
            paraRPr = paraRPr + noFill.toString();
        }

        if (solidFill != null) {
            paraRPr = paraRPr + solidFill.toString();
        }

        if (gradientFill != null) {
            paraRPr = paraRPr + gradientFill.toString();
        }

        if (pictureFill != null) {
            paraRPr = paraRPr + pictureFill.toString();
        }

        if (patternFill != null) {
            paraRPr = paraRPr + patternFill.toString();
        }

        if (groupFill != null) {
            paraRPr = paraRPr + groupFill.toString();
        }

        if (effectList != null) {
            paraRPr = paraRPr + effectList.toString();
        }

        if (effectDag != null) {
            paraRPr = paraRPr + effectDag.toString();
        }

        if (highlightColor != null) {
            paraRPr = paraRPr + highlightColor.toString();
        }

        if (underlineFollowsText) {
            // Written as a fixed empty element because only the flag is stored. The same applies
            // to uFillTx below.
            paraRPr = paraRPr + "<a:uLnTx/>";
        }

        if (underlineStroke != null) {
            paraRPr = paraRPr + underlineStroke.toString();
        }

        if (underlineFillPropertiesFollowText) {
            paraRPr = paraRPr + "<a:uFillTx/>";
        }

        if (underlineFill != null) {
            paraRPr = paraRPr + underlineFill.toString();
        }

        // The fonts come last, in the order latin, east asian, complex script, symbol.
        if (latinFont != null) {
            paraRPr = paraRPr + latinFont.toString();
        }

        if (eastAsianFont != null) {
            paraRPr = paraRPr + eastAsianFont.toString();
        }

        if (complexScriptFont != null) {
            paraRPr = paraRPr + complexScriptFont.toString();
        }

        if (symbolFont != null) {
            paraRPr = paraRPr + symbolFont.toString();
        }

        // The closing tag is always appended. With no attributes and no children, the result is
        // exactly the string isEmptyElement compares against.
        paraRPr = paraRPr + "</a:endParaRPr>";
        return paraRPr;
    }
}
