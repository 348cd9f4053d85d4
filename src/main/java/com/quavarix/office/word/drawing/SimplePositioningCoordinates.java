package com.quavarix.office.word.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;
import com.quavarix.office.drawing.Point2D;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Specifies the coordinates of the simple position of a drawing object (the <b>wp:simplePos</b> element).
 */
public class SimplePositioningCoordinates extends Point2D {

    /**
     * Default constructor of {@link SimplePositioningCoordinates}.
     * <p>
     * Not specifies the x and the y.
     * </p>
     */
    public SimplePositioningCoordinates() {

    }

    /**
     * Constructor will specifies the x and the y by English Metric Unit.
     * 
     * @param x - English Metric Unit for x
     * @param y - English Metric Unit for y
     */
    public SimplePositioningCoordinates(long x, long y) {
        // Both values are English Metric Units. For example, 914400 EMU is one inch, and 457200
        // places the point half an inch from the origin.
        this.x = new Unit(x, UnitType.ENGLISH_METRIC_UNIT);
        this.y = new Unit(y, UnitType.ENGLISH_METRIC_UNIT);

    }    //[end] #SimplePositioningCoordinates(long,long)

    /**
     * Constructor will specifies the x and the y by {@link Unit}.
     * 
     * @param x - {@link Unit} for x
     * @param y - {@link Unit} for y
     */
    public SimplePositioningCoordinates(Unit x, Unit y) {
        this.x = x;
        this.y = y;

    }    //[end] #SimplePositioningCoordinates(Unit,Unit)

    /**
     * Constructor will specifies the {@link SimplePositioningCoordinates} by {@link InternalXMLStreamReader}.
     * 
     * @param reader - the internal customized {@link XMLStreamReader}.
     * @throws XMLStreamException
     */
    SimplePositioningCoordinates(InternalXMLStreamReader reader) throws XMLStreamException {

        // The attributes are read while the reader is on the simplePos start tag. A missing or
        // empty value leaves that coordinate null.
        String xVal = reader.get().getAttributeValue(null, "x");
        String yVal = reader.get().getAttributeValue(null, "y");
        if (xVal != null && xVal.length() > 0) {
            this.x = new Unit(xVal);
        }
        if (yVal != null && yVal.length() > 0) {
            this.y = new Unit(yVal);
        }
        // This skips to the simplePos end tag, so the caller resumes right after the element even
        // if it has content.
        while (!reader.get().isEndElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null
                || !reader.get().getLocalName().equals("simplePos") || !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
            reader.get().next();
        }

    }    //[end] #SimplePositioningCoordinates(InternalXMLStreamReader)

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public SimplePositioningCoordinates clone() {
        // This is a deep copy. Null coordinates stay null.
        SimplePositioningCoordinates result = new SimplePositioningCoordinates();

        if (this.x != null) {
            result.x = this.x.clone();

        }
        if (this.y != null) {
            result.y = this.y.clone();

        }

        return result;

    }    //[end] #clone()

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        String simplePos = "<wp:simplePos";
        // A null coordinate is omitted, so an instance from the default constructor prints a bare
        // empty simplePos element.
        if (this.x != null) {
            simplePos += " x=\"" + this.x.toEnglishMetricUnit() + "\"";
        }
        if (this.y != null) {
            simplePos += " y=\"" + this.y.toEnglishMetricUnit() + "\"";
        }
        simplePos += "/>";
        sb.append(simplePos);

        return sb.toString();

    }    //[end] #toString()

}    //[end] #com.quavarix.office.word.drawing.SimplePositioningCoordinates
