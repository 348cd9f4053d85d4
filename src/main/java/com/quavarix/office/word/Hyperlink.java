package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.Util;
import com.quavarix.office.word.customMarkup.CustomXmlRun;
import com.quavarix.office.word.customMarkup.SmartTag;
import com.quavarix.office.word.customMarkup.StructuredDocumentTagRun;
import com.quavarix.office.word.fields.SimpleField;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A hyperlink in a paragraph (w:hyperlink): its runs, and either the relationship id of an
 * external target (r:id) or a bookmark in the document (w:anchor).
 */
public class Hyperlink implements IParagraphContent {
	private static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

	private List<IParagraphContent> content = new ArrayList<IParagraphContent>();
	private String relationshipID;
	private String anchor;
	private String tooltip;
	private String targetFrame;
	private String documentLocation;
	private boolean history;

	public Hyperlink() {
	}

	public Hyperlink(InternalXMLStreamReader r) throws XMLStreamException {
		relationshipID = r.get().getAttributeValue(R, "id");
		anchor = r.get().getAttributeValue(Util.W, "anchor");
		tooltip = r.get().getAttributeValue(Util.W, "tooltip");
		targetFrame = r.get().getAttributeValue(Util.W, "tgtFrame");
		documentLocation = r.get().getAttributeValue(Util.W, "docLocation");
		String historyValue = r.get().getAttributeValue(Util.W, "history");
		history = historyValue != null && (historyValue.equals("1") || historyValue.equals("true") || historyValue.equals("on"));
		r.get().next();
		while (true) {
			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null) {
				String name = r.get().getLocalName();
				if (r.get().getNamespaceURI().equals(Util.W)) {
					if (name.equals("r")) content.add(new Run(r));
					else if (name.equals("smartTag")) content.add(new SmartTag(r));
					else if (name.equals("customXml")) content.add(new CustomXmlRun(r));
					else if (name.equals("sdt")) content.add(new StructuredDocumentTagRun(r));
					else if (name.equals("fldSimple")) content.add(new SimpleField(r));
					else if (name.equals("hyperlink")) {
						content.add(new Hyperlink(r));
						r.get().next();
						continue;
					}
					else if (name.equals("proofErr")) content.add(new ProofingError(r));
					else if (name.equals("permStart")) content.add(new RangePermissionStart(r));
					else if (name.equals("permEnd")) content.add(new RangePermissionEnd(r));
					else if (name.equals("bookmarkStart")) content.add(new BookmarkStart(r));
					else if (name.equals("bookmarkEnd")) content.add(new BookmarkEnd(r));
					else if (name.equals("commentRangeStart")) content.add(new CommentRangeStart(r));
					else if (name.equals("commentRangeEnd")) content.add(new CommentRangeEnd(r));
					else if (name.equals("ins")) content.add(new InsertedRunContent(r));
					else if (name.equals("del")) content.add(new DeletedRunContent(r));
					else if (name.equals("moveFrom")) content.add(new MoveFromRunContent(r));
					else if (name.equals("moveTo")) content.add(new MoveToRunContent(r));
				} else if (r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					if (name.equals("oMath")) content.add(new OfficeMath(r));
					else if (name.equals("oMathPara")) content.add(new MathParagraph(r));
				}
			}
			if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null
					&& r.get().getLocalName().equals("hyperlink") && r.get().getNamespaceURI().equals(Util.W))
				break;
			r.get().next();
		}
	}

	@Override
	public Hyperlink clone() {
		Hyperlink copy = new Hyperlink();
		for (IParagraphContent item : content)
			copy.content.add(item.clone());
		copy.relationshipID = relationshipID;
		copy.anchor = anchor;
		copy.tooltip = tooltip;
		copy.targetFrame = targetFrame;
		copy.documentLocation = documentLocation;
		copy.history = history;
		return copy;
	}

	@Override
	public List<IContentElement> getContentElements() {
		List<IContentElement> list = new ArrayList<IContentElement>();
		for (IParagraphContent item : content) {
			list.add(item);
			list.addAll(item.getContentElements());
		}
		return list;
	}

	/**
	 * Writes the hyperlink. An r:id is recorded in SharedObjects, so the package writer keeps the
	 * relationship it points to.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<w:hyperlink");
		if (relationshipID != null) {
			sb.append(" r:id=\"").append(Util.encodeEscapeCharacters(relationshipID)).append("\"");
			SharedObjects.getInstance().getHyperlinks().add(relationshipID);
		}
		if (anchor != null) sb.append(" w:anchor=\"").append(Util.encodeEscapeCharacters(anchor)).append("\"");
		if (tooltip != null) sb.append(" w:tooltip=\"").append(Util.encodeEscapeCharacters(tooltip)).append("\"");
		if (targetFrame != null) sb.append(" w:tgtFrame=\"").append(Util.encodeEscapeCharacters(targetFrame)).append("\"");
		if (documentLocation != null) sb.append(" w:docLocation=\"").append(Util.encodeEscapeCharacters(documentLocation)).append("\"");
		if (history) sb.append(" w:history=\"1\"");
		sb.append(">");
		for (IParagraphContent item : content)
			if (item != null) sb.append(item.toString());
		sb.append("</w:hyperlink>");
		return sb.toString();
	}
}
