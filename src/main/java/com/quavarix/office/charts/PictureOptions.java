/*
 * Holds the picture fill settings of a chart element: three apply-to flags, a picture format and a
 * stack unit, filled either through the setters or by streaming chart-namespace XML. readXml walks
 * the reader from its current event to the closing pictureOptions tag and copies each recognised
 * child's val attribute into a field. toString writes the fields back as a c:pictureOptions
 * fragment. Unset values are marked by the defaults false, PictureFormat.NONE and -1, which
 * toString checks to decide which children to leave out.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Picture options
 */
public class PictureOptions {

    /**
     * Apply to end 
     */
    private boolean applyToEnd;

    /**
     * Apply to front 
     */
    private boolean applyToFront;

    /**
     * Apply to sides 
     */
    private boolean applyToSides;

    /**
     * Picture format 
     */
    private PictureFormat format = PictureFormat.NONE;

    /**
     * Picture stack unit 
     */
    private double pictureStackUnit = -1;

    /**
     * Starts with all flags false, format NONE and stack unit -1, so toString yields only the
     * empty c:pictureOptions wrapper until something is set.
     */
    public PictureOptions() {

    }

    /**
     * Reads from the reader's current event up to the closing pictureOptions tag in the chart
     * namespace, and leaves the reader resting on that tag.
     */
    PictureOptions(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        readXml(xmlStreamReader);
    }

    private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // Each pass looks at the current event once: a recognised child start tag updates one
        // field, then the closing pictureOptions tag ends the method. The reader is advanced only
        // when neither happens, so the closing tag itself is not stepped past.
        while (true) {
            // Both the local name and the namespace must match, so an applyToEnd element in
            // another namespace is ignored like any unknown element.
            if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("applyToEnd")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                // A missing or empty val leaves the field unchanged; for example, <c:applyToEnd/>
                // keeps applyToEnd false.
                if (value != null && value.length() > 0) {
                    applyToEnd = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("applyToFront")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    applyToFront = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("applyToSides")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    applyToSides = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("pictureFormat")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    format = ChartsEnumUtil.parsePictureFormat(value);
                }
            } else if (xmlStreamReader.get().isStartElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("pictureStackUnit")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = xmlStreamReader.get().getAttributeValue(null, "val");
                if (value != null && value.length() > 0) {
                    // Non-numeric text such as abc makes parseDouble throw NumberFormatException,
                    // which is not caught here and ends the read.
                    pictureStackUnit = Double.parseDouble(value);
                }
            }

            if (xmlStreamReader.get().isEndElement()
                    && xmlStreamReader.get().getLocalName() != null
                    && xmlStreamReader.get().getNamespaceURI() != null
                    && xmlStreamReader.get().getLocalName().equals("pictureOptions")
                    && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                return;
            }
            // Advancing comes after the end-tag test so that, on return, the reader still sits on
            // </c:pictureOptions>.
            xmlStreamReader.get().next();
        }
    }

    @Override
    public PictureOptions clone() {
        // All fields are primitives or the format reference, so direct assignment gives an
        // independent copy; the format object itself is shared with the original.
        PictureOptions clone = new PictureOptions();
        clone.applyToEnd = applyToEnd;
        clone.applyToFront = applyToFront;
        clone.applyToSides = applyToSides;
        clone.format = format;
        clone.pictureStackUnit = pictureStackUnit;

        return clone;
    }

    /**
     * Retourne le format de l'image.
     * Return format of picture
     *
     * @return picture format
     */
    public PictureFormat getFormat() {
        return format;
    }

    /**
     * Return the picture stack unit
     *
     * @return picture stack unit
     */
    public double getPictureStackUnit() {
        return pictureStackUnit;
    }

    /**
     * Return apply to end 
     *
     * @return apply to end 
     */
    public boolean isApplyToEnd() {
        return applyToEnd;
    }

    /**
     * Return apply to front 
     *
     * @return apply to front 
     */
    public boolean isApplyToFront() {
        return applyToFront;
    }

    /**
     * Return apply to sides 
     *
     * @return apply to side 
     */
    public boolean isApplyToSides() {
        return applyToSides;
    }

    /**
     * Change apply to end 
     *
     * @param value apply to end
     */
    public void setApplyToEnd(boolean value) {
        applyToEnd = value;
    }

    /**
     * Change apply to front 
     *
     * @param value apply to front 
     */
    public void setApplyToFront(boolean value) {
        applyToFront = value;
    }

    /**
     * Change apply to side 
     *
     * @param value apply to side
     */
    public void setApplyToSides(boolean value) {
        applyToSides = value;
    }

    /**
     * Change format of picture
     *
     * @param value Picture format 
     * @see PictureFormat
     */
    public void setFormat(PictureFormat value) {
        format = value;
    }

    /**
     * Change picture stack unit
     *
     * @param pictureStackUnit Picture stack unit 
     */
    public void setPictureStackUnit(double pictureStackUnit) {
        this.pictureStackUnit = pictureStackUnit;
    }

    @Override
    public String toString() {
        String result;

        // applyToEnd decides the opening string because it is the first child written. A false
        // flag is omitted entirely rather than written as val="0".
        if (applyToEnd) {
            result = "<c:pictureOptions><c:applyToEnd val=\"1\" />";
        } else {
            result = "<c:pictureOptions>";
        }

        if (applyToFront) {
            result += "<c:applyToFront val=\"1\" />";
        }

        if (applyToSides) {
            result += "<c:applyToSides val=\"1\" />";
        }

        // NONE means unset and is not written; any other format is turned into its attribute text
        // by ChartsEnumUtil.
        if (format != PictureFormat.NONE) {
            result += "<c:pictureFormat val=\"" + ChartsEnumUtil.pictureFormatToString(format) + "\" />";
        }

        // -1 is the unset marker and anything greater is written through Double.toString, so 2
        // becomes val="2.0" and 0 is still written.
        if (pictureStackUnit > -1) {
            result += "<c:pictureStackUnit val=\"" + Double.toString(pictureStackUnit) + "\" />";
        }

        // Children always come out in the order applyToEnd, applyToFront, applyToSides,
        // pictureFormat, pictureStackUnit, whatever order they were read in.
        return result + "</c:pictureOptions>";
    }
}
