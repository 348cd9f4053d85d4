package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A dgm:choose block holding if branches in document order and an optional else.
 */
public class Choose implements IElement, ILayoutNodeElement
{
	private ElseElement elseElement;			// Else Element
	private String name;						// Name
	private List<IfElement> ifElements = new ArrayList<IfElement>();	// IfElement list
	
	// Constructor
	public Choose()
	{
		// do nothing
	}
	
	// Constructor -> Create Choose from XML
	Choose(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Parse Xml 
		parseXml(reader);
	}
	
    /**
     * Collects each dgm:if in order, and a later dgm:else replaces an earlier one. Stops on the
     * dgm:choose end element. A missing name attribute leaves name null.
     */
    private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
    {
		// Set Name attribute
		name = reader.get().getAttributeValue(null, "name");
		
		while(true)
		{
			// Check for "if"
			if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("if") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{				
				// add to list
				ifElements.add(new IfElement(reader));
			}
			
			// Check for "else"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("else") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{				
				// Set Else Element
				elseElement = new ElseElement(reader);
			}
			
			// Check for "choose" end
			if(reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("choose") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				break;
			
			// Move to the next element
			reader.get().next();
		}
    }
	
	/**
	 * Deep Copy Implementation
	 * @return clone, as described in java.lang.Object
	 */
	public Choose clone()
	{
		Choose clone = new Choose();
		
		for(IfElement ifElement : ifElements) clone.ifElements.add(ifElement.clone());
		clone.elseElement = (this.elseElement != null) ? this.elseElement.clone() : null;
		clone.name = this.name;

		return clone;
	}

	/**
	 * @return the elseElement
	 */
	public ElseElement getElseElement() {
		return elseElement;
	}

	/**
	 * @return the ifElements
	 */
	public List<IfElement> getIfElements() {
		// Returns the live list, so adding to it adds branches to this choose.
		return ifElements;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param elseElement the elseElement to set
	 */
	public void setElseElement(ElseElement elseElement) {
		this.elseElement = elseElement;
	}
	
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// All if branches are written before the else, whatever order they were parsed in. A null
		// name omits the attribute, and a set name is escaped.
		String s = "";
		
		// Set
		s = "<dgm:choose" + ((name != null)? " name=\"" + Util.encodeEscapeCharacters(name) +"\"" : "") + ">";
		
		// Do each if element
		for(int i = 0; i < ifElements.size(); i++)
			s += ifElements.get(i).toString();
		
		// Else element
		if(elseElement != null)
			s += elseElement.toString();
		
		// End
		s += "</dgm:choose>";
		
		// return
		return s;
	}
}
