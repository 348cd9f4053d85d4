/*
 * Parses a w:customXml element that wraps table-cell content into an in-memory tree, and writes it
 * back out as XML text. The reading constructor sends each recognised child start element to that
 * child type's own reading constructor. It keeps the results in one list in document order, next
 * to the wrapper's element name, URI attribute and custom XML properties. The reader must sit on
 * the w:customXml start tag when reading begins, and it is left on the matching end tag. clone,
 * getContentElements and toString each walk the same child list: clone copies null entries as
 * null, while the other two skip them.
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
import com.quavarix.office.word.tables.Cell;
import com.quavarix.office.word.tables.ICellContent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Word Cell Custom Markup
 * <p>
 * A wrapper for custom markup
 *
 * @see CustomXmlProperties
 */
public class CustomXmlCell implements ICellContent
{
    /**
     * Children in the order they were read or added: cells, nested wrappers, structured document
     * tags, math, revision content and range markers. The add methods do no null check, so a null
     * entry can appear, and each method here that walks the list allows for that.
     */
    private List<ICellContent>     content    = new ArrayList<ICellContent>();
    /**
     * Starts as an empty properties object. It is reassigned only in readElements, with a newly
     * constructed object, and in clone; clone and toString dereference it with no null check.
     */
    private CustomXmlProperties    properties = new CustomXmlProperties();
    /**
     * Value of the w:element attribute; null when the attribute is absent, and then toString
     * leaves w:element out.
     */
    private String                 name;
    /**
     * Value of the w:uri attribute; null when absent, and then toString leaves w:uri out.
     */
    private String                 namespace;

    /**
     * Creates a wrapper with no name, no URI, default properties and no children; clone starts
     * from this and then fills in every field.
     */
    public CustomXmlCell()
    {
    }

    /**
     * Reads a w:customXml element and its cell content from the reader.
     *
     * @see InternalXMLStreamReader
     * @throws XMLStreamException
     */
    public CustomXmlCell(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        // The reader must be on the w:customXml start tag. On return it is still on the matching
        // end tag, so the caller has to advance past it before reading on, as the nested-customXml
        // branch in readElements does.
        readElements(xmlReader);
    }

