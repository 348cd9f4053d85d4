/*
 * Models a math matrix, an m:m element made of m:mr rows plus an optional m:mPr properties block.
 * Reading walks the stream until the closing m:m and hands the reader to MatrixRow or
 * MatrixProperties whenever one of their start tags is current. Most getters and setters forward
 * to the single MatrixProperties instance, so changes made through them show up in toString.
 * toString writes the properties only when MatrixProperties.isEmpty reports them as not empty,
 * followed by the rows in list order.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Matrix implements IMathMathElement
{
	/**
	 * Rows in output order; getRows returns this list itself, so callers who add or remove rows
	 * change what is written.
	 */
	private List<MatrixRow> rows;
	/**
	 * Created up front and replaced when an mPr element is read, so it is never null.
	 */
	private MatrixProperties properties;

	public Matrix()
	{
		this.rows = new ArrayList<MatrixRow>();
		this.properties = new MatrixProperties();
	}

	/**
	 * Reads until the closing m:m and returns with the reader still on that tag.
	 */
	public Matrix(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		readFrom(reader);
	}

	private void readFrom(InternalXMLStreamReader reader) throws XMLStreamException
	{

		while (true)
		{

			// Each mr start tag adds one row in document order; the MatrixRow constructor takes
			// over the reader from here.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("mr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				MatrixRow matrixRow = new MatrixRow(reader);
				this.rows.add(matrixRow);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("mPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{

				// If several mPr elements appear, the last one read replaces the earlier ones.
				this.properties = new MatrixProperties(reader);
			}

			// Only a closing m in the math namespace stops the loop; closing m:mr or m:mPr tags do
			// not.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				return;
			reader.get().next();
		}
	}

	@Override
	public Matrix clone()
	{
		// The copy gets its own cloned properties and its own row list holding a clone of each
		// row, so editing the copy's list leaves this matrix unchanged.
		Matrix matrix = new Matrix();
		matrix.properties = this.properties.clone();
		for (MatrixRow row : this.rows)
		{
			matrix.rows.add(row.clone());
		}
		return matrix;
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a fresh empty list on every call.
		return new ArrayList<IContentElement>();
	}

	public List<MatrixColumn> getColumns()
	{
		return this.properties.getColumns();
	}

	public ControlProperties getControlProperties()
	{
		return this.properties.getControlProperties();
	}

	public ExtendedBoolean getHidePlaceholders()
	{
		return this.properties.getHidePlaceholders();
	}

	public VerticalJustification getMatrixBaseJustification()
	{
		return this.properties.getMatrixBaseJustification();
	}

	public int getMatrixColumnGap()
	{
		return this.properties.getMatrixColumnGap();
	}

	public SpacingRule getMatrixColumnGapRule()
	{
		return this.properties.getMatrixColumnGapRule();
	}

	public int getMatrixColumnSpacing()
	{
		return this.properties.getMatrixColumnSpacing();
	}

	public int getRowSpacing()
	{
		return this.properties.getRowSpacing();
	}

	public List<MatrixRow> getRows()
	{
		return this.rows;
	}

	public SpacingRule getSpacingRule()
	{
		return this.properties.getSpacingRule();
	}

	public void setHidePlaceholders(ExtendedBoolean hidePlaceholders)
	{
		this.properties.setHidePlaceholders(hidePlaceholders);
	}

	public void setMatrixBaseJustification(VerticalJustification matrixBaseJustification)
	{
		this.properties.setMatrixBaseJustification(matrixBaseJustification);
	}

	public void setMatrixColumnGap(int matrixColumnGap)
	{
		this.properties.setMatrixColumnGap(matrixColumnGap);
	}

	public void setMatrixColumnGapRule(SpacingRule matrixColumnGapRule)
	{
		this.properties.setMatrixColumnGapRule(matrixColumnGapRule);
	}

	public void setMatrixColumnSpacing(int matrixColumnSpacing)
	{
		this.properties.setMatrixColumnSpacing(matrixColumnSpacing);
	}

	public void setRowSpacing(int rowSpacing)
	{
		this.properties.setRowSpacing(rowSpacing);
	}

	public void setSpacingRule(SpacingRule spacingRule)
	{
		this.properties.setSpacingRule(spacingRule);
	}

	@Override
	public String toString()
	{
		// initialize
		String matrix = "";

		String matrixProperties = this.properties.toString();
		// isEmpty is given the serialized text, so emptiness is judged by what MatrixProperties
		// would write.
		if (MatrixProperties.isEmpty(matrixProperties))
		{
			matrix += "<m:m>";
		}
		else
		{
			matrix += "<m:m>" + matrixProperties;
		}

		// With no rows and empty properties the result is just <m:m></m:m>.
		for (int index = 0; index < this.rows.size(); index++)
		{
			matrix += this.rows.get(index).toString();
		}

		matrix += "</m:m>";

		return matrix;
	}
}
