/*
 * Models a connector shape inside a chart drawing: it is parsed from a cdr:cxnSp element and
 * written back as one. Parsing reads the macro and fPublished attributes and then dispatches the
 * nvCxnSpPr, spPr and style children to their own parsers until the closing cxnSp tag. Most public
 * accessors pass through to the non-visual handle, which owns the name, ID, description, hidden
 * flag, locking and connection ends. The shape properties and style are held directly. clone
 * copies every part, and toString rebuilds the element while leaving out empty children.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.charts.ChartsEnumUtil;
import com.quavarix.office.drawing.ConnectionEnd;
import com.quavarix.office.drawing.ConnectionShapeLocking;
import com.quavarix.office.drawing.ConnectionStart;

import javax.xml.stream.XMLStreamException;

public class ConnectionShape implements IAnchorElement, IGroupElement {

	private String macro;

	private boolean published;

	/**
	 * Both start non-null so the delegating accessors, clone and toString can use them without
	 * null checks on a shape built with the no-arg constructor.
	 */
	private NonVisualConnectionPropertiesParseHandle nonVisual = new NonVisualConnectionPropertiesParseHandle();

	private ShapeProperties shapeProperties = new ShapeProperties();

	/**
	 * Stays null until it is parsed or set; toString then writes no style element.
	 */
	private ShapeStyle style;

	public ConnectionShape() {

	}

	ConnectionShape(
			InternalXMLStreamReader reader)
			throws XMLStreamException {
		parse(reader);
	}

	private void parse(
			InternalXMLStreamReader reader)
			throws XMLStreamException {

		String attribute = null;
		// Left null when the attribute is absent. toString writes macro whenever it is non-null,
		// so an empty macro comes out as macro="".
		this.macro = reader.get().getAttributeValue(
				attribute, "macro");

		attribute = reader.get().getAttributeValue(
				attribute, "fPublished");
		// An empty or missing fPublished leaves published false.
		if ((attribute != null)
				&& (attribute.length() > 0)) {
			this.published = ChartsEnumUtil.parseBoolean(attribute);
		}

		while (true) {
			// spPr, style and nvCxnSpPr are matched in the chartDrawing namespace, while extLst is
			// matched in the DrawingML main namespace.
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("spPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				this.shapeProperties = new ShapeProperties(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("style")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				this.style = new ShapeStyle(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("nvCxnSpPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				this.nonVisual = new NonVisualConnectionPropertiesParseHandle(
						reader);
			}

			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				while ((!reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
						&& (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			// The loop stops only on the cxnSp end tag in the chartDrawing namespace; every other
			// event is stepped past by the next() call at the bottom.
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("cxnSp")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ConnectionShape clone() {
		ConnectionShape s = new ConnectionShape();

		// nonVisual, shapeProperties and style are deep-copied, while the macro string is shared,
		// which is harmless because Strings are immutable.
		s.nonVisual = this.nonVisual.copy();
		s.shapeProperties = this.shapeProperties.clone();
		if (this.style != null)
			s.style = this.style.clone();
		s.published = this.published;
		s.macro = this.macro;

		return s;
	}

	/**
	 * These accessors read and write through the nonVisual handle, so a value changed here shows
	 * up inside nvCxnSpPr the next time toString runs.
	 */
	public String getDescription() {
		return this.nonVisual.getNonVisualProperties().getDescription();
	}

	public ConnectionEnd getEnd() {
		return this.nonVisual.getConnectionProperties().getConnectionEnd();
	}

	public String getID() {
		return this.nonVisual.getNonVisualProperties().getID();
	}

	public ConnectionShapeLocking getLocking() {
		return this.nonVisual.getConnectionProperties().getConnectionShapeLocking();
	}

	public String getMacro() {
		return this.macro;
	}

	public String getName() {
		return this.nonVisual.getNonVisualProperties().getName();
	}

	public ShapeProperties getShapeProperties() {
		return this.shapeProperties;
	}

	public ConnectionStart getStart() {
		return this.nonVisual.getConnectionProperties().getConnectionStart();
	}

	public ShapeStyle getStyle() {
		return this.style;
	}

	public boolean isHidden() {
		return this.nonVisual.getNonVisualProperties().isHidden();
	}

	public boolean isPublish() {
		return this.published;
	}

	public void setDescription(
			String v) {
		this.nonVisual.getNonVisualProperties().setDescription(v);
	}

	public void setEnd(
			ConnectionEnd v) {
		this.nonVisual.getConnectionProperties().setConnectionEnd(v);
	}

	public void setHidden(
			boolean v) {
		this.nonVisual.getNonVisualProperties().setHidden(v);
	}

	public void setID(
			String id) {
		this.nonVisual.getNonVisualProperties().setID(id);
	}

	public void setLocking(
			ConnectionShapeLocking v) {
		this.nonVisual.getConnectionProperties().setConnectionShapeLocking(v);
	}

	public void setMacro(
			String v) {
		this.macro = v;
	}

	public void setName(
			String v) {
		this.nonVisual.getNonVisualProperties().setName(v);
	}

	public void setPublish(
			boolean v) {
		this.published = v;
	}

	public void setStart(
			ConnectionStart v) {
		this.nonVisual.getConnectionProperties().setConnectionStart(v);
	}

	public void setStyle(
			ShapeStyle style) {
		this.style = style;
	}

	@Override
	public String toString() {
		String attribute = "";
		if (this.macro != null)
			attribute += " macro=\"" + Util.encodeEscapeCharacters(this.macro) + "\"";
		if (this.published)
			attribute += " fPublished=\"1\"";
		StringBuilder p = new StringBuilder();
		p.append("<").append("cdr:cxnSp").append(attribute).append(">");

		String non = this.nonVisual.toString();
		// The non-visual block is skipped only when its markup exactly equals the empty element
		// string.
		if (!non.equals("<cdr:nvCxnSpPr></cdr:nvCxnSpPr>"))
			p.append(non);

		// A shape with default properties, no style and macro "m" serialises as <cdr:cxnSp
		// macro="m"> plus whatever nvCxnSpPr holds, followed by </cdr:cxnSp>.
		String sh = this.shapeProperties.toString();
		if (!ShapeProperties.isEmpty(
				sh)) {
			p.append(
					sh);
		}
		if (this.style != null)
			p.append(this.style.toString());

		p.append("</").append("cdr:cxnSp").append(">");
		return p.toString();
	}
}
