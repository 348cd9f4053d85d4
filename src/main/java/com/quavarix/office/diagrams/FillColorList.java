/*
 * Reads a fill color list from an XML stream into the color choices inherited from ColorList,
 * deep-copies it, and writes it back as a dgm:fillClrLst element. The reading constructor expects
 * the reader on the opening fillClrLst tag and takes hueDir and meth from it. It then adds one
 * color object for each recognized DrawingML color child, in document order, and returns with the
 * reader on the closing fillClrLst tag. Clone and toString both work from the same three pieces of
 * state: the color list, the hue direction and the application method.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ColorChoice;
import com.quavarix.office.drawing.HslColor;
import com.quavarix.office.drawing.PresetColor;
import com.quavarix.office.drawing.RgbColor;
import com.quavarix.office.drawing.RgbHexColor;
import com.quavarix.office.drawing.SchemeColor;
import com.quavarix.office.drawing.SystemColor;

import javax.xml.stream.XMLStreamException;

public class FillColorList extends ColorList {
    /**
     * Leaves the color list empty and hue direction and method at the values ColorList gives them;
     * clone starts from this and then fills all three in.
     */
    public FillColorList() {    }

    FillColorList(InternalXMLStreamReader xmlReader) throws XMLStreamException {
        String namespace = null;
        String strHueDir = xmlReader.get().getAttributeValue(namespace, "hueDir");
        String strMeth = xmlReader.get().getAttributeValue(namespace, "meth");

        // An absent or empty attribute leaves the inherited value untouched, so an empty string is
        // never parsed.
        if ((strHueDir != null) && (strHueDir.length() > 0)) {
            this.hueDirection = Modifier.parseHueDirection(strHueDir);
        }
        if ((strMeth != null) && (strMeth.length() > 0)) {
            this.method = Modifier.parseColorApplicationMethod(strMeth);
        }
        
        // No next() comes before the first pass. The reader still sits on the fillClrLst start
        // tag, which matches no color branch and is not the end tag, so the first pass only
        // advances. Children with other names, or outside the DrawingML main namespace, are
        // skipped the same way.
        do {
            if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "hslClr" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" )) {

                HslColor item = new HslColor(xmlReader);
                // Colors are appended in document order, and toString writes them back in that
                // order.
                this.colorChoices.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "prstClr" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" )) {

                PresetColor item = new PresetColor(xmlReader);
                this.colorChoices.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "schemeClr" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" )) {

                SchemeColor item = new SchemeColor(xmlReader);
                this.colorChoices.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "scrgbClr" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" )) {

                RgbColor item = new RgbColor(xmlReader);
                this.colorChoices.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "srgbClr" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" )) {
                
                RgbHexColor item = new RgbHexColor(xmlReader);
                this.colorChoices.add(item);
            }
            else if (xmlReader.get().isStartElement() &&
                    (xmlReader.get().getLocalName() != null) &&
                    (xmlReader.get().getNamespaceURI() != null) && 
                    xmlReader.get().getLocalName().equals( "sysClr" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" )) {
                
                SystemColor item = new SystemColor(xmlReader);
                this.colorChoices.add(item);
            }

            // The closing tag is matched in the diagram namespace, unlike the color children, so
            // the loop exits on fillClrLst's own end tag and leaves the reader there for the
            // caller.
            if (xmlReader.get().isEndElement() && 
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null && 
                    xmlReader.get().getLocalName().equals( "fillClrLst" ) && 
                    xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/diagram" )) {
                break;
            }
            xmlReader.get().next();
        } while ( true );
    }

    @Override
    public FillColorList clone() {
        FillColorList clone = new FillColorList();

        // Each color is cloned, so the copy shares no ColorChoice objects with this list; the two
        // enum fields are shared as they are.
        for (ColorChoice cc : this.colorChoices) {
            clone.colorChoices.add(cc.clone());
        }
        clone.hueDirection = this.hueDirection;
        clone.method = this.method;

        return clone;
    }

    @Override
    public String toString() {
        String ret = "";

        // An attribute whose value is NONE is left out of the output.
        if (this.hueDirection != HueDirection.NONE) {
            ret += (" hueDir=\"" + Modifier.serializeHueDirection(this.hueDirection) + "\"");
        }
        if (this.method != ColorApplicationMethod.NONE) {
            ret += (" meth=\"" + Modifier.serializeColorApplicationMethod(this.method) + "\"");
        }

        // The tag is always written as an open and close pair. With both attributes NONE and no
        // colors, the result is the opening tag followed directly by the closing tag.
        ret = "<dgm:fillClrLst" + ret + ">";
        for (int i = 0; i < this.colorChoices.size(); i++) {
            ret += this.colorChoices.get(i).toString();
        }
        ret += ("</dgm:fillClrLst>");

        return ret;
    }
}
