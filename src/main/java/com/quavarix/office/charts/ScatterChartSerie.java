/*
 * Models one chart-namespace ser element of a scatter chart: its index, order, smoothing flag,
 * series text, shape properties, marker, data points, labels, trendlines, up to two error bars and
 * the x and y values. The parse loop passes the shared reader to a nested constructor for each
 * complex child, reads simple val attributes itself, and stops on the ser end tag. toString writes
 * the fields back in a fixed order, whatever order they were read in. It leaves out a negative
 * index or order, null parts and empty shape properties. clone copies scalars and clones each
 * part.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A scatter chart serie.
 */
public class ScatterChartSerie {
	/**
	 * getDataPoints hands out this list itself and there is no setter, so callers edit points
	 * through it. Each parsed dPt adds one entry.
	 */
	private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
	private DataLabels dataLabels;
	/**
	 * The first errBars element fills this field; later ones go to secondErrorBars.
	 */
	private ErrorBars firstErrorBars;
	private ErrorBars secondErrorBars;
	/**
	 * -1 means unset. toString writes idx only when index is zero or more, and applies the same
	 * rule to order below.
	 */
	private int index = -1;
	private Marker marker;
	private int order = -1;
	private boolean smoothing;
	/**
	 * Starts as an empty instance and is only ever replaced by a new object, so it is never null.
	 * clone and toString call it without a null check.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	/**
	 * getTrendlines returns this list itself. Each trendline element adds one entry, in document
	 * order.
	 */
	private List<Trendline> trendlines = new ArrayList<Trendline>();
	private SeriesText seriesText;
	private XValues xValues;
	private YValues yValues;
	
	/**
	 * Creates an empty scatter chart serie.
	 */
	public ScatterChartSerie() {
	}
	
	/**
	 * Expects the reader at or before the ser start tag, and returns with the ser end tag as the
	 * current event.
	 */
	ScatterChartSerie(InternalXMLStreamReader staxReader)
			throws XMLStreamException {
		super();
		parseXml(staxReader);
	}

