package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Holds a w:zoom element. A percentage of -1 and a type of NONE mean unset, and toString leaves
 * them out.
 */
public class Zoom {
	// attributes
	private int percentage = -1; // Zooming percentage
	private ZoomType type = ZoomType.NONE;
	
	/**
	 * Default constructor
	 */
	public Zoom(){
		
	}
	
	/**
	 * Constructor
	 * 
	 * @param reader
	 * 		An InternalXMLStreamReader object
	 * @throws XMLStreamException
	 */
	Zoom(InternalXMLStreamReader reader) throws XMLStreamException{
		read(reader);
	}
	
	/**
	 * Expects the reader on the start of w:zoom and leaves it on its end element. An empty percent
	 * keeps -1, and a non-numeric one throws NumberFormatException.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException{
		String percentValue = reader.get().getAttributeValue(Util.W,"percent");
		String typeValue = reader.get().getAttributeValue(Util.W,"val");
		
		if(percentValue != null && percentValue.length() > 0){
			percentage = Integer.parseInt(percentValue);
		}
		
		if(typeValue != null && typeValue.length() > 0){
			type = WordEnumUtil.parseZoomType(typeValue);
		}
		
		// Move cursor to the end of <w:zoom> element
		while(!(reader.get().isEndElement() 
				&& reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("zoom")
				&& reader.get().getNamespaceURI().equals(Util.W))){
			reader.get().next();
		}
	}
	
	/**
	 * Clones object
	 * @return -
	 * 		<Zoom object>
	 */
	@Override
	public Zoom clone(){
		Zoom newZoom = new Zoom();
		
		newZoom.percentage = percentage;
		newZoom.type = type;
		
		return newZoom;
	}
	
	/**
	 * Returns percentage
	 * @return -
	 * 		<int>
	 */
	public int getPercentage(){
		return percentage;
	}
	/**
	 * Returns type
	 * @return -
	 * 		<ZoomType object>
	 */
	public ZoomType getType(){
		return type;
	}
	/**
	 * Sets percentage
	 * @param percentage	<int>
	 */
	public void setPercentage(int percentage){
		this.percentage = percentage;
	}
	/**
	 * Sets type
	 * @param type	<ZoomType object>
	 */
	public void setType(ZoomType type){
		this.type = type;
	}
	
	/**
	 * With both values unset this yields a bare <w:zoom/>, and a percentage of 0 is still written.
	 */
	@Override
	public String toString(){
		String tag = "";
		
		if(type != ZoomType.NONE){
			tag += " w:val=\"" + WordEnumUtil.parseZoomType(type) + "\"";
		}
		if(percentage >= 0 ){
			tag += " w:percent=\"" + percentage + "\"";
		}
		
		return "<w:zoom" + tag + "/>";
	}
}
