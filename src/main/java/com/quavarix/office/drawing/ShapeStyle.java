/*
 * Reads a style element in the DrawingML main namespace into up to four references (effect, fill,
 * font and line) and writes it back out as an a:style string. The reading constructor walks the
 * stream forward, handing the reader to each reference's own constructor when its start tag is
 * met, and stops on the closing style tag. clone copies each reference that is set, and toString
 * emits the set references in a fixed order that does not depend on the order in which they were
 * read.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ShapeStyle {
    private EffectReference effectReference;
    private FillReference fillReference;
    private FontReference fontReference;
    private LineReference lineReference;

    /**
     * All four references stay null, so toString gives only "<a:style></a:style>" until setters
     * fill them in.
     */
    public ShapeStyle() {}

    public ShapeStyle(InternalXMLStreamReader reader) throws XMLStreamException {
        parseStyle(reader);
    }

    /**
     * A child that appears twice keeps only its last occurrence, because each match overwrites the
     * field. Both name checks are null-guarded so that elements without a namespace are simply
     * skipped.
     */
    private void parseStyle(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("effectRef") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                effectReference = new EffectReference(reader);
            } else if (reader.get().isStartElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("fillRef") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                fillReference = new FillReference(reader);
            } else if (reader.get().isStartElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("fontRef") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                fontReference = new FontReference(reader);
            } else if (reader.get().isStartElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("lnRef") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                lineReference = new LineReference(reader);
            }
            // Check ending check.
            if (reader.get().isEndElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("style") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            // Move to next tag.
            reader.get().next();
        }
    }

    @Override
    public ShapeStyle clone() {
        // Each reference is copied through its own clone, and a null reference stays null in the
        // copy.
        ShapeStyle clone = new ShapeStyle();
        if (effectReference != null) {
            clone.effectReference = effectReference.clone();
        }
        if (fillReference != null) {
            clone.fillReference = fillReference.clone();
        }
        if (fontReference != null) {
            clone.fontReference = fontReference.clone();
        }
        if (lineReference != null) {
            clone.lineReference = lineReference.clone();
        }
        return clone;
    }

    public EffectReference getEffectReference() {
        return effectReference;
    }

    public FillReference getFillReference() {
        return fillReference;
    }

    public FontReference getFontReference() {
        return fontReference;
    }

    public LineReference getLineReference() {
        return lineReference;
    }

	/**
	 * Passing null removes that reference from the toString output.
	 */
	public void setEffectReference(EffectReference effectReference) {
        this.effectReference = effectReference;
    }

	public void setFillReference(FillReference fillReference) {
        this.fillReference = fillReference;
    }

	public void setFontReference(FontReference fontReference) {
        this.fontReference = fontReference;
    }
    
	public void setLineReference(LineReference lineReference) {
        this.lineReference = lineReference;
    }

    /**
     * The output order is lnRef, fillRef, effectRef, fontRef, and any null reference is skipped.
     */
    public String toString() {
        String code = "<a:style>";
        if (lineReference != null) {
            code += this.lineReference.toString();
        }
        if (fillReference != null) {
            code += this.fillReference.toString();
        }
        if (effectReference != null) {
            code += this.effectReference.toString();
        }
        if (fontReference != null) {
            code += this.fontReference.toString();
        }
        code += "</a:style>";
        return code;
    }
}
