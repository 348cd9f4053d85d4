/*
 * Models an OMML accent (m:acc): the reader constructor pulls a base expression and accent
 * properties out of an XML event stream, and toString writes them back as markup. The parse loop
 * scans events until the closing m:acc tag. It hands the reader to Base or AccentProperties, and
 * each of those consumes events up to its own end tag. Character and control properties are
 * delegated to the held AccentProperties, which is created eagerly so getters and setters also
 * work on a default-constructed accent.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Accent implements IMathMathElement {
	
	public Accent() {
		
	}
	
	/**
	 * Expects the reader at the m:acc start element and returns with the reader left on the
	 * matching end event.
	 */
	public Accent(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		
		while(true) {
			
			// After a child constructor returns, the reader sits on that child's end tag, and the
			// advance at the bottom moves on to the next sibling; unrecognised events are simply
			// stepped over.
			if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
				base = new Base(reader);
				
			} else if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("accPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				
				accentProperties = new AccentProperties(reader);
				
			}
			
			if(reader.get().isEndElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("acc")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Breaks without calling next, so the caller's own loop sees the </m:acc> event
				// and advances past it.
				break;
			}
			
			reader.get().next();
			
		}
		
	}
	
	@Override
	public Accent clone() {
		
		Accent initAccent = new Accent();
		// accentProperties is never null here because it is field-initialised and only ever
		// replaced by a newly parsed instance; base may be null and then stays null in the copy.
		initAccent.accentProperties = accentProperties.clone();
		
		if(base != null) {
			initAccent.base = base.clone();
		}
		
		return initAccent;
		
	}
	
	public Base getBase() {
		return base;
	}
	
	public char getCharacter() {
		return accentProperties.getCharacter();
	}
	
	@Override
	public List<IContentElement> getContentElements() {
		// Returns a new empty list on each call, so the base content is not exposed through this
		// method.
		return new ArrayList<IContentElement>();
	}
	
	public ControlProperties getControlProperties() {
		return accentProperties.getControlProperties();
	}
	
	public void setBase(Base base) {
		this.base = base;
	}
	
	public void setCharacter(char character) {
		accentProperties.setCharacter(character);
	}
	
	/**
	 * Properties are written only when they are not the bare empty wrapper, for example when the
	 * character is 0 and control properties count as empty, leaving "<m:acc>" + base + "</m:acc>".
	 */
	public String toString() {
		
		String result = "<m:acc>";
		
		String props = accentProperties.toString();
		
		if(AccentProperties.isEmpty(props) == false) {
			result += props;
		}
		
		if(base != null) {
			result += base.toString();
		}
		
		result += "</m:acc>";
		
		return result;
		
	}
	
	private Base base;
	
	private AccentProperties accentProperties = new AccentProperties();
	
}
