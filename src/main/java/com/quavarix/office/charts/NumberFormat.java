/*
 * Reads the formatCode and sourceLinked attributes of a c:numFmt element and writes them back as a
 * self-closing numFmt tag. Both values come from the start tag, so reading then skips forward to
 * the numFmt end tag without looking at any content.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/* Number Format */
public class NumberFormat {
	/* Instance constructors */
	public NumberFormat() {
	}

	NumberFormat(InternalXMLStreamReader reader) throws XMLStreamException {
		readNumberFormatXml(reader);
	}

	/* Reader */
	private void readNumberFormatXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// Attributes must be read while the reader is still on the start tag, and a missing
		// formatCode leaves the format null.
		this.format = reader.get().getAttributeValue(null, "formatCode");
		String sLinked = reader.get().getAttributeValue(null, "sourceLinked");
		// An absent or empty sourceLinked leaves the field at its default of false.
		if ((sLinked != null) && (sLinked.length() > 0)) {
			this.sourceLinked = ChartsEnumUtil.parseBoolean(sLinked);
		}
		do {
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("numFmt"))
					&& (reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
				break;
			}
			reader.get().next();
		} while (true);
	}

	/* Clone */
	public NumberFormat clone() {
		NumberFormat clonedFormat = new NumberFormat();
		clonedFormat.format = this.format;
		clonedFormat.sourceLinked = this.sourceLinked;

		return clonedFormat;
	}

	/* Getters and setters */
	public String getFormat() {
		return format;
	}

	public boolean isSourceLinked() {
		return sourceLinked;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setSourceLinked(boolean sourceLinked) {
		this.sourceLinked = sourceLinked;
	}

	public String toString() {
		String returnValue = "<c:numFmt";
		if (this.format != null) {
			returnValue = returnValue + " formatCode=\"" + Util.encodeEscapeCharacters(this.format) + "\"";
		}

		// False is not written, so a format read with sourceLinked false comes back without the
		// attribute, and true is written as "1".
		if (this.sourceLinked) {
			returnValue = returnValue + " sourceLinked=\"1\"";
		}
		returnValue = returnValue + "/>";

		return returnValue;
	}

	private String format;
	private boolean sourceLinked;
}
