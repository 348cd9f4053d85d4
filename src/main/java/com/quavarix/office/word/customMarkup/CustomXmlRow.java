/*
 * Parses and serializes a w:customXml element that wraps row-level table content. Its attributes
 * and an optional w:customXmlPr block become the element name, namespace URI and properties; child
 * rows, nested w:customXml and w:sdt regions, revision wrappers, range markers, proofing errors
 * and math become IRowContent objects kept in document order. The reader constructor drives one
 * pull loop that hands each recognised start element to that type's reader constructor, recursing
 * through new CustomXmlRow instances for nested regions, and stops on this element's own closing
 * tag. The content list is the shared state: parsing and the add overloads append to it,
 * getContent exposes it, and clone, getContentElements and toString walk it in order while
 * skipping or keeping null entries. toString rebuilds markup from the current fields and list, so
 * edits made after parsing show up in the output.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.DeletedRunContent;
import com.quavarix.office.word.InsertedRunContent;
import com.quavarix.office.word.MoveFromRangeEnd;
import com.quavarix.office.word.MoveFromRangeStart;
import com.quavarix.office.word.MoveFromRunContent;
import com.quavarix.office.word.MoveToRangeEnd;
import com.quavarix.office.word.MoveToRangeStart;
import com.quavarix.office.word.MoveToRunContent;
import com.quavarix.office.word.ProofingError;
import com.quavarix.office.word.RangePermissionEnd;
import com.quavarix.office.word.RangePermissionStart;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;
import com.quavarix.office.word.tables.IRowContent;
import com.quavarix.office.word.tables.Row;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a row-level custom XML markup region within a table.
 * <p>
 * This element contains table rows, nested customXml and sdt elements,
 * revision, bookmark, comment and math content that belong to the same
 * custom XML element.
 * </p>
 */
public class CustomXmlRow implements IRowContent {

    /**
     * The content of this custom XML row, containing table rows and other
     * row-level elements.
     */
    private List<IRowContent> content = new ArrayList<IRowContent>();
    /**
     * The name of the custom XML element this row represents.
     */
    private String elementName;
    /**
     * Properties for the custom XML element.
     */
    private CustomXmlProperties properties = new CustomXmlProperties();
    /**
     * The namespace URI of the custom XML element.
     */
    private String namespaceUri;

    /**
     * Creates a new, empty CustomXmlRow with default properties.
     */
    public CustomXmlRow() {
    }

    /**
     * Parses at once, so the reader must be positioned on a w:customXml start element when this is
     * called. When it returns, the reader sits on the matching w:customXml end element, not past
     * it, and the caller decides how to advance.
     */
    public CustomXmlRow(InternalXMLStreamReader reader) throws XMLStreamException {
        super();
        parseContent(reader);
    }

