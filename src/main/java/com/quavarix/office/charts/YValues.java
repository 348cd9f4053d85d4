/*
 * Holds the chart y-value source, a number literal and/or a number reference, parsed from a stream
 * reader and written back as c:yVal markup. The parsing constructor advances the shared reader
 * until the chart-namespace yVal end element, passing numLit and numRef start elements to their
 * own parsers. clone deep-copies whichever child is present, and toString wraps the present
 * children.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class YValues
{
    private NumberLiteral numberLiteral;
    private NumberReference numberReference;

    YValues(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        parse(xmlStreamReader);
    }

    public YValues()
    {

    }

    private void parse(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        // Both children can be recorded; a repeated child replaces the earlier one, and the loop
        // exits only at the yVal end element.
        while(true)
        {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numLit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                this.numberLiteral = new NumberLiteral(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                this.numberReference = new NumberReference(xmlStreamReader);
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("yVal") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                break;
            xmlStreamReader.get().next();
        }
    }
    @Override
    public YValues clone()
    {
        // Absent children stay null in the copy, since the no-argument constructor sets nothing.
        YValues result = new YValues();
        if(numberLiteral != null)
            result.numberLiteral = numberLiteral.clone();
        if(numberReference != null)
            result.numberReference = numberReference.clone();
        return result;
    }
    public NumberLiteral getNumberLiteral() {
        return numberLiteral;
    }
    public NumberReference getNumberReference() {
        return numberReference;
    }

    public void setNumberLiteral(NumberLiteral numberLiteral) {
        this.numberLiteral = numberLiteral;
    }

    public void setNumberReference(NumberReference numberReference) {
        this.numberReference = numberReference;
    }
    @Override
    public String toString()
    {
        // The reference is written before the literal whatever order they were read in; with
        // neither set the result is just <c:yVal></c:yVal>.
        String result = "<c:yVal>";
        if(numberReference != null)
            result += this.numberReference.toString();
        if(numberLiteral != null)
            result += this.numberLiteral.toString();
        return result + "</c:yVal>";
    }
}
