/*
 * Holds a diagram description's language and text, read from the lang and val attributes of a
 * dgm:desc element and written back as a self-closing dgm:desc element.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Description {
	
	private String language;
	private String value;
	
	public Description() {}
	Description(InternalXMLStreamReader reader) throws XMLStreamException {
		readElement(reader);
	}
	
	private void readElement (InternalXMLStreamReader reader) throws XMLStreamException {
		
		// Both attributes stay null when absent. The loop below then skips to the closing desc
		// tag, so the caller resumes after it.
		language = reader.get().getAttributeValue(null, "lang");
		value = reader.get().getAttributeValue(null, "val");
		
		while(!(
				reader.get().isEndElement() && 
		   		reader.get().getLocalName()!=null &&
		   		reader.get().getNamespaceURI()!=null &&
		   		reader.get().getLocalName().equals("desc") &&
		   	    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")
		   		))
		{
			reader.get().next();
		}
	
	}
	@Override
	public Description clone() {
		Description c = new Description();
		c.language = this.language;
		c.value = this.value;
		return c;
	}
	public String getLanguage() {
		return language;
	}
	public String getValue() {
		return value;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		// Null fields are omitted and present ones escaped, so a description with neither set
		// serializes as <dgm:desc/>.
		String r="";
		r=  language!=null ? r+" lang=\""+ Util.encodeEscapeCharacters(language)+"\"" : r;
		r= value!=null ? r+" val=\""+Util.encodeEscapeCharacters(value)+"\"" : r;
		
		r="<dgm:desc"+r+"/>";
		return r;
	}
	
}
