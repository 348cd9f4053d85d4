/*
 * Represents one recipient entry of mail-merge recipient data: whether it is active, a column
 * index and a hash tag. The package-private constructor reads these from a stream reader until the
 * closing recipientData element in the wordml namespace. toString writes them back with the wne
 * prefix. OfficeDataSourceObjectSettings keeps a list of these objects and clones them item by
 * item.
 */
package com.quavarix.office.word.mailMerge;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class RecipientData {

    /**
     * FALSE means no active element was present. TRUE and OFF record an element with an on or off
     * value, so toString can write back val="1" or val="0".
     */
    private ExtendedBoolean active = ExtendedBoolean.FALSE;

    /**
     * -1 marks the column as unset, and toString writes wne:column only for values of zero or
     * more.
     */
    private long columnIndex = -1;

    /**
     * Filled from the val attribute of the hash element; it stays null when that element or
     * attribute is absent.
     */
    private String uniqueTag;

    public RecipientData() {
    }

    RecipientData(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        parseXml(streamReader);
    }

    private void parseXml(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        // The reader advances only at the end of each pass, after the end check, so the closing
        // recipientData tag stops the loop and stays the current event for the caller.
        while (true) {
            if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("column")
                    && streamReader.get().getNamespaceURI()
                            .equals("http://schemas.microsoft.com/office/word/2006/wordml")) {
                String value = streamReader.get().getAttributeValue(
                        "http://schemas.microsoft.com/office/word/2006/wordml", "val");
                if (value != null && value.length() > 0) {
                    // For example, "3" gives columnIndex 3, and text that is not a number makes
                    // Long.parseLong throw NumberFormatException.
                    columnIndex = Long.parseLong(value);
                }
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("active")
                    && streamReader.get().getNamespaceURI()
                            .equals("http://schemas.microsoft.com/office/word/2006/wordml")) {
                String val = streamReader.get().getAttributeValue(
                        "http://schemas.microsoft.com/office/word/2006/wordml", "val");
                // An active element without val counts as on and gives TRUE. Only an explicit off
                // value gives OFF.
                if (val != null && !EnumUtil.parseOnOff(val)) {
                    active = ExtendedBoolean.OFF;
                } else {
                    active = ExtendedBoolean.TRUE;
                }
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("hash")
                    && streamReader.get().getNamespaceURI()
                            .equals("http://schemas.microsoft.com/office/word/2006/wordml")) {
                uniqueTag = streamReader.get().getAttributeValue(
                        "http://schemas.microsoft.com/office/word/2006/wordml", "val");
            }
            if (streamReader.get().isEndElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName()
                            .equals("recipientData")
                    && streamReader.get().getNamespaceURI()
                            .equals("http://schemas.microsoft.com/office/word/2006/wordml")) {
                break;
            }
            streamReader.get().next();
        }
    }

    @Override
    public RecipientData clone() {
        // All three fields are a primitive, an enum value and an immutable String, so copying them
        // field by field gives an independent copy.
        RecipientData clone = new RecipientData();
        clone.active = active;
        clone.columnIndex = columnIndex;
        clone.uniqueTag = uniqueTag;
        return clone;
    }

    /**
     * @return the active
     */
    public ExtendedBoolean getActive() {
        return active;
    }

    /**
     * @return the columnIndex
     */
    public long getColumnIndex() {
        return columnIndex;
    }

    /**
     * @return the uniqueTag
     */
    public String getUniqueTag() {
        return uniqueTag;
    }

    /**
     * @param active
     *            the active to set
     */
    public void setActive(ExtendedBoolean active) {
        this.active = active;
    }

    /**
     * @param columnIndex
     *            the columnIndex to set
     */
    public void setColumnIndex(long columnIndex) {
        this.columnIndex = columnIndex;
    }

    /**
     * @param uniqueTag
     *            the uniqueTag to set
     */
    public void setUniqueTag(String uniqueTag) {
        this.uniqueTag = uniqueTag;
    }

    @Override
    public String toString() {
        String xml;
        // FALSE leaves out wne:active entirely, which matches a parsed entry that had no active
        // element.
        if (active != ExtendedBoolean.FALSE) {
            if (active == ExtendedBoolean.TRUE) {
                xml = "<wne:recipientData><wne:active wne:val=\"1\"/>";
            } else {
                xml = "<wne:recipientData><wne:active wne:val=\"0\"/>";
            }
        } else {
            xml = "<wne:recipientData>";
        }
        if (columnIndex > -1) {
            xml += "<wne:column wne:val=\"" + columnIndex + "\"/>";
        }
        // The hash value is escaped before it goes into the attribute, and it is written only when
        // it is not null.
        if (uniqueTag != null) {
            xml += "<wne:hash  wne:val=\""
                    + Util.encodeEscapeCharacters(uniqueTag) + "\"/>";
        }
        xml += "</wne:recipientData>";
        return xml;
    }
}
