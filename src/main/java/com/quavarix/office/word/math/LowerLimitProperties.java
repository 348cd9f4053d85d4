/*
 * Holds the m:limLowPr properties, which here are only control properties. The reader constructor
 * replaces the default with a parsed m:ctrlPr and stops on the m:limLowPr end tag without moving
 * past it. toString writes the element back, and isEmpty lets the owner drop it when no control
 * markup was written.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LowerLimitProperties
{
	private ControlProperties	controlProperties	= new ControlProperties();

	public LowerLimitProperties()
	{
	}

	LowerLimitProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				controlProperties = new ControlProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("limLowPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				return;
			}

			reader.get().next();
		}
	}

	static boolean isEmpty(String content)
	{
		// Exact string match, true for the output of toString when the control properties render
		// as empty.
		return ( content.equals("<m:limLowPr></m:limLowPr>") );
	}

	public LowerLimitProperties clone()
	{
		LowerLimitProperties properties = new LowerLimitProperties();

		properties.controlProperties = controlProperties.clone();
		return properties;
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}

	public String toString()
	{
		String xml = "<m:limLowPr>";
		String control = controlProperties.toString();

		if (!ControlProperties.isEmptyControl(control))
		{
			xml = xml + control;
		}

		return ( xml + "</m:limLowPr>" );
	}
}
