/*
 * Models one series of a bubble chart: its index, order, name text, shape properties, data points,
 * labels, trendlines, error bars, x values, y values and bubble sizes. The reader-based
 * constructor fills these fields from a ser subtree, handing each complex child to its own class,
 * which reads from the same stream reader. clone rebuilds an independent copy by cloning every
 * non-null child. toString writes the children in a fixed sequence between ser tags, skipping
 * unset values. Index and order use -1 as "unset", and the shape properties object is created at
 * construction, so it is never null.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class BubbleChartSerie {
	private boolean bubble3D = false;
	/**
	 * Starts as an empty object rather than null, which lets clone and toString call it without a
	 * null check. A parsed spPr replaces it.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private DataLabels dataLabels = null;
	private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
	/**
	 * The first errBars element read goes here, and every later one goes to secondErrorBars.
	 */
	private ErrorBars errorBars = null;
	/**
	 * Holds any errBars after the first; with three, the third overwrites the second. Outside this
	 * class it is reachable only through clone and toString output.
	 */
	private ErrorBars secondErrorBars = null;
	/**
	 * -1 until an idx element is read; toString omits idx while it is negative.
	 */
	private int index = -1;
	private boolean invertIfNegative = false;
	/**
	 * -1 until an order element is read; toString omits order while it is negative.
	 */
	private int order = -1;
	private SeriesText seriesText = null;
	private BubbleSize size = null;
	private List<Trendline> trendlines = new ArrayList<Trendline>();
	private XValues xValues = null;
	private YValues yValues = null;

	public BubbleChartSerie() {

	}

	/**
	 * Parsing starts at the reader's current event and stops with the reader on the closing ser
	 * tag.
	 */
	BubbleChartSerie(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		readBubbleChartSerie(xmlStreamReader);
	}

	/**
	 * Dispatches on each start tag's local name within the chart namespace. Unknown elements and
	 * other events are skipped by next(). A repeated single-valued child, such as tx or xVal,
	 * replaces the earlier one, while dPt and trendline accumulate in document order.
	 */
	private void readBubbleChartSerie(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while (true) {
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bubble3D") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0)
					bubble3D = ChartsEnumUtil.parseBoolean(value);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bubbleSize") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				size = new BubbleSize(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("dLbls") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				dataLabels = new DataLabels(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("dPt") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				DataPoint dataPoint = new DataPoint(xmlStreamReader);
				dataPoints.add(dataPoint);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("errBars") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// With two errBars elements, the first becomes errorBars and the second becomes
				// secondErrorBars. Both are written back in that order.
				if (errorBars == null)
					errorBars = new ErrorBars(xmlStreamReader);
				else
					secondErrorBars = new ErrorBars(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("idx") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				// Integer.parseInt throws NumberFormatException on a non-numeric val. The same
				// holds for order below.
				if (value != null && value.length() > 0)
					index = Integer.parseInt(value);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("invertIfNegative") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0)
					invertIfNegative = ChartsEnumUtil.parseBoolean(value);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("order") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0)
					order = Integer.parseInt(value);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("trendline") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Trendline trendline = new Trendline(xmlStreamReader);
				trendlines.add(trendline);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("tx") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				seriesText = new SeriesText(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("xVal") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				xValues = new XValues(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("yVal") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				yValues = new YValues(xmlStreamReader);
			}

			// The end test runs after the child branches on the same event, so the current event
			// after a nested constructor returns is checked before next() advances.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ser") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public BubbleChartSerie clone() {
		// Every non-null child and each list element is cloned, so edits to the copy do not reach
		// this series. chartShapeProperties is cloned unconditionally because it is never null.
		BubbleChartSerie s = new BubbleChartSerie();
		s.bubble3D = bubble3D;
		if (size != null)
			s.size = size.clone();
		if (dataLabels != null)
			s.dataLabels = dataLabels.clone();
		for (DataPoint i : dataPoints) {
			s.dataPoints.add(i.clone());
		}
		if (errorBars != null) {
			s.errorBars = errorBars.clone();
		}
		if (secondErrorBars != null) {
			s.secondErrorBars = secondErrorBars.clone();
		}
		s.index = index;
		s.invertIfNegative = invertIfNegative;
		s.order = order;
		s.chartShapeProperties = chartShapeProperties.clone();
		for (Trendline i : trendlines) {
			s.trendlines.add(i.clone());
		}
		if (seriesText != null)
			s.seriesText = seriesText.clone();
		if (xValues != null)
			s.xValues = xValues.clone();
		if (yValues != null)
			s.yValues = yValues.clone();
		return s;
	}

	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	public DataLabels getDataLabels() {
		return dataLabels;
	}

	/**
	 * Returns the live list; changes to it show up in toString and clone.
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

	public int getOrder() {
		return order;
	}

	public SeriesText getSeriesText() {
		return seriesText;
	}

	public BubbleSize getSize() {
		return size;
	}

	/**
	 * Returns the live list; changes to it show up in toString and clone.
	 */
	public List<Trendline> getTrendlines() {
		return trendlines;
	}

	public XValues getXValues() {
		return xValues;
	}

	public YValues getYValues() {
		return yValues;
	}

	public boolean isBubble3D() {
		return bubble3D;
	}

	public boolean isInvertIfNegative() {
		return invertIfNegative;
	}

	public void setBubble3D(boolean bubble3D) {
		this.bubble3D = bubble3D;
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

	public void setInvertIfNegative(boolean invertIfNegative) {
		this.invertIfNegative = invertIfNegative;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSeriesText(SeriesText seriesText) {
		this.seriesText = seriesText;
	}

	public void setSize(BubbleSize size) {
		this.size = size;
	}

	public void setXValues(XValues xValues) {
		this.xValues = xValues;
	}

	public void setYValues(YValues yValues) {
		this.yValues = yValues;
	}

	@Override
	public String toString() {
		// Output order is idx, order, tx, spPr, invertIfNegative, dPt, dLbls, trendline, errBars,
		// xVal, yVal, bubbleSize, bubble3D. Reordering these appends changes the element sequence
		// in the written markup.
		String bcs = "<c:ser>";
		// An index of 0 is written; only negative values, such as the default -1, are omitted.
		if (index >= 0) {
			bcs += "<c:idx val=\"" + index + "\" />";
		}
		if (order >= 0) {
			bcs += "<c:order val=\"" + order + "\" />";
		}
		if (seriesText != null) {
			bcs += seriesText.toString();
		}
		// The shape properties are serialized first, and the resulting string is tested for
		// emptiness. So the default empty object adds no spPr element.
		String cs = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(cs)) {
			bcs += cs;
		}
		if (invertIfNegative) {
			bcs += "<c:invertIfNegative val=\"1\" />";
		}
		for (int i = 0; i < dataPoints.size(); i++) {
			bcs += dataPoints.get(i).toString();
		}
		if (dataLabels != null) {
			bcs += dataLabels.toString();
		}
		for (int i = 0; i < trendlines.size(); i++) {
			bcs += trendlines.get(i).toString();
		}
		if (errorBars != null) {
			bcs += errorBars.toString();
		}
		if (secondErrorBars != null) {
			bcs += secondErrorBars.toString();
		}
		if (xValues != null) {
			bcs += xValues.toString();
		}
		if (yValues != null) {
			bcs += yValues.toString();
		}
		if (size != null) {
			bcs += size.toString();
		}
		// Only true is written; false is expressed by omitting bubble3D.
		if (bubble3D) {
			bcs += "<c:bubble3D val=\"1\" />";
		}

		bcs += "</c:ser>";
		return bcs;
	}
}
