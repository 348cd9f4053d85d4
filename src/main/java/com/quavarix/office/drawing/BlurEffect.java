package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * The effect that creates a blur effect on the image.
 */
public class BlurEffect	{
	
	/**
	 * False unless the grow attribute says otherwise; toString writes grow only when it is true.
	 */
	private boolean grow;
	private Unit radius;
	
	/**
	 * Creates a new instance.
	 */
	public BlurEffect()	{
		super();
	}
	
	/**
	 * Creates a new instance.
	 * @param stream The element stream.
	 * @throws XMLStreamException The error that occurred.
	 */
	BlurEffect(InternalXMLStreamReader stream) throws XMLStreamException {
		super();
		readXml(stream);
	}	
	
	/**
	 * Reads the element attributes.
	 * @param reader The element stream.
	 * @throws XMLStreamException The error that occurred.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {
		
		String growAttribute = reader.get().getAttributeValue(null, "grow");
		String radiusAttribute = reader.get().getAttributeValue(null, "rad");
		
		// Absent or empty attributes keep the defaults: grow stays false and there is no radius.
		if(growAttribute != null && growAttribute.length() > 0)
			grow = DrawingEnumUtil.parseBoolean(growAttribute);
		if(radiusAttribute != null && radiusAttribute.length() > 0)
			radius = new Unit(radiusAttribute);
		
		// Advances to the closing blur tag so the caller resumes after this element.
		while (true) {
			
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blur") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			else
				reader.get().next();
		}
	}
	
	/**
	 * Returns a copy of this object.
	 * @return Returns a copy of this object.
	 */
	public BlurEffect clone() {
		
		BlurEffect result = new BlurEffect();
		result.grow = grow;
		
		// The radius is cloned so the copy and the original do not share one Unit.
		if(radius != null)
			result.radius = radius.clone();
		
		return result;
	}

	/**
	 * Gets the blur radius.
	 * @return Blur radius.
	 */
	public Unit getRadius() {
		return radius;
	}

	/**
	 * Determines whether the bounds of the image grow.
	 * @return {@code true} if the bounds of the image grow else {@code false}.
	 */
	public boolean isGrow() {
		return grow;
	}

	/**
	 * Sets the value whether the bounds of the image should grow.
	 * @param grow True if the bounds of the image should grow else false.
	 */
	public void setGrow(boolean grow) {
		this.grow = grow;
	}
	
	/**
	 * Sets the blur radius.
	 * @param radius Blur radius.
	 */
	public void setRadius(Unit radius) {
		this.radius = radius;
	}
	
	/**
	 * Gets the blur effect as Xml.
	 * @return The blur effect as Xml.
	 */
	public String toString() {
		
		String radiusAttribute = "";
		// Without a radius the rad attribute is left out; otherwise the radius is written in
		// English Metric Units.
		if(radius != null)
			radiusAttribute = " rad=\"" + radius.toEnglishMetricUnit() + "\"";
		
		// grow is written as "1" only when true, and always after rad; false is left out.
		String result = "<a:blur" + (grow ? radiusAttribute + " grow=\"1\"" : radiusAttribute)  + "/>";
		
		return result;
	}
}
