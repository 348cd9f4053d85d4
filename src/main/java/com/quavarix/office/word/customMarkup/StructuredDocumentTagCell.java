/*
 * Parses a w:sdt element that appears where table cells are allowed, and writes it back out as
 * markup. The stream constructor walks the element's children in a single pass. It keeps the sdtPr
 * block as a properties object, the rPr inside sdtEndPr as end-character run properties, and each
 * recognised child of sdtContent as an ordered list entry. Recognised children include cells,
 * custom XML cells, nested tags, revision marks, bookmarks, comment ranges, permission ranges,
 * proofing marks and math. clone, getContentElements and toString then work from that list and the
 * two property objects, so any change made through the getters shows up in the output.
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
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;
import com.quavarix.office.word.tables.Cell;
import com.quavarix.office.word.tables.ICellContent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A content control that sits at cell level, holding cell content rather than paragraphs or runs.
 */
public class StructuredDocumentTagCell implements ICellContent {
	/**
	 * Children in the order they appeared in sdtContent; toString writes them back in this order.
	 * Null entries can only come from add, and every reader of the list skips them.
	 */
	private List<ICellContent> contents = new ArrayList<ICellContent>();
	
	/**
	 * Starts as an empty object and is only ever replaced by another constructed object, so clone
	 * and toString can dereference it without a null check.
	 */
	private RunProperties endCharacterRunProperties = new RunProperties();
	/**
	 * Also never null, for the same reason; toString writes it only when
	 * StructuredDocumentTagProperties.isEmptyTag reports it as non-empty.
	 */
	private StructuredDocumentTagProperties properties = new StructuredDocumentTagProperties();

	/**
	 * Builds an empty tag with default properties and no children; clone starts from this and
	 * fills the fields itself.
	 */
	public StructuredDocumentTagCell() { }
	
	/**
	 * The reader must be on or before the opening w:sdt. On return it rests on the matching
	 * closing w:sdt and has not moved past it, so the caller has to advance.
	 */
	public StructuredDocumentTagCell(InternalXMLStreamReader streamReader) throws XMLStreamException {
		readXml(streamReader);
	}

