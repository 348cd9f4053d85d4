/*
 * Holds the numbers of a chart val element, either as a reference (numRef) or as literal numbers
 * (numLit). It reads them from a streaming XML reader and writes them back as an XML string. Both
 * parts may be set, but toString writes only one.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Values
{

    private NumberReference numberReference;
    private NumberLiteral numberLiteral;

    public Values()
    {
    }

    /**
     * Parses from the current event until the closing val tag in the chart namespace. Each numLit
     * or numRef child gets the shared reader, and a repeated child replaces the earlier one.
     */
    Values(InternalXMLStreamReader reader)
            throws XMLStreamException
    {
        readElements(reader);
    }

    private void readElements(InternalXMLStreamReader reader)
            throws XMLStreamException
    {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("numLit")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                numberLiteral = new NumberLiteral(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("numRef")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                numberReference = new NumberReference(reader);
            }
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("val")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Clones each part that is set and leaves null parts null in the copy.
     */
    @Override
    public Values clone()
    {
        final Values result = new Values();
        if (numberLiteral != null) {
            result.numberLiteral = numberLiteral.clone();
        }
        if (numberReference != null) {
            result.numberReference = numberReference.clone();
        }
        return result;
    }

    public NumberLiteral getNumberLiteral()
    {
        return numberLiteral;
    }

    public NumberReference getNumberReference()
    {
        return numberReference;
    }

    public void setNumberLiteral(NumberLiteral numberLiteral)
    {
        this.numberLiteral = numberLiteral;
    }

    public void setNumberReference(NumberReference numberReference)
    {
        this.numberReference = numberReference;
    }

    /**
     * numberReference takes precedence, so when both parts are set only the reference is written.
     * When neither is set the result is the empty pair <c:val></c:val>.
     */
    @Override
    public String toString()
    {
        String result = "<c:val>";
        if (numberReference != null) {
            result = "<c:val>" + numberReference.toString();
        } else if (numberLiteral != null) {
            result = "<c:val>" + numberLiteral.toString();
        }
        result += "</c:val>";
        return result;
    }

}
