/*
 * Models a stock chart element of a DrawingML chart, read from an XML stream and written back out
 * as markup. The reader constructor walks the shared stream until the closing stockChart tag. It
 * passes each recognised child start element to the constructor of DataLabels, DropLines,
 * HiLowLines, LineChartSerie or UpDownBars, and each of those reads its own part from the same
 * reader. Axis ids come from axId val attributes. clone builds a deep copy through the public
 * constructor, and toString serialises the parts in a fixed order.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class StockChart extends Chart {

	private DataLabels dataLabels;
	private DropLines dropLines;
	/**
	 * -1 marks "no axis id": the parser fills a slot only while it still holds -1, and toString
	 * writes an axId only for values above -1, so any negative id set through a setter is left out
	 * of the output.
	 */
	private long firstAxisId = -1;
	private HiLowLines hiLowLines;
	private long secondAxisId = -1;
	private List<LineChartSerie> series;
	private UpDownBars upDownBars;

	public StockChart() {
		this.series = new ArrayList<>();
	}

	/**
	 * The loop's only exit is the stockChart end element, and it ends with the reader still on
	 * that closing event.
	 */
	StockChart(InternalXMLStreamReader reader) throws XMLStreamException {
		this.series = new ArrayList<>();
		this.readStockChartElements(reader);
	}

	private void readStockChartElements(InternalXMLStreamReader reader) throws XMLStreamException {

		while (true) {

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String attributeValue = reader.get().getAttributeValue(null, "val");
				if (attributeValue != null && attributeValue.length() > 0) {
					// Ids fill the slots in document order and any axId after the second is
					// ignored; for example axId 500 then 501 gives first=500 and second=501. A
					// non-numeric val makes Long.parseLong throw NumberFormatException.
					if (this.firstAxisId == -1) this.firstAxisId = Long.parseLong(attributeValue);
					else if (this.secondAxisId == -1) this.secondAxisId = Long.parseLong(attributeValue);
				}
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				this.dataLabels = new DataLabels(reader);
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				this.dropLines = new DropLines(reader);
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hiLowLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				this.hiLowLines = new HiLowLines(reader);
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// The serie constructor advances the same reader through its own subtree, so the
				// loop resumes from wherever that constructor left the stream.
				LineChartSerie lineChartSerie = new LineChartSerie(reader);
				this.series.add(lineChartSerie);
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("upDownBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				this.upDownBars = new UpDownBars(reader);
			}

			// This is a separate if rather than part of the else-if chain, so the end tag is also
			// checked on the event a child constructor left current, and it is checked before
			// next() so the closing event is not skipped.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stockChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StockChart clone() {

		// The public constructor supplies the empty series list that the loop below fills with
		// cloned series.
		StockChart stockChart = new StockChart();

		stockChart.firstAxisId = this.firstAxisId;
		stockChart.secondAxisId = this.secondAxisId;

		if (this.dataLabels != null) {
			stockChart.dataLabels = this.dataLabels.clone();
		}

		if (this.dropLines != null) {
			stockChart.dropLines = this.dropLines.clone();
		}

		if (this.hiLowLines != null) {
			stockChart.hiLowLines = this.hiLowLines.clone();
		}

		for (LineChartSerie lineChartSerie : this.series) {
			stockChart.series.add(lineChartSerie.clone());
		}

		if (this.upDownBars != null) {
			stockChart.upDownBars = this.upDownBars.clone();
		}

		return stockChart;
	}

	public DataLabels getDataLabels() {
		return this.dataLabels;
	}

	public DropLines getDropLines() {
		return this.dropLines;
	}

	public long getFirstAxisID() {
		return this.firstAxisId;
	}

	public HiLowLines getHiLowLines() {
		return this.hiLowLines;
	}

	public long getSecondAxisID() {
		return this.secondAxisId;
	}

	/**
	 * Returns the live list; there is no setter, so callers add or remove series here and toString
	 * emits whatever the list holds.
	 */
	public List<LineChartSerie> getSeries() {
		return this.series;
	}

	public UpDownBars getUpDownBars() {
		return this.upDownBars;
	}

	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	public void setDropLines(DropLines dropLines) {
		this.dropLines = dropLines;
	}

	public void setFirstAxisID(long firstAxisId) {
		this.firstAxisId = firstAxisId;
	}

	public void setHiLowLines(HiLowLines hiLowLines) {
		this.hiLowLines = hiLowLines;
	}

	public void setSecondAxisID(long secondAxisId) {
		this.secondAxisId = secondAxisId;
	}

	public void setUpDownBars(UpDownBars upDownBars) {
		this.upDownBars = upDownBars;
	}

	@Override
	public String toString() {

		// Output order is fixed: series, dLbls, dropLines, hiLowLines, upDownBars, then axis ids.
		// For example, two series with ids 10 and 20 give the two ser strings followed by axId
		// val="10" and axId val="20" before the closing tag.
		String chartXMLStr = "<c:stockChart>";

		for (int i = 0; i < this.series.size(); i++) {
			chartXMLStr += this.series.get(i).toString();
		}

		if (this.dataLabels != null) {
			chartXMLStr += this.dataLabels.toString();
		}

		if (this.dropLines != null) {
			chartXMLStr += this.dropLines.toString();
		}

		if (this.hiLowLines != null) {
			chartXMLStr += this.hiLowLines.toString();
		}

		if (this.upDownBars != null) {
			chartXMLStr += this.upDownBars.toString();
		}

		if (this.firstAxisId > -1) {
			chartXMLStr += "<c:axId val=\"" + this.firstAxisId + "\" />";
		}

		if (this.secondAxisId > -1) {
			chartXMLStr += "<c:axId val=\"" + this.secondAxisId + "\" />";
		}

		chartXMLStr += "</c:stockChart>";

		return chartXMLStr;
	}
}
