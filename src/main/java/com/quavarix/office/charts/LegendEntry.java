/*
 * Holds the overrides for one legend entry: the index it applies to, whether it is deleted, and
 * its text properties. Legend creates it from the reader when it meets a legendEntry start tag.
 * Parsing reads the idx, delete and txPr children and stops on the legendEntry end tag, leaving
 * the reader there for Legend's loop to advance. toString and clone mirror the parsed state.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LegendEntry {
	/**
	 * -1 marks an unset index; toString omits the idx element for any negative value.
	 */
	private int index;
	/**
	 * Defaults to false and is written only when true, so false and absent serialize the same way.
	 */
	private boolean delete;	
	private TextProperties textProperties;
	
	public LegendEntry() 
	{
		this.index = -1;
		this.textProperties = new TextProperties();
	}
	
	LegendEntry(InternalXMLStreamReader reader) throws XMLStreamException 
    {
		this.index = -1;
		this.textProperties = new TextProperties();
		
        readLegendEntry(reader);
    }

	private void readLegendEntry(InternalXMLStreamReader reader) throws XMLStreamException 
    {	
    	while(true)
        {
            // delete and idx only read their val attribute; a missing or empty val leaves the
            // default in place.
            if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
      		       reader.get().getLocalName().equals("delete") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String val = reader.get().getAttributeValue(null, "val");
                 
                 if (val != null && val.length() > 0)
                 {
                     this.delete = ChartsEnumUtil.parseBoolean(val);
                 }
            }
            else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	String val = reader.get().getAttributeValue(null, "val");
                 
                 if (val != null && val.length() > 0)
                 {
                     // Integer.parseInt throws NumberFormatException for a non-numeric val, which
                     // escapes the constructor; a value such as 3 is stored as given.
                     this.index = Integer.parseInt( val );
                 }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
            		reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	// The nested TextProperties reader consumes through its own end tag, so the txPr
            	// end does not end this loop.
            	this.textProperties = new TextProperties(reader);
            }
            
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("legendEntry") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }
            reader.get().next();
        }
    }

	public LegendEntry clone()
    {
        // The copy starts from the default constructor and then takes both scalars and its own
        // clone of the text properties.
        LegendEntry entry = new LegendEntry();
        
        entry.delete = this.delete;
        entry.index = this.index;
        
        entry.textProperties = this.textProperties.clone();
        
        return entry;
    }
	
	public int getIndex() {
		return index;
	}

	public TextProperties getTextProperties() {
		return textProperties;
	}

	public boolean isDelete() {
		return delete;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	/**
	 * With index 2, delete true and empty text properties, the result is a c:legendEntry holding
	 * an idx with val 2 and then a delete with val 1; with index -1 and delete false only the open
	 * and close tags remain.
	 */
	public String toString()
    {
        String xmlString = "<c:legendEntry>";
        
        if (this.index >= 0)
        {
            xmlString = "<c:legendEntry>";
            xmlString += "<c:idx val=\"" + this.index + "\" />";
        }
        
        if (this.delete)
        {
            xmlString += "<c:delete val=\"1\" />";
        }
        
        String value = this.textProperties.toString();
        if (!TextProperties.isEmpty(value))
        {
        	xmlString += value;
        }
        
        xmlString += "</c:legendEntry>";
        
        return xmlString;
    }
}
