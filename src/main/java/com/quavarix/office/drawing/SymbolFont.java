/*
 * Keeps the attributes of a DrawingML sym element: typeface and panose as strings, and charset and
 * pitchFamily as ints. The package-private reader constructor parses those attributes from the
 * current element and advances to the closing sym tag. toString writes a self-closing a:sym and
 * skips whatever is unset.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class SymbolFont {
	/**
	 * Integer.MIN_VALUE marks charset as absent, so passing that value to the setter removes the
	 * attribute from toString output.
	 */
	private int similarCharacterSet = Integer.MIN_VALUE;
	private String panose;
	private int similarFontFamily = Integer.MIN_VALUE;
	private String typeface;

	public SymbolFont()
	{

	}
	SymbolFont(InternalXMLStreamReader reader)throws XMLStreamException
	{
		readSymbolFont(reader);
	}
	private void readSymbolFont(InternalXMLStreamReader reader)throws XMLStreamException
	{
		panose = reader.get().getAttributeValue(null, "panose");
		typeface = reader.get().getAttributeValue(null, "typeface");
		// The two numeric attributes are parsed only when non-empty. A value such as "2" gives
		// similarCharacterSet 2, while non-numeric text makes Integer.parseInt throw
		// NumberFormatException.
		String charset = reader.get().getAttributeValue(null,"charset");
		String pitchFamily = reader.get().getAttributeValue(null,"pitchFamily");
		if(charset!=null&&charset.length()>0)
		{
			similarCharacterSet = Integer.parseInt(charset);
		}
		if(pitchFamily!=null&&pitchFamily.length()>0)
		{
			similarFontFamily = Integer.parseInt(pitchFamily);
		}
		while(true)
		{
			if(reader.get().isEndElement()&&"sym".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				break;
			}
			reader.get().next();
		}
		
	}
	public SymbolFont clone()
	{
		// A field-by-field copy; the shared String fields are immutable, so a change to one copy
		// cannot reach the other.
		SymbolFont symbolFont = new SymbolFont();
		symbolFont.similarCharacterSet = similarCharacterSet;
		symbolFont.panose = panose;
		symbolFont.similarFontFamily = similarFontFamily;
		symbolFont.typeface = typeface;
		return symbolFont;
	}
	public String getPanose() {
		return panose;
	}

	public int getSimilarCharacterSet() {
		return similarCharacterSet;
	}

	public int getSimilarFontFamily() {
		return similarFontFamily;
	}

	public String getTypeface() {
		return typeface;
	}

	public void setPanose(String panose) {
		this.panose = panose;
	}

	public void setSimilarCharacterSet(int similarCharacterSet) {
		this.similarCharacterSet = similarCharacterSet;
	}

	public void setSimilarFontFamily(int similarFontFamily) {
		this.similarFontFamily = similarFontFamily;
	}

	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a:sym");
		if(typeface!=null) buffer.append(" typeface=\""+Util.encodeEscapeCharacters(typeface)+"\"");
		if(panose!=null) buffer.append(" panose=\""+ Util.encodeEscapeCharacters(panose)+"\"");
		// Any value above MIN_VALUE is written, negatives included. For example, pitchFamily 2 and
		// charset 0 add pitchFamily="2" charset="0" in that order.
		if(similarFontFamily>Integer.MIN_VALUE) buffer.append(" pitchFamily=\""+similarFontFamily+"\"");
		if(similarCharacterSet>Integer.MIN_VALUE) buffer.append(" charset=\""+similarCharacterSet+"\"");
		buffer.append("/>");
		return buffer.toString();
	}
}
