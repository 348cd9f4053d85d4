package com.quavarix.office.word.customMarkup;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * One w:listItem of a combo box. Either attribute may be null and is then left out.
 */
public class ComboBoxListItem {
	// attributes
	private String displayText;
	private String value;
	
	/**
	 * Default constructor
	 */
	public ComboBoxListItem(){
		
	}
	
	/**
	 * Constructor
	 * 
	 * @param reader
	 * 		An InternalXMLStreamReader object
	 * @throws XMLStreamException
	 */
	ComboBoxListItem(InternalXMLStreamReader reader) throws XMLStreamException{
		read(reader);
	}
	
	/**
	 * Both attributes are read before the reader moves, because they belong to the start element.
	 * The loop then stops on the end of w:listItem so the caller's loop can continue from there.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException{
		displayText = reader.get().getAttributeValue(Util.W, "displayText");
		value = reader.get().getAttributeValue(Util.W, "value");
		
		// Iterate until the end of <w:listItem>
		while(!(reader.get().isEndElement() 
				&& reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("listItem")
				&& reader.get().getNamespaceURI().equals(Util.W))){
			reader.get().next();
		}
	}
	
	/**
	 * Clones object
	 * @return -
	 * 		<ComboBoxListItem object>
	 */
	@Override
	public ComboBoxListItem clone(){
		ComboBoxListItem newComboBoxListItem = new ComboBoxListItem();
		
		newComboBoxListItem.displayText = displayText;
		newComboBoxListItem.value = value;
		
		return newComboBoxListItem;
	}
	
	/**
	 * Gets display text
	 * @return -
	 * 		<String object>
	 */
	public String getDisplayText(){
		return displayText;
	}
	/**
	 * Gets value
	 * @return -
	 * 		<String object>
	 */
	public String getValue(){
		return value;
	}
	/**
	 * Sets display text
	 * @param displayText	<String object>
	 */
	public void setDisplayText(String displayText){
		this.displayText = displayText;
	}
	/**
	 * Sets value
	 * @param value	<String object>
	 */
	public void setValue(String value){
		this.value = value;
	}
	
	/**
	 * With both fields null this returns a bare <w:listItem/>. Non-null values are passed through
	 * Util.encodeEscapeCharacters.
	 */
	@Override
	public String toString(){
		String xmlTag = "";
		
		if(displayText != null){
			xmlTag += " w:displayText=\"" + Util.encodeEscapeCharacters(displayText) + "\"";
		}
		if(value != null){
			xmlTag += " w:value=\"" + Util.encodeEscapeCharacters(value) + "\"";
		}
		
		xmlTag += "/>";
		
		return "<w:listItem" + xmlTag;
	}
}
