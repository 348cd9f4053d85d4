/*
 * Models a shape's bottom border as a <w10:borderbottom> element. The reader constructor fills
 * shadow, type and width from the tag's attributes, clone copies those three values, and toString
 * writes them back as a self-closing tag. All three values live in the Border superclass and are
 * reached only through its accessors.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class BottomBorder extends Border implements IShapeElement {
    public BottomBorder() {
    }

    /**
     * Expects the reader on the start tag and leaves it on the matching end tag, so the caller
     * must advance past it. A present but empty shadow is still handed to Modifier.parseBoolean,
     * while an empty type or width is ignored. A non-numeric width makes Integer.parseInt throw
     * NumberFormatException.
     */
    BottomBorder(InternalXMLStreamReader reader) throws XMLStreamException {
        /*
         * Parse <w10:borderbottom> element
         */
        String shadow = reader.get().getAttributeValue(null, "shadow");
        String type = reader.get().getAttributeValue(null, "type");
        String width = reader.get().getAttributeValue(null, "width");
        if (shadow != null) {
            this.setShadow(Modifier.parseBoolean(shadow));
        }
        if (type != null && type.length() > 0) {
            this.setType(Modifier.parseBorderType(type));
        }
        if (width != null && width.length() > 0) {
            this.setWidth(Integer.parseInt(width));
        }
        /*
         * Skip current element and the next elements such as characters, space, etc.
         */
        while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                && reader.get().getLocalName().equals("borderbottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))) {
            reader.get().next();
        } 
    }

    /**
     * Copies shadow, type and width through the accessors into a fresh instance.
     */
    @Override
    public BottomBorder clone() {
        BottomBorder borderBottom = new BottomBorder();
        borderBottom.setShadow(this.hasShadow());
        borderBottom.setType(this.getType());
        borderBottom.setWidth(this.getWidth());
        return borderBottom;
    }

    @Override
    public List<IContentElement> getContentElements() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        String out = "";
        if (this.getType() != BorderType.NONE) {
            out = out + " type=\"" + Modifier.borderTypeToString(this.getType()) + "\"";
        }
        // Only a negative width is left out, so a width of 0 is written as width="0".
        if (this.getWidth() >= 0) {
            out = out + " width=\"" + this.getWidth() + "\"";
        }
        if (this.hasShadow()) {
            out = out + " shadow=\"t\"";
        }
        return "<w10:borderbottom" + out + "/>";
    }
}
