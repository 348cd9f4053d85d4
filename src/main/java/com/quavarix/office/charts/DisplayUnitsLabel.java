/*
 * Holds a chart display-units label as read from chart XML and written back to it. A
 * package-private constructor fills it from a shared stream reader, clone builds a copy, and
 * toString emits a c:dispUnitsLbl element. The shape and text property objects start empty and no
 * code here sets them to null, so clone and toString use them without checks. Layout and text stay
 * null until they are read or set.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class DisplayUnitsLabel {

	private Layout				layout;
	private ChartText			chartText;
	private ChartShapeProperties	chartShapeProperties	= new ChartShapeProperties();
	private TextProperties			textProperties			= new TextProperties();

	public DisplayUnitsLabel() {
	}

	DisplayUnitsLabel(InternalXMLStreamReader r) throws XMLStreamException {
		readContent(r);
	}

	/**
	 * Walks the reader one event at a time until the closing dispUnitsLbl tag in the chart
	 * namespace. Each recognised child start tag is handed to the matching constructor, which
	 * reads from the same reader, so the loop carries on from wherever that constructor leaves it.
	 * Other elements are stepped over, and a child that appears twice keeps its last reading.
	 */
	private void readContent(InternalXMLStreamReader r) throws XMLStreamException {
		while (true) {

			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("layout") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				layout = new Layout(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("spPr") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("tx") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartText = new ChartText(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("txPr") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				textProperties = new TextProperties(r);
			}

			if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("dispUnitsLbl") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			// The end-tag check comes before this advance, so the loop never steps past its own
			// closing tag and leaves the caller positioned on it.
			r.get().next();
		}
	}

	@Override
	public DisplayUnitsLabel clone() {
		DisplayUnitsLabel duw = new DisplayUnitsLabel();
		if (layout != null)
			duw.layout = layout.clone();
		duw.chartShapeProperties = chartShapeProperties.clone();
		if (chartText != null)
			duw.chartText = chartText.clone();
		duw.textProperties = textProperties.clone();

		return duw;
	}

	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	public ChartText getChartText() {
		return chartText;
	}

	public Layout getLayout() {
		return layout;
	}

	public TextProperties getTextProperties() {
		return textProperties;
	}

	public void setChartText(ChartText chartText) {
		this.chartText = chartText;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	@Override
	public String toString() {
		// Children are written in the order layout, tx, spPr, txPr. Resetting ret in the layout
		// branch gives the same result as appending to the opening tag. The two property objects
		// are serialised first and dropped when their helper reports the text as empty, so a fresh
		// label prints only the open and close tags.
		String ret = "<c:dispUnitsLbl>";
		if (layout != null)
			ret = "<c:dispUnitsLbl>" + layout.toString();
		if (chartText != null)
			ret = ret + chartText.toString();

		String tem = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(tem))
			ret = ret + tem;

		tem = textProperties.toString();
		if (!TextProperties.isEmpty(tem))
			ret = ret + tem;

		ret = ret + "</c:dispUnitsLbl>";

		return ret;
	}
}
