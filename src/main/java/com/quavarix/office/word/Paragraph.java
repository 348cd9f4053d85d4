/*
 * Models one w:p paragraph of a WordprocessingML document. A paragraph can be built empty or read
 * from a StAX stream positioned on a w:p start element, edited through typed add methods and
 * property accessors, and written back out as w:p markup by toString. Parsing first takes the five
 * rsid attributes, then walks the stream and hands each recognised child start element to the
 * matching content constructor, appending the result to one ordered content list until the closing
 * w:p. Formatting lives in a separate ParagraphProperties object, which most getters and setters
 * delegate to, while the revision IDs are held here and written as attributes of the w:p tag. The
 * content list, the properties object and the revision IDs are the state that parse, clone,
 * getContentElements and toString share.
 */
package com.quavarix.office.word;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionStart;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToStart;
import com.quavarix.office.word.customMarkup.CustomXmlRun;
import com.quavarix.office.word.customMarkup.SmartTag;
import com.quavarix.office.word.customMarkup.StructuredDocumentTagRun;
import com.quavarix.office.word.fields.SimpleField;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;
import com.quavarix.office.word.numbering.NumberingReference;
import com.quavarix.office.word.sections.Section;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
* Paragraph
*
* <p>
* Represents a word processing text paragraph.
*
*/
public class Paragraph implements IBlockContent
{
    /** Revision ID for paragraph deletion (rsidDel) */
    private String deletionRevisionID;

    /** Revision ID for paragraph properties (rsidP) */
    private String propertiesRevisionID;

    /** Revision ID for the paragraph (rsidR) */
    private String revisionID;

    /** Default revision ID for runs (rsidRDefault) */
    private String runRevisionID;

    /** Revision ID for glyph formatting (rsidRPr) */
    private String glyphFormattingRevisionID;

    /** Content contained within this paragraph */
    private List<IParagraphContent> content;

    /** Paragraph properties */
    private ParagraphProperties properties;

    /**
     * Creates an empty paragraph with no revision IDs set, so each rsid field stays null and
     * toString writes a w:p tag with no attributes.
     */
    public Paragraph()
    {
         // The list is mutable and ordered, and parse and every add overload append to its end, so
         // its order is the order of the children in the markup toString writes.
         content = new ArrayList<>();
         // properties is never set to null in this class: it starts as this default object and
         // parse only ever replaces it with a newly constructed one, so the delegating getters and
         // setters, clone and toString call into it without a null check.
         properties = new ParagraphProperties();
    }

    /**
     * The reader's current event must be the w:p start element, because parse reads the rsid
     * attributes from that event before it moves on. On return the reader sits on the matching w:p
     * end element, since the loop breaks before it advances.
     */
    public Paragraph(InternalXMLStreamReader xmlReader)
    throws XMLStreamException
    {
        // Delegating first makes sure content and properties exist before parse starts appending
        // children or replacing the properties.
        this();
        
        // Parsing runs only from this constructor, so values set later through the setters are
        // never overwritten by a pPr read afterwards.
        parse(xmlReader);
    }

