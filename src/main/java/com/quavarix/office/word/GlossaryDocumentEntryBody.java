/*
 * Parses a glossary entry's docPartBody element from a shared streaming reader into an ordered
 * list of block-level items plus one section-properties object, and writes the same structure back
 * out as markup. The package-private constructor hands the reader to parseBody, which builds a
 * child object for each recognized start element; each child constructor reads from the same
 * reader before control returns to the loop. After parsing, callers can append items, read or
 * replace the list and section, deep-copy the body, and serialize it. Content keeps document
 * order, and toString emits the section after every content item.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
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
import com.quavarix.office.word.sections.Section;
import com.quavarix.office.word.tables.Table;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The Open XML object model contains the content and properties for the body element of a
 * glossary document entry. The glossary document entry contains the
 * content of one glossary document type.
 */
public class GlossaryDocumentEntryBody
{
  /**
   * Top-level items in the order they were parsed or appended; toString writes them in this order.
   * Entries may be null: clone copies them as null, while getContentElements and toString skip
   * them.
   */
  private List<IBlockElement>
    content = new ArrayList<IBlockElement>();
  /**
   * Starts as an empty Section rather than null, so toString appends section markup even when no
   * sectPr was ever parsed or set; it becomes null only through setSection(null).
   */
  private Section
    section = new Section();

  /** Constructs a GlossaryDocumentEntryBody instance. */
  public GlossaryDocumentEntryBody()
  {
  }
  
  /**
   * Parses the XML content of a document part body.
   * @param reader The reader instance to use for parsing.
   * @throws XMLStreamException
   */
  GlossaryDocumentEntryBody(InternalXMLStreamReader reader) throws XMLStreamException
  {
    // The reader is expected to sit on or before the docPartBody start tag; parsing stops on the
    // first docPartBody end tag and leaves the reader there, so the caller's own loop must advance
    // past it.
    this.parseBody(reader);
  }

