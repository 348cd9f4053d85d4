/*
 * Models an lnDef element: shape properties, text body properties, an optional text list style and
 * an optional shape style. Parsing hands bodyPr, lstStyle, spPr and style children to the reader
 * constructors of the matching drawing classes and skips any extLst. clone copies each part, and
 * toString writes them back in the order spPr, bodyPr, lstStyle, style.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ShapeProperties;
import com.quavarix.office.drawing.ShapeStyle;
import com.quavarix.office.drawing.TextBodyProperties;
import com.quavarix.office.drawing.TextListStyle;

import javax.xml.stream.XMLStreamException;

public class LineDefault {

    /**
     * This field and shapeProperties both start as empty instances and have no setters, and
     * parsing only ever assigns newly constructed objects to them. clone and toString rely on that
     * and call them without a null check.
     */
    private TextBodyProperties textBodyProperties = new TextBodyProperties();
    /**
     * This field and style stay null until set or parsed, and clone and toString skip them while
     * null.
     */
    private TextListStyle textListStyle;

    private ShapeProperties shapeProperties = new ShapeProperties();
    private ShapeStyle style;

    public LineDefault() {

    }

    LineDefault(InternalXMLStreamReader xmlreader) throws XMLStreamException {
        parseContent(xmlreader);
    }

    /**
     * Children may come in any order, and a repeated child replaces the earlier one. The loop ends
     * only at the closing lnDef tag.
     */
    private void parseContent(InternalXMLStreamReader r) throws XMLStreamException {
        boolean b = true;
        while (b) {
            if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("bodyPr") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                textBodyProperties = new TextBodyProperties(r);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("lstStyle") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                textListStyle = new TextListStyle(r);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("spPr") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                shapeProperties = new ShapeProperties(r);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("style") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                style = new ShapeStyle(r);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("extLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                // Skips the extension list up to its closing tag and keeps nothing, so extensions
                // are not present in the toString output.
                while (!(r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("extLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))) {
                    r.get().next();
                }
            }
            if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("lnDef") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                b = false;
                break;
            }
            r.get().next();
        }
    }

    @Override
    public LineDefault clone() {
        LineDefault clone = new LineDefault();
        clone.textBodyProperties = textBodyProperties.clone();
        if (textListStyle != null) {
            clone.textListStyle = textListStyle.clone();
        }
        clone.shapeProperties = shapeProperties.clone();
        if (style != null) {
            clone.style = style.clone();
        }
        return clone;
    }

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public ShapeStyle getStyle() {
        return style;
    }

    public TextBodyProperties getTextBodyProperties() {
        return textBodyProperties;
    }

    public TextListStyle getTextListStyle() {
        return textListStyle;
    }

    public void setStyle(ShapeStyle style) {
        this.style = style;
    }

    public void setTextListStyle(TextListStyle textListStyle) {
        this.textListStyle = textListStyle;
    }

    @Override
    public String toString() {
        // ShapeProperties.isEmpty judges from the rendered string whether spPr has anything worth
        // writing. If it does not, that output is dropped and lnDef opens directly with the body
        // properties.
        String s = shapeProperties.toString();
        if (!ShapeProperties.isEmpty(s)) {
            s = "<a:lnDef>" + s;
        } else {
            s = "<a:lnDef>";
        }
        // bodyPr is written every time, even for a default instance, because the field is never
        // null.
        s += textBodyProperties.toString();
        if (textListStyle != null) {
            s += textListStyle.toString();
        }
        if (style != null) {
            s += style.toString();
        }
        s += "</a:lnDef>";
        return s;
    }

}
