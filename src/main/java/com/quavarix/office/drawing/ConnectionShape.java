package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The {@code ConnectionShape} class provides properties and methods so you can create and work with a connector between two shapes.
 */
public class ConnectionShape implements IGroupElement {
	/**
	 * Default constructor
	 */
	public ConnectionShape() {
	}

	/**
	 * Reads from the current event up to the cxnSp end element and leaves the reader on that end
	 * element.
	 */
	ConnectionShape(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	/**
	 * Each known child start element in the DrawingML main namespace goes to its own parser, and
	 * other children are passed over. A child that appears twice replaces the earlier one.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("spPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				shapeProperties = new ShapeProperties(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("style")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				style = new ShapeStyle(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("nvCxnSpPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				nonVisual = new B1ParseHandle(reader);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (!(reader.get().isEndElement()
						&& reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("extLst")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}
			// This check runs on whatever event a child parser left current. If a child parser
			// stops on its own end element, the next() below steps past it rather than ending this
			// loop.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("cxnSp")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * nonVisual and shapeProperties are never null: they start with defaults, and parsing only
	 * replaces them with newly built objects. style stays null unless a style element is read or
	 * setStyle is called.
	 */
	private B1ParseHandle nonVisual = new B1ParseHandle();
	private ShapeProperties shapeProperties = new ShapeProperties();
	private ShapeStyle style;

	/**
	 * Gets a deep copy of this object.
	 */
	@Override
	public ConnectionShape clone() {
		// Each owned part is duplicated, so changes to the copy's locks or shape properties do not
		// reach this shape. style is copied only when present.
		ConnectionShape toRet = new ConnectionShape();
		toRet.nonVisual = nonVisual.copy();
		toRet.shapeProperties = shapeProperties.clone();
		if (style != null) {
			toRet.style = style.clone();
		}
		return toRet;
	}

	/**
	 * Alternative text description associated with the embedded object.
	 */
	public String getDescription() {
		// Name, id, description and the hidden flag are not stored in this class. These accessors
		// delegate to the drawing properties held by nonVisual.
		return nonVisual.getDrawingProps().getDescription();
	}

	/**
	 * The second shape that the connector shape is connected.
	 */
	public ConnectionEnd getEnd() {
		// Start, end and locking are kept in the connector locks held by nonVisual.
		return nonVisual.getConnectorLocks().getConnectionEnd();
	}

	/**
	 * The id of the shape: the internal identifier of the object described within this shape.
	 */
	public String getID() {
		return nonVisual.getDrawingProps().getShapeId();
	}

	/**
	 * Locks on the connector shape.
	 */
	public ConnectionShapeLocking getLocking() {
		return nonVisual.getConnectorLocks().getConnectionShapeLocking();
	}

	/**
	 * The name of the shape: a string identifier for this connection shape.
	 * There are no restrictions placed on the uniqueness of the content.
	 */
	public String getName() {
		return nonVisual.getDrawingProps().getShapeName();
	}

	/**
	 * Contains the visual properties for a shape.
	 * The shape properties define visual aspects such as transformations, fill, outline, and other visual aspects of a shape.
	 */
	public ShapeProperties getShapeProperties() {
		return shapeProperties;
	}

	/**
	 * The first shape the connector shape is connected.
	 */
	public ConnectionStart getStart() {
		return nonVisual.getConnectorLocks().getConnectionStart();
	}

	/**
	 * Defines a visual shape style that can be associated with a shape to be used when rendering the shape.
	 */
	public ShapeStyle getStyle() {
		return style;
	}

	/**
	 * Determines whether the shape is hidden.
	 */
	public boolean isHidden() {
		return nonVisual.getDrawingProps().isHidden();
	}

	/**
	 * Alternative text description associated with the embedded object.
	 */
	public void setDescription(String description) {
		nonVisual.getDrawingProps().setDescription(description);
	}

	/**
	 * The second shape that the connector shape is connected.
	 */
	public void setEnd(ConnectionEnd end) {
		nonVisual.getConnectorLocks().setConnectionEnd(end);
	}

	/**
	 * Shape is hidden.
	 */
	public void setHidden(boolean hidden) {
		nonVisual.getDrawingProps().setHidden(hidden);
	}

	/**
	 * The id of the shape: the internal identifier of the object described within this shape.
	 */
	public void setID(String id) {
		nonVisual.getDrawingProps().setShapeId(id);
	}

	/**
	 * Locks on the connector shape.
	 */
	public void setLocking(ConnectionShapeLocking locking) {
		nonVisual.getConnectorLocks().setConnectionShapeLocking(locking);
	}

	/**
	 * The name of the shape: a string identifier for this connection shape.
	 * There are no restrictions placed on the uniqueness of the content.
	 */
	public void setName(String name) {
		nonVisual.getDrawingProps().setShapeName(name);
	}

	/**
	 * The first shape the connector shape is connected.
	 */
	public void setStart(ConnectionStart start) {
		nonVisual.getConnectorLocks().setConnectionStart(start);
	}

	/**
	 * Defines a visual shape style that can be associated with a shape to be used when rendering the shape.
	 */
	public void setStyle(ShapeStyle style) {
		this.style = style;
	}

	@Override
	public String toString() {
		// An nvCxnSpPr that serializes as an empty element is left out, and so are empty shape
		// properties. Children are always written in the order nvCxnSpPr, spPr, style, whatever
		// order they were read in.
		String nvStr = nonVisual.toString();
		String toRet = (nvStr.equals("<a:nvCxnSpPr></a:nvCxnSpPr>")) ? "<a:cxnSp>" : "<a:cxnSp>" + nvStr;
		String shapePropertiesStr = shapeProperties.toString();
		toRet += (ShapeProperties.isEmpty(shapePropertiesStr)) ? "" : shapePropertiesStr;
		if (style != null) {
			toRet += style.toString();
		}
		toRet += "</a:cxnSp>";
		return toRet;
	}
}
