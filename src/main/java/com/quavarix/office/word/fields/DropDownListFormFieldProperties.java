/*
 * Models the w:ddList settings of a drop-down form field: its choices, the default index and the
 * selected index. The reader constructor fills them from an XML stream up to the closing w:ddList
 * element. toString writes a w:ddList element with result first, then default, then each entry in
 * list order.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class DropDownListFormFieldProperties {

	private List<DropDownListEntry> listEntries;
	/**
	 * -1 marks an unset index, and toString omits the w:default or w:result element for any
	 * negative value.
	 */
	private long defaultValue = -1;
	private long selection = -1;
	
	public DropDownListFormFieldProperties() {
		listEntries = new ArrayList<DropDownListEntry>();
	}
	
	DropDownListFormFieldProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		listEntries = new ArrayList<DropDownListEntry>();
		readProperties(reader);
	}
	
	private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		// Checks the current event before advancing, so the event the reader is on when called is
		// examined too. The loop returns with the reader left on the w:ddList end element.
		do {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("listEntry") && reader.get().getNamespaceURI().equals(Util.W)) {
				String val = reader.get().getAttributeValue(Util.W, "val");
				// A listEntry without w:val is skipped, while an empty value is still kept as an
				// entry.
				if (val != null) {
					DropDownListEntry listEntry = new DropDownListEntry(val);
					listEntries.add(listEntry);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("default") && reader.get().getNamespaceURI().equals(Util.W)) {
				String val = reader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0) {
					// Parsed as int, so text that is not a whole number within int range throws
					// NumberFormatException even though the field is long.
					defaultValue = Integer.parseInt(val);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("result") && reader.get().getNamespaceURI().equals(Util.W)) {
				String val = reader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0) {
					selection = Integer.parseInt(val);
				}
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("ddList") && reader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}
			reader.get().next();
		} while (true);
	}
	
	/**
	 * Matches the exact text toString produces when neither index is set and no entry prints
	 * anything.
	 */
	static boolean isEmptyList(String str) {
		return str.equals("<w:ddList></w:ddList>");
	}
	
	@Override
	public DropDownListFormFieldProperties clone() {
		DropDownListFormFieldProperties c = new DropDownListFormFieldProperties();
		c.defaultValue = defaultValue;
		// Entries are cloned one by one, so the copy's list can change without touching this one.
		for (DropDownListEntry listEntry : listEntries) {
			c.listEntries.add(listEntry.clone());
		}
		c.selection = selection;
		return c;
	}
	
	public long getDefault() {
		return defaultValue;
	}
	
	public List<DropDownListEntry> getListEntries() {
		return listEntries;
	}
	
	public long getSelection() {
		return selection;
	}
	
	public void setDefault(long defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	public void setSelection(long selection) {
		this.selection = selection;
	}
	
	@Override
	public String toString() {
		String ddList = "<w:ddList>";
		if (selection > -1) {
			ddList += "<w:result w:val=\"" + selection + "\" />";
		}
		if (defaultValue > -1) {
			ddList += "<w:default w:val=\"" + defaultValue + "\" />";
		}
		for (int i = 0; i < listEntries.size(); i++) {
			String entry = listEntries.get(i).toString();
			if (entry != null) {
				ddList += entry;
			}
		}
		ddList += "</w:ddList>";
		return ddList;
	}
	
}
