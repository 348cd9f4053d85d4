package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The startAnchorPoint element specifies a breaking point on a drawing object at
 * which it will start to be attached to some other different drawing object.
 * 
 *
 */
public class StartAnchorPoint {
	
	/**
	 * specifies the horizontal position of an starting anchor point on a sp or cxnSp
	 * object specified as a percentage (0.0 to 1.0, with 0.0 representing the 
	 * leftmost horizontal extent of the shape and 1.0 representing the rightmost
	 * horizontal extent of the shape)
	 */
	private double x = -1;
	
	/**
	 * specifies the vertical position of an starting anchor point on a sp or cxnSp
	 * object specified as a percentage (0.0 to 1.0, with 0.0 representing the 
	 * topmost vertical extent of the shape and 1.0 representing the bottommost
	 * vertical extent of the shape)
	 */
	private double y = -1;
	
	/**
	 * Constructor.
	 */
	public StartAnchorPoint(){}

	/**
	 * Constructor.
	 */
	StartAnchorPoint(InternalXMLStreamReader reader) throws XMLStreamException {
		readXml(reader);
	}
	
	/**
	 * read the xml into the class members
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {
		
		// x and y keep -1 when their element is missing or empty. -1 marks the value as unset.
		String s;

		while (true) {
			if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null 
					&& reader.get().getLocalName().equals("x")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				
				// getElementText leaves the reader on the closing x tag. The end check below
				// therefore does not match, and the loop goes on.
				s = reader.get().getElementText();
				
				// Text that is not a number makes parseDouble throw NumberFormatException.
				if (s != null && s.length() > 0)
					x = Double.parseDouble(s);
			} else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null 
					&& reader.get().getNamespaceURI() != null 
					&& reader.get().getLocalName().equals("y")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				
				s = reader.get().getElementText();
				
				if (s != null && s.length() > 0)
					y = Double.parseDouble(s);
			}
			
			// The element ends with from because this class is read from and written as cdr:from.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("from")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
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
	public StartAnchorPoint clone() {
		StartAnchorPoint clone = new StartAnchorPoint();
		clone.x = x;
		clone.y = y;
		return clone;
	}
	
	/**
	 * @return	x value of the point
	 */
	public double getX() {
		return x;
	}
	
	/**
	 * @return	y value of the point
	 */
	public double getY() {
		return y;
	}
	
	/**
	 * Sets the x value of the point
	 */
	public void setX(double x) {
		this.x = x;
	}
	
	/**
	 * Sets the y value of the point
	 */
	public void setY(double y) {
		this.y = y;
	}
	
	 /**
     * Returns the xml string representation of this object.
     * 
     * @return Returns xml string of the form:
     * <p>&lt;cdr:from&gt;&lt;cdr:x&gt;0.2&lt;/cdr:x&gt;
     * &lt;cdr:y&gt;0.5&lt;/cdr:y&gt;&lt;/cdr:from&gt;
	 */	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("<cdr:from>");
		
		// Only values above -1 are written, so the -1 default, or anything lower, leaves the
		// element out.
		if (x > -1) {
			buffer.append("<cdr:x>");
			// Double.toString gives 0.2 as "0.2", but 0.0001 as "1.0E-4".
			buffer.append(Double.toString(x));
			buffer.append("</cdr:x>");
		}
		if (y > -1) {
			buffer.append("<cdr:y>");
			buffer.append(Double.toString(y));
			buffer.append("</cdr:y>");
		}
		buffer.append("</cdr:from>");
		
		return buffer.toString();
	}
}
