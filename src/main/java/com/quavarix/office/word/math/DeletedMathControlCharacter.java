package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.RunPropertiesChange;

import javax.xml.stream.XMLStreamException;

public class DeletedMathControlCharacter extends RunPropertiesChange {
    public DeletedMathControlCharacter() {
    }

    /**
     * Attributes are read while the reader is still on the w:del start element, before the loop
     * below moves it.
     */
    DeletedMathControlCharacter(InternalXMLStreamReader reader) throws XMLStreamException {
        //Retrieve the author of the deletion from the attribute value
        author = reader.get().getAttributeValue(Util.W, "author");

        String dateString = reader.get().getAttributeValue(Util.W, "date");

        //Retrieve the ID of the deletion from the attribute value
        String idString = reader.get().getAttributeValue(Util.W, "id");

        //Parse the deletion date
        if (dateString != null && dateString.length() > 0) {
            date = Util.parseDate(dateString);
        }

        //Convert the deletion ID that is a string to an integer
        if (idString != null && idString.length() > 0) {
            // A non-numeric w:id makes Integer.parseInt throw; a missing or empty w:id leaves id
            // at its prior value.
            id = Integer.parseInt(idString);
        }

        // Skips any content of w:del; nothing inside it is kept, and the loop stops on the w:del
        // end tag.
        while (true) {
            //Find the ending element for the deleted math control character
            if (reader.get().isEndElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("del") &&
                    reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            reader.get().next();
        }
    }

    @Override
    public DeletedMathControlCharacter clone() {
        DeletedMathControlCharacter deletedMathControlCharacter = new DeletedMathControlCharacter();
        deletedMathControlCharacter.author = author;
        deletedMathControlCharacter.date = date;
        deletedMathControlCharacter.id = id;
        return deletedMathControlCharacter;
    }

    @Override
    public String toString() {
        String attributeString = "";

        //Convert the attributes of the deleted math control character into XML
        if (author != null) {
            attributeString += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
        }
        // Negative ids count as unset and are not written; id 0 is written as w:id="0".
        if (id > -1) {
            attributeString += " w:id=\"" + this.id + "\"";
        }
        if (date != null) {
            attributeString += " w:date=\"" + Util.toLocalTime(date) + "\"";
        }

        //Convert the starting element of the deleted math control character into XML
        String returnString = "<w:del" + attributeString + ">";

        //Convert the ending element of the deleted math control character into XML
        returnString += "</w:del>";

        return returnString;
    }
}
