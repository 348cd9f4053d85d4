/*
 * Reads and writes a VML left border. The reader constructor copies the shadow, type and width
 * attributes into the inherited Border state, then moves the stream past the closing borderleft
 * element in the office word namespace. toString writes that state back as a self-closing
 * w10:borderleft element.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A left border of a word-processing object.
 * 
 */
public class LeftBorder extends Border implements IShapeElement {

	
	/**
	 * Initializes a new instance of the LeftBorder class.
	 */
	public LeftBorder() {
		
	}
	
	/**
	 * Initializes a new instance of the LeftBorder class.
	 * @param reader The XML data.
	 * 
	 * @throws XMLStreamException
	 */
	LeftBorder(InternalXMLStreamReader reader) throws XMLStreamException {
		
		/* Xml Attribute */
		
		String shadowString = reader.get().getAttributeValue(null, "shadow");
		String typeString = reader.get().getAttributeValue(null, "type");
		String widthString = reader.get().getAttributeValue(null, "width");
		
		// Shadow is parsed whenever the attribute exists, even when empty, while type and width
		// skip empty strings.
		if(shadowString != null) {
			
			this.setShadow(Modifier.parseBoolean(shadowString));
		}
		
		if(typeString != null && typeString.length() > 0) {
			
			this.setType(Modifier.parseBorderType(typeString));
		}
		
		if(widthString != null && widthString.length() > 0) {
			
			// A non-numeric width makes Integer.parseInt throw NumberFormatException.
			this.setWidth(Integer.parseInt(widthString));
		}
		
		/* Xml Element */
		
		while(reader.get().isEndElement() == false || 
			reader.get().getLocalName() == null ||
			reader.get().getNamespaceURI() == null ||
			reader.get().getLocalName().equals("borderleft") == false || 
			reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word") == false) {
			
			// Advancing to the matching end tag skips any nested content, so the caller resumes
			// after this element.
			reader.get().next();
		}
	}
	
	public LeftBorder clone() {
		
		LeftBorder clone = new LeftBorder();
		
		clone.setShadow(this.hasShadow());
		clone.setType(this.getType());
		clone.setWidth(this.getWidth());
		
		return clone;
	}
	
	public List<IContentElement> getContentElements() {
		
		// A fresh empty list is built on each call, so adding to it never changes the border.
		return new ArrayList<IContentElement>();
	}
	
	public String toString() {
		
		String string = "";
		
		// A type of NONE writes no type attribute.
		if(this.getType() != BorderType.NONE) {
		
			string += " type=\"" + Modifier.borderTypeToString(this.getType()) + "\"";
		}
		
		if(this.getWidth() >= 0) {
		
			// Only a width of zero or more is written, so a width of -1 leaves the attribute out.
			string += " width=\"" + this.getWidth() + "\"";
		}
		
		if(this.hasShadow()) {
			
			string += " shadow=\"t\"";
		}
		
		return "<w10:borderleft" + string + "/>";
	}
}
