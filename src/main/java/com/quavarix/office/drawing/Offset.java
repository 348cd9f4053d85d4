/*
 * Holds the x and y position of a DrawingML off element as two Unit values, read from a stream
 * reader and written back as an a:off tag in English Metric Units. The reading constructor takes
 * the attributes of the current element and then advances the reader to the matching end tag, so
 * the reader must sit on the off start element first. Either coordinate may stay null, and
 * toString then leaves that attribute out.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;

import javax.xml.stream.XMLStreamException;

/**
 * off(Offset)</br>
 */
public class Offset
{
    private Unit offsetX;
    private Unit offsetY;

    public Offset(long x,long y)
    {
        // Both longs are stored as English Metric Units, with no conversion.
        offsetX = new Unit(x,UnitType.ENGLISH_METRIC_UNIT);
        offsetY = new Unit(y,UnitType.ENGLISH_METRIC_UNIT);
    }

    public Offset()
    {
    }

    public Offset(InternalXMLStreamReader streamreader) throws XMLStreamException
    {
        readElement(streamreader);
    }


    public Offset(Unit x, Unit y)
    {
        // The given Units are stored as references, so later changes to them show through this
        // Offset.
        offsetX = x;
        offsetY = y;
    }

    private void readElement(InternalXMLStreamReader streamreader)
            throws XMLStreamException
    {
        String xString = streamreader.get().getAttributeValue(null, "x");
        String yString = streamreader.get().getAttributeValue(null, "y");
        // A missing or empty attribute leaves the coordinate null rather than zero.
        if (xString != null&&xString.length()>0)
        {
            offsetX = new Unit(xString);
        }
        if (yString != null&&yString.length()>0)
        {
            offsetY = new Unit(yString);
        }

        // Any child events are skipped, and the reader stops on the closing off tag in the
        // DrawingML main namespace.
        while (true)
        {

            if (streamreader.get().isEndElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("off") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                break;
            streamreader.get().next();

        }
    }

    @Override
    public Offset clone()
    {
        Offset result = new Offset();
        // A null coordinate stays null in the copy.
        if(offsetX != null)
            result.offsetX = offsetX.clone();
        if(offsetY != null)
            result.offsetY = offsetY.clone();
        return result;
    }

    public Unit getX()
    {
        return offsetX;
    }

    public Unit getY()
    {
        return offsetY;
    }


    public void setX(Unit value)
    {
        offsetX = value;
    }

    public void setY(Unit value)
    {
        offsetY = value;
    }


    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("<a:off");

        // With both coordinates null the output is just <a:off/>.
        if (offsetX != null)
            sb.append(" x=\"" + offsetX.toEnglishMetricUnit() + "\"");

        if (offsetY != null)
            sb.append(" y=\"" + offsetY.toEnglishMetricUnit() + "\"");

        sb.append("/>");

        return  sb.toString();

    }
}
