/*
 * Represents a w:permStart marker that opens a permission range: its id, the user and editing
 * group it names, an optional column span and a displacedByCustomXml setting. The reader
 * constructor reads these from the start tag's W-namespace attributes, then moves the stream to
 * the w:permStart end tag. toString writes a self-closing tag containing only the values that are
 * set, and clone copies all six fields.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * CT_PermStart
 */
public class RangePermissionStart implements IRunLevelElement
{
	private String id;
	/**
	 * Holds the w:ed attribute under a different field name.
	 */
	private String user;
	private DisplacedByCustomXml displacedByCustomXml = DisplacedByCustomXml.NONE;
	/**
	 * -1 means no column; toString writes a column only when it is zero or more.
	 */
	private int firstColumn = -1;
	private int lastColumn = -1;
	private RangePermisionEditingGroup editingGroup = RangePermisionEditingGroup.NONE;

	

	public RangePermissionStart()
	{
		super();
	}
	
	

	public RangePermissionStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}



	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.id = reader.get().getAttributeValue(Util.W, "id");
		// A missing attribute leaves id or user null. The other four fields change only for
		// non-empty values, so absent columns stay -1 and absent enums stay NONE.
		this.user = reader.get().getAttributeValue(Util.W, "ed");
		String displacedByCustomXmlVal = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String colFirstVal = reader.get().getAttributeValue(Util.W, "colFirst");
		String colLastVal = reader.get().getAttributeValue(Util.W, "colLast");
		String edGrpVal = reader.get().getAttributeValue(Util.W, "edGrp");
		if (displacedByCustomXmlVal != null && displacedByCustomXmlVal.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlVal);
		if (colFirstVal != null && colFirstVal.length() > 0)
			this.firstColumn = Integer.parseInt(colFirstVal);
		if (colLastVal != null && colLastVal.length() > 0)
			this.lastColumn = Integer.parseInt(colLastVal);
		if (edGrpVal != null && edGrpVal.length() > 0)
			this.editingGroup = WordEnumUtil.parseRangePermisionEditingGroup(edGrpVal);
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("permStart")
					&& reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}



	@Override
	public RangePermissionStart clone()
	{
		RangePermissionStart clone = new RangePermissionStart();
		clone.displacedByCustomXml = this.displacedByCustomXml;
		clone.editingGroup = this.editingGroup;
		clone.firstColumn = this.firstColumn;
		clone.id = this.id;
		clone.lastColumn = this.lastColumn;
		clone.user = this.user;
		return clone;
	}

	
	
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<>();
	}

	
	
	public DisplacedByCustomXml getDisplacedByCustomXml()
	{
		return this.displacedByCustomXml;
	}
	
	
	
	public RangePermisionEditingGroup getEditingGroup()
	{
		return this.editingGroup;
	}
	
	
	
	public int getFirstColumn()
	{
		return this.firstColumn;
	}
	

	
	public String getID()
	{
		return this.id;
	}
	

	
	public int getLastColumn()
	{
		return this.lastColumn;
	}
	


	
	public String getUser()
	{
		return this.user;
	}

	

	public void setDisplacedByCustomXml(DisplacedByCustomXml displacedByCustomXml)
	{
		this.displacedByCustomXml = displacedByCustomXml;
	}


	
	public void setEditingGroup(RangePermisionEditingGroup editingGroup)
	{
		this.editingGroup = editingGroup;
	}


	
	/**
	 * No range check is made; a negative value here simply drops w:colFirst from the output.
	 */
	public void setFirstColumn(int firstColumn)
	{
		this.firstColumn = firstColumn;
	}


	
	public void setID(String id)
	{
		this.id = id;
	}


	
	public void setLastColumn(int lastColumn)
	{
		this.lastColumn = lastColumn;
	}


	
	public void setUser(String user)
	{
		this.user = user;
	}


	
	@Override
	public String toString()
	{
		String val = "<w:permStart";
		// Attributes come out in a fixed order: edGrp, ed, colFirst, colLast, id,
		// displacedByCustomXml. For example, a user with columns 0 and 2 and everything else unset
		// gives only w:ed, w:colFirst of 0 and w:colLast of 2.
		if (this.editingGroup != RangePermisionEditingGroup.NONE)
			val += " w:edGrp=\"" + WordEnumUtil.parseRangePermisionEditingGroup(this.editingGroup) + "\"";
		if (this.user != null)
			val += " w:ed=\"" + Util.encodeEscapeCharacters(this.user) + "\"";
		if (this.firstColumn >= 0)
			val += " w:colFirst=\"" + this.firstColumn + "\"";
		if (this.lastColumn >= 0)
			val += " w:colLast=\"" + this.lastColumn + "\"";
		if (this.id != null)
			val += " w:id=\"" + Util.encodeEscapeCharacters(this.id) + "\"";
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
			val += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		val += "/>";
		return val;
	}
}
