/*
 * Models one endnote as an optional numeric id, a type and an ordered list of block-level
 * elements, and converts it between WordprocessingML markup and objects. It can be built empty,
 * from an id and/or type, or by parsing from an InternalXMLStreamReader sitting on a w:endnote
 * start tag. Parsing reads the id and type attributes first, then walks the stream and hands the
 * shared reader to the constructor of each recognized child element, stopping at the matching
 * w:endnote end tag. The content list is the one shared state: the add overloads append to it,
 * getContent exposes it directly, and clone, getContentElements and toString iterate it in order.
 */
package com.quavarix.office.word.footnoteEndnote;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.DeletedRunContent;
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
import com.quavarix.office.word.WordEnumUtil;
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

/**
 * Represents the word endnote class.
 *
 */
public class Endnote{
	/**
	 * Initializes a new instance of the {@link Endnote} class.
	 */
	public Endnote(){}
	/**
	 * Initializes a new instance of the {@link Endnote} class with a specified endnote ID.
	 * @param endnoteID Specified endnote ID.
	 */
	public Endnote(long endnoteID){
		// Only the id is set; the type keeps its NONE default, so toString writes no w:type
		// attribute.
		this.endnoteId = endnoteID;
	}
	/**
	 * Initializes a new instance of the {@link Endnote} class with a specified endnote ID and endnote type.
	 * @param endnoteId Specified endnote ID.
	 * @param endnoteType Specified endnote type.
	 */
	public Endnote(long endnoteId, FootnoteEndnoteType endnoteType){
		this.endnoteId = endnoteId;
		this.endnoteType = endnoteType;
	}
	/**
	 * Initializes a new instance of the {@link Endnote} class with a {@link InternalXMLStreamReader} instance.
	 * @param r {@link InternalXMLStreamReader} instance.
	 * @throws XMLStreamException
	 */
	Endnote(InternalXMLStreamReader r) throws XMLStreamException{
		// The reader must be on the w:endnote start element when this runs, because parse reads
		// the attributes from the current event before it advances; StAX allows attribute reads
		// only on a start element.
		parse(r);
	}						
	/**
	 * Initializes a new instance of the {@link Endnote} class with a specified endnote type.
	 * @param endnoteType Specified endnote type.
	 */
	public Endnote(FootnoteEndnoteType endnoteType){
		// The id stays at the Integer.MIN_VALUE marker, so toString leaves out w:id until setID is
		// called.
		this.endnoteType = endnoteType;
	}
	/**
	 * Integer.MIN_VALUE, widened to long, marks "no id"; toString writes w:id only for larger
	 * values, so both the marker and any long below it, such as -3000000000, produce no id
	 * attribute.
	 */
	private long endnoteId = Integer.MIN_VALUE;
	/**
	 * Keeps document order and may hold null entries, which clone copies as null and toString and
	 * getContentElements skip; getContent hands out this same list, so callers' changes show up
	 * here.
	 */
	private List<IBlockElement> content = new ArrayList<IBlockElement>();
	/**
	 * NONE means no type was parsed or set and keeps w:type out of the serialized tag.
	 */
	private FootnoteEndnoteType endnoteType = FootnoteEndnoteType.NONE;
	private void parse(InternalXMLStreamReader r) throws XMLStreamException{
		// Both attributes are looked up in the WordprocessingML namespace held by Util.W on the
		// current start tag; an unprefixed id attribute would not be found.
		String tempInt = r.get().getAttributeValue(Util.W, "id");
		String val = r.get().getAttributeValue(Util.W, "type");
		// A missing or empty id leaves the marker in place; any other text goes to Long.parseLong,
		// which throws NumberFormatException if it is not a whole number.
		if(tempInt!=null&&tempInt.length()>0)
		{
			endnoteId = Long.parseLong(tempInt);
		}
		if(val!=null&&val.length()>0)
		{
			// Converts the attribute text to the enum; an absent or empty attribute keeps NONE.
			endnoteType = WordEnumUtil.parseFootnoteEndnoteType(val);
		}
		// Each pass tests the current event against the known child element names, then tests for
		// the closing w:endnote tag, then advances one event; the first pass sees the w:endnote
		// start tag itself, which matches no branch and is just skipped.
		do{
			if(r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("p") && 
					r.get().getNamespaceURI().equals(Util.W))
			{				
				// The child constructor is given the same reader, so wherever it leaves the stream
				// is the event the end-tag check below examines before next() advances further.
				Paragraph p = new Paragraph(r);
				content.add(p);				
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("tbl") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				// Tables are the other main block type; like paragraphs they are stored as
				// IBlockElement so the content list can mix them.
				Table t = new Table(r);
				content.add(t);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXml") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				// Custom XML and structured document tag wrappers are stored as block elements
				// alongside paragraphs; their own constructors read their contents.
				CustomXml cx = new CustomXml(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("sdt") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				StructuredDocumentTag cx = new StructuredDocumentTag(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("proofErr") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				// Proofing, permission, revision and move markers that sit directly in the endnote
				// body are kept as content entries too, in the position where they appear.
				ProofingError cx = new ProofingError(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("permEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				RangePermissionEnd cx = new RangePermissionEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("permStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				RangePermissionStart cx = new RangePermissionStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("del") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				DeletedRunContent cx = new DeletedRunContent(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("ins") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				InsertedRunContent cx = new InsertedRunContent(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("moveFrom") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				MoveFromRunContent cx = new MoveFromRunContent(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("moveTo") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				MoveToRunContent cx = new MoveToRunContent(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("oMath") && 
					r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// Office Math elements are matched in the math namespace given here, not in
				// Util.W, so w:oMath would fall through unrecognized.
				OfficeMath cx = new OfficeMath(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("oMathPara") && 
					r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				MathParagraph cx = new MathParagraph(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("bookmarkEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				// Bookmark, move-range and comment-range markers are stored as separate start and
				// end entries; nothing here pairs them up.
				BookmarkEnd cx = new BookmarkEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("bookmarkStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				BookmarkStart cx = new BookmarkStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("moveFromRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				MoveFromRangeEnd cx = new MoveFromRangeEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("moveFromRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				MoveFromRangeStart cx = new MoveFromRangeStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("moveToRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				MoveToRangeEnd cx = new MoveToRangeEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("moveToRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				MoveToRangeStart cx = new MoveToRangeStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlDelRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				// Custom XML revision range markers, like the other range markers, become their
				// own start or end content entries.
				CustomXmlDeletionEnd cx = new CustomXmlDeletionEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlDelRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlDeletionStart cx = new CustomXmlDeletionStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlInsRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlInsertionEnd cx = new CustomXmlInsertionEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlInsRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlInsertionStart cx = new CustomXmlInsertionStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlMoveFromRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlMoveFromEnd cx = new CustomXmlMoveFromEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlMoveFromRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlMoveFromStart cx = new CustomXmlMoveFromStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlMoveToRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlMoveToEnd cx = new CustomXmlMoveToEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlMoveToRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlMoveToStart cx = new CustomXmlMoveToStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("commentRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CommentRangeStart cx = new CommentRangeStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("commentRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CommentRangeEnd cx = new CommentRangeEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlDelRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlDeletionEnd cx = new CustomXmlDeletionEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlDelRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlDeletionStart cx = new CustomXmlDeletionStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlInsRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlInsertionEnd cx = new CustomXmlInsertionEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlInsRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlInsertionStart cx = new CustomXmlInsertionStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlMoveFromRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlMoveFromEnd cx = new CustomXmlMoveFromEnd(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlMoveFromRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlMoveFromStart cx = new CustomXmlMoveFromStart(r);
				content.add(cx);
			}
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlMoveToRangeEnd") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlMoveToEnd cx = new CustomXmlMoveToEnd(r);
				content.add(cx);
			}				
			else if (r.get().isStartElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("customXmlMoveToRangeStart") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				CustomXmlMoveToStart cx = new CustomXmlMoveToStart(r);
				content.add(cx);
			}
			// This check is outside the else-if chain, so it also runs on the event a child
			// constructor leaves the reader on.
			if(r.get().isEndElement() && 
					r.get().getLocalName()!=null&&r.get().getNamespaceURI()!=null&&
					r.get().getLocalName().equals("endnote") && 
					r.get().getNamespaceURI().equals(Util.W))
			{
				// Exits with the reader still on the w:endnote end tag, leaving whatever reads
				// next to advance past it.
				break;
			}
			// Unrecognized events, such as text, whitespace or unknown elements, are passed over
			// here without being stored.
			r.get().next();
		}while(true);
	}
	/**
	 * Shared path for every add overload; it appends without checking for null, and null entries
	 * are later skipped by getContentElements and toString.
	 */
	private void addElement(IBlockElement value)
	{
		content.add(value);
	}
	/**
	 * Adds a specified {@link IBlockElement} instance in the current {@link Endnote}.
	 * @param value Specified {@link IBlockElement} instance to add.
	 */
	public void add(IBlockElement value)
	{		
		// Accepts any block element, including the structured tags, math and range markers that
		// parsing can produce.
		addElement(value);
	}
	/**
	 * Adds a specified {@link Paragraph} instance in the current {@link Endnote}.
	 * @param value Specified {@link Paragraph} instance to add.
	 */
	public void add(Paragraph value)
	{
		// For an argument whose static type is Paragraph, Java chooses this more specific
		// overload, but all three overloads append in the same way.
		addElement(value);
	}
	/**
	 * Adds a specified {@link Table} instance in the current {@link Endnote}.
	 * @param value Specified {@link Table} instance to add.
	 */
	public void add(Table value)
	{
		addElement(value);
	}
	/**
	 * Returns a copy of the current {@link Endnote}.
	 * @return a copy of the current {@link Endnote}
	 */
	@Override
	public Endnote clone()
	{
		// The copy starts from the no-arg constructor and then takes the id, type and a clone of
		// each element, so it gets its own list and cloned elements rather than sharing the
		// originals.
		Endnote result = new Endnote();
		for(int i=0;i<content.size();i++)
		{
			// Null entries are copied as null so the copy's list has the same size and order as
			// the original's.
			result.content.add(content.get(i)!=null ? content.get(i).clone() : null);
		}
		result.endnoteId = this.endnoteId;
		result.endnoteType = this.endnoteType;
		return result;
	}
	/**
	 * Gets a collection of all content elements in the current {@link Endnote}.
	 * @return A collection of all content elements.
	 */
	public List<IBlockElement> getContent(){
		// Returns the live list rather than a copy; changing it changes this endnote and what
		// toString writes.
		return content;
	}
	/**
	 * Gets a collection of all content elements (including nested ones) in the current {@link Endnote}.
	 * @return A collection of all content elements.
	 */
	public List<IContentElement> getContentElements()
	{
		// Builds a flat list in which each top-level element is followed right away by what its
		// own getContentElements returns; if paragraph P returns [R1, R2] and table T follows, the
		// result begins [P, R1, R2, T, ...].
		List<IContentElement> result = new ArrayList<IContentElement>();
		for(IContentElement element:content)
		{
			// Null entries in the content list add nothing to the result.
			if(element==null)
			{
				continue;
			}
			result.add(element);
			result.addAll(element.getContentElements());
		}
		return result;
	}
	/**
	 * Gets the ID of the current {@link Endnote}.
	 * @return The ID of the current {@link Endnote}.
	 */
	public long getID(){
		// Returns Integer.MIN_VALUE when no id was parsed or set.
		return this.endnoteId;
	}
	/**
	 * Returns NONE when no type was parsed or set.
	 */
	public FootnoteEndnoteType getType(){return endnoteType;}
	/**
	 * Sets the ID of the current {@link Endnote}.
	 * @param value The specified ID.
	 */
	public void setID(long value){
		// Passing Integer.MIN_VALUE or anything below it makes toString leave out the w:id
		// attribute again.
		this.endnoteId = value;
	}
	/**
	 * Setting NONE removes the w:type attribute from the serialized tag.
	 */
	public void setType(FootnoteEndnoteType value){endnoteType = value;}
	/**
	 * Returns a string that represents the current {@link Endnote}.
	 * @return A string that represents the current {@link Endnote}.
	 */
	@Override
	public String toString()
	{
		// Holds the type attribute text, left empty when the type is NONE so nothing is added to
		// the tag.
		String temp = "";
		if(endnoteType!=FootnoteEndnoteType.NONE)
		{
			// Uses the overload that turns the enum back into attribute text, the reverse of the
			// string-to-enum conversion used in parse.
			temp =" w:type=\"" + WordEnumUtil.parseFootnoteEndnoteType(endnoteType) + "\"";
		}
		String result = "<w:endnote";
		// Type comes before id in the tag. With id 3 and a type set, the start tag is <w:endnote
		// w:type="..." w:id="3">; with both at their defaults it is just <w:endnote>.
		if(endnoteId>Integer.MIN_VALUE)
		{
			result = result + temp + " w:id=\"" + endnoteId + "\"";
		}
		else
		{
			// Without an id the type attribute is still written if present.
			result = result + temp;
		}
		result = result +">";
		// Children are written in list order through their own toString, and null entries are
		// skipped.
		for(int i=0;i<content.size();i++)
		{
			if(content.get(i)!=null)
			{
				result += content.get(i).toString();
			}
		}
		// The closing tag is always written, so an endnote with no content comes out as
		// <w:endnote></w:endnote>.
		result += "</w:endnote>";
		return result;
	}
}
