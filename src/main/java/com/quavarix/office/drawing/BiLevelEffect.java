package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The preset morphology preset type specifies a single preset morphology
 * effect. The presets have both a shape and size associated with them, so a
 * single attribute is used to specify the specific preset.
 * 
 * This preset morphology effect imposes a one bit color palette to each image
 * pixel in order to convert a greyscale image to a solid binary image. 
 */

public class BiLevelEffect {

	/**
	 * -1 means unset. toString() omits thresh for any negative value, so setThreshold(-5) also
	 * drops the attribute.
	 */
	private int threshold = -1;

	public BiLevelEffect() {
	}

	 BiLevelEffect(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// An absent or empty thresh attribute keeps -1. A non-integer value makes Integer.parseInt
		// throw NumberFormatException.
		String value = reader.get().getAttributeValue(null, "thresh");
		if (value != null && value.length() > 0) {
			threshold = Integer.parseInt(value);
		}
		
		// Child content is ignored, and the loop only advances to the biLevel end tag.
		while (true){
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& (reader.get().getLocalName().equals("biLevel"))
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				break;
			}
			reader.get().next();
		}

	}

	@Override
	public BiLevelEffect clone() {
		BiLevelEffect effect = new BiLevelEffect();
		effect.threshold=threshold;
		return effect;
	}

	/**
	 * Gets the integer corresponding to the boundary between black and white
	 * pixels. If none has been set, the value is -1.
	 *
	 */
	public int getThreshold() {
		return threshold;
	}

	/**
	 * Assigns the boundary between black and white pixels. Set the threshold <0
	 * if none
	 *
	 * @param threshold
	 */
	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	@Override
	public String toString() {
		String contentText = "<a:biLevel";
		String attrText = "";
		// Zero is written. For example, threshold 50 gives <a:biLevel thresh="50"/>.
		if (threshold >= 0) {
			attrText += " thresh=\"" + threshold + "\"";
		}

		contentText += attrText + "/>";
		return contentText;

	}

}
