/*
 * Reads and writes the nvCxnSpPr wrapper of a chart-drawing connection shape, combining general
 * non-visual properties with connector-specific ones. Both parts start as empty instances and are
 * replaced only when their start element is met, so neither field is ever null and copy and
 * toString use them without checks. toString omits each part whose output counts as empty, so an
 * instance with nothing parsed writes just the wrapper tags.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

final class NonVisualConnectionPropertiesParseHandle
{
    /**
     * Initialised here rather than in the constructors so the parsing constructor also begins from
     * empty parts; an absent cNvCxnSpPr or cNvPr child leaves the default in place.
     */
    private ConnectionPropertiesParseHandle connectionProperties = new ConnectionPropertiesParseHandle();
    private NonVisualProperties nonVisualProperties = new NonVisualProperties();

    public NonVisualConnectionPropertiesParseHandle()
    {

    }

    NonVisualConnectionPropertiesParseHandle(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        parse(xmlStreamReader);
    }

    private void parse(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        while(true)
        {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cNvCxnSpPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                this.connectionProperties = new ConnectionPropertiesParseHandle(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cNvPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                this.nonVisualProperties = new NonVisualProperties(xmlStreamReader);
            // Parsing ends only on the chartDrawing nvCxnSpPr end element.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("nvCxnSpPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                break;
            xmlStreamReader.get().next();
        }
    }
    public final NonVisualConnectionPropertiesParseHandle copy()
    {
        NonVisualConnectionPropertiesParseHandle result = new NonVisualConnectionPropertiesParseHandle();
        result.connectionProperties = connectionProperties.copy();
        result.nonVisualProperties = nonVisualProperties.clone();
        return result;
    }

    final ConnectionPropertiesParseHandle getConnectionProperties() {
        return connectionProperties;
    }

    final NonVisualProperties getNonVisualProperties() {
        return nonVisualProperties;
    }
    @Override
    public final String toString()
    {
        // cNvPr is written before cNvCxnSpPr. Emptiness of the connection part is an exact string
        // match, so it is omitted precisely when its locks, start and end are all null.
        String nonVisualProps = nonVisualProperties.toString();
        String result = "<cdr:nvCxnSpPr>";
        if(!NonVisualProperties.isEmpty(nonVisualProps))
            result += nonVisualProps;
        String connectionProps = connectionProperties.toString();
        if(!connectionProps.equals("<cdr:cNvCxnSpPr></cdr:cNvCxnSpPr>"))
            result += connectionProps;
        return result + "</cdr:nvCxnSpPr>";
    }
}
