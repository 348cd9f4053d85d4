/*
 * Represents one m:mc matrix column whose only content is a MatrixColumnProperties block, and its
 * count and justification accessors forward to that block. Reading stops on the closing m:mc.
 * toString writes the properties only when they differ from their default text.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class MatrixColumn
{
	/**
	 * Created in each constructor and replaced when an mcPr element is read, so it is never null.
	 */
	private MatrixColumnProperties properties;

	public MatrixColumn()
	{
		this.properties = new MatrixColumnProperties();
	}

	MatrixColumn(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		readFrom(reader);
	}

	private void readFrom(InternalXMLStreamReader reader) throws XMLStreamException
	{

		while (true)
		{

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("mcPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				this.properties = new MatrixColumnProperties(reader);
			}

			// Only the closing m:mc ends the loop, and the method returns with the reader still on
			// that tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("mc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				return;
			reader.get().next();
		}
	}

	@Override
	public MatrixColumn clone()
	{
		MatrixColumn matrixColumn = new MatrixColumn();
		// Clones the properties, so the copy's setters do not change this column.
		matrixColumn.properties = this.properties.clone();
		return matrixColumn;
	}

	public int getCount()
	{
		return this.properties.getCount();
	}

	public HorizontalJustification getHorizontalJustification()
	{
		return this.properties.getHorizontalJustification();
	}

	public void setCount(int count)
	{
		this.properties.setCount(count);
	}

	public void setHorizontalJustification(HorizontalJustification horizontalJustification)
	{
		this.properties.setHorizontalJustification(horizontalJustification);
	}

	@Override
	public String toString()
	{
		// initialize
		String mathMatrixColumn = "";

		String mathMatrixColumnProperties = this.properties.toString();

		// Example: count 2 with justification NONE gives <m:mc><m:mcPr><m:count
		// m:val="2"/></m:mcPr></m:mc>, while a new column gives <m:mc></m:mc>.
		if (!MatrixColumnProperties.isEmptyElement(mathMatrixColumnProperties))
		{
			mathMatrixColumn = "<m:mc>" + mathMatrixColumnProperties;
		}
		else
		{
			mathMatrixColumn = "<m:mc>";
		}

		mathMatrixColumn += "</m:mc>";

		return mathMatrixColumn;
	}
}
