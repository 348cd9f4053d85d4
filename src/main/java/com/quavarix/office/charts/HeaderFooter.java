/*
 * Holds the header and footer settings of a chart in the DrawingML chart namespace: three
 * page-layout flags and six optional text strings. The package-private constructor fills them from
 * a reader positioned on the headerFooter start tag. It consumes events up to that element's end
 * tag, while the public constructor and the setters build an instance by hand. toString turns the
 * current state back into c:headerFooter markup, and clone copies every field into a fresh
 * instance so the copy can be changed on its own.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class HeaderFooter {
    /**
     * The three flags default to false, are set only from non-empty attributes while parsing, and
     * are written out only when true, so false and absent serialize the same way.
     */
    private boolean alignWithMargins;
    private boolean differentFirst;
    private boolean differentOddEven;
    /**
     * Each text field stays null until its child element is read or set; toString emits an element
     * only for non-null values, so an empty string still produces an empty element while null
     * produces none.
     */
    private String evenFooter;
    private String evenHeader;
    private String firstFooter;
    private String firstHeader;
    private String oddFooter;
    private String oddHeader;
    
    
	public HeaderFooter() {}
    
	/**
	 * The reader must sit on the headerFooter start tag, because the flag attributes are read from
	 * the current event before the loop advances.
	 */
	HeaderFooter(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readHeaderFooter(reader);
    }
    
	private void readHeaderFooter(InternalXMLStreamReader reader) throws XMLStreamException 
    {
        // Attributes are looked up with no namespace; a missing attribute gives null and an empty
        // one is treated the same way, leaving the field at its default.
        String alignWithMarginsValue;        
        alignWithMarginsValue = reader.get().getAttributeValue(null, "alignWithMargins");
        String differentFirstValue = reader.get().getAttributeValue(null, "differentFirst");
        String differentOddEvenValue = reader.get().getAttributeValue(null, "differentOddEven");
                
        if (alignWithMarginsValue != null && alignWithMarginsValue.length() > 0)
        {
            this.alignWithMargins = ChartsEnumUtil.parseBoolean(alignWithMarginsValue);
        }
        
        if (differentFirstValue != null && differentFirstValue.length() > 0)
        {
            this.differentFirst = ChartsEnumUtil.parseBoolean(differentFirstValue);
        }
        
        if (differentOddEvenValue != null && differentOddEvenValue.length() > 0)
        {
            this.differentOddEven = ChartsEnumUtil.parseBoolean(differentOddEvenValue);
        }        
        
        // Walks events until the matching end tag; anything with another name or namespace is
        // stepped over one event at a time.
        while(true)
        {        	
            // getElementText leaves the reader on the child's own end tag, so the end check below
            // cannot mistake it for the headerFooter end and next() moves past it; a repeated
            // child overwrites the earlier value, and standard StAX getElementText throws if the
            // child holds nested elements.
            if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("evenFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                this.evenFooter = reader.get().getElementText();
            }
            else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("evenHeader") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                this.evenHeader = reader.get().getElementText();
            }
            else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("firstFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                this.firstFooter = reader.get().getElementText();
            }
            else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("firstHeader") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                this.firstHeader = reader.get().getElementText();
            }
            else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("oddFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                this.oddFooter = reader.get().getElementText();
            }
            else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("oddHeader") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                this.oddHeader = reader.get().getElementText();
            }
            
            // This test runs after the child checks rather than in an else, and breaking here
            // leaves the reader on the headerFooter end tag for the caller to advance.
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("headerFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }
            reader.get().next();
    	}         	
    }

    /**
     * Strings are immutable, so sharing them gives the copy independent state; the null checks
     * only skip assigning values that are already null in the fresh instance.
     */
    public HeaderFooter clone() {
    	HeaderFooter location = new HeaderFooter();

        location.alignWithMargins = this.alignWithMargins;
        location.differentFirst = this.differentFirst;
        location.differentOddEven = this.differentOddEven;

        if (!(evenFooter == null)) {
        	location.evenFooter = this.evenFooter;
        }

        if (!(evenHeader == null)) {
        	location.evenHeader = this.evenHeader;
        }

        if (!(firstFooter == null)) {
        	location.firstFooter = this.firstFooter;
        }

        if (!(firstHeader == null)) {
        	location.firstHeader = this.firstHeader;
        }

        if (!(oddFooter == null)) {
        	location.oddFooter = this.oddFooter;
        }

        if (!(oddHeader == null)) {
        	location.oddHeader = this.oddHeader;
        }

        return location;
    }

    public String getEvenFooter() {
        return this.evenFooter;
    }

    public String getEvenHeader() {
        return this.evenHeader;
    }

    public String getFirstFooter() {
        return this.firstFooter;
    }

    public String getFirstHeader() {
        return this.firstHeader;
    }

    public String getOddFooter() {
        return this.oddFooter;
    }

    public String getOddHeader() {
        return this.oddHeader;
    }

    public boolean isAlignWithMargins() {
        return this.alignWithMargins;
    }

    public boolean isDifferentFirst() {
        return this.differentFirst;
    }

    public boolean isDifferentOddEven() {
        return this.differentOddEven;
    }

    public void setAlignWithMargins(boolean alignWithMargins) {
    	this.alignWithMargins = alignWithMargins;
    }

    public void setDifferentFirst(boolean differentFirst) {
    	this.differentFirst = differentFirst;
    }

    public void setDifferentOddEven(boolean differentOddEven) {
    	this.differentOddEven = differentOddEven;
    }

    public void setEvenFooter(String evenFooter) {
    	this.evenFooter = evenFooter;
    }

    public void setEvenHeader(String evenHeader) {
    	this.evenHeader = evenHeader;
    }

    public void setFirstFooter(String firstFooter) {
    	this.firstFooter = firstFooter;
    }

    public void setFirstHeader(String firstHeader) {
    	this.firstHeader = firstHeader;
    }
    
    public void setOddFooter(String oddFooter) {
    	this.oddFooter = oddFooter;
    }

    public void setOddHeader(String oddHeader) {
    	this.oddHeader = oddHeader;
    }

    /**
     * Attributes are collected first and wrapped into the start tag afterwards, always in the
     * order alignWithMargins, differentOddEven, differentFirst whatever the input order; with
     * alignWithMargins and differentFirst true and no texts, the result is a c:headerFooter start
     * tag carrying alignWithMargins="1" differentFirst="1", followed directly by its end tag.
     */
    public String toString()
    {
    	String xmlString = "";
        
    	if (this.alignWithMargins)
        {
            xmlString += " alignWithMargins=\"1\"";
        }
        if (this.differentOddEven)
        {
            xmlString += " differentOddEven=\"1\"";
        }
        if (this.differentFirst)
        {
            xmlString += " differentFirst=\"1\"";
        }
        xmlString = "<c:headerFooter" + xmlString + ">";
        
        // Children go out in the fixed order odd header, odd footer, even header, even footer,
        // first header, first footer, and each text passes through Util.encodeEscapeCharacters
        // before it is embedded.
        if (this.oddHeader != null)
        {
            xmlString += "<c:oddHeader>" + Util.encodeEscapeCharacters(this.oddHeader) + "</c:oddHeader>";
        }
        if (this.oddFooter != null)
        {
            xmlString += "<c:oddFooter>" + Util.encodeEscapeCharacters(this.oddFooter) + "</c:oddFooter>";
        }
        if (this.evenHeader != null)
        {
            xmlString += "<c:evenHeader>" + Util.encodeEscapeCharacters(this.evenHeader) + "</c:evenHeader>";
        }
        if (this.evenFooter != null)
        {
            xmlString += "<c:evenFooter>" + Util.encodeEscapeCharacters(this.evenFooter) + "</c:evenFooter>";
        }
        if (this.firstHeader != null)
        {
            xmlString += "<c:firstHeader>" + Util.encodeEscapeCharacters(this.firstHeader) + "</c:firstHeader>";
        }
        if (this.firstFooter != null)
        {
            xmlString += "<c:firstFooter>" + Util.encodeEscapeCharacters(this.firstFooter) + "</c:firstFooter>";
        }
        
        xmlString += "</c:headerFooter>";
        
        return xmlString;
    }
}
