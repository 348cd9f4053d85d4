package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * A dgm:cat entry made of a type string and a priority.
 */
public class Category 
{
	private String type;
	/**
	 * -1 marks the priority as unset, and toString then omits pri.
	 */
	private long priority = -1;
	
	// Constructor
	public Category()
	{
		// do nothing here
	}
	
	// Constructor -> Create Category from XML
	Category(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Parse Xml 
		parseXml(reader);
	}
	
    /**
     * Reads type and pri from the start element, then skips ahead to the dgm:cat end element,
     * ignoring any child content. A non-numeric pri throws NumberFormatException.
     */
    private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
    {
		// set attributes
		type = reader.get().getAttributeValue(null, "type");
		String pri = reader.get().getAttributeValue(null, "pri");
		
		// priority
		if(pri != null && pri.length( ) > 0)
			priority = Long.parseLong(pri);

		// loop
		while(true)
		{			
			// Check for "cat" end
			if(reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("cat") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				break;
			
			// Go next
			reader.get().next();
		} 
    }
	
	/**
	 * Deep Copy Implementation
	 * @return clone, as described in java.lang.Object
	 */
	public Category clone()
	{
		Category clone = new Category();
		clone.type = this.type;
		clone.priority = this.priority;

		return clone;
	}

	/**
	 * @return the priority
	 */
	public long getPriority() {
		return priority;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(long priority) {
		this.priority = priority;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// The type is escaped here because it is stored as read. The element is always written
		// self-closing.
		String attr = "";
		
		// Type
		if(type != null) attr = " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		
		// Priority
		if(priority > -1) attr += " pri=\"" + priority + "\"";
		
		// Return
		return "<dgm:cat" + attr + "/>";
	}
}
