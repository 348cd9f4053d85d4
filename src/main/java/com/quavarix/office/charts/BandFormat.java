package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The bandFmt (Band Format) element that specifies formatting for a band in a surface chart.
 *
 */
public class BandFormat {

	//----------------------------------------------------------------------------------------------
	// instance field(s)
	//----------------------------------------------------------------------------------------------
	
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties(); // <c:spPr>

	/**
	 * -1 means unset. toString omits the idx element for any negative value.
	 */
	private int index = -1; // <c:idx>

	//----------------------------------------------------------------------------------------------
	// constructor(s)
	//----------------------------------------------------------------------------------------------
	
	/**
	 * Constructs a BandFormat instance.
	 * This constructor is package protected.
	 * The returned instance is an reference instance.
	 * @param reader the InternalXMLStreamReader
	 * @throws XMLStreamException if reading the chart part failed
	 */
	BandFormat(InternalXMLStreamReader reader) throws XMLStreamException {

		super();
		// Reads until the closing bandFmt tag and leaves the reader there on return.
		readElements(reader);

	}

	/**
	 * Constructs a BandFormat instance.
	 */
	public BandFormat() {

		super();

	}

	//----------------------------------------------------------------------------------------------
	// private method(s)
	//----------------------------------------------------------------------------------------------
	
	/**
	 * Reads all elements in bandFmt element.
	 * @param reader the InternalXMLStreamReader
	 * @throws XMLStreamException if reading the chart part failed
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {

		String rawAttribute;

		while (true) {

			// Only idx and spPr in the chart namespace are read, and everything else is skipped. A
			// missing or empty val keeps -1, and a non-numeric or out-of-range one throws
			// NumberFormatException.
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("idx")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				rawAttribute = reader.get().getAttributeValue(null, "val");

				if ((rawAttribute != null) && (rawAttribute.length() > 0)) {

					this.index = Integer.parseInt(rawAttribute);

				}

			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("spPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

				this.chartShapeProperties = new ChartShapeProperties(reader);

			}

			// Tested after dispatch, so the loop stops on the first chart-namespace end tag named
			// bandFmt.
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("bandFmt")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {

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
	public BandFormat clone() {

		BandFormat clone = new BandFormat();

		clone.index = this.index;

		// Cloned without a null check, since chartShapeProperties starts non-null and is only
		// replaced by a parsed instance.
		clone.chartShapeProperties = this.chartShapeProperties.clone();

		return clone;

	}

	/**
	 * Returns the chart shape properties.
	 * The returned instance is reference instance.
	 * @return the chart shape properties
	 */
	public ChartShapeProperties getCartShapeProperties() {

		// Returns the live instance, so edits made through it change this band's output.
		return this.chartShapeProperties;

	}

	/**
	 * Returns the band index.
	 * This attribute specifies the Band Number and implements the Band Selection Identifier.
	 * <br/>
	 * Zero-based value used to identify an element in a series.
	 * <br />
	 * -1 will be returned if index has not been set.
	 * @return the band index
	 */
	public int getIndex() {

		return this.index;

	}

	/**
	 * Sets the band index.
	 * @param index the band index.
	 */
	public void setIndex(int index) {

		this.index = index;

	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		String result = "";

		// Example: index 3 gives <c:bandFmt><c:idx val="3" />, followed by spPr if it holds
		// anything, then </c:bandFmt>.
		if (this.index < 0)
			result += "<c:bandFmt>";
		else
			result += "<c:bandFmt><c:idx val=\"" + this.index + "\" />";

		String shapeProperties = this.chartShapeProperties.toString();

		if (!ChartShapeProperties.isEmptyShapeProperties(shapeProperties))
			result += shapeProperties;

		result += "</c:bandFmt>";

		return result;

	}

}
