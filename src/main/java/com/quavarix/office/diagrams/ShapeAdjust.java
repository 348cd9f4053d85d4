package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * One adjust value of a diagram shape, read from and written as an empty dgm:adj element.
 */
public class ShapeAdjust {
	private long index;
	/**
	 * Integer.MIN_VALUE marks the value as unset. toString writes val only above it.
	 */
	private double value = Integer.MIN_VALUE;

	public ShapeAdjust() {
	}

	ShapeAdjust(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		parseXml(xmlStreamReader);
	}

	private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String defaultNamespaceURI = null;
		String idx_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "idx");
		String val_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "val");
		if (idx_s != null && idx_s.length() > 0) {
			index = Long.parseLong(idx_s);
		}
		if (val_s != null && val_s.length() > 0) {
			value = Double.parseDouble(val_s);
		}
		// Advances to the dgm:adj end tag, so the enclosing adjLst loop resumes after this
		// element.
		while ((!xmlStreamReader.get().isEndElement()) || xmlStreamReader.get().getLocalName() == null || xmlStreamReader.get().getNamespaceURI() == null || (!xmlStreamReader.get().getLocalName().equals("adj")) || !xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
			xmlStreamReader.get().next();
		}
	}

	@Override
	public ShapeAdjust clone() {
		ShapeAdjust cloned = new ShapeAdjust();
		cloned.index = index;
		cloned.value = value;
		return cloned;
	}

	/**
	 * Obtains an unsigned integer value which represents the unique index into the equations array within the guide
	 * list that corresponds to this adjusted value.
	 * 
	 * @return the unsigned integer value.
	 */
	public long getIndex() {
		return index;
	}

	/**
	 * Obtains a Double value which represents the adjusted value.
	 * 
	 * @return the adjusted value.
	 */
	public double getValue() {
		return value;
	}

	/**
	 * Sets an unsigned integer value which represents the unique index into the equations array within the guide list
	 * that corresponds to this adjusted value.
	 * 
	 * @param newValue
	 *            the unsigned integer value.
	 */
	public void setIndex(long newValue) {
		index = newValue;
	}

	/**
	 * Sets the Double value which represents the adjusted value.
	 * 
	 * @param newValue
	 *            the adjusted value.
	 */
	public void setValue(double newValue) {
		value = newValue;
	}

	@Override
	public String toString() {
		String property = "";
		// idx is written only when positive, so the default index 0 produces no idx attribute.
		if (index > 0) {
			property += " idx=\"" + index + "\"";
		}
		if (value > Integer.MIN_VALUE) {
			property += " val=\"" + Double.toString(value) + "\"";
		}
		return "<dgm:adj" + property + "/>";
	}
}
