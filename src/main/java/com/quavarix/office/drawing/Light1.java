/*
 * Holds the lt1 color of a DrawingML color scheme as a single color choice that can be read from
 * an XML stream, copied and written back. The reading constructor walks events until the closing
 * lt1 tag in the drawingml namespace. At each start element it builds whichever of six color
 * classes matches and stores it in the inherited colorChoice field. clone and toString both work
 * only through that field.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Light1 extends Color {

    public Light1() {
    }

    /**
     * When several color children appear, the last one read wins, because each branch overwrites
     * colorChoice. Elements with other names are stepped over.
     */
    public Light1(final InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new HslColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new PresetColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new SchemeColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // scrgbClr maps to RgbColor and srgbClr to RgbHexColor; keep this pairing when
                // adding color kinds.
                this.colorChoice = new RgbColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new RgbHexColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.colorChoice = new SystemColor(reader);
            }

            // The end test runs after the branch on every pass. Without a match, the reader
            // advances exactly one event.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lt1")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public Light1 clone() {
        // The color is copied through its own clone. When colorChoice is null, nothing is assigned
        // on the copy.
        Light1 cloned = new Light1();
        if(this.colorChoice != null)
            cloned.colorChoice = this.colorChoice.clone();
        return cloned;
    }

    @Override
    public String toString() {
        // With a null colorChoice the result is just <a:lt1></a:lt1>; otherwise the color's own
        // text sits between the tags.
        String tag = "<a:lt1>";

        if(this.colorChoice != null)
            tag = tag + this.colorChoice.toString();
        
        tag += "</a:lt1>";
        
        return tag;
    }
}
