/*
 * Represents a wp:wrapPolygon outline made of an edited flag, one start point and an ordered list
 * of lineTo points. The reader constructor walks the element and hands each start or lineTo child
 * to that type's constructor. Each child constructor leaves the stream on its own end tag before
 * this loop moves on. toString writes the start point and then the points in list order, and clone
 * deep-copies every point.
 */
package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.Point2D;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class WrapPolygon{
	private boolean edited;
	/**
	 * Never null, because both constructors create it; its order is the document order of the
	 * lineTo elements.
	 */
	private List<WrapPoligonLineEndPosition> lineEndPositions;
	private Point2D start;
	
	public WrapPolygon(){
		this.lineEndPositions = new ArrayList<WrapPoligonLineEndPosition>();
	}
	
	WrapPolygon(InternalXMLStreamReader ir)throws XMLStreamException{
		this.lineEndPositions = new ArrayList<WrapPoligonLineEndPosition>();
		readXml(ir);
	}
	
	//Private
	private void readXml(InternalXMLStreamReader ir)throws XMLStreamException{
		String editedText = ir.get().getAttributeValue(null, "edited");
		// Without the attribute, edited stays false.
		if(editedText != null && editedText.length() > 0){
			edited = DrawingEnumUtil.parseBoolean(editedText);
		}
		
		while(true){
			if(ir.get().isStartElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("start") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				// A second start element replaces the first.
				start = new WrapPoligonStart(ir);
			}else if(ir.get().isStartElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("lineTo") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				WrapPoligonLineEndPosition position = new WrapPoligonLineEndPosition(ir);
				lineEndPositions.add(position);
			}
			
			if(ir.get().isEndElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("wrapPolygon") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				break;
			}
			ir.get().next();
		}
	}
	
	public WrapPolygon clone(){
		WrapPolygon p = new WrapPolygon();
		p.edited = edited;
		
		// Each point is cloned, so editing the copy's list or points leaves this polygon
		// unchanged.
		for(WrapPoligonLineEndPosition pp : lineEndPositions){
			p.lineEndPositions.add(pp.clone());
		}
		
		if(start != null){
			p.start = start.clone();
		}
		return p;
	}
	
	//Getters
	public List<WrapPoligonLineEndPosition> getLineEndPositions() {return lineEndPositions;}
	public Point2D getStart() {return start;}
	public boolean isEdited() {return edited;}
	
	//Setters
	public void setEdited(boolean edited) {this.edited = edited;}
	public void setStart(Point2D start) {this.start = start;}

	public String toString(){
		// edited is written every time, as 1 or 0, even when the attribute was absent on reading.
		String returnValue = "<wp:wrapPolygon" + (edited ? " edited=\"1\"" :  " edited=\"0\"") + ">";
		if(start != null){
			returnValue += start.toString();
		}
		for(int i = 0;i < lineEndPositions.size();i++){
			returnValue += lineEndPositions.get(i).toString();
		}
		returnValue += "</wp:wrapPolygon>";
		
		return returnValue;
	}
}
