package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents a rsids tag.
 *
 */
public class DocumentRevisions {

    /**
     * The original document revision of these revisions.
     */
    private String originalDocumentRevision;
    /**
     * The revisions of these revisions.
     */
    private List<SessionRevision> revisions;

    /**
     * Creates new document revisions.
     */
    public DocumentRevisions() {
        // The list is always created, so clone and toString can iterate without a null check.
        revisions = new ArrayList<SessionRevision>();
    }

    /**
     * Parses document revisions.
     *
     * @param reader the stream to parse the document revisions
     * @throws XMLStreamException if there is an error
     */
    DocumentRevisions(InternalXMLStreamReader reader) throws XMLStreamException {
        revisions = new ArrayList<SessionRevision>();
        parse(reader);
    }

    /**
     * Parses document revisions.
     *
     * @param reader the stream to parse the document revisions
     * @throws XMLStreamException if there is an error
     */
    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        // Parsing starts on the w:rsids start tag and stops on its end tag. A repeated w:rsidRoot
        // overwrites the earlier one, and each w:rsid is appended in document order.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rsidRoot") && reader.get().getNamespaceURI().equals(Util.W)) {
                originalDocumentRevision = reader.get().getAttributeValue(Util.W, "val");
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rsid") && reader.get().getNamespaceURI().equals(Util.W)) {
                SessionRevision rsid = new SessionRevision();
                // When w:val is absent, the value passed on is null.
                rsid.setValue(reader.get().getAttributeValue(Util.W, "val"));
                revisions.add(rsid);
            }
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rsids") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Creates a deep copy of these document revisions.
     *
     * @return a deep copy of these document revisions
     */
    @Override
    public DocumentRevisions clone() {
        DocumentRevisions clone = new DocumentRevisions();
        clone.originalDocumentRevision = this.originalDocumentRevision;
        // Each entry is cloned, so the copy's list shares no SessionRevision objects with this
        // one.
        for (SessionRevision s : revisions) {
            clone.revisions.add(s.clone());
        }
        return clone;
    }

    /**
     * Gets the original document revision of these document revisions.
     *
     * @return the original document revision of these document revisions
     */
    public String getOriginalDocumentRevision() {
        return originalDocumentRevision;
    }

    /**
     * Gets the revisions of these document revisions.
     *
     * @return the revisions of these document revisions
     */
    public List<SessionRevision> getRevisions() {
        // This returns the live list, so changes show up in toString.
        return revisions;
    }

    /**
     * Sets the original document revision of these document revisions.
     *
     * @param originalDocumentRevision the new original document revision for these document
     *                                 revisions
     */
    public void setOriginalDocumentRevision(String originalDocumentRevision) {
        this.originalDocumentRevision = originalDocumentRevision;
    }

    /**
     * Gets these document revisions in XML.
     *
     * @return these document revisions in XML
     */
    @Override
    public String toString() {
        // w:rsids is written even with no entries, and w:rsidRoot always comes before the w:rsid
        // entries.
        String rsids = "<w:rsids>";
        if (originalDocumentRevision != null) {
            rsids += "<w:rsidRoot w:val=\"" + Util.encodeEscapeCharacters(originalDocumentRevision) + "\"/>";
        }
        for (int i = 0; i < revisions.size(); i++) {
            rsids += revisions.get(i).toString();
        }
        rsids += "</w:rsids>";
        return rsids;
    }
}
