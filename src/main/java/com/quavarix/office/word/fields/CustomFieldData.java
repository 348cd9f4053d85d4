/*
 * Holds the raw data of a field and writes it as a w:fldData element in toString, passing the
 * value through Util.encodeEscapeCharacters.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class CustomFieldData {

	/**
	 * Defaults to true, so instances built without the flag emit xml:space="preserve" on the
	 * element.
	 */
	private boolean preserveSpace = true;
	private String value;
	
	public CustomFieldData() {
		
	}
	
	public CustomFieldData(String value) {
		this.value = value;
	}
	
	public CustomFieldData(String value, boolean preserveSpace) {
		this.value = value;
		this.preserveSpace = preserveSpace;
	}
	
	@Override
	public CustomFieldData clone() {
		CustomFieldData c = new CustomFieldData();
		c.preserveSpace = preserveSpace;
		c.value = value;
		return c;
	}
	
	public String getValue() {
		return value;
	}

	public boolean isPreserveSpace() {
		return preserveSpace;
	}

	public void setPreserveSpace(boolean preserveSpace) {
		this.preserveSpace = preserveSpace;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		String fld = "";
		if (value != null) {
			fld += ((preserveSpace)?"<w:fldData xml:space=\"preserve\"":"<w:fldData") + ">";
			fld += Util.encodeEscapeCharacters(value);
			fld += "</w:fldData>";
		} else {
			fld = "<w:fldData/>";
		}
		return fld;
	}
	
}
