/*
 * Reads and writes a DrawingML font element: optional b and i attributes plus up to four font
 * children (cs, ea, latin and a nested font). Attributes come from the start tag before the reader
 * moves. The loop then hands each child start tag to the matching font class constructor and skips
 * any extLst. The tri-state ExtendedBoolean fields record whether b or i was absent, on or
 * explicitly off. toString depends on this so that only attributes that were present are written
 * back.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ComplexScriptFont;
import com.quavarix.office.drawing.EastAsianFont;
import com.quavarix.office.drawing.LatinFont;
import com.quavarix.office.drawing.SupplementalFont;

import javax.xml.stream.XMLStreamException;

public class Font {
	private ComplexScriptFont complexScriptFont = null;
	private EastAsianFont eastAsianFont = null;
	private SupplementalFont supplementalFont = null;
	private LatinFont latinFont = null;
	/**
	 * FALSE means the attribute was absent and is not written; TRUE means on, and OFF means
	 * present but off.
	 */
	private ExtendedBoolean bold = ExtendedBoolean.FALSE;
	private ExtendedBoolean italic = ExtendedBoolean.FALSE;

	public Font() {
	}
	
	/**
	 * Package-private parse entry. The reader must be on the font start tag itself, because the
	 * attributes are read from the current event before anything else.
	 */
	Font(InternalXMLStreamReader internalReader) throws XMLStreamException {
		parseXml(internalReader);
	}

	private void parseXml(InternalXMLStreamReader internalReader)
			throws XMLStreamException {
		boolean elementFound = false;
		// A null namespace argument matches the attribute by local name only, whatever namespace
		// it has.
		String boldAttributeValue = internalReader.get().getAttributeValue(null, "b");
		String italicAttributeValue = internalReader.get().getAttributeValue(null, "i");
		
		// If the attribute is missing, bold keeps its FALSE default. If it is present, the value
		// that parseOnOff returns selects TRUE or OFF. For example, b="0" gives OFF, which
		// toString writes back as b="0", while no b at all writes nothing.
		if (boldAttributeValue != null)
		{
			if (EnumUtil.parseOnOff(boldAttributeValue))
			{
				bold = ExtendedBoolean.TRUE;
			}
			else
			{
				bold = ExtendedBoolean.OFF;
			}
		}
		
		if (italicAttributeValue != null)
		{
			if (EnumUtil.parseOnOff(italicAttributeValue))
			{
				italic = ExtendedBoolean.TRUE;
			}
			else
			{
				italic = ExtendedBoolean.OFF;
			}		
		}
		
		// This moves past the font start tag before the loop starts. Otherwise the loop's first
		// pass would see a start tag named font and parse the outer element as a supplemental font
		// child.
		internalReader.get().next();
		
		do {
			if (internalReader.get().isStartElement()) {
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					// Every branch checks the main namespace as well as the local name. A repeated
					// child of the same kind replaces the earlier one.
					if ((internalReader.get().getLocalName().equals("cs")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						complexScriptFont = new ComplexScriptFont(internalReader);						
					}
					else if ((internalReader.get().getLocalName().equals("ea")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						eastAsianFont = new EastAsianFont(internalReader);						
					}	
					else if ((internalReader.get().getLocalName().equals("font")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						supplementalFont = new SupplementalFont(internalReader);						
					}	
					else if ((internalReader.get().getLocalName().equals("latin")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						latinFont = new LatinFont(internalReader);						
					}	
					else if ((internalReader.get().getLocalName().equals("extLst")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						// skip the extension list up to its end element
						do
						{
							internalReader.get().next();
						} while (!((internalReader.get().isEndElement()) && (internalReader.get().getLocalName() != null) && 
								(internalReader.get().getNamespaceURI() != null) && 
							(internalReader.get().getLocalName().equals("extLst")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))));												
					}
				}
			}
						
			else if (internalReader.get().isEndElement())
			{
				// Because this is else-if, the end test is skipped in a pass that began on a start
				// tag, including one where a child constructor just moved the reader. The loop
				// calls next() first and tests the following event.
				if ((internalReader.get().getLocalName() != null) && 
						(internalReader.get().getNamespaceURI() != null))
				{	
					// The first font end tag reached as its own pass in the main namespace stops
					// parsing, and that end tag is left as the current event.
					if ((internalReader.get().getLocalName().equals("font")) && 
							(internalReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						elementFound = true;						
					}
				}
			}
			
			if (!elementFound)
			{
				internalReader.get().next();
			}
			
		} while (!elementFound);		
	}
	
	/**
	 * Clones each non-null font child and copies the bold and italic values across unchanged.
	 */
	@Override
	public Font clone()
	{
		Font font = new Font();
		
		if (complexScriptFont != null)
			font.complexScriptFont = complexScriptFont.clone();
		
		if (eastAsianFont != null)
			font.eastAsianFont = eastAsianFont.clone();
		
		if (supplementalFont != null)
			font.supplementalFont = supplementalFont.clone();
		
		if (latinFont != null)
			font.latinFont = latinFont.clone();
		
		font.bold = bold;
		font.italic = italic;
		
		return font;		
	}

	public ExtendedBoolean getBold() {
		return bold;
	}

	public ComplexScriptFont getComplexScriptFont() {
		return complexScriptFont;
	}

	public EastAsianFont getEastAsianFont() {
		return eastAsianFont;
	}

	public ExtendedBoolean getItalic() {
		return italic;
	}

	public LatinFont getLatinFont() {
		return latinFont;
	}

	public SupplementalFont getSupplementalFont() {
		return supplementalFont;
	}

	/**
	 * Setting FALSE makes toString omit the b attribute, OFF writes b="0" and TRUE writes b="1".
	 */
	public void setBold(ExtendedBoolean bold) {
		this.bold = bold;
	}

	public void setComplexScriptFont(ComplexScriptFont complexScriptFont) {
		this.complexScriptFont = complexScriptFont;
	}

	public void setEastAsianFont(EastAsianFont eastAsianFont) {
		this.eastAsianFont = eastAsianFont;
	}

	public void setItalic(ExtendedBoolean italic) {
		this.italic = italic;
	}

	public void setLatinFont(LatinFont latinFont) {
		this.latinFont = latinFont;
	}

	public void setSupplementalFont(SupplementalFont supplementalFont) {
		this.supplementalFont = supplementalFont;
	}
	
	@Override
	public String toString()
	{
		// Attributes are built first and wrapped into the start tag. Children are then written as
		// latin, ea, cs and font, whatever order they were read in. The a: prefix is not declared
		// here.
		String ret = "", retB = "", retI = "";
		
		// Any value other than FALSE and TRUE is written as "0", so OFF is serialised as b="0".
		if (bold != ExtendedBoolean.FALSE)
		{
			if (bold == ExtendedBoolean.TRUE)
			{
				retB = " b=\"1\"";
			}
			else
			{
				retB = " b=\"0\"";
			}
			
			ret = ret + retB;
		}
		
		if (italic != ExtendedBoolean.FALSE)
		{
			if (italic == ExtendedBoolean.TRUE)
			{
				retI = " i=\"1\"";
			}
			else
			{
				retI = " i=\"0\"";
			}	
			
			ret = ret + retI;
		}
		
		ret = "<a:font" + ret + ">";
		
		if (latinFont != null)
			ret = ret + latinFont.toString();
		
		if (eastAsianFont != null)
			ret = ret + eastAsianFont.toString();
		
		if (complexScriptFont != null)
			ret = ret + complexScriptFont.toString();
		
		if (supplementalFont != null)
			ret = ret + supplementalFont.toString();
		
		ret = ret + "</a:font>";
		
		return ret;		
	}
}
