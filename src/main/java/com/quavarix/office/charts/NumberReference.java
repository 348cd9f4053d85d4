/*
 * Links a formula to its cached numbers, read from a c:numRef element. The reader constructor
 * takes the f child's text and hands numCache to NumberCache, which reads until its own end tag,
 * then stops at the numRef end tag. toString writes the formula before the cache and omits
 * whichever is null, and clone deep-copies the cache.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class NumberReference {
	/* Constructor */
	public NumberReference() {
	}
	
	/**
	 * The reader must be on the numRef start tag, and it is left on the matching end tag.
	 */
	NumberReference(InternalXMLStreamReader reader)throws XMLStreamException {
		readNumberReferenceXml(reader);
	}
	
	/* Reader */
	private void readNumberReferenceXml(InternalXMLStreamReader reader) throws XMLStreamException{
		do{
			if ((reader.get().isStartElement()) && (reader.get().getLocalName()!= null) && (reader.get().getNamespaceURI()!= null) &&
					   (reader.get().getLocalName().equals("f")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))){
				// A later f element would replace this value, since only one formula is kept.
				this.formula=reader.get().getElementText();
			}else if ((reader.get().isStartElement()) && (reader.get().getLocalName()!= null) && (reader.get().getNamespaceURI()!= null) &&
					   (reader.get().getLocalName().equals("numCache")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))){
				this.numberCache=new NumberCache(reader);
			}
			
			if ((reader.get().isEndElement()) && (reader.get().getLocalName()!= null) && (reader.get().getNamespaceURI()!= null) &&
					   (reader.get().getLocalName().equals("numRef")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))){
				break;
			}
			
			reader.get().next();
			
		}while (true);
	}
	
	/* Clone */
	public NumberReference clone(){
        // Because String is immutable, the cache is the only part that needs its own copy.
        NumberReference clone=new NumberReference();
        clone.formula=this.formula;
        if (this.numberCache!=null)
        {
                clone.numberCache=this.numberCache.clone();
        }
        return clone;
    }
	
	/* Getters and setters */
	public String getFormula() {
		return formula;
	}
	
	public NumberCache getNumberCache() {
		return numberCache;
	}
	
	public void setFormula(String formula) {
		this.formula = formula;
	}
	public void setNumberCache(NumberCache numberCache) {
		this.numberCache = numberCache;
	}

	public String toString() {
		String returnValue="<c:numRef>";
		if (this.formula!=null){
			// Util.encodeEscapeCharacters is applied to the formula before it is placed inside the
			// f tags.
			returnValue+="<c:f>"+Util.encodeEscapeCharacters(this.formula)+"</c:f>";
		}
		if(this.numberCache!=null){
			returnValue+=this.numberCache.toString();
		}
		returnValue+="</c:numRef>";
		
		return returnValue;
	}
	
	private String formula;
	private NumberCache numberCache;
	
}
