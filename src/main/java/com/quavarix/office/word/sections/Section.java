/*
 * Turns a WordprocessingML section-properties element (w:sectPr) into a Section object and writes
 * it back out as XML. The reading constructor walks the stream event by event up to the closing
 * sectPr tag. Nested children are handed to their own reader-based constructors, and header and
 * footer references are resolved against the tables held by the SharedWordDocument singleton.
 * toString rebuilds the element in a fixed child order. It also registers every attached header
 * and footer in the SharedObjects singleton maps under an id built from its hashCode, so those
 * maps are filled as a side effect of serialising. clone copies nested objects so the copy can be
 * changed on its own.
 */
package com.quavarix.office.word.sections;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.Util;
import com.quavarix.office.word.SharedWordDocument;
import com.quavarix.office.word.TextDirection;
import com.quavarix.office.word.VerticalAlignmentType;
import com.quavarix.office.word.WordEnumUtil;
import com.quavarix.office.word.footnoteEndnote.SectionEndnoteProperties;
import com.quavarix.office.word.footnoteEndnote.SectionFootnoteProperties;
import com.quavarix.office.word.headerFooter.Footer;
import com.quavarix.office.word.headerFooter.FooterReference;
import com.quavarix.office.word.headerFooter.Header;
import com.quavarix.office.word.headerFooter.HeaderFooterType;
import com.quavarix.office.word.headerFooter.HeaderReference;

import javax.xml.stream.XMLStreamException;

/**
 * Each optional child is kept either as a nullable object, which is left out of the output when
 * null, or as a field whose NONE or FALSE default means it is not written.
 */
public class Section
{
	/**
	 * The ExtendedBoolean fields have three states. FALSE is the default and means the element is
	 * absent, so nothing is written. TRUE comes from a bare element or a val that parses as on,
	 * and OFF comes from a val that parses as off; on output, anything not TRUE is written with
	 * w:val="0".
	 */
	private ExtendedBoolean rightToLeft = ExtendedBoolean.FALSE;
	private SectionType type = SectionType.NONE;
	private TextDirection textDirection = TextDirection.NONE;
	private VerticalAlignmentType verticalAlignment = VerticalAlignmentType.NONE;
	/**
	 * No setter exists for this field, the line numbering settings, or the footnote and endnote
	 * properties, and the reader only swaps in newly built objects. These four fields therefore
	 * never hold null, which lets clone and toString use them without checks.
	 */
	private PageNumberingSettings pageNumberingSettings = new PageNumberingSettings();
	private LineNumberingSettings lineNumberingSettings = new LineNumberingSettings();
	private ExtendedBoolean allowOnlyFormFieldsEditing = ExtendedBoolean.FALSE;
	private String deletionRevisionID;
	private String additionRevisionID;
	private String physicalCharacterRevisionID;
	private String propertiesRevisionID;
	/**
	 * Reading fills only the Header and Footer slots. The matching Reference fields are set only
	 * through setters or are regenerated by toString whenever the Header or Footer is present.
	 */
	private Header header;
	private HeaderReference headerReference;
	private Header firstPageHeader;
	private HeaderReference firstPageHeaderReference;
	private Header evenPageHeader;
	private HeaderReference evenPageHeaderReference;
	private Footer footer;
	private FooterReference footerReference;
	private Footer firstPageFooter;
	private FooterReference firstPageFooterReference;
	private Footer evenPageFooter;
	private FooterReference evenPageFooterReference;
	private ExtendedBoolean rightSideGutter = ExtendedBoolean.FALSE;
	private ExtendedBoolean firstPageHeadersAndFooters = ExtendedBoolean.FALSE;
	private SectionFootnoteProperties footnoteProperties = new SectionFootnoteProperties();
	private SectionEndnoteProperties endnoteProperties = new SectionEndnoteProperties();
	private ExtendedBoolean suppressEndnotes = ExtendedBoolean.FALSE;
	/**
	 * These nullable parts are null unless the matching child element was read or a setter
	 * supplied one, and toString skips each of them while it is null.
	 */
	private PaperSource paperSource;
	private PageMargins pageMargins;
	private PageSize pageSize;
	private ColumnDefinitions columns;
	private PageBorders pageBorders;
	private DocumentGrid grid;
	private SectionPropertiesRevision revision;

