package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.vml.Arc;
import com.quavarix.office.vml.Curve;
import com.quavarix.office.vml.EmbeddedOleObject;
import com.quavarix.office.vml.Group;
import com.quavarix.office.vml.IVmlElement;
import com.quavarix.office.vml.ImageFile;
import com.quavarix.office.vml.Line;
import com.quavarix.office.vml.Oval;
import com.quavarix.office.vml.PolyLine;
import com.quavarix.office.vml.Rectangle;
import com.quavarix.office.vml.RoundedRectangle;
import com.quavarix.office.vml.Shape;
import com.quavarix.office.vml.ShapeTemplate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * VML content of a run (w:pict): shapes, text boxes, groups and OLE objects, written in order.
 */
public class VmlObject implements IRunContent {
	private static final String V = "urn:schemas-microsoft-com:vml";
	private static final String O = "urn:schemas-microsoft-com:office:office";

	protected List<IVmlElement> content = new ArrayList<IVmlElement>();

	public VmlObject() {
	}

	public VmlObject(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader, "pict");
	}

	/**
	 * Reads the VML children of the element the reader stands on, up to its end tag.
	 */
	protected void readContent(InternalXMLStreamReader reader, String elementName) throws XMLStreamException {
		reader.get().next();
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
				String name = reader.get().getLocalName();
				String ns = reader.get().getNamespaceURI();
				if (ns.equals(V)) {
					if (name.equals("shape")) content.add(new Shape(reader));
					else if (name.equals("shapetype")) content.add(new ShapeTemplate(reader));
					else if (name.equals("group")) content.add(new Group(reader));
					else if (name.equals("rect")) content.add(new Rectangle(reader));
					else if (name.equals("roundrect")) content.add(new RoundedRectangle(reader));
					else if (name.equals("oval")) content.add(new Oval(reader));
					else if (name.equals("line")) content.add(new Line(reader));
					else if (name.equals("polyline")) content.add(new PolyLine(reader));
					else if (name.equals("arc")) content.add(new Arc(reader));
					else if (name.equals("curve")) content.add(new Curve(reader));
					else if (name.equals("image")) content.add(new ImageFile(reader));
				} else if (ns.equals(O) && name.equals("OLEObject")) {
					content.add(new EmbeddedOleObject(reader));
				}
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals(elementName) && reader.get().getNamespaceURI().equals(Util.W))
				break;
			reader.get().next();
		}
	}

	@Override
	public VmlObject clone() {
		VmlObject copy = new VmlObject();
		for (IVmlElement item : content)
			copy.content.add(item.clone());
		return copy;
	}

	/**
	 * The live list of VML elements; adding to it adds to the picture.
	 */
	public List<IVmlElement> getContent() {
		return content;
	}

	@Override
	public List<IContentElement> getContentElements() {
		List<IContentElement> list = new ArrayList<IContentElement>();
		for (IVmlElement item : content) {
			list.add(item);
			list.addAll(item.getContentElements());
		}
		return list;
	}

	protected String contentToString() {
		StringBuilder sb = new StringBuilder();
		for (IVmlElement item : content)
			if (item != null) sb.append(item.toString());
		return sb.toString();
	}

	@Override
	public String toString() {
		return "<w:pict>" + contentToString() + "</w:pict>";
	}
}
