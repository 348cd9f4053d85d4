/*
 * Models a Word w:customXml block wrapper: it reads one from a shared XML stream, holds its child
 * blocks in document order, and writes it back out as markup. The stream constructor must be
 * called while the stream sits on the wrapper's start tag. parseContent reads the tag's
 * attributes, then walks events, handing each recognised child start tag to that child type's
 * constructor on the same stream and collecting the result, until it reaches this wrapper's
 * closing tag. Nested wrappers recurse through the same path. clone, getContentElements and
 * toString each walk the collected children, skipping or preserving null entries.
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
import com.quavarix.office.word.IBlockContent;
import com.quavarix.office.word.IBlockElement;
import com.quavarix.office.word.InsertedRunContent;
import com.quavarix.office.word.MoveFromRangeEnd;
import com.quavarix.office.word.MoveFromRangeStart;
import com.quavarix.office.word.MoveFromRunContent;
import com.quavarix.office.word.MoveToRangeEnd;
import com.quavarix.office.word.MoveToRangeStart;
import com.quavarix.office.word.MoveToRunContent;
import com.quavarix.office.word.Paragraph;
import com.quavarix.office.word.ProofingError;
import com.quavarix.office.word.RangePermissionEnd;
import com.quavarix.office.word.RangePermissionStart;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;
import com.quavarix.office.word.tables.Table;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Block-level container whose children keep the order in which they were parsed or added, and
 * which renders them in that same order.
 */
public class CustomXml implements IBlockContent {
    /**
     * Children in document order. The add overloads do no null check, so this list may hold nulls;
     * every method that walks it either skips or preserves them.
     */
    private List<IBlockElement> content = new ArrayList<IBlockElement>();

    /**
     * Value of the w:uri attribute. It stays null after the no-argument constructor, and it is
     * null when the attribute was not found; toString then leaves the attribute out.
     */
    private String namespace;
    /**
     * Starts as an empty instance and is replaced only by a parsed w:customXmlPr child. Nothing in
     * this class assigns null here, so clone and toString call it without a check.
     */
    private CustomXmlProperties properties = new CustomXmlProperties();
    /**
     * Value of the w:element attribute, with the same null rules as the namespace.
     */
    private String name;

    /**
     * Builds an empty wrapper with no attributes, no properties content and no children, for
     * filling through the add methods and setters.
     */
    public CustomXml() {

    }

    /**
     * Precondition: the stream's current event is this element's w:customXml start tag. On return
     * the stream is left on the matching end tag, so the caller must advance past it.
     */
    public CustomXml(InternalXMLStreamReader xmlStream) throws XMLStreamException {
        parseContent(xmlStream);
    }

