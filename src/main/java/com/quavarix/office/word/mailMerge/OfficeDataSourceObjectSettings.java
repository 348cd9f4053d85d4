/*
 * Holds the mail-merge data source settings read from a w:odso element and writes them back as
 * XML. The package-private constructor walks a stream reader through the element's children until
 * the closing w:odso tag, filling the fields. It resolves relationship ids to targets for the
 * source and for the recipient data part, and reads that part's bytes from the shared Word
 * document. toString rebuilds the element in a fixed child order, and for the source and
 * recipients it also registers new relationship items and a Recipients object in SharedObjects.
 * Calling toString therefore changes shared state as well as returning text.
 */
package com.quavarix.office.word.mailMerge;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.Util;
import com.quavarix.office.word.SharedWordDocument;
import com.quavarix.office.word.WordEnumUtil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class OfficeDataSourceObjectSettings {

    private String source;

    private String tableName;

    private String universalDataLinkConnectionString;

    /**
     * -1 means the delimiter is unset; toString writes w:colDelim only when the value is zero or
     * more.
     */
    private long columnDelimiter = -1;

    /**
     * FALSE means w:fHdr was absent. TRUE and OFF mean it was present with an on or off value, so
     * toString can write it back in the same form.
     */
    private ExtendedBoolean firstRowContainsColumnNames = ExtendedBoolean.FALSE;

    /**
     * The getter hands out this same list and there is no setter, so callers add or remove
     * mappings through getFieldMappings.
     */
    private List<FieldMappingData> fieldMappings = new ArrayList<FieldMappingData>();

    /**
     * Parsing w:recipientData replaces this whole list rather than appending to it; toString
     * writes a relationship for it only when it is non-empty.
     */
    private List<RecipientData> recipients = new ArrayList<RecipientData>();

    /**
     * NONE stands for an absent w:type, and toString then omits the element.
     */
    private MailMergeSourceType type = MailMergeSourceType.NONE;

    public OfficeDataSourceObjectSettings() {
    }

    /**
     * The reader must sit at or before the opening w:odso. Parsing consumes events up to and
     * including its closing tag, so the caller resumes right after the element.
     */
    OfficeDataSourceObjectSettings(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        parseXml(streamReader);
    }

    private void parseXml(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        // Each pass inspects the current event, handles at most one known start element, checks
        // for the closing w:odso, and only then advances. Unknown elements are stepped over,
        // including the contents of each w:fieldMapData once FieldMappingData has returned.
        while (true) {
            if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("colDelim")
                    && streamReader.get().getNamespaceURI().equals(Util.W)) {
                String value = streamReader.get().getAttributeValue(Util.W,
                        "val");
                if (value != null && value.length() > 0) {
                    // A value such as "9" becomes 9 and is later written back as w:colDelim
                    // w:val="9". Non-numeric text makes Long.parseLong throw
                    // NumberFormatException.
                    columnDelimiter = Long.parseLong(value);
                }
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("fHdr")
                    && streamReader.get().getNamespaceURI().equals(Util.W)) {
                String val = streamReader.get().getAttributeValue(Util.W, "val");
                // A bare w:fHdr with no val counts as on, giving TRUE. Only an explicit off value
                // gives OFF.
                if (val != null && !EnumUtil.parseOnOff(val)) {
                    firstRowContainsColumnNames = ExtendedBoolean.OFF;
                } else {
                    firstRowContainsColumnNames = ExtendedBoolean.TRUE;
                }
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("fieldMapData")
                    && streamReader.get().getNamespaceURI().equals(Util.W)) {
                FieldMappingData fieldMappingData = new FieldMappingData(
                        streamReader);
                fieldMappings.add(fieldMappingData);
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("recipientData")
                    && streamReader.get().getNamespaceURI()
                            .equals(Util.W)) {
                // The id attribute is in the relationships namespace, not in Util.W. It is
                // resolved against the relationships the reader carries; an unknown id leaves the
                // recipients unchanged.
                String id = streamReader.get().getAttributeValue(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        "id");
                if (id != null && id.length() > 0) {
                    RelationshipItem relationshipItem = streamReader
                            .getRelationship().getItems().get(id);
                    if (relationshipItem != null) {
                        SharedWordDocument sharedDocument = SharedWordDocument
                                .getInstance();
                        // The part is looked up by joining the main document folder name and the
                        // relationship target with "/", so folder F and target T give the key
                        // "F/T".
                        byte[] buf = sharedDocument.getWordDocument()
                                .getInputFileTable()
                                .get(sharedDocument.getWordDocument()
                                        .getMainDocumentFolderName() + "/"
                                        + relationshipItem.getTarget());
                        Recipients recipients = new Recipients(buf);
                        this.recipients = recipients.getRecipientsData();
                    }
                }
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("src")
                    && streamReader.get().getNamespaceURI().equals(Util.W)) {
                String id = streamReader.get().getAttributeValue(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        "id");
                if (id != null && id.length() > 0) {
                    RelationshipItem relationshipItem = streamReader
                            .getRelationship().getItems().get(id);
                    if (relationshipItem != null) {
                        // Only the relationship target is kept, not the id. toString invents a
                        // fresh id when it writes the element.
                        source = relationshipItem.getTarget();
                    }
                }
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("table")
                    && streamReader.get().getNamespaceURI().equals(Util.W)) {
                // This stays null when w:val is missing, and toString then omits w:table.
                tableName = streamReader.get().getAttributeValue(Util.W, "val");
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("type")
                    && streamReader.get().getNamespaceURI().equals(Util.W)) {
                String value = streamReader.get().getAttributeValue(Util.W,
                        "val");
                if (value != null && value.length() > 0) {
                    type = WordEnumUtil.parseMailMergeSourceType(value);
                }
            } else if (streamReader.get().isStartElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("udl")
                    && streamReader.get().getNamespaceURI().equals(Util.W)) {
                universalDataLinkConnectionString = streamReader.get()
                        .getAttributeValue(Util.W, "val");
            }
            // The end check runs after the start-element dispatch, so nested parsers such as
            // FieldMappingData may have moved the reader before this test. Advancing only after a
            // failed end check keeps the closing tag from being skipped.
            if (streamReader.get().isEndElement()
                    && streamReader.get().getLocalName() != null
                    && streamReader.get().getNamespaceURI() != null
                    && streamReader.get().getLocalName().equals("odso")
                    && streamReader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            streamReader.get().next();
        }
    }

    /**
     * Used to determine whether the &lt;w:odso&gt; element is empty.
     *
     * @param xml
     *            The input XML.
     * @return True if the element is empty, false otherwise.
     */
    static boolean isEmptyElement(String xml) {
        // The match is exact text. An object left at its defaults gives exactly
        // "<w:odso></w:odso>" from toString, because every field is at the value that suppresses
        // its child element.
        return xml.equals("<w:odso></w:odso>");
    }

    @Override
    public OfficeDataSourceObjectSettings clone() {
        // The no-argument constructor gives the clone its own empty lists. The items are cloned
        // one by one, so editing the clone's mappings or recipients leaves this object untouched.
        OfficeDataSourceObjectSettings clone = new OfficeDataSourceObjectSettings();
        clone.columnDelimiter = columnDelimiter;
        for (FieldMappingData item : fieldMappings) {
            clone.fieldMappings.add(item.clone());
        }
        clone.firstRowContainsColumnNames = firstRowContainsColumnNames;
        for (RecipientData item : recipients) {
            clone.recipients.add(item.clone());
        }
        // Strings and enum values are immutable, so sharing the references is enough.
        clone.source = getSource();
        clone.tableName = getTableName();
        clone.type = getType();
        clone.universalDataLinkConnectionString = getUniversalDataLinkConnectionString();
        return clone;
    }

    /**
     * @return the columnDelimiter
     */
    public long getColumnDelimiter() {
        return columnDelimiter;
    }

    /**
     * @return the fieldMappings
     */
    public List<FieldMappingData> getFieldMappings() {
        // This returns the live internal list, not a copy.
        return fieldMappings;
    }

    /**
     * @return the firstRowContainsColumnNames
     */
    public ExtendedBoolean getFirstRowContainsColumnNames() {
        return firstRowContainsColumnNames;
    }

    /**
     * @return the recipients
     */
    public List<RecipientData> getRecipients() {
        return recipients;
    }

    /**
     * @return the source
     */
    public String getSource() {
        return source;
    }

    /**
     * @return the tableName
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * @return the type
     */
    public MailMergeSourceType getType() {
        return type;
    }

    /**
     * @return the universalDataLinkConnectionString
     */
    public String getUniversalDataLinkConnectionString() {
        return universalDataLinkConnectionString;
    }

    /**
     * @param columnDelimiter
     *            the columnDelimiter to set
     */
    public void setColumnDelimiter(long columnDelimiter) {
        this.columnDelimiter = columnDelimiter;
    }

    /**
     * @param firstRowContainsColumnNames
     *            the firstRowContainsColumnNames to set
     */
    public void setFirstRowContainsColumnNames(
            ExtendedBoolean firstRowContainsColumnNames) {
        this.firstRowContainsColumnNames = firstRowContainsColumnNames;
    }

    /**
     * @param source
     *            the source to set
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @param tableName
     *            the tableName to set
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(MailMergeSourceType type) {
        this.type = type;
    }

    /**
     * @param universalDataLinkConnectionString
     *            the universalDataLinkConnectionString to set
     */
    public void setUniversalDataLinkConnectionString(
            String universalDataLinkConnectionString) {
        this.universalDataLinkConnectionString = universalDataLinkConnectionString;
    }

    @Override
    public String toString() {
        // The udl branch below starts a new string that includes the opening tag, so the opening
        // tag appears only once whichever branch runs.
        String xml = "<w:odso>";
        if (universalDataLinkConnectionString != null) {
            xml = "<w:odso><w:udl w:val=\""
                    + Util.encodeEscapeCharacters(universalDataLinkConnectionString)
                    + "\"/>";
        }
        if (tableName != null) {
            xml += "<w:table w:val=\""
                    + Util.encodeEscapeCharacters(tableName) + "\"/>";
        }
        if (source != null) {
            // Each call creates a new external relationship whose id is "rId" followed by that
            // item's hash code, and stores it in SharedObjects. The id written in w:src must match
            // the relationship registered there.
            SharedObjects sharedObjects = SharedObjects.getInstance();
            RelationshipItem relationshipItem = new RelationshipItem(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/mailMergeSource",
                    source, "External");
            relationshipItem.setID("rId" + relationshipItem.hashCode());
            sharedObjects.setSourceRelationshipItem(relationshipItem);
            xml += "<w:src r:id=\""
                    + Util.encodeEscapeCharacters(relationshipItem.getID())
                    + "\"/>";
        }
        // Zero is a valid delimiter and is written; only negative values are skipped.
        if (columnDelimiter > -1) {
            xml += "<w:colDelim w:val=\"" + columnDelimiter + "\"/>";
        }
        // The enum is turned back into its attribute text by the WordEnumUtil overload that takes
        // a MailMergeSourceType.
        if (type != MailMergeSourceType.NONE) {
            xml += "<w:type w:val=\""
                    + WordEnumUtil.parseMailMergeSourceType(type) + "\"/>";
        }
        // FALSE writes nothing, TRUE writes <w:fHdr/>, and OFF writes w:val="0", mirroring how
        // parseXml set the field.
        if (firstRowContainsColumnNames != ExtendedBoolean.FALSE) {
            if (firstRowContainsColumnNames == ExtendedBoolean.TRUE) {
                xml += "<w:fHdr/>";
            } else {
                xml += "<w:fHdr w:val=\"0\"/>";
            }
        }
        // Each mapping serializes itself, and the list order is kept in the output.
        for (int x = 0; x < fieldMappings.size(); x++) {
            xml += fieldMappings.get(x).toString();
        }
        // The relationship always targets "recipientData.xml" with an id built from the list's
        // hash code. The Recipients wrapper is handed to SharedObjects, and the local variable of
        // that name shadows the field, which is why the field is reached through this.
        if (recipients.size() > 0) {
            SharedObjects sharedObjects = SharedObjects.getInstance();
            RelationshipItem recipientsItem = new RelationshipItem(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/recipientData",
                    "recipientData.xml");
            recipientsItem.setID("rId" + recipients.hashCode());
            sharedObjects.setRecipientsRelationshipItem(recipientsItem);
            Recipients recipients = new Recipients(this.recipients);
            sharedObjects.setRecipients(recipients);
            xml += "<w:recipientData r:id=\""
                    + Util.encodeEscapeCharacters(recipientsItem.getID())
                    + "\"/>";
        }
        // The closing tag is added whatever was written before it, so the result is always a
        // complete w:odso element.
        xml += "</w:odso>";
        return xml;
    }
}
