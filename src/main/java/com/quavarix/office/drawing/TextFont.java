package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * This element specifies the existence of specific font use for a bullet which is defined
 * by a typeface name embed within the element.
 */
public class TextFont extends TextBulletTypeface {

	/** Common set of Windows flags OEM, ANSI, etc. */
	private int characterSet = Integer.MIN_VALUE;

	/** This attribute specifies a 10 byte character sequence used to denote the font to be substituted. */
	private String panose;

	/**
	 * This attribute identifies a typeface pitch along with a font family for use in font substitution. The high 4 bits
	 * of this attribute signify the font family and the low four bits indicate the font pitch. The font pitch can be
	 * 0=default, 1=fixed, 2=variable. The font family can be 0=unknown, 1=roman, 2=swiss, 3=modern, 4=script,
	 * 5=decorative
	 */
	private int pitchFamily = Integer.MIN_VALUE;

	/** Name of Font to be used for Text Bullet */
	private String typeface;

	/**
	 * Both int fields start at Integer.MIN_VALUE, which marks "not set". toString leaves out any
	 * attribute that still holds it.
	 */
	public TextFont() {}

	/**
	 * Expects the reader on the buFont start element. It reads the attributes, then skips any
	 * content up to the matching buFont end tag. A non-numeric charset or pitchFamily throws
	 * NumberFormatException.
	 */
	TextFont(InternalXMLStreamReader reader) throws XMLStreamException {
		String ns = null;
		panose = reader.get().getAttributeValue(ns, "panose");
		typeface = reader.get().getAttributeValue(ns, "typeface");
		String charset = reader.get().getAttributeValue(ns, "charset");
		String pitchFamily = reader.get().getAttributeValue(ns, "pitchFamily");
		// A missing or empty attribute keeps the not-set marker rather than reaching parseInt.
		if(charset != null && charset.length() > 0)
			this.characterSet = Integer.parseInt(charset);
		if(pitchFamily != null && pitchFamily.length() > 0)
			this.pitchFamily = Integer.parseInt(pitchFamily);
		for(;;) {
			// No children are read here. The loop only advances to the closing tag.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) {
				if(reader.get().getLocalName().equals("buFont") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					break;
			}
			reader.get().next();
		}
	}

	@Override
	public TextFont clone() {
		// All fields are ints or strings, so copying them through the setters gives a full,
		// independent copy.
		TextFont clone = new TextFont();
		clone.setCharacterSet(characterSet);
		clone.setPanose(panose);
		clone.setPitchFamily(pitchFamily);
		clone.setTypeface(typeface);
		return clone;
	}

	/**
	 * Common set of Windows flags OEM, ANSI, etc.
	 */
	public int getCharacterSet() {
		return characterSet;
	}

	/**
	 * This attribute specifies a 10 byte character sequence used to denote the font to be substituted.
	 */
	public String getPanose() {
		return panose;
	}

	/**
	 * This attribute identifies a typeface pitch along with a font family for use in font substitution. The high 4 bits
	 * of this attribute signify the font family and the low four bits indicate the font pitch. The font pitch can be
	 * 0=default, 1=fixed, 2=variable. The font family can be 0=unknown, 1=roman, 2=swiss, 3=modern, 4=script,
	 * 5=decorative
	 */
	public int getPitchFamily() {
		return pitchFamily;
	}

	/**
	 * Name of Font to be used for Text Bullet
	 */
	public String getTypeface() {
		return typeface;
	}

	/**
	 * Common set of Windows flags OEM, ANSI, etc.
	 */
	public void setCharacterSet(int characterSet) {
		this.characterSet = characterSet;
	}

	/**
	 * This attribute specifies a 10 byte character sequence used to denote the font to be substituted.
	 */
	public void setPanose(String panose) {
		this.panose = panose;
	}

	/**
	 * This attribute identifies a typeface pitch along with a font family for use in font substitution. The high 4 bits
	 * of this attribute signify the font family and the low four bits indicate the font pitch. The font pitch can be
	 * 0=default, 1=fixed, 2=variable. The font family can be 0=unknown, 1=roman, 2=swiss, 3=modern, 4=script,
	 * 5=decorative
	 */
	public void setPitchFamily(int pitchFamily) {
		this.pitchFamily = pitchFamily;
	}

	/**
	 * Name of Font to be used for Text Bullet
	 */
	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:buFont");
		if(typeface != null)
			sb.append(" typeface=\"").append(Util.encodeEscapeCharacters(typeface)).append("\"");
		if(panose != null)
			sb.append(" panose=\"").append(Util.encodeEscapeCharacters(panose)).append("\"");
		// Any value above the marker is written, including 0 and negatives. Setting
		// Integer.MIN_VALUE removes the attribute. Example: 34 is 0x22, so family 2 (swiss) and
		// pitch 2 (variable).
		if(pitchFamily > Integer.MIN_VALUE)
			sb.append(" pitchFamily=\"").append(pitchFamily).append("\"");
		// The same marker rule as pitchFamily applies to charset.
		if(characterSet > Integer.MIN_VALUE)
			sb.append(" charset=\"").append(characterSet).append("\"");
		sb.append("/>");
		return sb.toString();
	}

}
