/*
 * Represents through wrapping, the wp:wrapThrough element: left and right text distances, the
 * wrapText side choice and an optional wrap polygon outlining where text may flow. It is built
 * from a stream positioned on the wrapThrough start tag. It writes itself back as markup with a
 * nested wrapPolygon when one is present, and it clones with its own copies of the Units and the
 * polygon.
 */
package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class WrapThrough extends WrapType{
	/**
	 * Null when the distL or distR attribute is missing or empty; a null value is not written.
	 */
	private Unit distanceBetweenTextAndLeftEdge,
	distanceBetweenTextAndRightEdge;
	/**
	 * Filled only from a wrapPolygon child; the polygon's reader stops on the wrapPolygon end tag,
	 * which does not end this loop.
	 */
	private WrapPolygon wrapPolygon;
	/**
	 * BOTH_SIDES is kept when the wrapText attribute is missing or empty.
	 */
	private WrapText wrapText = WrapText.BOTH_SIDES;
	
	public WrapThrough(){}
	
	WrapThrough(InternalXMLStreamReader ir)throws XMLStreamException{
		String distLText = ir.get().getAttributeValue(null, "distL");
		String distRText = ir.get().getAttributeValue(null, "distR");
		String wrapTextText = ir.get().getAttributeValue(null, "wrapText");
		
		if(distLText != null && distLText.length() > 0){
			distanceBetweenTextAndLeftEdge = new Unit(distLText);
		}
		
		if(distRText != null && distRText.length() > 0){
			distanceBetweenTextAndRightEdge = new Unit(distRText);
		}
		
		if(wrapTextText != null && wrapTextText.length() > 0){
			wrapText = WordEnumUtil.parseWrapText(wrapTextText);
		}
		
		// Only the wrapThrough end tag ends the walk; a second wrapPolygon child replaces the
		// first.
		while(true){
			if(ir.get().isStartElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("wrapPolygon") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				wrapPolygon = new WrapPolygon(ir);
			}
			
			if(ir.get().isEndElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("wrapThrough") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				break;
			}
			ir.get().next();
		}
	}
	
	public WrapThrough(WrapText wrapText){
		this.wrapText = wrapText;
	}
	
	public WrapThrough clone(){
		WrapThrough t = new WrapThrough();
		if(distanceBetweenTextAndLeftEdge != null){
			t.distanceBetweenTextAndLeftEdge = distanceBetweenTextAndLeftEdge.clone();
		}
		
		if(distanceBetweenTextAndRightEdge != null){
			t.distanceBetweenTextAndRightEdge = distanceBetweenTextAndRightEdge.clone();
		}
		
		// The polygon clone copies its start and every lineTo point, so the two objects share no
		// points.
		if(wrapPolygon != null){
			t.wrapPolygon = wrapPolygon.clone();
		}
		t.wrapText = wrapText;
		return t;
	}
	
	//Getters
	public Unit getDistanceBetweenTextAndLeftEdge() {return distanceBetweenTextAndLeftEdge;}
	public Unit getDistanceBetweenTextAndRightEdge() {return distanceBetweenTextAndRightEdge;}
	public WrapPolygon getWrapPolygon() {return wrapPolygon;}
	public WrapText getWrapText() {return wrapText;}
	
	//Setters
	public void setDistanceBetweenTextAndLeftEdge(Unit distanceBetweenTextAndLeftEdge) {this.distanceBetweenTextAndLeftEdge = distanceBetweenTextAndLeftEdge;}
	public void setDistanceBetweenTextAndRightEdge(Unit distanceBetweenTextAndRightEdge) {this.distanceBetweenTextAndRightEdge = distanceBetweenTextAndRightEdge;}
	public void setWrapPolygon(WrapPolygon wrapPolygon) {this.wrapPolygon = wrapPolygon;}
	public void setWrapText(WrapText wrapText) {this.wrapText = wrapText;}

	public String toString(){
		// wrapText is written every time; distL and distR follow it in that order, and only when
		// they are set.
		String returnValue = "<wp:wrapThrough wrapText=\"" + WordEnumUtil.parseWrapText(wrapText) + "\"";
		if(distanceBetweenTextAndLeftEdge != null){
			returnValue += " distL=\"" + distanceBetweenTextAndLeftEdge.toEnglishMetricUnit() + "\"";
		}
		if(distanceBetweenTextAndRightEdge != null){
			returnValue += " distR=\"" + distanceBetweenTextAndRightEdge.toEnglishMetricUnit() + "\"";
		}
		returnValue += ">";
		if(wrapPolygon != null){
			returnValue += wrapPolygon.toString();
		}
		returnValue += "</wp:wrapThrough>";
		return returnValue;
	}
}
