/*
 * Holds five chart protection flags read from a c:protection element and written back as XML text.
 * Each flag starts false, changes only through a child element that carries a non-empty val
 * attribute, and appears in the output only when true, so a false flag and an absent one serialise
 * the same way.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Protection {

	/**
	 * Primitive booleans, so an unparsed or missing flag is simply false rather than null.
	 */
	private boolean chartObject;
	private boolean data;
	private boolean formatting;
	private boolean selection;
	private boolean userInterface;

	public Protection() {
	}

	Protection(InternalXMLStreamReader parser) throws XMLStreamException {
		readProtectionElements(parser);
	}

	/**
	 * Runs from the opening protection tag to its closing tag. For each of the five child names,
	 * the val text goes through ChartsEnumUtil.parseBoolean; a child with no val, or an empty one,
	 * leaves the flag as it was.
	 */
	private void readProtectionElements(InternalXMLStreamReader parser) throws XMLStreamException {
		do {
			if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("chartObject")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String pValueString = parser.get().getAttributeValue(null, "val");
				if (pValueString != null && pValueString.length() > 0) {
					// Whatever parseBoolean returns replaces the flag, so a later duplicate
					// element can turn a flag back off after an earlier one set it.
					chartObject = ChartsEnumUtil.parseBoolean(pValueString);
				}
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("data")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String pValueString = parser.get().getAttributeValue(null, "val");
				if (pValueString != null && pValueString.length() > 0) {
					data = ChartsEnumUtil.parseBoolean(pValueString);
				}
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("formatting")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String pValueString = parser.get().getAttributeValue(null, "val");
				if (pValueString != null && pValueString.length() > 0) {
					formatting = ChartsEnumUtil.parseBoolean(pValueString);
				}
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("selection")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String pValueString = parser.get().getAttributeValue(null, "val");
				if (pValueString != null && pValueString.length() > 0) {
					selection = ChartsEnumUtil.parseBoolean(pValueString);
				}
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("userInterface")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String pValueString = parser.get().getAttributeValue(null, "val");
				if (pValueString != null && pValueString.length() > 0) {
					userInterface = ChartsEnumUtil.parseBoolean(pValueString);
				}
			}

			if (parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("protection")
					&& parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			}
			parser.get().next();
		} while (true);
	}

	/**
	 * A field-by-field copy of the five booleans is a complete copy, since the class holds nothing
	 * else.
	 */
	@Override
	public Protection clone() {
		Protection newProtection = new Protection();

		newProtection.chartObject = this.chartObject;
		newProtection.data = this.data;
		newProtection.formatting = this.formatting;
		newProtection.selection = this.selection;
		newProtection.userInterface = this.userInterface;

		return newProtection;
	}

	public boolean isChartObject() {
		return chartObject;
	}

	public boolean isData() {
		return data;
	}

	public boolean isFormatting() {
		return formatting;
	}

	public boolean isSelection() {
		return selection;
	}

	public boolean isUserInterface() {
		return userInterface;
	}

	public void setChartObject(boolean chartObject) {
		this.chartObject = chartObject;
	}

	public void setData(boolean data) {
		this.data = data;
	}

	public void setFormatting(boolean formatting) {
		this.formatting = formatting;
	}

	public void setSelection(boolean selection) {
		this.selection = selection;
	}

	public void setUserInterface(boolean userInterface) {
		this.userInterface = userInterface;
	}

	@Override
	public String toString() {
		// Flags are written in a fixed order, each as val="1" whatever text was read. Example:
		// data and selection true, the rest false, give <c:protection><c:data val="1"
		// /><c:selection val="1" /></c:protection>; all false give <c:protection></c:protection>.
		String sXML;

		// chartObject is folded into the opening string rather than appended, with the same result
		// as writing <c:protection> and then the flag.
		if (chartObject) {
			sXML = "<c:protection><c:chartObject val=\"1\" />";
		} else {
			sXML = "<c:protection>";
		}
		if (data) {
			sXML += "<c:data val=\"1\" />";
		}
		if (formatting) {
			sXML += "<c:formatting val=\"1\" />";
		}
		if (selection) {
			sXML += "<c:selection val=\"1\" />";
		}
		if (userInterface) {
			sXML += "<c:userInterface val=\"1\" />";
		}
		sXML += "</c:protection>";

		return sXML;
	}

}
