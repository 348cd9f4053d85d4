/*
 * A wrap type with no settings, written as an empty wrapNone element.
 */
package com.quavarix.office.word.drawing;

public class WrapNone extends WrapType{
	public WrapNone(){}
	
	public WrapNone clone(){
		return new WrapNone();
	}
	
	public String toString(){
		return "<wp:wrapNone/>";
	}
}
