/*
 * Holds one series of a line chart, read from a chart-namespace ser element and written back as
 * c:ser markup. The reader constructor walks the stream and hands each recognised child start
 * element to that part's reader constructor, or reads the val attribute of simple children, until
 * the closing ser element. clone builds a deep copy part by part. toString joins the parts in a
 * fixed order, whatever order they were read in. Getters return the stored objects and lists
 * themselves, so changes made through them show up in later output.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class LineChartSerie {
	private CategoryAxis categoryAxis;
	private DataLabels dataLabels;
	/**
	 * Filled in document order, one entry per dPt element. It is never null, and clone copies each
	 * entry rather than sharing it.
	 */
	private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
	private ErrorBars errorBars;
	/**
	 * -1 means no idx was read or set; toString writes idx only for values of 0 or more.
	 */
	private int index = -1;
	private Marker marker;
	/**
	 * -1 means unset; like index, order is written only when 0 or more.
	 */
	private int order = -1;
	/**
	 * Defaults to false, and toString then writes smooth val 0, so the smooth element is always
	 * present in the output.
	 */
	private boolean smoothing;
	/**
	 * Starts as an empty instance and the shown code only ever replaces it with another instance,
	 * never with null, which is why clone and toString use it without a null check.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private List<Trendline> trendlines = new ArrayList<Trendline>();
	private SeriesText seriesText;
	private Values values;
	
	public LineChartSerie() {  }
	
	/**
	 * Parses from the reader's current event onward and returns once the closing ser element is
	 * the current event.
	 */
	LineChartSerie(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// Each pass looks at the current event and acts only on chart-namespace start elements
		// with a known local name; anything else, including unknown elements, is stepped over. A
		// repeated single-valued element overwrites the earlier one, while dPt and trendline
		// entries accumulate.
		while (true) {
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("cat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				categoryAxis = new CategoryAxis(reader);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				dataLabels = new DataLabels(reader);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("dPt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				DataPoint dataPoint = new DataPoint(reader);
				dataPoints.add(dataPoint);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("errBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				errorBars = new ErrorBars(reader);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// An absent or empty val leaves index at -1. Text Integer.parseInt cannot read
				// throws NumberFormatException, which aborts the whole parse.
				String idxVal = reader.get().getAttributeValue(null, "val");
				if ((idxVal != null) && (idxVal.length() > 0))
					index = Integer.parseInt(idxVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				marker = new Marker(reader);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String orderVal = reader.get().getAttributeValue(null, "val");
				if ((orderVal != null) && (orderVal.length() > 0))
					order = Integer.parseInt(orderVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("smooth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// An absent or empty val keeps the default of false.
				String smoothVal = reader.get().getAttributeValue(null, "val");
				if ((smoothVal != null) && (smoothVal.length() > 0))
					smoothing = ChartsEnumUtil.parseBoolean(smoothVal);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(reader);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("trendline") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Trendline trendline = new Trendline(reader);
				trendlines.add(trendline);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				seriesText = new SeriesText(reader);
			} else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("val") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				values = new Values(reader);
			}
			
			// The end check comes after dispatch and before next(), so the loop stops with the
			// reader on the closing ser element rather than past it, and the caller sees that
			// event next.
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public LineChartSerie clone() {
		// Every nested part is cloned, not shared, so edits to the copy do not reach this series;
		// parts that are null here stay null in the copy.
		LineChartSerie lineChartSerie = new LineChartSerie();
		if (categoryAxis != null)
			lineChartSerie.categoryAxis = categoryAxis.clone();
		if (dataLabels != null)
			lineChartSerie.dataLabels = dataLabels.clone();
		for (DataPoint dataPoint : dataPoints) 
			lineChartSerie.dataPoints.add(dataPoint.clone());
		if (errorBars != null)
			lineChartSerie.errorBars = errorBars.clone();
		lineChartSerie.index = index;
		if (marker != null)
			lineChartSerie.marker = marker.clone();
		lineChartSerie.order = order;
		lineChartSerie.smoothing = smoothing;
		lineChartSerie.chartShapeProperties = chartShapeProperties.clone();
		for (Trendline trendline : trendlines) 
			lineChartSerie.trendlines.add(trendline.clone());
		if (seriesText != null)
			lineChartSerie.seriesText = seriesText.clone();
		if (values != null)
			lineChartSerie.values = values.clone();
		return lineChartSerie;
	}
	
	public CategoryAxis getCategoryAxis() {
		return categoryAxis;
	}
	
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}
	
	public DataLabels getDataLabels() {
		return dataLabels;
	}
	
	/**
	 * Returns the live list, so adding or removing entries here changes what toString writes.
	 */
	public List<DataPoint> getDataPoints() {
		return dataPoints;
	}
	
	public ErrorBars getErrorBars() {
		return errorBars;
	}
	
	public int getIndex() {
		return index;
	}
	
	public Marker getMarker() {
		return marker;
	}
	
	public int getOrder() {
		return order;
	}
	
	public SeriesText getSeriesText() {
		return seriesText;
	}
	
	public List<Trendline> getTrendlines() {
		return trendlines;
	}
	
	public Values getValues() {
		return values;
	}
	
	public boolean isSmoothing() {
		return smoothing;
	}
	
	public void setCategoryAxis(CategoryAxis categoryAxis) {
		this.categoryAxis = categoryAxis;
	}
	
	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}
	
	public void setErrorBars(ErrorBars errorBars) {
		this.errorBars = errorBars;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setMarker(Marker marker) {
		this.marker = marker;
	}
	
	public void setOrder(int order) {
		this.order = order;
	}
	
	public void setSeriesText(SeriesText seriesText) {
		this.seriesText = seriesText;
	}
	
	public void setSmoothing(boolean smoothing) {
		this.smoothing = smoothing;
	}
	
	public void setValues(Values values) {
		this.values = values;
	}
	
	@Override
	public String toString() {
		// Children are written in the fixed order idx, order, tx, spPr, marker, dPt, dLbls,
		// trendline, errBars, cat, val, smooth. Example: index 0, order 0, nothing else set and
		// shape properties judged empty give <c:ser><c:idx val="0" /><c:order val="0" /><c:smooth
		// val="0" /></c:ser>.
		String serStr;
		if (index >= 0)
			serStr ="<c:ser><c:idx val=" + "\"" + index + "\" />";
		else
			serStr = "<c:ser>";
		if (order >= 0)
			serStr += "<c:order val=\"" + order + "\" />";
		if (seriesText != null)
			serStr += seriesText.toString();
		String chartShapeStr = chartShapeProperties.toString();
		// Shape properties are written only when ChartShapeProperties.isEmptyShapeProperties
		// rejects their text, so properties judged empty produce no spPr output.
		if (!ChartShapeProperties.isEmptyShapeProperties(chartShapeStr))
			serStr += chartShapeStr;
		if (marker != null)
			serStr += marker.toString();
		for (int i = 0; i < dataPoints.size(); i++) 
			serStr += dataPoints.get(i).toString();
		if (dataLabels != null)
			serStr += dataLabels.toString();
		for (int i = 0; i < trendlines.size(); i++) 
			serStr += trendlines.get(i).toString();
		if (errorBars != null)
			serStr += errorBars.toString();
		if (categoryAxis != null)
			serStr += categoryAxis.toString();
		if (values != null)
			serStr += values.toString();
		if (smoothing == true)
			serStr += "<c:smooth val=\"1\" />";
		else
			serStr += "<c:smooth val=\"0\" />";
		serStr += "</c:ser>";
		return serStr;
	}
}
