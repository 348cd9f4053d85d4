package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Holds the w:vMerge setting of a table cell. NONE means no w:val attribute is written.
 */
public class VerticallyMergedCell {
    private MergeCellType type = MergeCellType.NONE;

    public VerticallyMergedCell() {
    }

    public VerticallyMergedCell(MergeCellType type) {
        this.type = type;
    }

    VerticallyMergedCell(InternalXMLStreamReader inXml) throws XMLStreamException {
        readElement(inXml);
    }

    /**
     * A missing or empty w:val leaves the type as NONE. After the loop, the reader sits on the
     * closing vMerge element, so the caller continues after it.
     */
    private void readElement(InternalXMLStreamReader inXml) throws XMLStreamException {
        String temp = inXml.get().getAttributeValue(Util.W, "val");
        if (temp != null && temp.length() > 0) {
            type = WordEnumUtil.parseMergeCellType(temp);
        }

        // Skip ahead to the closing vMerge element
        while (true) {
            if (inXml.get().isEndElement()) {
                if (inXml.get().getLocalName() != null && inXml.get().getNamespaceURI() != null) {
                    // Both the local name and the W namespace must match. An end tag with the same
                    // name in another namespace does not stop the skip.
                    if (inXml.get().getLocalName().equals("vMerge") && inXml.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                }
            }

            inXml.get().next();
        }
    }

    @Override
    public VerticallyMergedCell clone() {
        VerticallyMergedCell clone = new VerticallyMergedCell();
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
        String value = "<w:vMerge" + (type != MergeCellType.NONE ? " w:val=\"" + WordEnumUtil.parseMergeCellType(type) + "\"" : "") + "/>";

        return value;
    }
}
