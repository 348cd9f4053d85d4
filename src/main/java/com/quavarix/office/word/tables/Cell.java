package com.quavarix.office.word.tables;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.BottomBorder;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.ConditionalFormatting;
import com.quavarix.office.word.DeletedRunContent;
import com.quavarix.office.word.HorizontalInsideBorder;
import com.quavarix.office.word.IBlockElement;
import com.quavarix.office.word.InsertedRunContent;
import com.quavarix.office.word.LeftBorder;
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
import com.quavarix.office.word.RightBorder;
import com.quavarix.office.word.Shading;
import com.quavarix.office.word.TextDirection;
import com.quavarix.office.word.TopBorder;
import com.quavarix.office.word.TopLeftBottomRightDiagonalBorder;
import com.quavarix.office.word.TopRightBottomLeftDiagonalBorder;
import com.quavarix.office.word.VerticalAlignmentType;
import com.quavarix.office.word.VerticalInsideBorder;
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

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A cell belonged to a table that represents the fundamental structural unit
 * of a table.
 */
public class Cell implements ICellContent {
  
  /**
   * Blocks in document order. toString writes them in this order, right after the cell properties.
   * Entries are not checked for null when added.
   */
  private List<IBlockElement> content = new ArrayList<IBlockElement>();
  /**
   * This class never sets it to null. It starts as an empty instance and is only replaced by a
   * parsed one or a clone, so every delegating accessor below can call it without a check.
   */
  private CellProperties properties = new CellProperties();
  
  /**
   * Creates a new instance of this class.
   */
  public Cell() {
  }
  
  /**
   * Creates a new instance of this class with the then-current parser event from
   * the specified parser.
   * 
   * @param reader
   *          The parser to read from.
   * @throws XMLStreamException
   *           If errors occur when parser parse the document.
   */
  public Cell(InternalXMLStreamReader reader) throws XMLStreamException {
    // Parsing starts from the reader's current event and stops on the first w:tc end event it
    // meets. That event stays current for the caller, because the loop breaks before advancing.
    this.parseContent(reader);
  }
  
  // ==============================================================================
  // Private methods
  
