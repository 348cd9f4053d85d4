/*
 * Reads one w:sdt element from a stream reader into three parts: the sdtPr properties, the run
 * properties found inside sdtEndPr, and an ordered list of child content from sdtContent. toString
 * writes the same three parts back out as markup. The reading constructor walks the stream one
 * event at a time, handing each recognized element to that element's own reading constructor and
 * recursing for nested sdt elements, until it reaches a closing w:sdt. The content list is shared
 * with callers through getContent and add. clone keeps null entries in that list, while
 * getContentElements and toString skip them.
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
import com.quavarix.office.word.Hyperlink;
import com.quavarix.office.word.IContentRunContent;
import com.quavarix.office.word.IParagraphContent;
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
import com.quavarix.office.word.Run;
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.fields.SimpleField;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class StructuredDocumentTagRun implements IContentRunContent {
	/**
	 * Children of sdtContent in document order; entries may be null because add does not check, so
	 * each method here either skips null entries or copies them as null.
	 */
	private List<IParagraphContent> content;

	/**
	 * Parsed from sdtPr and replaced wholesale rather than merged, so a second sdtPr in the same
	 * sdt would overwrite the first.
	 */
	private StructuredDocumentTagProperties properties;

	/**
	 * Taken from the rPr inside sdtEndPr and written back only inside an sdtEndPr wrapper; it is
	 * never null, because both constructors set it and parsing only replaces it with a new object,
	 * which clone relies on.
	 */
	private RunProperties endRunProperties;

	/**
	 * Starts with empty content and default property objects so clone and toString can use the
	 * fields without null checks.
	 */
	public StructuredDocumentTagRun() {
		this.content = new ArrayList<IParagraphContent>();
		this.properties = new StructuredDocumentTagProperties();
		this.endRunProperties = new RunProperties();
	}

	/**
	 * The reader is expected at this tag's opening w:sdt; parse stops on the first closing w:sdt
	 * it meets at this level and leaves the reader on it, so the caller's own loop must advance
	 * past it.
	 */
	public StructuredDocumentTagRun(InternalXMLStreamReader reader) throws XMLStreamException {
		this.content = new ArrayList<IParagraphContent>();
		this.properties = new StructuredDocumentTagProperties();
		this.endRunProperties = new RunProperties();
		parse(reader);
	}

	/**
	 * Every test reads the current event afresh, and the end test after each branch chain runs on
	 * whatever event a child constructor left the reader on, before next() moves one event
	 * forward.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Only sdtPr, sdtEndPr and sdtContent in Util.W are read at this level; any other
			// event is passed over by the next() at the bottom of the loop. The null checks come
			// before equals so an element with no namespace cannot make equals fail on a null.
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sdtPr")
					&& reader.get().getNamespaceURI().equals(Util.W))
				properties = new StructuredDocumentTagProperties(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sdtEndPr")
					&& reader.get().getNamespaceURI().equals(Util.W))
				while (true) {
					// Only rPr is kept from sdtEndPr and other children are stepped over; if
					// several rPr elements appear, the last one wins.
					if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("rPr")
							&& reader.get().getNamespaceURI().equals(Util.W))
						endRunProperties = new RunProperties(reader);
					// Tested after the rPr branch, not instead of it, so the loop stops on the
					// closing sdtEndPr whichever event the previous step left it on; breaking here
					// leaves that event for the outer loop's next().
					if (reader.get().isEndElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("sdtEndPr")
							&& reader.get().getNamespaceURI().equals(Util.W))
						break;

					reader.get().next();
				}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sdtContent")
					&& reader.get().getNamespaceURI().equals(Util.W))
				while (true) {
					// Each recognized child builds its own object from the reader and is appended
					// to content, so the list keeps document order. An element that matches no
					// branch is not skipped whole: the loop steps into it event by event, so a
					// matching element nested inside it is still added here as a direct child.
					if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("r")
							&& reader.get().getNamespaceURI().equals(Util.W)) {
						Run run = new Run(reader);
						content.add(run);
					} else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("smartTag")
							&& reader.get().getNamespaceURI().equals(Util.W)) {
						SmartTag tag = new SmartTag(reader);
						content.add(tag);
					} else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXml")
							&& reader.get().getNamespaceURI().equals(Util.W)) {
						CustomXmlRun run = new CustomXmlRun(reader);
						content.add(run);
					} else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("sdt")
							&& reader.get().getNamespaceURI().equals(Util.W)) {
						// A nested sdt is read by a recursive constructor that consumes everything
						// up to its own closing w:sdt; without that, the nested tag's closing
						// sdtContent would satisfy the end test below and end this loop early.
						StructuredDocumentTagRun run = new StructuredDocumentTagRun(reader);
						content.add(run);
					} else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("fldSimple")
							&& reader.get().getNamespaceURI().equals(Util.W)) {
						SimpleField field = new SimpleField(reader);
						content.add(field);
					} else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("hyperlink")
							&& reader.get().getNamespaceURI().equals(Util.W)) {
						Hyperlink hyperlink = new Hyperlink(reader);
						content.add(hyperlink);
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
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						// oMath here, and oMathPara next, are matched in the namespace given by
						// the literal rather than Util.W, so an element with either name in Util.W
						// is stepped over.
						OfficeMath math = new OfficeMath(reader);
						content.add(math);
					} else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("oMathPara")
							&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						MathParagraph paragraph = new MathParagraph(reader);
						content.add(paragraph);
					}
					else if (reader.get().isStartElement()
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
					}

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("commentRangeStart")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CommentRangeStart(reader));
					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("commentRangeEnd")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CommentRangeEnd(reader));

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXmlDelRangeEnd")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CustomXmlDeletionEnd(reader));

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXmlDelRangeStart")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CustomXmlDeletionStart(reader));

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXmlInsRangeEnd")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CustomXmlInsertionEnd(reader));

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXmlInsRangeStart")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CustomXmlInsertionStart(reader));

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXmlMoveFromRangeEnd")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CustomXmlMoveFromEnd(reader));

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXmlMoveFromRangeStart")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CustomXmlMoveFromStart(reader));

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXmlMoveToRangeEnd")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CustomXmlMoveToEnd(reader));

					else if (reader.get().isStartElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("customXmlMoveToRangeStart")
							&& reader.get().getNamespaceURI().equals(Util.W))
						content.add(new CustomXmlMoveToStart(reader));

					// Reached after any branch, not only when none matched; the loop stops on the
					// closing sdtContent and leaves it for the outer loop, whose next() then moves
					// past it.
					if (reader.get().isEndElement()
							&& reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& reader.get().getLocalName().equals("sdtContent")
							&& reader.get().getNamespaceURI().equals(Util.W))
						break;

					reader.get().next();
				}

			// Also runs right after an sdtPr, sdtEndPr or sdtContent branch. Nested closing sdt
			// events never reach this test because the recursive constructor consumed them, and
			// apart from an exception this loop has no other exit.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sdt")
					&& reader.get().getNamespaceURI().equals(Util.W))
				break;

			reader.get().next();
		}
	}

	/**
	 * Appends as given, with no null check and no copy; this is the same list that getContent
	 * returns.
	 */
	public void add(IParagraphContent content) {
		this.content.add(content);
	}

	@Override
	public StructuredDocumentTagRun clone() {
		// The copy owns a separate list holding each child's clone, with null entries kept as null
		// in the same positions, plus its own clones of both property objects.
		StructuredDocumentTagRun run = new StructuredDocumentTagRun();
		for (IParagraphContent d : content)
			run.getContent().add(d == null ? null : d.clone());

		run.endRunProperties = endRunProperties.clone();
		run.properties = properties.clone();

		return run;
	}

	/**
	 * Returns the live list, not a copy: callers that add, remove or reorder entries change what
	 * clone, getContentElements and toString see.
	 */
	public List<IParagraphContent> getContent() {
		return content;
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Flattens the tree depth first: each non-null child is added before everything its own
		// getContentElements returns. Example: content [A, null, B], where A reports [a1] and B
		// reports nothing, gives [A, a1, B]; this tag itself is not included.
		List<IContentElement> list = new ArrayList<>();

		for (IContentElement e : content) {
			if (e == null)
				continue;
			list.add(e);
			list.addAll(e.getContentElements());
		}

		return list;
	}

	/**
	 * The live object read from sdtEndPr, or the default one; toString writes it only when
	 * RunProperties.isEmpty returns false for its text.
	 */
	public RunProperties getEndCharacterRunProperties() {
		return endRunProperties;
	}

	/**
	 * The live sdtPr object; toString leaves its text out when
	 * StructuredDocumentTagProperties.isEmptyTag returns true for it.
	 */
	public StructuredDocumentTagProperties getProperties() {
		return properties;
	}

	@Override
	public String toString() {

		// Built by concatenation in a fixed order: sdt, then optional properties, then an optional
		// sdtEndPr wrapper, then sdtContent, which is always written even when content is empty.
		// Example: if both emptiness checks return true and content is [null], the result is
		// <w:sdt><w:sdtContent></w:sdtContent></w:sdt>.
		String docTag = "<w:sdt>";
		String docTagProperties = properties.toString();

		if (!StructuredDocumentTagProperties.isEmptyTag(docTagProperties))
			docTag += docTagProperties;

		// The sdtEndPr wrapper is produced here around the end run properties, matching where
		// parse found them; when that text counts as empty, the wrapper is dropped too.
		String docTagEndProperties = endRunProperties.toString();

		if (!RunProperties.isEmpty(docTagEndProperties)) {
			docTag += "<w:sdtEndPr>";
			docTag += docTagEndProperties;
			docTag += "</w:sdtEndPr>";
		}

		// Content
		docTag += "<w:sdtContent>";

		// Null entries are skipped so the literal text null is never appended; each other child
		// adds its own toString in list order.
		for (int i = 0; i < content.size(); i++)
			if (content.get(i) != null)
				docTag += content.get(i).toString();

		docTag += "</w:sdtContent>";

		// Close Tag
		docTag += "</w:sdt>";

		return docTag;
	}
}
