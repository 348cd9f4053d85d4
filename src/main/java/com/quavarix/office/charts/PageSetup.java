package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * <p>
 * A <i>PageSetup</i> representing the page setup.
 */
public class PageSetup {
	/**
	 * A <i>boolean</i> specifying if the page setup should be black and white
	 */
	private boolean blackAndWhite;
	/**
	 * A <i>int</i> specifying the number of copies
	 */
	private int copies = -1;
	/**
	 * A <i>boolean</i> specifying if the page setup is a draft
	 */
	private boolean draft;
	/**
	 * A <i>int</i> specifying the first page number
	 */
	private int firstPageNumber = -1;
	/**
	 * A <i>int</i> specifying the horizontal dpi
	 */
	private int horizontalDpi = -1;
	/**
	 * A <i>PrintedPageOrientation</i> specifying the orientation
	 */
	private PrintedPageOrientation orientation = PrintedPageOrientation.NONE;
	/**
	 * A <i>PaperSize</i> specifying the paper size, default is <i>NONE</i>
	 */
	private PaperSize paperSize = PaperSize.NONE;
	/**
	 * A <i>boolean</i> specifying if the first page number should be used
	 */
	private boolean useFirstPageNumber;
	/**
	 * A <i>int</i> specifying the vertical dpi
	 */
	private int verticalDpi = -1;
	
	/**
	 * Default constructor
	 */
	public PageSetup(){
	}
	
	/**
	 * Constructor that reads the <i>PageSetup</i> from an <i>InternalXMLStreamReader</i>
	 * 
	 * @param inStreamReader a <i>InternalXMLStreamReader</i> used for parsing
	 * @throws XMLStreamException
	 */
	PageSetup(InternalXMLStreamReader inStreamReader) throws XMLStreamException {
		// Expects the reader on the pageSetup start element; it returns with the reader on the
		// matching end element.
		parseAttributes(inStreamReader);
	}
	
	/**
	 * Parses the attribute from an <i>InternalXMLStreamReader</i>
	 * 
	 * @param inStreamReader a <i>InternalXMLStreamReader</i> used for parsing
	 * @throws XMLStreamException
	 */
	private void parseAttributes(InternalXMLStreamReader inStreamReader) throws XMLStreamException {
		// All attributes are read before the loop, because StAX getAttributeValue only works while
		// the reader is on the start element.
		String blackAndWhiteStr = inStreamReader.get().getAttributeValue(null, "blackAndWhite");
		String copiesStr = inStreamReader.get().getAttributeValue(null, "copies");
		String draftStr = inStreamReader.get().getAttributeValue(null, "draft");
		String firstPageNumberStr = inStreamReader.get().getAttributeValue(null, "firstPageNumber");
		String horizontalDpiStr = inStreamReader.get().getAttributeValue(null, "horizontalDpi");
		String orientationStr = inStreamReader.get().getAttributeValue(null, "orientation");
		String paperSizeStr = inStreamReader.get().getAttributeValue(null, "paperSize");
		String useFirstPageNumberStr = inStreamReader.get().getAttributeValue(null, "useFirstPageNumber");
		String verticalDpiStr = inStreamReader.get().getAttributeValue(null, "verticalDpi");
		
		// parse the blackAndWhite attribute value
	    if(blackAndWhiteStr != null && blackAndWhiteStr.length() > 0){
	    	// A missing or empty value leaves the flag false; every flag below follows this rule.
	    	this.blackAndWhite = ChartsEnumUtil.parseBoolean(blackAndWhiteStr);
	    }
	    
	 // parse the copies attribute value
	    if(copiesStr != null && copiesStr.length() > 0){
	    	// A missing or empty value keeps -1, the unset value, and non-numeric text throws
	    	// NumberFormatException; the other numbers follow the same rule.
	    	this.copies = Integer.parseInt(copiesStr);
	    }
	    
	 // parse the draft attribute value
	    if(draftStr != null && draftStr.length() > 0){
	    	this.draft = ChartsEnumUtil.parseBoolean(draftStr);
	    }
	    
	 // parse the first page number attribute value
	    if(firstPageNumberStr != null && firstPageNumberStr.length() > 0){
	    	this.firstPageNumber = Integer.parseInt(firstPageNumberStr);
	    }
	    
	 // parse the horizontal dpi attribute value
	    if(horizontalDpiStr != null && horizontalDpiStr.length() > 0){
	    	this.horizontalDpi = Integer.parseInt(horizontalDpiStr);
	    }
	    
	 // parse the orientation attribute value
	    if(orientationStr != null && orientationStr.length() > 0){
	    	// A missing or empty value keeps NONE, and toString then omits orientation.
	    	this.orientation = ChartsEnumUtil.parsePrintedPageOrientation(orientationStr);
	    }
	    
	 // parse the paper size attribute value
	    if(paperSizeStr != null && paperSizeStr.length() > 0){
	    	this.paperSize = ChartsEnumUtil.parsePaperSize(paperSizeStr);
	    }
	    
	 // parse the use first page number attribute value
	    if(useFirstPageNumberStr != null && useFirstPageNumberStr.length() > 0){
	    	this.useFirstPageNumber = ChartsEnumUtil.parseBoolean(useFirstPageNumberStr);
	    }
	    
	 // parse the vertical dpi attribute value
	    if(verticalDpiStr != null && verticalDpiStr.length() > 0){
	    	this.verticalDpi = Integer.parseInt(verticalDpiStr);
	    }
	    
	    // Skips any content up to the pageSetup end element.
	    while(true){
	    	if(inStreamReader.get().isEndElement() &&
		  		inStreamReader.get().getLocalName() != null &&
		  		inStreamReader.get().getNamespaceURI() != null &&
		  		inStreamReader.get().getLocalName().equals("pageSetup") &&
		  		inStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")){
		  		break;
				}
	    	inStreamReader.get().next();
	    }
	}