    /**
    * Process paragraph elements from paragraph xml reader.
    *
    * @param xmlReader stream containing p element
    * @throws XMLStreamException error reading from stream
    */
    private void parse(InternalXMLStreamReader xmlReader)
    throws XMLStreamException
    {
        // The attributes are read before the loop because the first next() call moves the reader
        // off the w:p start element, and the values are then no longer available from the current
        // event. An absent attribute makes getAttributeValue return null, and toString uses that
        // null to leave the attribute out.
        deletionRevisionID = xmlReader.get().getAttributeValue(Util.W, "rsidDel");
        propertiesRevisionID = xmlReader.get().getAttributeValue(Util.W, "rsidP");
        revisionID = xmlReader.get().getAttributeValue(Util.W, "rsidR");
        runRevisionID = xmlReader.get().getAttributeValue(Util.W, "rsidRDefault");
        glyphFormattingRevisionID = xmlReader.get().getAttributeValue(Util.W, "rsidRPr");
        
        // On each pass the current event is tested against the recognised child elements, then
        // against the closing w:p, and only then advanced. On the first pass the current event is
        // the w:p start itself, which matches no branch and is just stepped over. An element that
        // matches no branch is not skipped as a whole: the loop steps into it one event at a time,
        // so a recognised element nested inside an unrecognised one is still added to content.
        while (true)
        {
            // Each test checks isStartElement first and then guards getLocalName and
            // getNamespaceURI against null, so text events, end events and unnamespaced elements
            // fall through without a NullPointerException. A match needs both the local name and
            // the namespace, so an element with the same local name in another namespace is not
            // treated as paragraph content.
            if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("pPr")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                // A pPr replaces the current properties object instead of merging into it, so if
                // more than one pPr appears, only the last one parsed is kept. Unlike the other
                // recognised children, pPr is not appended to content, because properties are held
                // apart from the content list.
                properties = new ParagraphProperties(xmlReader);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("r")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                // Each recognised child constructor receives the same reader positioned on its
                // start element, and the object it builds is appended so content keeps document
                // order. Whatever event the constructor leaves current is then checked against the
                // closing w:p before the loop advances.
                Run run = new Run(xmlReader);
                content.add(run);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("smartTag")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                SmartTag smartTag = new SmartTag(xmlReader);
                content.add(smartTag);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXml")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlRun run = new CustomXmlRun(xmlReader);
                content.add(run);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("sdt")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                StructuredDocumentTagRun run = new StructuredDocumentTagRun(xmlReader);
                content.add(run);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("fldSimple")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                SimpleField field = new SimpleField(xmlReader);
                content.add(field);
            } 
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("hyperlink")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                Hyperlink hyperlink = new Hyperlink(xmlReader);
                content.add(hyperlink);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("proofErr")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                ProofingError error = new ProofingError(xmlReader);
                content.add(error);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("permEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                // Permission, bookmark, move range, custom XML range and comment range starts and
                // ends are each appended as a separate flat entry in the order they occur. Nothing
                // here pairs a start with its end, so a start whose end lies outside this
                // paragraph is stored like any other.
                RangePermissionEnd end = new RangePermissionEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("permStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                RangePermissionStart start = new RangePermissionStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("del")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                // Tracked deletions, insertions and moves of run content are each stored as one
                // wrapper entry, so they keep their position relative to the surrounding runs in
                // content and in toString output.
                DeletedRunContent deletedRunContent = new DeletedRunContent(xmlReader);
                content.add(deletedRunContent);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("ins")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                InsertedRunContent insertedRunContent = new InsertedRunContent(xmlReader);
                content.add(insertedRunContent);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("moveFrom")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveFromRunContent moveFromRunContent = new MoveFromRunContent(xmlReader);
                content.add(moveFromRunContent);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("moveTo")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveToRunContent moveToRunContent = new MoveToRunContent(xmlReader);
                content.add(moveToRunContent);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("oMath")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")))
            {
                OfficeMath oMath = new OfficeMath(xmlReader);
                content.add(oMath);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("oMathPara")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")))
            {
                // A math paragraph is appended to content like a run, so it is written inside this
                // w:p at its parsed position.
                MathParagraph oMathPara = new MathParagraph(xmlReader);
                content.add(oMathPara);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("bookmarkEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                BookmarkEnd end = new BookmarkEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("bookmarkStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                BookmarkStart start = new BookmarkStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("moveFromRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveFromRangeEnd end = new MoveFromRangeEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("moveFromRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveFromRangeStart start = new MoveFromRangeStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("moveToRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveToRangeEnd end = new MoveToRangeEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("moveToRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                MoveToRangeStart start = new MoveToRangeStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlDelRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlDelRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlDeletionStart start = new CustomXmlDeletionStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlInsRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlInsRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlInsertionStart start = new CustomXmlInsertionStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlMoveFromRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlMoveFromRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlMoveToRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlMoveToRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveToStart start = new CustomXmlMoveToStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("commentRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CommentRangeStart start = new CommentRangeStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("commentRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CommentRangeEnd end = new CommentRangeEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlDelRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlDelRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlDeletionStart start = new CustomXmlDeletionStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlInsRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlInsRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlInsertionStart start = new CustomXmlInsertionStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlMoveFromRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlMoveFromRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(xmlReader);
                content.add(start);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlMoveToRangeEnd")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(xmlReader);
                content.add(end);
            }
            else if(xmlReader.get().isStartElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("customXmlMoveToRangeStart")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                CustomXmlMoveToStart start = new CustomXmlMoveToStart(xmlReader);
                content.add(start);
            }
            
            // The end test runs on every pass, after any branch above, so a child constructor that
            // leaves the closing w:p current still ends the loop. Only an end element named p in
            // the W namespace stops it, and every other end element falls through to next().
            if (xmlReader.get().isEndElement() && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("p")) && (xmlReader.get().getNamespaceURI().equals(Util.W)))
            {
                break;
            }
            
            // Advancing only after both checks keeps the closing w:p as the current event when the
            // loop breaks, which the constructor relies on for where it leaves the reader.
            xmlReader.get().next();
        }
    }

    /**
    * Add content to this paragraph
    *
    * @param c content to add
    */
    private void addContent(IParagraphContent c)
    {
        // There is no null check here. A null entry is stored as is; toString and
        // getContentElements skip it, and clone keeps it as null.
        content.add(c);
    }

    /**
    * Add a hyperlink to this paragraph
    *
    * @param hyperlink hyperlink to add
    */
    public void add(Hyperlink hyperlink)
    {
        // Every add overload funnels into addContent, so all of them append to the end of content
        // in the same way. The typed overloads differ only in which static argument type selects
        // them.
        addContent(hyperlink);
    }

    /**
    * Add generic paragraph content to this paragraph
    *
    * @param c paragraph content to add
    */
    public void add(IParagraphContent c)
    {
        // Accepts any paragraph content, including types with no overload of their own, such as
        // range markers or math. Because Java picks the most specific overload, a Run argument
        // goes to add(Run) instead, with the same effect.
        addContent(c);
    }

    /**
    * Add a run to this paragraph
    *
    * @param run run to add
    */
    public void add(Run run)
    {
        // Appends after any content already present, so runs added to a parsed paragraph follow
        // the parsed children in toString output.
        addContent(run);
    }

    /**
    * Add a custom xml run to this paragraph
    *
    * @param run custom xml run to add
    */
    public void add(CustomXmlRun run)
    {
        addContent(run);
    }

    /**
    * Add a smart tag to this paragraph
    *
    * @param smartTag smart tag to add
    */
    public void add(SmartTag smartTag)
    {
        addContent(smartTag);
    }

    /**
    * Add a structured document tag to this paragraph
    *
    * @param run structured document tag content to add
    */
    public void add(StructuredDocumentTagRun run)
    {
        addContent(run);
    }

    /**
    * Add a simple field to this paragraph
    *
    * @param simpleField simple field to add
    */
    public void add(SimpleField simpleField)
    {
        // The list allows duplicates, so adding the same object twice makes it appear twice in
        // content and be written twice by toString.
        addContent(simpleField);
    }

    @Override
    public Paragraph clone()
    {
        // The copy starts from a new empty paragraph so it gets its own content list instead of
        // sharing this one, and entries are then added to that list one by one.
        Paragraph result = new Paragraph();

        for (IParagraphContent child : content)
        {
            // clone() is called on every entry in order; a null entry stays null. The copy keeps
            // the same content sequence.
            result.content.add(child != null ? child.clone() : null);
        }

        // The revision IDs are Strings and are assigned directly, and because Strings are
        // immutable, sharing them cannot couple the copy to the original.
        result.deletionRevisionID = deletionRevisionID;
        result.glyphFormattingRevisionID = glyphFormattingRevisionID;
        // This replaces the default properties object the new paragraph's constructor created, so
        // the copy holds the result of properties.clone() rather than this paragraph's own
        // instance.
        result.properties = properties.clone();
        result.propertiesRevisionID = propertiesRevisionID;
        result.revisionID = revisionID;
        result.runRevisionID = runRevisionID;

        return result;
    }

    /**
     * Property getters like this one read straight through to the current properties object. After
     * parsing they report what the last pPr supplied, and on a new paragraph they report whatever
     * a default ParagraphProperties holds.
     */
    public ExtendedBoolean getAdjustRightIndent()
    {
        return properties.getAdjustRightIndent();
    }

    public ExtendedBoolean getAdjustSpaceEastAsianAndNumbers()
    {
        return properties.getAdjustSpaceEastAsianAndNumbers();
    }

    public ExtendedBoolean getAdjustSpaceLatinAndEastAsian()
    {
        return properties.getAdjustSpaceLatinAndEastAsian();
    }

    public ExtendedBoolean getAllowPunctuation()
    {
        return properties.getAllowPunctuation();
    }

    public BarBorder getBarBorder()
    {
        return properties.getBarBorder();
    }

    public BetweenBorder getBetweenBorder()
    {
        return properties.getBetweenBorder();
    }

    public BottomBorder getBottomBorder()
    {
        return properties.getBottomBorder();
    }

    public ConditionalFormatting getConditionalFormatting()
    {
        return properties.getConditionalFormatting();
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that removes, reorders or inserts
     * entries changes what toString writes and what clone copies, and can bypass the add overloads
     * entirely.
     */
    public List<IParagraphContent> getContent()
    {
        return content;
    }

    /**
    * Get a list of all content present in this content element
    *
    * @return ordered list of content
    */
    @Override
    public List<IContentElement> getContentElements()
    {
        // Flattens the paragraph depth-first: each non-null entry is added, followed at once by
        // everything its own getContentElements returns. For content [A, H], where A returns an
        // empty list and H returns [B], the result is [A, H, B].
        List<IContentElement> result = new ArrayList<>();
        
        for (IContentElement element : content)
        {
            if (element == null)
            {
                continue;
            }
            result.add(element);
            // Calling add before addAll keeps each element ahead of its descendants, and swapping
            // the two lines would put children before the element that contains them.
            result.addAll(element.getContentElements());
        }
        
        return result;
    }

    /**
     * The rsid getters return fields of this class rather than delegating, because these IDs are
     * attributes of w:p itself. Each one is null when the attribute was absent in the stream or
     * was never set.
     */
    public String getDeletionRevisionID()
    {
        return deletionRevisionID;
    }

    /**
     * Div ID and outline level are returned as primitives, so these two getters yield a number
     * rather than null, unlike the object-valued accessors.
     */
    public long getDivID()
    {
        return properties.getDivID();
    }

    public TextFrame getFrame()
    {
        return properties.getFrame();
    }

    public String getGlyphFormattingRevisionID()
    {
        return glyphFormattingRevisionID;
    }

    public HorizontalAlignmentType getHorizontalTextAlignment()
    {
        return properties.getHorizontalTextAlignment();
    }

    public ExtendedBoolean getIgnoreSpace()
    {
        return properties.getIgnoreSpace();
    }

    public Indentation getIndentation()
    {
        return properties.getIndentation();
    }

    public ExtendedBoolean getKeepLines()
    {
        return properties.getKeepLines();
    }

    public ExtendedBoolean getKeepNext()
    {
        return properties.getKeepNext();
    }

    public ExtendedBoolean getKinsoku()
    {
        return properties.getKinsoku();
    }

    public LeftBorder getLeftBorder()
    {
        return properties.getLeftBorder();
    }

    public ExtendedBoolean getMirrorIndents()
    {
        return properties.getMirrorIndents();
    }

    public NumberingReference getNumberingReference()
    {
        return properties.getNumberingReference();
    }

    public int getOutlineLevel()
    {
        return properties.getOutlineLevel();
    }

    public ExtendedBoolean getPageBreakBefore()
    {
        return properties.getPageBreakBefore();
    }

    /**
     * The paragraph mark run properties come from properties like the rest. This class has a
     * getter for them but no setter, and the same holds for getTabs.
     */
    public RunProperties getParagraphMarkRunProperties()
    {
        return properties.getParagraphMarkRunProperties();
    }

    public String getPropertiesRevisionID()
    {
        return propertiesRevisionID;
    }

    public ParagraphPropertiesRevision getRevision()
    {
        return properties.getRevision();
    }

    public String getRevisionID()
    {
        return revisionID;
    }

    public RightBorder getRightBorder()
    {
        return properties.getRightBorder();
    }

    public ExtendedBoolean getRightToLeft()
    {
        return properties.getRightToLeft();
    }

    public String getRunRevisionID()
    {
        return runRevisionID;
    }

    public Section getSection()
    {
        return properties.getSection();
    }

    public Shading getShading()
    {
        return properties.getShading();
    }

    public ExtendedBoolean getSnapToGrid()
    {
        return properties.getSnapToGrid();
    }

    public Spacing getSpacing()
    {
        return properties.getSpacing();
    }

    public String getStyleName()
    {
        return properties.getStyleName();
    }

    public ExtendedBoolean getSuppressAutoHyphens()
    {
        return properties.getSuppressAutoHyphens();
    }

    public ExtendedBoolean getSuppressLineNumbers()
    {
        return properties.getSuppressLineNumbers();
    }

    public ExtendedBoolean getSuppressOverlap()
    {
        return properties.getSuppressOverlap();
    }

    public List<Tab> getTabs()
    {
        return properties.getTabs();
    }

    public TextDirection getTextDirection()
    {
        return properties.getTextDirection();
    }

    public TextboxTightWrap getTextboxTightWrap()
    {
        return properties.getTextboxTightWrap();
    }

    public TopBorder getTopBorder()
    {
        return properties.getTopBorder();
    }

    public ExtendedBoolean getTopLinePunctuation()
    {
        return properties.getTopLinePunctuation();
    }

    public VerticalTextAlignment getVerticalTextAlignment()
    {
        return properties.getVerticalTextAlignment();
    }

    public ExtendedBoolean getWidowControl()
    {
        return properties.getWidowControl();
    }

    public ExtendedBoolean getWordWrap()
    {
        return properties.getWordWrap();
    }

    /**
     * Property setters write into the current properties object, so the change shows up in the
     * next toString through the pPr markup that ParagraphProperties produces.
     */
    public void setAdjustRightIndent(ExtendedBoolean adjustRightIndent)
    {
        properties.setAdjustRightIndent(adjustRightIndent);
    }

    public void setAdjustSpaceEastAsianAndNumbers(ExtendedBoolean adjustSpaceEastAsianAndNumbers)
    {
        properties.setAdjustSpaceEastAsianAndNumbers(adjustSpaceEastAsianAndNumbers);
    }

    public void setAdjustSpaceLatinAndEastAsian(ExtendedBoolean adjustSpaceLatinAndEastAsian)
    {
        properties.setAdjustSpaceLatinAndEastAsian(adjustSpaceLatinAndEastAsian);
    }

    public void setAllowPunctuation(ExtendedBoolean allowPunctuation)
    {
        properties.setAllowPunctuation(allowPunctuation);
    }

    public void setBarBorder(BarBorder barBorder)
    {
        properties.setBarBorder(barBorder);
    }

    public void setBetweenBorder(BetweenBorder betweenBorder)
    {
        properties.setBetweenBorder(betweenBorder);
    }

    public void setBottomBorder(BottomBorder bottomBorder)
    {
        properties.setBottomBorder(bottomBorder);
    }

    public void setConditionalFormatting(ConditionalFormatting conditionalFormatting)
    {
        properties.setConditionalFormatting(conditionalFormatting);
    }

    /**
     * Setting an rsid to null leaves that attribute out of the w:p tag toString writes. Any other
     * value is escaped with Util.encodeEscapeCharacters and written between double quotes.
     */
    public void setDeletionRevisionID(String deletionRevisionID)
    {
        this.deletionRevisionID = deletionRevisionID;
    }

    public void setDivID(long divID)
    {
        properties.setDivID(divID);
    }

    public void setFrame(TextFrame frame)
    {
        properties.setFrame(frame);
    }

    public void setGlyphFormattingRevisionID(String glyphFormattingRevisionID)
    {
        this.glyphFormattingRevisionID = glyphFormattingRevisionID;
    }

    public void setHorizontalTextAlignment(HorizontalAlignmentType horizontalTextAlignment)
    {
        properties.setHorizontalTextAlignment(horizontalTextAlignment);
    }

    public void setIgnoreSpace(ExtendedBoolean ignoreSpace)
    {
        properties.setIgnoreSpace(ignoreSpace);
    }

    public void setIndentation(Indentation indentation)
    {
        properties.setIndentation(indentation);
    }

    public void setKeepLines(ExtendedBoolean keepLines)
    {
        properties.setKeepLines(keepLines);
    }

    public void setKeepNext(ExtendedBoolean keepNext)
    {
        properties.setKeepNext(keepNext);
    }

    public void setKinsoku(ExtendedBoolean kinsoku)
    {
        properties.setKinsoku(kinsoku);
    }

    public void setLeftBorder(LeftBorder leftBorder)
    {
        properties.setLeftBorder(leftBorder);
    }

    public void setMirrorIndents(ExtendedBoolean mirrorIndents)
    {
        properties.setMirrorIndents(mirrorIndents);
    }

    public void setNumberingReference(NumberingReference numberingReference)
    {
        properties.setNumberingReference(numberingReference);
    }

    /**
     * The outline level is passed on here with no range check, so any limit on its value is left
     * to ParagraphProperties.
     */
    public void setOutlineLevel(int outlineLevel)
    {
        properties.setOutlineLevel(outlineLevel);
    }

    public void setPageBreakBefore(ExtendedBoolean pageBreakBefore)
    {
        properties.setPageBreakBefore(pageBreakBefore);
    }

    public void setPropertiesRevisionID(String propertiesRevisionID)
    {
        this.propertiesRevisionID = propertiesRevisionID;
    }

    public void setRevision(ParagraphPropertiesRevision revision)
    {
        properties.setRevision(revision);
    }

    public void setRevisionID(String revisionID)
    {
        this.revisionID = revisionID;
    }

    public void setRightBorder(RightBorder rightBorder)
    {
        properties.setRightBorder(rightBorder);
    }

    public void setRightToLeft(ExtendedBoolean rightToLeft)
    {
        properties.setRightToLeft(rightToLeft);
    }

    public void setRunRevisionID(String runRevisionID)
    {
        this.runRevisionID = runRevisionID;
    }

    public void setSection(Section section)
    {
        properties.setSection(section);
    }

    public void setShading(Shading shading)
    {
        properties.setShading(shading);
    }

    public void setSnapToGrid(ExtendedBoolean snapToGrid)
    {
        properties.setSnapToGrid(snapToGrid);
    }

    public void setSpacing(Spacing spacing)
    {
        properties.setSpacing(spacing);
    }

    public void setStyleName(String styleName)
    {
        properties.setStyleName(styleName);
    }

    public void setSuppressAutoHyphens(ExtendedBoolean suppressAutoHyphens)
    {
        properties.setSuppressAutoHyphens(suppressAutoHyphens);
    }

    public void setSuppressLineNumbers(ExtendedBoolean suppressLineNumbers)
    {
        properties.setSuppressLineNumbers(suppressLineNumbers);
    }

    public void setSuppressOverlap(ExtendedBoolean suppressOverlap)
    {
        properties.setSuppressOverlap(suppressOverlap);
    }

    public void setTextDirection(TextDirection textDirection)
    {
        properties.setTextDirection(textDirection);
    }

    public void setTextboxTightWrap(TextboxTightWrap textboxTightWrap)
    {
        properties.setTextboxTightWrap(textboxTightWrap);
    }

    public void setTopBorder(TopBorder topBorder)
    {
        properties.setTopBorder(topBorder);
    }

    public void setTopLinePunctuation(ExtendedBoolean topLinePunctuation)
    {
        properties.setTopLinePunctuation(topLinePunctuation);
    }

    public void setVerticalTextAlignment(VerticalTextAlignment verticalTextAlignment)
    {
        properties.setVerticalTextAlignment(verticalTextAlignment);
    }

    public void setWidowControl(ExtendedBoolean widowControl)
    {
        properties.setWidowControl(widowControl);
    }

    public void setWordWrap(ExtendedBoolean wordWrap)
    {
        properties.setWordWrap(wordWrap);
    }

    /**
    * Convert paragraph content to xml
    *
    * @return paragraph content as xml
    */
    @Override
    public String toString()
    {
        // Attributes are first collected into result and wrapped in the w:p start tag afterwards,
        // so they can be added one by one and an empty result still gives a valid start tag.
        String result = "";

        // Attributes are written in a fixed order: rsidDel, rsidP, rsidR, rsidRDefault, then
        // rsidRPr. Each is written only when its field is non-null, whatever order the attributes
        // had in the parsed stream.
        if (deletionRevisionID!=null)
        {
            result += " w:rsidDel=\"" + Util.encodeEscapeCharacters(deletionRevisionID) + "\"";
        }

        if (propertiesRevisionID!=null)
        {
            result += " w:rsidP=\"" + Util.encodeEscapeCharacters(propertiesRevisionID) + "\"";
        }

        if (revisionID!=null)
        {
            result += " w:rsidR=\"" + Util.encodeEscapeCharacters(revisionID) + "\"";
        }

        if (runRevisionID!=null)
        {
            result += " w:rsidRDefault=\"" + Util.encodeEscapeCharacters(runRevisionID) + "\"";
        }

        if (glyphFormattingRevisionID!=null)
        {
            result += " w:rsidRPr=\"" + Util.encodeEscapeCharacters(glyphFormattingRevisionID) + "\"";
        }

        // Example: with only revisionID set to 00A1, the checks above give a leading space
        // followed by w:rsidR="00A1", and this line wraps that into the start tag w:p
        // w:rsidR="00A1". With no IDs set, the start tag has no attributes.
        result = "<w:p" + result + ">";
        // The properties are turned into XML once, and the same string is both tested and written,
        // so the test and the output cannot disagree.
        String propertiesXml = properties.toString();
        // pPr markup is written only when ParagraphProperties.isEmpty rejects it, so a paragraph
        // with default properties writes no pPr. It goes before the content because pPr is the
        // first child of w:p in the file format.
        if (!ParagraphProperties.isEmpty(propertiesXml))
        {
            result += propertiesXml;
        }
        
        // Each entry writes its own markup through its toString, so the paragraph body is its
        // children's output joined in list order. An empty list gives a start tag followed
        // directly by the closing tag.
        for (int i=0; i<content.size(); i++)
        {
            if (content.get(i)!=null)
            {
                result += content.get(i).toString();
            }
        }

        // The closing tag is always appended, so every call returns exactly one w:p start tag and
        // one matching end tag around the properties and content.
        result += "</w:p>";
        
        return result;
    }
}
