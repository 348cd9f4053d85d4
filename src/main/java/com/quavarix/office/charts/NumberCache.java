/*
 * Holds a number format string and a list of numeric points, read from a c:numCache element. The
 * reader constructor collects each pt child through NumericPoint, which reads up to its own end
 * tag, and takes formatCode as element text. Any other child, ptCount included, is passed over.
 * toString derives the point count from the list size, so the count it writes matches the points
 * it writes.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class NumberCache {
	public NumberCache() {
		this.numericPoints = new ArrayList<NumericPoint>();
	}
	
	NumberCache(InternalXMLStreamReader reader) throws XMLStreamException {
		this.numericPoints = new ArrayList<NumericPoint>();
		readNumberCacheXml(reader);
	}
	
	private void readNumberCacheXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// Loops from the numCache start tag the caller left the reader on until the numCache end
		// tag, which is the only exit.
		do {
			if ((reader.get().isStartElement()) && (reader.get().getLocalName()!= null) && (reader.get().getNamespaceURI()!= null) &&
					   (reader.get().getLocalName().equals("pt")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))){ 
				NumericPoint parsedNumericPoint = new NumericPoint(reader);
				this.numericPoints.add(parsedNumericPoint);
			}else if ((reader.get().isStartElement()) && (reader.get().getLocalName()!= null) && (reader.get().getNamespaceURI()!= null) &&
					   (reader.get().getLocalName().equals("formatCode")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))){
				// getElementText leaves the reader on the formatCode end tag, which next() then
				// steps past.
				this.format = reader.get().getElementText();
			}
			
			
			if ((reader.get().isEndElement()) && (reader.get().getLocalName()!= null) && (reader.get().getNamespaceURI()!= null) &&
					   (reader.get().getLocalName().equals("numCache")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))){
				break;
			}				
			reader.get().next();
		}while (true);
	}
	
	/* Clone */
	public NumberCache clone(){
        // The new cache already has an empty list from the public constructor, and each point is
        // cloned so that edits to the copy's points do not reach the original.
        NumberCache clonedCache=new NumberCache();
        clonedCache.format=this.format;
        for (NumericPoint point:this.numericPoints)
        {
                clonedCache.numericPoints.add(point.clone());
        }
        return clonedCache;
    }
	
	/* Getters and setters*/
	public String getFormat() {
		return format;
	}
	public List<NumericPoint> getNumericPoints() {
		// The internal list is returned, so changes made through it appear in clone and toString.
		return numericPoints;
	}

	public void setFormat(String format) {
		this.format = format;
	}
	
	public String toString() {
		String returnValue="<c:numCache>";
		if (this.format!=null)
		{
			returnValue+="<c:formatCode>"+Util.encodeEscapeCharacters(this.format)+"</c:formatCode>";
		}
		// An empty list writes no ptCount; three points, for example, give val "3" followed by the
		// three pt elements in list order.
		if (this.numericPoints.size()>0)
		{
			returnValue+="<c:ptCount val=\""+this.numericPoints.size()+"\" />";
		}
		for (int i=0; i<this.numericPoints.size(); i++)
		{
			returnValue+=(this.numericPoints).get(i).toString();
		}
		returnValue+="</c:numCache>";
		return returnValue;
	}
	private String format;
	private List<NumericPoint> numericPoints;
}
