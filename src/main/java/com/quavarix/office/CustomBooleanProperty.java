/*
 * Custom property holding a boolean, written as a vt:bool element.
 */
package com.quavarix.office;

public class CustomBooleanProperty extends CustomProperty
{
	private boolean value;

	public CustomBooleanProperty() {

	}

	public CustomBooleanProperty(String n, boolean v) {
		name = n;
		value = v;
	}

	@Override
	public CustomBooleanProperty clone() {
		CustomBooleanProperty cbp = new CustomBooleanProperty();
		cbp.name = name;
		cbp.value = value;

		return cbp;
	}

	/**
	 * Returns the stored boolean itself, not whether a value was set; a new instance defaults to
	 * false.
	 */
	public boolean hasValue() {
		return value;
	}

	public void setValue(boolean v) {
		value = v;
	}

	@Override
	public String toString() {
		// Written as lowercase true or false, which CustomProperties reads back without regard to
		// case.
		final String v = value ? "true" : "false";
		String s = "<property fmtid=\"{D5CDD505-2E9C-101B-9397-08002B2CF9AE}\" pid=\"" + propertyId + "\" name=\""
				+ Util.encodeEscapeCharacters(name) + "\">";
		s += "<vt:bool>";
		s += v;
		s += "</vt:bool>";
		s += "</property>";

		return s;
	}
}
