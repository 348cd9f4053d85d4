/*
 * Custom property holding a Date, written as a vt:filetime element.
 */
package com.quavarix.office;

import java.util.Date;

public class CustomDateProperty extends CustomProperty
{
	private Date value;

	public CustomDateProperty() {

	}

	public CustomDateProperty(String n, Date v) {
		name = n;
		value = v;
	}

	@Override
	public CustomDateProperty clone() {
		CustomDateProperty cdp = new CustomDateProperty();
		cdp.name = name;
		// Copies the reference, so the clone shares the same Date object.
		cdp.value = value;

		return cdp;
	}

	public Date getValue() {
		return value;
	}

	public void setValue(Date v) {
		value = v;
	}

	@Override
	public String toString() {
		String s = "<property fmtid=\"{D5CDD505-2E9C-101B-9397-08002B2CF9AE}\" pid=\"" + propertyId + "\" name=\""
				+ Util.encodeEscapeCharacters(name) + "\">";
		s += "<vt:filetime>";
		// Uses Util.toLocalTime here, whereas CoreProperty writes its dates with
		// Util.toUniversalTime.
		s += Util.toLocalTime(value);
		s += "</vt:filetime>";
		s += "</property>";

		return s;
	}
}
