/*
 * Wraps run formatting, plus optional inserted and deleted control character objects, for a math
 * control element, reading them from m:ctrlPr and writing them back. The package-private
 * constructor parses until the matching ctrlPr end tag, handing rPr, ins and del children to
 * RunProperties, InsertedMathControlCharacter and DeletedMathControlCharacter, each working on the
 * shared reader. Every accessor except the inserted and deleted ones forwards to the single
 * RunProperties instance, so changes made through them show up in toString; only setTextScale adds
 * its own range check. The bare <m:ctrlPr></m:ctrlPr> output is what isEmptyControl detects,
 * letting an enclosing element omit it.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.Border;
import com.quavarix.office.word.EastAsianLayout;
import com.quavarix.office.word.EmphasisMarkType;
import com.quavarix.office.word.HighlightColor;
import com.quavarix.office.word.Language;
import com.quavarix.office.word.ManualRunWidth;
import com.quavarix.office.word.RunContentColor;
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.RunPropertiesRevision;
import com.quavarix.office.word.Shading;
import com.quavarix.office.word.TextEffect;
import com.quavarix.office.word.Underline;
import com.quavarix.office.word.VerticalAlignment;
import com.quavarix.office.word.fonts.RunFonts;

import javax.xml.stream.XMLStreamException;

public class ControlProperties {
    /**
     * Null until an ins child is parsed or a value is set. While it is null, toString and clone
     * skip it.
     */
    private InsertedMathControlCharacter insertedControl;
    /**
     * Null until a del child is parsed or a value is set. While it is null, toString and clone
     * skip it.
     */
    private DeletedMathControlCharacter deletedControl;
    /**
     * Never null in the shown code, because it starts empty and parse only replaces it with a
     * newly read instance. This is why the delegates and clone use it without a check.
     */
    private RunProperties runProperties = new RunProperties();
    
    public ControlProperties() {}
    
    ControlProperties(final InternalXMLStreamReader reader) throws XMLStreamException {
        this.parse(reader);
    }
    
    private void parse(final InternalXMLStreamReader reader) throws XMLStreamException {
        // Each pass examines the current event before advancing, and a repeated rPr, ins or del
        // replaces the earlier object. Children are matched in the namespace held by Util.W, while
        // the closing tag is matched in the math namespace URI.
        do {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPr")
                    && reader.get().getNamespaceURI().equals(Util.W))
            {
                // RunProperties reads its own subtree from the shared reader, so the loop
                // continues from wherever that parser stopped.
                this.runProperties = new RunProperties(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ins")
                    && reader.get().getNamespaceURI().equals(Util.W))
            {
                this.insertedControl = new InsertedMathControlCharacter(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("del")
                    && reader.get().getNamespaceURI().equals(Util.W))
            {
                this.deletedControl = new DeletedMathControlCharacter(reader);
            }
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
            {
                // Leaves the closing ctrlPr tag current without calling next. BoxProperties
                // depends on this: its loop sees that end tag, and its own next call moves past it
                // instead of skipping a following event.
                break;
            }
            reader.get().next();
        } while (true);
    }
    
    /**
     * Matches only the exact string toString yields when the run properties are empty and neither
     * the inserted nor the deleted object is set. A null argument throws NullPointerException.
     */
    static boolean isEmptyControl(final String str) {
        final String strTmp = "<m:ctrlPr></m:ctrlPr>";
        return str.equals(strTmp);
    }
    
    @Override
    public ControlProperties clone() {
        // Inserted and deleted objects are cloned only when present, so a null stays null in the
        // copy. runProperties is always cloned, giving the copy its own formatting that later
        // setter calls on either instance do not share.
        final ControlProperties rProt = new ControlProperties();
        if (this.deletedControl != null) {
            rProt.deletedControl = this.deletedControl.clone();
        }
        if (this.insertedControl != null) {
            rProt.insertedControl = this.insertedControl.clone();
        }
        rProt.runProperties = this.runProperties.clone();
        return rProt;
    }
    
    /**
     * This getter and the other formatting getters read from runProperties. A value parsed from
     * rPr, or set through the matching setter, is what they return.
     */
    public ExtendedBoolean getBold() {
        return this.runProperties.getBold();
    }
    
    public Border getBorder() {
        return this.runProperties.getBorder();
    }
    
    public ExtendedBoolean getCapitalLetters() {
        return this.runProperties.getCapitalLetters();
    }
    
    public RunContentColor getColor() {
        return this.runProperties.getColor();
    }
    
    public ExtendedBoolean getComplexScriptBold() {
        return this.runProperties.getComplexScriptBold();
    }
    
    public int getComplexScriptFontSize() {
        return this.runProperties.getComplexScriptFontSize();
    }
    
    public ExtendedBoolean getComplexScriptItalic() {
        return this.runProperties.getComplexScriptItalic();
    }
    
    /**
     * Returns null when no del element was parsed and none was set.
     */
    public DeletedMathControlCharacter getDeletedMathControlCharacter() {
        return this.deletedControl;
    }
    
    public ExtendedBoolean getDoubleStrikethrough() {
        return this.runProperties.getDoubleStrikethrough();
    }
    
    public EastAsianLayout getEastAsianLayout() {
        return this.runProperties.getEastAsianLayout();
    }
    
    public ExtendedBoolean getEmboss() {
        return this.runProperties.getEmboss();
    }
    
    public EmphasisMarkType getEmphasisMark() {
        return this.runProperties.getEmphasisMark();
    }
    
    public int getFontKern() {
        return this.runProperties.getFontKern();
    }
    
    public int getFontSize() {
        return this.runProperties.getFontSize();
    }
    
    public RunFonts getFonts() {
        return this.runProperties.getFonts();
    }
    
    public ExtendedBoolean getHiddenParagraphMark() {
        return this.runProperties.getHiddenParagraphMark();
    }
    
    public ExtendedBoolean getHiddenText() {
        return this.runProperties.getHiddenText();
    }
    
    public HighlightColor getHighlightColor() {
        return this.runProperties.getHighlightColor();
    }
    
    public ExtendedBoolean getImprint() {
        return this.runProperties.getImprint();
    }
    
    /**
     * Returns null when no ins element was parsed and none was set.
     */
    public InsertedMathControlCharacter getInsertedMathControlCharacter() {
        return this.insertedControl;
    }
    
    public ExtendedBoolean getItalic() {
        return this.runProperties.getItalic();
    }
    
    public Language getLanguage() {
        return this.runProperties.getLanguage();
    }
    
    public ManualRunWidth getManualWidth() {
        return this.runProperties.getManualWidth();
    }
    
    public ExtendedBoolean getMath() {
        return this.runProperties.getMath();
    }
    
    public ExtendedBoolean getNoProof() {
        return this.runProperties.getNoProof();
    }
    
    public ExtendedBoolean getOutline() {
        return this.runProperties.getOutline();
    }
    
    public int getPosition() {
        return this.runProperties.getPosition();
    }
    
    /**
     * Reads the revision held inside runProperties, which is separate from the inserted and
     * deleted objects stored in this class.
     */
    public RunPropertiesRevision getRevision() {
        return this.runProperties.getRevision();
    }
    
    public ExtendedBoolean getRightToLeft() {
        return this.runProperties.getRightToLeft();
    }
    
    public Shading getShading() {
        return this.runProperties.getShading();
    }
    
    public ExtendedBoolean getShadow() {
        return this.runProperties.getShadow();
    }
    
    public ExtendedBoolean getSingleStrikethrough() {
        return this.runProperties.getSingleStrikethrough();
    }
    
    public ExtendedBoolean getSmallCaps() {
        return this.runProperties.getSmallCaps();
    }
    
    public ExtendedBoolean getSnapToGrid() {
        return this.runProperties.getSnapToGrid();
    }
    
    public int getSpacing() {
        return this.runProperties.getSpacing();
    }
    
    public String getStyleName() {
        return this.runProperties.getStyleName();
    }
    
    public TextEffect getTextEffect() {
        return this.runProperties.getTextEffect();
    }
    
    public int getTextScale() {
        return this.runProperties.getTextScale();
    }
    
    public Underline getUnderline() {
        return this.runProperties.getUnderline();
    }
    
    public ExtendedBoolean getUseComplexScriptFormating() {
        return this.runProperties.getUseComplexScriptFormating();
    }
    
    public VerticalAlignment getVerticalAlignment() {
        return this.runProperties.getVerticalAlignment();
    }
    
    public ExtendedBoolean getWebHiddenText() {
        return this.runProperties.getWebHiddenText();
    }
    
    /**
     * Setters pass their argument unchanged to runProperties. Apart from setTextScale, none checks
     * its value here, so any validation is left to RunProperties.
     */
    public void setBold(final ExtendedBoolean eb) {
        this.runProperties.setBold(eb);
    }
    
    public void setBorder(final Border border) {
        this.runProperties.setBorder(border);
    }
    
    public void setCapitalLetters(final ExtendedBoolean eb) {
        this.runProperties.setCapitalLetters(eb);
    }
    
    public void setColor(final RunContentColor color) {
        this.runProperties.setColor(color);
    }
    
    public void setComplexScriptBold(final ExtendedBoolean eb) {
        this.runProperties.setComplexScriptBold(eb);
    }
    
    public void setComplexScriptFontSize(final int i) {
        this.runProperties.setComplexScriptFontSize(i);
    }
    
    public void setComplexScriptItalic(final ExtendedBoolean eb) {
        this.runProperties.setComplexScriptItalic(eb);
    }
    
    /**
     * Passing null removes the deleted object, after which toString no longer writes it.
     */
    public void setDeletedMathControlCharacter(final DeletedMathControlCharacter c) {
        this.deletedControl = c;
    }
    
    public void setDoubleStrikethrough(final ExtendedBoolean eb) {
        this.runProperties.setDoubleStrikethrough(eb);
    }
    
    public void setEastAsianLayout(final EastAsianLayout layout) {
        this.runProperties.setEastAsianLayout(layout);
    }
    
    public void setEmboss(final ExtendedBoolean eb) {
        this.runProperties.setEmboss(eb);
    }
    
    public void setEmphasisMark(final EmphasisMarkType type) {
        this.runProperties.setEmphasisMark(type);
    }
    
    public void setFontKern(final int i) {
        this.runProperties.setFontKern(i);
    }
    
    public void setFontSize(final int i) {
        this.runProperties.setFontSize(i);
    }
    
    public void setFonts(final RunFonts fonts) {
        this.runProperties.setFonts(fonts);
    }
    
    public void setHiddenParagraphMark(final ExtendedBoolean eb) {
        this.runProperties.setHiddenParagraphMark(eb);
    }
    
    public void setHiddenText(final ExtendedBoolean eb) {
        this.runProperties.setHiddenText(eb);
    }
    
    public void setHighlightColor(final HighlightColor color) {
        this.runProperties.setHighlightColor(color);
    }
    
    public void setImprint(final ExtendedBoolean eb) {
        this.runProperties.setImprint(eb);
    }
    
    /**
     * Passing null removes the inserted object, after which toString no longer writes it.
     */
    public void setInsertedMathControlCharacter(final InsertedMathControlCharacter b) {
        this.insertedControl = b;
    }
    
    public void setItalic(final ExtendedBoolean eb) {
        this.runProperties.setItalic(eb);
    }
    
    public void setLanguage(final Language language) {
        this.runProperties.setLanguage(language);
    }
    
    public void setManualWidth(final ManualRunWidth width) {
        this.runProperties.setManualWidth(width);
    }
    
    public void setMath(final ExtendedBoolean eb) {
        this.runProperties.setMath(eb);
    }
    
    public void setNoProof(final ExtendedBoolean eb) {
        this.runProperties.setNoProof(eb);
    }
    
    public void setOutline(final ExtendedBoolean eb) {
        this.runProperties.setOutline(eb);
    }
    
    public void setPosition(final int i) {
        this.runProperties.setPosition(i);
    }
    
    /**
     * Changes only the revision stored in runProperties; insertedControl and deletedControl are
     * untouched.
     */
    public void setRevision(final RunPropertiesRevision revision) {
        this.runProperties.setRevision(revision);
    }
    
    public void setRightToLeft(final ExtendedBoolean eb) {
        this.runProperties.setRightToLeft(eb);
    }
    
    public void setShading(final Shading shading) {
        this.runProperties.setShading(shading);
    }
    
    public void setShadow(final ExtendedBoolean eb) {
        this.runProperties.setShadow(eb);
    }
    
    public void setSingleStrikethrough(final ExtendedBoolean eb) {
        this.runProperties.setSingleStrikethrough(eb);
    }
    
    public void setSmallCaps(final ExtendedBoolean eb) {
        this.runProperties.setSmallCaps(eb);
    }
    
    public void setSnapToGrid(final ExtendedBoolean eb) {
        this.runProperties.setSnapToGrid(eb);
    }
    
    public void setSpacing(final int i) {
        this.runProperties.setSpacing(i);
    }
    
    public void setStyleName(final String s) {
        this.runProperties.setStyleName(s);
    }
    
    public void setTextEffect(final TextEffect effect) {
        this.runProperties.setTextEffect(effect);
    }
    
    /**
     * Rejects values outside 1 to 600 before anything is stored. For example, 0 and 601 throw
     * IllegalArgumentException, while 1, 100 and 600 are passed on.
     */
    public void setTextScale(final int i) {
        if (i <= 0 || i > 600) {
            throw new IllegalArgumentException("TextScale value must be between 1 and 600!");
        }
        this.runProperties.setTextScale(i);
    }
    
    public void setUnderline(final Underline underline) {
        this.runProperties.setUnderline(underline);
    }
    
    public void setUseComplexScriptFormating(final ExtendedBoolean eb) {
        this.runProperties.setUseComplexScriptFormating(eb);
    }
    
    public void setVerticalAlignment(final VerticalAlignment alignment) {
        this.runProperties.setVerticalAlignment(alignment);
    }
    
    public void setWebHiddenText(final ExtendedBoolean eb) {
        this.runProperties.setWebHiddenText(eb);
    }
    
    @Override
    public String toString() {
        final String prot = this.runProperties.toString();
        String str;
        // The run properties text is included only when RunProperties.isEmpty reports it as
        // non-empty. Output therefore always runs run properties, then ins, then del, whatever
        // order they were parsed in.
        if (!RunProperties.isEmpty(prot)) {
            str = "<m:ctrlPr>";
            str += prot;
        }
        else {
            str = "<m:ctrlPr>";
        }
        // Each optional object adds its own toString output. With both objects null and empty run
        // properties, the result is <m:ctrlPr></m:ctrlPr>, the form isEmptyControl recognises.
        if (this.insertedControl != null) {
            str += this.insertedControl.toString();
        }
        if (this.deletedControl != null) {
            str += this.deletedControl.toString();
        }
        str += "</m:ctrlPr>";
        return str;
    }
}
