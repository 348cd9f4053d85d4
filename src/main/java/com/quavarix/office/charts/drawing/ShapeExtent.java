package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Specifies the size of a shape within a drawing that is embedded into some other object.
 * 
 *
 */
public class ShapeExtent {

	/**
	 * Specifies the height of the shape.
	 */
	private Unit height;
	
	/**
	 * Specifies the width of the shape.
	 */
	private Unit width;
	
	/**
	 * Constructor.
	 */
	public ShapeExtent(){}

	/**
	 * Constructor.
	 */
	ShapeExtent(InternalXMLStreamReader reader) throws XMLStreamException {
		readXml(reader);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param width the width of the shape in English Metric Units
	 * @param height the height of the shape in English Metric Units   
	 */
	public ShapeExtent(long width, long height) {
		// Both values are taken as EMU and written back through toEnglishMetricUnit. For example,
		// (914400, 914400) serializes as cx="914400" cy="914400".
		this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
		this.height = new Unit(height, UnitType.ENGLISH_METRIC_UNIT);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param width the width of the shape
	 * @param height the height of the shape   
	 */
	public ShapeExtent(Unit width, Unit height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * read the xml into the class members
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {
		String attributeValue;
		XMLStreamReader streamReader = reader.get();
		String ns = null;
	
		// Attributes are read before the loop calls next(), because the reader only exposes them
		// while it sits on the opening ext element.
		attributeValue = streamReader.getAttributeValue(ns, "cx");
		String heightStr = reader.get().getAttributeValue(ns,"cy");
		
		// A missing or empty cx or cy leaves that side null, and toString then leaves the
		// attribute out.
		if (attributeValue != null && attributeValue.length() > 0)
			width = new Unit(attributeValue);
		if (heightStr != null && heightStr.length() > 0)
			height = new Unit(heightStr);

		// Consumes everything up to the closing cdr:ext, so the caller resumes on that end tag.
		// The loop only stops there, so input without that tag keeps advancing.
		while (true) {
			if ( reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ext")
					&& reader.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
				break;
			reader.get().next();
		}
	}

	/**
	 * Creates a deep copy of this instance
	 * 
	 * @return a new instance of this object
	 */
	@Override
	public ShapeExtent clone() {
		// A side that is null stays null in the copy.
		ShapeExtent clone = new ShapeExtent();
		
		if(height!=null) clone.height = height.clone();
		
		if(width!=null) clone.width = width.clone();
		
		return clone;
	}
	
	/**
	 * @return	the height of the shape
	 */
	public Unit getHeight() {
		return height;
	}

	/**
	 * @return the width of the shape
	 */
	public Unit getWidth() {
		return width;
	}

	/**
	 * Sets the height of the shape
	 */
	public void setHeight(Unit height) {
		this.height = height;
	}

	/**
	 * Sets the width of the shape
	 */
	public void setWidth(Unit width) {
		this.width = width;
	}

	/**
	 * Returns the xml string representation of this object.
	 *
	 * @return Returns xml string as &lt;cdr:ext cx=&quot;914400&quot;
	 *         cy=&quot;914400&quot;/&gt;
	 */
	public String toString() {

		StringBuffer buffer = new StringBuffer();

		buffer.append("<cdr:ext");

		if (width != null) {
			buffer.append(" cx=\"");
			buffer.append(width.toEnglishMetricUnit());
			buffer.append("\"");
		}
		if (height != null) {
			buffer.append(" cy=\"");
			buffer.append(height.toEnglishMetricUnit());
			buffer.append("\"");
		}

		buffer.append("/>");

		return buffer.toString();
	}

}
