/*
 * Holds the attributes of a VML textpath element, read from a stream positioned on its start tag
 * and written back as a self-closing v:textpath tag. parse fills the fields and then consumes
 * events up to the matching end tag, while the public constructor leaves the fields null or false
 * for the setters. clone and toString cover the same eight fields, so a new field must be added to
 * parse, clone and toString together.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TextPath implements IShapeElement, IVmlElement {

	private boolean fitPath;
	private boolean fitShape;
	private String id;
	/**
	 * Read from and written as the on attribute.
	 */
	private boolean display;
	private String text;
	private ShapeStyle style;
	private boolean trim;
	private boolean xScaling;

	public TextPath() {
	}
	
	TextPath(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	/**
	 * Attributes are read first, while the reader is still on the start tag, because attribute
	 * values are only available there and the skip loop below moves the reader on.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		String fitPath = null;
		String fitShape = null;
		String on = null;
		String style = null;
		String trim = null;
		String xScale = null;
		
		id = reader.get().getAttributeValue(null, "id"); //$NON-NLS-1$
		// The attribute name is "string" in lower case; toString writes the same name, so a
		// round trip keeps it. The capitalised form is still read when the lower-case one is absent.
		text = reader.get().getAttributeValue(null, "string"); //$NON-NLS-1$
		if (text == null)
			text = reader.get().getAttributeValue(null, "String"); //$NON-NLS-1$
		fitPath = reader.get().getAttributeValue(null, "fitpath"); //$NON-NLS-1$
		fitShape = reader.get().getAttributeValue(null, "fitshape"); //$NON-NLS-1$
		on = reader.get().getAttributeValue(null, "on"); //$NON-NLS-1$
		style = reader.get().getAttributeValue(null, "style"); //$NON-NLS-1$
		trim = reader.get().getAttributeValue(null, "trim"); //$NON-NLS-1$
		xScale = reader.get().getAttributeValue(null, "xscale"); //$NON-NLS-1$
		
		// An absent or empty attribute leaves the flag at its current value, which is false on a
		// new object.
		if (fitPath != null && fitPath.length() > 0)
			this.fitPath = Modifier.parseBoolean(fitPath);
		
		if (fitShape != null && fitShape.length() > 0)
			this.fitShape = Modifier.parseBoolean(fitShape);
		
		if (on != null && on.length() > 0)
			this.display = Modifier.parseBoolean(on);
		
		if (style != null && style.length() > 0) 
			this.style = new ShapeStyle(style);
		
		if (trim != null && trim.length() > 0)
			this.trim = Modifier.parseBoolean(trim);
		
		if (xScale != null && xScale.length() > 0)
			this.xScaling = Modifier.parseBoolean(xScale);
		
		// Stops on the closing textpath tag in the VML namespace and leaves the reader there, so
		// the caller's next call to next moves past this element.
		while (!reader.get().isEndElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || !reader.get().getLocalName().equals("textpath")|| !reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) { //$NON-NLS-1$ //$NON-NLS-2$
			reader.get().next();
		}
	}

	@Override
	public TextPath clone() {
		// The style is cloned, so edits to the copy's style do not reach this object; a null style
		// stays null.
		TextPath clone = new TextPath();
		clone.setDisplay(this.display);
		clone.setFitPath(this.fitPath);
		clone.setFitShape(this.fitShape);
		clone.setID(this.id);
		if (this.style != null)
			clone.setStyle(this.style.clone());
		clone.setText(this.text);
		clone.setTrim(this.trim);
		clone.setXScaling(this.xScaling);
		return clone;
	}

	@Override
	public List<IContentElement> getContentElements() {
		// A text path has no child elements, and a new empty list is returned on each call.
		return new ArrayList<IContentElement>();
	}

	public String getID() {
		return this.id;
	}

	public ShapeStyle getStyle() {
		return this.style;
	}

	public String getText() {
		return this.text;
	}

	public boolean isDisplay() {
		return this.display;
	}

	public boolean isFitPath() {
		return this.fitPath;
	}

	public boolean isFitShape() {
		return this.fitShape;
	}

	public boolean isTrim() {
		return this.trim;
	}

	public boolean isXScaling() {
		return this.xScaling;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}

	public void setFitPath(boolean fitPath) {
		this.fitPath = fitPath;
	}

	public void setFitShape(boolean fitShape) {
		this.fitShape = fitShape;
	}

	public void setID(String id) {
		this.id = id;
	}

	public void setStyle(ShapeStyle style) {
		this.style = style;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTrim(boolean trim) {
		this.trim = trim;
	}

	public void setXScaling(boolean xScaling) {
		this.xScaling = xScaling;
	}

	@Override
	public String toString() {
		// False flags are left out rather than written with a false value; this reads back the
		// same, because parse leaves absent flags false.
		String tmp = ""; //$NON-NLS-1$
		if (id != null)
			tmp += " id=\"" + Util.encodeEscapeCharacters(id) + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		// A style whose text form is empty is omitted rather than written as an empty attribute.
		if (style != null && style.toString().length() > 0)
			tmp += " style=\"" + style.toString() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		if (display)
			tmp += " on=\"t\""; //$NON-NLS-1$
		if (fitShape)
			tmp += " fitshape=\"t\""; //$NON-NLS-1$
		if (fitPath)
			tmp += " fitpath=\"t\""; //$NON-NLS-1$
		if (trim)
			tmp += " trim=\"t\""; //$NON-NLS-1$
		if (xScaling)
			tmp += " xscale=\"t\""; //$NON-NLS-1$
		if (text != null)
			tmp += " string=\"" + Util.encodeEscapeCharacters(text) + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		return "<v:textpath" + tmp + "/>"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
