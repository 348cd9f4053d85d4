/*
 * Represents a w:permEnd marker that closes a permission range, identified by its raw string id
 * and an optional displacedByCustomXml setting. The reader constructor reads both attributes and
 * advances the stream to the w:permEnd end tag. toString writes them back as a self-closing tag,
 * each only when set, and clone copies both fields.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class RangePermissionEnd implements IRunLevelElement
{
	/**
	 * Kept as the attribute's text rather than a number. Null means absent and suppresses w:id on
	 * output, while an empty string is kept and written.
	 */
	private String id;
	private DisplacedByCustomXml displacedByCustomXml = DisplacedByCustomXml.NONE;

	
	
	public RangePermissionEnd()
	{
		super();
	}

	
	
	public RangePermissionEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}



	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.id = reader.get().getAttributeValue(Util.W, "id");
		String displacedByCustomXmlVal = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		if (displacedByCustomXmlVal != null && displacedByCustomXmlVal.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlVal);
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("permEnd")
					&& reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}


	
	@Override
	public RangePermissionEnd clone()
	{
		RangePermissionEnd clone = new RangePermissionEnd();
		clone.displacedByCustomXml = this.displacedByCustomXml;
		clone.id = this.id;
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
	

	
	public String getID()
	{
		return this.id;
	}



	public void setDisplacedByCustomXml(DisplacedByCustomXml displacedByCustomXml)
	{
		this.displacedByCustomXml = displacedByCustomXml;
	}


	
	public void setID(String id)
	{
		this.id = id;
	}


	
	@Override
	public String toString()
	{
		String val = "<w:permEnd";
		if (this.id != null)
			val += " w:id=\"" + Util.encodeEscapeCharacters(this.id) + "\"";
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
			val += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		val += "/>";
		return val;
	}
}
