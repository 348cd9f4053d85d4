/*
 * Models one Word style definition: it reads a w:style element from a stream reader, is changed
 * through getters and setters, is copied by clone, and is written back as w:style markup by
 * toString. The package-private constructor reads the element's attributes first. It then loops
 * over the child events, dispatching on each start element in the W namespace, until the matching
 * end tag. Flags use ExtendedBoolean with three values: FALSE stands for absent, TRUE for on and
 * OFF for an explicit off, and toString maps these to nothing, a bare element or val="0". The
 * nested paragraph, run, table, row and cell property objects start empty and are replaced whole
 * when their child element appears; their XML is emitted only when their own isEmpty check passes.
 */
package com.quavarix.office.word.styles;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.ParagraphProperties;
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.WordEnumUtil;
import com.quavarix.office.word.tables.CellProperties;
import com.quavarix.office.word.tables.RowProperties;
import com.quavarix.office.word.tables.TableProperties;
import com.quavarix.office.word.tables.TableStyleConditionalFormattingProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Style
{
	/**
	 * Every ExtendedBoolean flag starts as FALSE, which toString treats as "not present" and
	 * writes nothing for; only TRUE or OFF produce output.
	 */
	private ExtendedBoolean	autoRedefineFlag			= ExtendedBoolean.FALSE;
	/**
	 * -1 marks the sti value as unset; toString writes the sti element only when this is zero or
	 * more.
	 */
	private int				uniqueId					= -1;
	private String			aliases;
	private RowProperties	rowProperties				= new RowProperties();
	private TableProperties	tableProperties				= new TableProperties();
	private ExtendedBoolean	hiddenFlag					= ExtendedBoolean.FALSE;
	private String			styleId;
	private ExtendedBoolean	customStyleFlag				= ExtendedBoolean.FALSE;
	private ExtendedBoolean	defaultFlag					= ExtendedBoolean.FALSE;
	private String			linkedStyleId;
	private ExtendedBoolean	lockedFlag					= ExtendedBoolean.FALSE;
	private String			styleName;
	private String			nextStyleId;
	private ParagraphProperties	paragraphProperties				= new ParagraphProperties();
	private String			basedOnStyleId;
	private ExtendedBoolean	personalFlag				= ExtendedBoolean.FALSE;
	private ExtendedBoolean	personalComposeFlag			= ExtendedBoolean.FALSE;
	private ExtendedBoolean	personalReplyFlag			= ExtendedBoolean.FALSE;
	private ExtendedBoolean	qFormatFlag					= ExtendedBoolean.FALSE;
	private String			revisionId;
	private RunProperties	runProperties					= new RunProperties();
	private CellProperties	cellProperties					= new CellProperties();
	private ExtendedBoolean	semiHiddenFlag				= ExtendedBoolean.FALSE;
	/**
	 * Filled in document order, one entry per tblStylePr child, so several conditional formatting
	 * blocks can coexist.
	 */
	private List<TableStyleConditionalFormattingProperties> tableStyleConditionalFormattings	= new ArrayList<TableStyleConditionalFormattingProperties>();
	/**
	 * Stays null when the element has no non-empty type attribute and setType is never called.
	 */
	private StyleType		styleType;
	/**
	 * -1 marks the priority as unset; toString emits uiPriority only for values of zero or more,
	 * so a priority of 0 is still written.
	 */
	private int				uiPriority					= -1;
	private ExtendedBoolean	unhideWhenUsedFlag			= ExtendedBoolean.FALSE;

	/**
	 * Leaves every field at its declared default; clone relies on this and then overwrites each
	 * field.
	 */
	public Style()
	{

	}

	/**
	 * The reader must sit on the w:style start element, because the attributes are read from the
	 * current event before anything advances; on return it sits on the matching end element.
	 */
	Style(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		parseStyleElement(streamReader);
	}

	private void parseStyleElement(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		// All four attributes are captured before the loop, since the loop calls next() and the
		// start-element attributes would no longer be reachable.
		String attribute = streamReader.get().getAttributeValue(Util.W, "default");
		String attribute2 = streamReader.get().getAttributeValue(Util.W, "customStyle");
		String attribute3 = streamReader.get().getAttributeValue(Util.W, "styleId");
		String attribute4 = streamReader.get().getAttributeValue(Util.W, "type");
		// A present default attribute becomes TRUE when parseOnOff accepts it and OFF otherwise;
		// when the attribute is absent the flag stays FALSE, which keeps "not given" apart from
		// "given as off".
		if (attribute != null)
		{
			if (EnumUtil.parseOnOff(attribute))
				defaultFlag = ExtendedBoolean.TRUE;
			else
				defaultFlag = ExtendedBoolean.OFF;
		}
		if (attribute2 != null)
		{
			if (EnumUtil.parseOnOff(attribute2))
				customStyleFlag = ExtendedBoolean.TRUE;
			else
				customStyleFlag = ExtendedBoolean.OFF;
		}
		// Empty strings are ignored, so styleId stays null rather than becoming "", and toString
		// then omits the attribute.
		if ((attribute3 != null) && (attribute3.length() > 0))
			styleId = attribute3;
		if ((attribute4 != null) && (attribute4.length() > 0))
			styleType = WordEnumUtil.parseStyleType(attribute4);

		// Each pass examines the current event, checks for the closing w:style tag, and only then
		// advances. The first pass therefore sees the w:style start element itself, which matches
		// no branch and is skipped.
		while (true)
		{
			// Matching requires both the local name and the W namespace URI, so a child with the
			// same local name in another namespace is stepped over like any other unknown element.
			// The null checks guard events, such as characters, that have no name.
			if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("aliases")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (attribute.length() > 0))
					aliases = attribute;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("autoRedefine")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				// For on/off children a missing val means on, so <w:autoRedefine/> gives TRUE.
				// Only a val that parseOnOff rejects gives OFF.
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					autoRedefineFlag = ExtendedBoolean.OFF;
				else
					autoRedefineFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("basedOn")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				// basedOn, link, name and next follow the same rule: a non-empty val is stored as
				// is, and an empty or missing val leaves the previous value, normally null.
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (attribute.length() > 0))
					basedOnStyleId = attribute;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("link")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (attribute.length() > 0))
					linkedStyleId = attribute;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("name")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (attribute.length() > 0))
					styleName = attribute;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("next")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (attribute.length() > 0))
					nextStyleId = attribute;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("sti")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				// Integer.parseInt throws NumberFormatException for a non-numeric val, and that
				// exception escapes the constructor unchecked; the same holds for uiPriority.
				if ((attribute != null) && (attribute.length() > 0))
					uniqueId = Integer.parseInt(attribute);
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("rsid")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (attribute.length() > 0))
					revisionId = attribute;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("hidden")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				// The hidden, semiHidden, locked, personal, personalCompose, personalReply,
				// qFormat and unhideWhenUsed branches all repeat the three-way rule: element
				// absent leaves FALSE, a bare element gives TRUE, and a rejected val gives OFF.
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					hiddenFlag = ExtendedBoolean.OFF;
				else
					hiddenFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("semiHidden")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					semiHiddenFlag = ExtendedBoolean.OFF;
				else
					semiHiddenFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("locked")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					lockedFlag = ExtendedBoolean.OFF;
				else
					lockedFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("personal")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					personalFlag = ExtendedBoolean.OFF;
				else
					personalFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("personalCompose")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					personalComposeFlag = ExtendedBoolean.OFF;
				else
					personalComposeFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("personalReply")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					personalReplyFlag = ExtendedBoolean.OFF;
				else
					personalReplyFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("qFormat")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					qFormatFlag = ExtendedBoolean.OFF;
				else
					qFormatFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("uiPriority")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (attribute.length() > 0))
					uiPriority = Integer.parseInt(attribute);
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("unhideWhenUsed")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				attribute = streamReader.get().getAttributeValue(Util.W, "val");
				if ((attribute != null) && (!EnumUtil.parseOnOff(attribute)))
					unhideWhenUsedFlag = ExtendedBoolean.OFF;
				else
					unhideWhenUsedFlag = ExtendedBoolean.TRUE;
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("pPr")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				// The nested constructor is handed the same reader and advances it through the pPr
				// subtree, so this loop resumes wherever that parser stops. A second pPr would
				// replace the first instead of merging with it.
				paragraphProperties = new ParagraphProperties(streamReader);
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("rPr")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
			{
				// Same pattern for run properties. The nested parser owns the reader until it
				// returns, so the end-of-style check below sees the event it left behind.
				runProperties = new RunProperties(streamReader);
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("tblPr")) && (streamReader.get().getNamespaceURI().equals(Util.W)))//table
			{
				// The table, row and cell property branches below replace their defaults in the
				// same way, each consuming its own subtree.
				tableProperties = new TableProperties(streamReader);
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("trPr")) && (streamReader.get().getNamespaceURI().equals(Util.W)))//table
			{
				rowProperties = new RowProperties(streamReader);
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("tcPr")) && (streamReader.get().getNamespaceURI().equals(Util.W)))//table
			{
				cellProperties = new CellProperties(streamReader);
			}
			else if ((streamReader.get().isStartElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("tblStylePr")) && (streamReader.get().getNamespaceURI().equals(Util.W)))//table
			{
				// Unlike the single-valued properties, each tblStylePr is parsed into a new object
				// and appended, so earlier ones are kept.
				TableStyleConditionalFormattingProperties tableStyleConditionalFormattingProperties = new TableStyleConditionalFormattingProperties(streamReader);
				tableStyleConditionalFormattings.add(tableStyleConditionalFormattingProperties);
			}

			// The end test runs after dispatch and before next(), so the loop stops exactly on the
			// closing w:style event and leaves it for the caller.
			if ((streamReader.get().isEndElement()) && (streamReader.get().getLocalName() != null) && (streamReader.get().getNamespaceURI() != null) && (streamReader.get().getLocalName().equals("style")) && (streamReader.get().getNamespaceURI().equals(Util.W)))
				break;

			// Advancing here is the only step that moves the reader in this method;
			// XMLStreamException from a truncated stream propagates to the caller.
			streamReader.get().next();
		}
	}

	/**
	 * Strings, flags, enum and ints are copied by reference or value. The five property objects
	 * are copied through their own clone methods. The conditional formatting list is new, but it
	 * holds the same element objects, so changing an element through one style shows in the other.
	 */
	@Override
	public Style clone()
	{
		Style style = new Style();
		style.aliases = aliases;
		style.autoRedefineFlag = autoRedefineFlag;
		style.cellProperties = cellProperties.clone();
		style.hiddenFlag = hiddenFlag;
		style.styleId = styleId;
		style.customStyleFlag = customStyleFlag;
		style.defaultFlag = defaultFlag;
		style.linkedStyleId = linkedStyleId;
		style.lockedFlag = lockedFlag;
		style.styleName = styleName;
		style.nextStyleId = nextStyleId;
		style.paragraphProperties = paragraphProperties.clone();
		style.basedOnStyleId = basedOnStyleId;
		style.personalFlag = personalFlag;
		style.personalComposeFlag = personalComposeFlag;
		style.personalReplyFlag = personalReplyFlag;
		style.qFormatFlag = qFormatFlag;
		style.revisionId = revisionId;
		style.rowProperties = rowProperties.clone();
		style.runProperties = runProperties.clone();
		style.semiHiddenFlag = semiHiddenFlag;
		style.tableProperties = tableProperties.clone();
		style.tableStyleConditionalFormattings = new ArrayList<TableStyleConditionalFormattingProperties>(tableStyleConditionalFormattings);
		style.styleType = styleType;
		style.uiPriority = uiPriority;
		style.unhideWhenUsedFlag = unhideWhenUsedFlag;
		style.uniqueId = uniqueId;
		return style;
	}

	public String getAliases()
	{
		return aliases;
	}

	public ExtendedBoolean getAutoRedefine()
	{
		return autoRedefineFlag;
	}

	/**
	 * Returns the live object, and this class has no setter for it, so callers change cell
	 * settings by mutating what is returned; the same applies to the other property getters.
	 */
	public CellProperties getCellProperties()
	{
		return cellProperties;
	}

	public ExtendedBoolean getDefault()
	{
		return defaultFlag;
	}

	public ExtendedBoolean getHidden()
	{
		return hiddenFlag;
	}

	/**
	 * Null when the styleId attribute was absent or empty and setID was never called.
	 */
	public String getID()
	{
		return styleId;
	}

	public ExtendedBoolean getIsCustomStyle()
	{
		return customStyleFlag;
	}

	public String getLinkedStyleID()
	{
		return linkedStyleId;
	}

	public ExtendedBoolean getLocked()
	{
		return lockedFlag;
	}

	public String getName()
	{
		return styleName;
	}

	public String getNext()
	{
		return nextStyleId;
	}

	public ParagraphProperties getParagraphProperties()
	{
		return paragraphProperties;
	}

	/**
	 * Returns the basedOn style id, or null when the style names no parent.
	 */
	public String getParentStyleID()
	{
		return basedOnStyleId;
	}

	public ExtendedBoolean getPersonal()
	{
		return personalFlag;
	}

	public ExtendedBoolean getPersonalCompose()
	{
		return personalComposeFlag;
	}

	public ExtendedBoolean getPersonalReply()
	{
		return personalReplyFlag;
	}

	/**
	 * Returns the flag read from the qFormat child element.
	 */
	public ExtendedBoolean getPrimary()
	{
		return qFormatFlag;
	}

	public String getRevisionID()
	{
		return revisionId;
	}

	public RowProperties getRowProperties()
	{
		return rowProperties;
	}

	public RunProperties getRunProperties()
	{
		return runProperties;
	}

	public ExtendedBoolean getSemiHidden()
	{
		return semiHiddenFlag;
	}

	public TableProperties getTableProperties()
	{
		return tableProperties;
	}

	/**
	 * Returns the backing list itself, so adding or removing entries changes what toString emits.
	 */
	public List<TableStyleConditionalFormattingProperties> getTableStyleConditionalFormattings()
	{
		return tableStyleConditionalFormattings;
	}

	public StyleType getType()
	{
		return styleType;
	}

	public ExtendedBoolean getUnhideWhenUsed()
	{
		return unhideWhenUsedFlag;
	}

	/**
	 * Returns -1 when no non-empty sti value was read and none was set.
	 */
	public int getUniqueID()
	{
		return uniqueId;
	}

	public int getUserInterfacePriority()
	{
		return uiPriority;
	}

	public void setAliases(String aliases)
	{
		this.aliases = aliases;
	}

	public void setAutoRedefine(ExtendedBoolean autoRedefine)
	{
		autoRedefineFlag = autoRedefine;
	}

	/**
	 * Only TRUE causes toString to write w:default="1"; both FALSE and OFF leave the attribute
	 * out.
	 */
	public void setDefault(ExtendedBoolean aDefault)
	{
		defaultFlag = aDefault;
	}

	public void setHidden(ExtendedBoolean hidden)
	{
		hiddenFlag = hidden;
	}

	/**
	 * A null id makes toString omit the styleId attribute entirely.
	 */
	public void setID(String iD)
	{
		styleId = iD;
	}

	/**
	 * As with the default flag, only TRUE is written back; OFF is dropped on output.
	 */
	public void setIsCustomStyle(ExtendedBoolean isCustomStyle)
	{
		customStyleFlag = isCustomStyle;
	}

	public void setLinkedStyleID(String linkedStyleID)
	{
		linkedStyleId = linkedStyleID;
	}

	public void setLocked(ExtendedBoolean locked)
	{
		lockedFlag = locked;
	}

	public void setName(String name)
	{
		styleName = name;
	}

	public void setNext(String next)
	{
		nextStyleId = next;
	}

	public void setParentStyleID(String parentStyleID)
	{
		this.basedOnStyleId = parentStyleID;
	}

	public void setPersonal(ExtendedBoolean personal)
	{
		personalFlag = personal;
	}

	public void setPersonalCompose(ExtendedBoolean personalCompose)
	{
		personalComposeFlag = personalCompose;
	}

	public void setPersonalReply(ExtendedBoolean personalReply)
	{
		personalReplyFlag = personalReply;
	}

	public void setPrimary(ExtendedBoolean primary)
	{
		qFormatFlag = primary;
	}

	public void setRevisionID(String revisionID)
	{
		revisionId = revisionID;
	}

	public void setSemiHidden(ExtendedBoolean semiHidden)
	{
		semiHiddenFlag = semiHidden;
	}

	public void setType(StyleType type)
	{
		styleType = type;
	}

	public void setUnhideWhenUsed(ExtendedBoolean unhideWhenUsed)
	{
		unhideWhenUsedFlag = unhideWhenUsed;
	}

	/**
	 * Any negative value suppresses the sti element in toString.
	 */
	public void setUniqueID(int uniqueID)
	{
		uniqueId = uniqueID;
	}

	/**
	 * Any negative value suppresses the uiPriority element in toString.
	 */
	public void setUserInterfacePriority(int userInterfacePriority)
	{
		uiPriority = userInterfacePriority;
	}

	/**
	 * 
	 * @return XML
	 */
	@Override
	public String toString()
	{
		// Builds the markup by string concatenation: attributes first, then the scalar child
		// elements in a fixed order, then the property blocks, the conditional formats, and sti
		// last. String values pass through Util.encodeEscapeCharacters, while integers are written
		// raw.
		String xml = "<w:style";
		// The type attribute is left out only when the type equals StyleType.NONE; any other value
		// is converted back to its attribute text.
		if (styleType != StyleType.NONE)
			xml += " w:type=\"" + WordEnumUtil.parseStyleType(styleType) + "\"";
		if (styleId != null)
			xml += " w:styleId=\"" + Util.encodeEscapeCharacters(styleId) + "\"";
		// default and customStyle are written only for TRUE, so an OFF value read from input is
		// not written back as "0".
		if (defaultFlag == ExtendedBoolean.TRUE)
			xml += " w:default=\"1\"";
		if (customStyleFlag == ExtendedBoolean.TRUE)
			xml += " w:customStyle=\"1\"";
		xml += ">";
		// Each of the five string children is written only when non-null; empty values never reach
		// here from parsing, because parsing skips empty strings.
		if (styleName != null)
			xml += "<w:name w:val=\"" + Util.encodeEscapeCharacters(styleName) + "\" />";
		if (aliases != null)
			xml += "<w:aliases w:val=\"" + Util.encodeEscapeCharacters(aliases) + "\" />";
		if (basedOnStyleId != null)
			xml += "<w:basedOn w:val=\"" + Util.encodeEscapeCharacters(basedOnStyleId) + "\" />";
		if (nextStyleId != null)
			xml += "<w:next w:val=\"" + Util.encodeEscapeCharacters(nextStyleId) + "\" />";
		if (linkedStyleId != null)
			xml += "<w:link w:val=\"" + Util.encodeEscapeCharacters(linkedStyleId) + "\" />";
		// Three-way output for on/off elements: FALSE writes nothing, TRUE writes
		// <w:autoRedefine/>, and OFF writes <w:autoRedefine w:val="0"/>. The flag blocks below use
		// the same scheme.
		if (autoRedefineFlag != ExtendedBoolean.FALSE)
		{
			if (autoRedefineFlag == ExtendedBoolean.TRUE)
				xml += "<w:autoRedefine/>";
			else
				xml += "<w:autoRedefine w:val=\"0\"/>";
		}
		if (hiddenFlag != ExtendedBoolean.FALSE)
		{
			if (hiddenFlag == ExtendedBoolean.TRUE)
				xml += "<w:hidden/>";
			else
				xml += "<w:hidden w:val=\"0\"/>";
		}
		// Checked before semiHidden so that uiPriority keeps its fixed position among the flags;
		// for example, 99 gives <w:uiPriority w:val="99"/>.
		if (uiPriority >= 0)
			xml += "<w:uiPriority w:val=\"" + uiPriority + "\"/>";
		if (semiHiddenFlag != ExtendedBoolean.FALSE)
		{
			if (semiHiddenFlag == ExtendedBoolean.TRUE)
				xml += "<w:semiHidden/>";
			else
				xml += "<w:semiHidden w:val=\"0\"/>";
		}
		if (unhideWhenUsedFlag != ExtendedBoolean.FALSE)
		{
			if (unhideWhenUsedFlag == ExtendedBoolean.TRUE)
				xml += "<w:unhideWhenUsed/>";
			else
				xml += "<w:unhideWhenUsed w:val=\"0\"/>";
		}
		if (qFormatFlag != ExtendedBoolean.FALSE)
		{
			if (qFormatFlag == ExtendedBoolean.TRUE)
				xml += "<w:qFormat/>";
			else
				xml += "<w:qFormat w:val=\"0\"/>";
		}
		if (lockedFlag != ExtendedBoolean.FALSE)
		{
			if (lockedFlag == ExtendedBoolean.TRUE)
				xml += "<w:locked/>";
			else
				xml += "<w:locked w:val=\"0\"/>";
		}
		if (personalFlag != ExtendedBoolean.FALSE)
		{
			if (personalFlag == ExtendedBoolean.TRUE)
				xml += "<w:personal/>";
			else
				xml += "<w:personal w:val=\"0\"/>";
		}
		if (personalComposeFlag != ExtendedBoolean.FALSE)
		{
			if (personalComposeFlag == ExtendedBoolean.TRUE)
				xml += "<w:personalCompose/>";
			else
				xml += "<w:personalCompose w:val=\"0\"/>";
		}
		if (personalReplyFlag != ExtendedBoolean.FALSE)
		{
			if (personalReplyFlag == ExtendedBoolean.TRUE)
				xml += "<w:personalReply/>";
			else
				xml += "<w:personalReply w:val=\"0\"/>";
		}
		// rsid comes after all the flag elements and before the property blocks.
		if (revisionId != null)
			xml += "<w:rsid w:val=\"" + Util.encodeEscapeCharacters(revisionId) + "\" />";

		// Each property object is serialized first and then tested with its class's static isEmpty
		// on that text, so a block is appended only when the tested markup has content.
		String paragraphXML = paragraphProperties.toString();
		if (!ParagraphProperties.isEmpty(paragraphXML))
			xml += paragraphXML;
		String runXML = runProperties.toString();
		if (!RunProperties.isEmpty(runXML))
			xml += runXML;
		// Table, row and cell blocks follow the paragraph and run blocks in this fixed order,
		// whatever order they had in the input.
		String tableXML = tableProperties.toString();
		if (!TableProperties.isEmpty(tableXML))
			xml += tableXML;
		String rowXML = rowProperties.toString();
		if (!RowProperties.isEmpty(rowXML))
			xml += rowXML;
		String cellXML = cellProperties.toString();
		if (!CellProperties.isEmpty(cellXML))
			xml += cellXML;

		// Each conditional formatting entry is appended unfiltered in list order, so an entry with
		// no settings still produces its own markup.
		for (int i = 0; i < tableStyleConditionalFormattings.size(); i++)
		{
			xml += tableStyleConditionalFormattings.get(i).toString();
		}
		// sti is written last, even though the parser accepts it anywhere among the children.
		if (uniqueId >= 0)
			xml += "<w:sti w:val=\"" + uniqueId + "\" />";
		xml += "</w:style>";
		return xml;
	}
}
