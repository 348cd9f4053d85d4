/*
 * Base class for one named custom property; subclasses hold the typed value and write the XML.
 */
package com.quavarix.office;

public abstract class CustomProperty
{
	int propertyId;
	String name;

	@Override
	public abstract CustomProperty clone();

	public String getName() {
		return name;
	}

	public void setName(String n) {
		name = n;
	}
}