    /**
     * Parses the custom XML row content from the XML stream.
     * <p>
     * This method processes the XML stream to extract the element name,
     * namespace URI, properties and any supported child elements.
     * </p>
     *
     * @param reader The internal XML stream reader
     * @throws XMLStreamException If there's an error reading the XML stream
     */
    private void parseContent(InternalXMLStreamReader reader) throws XMLStreamException {
        // Both attributes are read with the Util.W namespace while the reader is still on the
        // start tag. Under StAX an absent attribute yields null, and toString then leaves that
        // attribute out when writing.
        elementName = reader.get().getAttributeValue(Util.W, "element");
        namespaceUri = reader.get().getAttributeValue(Util.W, "uri");

        // Steps past this element's own start tag before the loop. Without it the first pass would
        // see the w:customXml start tag again and parse this same element as a nested child of
        // itself.
        reader.get().next();

        while (true) {
            // Each pass checks the current event against the known children in turn and hands a
            // match to that type's constructor. The null checks on local name and namespace come
            // first because non-element events, such as text, have no name. An unrecognised
            // element is not skipped as a unit; the loop walks through its events one by one, so
            // any recognised descendant inside it is parsed as if it were a direct child.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlPr")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                // A w:customXmlPr block replaces the default, empty properties object created at
                // field initialisation. If the block is absent the default instance stays, so
                // getProperties never returns null after parsing.
                properties = new CustomXmlProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("tr")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                // The Row constructor takes over the reader, and the finished row is appended in
                // the order it appeared. Control then falls through to the end-element check below
                // instead of restarting the loop.
                Row row = new Row(reader);
                content.add(row);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXml")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                // Recurses for a nested region, which consumes everything up to and including
                // positioning on its own closing tag.
                CustomXmlRow customXmlRow = new CustomXmlRow(reader);
                content.add(customXmlRow);
                // The nested parse leaves the reader on its own w:customXml end tag. Falling
                // through to the end check below would match that tag and end this outer parse
                // early, so the reader is advanced first and the loop restarts.
                reader.get().next();
                continue;
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("sdt")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                // A structured document tag at row level is parsed by its own type and kept
                // alongside rows, so content can mix rows and wrappers in any order.
                StructuredDocumentTagRow sdtRow = new StructuredDocumentTagRow(reader);
                content.add(sdtRow);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("proofErr")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                // Proofing-error markers carry no row data but are kept, so toString writes them
                // back at the same position among the rows.
                ProofingError proofingError = new ProofingError(reader);
                content.add(proofingError);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("permEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionEnd rangePermissionEnd = new RangePermissionEnd(reader);
                content.add(rangePermissionEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("permStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionStart rangePermissionStart = new RangePermissionStart(reader);
                content.add(rangePermissionStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("del")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                // Deleted, inserted and moved content wrappers are parsed by their own types and
                // stored as row content in the order met. This keeps revision-marked material
                // between rows where the source placed it.
                DeletedRunContent deletedRunContent = new DeletedRunContent(reader);
                content.add(deletedRunContent);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ins")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                InsertedRunContent insertedRunContent = new InsertedRunContent(reader);
                content.add(insertedRunContent);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("moveFrom")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRunContent moveFromRunContent = new MoveFromRunContent(reader);
                content.add(moveFromRunContent);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("moveTo")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRunContent moveToRunContent = new MoveToRunContent(reader);
                content.add(moveToRunContent);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("oMath")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // Math elements are matched against the math namespace literal rather than Util.W,
                // so a w-namespaced element with the same local name does not take this branch.
                OfficeMath officeMath = new OfficeMath(reader);
                content.add(officeMath);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("oMathPara")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                MathParagraph mathParagraph = new MathParagraph(reader);
                content.add(mathParagraph);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("bookmarkEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                // Bookmark, move-range and custom-XML revision range markers are stored as
                // separate entries. Start and end markers for the same range may sit in different
                // places in the list, and their relative order is kept by appending each as it
                // appears.
                BookmarkEnd bookmarkEnd = new BookmarkEnd(reader);
                content.add(bookmarkEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("bookmarkStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                BookmarkStart bookmarkStart = new BookmarkStart(reader);
                content.add(bookmarkStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("moveFromRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeEnd moveFromRangeEnd = new MoveFromRangeEnd(reader);
                content.add(moveFromRangeEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("moveFromRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeStart moveFromRangeStart = new MoveFromRangeStart(reader);
                content.add(moveFromRangeStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("moveToRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeEnd moveToRangeEnd = new MoveToRangeEnd(reader);
                content.add(moveToRangeEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("moveToRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeStart moveToRangeStart = new MoveToRangeStart(reader);
                content.add(moveToRangeStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlDelRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd customXmlDeletionEnd = new CustomXmlDeletionEnd(reader);
                content.add(customXmlDeletionEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlDelRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart customXmlDeletionStart = new CustomXmlDeletionStart(reader);
                content.add(customXmlDeletionStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlInsRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd customXmlInsertionEnd = new CustomXmlInsertionEnd(reader);
                content.add(customXmlInsertionEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlInsRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart customXmlInsertionStart = new CustomXmlInsertionStart(reader);
                content.add(customXmlInsertionStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd customXmlMoveFromEnd = new CustomXmlMoveFromEnd(reader);
                content.add(customXmlMoveFromEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlMoveFromRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart customXmlMoveFromStart = new CustomXmlMoveFromStart(reader);
                content.add(customXmlMoveFromStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlMoveToRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd customXmlMoveToEnd = new CustomXmlMoveToEnd(reader);
                content.add(customXmlMoveToEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlMoveToRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart customXmlMoveToStart = new CustomXmlMoveToStart(reader);
                content.add(customXmlMoveToStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("commentRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                // Comment range markers follow the same rule: each is appended on its own, so a
                // comment range may begin inside this region and end outside it.
                CommentRangeStart commentRangeStart = new CommentRangeStart(reader);
                content.add(commentRangeStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("commentRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeEnd commentRangeEnd = new CommentRangeEnd(reader);
                content.add(commentRangeEnd);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlDelRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd customXmlDeletionEnd = new CustomXmlDeletionEnd(reader);
                content.add(customXmlDeletionEnd);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlDelRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart customXmlDeletionStart = new CustomXmlDeletionStart(reader);
                content.add(customXmlDeletionStart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlInsRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd customXmlInsertionEnd = new CustomXmlInsertionEnd(reader);
                content.add(customXmlInsertionEnd);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlInsRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart customXmlInsertionStart = new CustomXmlInsertionStart(reader);
                content.add(customXmlInsertionStart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd customXmlMoveFromEnd = new CustomXmlMoveFromEnd(reader);
                content.add(customXmlMoveFromEnd);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlMoveFromRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart customXmlMoveFromStart = new CustomXmlMoveFromStart(reader);
                content.add(customXmlMoveFromStart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlMoveToRangeEnd")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd customXmlMoveToEnd = new CustomXmlMoveToEnd(reader);
                content.add(customXmlMoveToEnd);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXmlMoveToRangeStart")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart customXmlMoveToStart = new CustomXmlMoveToStart(reader);
                content.add(customXmlMoveToStart);
            }
            // Runs after every branch, including after a child was parsed. A match on w:customXml
            // closes this region and leaves the reader on that tag for the caller. Any other
            // event, whether end tag, text or unrecognised start, advances the reader by one.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("customXml")
                    && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            } else {
                reader.get().next();
            }
        }
    }

    /**
     * Appends without any check, so a null entry can be stored. clone keeps such entries as null,
     * while getContentElements and toString skip them.
     */
    private void addContent(IRowContent content) {
        this.content.add(content);
    }

    /**
     * The add overloads all route to addContent and differ only in the parameter type the compiler
     * chooses. A Row, CustomXmlRow or StructuredDocumentTagRow argument binds to its own overload,
     * anything else to the IRowContent one, and all append at the end of the list.
     */
    public void add(CustomXmlRow param) {
        addContent(param);
    }

    public void add(StructuredDocumentTagRow param) {
        addContent(param);
    }

    public void add(IRowContent param) {
        addContent(param);
    }

    public void add(Row param) {
        addContent(param);
    }

    /**
     * Builds a deep copy. Each child is cloned through its own clone method, with null entries
     * kept at the same positions, so edits to the copy's children do not reach the original. The
     * name and namespace strings are shared, and properties are cloned so the two objects do not
     * share a properties instance.
     */
    @Override
    public CustomXmlRow clone() {
        // The no-argument constructor creates fresh properties here, which are replaced by the
        // clone of this object's properties a few steps later.
        CustomXmlRow nc = new CustomXmlRow();
        for (IRowContent rc : this.content) {
            nc.content.add(rc == null ? null : rc.clone());
        }
        nc.elementName = this.elementName;
        nc.namespaceUri = this.namespaceUri;
        nc.properties = this.properties.clone();
        return nc;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this object and
     * what toString writes.
     */
    public List<IRowContent> getContent() {
        return content;
    }

    /**
     * Flattens the tree depth-first, each non-null child followed by all of that child's own
     * elements. For example, content [row r1, null, nested region c holding row r2] gives r1, r1's
     * elements, c, r2, r2's elements. Here c's own result already contains r2 and its elements, so
     * nested regions are expanded through recursion, not by this loop.
     */
    @Override
    public List<IContentElement> getContentElements() {
        List<IContentElement> result = new ArrayList<IContentElement>();
        // The loop variable can be IContentElement because IRowContent values are assigned to it,
        // which requires IRowContent to be a subtype of IContentElement.
        for (IContentElement ce : content) {
            if (ce == null) {
                continue;
            }
            result.add(ce);
            result.addAll(ce.getContentElements());
        }
        return result;
    }

    /**
     * Gets the name of the custom XML element.
     *
     * @return The element name
     */
    public String getName() {
        // Returns the w:element attribute read during parsing, or null when it was absent and has
        // not been set since.
        return elementName;
    }

    /**
     * Gets the namespace URI of the custom XML element.
     *
     * @return The namespace URI
     */
    public String getNamespace() {
        // Returns the w:uri attribute read during parsing, or null when it was absent and has not
        // been set since.
        return namespaceUri;
    }

    /**
     * Gets the properties of the custom XML element.
     *
     * @return The custom XML properties
     */
    public CustomXmlProperties getProperties() {
        // Returns the live properties object. There is no setter, so changes to properties are
        // made through this returned instance and show up in toString.
        return properties;
    }

    /**
     * Sets the name of the custom XML element.
     *
     * @param value The element name to set
     */
    public void setName(String value) {
        // Stores the value as given, and null is allowed. A null name makes toString drop the
        // w:element attribute.
        elementName = value;
    }

    /**
     * Sets the namespace URI of the custom XML element.
     *
     * @param value The namespace URI to set
     */
    public void setNamespace(String value) {
        // Stores the value as given, and null is allowed. A null namespace makes toString drop the
        // w:uri attribute.
        namespaceUri = value;
    }

    /**
     * Rebuilds the element from the current fields. For example, with namespace "urn:x", name
     * "item", empty properties and one row, the result is the opening w:customXml tag with
     * w:uri="urn:x" w:element="item", then that row's markup, then the closing w:customXml tag.
     * The uri attribute is always written before element, whatever the source order.
     */
    @Override
    public String toString() {
        String ele = "<w:customXml";
        if (namespaceUri != null) {
            // Values are passed through Util.encodeEscapeCharacters so that characters such as
            // quotes do not break the attribute syntax.
            ele += " w:uri=\"" + Util.encodeEscapeCharacters(namespaceUri) + "\"";

        }
        if (elementName != null) {
            ele += " w:element=\"" + Util.encodeEscapeCharacters(elementName) + "\"";
        }
        ele += ">";
        // The properties are serialized first and then tested with CustomXmlProperties.isEmpty on
        // the resulting string, so a properties object that produces no meaningful markup adds
        // nothing.
        String propXml = properties.toString();
        if (!CustomXmlProperties.isEmpty(propXml)) {
            ele += propXml;
        }
        // Children are written in list order with nulls skipped, so the output order follows parse
        // order plus any later add calls.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i) != null) {
                ele += content.get(i).toString();
            }
        }
        ele += "</w:customXml>";
        return ele;
    }
}
