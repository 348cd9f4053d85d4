package com.quavarix.office.word.customMarkup;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A w:comboBox element holding its list items in document order plus the last value chosen.
 */
public class ComboBox {
	// attributes
	private List<ComboBoxListItem> items = new ArrayList<ComboBoxListItem>();
	private String lastValue;
	
	/**
	 * Default constructor
	 */
	public ComboBox(){
		
	}
	
	/**
	 * Constructor
	 * 
	 * @param reader
	 * 		An InternalXMLStreamReader object
	 * @throws XMLStreamException
	 */
	ComboBox(InternalXMLStreamReader reader) throws XMLStreamException{
		read(reader);
	}
	
	private void read(InternalXMLStreamReader reader) throws XMLStreamException{
		// Get last value;
		lastValue = reader.get().getAttributeValue(Util.W, "lastValue");
		
		// Get combo box items
		do{
			// Get listItem
			if(reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("listItem")
					&& reader.get().getNamespaceURI().equals(Util.W)){
				// Each ComboBoxListItem leaves the reader on its own end element, so the end check
				// below does not match there and next() moves on. An empty comboBox leaves items
				// empty.
				ComboBoxListItem item = new ComboBoxListItem(reader);
				
				items.add(item);
			}
			
			// Check end of <w:comboBox>
			if(reader.get().isEndElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("comboBox")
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
	 * 		<ComboBox object>
	 */
	@Override
	public ComboBox clone(){
		ComboBox newComboBox = new ComboBox();
		
		// Items are cloned one by one, so the copy shares neither the list nor the items with this
		// object.
		for(ComboBoxListItem item: items){
			newComboBox.items.add(item.clone());
		}
		newComboBox.lastValue = lastValue;
		
		return newComboBox;
	}
	
	/**
	 * Gets items
	 * @return -
	 * 		<list of ComboBoxListItem object>
	 */
	public List<ComboBoxListItem> getItems(){
		// Returns the live list, so adding or removing items here changes what toString writes.
		return items;
	}
	/**
	 * Gets last value
	 * @return -
	 * 		<String object>
	 */
	public String getLastValue(){
		return lastValue;
	}
	/**
	 * Sets last value
	 * @param lastValue	<String object>
	 */
	public void setLastValue(String lastValue){
		this.lastValue = lastValue;
	}

	@Override
	public String toString(){
		// The element is always written with separate open and close tags, even when there are no
		// items.
		String xmlTag = "<w:comboBox";
		
		// Set last used value
		if(lastValue != null){
			xmlTag += " w:lastValue=\"" + Util.encodeEscapeCharacters(lastValue) + "\"";
		}
		xmlTag += ">";
		
		// Iterate the list item
		for(int i = 0; i < items.size(); i++){
			xmlTag += items.get(i).toString();
		}
		
		xmlTag += "</w:comboBox>";
		
		return xmlTag;
	}
}
