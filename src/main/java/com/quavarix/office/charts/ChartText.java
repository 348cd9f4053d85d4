package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the text of the chart.
 */
public class ChartText {
    
    private RichText richText;
    private StringReference stringReference;
        
    /**
     * Initializes a new instance of the <c>ChartText</c> class.
     */
    public ChartText() { }

    /**
     * Initializes a new instance of the <c>ChartText</c>
     * class using the specified XML.
     * 
     * @param xmlReader XMLStreamReader instance.
     * @throws XMLStreamException XMLStreamReader error.
     */
    ChartText(InternalXMLStreamReader xmlReader) throws XMLStreamException {
        parseText(xmlReader);
    }
    
    /**
     * The reader starts on the tx start tag and is left on the matching tx end tag. Any strRef and
     * rich children found in between are parsed, so both can end up set.
     */
    private void parseText(InternalXMLStreamReader xmlReader) throws XMLStreamException {
        while(true) {
            if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("strRef")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
                stringReference = new StringReference(xmlReader);	
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("rich")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                richText = new RichText(xmlReader); 
            }
            if((xmlReader.get().isEndElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("tx")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
                break;
            }
            xmlReader.get().next(); 
        }
    }
    
    /**
     * Creates a clone copy (deep copy) of the current <c>ChartText</c> object.
     * 
     * @return A <c>ChartText</c> object clone copy.
     */
    @Override
    public ChartText clone() { 
        // Only members that are set are cloned; null ones stay null in the copy.
        ChartText clone = new ChartText();
        if(stringReference != null) { clone.stringReference = stringReference.clone(); }
        if(richText != null) { clone.richText = richText.clone(); }
        return clone;
    }
    
    /**
     * Returns the rich text of the chart.
     * 
     * @return The rich text of the chart.
     */
    public RichText getRichText() { return richText; }
    
    /**
     * Returns the string reference of the chart.
     * 
     * @return The string reference of the chart.
     */
    public StringReference getStringReference() { return stringReference; }
    
    /**
     * Specifies the rich text of the chart.
     * 
     * @param richText  Text run of the chart.
     */
    public void setRichText(RichText richText) { this.richText = richText; }
    
    /**
     * Specifies the string reference of the chart.
     * 
     * @param stringReference  string reference of the chart.
     */
    public void setStringReference(StringReference stringReference) { this.stringReference = stringReference; }
    
    /**
     * Returns the string that represents the current object.
     * 
     * @return A string that represents the current object.
     */
    @Override
    public String toString() {
        // strRef is always written before rich, whatever order they were read in. If both are
        // null, the result is an empty tx element.
        String data = "<c:tx>";
        if(stringReference != null) { data += this.stringReference.toString(); }
        if(richText != null) { data += this.richText.toString(); }
        data += "</c:tx>";
        return data;
    }
    
}
