/*
 * Models a DrawingML table as table properties, an optional column grid and an ordered list of
 * rows. readTable passes each tblPr, tblGrid and tr child on the shared reader to its own
 * constructor and stops at the tbl end tag. toString writes a:tbl with the properties (only when
 * they serialize to something non-empty), then the grid, then each row. Every fill, style and
 * banding accessor forwards to the properties object, which both constructors create before
 * anything else, so it is never null. clone rebuilds the rows, grid and properties through their
 * own clone methods.
 */
package com.quavarix.office.drawing.tables;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GraphicObject;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.SolidFill;
import com.quavarix.office.drawing.tableStyles.TableStyle;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Table extends GraphicObject
{
	private List<Row>	rows;
	/**
	 * Null unless a tblGrid element was read or setGrid was called; clone and toString skip it
	 * when null.
	 */
	private TableGrid	grid;
	/**
	 * Never null, because both constructors assign a default and readTable only replaces it with a
	 * parsed instance. Every fill, style and flag accessor on Table reads or writes through this
	 * object.
	 */
	private TableProperties properties;

	/**
	 * Creates a table graphics object.
	 */
	public Table()
	{
		rows = new ArrayList<Row>();
		properties = new TableProperties();
	}

	/**
	 * Walks the stream from the reader's current event until the tbl end tag. Events it does not
	 * recognise, such as the tbl start itself, are passed over by next().
	 */
	public Table(InternalXMLStreamReader reader) throws XMLStreamException
	{
		rows = new ArrayList<Row>();
		properties = new TableProperties();

		readTable(reader);
	}

	private void readTable(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		while (true)
		{
			// a:tblPr
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("tblPr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// A tblPr in the stream replaces the default properties created in the
				// constructor, so unset flags come from the parsed element, not from the default.
				properties = new TableProperties(reader);
			}
			// a:tblGrid
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("tblGrid")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				grid = new TableGrid(reader);
			}
			// a:tr
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("tr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Each tr becomes a Row appended in document order. Row reads up to its own tr end
				// tag, so a tc is never seen at this level.
				Row r = new Row(reader);
				rows.add(r);
			}

			// The end check runs after every branch, so the loop stops on the tbl end tag even
			// when a child constructor leaves the reader there.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("tbl")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * Clones the table.
	 * 
	 * @return The new clone of this table.
	 */
	@Override
	public Table clone()
	{
		// The new table gets its own default properties from the constructor, and the clone then
		// replaces them below.
		Table clone = new Table();

		for (Row row : rows)
		{
			clone.rows.add(row.clone());
		}

		if (grid != null)
		{
			clone.grid = grid.clone();
		}

		clone.properties = properties.clone();

		return clone;
	}

	/**
	 * Returns a fresh empty list on every call, so no row or cell content is reported as content
	 * elements, and adding to the result changes nothing.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		List<IContentElement> contentElements = new ArrayList<IContentElement>();

		return contentElements;
	}

	public GradientFill getGradientFill()
	{
		return properties.getGradientFill();
	}

	public TableGrid getGrid()
	{
		return grid;
	}

	public GroupFill getGroupFill()
	{
		return properties.getGroupFill();
	}

	public NoFill getNoFill()
	{
		return properties.getNoFill();
	}

	public PatternFill getPatternFill()
	{
		return properties.getPatternFill();
	}

	public PictureFill getPictureFill()
	{
		return properties.getPictureFill();
	}

	/**
	 * Gets the rows of this table.
	 * 
	 * @return The rows of this table.
	 */
	public List<Row> getRows()
	{
		return rows;
	}

	public SolidFill getSolidFill()
	{
		return properties.getSolidFill();
	}

	public TableStyle getStyle()
	{
		return properties.getStyle();
	}

	/**
	 * Gets the table style reference.
	 * 
	 * @return The table style reference.
	 */
	public String getStyleID()
	{
		return properties.getStyleID();
	}

	public boolean isBandedColumns()
	{
		return properties.isBandedColumns();
	}

	public boolean isBandedRows()
	{
		return properties.isBandedRows();
	}

	public boolean isFirstColumn()
	{
		return properties.isFirstColumn();
	}

	public boolean isFirstRow()
	{
		return properties.isFirstRow();
	}

	public boolean isLastColumn()
	{
		return properties.isLastColumn();
	}

	public boolean isLastRow()
	{
		return properties.isLastRow();
	}

	public boolean isRightToLeft()
	{
		return properties.isRightToLeft();
	}

	public void setBandedColumns(boolean value)
	{
		properties.setBandedColumns(value);
	}

	public void setBandedRows(boolean value)
	{
		properties.setBandedRows(value);
	}

	public void setFirstColumn(boolean value)
	{
		properties.setFirstColumn(value);
	}

	public void setFirstRow(boolean value)
	{
		properties.setFirstRow(value);
	}

	public void setGradientFill(GradientFill value)
	{
		properties.setGradientFill(value);
	}

	public void setGrid(TableGrid grid)
	{
		this.grid = grid;
	}

	public void setGroupFill(GroupFill value)
	{
		properties.setGroupFill(value);
	}

	public void setLastColumn(boolean value)
	{
		properties.setLastColumn(value);
	}

	public void setLastRow(boolean value)
	{
		properties.setLastRow(value);
	}

	public void setNoFill(NoFill value)
	{
		properties.setNoFill(value);
	}

	public void setPatternFill(PatternFill value)
	{
		properties.setPatternFill(value);
	}

	public void setPictureFill(PictureFill value)
	{
		properties.setPictureFill(value);
	}

	public void setRightToLeft(boolean value)
	{
		properties.setRightToLeft(value);
	}

	public void setSolidFill(SolidFill value)
	{
		properties.setSolidFill(value);
	}

	public void setStyle(TableStyle value)
	{
		properties.setStyle(value);
	}

	/**
	 * Sets the table style reference.
	 * 
	 * @param styleID
	 *            The table style reference to be set.
	 */
	public void setStyleID(String styleID)
	{
		properties.setStyleID(styleID);
	}

	/**
	 * Returns the string representation of this table.
	 * 
	 * @return The string representation of this table.
	 */
	@Override
	public String toString()
	{
		// The properties are serialized first, and TableProperties.isEmpty judges that string.
		// Only a non-empty result is written, so a table with default properties produces a:tbl
		// with no tblPr child.
		String tableProperties = properties.toString();
		boolean isEmpty = TableProperties.isEmpty(tableProperties);
		String t = "<a:tbl>";

		if (isEmpty == false)
		{
			t += tableProperties;
		}

		if (grid != null)
		{
			t += grid.toString();
		}

		// Rows are written in list order, and null entries, possible only through the list from
		// getRows, are skipped.
		for (int i = 0; i < rows.size(); i++)
		{
			if (rows.get(i) != null)
			{
				t += rows.get(i).toString();
			}
		}

		t += "</a:tbl>";

		return t;
	}
}
