/*
 * Holds a DrawingML fillRef, which is a style matrix index plus an optional color, read from a
 * shared reader and written back as XML text. The reading constructor takes idx from the current
 * start tag. It then walks events until the matching fillRef end tag, passing each recognised
 * color child to its own color class, which advances the same reader. toString rebuilds the
 * element from the two fields, and clone builds a new instance from them.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FillReference {

    /**
     * -1 marks an absent index. toString writes idx only for values of zero or more, so any
     * negative value is dropped on output.
     */
    private int styleMatrixIndex = -1;
    private ColorChoice colorChoice;

    public FillReference() {
    }

    public FillReference(InternalXMLStreamReader reader) throws XMLStreamException {
        readFillReference(reader);
    }

    /**
     * Precondition: the reader must sit on the fillRef start tag, because idx is read from the
     * current event before any call to next().
     */
    private void readFillReference(InternalXMLStreamReader fillRefData) throws XMLStreamException {
        String styleMatrixIndexStr = fillRefData.get().getAttributeValue(null, "idx");
        // A missing or empty idx keeps -1, and non-numeric text makes Integer.parseInt throw
        // NumberFormatException. Example: idx="2" gives styleMatrixIndex 2.
        if (styleMatrixIndexStr != null && styleMatrixIndexStr.length() > 0) styleMatrixIndex = Integer.parseInt(styleMatrixIndexStr);
        while (true) {
            // Namespace and local name must both match. When several color children appear, each
            // replaces the one before, so the last one parsed wins.
            if (fillRefData.get().isStartElement() && fillRefData.get().getLocalName() != null && fillRefData.get().getNamespaceURI() != null && fillRefData.get().getLocalName().equals("hslClr") && fillRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new HslColor(fillRefData);
            } else if (fillRefData.get().isStartElement() && fillRefData.get().getLocalName() != null && fillRefData.get().getNamespaceURI() != null && fillRefData.get().getLocalName().equals("prstClr") && fillRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new PresetColor(fillRefData);
            } else if (fillRefData.get().isStartElement() && fillRefData.get().getLocalName() != null && fillRefData.get().getNamespaceURI() != null && fillRefData.get().getLocalName().equals("schemeClr") && fillRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SchemeColor(fillRefData);
            } else if (fillRefData.get().isStartElement() && fillRefData.get().getLocalName() != null && fillRefData.get().getNamespaceURI() != null && fillRefData.get().getLocalName().equals("scrgbClr") && fillRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbColor(fillRefData);
            } else if (fillRefData.get().isStartElement() && fillRefData.get().getLocalName() != null && fillRefData.get().getNamespaceURI() != null && fillRefData.get().getLocalName().equals("srgbClr") && fillRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbHexColor(fillRefData);
            } else if (fillRefData.get().isStartElement() && fillRefData.get().getLocalName() != null && fillRefData.get().getNamespaceURI() != null && fillRefData.get().getLocalName().equals("sysClr") && fillRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SystemColor(fillRefData);
            }

            // This test runs after the color dispatch on the same event, so the loop stops on the
            // fillRef end tag without stepping past it and leaves the reader there for the caller.
            if (fillRefData.get().isEndElement() && fillRefData.get().getLocalName() != null && fillRefData.get().getNamespaceURI() != null && fillRefData.get().getLocalName().equals("fillRef") && fillRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) break;
            fillRefData.get().next();
        }
    }

    public ColorChoice getColorChoice() {
        return colorChoice;
    }

    public void setColorChoice(ColorChoice colorChoice) {
        this.colorChoice = colorChoice;
    }

    public int getStyleMatrixIndex() {
        return styleMatrixIndex;
    }

    public void setStyleMatrixIndex(int styleMatrixIndex) {
        this.styleMatrixIndex = styleMatrixIndex;
    }

    @Override
    public String toString() {
        // Example: index 2 with a color gives <a:fillRef idx="2">, then the color's own XML, then
        // </a:fillRef>. With no color the element is written empty.
        final String res =
                "<a:fillRef" + 
                (styleMatrixIndex >= 0 ? " idx=\"" + styleMatrixIndex + "\"" : "") + ">" + 
                (colorChoice != null ? colorChoice.toString() : "") + 
                "</a:fillRef>";
        return res;
    }

    @Override
    public FillReference clone() {
        FillReference fillReference = new FillReference();
        // The color goes through its own clone rather than being assigned by reference. A null
        // color stays null in the copy.
        if (colorChoice != null) fillReference.setColorChoice(colorChoice.clone());
        fillReference.setStyleMatrixIndex(styleMatrixIndex);
        return fillReference;
    }
}
