/*
 * Holds the shape properties for major gridlines, read from a chart-namespace majorGridlines
 * element and written back as c:majorGridlines markup. Parsing hands each chart-namespace spPr
 * start element to ChartShapeProperties. It stops on the closing majorGridlines element without
 * advancing past it.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class MajorGridlines {
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	
	public MajorGridlines() { }
	
	MajorGridlines(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// A later spPr replaces an earlier one; other children are skipped.
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("majorGridlines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public MajorGridlines clone() {
		MajorGridlines majorGridlines = new MajorGridlines();
		majorGridlines.chartShapeProperties = chartShapeProperties.clone();
		return majorGridlines;
	}
	
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}
	
	@Override
	public String toString() {
		// The element is always written, even when the properties are judged empty; it then comes
		// out as <c:majorGridlines></c:majorGridlines>.
		String gridlinesStr;
		String chartShapeStr = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(chartShapeStr))
			gridlinesStr = "<c:majorGridlines>" + chartShapeStr;
		else
			gridlinesStr = "<c:majorGridlines>";
		gridlinesStr += "</c:majorGridlines>";
		return gridlinesStr;
	}
}
