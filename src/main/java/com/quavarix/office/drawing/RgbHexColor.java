package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * An sRGB color in hexadecimal (a:srgbClr val="RRGGBB") with its color transforms.
 */
public class RgbHexColor extends ColorChoice {
	private String value;

	public RgbHexColor() {
	}

	private RgbHexColor(String value) {
		this.value = value;
	}

	public RgbHexColor(InternalXMLStreamReader reader) throws XMLStreamException {
		value = reader.get().getAttributeValue(null, "val");
		readColorTransforms(reader, "srgbClr");
	}

	@Override
	public RgbHexColor clone() {
		return copyColorTransforms(new RgbHexColor(value));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<a:srgbClr");
		if (value != null) sb.append(" val=\"").append(value).append("\"");
		sb.append(">");
		for (ColorTransform transform : colorTransforms)
			sb.append(transform.toString());
		return sb.append("</a:srgbClr>").toString();
	}
}
