/*
 * Holds the length, type and width of a line's head decoration and converts it between DrawingML
 * XML and objects. The reader constructor reads the three attributes from the current start
 * element and keeps NONE for any that are absent or empty. It then advances the shared reader to
 * the matching headEnd end tag, so the caller carries on after it. toString does the reverse,
 * writing only the attributes that are not NONE, and clone copies the three enum values.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The decoration at the head of a line.
 */
public class HeadEnd {
    private LineEndLength length;
    private LineEndType type;
    private LineEndWidth width;

    public HeadEnd() {
        this.length = LineEndLength.NONE;
        this.type = LineEndType.NONE;
        this.width = LineEndWidth.NONE;
    }

    /**
     * The reader must be on the headEnd start element, because attributes are read from the
     * current event; on return it is on the closing tag.
     */
    HeadEnd(final InternalXMLStreamReader inputSream) throws XMLStreamException {
        this.length = LineEndLength.NONE;
        this.type = LineEndType.NONE;
        this.width = LineEndWidth.NONE;
        this.parseXml(inputSream);
    }

    private void parseXml(final InternalXMLStreamReader inputSream) throws XMLStreamException {
        String text = null;
        // A null namespace argument makes the StAX lookup match the attribute by local name alone.
        final String attbStr_len = inputSream.get().getAttributeValue(text, "len");
        final String attbStr_type = inputSream.get().getAttributeValue(text, "type");
        final String attbStr_w = inputSream.get().getAttributeValue(text, "w");
        if (attbStr_len != null && attbStr_len.length() > 0) {
            this.length = DrawingEnumUtil.parseLineEndLength(attbStr_len);
        }
        if (attbStr_type != null && attbStr_type.length() > 0) {
            this.type = DrawingEnumUtil.parseLineEndType(attbStr_type);
        }
        if (attbStr_w != null && attbStr_w.length() > 0) {
            this.width = DrawingEnumUtil.parseLineEndWidth(attbStr_w);
        }
        // Skips any child content. The loop stops only on an end element whose local name is
        // headEnd and whose namespace is the DrawingML main namespace, so end tags of other
        // elements are passed over.
        while (!inputSream.get().isEndElement() || inputSream.get().getLocalName() == null || inputSream.get().getNamespaceURI() == null || !inputSream.get().getLocalName().equals("headEnd") || !inputSream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
            inputSream.get().next();
        }
    }

    @Override
    public HeadEnd clone() {
        final HeadEnd copy = new HeadEnd();
        copy.length = this.length;
        copy.type = this.type;
        copy.width = this.width;
        return copy;
    }

    public LineEndLength getLength() {
        return this.length;
    }

    public LineEndType getType() {
        return this.type;
    }

    public LineEndWidth getWidth() {
        return this.width;
    }

    public void setLength(final LineEndLength length) {
        this.length = length;
    }

    public void setType(final LineEndType type) {
        this.type = type;
    }

    public void setWidth(final LineEndWidth width) {
        this.width = width;
    }

    @Override
    public String toString() {
        String paramListStr = "";
        // Writes type, w, len in that order; with all three NONE the result is the bare
        // <a:headEnd/>.
        if (this.type != LineEndType.NONE) {
            paramListStr = paramListStr + " type=\"" + DrawingEnumUtil.formatLineEndType(this.type) + "\"";
        }
        if (this.width != LineEndWidth.NONE) {
            paramListStr = paramListStr + " w=\"" + DrawingEnumUtil.formatLineEndWidth(this.width) + "\"";
        }
        if (this.length != LineEndLength.NONE) {
            paramListStr = paramListStr + " len=\"" + DrawingEnumUtil.formatLineEndLength(this.length) + "\"";
        }
        return "<a:headEnd" + paramListStr + "/>";
    }
}
