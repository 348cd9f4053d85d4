/*
 * Holds a DrawingML font entry that pairs a script with a typeface. The reader constructor copies
 * both attributes, skips any extLst block without keeping it, and stops at the closing font tag.
 * toString writes a self-closing a:font with escaped attribute values.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class SupplementalFont {
	private String script;
	private String typeface;
	
	public SupplementalFont()
	{

	}
	public SupplementalFont(InternalXMLStreamReader reader)throws XMLStreamException
	{
		readSupplementalFont(reader);
	}
	private void readSupplementalFont(InternalXMLStreamReader reader)throws XMLStreamException
	{
		// An absent attribute gives null and is left out on output. An empty attribute is not
		// filtered, so it stays an empty string and is written back as script="" or typeface="".
		script = reader.get().getAttributeValue(null, "script");
		typeface = reader.get().getAttributeValue(null,"typeface");
		while(true)
		{
			if(reader.get().isStartElement()&&"extLst".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				// Advances to the closing extLst tag, so elements inside the extension list are
				// passed over as one block before the outer font end test runs again.
				while(!(reader.get().isEndElement()&&"extLst".equals(reader.get().getLocalName())&&
						"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI())))
				{
					reader.get().next();
				}
			}
			if(reader.get().isEndElement()&&"font".equals(reader.get().getLocalName())&&
					"http://schemas.openxmlformats.org/drawingml/2006/main".equals(reader.get().getNamespaceURI()))
			{
				break;
			}
			reader.get().next();
		}
	}
	public SupplementalFont clone()
	{
		SupplementalFont font = new SupplementalFont();
		font.script = script;
		font.typeface = typeface;
		return font;
	}
	
	public String getScript() {
		return script;
	}
	public String getTypeface() {
		return typeface;
	}
	public void setScript(String script) {
		this.script = script;
	}
	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a:font");
		if(script!=null) buffer.append(" script=\""+Util.encodeEscapeCharacters(script)+"\"");
		if(typeface!=null) buffer.append(" typeface=\""+Util.encodeEscapeCharacters(typeface)+"\"");
		buffer.append("/>");
		return buffer.toString();
	}
}
