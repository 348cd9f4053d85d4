/*
 * Holds the accent character and control properties of an m:accPr block, parsed from an event
 * stream and written back as OMML markup. readContent walks events until </m:accPr>, keeping the
 * first character of the m:chr val attribute and delegating m:ctrlPr to ControlProperties.
 * toString emits only what is set. isEmpty recognises the bare wrapper so Accent can omit the
 * whole block.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class AccentProperties {
	
	public AccentProperties() {
		
	}
	
	AccentProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		
		while(true) {
			
			if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("chr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
				// The val attribute is looked up in the math namespace, so an unprefixed val
				// attribute is not found.
				String value1 = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				// A missing or empty value leaves character at its current value, which defaults
				// to 0; a longer value keeps only its first char, so "ab" becomes 'a'.
				if(value1 != null && value1.length() > 0) {
					character = value1.charAt(0);
				}
				
			} else if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				
				controlProperties = new ControlProperties(reader);
				
			}
			
			if(reader.get().isEndElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("accPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Leaves the reader on </m:accPr> so the enclosing Accent loop advances past it.
				break;
			}
			
			reader.get().next();
			
		}
		
	}
	
	/**
	 * Must match exactly what toString produces with no character and empty control properties;
	 * changing the wrapper text there requires changing this literal too.
	 */
	static boolean isEmpty(String str) {
		return str.equals("<m:accPr></m:accPr>");
	}
	
	@Override
	public AccentProperties clone() {
		
		AccentProperties initAccentProperties = new AccentProperties();
		initAccentProperties.character = character;
		// controlProperties is never null, since it is field-initialised and only replaced by a
		// parsed instance, so this deep copy cannot fail on null.
		initAccentProperties.controlProperties = controlProperties.clone();
		
		return initAccentProperties;
		
	}
	
	public char getCharacter() {
		return character;
	}
	
	public ControlProperties getControlProperties() {
		return controlProperties;
	}
	
	public void setCharacter(char character) {
		this.character = character;
	}
	
	public String toString() {
		
		String result = "<m:accPr>";
		
		// char is unsigned, so this skips only the default 0 that means unset; any other character
		// is written after escaping by Util.encodeEscapeCharacters.
		if(character > 0) {
			result += "<m:chr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(character)) + "\"/>";
		}
		
		String ctrlProps = controlProperties.toString();
		
		if(ControlProperties.isEmptyControl(ctrlProps) == false) {
			result += ctrlProps;
		}
		
		result += "</m:accPr>";
		
		return result;
		
	}
	
	private char character;
	
	private ControlProperties controlProperties = new ControlProperties();
	
}
