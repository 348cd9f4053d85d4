package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The {@code ConnectionStart} class provides properties and methods to represent a fixed connection
 * point within a shape.
 */
public class ConnectionStart {
	/**
	 * Default constructor
	 */
	public ConnectionStart() {
	}

	/**
	 * Expects the reader on the stCxn start element. On return it rests on the stCxn end element.
	 */
	public ConnectionStart(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		String idStr = reader.get().getAttributeValue(null, "id");
		String indexStr = reader.get().getAttributeValue(null, "idx");

		if (idStr != null && idStr.length() > 0) {
			// Integer.parseInt throws NumberFormatException on a non-numeric id or idx, which ends
			// the parse.
			id = Integer.parseInt(idStr);
		}
		if (indexStr != null && indexStr.length() > 0) {
			index = Integer.parseInt(indexStr);
		}
		while (!reader.get().isEndElement()
				|| reader.get().getLocalName() == null
				|| reader.get().getNamespaceURI() == null
				|| !reader.get().getLocalName().equals("stCxn")
				|| !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
			reader.get().next();
		}
	}

	// -1 means the value is not set and is not serialized
	private int id = -1;
	private int index = -1;

	@Override
	public ConnectionStart clone() {
		ConnectionStart toRet = new ConnectionStart();
		toRet.id = id;
		toRet.index = index;
		return toRet;
	}

	/**
	 * The ID of the other shape that this connector is attached to.
	 */
	public int getID() {
		return id;
	}

	/**
	 * The connection site index of the other object. This is an index into a DrawingML object geometry.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * The ID of the other shape that this connector is attached to.
	 */
	public void setID(int id) {
		this.id = id;
	}

	/**
	 * The connection site index of the other object. This is an index into a DrawingML object geometry.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/***
	 * Returns the object's data in its equivalent serialization string.
	 */
	@Override
	public String toString() {
		String attr = "";
		// Negative values, including the -1 default, are not written. Example: id 5 with index
		// unset gives <a:stCxn id="5"/>.
		attr += (id >= 0) ? " id=\"" + id + "\"" : "";
		attr += (index >= 0) ? " idx=\"" + index + "\"" : "";
		return "<a:stCxn" + attr + "/>";
	}

}
