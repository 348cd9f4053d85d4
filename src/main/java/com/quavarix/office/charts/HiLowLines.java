/*
 * Wraps the shape properties of a chart's high-low lines, reading them from a hiLowLines element
 * and writing them back as c:hiLowLines markup. Both constructors start with an empty
 * ChartShapeProperties and nothing assigns null, so the field is never null. The reader
 * constructor swaps in a parsed instance when a chart-namespace spPr child appears and stops on
 * the hiLowLines end tag.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class HiLowLines {	
	private ChartShapeProperties chartShapeProperties;
	
	public HiLowLines() 
	{
		this.chartShapeProperties = new ChartShapeProperties();
	}
    
	HiLowLines(InternalXMLStreamReader reader) throws XMLStreamException
    {
		this.chartShapeProperties = new ChartShapeProperties();
        
        readHiLowLines(reader);
    }
	
	private void readHiLowLines(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // The spPr reader consumes up to its own end tag, so only the closing hiLowLines tag ends
        // this loop, and the reader is left on it for the caller.
        while(true)
        {
            if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
            		reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	this.chartShapeProperties = new ChartShapeProperties(reader);
            }
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
                reader.get().getLocalName().equals("hiLowLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }
            reader.get().next();
        }
    }
	
	public HiLowLines clone()
    {
		HiLowLines lines = new HiLowLines();

        if (!(this.chartShapeProperties == null) )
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
                                
        xmlString = "<c:hiLowLines>";
        
        // The properties are emitted only when isEmptyShapeProperties rejects their serialized
        // text, so a default instance yields just the open and close tags.
        String csp = this.chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(csp))
        {
            xmlString += csp;
        }
        
        xmlString += "</c:hiLowLines>";
        
        return xmlString;
    }

}
