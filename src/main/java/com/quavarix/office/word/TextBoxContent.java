/*
 * Holds the block-level content of a text box as an ordered list of IBlockElement entries, filled
 * either from an XML stream or through the add overloads. The reader constructor walks stream
 * events until the closing w:txbxContent tag. Each recognised start element goes to that element
 * type's reading constructor, and the result is appended. The Word namespace in Util.W is used for
 * most elements, and the Office math namespace for oMath and oMathPara. clone copies the list
 * entry by entry, and toString writes the entries back out between w:txbxContent tags. getContent
 * hands out the same list instance that every other method reads and writes.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.customMarkup.CustomXml;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionStart;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToStart;
import com.quavarix.office.word.customMarkup.StructuredDocumentTag;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;
import com.quavarix.office.word.tables.Table;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TextBoxContent {
    
    /**
     * Entries are kept in stream or insertion order. Null entries can enter through add; clone and
     * toString tolerate them, and getContent returns them as they are.
     */
    private List<IBlockElement> blockElements = new ArrayList<IBlockElement>();
    
    /**
     * Creates an empty container; clone builds on it, and callers fill it through the add
     * overloads.
     */
    public TextBoxContent()
    {
    }
    
    /**
     * The reader should be positioned at or inside a w:txbxContent element, because parsing stops
     * only on that element's end tag. Reading starts from the current event: if that is the
     * w:txbxContent start tag, no branch matches it and it is simply stepped past.
     */
    public TextBoxContent(InternalXMLStreamReader reader)throws XMLStreamException
    {
        // All parsing happens here, so the object is fully populated before the constructor
        // returns. Otherwise an XMLStreamException propagates out of the constructor.
        readContent(reader);
    }
    
    /**
     * Handles one event per iteration: a matching start element is parsed and appended, then the
     * end-of-container test runs, then the reader advances. Unlisted start tags are stepped over
     * one event at a time without skipping their children, so a listed element nested inside an
     * unlisted one is still collected at this level. Example: for the events txbxContent start, p
     * start, p end, txbxContent end, only the p branch fires, and the loop keeps advancing until
     * the txbxContent end tag is the current event.
     */
    private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // The only normal exit is the break on the w:txbxContent end tag, so the stream must
        // contain that end tag for parsing to finish.
        while (true)
        {
            // Every condition tests isStartElement first and null-checks the local name and
            // namespace before calling equals. Text, end tags and elements without a namespace
            // therefore fall through every branch without a NullPointerException. The namespace
            // must equal Util.W exactly, so the same local name in another namespace is skipped.
            if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("p")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // Paragraph reads its own subtree from the current position, and this loop resumes
                // from wherever that constructor leaves the reader.
                Paragraph paragraph = new Paragraph(reader);
                blockElements.add(paragraph);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("tbl")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // A w:tbl becomes a single entry; its rows and cells are whatever Table's
                // constructor reads from this position.
                Table table = new Table(reader);
                blockElements.add(table);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXml")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // customXml and sdt each become one entry of their wrapper type, and both types
                // are also accepted by dedicated add overloads.
                CustomXml xml = new CustomXml(reader);
                blockElements.add(xml);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("sdt")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                StructuredDocumentTag tag = new StructuredDocumentTag(reader);
                blockElements.add(tag);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("proofErr")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // Proofing-error markers are kept as entries of their own between blocks, so their
                // position relative to paragraphs is preserved in the list.
                ProofingError e = new ProofingError(reader);
                blockElements.add(e);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("permEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // permEnd is tested before permStart, but the order of the branches does not
                // matter, because each branch tests a distinct local name. Entries are appended in
                // the order they appear in the stream.
                RangePermissionEnd end = new RangePermissionEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("permStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                RangePermissionStart start = new RangePermissionStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("del")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // Block-level del, ins, moveFrom and moveTo elements are wrapped in the
                // run-content types and appended like any other block.
                DeletedRunContent content = new DeletedRunContent(reader);
                blockElements.add(content);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("ins")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                InsertedRunContent content = new InsertedRunContent(reader);
                blockElements.add(content);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveFrom")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveFromRunContent content = new MoveFromRunContent(reader);
                blockElements.add(content);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveTo")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveToRunContent content = new MoveToRunContent(reader);
                blockElements.add(content);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("oMath")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")))
            {
                // oMath and oMathPara are matched against the math namespace literal instead of
                // Util.W. An oMath in the Word namespace therefore falls through and is stepped
                // over.
                OfficeMath math = new OfficeMath(reader);
                blockElements.add(math);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("oMathPara")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")))
            {
                MathParagraph paragraph = new MathParagraph(reader);
                blockElements.add(paragraph);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("bookmarkEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // Bookmark and move-range markers are stored as separate start and end entries.
                // Nothing here pairs them, so a start without its end is kept as it is.
                BookmarkEnd end = new BookmarkEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("bookmarkStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                BookmarkStart start = new BookmarkStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveFromRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveFromRangeEnd end = new MoveFromRangeEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveFromRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveFromRangeStart start = new MoveFromRangeStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveToRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveToRangeEnd end = new MoveToRangeEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveToRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveToRangeStart start = new MoveToRangeStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlDelRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // Custom-XML revision range markers are appended as standalone entries of the
                // matching start or end type.
                CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlDelRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlDeletionStart start = new CustomXmlDeletionStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlInsRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlInsRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlInsertionStart start = new CustomXmlInsertionStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveFromRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveToRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveToRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveToStart start = new CustomXmlMoveToStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("commentRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                // Comment range starts and ends are likewise kept as separate entries, in stream
                // order.
                CommentRangeStart start = new CommentRangeStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("commentRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CommentRangeEnd end = new CommentRangeEnd(reader);
                blockElements.add(end);
            }
            
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlDelRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlDelRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlDeletionStart start = new CustomXmlDeletionStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlInsRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlInsRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlInsertionStart start = new CustomXmlInsertionStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveFromRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(reader);
                blockElements.add(start);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveToRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(reader);
                blockElements.add(end);
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveToRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveToStart start = new CustomXmlMoveToStart(reader);
                blockElements.add(start);
            }
            // This is a separate if, not another else-if, so the end-tag test also runs right
            // after a branch has parsed a child. If a child constructor leaves the reader on the
            // container's end tag, the loop stops without calling next.
            if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("txbxContent")) && (reader.get().getNamespaceURI().equals(Util.W)))
            {
                break;
            }
            // Advances by exactly one event; after a branch, this steps past wherever the child
            // constructor stopped.
            reader.get().next();
        }        
    }
    
    /**
     * Single insertion point behind every add overload. It appends at the end and performs no null
     * or duplicate check.
     */
    private void addElement(IBlockElement element)
    {
        blockElements.add(element);
    }
    
    /**
     * Accepts any IBlockElement, so the typed overloads below store entries in exactly the same
     * way. They differ only in which one the compiler selects for a given static type.
     */
    public void add(IBlockElement element)
    {
        addElement(element);
    }
    
    public void add(Paragraph paragraph)
    {
        addElement(paragraph);
    }
    
    public void add(CustomXml xml)
    {
        addElement(xml);
    }
    
    public void add(StructuredDocumentTag tag)
    {
        addElement(tag);
    }
    
    public void add(Table table)
    {
        addElement(table);
    }
    
    /**
     * The copy gets its own list, with each non-null entry replaced by that entry's clone() in the
     * same position. Null entries stay null instead of causing a NullPointerException.
     */
    @Override
    public TextBoxContent clone()
    {
        TextBoxContent content = new TextBoxContent();
        for (IBlockElement element : this.blockElements)
        {
            content.blockElements.add(element != null ? element.clone() : null);
        }
        return content;
    }
    
    /**
     * Returns the live list, not a copy. Adding, removing or reordering through it changes this
     * container, including what toString and clone later see.
     */
    public List<IBlockElement> getContent()
    {
        return this.blockElements;
    }
    
    @Override
    public String toString()
    {
        // Concatenates each non-null entry's toString in list order between the opening and
        // closing w:txbxContent tags. An empty list yields just the two tags, and null entries are
        // skipped without trace.
        String s = "<w:txbxContent>";
        for (int i = 0; i < blockElements.size(); i++)
        {
            if (blockElements.get(i) != null)
            {
                s += blockElements.get(i).toString();
            }
        }
        return s + "</w:txbxContent>";
    }
    
}
