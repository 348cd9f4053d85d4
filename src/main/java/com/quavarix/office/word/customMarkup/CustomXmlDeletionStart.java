/*
 * Reads and writes a w:customXmlDelRangeStart element with optional w:author, w:date and w:id
 * attributes, held in the fields inherited from TrackChange. The reading constructor parses them
 * from the start tag, then advances to the element's own end tag and leaves the reader there.
 * toString writes the attributes back in author, date, id order as a self-closed tag.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.IRangeMarkupElement;
import com.quavarix.office.word.TrackChange;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Custom XML Deletion Start
 */
public class CustomXmlDeletionStart extends TrackChange implements IRangeMarkupElement
{
    public CustomXmlDeletionStart()
    {
    }

    public CustomXmlDeletionStart(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        // Author is kept exactly as read: an empty attribute becomes an empty string and is
        // written back as w:author="", and only a missing one is null.
        author = xmlReader.get().getAttributeValue(Util.W, "author");
        String sDate = xmlReader.get().getAttributeValue(Util.W, "date");
        String sId = xmlReader.get().getAttributeValue(Util.W, "id");

        // An absent or empty date leaves date unset; any other value goes through Util.parseDate.
        if (sDate != null && sDate.length() > 0)
        {
            date = Util.parseDate(sDate);
        }

        // A non-numeric w:id makes Long.parseLong throw NumberFormatException.
        if (sId != null && sId.length() > 0)
        {
            id = Long.parseLong(sId);
        }

        while (true)
        {
            if
            (
                xmlReader.get().isEndElement() &&
                xmlReader.get().getLocalName() != null &&
                xmlReader.get().getNamespaceURI() != null &&
                xmlReader.get().getLocalName().equals("customXmlDelRangeStart") &&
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
    public CustomXmlDeletionStart clone()
    {
        CustomXmlDeletionStart cloned = new CustomXmlDeletionStart();

        // Fields are assigned, so the copy refers to the same date object as the original.
        cloned.author = this.author;
        cloned.date = this.date;
        cloned.id = this.id;

        return cloned;
    }

    @Override
    public List<IContentElement> getContentElements()
    {
        return new ArrayList<IContentElement>();
    }

    @Override
    public String toString()
    {
        String xml = "";
        String sAuthor = "";
        String sDate = "";

        // Author is escaped with Util.encodeEscapeCharacters; the date text from Util.toLocalTime
        // is written unescaped.
        if (this.author != null)
            sAuthor += " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";

        if (this.date != null)
            sDate += " w:date=\"" + Util.toLocalTime(this.date) + "\"";

        // Example: author "A", no date and id 3 give <w:customXmlDelRangeStart w:author="A"
        // w:id="3"/>. An id of -1 drops w:id but keeps the other attributes.
        xml += "<w:customXmlDelRangeStart" + ((this.id > -1) ?  (sAuthor + sDate + " w:id=\"" + this.id + "\"/>") : sAuthor + sDate + "/>");

        return xml;
    }
}
