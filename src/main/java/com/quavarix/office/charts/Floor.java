/*
 * Describes a chart floor: thickness, picture options and shape properties, read from a floor
 * element, copied by clone and written back by toString. Thickness uses -1 for unset, and picture
 * options stay null until read or set. No code here sets the shape properties object to null.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Floor {

	private PictureOptions		pictureOptions;
	private ChartShapeProperties	chartShapeProperties	= new ChartShapeProperties();
	private int				thickness				= -1;

	public Floor() {
	}

	Floor(InternalXMLStreamReader r) throws XMLStreamException {
		readContent(r);
	}

	/**
	 * Thickness is parsed from its val attribute with Integer.parseInt, so a non-numeric value
	 * throws NumberFormatException. pictureOptions and spPr are read by their own constructors
	 * from the same reader, and the loop stops on the closing floor tag without advancing past it.
	 */
	private void readContent(InternalXMLStreamReader r) throws XMLStreamException {
		while (true) {

			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("thickness") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String tem = r.get().getAttributeValue(null, "val");
				if (tem != null && tem.length() > 0) {
					thickness = Integer.parseInt(tem);
				}
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("pictureOptions") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				pictureOptions = new PictureOptions(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("spPr") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(r);
			}
			if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("floor") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}

			r.get().next();
		}
	}

	@Override
	public Floor clone() {
		Floor floor = new Floor();
		if (pictureOptions != null)
			floor.pictureOptions = pictureOptions.clone();
		floor.chartShapeProperties = chartShapeProperties.clone();
		floor.thickness = thickness;
		return floor;
	}

	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	public PictureOptions getPictureOptions() {
		return pictureOptions;
	}

	public int getThickness() {
		return thickness;
	}

	public void setPictureOptions(PictureOptions pictureOptions) {
		this.pictureOptions = pictureOptions;
	}

	public void setThickness(int thickness) {
		this.thickness = thickness;
	}

	@Override
	public String toString() {
		// Writes thickness, then non-empty shape properties, then picture options. Thickness
		// appears only when it is zero or more: 0 gives thickness val 0, while the -1 default
		// leaves it out.
		String ret = "<c:floor>";
		if (thickness >= 0)
			ret = "<c:floor><c:thickness val=\"" + thickness + "\" />";

		String tem = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(tem))
			ret = ret + tem;

		if (pictureOptions != null)
			ret = ret + pictureOptions.toString();

		ret = ret + "</c:floor>";

		return ret;
	}
}