	/**
	 * Clones the object
	 *
	 * @return a cloned <i>PageSetup</i>
	 */
	@Override
	public PageSetup clone() {
		// The fields are primitives and enum constants, so copying them gives a full copy.
		PageSetup result = new PageSetup();
		result.blackAndWhite = this.blackAndWhite;
		result.copies = this.copies;
		result.draft = this.draft;
		result.firstPageNumber = this.firstPageNumber;
		result.horizontalDpi = this.horizontalDpi;
		result.orientation = this.orientation;
		result.paperSize = this.paperSize;
		result.useFirstPageNumber = this.useFirstPageNumber;
		result.verticalDpi = this.verticalDpi;
		return result;
	}
	
	/**
	 * Returns the copies as a <i>int</i>
	 *
	 * @return a <i>int</i>  specifying the number of copies
	 */
	public int getCopies(){
		// -1 when not set; toString writes only values of 0 or more.
		return this.copies;
	}
	
	/**
	 * Returns the first page number as a <i>int</i>
	 *
	 * @return a <i>int</i> specifying the first page number
	 */
	public int getFirstPageNumber(){
		return this.firstPageNumber;
	}
	
	/**
	 * Returns the horizontal dpi as a <i>int</i>
	 *
	 * @return a <i>int</i> specifying the horizontal dpi
	 */
	public int getHorizontalDpi(){
		return this.horizontalDpi;
	}
	
	/**
	 * Returns the orientation as a <i>PrintedPageOrientation</i>
	 *
	 * @return a <i>PrintedPageOrientation</i> specifying the orientation
	 */
	public PrintedPageOrientation getOrientation(){
		return this.orientation;
	}
	
	/**
	 * Returns the paper size as a <i>PaperSize</i>
	 *
	 * @return a <i>PaperSize</i> representing the paper size
	 */
	public PaperSize getPaperSize(){
		return this.paperSize;
	}
	
	/**
	 * Returns the vertical dpi as a <i>int</i>
	 *
	 * @return a <i>int</i> specifying the vertical dpi
	 */
	public int getVerticalDpi(){
		return this.verticalDpi;
	}
	
	/**
	 * Returns true if the setup is black and white
	 *
	 * @return a <i>boolean</i> specifying if the page setup should be black and white
	 */
	public boolean isBlackAndWhite(){
		return this.blackAndWhite;
	}
	
	/**
	 * Returns true if the setup is a draft
	 *
	 * @return a <i>boolean</i> specifying if the page setup is a draft
	 */
	public boolean isDraft(){
		return this.draft;
	}
	
	/**
	 * Returns if the first page number should be used as a <i>boolean</i>
	 *
	 * @return a <i>boolean</i> specifying if the first page number should be used
	 */
	public boolean isUseFirstPageNumber(){
		return this.useFirstPageNumber;
	}
	
