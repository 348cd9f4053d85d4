package com.quavarix.office.word.tables;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.ConditionalFormatting;
import com.quavarix.office.word.DeletedRunContent;
import com.quavarix.office.word.HorizontalAlignmentType;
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
import com.quavarix.office.word.customMarkup.CustomXmlCell;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionStart;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToStart;
import com.quavarix.office.word.customMarkup.StructuredDocumentTagCell;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A table row.
 */
public class Row implements IRowContent 
{

	/**
	 * List of ICellContent
	 */
	private List<ICellContent> content = new ArrayList<ICellContent>();
	
	/**
	 * Table property exceptions for the row
	 */
	private TablePropertyExceptions exceptions;

	/**
	 * Represents the Revision ID for the deletion of the row
	 */
	private String deletionRevisionID;
	
	/**
	 * Represents the Revision ID for the glyph formatting of the row
	 */
	private String glyphFormattingRevisionID;
	
	/**
	 * Represents the Revision ID for the properties of the row
	 */
	private String propertiesRevisionID;
	
	/**
	 * Represents the Revision ID for the row
	 */
	private String revisionID;
	
	/**
	 * The row's properties
	 */
	private RowProperties properties = new RowProperties();
	
	/**
	 * Initializes a new instance of the {@link Row} class.
	 */
	public Row()
	{
		super();
	}
	
	/**
	 * Initializes a new instance of the {@link Row} class.
	 * @param reader The reader
	 */
	public Row(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super();

		this.parseRow(reader);
	}
	
	/**
	 * Initializes a new instance of the {@link Row} class.
	 */
	public Row(Cell[] cells)
	{
		super();   
		
		// A null array throws a NullPointerException here. Null elements inside the array are
		// added as they are. The row keeps references to the given cells rather than copies, and
		// starts with empty properties and no exceptions or revision IDs.
		for(int i = 0; i < cells.length; i++)
			this.content.add(cells[i]);
	}
	
