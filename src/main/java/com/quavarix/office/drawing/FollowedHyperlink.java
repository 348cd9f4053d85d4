/*
 * Models a DrawingML folHlink color. The reading constructor walks the reader from the current
 * event to the matching folHlink end tag, storing whichever of the six recognised color children
 * it meets in the inherited colorChoice field. toString and clone work only from that one field.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class FollowedHyperlink extends Color {

    public FollowedHyperlink() {
    }

    /**
     * No attributes are read, so only the end tag steers control. The loop has no normal exit
     * other than the folHlink end tag in the drawingml namespace, and it leaves the reader on that
     * tag.
     */
    public FollowedHyperlink(InternalXMLStreamReader folHlinkData) throws XMLStreamException {
        while (true) {
            // Each color constructor advances the shared reader through its own element. A later
            // color child overwrites an earlier one, and a matching name in another namespace is
            // skipped like any unrelated event.
            if (folHlinkData.get().isStartElement() && folHlinkData.get().getLocalName() != null && folHlinkData.get().getNamespaceURI() != null && folHlinkData.get().getLocalName().equals("hslClr") && folHlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new HslColor(folHlinkData);
            } else if (folHlinkData.get().isStartElement() && folHlinkData.get().getLocalName() != null && folHlinkData.get().getNamespaceURI() != null && folHlinkData.get().getLocalName().equals("prstClr") && folHlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new PresetColor(folHlinkData);
            } else if (folHlinkData.get().isStartElement() && folHlinkData.get().getLocalName() != null && folHlinkData.get().getNamespaceURI() != null && folHlinkData.get().getLocalName().equals("schemeClr") && folHlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SchemeColor(folHlinkData);
            } else if (folHlinkData.get().isStartElement() && folHlinkData.get().getLocalName() != null && folHlinkData.get().getNamespaceURI() != null && folHlinkData.get().getLocalName().equals("scrgbClr") && folHlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbColor(folHlinkData);
            } else if (folHlinkData.get().isStartElement() && folHlinkData.get().getLocalName() != null && folHlinkData.get().getNamespaceURI() != null && folHlinkData.get().getLocalName().equals("srgbClr") && folHlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbHexColor(folHlinkData);
            } else if (folHlinkData.get().isStartElement() && folHlinkData.get().getLocalName() != null && folHlinkData.get().getNamespaceURI() != null && folHlinkData.get().getLocalName().equals("sysClr") && folHlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SystemColor(folHlinkData);
            }
            if (folHlinkData.get().isEndElement() && folHlinkData.get().getLocalName() != null && folHlinkData.get().getNamespaceURI() != null && folHlinkData.get().getLocalName().equals("folHlink") && folHlinkData.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) break;
            folHlinkData.get().next();
        }
    }

    @Override
    public String toString() {
        // With no color the result is the empty pair <a:folHlink></a:folHlink>; otherwise the
        // color's XML sits between the two tags.
        final String res =
                (colorChoice != null ? "<a:folHlink>" + colorChoice.toString() : "<a:folHlink>") + "</a:folHlink>";
        return res;
    }

    @Override
    public FollowedHyperlink clone() {
        FollowedHyperlink followedHyperlink = new FollowedHyperlink();
        // The color is copied through its own clone rather than shared. When this instance has
        // none, the copy's colorChoice keeps whatever its no-argument constructor left.
        if (colorChoice != null) {
            followedHyperlink.colorChoice = colorChoice.clone();
        }
        return followedHyperlink;
    }
}