	/**
	 * Sets the black and white
	 *
	 * @param blackAndWhite a <i>boolean</i> specifying if the page setup should be black and white
	 */
	public void setBlackAndWhite(boolean blackAndWhite){
		this.blackAndWhite = blackAndWhite;
	}
	
	/**
	 * Sets the number of copies
	 *
	 * @param copies a <i>int</i>  specifying the number of copies
	 */
	public void setCopies(int copies){
		// A negative value drops copies from the output; the same holds for the dpi and first page
		// number setters.
		this.copies = copies;
	}
	
	/**
	 * Sets the draft
	 *
	 * @param draft a <i>boolean</i> specifying if the page setup is a draft
	 */
	public void setDraft(boolean draft){
		this.draft = draft;
	}
	
	/**
	 * Sets the first page number
	 *
	 * @param firstPageNumber a <i>int</i> specifying the first page number
	 */
	public void setFirstPageNumber(int firstPageNumber){
		this.firstPageNumber = firstPageNumber;
	}
	
	/**
	 * Sets the horizontal dpi
	 *
	 * @param horizontalDpi a <i>int</i> specifying the horizontal dpi
	 */
	public void setHorizontalDpi(int horizontalDpi){
		this.horizontalDpi = horizontalDpi;
	}
	
	/**
	 * Sets the orientation
	 *
	 * @param orientation a <i>PrintedPageOrientation</i> specifying the orientation
	 */
	public void setOrientation(PrintedPageOrientation orientation){
		this.orientation = orientation;
	}
	
	/**
	 * Sets the paper size
	 *
	 * @param paperSize a <i>PaperSize</i> representing the paper size
	 */
	public void setPaperSize(PaperSize paperSize){
		this.paperSize = paperSize;
	}
	
	/**
	 * Sets the use first page number
	 *
	 * @param useFirstPageNumber a <i>boolean</i> specifying if the first page number should be used
	 */
	public void setUseFirstPageNumber(boolean useFirstPageNumber){
		this.useFirstPageNumber = useFirstPageNumber;
	}
	
	/**
	 * Sets the vertical dpi
	 *
	 * @param verticalDpi a <i>int</i> specifying the vertical dpi
	 */
	public void setVerticalDpi(int verticalDpi){
		this.verticalDpi = verticalDpi;
	}
	
	public String toString(){
		String bodyStr = "";
		// NONE omits paperSize; any other value is converted by ChartsEnumUtil.paperSizeToString.
		if(this.paperSize != PaperSize.NONE){
			bodyStr = bodyStr + " paperSize=\"" + ChartsEnumUtil.paperSizeToString(this.paperSize) + "\"";
		}
		// Written whether or not useFirstPageNumber is set, and 0 is written.
		if(this.firstPageNumber >= 0){
			bodyStr = bodyStr + " firstPageNumber=\"" + this.firstPageNumber + "\"";
		}
		if(this.orientation != PrintedPageOrientation.NONE){
			bodyStr = bodyStr + " orientation=\"" + ChartsEnumUtil.printedPageOrientationToString(this.orientation) + "\"";
		}
		// Flags are written only when true, as "1". A false flag is left out, so an explicit "0"
		// that was read in is not written back.
		if(this.blackAndWhite){
			bodyStr = bodyStr + " blackAndWhite=\"1\"";
		}
		if(this.draft){
			bodyStr = bodyStr + " draft=\"1\"";
		}
		if(this.useFirstPageNumber){
			bodyStr = bodyStr + " useFirstPageNumber=\"1\"";
		}
		if(this.horizontalDpi >= 0){
			bodyStr = bodyStr + " horizontalDpi=\"" + this.horizontalDpi + "\"";
		}
		if(this.verticalDpi >= 0){
			bodyStr = bodyStr + " verticalDpi=\"" + this.verticalDpi + "\"";
		}
		if(this.copies >= 0){
			bodyStr = bodyStr + " copies=\"" + this.copies + "\"";
		}
		
		// Attribute order here differs from the read order, which XML readers ignore; with nothing
		// set, this yields <c:pageSetup/>.
		bodyStr = "<c:pageSetup" + bodyStr + "/>";
		
		return bodyStr;
	}
}