	/**
	 * Each pass of the outer loop tests the current event against sdtPr, sdtEndPr and sdtContent
	 * in turn, then against the closing sdt, and only then calls next. The three tests are
	 * independent ifs, so a block that leaves the reader on its own end tag lets the later tests
	 * see that same event.
	 */
	private void readXml(InternalXMLStreamReader streamReader) throws XMLStreamException {
		while(true) {
			// Names are matched by local name and namespace URI, not by prefix, so any prefix
			// bound to Util.W matches. The null checks come first so that events without a name,
			// such as text, fail the test instead of throwing.
			if(streamReader.get().isStartElement() && 
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("sdtPr") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) {
					// A later sdtPr would replace an earlier one; only the last one read is kept.
					properties = new StructuredDocumentTagProperties(streamReader);
			}
			if(streamReader.get().isStartElement() && 
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("sdtEndPr") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) {
				// Scans sdtEndPr up to its own closing tag. Only rPr is kept, and any other child
				// is stepped over event by event.
				while(true) {
					if(streamReader.get().isStartElement() && 
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("rPr") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							// If more than one rPr is present, the last one wins.
							endCharacterRunProperties = new RunProperties(streamReader);
					}
					if(streamReader.get().isEndElement() && 
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("sdtEndPr") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) break;
					streamReader.get().next();
				}
			}
			if(streamReader.get().isStartElement() && 
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("sdtContent") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) {
				// Collects children until </w:sdtContent>. An element with no matching branch is
				// not skipped as a whole: the loop steps into it one event at a time, so a
				// matching element nested inside it is still added to contents as if it were a
				// direct child.
				while(true) {
					// The branches form one else-if chain, so each event is handed to at most one
					// constructor, and the first branch whose name matches wins.
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("tc") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							// The whole w:tc subtree is consumed by the Cell constructor; this
							// loop only sees the event where that reader stops.
							Cell cell = new Cell(streamReader);
							contents.add(cell);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXml") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlCell cell = new CustomXmlCell(streamReader);
							contents.add(cell);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("sdt") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							// Recurses into this same class. The nested call returns on its own
							// closing w:sdt, so that tag is never mistaken for the end of this
							// one. The outer loop here looks for sdtContent, not sdt, and the next
							// call moves past it.
							StructuredDocumentTagCell cell = new StructuredDocumentTagCell(streamReader);
							contents.add(cell);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("proofErr") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							ProofingError content = new ProofingError(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("permEnd") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							RangePermissionEnd content = new RangePermissionEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("permStart") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							RangePermissionStart content = new RangePermissionStart(streamReader);
							contents.add(content);
					}	
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("del") &&
						streamReader.get().getNamespaceURI().equals(Util.W) ) { 
							DeletedRunContent content = new DeletedRunContent(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("ins") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							InsertedRunContent content = new InsertedRunContent(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("moveFrom") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							MoveFromRunContent content = new MoveFromRunContent(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("moveTo") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							MoveToRunContent content = new MoveToRunContent(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("oMath") &&
						streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
							// Math elements are tested against the OMML math namespace URI instead
							// of Util.W, so a w:-prefixed oMath would not match.
							OfficeMath content = new OfficeMath(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("oMathPara") && 
						streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
							MathParagraph content = new MathParagraph(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("bookmarkEnd") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							BookmarkEnd content = new BookmarkEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("bookmarkStart") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							BookmarkStart content = new BookmarkStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("moveFromRangeEnd") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							MoveFromRangeEnd content = new MoveFromRangeEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("moveFromRangeStart") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							MoveFromRangeStart content = new MoveFromRangeStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("moveToRangeEnd") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							MoveToRangeEnd content = new MoveToRangeEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("moveToRangeStart") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							MoveToRangeStart content = new MoveToRangeStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("customXmlDelRangeEnd") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlDeletionEnd content = new CustomXmlDeletionEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("customXmlDelRangeStart") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlDeletionStart content = new CustomXmlDeletionStart(streamReader);
							contents.add(content);
					}
					
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("customXmlInsRangeEnd") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlInsertionEnd content = new CustomXmlInsertionEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("customXmlInsRangeStart") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlInsertionStart content = new CustomXmlInsertionStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlMoveFromEnd content = new CustomXmlMoveFromEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("customXmlMoveFromRangeStart") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlMoveFromStart content = new CustomXmlMoveFromStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("customXmlMoveToRangeEnd") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlMoveToEnd content = new CustomXmlMoveToEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("customXmlMoveToRangeStart") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlMoveToStart content = new CustomXmlMoveToStart(streamReader);
							contents.add(content);
					}
					
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null && 
						streamReader.get().getLocalName().equals("commentRangeStart") && 
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CommentRangeStart content = new CommentRangeStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("commentRangeEnd") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CommentRangeEnd content = new CommentRangeEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXmlDelRangeEnd") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlDeletionEnd content = new CustomXmlDeletionEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXmlDelRangeStart") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlDeletionStart content = new CustomXmlDeletionStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXmlInsRangeEnd") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlInsertionEnd content = new CustomXmlInsertionEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXmlInsRangeStart") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlInsertionStart content = new CustomXmlInsertionStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXmlMoveFromRangeEnd") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlMoveFromEnd content = new CustomXmlMoveFromEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXmlMoveFromRangeStart") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlMoveFromStart content = new CustomXmlMoveFromStart(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXmlMoveToRangeEnd") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlMoveToEnd content = new CustomXmlMoveToEnd(streamReader);
							contents.add(content);
					}
					else
					if(streamReader.get().isStartElement() &&
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("customXmlMoveToRangeStart") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) {
							CustomXmlMoveToStart content = new CustomXmlMoveToStart(streamReader);
							contents.add(content);
					}
					
					// This end test runs after the dispatch on the same event. An empty
					// <w:sdtContent/> therefore arrives here at once and adds nothing to contents.
					if(streamReader.get().isEndElement() && 
						streamReader.get().getLocalName() != null &&
						streamReader.get().getNamespaceURI() != null &&
						streamReader.get().getLocalName().equals("sdtContent") &&
						streamReader.get().getNamespaceURI().equals(Util.W)) break;
					streamReader.get().next();
				}
			}
			// Stops on the closing sdt without calling next, which leaves the reader where the
			// constructor's contract says it will be.
			if(streamReader.get().isEndElement() && 
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("sdt") &&
				streamReader.get().getNamespaceURI().equals(Util.W)) break;
			streamReader.get().next();
		}
	}
	
	/**
	 * Appends to the end of the list, so the child is written last in toString. No type or null
	 * check is made. toString, clone and getContentElements skip null entries.
	 */
	public void add(ICellContent content) {
		contents.add(content);
	}
	
	/**
	 * Deep copy: each non-null child is cloned, null slots stay null at the same index, and both
	 * property objects are cloned. The copy shares no mutable state held here with the original.
	 */
	public StructuredDocumentTagCell clone() {
		StructuredDocumentTagCell copy = new StructuredDocumentTagCell();
		for(ICellContent content : this.contents) copy.contents.add(content == null ? null : content.clone());
		copy.endCharacterRunProperties = endCharacterRunProperties.clone();
		copy.properties = properties.clone();
		return copy;
	}
	
	/**
	 * Returns the live list, not a copy, so adding to or removing from it changes this tag and its
	 * toString output directly.
	 */
	public List<ICellContent> getContent() { return contents; }

	/**
	 * Flattens the tree depth first: each non-null child is followed by everything that child
	 * itself reports. For example, contents [cellA whose own elements are p1 and p2, null,
	 * bookmarkB with none] gives [cellA, p1, p2, bookmarkB]. A nested tag contributes itself and
	 * then its own flattened list.
	 */
	public List<IContentElement> getContentElements() {
		List<IContentElement> elements = new ArrayList<IContentElement>();
		// Iterating the ICellContent list through IContentElement compiles only because
		// ICellContent is a subtype of it.
		for(IContentElement element : contents) {
			if(element == null) continue;
			elements.add(element);
			elements.addAll(element.getContentElements());
		}
		return elements;
	}
	
	public RunProperties getEndCharacterRunProperties() { return endCharacterRunProperties; }
	public StructuredDocumentTagProperties getProperties() { return properties; }

	/**
	 * Builds the XML in the fixed order properties, sdtEndPr, sdtContent. sdtContent is always
	 * written, even when contents is empty. For example, with default properties, empty end run
	 * properties and one cell, the result is <w:sdt><w:sdtContent> followed by the cell's own
	 * markup and then </w:sdtContent></w:sdt>.
	 */
	public String toString() {
		String sdt="";
		// This local shadows the field of the same name, so the field has to be reached as
		// this.properties from here to the end of the method.
		String properties = this.properties.toString();
		// Both branches open w:sdt; the serialized properties are appended only when isEmptyTag
		// reports them as non-empty.
		if(StructuredDocumentTagProperties.isEmptyTag(properties)) {
			sdt += "<w:sdt>";
		}
		else {
			sdt += "<w:sdt>" + properties;
		}
		String endRPR = endCharacterRunProperties.toString();
		// The w:sdtEndPr wrapper appears only when the run properties serialize to something
		// non-empty, so an sdtEndPr that was read but held no rPr is not written back.
		if(!RunProperties.isEmpty(endRPR)) sdt +="<w:sdtEndPr>" + endRPR + "</w:sdtEndPr>";
		sdt += "<w:sdtContent>";
		for(int i=0; i<contents.size(); i++) {
			ICellContent row = contents.get(i);
			// Null entries placed by add are skipped here, so they leave no trace in the markup.
			if(row == null) continue;
			sdt += row.toString();
		}
		sdt += "</w:sdtContent>";
		sdt += "</w:sdt>";
		return sdt;
	}
}
