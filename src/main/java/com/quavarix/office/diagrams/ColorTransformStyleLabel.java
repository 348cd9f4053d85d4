/*
 * Models one styleLbl entry of a color definition: a name plus up to six color lists for fill,
 * line and effect and their text counterparts. The reader constructor takes the name from the
 * current start tag. It then walks events until the closing styleLbl tag, handing each recognised
 * child element to its own list class. Any list that is not present stays null; clone and toString
 * skip null lists, and toString writes the lists that are present in a fixed order.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class ColorTransformStyleLabel
{
	/**
	 * Each list is optional and stays null until parsed or set.
	 */
	private EffectColorList effectColorList;
	private FillColorList fillColorList;
	private LineColorList lineColorList;
	private String name;
	private TextEffectColorList textEffectColorList;
	private TextFillColorList textFillColorList;
	private TextLineColorList textLineColorList;
	
	public ColorTransformStyleLabel()
	{

	}
	
	/**
	 * Package-private; expects the reader on the styleLbl start tag, because the name is read from
	 * the current event.
	 */
	ColorTransformStyleLabel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// An absent name attribute yields null, and toString then writes no name attribute.
		this.name = reader.get().getAttributeValue(null, "name");
		
		while (true)
		{
			// Only one branch fires per event; a repeated child element overwrites the list stored
			// from an earlier one.
			if (reader.get().isStartElement() &&
				reader.get().getLocalName() != null &&
				reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("effectClrLst") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.effectColorList = new EffectColorList(reader);
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("fillClrLst") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.fillColorList = new FillColorList(reader);
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("linClrLst") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.lineColorList = new LineColorList(reader);
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("txEffectClrLst") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.textEffectColorList = new TextEffectColorList(reader);
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("txFillClrLst") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.textFillColorList = new TextFillColorList(reader);
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("txLinClrLst") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.textLineColorList = new TextLineColorList(reader);
			}
			
			// This end test runs after any child constructor returns, on the event that
			// constructor left current, and only then does the loop advance; only a styleLbl end
			// tag in the diagram namespace ends the method.
			if (reader.get().isEndElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("styleLbl") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				return;
			}
			
			reader.get().next();
		}
	}
	
	public ColorTransformStyleLabel clone()
	{
		// Null lists stay null in the copy; lists that are present are copied through their own
		// clone.
		ColorTransformStyleLabel style = new ColorTransformStyleLabel();
		
		if (this.effectColorList != null)
		{
			style.effectColorList = this.effectColorList.clone();
		}
		
		if (this.fillColorList != null)
		{
			style.fillColorList = this.fillColorList.clone();
		}
		
		if (this.lineColorList != null)
		{
			style.lineColorList = this.lineColorList.clone();
		}
		
		if (this.textEffectColorList != null)
		{
			style.textEffectColorList = this.textEffectColorList.clone();
		}
		
		if (this.textFillColorList != null)
		{
			style.textFillColorList = this.textFillColorList.clone();
		}
		
		if (this.textLineColorList != null)
		{
			style.textLineColorList = this.textLineColorList.clone();
		}
		
		// The name String is shared, not copied, which is harmless since String is immutable.
		style.name = this.name;

		return style;
	}
	
	/**
	 * Getters return the stored objects themselves, so changes made through them show up in
	 * toString and in later clones.
	 */
	public EffectColorList getEffectColorList()
	{
		return this.effectColorList;
	}
	
	public FillColorList getFillColorList()
	{
		return this.fillColorList;
	}
	
	public LineColorList getLineColorList()
	{
		return this.lineColorList;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public TextEffectColorList getTextEffectColorList()
	{
		return this.textEffectColorList;
	}
	
	public TextFillColorList getTextFillColorList()
	{
		return this.textFillColorList;
	}
	
	public TextLineColorList getTextLineColorList()
	{
		return this.textLineColorList;
	}
	
	public void setEffectColorList(EffectColorList effectColorList)
	{
		this.effectColorList = effectColorList;
	}
	
	public void setFillColorList(FillColorList fillColorList)
	{
		this.fillColorList = fillColorList;
	}
	
	public void setLineColorList(LineColorList lineColorList)
	{
		this.lineColorList = lineColorList;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setTextEffectColorList(TextEffectColorList textEffectColorList)
	{
		this.textEffectColorList = textEffectColorList;
	}
	
	public void setTextFillColorList(TextFillColorList textFillColorList)
	{
		this.textFillColorList = textFillColorList;
	}
	
	public void setTextLineColorList(TextLineColorList textLineColorList)
	{
		this.textLineColorList = textLineColorList;
	}
	
	public String toString()
	{		
		// The name is escaped before it is placed in the attribute; a null name leaves the tag
		// with no attributes.
		String tag = "<dgm:styleLbl" + (this.name != null ? " name=\"" + Util.encodeEscapeCharacters(this.name) + "\"" : "") + ">";
		
		// Output order is fill, line, effect, text line, text fill, text effect, whatever order
		// the children were parsed in; for example, a label with only text-fill and line lists
		// writes the line list first.
		if (this.fillColorList != null)
		{
			tag = tag + this.fillColorList.toString();
		}
		
		if (this.lineColorList != null)
		{
			tag = tag + this.lineColorList.toString();
		}
		
		if (this.effectColorList != null)
		{
			tag = tag + this.effectColorList.toString();
		}
		
		if (this.textLineColorList != null)
		{
			tag = tag + this.textLineColorList.toString();
		}

		if (this.textFillColorList != null)
		{
			tag = tag + this.textFillColorList.toString();
		}

		if (this.textEffectColorList != null)
		{
			tag = tag + this.textEffectColorList.toString();
		}
		
		return tag + "</dgm:styleLbl>";
	}
}
