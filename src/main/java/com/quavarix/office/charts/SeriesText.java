/*
 * Holds a series name from a tx element, either as a string reference, a literal v value, or both.
 * The reader constructor collects them until the closing tx tag, clone copies both, and toString
 * writes each one only when it is non-null. With neither set, the output is an empty tx element.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class SeriesText {
//region Fields
private StringReference stringReference;
/**
 * Literal name text, null when absent; it is stored unescaped and escaped only when written.
 */
private String value;
//endregion

//region Constructors
public SeriesText() {}

SeriesText(InternalXMLStreamReader xmlReader)
        throws XMLStreamException {
        // No this() call is needed, because both fields default to null.
        readTextElements(xmlReader);
        }

private void readTextElements(InternalXMLStreamReader xmlReader)
        throws XMLStreamException {
        while(true) {
        if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("strRef") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        stringReference = new StringReference(xmlReader);
        else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("v") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        value = xmlReader.get().getElementText();
        // The loop ends only on the closing tx tag in the chart namespace.
        if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("tx") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        break;
        xmlReader.get().next();
        }
        }
//endregion

//region Clone()
@Override
public SeriesText clone() {
        SeriesText clone = new SeriesText();
        if (stringReference != null)
            clone.stringReference = stringReference.clone();
        // Strings are immutable, so sharing the reference is enough.
        clone.value = value;
        return clone;
        }
//endregion

//region Getters
public StringReference getStringReference() {
        return stringReference;
        }

public String getValue() {
        return value;
        }
//endregion

//region Setters
public void setStringReference(StringReference value) {
        stringReference = value;
        }

public void setValue(String value) {
        this.value = value;
        }
//endregion

//region ToString()
@Override
public String toString() {
        String result = "<c:tx>";
        if (stringReference != null)
            result += stringReference.toString();
        if (value != null)
            result += "<c:v>" + Util.encodeEscapeCharacters(value) + "</c:v>";
        result += "</c:tx>";
        return result;
        }
//endregion
}
