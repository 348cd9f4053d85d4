/*
 * Holds the three integer attributes of a DrawingML rot element, reads them from a stream reader
 * positioned on that element's start tag, and writes them back as a self-closing a:rot tag. A
 * value of -1 marks an attribute as absent: parsing leaves it at -1 when the attribute is missing
 * or empty, and toString omits any negative value.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Rotation {
    /**
     * Starts at -1 so an unset coordinate is left out of toString; longitude and revolution below
     * follow the same rule.
     */
    private int latitude = -1;
    private int longitude = -1;
    private int revolution = -1;

    /** Constructs Rotation. */
    public Rotation() { }
    
    /**
     * Package-private, so only parsers in this package build it from a reader; the reader must be
     * on the rot start tag because the attributes are read from the current event.
     */
    Rotation(InternalXMLStreamReader stream) throws XMLStreamException {
        parse(stream);
    }

    private void parse(InternalXMLStreamReader stream) throws XMLStreamException {
        String latString = null;
        String lonString = null;
        String revString = null;

        latString = stream.get().getAttributeValue(null, "lat");
        lonString = stream.get().getAttributeValue(null, "lon");
        revString = stream.get().getAttributeValue(null, "rev");

        // Empty attribute text is treated like a missing attribute, while non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        if (latString != null && latString.length() > 0) {
            latitude = Integer.parseInt(latString);
        }
        if (lonString != null && lonString.length() > 0) {
            longitude = Integer.parseInt(lonString);
        }
        if (revString != null && revString.length() > 0) {
            revolution = Integer.parseInt(revString);
        }

        // Advances until the rot end tag in the DrawingML namespace and stops on it without
        // stepping past, so the parent's loop can call next and reach the following sibling.
        while (true) {
            if (stream.get().isEndElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                if (stream.get().getLocalName().equals("rot") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
            }
            stream.get().next();
        }
    }

    @Override
    public Rotation clone() {
        Rotation i = new Rotation();
        i.latitude = latitude;
        i.longitude = longitude;
        i.revolution = revolution;
        return i;
    }

    /**
     * Returns latitude.
     * @return Int
     */
    public int getLatitude() {
        return latitude;
    }

    /**
     * Returns longitude.
     * @return Int
     */
    public int getLongitude() {
        return longitude;
    }

    /**
     * Returns revolution.
     * @return Int
     */
    public int getRevolution() {
        return revolution;
    }

    /**
     * Sets latitude.
     * @param latitude Int
     */
    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets longitude.
     * @param longitude Int
     */
    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets revolution.
     * @param revolution Int
     */
    public void setRevolution(int revolution) {
        this.revolution = revolution;
    }
    
    @Override
    public String toString() {
        String result = "";
        // Zero passes this check, so lat=0, lon=-1, rev=5 yields <a:rot lat="0" rev="5"/>.
        if (latitude >= 0) {
            result = result + " lat=\"" + latitude + "\"";
        }
        if (longitude >= 0) {
            result = result + " lon=\"" + longitude + "\"";
        }
        if (revolution >= 0) {
            result = result + " rev=\"" + revolution + "\"";        
        }
        result = "<a:rot" + result + "/>";
        return result;
    }
}