	/**
	 * Leaves every field at its default, which is the state clone starts from before it copies
	 * values over.
	 */
	public Section()
	{

	}

	/**
	 * The reader must be positioned on the w:sectPr start element, because the four rsid
	 * attributes are read from the current event. On return the reader rests on the matching
	 * w:sectPr end element, not past it.
	 */
	public Section(InternalXMLStreamReader r) throws XMLStreamException
	{
		readProperties(r);
	}

	private void readProperties(InternalXMLStreamReader r) throws XMLStreamException
	{
		// Each rsid attribute stays null when it is absent, and toString then omits it.
		deletionRevisionID = r.get().getAttributeValue(Util.W, "rsidDel");
		additionRevisionID = r.get().getAttributeValue(Util.W, "rsidR");
		physicalCharacterRevisionID = r.get().getAttributeValue(Util.W, "rsidRPr");
		propertiesRevisionID = r.get().getAttributeValue(Util.W, "rsidSect");
		// A header or footer is linked only if the document tables already hold its relationship
		// id when this runs. The parts must therefore be loaded before the sections, or the slots
		// stay null.
		SharedWordDocument _doc = SharedWordDocument.getInstance();
		// These two variables are declared outside the loop and are overwritten by each
		// headerReference or footerReference element, so no value carries over from one reference
		// to the next.
		String id = null;
		String type = null;

		while (true)
		{
			// isStartElement is tested first, so the name and namespace are only asked of element
			// events. Only elements in the W namespace are dispatched.
			if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("headerReference") && r.get().getNamespaceURI().equals(Util.W))
			{
				// The relationship id sits in the officeDocument relationships namespace, not in
				// W.
				id = r.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
				type = r.get().getAttributeValue(Util.W, "type");
				HeaderFooterType hType = HeaderFooterType.DEFAULT;

				// An empty id is treated the same as a missing one.
				if (id == null || id.length() <= 0) id = null;
				// A missing or empty type stays DEFAULT. Any parsed type other than EVEN or FIRST
				// also falls through to the default slot below.
				if (type != null && type.length() > 0) hType = WordEnumUtil.parseHeaderFooterType(type);

				if (hType == HeaderFooterType.EVEN)
				{
					// A miss in the table leaves the slot unchanged. A second reference of the
					// same type that does resolve replaces the first.
					if (_doc.getWordDocument().getHeaderTable().containsKey(id)) evenPageHeader = _doc.getWordDocument().getHeaderTable().get(id);
				}
				else if (hType == HeaderFooterType.FIRST)
				{
					if (_doc.getWordDocument().getHeaderTable().containsKey(id)) firstPageHeader = _doc.getWordDocument().getHeaderTable().get(id);
				}
				else if (_doc.getWordDocument().getHeaderTable().containsKey(id)) header = _doc.getWordDocument().getHeaderTable().get(id);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("footerReference") && r.get().getNamespaceURI().equals(Util.W))
			{
				// Footer references are resolved exactly like header references, but against the
				// footer table.
				id = r.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
				type = r.get().getAttributeValue(Util.W, "type");
				HeaderFooterType hType = HeaderFooterType.DEFAULT;

				if (id == null || id.length() <= 0) id = null;
				if (type != null && type.length() > 0) hType = WordEnumUtil.parseHeaderFooterType(type);

				if (hType == HeaderFooterType.EVEN)
				{
					if (_doc.getWordDocument().getFooterTable().containsKey(id)) evenPageFooter = _doc.getWordDocument().getFooterTable().get(id);
				}
				else if (hType == HeaderFooterType.FIRST)
				{
					if (_doc.getWordDocument().getFooterTable().containsKey(id)) firstPageFooter = _doc.getWordDocument().getFooterTable().get(id);
				}
				else if (_doc.getWordDocument().getFooterTable().containsKey(id)) footer = _doc.getWordDocument().getFooterTable().get(id);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("bidi") && r.get().getNamespaceURI().equals(Util.W))
			{
				String s = r.get().getAttributeValue(Util.W, "val");

				// With no val attribute, the bare element means on. For example, <w:bidi/> gives
				// TRUE, while a val that parseOnOff rejects gives OFF.
				if (s != null && !EnumUtil.parseOnOff(s)) rightToLeft = ExtendedBoolean.OFF;
				else rightToLeft = ExtendedBoolean.TRUE;
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("noEndnote") && r.get().getNamespaceURI().equals(Util.W))
			{
				String s = r.get().getAttributeValue(Util.W, "val");

				if (s != null && !EnumUtil.parseOnOff(s)) suppressEndnotes = ExtendedBoolean.OFF;
				else suppressEndnotes = ExtendedBoolean.TRUE;
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("rtlGutter") && r.get().getNamespaceURI().equals(Util.W))
			{
				String s = r.get().getAttributeValue(Util.W, "val");

				if (s != null && !EnumUtil.parseOnOff(s)) rightSideGutter = ExtendedBoolean.OFF;
				else rightSideGutter = ExtendedBoolean.TRUE;
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("titlePg") && r.get().getNamespaceURI().equals(Util.W))
			{
				String s = r.get().getAttributeValue(Util.W, "val");

				if (s != null && !EnumUtil.parseOnOff(s)) firstPageHeadersAndFooters = ExtendedBoolean.OFF;
				else firstPageHeadersAndFooters = ExtendedBoolean.TRUE;
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("formProt") && r.get().getNamespaceURI().equals(Util.W))
			{
				String s = r.get().getAttributeValue(Util.W, "val");

				if (s != null && !EnumUtil.parseOnOff(s)) allowOnlyFormFieldsEditing = ExtendedBoolean.OFF;
				else allowOnlyFormFieldsEditing = ExtendedBoolean.TRUE;
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("vAlign") && r.get().getNamespaceURI().equals(Util.W))
			{
				String s = r.get().getAttributeValue(Util.W, "val");

				// A missing or empty val keeps the NONE default, so the element is not written
				// again on output.
				if (s != null && s.length() > 0) verticalAlignment = WordEnumUtil.parseVerticalAlignmentType(s);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("type") && r.get().getNamespaceURI().equals(Util.W))
			{
				String s = r.get().getAttributeValue(Util.W, "val");

				// this is required here because the local String named type shadows the field.
				if (s != null && s.length() > 0) this.type = WordEnumUtil.parseSectionType(s);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("textDirection") && r.get().getNamespaceURI().equals(Util.W))
			{
				String s = r.get().getAttributeValue(Util.W, "val");

				if (s != null && s.length() > 0) textDirection = WordEnumUtil.parseTextDirection(s);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("cols") && r.get().getNamespaceURI().equals(Util.W))
			{
				// The nested constructors read their own subtree from the shared reader. The loop
				// then goes on from whatever event they leave it on.
				this.columns = new ColumnDefinitions(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("footnotePr") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.footnoteProperties = new SectionFootnoteProperties(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("endnotePr") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.endnoteProperties = new SectionEndnoteProperties(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("pgSz") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.pageSize = new PageSize(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("pgNumType") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.pageNumberingSettings = new PageNumberingSettings(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("pgMar") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.pageMargins = new PageMargins(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("paperSrc") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.paperSource = new PaperSource(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("lnNumType") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.lineNumberingSettings = new LineNumberingSettings(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("docGrid") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.grid = new DocumentGrid(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("pgBorders") && r.get().getNamespaceURI().equals(Util.W))
			{
				this.pageBorders = new PageBorders(r);
			}
			else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("sectPrChange") && r.get().getNamespaceURI().equals(Util.W))
			{
				// A revision element stores the earlier section properties in its own object.
				this.revision = new SectionPropertiesRevision(r);
			}

			// The end test runs after dispatch on the same event and before next, so the loop
			// stops with the reader still on </w:sectPr>.
			if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null &&
				r.get().getLocalName().equals("sectPr") && r.get().getNamespaceURI().equals(Util.W)) break;

			r.get().next();
		}
	}

	/**
	 * Strings, enums and ExtendedBoolean values are shared with the copy, while every nested
	 * object is cloned. Because the copy holds its own Header and Footer objects, the rId that
	 * toString builds comes from the copy's hashCode.
	 */
	@Override
	public Section clone()
	{
		Section s = new Section();
		s.additionRevisionID = additionRevisionID;
		s.allowOnlyFormFieldsEditing = allowOnlyFormFieldsEditing;
		if (columns != null) s.columns = columns.clone();
		s.deletionRevisionID = deletionRevisionID;
		// These four are cloned without a null check because they can never be null.
		s.endnoteProperties = endnoteProperties.clone();
		if (evenPageFooter != null) s.evenPageFooter = evenPageFooter.clone();
		if (evenPageFooterReference != null) s.evenPageFooterReference = evenPageFooterReference.clone();
		if (evenPageHeader != null) s.evenPageHeader = evenPageHeader.clone();
		if (evenPageHeaderReference != null) s.evenPageHeaderReference = evenPageHeaderReference.clone();
		if (firstPageFooter != null) s.firstPageFooter = firstPageFooter.clone();
		if (firstPageFooterReference != null) s.firstPageFooterReference = firstPageFooterReference.clone();
		if (firstPageHeader != null) s.firstPageHeader = firstPageHeader.clone();
		if (firstPageHeaderReference != null) s.firstPageHeaderReference = firstPageHeaderReference.clone();
		s.firstPageHeadersAndFooters = firstPageHeadersAndFooters;
		if (footer != null) s.footer = footer.clone();
		if (footerReference != null) s.footerReference = footerReference.clone();
		s.footnoteProperties = footnoteProperties.clone();
		if (grid != null) s.grid = grid.clone();
		if (header != null) s.header = header.clone();
		if (headerReference != null) s.headerReference = headerReference.clone();
		s.lineNumberingSettings = lineNumberingSettings.clone();
		if (pageBorders != null) s.pageBorders = pageBorders.clone();
		if (pageMargins != null) s.pageMargins = pageMargins.clone();
		s.pageNumberingSettings = pageNumberingSettings.clone();
		if (pageSize != null) s.pageSize = pageSize.clone();
		if (paperSource != null) s.paperSource = paperSource.clone();
		s.physicalCharacterRevisionID = physicalCharacterRevisionID;
		s.propertiesRevisionID = propertiesRevisionID;
		if (revision != null) s.revision = revision.clone();
		s.rightSideGutter = rightSideGutter;
		s.rightToLeft = rightToLeft;
		s.suppressEndnotes = suppressEndnotes;
		s.textDirection = textDirection;
		s.type = type;
		s.verticalAlignment = verticalAlignment;
		return s;
	}

	public String getAdditionRevisionID()
	{
		return additionRevisionID;
	}

	public ExtendedBoolean getAllowOnlyFormFieldsEditing()
	{
		return allowOnlyFormFieldsEditing;
	}

	public ColumnDefinitions getColumns()
	{
		return columns;
	}

	public String getDeletionRevisionID()
	{
		return deletionRevisionID;
	}

	/**
	 * Returns the live object, so changes made to it through this getter show up in later toString
	 * output and in clones.
	 */
	public SectionEndnoteProperties getEndnoteProperties()
	{
		return endnoteProperties;
	}
	
	public Footer getEvenPageFooter()
	{
		return evenPageFooter;
	}

	public Header getEvenPageHeader()
	{
		return evenPageHeader;
	}

	public Footer getFirstPageFooter()
	{
		return firstPageFooter;
	}

	public Header getFirstPageHeader()
	{
		return firstPageHeader;
	}

	public ExtendedBoolean getFirstPageHeadersAndFooters()
	{
		return firstPageHeadersAndFooters;
	}

	public Footer getFooter()
	{
		return footer;
	}

	/**
	 * Stays null after reading. It is set only through setFooterReference or rebuilt by toString
	 * while a default footer is attached.
	 */
	public FooterReference getFooterReference()
	{
		return footerReference;
	}

	public SectionFootnoteProperties getFootnoteProperties()
	{
		return footnoteProperties;
	}

	public DocumentGrid getGrid()
	{
		return grid;
	}

	public Header getHeader()
	{
		return header;
	}

	/**
	 * Stays null after reading. It is set only through setHeaderReference or rebuilt by toString
	 * while a default header is attached.
	 */
	public HeaderReference getHeaderReference()
	{
		return headerReference;
	}

	public LineNumberingSettings getLineNumberingSettings()
	{
		return lineNumberingSettings;
	}

	public PageBorders getPageBorders()
	{
		return pageBorders;
	}

	public PageMargins getPageMargins()
	{
		return pageMargins;
	}

	public PageNumberingSettings getPageNumberingSettings()
	{
		return pageNumberingSettings;
	}

	public PageSize getPageSize()
	{
		return pageSize;
	}

	public PaperSource getPaperSource()
	{
		return paperSource;
	}

	public String getPhysicalCharacterRevisionID()
	{
		return physicalCharacterRevisionID;
	}

	public String getPropertiesRevisionID()
	{
		return propertiesRevisionID;
	}

	public SectionPropertiesRevision getRevision()
	{
		return revision;
	}

	public ExtendedBoolean getRightSideGutter()
	{
		return rightSideGutter;
	}

	public ExtendedBoolean getRightToLeft()
	{
		return rightToLeft;
	}

	public ExtendedBoolean getSuppressEndnotes()
	{
		return suppressEndnotes;
	}

	public TextDirection getTextDirection()
	{
		return textDirection;
	}

	public SectionType getType()
	{
		return type;
	}

	public VerticalAlignmentType getVerticalAlignment()
	{
		return verticalAlignment;
	}

	public void setAdditionRevisionID(String additionRevisionID)
	{
		this.additionRevisionID = additionRevisionID;
	}

	public void setAllowOnlyFormFieldsEditing(ExtendedBoolean allowOnlyFormFieldsEditing)
	{
		this.allowOnlyFormFieldsEditing = allowOnlyFormFieldsEditing;
	}

	public void setColumns(ColumnDefinitions columns)
	{
		this.columns = columns;
	}

	public void setDeletionRevisionID(String deletionRevisionID)
	{
		this.deletionRevisionID = deletionRevisionID;
	}
	
	public void setEvenPageFooter(Footer evenPageFooter)
	{
		this.evenPageFooter = evenPageFooter;
	}
	
	public void setEvenPageHeader(Header evenPageHeader)
	{
		this.evenPageHeader = evenPageHeader;
	}
	
	public void setFirstPageFooter(Footer firstPageFooter)
	{
		this.firstPageFooter = firstPageFooter;
	}

	public void setFirstPageHeader(Header firstPageHeader)
	{
		this.firstPageHeader = firstPageHeader;
	}

	public void setFirstPageHeadersAndFooters(ExtendedBoolean firstPageHeadersAndFooters)
	{
		this.firstPageHeadersAndFooters = firstPageHeadersAndFooters;
	}

	public void setFooter(Footer footer)
	{
		this.footer = footer;
	}
	
	/**
	 * A reference set here is written only while the default footer is null. Otherwise toString
	 * replaces it.
	 */
	public void setFooterReference(FooterReference reference)
	{
		this.footerReference = reference;
	}
	
	public void setGrid(DocumentGrid grid)
	{
		this.grid = grid;
	}

	/**
	 * While a header is set, toString rebuilds headerReference from it and ignores any reference
	 * supplied through setHeaderReference.
	 */
	public void setHeader(Header header)
	{
		this.header = header;
	}

	/**
	 * Takes effect in the output only while the default header is null.
	 */
	public void setHeaderReference(HeaderReference headerReference)
	{
		this.headerReference = headerReference;
	}

	public void setPageBorders(PageBorders pageBorders)
	{
		this.pageBorders = pageBorders;
	}

	public void setPageMargins(PageMargins pageMargins)
	{
		this.pageMargins = pageMargins;
	}

	public void setPageSize(PageSize pageSize)
	{
		this.pageSize = pageSize;
	}

	public void setPaperSource(PaperSource paperSource)
	{
		this.paperSource = paperSource;
	}

	public void setPhysicalCharacterRevisionID(String physicalCharacterRevisionID)
	{
		this.physicalCharacterRevisionID = physicalCharacterRevisionID;
	}

	public void setPropertiesRevisionID(String propertiesRevisionID)
	{
		this.propertiesRevisionID = propertiesRevisionID;
	}

	public void setRevision(SectionPropertiesRevision revision)
	{
		this.revision = revision;
	}

	public void setRightSideGutter(ExtendedBoolean rightSideGutter)
	{
		this.rightSideGutter = rightSideGutter;
	}

	public void setRightToLeft(ExtendedBoolean rightToLeft)
	{
		this.rightToLeft = rightToLeft;
	}

	public void setSuppressEndnotes(ExtendedBoolean suppressEndnotes)
	{
		this.suppressEndnotes = suppressEndnotes;
	}

	public void setTextDirection(TextDirection textDirection)
	{
		this.textDirection = textDirection;
	}

	public void setType(SectionType type)
	{
		this.type = type;
	}

	public void setVerticalAlignment(VerticalAlignmentType verticalAlignment)
	{
		this.verticalAlignment = verticalAlignment;
	}

	/**
	 * Serialising changes state. It rewrites the stored reference fields and adds headers and
	 * footers to the shared maps, so each call after new headers are attached can register more
	 * entries.
	 */
	@Override
	public String toString()
	{
		// Holds the rsid attributes of the opening tag. Each value is escaped before it is quoted.
		String out = "";

		if (deletionRevisionID != null) out += " w:rsidDel=\"" + Util.encodeEscapeCharacters(deletionRevisionID) + "\"";
		if (additionRevisionID != null) out += " w:rsidR=\"" + Util.encodeEscapeCharacters(additionRevisionID) + "\"";
		if (physicalCharacterRevisionID != null) out += " w:rsidRPr=\"" + Util.encodeEscapeCharacters(physicalCharacterRevisionID) + "\"";
		if (propertiesRevisionID != null) out += " w:rsidSect=\"" + Util.encodeEscapeCharacters(propertiesRevisionID) + "\"";

		String ret = "<w:sectPr" + out + ">";
		// Header and footer registrations go into this singleton, so they build up across every
		// section serialised in the same run.
		SharedObjects _shared = SharedObjects.getInstance();

		if (header != null)
		{
			// The relationship id is "rId" followed by the decimal hashCode. For example, a hash
			// of 12345 gives rId12345 and a hash of -7 gives rId-7.
			String id = "rId" + header.hashCode();

			// If the id is already in the shared map, the reference is still written for this slot
			// and the existing map entry is kept.
			// A fresh reference replaces the stored one, so the type written is always DEFAULT
			// here, EVEN or FIRST in the blocks below.
			headerReference = new HeaderReference();
			headerReference.setRelationshipID(id);
			headerReference.setType(HeaderFooterType.DEFAULT);
			if (!_shared.getHeaders().containsKey(id)) _shared.getHeaders().put(id, header);

			ret += headerReference.toString();
		}
		else if (headerReference != null) ret += headerReference.toString();

		if (evenPageHeader != null)
		{
			String id = "rId" + evenPageHeader.hashCode();

			evenPageHeaderReference = new HeaderReference();
			evenPageHeaderReference.setRelationshipID(id);
			evenPageHeaderReference.setType(HeaderFooterType.EVEN);
			if (!_shared.getHeaders().containsKey(id)) _shared.getHeaders().put(id, evenPageHeader);

			ret += evenPageHeaderReference.toString();
		}
		else if (evenPageHeaderReference != null) ret += evenPageHeaderReference.toString();

		if (firstPageHeader != null)
		{
			// A first-page header is registered and written regardless of
			// firstPageHeadersAndFooters. That flag only controls the separate titlePg element
			// below.
			String id = "rId" + firstPageHeader.hashCode();

			firstPageHeaderReference = new HeaderReference();
			firstPageHeaderReference.setRelationshipID(id);
			firstPageHeaderReference.setType(HeaderFooterType.FIRST);
			if (!_shared.getHeaders().containsKey(id)) _shared.getHeaders().put(id, firstPageHeader);

			ret += firstPageHeaderReference.toString();
		}
		else if (firstPageHeaderReference != null) ret += firstPageHeaderReference.toString();

		// Footers follow the same registration rules as headers, against the shared footer map,
		// and are written right after the headers.
		if (footer != null)
		{
			String id = "rId" + footer.hashCode();

			footerReference = new FooterReference();
			footerReference.setRelationshipID(id);
			footerReference.setType(HeaderFooterType.DEFAULT);
			if (!_shared.getFooters().containsKey(id)) _shared.getFooters().put(id, footer);

			ret += footerReference.toString();
		}
		else if (footerReference != null) ret += footerReference.toString();

		if (evenPageFooter != null)
		{
			String id = "rId" + evenPageFooter.hashCode();

			evenPageFooterReference = new FooterReference();
			evenPageFooterReference.setRelationshipID(id);
			evenPageFooterReference.setType(HeaderFooterType.EVEN);
			if (!_shared.getFooters().containsKey(id)) _shared.getFooters().put(id, evenPageFooter);

			ret += evenPageFooterReference.toString();
		}
		else if (evenPageFooterReference != null) ret += evenPageFooterReference.toString();

		if (firstPageFooter != null)
		{
			String id = "rId" + firstPageFooter.hashCode();

			firstPageFooterReference = new FooterReference();
			firstPageFooterReference.setRelationshipID(id);
			firstPageFooterReference.setType(HeaderFooterType.FIRST);
			if (!_shared.getFooters().containsKey(id)) _shared.getFooters().put(id, firstPageFooter);

			ret += firstPageFooterReference.toString();
		}
		else if (firstPageFooterReference != null) ret += firstPageFooterReference.toString();

		// The properties object is always serialised, and the text is appended only when isEmpty
		// says it carries content.
		String footnote = footnoteProperties.toString();

		if (!SectionFootnoteProperties.isEmpty(footnote)) ret += footnote;

		String endnote = endnoteProperties.toString();

		if (!SectionEndnoteProperties.isEmpty(endnote)) ret += endnote;

		// The same WordEnumUtil name maps the enum back to its attribute text, the reverse of the
		// parse used while reading.
		if (type != SectionType.NONE) ret += "<w:type w:val=\"" + WordEnumUtil.parseSectionType(type) + "\"/>";
		// Children are appended in a fixed sequence. WordprocessingML consumers expect sectPr
		// children in that order, so moving an append can produce a document other tools reject.
		if (pageSize != null) ret += pageSize.toString();
		if (pageMargins != null) ret += pageMargins.toString();
		if (paperSource != null) ret += paperSource.toString();
		if (pageBorders != null) ret += pageBorders.toString();

		// As with the footnote text, an empty line-numbering element is dropped instead of
		// written.
		String lineNumberingSettingsStr = lineNumberingSettings.toString();

		if (!LineNumberingSettings.isEmptyElement(lineNumberingSettingsStr)) ret += lineNumberingSettingsStr;

		String pageNumberingSettingsStr = pageNumberingSettings.toString();

		if (!PageNumberingSettings.isEmptyElement(pageNumberingSettingsStr)) ret += pageNumberingSettingsStr;

		if (columns != null) ret += columns.toString();

		// Tri-state output: FALSE writes nothing, TRUE writes the bare element, and any other
		// value writes w:val="0". The same pattern follows for noEndnote, titlePg, bidi and
		// rtlGutter.
		if (allowOnlyFormFieldsEditing != ExtendedBoolean.FALSE)
		{
			if (allowOnlyFormFieldsEditing == ExtendedBoolean.TRUE) ret += "<w:formProt/>";
			else ret += "<w:formProt w:val=\"0\"/>";
		}

		if (verticalAlignment != VerticalAlignmentType.NONE) ret += "<w:vAlign w:val=\"" + WordEnumUtil.parseVerticalAlignmentType(verticalAlignment) + "\"/>";

		if (suppressEndnotes != ExtendedBoolean.FALSE)
		{
			if (suppressEndnotes == ExtendedBoolean.TRUE) ret += "<w:noEndnote/>";
			else ret += "<w:noEndnote w:val=\"0\"/>";
		}

		if (firstPageHeadersAndFooters != ExtendedBoolean.FALSE)
		{
			if (firstPageHeadersAndFooters == ExtendedBoolean.TRUE) ret += "<w:titlePg/>";
			else ret += "<w:titlePg w:val=\"0\"/>";
		}

		// textDirection is written after titlePg and before bidi, matching the position of its
		// read branch in the schema order used here.
		if (textDirection != TextDirection.NONE) ret += "<w:textDirection w:val=\"" + WordEnumUtil.parseTextDirection(textDirection) + "\"/>";
		if (rightToLeft != ExtendedBoolean.FALSE)
		{
			if (rightToLeft == ExtendedBoolean.TRUE) ret += "<w:bidi/>";
			else ret += "<w:bidi w:val=\"0\"/>";
		}
		if (rightSideGutter != ExtendedBoolean.FALSE)
		{
			if (rightSideGutter == ExtendedBoolean.TRUE) ret += "<w:rtlGutter/>";
			else ret += "<w:rtlGutter w:val=\"0\"/>";
		}
		// The document grid comes last among the layout children, ahead only of the revision
		// record.
		if (grid != null) ret += grid.toString();

		// The earlier properties recorded during reading are written back just before the closing
		// tag.
		if (revision != null) ret += revision.toString();

		ret += "</w:sectPr>";
		return ret;
	}
}
