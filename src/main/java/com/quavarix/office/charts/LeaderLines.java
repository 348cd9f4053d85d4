/*
 * Wraps the shape properties of a chart's leader lines, reading them from a leaderLines element
 * and writing them back as c:leaderLines markup. Both constructors start with an empty
 * ChartShapeProperties and nothing assigns null, so the field is never null. The reader
 * constructor replaces it with a parsed instance when a chart-namespace spPr child appears and
 * stops on the leaderLines end tag.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LeaderLines {
	private ChartShapeProperties chartShapeProperties;
	
	public LeaderLines() 
	{
		this.chartShapeProperties = new ChartShapeProperties();
	}
    
	LeaderLines(InternalXMLStreamReader reader) throws XMLStreamException
    {
		this.chartShapeProperties = new ChartShapeProperties();
         
        readLeaderLines(reader);
    }
	
	private void readLeaderLines(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // The nested spPr reader consumes through its own end tag, so only the closing leaderLines
        // tag ends this loop, and the reader is left on it for the caller to advance.
        while(true)
        {
            if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
            		reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	this.chartShapeProperties = new ChartShapeProperties(reader);
            }
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("leaderLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }
            reader.get().next();
        }
    }
	
	public LeaderLines clone()
    {
		LeaderLines lines = new LeaderLines();

        if (!(this.chartShapeProperties == null))
        {
            lines.chartShapeProperties = this.chartShapeProperties.clone();
        }

        return lines;
    }
	
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	public String toString()
    {        
		String xmlString = "";
                                
		xmlString = "<c:leaderLines>";
        
        // The shape properties are appended only when isEmptyShapeProperties rejects their
        // serialized form, so a default instance yields just the leaderLines open and close tags.
        String shapeProps = this.chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(shapeProps))
        {
        	xmlString += shapeProps;
        }
        
        xmlString += "</c:leaderLines>";
        
        return xmlString;
    }
}
