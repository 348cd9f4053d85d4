/*
 * Reads and writes a structured document tag that sits where table rows go. A constructor walks an
 * XML event cursor and fills three pieces of state: the tag properties, the run properties from
 * the end-of-tag block, and an ordered list of row-level children, each built by its own
 * reader-taking constructor. The add overloads, clone, getContentElements and toString all work on
 * that same content list. toString writes the state back as w:sdt markup in a fixed order:
 * properties, then optional end properties, then content.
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
import com.quavarix.office.word.tables.IRowContent;
import com.quavarix.office.word.tables.Row;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Row-level content node that can itself hold rows, custom XML rows and nested tags, so tags can
 * nest to any depth.
 */
public class StructuredDocumentTagRow implements IRowContent{
	/**
	 * Children in document or insertion order; add does not reject null, and while clone keeps
	 * null entries in place, getContentElements and toString skip them.
	 */
	private List<IRowContent> content = new ArrayList<>();
	/**
	 * Starts as an empty instance so clone and toString can call it when the parsed tag has no
	 * sdtPr; parse replaces it only when one is found.
	 */
	private StructuredDocumentTagProperties properties = new StructuredDocumentTagProperties();
	/**
	 * Same default as properties: stays empty unless an rPr appears inside sdtEndPr, and toString
	 * then omits the whole sdtEndPr block.
	 */
	private RunProperties endCharacterRunProperties = new RunProperties();

	/**
	 * Builds an empty tag; clone uses it and then overwrites every field.
	 */
	public StructuredDocumentTagRow() {
	}

