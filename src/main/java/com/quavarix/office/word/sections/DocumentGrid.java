/*
 * Holds a section's document grid (character pitch, line pitch and grid type), read from the
 * attributes of a w:docGrid element and written back as a self-closing w:docGrid tag. A pitch of
 * -1 and a type of NONE mean the value is not set, and toString leaves out each unset attribute.
 */
package com.quavarix.office.word.sections;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class DocumentGrid {

	private long characterPitch;
	private long linePitch;
	private DocumentGridType type;

	public DocumentGrid() {
		characterPitch = -1;
		linePitch = -1;
		type = DocumentGridType.NONE;
	}

	/**
	 * Both pitches are stored as long, so the int arguments widen without loss.
	 */
	public DocumentGrid(int linePitch) {
		characterPitch = -1;
		this.linePitch = linePitch;
		type = DocumentGridType.NONE;
	}

	public DocumentGrid(int linePitch, int characterPitch) {
		this.characterPitch = characterPitch;
		this.linePitch = linePitch;
		this.type = DocumentGridType.NONE;
	}

	DocumentGrid(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		characterPitch = -1;
		linePitch = -1;
		type = DocumentGridType.NONE;
		readGrid(reader);
	}

	private void readGrid(InternalXMLStreamReader reader) throws XMLStreamException {
		String characterPitch = reader.get().getAttributeValue(Util.W, "charSpace");
		String linePitch = reader.get().getAttributeValue(Util.W, "linePitch");
		String type = reader.get().getAttributeValue(Util.W, "type");
		// Long.parseLong throws NumberFormatException on non-numeric text, while an empty or
		// missing attribute keeps the -1 default.
		if(characterPitch != null && characterPitch.length() > 0) {
			this.characterPitch = Long.parseLong(characterPitch);
		}
		if(linePitch != null && linePitch.length() > 0) {
			this.linePitch = Long.parseLong(linePitch);
		}
		if(type != null && type.length() > 0) {
			this.type = WordEnumUtil.parseDocumentGridType(type);
		}
		// Advances past any child events until the w:docGrid end tag, and leaves the reader on
		// that tag.
		while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("docGrid") && reader.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}

	@Override
	public DocumentGrid clone() {
		DocumentGrid clone = new DocumentGrid();
		clone.characterPitch = this.characterPitch;
		clone.linePitch = this.linePitch;
		clone.type = this.type;
		return clone;
	}

	public long getCharacterPitch() {
		return characterPitch;
	}

	public long getLinePitch() {
		return linePitch;
	}

	public DocumentGridType getType() {
		return type;
	}

	public void setCharacterPitch(long characterPitch) {
		this.characterPitch = characterPitch;
	}

	public void setLinePitch(long linePitch) {
		this.linePitch = linePitch;
	}

	public void setType(DocumentGridType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Each attribute string builds on the one before it. charSpace is skipped only for exactly
		// -1, while linePitch is skipped for any value of -1 or less; for example, linePitch 360
		// with charPitch -1 and type NONE gives <w:docGrid w:linePitch="360"/>.
		String characterPitch = this.characterPitch == -1 ? "" : " w:charSpace=\"" + this.characterPitch + "\"";
		String linePitch = this.linePitch <= -1 ? characterPitch : characterPitch + " w:linePitch=\"" + this.linePitch + "\"";
		String type = this.type == DocumentGridType.NONE ? linePitch : linePitch + " w:type=\"" + WordEnumUtil.parseDocumentGridType(this.type) + "\"";
		return "<w:docGrid" + type + "/>";
	}

}
