/*
 * Holds an axis scale, namely orientation, minimum, maximum and logarithm base, read from a chart
 * scaling element and written back as c:scaling. Unset values use sentinels, NONE for orientation,
 * Integer.MIN_VALUE for the bounds and 0 for the base, and toString omits each value still at its
 * sentinel.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Scaling
{

	/**
	 * Defaults to 0; toString writes it only in the range 2 to 1000.
	 */
	private int logarithmicBase;
	/**
	 * Stored as a double but compared against Integer.MIN_VALUE, so a bound parsed as exactly
	 * -2147483648 is treated the same as unset.
	 */
	private double maximum;
	private double minimum;
	private Orientation orientation;

	public Scaling()
	{
		this.orientation = Orientation.NONE;

		this.minimum = Integer.MIN_VALUE;

		this.maximum = Integer.MIN_VALUE;
	}

	/**
	 * Sets the same sentinels as the public constructor before parsing, so elements absent from
	 * the XML stay unset.
	 */
	Scaling(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this.orientation = Orientation.NONE;

		this.minimum = Integer.MIN_VALUE;

		this.maximum = Integer.MIN_VALUE;

		parseScaling(xmlReader);
	}

	private void parseScaling(InternalXMLStreamReader xmlReader)
			throws XMLStreamException
	{
		String str;
		while (true)
		{
			if ((xmlReader.get().isStartElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("orientation"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				str = xmlReader.get().getAttributeValue(null, "val");
				if ((str != null) && (str.length() > 0))
					this.orientation = ChartsEnumUtil
							.parseOrientation(str);
			}
			else if ((xmlReader.get().isStartElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("min"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				// Any text Double.parseDouble accepts is stored, and non-numeric text throws
				// NumberFormatException out of the constructor.
				str = xmlReader.get().getAttributeValue(null, "val");
				if ((str != null) && (str.length() > 0))
					this.minimum = Double.parseDouble(str);
			}
			else if ((xmlReader.get().isStartElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("max"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				str = xmlReader.get().getAttributeValue(null, "val");
				if ((str != null) && (str.length() > 0))
					this.maximum = Double.parseDouble(str);
			}
			else if ((xmlReader.get().isStartElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("logBase"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				// The text is parsed as a float and truncated toward zero, so "2.5" becomes 2 and
				// "0.5" becomes 0, which toString then omits.
				str = xmlReader.get().getAttributeValue(null, "val");
				if ((str != null) && (str.length() > 0))
					this.logarithmicBase = (int) Float.parseFloat(str);
			}
			// The loop stops only on the closing scaling element in the chart namespace and leaves
			// the reader on it.
			if ((xmlReader.get().isEndElement())
					&& (xmlReader.get().getLocalName() != null)
					&& (xmlReader.get().getNamespaceURI() != null)
					&& (xmlReader.get().getLocalName().equals("scaling"))
					&& (xmlReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
			{
				break;
			}
			xmlReader.get().next();
		}
	}

	@Override
	public Scaling clone()
	{
		Scaling clone = new Scaling();
		clone.maximum = this.maximum;
		clone.minimum = this.minimum;
		clone.orientation = this.orientation;
		clone.logarithmicBase = this.logarithmicBase;
		return clone;
	}

	public int getLogarithmicBase()
	{
		return this.logarithmicBase;
	}

	public double getMaximum()
	{
		return this.maximum;
	}

	public double getMinimum()
	{
		return this.minimum;
	}

	public Orientation getOrientation()
	{
		return this.orientation;
	}

	public void setLogarithmicBase(int logarithmicBase)
	{
		this.logarithmicBase = logarithmicBase;
	}

	public void setMaximum(double maximum)
	{
		this.maximum = maximum;
	}

	public void setMinimum(double minimum)
	{
		this.minimum = minimum;
	}

	public void setOrientation(Orientation orientation)
	{
		this.orientation = orientation;
	}

	/**
	 * Output order is logBase, orientation, min, max. With base 10, orientation NONE, minimum 0
	 * and maximum unset, it yields <c:scaling><c:logBase val="10" /><c:min val="0.0"
	 * /></c:scaling>.
	 */
	@Override
	public String toString()
	{
		String str = "<c:scaling>";
		if ((this.logarithmicBase > 1) && (this.logarithmicBase < 1001))
			str = "<c:scaling><c:logBase val=\"" + this.logarithmicBase + "\" />";
		if (this.orientation != Orientation.NONE)
			str = str + "<c:orientation val=\"" + ChartsEnumUtil.orientationToString(this.orientation) + "\" />";
		// -2147483648 marks an unset minimum or maximum
		if (this.minimum > Integer.MIN_VALUE)
			str = str + "<c:min val=\"" + Double.toString(this.minimum) + "\" />";
		// Double.toString always includes a decimal part, so 5 is written as 5.0, and magnitudes
		// of ten million or more use exponent form such as 1.0E7.
		if (this.maximum > Integer.MIN_VALUE)
			str = str + "<c:max val=\"" + Double.toString(this.maximum) + "\" />";
		return str + "</c:scaling>";
	}
}
