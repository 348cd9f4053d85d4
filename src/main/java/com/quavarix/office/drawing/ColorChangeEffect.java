package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * An effect that specifies opaque colors to replace "from" color and "to"
 * color.
 */
public class ColorChangeEffect {
	/**
	 * The original color to be replaced in the specified DrawingML object fill,
	 * outline, or effect.
	 */
	private ChangeColorFrom from;

	/**
	 * The color to replace the original color in a solid fill.
	 */
	private ChangeColorTo to;

	/**
	 * Specifies whether to replace colors which have an alpha value of 0 when
	 * replacing the colors specified in this color change effect.
	 */
	private boolean considerAlphaValues;

	/**
	 * Default constructor.
	 */
	public ColorChangeEffect() {
		// The color pair and the flag start unset. toString then writes a clrChange element with
		// no children and no useA attribute.
		super();
	}

	/**
	 * Expects the reader on the clrChange start tag and leaves it on the matching end tag.
	 */
	ColorChangeEffect(InternalXMLStreamReader reader) throws XMLStreamException {
		readColorChange(reader);
	}

	private void readColorChange(InternalXMLStreamReader reader) throws XMLStreamException {
		// useA is read before the loop moves the reader off the start tag. A missing or empty
		// value leaves considerAlphaValues false.
		String alphaString = reader.get().getAttributeValue(null, "useA");
		if (alphaString != null && alphaString.length() > 0) {
			considerAlphaValues = DrawingEnumUtil.parseBoolean(alphaString);
		}

		while (true) {
			// Each child parser consumes input up to its own end tag, and next() below moves past
			// it. A repeated clrFrom or clrTo replaces the one read earlier.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrFrom")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				from = new ChangeColorFrom(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrTo")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				to = new ChangeColorTo(reader);
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrChange")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ColorChangeEffect clone() {
		// Both colors are cloned rather than shared, so editing the copy leaves this effect
		// unchanged.
		ColorChangeEffect object = new ColorChangeEffect();
		if (from != null) {
			object.from = from.clone();
		}
		if (to != null) {
			object.to = to.clone();
		}
		object.considerAlphaValues = considerAlphaValues;
		return object;
	}

	/**
	 * Returns the original color to be replaced in the specified DrawingML object
	 * fill, outline, or effect.
	 * 
	 * @return the original color to be replaced in the specified DrawingML object
	 *         fill, outline, or effect.
	 */
	public ChangeColorFrom getFrom() {
		return from;
	}

	/**
	 * Returns the color to replace the original color in a solid fill.
	 * 
	 * @return the color to replace the original color in a solid fill.
	 */
	public ChangeColorTo getTo() {
		return to;
	}

	/**
	 * Specifies whether to replace colors which have an alpha value of 0 when
	 * replacing the colors specified in this color change effect.
	 * 
	 * @return true to replace colors which have an alpha value of 0 when replacing
	 *         the colors specified in this color change effect, false otherwise.
	 */
	public boolean isConsiderAlphaValues() {
		return considerAlphaValues;
	}

	/**
	 * Sets whether to replace colors which have an alpha value of 0 when replacing
	 * the colors specified in this color change effect.
	 * 
	 * @param considerAlphaValues true to replace colors which have an alpha value
	 *                            of 0 when replacing the colors specified in this
	 *                            color change effect, false otherwise.
	 */
	public void setConsiderAlphaValues(boolean considerAlphaValues) {
		this.considerAlphaValues = considerAlphaValues;
	}

	/**
	 * Sets the original color to be replaced in the specified DrawingML object
	 * fill, outline, or effect.
	 * 
	 * @param from the original color to be replaced in the specified DrawingML
	 *             object fill, outline, or effect.
	 */
	public void setFrom(ChangeColorFrom from) {
		this.from = from;
	}

	/**
	 * Sets the color to replace the original color in a solid fill.
	 * 
	 * @param to the color to replace the original color in a solid fill.
	 */
	public void setTo(ChangeColorTo to) {
		this.to = to;
	}

	@Override
	public String toString() {
		String buffer = "";
		// useA is written as "1" only when true. from is written before to, and a null one is
		// skipped.
		buffer += "<a:clrChange" + (considerAlphaValues ? " useA=\"1\"" : "") + ">";
		if (from != null) {
			buffer += from.toString();
		}
		if (to != null) {
			buffer += to.toString();
		}
		buffer += "</a:clrChange>";
		return buffer;
	}

}
