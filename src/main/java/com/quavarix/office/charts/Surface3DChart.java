/*
 * Models a 3D surface chart element of a DrawingML chart. The reader constructor walks the shared
 * stream until the surface3DChart end tag and collects up to three axis ids, the bandFmt entries
 * inside bandFmts, SurfaceChartSerie entries and the wireframe flag. clone makes a deep copy, and
 * toString writes the wireframe flag, band formats, series and axis ids in that order.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Surface3DChart extends Chart {

	private List<BandFormat> bandFormats;
	/**
	 * Each axis id uses -1 for "unset"; parsing fills the first slot still at -1, and toString
	 * writes only ids above -1.
	 */
	private long firstAxisId = -1;
	private long secondAxisId = -1;
	private List<SurfaceChartSerie> series;
	private long thirdAxisId = -1;
	/**
	 * The flag defaults to false, and false is never written, so an explicit false in the source
	 * and a missing element serialise the same way.
	 */
	private boolean wireframe;

	public Surface3DChart() {
		this.bandFormats = new ArrayList<>();
		this.series = new ArrayList<>();
	}

	Surface3DChart(InternalXMLStreamReader reader) throws XMLStreamException {
		this.bandFormats = new ArrayList<>();
		this.series = new ArrayList<>();
		this.readSurface3DChartElements(reader);
	}

	private void readSurface3DChartElements(InternalXMLStreamReader reader) throws XMLStreamException {

		while (true) {

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String attributeValue = reader.get().getAttributeValue(null, "val");
				if (attributeValue != null && attributeValue.length() > 0) {
					// Ids fill the three slots in document order, and a fourth or later axId is
					// ignored; for example 7, 8, 9 become first, second and third.
					if (this.firstAxisId == -1) this.firstAxisId = Long.parseLong(attributeValue);
					else if (this.secondAxisId == -1) this.secondAxisId = Long.parseLong(attributeValue);
					else if (this.thirdAxisId == -1) this.thirdAxisId = Long.parseLong(attributeValue);
				}
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bandFmts") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {

				// The inner loop consumes the whole bandFmts subtree and stops on its end tag; the
				// outer loop's end check does not match that tag, so it simply advances past it.
				while (true) {

					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bandFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
						BandFormat bandFormat = new BandFormat(reader);
						this.bandFormats.add(bandFormat);
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bandFmts") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
						break;
					}

					reader.get().next();
				}
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				SurfaceChartSerie surfaceChartSerie = new SurfaceChartSerie(reader);
				this.series.add(surfaceChartSerie);
			}

			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wireframe") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String attributeValue = reader.get().getAttributeValue(null, "val");
				if (attributeValue != null && attributeValue.length() > 0) {
					// A missing or empty val leaves wireframe unchanged.
					this.wireframe = ChartsEnumUtil.parseBoolean(attributeValue);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("surface3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Surface3DChart clone() {

		// The public constructor provides empty lists, which the loops below fill with cloned band
		// formats and series.
		Surface3DChart surface3DChart = new Surface3DChart();

		surface3DChart.firstAxisId = this.firstAxisId;
		surface3DChart.secondAxisId = this.secondAxisId;
		surface3DChart.thirdAxisId = this.thirdAxisId;

		for (BandFormat bandFormat : this.bandFormats) {
			surface3DChart.bandFormats.add(bandFormat.clone());
		}

		for (SurfaceChartSerie surfaceChartSerie : this.series) {
			surface3DChart.series.add(surfaceChartSerie.clone());
		}

		surface3DChart.wireframe = this.wireframe;

		return surface3DChart;
	}

	public List<BandFormat> getBandFormats() {
		return this.bandFormats;
	}

	public long getFirstAxisID() {
		return this.firstAxisId;
	}

	public long getSecondAxisID() {
		return this.secondAxisId;
	}

	public List<SurfaceChartSerie> getSeries() {
		return this.series;
	}

	public long getThirdAxisID() {
		return this.thirdAxisId;
	}

	public boolean isWireframe() {
		return this.wireframe;
	}

	public void setFirstAxisID(long firstAxisId) {
		this.firstAxisId = firstAxisId;
	}

	public void setSecondAxisID(long secondAxisId) {
		this.secondAxisId = secondAxisId;
	}

	public void setThirdAxisID(long thirdAxisId) {
		this.thirdAxisId = thirdAxisId;
	}

	public void setWireframe(boolean wireframe) {
		this.wireframe = wireframe;
	}

	@Override
	public String toString() {

		String chartXMLStr;

		// wireframe is emitted right after the opening tag, and only with val="1".
		if (this.wireframe) {
			chartXMLStr = "<c:surface3DChart><c:wireframe val=\"1\" />";
		} else {
			chartXMLStr = "<c:surface3DChart>";
		}

		// The bandFmts wrapper appears only when at least one band format exists, so an empty list
		// writes nothing rather than an empty bandFmts element.
		if (this.bandFormats.size() > 0) {
			chartXMLStr += "<c:bandFmts>";
			for (int i = 0; i < this.bandFormats.size(); i++) {
				chartXMLStr += this.bandFormats.get(i).toString();
			}
			chartXMLStr += "</c:bandFmts>";
		}

		for (int i = 0; i < this.series.size(); i++) {
			chartXMLStr += this.series.get(i).toString();
		}

		// For example, ids 1, 2 and -1 write two axId elements, 1 then 2, and leave the unset
		// third out.
		if (this.firstAxisId > -1) {
			chartXMLStr += "<c:axId val=\"" + this.firstAxisId + "\" />";
		}

		if (this.secondAxisId > -1) {
			chartXMLStr += "<c:axId val=\"" + this.secondAxisId + "\" />";
		}

		if (this.thirdAxisId > -1) {
			chartXMLStr += "<c:axId val=\"" + this.thirdAxisId + "\" />";
		}

		chartXMLStr += "</c:surface3DChart>";

		return chartXMLStr;
	}
}
