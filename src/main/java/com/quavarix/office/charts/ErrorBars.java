/*
 * Represents one set of error bars in chart XML. The reader constructor fills the type, direction,
 * value type, plus and minus children, end-cap flag, shape properties and fixed value from child
 * elements up to the closing errBars tag. clone copies them, and toString writes a c:errBars
 * element. The enums default to NONE and are written only once set. No code here sets the shape
 * properties object to null, so clone and toString use it without a check.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ErrorBars {
	
	/**
	 * NONE in any of these three fields suppresses its element on output.
	 */
	private ErrorBarType		type			= ErrorBarType.NONE;
	private ErrorBarDirection	direction		= ErrorBarDirection.NONE;
	private ErrorValueType	valueType		= ErrorValueType.NONE;
	/**
	 * minus and plus stay null unless read or set, and are then written as nested elements.
	 */
	private Minus				minus;
	private boolean			noEndCap;
	private Plus				plus;
	private ChartShapeProperties	chartShapeProperties	= new ChartShapeProperties();
	// Integer.MIN_VALUE marks an unset value
	private double			value=Integer.MIN_VALUE;

	public ErrorBars() {

	}

	ErrorBars(InternalXMLStreamReader r) throws XMLStreamException {
		readContent(r);
	}

	/**
	 * Each recognised start tag either parses its val attribute, keeping the default when the
	 * attribute is missing or empty, or hands the reader to a child constructor that reads from
	 * the same stream. A non-numeric val on the val element makes Double.parseDouble throw
	 * NumberFormatException. The loop stops on the closing errBars tag without advancing past it.
	 */
	private void readContent(InternalXMLStreamReader r) throws XMLStreamException {
		while (true) {

			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("errBarType") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String errorBarTypeStr = r.get().getAttributeValue(null, "val");
				if (errorBarTypeStr != null && errorBarTypeStr.length() > 0)
					type = ChartsEnumUtil.parseErrorBarType(errorBarTypeStr);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("errDir") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String errorBarDirStr = r.get().getAttributeValue(null, "val");
				if (errorBarDirStr != null && errorBarDirStr.length() > 0)
					direction = ChartsEnumUtil.parseErrorBarDirection(errorBarDirStr);

			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("errValType") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String errValStr = r.get().getAttributeValue(null, "val");	
				if (errValStr != null && errValStr.length() > 0)
					valueType = ChartsEnumUtil.parseErrorValueType(errValStr);

			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("minus") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				minus = new Minus(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("noEndCap") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = r.get().getAttributeValue(null, "val");		
				if (val != null && val.length() > 0)
					noEndCap = ChartsEnumUtil.parseBoolean(val);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("plus") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				plus = new Plus(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("spPr") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				chartShapeProperties = new ChartShapeProperties(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("val") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String val = r.get().getAttributeValue(null, "val");
				if (val != null && val.length() > 0)
					value = Double.parseDouble(val);
			}
			
			
			if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("errBars") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			
			r.get().next();
		}
	}

	@Override
	public ErrorBars clone() {
		// The enums, flag and value are copied directly, while plus, minus and the shape
		// properties are cloned rather than shared.
		ErrorBars erb = new ErrorBars();

		erb.type = type;
		erb.direction = direction;
		erb.valueType = valueType;
		if (minus != null)
			erb.minus = minus.clone();
		erb.noEndCap = noEndCap;
		if (plus != null)
			erb.plus = plus.clone();
		erb.chartShapeProperties = chartShapeProperties.clone();
		erb.value = value;
		return erb;
	}

	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}

	public ErrorBarDirection getDirection() {
		return direction;
	}

	public Minus getMinus() {
		return minus;
	}
	
	public Plus getPlus() {
		return plus;
	}

	public ErrorBarType getType() {
		return type;
	}
	
	public double getValue() {
		return value;
	}

	public ErrorValueType getValueType() {
		return valueType;
	}
	
	public boolean isNoEndCap() {
		return noEndCap;
	}
	
	public void setDirection(ErrorBarDirection direction) {
		this.direction = direction;
	}
	
	public void setMinus(Minus minus) {
		this.minus = minus;
	}

	public void setNoEndCap(boolean noEndCap) {
		this.noEndCap = noEndCap;
	}
	
	public void setPlus(Plus plus) {
		this.plus = plus;
	}

	public void setType(ErrorBarType type) {
		this.type = type;
	}
	
	public void setValue(double value) {
		this.value = value;
	}

	public void setValueType(ErrorValueType valueType) {
		this.valueType = valueType;
	}

	@Override
	public String toString() {
		// Output order is errDir, errBarType, errValType, noEndCap, plus, minus, val and then
		// spPr. noEndCap is always written as 1 or 0, so even a default object yields that
		// element.
		String ret = "<c:errBars>";

		if (direction != ErrorBarDirection.NONE)
			ret = "<c:errBars><c:errDir val=\"" + ChartsEnumUtil.errorBarDirectionToString(direction) + "\" />";

		if (type != ErrorBarType.NONE)
			ret += "<c:errBarType val=\"" + ChartsEnumUtil.errorBarTypeToString(type) + "\" />";

		if (valueType != ErrorValueType.NONE)
			ret += "<c:errValType val=\"" + ChartsEnumUtil.errorValueTypeToString(valueType) + "\" />";
		
		if (noEndCap)
			ret += "<c:noEndCap val=\"1\" />";
		else
			ret += "<c:noEndCap val=\"0\" />";

		if (plus != null)
			ret += plus.toString();
		
		if (minus != null)
			ret += minus.toString();
		
		// The value is written only when it is above the Integer.MIN_VALUE sentinel. For example,
		// 5.0 becomes val 5.0, and anything at or below the sentinel is dropped.
		if (value > Integer.MIN_VALUE)
			ret += "<c:val val=\"" + Double.toString(value) + "\" />";

		// Shape properties are serialised first and omitted when their helper reports the text as
		// empty.
		String tem = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyShapeProperties(tem))
			ret += tem;

		ret += "</c:errBars>";

		return ret;
	}
}