	/**
	 * Parses w:tr element
	 * @param reader The reader
	 * @throws XMLStreamException 
	 */
	private void parseRow(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		// The reader must be on the w:tr start element when this runs. The four revision
		// attributes are read before the first next() call because they belong to that start
		// element; each stays null when absent.
		this.deletionRevisionID = reader.get().getAttributeValue(Util.W, "rsidDel");
		this.revisionID = reader.get().getAttributeValue(Util.W, "rsidR");
		this.glyphFormattingRevisionID = reader.get().getAttributeValue(Util.W, "rsidRPr");
		this.propertiesRevisionID = reader.get().getAttributeValue(Util.W, "rsidTr");

		// Walks events until the matching w:tr end tag, so the row element must be closed in the
		// input. Any event that matches no branch, such as character data or an unrecognised
		// element, is passed over by the next() call at the bottom.
		while (true)
		{
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("trPr")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				// If several trPr elements appear, the last one replaces the earlier ones. With
				// none, the empty RowProperties from the field initializer stays, so the property
				// getters and setters never see null.
				this.properties = new RowProperties(reader);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("tblPrEx")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				// Stays null when the row has no tblPrEx. Unlike properties, exceptions have no
				// default instance.
				this.exceptions = new TablePropertyExceptions(reader);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("tc")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				// Content entries are appended in document order, so cells, custom XML, SDTs and
				// range markers keep their original order for getContentElements and toString.
				Cell cell = new Cell(reader);
				
				this.content.add(cell);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXml")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlCell cell = new CustomXmlCell(reader);
				
				this.content.add(cell);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("sdt")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				StructuredDocumentTagCell cell = new StructuredDocumentTagCell(reader);
				
				this.content.add(cell);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("proofErr")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				ProofingError error = new ProofingError(reader);
				
				this.content.add(error);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("permEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				RangePermissionEnd end = new RangePermissionEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("permStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				RangePermissionStart start = new RangePermissionStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("del")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				DeletedRunContent deletedRun = new DeletedRunContent(reader);
				
				this.content.add(deletedRun);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("ins")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				InsertedRunContent insertedRun = new InsertedRunContent(reader);
				
				this.content.add(insertedRun);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveFrom")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				MoveFromRunContent moveFromRun = new MoveFromRunContent(reader);
				
				this.content.add(moveFromRun);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveTo")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				MoveToRunContent moveToRun = new MoveToRunContent(reader);
				
				this.content.add(moveToRun);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("oMath")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")))
			{
				// The math elements are matched against the math namespace URI written out here,
				// not Util.W. A w:oMath with the main namespace would fall through and be skipped.
				OfficeMath math = new OfficeMath(reader);
				
				this.content.add(math);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("oMathPara")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")))
			{
				MathParagraph paragraph = new MathParagraph(reader);
				
				this.content.add(paragraph);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("bookmarkEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				BookmarkEnd end = new BookmarkEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("bookmarkStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				BookmarkStart start = new BookmarkStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveFromRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				MoveFromRangeEnd end = new MoveFromRangeEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveFromRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				MoveFromRangeStart start = new MoveFromRangeStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveToRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				MoveToRangeEnd end = new MoveToRangeEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("moveToRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				MoveToRangeStart start = new MoveToRangeStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlDelRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlDelRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlDeletionStart start = new CustomXmlDeletionStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlInsRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlInsRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlInsertionStart start = new CustomXmlInsertionStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveFromRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveToRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveToRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlMoveToStart start = new CustomXmlMoveToStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("commentRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CommentRangeStart start = new CommentRangeStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("commentRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CommentRangeEnd end = new CommentRangeEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlDelRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlDelRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlDeletionStart start = new CustomXmlDeletionStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlInsRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlInsRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlInsertionStart start = new CustomXmlInsertionStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveFromRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(reader);
				
				this.content.add(start);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveToRangeEnd")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(reader);
				
				this.content.add(end);
			}
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("customXmlMoveToRangeStart")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				CustomXmlMoveToStart start = new CustomXmlMoveToStart(reader);
				
				this.content.add(start);
			}

			// The end check runs on the same event the branches just saw, after a child has been
			// built. A nested element with a different local name or namespace never ends the row.
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("tr")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				break;
			}

			// This is the only place the loop advances. Each branch hands the reader to a child
			// constructor, which parses from the current start element. The loop then resumes from
			// wherever that constructor left the reader.
			reader.get().next();
		}
	}
	
	/**
	 * Adds the specified content to the collection.
	 * @param cellContent The cell content
	 */
	private void addContent(ICellContent cellContent)
	{
		// There is no null or duplicate check, so the same instance can be added twice. A null
		// entry is skipped by toString and getContentElements, and clone keeps it as null.
		this.content.add(cellContent);
	}
	
	/**
	 * Adds the specified custom XML cell to the row.
	 * @param cell The custom XML cell
	 */
	public void add(CustomXmlCell cell)
	{
		this.addContent(cell);
	}
	
	/**
	 * Adds the specified structured document tag cell to the row.
	 * @param cell The structured document tag cell
	 */
	public void add(StructuredDocumentTagCell cell)
	{
		this.addContent(cell);
	}
	
	/**
	 * Adds the specified cell to the row.
	 * @param cell The cell
	 */
	public void add(Cell cell)
	{
		this.addContent(cell);
	}
	
	/**
	 * Adds the specified cell content to the row.
	 * @param cellContent The cell content
	 */
	public void add(ICellContent cellContent)
	{
		// Every add overload ends in addContent, so they differ only in the static type the caller
		// passes.
		this.addContent(cellContent);
	}
	
	/**
	 * Creates a clone of the current object instance.
	 * @return The cloned row.
	 */
	@Override
	public Row clone()
	{
		// The no-argument constructor gives the copy an empty content list and a fresh
		// RowProperties, and both are overwritten below.
		Row row = new Row();

		for (ICellContent cellContent : this.content)
		{
			// Content is deep-copied entry by entry, so edits to cells of the clone do not reach
			// this row. A null entry stays null.
			row.content.add(cellContent != null ? cellContent.clone() : null);
		}
			
		// Revision IDs are Strings, so sharing them between the row and its clone is enough.
		row.deletionRevisionID = this.deletionRevisionID;
		
		// Exceptions are cloned only when present, so a row without tblPrEx clones to a row
		// without one.
		if (this.exceptions != null)
			row.exceptions = this.exceptions.clone();
		
		row.glyphFormattingRevisionID = this.glyphFormattingRevisionID;
		row.propertiesRevisionID = this.propertiesRevisionID;
		row.revisionID = this.revisionID;
		// Properties is never null, because it is initialized at declaration and only ever
		// replaced by a parsed instance, so no guard is needed.
		row.properties = this.properties.clone();

		return row;
	}
	
	/**
	 * Gets the horizontal alignment of the row.
	 * @return The horizontal alignment of the row.
	 */
	public HorizontalAlignmentType getAlignment()
	{
		// The alignment through preferred-width accessors all forward to the single RowProperties
		// instance. Setting a value here is the same as setting it on the object reached through
		// the row's properties.
		return this.properties.getAlignment();
	}
	
	/**
	 * Gets the boolean value that indicates if the row can split.
	 * @return The boolean value that indicates if the row can split.
	 */
	public ExtendedBoolean getCantSplit()
	{
		return this.properties.getCantSplit();
	}
	
	/**
	 * The default cell spacing for all cells in the row.
	 * @return The default cell spacing for all cells in the row.
	 */
	public Width getCellSpacing()
	{
		return this.properties.getCellSpacing();
	}
	
	/**
	 * Gets the conditional formatting of the row.
	 * @return The conditional formatting of the row.
	 */
	public ConditionalFormatting getConditionalFormatting()
	{
		return this.properties.getConditionalFormatting();
	}
	
	/**
	 * The row contents.
	 * 
	 * This list of ICellContent elements represents the contents of a row.
	 * Each element in the list represents an element of the content.
	 * @return The ICellContent list.
	 */
	public List<ICellContent> getContent()
	{
		// Returns the backing list itself, not a copy. Adding, removing or reordering entries
		// through it changes this row and its XML output directly.
		return this.content;
	}
	
	@Override
	public List<IContentElement> getContentElements()
    {
		// Flattens the tree depth-first in pre-order: each direct entry is listed and then all of
		// its descendants. For example, cell A holding paragraph P, followed by cell B, gives [A,
		// P, P's descendants, B].
		List<IContentElement> ce = new ArrayList<IContentElement>();
		
		for(IContentElement ice : this.content)
		{
			if (ice == null)
				continue;
			ce.add(ice);
			ce.addAll(ice.getContentElements());
		}
		
        return ce;
    }
	
	/**
	 * Gets the information for a deleted row.
	 * @return The information for a deleted row.
	 */
	public DeletedRow getDeletedRow()
	{
		return this.properties.getDeletedRow();
	}
	
	/**
	 * Represents the Revision ID for the deletion of the row
	 * @return The Revision ID for the deletion of the row
	 */
	public String getDeletionRevisionID()
	{
		return this.deletionRevisionID;
	}
	
	/**
	 * The row division identifier.
	 * @return The row division identifier.
	 */
	public long getDivID()
	{
		// The division ID is a long, unlike the int grid column counts, and is passed through
		// unchanged.
		return this.properties.getDivID();
	}
	
	/**
	 * Table property exceptions for the row
	 * @return Table property exceptions for the row
	 */
	public TablePropertyExceptions getExceptions()
	{
		return this.exceptions;
	}
	
	/**
	 * Represents the Revision ID for the glyph formatting of the row
	 * @return The Revision ID for the glyph formatting of the row
	 */
	public String getGlyphFormattingRevisionID()
	{
		return this.glyphFormattingRevisionID;
	}
	
	/**
	 * The grid columns after last cell.
	 * @return The grid columns after last cell.
	 */
	public int getGridColumnsAfterLastCell()
	{
		return this.properties.getGridColumnsAfterLastCell();
	}
	
	/**
	 * The grid columns before the first physical cell in the row.
	 * @return The grid columns before the first physical cell in the row.
	 */
	public int getGridColumnsBeforeFirstCell()
	{
		return this.properties.getGridColumnsBeforeFirstCell();
	}
	
	/**
	 * The boolean value that indicates if the row is a header row.
	 * @return The RowHeader
	 */
	public ExtendedBoolean getHeader()
	{
		return this.properties.getHeader();
	}
	
	/**
	 * The height of this row.
	 * @return The height of this row.
	 */
	public RowHeight getHeight()
	{
		return this.properties.getHeight();
	}
	
	/**
	 * The visibility of the row.
	 * @return The visibility of the row.
	 */
	public ExtendedBoolean getHidden()
	{
		return this.properties.getHidden();
	}
	
	/**
	 * The information for an inserted row.
	 * @return The information for an inserted row.
	 */
	public InsertedRow getInsertedRow()
	{
		return this.properties.getInsertedRow();
	}
	
	/**
	 * The default width for cells in the row. This preferred row width is used only for grid columns that do not have overriding
	 * cell width information. That is, a grid column that does not have an associated cell in the row.
	 * @return The default width for cells in the row. 
	 */
	public Width getPreferredWidthAfter()
	{
		return this.properties.getPreferredWidthAfter();
	}
	
	/**
	 * The default width for cells in the row.This preferred row width is used only for grid columns that do not have overriding
	 * cell width information. That is, a grid column that does not have an associated cell in the row.
	 * @return The default width for cells in the row. 
	 */
	public Width getPreferredWidthBefore()
	{
		return this.properties.getPreferredWidthBefore();
	}
	
	/**
	 * Represents the Revision ID for the properties of the row
	 * @return The Revision ID for the properties of the row
	 */
	public String getPropertiesRevisionID()
	{
		return this.propertiesRevisionID;
	}
	
	/**
	 * Represents the Revision ID for the row
	 * @return The Revision ID for the row
	 */
	public String getRevisionID()
	{
		return this.revisionID;
	}
	
	/**
	 * Sets the horizontal alignment of the row.
	 * @param alignment The horizontal alignment of the row.
	 */
	public void setAlignment(HorizontalAlignmentType alignment)
	{
		this.properties.setAlignment(alignment);
	}
	
	/**
	 * Sets the boolean value that indicates if the row can split.
	 * @param cantSplit The boolean value that indicates if the row can split.
	 */
	public void setCantSplit(ExtendedBoolean cantSplit)
	{
		this.properties.setCantSplit(cantSplit);
	}
	
	/**
	 * The default cell spacing for all cells in the row.
	 * @param cellSpacing The default cell spacing for all cells in the row.
	 */
	public void setCellSpacing(Width cellSpacing)
	{
		this.properties.setCellSpacing(cellSpacing);
	}
	
	/**
	 * Sets the conditional formatting of the row.
	 * @param conditionalFormatting The conditional formatting of the row.
	 */
	public void setConditionalFormatting(ConditionalFormatting conditionalFormatting)
	{
		this.properties.setConditionalFormatting(conditionalFormatting);
	}
	
	/**
	 * Sets the information for a deleted row.
	 * @param deletedRow The information for a deleted row.
	 */
	public void setDeletedRow(DeletedRow deletedRow)
	{
		this.properties.setDeletedRow(deletedRow);
	}
	
	/**
	 * Sets the revision ID for the deletion of the row
	 * @param deletionRevisionID The Revision ID for the deletion of the row
	 */
	public void setDeletionRevisionID(String deletionRevisionID)
	{
		this.deletionRevisionID = deletionRevisionID;
	}
	
	/**
	 * Sets The row division identifier.
	 * @param divID The row division identifier.
	 */
	public void setDivID(long divID)
	{
		this.properties.setDivID(divID);
	}
	
	/**
	 * Sets the table property exceptions for the row
	 * @param exceptions Table property exceptions for the row
	 */
	public void setExceptions(TablePropertyExceptions exceptions)
	{
		this.exceptions = exceptions;
	}
	
	/**
	 * Sets the Revision ID for the glyph formatting of the row
	 * @param glyphFormattingRevisionID The Revision ID for the glyph formatting of the row
	 */
	public void setGlyphFormattingRevisionID(String glyphFormattingRevisionID)
	{
		this.glyphFormattingRevisionID = glyphFormattingRevisionID;
	}
	
	/**
	 * Sets the grid columns after last cell.
	 * @param gridColumnsAfterLastCell The grid columns after last cell.
	 */
	public void setGridColumnsAfterLastCell(int gridColumnsAfterLastCell)
	{
		this.properties.setGridColumnsAfterLastCell(gridColumnsAfterLastCell);
	}
	
	/**
	 * The grid columns before the first physical cell in the row.
	 * @param gridColumnsBeforeFirstCell The grid columns before the first physical cell in the row.
	 */
	public void setGridColumnsBeforeFirstCell(int gridColumnsBeforeFirstCell)
	{
		this.properties.setGridColumnsBeforeFirstCell(gridColumnsBeforeFirstCell);
	}
	
	/**
	 * The boolean value that indicates if the row is a header row.
	 * @param header The RowHeader
	 */
	public void setHeader(ExtendedBoolean header)
	{
		this.properties.setHeader(header);
	}
	
	/**
	 * The height of this row.
	 * @param height The height of this row.
	 */
	public void setHeight(RowHeight height)
	{
		this.properties.setHeight(height);
	}
	
	/**
	 * The visibility of the row.
	 * @param hidden The visibility of the row.
	 */
	public void setHidden(ExtendedBoolean hidden)
	{
		this.properties.setHidden(hidden);
	}
	
	/**
	 * Sets the information for an inserted row.
	 * @param insertedRow The information for an inserted row.
	 */
	public void setInsertedRow(InsertedRow insertedRow)
	{
		this.properties.setInsertedRow(insertedRow);
	}
	
	/**
	 * The default width for cells in the row. This preferred row width is used only for grid columns that do not have overriding
	 * cell width information. That is, a grid column that does not have an associated cell in the row.
	 * @param preferredWidthAfter The default width for cells in the row. 
	 */
	public void setPreferredWidthAfter(Width preferredWidthAfter)
	{
		this.properties.setPreferredWidthAfter(preferredWidthAfter);
	}
	
	/**
	 * The default width for cells in the row.This preferred row width is used only for grid columns that do not have overriding
	 * cell width information. That is, a grid column that does not have an associated cell in the row.
	 * @param preferredWidthBefore The default width for cells in the row. 
	 */
	public void setPreferredWidthBefore(Width preferredWidthBefore)
	{
		this.properties.setPreferredWidthBefore(preferredWidthBefore);
	}
	
	/**
	 * Sets the Revision ID for the properties of the row
	 * @param propertiesRevisionID The Revision ID for the properties of the row
	 */
	public void setPropertiesRevisionID(String propertiesRevisionID)
	{
		this.propertiesRevisionID = propertiesRevisionID;
	}
	
	/**
	 * Sets the Revision ID for the row
	 * @param revisionID The Revision ID for the row
	 */
	public void setRevisionID(String revisionID)
	{
		this.revisionID = revisionID;
	}
	
	/**
	 * Returns the XML string that represents the current row.
	 * @return The XML string that represents the current row.
	 */
	@Override
	public String toString()
	{
		// Attributes are always written in the fixed order rsidDel, rsidR, rsidRPr, rsidTr,
		// whatever order the input used. Null IDs are omitted, and values are escaped so quotes or
		// angle brackets in an ID cannot break the attribute.
		String attr = "";
		
		if (this.deletionRevisionID != null)
			attr += " w:rsidDel=\"" + Util.encodeEscapeCharacters(this.deletionRevisionID) + "\"";
		
		if (this.revisionID != null)
			attr += " w:rsidR=\"" + Util.encodeEscapeCharacters(this.revisionID) + "\"";
		
		if (this.glyphFormattingRevisionID != null)
			attr += " w:rsidRPr=\"" + Util.encodeEscapeCharacters(this.glyphFormattingRevisionID) + "\"";
		
		if (this.propertiesRevisionID != null)
			attr += " w:rsidTr=\"" + Util.encodeEscapeCharacters(this.propertiesRevisionID) + "\"";

		String s = "<w:tr" + attr + ">";
		
		// Child order is always tblPrEx, then trPr, then content, independent of the order read by
		// parseRow.
		if (this.exceptions != null)
			s += this.exceptions.toString();

		String props = this.properties.toString();
		
		// RowProperties.isEmpty decides whether the serialized properties are written. When it
		// reports empty, no trPr text is emitted at all.
		if (!RowProperties.isEmpty(props))
			s += props;
		
		for (int i = 0; i < this.content.size(); i++)
		{
			// Null content entries are skipped silently, so a row whose list is empty or holds
			// only nulls still serializes as a w:tr with no children.
			if (this.content.get(i) != null)
				s += this.content.get(i).toString();
		}
		
		s += "</w:tr>";
		
		return s;
		
	}
}
