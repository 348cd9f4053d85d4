package com.quavarix.office.word.customMarkup;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a dropdownlist SDT (w:dropDownList).
 */
public class DropDownList {
    /**
     * Last value that was selected from the drop down list. Saved in the w:lastValue attribute.
     */
    private String lastValue;

    /**
     * Collection of items in the drop down list.
     */
    private List<DropDownListItem> items = new ArrayList<DropDownListItem>();

    /**
     * Initializes a new instance of the DropDownList class.
     */
    public DropDownList() {
    }

    /**
     * Parses the DropDownList element.
     * @param r An InternalXMLStreamReader object.
     * @throws XMLStreamException The element is corrupted (The file is probably corrupted).
     */
    DropDownList(InternalXMLStreamReader r)  throws XMLStreamException {
        parse(r);
    }

    /**
     * Parses the DropDownList element.
     * @param r An InternalXMLStreamReader object.
     * @throws XMLStreamException The element is corrupted (The file is probably corrupted).
     */
    private void parse(InternalXMLStreamReader r)  throws XMLStreamException {
        // Read while the reader still sits on the w:dropDownList start element; null when the
        // attribute is absent.
        lastValue = r.get().getAttributeValue(Util.W, "lastValue");
        // The first pass sees the start element itself, which matches neither test, so no advance
        // is needed before the loop. The loop returns on the first w:dropDownList end tag and
        // leaves the reader on it for the caller.
        while (true) {
            if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("listItem") && r.get().getNamespaceURI().equals(Util.W)) {
                // Only w:listItem children are stored; any other child is stepped over one event
                // at a time.
                DropDownListItem item = new DropDownListItem(r);
                items.add(item);
            }
            if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("dropDownList") && r.get().getNamespaceURI().equals(Util.W)) {
                return;
            }
            r.get().next();
        }

    }

    /**
     * Makes a deep copy of the DropDownList object.
     * @return A cloned DropDownList object.
     */
    public DropDownList clone() {
        // Items are cloned one by one so the copy never shares item objects with this list.
        DropDownList ddl = new DropDownList();
        for(DropDownListItem ddli:items) {
            ddl.items.add(ddli.clone());
        }
        ddl.lastValue = lastValue;
        return ddl;
    }

    /**
     * Gets a collection of items in the drop down list.
     * @return
     * The collection of items.
     */
    public List<DropDownListItem> getItems() {
            // Returns the live list; changes made through it alter this object and its toString
            // output.
            return items;
    }

    /**
     * Gets last value that was selected from the drop down list.
     * @return
     * Represents last value that was selected from the drop down list.
     * Saved in the w:lastValue attribute.
     */
    public String getLastValue() {
            return lastValue;
    }

    /**
     * Sets the last value that was selected from the drop down list.
     * @param value
     * Represents last value that was selected from the drop down list.
     * Saved in the w:lastValue attribute.
     */
    public void setLastValue(String value) {
        lastValue = value;
    }

    /**
     * Returns a string representing the drop down list.
     * @return
     * A string representing the drop down list.
     */
    public String toString() {
        // The w:lastValue attribute is written only when non-null, and its value is escaped; items
        // follow in list order.
        String retVal = "<w:dropDownList" + (lastValue != null ? " w:lastValue=\"" + Util.encodeEscapeCharacters(lastValue) + "\"" : "") + ">";
        for(int i = 0;i < items.size();i++) {
            retVal += items.get(i).toString();
        }
        return retVal + "</w:dropDownList>";
    }
}
