/*
 * Reads and writes a DrawingML preset text warp element, which is a preset shape name plus a list
 * of shape guides. The reader constructor takes the prst attribute, then walks events until the
 * closing prstTxWarp tag. Along the way it hands each gd start tag found inside avLst to
 * ShapeGuide, which reads from the same reader. toString rebuilds the element from the current
 * state, and clone copies the type and clones each guide into a new list.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class PresetTextWarp {

	/**
	 * NONE means no prst attribute was read or set, and toString then leaves prst out.
	 */
	private TextShapeType shapeType = TextShapeType.NONE;
	private List<ShapeGuide> shapeGuides = new ArrayList<ShapeGuide>();
	
	public PresetTextWarp() {
		
	}
	
	PresetTextWarp(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	/**
	 * Expects the reader on the prstTxWarp start tag, since prst is read from the current event,
	 * and returns with the reader on the matching end tag.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		String shapeTypeString = reader.get().getAttributeValue(null, "prst");
		if(shapeTypeString != null && shapeTypeString.length() > 0) {
			shapeType = DrawingEnumUtil.parseTextShapeType(shapeTypeString);
		}
		while(true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI()!= null && reader.get().getLocalName().equals("avLst") &&  reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Runs from the avLst start tag to its end tag. An empty avLst adds no guides, and
				// the outer loop then advances past the avLst end tag.
				while(true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI()!= null && reader.get().getLocalName().equals("gd") &&  reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						ShapeGuide shapeGuide = new ShapeGuide(reader);
						this.shapeGuides.add(shapeGuide);
					}
					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI()!= null && reader.get().getLocalName().equals("avLst") &&  reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
						break;
					reader.get().next();
				}
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI()!= null && reader.get().getLocalName().equals("prstTxWarp") &&  reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			reader.get().next();
		}
	}
	
	public PresetTextWarp clone() {
		PresetTextWarp value = new PresetTextWarp();
		value.shapeType = this.shapeType;
		for(ShapeGuide shapeGuide : this.shapeGuides) {
			value.shapeGuides.add(shapeGuide.clone());
		}
		return value;
	}

	/**
	 * Returns the live list, so callers add or remove guides in place rather than on a copy.
	 */
	public List<ShapeGuide> getShapeGuides() {
		return shapeGuides;
	}

	public TextShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(TextShapeType shapeType) {
		this.shapeType = shapeType;
	}
	
	public String toString() {
		// The avLst wrapper is always written, so with NONE and no guides the result is
		// <a:prstTxWarp><a:avLst></a:avLst></a:prstTxWarp>.
		String s = "<a:prstTxWarp" + (this.shapeType != TextShapeType.NONE ? " prst=\"" + DrawingEnumUtil.formatTextShapeType(this.shapeType) + "\"" : "") + ">";
		s += "<a:avLst>";
		for(int i = 0 ; i < this.shapeGuides.size() ; i ++) {
			s += this.shapeGuides.get(i).toString();
		}
		s += "</a:avLst>";
		s += "</a:prstTxWarp>";
		return s;
	}
}
