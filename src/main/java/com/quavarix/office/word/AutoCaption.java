/*
 * Holds the name and caption strings of an autoCaption element. The package-private constructor
 * reads both from attributes in the Util.W namespace, then moves the reader to the matching end
 * element. A missing attribute leaves its field null. toString escapes the values and writes them
 * with name before caption, leaving out any field that is null.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class AutoCaption {
    private String caption;
    private String name;

    public AutoCaption() {

    }

    /**
     * The reader must be on the autoCaption start element. It ends on the matching end element.
     */
    AutoCaption(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        parseElement(xmlStreamReader);
    }

    private void parseElement(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // The lookup is namespace-qualified, unlike Wrap, so an attribute without a namespace is
        // not matched and its field stays null.
        this.caption = xmlStreamReader.get().getAttributeValue(Util.W, "caption");
        this.name = xmlStreamReader.get().getAttributeValue(Util.W, "name");
        // Skip ahead to the closing autoCaption element
        while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("autoCaption") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))) {
            // Any nested events are skipped and nothing inside the element is kept.
            xmlStreamReader.get().next();
        }
    }

    @Override
    public AutoCaption clone() {
        AutoCaption result = new AutoCaption();
        result.caption = this.caption;
        result.name = this.name;
        return result;
    }

    public String getCaption() {
        return caption;
    }

    public String getName() {
        return name;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        String strObj = "";

        // For example, name "Table" and caption "Cap" give <w:autoCaption w:name="Table"
        // w:caption="Cap"/>.
        if (this.name != null) {
            strObj += " w:name=\"" + Util.encodeEscapeCharacters(this.name) + "\"";
        }
        if (this.caption != null) {
            strObj += " w:caption=\"" + Util.encodeEscapeCharacters(this.caption) + "\"";
        }

        return "<w:autoCaption" + strObj + "/>";
    }
}
