/*
 * Models a table cell's horizontal merge marker (w:hMerge). It reads the optional val attribute
 * from an XML stream and writes it back as a self-closing element. The reading constructor expects
 * the reader to be on the hMerge start element, and it leaves the reader on the matching end
 * element.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class HorizontallyMergedCell {
    /**
     * NONE means no val was read or set, and toString then writes no val attribute.
     */
    private MergeCellType type = MergeCellType.NONE;

    public HorizontallyMergedCell() {
    }

    HorizontallyMergedCell(InternalXMLStreamReader inXml) throws XMLStreamException {
        readElement(inXml);
    }

    private void readElement(InternalXMLStreamReader inXml) throws XMLStreamException {
        String temp = inXml.get().getAttributeValue(Util.W, "val");
        // An absent or empty val keeps the NONE default.
        if (temp != null && temp.length() > 0) {
            type = WordEnumUtil.parseMergeCellType(temp);
        }

        // Skip ahead to the closing hMerge element
        while (true) {
            // The loop stops on the hMerge end tag without consuming it, so the caller resumes
            // from that event.
            if (inXml.get().isEndElement()) {
                if (inXml.get().getLocalName() != null && inXml.get().getNamespaceURI() != null) {
                    if (inXml.get().getLocalName().equals("hMerge") && inXml.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                }
            }

            inXml.get().next();
        }
    }

    @Override
    public HorizontallyMergedCell clone() {
        HorizontallyMergedCell clone = new HorizontallyMergedCell();
        clone.type = type;
        return clone;
    }

    public MergeCellType getType() {
        return type;
    }

    public void setType(MergeCellType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        String value = "<w:hMerge" + (type != MergeCellType.NONE ? "  w:val=\"" + WordEnumUtil.parseMergeCellType(type) + "\"" : "") + "/>";

        return value;
    }
}
