/*
 * Models the plot area of a chart: the chart groups, axes, optional data table and layout, and
 * shape properties found inside a c:plotArea element. Parsing walks the element once, handing each
 * recognised child to its own class's parser constructor, which works on the same reader. clone
 * builds a deep copy through each member's clone, and toString writes the members back in a fixed
 * order that does not depend on the order they were read in.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class PlotArea {

	/**
	 * Every chart group in document order; one plot area can hold several groups, for example a
	 * bar chart and a line chart, since each matching element adds an entry.
	 */
	private List<Chart> charts = new ArrayList<Chart>();
	/**
	 * Axes of all four kinds read here, kept in document order and written after all chart groups.
	 */
	private List<IAxis> axes = new ArrayList<IAxis>();
	private DataTable dataTable;
	private Layout layout;
	/**
	 * Never null: it starts as an empty instance, and parsing only replaces it with a newly parsed
	 * object, so clone and toString use it without a null check.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	public PlotArea() {
	}

	PlotArea(InternalXMLStreamReader parser) throws XMLStreamException {
		readPlotAreaElements(parser);
	}

	/**
	 * Runs with the reader positioned on the opening plotArea tag. Each pass tests the current
	 * event against the known child names, lets the matching constructor read that child, then
	 * checks for the closing plotArea tag before calling next(). Elements with other names are
	 * stepped over one event at a time, and because matching looks only at name and namespace, a
	 * recognised name nested inside an unrecognised child is picked up as if it were a direct
	 * child.
	 */
	private void readPlotAreaElements(InternalXMLStreamReader parser) throws XMLStreamException {
		do {
			// Each chart-group name maps to its own class, all stored in the one charts list; a
			// second element of the same kind adds another entry rather than replacing the first.
			if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("area3DChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Area3DChart area3DChart = new Area3DChart(parser);
				charts.add(area3DChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("areaChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				AreaChart areaChart = new AreaChart(parser);
				charts.add(areaChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("bar3DChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Bar3DChart bar3DChart = new Bar3DChart(parser);
				charts.add(bar3DChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("barChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				BarChart barChart = new BarChart(parser);
				charts.add(barChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("bubbleChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				BubbleChart bubbleChart = new BubbleChart(parser);
				charts.add(bubbleChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("doughnutChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				DoughnutChart doughnutChart = new DoughnutChart(parser);
				charts.add(doughnutChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("line3DChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Line3DChart line3DChart = new Line3DChart(parser);
				charts.add(line3DChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("lineChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				LineChart lineChart = new LineChart(parser);
				charts.add(lineChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("ofPieChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				OfPieChart ofPieChart = new OfPieChart(parser);
				charts.add(ofPieChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("pie3DChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Pie3DChart pie3DChart = new Pie3DChart(parser);
				charts.add(pie3DChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("pieChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				PieChart pieChart = new PieChart(parser);
				charts.add(pieChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("radarChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				RadarChart radarChart = new RadarChart(parser);
				charts.add(radarChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("scatterChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				ScatterChart scatterChart = new ScatterChart(parser);
				charts.add(scatterChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("stockChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				StockChart stockChart = new StockChart(parser);
				charts.add(stockChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("surface3DChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Surface3DChart surface3DChart = new Surface3DChart(parser);
				charts.add(surface3DChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("surfaceChart")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				SurfaceChart surfaceChart = new SurfaceChart(parser);
				charts.add(surfaceChart);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("catAx")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// The four axis kinds catAx, dateAx, serAx and valAx all go to the axes list,
				// interleaved in the order they appear.
				ChartCategoryAxis categoryAxis = new ChartCategoryAxis(parser);
				axes.add(categoryAxis);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("dateAx")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				DateAxis dateAxis = new DateAxis(parser);
				axes.add(dateAxis);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("dTable")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// dTable, layout and spPr are single-valued: if one appears twice, the later
				// element overwrites the earlier.
				dataTable = new DataTable(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("layout")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				layout = new Layout(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("serAx")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				SeriesAxis serAxis = new SeriesAxis(parser);
				axes.add(serAxis);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("spPr")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("valAx")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				ValueAxis valAxis = new ValueAxis(parser);
				axes.add(valAxis);
			}

			// The end check comes after the dispatch and before next(), so the loop stops with the
			// reader still on the closing plotArea tag, leaving the caller to move on from there.
			if (parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("plotArea")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			parser.get().next();
		} while (true);
	}

	/**
	 * Deep copy: each chart and axis is cloned into the new instance's own lists, and the data
	 * table and layout are cloned only when present, so null stays null.
	 */
	@Override
	public PlotArea clone() {
		PlotArea newPlotArea = new PlotArea();
		for (Chart chart : charts) {
			newPlotArea.charts.add(chart.clone());
		}
		for (IAxis axis : axes) {
			newPlotArea.axes.add(axis.clone());
		}
		if (dataTable != null) {
			newPlotArea.dataTable = dataTable.clone();
		}
		if (layout != null) {
			newPlotArea.layout = layout.clone();
		}
		// No null check is needed, because chartShapeProperties is set at construction and only
		// ever replaced with a new object.
		newPlotArea.chartShapeProperties = chartShapeProperties.clone();

		return newPlotArea;
	}

	/**
	 * Returns the live list, not a copy, so callers add or remove axes directly and the change
	 * shows up in toString and clone.
	 */
	public List<IAxis> getAxes() {
		return axes;
	}

	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	/**
	 * Also the live list; with no setter for charts, changing this list is how chart groups are
	 * added or removed.
	 */
	public List<Chart> getCharts() {
		return charts;
	}

	public DataTable getDataTable() {
		return dataTable;
	}

	public Layout getLayout() {
		return layout;
	}

	public void setDataTable(DataTable dataTable) {
		this.dataTable = dataTable;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	/**
	 * Writes layout, then every chart group, then every axis, then the data table, then shape
	 * properties; for example, a plot area read as valAx, barChart, layout comes out as layout,
	 * barChart, valAx.
	 */
	@Override
	public String toString() {
		String sXML = "<c:plotArea>";

		if (layout != null) {
			sXML += layout.toString();
		}
		for (int i = 0; i < charts.size(); i++) {
			sXML += charts.get(i).toString();
		}
		for (int i = 0; i < axes.size(); i++) {
			sXML += axes.get(i).toString();
		}
		if (dataTable != null) {
			sXML += dataTable.toString();
		}
		// Shape properties are serialised first and the text is tested with
		// ChartShapeProperties.isEmptyShapeProperties, so an instance that method judges empty
		// adds nothing to the output.
		String sShapeProperties = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(sShapeProperties)) {
			sXML += sShapeProperties;
		}
		sXML += "</c:plotArea>";

		return sXML;
	}

}
