/*
 * Stores the count and horizontal justification of a matrix column, parsed from an m:mcPr element
 * and written back as one. Each field has a value meaning unset: -1 for count and NONE for
 * justification. toString omits any child whose field holds that value, so a default instance
 * writes the bare pair of tags that isEmptyElement matches.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class MatrixColumnProperties
{
	/**
	 * -1 means unset; 0 and higher are written, so a count of 0 still appears in the output.
	 */
	private int count;
	private HorizontalJustification horizontalJustification;

	public MatrixColumnProperties()
	{
		this.count = -1;
		this.horizontalJustification = HorizontalJustification.NONE;
	}

	MatrixColumnProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		readFrom(reader);
	}

	private void readFrom(InternalXMLStreamReader reader) throws XMLStreamException
	{

		while (true)
		{

			// Integer.parseInt throws NumberFormatException on non-numeric text. A negative count
			// that is read is kept but is not written back, since output needs 0 or more.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("count") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (value != null && value.length() > 0)
				{
					this.count = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("mcJc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				// A missing or empty val keeps the current justification.
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (value != null && value.length() > 0)
				{
					this.horizontalJustification = WordEnumUtil.parseHorizontalJustification(value);
				}
			}

			// Returns on the closing m:mcPr without advancing, so the caller's loop sees that end
			// tag as its current event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("mcPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				return;
			reader.get().next();
		}
	}

	/**
	 * Matches only the exact text that a default instance writes, which MatrixColumn uses to leave
	 * the block out.
	 */
	static boolean isEmptyElement(String xml)
	{
		if (xml.equals("<m:mcPr></m:mcPr>"))
			return true;
		else
			return false;
	}

	@Override
	public MatrixColumnProperties clone()
	{
		MatrixColumnProperties matrixColumnProperties = new MatrixColumnProperties();
		matrixColumnProperties.count = this.count;
		matrixColumnProperties.horizontalJustification = this.horizontalJustification;
		return matrixColumnProperties;
	}

	public int getCount()
	{
		return this.count;
	}

	public HorizontalJustification getHorizontalJustification()
	{
		return this.horizontalJustification;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setHorizontalJustification(HorizontalJustification horizontalJustification)
	{
		this.horizontalJustification = horizontalJustification;
	}

	@Override
	public String toString()
	{
		// initialize
		String mathMatrixColumnProperties = "";

		// Example: count 3 starts the output with <m:mcPr><m:count m:val="3"/>, while count -1
		// starts it with just <m:mcPr>.
		if (this.count >= 0)
		{
			mathMatrixColumnProperties = "<m:mcPr><m:count m:val=\"" + this.count + "\"/>";
		}
		else
		{
			mathMatrixColumnProperties = "<m:mcPr>";
		}

		if (this.horizontalJustification != HorizontalJustification.NONE)
		{
			mathMatrixColumnProperties += "<m:mcJc m:val=\"" + WordEnumUtil.parseHorizontalJustification(this.horizontalJustification) + "\"/>";
		}

		mathMatrixColumnProperties += "</m:mcPr>";

		return mathMatrixColumnProperties;
	}
}
