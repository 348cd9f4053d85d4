package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;

import javax.xml.stream.XMLStreamException;

/**
 * A tracked insertion of numbering properties. Author, date and ID come from TrackChange, and this
 * class has no content of its own.
 */
public class InsertedNumberingProperties extends TrackChange {

    public InsertedNumberingProperties() {
    }
    
    /**
     * Expects the stream on the ins start element. Anything inside it is skipped until the ins end
     * element.
     */
    InsertedNumberingProperties(InternalXMLStreamReader stream) throws XMLStreamException
    {
    	// read author 
		author = stream.get().getAttributeValue(Util.W, "author");
		
		// read in date time stamp
		String dateStr = stream.get().getAttributeValue(Util.W, "date");
		
		// read in the id
		String idStr = stream.get().getAttributeValue(Util.W, "id");
		
		// parse the data
		if(dateStr != null && dateStr.length() > 0)
			date = Util.parseDate(dateStr);
		// An empty or missing ID keeps the inherited value. A non-numeric ID throws
		// NumberFormatException.
		if(idStr != null && idStr.length() > 0)
			id = Integer.parseInt(idStr);

		// read to the end
		while(true)
		{
			if(stream.get().isEndElement() && stream.get().getLocalName() != null &&
					stream.get().getNamespaceURI() != null && stream.get().getLocalName().equals("ins") &&
					stream.get().getNamespaceURI().equals(Util.W)) break;
			stream.get().next();
		}
    }

    static boolean isEmptyElement(String xml)
	{
		// Exact text match. This is true only for what toString produces when author and date are
		// null and the ID is -1 or lower.
		return xml.equals("<w:ins></w:ins>");
	}

    /**
     * Creates a deep copy of this object.
     * @return Returns a deep copy of this object.
     */
    @Override
    public InsertedNumberingProperties clone()
    {
        InsertedNumberingProperties copy = new InsertedNumberingProperties();
        copy.author = this.author;
        copy.date = this.date;
        copy.id = this.id;
        return copy;
    }

    /**
     * Gets the WordprocessingML representation of these properties.
     * 
     * @return Returns a string containing the WordprocessingML representation
     *         of these properties.
     */
    @Override
    public String toString()
    {
        String representation = "";

        // record all optional attributes
        if(author != null) representation += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
        // Any ID above -1 is written, including 0.
        if(id > -1) representation += " w:id=\"" + id + "\"";
        if(date != null) representation += " w:date=\"" + Util.toLocalTime(date) + "\"";

        // add start tag and record attributes
        representation = "<w:ins" + representation + ">";

        // add the close tag
        return representation + "</w:ins>";
    }
}
