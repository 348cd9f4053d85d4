/*
 * Custom property holding a string, written as a vt:lpwstr element.
 */
package com.quavarix.office;

public class CustomStringProperty extends CustomProperty
{
	private String value;

	public CustomStringProperty() {

	}

	public CustomStringProperty(String n, String v) {
		name = n;
		value = v;
	}

	@Override
	public CustomStringProperty clone() {
		CustomStringProperty csp = new CustomStringProperty();
		csp.name = name;
		csp.value = value;

		return csp;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String v) {
		value = v;
	}

	@Override
	public String toString() {
		String s = "<property fmtid=\"{D5CDD505-2E9C-101B-9397-08002B2CF9AE}\" pid=\"" + propertyId + "\" name=\""
				+ Util.encodeEscapeCharacters(name) + "\">";
		s += "<vt:lpwstr>";
		// The value is escaped with Util.encodeEscapeCharacters, the same way as the name
		// attribute above.
		s += Util.encodeEscapeCharacters(value);
		s += "</vt:lpwstr>";
		s += "</property>";

		return s;
	}
}
