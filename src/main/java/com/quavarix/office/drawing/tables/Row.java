/*
 * Reads and writes one DrawingML table row. readRow starts at the row's start element and reads
 * its h attribute. It then walks the stream, appending a Cell for each tc child and passing over
 * extLst content, until it reaches the tr end tag. toString writes the row back as an a:tr
 * element, and clone calls clone on each cell and on the height.
 */
package com.quavarix.office.drawing.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Row
{
	/**
	 * Cells in document order. getCells hands out this same list, so callers' edits show up in
	 * toString and clone.
	 */
	private List<Cell>	cells;
	/**
	 * Null when no h attribute was read or set; toString then leaves the attribute out.
	 */
	private Unit		height;

	/**
	 * Creates a table row.
	 */
	public Row()
	{
		cells = new ArrayList<Cell>();
	}

	/**
	 * The reader must be on the tr start element so that the h attribute can be read; the
	 * constructor returns with the reader on the matching tr end element.
	 */
	Row(InternalXMLStreamReader reader) throws XMLStreamException
	{
		cells = new ArrayList<Cell>();

		readRow(reader);
	}

	private void readRow(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		// attributes
		String h = reader.get().getAttributeValue(null, "h");

		// An empty h value is treated the same as a missing one, so height stays null.
		if (h != null && h.length() > 0)
		{
			height = new Unit(h);
		}

		while (true)
		{
			// a:tc
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("tc")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The Cell constructor reads from the same shared reader, so this loop resumes
				// wherever that constructor leaves the stream.
				Cell c = new Cell(reader);
				cells.add(c);
			}
			// a:extLst
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skips the whole extension list unparsed, stopping on its end tag, so a tc nested
				// inside extLst is never taken as a cell.
				while (!(reader.get().isEndElement()
						&& reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("extLst")
						&& reader
								.get()
								.getNamespaceURI()
								.equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("tr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * Clones the row.
	 * 
	 * @return The new clone of this row.
	 */
	@Override
	public Row clone()
	{
		Row clone = new Row();

		for (Cell cell : cells)
		{
			clone.cells.add(cell.clone());
		}

		if (height != null)
		{
			clone.height = height.clone();
		}

		return clone;
	}

	/**
	 * Gets the cells of this row.
	 * 
	 * @return The cells of this row.
	 */
	public List<Cell> getCells()
	{
		return cells;
	}

	public Unit getHeight()
	{
		return height;
	}

	public void setHeight(Unit height)
	{
		this.height = height;
	}

	/**
	 * Returns the string representation of this row.
	 * 
	 * @return The string representation of this row.
	 */
	@Override
	public String toString()
	{
		String r = "<a:tr";

		if (height != null)
		{
			r += " h=\"" + height.toEnglishMetricUnit() + "\"";
		}

		r += ">";

		for (int i = 0; i < cells.size(); i++)
		{
			// Null entries, which can only come in through the list from getCells, are skipped
			// rather than written.
			if (cells.get(i) != null)
			{
				r += cells.get(i).toString();
			}
		}

		r += "</a:tr>";

		return r;
	}
}
