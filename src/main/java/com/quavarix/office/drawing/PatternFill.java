package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * A pattern fill (a:pattFill): the preset pattern (prst, e.g. "pct50" or "dkHorz") drawn in the
 * foreground color over the background color.
 */
public class PatternFill implements IFill {
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private String preset;
	private ForegroundColor foregroundColor;
	private BackgroundColor backgroundColor;

	public PatternFill() {
	}

	public PatternFill(InternalXMLStreamReader reader) throws XMLStreamException {
		preset = reader.get().getAttributeValue(null, "prst");
		while (true) {
			if (reader.get().isStartElement() && A.equals(reader.get().getNamespaceURI())) {
				if ("fgClr".equals(reader.get().getLocalName())) foregroundColor = new ForegroundColor(reader);
				else if ("bgClr".equals(reader.get().getLocalName())) backgroundColor = new BackgroundColor(reader);
			}
			if (reader.get().isEndElement() && "pattFill".equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI()))
				break;
			reader.get().next();
		}
	}

	@Override
	public PatternFill clone() {
		PatternFill copy = new PatternFill();
		copy.preset = preset;
		if (foregroundColor != null) copy.foregroundColor = foregroundColor.clone();
		if (backgroundColor != null) copy.backgroundColor = backgroundColor.clone();
		return copy;
	}

	@Override
	public String toString() {
		return "<a:pattFill" + (preset != null ? " prst=\"" + Util.encodeEscapeCharacters(preset) + "\"" : "") + ">"
				+ (foregroundColor != null ? foregroundColor.toString() : "")
				+ (backgroundColor != null ? backgroundColor.toString() : "") + "</a:pattFill>";
	}
}
