/*
 * Parses a VML drawing part into a flat list of element objects and writes that list back as XML.
 * parse decodes the bytes, patches unclosed br tags, and walks the stream. Each recognised start
 * tag, matched by local name and namespace, goes to the constructor of its class, which reads from
 * the same reader, and the result is appended to elements, which getContent exposes directly.
 * clone, getContentElements and toString all iterate that same list, so the order in which tags
 * were met is also the order of output.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class VmlDrawing {

	/**
	 * Top-level element objects in the order their start tags were met; the list is live and
	 * shared with callers of getContent.
	 */
	private List<IVmlElement> elements = new ArrayList<IVmlElement>();

	/**
	 * Makes an empty drawing; clone uses it and fills the copy through getContent.
	 */
	public VmlDrawing() {

	}
	
	/**
	 * The relationship is passed on to the stream reader and is not kept by this object.
	 */
	public VmlDrawing(byte[] data, Relationship relash) throws XMLStreamException, IOException {
		parse(data, relash);
	}
	
	private void parse(byte[] data, Relationship relash) throws XMLStreamException, IOException {
		// The whole part is decoded as UTF-8 into a string, so the br text patch can run before
		// any XML parsing.
		String s = Charset.forName("UTF-8").decode(ByteBuffer.wrap(data)).toString(); //$NON-NLS-1$
		// An HTML-style <br> has no end tag and would make the document malformed XML, so
		// rewriting it as <br/> lets the parser continue. Only this exact lower-case form is
		// rewritten, so <BR> or <br > is left alone.
		s = s.replace("<br>", "<br/>"); //$NON-NLS-1$ //$NON-NLS-2$
		// Re-encodes as UTF-8, so the parser sees the patched text in the same encoding it was
		// decoded from.
		data = s.getBytes("UTF-8"); //$NON-NLS-1$
		ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
		// The reader is built on the patched bytes; the caller's array is read only once, for
		// decoding.
		InternalXMLStreamReader reader = new InternalXMLStreamReader(inputStream, relash);
		// StAX event type constants are all positive, so the second test only advances the reader,
		// and the loop runs until hasNext is false. A start tag matched by none of the branches,
		// such as the root xml element or an unknown tag, is stepped over, and its children then
		// reach this loop in turn.
		while (reader.get().hasNext() && reader.get().next() > 0) {
			// Each test checks the names for null before calling equals, then compares both the
			// local name and the namespace URI, so a tag with the right name in another namespace
			// is not taken.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("background") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				// Each constructor gets the reader on its start tag, where attribute values can
				// still be read; whatever it consumes before returning is not revisited by this
				// loop.
				Background background = new Background(reader);
				elements.add(background);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("arc") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Arc arc = new Arc(reader);
				elements.add(arc);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("curve") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Curve curve = new Curve(reader);
				elements.add(curve);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				// Matches fill only in the VML namespace; a fill tag in the office namespace is
				// handled further down as FillExtendedProperties.
				Fill fill = new Fill(reader);
				elements.add(fill);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("formulas") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				FormulaSet formulas = new FormulaSet(reader);
				elements.add(formulas);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("handles") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				HandleSet handles = new HandleSet(reader);
				elements.add(handles);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("path") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				ShapePath path = new ShapePath(reader);
				elements.add(path);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("image") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				ImageFile image = new ImageFile(reader);
				elements.add(image);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("line") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Line line = new Line(reader);
				elements.add(line);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("polyline") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				PolyLine line = new PolyLine(reader);
				elements.add(line);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("oval") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Oval oval = new Oval(reader);
				elements.add(oval);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("rect") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Rectangle rect = new Rectangle(reader);
				elements.add(rect);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("roundrect") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				RoundedRectangle roundRect = new RoundedRectangle(reader);
				elements.add(roundRect);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("shadow") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Shadow shadow = new Shadow(reader);
				elements.add(shadow);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Shape shape = new Shape(reader);
				elements.add(shape);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("shapetype") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				ShapeTemplate shapeType = new ShapeTemplate(reader);
				elements.add(shapeType);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("shapelayout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				// shapelayout is the first branch matched in the office namespace rather than the
				// VML one.
				ShapeLayout shapeLayout = new ShapeLayout(reader);
				elements.add(shapeLayout);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("stroke") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Stroke stroke = new Stroke(reader);
				elements.add(stroke);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("textbox") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				TextBox textBox = new TextBox(reader);
				elements.add(textBox);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("textpath") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				Shape shape = new Shape(reader);
				elements.add(shape);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&reader.get().getLocalName().equals("imagedata") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				// imagedata becomes Image, while the separate image element above becomes
				// ImageFile.
				Image image = new Image(reader);
				elements.add(image);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				// The office-namespace bottom, left, right, top and column tags each map to their
				// own text box stroke class.
				TextBoxBottomStroke stroke = new TextBoxBottomStroke(reader);
				elements.add(stroke);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				Callout callout = new Callout(reader);
				elements.add(callout);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				Lock lock = new Lock(reader);
				elements.add(lock);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("column") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				TextBoxInteriorStroke stroke = new TextBoxInteriorStroke(reader);
				elements.add(stroke);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extrusion") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				Extrusion extrusion = new Extrusion(reader);
				elements.add(extrusion);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				// Same local name as the VML fill branch; only the namespace selects this class.
				FillExtendedProperties fill = new FillExtendedProperties(reader);
				elements.add(fill);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				TextBoxLeftStroke stroke = new TextBoxLeftStroke(reader);
				elements.add(stroke);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				TextBoxRightStroke stroke = new TextBoxRightStroke(reader);
				elements.add(stroke);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("skew") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				Skew skew = new Skew(reader);
				elements.add(skew);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				TextBoxTopStroke stroke = new TextBoxTopStroke(reader);
				elements.add(stroke);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("OLEObject") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) { //$NON-NLS-1$ //$NON-NLS-2$
				// Name comparison is case-sensitive, so only the exact spelling OLEObject matches.
				EmbeddedOleObject oleObject = new EmbeddedOleObject(reader);
				elements.add(oleObject);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("group") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
				// group is the last test; a start tag matching none of the branches adds nothing.
				Group group = new Group(reader);
				elements.add(group);
			}
		}
	}

	@Override
	public VmlDrawing clone() {
		// Each element is copied with its own clone, so the copy's list holds new objects in the
		// same order, and edits to them do not reach this drawing.
		VmlDrawing clone = new VmlDrawing();
		for (IVmlElement element : elements)
			clone.getContent().add(element.clone());
		return clone;
	}

	/**
	 * Returns the live list, not a copy; adding or removing through it changes what clone,
	 * getContentElements and toString see.
	 */
	public List<IVmlElement> getContent() {
		return this.elements;
	}

	/**
	 * Flattens the tree: each top-level element is followed by whatever its own getContentElements
	 * returns. For example, a drawing whose only element is a TextPath yields a one-entry list,
	 * since TextPath returns no content elements.
	 */
	public List<IContentElement> getContentElements() {
		// A fresh list is built on each call, so changing it leaves elements untouched.
		List<IContentElement> results = new ArrayList<IContentElement>();
		for (IContentElement element : elements) {
			results.add(element);
			results.addAll(element.getContentElements());
		}
		
		return results;
	}

	/**
	 * Wraps the elements in an xml root that declares the v, o, x, w10 and r prefixes, so tags
	 * such as v:textpath and w10:bordertop written by the element toString methods resolve to
	 * their namespaces.
	 */
	@Override
	public String toString() {
		String result = "<xml xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\" xmlns:x=\"urn:schemas-microsoft-com:office:excel\" xmlns:w10=\"urn:schemas-microsoft-com:office:word\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">"; //$NON-NLS-1$
		// Null entries, which can be added through getContent, are skipped rather than written as
		// the text null.
		for (int i = 0; i < elements.size(); i++) {
			if (elements.get(i) != null)
				result += elements.get(i).toString();
		}
		result += "</xml>"; //$NON-NLS-1$
		return result;
	}
}
