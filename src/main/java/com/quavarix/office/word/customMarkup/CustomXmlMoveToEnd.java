/*
 * Models the marker that closes a custom XML move-to range, carrying only an id. The reader
 * constructor reads the id and then moves the stream to the element's end tag. toString writes a
 * self-closing w:customXmlMoveToRangeEnd, and clone copies the id.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.IRangeMarkupElement;
import com.quavarix.office.word.Markup;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the end markup for a move operation of one or more custom XML data
 * elements.
 */
public class CustomXmlMoveToEnd extends Markup implements IRangeMarkupElement {
    public CustomXmlMoveToEnd() {
    }

    /**
     * Must be called with the reader on the start element. A missing or empty id is skipped, and a
     * non-numeric id throws from Long.parseLong.
     */
    public CustomXmlMoveToEnd(final InternalXMLStreamReader xsr) throws XMLStreamException {
        String id = xsr.get().getAttributeValue(Util.W, "id");
        if (id != null && id.length() > 0) {
            this.id = Long.parseLong(id);
        }

        // Consumes events up to and including the arrival at this element's own end tag.
        while (!xsr.get().isEndElement() || xsr.get().getLocalName() == null || xsr.get().getNamespaceURI() == null
                || !xsr.get().getLocalName().equals("customXmlMoveToRangeEnd")
                || !xsr.get().getNamespaceURI().equals(Util.W)) {
            xsr.get().next();
        }
    }

    /**
     * Clones this CustomXmlMoveToEnd
     * 
     * @return a clone of this object
     */
    @Override
    public CustomXmlMoveToEnd clone() {
        CustomXmlMoveToEnd c;

        c = new CustomXmlMoveToEnd();

        c.id = id;

        return c;
    }

    @Override
    public List<IContentElement> getContentElements() {
        return new ArrayList<IContentElement>();
    }

    @Override
    public String toString() {
        String options;

        options = "";

        // Only a non-negative id is written: id 12 gives <w:customXmlMoveToRangeEnd w:id="12"/>,
        // and a negative id gives <w:customXmlMoveToRangeEnd/>.
        if (id > -1) {
            options += " w:id=\"" + id + "\"";
        }

        return "<w:customXmlMoveToRangeEnd" + options + "/>";
    }
}
