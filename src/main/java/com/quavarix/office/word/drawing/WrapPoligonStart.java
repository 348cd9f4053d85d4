/*
 * Models the wp:start point that opens a wrap polygon, holding x and y as Units inherited from
 * Point2D. It is parsed from the start element's attributes and written back as a self-closing
 * start element.
 */
package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;
import com.quavarix.office.drawing.Point2D;

import javax.xml.stream.XMLStreamException;

public class WrapPoligonStart extends Point2D{	
	public WrapPoligonStart(){}
	
	public WrapPoligonStart(long x,long y){
		this.x = new Unit(x,UnitType.ENGLISH_METRIC_UNIT);
		this.y = new Unit(y,UnitType.ENGLISH_METRIC_UNIT);
	}
	
	/**
	 * The reader must sit on the start tag; after reading the attributes it skips to the start end
	 * tag, so WrapPolygon's loop continues past this element instead of seeing it again.
	 */
	WrapPoligonStart(InternalXMLStreamReader ir)throws XMLStreamException{
		String xText = ir.get().getAttributeValue(null, "x");
		String yText = ir.get().getAttributeValue(null, "y");
		
		if(xText != null && xText.length() > 0){
			x = new Unit(xText);
		}
		
		if(yText != null && yText.length() > 0){
			this.y = new Unit(yText);
		}
		
		while(true){
			if(ir.get().isEndElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("start") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				break;
			}
			ir.get().next();
		}
	}
	
	public WrapPoligonStart(Unit x,Unit y){
		this.x = x;
		this.y = y;
	}
	
	public WrapPoligonStart clone(){
		WrapPoligonStart p = new WrapPoligonStart();
		
		if(x != null){
			p.x = x.clone();
		}
		if(y != null){
			p.y = y.clone();
		}
		
		return p;
	}
	
	/**
	 * A null coordinate drops its attribute, so a point with neither value yields just the bare
	 * element.
	 */
	public String toString(){
		String returnValue = "<wp:start";
		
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
