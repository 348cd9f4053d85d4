/*
 * Models an OMML bar element (m:bar): a reader constructor parses the base expression and bar
 * properties, and toString writes them back as markup. The loop walks events until </m:bar> and
 * hands the reader to Base or BarProperties, each of which consumes events through its own end
 * tag. Position and control properties are delegated to a BarProperties instance created eagerly,
 * so setters work on a default-constructed bar as well.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Bar implements IMathMathElement {
	
	public Bar() {
		
	}
	
	/**
	 * Expects the reader at the m:bar start element and returns with it left on the matching end
	 * event.
	 */
	public Bar(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		
		while(true) {
			
			// A second m:e or m:barPr overwrites the earlier one, so only the last of each is
			// kept.
			if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					
				base = new Base(reader);
				
			} else if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("barPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				
				barProperties = new BarProperties(reader);
				
			}
			
			if(reader.get().isEndElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("bar")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Breaks without advancing, so the caller's loop sees the </m:bar> event and steps
				// past it.
				break;
			}
			
			reader.get().next();
			
		}
		
	}
	
	@Override
	public Bar clone() {
		
		Bar initBar = new Bar();
		// barProperties is always non-null because it is field-initialised and only replaced by
		// parsed instances; a null base stays null in the copy.
		initBar.barProperties = barProperties.clone();
		
		if(base != null) {
			initBar.base = base.clone();
		}
		
		return initBar;
		
	}
	
	public Base getBase() {
		return base;
	}
	
	@Override
	public List<IContentElement> getContentElements() {
		// Returns a new empty list each time; the base content is reached through getBase instead.
		return new ArrayList<IContentElement>();
	}
	
	public ControlProperties getControlProperties() {
		return barProperties.getControlProperties();
	}
	
	public TopBottomAlignment getPosition() {
		return barProperties.getPosition();
	}
	
	public void setBase(Base base) {
		this.base = base;
	}
	
	public void setPosition(TopBottomAlignment value) {
		barProperties.setPosition(value);
	}
	
	/**
	 * Properties come before the base, and are dropped when they serialise to the bare m:barPr
	 * wrapper, e.g. position NONE with empty control properties.
	 */
	public String toString() {
		
		String result = "<m:bar>";
		
		String props = barProperties.toString();
		
		if(BarProperties.isEmpty(props) == false) {
			result += props;
		}
		
		if(base != null) {
			result += base.toString();
		}
		
		result += "</m:bar>";
		
		return result;
		
	}
	
	private Base base;
	
	private BarProperties barProperties = new BarProperties();
	
}
