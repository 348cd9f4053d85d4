package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * This element specifies a single symbol character which shall be displayed.
 * The character used shall be specific in the hexadecimal character code value.
 * The client application shall display this Unicode code point value
 */
public class Symbol implements IRunContent {
	
	/**
	 *  This String attribute specifies the ASCII character that shall be used
	 *  when this character is displayed. This value is a 1 to 4 digit hex
	 *  value corresponding to the Unicode character to display.
	 */
	private String character;
	/**
	 *  This String attribute specifies the Unicode font which shall be
	 *  used when interpreting the hex code point value specified.  Since the
	 *  code point represents a Unicode character value, it is possible that this
	 *  code point value does not exist in the current font.  By specifying this
	 *  value, precise display characteristics of the character are defined.
	 */
	private String font = "Arial";
	
	/**
	 * The character field has no default, so a Symbol built here keeps a null character until
	 * setCharacter is called. The font stays "Arial".
	 */
	public Symbol() {
		
	}
	
	/**
	 * The font passed here replaces the "Arial" default. Passing null makes toString leave out
	 * w:font entirely.
	 */
	public Symbol(String character, String font) {
		this.character = character;
		this.font = font;
	}
	
	@Override
	public Symbol clone() {
		// The fields are Strings, which are immutable, so sharing them between the original and
		// the clone cannot leak changes either way.
		Symbol clone = new Symbol();
		clone.character = this.character;
		clone.font = this.font;
		return clone;
	}

	@Override
	public List<IContentElement> getContentElements() {
		// A symbol has no child content. A new empty list is returned on each call, so callers can
		// modify it without affecting this object.
		return new ArrayList<IContentElement>();
	}

	/**
	 * This method returns The ASCII character that shall be used
	 *  when this character is displayed.
	 * @return the character
	 */
	public String getCharacter() {
		return character;
	}

	/**
	 * This method returns the Unicode font which shall be
	 * used when interpreting the hex code point value specified.
	 * @return the font
	 */
	public String getFont() {
		return font;
	}

	/**
	 * This method sets The ASCII character that shall be used
	 *  when this character is displayed.
	 * @param character the ASCII character that shall be used
	 *  when this character is displayed. This value is a 1 to 4 digit hex
	 *  value corresponding to the Unicode character to display.
	 */
	public void setCharacter(String character) {
		this.character = character;
	}

	/**
	 * Sets the Unicode font which shall be
	 * used when interpreting the hex code point value specified.
	 * @param font the Unicode font which shall be
	 * used when interpreting the hex code point value specified.
	 */
	public void setFont(String font) {
		this.font = font;
	}

	@Override
	public String toString() {
		String output = "<w:sym w:char=\"" + Util.encodeEscapeCharacters(character) + "\"";
		// w:font is written only when font is non-null. A null font is dropped rather than
		// replaced by "Arial".
		if (font!=null) output+=" w:font=\"" + Util.encodeEscapeCharacters(font) + "\"";
		output+= " />";
		return output;
	}

}
