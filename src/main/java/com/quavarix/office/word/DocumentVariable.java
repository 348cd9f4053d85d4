/*
 * Holds one document variable's name and value, read from a w:docVar element and written back as a
 * self-closing element. The package-private constructor reads both attributes from the reader's
 * current start element, then advances the reader until it reaches the matching end element. The
 * clone method copies both strings into a new instance, and toString writes only the attributes
 * that are non-null.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * A document variable (<w:docVar>) consisting of a name and a value.
 */
public class DocumentVariable {

    private String name;
    private String value;

    public DocumentVariable() {}

    DocumentVariable(
            InternalXMLStreamReader reader) throws XMLStreamException {
        readElement(reader);
    }

    private void readElement(
            InternalXMLStreamReader reader) throws XMLStreamException {

        // Both attributes are taken before the loop moves the reader, because they belong to the
        // current start element.
        name = reader.get().getAttributeValue(Util.W, "name");
        value = reader.get().getAttributeValue(Util.W, "val");

        // Any child content is skipped; the loop ends on the closing w:docVar tag in the W
        // namespace and leaves the reader positioned there for the caller.
        while (true) {

            if (reader.get().isEndElement()) {
                if (reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
                    if (reader.get().getLocalName().equals("docVar")
                            && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                }
            }

            reader.get().next();
        }
    }

    @Override
    public DocumentVariable clone() {

        DocumentVariable newElement = new DocumentVariable();

        newElement.name = name;
        newElement.value = value;

        return newElement;
    }

    /**
     * Gets the name for the variable.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value for the variable.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the name for the variable.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the value for the variable.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {

        String s = "";

        if (name != null) {
            // Names and values pass through Util.encodeEscapeCharacters so that characters such as
            // quotes cannot break the attribute.
            s += " w:name=\"" + Util.encodeEscapeCharacters(name) + "\"";
        }

        if (value != null) {
            s += " w:val=\"" + Util.encodeEscapeCharacters(value) + "\"";
        }

        // With both fields null the result is just "<w:docVar/>".
        s = "<w:docVar" + s + "/>";

        return s;
    }

}
