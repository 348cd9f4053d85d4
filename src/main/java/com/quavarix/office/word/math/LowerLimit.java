/*
 * Models an m:limLow object made of a base (m:e), a limit (m:lim) and its properties (m:limLowPr).
 * The reader constructor hands each of those child start tags to its own parser and stops on the
 * m:limLow end tag. toString writes the properties, then the base, then the limit, leaving out
 * whichever is null or renders as empty.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class LowerLimit implements IMathMathElement
{
	/**
	 * Null unless an m:e was parsed or setBase was called. clone and toString skip it while it is
	 * null, and the same holds for limit.
	 */
	private Base					base;
	private Limit					limit;
	private LowerLimitProperties	limitProperties	= new LowerLimitProperties();

	public LowerLimit()
	{
	}

	/**
	 * Returns with the reader on the m:limLow end tag, not past it.
	 */
	public LowerLimit(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// A later m:e, m:lim or m:limLowPr replaces the earlier one, so only the last of each
			// is kept.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				base = new Base(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lim")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				limit = new Limit(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLowPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				limitProperties = new LowerLimitProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				return;
			}

			reader.get().next();
		}
	}

	public LowerLimit clone()
	{
		LowerLimit limit = new LowerLimit();

		if (base != null)
		{
			limit.base = base.clone();
		}

		if (this.limit != null)
		{
			limit.limit = this.limit.clone();
		}

		limit.limitProperties = limitProperties.clone();
		return limit;
	}

	public Base getBase()
	{
		return base;
	}

	/**
	 * Returns a new empty list on every call, so nothing added to it reaches this object.
	 */
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	public ControlProperties getControlProperties()
	{
		// Delegates to the properties object, so changes made through the returned control
		// properties show up in toString.
		return limitProperties.getControlProperties();
	}

	public Limit getLimit()
	{
		return limit;
	}

	public void setBase(Base base)
	{
		this.base = base;
	}

	public void setLimit(Limit limit)
	{
		this.limit = limit;
	}

	public String toString()
	{
		String xml = "<m:limLow>";
		String limitProperties = this.limitProperties.toString();

		// A default properties object serialises to exactly <m:limLowPr></m:limLowPr>, which
		// isEmpty matches, so it is left out.
		if (!LowerLimitProperties.isEmpty(limitProperties))
		{
			xml = xml + limitProperties;
		}

		if (base != null)
		{
			xml = xml + base.toString();
		}

		if (limit != null)
		{
			xml = xml + limit.toString();
		}

		xml = xml + "</m:limLow>";
		return xml;
	}
}
