/*
 * Represents a chart-drawing anchor given by a start point and an absolute extent, parsed from the
 * chartDrawing namespace and written back as cdr:absSizeAnchor markup. The parsing constructor
 * advances the shared reader until the absSizeAnchor end element. It sends from to the inherited
 * start field, ext to the extent field, and any of five drawable child kinds to the single
 * inherited element field. clone deep-copies each present part, and toString declares the cdr
 * namespace itself and writes start, extent, then element.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AbsoluteSizeAnchor extends Anchor
{
    private ShapeExtent shapeExtent;

    /**
     * Leaves start, element and extent null; clone builds on it and fills only the parts present
     * in the source.
     */
    public AbsoluteSizeAnchor()
    {
        
    }
    public AbsoluteSizeAnchor(final InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        // pic, graphicFrame, sp, grpSp and cxnSp all share one element slot, so when several
        // appear only the last one read is kept. The loop ends only at the absSizeAnchor end
        // element, and every other event, including unmatched children, is stepped over with next.
        while(true)
        {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("pic") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                super.element = new Picture(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("graphicFrame") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                super.element = new GraphicFrame(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("sp") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                super.element = new Shape(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("grpSp") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                super.element = new GroupShape(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cxnSp") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                super.element = new ConnectionShape(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("from") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                super.start = new StartAnchorPoint(xmlStreamReader);
            else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ext") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                shapeExtent = new ShapeExtent(xmlStreamReader);
            // Tested on every pass after the dispatch, including the pass in which a child parser
            // has just run.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("absSizeAnchor") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
                break;
            xmlStreamReader.get().next();
        }
    }

    @Override
    public AbsoluteSizeAnchor clone()
    {
        // Each part is copied through its own clone; parts that are null in the source stay null
        // here.
        AbsoluteSizeAnchor result = new AbsoluteSizeAnchor();
        if(super.element != null)
            result.element = super.element.clone();
        if(super.start != null)
            result.start = super.start.clone();
        if(shapeExtent != null)
            result.shapeExtent = shapeExtent.clone();
        return result;
    }
    public ShapeExtent getShapeExtent() {
        return shapeExtent;
    }

    public void setShapeExtent(ShapeExtent shapeExtent) {
        this.shapeExtent = shapeExtent;
    }
    @Override
    public String toString()
    {
        // Unlike the nested cdr elements, this root binds xmlns:cdr itself, so the start, extent
        // and element output can use the cdr prefix inside it. Output order is from, ext, then the
        // drawable, regardless of input order; an empty anchor yields just the open and close
        // tags.
        String result = "<cdr:absSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\">";
        if(super.start != null)
            result += super.start.toString();
        if(shapeExtent != null)
            result += shapeExtent.toString();
        if(super.element != null)
            result += super.element.toString();
        return result + "</cdr:absSizeAnchor>";
    }
}
