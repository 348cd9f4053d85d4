/*
 * Holds the shape properties for minor gridlines, read from a chart-namespace minorGridlines
 * element and written back as c:minorGridlines markup. Parsing hands each chart-namespace spPr
 * start element to ChartShapeProperties. It stops on the closing minorGridlines element without
 * advancing past it.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class MinorGridlines {
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	
	public MinorGridlines() { }
	
	MinorGridlines(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// A later spPr replaces an earlier one; other children are skipped.
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("minorGridlines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			reader.get().next();
		}
	}
	
	@Override
	public MinorGridlines clone() {
		MinorGridlines minorGridlines = new MinorGridlines();
		minorGridlines.chartShapeProperties = chartShapeProperties.clone();
		return minorGridlines;
	}
	
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}
	
	@Override
	public String toString() {
		// The element is always written, even when the properties are judged empty; it then comes
		// out as <c:minorGridlines></c:minorGridlines>.
		String gridlinesStr;
		String chartShapeStr = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(chartShapeStr))
			gridlinesStr = "<c:minorGridlines>" + chartShapeStr;
		else
			gridlinesStr = "<c:minorGridlines>";
		gridlinesStr += "</c:minorGridlines>";
		return gridlinesStr;
	}
}
