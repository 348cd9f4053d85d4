package com.quavarix.office.word.headerFooter;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.DeletedRunContent;
import com.quavarix.office.word.IBlockElement;
import com.quavarix.office.word.InsertedRunContent;
import com.quavarix.office.word.MoveFromRunContent;
import com.quavarix.office.word.MoveToRunContent;
import com.quavarix.office.word.Paragraph;
import com.quavarix.office.word.ProofingError;
import com.quavarix.office.word.RangePermissionEnd;
import com.quavarix.office.word.RangePermissionStart;
import com.quavarix.office.word.WordDocument;
import com.quavarix.office.word.customMarkup.CustomXml;
import com.quavarix.office.word.customMarkup.StructuredDocumentTag;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;
import com.quavarix.office.word.tables.Table;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Content of a header (w:hdr) or footer (w:ftr) part: paragraphs, tables and the marks between
 * them. The part is written whole, with its XML declaration.
 */
public abstract class HeaderFooter {
	protected List<IBlockElement> content = new ArrayList<IBlockElement>();

	protected HeaderFooter() {
	}

	/**
	 * Parses a part; rootName is "hdr" or "ftr". Images and other references resolve through
	 * relationship, the part's own relationships.
	 */
	protected HeaderFooter(byte[] data, Relationship relationship, String rootName) throws XMLStreamException {
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(data), relationship);
		while (reader.get().hasNext() && reader.get().next() > 0) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
				String name = reader.get().getLocalName();
				if (reader.get().getNamespaceURI().equals(Util.W)) {
					if (name.equals("p")) content.add(new Paragraph(reader));
					else if (name.equals("tbl")) content.add(new Table(reader));
					else if (name.equals("customXml")) content.add(new CustomXml(reader));
					else if (name.equals("sdt")) content.add(new StructuredDocumentTag(reader));
					else if (name.equals("proofErr")) content.add(new ProofingError(reader));
					else if (name.equals("permStart")) content.add(new RangePermissionStart(reader));
					else if (name.equals("permEnd")) content.add(new RangePermissionEnd(reader));
					else if (name.equals("ins")) content.add(new InsertedRunContent(reader));
					else if (name.equals("del")) content.add(new DeletedRunContent(reader));
					else if (name.equals("moveFrom")) content.add(new MoveFromRunContent(reader));
					else if (name.equals("moveTo")) content.add(new MoveToRunContent(reader));
					else if (name.equals("bookmarkStart")) content.add(new BookmarkStart(reader));
					else if (name.equals("bookmarkEnd")) content.add(new BookmarkEnd(reader));
					else if (name.equals("commentRangeStart")) content.add(new CommentRangeStart(reader));
					else if (name.equals("commentRangeEnd")) content.add(new CommentRangeEnd(reader));
				} else if (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					if (name.equals("oMath")) content.add(new OfficeMath(reader));
					else if (name.equals("oMathPara")) content.add(new MathParagraph(reader));
				}
			}
			if (reader.get().isEndElement() && rootName.equals(reader.get().getLocalName()) && Util.W.equals(reader.get().getNamespaceURI()))
				break;
		}
	}

	protected <T extends HeaderFooter> T copyTo(T copy) {
		for (IBlockElement item : content)
			copy.content.add(item.clone());
		return copy;
	}

	protected String toXml(String rootName) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
		sb.append("<w:").append(rootName).append(WordDocument.NAMESPACES).append(">");
		for (IBlockElement item : content)
			if (item != null) sb.append(item.toString());
		// A header or footer must hold at least one paragraph.
		if (content.isEmpty())
			sb.append("<w:p/>");
		sb.append("</w:").append(rootName).append(">");
		return sb.toString();
	}
}
