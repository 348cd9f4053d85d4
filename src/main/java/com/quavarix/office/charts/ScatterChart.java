/*
 * Models a chart-namespace scatterChart element. Parsing from a shared StAX reader fills the axis
 * IDs, scatter style, vary-colors flag, data labels and series, and toString writes them back as
 * c: markup. The parse loop hands the same reader to the DataLabels and ScatterChartSerie
 * constructors, which read their own child elements before control returns here. An axis ID of -1
 * and ScatterStyle.NONE mean "not set", so toString leaves out those elements.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A scatter chart.
 */
public class ScatterChart extends Chart {
	/**
	 * -1 means unset. toString writes an axId only when the value is above -1.
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;
	private DataLabels dataLabels;
	private ScatterStyle style = ScatterStyle.NONE;
	/**
	 * getSeries returns this list itself and there is no setter, so callers add or remove series
	 * through that list.
	 */
	private List<ScatterChartSerie> series = new ArrayList<ScatterChartSerie>();
	private boolean varyColors;
	
	/**
	 * Creates an empty scatter chart.
	 */
	public ScatterChart() {		
	}
	
	/**
	 * Expects the reader at or before the scatterChart start tag, and returns once the matching
	 * end tag is the current event.
	 */
	ScatterChart(InternalXMLStreamReader staxReader) throws XMLStreamException {
		super();
		parseXml(staxReader);
	}

	private void parseXml(InternalXMLStreamReader staxReader)
			throws XMLStreamException {
		// Children may come in any order. Each pass inspects the current event, then either stops
		// on the scatterChart end tag or advances one event.
		while (true) {
			if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("axId")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = staxReader.get().getAttributeValue(null,
						"val");
				if (val != null && val.length() > 0) {
					// The first axId fills the first ID and the second fills the second. Any
					// further axId is ignored. A non-numeric val makes parseLong throw, which ends
					// the parse.
					if (firstAxisID == -1) {
						firstAxisID = Long.parseLong(val);
					} else if (secondAxisID == -1) {
						secondAxisID = Long.parseLong(val);
					}
				}
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("dLbls")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// DataLabels reads the dLbls subtree from the same reader. A later dLbls replaces
				// an earlier one.
				dataLabels = new DataLabels(staxReader);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("scatterStyle")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = staxReader.get().getAttributeValue(null,
						"val");
				if (val != null && val.length() > 0) {
					// A missing or empty val keeps the previous style, which is NONE by default.
					style = ChartsEnumUtil.parseScatterStyle(val);
				}
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("ser")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				ScatterChartSerie serie = new ScatterChartSerie(staxReader);
				series.add(serie);
			} else if (staxReader.get().isStartElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("varyColors") && 
					staxReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = staxReader.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0) {
					varyColors = ChartsEnumUtil.parseBoolean(val);
				}
			}
			// Whatever event a nested constructor leaves current is tested here and, if it is not
			// the scatterChart end tag, stepped past by next().
			if (staxReader.get().isEndElement()
					&& staxReader.get().getLocalName() != null
					&& staxReader.get().getNamespaceURI() != null
					&& staxReader.get().getLocalName().equals("scatterChart")
					&& staxReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				return;
			} else {
				staxReader.get().next();
			}
		}
	}

	@Override
	public ScatterChart clone() {
		ScatterChart chart = new ScatterChart();
		chart.firstAxisID = firstAxisID;
		chart.secondAxisID = secondAxisID;
		if (dataLabels != null) {
			chart.dataLabels = dataLabels.clone();
		}
		chart.style = style;
		for (ScatterChartSerie serie : series) {
			chart.series.add(serie.clone());
		}
		chart.varyColors = varyColors;
		return chart;
	}

	public DataLabels getDataLabels() {
		return dataLabels;
	}

	public long getFirstAxisID() {
		return firstAxisID;
	}

	public long getSecondAxisID() {
		return secondAxisID;
	}

	public List<ScatterChartSerie> getSeries() {
		return series;
	}

	public ScatterStyle getStyle() {
		return style;
	}

	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	public void setFirstAxisID(long firstAxisID) {
		this.firstAxisID = firstAxisID;
	}

	public void setSecondAxisID(long secondAxisID) {
		this.secondAxisID = secondAxisID;
	}

	public void setStyle(ScatterStyle style) {
		this.style = style;
	}

	public boolean hasVaryColors() {
		return varyColors;
	}

	public void setVaryColors(boolean varyColors) {
		this.varyColors = varyColors;
	}

	@Override
	public String toString() {
		// Output order is fixed: scatterStyle, varyColors, series, dLbls, then up to two axId
		// elements. With style NONE, varyColors false, no series or labels and both IDs -1, the
		// result is <c:scatterChart><c:varyColors val="0" /></c:scatterChart>.
		String s = "<c:scatterChart>";
		if (this.style != ScatterStyle.NONE) {
			s = "<c:scatterChart><c:scatterStyle val=\"" + ChartsEnumUtil.scatterStyleToString(this.style) + "\" />";
		}
		// varyColors is always written, as 1 or 0, even if none was parsed.
		if (varyColors) {
			s = s + "<c:varyColors val=\"1\" />";
		} else {
			s = s + "<c:varyColors val=\"0\" />";
		}
		for (int i = 0; i < series.size(); i++) {
			s = s + series.get(i).toString();
		}
		if (dataLabels != null) {
			s = s + dataLabels.toString();
		}
		if (firstAxisID > -1) {
			s = s + "<c:axId val=\"" + firstAxisID + "\" />";
		}
		if (secondAxisID > -1) {
			s = s + "<c:axId val=\"" + secondAxisID + "\" />";
		}
		s = s + "</c:scatterChart>";
		return s;
	}
}
