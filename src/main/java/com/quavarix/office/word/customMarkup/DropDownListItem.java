package com.quavarix.office.word.customMarkup;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a dropdownlist item (w:listItem).
 */
public class DropDownListItem  {
    /**
     * Represents the display text of the item.
     */
    private String displayText;

    /**
     * Represents the value of the item.
     */
    private String value;

    /**
     * Parses the ListItem element.
     * @param r An InternalXMLStreamReader object.
     * @throws XMLStreamException The element is corrupted (The file is probably corrupted).
     */
    DropDownListItem(InternalXMLStreamReader r) throws XMLStreamException {
        parse(r);
    }

    /**
     * Parses the ListItem element.
     * @param r An InternalXMLStreamReader object.
     * @throws XMLStreamException The element is corrupted (The file is probably corrupted).
     */
    private void parse(InternalXMLStreamReader r) throws XMLStreamException {
        // Both attributes are read before the loop moves off the start element; either stays null
        // when absent.
        displayText = r.get().getAttributeValue(Util.W, "displayText");
        value = r.get().getAttributeValue(Util.W, "value");

        // Child content is skipped, not stored. An empty w:listItem still ends here because the
        // reader reports an end event for it. The reader is left on the end tag so the caller's
        // next step moves past it.
        while(true) {
            if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("listItem") && r.get().getNamespaceURI().equals(Util.W)) {
                return;
            }
            r.get().next();
        }
    }

    /**
     * Initializes a new instance of the DropDownListItem class.
     */
    public DropDownListItem() {
    }

    /**
     * Makes a copy of the DropDownListItem object.
     * @return A cloned DropDownListItem object.
     */
    public DropDownListItem clone() {
        DropDownListItem ddli = new DropDownListItem();
        // Strings are immutable, so copying the references gives an independent item.
        ddli.displayText = displayText;
        ddli.value = value;
        return ddli;
    }

    /**
     * Gets the DisplayText of the item.
     * @return Item's display text or null if it isn't set.
     */
    public String getDisplayText() {
            return displayText;
    }

    /**
     * Gets the Value of the item.
     * @return Item's value or null if it isn't set.
     */
    public String getValue(){
            return value;
    }

    /**
     * Sets the DisplayText of the item.
     * @param displayText represents item's DisplayText
     */
    public void setDisplayText(String displayText){
            this.displayText = displayText;
    }

    /**
     * Sets the Value of the item.
     * @param value represents item's Value.
     */
    public void setValue(String value){
            this.value = value;
    }

    /**
     * Returns a string representing the drop down list item.
     * @return A string representing the drop down list item.
     */
    public String toString() {
        // Each attribute is omitted when null and escaped otherwise, displayText before value. The
        // output is always an empty element.
        String arrtibutePart = displayText != null ? " w:displayText=\"" + Util.encodeEscapeCharacters(displayText) + "\"" : "";
        arrtibutePart += value != null ? " w:value=\"" + Util.encodeEscapeCharacters(value) + "\"" : "";
        return "<w:listItem" + arrtibutePart + "/>";
    }
}
