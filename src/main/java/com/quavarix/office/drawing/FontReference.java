/*
 * Holds a DrawingML fontRef: a font collection index taken from the idx attribute, plus an
 * optional color child. Parsing reads idx from the current start tag and converts it through
 * DrawingEnumUtil. It then walks the reader to the fontRef end tag, handing each recognised color
 * element to its own class. toString converts the index back through the same utility, and clone
 * carries both fields over.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FontReference {

    /**
     * NONE doubles as the unset value. An absent idx leaves it, and toString omits idx for it, so
     * an explicit NONE is never written back.
     */
    private FontCollectionIndex index = FontCollectionIndex.NONE;
    private ColorChoice colorChoice;

    public FontReference() {
    }

    public FontReference(InternalXMLStreamReader fontRefData) throws XMLStreamException {
        readFontReference(fontRefData);
    }

    /**
     * Precondition: the reader is on the fontRef start tag, because idx is read from the current
     * event before the first next().
     */
    private void readFontReference(InternalXMLStreamReader fontRefData) throws XMLStreamException {
        String fontCollectionIndexStr = fontRefData.get().getAttributeValue(null, "idx");
        // An empty or missing idx keeps NONE. How any other text is mapped, or rejected, depends
        // on DrawingEnumUtil.parseFontCollectionIndex.
        if (fontCollectionIndexStr != null && fontCollectionIndexStr.length() > 0) index = DrawingEnumUtil.parseFontCollectionIndex(fontCollectionIndexStr);

        while (true) {
            // Color constructors consume their elements from the shared reader. When more than one
            // color child appears, the last one replaces the others.
            if (fontRefData.get().isStartElement() && fontRefData.get().getLocalName() != null && fontRefData.get().getNamespaceURI() != null && fontRefData.get().getLocalName().equals("hslClr") && fontRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new HslColor(fontRefData);
            } else if (fontRefData.get().isStartElement() && fontRefData.get().getLocalName() != null && fontRefData.get().getNamespaceURI() != null && fontRefData.get().getLocalName().equals("prstClr") && fontRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new PresetColor(fontRefData);
            } else if (fontRefData.get().isStartElement() && fontRefData.get().getLocalName() != null && fontRefData.get().getNamespaceURI() != null && fontRefData.get().getLocalName().equals("schemeClr") && fontRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SchemeColor(fontRefData);
            } else if (fontRefData.get().isStartElement() && fontRefData.get().getLocalName() != null && fontRefData.get().getNamespaceURI() != null && fontRefData.get().getLocalName().equals("scrgbClr") && fontRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbColor(fontRefData);
            } else if (fontRefData.get().isStartElement() && fontRefData.get().getLocalName() != null && fontRefData.get().getNamespaceURI() != null && fontRefData.get().getLocalName().equals("srgbClr") && fontRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbHexColor(fontRefData);
            } else if (fontRefData.get().isStartElement() && fontRefData.get().getLocalName() != null && fontRefData.get().getNamespaceURI() != null && fontRefData.get().getLocalName().equals("sysClr") && fontRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SystemColor(fontRefData);
            }

            // Checked after the dispatch so the loop ends on the fontRef end tag itself, leaving
            // the reader there for the caller.
            if (fontRefData.get().isEndElement() && fontRefData.get().getLocalName() != null && fontRefData.get().getNamespaceURI() != null && fontRefData.get().getLocalName().equals("fontRef") && fontRefData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) break;
            fontRefData.get().next();
        }
    }

    public ColorChoice getColorChoice() {
        return colorChoice;
    }

    public void setColorChoice(ColorChoice colorChoice) {
        this.colorChoice = colorChoice;
    }

    public FontCollectionIndex getIndex() {
        return index;
    }

    public void setIndex(FontCollectionIndex index) {
        this.index = index;
    }

    @Override
    public String toString() {
        String strbLocal = "";
        // Example: MINOR with no color gives <a:fontRef idx="..."></a:fontRef>, where the idx text
        // is whatever formatFontCollectionIndex returns for MINOR.
        if (index != FontCollectionIndex.NONE) strbLocal += " idx=\"" + DrawingEnumUtil.formatFontCollectionIndex(index) + "\"";
        return "<a:fontRef" + strbLocal + ">" + (colorChoice != null ? colorChoice.toString() : "") + "</a:fontRef>";
    }

    @Override
    public FontReference clone() {
        FontReference fontReference = new FontReference();
        if (colorChoice != null) fontReference.setColorChoice(colorChoice.clone());
        // The enum index is assigned as is, since each enum constant is a single instance. Only
        // the color goes through clone.
        fontReference.setIndex(index);
        return fontReference;
    }
}
