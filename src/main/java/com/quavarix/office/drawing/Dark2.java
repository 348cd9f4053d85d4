/*
 * Reads and writes the second dark theme color, the a:dk2 element, whose single child may be any
 * of six DrawingML color kinds. Parsing dispatches on the local name and namespace of each start
 * event to the matching color constructor and loops until the a:dk2 end event, where the reader is
 * left. The result is kept in the inherited colorChoice field, shared by clone, which copies it
 * deeply, and toString, which wraps it in a:dk2 tags.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Dark2 extends Color {

    /**
    * The Dark2 constructor creates a new instance of this class.
    */
    public Dark2() {
    }

    /**
    * The Dark2 constructor parses XML data with the given reader.
    */
    public Dark2(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            // The start-element check guards the name lookups that follow it. Every matching child
            // replaces colorChoice, so a later color child overrides an earlier one.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("hslClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                // a:hslClr
                this.colorChoice = new HslColor(reader);

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("prstClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                // a:prstClr
                this.colorChoice = new PresetColor(reader);

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("schemeClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                // a:schemeClr
                this.colorChoice = new SchemeColor(reader);

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("scrgbClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                // a:scrgbClr
                this.colorChoice = new RgbColor(reader);

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("srgbClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                // a:srgbClr
                this.colorChoice = new RgbHexColor(reader);

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("sysClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {

                // a:sysClr
                this.colorChoice = new SystemColor(reader);
            }

            // The end check is made before calling next, so a child constructor that leaves the
            // reader on the a:dk2 end still ends the loop here. Nested end tags such as a color's
            // own do not match.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("dk2")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            } else {
                // Any event not handled above is passed over by a single step.
                reader.get().next();
            }
        }
    }

    @Override
    public Dark2 clone() {
        Dark2 ret = new Dark2();
        // The copy shares no color object with the original, because colorChoice is cloned rather
        // than assigned.
        if (this.colorChoice != null) {
            ret.colorChoice = this.colorChoice.clone();
        }
        return ret;
    }

    @Override
    public String toString() {
        // Without a color this gives <a:dk2></a:dk2>; otherwise the color's markup goes between
        // the tags.
        String ret = (this.colorChoice != null ? ("<a:dk2>" + this.colorChoice.toString()) : "<a:dk2>");
        ret += "</a:dk2>";
        return ret;
    }
}
