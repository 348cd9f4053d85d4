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
import com.quavarix.office.word.MoveFromRunContent;
import com.quavarix.office.word.MoveToRunContent;
import com.quavarix.office.word.ProofingError;
import com.quavarix.office.word.RangePermissionEnd;
import com.quavarix.office.word.RangePermissionStart;
import com.quavarix.office.word.Run;
import com.quavarix.office.word.fields.SimpleField;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Custom XML markup around runs inside a paragraph (w:customXml at run level): the element name
 * and namespace, its properties and the runs it holds.
 */
public class CustomXmlRun implements IContentRunContent {
	private List<IParagraphContent> content = new ArrayList<IParagraphContent>();
	private CustomXmlProperties properties = new CustomXmlProperties();
	private String name;
	private String namespace;

	public CustomXmlRun() {
	}

	public CustomXmlRun(InternalXMLStreamReader reader) throws XMLStreamException {
		name = reader.get().getAttributeValue(Util.W, "element");
		namespace = reader.get().getAttributeValue(Util.W, "uri");
		reader.get().next();
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
				String local = reader.get().getLocalName();
				if (reader.get().getNamespaceURI().equals(Util.W)) {
					if (local.equals("customXmlPr")) properties = new CustomXmlProperties(reader);
					else if (local.equals("r")) content.add(new Run(reader));
					else if (local.equals("customXml")) {
						content.add(new CustomXmlRun(reader));
						reader.get().next();
						continue;
					}
					else if (local.equals("smartTag")) content.add(new SmartTag(reader));
					else if (local.equals("sdt")) content.add(new StructuredDocumentTagRun(reader));
					else if (local.equals("fldSimple")) content.add(new SimpleField(reader));
					else if (local.equals("hyperlink")) content.add(new Hyperlink(reader));
					else if (local.equals("proofErr")) content.add(new ProofingError(reader));
					else if (local.equals("permStart")) content.add(new RangePermissionStart(reader));
					else if (local.equals("permEnd")) content.add(new RangePermissionEnd(reader));
					else if (local.equals("bookmarkStart")) content.add(new BookmarkStart(reader));
					else if (local.equals("bookmarkEnd")) content.add(new BookmarkEnd(reader));
					else if (local.equals("commentRangeStart")) content.add(new CommentRangeStart(reader));
					else if (local.equals("commentRangeEnd")) content.add(new CommentRangeEnd(reader));
					else if (local.equals("ins")) content.add(new InsertedRunContent(reader));
					else if (local.equals("del")) content.add(new DeletedRunContent(reader));
					else if (local.equals("moveFrom")) content.add(new MoveFromRunContent(reader));
					else if (local.equals("moveTo")) content.add(new MoveToRunContent(reader));
				} else if (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					if (local.equals("oMath")) content.add(new OfficeMath(reader));
					else if (local.equals("oMathPara")) content.add(new MathParagraph(reader));
				}
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("customXml") && reader.get().getNamespaceURI().equals(Util.W))
				break;
			reader.get().next();
		}
	}

	@Override
	public CustomXmlRun clone() {
		CustomXmlRun copy = new CustomXmlRun();
		for (IParagraphContent item : content)
			copy.content.add(item == null ? null : item.clone());
		copy.properties = properties.clone();
		copy.name = name;
		copy.namespace = namespace;
		return copy;
	}

	@Override
	public List<IContentElement> getContentElements() {
		List<IContentElement> list = new ArrayList<IContentElement>();
		for (IParagraphContent item : content) {
			if (item == null)
				continue;
			list.add(item);
			list.addAll(item.getContentElements());
		}
		return list;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<w:customXml");
		if (namespace != null) sb.append(" w:uri=\"").append(Util.encodeEscapeCharacters(namespace)).append("\"");
		if (name != null) sb.append(" w:element=\"").append(Util.encodeEscapeCharacters(name)).append("\"");
		sb.append(">");
		String props = properties.toString();
		if (!CustomXmlProperties.isEmpty(props)) sb.append(props);
		for (IParagraphContent item : content)
			if (item != null) sb.append(item.toString());
		sb.append("</w:customXml>");
		return sb.toString();
	}
}
