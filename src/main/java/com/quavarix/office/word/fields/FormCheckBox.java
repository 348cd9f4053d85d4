/*
 * Stateless FORMCHECKBOX field: toString emits only the keyword and clone returns a fresh
 * instance.
 */
package com.quavarix.office.word.fields;

public class FormCheckBox extends Field {
	
	private final String fieldCode = "FORMCHECKBOX";
	
	public FormCheckBox() {
		
	}
	
	@Override
	public FormCheckBox clone() {
		return new FormCheckBox();
	}

	@Override
	public String toString() {
		return fieldCode;
	}
	
}