  private void parseContent(InternalXMLStreamReader reader)
      throws XMLStreamException {
    // The only exit is the w:tc end test below. A stream that never produces that end event keeps
    // the loop stepping until the reader itself fails.
    while (true) {
      // The null checks come first so the equals calls cannot throw on events without a name or
      // namespace. Each branch tests the local name and then the namespace, so a same-named
      // element from another namespace matches nothing.
      if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("tcPr")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        // If tcPr appears more than once, the last one replaces the earlier ones. Without any tcPr
        // the default empty CellProperties from the field initializer is kept.
        properties = new CellProperties(reader);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("p")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        // Each child constructor gets the reader at the child's start event. Whatever event it
        // leaves current is then tested for the w:tc end before the loop advances, so the
        // end-of-cell check also sees events a child stopped on.
        Paragraph paragraph = new Paragraph(reader);
        content.add(paragraph);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("tbl")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        // A nested table is parsed by its own constructor, so its rows and cells become part of
        // the Table and are not added here as separate blocks.
        Table table = new Table(reader);
        content.add(table);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXml")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXml xml = new CustomXml(reader);
        content.add(xml);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("sdt")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        StructuredDocumentTag tag = new StructuredDocumentTag(reader);
        content.add(tag);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("proofErr")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        ProofingError e = new ProofingError(reader);
        content.add(e);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("permEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        RangePermissionEnd end = new RangePermissionEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("permStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        RangePermissionStart start = new RangePermissionStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("del")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        DeletedRunContent deleted = new DeletedRunContent(reader);
        content.add(deleted);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("ins")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        InsertedRunContent inserted = new InsertedRunContent(reader);
        content.add(inserted);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("moveFrom")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        MoveFromRunContent moveFrom = new MoveFromRunContent(reader);
        content.add(moveFrom);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("moveTo")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        MoveToRunContent moveTo = new MoveToRunContent(reader);
        content.add(moveTo);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("oMath")
          && reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
        // Math content is matched in the math namespace, not Util.W, so a w:oMath element is not
        // recognized here.
        OfficeMath math = new OfficeMath(reader);
        content.add(math);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("oMathPara")
          && reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
        // A math paragraph is stored as an ordinary block. toString still treats it as a
        // non-paragraph ending and appends an empty w:p after it when it is last.
        MathParagraph paragraph = new MathParagraph(reader);
        content.add(paragraph);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("bookmarkEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        BookmarkEnd end = new BookmarkEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("bookmarkStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        BookmarkStart start = new BookmarkStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("moveFromRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        MoveFromRangeEnd end = new MoveFromRangeEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("moveFromRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        MoveFromRangeStart start = new MoveFromRangeStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("moveToRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        MoveToRangeEnd end = new MoveToRangeEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("moveToRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        MoveToRangeStart start = new MoveToRangeStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlDelRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlDelRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlDeletionStart start = new CustomXmlDeletionStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlInsRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlInsRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlInsertionStart start = new CustomXmlInsertionStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlMoveFromRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlMoveToRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlMoveToRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlMoveToStart start = new CustomXmlMoveToStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("commentRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        // Comment range markers are kept inline among the blocks, in the order they were read,
        // next to the content they delimit.
        CommentRangeStart start = new CommentRangeStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("commentRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CommentRangeEnd end = new CommentRangeEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlDelRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlDelRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlDeletionStart start = new CustomXmlDeletionStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlInsRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlInsRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlInsertionStart start = new CustomXmlInsertionStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlMoveFromRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(reader);
        content.add(start);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlMoveToRangeEnd")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(reader);
        content.add(end);
        
      } else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("customXmlMoveToRangeStart")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        CustomXmlMoveToStart start = new CustomXmlMoveToStart(reader);
        content.add(start);
        
      }
      // This is a separate if rather than another else-if, so the end test runs on every pass,
      // including right after a branch above has parsed a child.
      if (reader.get().isEndElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("tc")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        // Leave the reader on the closing w:tc without calling next. The caller decides how to
        // advance past it.
        break;
      }
      // A start element that no branch recognizes is not skipped as a whole. The loop only moves
      // one event forward, so its descendants are examined one by one, and a listed element nested
      // inside it is still added as cell content.
      reader.get().next();
    }
  }
  
  /**
   * All public add overloads end up here. Blocks are appended in call order, with no null or type
   * check and no duplicate detection; the same instance can be added twice.
   */
  private void appendElement(IBlockElement block) {
    this.content.add(block);
  }
  
  // ==============================================================================
  // Public methods
  
  /**
   * Adds the specified block at the end of the content collection.
   * 
   * @param block
   *          The block to be inserted into the content collection.
   */
  public void add(IBlockElement block) {
    // Appends after any parsed content. Nothing is inserted or replaced.
    this.appendElement(block);
  }
  
  /**
   * Adds the specified paragraph at the end of the content collection.
   * 
   * @param paragraph
   *          The paragraph to be inserted into the content collection.
   */
  public void add(Paragraph paragraph) {
    // These typed overloads behave exactly like add(IBlockElement).
    this.appendElement(paragraph);
  }
  
  /**
   * Adds the specified table at the end of the content collection.
   * 
   * @param table
   *          The table to be inserted into the content collection.
   */
  public void add(Table table) {
    this.appendElement(table);
  }
  
  /**
   * Adds the specified custom XML element at the end of the content collection.
   * 
   * @param xml
   *          The custom XML element to be inserted into the content collection.
   */
  public void add(CustomXml xml) {
    this.appendElement(xml);
  }
  
  /**
   * Adds the specified structured document tag at the end of the content collection.
   * 
   * @param tag
   *          The tag to be inserted into the content collection.
   */
  public void add(StructuredDocumentTag tag) {
    this.appendElement(tag);
  }
  
  /**
   * Deep copy: the properties and every block are cloned into a new list in the same order, so
   * changing the copy leaves this cell untouched.
   */
  @Override
  public Cell clone() {
    Cell cell = new Cell();
    // The properties are cloned rather than shared, because the setters on the copy would
    // otherwise change the source cell's formatting.
    cell.properties = properties.clone();
    for (IBlockElement type : this.content) {
      cell.content.add(type != null ? type.clone() : null);
    }
    return cell;
  }
  
  /**
   * Gets the bottom border of this cell.
   * 
   * @return The bottom border of this cell.
   */
  public BottomBorder getBottomBorder() {
    // All property getters and setters below only forward to the CellProperties instance. Any
    // default for an unset value, and any handling of null, comes from there.
    return properties.getBottomBorder();
  }
  
  /**
   * Gets the bottom margin of this cell.
   * 
   * @return The bottom margin of this cell.
   */
  public Width getBottomMarginException() {
    return properties.getBottomMarginException();
  }
  
  /**
   * Gets the structure to store the conditional formatting for the contents of a
   * cell.
   * 
   * @return The conditional formatting for the contents of a cell.
   */
  public ConditionalFormatting getConditionalFormatting() {
    return properties.getConditionalFormatting();
  }
  
  /**
   * Gets all the paragraphs allocated to this cell, as well as any nested objects
   * allocated to this cell such as nested tables.
   * 
   * @return All the paragraphs allocated to this cell.
   */
  public List<IBlockElement> getContent() {
    // Returns the live list, not a copy. Adding, removing or reordering through it changes this
    // cell and its toString output directly.
    return this.content;
  }
  
  /**
   * Flattens the cell in pre-order: each top-level block comes first, followed by whatever that
   * block's getContentElements returns. For a cell holding paragraph P and then table T, the
   * result is [P, P's elements..., T, T's elements...].
   */
  @Override
  public List<IContentElement> getContentElements() {
    ArrayList<IContentElement> elements = new ArrayList<IContentElement>();
    // Iterating the blocks as IContentElement compiles only because IBlockElement extends
    // IContentElement.
    for (IContentElement e : this.content) {
      if (e == null) {
        continue;
      }
      elements.add(e);
      elements.addAll(e.getContentElements());
    }
    return elements;
  }
  
  /**
   * Gets the flag to identify if the table cell's content should be compressed
   * horizontally to fit within the boundaries of the cell.
   * 
   * @return The flag to identify if the cell's content should be compressed
   *         horizontally.
   */
  public ExtendedBoolean getFitText() {
    return properties.getFitText();
  }
  
  /**
   * Gets the number of grid column units the table cell shall span.
   * 
   * @return The number of grid column units the table cell shall span.
   */
  public int getGridSpan() {
    // The value comes straight from the properties; this class does not fix a default or a
    // minimum.
    return properties.getGridSpan();
  }
  
  /**
   * Gets the flag to specify whether the line at the end of the cell shall be
   * considered when the contents of the cell are displayed.
   * 
   * @return The flag to specify whether the line at the end of the cell shall be
   *         considered.
   */
  public ExtendedBoolean getHideMark() {
    return properties.getHideMark();
  }
  
  /**
   * Gets a border for the insides of a cell.
   * 
   * @return A border for the insides of a cell.
   */
  public HorizontalInsideBorder getHorizontalInsideBorder() {
    return properties.getHorizontalInsideBorder();
  }
  
  /**
   * Gets the horizontal merge behavior of the current table cell.
   * 
   * @return The horizontal merge behavior of the current table cell.
   */
  public HorizontallyMergedCell getHorizontallyMergedCell() {
    return properties.getHorizontallyMergedCell();
  }
  
  /**
   * Gets the border for the left side of the current table cell.
   * 
   * @return The border for the left side of the current table cell.
   */
  public LeftBorder getLeftBorder() {
    return properties.getLeftBorder();
  }
  
  /**
   * Gets the left margin of a cell.
   * 
   * @return The left margin of a cell.
   */
  public Width getLeftMarginException() {
    return properties.getLeftMarginException();
  }
  
  /**
   * Gets an object that specifies how this cell shall be merged with the cells
   * around it.
   * 
   * @return The object that specifies how this cell shall be merged with the cells
   *         around it.
   */
  public CellMerge getMerge() {
    return properties.getMerge();
  }
  
  /**
   * Gets a flag to specify whether word wrapping shall be turned off for the
   * contents of a cell.
   * 
   * @return The flag to specify whether word wrapping shall be turned off for the
   *         contents of a cell.
   */
  public ExtendedBoolean getNoWrap() {
    return properties.getNoWrap();
  }
  
  /**
   * Gets a border for the right side of the contents of the current table cell.
   * 
   * @return The border for the right side of the contents of the current table
   *         cell.
   */
  public RightBorder getRightBorder() {
    return properties.getRightBorder();
  }
  
  /**
   * Gets the right margin of a cell.
   * 
   * @return The right margin of a cell.
   */
  public Width getRightMarginException() {
    return properties.getRightMarginException();
  }
  
  /**
   * Gets a specification to be used when the shading is drawn onscreen.
   * 
   * @return The specification to be used when the shading is drawn onscreen.
   */
  public Shading getShading() {
    return properties.getShading();
  }
  
  /**
   * Gets the direction of the text flow for all the text within this table cell.
   * 
   * @return The direction of the text flow.
   */
  public TextDirection getTextDirection() {
    return properties.getTextDirection();
  }
  
  /**
   * Gets a border for the top side of the current table cell.
   * 
   * @return The border for the top side of the current table cell.
   */
  public TopBorder getTopBorder() {
    return properties.getTopBorder();
  }
  
  /**
   * Gets the border for cells whose tables style contain a top left to bottom right
   * diagonal border.
   * 
   * @return The border for cells whose tables style contain a top left to bottom
   *         right diagonal border.
   */
  public TopLeftBottomRightDiagonalBorder getTopLeftBottomRightDiagonalBorder() {
    return properties.getTopLeftBottomRightDiagonalBorder();
  }
  
  /**
   * Gets the top margin of a cell.
   * 
   * @return The top margin of a cell.
   */
  public Width getTopMarginException() {
    return properties.getTopMarginException();
  }
  
  /**
   * Gets the border for cells whose tables style contain a top right to bottom left
   * diagonal border.
   * 
   * @return The border for cells whose tables style contain a top right to bottom
   *         left diagonal border.
   */
  public TopRightBottomLeftDiagonalBorder getTopRightBottomLeftDiagonalBorder() {
    return properties.getTopRightBottomLeftDiagonalBorder();
  }
  
  /**
   * Gets how the text is vertically aligned in the cell.
   * 
   * @return A type that specifies the vertical alignment of the text in the cell.
   */
  public VerticalAlignmentType getVerticalAlignment() {
    return properties.getVerticalAlignment();
  }
  
  /**
   * Gets a border for the insides of each cell.
   * 
   * @return A border for the insides of each cell.
   */
  public VerticalInsideBorder getVerticalInsideBorder() {
    return properties.getVerticalInsideBorder();
  }
  
  /**
   * Gets the vertical merge behavior of the current table cell.
   * 
   * @return The vertical merge behavior of the current table cell.
   */
  public VerticallyMergedCell getVerticallyMergedCell() {
    return properties.getVerticallyMergedCell();
  }
  
  /**
   * Gets the preferred table cell width.
   * 
   * @return The preferred table cell width.
   */
  public Width getWidth() {
    return properties.getWidth();
  }
  
  /**
   * Sets the bottom border of this cell.
   * 
   * @param border
   *          The bottom border of this cell.
   */
  public void setBottomBorder(BottomBorder border) {
    properties.setBottomBorder(border);
  }
  
  /**
   * Sets the bottom margin of this cell.
   * 
   * @param margin
   *          The bottom margin of this cell.
   */
  public void setBottomMarginException(Width margin) {
    properties.setBottomMarginException(margin);
  }
  
  /**
   * Sets the structure to store the conditional formatting for the contents of a
   * cell.
   * 
   * @param formatting
   *          The structure that stores the conditional formatting for the contents
   *          of a cell.
   */
  public void setConditionalFormatting(ConditionalFormatting formatting) {
    properties.setConditionalFormatting(formatting);
  }
  
  /**
   * Sets the flag to identify whether the table cell's content should be compressed
   * horizontally to fit within the boundaries of the cell.
   * 
   * @param fitText
   *          The flag to identify whether the cell's content should be compressed
   *          horizontally.
   */
  public void setFitText(ExtendedBoolean fitText) {
    properties.setFitText(fitText);
  }
  
  /**
   * Sets the number of grid column units the table cell shall span.
   * 
   * @param gridSpan
   *          The number of grid column units the table cell shall span.
   */
  public void setGridSpan(int gridSpan) {
    // No range check is done here. Zero, negative or larger-than-grid values are passed on
    // unchanged.
    properties.setGridSpan(gridSpan);
  }
  
  /**
   * Sets the flag to specify whether the line at the end of the cell shall be
   * considered when the contents of the cell are displayed.
   * 
   * @param hideMark
   *          The flag to specify whether the line at the end of the cell shall be
   *          considered when the contents of the cell are displayed.
   */
  public void setHideMark(ExtendedBoolean hideMark) {
    properties.setHideMark(hideMark);
  }
  
  /**
   * Sets the border for the insides of a cell.
   * 
   * @param border
   *          The border for the insides of a cell.
   */
  public void setHorizontalInsideBorder(HorizontalInsideBorder border) {
    properties.setHorizontalInsideBorder(border);
  }
  
  /**
   * Sets the horizontal merge behavior of the current table cell.
   * 
   * @param hMerge
   *          The horizontal merge behavior of the current table cell.
   */
  public void setHorizontallyMergedCell(HorizontallyMergedCell hMerge) {
    properties.setHorizontallyMergedCell(hMerge);
  }
  
  /**
   * Sets the border for the left side of the current table cell.
   * 
   * @param border
   *          The border for the left side of the current table cell.
   */
  public void setLeftBorder(LeftBorder border) {
    properties.setLeftBorder(border);
  }
  
  /**
   * Sets the left margin of a cell.
   * 
   * @param margin
   *          The left margin of a cell.
   */
  public void setLeftMarginException(Width margin) {
    properties.setLeftMarginException(margin);
  }
  
  /**
   * Sets an object that specifies how this cell shall be merged with the cells
   * around it.
   * 
   * @param cell
   *          The object that specifies how this cell shall be merged with the cells
   *          around it.
   */
  public void setMerge(CellMerge cell) {
    properties.setMerge(cell);
  }
  
  /**
   * Sets a flag to specify whether word wrapping shall be turned off for the
   * contents of a cell.
   * 
   * @param noWrap
   *          The flag to specify whether word wrapping shall be turned off for the
   *          contents of a cell.
   */
  public void setNoWrap(ExtendedBoolean noWrap) {
    properties.setNoWrap(noWrap);
  }
  
  /**
   * Sets a border for the right side of the contents of the current table cell.
   * 
   * @param border
   *          The border for the right side of the contents of the current table
   *          cell.
   */
  public void setRightBorder(RightBorder border) {
    properties.setRightBorder(border);
  }
  
  /**
   * Sets the right margin of a cell.
   * 
   * @param margin
   *          The right margin of a cell.
   */
  public void setRightMarginException(Width margin) {
    properties.setRightMarginException(margin);
  }
  
  /**
   * Sets a specification to be used when the shading is drawn onscreen.
   * 
   * @param shading
   *          The specification to be used when the shading is drawn onscreen.
   */
  public void setShading(Shading shading) {
    properties.setShading(shading);
  }
  
  /**
   * Sets the direction of the text flow for all the text within this table cell.
   * 
   * @param textFlow
   *          The direction of the text flow for all the text within this table
   *          cell.
   */
  public void setTextDirection(TextDirection textFlow) {
    properties.setTextDirection(textFlow);
  }
  
  /**
   * Sets a border for the top side of the current table cell.
   * 
   * @param border
   *          The border for the top side of the current table cell.
   */
  public void setTopBorder(TopBorder border) {
    properties.setTopBorder(border);
  }
  
  /**
   * Sets the border for cells whose tables style contain a top left to bottom right
   * diagonal border.
   * 
   * @param border
   *          The border for cells whose tables style contain a top left to bottom
   *          right diagonal border.
   */
  public void setTopLeftBottomRightDiagonalBorder(
      TopLeftBottomRightDiagonalBorder border) {
    properties.setTopLeftBottomRightDiagonalBorder(border);
  }
  
  /**
   * Sets the top margin of a cell.
   * 
   * @param margin
   *          The top margin of a cell.
   */
  public void setTopMarginException(Width margin) {
    properties.setTopMarginException(margin);
  }
  
  /**
   * Sets the border for cells whose tables style contain a top right to bottom left
   * diagonal border.
   * 
   * @param border
   *          The border for cells whose tables style contain a top right to bottom
   *          left diagonal border.
   */
  public void setTopRightBottomLeftDiagonalBorder(
      TopRightBottomLeftDiagonalBorder border) {
    properties.setTopRightBottomLeftDiagonalBorder(border);
  }
  
  /**
   * Sets how the text is vertically aligned in the cell.
   * 
   * @param vAlignType
   *          A type that specifies the vertical alignment of the text in the cell.
   */
  public void setVerticalAlignment(VerticalAlignmentType vAlignType) {
    properties.setVerticalAlignment(vAlignType);
  }
  
  /**
   * Sets the border for the insides of each cell.
   * 
   * @param border
   *          The border for the insides of each cell.
   */
  public void setVerticalInsideBorder(VerticalInsideBorder border) {
    properties.setVerticalInsideBorder(border);
  }
  
  /**
   * Sets the vertical merge behavior of the current table cell.
   * 
   * @param vMerge
   *          The vertical merge behavior of the current table cell.
   */
  public void setVerticallyMergedCell(VerticallyMergedCell vMerge) {
    properties.setVerticallyMergedCell(vMerge);
  }
  
  /**
   * Sets the preferred table cell width.
   * 
   * @param width
   *          The preferred table cell width
   */
  public void setWidth(Width width) {
    properties.setWidth(width);
  }
  
  /**
   * Returns the WordprocessingML markup of this cell.
   */
  @Override
  public String toString() {
    // The properties are serialized first because tcPr must be the first child of w:tc in
    // WordprocessingML.
    String xml = this.properties.toString();
    // The empty check decides whether any tcPr markup is written at all. A cell with no properties
    // set starts with a bare opening w:tc.
    if (CellProperties.isEmpty(xml)) {
      xml = "<w:tc>";
    } else {
      xml = "<w:tc>" + xml;
    }
    // Null entries are skipped here, so they add no markup. They still count toward the size and
    // the last-element test below.
    for (int i = 0; i < content.size(); i++) {
      if (content.get(i) != null) {
        xml += content.get(i).toString();
      }
    }
    /*
     * Add the empty paragraph if the cell does not have any or does not end with
     * a paragraph.
     */
    if (content.size() == 0) {
      // Example: an empty cell with no properties serializes as an opening w:tc, an empty w:p and
      // a closing w:tc. WordprocessingML does not allow a cell without a paragraph.
      xml += "<w:p/>";
    } else if (content.size() > 0
        && !(content.get(content.size() - 1) instanceof Paragraph)) {
      // Only a Paragraph counts as a valid ending. A cell that ends with a table, an sdt, a math
      // paragraph, a range marker or a null entry gets an extra empty w:p, so [Table] serializes
      // as the table markup followed by an empty w:p.
      xml += "<w:p/>";
    }
    // The appended paragraph exists only in the output; the content list is never changed by
    // toString.
    xml += "</w:tc>";
    return xml;
  }
  
}
