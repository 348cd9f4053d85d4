package com.quavarix.office.word.customMarkup;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.DeletedRunContent;
import com.quavarix.office.word.IBlockContent;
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
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;
import com.quavarix.office.word.tables.Table;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A block-level content control (w:sdt holding paragraphs and tables): its properties, the run
 * properties of its end mark and its content.
 */
public class StructuredDocumentTag implements IBlockContent {
	private List<IBlockElement> content = new ArrayList<IBlockElement>();
	private StructuredDocumentTagProperties properties = new StructuredDocumentTagProperties();
	private RunProperties endCharacterRunProperties = new RunProperties();

	public StructuredDocumentTag() {
	}

	public StructuredDocumentTag(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getNamespaceURI().equals(Util.W)) {
				String name = reader.get().getLocalName();
				if (name.equals("sdtPr")) {
					properties = new StructuredDocumentTagProperties(reader);
				} else if (name.equals("sdtEndPr")) {
					while (!(reader.get().isEndElement() && "sdtEndPr".equals(reader.get().getLocalName()) && Util.W.equals(reader.get().getNamespaceURI()))) {
						if (reader.get().isStartElement() && "rPr".equals(reader.get().getLocalName()) && Util.W.equals(reader.get().getNamespaceURI()))
							endCharacterRunProperties = new RunProperties(reader);
						reader.get().next();
					}
				} else if (name.equals("sdtContent")) {
					readContent(reader);
				}
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sdt") && reader.get().getNamespaceURI().equals(Util.W))
				break;
			reader.get().next();
		}
	}

	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		reader.get().next();
		while (true) {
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
					else if (name.equals("moveFromRangeStart")) content.add(new MoveFromRangeStart(reader));
					else if (name.equals("moveFromRangeEnd")) content.add(new MoveFromRangeEnd(reader));
					else if (name.equals("moveToRangeStart")) content.add(new MoveToRangeStart(reader));
					else if (name.equals("moveToRangeEnd")) content.add(new MoveToRangeEnd(reader));
					else if (name.equals("customXmlDelRangeStart")) content.add(new CustomXmlDeletionStart(reader));
					else if (name.equals("customXmlDelRangeEnd")) content.add(new CustomXmlDeletionEnd(reader));
					else if (name.equals("customXmlInsRangeStart")) content.add(new CustomXmlInsertionStart(reader));
					else if (name.equals("customXmlInsRangeEnd")) content.add(new CustomXmlInsertionEnd(reader));
					else if (name.equals("customXmlMoveFromRangeStart")) content.add(new CustomXmlMoveFromStart(reader));
					else if (name.equals("customXmlMoveFromRangeEnd")) content.add(new CustomXmlMoveFromEnd(reader));
					else if (name.equals("customXmlMoveToRangeStart")) content.add(new CustomXmlMoveToStart(reader));
					else if (name.equals("customXmlMoveToRangeEnd")) content.add(new CustomXmlMoveToEnd(reader));
				} else if (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					if (name.equals("oMath")) content.add(new OfficeMath(reader));
					else if (name.equals("oMathPara")) content.add(new MathParagraph(reader));
				}
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sdtContent") && reader.get().getNamespaceURI().equals(Util.W))
				break;
			reader.get().next();
		}
	}

	@Override
	public StructuredDocumentTag clone() {
		StructuredDocumentTag copy = new StructuredDocumentTag();
		for (IBlockElement item : content)
			copy.content.add(item == null ? null : item.clone());
		copy.properties = properties.clone();
		copy.endCharacterRunProperties = endCharacterRunProperties.clone();
		return copy;
	}

	@Override
	public List<IContentElement> getContentElements() {
		List<IContentElement> list = new ArrayList<IContentElement>();
		for (IBlockElement item : content) {
			if (item == null)
				continue;
			list.add(item);
			list.addAll(item.getContentElements());
		}
		return list;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<w:sdt>");
		String p = properties.toString();
		if (!StructuredDocumentTagProperties.isEmptyTag(p))
			sb.append(p);
		p = endCharacterRunProperties.toString();
		if (!RunProperties.isEmpty(p))
			sb.append("<w:sdtEndPr>").append(p).append("</w:sdtEndPr>");
		sb.append("<w:sdtContent>");
		for (IBlockElement item : content)
			if (item != null) sb.append(item.toString());
		sb.append("</w:sdtContent></w:sdt>");
		return sb.toString();
	}
}
