package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.customMarkup.CustomXmlRun;
import com.quavarix.office.word.customMarkup.SmartTag;
import com.quavarix.office.word.customMarkup.StructuredDocumentTagRun;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.MathRun;
import com.quavarix.office.word.math.OfficeMath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a tracked change to run content.
 */
public abstract class RunTrackChange extends TrackChange
                                  implements IRunLevelElement
{
	/**
	 * Initializes a new instance of the RunTrackChange class.
	 */
	public RunTrackChange()
	{
		
	}
	
	/**
	 * Creates a new RunTrackChange object that is a copy of the current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public abstract RunTrackChange clone();
	
	/**
	 * Gets the list of elements within the tracked change.
	 * @return The list of elements within the tracked change.
	 */
	public List<IRunTrackChangeContent> getContent()
	{
		// The live list is returned, so callers add and remove tracked content through it
		// directly. Subclasses work on the same protected field.
		return this.content;
	}
	
	/**
	 * Returns a list that contains the current instance of the IRunLevelElement
	 * object.
	 * @return A list containing the current instance of the IRunLevelElement object.
	 */
	@Override
	public abstract List<IContentElement> getContentElements();
	
	/**
	 * Reads the author, date and id attributes and the child runs of the w:ins, w:del, w:moveFrom
	 * or w:moveTo element the reader stands on, up to its end tag (elementName).
	 */
	protected void readContent(InternalXMLStreamReader reader, String elementName) throws XMLStreamException
	{
		String authorValue = reader.get().getAttributeValue(Util.W, "author");
		String dateValue = reader.get().getAttributeValue(Util.W, "date");
		String idValue = reader.get().getAttributeValue(Util.W, "id");
		if (authorValue != null) this.author = authorValue;
		if (dateValue != null && dateValue.length() > 0) this.date = Util.parseDate(dateValue);
		if (idValue != null && idValue.length() > 0) this.id = Long.parseLong(idValue);
		reader.get().next();

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
			{
				String name = reader.get().getLocalName();
				if (reader.get().getNamespaceURI().equals(Util.W))
				{
					if (name.equals("r")) content.add(new Run(reader));
					else if (name.equals("smartTag")) content.add(new SmartTag(reader));
					else if (name.equals("customXml")) content.add(new CustomXmlRun(reader));
					else if (name.equals("sdt")) content.add(new StructuredDocumentTagRun(reader));
					else if (name.equals("proofErr")) content.add(new ProofingError(reader));
					else if (name.equals("permStart")) content.add(new RangePermissionStart(reader));
					else if (name.equals("permEnd")) content.add(new RangePermissionEnd(reader));
					else if (name.equals("bookmarkStart")) content.add(new BookmarkStart(reader));
					else if (name.equals("bookmarkEnd")) content.add(new BookmarkEnd(reader));
					else if (name.equals("commentRangeStart")) content.add(new CommentRangeStart(reader));
					else if (name.equals("commentRangeEnd")) content.add(new CommentRangeEnd(reader));
					else if (name.equals("moveFromRangeStart")) content.add(new MoveFromRangeStart(reader));
					else if (name.equals("moveFromRangeEnd")) content.add(new MoveFromRangeEnd(reader));
					else if (name.equals("moveToRangeStart")) content.add(new MoveToRangeStart(reader));
					else if (name.equals("moveToRangeEnd")) content.add(new MoveToRangeEnd(reader));
				}
				else if (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					if (name.equals("r")) content.add(new MathRun(reader));
					else if (name.equals("oMath")) content.add(new OfficeMath(reader));
					else if (name.equals("oMathPara")) content.add(new MathParagraph(reader));
				}
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals(elementName) && reader.get().getNamespaceURI().equals(Util.W))
				break;
			reader.get().next();
		}
	}

	/**
	 * Copies the attributes and a clone of each child into copy, and returns it.
	 */
	protected <T extends RunTrackChange> T copyTo(T copy)
	{
		copy.author = this.author;
		copy.date = this.date;
		copy.id = this.id;
		for (IRunTrackChangeContent item : this.content)
			copy.content.add(item != null ? item.clone() : null);
		return copy;
	}

	/**
	 * The children and their own content elements, in document order.
	 */
	protected List<IContentElement> collectContentElements()
	{
		List<IContentElement> list = new ArrayList<IContentElement>();
		for (IRunTrackChangeContent item : this.content)
		{
			if (item == null) continue;
			list.add(item);
			list.addAll(item.getContentElements());
		}
		return list;
	}

	/**
	 * Writes the element elementName (ins, del, moveFrom or moveTo) with its attributes and
	 * children.
	 */
	protected String toXml(String elementName)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<w:").append(elementName);
		if (this.id > -1) sb.append(" w:id=\"").append(this.id).append("\"");
		if (this.author != null) sb.append(" w:author=\"").append(Util.encodeEscapeCharacters(this.author)).append("\"");
		if (this.date != null) sb.append(" w:date=\"").append(Util.toLocalTime(this.date)).append("\"");
		sb.append(">");
		for (IRunTrackChangeContent item : this.content)
			if (item != null) sb.append(item.toString());
		sb.append("</w:").append(elementName).append(">");
		return sb.toString();
	}

	protected List<IRunTrackChangeContent> content = new ArrayList<>();
}
