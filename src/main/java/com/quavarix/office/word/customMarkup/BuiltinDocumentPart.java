package com.quavarix.office.word.customMarkup;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Reads and writes a w:docPartObj element with its category, gallery and docPartUnique children.
 */
public class BuiltinDocumentPart {
	// attributes
	private String category;
	private String gallery;
	/**
	 * Unlike the other ExtendedBoolean fields in these classes, builtin has no default, so it
	 * stays null unless a docPartUnique child is read or a value is set.
	 */
	private ExtendedBoolean builtin;
	
	/**
	 * Default constructor
	 */
	public BuiltinDocumentPart(){
		
	}
	
	/**
	 * Constructor
	 * 
	 * @param reader
	 * 		An InternalXMLStreamReader object
	 * @throws XMLStreamException
	 */
	BuiltinDocumentPart(InternalXMLStreamReader reader) throws XMLStreamException{
		read(reader);
	}
	
	/**
	 * Starts checking at the current event and stops on the end of w:docPartObj. Children are
	 * matched in any order, and a repeated child overwrites the earlier value.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException{
		do
		{	
			// Get category
			if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("docPartCategory")
					&& reader.get().getNamespaceURI().equals(Util.W)){
				category = reader.get().getAttributeValue(Util.W, "val");
			}
			
			// Get gallery
			else if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("docPartGallery")
					&& reader.get().getNamespaceURI().equals(Util.W)){
				gallery = reader.get().getAttributeValue(Util.W, "val");
			}
			
			// Get docPartUnique
			else if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("docPartUnique")
					&& reader.get().getNamespaceURI().equals(Util.W)){
				// Get value attribute
				String tmp = reader.get().getAttributeValue(Util.W, "val");
				
				// If there's no val attribute or val value is true then set builtin as true
				if(tmp != null){
					if(EnumUtil.parseOnOff(tmp)){
						builtin = ExtendedBoolean.TRUE;
					}
					else{
						builtin = ExtendedBoolean.OFF;
					}
				}
				else{
					builtin = ExtendedBoolean.TRUE;
				}
			}
			
			// Check end of <w:docPartObj>
			if(reader.get().isEndElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("docPartObj")
					&& reader.get().getNamespaceURI().equals(Util.W)){
				break;
			}
			reader.get().next();
		}
		while(true);
	}
	
	/**
	 * Clones object
	 * @return -
	 * 		<BuiltinDocumentPart object>
	 */
	@Override
	public BuiltinDocumentPart clone(){
		BuiltinDocumentPart newBuiltinDocumentPart = new BuiltinDocumentPart();
		
		newBuiltinDocumentPart.builtin = builtin;
		newBuiltinDocumentPart.category = category;
		newBuiltinDocumentPart.gallery = gallery;
		
		return newBuiltinDocumentPart;
	}
	
	/**
	 * Gets builtin boolean property
	 * @return -
	 * 		<ExtendedBoolean object>
	 */
	public ExtendedBoolean getBuiltin(){
		return builtin;
	}
	/**
	 * Gets category
	 * @return -
	 * 		<String object>
	 */
	public String getCategory(){
		return category;
	}
	/**
	 * Gets gallery
	 * @return -
	 * 		<String object>
	 */
	public String getGallery(){
		return gallery;
	}
	/**
	 * Sets builtin boolean property
	 * @param builtin	<ExtendedBoolean object>
	 */
	public void setBuiltin(ExtendedBoolean builtin){
		this.builtin = builtin;
	}
	/**
	 * Sets category
	 * @param category	<String object>
	 */
	public void setCategory(String category){
		this.category = category;
	}
	/**
	 * Sets gallery
	 * @param gallery	<String object>
	 */
	public void setGallery(String gallery){
		this.gallery = gallery;
	}
	
	/**
	 * The wrapper tag is always written, so an object with nothing set still gives
	 * <w:docPartObj></w:docPartObj>.
	 */
	@Override
	public String toString(){
		String xmlTag = "<w:docPartObj>";
		
		if(category != null){
			xmlTag += "<w:docPartCategory w:val=\"" + Util.encodeEscapeCharacters(category) + "\"/>";
		}
		if(gallery != null){
			xmlTag += "<w:docPartGallery w:val=\"" + Util.encodeEscapeCharacters(gallery) + "\"/>";
		}
		if(builtin != null && builtin != ExtendedBoolean.FALSE){
			if(builtin == ExtendedBoolean.TRUE){
				// A bare docPartUnique reads back as TRUE, so no val attribute is needed.
				xmlTag += "<w:docPartUnique/>";
			}
			else{
				xmlTag += "<w:docPartUnique w:val=\"0\"/>";
			}
		}
		
		xmlTag += "</w:docPartObj>";
		
		return xmlTag;
	}
}
