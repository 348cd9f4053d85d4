package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The backWall (Back Wall in 3-D Chart) element that specifies formatting for a 3-D chart's back wall.
 *
 */
public class BackWall {

	//----------------------------------------------------------------------------------------------
	// instance field(s)
	//----------------------------------------------------------------------------------------------	
	
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties(); // <c:spPr>

	private PictureOptions pictureOptions; // <c:pictureOptions>

	/**
	 * -1 means unset. toString writes a thickness element only for values of 0 or more.
	 */
	private int thickness = -1; // <c:thickness>

	//----------------------------------------------------------------------------------------------
	// constructor(s)
	//----------------------------------------------------------------------------------------------
	
	/**
	 * Constructs a BackWall instance.
	 * This constructor is package protected.
	 * The returned instance is an reference instance.
	 * @param reader the InternalXMLStreamReader
	 * @throws XMLStreamException if reading the chart part failed
	 */
	BackWall(InternalXMLStreamReader reader) throws XMLStreamException {

		super();
		// Reads until the closing backWall tag and leaves the reader there when the constructor
		// returns.
		readElements(reader);

	}

	/**
	 * Constructs a BackWall instance.
	 */
	public BackWall() {

		super();

	}

	//----------------------------------------------------------------------------------------------
	// private method(s)
	//----------------------------------------------------------------------------------------------
	
	/**
	 * Reads all elements in backWall element.
	 * @param reader the InternalXMLStreamReader
	 * @throws XMLStreamException if reading the chart part failed
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {

		String rawAttribute;

		while (true) {

			// Only thickness, pictureOptions and spPr are picked up. Other children and other
			// namespaces are skipped, and a missing or empty val keeps -1.
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("thickness")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					// A non-numeric or out-of-range val makes Integer.parseInt throw
					// NumberFormatException.
					this.thickness = Integer.parseInt(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("pictureOptions")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.pictureOptions = new PictureOptions(reader);

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("spPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.chartShapeProperties = new ChartShapeProperties(reader);

			}

			// Checked after dispatch on the current event, so the loop ends on the first
			// chart-namespace end tag named backWall.
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("backWall")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				break;

			}

			reader.get().next();

		}

	}

	//----------------------------------------------------------------------------------------------
	// public method(s)
	//----------------------------------------------------------------------------------------------

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public BackWall clone() {

		// Deep copy. chartShapeProperties is cloned without a null check because it starts
		// non-null and is only ever replaced by a parsed instance.
		BackWall clone = new BackWall();

		if (this.pictureOptions != null)
			clone.pictureOptions = this.pictureOptions.clone();

		clone.chartShapeProperties = this.chartShapeProperties.clone();

		clone.thickness = this.thickness;

		return clone;

	}

	/**
	 * Returns the chart shape properties.
	 * The returned instance is reference instance.
	 * @return the chart shape properties
	 */
	public ChartShapeProperties getChartShapeProperties() {

		return this.chartShapeProperties;

	}

	/**
	 * Returns the picture options.
	 * The returned instance is a reference instance.
	 * @return the picture options
	 */
	public PictureOptions getPictureOptions() {

		return this.pictureOptions;

	}

	/**
	 * Returns the thickness.
	 * -1 will be returned if thickness has not been set.
	 * @return the thickness
	 */
	public int getThickness() {

		return this.thickness;

	}

	/**
	 * Sets the picture options.
	 * It keeps a reference to the picture options internally.
	 * @param pictureOptions the picture options
	 */
	public void setPictureOptions(PictureOptions pictureOptions) {

		this.pictureOptions = pictureOptions;

	}

	/**
	 * Sets the thickness
	 * @param thickness the thickness
	 */
	public void setThickness(int thickness) {

		this.thickness = thickness;

	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Output order is fixed: thickness, then spPr, then pictureOptions. Example: thickness 0
		// opens with <c:backWall><c:thickness val="0" />, while -1 opens with a bare <c:backWall>.
		String result = "";

		if (this.thickness < 0)
			result += "<c:backWall>";
		else
			result += "<c:backWall><c:thickness val=\"" + this.thickness + "\" />";

		String shapeProperties = this.chartShapeProperties.toString();

		// Empty shape properties are left out rather than written as an empty spPr.
		if (!ChartShapeProperties.isEmptyShapeProperties(shapeProperties))
			result += shapeProperties;

		if (this.pictureOptions != null)
			result += this.pictureOptions.toString();

		result += "</c:backWall>";

		return result;

	}

}