    /**
     * Reads the start tag's attributes, then walks the event stream one event at a time, handing
     * each recognised start element to the matching child constructor. It stops at a w:customXml
     * end tag in the Util.W namespace. Each branch tests both the local name and the namespace
     * URI, after null checks, so a same-named element from another namespace is not matched. An
     * unrecognised start element is not skipped as a whole: the loop steps into it event by event,
     * so a recognised element nested inside it is still read and added here.
     */
    private void readElements(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        // Both lookups name the Util.W namespace, so an element or uri attribute in no namespace,
        // or in another one, is not read and the field stays null.
        name = xmlReader.get().getAttributeValue(Util.W, "element");
        namespace = xmlReader.get().getAttributeValue(Util.W, "uri");

        // Stepping off the start tag first is required: if the loop began on the wrapper's own
        // start tag, the nested-customXml branch would match it and recurse on the same element.
        // For an empty <w:customXml/>, this lands directly on the end event, and the first pass
        // breaks with no children.
        xmlReader.get().next();

        // Each pass handles at most one start element, then either stops at the wrapper's end tag
        // or advances one event. The only way out is the break below or an exception from a child
        // constructor or the reader.
        while (true)
        {
            // The branches are tested top to bottom, and the first whose local name and namespace
            // both match handles the current token.
            if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                    xmlReader.get().getLocalName().equals("customXmlPr") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                // A later customXmlPr replaces an earlier one, so only the last one read is kept.
                properties = new CustomXmlProperties(xmlReader);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("tc") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                // This branch does no extra next() of its own. Control falls through to the shared
                // end-tag check below, which advances one event unless the current token is a
                // w:customXml end tag.
                Cell cell = new Cell(xmlReader);

                // Children are appended in the order they are met, so content keeps document
                // order.
                content.add(cell);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXml") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                // Recursion: the nested wrapper reads its own subtree and returns with the reader
                // on its own w:customXml end tag, because its readElements stops there.
                CustomXmlCell cell = new CustomXmlCell(xmlReader);

                content.add(cell);

                // The nested element's end tag would match the end-tag check below, so it is
                // stepped past here and the following token is dispatched from the top.
                xmlReader.get().next();
                continue;
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                    
                    xmlReader.get().getLocalName().equals("sdt") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                StructuredDocumentTagCell cell = new StructuredDocumentTagCell(xmlReader);

                content.add(cell);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                    
                    xmlReader.get().getLocalName().equals("proofErr") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                // Markers such as proofErr, permStart, permEnd, bookmarkStart and bookmarkEnd
                // become entries of their own in content. They sit between the cells around them,
                // so their position relative to those cells is kept.
                ProofingError e = new ProofingError(xmlReader);
                
                content.add(e);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                   
                    xmlReader.get().getLocalName().equals("permEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                RangePermissionEnd end = new RangePermissionEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                    
                    xmlReader.get().getLocalName().equals("permStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                RangePermissionStart start = new RangePermissionStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&

                    xmlReader.get().getLocalName().equals("del") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                // In this branch and the ins, moveFrom and moveTo branches, the local variable
                // named content shadows the field, so the list has to be reached as this.content.
                DeletedRunContent content = new DeletedRunContent(xmlReader);

                this.content.add(content);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&

                    xmlReader.get().getLocalName().equals("ins") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                InsertedRunContent content = new InsertedRunContent(xmlReader);

                this.content.add(content);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&

                    xmlReader.get().getLocalName().equals("moveFrom") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                MoveFromRunContent content = new MoveFromRunContent(xmlReader);

                this.content.add(content);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&

                    xmlReader.get().getLocalName().equals("moveTo") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                MoveToRunContent content = new MoveToRunContent(xmlReader);

                this.content.add(content);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                   
                    xmlReader.get().getLocalName().equals("oMath") &&
                    xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")
                )
            )
            {
                // Math elements are matched against the Office Math namespace URI written inline.
                // This branch and the oMathPara branch are the only ones that accept a namespace
                // other than Util.W.
                OfficeMath math = new OfficeMath(xmlReader);

                content.add(math);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                    
                    xmlReader.get().getLocalName().equals("oMathPara") &&
                    xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")
                )
            )
            {
                MathParagraph paragraph = new MathParagraph(xmlReader);

                content.add(paragraph);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&

                    xmlReader.get().getLocalName().equals("bookmarkEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                BookmarkEnd end = new BookmarkEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                    
                    xmlReader.get().getLocalName().equals("bookmarkStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                BookmarkStart start = new BookmarkStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("moveFromRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                MoveFromRangeEnd end = new MoveFromRangeEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("moveFromRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                MoveFromRangeStart start = new MoveFromRangeStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("moveToRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                MoveToRangeEnd end = new MoveToRangeEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("moveToRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                MoveToRangeStart start = new MoveToRangeStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlDelRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                // The CustomXmlDeletionEnd, CustomXmlDeletionStart and CustomXmlInsertionEnd
                // constructors each loop until their own end tag and return with the reader on it.
                // The shared check below then sees a tag that is not w:customXml and advances past
                // it.
                CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlDelRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlDeletionStart start = new CustomXmlDeletionStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlInsRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlInsRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlInsertionStart start = new CustomXmlInsertionStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlMoveFromRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlMoveFromRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlMoveToRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlMoveToRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlMoveToStart start = new CustomXmlMoveToStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                    
                    xmlReader.get().getLocalName().equals("commentRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CommentRangeStart start = new CommentRangeStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
                    
                    xmlReader.get().getLocalName().equals("commentRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CommentRangeEnd end = new CommentRangeEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlDelRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlDelRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlDeletionStart start = new CustomXmlDeletionStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlInsRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlInsRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlInsertionStart start = new CustomXmlInsertionStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlMoveFromRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlMoveFromRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(xmlReader);

                content.add(start);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlMoveToRangeEnd") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(xmlReader);

                content.add(end);
            }
            else if
            (
                (
                    xmlReader.get().isStartElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&
    
                    xmlReader.get().getLocalName().equals("customXmlMoveToRangeStart") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                CustomXmlMoveToStart start = new CustomXmlMoveToStart(xmlReader);

                content.add(start);
            }

            // Only a w:customXml end tag in Util.W ends the loop. Every other event, including a
            // child's end tag left current by that child's constructor, falls through to next().
            if
            (
                (
                    xmlReader.get().isEndElement() &&
                    xmlReader.get().getLocalName() != null &&
                    xmlReader.get().getNamespaceURI() != null &&

                    xmlReader.get().getLocalName().equals("customXml") &&
                    xmlReader.get().getNamespaceURI().equals(Util.W)
                )
            )
            {
                // Example: for <w:customXml><w:customXml/></w:customXml>, the outer pass reads the
                // inner wrapper, which stops on the inner end tag. That branch's next() moves onto
                // the outer end tag, continue re-enters the loop, no start branch matches, and
                // this break fires on the outer tag.
                break;
            }
            else
            {
                // Advances exactly one event; whitespace, text, comments and child end tags all
                // pass through here.
                xmlReader.get().next();
            }
        }
    }

    /**
     * Single path for every add overload: appends to the end of content with no null or type
     * check.
     */
    private void addContent(ICellContent cContent)
    {
        content.add(cContent);
    }

    /**
     * This and the other typed overloads only forward to addContent, so each behaves exactly like
     * add(ICellContent).
     */
    public void add(final CustomXmlCell cell)
    {
        addContent(cell);
    }

    public void add(final StructuredDocumentTagCell cell)
    {
        addContent(cell);
    }

    public void add(final Cell cell)
    {
        addContent(cell);
    }

    public void add(final ICellContent content)
    {
        addContent(content);
    }

    /**
     * Copies the child list deeply: each non-null child is copied through its own clone, and each
     * null entry stays null at the same index. The copy therefore has the same size and order as
     * the original.
     */
    public CustomXmlCell clone()
    {
        CustomXmlCell cloned = new CustomXmlCell();

        // The conditional keeps null entries rather than dropping them, unlike getContentElements
        // and toString, which skip them.
        for (ICellContent content : this.content)
            cloned.add(content == null ? null : content.clone());

        // Name and URI are copied by reference. String is immutable and the setters replace the
        // field, so a later setName or setNamespace on either object does not affect the other.
        cloned.name = this.name;
        cloned.namespace = this.namespace;
        
        // Depends on properties being non-null, which its initialiser and the assignment in
        // readElements keep true.
        cloned.properties = this.properties.clone();

        return cloned;
    }

    /**
     * Returns the live list, not a copy: changes made through it change this wrapper, its clones
     * made afterwards and what toString writes.
     */
    public List<ICellContent> getContent()
    {
        return content;
    }

    /**
     * Flattens the subtree in pre-order: each non-null child is followed at once by everything its
     * own getContentElements returns, and this wrapper itself is not included. Example: children
     * [w:tc A, null, CustomXmlDeletionEnd D] give A, then A's descendants, then D. D adds nothing
     * further because its getContentElements returns an empty list.
     */
    public List<IContentElement> getContentElements()
    {
        // A new list on each call, so a caller can change it without touching content.
        List<IContentElement> elements = new ArrayList<IContentElement>();

        for (IContentElement content : this.content)
        {
            if (content == null)
                continue;
            elements.add(content);
            elements.addAll(content.getContentElements());
        }

        return elements;
    }

    public String getName()
    {
        return name;
    }

    public String getNamespace()
    {
        return namespace;
    }

    public CustomXmlProperties getProperties()
    {
        return properties;
    }

    /**
     * No validation here or in setNamespace; setting either to null just drops that attribute from
     * toString output.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    public void setNamespace(String namespace)
    {
        this.namespace = namespace;
    }

    /**
     * Serialises as a w:customXml element with an explicit end tag: w:uri before w:element, then
     * the properties XML, then each non-null child's toString in list order. Example: namespace
     * "urn:x" and name "a", with properties that CustomXmlProperties.isEmpty judges empty and no
     * children, give <w:customXml w:uri="urn:x" w:element="a"></w:customXml>.
     */
    public String toString()
    {
        String xml = "";

        // Attribute values pass through Util.encodeEscapeCharacters before being quoted; the
        // properties XML and the children's XML below are appended exactly as they are returned.
        xml += "<w:customXml" + ((namespace != null) ? " w:uri=\"" + Util.encodeEscapeCharacters(namespace) + "\"" : "");
        // Both outcomes of this conditional end with >, so the start tag is closed whether or not
        // name is set.
        xml += ((name != null) ? " w:element=\"" + Util.encodeEscapeCharacters(name) + "\">" : ">");

        // The properties text is built first and written only when CustomXmlProperties.isEmpty
        // does not judge it empty, so default properties add nothing to the output.
        String prXml = properties.toString();
        
        if (!CustomXmlProperties.isEmpty(prXml))
            xml += prXml;
        
        for (int i = 0; i < content.size(); i++)
        {
            // Null entries are skipped here, as in clone() and getContentElements().
            if (content.get(i) != null)
                xml += content.get(i).toString();
        }

        // The end tag is always written, even with no children, so an empty wrapper comes out as a
        // start and end pair, never as a self-closed tag.
        xml += "</w:customXml>";

        return xml;
    }
}