    /**
     * Parse the contents (Paragraphs, Tables, etc) of this CustomXml
     */
    private void parseContent(InternalXMLStreamReader xmlStream) throws XMLStreamException {
        // Attributes are read before any call to next(), because they belong to the current start
        // event and are gone once the stream moves on.
        name = xmlStream.get().getAttributeValue(Util.W, "element");
        namespace = xmlStream.get().getAttributeValue(Util.W, "uri");
        // Steps off the wrapper's own start tag. Without this, the first pass of the loop would
        // match the customXml branch on that same tag and recurse forever.
        xmlStream.get().next();
        while (true) {
            // Each branch matches a start tag by both local name and namespace. A start tag that
            // no branch matches gets no object; the stream only moves one event past it, so any
            // recognised descendants inside it, such as a w:p, are still collected into this
            // wrapper.
            if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("p") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                // The child constructor reads from the shared stream. Afterwards the loop applies
                // the end-tag check to whatever event is current, then advances one event.
                Paragraph paragraph = new Paragraph(xmlStream);
                content.add(paragraph);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("tbl") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                Table table = new Table(xmlStream);
                content.add(table);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXml") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                // Recursion for a nested wrapper. It returns while positioned on its own
                // w:customXml end tag, which is the very event the end check below would take as
                // this wrapper's end.
                CustomXml customXml = new CustomXml(xmlStream);
                content.add(customXml);
                // Step past the nested wrapper's closing tag and dispatch on the next event.
                xmlStream.get().next();
                // Skipping the end check here is what keeps a nested wrapper's closing tag from
                // ending the outer parse early. For example, with an outer wrapper holding an
                // inner wrapper and then a paragraph, the paragraph is still reached.
                continue;
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("sdt") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                StructuredDocumentTag sdt = new StructuredDocumentTag(xmlStream);
                content.add(sdt);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("proofErr") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                ProofingError proofingErr = new ProofingError(xmlStream);
                content.add(proofingErr);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("permEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionEnd permEnd = new RangePermissionEnd(xmlStream);
                content.add(permEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("permStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionStart permStart = new RangePermissionStart(xmlStream);
                content.add(permStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("del") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                DeletedRunContent delRunContent = new DeletedRunContent(xmlStream);
                content.add(delRunContent);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("ins") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                InsertedRunContent insRunContent = new InsertedRunContent(xmlStream);
                content.add(insRunContent);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("moveFrom") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRunContent moveFromRunContent = new MoveFromRunContent(xmlStream);
                content.add(moveFromRunContent);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("moveTo") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                MoveToRunContent moveToRunContent = new MoveToRunContent(xmlStream);
                content.add(moveToRunContent);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("oMath")
                    && xmlStream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                OfficeMath officeMath = new OfficeMath(xmlStream);
                content.add(officeMath);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("oMathPara")
                    && xmlStream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                MathParagraph mathParagraph = new MathParagraph(xmlStream);
                content.add(mathParagraph);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("bookmarkEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                BookmarkEnd bookmarkEnd = new BookmarkEnd(xmlStream);
                content.add(bookmarkEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("bookmarkStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                BookmarkStart bookmarkStart = new BookmarkStart(xmlStream);
                content.add(bookmarkStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("moveFromRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeEnd rangeEnd = new MoveFromRangeEnd(xmlStream);
                content.add(rangeEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("moveFromRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeStart rangeStart = new MoveFromRangeStart(xmlStream);
                content.add(rangeStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("moveToRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeEnd rangeEnd = new MoveToRangeEnd(xmlStream);
                content.add(rangeEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("moveToRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeStart rangeStart = new MoveToRangeStart(xmlStream);
                content.add(rangeStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlDelRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd deletionEnd = new CustomXmlDeletionEnd(xmlStream);
                content.add(deletionEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlDelRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart deletionStart = new CustomXmlDeletionStart(xmlStream);
                content.add(deletionStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlInsRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd insEnd = new CustomXmlInsertionEnd(xmlStream);
                content.add(insEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlInsRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart insStart = new CustomXmlInsertionStart(xmlStream);
                content.add(insStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlMoveFromRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd moveFromEnd = new CustomXmlMoveFromEnd(xmlStream);
                content.add(moveFromEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlMoveFromRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart moveFromStart = new CustomXmlMoveFromStart(xmlStream);
                content.add(moveFromStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlMoveToRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd moveToEnd = new CustomXmlMoveToEnd(xmlStream);
                content.add(moveToEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlMoveToRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart moveToStart = new CustomXmlMoveToStart(xmlStream);
                content.add(moveToStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("commentRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeStart commentRangeStart = new CommentRangeStart(xmlStream);
                content.add(commentRangeStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("commentRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeEnd commentRangeEnd = new CommentRangeEnd(xmlStream);
                content.add(commentRangeEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlDelRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd deletionEnd = new CustomXmlDeletionEnd(xmlStream);
                content.add(deletionEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlDelRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart deletionStart = new CustomXmlDeletionStart(xmlStream);
                content.add(deletionStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlInsRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd insEnd = new CustomXmlInsertionEnd(xmlStream);
                content.add(insEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlInsRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart insStart = new CustomXmlInsertionStart(xmlStream);
                content.add(insStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlMoveFromRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd moveFromEnd = new CustomXmlMoveFromEnd(xmlStream);
                content.add(moveFromEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlMoveFromRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart moveFromStart = new CustomXmlMoveFromStart(xmlStream);
                content.add(moveFromStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlMoveToRangeEnd") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd moveToEnd = new CustomXmlMoveToEnd(xmlStream);
                content.add(moveToEnd);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlMoveToRangeStart") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart moveToStart = new CustomXmlMoveToStart(xmlStream);
                content.add(moveToStart);
            } else if (xmlStream.get().isStartElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXmlPr") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                // The parsed properties replace the default instance rather than being added to
                // the content. If more than one w:customXmlPr appears, the last one wins.
                properties = new CustomXmlProperties(xmlStream);
            }

            // Checked after dispatch on the same event. A nested wrapper's closing tag is stepped
            // past in its branch, so the loop stops only on this wrapper's own closing tag.
            if (xmlStream.get().isEndElement() && xmlStream.get().getLocalName() != null && xmlStream.get().getNamespaceURI() != null
                    && xmlStream.get().getLocalName().equals("customXml") && xmlStream.get().getNamespaceURI().equals(Util.W)) {
                // Leaves the stream on this wrapper's end tag, which the constructor's contract
                // hands back to the caller.
                return;
            }
            // Moves exactly one event forward. That also steps over text, whitespace and end tags
            // of unrecognised elements before the next dispatch.
            xmlStream.get().next();
        }

    }

    /**
     * Single point where every add overload appends to the end of the content list, so all of them
     * keep document order.
     */
    private void addElement(IBlockElement element) {
        content.add(element);
    }

    /**
     * Accepts any block element. The typed overloads below exist only so that callers with a
     * concrete type resolve to a specific signature; all of them behave the same.
     */
    public void add(IBlockElement element) {
        addElement(element);
    }

    public void add(Paragraph p) {
        addElement(p);
    }

    public void add(CustomXml c) {
        addElement(c);
    }

    public void add(StructuredDocumentTag sdt) {
        addElement(sdt);
    }

    public void add(Table tbl) {
        addElement(tbl);
    }

    /**
     * Deep copy: each child is cloned through its own clone, and the properties are cloned, so
     * changing the copy's tree does not touch this one. The name and namespace strings are shared,
     * which is harmless because strings are immutable.
     */
    @Override
    public CustomXml clone() {
        CustomXml c = new CustomXml();
        for (IBlockElement e : content) {
            // Null entries are copied as null, so the copy keeps the same positions and size as
            // the original list.
            c.content.add(e == null ? null : e.clone());
        }
        c.name = name;
        c.namespace = namespace;
        c.properties = properties.clone();
        return c;
    }

    /**
     * Returns the live list, not a copy. Adding to or removing from it changes this wrapper
     * directly and affects later clone and toString output.
     */
    public List<IBlockElement> getContent() {
        return content;
    }

    /**
     * Flattens the tree in depth-first pre-order. Each non-null child is followed at once by
     * everything its own getContentElements returns, and nested wrappers recurse the same way.
     */
    @Override
    public List<IContentElement> getContentElements() {
        ArrayList<IContentElement> paragraphList = new ArrayList<IContentElement>();

        for (IContentElement c : content) {
            if (c == null) {
                continue;
            }
            paragraphList.add(c);
            // Worked case: for content [p1, inner] where inner holds only p2, the result is p1,
            // then p1's own elements, then inner, then p2, then p2's own elements.
            paragraphList.addAll(c.getContentElements());
        }

        return paragraphList;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public CustomXmlProperties getProperties() {
        return properties;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Rebuilds the element as markup in a fixed order: opening tag with attributes, then
     * properties, then children, then closing tag. The locals shadow the fields, so the fields are
     * read through this.
     */
    @Override
    public String toString() {
        String result = "";
        String namespace = "";
        String name = "";

        // w:uri is always written before w:element. Both values pass through
        // Util.encodeEscapeCharacters so that characters such as quotes cannot break out of the
        // attribute. With namespace "ns1" and name "a", the tag becomes <w:customXml w:uri="ns1"
        // w:element="a">.
        if (this.namespace != null) {
            namespace = " w:uri=\"" + Util.encodeEscapeCharacters(this.namespace) + "\"";
            result += namespace;
        }

        if (this.name != null) {
            name = " w:element=\"" + Util.encodeEscapeCharacters(this.name) + "\"";
            result += name;
        }
        result = "<w:customXml" + result + ">";

        // The properties are serialised first and then tested by CustomXmlProperties.isEmpty, so a
        // properties object with nothing to say adds no text at all.
        String props = properties.toString();
        if (!CustomXmlProperties.isEmpty(props)) {
            result += props;
        }
        // Null children are skipped, matching getContentElements. The non-null ones are written in
        // list order, which is their document order.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i) != null) {
                result += content.get(i).toString();
            }
        }

        // The closing tag is added unconditionally, so even an empty wrapper from the no-argument
        // constructor renders as a paired <w:customXml></w:customXml>.
        return result + "</w:customXml>";
    }
}
