package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * A picture bullet which is specified by a character or symbol.
 *
 */
public class CharacterBullet extends TextBullet {

	/**
	 * The character or symbol used in the picture bullet. For example, specify the
	 * left arrow symbol "➩" for the Wingdings font.
	 */
	private String character;

	/**
	 * Default constructor.
	 */
	public CharacterBullet() {
		super();
	}

	/**
	 * Reads a buChar element from its start tag. StAX gives attributes only on a start tag, so the
	 * char attribute is taken before the reader moves. A missing attribute leaves character null.
	 */
	CharacterBullet(InternalXMLStreamReader reader) throws XMLStreamException {
		character = reader.get().getAttributeValue(null, "char");
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("buChar")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public CharacterBullet clone() {
		CharacterBullet object = new CharacterBullet();
		object.character = character;
		return object;
	}

	/**
	 * Returns the character or symbol used in the picture bullet.
	 *
	 * @return the character or symbol used in the picture bullet.
	 */
	public String getCharacter() {
		return character;
	}

	/**
	 * Sets the character or symbol used in the picture bullet. For example, specify
	 * the left arrow symbol "➩" for the Wingdings font.
	 *
	 * @param character the character or symbol used in the picture bullet.
	 */
	public void setCharacter(String character) {
		this.character = character;
	}

	@Override
	public String toString() {
		String buffer = "";
		buffer += "<a:buChar";
		// A null character leaves the attribute out. Otherwise the value goes through the escaping
		// helper before it is put between the quotes.
		buffer += character != null ? " char=\"" + Util.encodeEscapeCharacters(character) + "\"" : "";
		buffer += "/>";
		return buffer;
	}
}