	private void parseXml(InternalXMLStreamReader staxReader)
			throws XMLStreamException {
		// Each pass tests the current event against the known child names. Unknown elements and
		// text are skipped by the next() at the bottom of the loop.
		while (true) {
			if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("dLbls")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				dataLabels = new DataLabels(staxReader);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("dPt")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				DataPoint dp = new DataPoint(staxReader);
				dataPoints.add(dp);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("errBars")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// With three errBars elements, the first lands in firstErrorBars and the third
				// overwrites the second.
				if (firstErrorBars == null) {
					firstErrorBars = new ErrorBars(staxReader);
				} else {
					secondErrorBars = new ErrorBars(staxReader);
				}
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("idx") && 
					staxReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = staxReader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) {
					// A non-numeric val makes parseInt throw NumberFormatException, which aborts
					// the whole parse. A missing or empty val keeps -1.
					index = Integer.parseInt(val);
				}
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("marker")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				marker = new Marker(staxReader);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("order")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = staxReader.get().getAttributeValue(null,
						"val");
				if (val != null && val.length() > 0) {
					order = Integer.parseInt(val);
				}
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("smooth")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = staxReader.get().getAttributeValue(null,
						"val");
				if (val != null && val.length() > 0) {
					// A missing or empty val leaves smoothing false.
					smoothing = ChartsEnumUtil.parseBoolean(val);
				}
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("spPr")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// Replaces the default empty properties. A later spPr replaces an earlier one.
				chartShapeProperties = new ChartShapeProperties(staxReader);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("trendline")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Trendline trendline = new Trendline(staxReader);
				trendlines.add(trendline);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("tx")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				seriesText = new SeriesText(staxReader);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("xVal")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				xValues = new XValues(staxReader);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("yVal") && 
					staxReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				yValues = new YValues(staxReader);
			}
			// Each pass ends in either return or next(), so the same event is never inspected
			// twice. An end tag left current by a nested constructor is stepped past here unless
			// it is the ser end tag.
			if (staxReader.get().isEndElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("ser") && 
					staxReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				return;
			} else {
				staxReader.get().next();
			}
		}
	}

	@Override
	public ScatterChartSerie clone() {
		// Every non-null part and each list element is copied through its own clone(), and null
		// parts stay null. index, order and smoothing copy by value.
		ScatterChartSerie serie = new ScatterChartSerie();
		if (dataLabels != null) {
			serie.dataLabels = dataLabels.clone();
		}
		for (DataPoint dataPoint : dataPoints) {
			serie.dataPoints.add(dataPoint.clone());
		}
		if (firstErrorBars != null) {
			serie.firstErrorBars = firstErrorBars.clone();
		}
		if (secondErrorBars != null) {
			serie.secondErrorBars = secondErrorBars.clone();
		}
		serie.index = index;
		if (marker != null) {
			serie.marker = marker.clone();
		}
		serie.order = order;
		serie.smoothing = smoothing;
		serie.chartShapeProperties = chartShapeProperties.clone();
		for (Trendline trendline : trendlines) {
			serie.trendlines.add(trendline.clone());
		}
		if (seriesText != null) {
			serie.seriesText = seriesText.clone();
		}
		if (xValues != null) {
			serie.xValues = xValues.clone();
		}
		if (yValues != null) {
			serie.yValues = yValues.clone();
		}
		return serie;
	}

	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	public DataLabels getDataLabels() {
		return dataLabels;
	}

	public List<DataPoint> getDataPoints() {
		return dataPoints;
	}

	public ErrorBars getFirstErrorBars() {
		return firstErrorBars;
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

	public ErrorBars getSecondErrorBars() {
		return secondErrorBars;
	}

	public SeriesText getSeriesText() {
		return seriesText;
	}

	public List<Trendline> getTrendlines() {
		return trendlines;
	}

	public XValues getXValues() {
		return xValues;
	}

	public YValues getYValues() {
		return yValues;
	}

	public boolean isSmoothing() {
		return smoothing;
	}

	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	public void setFirstErrorBars(ErrorBars firstErrorBars) {
		this.firstErrorBars = firstErrorBars;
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

	public void setSecondErrorBars(ErrorBars secondErrorBars) {
		this.secondErrorBars = secondErrorBars;
	}

	public void setSeriesText(SeriesText seriesText) {
		this.seriesText = seriesText;
	}

	public void setSmoothing(boolean smoothing) {
		this.smoothing = smoothing;
	}

	public void setXValues(XValues xValues) {
		this.xValues = xValues;
	}

	public void setYValues(YValues yValues) {
		this.yValues = yValues;
	}

	@Override
	public String toString() {
		// Output order is idx, order, tx, spPr, marker, dPt, dLbls, trendline, errBars, xVal,
		// yVal, smooth. For index 2 and order 1 with nothing else set, and shape properties judged
		// empty, the result is <c:ser><c:idx val="2" /><c:order val="1" /><c:smooth val="0"
		// /></c:ser>.
		String s = "<c:ser>";
		if (index >= 0) {
			s = "<c:ser><c:idx val=\"" + index + "\" />";
		}
		if (order >= 0) {
			s = s + "<c:order val=\"" + order + "\" />";
		}
		if (seriesText != null) {
			s = s + seriesText.toString();
		}
		// The properties are rendered first and dropped if
		// ChartShapeProperties.isEmptyShapeProperties judges the text empty, so a default instance
		// can add nothing.
		String shapeProps = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(shapeProps)) {
			s = s + shapeProps;
		}
		if (marker != null) {
			s = s + marker.toString();
		}
		for (int i = 0; i < dataPoints.size(); i++) {
			s = s + dataPoints.get(i).toString();
		}
		if (dataLabels != null) {
			s = s + dataLabels.toString();
		}
		for (int i = 0; i < trendlines.size(); i++) {
			s = s + trendlines.get(i).toString();
		}
		// The two error bars are written in slot order, first then second.
		if (firstErrorBars != null) {
			s = s + firstErrorBars.toString();
		}
		if (secondErrorBars != null) {
			s = s + secondErrorBars.toString();
		}
		if (xValues != null) {
			s = s + xValues.toString();
		}
		if (yValues != null) {
			s = s + yValues.toString();
		}
		// smooth is always written last, as 1 or 0, even if no smooth element was parsed.
		if (smoothing) {
			s = s + "<c:smooth val=\"1\" />";
		} else {
			s = s + "<c:smooth val=\"0\" />";
		}
		s = s + "</c:ser>";
		return s;
	}
}
