/*
 * Models a fontScheme: a name attribute plus optional major and minor font entries, read from a
 * stream or set directly. Parsing reads the name from the opening tag, hands majorFont and
 * minorFont elements to the MajorFont and MinorFont reader constructors, and discards any extLst
 * block. toString rebuilds the element from what was kept, and clone makes a deep copy of it.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class FontScheme {

    private MajorFont majorFont;
    private MinorFont minorFont;
    private String name;

    public FontScheme() {
    }

    FontScheme(InternalXMLStreamReader xmlreader) throws XMLStreamException {
        parseContent(xmlreader);
    }

    /**
     * The reader must be on the opening fontScheme tag here, because the name attribute is read
     * from the current event before the loop advances. A missing attribute leaves name null. The
     * loop ends only at the closing fontScheme tag, and a repeated majorFont or minorFont replaces
     * the earlier one.
     */
    private void parseContent(InternalXMLStreamReader r) throws XMLStreamException {
        name = r.get().getAttributeValue(null, "name");
        boolean b = true;
        while (b) {
            if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("majorFont") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                majorFont = new MajorFont(r);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("minorFont") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                minorFont = new MinorFont(r);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("extLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                // Steps through the whole extension list without keeping any of it and stops on
                // its closing tag, so the shared next() below moves past it. Extensions are
                // therefore not written back by toString.
                while (!(r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("extLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))) {
                    r.get().next();
                }
            }
            if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("fontScheme") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                b = false;
                break;
            }
            r.get().next();
        }
    }

    @Override
    public FontScheme clone() {
        FontScheme clone = new FontScheme();
        if (majorFont != null) {
            clone.majorFont = majorFont.clone();
        }
        if (minorFont != null) {
            clone.minorFont = minorFont.clone();
        }
        // Strings are immutable, so sharing the reference is enough for an independent copy.
        clone.name = name;
        return clone;
    }

    public MajorFont getMajorFont() {
        return majorFont;
    }

    public MinorFont getMinorFont() {
        return minorFont;
    }

    public String getName() {
        return name;
    }

    public void setMajorFont(MajorFont majorFont) {
        this.majorFont = majorFont;
    }

    public void setMinorFont(MinorFont minorFont) {
        this.minorFont = minorFont;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        String s = "<a:fontScheme";
        if (name != null) {
            s += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
        }
        s += ">";
        // The major font is always written before the minor one, and each is left out when null. A
        // scheme with neither part and no name therefore serialises as just the start and end
        // tags.
        if (majorFont != null) {
            s += majorFont.toString();
        }
        if (minorFont != null) {
            s += minorFont.toString();
        }
        s += "</a:fontScheme>";
        return s;
    }

}
