/*
 * Custom property holding an int, written as a vt:i4 element.
 */
package com.quavarix.office;

public class CustomIntegerProperty extends CustomProperty
{
	private int value;

	public CustomIntegerProperty() {

	}

	public CustomIntegerProperty(String n, int v) {
		name = n;
		value = v;
	}

	@Override
	public CustomIntegerProperty clone() {
		CustomIntegerProperty cip = new CustomIntegerProperty();
		cip.name = name;
		cip.value = value;

		return cip;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int v) {
		value = v;
	}

	@Override
	public String toString() {
		String s = "<property fmtid=\"{D5CDD505-2E9C-101B-9397-08002B2CF9AE}\" pid=\"" + propertyId + "\" name=\""
				+ Util.encodeEscapeCharacters(name) + "\">";
		s += "<vt:i4>";
		// String concatenation writes the value in decimal; for example, -5 becomes
		// <vt:i4>-5</vt:i4>.
		s += value;
		s += "</vt:i4>";
		s += "</property>";

		return s;
	}
}
