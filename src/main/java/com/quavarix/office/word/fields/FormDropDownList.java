/*
 * Stateless FORMDROPDOWN field with no switches: toString emits only the keyword and clone returns
 * a new instance.
 */
package com.quavarix.office.word.fields;

public class FormDropDownList extends Field {
	
	private final String fieldCode = "FORMDROPDOWN";
	
	public FormDropDownList() {
		
	}
	
	@Override
	public FormDropDownList clone() {
		return new FormDropDownList();
	}

	@Override
	public String toString() {
		return fieldCode;
	}
	
}
