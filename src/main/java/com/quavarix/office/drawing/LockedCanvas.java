/*
 * Represents a locked canvas graphic object: a group of drawing elements with non-visual group
 * properties and group shape properties. The parsing constructor walks events up to the
 * lockedCanvas end tag. Along the way it replaces the two property objects when their tags appear
 * and appends each connection shape, frame, group, picture, shape or text shape to elements in
 * document order. The name, ID, description, hidden and locking accessors all read and write
 * through nonVisualGroup, so their changes show up in clone and toString. toString writes the
 * properties first and then the elements in list order.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class LockedCanvas extends GraphicObject {
	public LockedCanvas(InternalXMLStreamReader parser) throws XMLStreamException {		    		    			    				    	
		this.parseContent(parser);
	}
	
	/**
	 * Child tags are matched in the DrawingML main namespace, while the closing tag is matched in
	 * the lockedCanvas namespace. Each child constructor consumes its subtree up to its own end
	 * tag before the end check and next() run. Tags not listed here are passed over one event at a
	 * time rather than as whole subtrees.
	 */
	private void parseContent(InternalXMLStreamReader parser) throws XMLStreamException {				
		while (true) {
			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("nvGrpSpPr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				nonVisualGroup = new NonVisualGroupShapeParseHandle(parser);
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("grpSpPr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				shapeProperties = new GroupShapeProperties(parser);
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("cxnSp") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				ConnectionShape shape = new ConnectionShape(parser);
				elements.add(shape);				
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("graphicFrame") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				GraphicFrame frame = new GraphicFrame(parser);
				elements.add(frame);				
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("grpSp") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				GroupShape shape = new GroupShape(parser);
				elements.add(shape);				
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("pic") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				Picture pic = new Picture(parser);
				elements.add(pic);				
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("sp") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				Shape shape = new Shape(parser);
				elements.add(shape);				
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("txSp") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				TextShape shape = new TextShape(parser);
				elements.add(shape);								
			} else			if ( parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("extLst") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") ) {
				// skip to the end tag of the extension list
				while ( !(parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("extLst") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) ) {
					parser.get().next();
				}				
			}
			// Reached both for plain events and right after a child parser or the extLst skip
			// returns. In those cases the reader sits on a child end tag, which never matches
			// here.
			if ( parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("lockedCanvas") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas") ) {
				return;
			}
			parser.get().next();
		}
	}

	public LockedCanvas() {
	}
	
	@Override
	public LockedCanvas clone() {
		LockedCanvas result = new LockedCanvas();		
		// Both property fields start as new objects and are only ever replaced by newly parsed
		// ones, so these copy and clone calls never meet null. Every element is cloned too, so
		// edits to the copy do not reach this canvas.
		result.nonVisualGroup = this.nonVisualGroup.copy();
		result.shapeProperties = this.shapeProperties.clone();
	    for (IGroupElement element : this.elements) {
	    	result.elements.add(element.clone());
	    }
		return result;
	}
	
	@Override
	public List<IContentElement> getContentElements() {
	    // Always returns a new empty list, independent of the elements list.
	    return new ArrayList<IContentElement>();
	}
	 
	public String getDescription() {
		// Like the other name, ID, hidden and description accessors, this goes through
		// getNonVisualProperties, so it reports whatever the last parsed or set nvGrpSpPr holds.
		return nonVisualGroup.getNonVisualProperties().getDescription();
	}

	public List<IGroupElement> getElements() {
		// Returns the live list, not a copy, so adding or removing items here changes what clone
		// and toString produce.
		return elements;
	}
	
	public String getID() {
		return nonVisualGroup.getNonVisualProperties().getShapeId();
	}
	
	public GroupShapeLocking getLocking() {
		return nonVisualGroup.getGroupShapeLocks().getGroupShapeLocking();
	}
	
	public String getName() {
		return nonVisualGroup.getNonVisualProperties().getShapeName();
	}
	
	public GroupShapeProperties getShapeProperties() {
		return shapeProperties;
	}	
	
	public boolean isHidden() {
		return nonVisualGroup.getNonVisualProperties().isHidden();
	}		
	
	public void setDescription(String value) {
		nonVisualGroup.getNonVisualProperties().setDescription(value);
	}		
	
	public void setHidden(boolean value) {
		nonVisualGroup.getNonVisualProperties().setHidden(value);
	}			
	
	public void setID(String value) {
		nonVisualGroup.getNonVisualProperties().setShapeId(value);
	}		
	
	public void setLocking(GroupShapeLocking locking) {
		nonVisualGroup.getGroupShapeLocks().setGroupShapeLocking(locking);
	}			
	
	public void setName(String value) {
		nonVisualGroup.getNonVisualProperties().setShapeName(value);
	}					
	
	@Override
	public String toString() {
		String value = nonVisualGroup.toString();
		// Each property part is left out when its own class's empty check (isEmptyElement or
		// isEmpty) accepts the serialized string. In that case only the wrapper and the elements
		// are written.
		boolean isEmpty = NonVisualGroupShapeParseHandle.isEmptyElement(value);
		String result = "<lc:lockedCanvas xmlns:lc=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\">";
		if (!isEmpty) {
			result += value;
		}
		value = shapeProperties.toString();
		if (!GroupShapeProperties.isEmpty(value)) {
			result += value;
		}
		    
		// Elements are written in list order, which after parsing is document order.
		for(int i = 0; i < elements.size(); i++) {
			IGroupElement ele = elements.get(i);
			result += ele.toString();
		}
		result += "</lc:lockedCanvas>";		
		return result;
	}	

	private NonVisualGroupShapeParseHandle nonVisualGroup = new NonVisualGroupShapeParseHandle();	
	private GroupShapeProperties shapeProperties = new GroupShapeProperties();
	/**
	 * Collects the child shapes, frames, groups, pictures and text shapes, appended as they are
	 * parsed.
	 */
	private List<IGroupElement> elements = new ArrayList<IGroupElement>();
}
