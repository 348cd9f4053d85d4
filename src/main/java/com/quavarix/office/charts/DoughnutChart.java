/*
 * Models a doughnut chart's plot settings, reading them from chart XML and writing them back as a
 * c:doughnutChart element. The reader constructor walks child elements until the closing
 * doughnutChart tag, filling the enums, series, data labels, two axis IDs and the slice-angle and
 * hole-size values. clone builds a copy, and toString serialises the fields in a fixed order.
 * Sentinels mark unset values: NONE for the enums and -1 for the IDs, angle and size. toString
 * leaves out anything still at its sentinel or outside its accepted range.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class DoughnutChart extends Chart {

	/**
	 * NONE means the element was absent, and toString writes c:barDir or c:grouping only for other
	 * values.
	 */
	private BarDirection		barDirection		= BarDirection.NONE;
	private BarGrouping		barGrouping		= BarGrouping.NONE;
	private DataLabels			dataLabels;

	/**
	 * Series are kept in document order. The getter returns this live list, so callers add or
	 * remove series through it.
	 */
	private List<BarChartSerie>	barChartSeries	= new ArrayList<BarChartSerie>();
	private long				firstAxisID		= -1;
	private long				secondAxisID		= -1;
	private boolean				varyColors;
	private int				firstSliceAngle	= -1;
	private int				holeSize			= -1;

	public DoughnutChart() {
	}

	DoughnutChart(InternalXMLStreamReader r) throws XMLStreamException {
		readContent(r);
	}

	/**
	 * Attribute-bearing children are read from their val attribute, and a missing or empty val
	 * leaves the field at its default. Series and dLbls are passed to their constructors, which
	 * read from the same reader. Numbers go through Long.parseLong or Integer.parseInt, so a
	 * non-numeric val throws NumberFormatException out of the constructor.
	 */
	private void readContent(InternalXMLStreamReader r) throws XMLStreamException {
		while (true) {

			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("barDir") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String barDirectionStr = r.get().getAttributeValue(null, "val");
				if (barDirectionStr != null && barDirectionStr.length() > 0)
					barDirection = ChartsEnumUtil.parseBarDirection(barDirectionStr);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("grouping") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String barGroupingStr = r.get().getAttributeValue(null, "val");
				if (barGroupingStr != null && barGroupingStr.length() > 0)
					barGrouping = ChartsEnumUtil.parseBarGrouping(barGroupingStr);
			}

			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("ser") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				BarChartSerie barChartSerie = new BarChartSerie(r);
				barChartSeries.add(barChartSerie);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("dLbls") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				dataLabels = new DataLabels(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("axId") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// The slot test compares against -1, so a parsed ID of -1 leaves the first slot
				// open, and a third axId overwrites the second.
				String axIDStr = r.get().getAttributeValue(null, "val");
				if (axIDStr != null && axIDStr.length() > 0) {
					// the first axId read fills the first axis, any later one the second
					if (firstAxisID == -1)
						firstAxisID = Long.parseLong(axIDStr);
					else
						secondAxisID = Long.parseLong(axIDStr);
				}
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("varyColors") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = r.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0)
					varyColors = ChartsEnumUtil.parseBoolean(val);
			}
			// firstSliceAng and holeSize are tested with plain if rather than else if. Only one
			// local name can match per event, so the outcome is the same as a chain.
			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("firstSliceAng") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = r.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0)
					firstSliceAngle = Integer.parseInt(val);
			}
			
			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("holeSize") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = r.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0)
					holeSize = Integer.parseInt(val);
			}
			// Only this closing tag ends the loop; nested tags with other names are stepped over.
			if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("doughnutChart") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			r.get().next();
		}

	}

	@Override
	public DoughnutChart clone() {
		// Enums, numbers and the flag are copied by value, while the data labels and each series
		// are cloned rather than shared.
		DoughnutChart barChart = new DoughnutChart();
		barChart.barDirection = barDirection;
		barChart.barGrouping = barGrouping;
		if (dataLabels != null)
			barChart.dataLabels = dataLabels.clone();
		barChart.firstAxisID = firstAxisID;
		barChart.secondAxisID = secondAxisID;
		for (BarChartSerie barChartSerie : barChartSeries)
			barChart.barChartSeries.add(barChartSerie.clone());
		barChart.varyColors = varyColors;
		barChart.firstSliceAngle = firstSliceAngle;
		barChart.holeSize = holeSize;
		return barChart;
	}

	public List<BarChartSerie> getBarChartSeries() {
		return barChartSeries;
	}

	public BarDirection getBarDirection() {
		return barDirection;
	}

	public BarGrouping getBarGrouping() {
		return barGrouping;
	}

	public DataLabels getDataLabels() {
		return dataLabels;
	}

	public long getFirstAxisID() {
		return firstAxisID;
	}

	public int getFirstSliceAngle() {
		return firstSliceAngle;
	}

	public int getHoleSize() {
		return holeSize;
	}

	public long getSecondAxisID() {
		return secondAxisID;
	}

	public boolean hasVaryColors() {
		return varyColors;
	}

	public void setBarDirection(BarDirection barDirection) {
		this.barDirection = barDirection;
	}

	public void setBarGrouping(BarGrouping barGrouping) {
		this.barGrouping = barGrouping;
	}

	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	public void setFirstAxisID(long firstAxisID) {
		this.firstAxisID = firstAxisID;
	}

	public void setFirstSliceAngle(int firstSliceAngle) {
		this.firstSliceAngle = firstSliceAngle;
	}

	public void setHoleSize(int holeSize) {
		this.holeSize = holeSize;
	}

	public void setSecondAxisID(long secondAxisID) {
		this.secondAxisID = secondAxisID;
	}

	public void setVaryColors(boolean varyColors) {
		this.varyColors = varyColors;
	}

	@Override
	public String toString() {
		// Output order is barDir, grouping, varyColors, each series, dLbls, the axis IDs,
		// firstSliceAng and then holeSize. varyColors is always written, as 1 or 0.
		String ret = "<c:doughnutChart>";

		if (barDirection != BarDirection.NONE)
			ret = "<c:doughnutChart><c:barDir val=\"" + ChartsEnumUtil.barDirectionToString(barDirection) + "\" />";

		if (barGrouping != BarGrouping.NONE)
			ret += "<c:grouping val=\"" + ChartsEnumUtil.barGroupingToString(barGrouping) + "\" />";

		if (varyColors)
			ret += "<c:varyColors val=\"1\" />";
		else
			ret += "<c:varyColors val=\"0\" />";

		for (int i = 0; i < barChartSeries.size(); i++) {
			ret += barChartSeries.get(i).toString();
		}

		if (dataLabels != null)
			ret += dataLabels.toString();

		// An ID is written when it is 0 or more. An ID of 0 is emitted, while the -1 default and
		// any other negative value are left out.
		if (firstAxisID > -1)
			ret += "<c:axId val=\"" + firstAxisID + "\" />";

		if (secondAxisID > -1)
			ret += "<c:axId val=\"" + secondAxisID + "\" />";

		// The angle is written only within 0 to 360. For example, 90 is emitted, while 400 or the
		// -1 default is dropped.
		if (firstSliceAngle >= 0 && firstSliceAngle < 361)
			ret += "<c:firstSliceAng val=\"" + firstSliceAngle + "\"/>";
		
		// The hole size is written only from 10 to 90. A value of 50 yields holeSize val 50, while
		// 5 or the -1 default produces no element.
		if (holeSize > 9 && holeSize < 91)
			ret += "<c:holeSize val=\"" + holeSize + "\"/>";

		ret += "</c:doughnutChart>";
		return ret;
	}
}
