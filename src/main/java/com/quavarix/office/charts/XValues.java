/*
 * Reads the chart x-value container from a positioned stream reader and writes it back as markup.
 * The parsing constructor walks events until the closing xVal element. It hands each recognised
 * child start element to that child's own parsing constructor, so both levels share and advance
 * the same reader in turn. Five optional sources are held independently and none excludes another;
 * a null field means that child was absent. clone copies each present child through its own clone,
 * and toString concatenates the present children between c:xVal tags.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class XValues
{
    /**
     * Each of these five fields is null until a matching child is parsed or a setter runs; the
     * no-argument constructor leaves all of them null.
     */
    private MultiLevelStringReference multiLevelStringReference;
    private NumberLiteral numberLiteral;
    private NumberReference numberReference;
    private StringLiteral stringLiteral;
    private StringReference stringReference;

    /**
     * Expects the reader at or before the xVal start element; parsing ends with the reader left on
     * the first chart-namespace xVal end element it tests.
     */
    XValues(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        parse(xmlStreamReader);
    }

    public XValues()
    {

    }

    private void parse(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        // The xVal end check below is the loop's only exit. If a child name repeats, the later one
        // overwrites the earlier, and unmatched events are simply stepped over by next.
        while(true)
        {
            // The null checks before equals guard the name and namespace reads; on non-element
            // events isStartElement is false first, so those reads are not reached.
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("multiLvlStrRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                this.multiLevelStringReference = new MultiLevelStringReference(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numLit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                this.numberLiteral = new NumberLiteral(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                this.numberReference = new NumberReference(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("strLit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                this.stringLiteral = new StringLiteral(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("strRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                this.stringReference = new StringReference(xmlStreamReader);
            // This check runs after the child dispatch in the same pass, so whatever event a child
            // parser stops on is still tested here before next moves on.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("xVal") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                break;
            xmlStreamReader.get().next();
        }
    }
    @Override
    public XValues clone()
    {
        XValues result = new XValues();
        if(multiLevelStringReference != null)
            result.multiLevelStringReference = multiLevelStringReference.clone();
        if(numberLiteral != null)
            result.numberLiteral = numberLiteral.clone();
        if(numberReference != null)
            result.numberReference = numberReference.clone();
        if(stringLiteral != null)
            result.stringLiteral = stringLiteral.clone();
        if(stringReference != null)
            result.stringReference = stringReference.clone();
        return result;
    }

    public MultiLevelStringReference getMultiLevelStringReference() {
        return multiLevelStringReference;
    }

    public NumberLiteral getNumberLiteral() {
        return numberLiteral;
    }

    public NumberReference getNumberReference() {
        return numberReference;
    }

    public StringLiteral getStringLiteral() {
        return stringLiteral;
    }

    public StringReference getStringReference() {
        return stringReference;
    }

    public void setMultiLevelStringReference(MultiLevelStringReference multiLevelStringReference) {
        this.multiLevelStringReference = multiLevelStringReference;
    }

    public void setNumberLiteral(NumberLiteral numberLiteral) {
        this.numberLiteral = numberLiteral;
    }

    public void setNumberReference(NumberReference numberReference) {
        this.numberReference = numberReference;
    }

    public void setStringLiteral(StringLiteral stringLiteral) {
        this.stringLiteral = stringLiteral;
    }

    public void setStringReference(StringReference stringReference) {
        this.stringReference = stringReference;
    }
    @Override
    public String toString()
    {
        // The c: prefix is not declared in this output, so a namespace-aware reader accepts it
        // only inside markup that binds c. References are written before literals, unlike the
        // field order: with numberReference and stringLiteral set, the result is <c:xVal>, then
        // the numRef text, then the strLit text, then </c:xVal>.
        String result = "<c:xVal>";
        if(multiLevelStringReference != null)
            result += this.multiLevelStringReference.toString();
        if(numberReference != null)
            result += this.numberReference.toString();
        if(numberLiteral != null)
            result += this.numberLiteral.toString();
        if(stringReference != null)
            result += this.stringReference.toString();
        if(stringLiteral != null)
            result += this.stringLiteral.toString();
        return result + "</c:xVal>";
    }
}
