/*
 * Wraps one drop-down choice and writes it as a w:listEntry element, with the value passed through
 * Util.encodeEscapeCharacters.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class DropDownListEntry {

	private String value;
	
	public DropDownListEntry() {
		
	}
	
	public DropDownListEntry(String value) {
		this.value = value;
	}
	
	@Override
	public DropDownListEntry clone() {
		DropDownListEntry c = new DropDownListEntry();
		c.value = value;
		return c;
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Stays null when value is null, and DropDownListFormFieldProperties.toString skips null
		// entries.
		String ddList = null;
		if (value != null) {
			ddList = "<w:listEntry w:val=\"" + Util.encodeEscapeCharacters(value) + "\" />";
		}
		return ddList;
	}
	
}
