/*
 * Models a math group-character element (m:groupChr), which has a base argument and its
 * properties, read from a streaming XML reader and written back as markup. Parsing walks from the
 * m:groupChr start tag to its end tag. It gives the m:e start to the Base reader constructor and
 * the m:groupChrPr start to the GroupCharacterProperties reader constructor. toString writes the
 * properties before the base.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class GroupCharacter implements IMathMathElement {
	private Base base;

	private GroupCharacterProperties properties = new GroupCharacterProperties();

	public GroupCharacter() {
	}

	public GroupCharacter(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("e")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				this.base = new Base(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("groupChrPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				this.properties = new GroupCharacterProperties(reader);
			}
			// The loop has no exit but this closing tag, so the input must supply it. Parsing
			// returns with the reader on that tag, and a caller's loop, such as the one in
			// FunctionName, then steps past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("groupChr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

				break;
			}
			reader.get().next();
		}
	}

	@Override
	public GroupCharacter clone() {
		GroupCharacter groupCharacter = new GroupCharacter();
		if (this.base != null)
			groupCharacter.base = this.base.clone();
		// properties is never null, since it starts as an empty instance and parsing only replaces
		// it. A null base is left unset in the copy.
		groupCharacter.properties = this.properties.clone();
		return groupCharacter;
	}

	public Base getBase() {
		return this.base;
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	public ControlProperties getControlProperties() {
		return this.properties.getControlProperties();
	}

	public void setBase(Base base) {
		this.base = base;
	}

	@Override
	public String toString() {
		String result = "<m:groupChr>";
		String properties = this.properties.toString();
		// A properties block that GroupCharacterProperties.isEmpty reports as empty is left out of
		// the output.
		if (!GroupCharacterProperties.isEmpty(properties)) {
			result = result + properties;
		}
		if (this.base != null)
			result = result + this.base.toString();
		result = result + "</m:groupChr>";
		return result;
	}
}
