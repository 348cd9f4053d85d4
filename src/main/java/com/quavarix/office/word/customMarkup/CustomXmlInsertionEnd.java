/*
 * Reads and writes a w:customXmlInsRangeEnd element that carries a numeric w:id, in the same way
 * as CustomXmlDeletionEnd but under its own tag name. The reading constructor takes w:id from the
 * current start tag, advances to the matching end tag and leaves the reader there; clone copies
 * only the id.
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
 * Custom XML Insertion End
 */
public class CustomXmlInsertionEnd extends Markup implements IRangeMarkupElement
{
    public CustomXmlInsertionEnd()
    {
    }

    /**
     * An absent or empty w:id keeps the inherited id; a non-numeric value makes Long.parseLong
     * throw NumberFormatException.
     */
    public CustomXmlInsertionEnd(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        String sId = xmlReader.get().getAttributeValue(Util.W, "id");

        if (sId != null && sId.length() > 0)
        {
            id = Long.parseLong(sId);
        }

        // Stops only on a customXmlInsRangeEnd end tag in Util.W; any content inside the element
        // is skipped without being read.
        while (true)
        {
            if
            (
                xmlReader.get().isEndElement() &&
                xmlReader.get().getLocalName() != null &&
                xmlReader.get().getNamespaceURI() != null &&
                xmlReader.get().getLocalName().equals("customXmlInsRangeEnd") &&
                xmlReader.get().getNamespaceURI().equals(Util.W)
            )
            {
                break;
            }
            else
            {
                xmlReader.get().next();
            }
        }
    }

    @Override
    public CustomXmlInsertionEnd clone()
    {
        CustomXmlInsertionEnd cloned = new CustomXmlInsertionEnd();

        cloned.id = this.id;

        return cloned;
    }

    /**
     * A fresh empty list on each call, since this marker has no nested elements.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        return new ArrayList<IContentElement>();
    }

    @Override
    public String toString()
    {
        String xml = "";

        // w:id is written only for ids above -1. Example: id 7 gives <w:customXmlInsRangeEnd
        // w:id="7"/>.
        xml += "<w:customXmlInsRangeEnd" + ((this.id > -1) ? " w:id=\"" + this.id + "\"/>" : "/>");

        return xml;
    }
}
