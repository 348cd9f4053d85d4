/*
 * Holds the justification of a math paragraph, read from an oMathParaPr element and written back
 * as m:oMathParaPr markup. Justification.NONE stands for no jc child. In that case toString yields
 * the exact string that isEmpty tests for, which lets MathParagraph drop the block.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class MathParagraphProperties
{
	private Justification justification = Justification.NONE;

	public MathParagraphProperties()
	{
		
	}

	/**
	 * Package-private. Reads from the current reader event until the math-namespace oMathParaPr
	 * end tag is current.
	 */
	MathParagraphProperties(InternalXMLStreamReader iReader) throws XMLStreamException
	{
		parse(iReader);
	}

	private void parse(InternalXMLStreamReader iReader) throws XMLStreamException
	{
		while (true)
		{
			if (iReader.get().isStartElement())
			{
				if (iReader.get().getLocalName() != null
					&& iReader.get().getNamespaceURI() != null
					&& iReader.get().getLocalName()
						.equals("jc")
					&& iReader.get().getNamespaceURI()
						.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					// Only the math-namespace val attribute is read. A missing or empty value
					// leaves the justification unchanged, which is NONE for a new object.
					String value = iReader.get()
						.getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

					if (value != null && value.length() > 0)
						this.justification = WordEnumUtil.parseJustification(value);
				}
			}
			
			if (iReader.get().isEndElement())
			{
				if (iReader.get().getLocalName() != null
					&& iReader.get().getNamespaceURI() != null
					&& iReader.get().getLocalName()
						.equals("oMathParaPr")
					&& iReader.get().getNamespaceURI()
						.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					break;
				}
			}
			iReader.get().next();
		}
	}

	/**
	 * True only for the exact text toString gives for NONE. Any other spacing or prefix counts as
	 * non-empty.
	 */
	static boolean isEmpty(String xmlString)
	{
		return xmlString.equals("<m:oMathParaPr></m:oMathParaPr>");
	}

	@Override
	public MathParagraphProperties clone()
	{
		MathParagraphProperties properties = new MathParagraphProperties();
		properties.justification = justification;
		return properties;
	}

	public Justification getJustification()
	{
		return this.justification;
	}

	public void setJustification(Justification justification)
	{
		this.justification = justification;
	}

	@Override
	public String toString()
	{
		String xmlString;
		// NONE gives <m:oMathParaPr></m:oMathParaPr>. Any other value adds one self-closing m:jc
		// whose val comes from WordEnumUtil.parseJustification.
		if (justification != Justification.NONE)
			xmlString = "<m:oMathParaPr><m:jc m:val=\""
				+ WordEnumUtil.parseJustification(justification)
				+ "\"/>";
		else
			xmlString = "<m:oMathParaPr>";
		
		return xmlString + "</m:oMathParaPr>";
	}
}