	/**
	 * The cursor must be at or before the start of the w:sdt element; parsing returns with the
	 * cursor resting on the closing sdt end event, not past it.
	 */
	public StructuredDocumentTagRow(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	/**
	 * Steps one event at a time until an sdt end element is seen, handing sdtPr, sdtEndPr and
	 * sdtContent to dedicated branches; any other event is passed over.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// If several sdtPr elements appear, each replaces the previous one, so the last wins.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
					&& reader.get().getLocalName().equals("sdtPr") && reader.get().getNamespaceURI().equals(Util.W)) {
				this.properties = new StructuredDocumentTagProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
					&& reader.get().getLocalName().equals("sdtEndPr") && reader.get().getNamespaceURI().equals(Util.W)) {
				// Scans inside sdtEndPr for an rPr child and stops on the sdtEndPr end event,
				// which the outer loop then steps past.
				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals(Util.W)) {
						// As with sdtPr, a later rPr replaces an earlier one.
						this.endCharacterRunProperties = new RunProperties(reader);
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("sdtEndPr") && reader.get().getNamespaceURI().equals(Util.W)) {
						break;
					}

					// Advancing here also walks through the events the RunProperties constructor
					// left behind, so nothing inside sdtEndPr reaches the outer branches.
					reader.get().next();
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
					&& reader.get().getLocalName().equals("sdtContent") && reader.get().getNamespaceURI().equals(Util.W)) {
				// Dispatches each start element inside sdtContent by local name and namespace.
				// Unknown elements are not skipped as whole subtrees: the loop advances one event
				// at a time, so a recognised name nested inside an unrecognised element is still
				// added as direct content of this tag.
				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("tr") && reader.get().getNamespaceURI().equals(Util.W)) {
						// Each child constructor consumes its element from the shared cursor; the
						// sdtContent end test and next() below then resume from wherever that
						// constructor stopped.
						Row row = new Row(reader);
						this.content.add(row);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXml") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlRow row = new CustomXmlRow(reader);
						this.content.add(row);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("sdt") && reader.get().getNamespaceURI().equals(Util.W)) {
						// Recursion for nested tags: the nested parse stops on its own sdt end
						// event, which this loop does not treat as its end because it only breaks
						// on sdtContent, so it simply advances past it.
						StructuredDocumentTagRow row = new StructuredDocumentTagRow(reader);
						this.content.add(row);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("proofErr") && reader.get().getNamespaceURI().equals(Util.W)) {
						ProofingError e = new ProofingError(reader);
						this.content.add(e);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("permEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						RangePermissionEnd end = new RangePermissionEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("permStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						RangePermissionStart start = new RangePermissionStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("del") && reader.get().getNamespaceURI().equals(Util.W)) {
						DeletedRunContent deleted = new DeletedRunContent(reader);
						this.content.add(deleted);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("ins") && reader.get().getNamespaceURI().equals(Util.W)) {
						InsertedRunContent inserted = new InsertedRunContent(reader);
						this.content.add(inserted);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("moveFrom") && reader.get().getNamespaceURI().equals(Util.W)) {
						MoveFromRunContent moveFrom = new MoveFromRunContent(reader);
						this.content.add(moveFrom);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("moveTo") && reader.get().getNamespaceURI().equals(Util.W)) {
						MoveToRunContent moveTo = new MoveToRunContent(reader);
						this.content.add(moveTo);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("oMath") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						OfficeMath math = new OfficeMath(reader);
						this.content.add(math);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("oMathPara") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						MathParagraph paragraph = new MathParagraph(reader);
						this.content.add(paragraph);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("bookmarkEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						BookmarkEnd end = new BookmarkEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("bookmarkStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						BookmarkStart start = new BookmarkStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("moveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						MoveFromRangeEnd end = new MoveFromRangeEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("moveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						MoveFromRangeStart start = new MoveFromRangeStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("moveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						MoveToRangeEnd end = new MoveToRangeEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("moveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						MoveToRangeStart start = new MoveToRangeStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlDeletionStart start = new CustomXmlDeletionStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlInsertionStart start = new CustomXmlInsertionStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlMoveToStart start = new CustomXmlMoveToStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("commentRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CommentRangeStart start = new CommentRangeStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("commentRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CommentRangeEnd end = new CommentRangeEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlDeletionEnd end = new CustomXmlDeletionEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlDeletionStart start = new CustomXmlDeletionStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlInsertionEnd end = new CustomXmlInsertionEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlInsertionStart start = new CustomXmlInsertionStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlMoveFromEnd end = new CustomXmlMoveFromEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlMoveFromStart start = new CustomXmlMoveFromStart(reader);
						this.content.add(start);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlMoveToEnd end = new CustomXmlMoveToEnd(reader);
						this.content.add(end);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlMoveToStart start = new CustomXmlMoveToStart(reader);
						this.content.add(start);
					}

					// Checked after dispatch on the same event, so an sdtContent end reached
					// directly, with no children at all, still ends the loop with an empty content
					// list.
					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
							&& reader.get().getLocalName().equals("sdtContent") && reader.get().getNamespaceURI().equals(Util.W)) {
						break;
					}

					// Moves to the next event; when no branch matched, this is all that happens to
					// that event.
					reader.get().next();
				}
			}

			// Breaking before next() leaves the cursor on the sdt end event, so the caller's own
			// loop sees that event and then advances past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null 
					&& reader.get().getLocalName().equals("sdt") && reader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}

			// Reached after each branch too, so the end events of sdtPr, sdtEndPr and sdtContent
			// are stepped over here.
			reader.get().next();
		}
	}

	/**
	 * Single funnel for every add overload; it appends at the end and performs no null or
	 * duplicate check.
	 */
	private void addContent(IRowContent item) {
		this.content.add(item);
	}
	
	/**
	 * Each typed overload resolves at compile time but stores the item the same way as the
	 * IRowContent overload.
	 */
	public void add(CustomXmlRow row) {
		addContent(row);
	}

	public void add(StructuredDocumentTagRow row){
		addContent(row);
	}

	public void add(IRowContent item) {
		addContent(item);
	}

	public void add(Row row){
		addContent(row);
	}
	
	@Override
	public StructuredDocumentTagRow clone() {
		StructuredDocumentTagRow row = new StructuredDocumentTagRow();

		for (IRowContent item : this.content) {
			row.content.add(item == null ? null : item.clone());
		}

		// Both property objects are cloned as well, which relies on the non-null defaults set at
		// field declaration.
		row.endCharacterRunProperties = this.endCharacterRunProperties.clone();
		row.properties = this.properties.clone();
		return row;
	}

	/**
	 * Returns the live list, not a copy; adding or removing through it changes what clone,
	 * getContentElements and toString see.
	 */
	public List<IRowContent> getContent() {
		return this.content;
	}

	@Override
	public List<IContentElement> getContentElements() {
		List<IContentElement> list = new ArrayList<>();

		for (IContentElement element : content) {
			if (element == null) {
				continue;
			}
			list.add(element);
			list.addAll(element.getContentElements());
		}

		return list;
	}

	public RunProperties getEndCharacterRunProperties() {
		return this.endCharacterRunProperties;
	}

	public StructuredDocumentTagProperties getProperties() {
		return this.properties;
	}

	@Override
	public String toString() {
		String res = "";
		String p = this.properties.toString();

		// An empty properties string writes no sdtPr output; otherwise that string goes right
		// after the opening tag.
		if (StructuredDocumentTagProperties.isEmptyTag(p)) {
			res += "<w:sdt>";
		} else {
			res += "<w:sdt>" + p;
		}

		p = this.endCharacterRunProperties.toString();

		// The sdtEndPr wrapper is written only when the run properties produce non-empty markup,
		// so an empty end block is never written.
		if (!RunProperties.isEmpty(p)) {
			res += "<w:sdtEndPr>";
			res += p;
			res += "</w:sdtEndPr>";
		}

		// sdtContent is always written, even when the list is empty, giving
		// <w:sdtContent></w:sdtContent>.
		res += "<w:sdtContent>";

		for (int i = 0; i < this.content.size(); i++) {
			IRowContent item = this.content.get(i);

			// Null entries that add allowed are skipped, so they write nothing.
			if (item != null) {
				res += this.content.get(i).toString();
			}
		}

		res += "</w:sdtContent>";
		res += "</w:sdt>";
		return res;
	}
}
