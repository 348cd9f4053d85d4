package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Stores all the information about where a connector begins or ends.
 *
 */
public class ConnectionEnd {

	/**
	 * ID of shape.
	 */
	private int id = -1;

	/**
	 * Specifies a connection site index on the preset geometry shape that this
	 * connector shall be connected to.
	 */
	private int index = -1;

	/**
	 * Default constructor.
	 */
	public ConnectionEnd() {
	}

	/**
	 * Expects the reader on the element's start tag and scans forward to an endCxn end tag,
	 * leaving the reader on it.
	 */
	public ConnectionEnd(InternalXMLStreamReader reader) throws XMLStreamException {
		readConnectionEnd(reader);
	}

	private void readConnectionEnd(InternalXMLStreamReader reader) throws XMLStreamException {
		String nameSpace = null;
		String idString = reader.get().getAttributeValue(nameSpace, "id");
		String idxString = reader.get().getAttributeValue(nameSpace, "idx");
		// -1 marks an absent id or idx. A missing or empty attribute keeps it, and a non-numeric
		// value throws NumberFormatException.
		if (idString != null && idString.length() > 0) {
			id = Integer.parseInt(idString);
		}
		if (idxString != null && idxString.length() > 0) {
			index = Integer.parseInt(idxString);
		}
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("endCxn")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ConnectionEnd clone() {
		// Both fields are ints, so copying them gives an independent object.
		ConnectionEnd object = new ConnectionEnd();
		object.id = id;
		object.index = index;
		return object;
	}

	/**
	 * Gets the id of the shape that this connection end point is connected to.
	 * 
	 * @return the id of the shape that this connection end point is connected to.
	 *         value is -1 if has no value.
	 */
	public int getID() {
		return id;
	}

	/**
	 * Returns the index of a connection site index on the preset geometry shape
	 * that this connector shall be connected to.
	 * 
	 * @return the index of a connection site index on the preset geometry shape
	 *         that this connector shall be connected to. -1 if has no value.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Sets the id of the shape that this connection end point is connected to.
	 * 
	 * @param id the id of the shape that this connection end point is connected
	 *           to.
	 */
	public void setID(int id) {
		this.id = id;
	}

	/**
	 * Sets index of a connection site index on the preset geometry shape that this
	 * connector shall be connected to.
	 * 
	 * @param index The associated site index.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public String toString() {
		String buffer = "";
		buffer += "<a:endCxn";
		// Only non-negative values are written. -1, or any negative value passed to a setter,
		// leaves the attribute out, while id 0 writes id="0".
		buffer += id >= 0 ? " id=\"" + id + "\"" : "";
		buffer += index >= 0 ? " idx=\"" + index + "\"" : "";
		buffer += "/>";
		return buffer;
	}
}
