/*
 * Holds one dash stop of a custom dash pattern: the a:ds element with its d dash length and sp
 * space length. It builds the stop from parsed XML and turns it back into markup. Both lengths use
 * -1 to mean unset, and toString omits them.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class DashStop {

	private int dashLength = -1;
	private int spaceLength = -1;

	public DashStop() {
    }

	DashStop(InternalXMLStreamReader reader) throws XMLStreamException {
		this.parse(reader);
	}

	/**
	 * The reader must be on the a:ds start element, because the attributes are read from the
	 * current event before the loop moves on.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {

		// get attributes
		String dashStr = reader.get().getAttributeValue(null, "d");
		String spaceStr = reader.get().getAttributeValue(null, "sp");

		// parse attributes
		if (dashStr != null && dashStr.length() > 0) {
			// A non-numeric value makes parseInt throw NumberFormatException.
			this.dashLength = Integer.parseInt(dashStr);
		}
		if (spaceStr != null && spaceStr.length() > 0) {
			this.spaceLength = Integer.parseInt(spaceStr);
		}

		// skip to the closing a:ds element
		while (true) {
			if (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ds")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				reader.get().next();
			} else {
				break;
			}
		}
	}

	@Override
	public DashStop clone() {
		DashStop ret = new DashStop();
		ret.dashLength = this.dashLength;
		ret.spaceLength = this.spaceLength;
		return ret;
	}

	public int getDashLength() {
		return this.dashLength;
	}

	public int getSpaceLength() {
		return this.spaceLength;
	}

	public void setDashLength(int v) {
		this.dashLength = v;
	}

	public void setSpaceLength(int v) {
		this.spaceLength = v;
	}

	@Override
	public String toString() {
		String ret = "<a:ds";
		// Negative values, including the -1 default or one set through a setter, drop the
		// attribute. For example, d=300 with sp=100 gives <a:ds d="300" sp="100"/>.
		if (this.dashLength >= 0) {
			ret += " d=\"" + this.dashLength + "\"";
		}
		if (this.spaceLength >= 0) {
			ret += " sp=\"" + this.spaceLength + "\"";
		}
		ret += "/>";
		return ret;
	}
}
