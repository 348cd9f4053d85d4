/*
 * Holds the shape properties of a chart's drop lines, read from a dropLines element, copied by
 * clone and written back by toString. The properties object starts empty and no code here sets it
 * to null, so neither method checks it.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class DropLines {

	private ChartShapeProperties	chartShapeProperties	= new ChartShapeProperties();

	public DropLines() {
	}

	DropLines(InternalXMLStreamReader r) throws XMLStreamException {
		readContent(r);
	}
	
	/**
	 * Only the spPr child is kept; other elements are stepped over until the closing dropLines
	 * tag.
	 */
	private void readContent(InternalXMLStreamReader r) throws XMLStreamException {		
		while (true) {		

			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("spPr") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(r);
			}	
			if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("dropLines") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			
			r.get().next();
		}		
	}

	@Override
	public DropLines clone() {
		DropLines dl = new DropLines();
		
		dl.chartShapeProperties = chartShapeProperties.clone();
		
		return dl;
	}

	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}
	
	@Override 
	public String toString() {
		// With empty shape properties, only the open and close tags are printed.
		String ret = "<c:dropLines>";
		
		String tem = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(tem))
			ret += tem;
		
		ret += "</c:dropLines>";
		return ret;
	}
}
