/*
 * Collects the string points of one lvl element as StringPoint objects, in the order they appear.
 * The reader constructor creates a StringPoint for each chart-namespace pt start tag and lets it
 * consume the point through its end tag. It stops on the lvl end tag. clone copies each point, and
 * toString concatenates their markup inside c:lvl.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Level {
	/**
	 * getStringPoints returns this live list, so callers add or remove points in place; an empty
	 * list serializes to just the lvl open and close tags.
	 */
	private List<StringPoint> stringPoints;
	
	public Level() 
	{
		this.stringPoints = new ArrayList<StringPoint>();
	}

	Level(InternalXMLStreamReader reader) throws XMLStreamException 
    {     
    	this.stringPoints = new ArrayList<StringPoint>();
    	
        readLevel(reader);
    }
	
	private void readLevel(InternalXMLStreamReader reader) throws XMLStreamException 
    {
    	StringPoint point;
    	
        // Only pt children are collected; anything else inside lvl is stepped over one event at a
        // time until the lvl end tag, where the reader is left.
        while (true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
            		reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                point = new StringPoint(reader);
                this.stringPoints.add(point);                
            }
            
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
                reader.get().getLocalName().equals("lvl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }            
            reader.get().next();
        }
    }
	
	public Level clone()
    {
    	Level level = new Level();
        
        for (StringPoint point : this.stringPoints)
        {
            level.stringPoints.add(point.clone());
        }
        
        return level;
    }

	public List<StringPoint> getStringPoints() {
		return stringPoints;
	}
	
	public String toString()
    {
        String xmlString = "<c:lvl>";
                        
        for (int i = 0; i < this.stringPoints.size(); i++)
        {
            xmlString += this.stringPoints.get(i).toString();
        }
        
        xmlString += "</c:lvl>";
        
        return xmlString;
    }
}