  /**
   * Parses the XML content of a document part body.
   * @param reader The reader instance to use for parsing.
   * @throws XMLStreamException
   */
  private void parseBody(InternalXMLStreamReader reader) throws XMLStreamException
  {
    // Each pass inspects the current event, dispatches at most one child parser, checks for the
    // closing tag, then advances one event. Unlisted elements and text fall through and are
    // stepped over event by event, so a listed element nested inside an unlisted one is still
    // collected here as a top-level item.
    while (true)
    {
      // Each test checks that the event is a start element and that local name and namespace are
      // non-null before comparing, so end tags, text and other events never match a branch. Names
      // are matched in the Util.W namespace, except the two math elements further down.
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals(Util.W))
      {
        Paragraph item = new Paragraph(reader);
        // Items are appended in the order their start tags appear, which is the order toString
        // writes them back.
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("sectPr") && reader.get().getNamespaceURI().equals(Util.W))
      {
        // A later sectPr replaces an earlier one, so only the last section properties in the body
        // are kept; the default Section created by the field initializer is discarded.
        this.section = new Section(reader);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("tbl") && reader.get().getNamespaceURI().equals(Util.W))
      {
        Table item = new Table(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXml") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXml item = new CustomXml(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("sdt") && reader.get().getNamespaceURI().equals(Util.W))
      {
        StructuredDocumentTag item = new StructuredDocumentTag(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("proofErr") && reader.get().getNamespaceURI().equals(Util.W))
      {
        ProofingError item = new ProofingError(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("permEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        RangePermissionEnd item = new RangePermissionEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("permStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        RangePermissionStart item = new RangePermissionStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("del") && reader.get().getNamespaceURI().equals(Util.W))
      {
        DeletedRunContent item = new DeletedRunContent(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("ins") && reader.get().getNamespaceURI().equals(Util.W))
      {
        InsertedRunContent item = new InsertedRunContent(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("moveFrom") && reader.get().getNamespaceURI().equals(Util.W))
      {
        MoveFromRunContent item = new MoveFromRunContent(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("moveTo") && reader.get().getNamespaceURI().equals(Util.W))
      {
        MoveToRunContent item = new MoveToRunContent(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("oMath") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
      {
        // Math elements are recognized only in the Office Math namespace spelled out here, not
        // Util.W; an oMath or oMathPara in the W namespace matches no branch and is stepped over.
        OfficeMath item = new OfficeMath(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("oMathPara") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
      {
        MathParagraph item = new MathParagraph(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("bookmarkEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        BookmarkEnd item = new BookmarkEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("bookmarkStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        BookmarkStart item = new BookmarkStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("moveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        MoveFromRangeEnd item = new MoveFromRangeEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("moveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        MoveFromRangeStart item = new MoveFromRangeStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("moveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        MoveToRangeEnd item = new MoveToRangeEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("moveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        MoveToRangeStart item = new MoveToRangeStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlDeletionEnd item = new CustomXmlDeletionEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlDeletionStart item = new CustomXmlDeletionStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlInsertionEnd item = new CustomXmlInsertionEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlInsertionStart item = new CustomXmlInsertionStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlMoveFromEnd item = new CustomXmlMoveFromEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlMoveFromStart item = new CustomXmlMoveFromStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlMoveToEnd item = new CustomXmlMoveToEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlMoveToStart item = new CustomXmlMoveToStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("commentRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CommentRangeStart item = new CommentRangeStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("commentRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CommentRangeEnd item = new CommentRangeEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlDeletionEnd item = new CustomXmlDeletionEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlDeletionStart item = new CustomXmlDeletionStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlInsertionEnd item = new CustomXmlInsertionEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlInsertionStart item = new CustomXmlInsertionStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlMoveFromEnd item = new CustomXmlMoveFromEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlMoveFromStart item = new CustomXmlMoveFromStart(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlMoveToEnd item = new CustomXmlMoveToEnd(reader);
        this.content.add(item);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        CustomXmlMoveToStart item = new CustomXmlMoveToStart(reader);
        this.content.add(item);
      }
      // This test is a separate if rather than part of the chain, so it is also evaluated right
      // after a child parser returns; the loop ends only when the current event is the docPartBody
      // end tag in the W namespace.
      if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("docPartBody") && reader.get().getNamespaceURI().equals(Util.W))
      {
        break;
      }
      // Moves past the event just handled; after a child parser returns, this steps past the
      // position where that parser stopped, so the loop does not re-examine that same event.
      reader.get().next();
    }
  }

  /**
   * Single append point shared by every add overload, so any change to how items are stored
   * applies to all of them at once.
   */
  private void appendElement(IBlockElement value)
  {
    this.content.add(value);
  }

  /**
   * Adds an element.
   * @param element The element to be added to the end of the content.
   */
  public void add(IBlockElement element)
  {
    // Generic overload for any block element; the typed overloads below append in exactly the same
    // way, and since Java picks the most specific overload at compile time, the result does not
    // depend on which one is chosen.
    this.appendElement(element);
  }

  /**
   * Adds an element.
   * @param element The element to be added to the end of the content.
   */
  public void add(Paragraph element)
  {
    // Appends after every existing item, including items loaded by parsing; nothing is placed
    // after the section, which toString always writes last.
    this.appendElement(element);
  }

  /**
   * Adds an element.
   * @param element The element to be added to the end of the content.
   */
  public void add(CustomXml element)
  {
    this.appendElement(element);
  }

  /**
   * Adds an element.
   * @param element The element to be added to the end of the content.
   */
  public void add(StructuredDocumentTag element)
  {
    this.appendElement(element);
  }

  /**
   * Adds an element.
   * @param element The element to be added to the end of the content.
   */
  public void add(Table element)
  {
    this.appendElement(element);
  }

  /** Returns a clone of this element.*/
  @Override
  public GlossaryDocumentEntryBody clone()
  {
    // Each element is cloned in list order, so the copy has the same sequence and no shared
    // elements. A null entry or section stays null.
    GlossaryDocumentEntryBody result = new GlossaryDocumentEntryBody();
    for (IBlockElement item : this.content)
    {
      result.content.add(item != null ? item.clone() : null);
    }
    result.section = this.section != null ? this.section.clone() : null;
    return result;
  }

  /**
   * Returns the content of the GlossaryDocumentEntryBody.
   */
  public List<IBlockElement> getContent()
  {
    // Returns the live list, not a copy, so adding, removing or reordering through it changes this
    // body and its serialized output directly.
    return this.content;
  }
  
  /**
   * Returns the top-level content elements in this object's content and their child elements' content including other nested elements.
   * @return The top-level content elements in this object's content and their child elements' content including other nested elements.
   */
  public List<IContentElement> getContentElements()
  {
    // Flattens by list position: each non-null top-level item is followed immediately by whatever
    // its own getContentElements returns. For example, content [p1, t1], where p1 returns [r1] and
    // t1 returns [c1, p2], gives [p1, r1, t1, c1, p2].
    ArrayList<IContentElement> result = new ArrayList<IContentElement>();
    for (IContentElement element : this.content)
    {
      // A null item contributes nothing, neither itself nor children, so an empty or all-null list
      // yields an empty result.
      if (element == null)
      {
        continue;
      }
      result.add(element);
      result.addAll(element.getContentElements());
    }
    return result;
  }
  
  /**
   * Returns the properties of the last section of the GlossaryDocumentEntryBody.
   */
  public Section getSection()
  {
    // Returns the stored object itself, so changes made through it alter this body; it can be null
    // after setSection(null).
    return this.section;
  }
  
  /**
   * Sets the properties of the last section of the GlossaryDocumentEntryBody.
   * @param section The properties of the last section of the document body.
   */
  public void setSection(Section section)
  {
    // Accepts null, which makes toString leave the section out and clone copy null.
    this.section = section;
  }

  /** Returns a string representation of this GlossaryDocumentEntryBody object.*/
  @Override
  public String toString()
  {
    // The starting capacity of 16384 characters only preallocates the buffer; longer output grows
    // it as usual, and an empty body still produces the opening and closing docPartBody tags plus
    // any section markup.
    StringBuilder sb = new StringBuilder(16384);
    sb.append("<w:docPartBody>");
    for (int index = 0; index < this.content.size(); index++)
    {
      // Null entries are skipped rather than written, so a list containing nulls serializes the
      // same as one with them removed.
      if (this.content.get(index) != null)
      {
        sb.append(this.content.get(index).toString());
      }
    }
    // Section markup is appended after all content items, so it follows the content whatever order
    // items were added in; a null section omits it entirely.
    if (this.section != null)
    {
      sb.append(this.section.toString());
    }
    sb.append("</w:docPartBody>");
    return sb.toString();
  }
}
