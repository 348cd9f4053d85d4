/*
 * Represents square wrapping, the wp:wrapSquare element: four optional text-to-edge distances, an
 * optional effect extent and the wrapText side choice. The reader constructor takes the distances
 * and wrapText from the tag's attributes and the extent from an effectExtent child. toString
 * writes them back with distances in English metric units, and clone copies each Unit and the
 * extent.
 */
package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class WrapSquare extends WrapType{
	/**
	 * Null unless an effectExtent child was read or a value was set; only a non-null extent is
	 * written.
	 */
	private EffectExtent effectExtent;
	/**
	 * Each distance is null when its attribute is absent, and a null distance is left out of the
	 * output, so a missing distB stays missing after a round trip.
	 */
	private Unit distanceBetweenTextAndBottomEdge,
	distanceBetweenTextAndLeftEdge,
	distanceBetweenTextAndRightEdge,
	distanceBetweenTextAndTopEdge;
	/**
	 * BOTH_SIDES is kept when the attribute is absent or empty, or when the no-argument
	 * constructor is used.
	 */
	private WrapText wrapText = WrapText.BOTH_SIDES;
	
	public WrapSquare(){}
	
	/**
	 * Must start on the wrapSquare start tag; it returns with the reader on the wrapSquare end
	 * tag.
	 */
	WrapSquare(InternalXMLStreamReader ir)throws XMLStreamException{
		String distBText = ir.get().getAttributeValue(null, "distB");
		String distLText = ir.get().getAttributeValue(null, "distL");
		String distRText = ir.get().getAttributeValue(null, "distR");
		String distTText = ir.get().getAttributeValue(null, "distT");
		String wrapTextText = ir.get().getAttributeValue(null, "wrapText");
		
		if(distBText != null && distBText.length() > 0){
			distanceBetweenTextAndBottomEdge = new Unit(distBText);
		}
		
		if(distLText != null && distLText.length() > 0){
			distanceBetweenTextAndLeftEdge = new Unit(distLText);
		}
		
		if(distRText != null && distRText.length() > 0){
			distanceBetweenTextAndRightEdge = new Unit(distRText);
		}
		
		if(distTText != null && distTText.length() > 0){
			distanceBetweenTextAndTopEdge = new Unit(distTText);
		}
		
		if(wrapTextText != null && wrapTextText.length() > 0){
			this.wrapText = WordEnumUtil.parseWrapText(wrapTextText);
		}
		
		// Scans child events for effectExtent until the wrapSquare end tag; a later effectExtent
		// replaces an earlier one.
		while(true){
			if(ir.get().isStartElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("effectExtent") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				effectExtent = new EffectExtent(ir);
			}

			if(ir.get().isEndElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("wrapSquare") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				break;
			}
			ir.get().next();
		}
	}
	
	public WrapSquare(WrapText wrapText){
		this.wrapText = wrapText;
	}
	
	public WrapSquare clone(){
		// Distances and extent are copied only when set; wrapText is shared because enum constants
		// are single instances.
		WrapSquare ws = new WrapSquare();
		if(distanceBetweenTextAndBottomEdge != null){
			ws.distanceBetweenTextAndBottomEdge = distanceBetweenTextAndBottomEdge.clone();
		}
		if(distanceBetweenTextAndLeftEdge != null){
			ws.distanceBetweenTextAndLeftEdge = distanceBetweenTextAndLeftEdge.clone();
		}
		if(distanceBetweenTextAndRightEdge != null){
			ws.distanceBetweenTextAndRightEdge = distanceBetweenTextAndRightEdge.clone();
		}
		if(distanceBetweenTextAndTopEdge != null){
			ws.distanceBetweenTextAndTopEdge = distanceBetweenTextAndTopEdge.clone();
		}
		if(effectExtent != null){
			ws.effectExtent = effectExtent.clone();
		}
		ws.wrapText = wrapText;
		return ws;
	}
	
	//Getters
	public Unit getDistanceBetweenTextAndBottomEdge() {return distanceBetweenTextAndBottomEdge;}
	public Unit getDistanceBetweenTextAndLeftEdge() {return distanceBetweenTextAndLeftEdge;}
	public Unit getDistanceBetweenTextAndRightEdge() {return distanceBetweenTextAndRightEdge;}
	public Unit getDistanceBetweenTextAndTopEdge() {return distanceBetweenTextAndTopEdge;}
	public EffectExtent getEffectExtent() {return effectExtent;}
	public WrapText getWrapText() {return wrapText;}
	
	//Setters
	public void setDistanceBetweenTextAndBottomEdge(Unit distanceBetweenTextAndBottomEdge) {this.distanceBetweenTextAndBottomEdge = distanceBetweenTextAndBottomEdge;}
	public void setDistanceBetweenTextAndLeftEdge(Unit distanceBetweenTextAndLeftEdge) {this.distanceBetweenTextAndLeftEdge = distanceBetweenTextAndLeftEdge;}
	public void setDistanceBetweenTextAndRightEdge(Unit distanceBetweenTextAndRightEdge) {this.distanceBetweenTextAndRightEdge = distanceBetweenTextAndRightEdge;}
	public void setDistanceBetweenTextAndTopEdge(Unit distanceBetweenTextAndTopEdge) {this.distanceBetweenTextAndTopEdge = distanceBetweenTextAndTopEdge;}
	public void setEffectExtent(EffectExtent effectExtent) {this.effectExtent = effectExtent;}
	public void setWrapText(WrapText wrapText) {this.wrapText = wrapText;}
	
	public String toString(){
		// wrapText is written even when it holds the default, so a tag that had no wrapText
		// attribute gains one when written back.
		String returnValue = "<wp:wrapSquare wrapText=\"" + WordEnumUtil.parseWrapText(wrapText) + "\"";
		if(distanceBetweenTextAndBottomEdge != null){
			returnValue += " distB=\"" + distanceBetweenTextAndBottomEdge.toEnglishMetricUnit() + "\"";
		}
		if(distanceBetweenTextAndLeftEdge != null){
			returnValue += " distL=\"" + distanceBetweenTextAndLeftEdge.toEnglishMetricUnit() + "\"";
		}
		if(distanceBetweenTextAndRightEdge != null){
			returnValue += " distR=\"" + distanceBetweenTextAndRightEdge.toEnglishMetricUnit() + "\"";
		}
		if(distanceBetweenTextAndTopEdge != null){
			returnValue += " distT=\"" + distanceBetweenTextAndTopEdge.toEnglishMetricUnit() + "\"";
		}
		// Attributes come out in a fixed order, wrapText then distB, distL, distR and distT,
		// whatever their order in the input.
		returnValue += ">";
		
		if(effectExtent != null){
			returnValue += effectExtent.toString();
		}
		returnValue += "</wp:wrapSquare>";
		
		return returnValue;
	}
}
