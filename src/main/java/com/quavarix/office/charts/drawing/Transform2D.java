package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.Extents;
import com.quavarix.office.drawing.Offset;

import javax.xml.stream.XMLStreamException;

/**
 * Holds a cdr:xfrm transform with optional flips, rotation, offset and extents. Offset and extents
 * stay null until they are parsed or set.
 */
public class Transform2D 
{
	private boolean horizontalFlip;						// Horizontal Flip
	private boolean verticalFlip;						// Vertical Flip
	/**
	 * Integer.MIN_VALUE marks the rotation as unset, and toString then leaves out the rot
	 * attribute.
	 */
	private int rotation = Integer.MIN_VALUE;			// Rotation
	private Extents extents;							// Extents
	private Offset offset;								// Offset
	
	// Constructor
	public Transform2D()
	{
		// do nothing here
	}
	
	// Constructor -> Create 2D Transform from XML
	public Transform2D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Parse Xml 
		parseXml(reader);
	}
	
	// Constructor -> Create 2D Transform from Extents
	public Transform2D(Extents extents)
	{
		this.extents = extents;
	}
	
	// Constructor -> Create 2D Transform from offset
	public Transform2D(Offset offset)
	{
		this.offset = offset;
	}
	
	// Constructor -> Create 2D Transform from offset and extents
	public Transform2D(Offset offset, Extents extents)
	{
		this.offset = offset;
		this.extents = extents;
	}
	
    /**
     * Expects the reader to sit on the xfrm start element. The attributes are read first because
     * they belong to that event and are gone once the reader advances. Parsing stops on the
     * matching xfrm end element in the chartDrawing namespace.
     */
    private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
    {
		// Set attributes
		String flipH = reader.get().getAttributeValue(null, "flipH");
		String flipV = reader.get().getAttributeValue(null, "flipV");
		// A missing or empty attribute keeps the default: no flip, and rotation unset. A
		// non-numeric rot makes Integer.parseInt throw NumberFormatException.
		String rot = reader.get().getAttributeValue(null, "rot");
		
		// Boolean flip
		if(flipH != null && flipH.length() > 0)
			horizontalFlip = DrawingEnumUtil.parseBoolean(flipH);
		if(flipV != null && flipV.length() > 0)
			verticalFlip = DrawingEnumUtil.parseBoolean(flipV);
		
		// Rotation
		if(rot != null && rot.length() > 0)
			rotation = Integer.parseInt(rot);
		
		// The ext and off children are matched in the main DrawingML namespace, while the closing
		// xfrm is matched in the chartDrawing namespace. A repeated child replaces the earlier
		// one.
		while(true)
		{
			// Check for "ext"
			if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("ext") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{ 
				// Set extents
				extents = new Extents(reader);
			}
			// Check for "off"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("off") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{ 
				// Set offset
				offset = new Offset(reader);
			}
			// Check for "xfrm" end
			if(reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("xfrm") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
				return; 
			
			// Move to the next element
			reader.get().next();
		}
    }
	
	/**
	 * Deep Copy Implementation
	 * @return clone, as described in java.lang.Object
	 */
	public Transform2D clone()
	{
		// Offset and extents are copied through their own clone, and null parts stay null.
		Transform2D clone = new Transform2D();
		
		if(this.extents != null) clone.extents = this.extents.clone();
		clone.horizontalFlip = this.horizontalFlip;
		if(this.offset != null) clone.offset = this.offset.clone();
		clone.rotation = this.rotation;
		clone.verticalFlip = this.verticalFlip;

		return clone;
	}

	/**
	 * @return the extents
	 */
	public Extents getExtents() {
		return extents;
	}

	/**
	 * @return the offset
	 */
	public Offset getOffset() {
		return offset;
	}

	/**
	 * @return the rotation
	 */
	public int getRotation() {
		return rotation;
	}

	/**
	 * @return the horizontalFlip
	 */
	public boolean isHorizontalFlip() {
		return horizontalFlip;
	}

	/**
	 * @return the verticalFlip
	 */
	public boolean isVerticalFlip() {
		return verticalFlip;
	}

	/**
	 * @param extents the extents to set
	 */
	public void setExtents(Extents extents) {
		this.extents = extents;
	}

	/**
	 * @param horizontalFlip the horizontalFlip to set
	 */
	public void setHorizontalFlip(boolean horizontalFlip) {
		this.horizontalFlip = horizontalFlip;
	}

	/**
	 * @param offset the offset to set
	 */
	public void setOffset(Offset offset) {
		this.offset = offset;
	}

	/**
	 * @param rotation the rotation to set
	 */
	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	/**
	 * @param verticalFlip the verticalFlip to set
	 */
	public void setVerticalFlip(boolean verticalFlip) {
		this.verticalFlip = verticalFlip;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// Attributes are written first, then off before ext. Absent children are skipped.
		String s = "";
		String attrs = "";
		
		// Rotation
		if(rotation > Integer.MIN_VALUE) attrs = " rot=\"" + rotation + "\"";
		
		// Flip
		if(horizontalFlip) attrs += " flipH=\"1\"";
		// Flips are written only when true, as "1", and false is left out.
		if(verticalFlip) attrs += " flipV=\"1\"";
		
		// Set
		s = "<cdr:xfrm" + attrs + ">";
		
		// Offset
		if(offset != null)
			s += offset.toString();
		
		// Ext
		if(extents != null)
			s += extents.toString();
		
		// Close
		s += "</cdr:xfrm>";
		
		// Return
		return s;
	}
}
