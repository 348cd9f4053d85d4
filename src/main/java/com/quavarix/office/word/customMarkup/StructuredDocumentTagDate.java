/*
 * Holds the date settings of a content control: the last known date, display format, language id,
 * how mapped data is stored, and the calendar type. The stream constructor reads the fullDate
 * attribute from the current w:date element and then picks up its known children until the closing
 * tag. toString writes the same values back as a w:date element. Unset optional values are left
 * out of the output.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import java.util.Date;

import javax.xml.stream.XMLStreamException;

public class StructuredDocumentTagDate {
	/**
	 * Enum fields default to NONE and the string and date fields to null; toString writes none of
	 * these defaults.
	 */
	private CalendarType calendar = CalendarType.NONE;
	private Date lastKnownDate;
	private String displayMask;
	private DateMappingType storeMappedDate = DateMappingType.NONE;
	private String language;
	
	public StructuredDocumentTagDate() { }
	
	/**
	 * Package-private: only code in this package can build one from a stream. The reader must be
	 * on the opening w:date, because fullDate is read from the current event before the loop moves
	 * on. On return the reader rests on </w:date>.
	 */
	StructuredDocumentTagDate(InternalXMLStreamReader streamReader) throws XMLStreamException {
		readXml(streamReader);
	}

	private void readXml(InternalXMLStreamReader streamReader) throws XMLStreamException {
		// The lookup is by the Util.W namespace, so the attribute must carry a prefix bound to it;
		// an unprefixed fullDate has no namespace and is not seen. An empty value leaves
		// lastKnownDate null.
		String fullDate = streamReader.get().getAttributeValue(Util.W, "fullDate");
		if(fullDate != null && fullDate.length() > 0) this.lastKnownDate = Util.parseDate(fullDate);
		while(true) {
			if(streamReader.get().isStartElement() &&
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("calendar") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) {	
					String calendarType = streamReader.get().getAttributeValue(Util.W, "val");
					// A missing or empty val keeps the NONE default instead of passing an empty
					// string to the parser.
					if(calendarType != null && calendarType.length() > 0) calendar = WordEnumUtil.parseCalendarType(calendarType);
			}
			else
			if(streamReader.get().isStartElement() &&
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("dateFormat") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) {	
					// Stored exactly as given, including null when val is absent; toString then
					// drops the element.
					displayMask = streamReader.get().getAttributeValue(Util.W, "val");
			}
			else
			if(streamReader.get().isStartElement() &&
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("lid") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) {	
					language = streamReader.get().getAttributeValue(Util.W, "val");
			}
			else
			if(streamReader.get().isStartElement() &&
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("storeMappedDataAs") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) {	
					String storeAs = streamReader.get().getAttributeValue(Util.W, "val");
					if(storeAs != null && storeAs.length() > 0) storeMappedDate = WordEnumUtil.parseDateMappingType(storeAs);
			}
			// The end test runs after the else-if chain on the same event, and the method stops on
			// </w:date> without advancing past it.
			if(streamReader.get().isEndElement() &&
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("date") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) break;
			streamReader.get().next();
		}
	}
	
	/**
	 * Field-by-field copy. The Date instance is shared with the original, so changing it through
	 * its own setters changes both objects.
	 */
	public StructuredDocumentTagDate clone() {
		StructuredDocumentTagDate copy = new StructuredDocumentTagDate();
		copy.calendar = this.calendar;
		copy.displayMask = this.displayMask;
		copy.language = this.language;
		copy.lastKnownDate = this.lastKnownDate;
		copy.storeMappedDate = this.storeMappedDate;
		return copy;
	}
	
	public CalendarType getCalendar() { return calendar; }
	public String getDisplayMask() { return displayMask; }
	public String getLanguage() { return language; }
	public Date getLastKnownDate() { return lastKnownDate; }
	public DateMappingType getStoreMappedDate() { return storeMappedDate; }
	
	public void setCalendar(CalendarType calendar) { this.calendar = calendar; }
	public void setDisplayMask(String displayMask) { this.displayMask = displayMask; }
	public void setLanguage(String language) { this.language = language; }
	public void setLastKnownDate(Date date) { this.lastKnownDate = date; }
	public void setStoreMappedDate(DateMappingType type) { this.storeMappedDate = type; }
	
	public String toString() {
		// Children are written in the fixed order dateFormat, lid, storeMappedDataAs, calendar,
		// whatever order they were read in. For example, displayMask M/d/yyyy, language en-US and
		// no other values give <w:date><w:dateFormat w:val="M/d/yyyy"/><w:lid
		// w:val="en-US"/></w:date>.
		String str = "<w:date" + (lastKnownDate != null ? " w:fullDate=\"" + Util.toLocalTime(lastKnownDate) + "\"" : "") + ">";
		if(displayMask != null) str += "<w:dateFormat w:val=\"" + Util.encodeEscapeCharacters(displayMask) + "\"/>";
		if(language != null) str += "<w:lid w:val=\"" + Util.encodeEscapeCharacters(language) + "\"/>";
		// parseDateMappingType and parseCalendarType are used here with the enum argument to
		// produce the attribute text, the reverse of their use with a string in readXml.
		if(storeMappedDate != DateMappingType.NONE) str += "<w:storeMappedDataAs w:val=\"" + WordEnumUtil.parseDateMappingType(storeMappedDate) + "\"/>";
		if(calendar != CalendarType.NONE) str += "<w:calendar w:val=\"" + WordEnumUtil.parseCalendarType(calendar) + "\"/>";	
		str += "</w:date>";
		return str;
	}

}
