/*
 * Models one wp:lineTo point of a wrap polygon as an x,y pair of Units inherited from Point2D. It
 * is read from the stream or built from values, and written back as a self-closing lineTo element
 * with coordinates in English metric units.
 */
package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;
import com.quavarix.office.drawing.Point2D;

import javax.xml.stream.XMLStreamException;

public class WrapPoligonLineEndPosition extends Point2D{
	public WrapPoligonLineEndPosition(){}
	
	public WrapPoligonLineEndPosition(long x,long y){
		this.x = new Unit(x,UnitType.ENGLISH_METRIC_UNIT);
		this.y = new Unit(y,UnitType.ENGLISH_METRIC_UNIT);
	}
	
	/**
	 * Reads x and y from the lineTo start tag's attributes, leaving a coordinate null when it is
	 * missing or empty, then skips any content and returns with the reader on the lineTo end tag.
	 */
	WrapPoligonLineEndPosition(InternalXMLStreamReader ir)throws XMLStreamException{
		String xText = ir.get().getAttributeValue(null, "x");
		String yText = ir.get().getAttributeValue(null, "y");
		
		if(xText != null && xText.length() > 0){
			x = new Unit(xText);
		}
		
		if(yText != null && yText.length() > 0){
			y = new Unit(yText);
		}
		
		while(true){
			if(ir.get().isEndElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("lineTo") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				break;
			}
			ir.get().next();
		}
	}
	
	public WrapPoligonLineEndPosition(Unit x,Unit y){
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Copies each non-null Unit, so the clone shares no coordinate objects with this point.
	 */
	public WrapPoligonLineEndPosition clone(){
		WrapPoligonLineEndPosition p = new WrapPoligonLineEndPosition();
		
		if(x != null){
			p.x = x.clone();
		}
		if(y != null){
			p.y = y.clone();
		}
		
		return p;
	}
	
	public String toString(){
		String returnValue = "<wp:lineTo";
		
		if(x != null){
			returnValue += " x=\"" + x.toEnglishMetricUnit() + "\"";
		}
		
		if(y != null){
			returnValue += " y=\"" + y.toEnglishMetricUnit() + "\"";
		}
		
		returnValue += "/>";
		
		return returnValue;
	}
}
