package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * <p>
 * A <i>PageMargins</i> specifying the page margins.
 * Each margin is <i>Integer.MIN_VALUE</i> when not set.
 */
public class PageMargins {
	/**
	 * A <i>double</i> specifying bottom margin
	 */
	private double bottom = Integer.MIN_VALUE;
	/**
	 * A <i>double</i> representing the footer
	 */
	private double footer = Integer.MIN_VALUE;
	/**
	 * A <i>double</i> specifying the header
	 */
	private double header = Integer.MIN_VALUE;
	/**
	 * A <i>double</i> specifying the left margin
	 */
	private double left = Integer.MIN_VALUE;
	/**
	 * A <i>double</i> specifying the right margins
	 */
	private double right = Integer.MIN_VALUE;
	/**
	 * A <i>double</i> representing the top margins
	 */
	private double top = Integer.MIN_VALUE;
	
	/**
	 * Default constructor
	 */
	public PageMargins(){
	}
	
	/**
	 * Constructor that reads the <i>PageMargins</i> from an <i>InternalXMLStreamReader</i>
	 * 
	 * @param inStreamReader a <i>InternalXMLStreamReader</i> used for parsing
	 * @throws XMLStreamException
	 */
	PageMargins(InternalXMLStreamReader inStreamReader) throws XMLStreamException {
		// Expects the reader on the pageMargins start element; it returns with the reader on the
		// matching end element.
		parseAttributes(inStreamReader);
	}
	
	/**
	 * Parses the attributes and elements from an <i>InternalXMLStreamReader</i>
	 * 
	 * @param inStreamReader a <i>InternalXMLStreamReader</i> used for parsing
	 * @throws XMLStreamException
	 */
	private void parseAttributes(InternalXMLStreamReader inStreamReader) throws XMLStreamException {
		// All attributes are read before the loop, because StAX getAttributeValue is only valid
		// while the reader is on the start element.
		String bStr = inStreamReader.get().getAttributeValue(null, "b");
		String footerStr = inStreamReader.get().getAttributeValue(null, "footer");
		String headerStr = inStreamReader.get().getAttributeValue(null, "header");
		String lStr = inStreamReader.get().getAttributeValue(null, "l");
		String rStr = inStreamReader.get().getAttributeValue(null, "r");
		String tStr = inStreamReader.get().getAttributeValue(null, "t");
		
		// parse the bottom attribute value
	    if(bStr != null && bStr.length() > 0){
	    	// A missing or empty value keeps Integer.MIN_VALUE, and a malformed number throws
	    	// NumberFormatException; each margin below follows the same rule.
	    	this.bottom = Double.parseDouble(bStr);
	    }
	    
	 // parse the footer attribute value
	    if(footerStr != null && footerStr.length() > 0){
	    	this.footer = Double.parseDouble(footerStr);
	    }
	    
	 // parse the header attribute value
	    if(headerStr != null && headerStr.length() > 0){
	    	this.header = Double.parseDouble(headerStr);
	    }
	    
	 // parse the left attribute value
	    if(lStr != null && lStr.length() > 0){
	    	this.left = Double.parseDouble(lStr);
	    }
	    
	 // parse the right attribute value
	    if(rStr != null && rStr.length() > 0){
	    	this.right = Double.parseDouble(rStr);
	    }
	    
	 // parse the top attribute value
	    if(tStr != null && tStr.length() > 0){
	    	this.top = Double.parseDouble(tStr);
	    }
	    
	    // Passes over any content up to the pageMargins end element; nothing inside is kept.
	    while(true){
	    	if(inStreamReader.get().isEndElement() &&
		  		inStreamReader.get().getLocalName() != null &&
		  		inStreamReader.get().getNamespaceURI() != null &&
		  		inStreamReader.get().getLocalName().equals("pageMargins") &&
		  		inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
		  		break;
				}
	    	inStreamReader.get().next();
	    }
	}

