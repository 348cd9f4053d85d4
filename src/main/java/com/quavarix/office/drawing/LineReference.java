/*
 * Holds a line style reference element (lnRef) made of an optional integer style matrix index and
 * at most one color child. The parsing constructor reads the idx attribute from the start tag the
 * reader is on. It then walks events up to the lnRef end tag and hands each recognised color start
 * tag to the matching color class, which consumes that subtree. clone copies the index and clones
 * the color. toString writes the element back and leaves out idx while the index is negative.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LineReference {
	public LineReference() {
	}

	public LineReference(InternalXMLStreamReader parser) throws XMLStreamException {
		parseContent(parser);
	}

	/**
	 * Expects the reader to sit on the lnRef start tag, because idx is read from the current event
	 * before any advance. A non-numeric idx makes Integer.parseInt throw NumberFormatException.
	 */
	private void parseContent(InternalXMLStreamReader parser) throws XMLStreamException {
		String value = parser.get().getAttributeValue(null, "idx");
		if (value != null && value.length() > 0) {
			styleMatrixIndex = Integer.parseInt(value);
		}
		// Each color parser returns on its own end tag, so the lnRef end check below still runs
		// and next() moves past that tag. If several color children appear, each replaces the
		// previous one and only the last is kept.
		while (true) {
			if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("hslClr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new HslColor(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("prstClr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new PresetColor(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("schemeClr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SchemeColor(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("scrgbClr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbColor(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("srgbClr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbHexColor(parser);
			} else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("sysClr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SystemColor(parser);
			}
			if (parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("lnRef") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}
			parser.get().next();
		}		
	}
	
	@Override
	public LineReference clone() {
		LineReference result = new LineReference();	
		// A reference with no color keeps a null color in the copy instead of failing on a null
		// clone.
		if (colorChoice != null) {
			result.colorChoice = colorChoice.clone();
		}
		result.styleMatrixIndex = styleMatrixIndex;
		return result;
	}	
	
	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}
	
	public int getStyleMatrixIndex()
	{
		return styleMatrixIndex;
	}
	
	public void setColorChoice(ColorChoice colorChoice) {
		this.colorChoice = colorChoice;
	}
	
	public void setStyleMatrixIndex(int styleMatrixIndex) {
		this.styleMatrixIndex = styleMatrixIndex;
	}
	
	@Override
	public String toString() {
		String result = "<a:lnRef";		
		// -1 is the unset marker from the field default. For example, index 2 writes idx="2",
		// while an untouched reference writes just <a:lnRef>. Any other negative value is left out
		// the same way.
		if (styleMatrixIndex >= 0) {
			result += " idx=\"" + styleMatrixIndex + "\"";
		}		
		result += ">";		
		if (colorChoice != null) {
			result += colorChoice.toString();
		}	    
	    result += "</a:lnRef>";		
		return result;
	}	
	
	private ColorChoice colorChoice;
	private int styleMatrixIndex = -1;
}
