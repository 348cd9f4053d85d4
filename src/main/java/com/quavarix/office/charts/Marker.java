/*
 * Holds a chart data marker's symbol, size and shape properties, parsed from a chart-namespace
 * marker element and written back as c:marker markup. Parsing reads symbol and size from their val
 * attributes and hands spPr to ChartShapeProperties, stopping with the closing marker element as
 * the current event. toString always writes the symbol, even NONE, and adds size and spPr only
 * when they pass their checks.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Marker {
	/**
	 * -1 means unset. toString writes size only when it is above 1, so 0 and 1 are dropped as
	 * well, while 5 gives <c:size val="5" />.
	 */
	private int size = -1;
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private MarkerStyle symbol = MarkerStyle.NONE;
	
	public Marker() { }
	
	Marker(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("size") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// An absent or empty val keeps the previous size. Text that Integer.parseInt
				// cannot read throws NumberFormatException.
				String sizeVal = reader.get().getAttributeValue(null, "val");
				if ((sizeVal != null) && (sizeVal.length() > 0))
					size = Integer.parseInt(sizeVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(reader);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("symbol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String symbolVal = reader.get().getAttributeValue(null, "val");
				if ((symbolVal != null) && (symbolVal.length() > 0))
					symbol = ChartsEnumUtil.parseMarkerStyle(symbolVal);
			}
			// The reader is left on the closing marker element, because the break comes before
			// next().
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			reader.get().next();
		}
	}
	
	@Override
	public Marker clone() {
		Marker marker = new Marker();
		marker.size = size;
		// The shape properties are cloned, not shared; size and symbol are plain values.
		marker.chartShapeProperties = chartShapeProperties.clone();
		marker.symbol = symbol;
		return marker;
	}

	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}
	
	public int getSize() {
		return size;
	}
	
	public MarkerStyle getSymbol() {
		return symbol;
	}
	
	/**
	 * Not range-checked; the filter in toString that drops values of 1 or less is the only limit.
	 */
	public void setSize(int size) {
		this.size = size;
	}
	
	public void setSymbol(MarkerStyle symbol) {
		this.symbol = symbol;
	}
	
	@Override
	public String toString() {
		String markerStr = "<c:marker><c:symbol val=\"" + ChartsEnumUtil.markerStyleToString(symbol) + "\" />";
		if (size > 1)
			markerStr += "<c:size val=\"" + size + "\" />";
		String chartShapeStr = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(chartShapeStr))
			markerStr += chartShapeStr;
		markerStr += "</c:marker>";
		return markerStr;
	}
}
