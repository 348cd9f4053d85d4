package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * A color in scRGB (a:scrgbClr): red, green and blue in thousandths of a percent (100000 is
 * full), with its color transforms. -1 means unset.
 */
public class RgbColor extends ColorChoice {
	private int red = -1;
	private int green = -1;
	private int blue = -1;

	public RgbColor() {
	}

	public RgbColor(InternalXMLStreamReader reader) throws XMLStreamException {
		red = parse(reader.get().getAttributeValue(null, "r"));
		green = parse(reader.get().getAttributeValue(null, "g"));
		blue = parse(reader.get().getAttributeValue(null, "b"));
		readColorTransforms(reader, "scrgbClr");
	}

	private static int parse(String value) {
		if (value == null || value.length() == 0)
			return -1;
		// The value is an ST_Percentage; a trailing % sign gives a percentage, scaled to thousandths.
		if (value.endsWith("%"))
			return (int) Math.round(Double.parseDouble(value.substring(0, value.length() - 1)) * 1000);
		return Integer.parseInt(value);
	}

	@Override
	public RgbColor clone() {
		RgbColor copy = new RgbColor();
		copy.red = red;
		copy.green = green;
		copy.blue = blue;
		return copyColorTransforms(copy);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<a:scrgbClr");
		if (red >= 0) sb.append(" r=\"").append(red).append("\"");
		if (green >= 0) sb.append(" g=\"").append(green).append("\"");
		if (blue >= 0) sb.append(" b=\"").append(blue).append("\"");
		sb.append(">");
		for (ColorTransform transform : colorTransforms)
			sb.append(transform.toString());
		return sb.append("</a:scrgbClr>").toString();
	}
}
