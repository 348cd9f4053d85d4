package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Horizontal placement of an anchored drawing, read from and written back as a wp:positionH element.
 * NONE in either enum field, or a null offset, means that part is left out when writing.
 */
public class HorizontalPositioning{	
	private Unit absolutePositionOffset;
	private RelativeHorizontalAlignment alignment = RelativeHorizontalAlignment.NONE;
	private HorizontalRelativePositioning relativePositioning = HorizontalRelativePositioning.NONE;
	
	public HorizontalPositioning(){}
	
	HorizontalPositioning(InternalXMLStreamReader ir)throws XMLStreamException{
		readXml(ir);
	}
	
	public HorizontalPositioning(RelativeHorizontalAlignment alignment){
		this.alignment = alignment;
	}
	
	public HorizontalPositioning(HorizontalRelativePositioning relativePositioning){
		this.relativePositioning = relativePositioning;
	}
	
	/**
	 * The long is taken as English Metric Units (914400 per inch), so 914400 places the drawing
	 * one inch from the reference.
	 */
	public HorizontalPositioning(HorizontalRelativePositioning relativePositioning,long absolutePositionOffset){
		this.relativePositioning = relativePositioning;
		this.absolutePositionOffset = new Unit(absolutePositionOffset,UnitType.ENGLISH_METRIC_UNIT);
	}
	
	public HorizontalPositioning(HorizontalRelativePositioning relativePositioning,Unit absolutePositionOffset){
		this.relativePositioning = relativePositioning;
		this.absolutePositionOffset = absolutePositionOffset;
	}
		
	/**
	 * Expects the reader on the positionH start element and returns with it on the matching end
	 * element. An absent or empty relativeFrom keeps NONE.
	 */
	private void readXml(InternalXMLStreamReader ir)throws XMLStreamException{
		String relativeFromText = ir.get().getAttributeValue(null, "relativeFrom");
		if(relativeFromText != null && relativeFromText.length() > 0){
			relativePositioning = WordEnumUtil.parseHorizontalRelativePositioning(relativeFromText);
		}
		
		while(true){
			if(ir.get().isStartElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("align") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				// getElementText moves the reader to the closing align tag, so the next() below
				// steps past it. If align appears twice, the last one wins.
				String valueText = ir.get().getElementText();
				if(valueText != null && valueText.length() > 0){
					alignment = WordEnumUtil.parseRelativeHorizontalAlignment(valueText);
				}
			}else if(ir.get().isStartElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("posOffset") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				String valueText = ir.get().getElementText();
				if(valueText != null && valueText.length() > 0){
					absolutePositionOffset = new Unit(valueText);
				}
			}

			// Checked after the child tests and before next(), so the loop stops on the closing
			// tag and leaves it for the caller.
			if(ir.get().isEndElement() && ir.get().getLocalName() != null && ir.get().getNamespaceURI() != null && ir.get().getLocalName().equals("positionH") && ir.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")){
				break;
			}
			ir.get().next();
		}
	}
	
	/**
	 * The offset is cloned so the copy can change without touching this one; enum values are
	 * shared.
	 */
	public HorizontalPositioning clone(){
		HorizontalPositioning vp = new HorizontalPositioning();
		
		if(absolutePositionOffset != null){
			vp.absolutePositionOffset = absolutePositionOffset.clone();
		}
		
		vp.alignment = alignment;
		vp.relativePositioning = relativePositioning;
		return vp;
	}
	
	//Getters
	public Unit getAbsolutePositionOffset() {return absolutePositionOffset;}
	public RelativeHorizontalAlignment getAlignment() {return alignment;}
	public HorizontalRelativePositioning getRelativePositioning() {return relativePositioning;}
	
	//Setters
	public void setAbsolutePositionOffset(Unit absolutePositionOffset) {this.absolutePositionOffset = absolutePositionOffset;}
	public void setAlignment(RelativeHorizontalAlignment alignment) {this.alignment = alignment;}
	public void setRelativePositioning(HorizontalRelativePositioning relativePositioning) {this.relativePositioning = relativePositioning;}
	
	public String toString(){
		// relativeFrom is written only when set, and the offset is always written in EMU.
		String returnValue = "<wp:positionH" + (relativePositioning != HorizontalRelativePositioning.NONE ? " relativeFrom=\"" + WordEnumUtil.parseHorizontalRelativePositioning(relativePositioning) + "\"" : "") + ">";
		if(alignment != RelativeHorizontalAlignment.NONE){
			returnValue += "<wp:align>" + WordEnumUtil.parseRelativeHorizontalAlignment(alignment) + "</wp:align>";
		}
		
		if(absolutePositionOffset != null){
			returnValue += "<wp:posOffset>" + absolutePositionOffset.toEnglishMetricUnit() + "</wp:posOffset>";
		}
		returnValue += "</wp:positionH>";
		
		return returnValue;
	}
}