	/**
	 * Clones the object
	 *
	 * @return a cloned <i>PageMargins</i>
	 */
	@Override
	public PageMargins clone() {
		// All fields are doubles, so copying them gives a full copy.
		PageMargins result = new PageMargins();
		result.bottom = this.bottom;
		result.footer = this.footer;
		result.header = this.header;
		result.left = this.left;
		result.right = this.right;
		result.top = this.top;
		return result;
	}
	
	/**
	 * Returns the bottom margin as a <i>double</i>
	 *
	 * @return a <i>double</i> specifying bottom margin
	 */
	public double getBottom(){
		return this.bottom;
	}
	
	/**
	 * Returns the footer as a <i>double</i>
	 *
	 * @return a <i>double</i> representing the footer
	 */
	public double getFooter(){
		return this.footer;
	}
	
	/**
	 * Returns the header as a <i>double</i>
	 *
	 * @return a <i>double</i> specifying the header
	 */
	public double getHeader(){
		return this.header;
	}
	
	/**
	 * Returns the left margin as a <i>double</i>
	 *
	 * @return a <i>double</i> specifying the left margin
	 */
	public double getLeft(){
		return this.left;
	}
	
	/**
	 * Returns the right margin as a <i>double</i>
	 *
	 * @return a <i>double</i> specifying the right margin
	 */
	public double getRight(){
		return this.right;
	}
	
	/**
	 * Returns the top margin as a <i>double</i>
	 *
	 * @return a <i>double</i> representing the top margin
	 */
	public double getTop(){
		return this.top;
	}
	
	/**
	 * Sets the bottom margin
	 *
	 * @param b a <i>double</i> specifying bottom margin
	 */
	public void setBottom(double b){
		// Integer.MIN_VALUE or lower drops the attribute from toString; the same applies to every
		// margin setter.
		this.bottom = b;
	}
	
	/**
	 * Sets the footer
	 *
	 * @param footer a <i>double</i> representing the footer
	 */
	public void setFooter(double footer){
		this.footer = footer;
	}
	
	/**
	 * Sets the header
	 *
	 * @param header a <i>double</i> specifying the header
	 */
	public void setHeader(double header){
		this.header = header;
	}
	
	/**
	 * Sets the left margin
	 *
	 * @param l a <i>double</i> specifying the left margins
	 */
	public void setLeft(double l){
		this.left = l;
	}
	
	/**
	 * Sets the right margin
	 *
	 * @param r a <i>double</i> specifying the right margin
	 */
	public void setRight(double r){
		this.right = r;
	}
	
	/**
	 * Sets the top
	 *
	 * @param t a <i>double</i> representing the top
	 */
	public void setTop(double t){
		this.top = t;
	}
	
	public String toString(){
		String bodyStr = "";
		// A margin is written only when above Integer.MIN_VALUE, so 0.0 is written; for example,
		// left 0.7 gives l="0.7".
		if(this.left > Integer.MIN_VALUE){
			bodyStr = bodyStr + " l=\"" + Double.toString(this.left) + "\"";
		}
		if(this.right > Integer.MIN_VALUE){
			bodyStr = bodyStr + " r=\"" + Double.toString(this.right) + "\"";
		}
		if(this.top > Integer.MIN_VALUE){
			bodyStr = bodyStr + " t=\"" + Double.toString(this.top) + "\"";
		}
		if(this.bottom > Integer.MIN_VALUE){
			bodyStr = bodyStr + " b=\"" + Double.toString(this.bottom) + "\"";
		}
		if(this.header > Integer.MIN_VALUE){
			bodyStr = bodyStr + " header=\"" + Double.toString(this.header) + "\"";
		}
		if(this.footer > Integer.MIN_VALUE){
			bodyStr = bodyStr + " footer=\"" + Double.toString(this.footer) + "\"";
		}
		
		// With no margin set, this yields <c:pageMargins/>.
		bodyStr = "<c:pageMargins" + bodyStr + "/>";
		
		return bodyStr;
	}
}
