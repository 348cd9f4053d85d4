/*
 * Reads a bubble chart element from the DrawingML chart namespace and writes it back out as
 * c:-prefixed markup. Parsing walks a shared stream reader event by event. Simple children are
 * read from their val attribute, and dLbls and ser subtrees are handed to DataLabels and
 * BubbleChartSerie, which read from the same reader. clone deep-copies the nested objects, and
 * toString emits the fields in a fixed order. A value of -1 for the axis IDs or the scale means
 * "not set", and such fields are left out of the output.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class BubbleChart extends Chart {
	private boolean bubble3D = false;
	private DataLabels dataLabels = null;
	/**
	 * -1 until the first axId element is read; the parser fills this field before secondAxisId.
	 */
	private long firstAxisId = -1;
	/**
	 * -1 means no bubbleScale was read; toString writes this only when it is between 0 and 300.
	 */
	private int scale = -1;
	private long secondAxisId = -1;
	private List<BubbleChartSerie> series = new ArrayList<BubbleChartSerie>();
	private boolean showNegativeBubbles = false;
	/**
	 * NONE means no sizeRepresents was read, and toString then omits the element.
	 */
	private SizeRepresents sizeRepresents = SizeRepresents.NONE;
	private boolean varyColors = false;

	public BubbleChart() {

	}

	/**
	 * Parsing starts at the reader's current event and returns with the reader on the closing
	 * bubbleChart tag, so the caller's next call to next() moves past this element.
	 */
	BubbleChart(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		readBubbleChart(xmlStreamReader);
	}

	/**
	 * Each pass tests the current event against the known child start tags and then against the
	 * closing bubbleChart tag before advancing. Unknown elements, text and other events are
	 * stepped over. If the closing tag never comes, next() eventually throws once the stream is
	 * exhausted.
	 */
	private void readBubbleChart(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while (true) {
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("axId") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0) {
					// Only the first two axId values are kept. For example, axId values 10, 20 and
					// 30 give firstAxisId 10 and secondAxisId 20, and 30 is dropped. A non-numeric
					// val makes Long.parseLong throw NumberFormatException.
					if (firstAxisId == -1) {
						firstAxisId = Long.parseLong(value);
					} else if (secondAxisId == -1) {
						secondAxisId = Long.parseLong(value);
					}
				}
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bubble3D") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0)
					bubble3D = ChartsEnumUtil.parseBoolean(value);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bubbleScale") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0) {
					// Any int is accepted here, including values over 300. The range is enforced
					// only when writing, in toString. A non-numeric val throws
					// NumberFormatException.
					scale = Integer.parseInt(value);
				}
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("dLbls") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// The DataLabels constructor reads the dLbls subtree from the same reader. A later
				// dLbls replaces an earlier one.
				dataLabels = new DataLabels(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ser") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// Series are appended in document order, and toString writes them back in that
				// order.
				BubbleChartSerie serie = new BubbleChartSerie(xmlStreamReader);
				series.add(serie);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("showNegBubbles") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0)
					showNegativeBubbles = ChartsEnumUtil.parseBoolean(value);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("sizeRepresents") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0) {
					sizeRepresents = ChartsEnumUtil.parseSizeRepresents(value);
				}
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("varyColors") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = xmlStreamReader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0) {
					varyColors = ChartsEnumUtil.parseBoolean(value);
				}
			}
			// This check runs after the child branches on the same event. So after a nested
			// constructor returns, the current event is tested for the closing tag before next()
			// is called.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bubbleChart") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public BubbleChart clone() {
		// Primitives and the enum are copied directly. dataLabels and every series are cloned, so
		// the copy shares no mutable children with this chart.
		BubbleChart bc = new BubbleChart();
		bc.firstAxisId = firstAxisId;
		bc.secondAxisId = secondAxisId;
		bc.bubble3D = bubble3D;
		bc.scale = scale;
		if (dataLabels != null) {
			bc.dataLabels = dataLabels.clone();
		}
		for (BubbleChartSerie i : series) {
			bc.series.add(i.clone());
		}
		bc.showNegativeBubbles = showNegativeBubbles;
		bc.sizeRepresents = sizeRepresents;
		bc.varyColors = varyColors;
		return bc;
	}

	public DataLabels getDataLabels() {
		return dataLabels;
	}

	public long getFirstAxisID() {
		return firstAxisId;
	}

	public int getScale() {
		return scale;
	}

	public long getSecondAxisID() {
		return secondAxisId;
	}

	/**
	 * Returns the live list, so adding or removing series through it changes this chart and its
	 * output.
	 */
	public List<BubbleChartSerie> getSeries() {
		return series;
	}

	public SizeRepresents getSizeRepresents() {
		return sizeRepresents;
	}

	public boolean hasVaryColors() {
		return varyColors;
	}

	public boolean isBubble3D() {
		return bubble3D;
	}

	public boolean isShowNegativeBubbles() {
		return showNegativeBubbles;
	}

	public void setBubble3D(boolean bubble3D) {
		this.bubble3D = bubble3D;
	}

	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	public void setFirstAxisID(long firstAxisId) {
		this.firstAxisId = firstAxisId;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void setSecondAxisID(long secondAxisId) {
		this.secondAxisId = secondAxisId;
	}

	public void setShowNegativeBubbles(boolean showNegativeBubbles) {
		this.showNegativeBubbles = showNegativeBubbles;
	}

	public void setSizeRepresents(SizeRepresents sizeRepresents) {
		this.sizeRepresents = sizeRepresents;
	}

	public void setVaryColors(boolean varyColors) {
		this.varyColors = varyColors;
	}

	@Override
	public String toString() {
		// varyColors is always written, as val 1 or 0, immediately after the opening tag. Every
		// other child follows in a fixed order.
		String bc = (varyColors) ? "<c:bubbleChart><c:varyColors val=\"1\" />" : "<c:bubbleChart><c:varyColors val=\"0\" />";
		for (int i = 0; i < series.size(); i++) {
			bc += series.get(i).toString();
		}
		if (dataLabels != null)
			bc += dataLabels.toString();
		// bubble3D and showNegBubbles are written only when true; false is expressed by leaving
		// the element out.
		if (bubble3D) {
			bc += "<c:bubble3D val=\"1\" />";
		}
		// Only scales from 0 to 300 are written. For example, 150 gives `<c:bubbleScale val="150"
		// />`, while -1 or 350 emit nothing.
		if (scale >= 0 && scale < 301) {
			bc += "<c:bubbleScale val=\"" + scale + "\" />";
		}
		if (showNegativeBubbles) {
			bc += "<c:showNegBubbles val=\"1\" />";
		}
		if (sizeRepresents != SizeRepresents.NONE) {
			bc += "<c:sizeRepresents val=\"" + ChartsEnumUtil.sizeRepresentsToString(sizeRepresents) + "\" />";
		}
		// Each axis ID is written only if it is not negative, first then second, so an unset -1
		// produces no axId element.
		if (firstAxisId > -1) {
			bc += "<c:axId val=\"" + firstAxisId + "\" />";
		}
		if (secondAxisId > -1) {
			bc += "<c:axId val=\"" + secondAxisId + "\" />";
		}
		bc += "</c:bubbleChart>";
		return bc;
	}
}
