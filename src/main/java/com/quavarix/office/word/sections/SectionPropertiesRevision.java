package com.quavarix.office.word.sections;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * This class represents Word sectPrChange class. The definition:
 * "Sets all section properties that were present at the start of the section prior to the addition of this set of section properties through revision tracking
 * This sub element has the following attributes:
 * 1. w:author    - Author
 * 2. w:date      - Date
 * 3. w:id        - Identifier
 * 
 *
 */
public class SectionPropertiesRevision extends TrackChange {
	
	public SectionPropertiesRevision() {
	}

	/**
	 * Expects the reader on the w:sectPrChange start element. A missing author stays null, and
	 * that attribute is then omitted.
	 */
	public SectionPropertiesRevision(InternalXMLStreamReader reader) throws XMLStreamException {
		// Get the attributes
		this.author = reader.get().getAttributeValue(Util.W, "author");
		String date = reader.get().getAttributeValue(Util.W, "date");
		String id = reader.get().getAttributeValue(Util.W, "id");
		
		// Validate the sectPrChange's attributes' values and assigning them to the
		// respective field
		if (date != null && date.length() > 0) {
			// An empty or missing date leaves the inherited date field unchanged.
			this.date = Util.parseDate(date);
		}
		if (id != null && id.length() > 0) {
			this.id = Integer.parseInt(id);
		}

		// Any nested content up to the w:sectPrChange end element is skipped and not kept, so it
		// is lost on output.
		while (!(reader.get().isEndElement()
				&& reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("sectPrChange") && reader.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}// End of the method
	

	@Override
	public SectionPropertiesRevision clone() {
		SectionPropertiesRevision insertObj = new SectionPropertiesRevision();
		insertObj.author = this.author;
		insertObj.date = this.date;
		insertObj.id = this.id;
		return insertObj;
	}

	/*
	 * build string text
	 */
	@Override
	public String toString() {
		String result = "";
		// Add all of the attributes to the string
		if (null != author) {
			result += " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";
		}
		// Only non-negative ids are written. The order is author, id, then date, whatever order
		// they were read in.
		if (id > -1L) {
			result += " w:id=\"" + String.valueOf(id) + "\"";
		}
		if (null != date) {
			result += " w:date=\"" + Util.toLocalTime(date) + "\"";
		}
		// Written as an explicit start/end pair with nothing in between, not as a self-closing
		// element.
		String ending = "</w:sectPrChange>";
		result = "<w:sectPrChange" + result + ">";
		result += ending;
		// Return the formatted string
		return result;
	}// End of the toString method

	
}// End of the SectionPropertiesRevision class
