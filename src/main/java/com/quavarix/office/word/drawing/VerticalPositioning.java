/*
 * Holds the vertical placement of a drawing as read from and written back to a wp:positionV
 * element. It keeps the frame the position is measured from, an optional named alignment and an
 * optional offset. The package-private reader constructor fills it from a stream positioned on the
 * positionV start tag. toString produces the matching markup, omitting each part left at NONE or
 * null, and clone gives a copy whose offset Unit is separate from this one.
 */
package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class VerticalPositioning{	
	/**
	 * Null means no posOffset child is written; it is set by the reader, the two offset
	 * constructors or the setter.
	 */
	private Unit absolutePositionOffset;
	/**
	 * NONE is the unset state and keeps the align child out of the toString output.
	 */
	private RelativeVerticalAlignment alignment = RelativeVerticalAlignment.NONE;
	/**
	 * NONE is the unset state and drops the relativeFrom attribute from the output.
	 */
	private VerticalRelativePositioning relativePositioning = VerticalRelativePositioning.NONE;
	
	public VerticalPositioning(){}
	
	/**
	 * The reader's current event must be the positionV start tag, since readXml takes relativeFrom
	 * from it; on return the reader sits on the matching end tag.
	 */
	VerticalPositioning(InternalXMLStreamReader ir)throws XMLStreamException{
		readXml(ir);
	}
	
	public VerticalPositioning(RelativeVerticalAlignment alignment){
		this.alignment = alignment;
	}
	
	public VerticalPositioning(VerticalRelativePositioning relativePositioning){
		this.relativePositioning = relativePositioning;
	}
	
	/**
	 * The long is taken as English metric units, so (PARAGRAPH, 914400) stores a Unit of 914400 in
	 * that unit type.
	 */
	public VerticalPositioning(VerticalRelativePositioning relativePositioning,long absolutePositionOffset){
		this.relativePositioning = relativePositioning;
		this.absolutePositionOffset = new Unit(absolutePositionOffset,UnitType.ENGLISH_METRIC_UNIT);
	}
	
	public VerticalPositioning(VerticalRelativePositioning relativePositioning,Unit absolutePositionOffset){
		this.relativePositioning = relativePositioning;
		this.absolutePositionOffset = absolutePositionOffset;
	}
		
	private void readXml(InternalXMLStreamReader ir)throws XMLStreamException{
		String relativeFromText = ir.get().getAttributeValue(null, "relativeFrom");
		// A missing or empty attribute keeps relativePositioning at NONE.
		if(relativeFromText != null && relativeFromText.length() > 0){
			relativePositioning = WordEnumUtil.parseVerticalRelativePositioning(relativeFromText);
		}
		
		// Walks events until the positionV end tag, with no other exit except an exception from
		// the reader; a repeated align or posOffset child overwrites the earlier value.
		while(true){
			if(ir.get().isStartElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("align") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				// getElementText moves the reader to the align end tag, so the end check below
				// sees that tag, not positionV, and the loop carries on.
				String valueText = ir.get().getElementText();
				if(valueText != null && valueText.length() > 0){
					alignment = WordEnumUtil.parseRelativeVerticalAlignment(valueText);
				}
			}else if(ir.get().isStartElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("posOffset") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				// As with align, this leaves the reader on the posOffset end tag before the
				// positionV check runs.
				String valueText = ir.get().getElementText();
				if(valueText != null && valueText.length() > 0){
					absolutePositionOffset = new Unit(valueText);
				}
			}

			if(ir.get().isEndElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("positionV") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				break;
			}
			ir.get().next();
		}
	}
	
	public VerticalPositioning clone(){
		VerticalPositioning vp = new VerticalPositioning();
		
		// A null offset stays null in the copy; enum fields are shared because enum constants are
		// single instances.
		if(absolutePositionOffset != null){
			vp.absolutePositionOffset = absolutePositionOffset.clone();
		}
		
		vp.alignment = alignment;
		vp.relativePositioning = relativePositioning;
		return vp;
	}
	
	//Getters
	public Unit getAbsolutePositionOffset() {return absolutePositionOffset;}
	public RelativeVerticalAlignment getAlignment() {return alignment;}
	public VerticalRelativePositioning getRelativePositioning() {return relativePositioning;}
	
	//Setters
	public void setAbsolutePositionOffset(Unit absolutePositionOffset) {this.absolutePositionOffset = absolutePositionOffset;}
	public void setAlignment(RelativeVerticalAlignment alignment) {this.alignment = alignment;}
	public void setRelativePositioning(VerticalRelativePositioning relativePositioning) {this.relativePositioning = relativePositioning;}
	
	public String toString(){
		// WordEnumUtil maps the enum back to its attribute text; relativeFrom is omitted entirely
		// when relativePositioning is NONE.
		String returnValue = "<wp:positionV" + (relativePositioning != VerticalRelativePositioning.NONE ? " relativeFrom=\"" + WordEnumUtil.parseVerticalRelativePositioning(relativePositioning) + "\"" : "") + ">";
		if(alignment != RelativeVerticalAlignment.NONE){
			returnValue += "<wp:align>" + WordEnumUtil.parseRelativeVerticalAlignment(alignment) + "</wp:align>";
		}
		
		// The offset is written through toEnglishMetricUnit whatever unit it was built with.
		if(absolutePositionOffset != null){
			returnValue += "<wp:posOffset>" + absolutePositionOffset.toEnglishMetricUnit() + "</wp:posOffset>";
		}
		returnValue += "</wp:positionV>";
		
		return returnValue;
	}
}
