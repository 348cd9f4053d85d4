/*
 * Holds a table width as a unit plus an integer value. It reads them from a WordprocessingML
 * element's w:w and w:type attributes and writes them back as an empty element with the same
 * attributes. Integer.MIN_VALUE in value and NONE in type mark "unset", and toXml omits the
 * matching attribute. Percent widths are held in whole percent and scaled by 50 when read and
 * written.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;
import javax.xml.stream.XMLStreamException;

public class Width 
{
	private TableWidthUnit type;
	/**
	 * Integer.MIN_VALUE means no width was given; toXml skips w:w for it.
	 */
	private int value;
	
	public Width()
	{
		type = TableWidthUnit.NONE;
		value= Integer.MIN_VALUE;
	}

	/**
	 * Expects the reader on the element's start, and leaves it on that element's end tag.
	 */
	Width( InternalXMLStreamReader reader, String parentName  ) throws XMLStreamException
	{
		type = TableWidthUnit.NONE;
		value= Integer.MIN_VALUE;
		
		parseElement( reader, parentName );
	}
	
	public Width(TableWidthUnit type, int value)
	{
		this.type = type;
		this.value = value;
	}

	private void parseElement(InternalXMLStreamReader reader, String parentName) throws XMLStreamException
	{
		String width = reader.get().getAttributeValue(Util.W , "w");
		String widthType = reader.get().getAttributeValue(Util.W , "type");
		
		if (widthType != null && widthType.length() > 0)
		{
			type = WordEnumUtil.parseTableWidthUnit(widthType);
		}
		
		if (width != null && width.length() > 0)
		{
			// Parsed as float, then truncated: "33.7" becomes 33. A percent value of 2500 becomes
			// 50. Type is read first so this check sees it.
			value = (int) Float.parseFloat( width );
			
			if (type == TableWidthUnit.PERCENT)
			{
				value /= 50;
			}
		}
		
		// Skips any child content up to the end tag named parentName in the W namespace, so the
		// caller resumes right after this element.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(parentName) && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}
	
	public Width clone()
	{
		Width clone = new Width();
		clone.type = type;
		clone.value = value;	
		return clone;
	}
	
	final String toXml( String parentName )
	{
        String widthText = "";
                
        // A non-negative percent is scaled back by 50: 50 becomes "2500". A negative percent falls
        // to the raw branch, and an unset value writes no w:w.
        if (this.value >= 0 && this.type == TableWidthUnit.PERCENT )
        {
        	widthText = " w:w=\"" + (this.value*50)  + "\"";
        }
        else if (this.value > Integer.MIN_VALUE )
        {
        	widthText = " w:w=\"" + this.value  + "\"";
        }
        
        String typeText = "";

        // NONE writes no w:type, so a default Width yields a bare element with no attributes.
        if (this.type != TableWidthUnit.NONE )
        {
            typeText = " w:type=\"" + WordEnumUtil.parseTableWidthUnit(this.type) + "\"";
        }
        
        String xml = "";        
        xml += "<w:" + parentName + widthText + typeText + ">"; 
        xml += "</w:" + parentName + ">";
        
		return xml;
	}
	
	public TableWidthUnit getType()
	{
		return this.type;
	}

	public void setType(TableWidthUnit type)
	{
		this.type = type;
	}

	public int getValue()
	{
		return this.value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
}
