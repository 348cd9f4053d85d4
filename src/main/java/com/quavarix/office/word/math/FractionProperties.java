/*
 * Reads the properties block of a math fraction (m:fPr) from a streaming XML reader and writes it
 * back as markup, holding a fraction type and control properties. The reading constructor starts
 * on the m:fPr start tag and walks events until the matching end tag, passing any m:ctrlPr start
 * to the ControlProperties reader constructor. toString rebuilds the block and leaves out
 * defaults, and isEmptyProperties lets an enclosing element drop a block that came out bare.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class FractionProperties {
	FractionProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	public FractionProperties() {
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("type")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// The value comes from the namespaced m:val attribute; a missing or empty value
				// keeps the current type, which starts as NONE.
				String valTmp = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (valTmp != null && valTmp.length() > 0) {
					this.type = WordEnumUtil.parseFractionType(valTmp);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				this.controlProperties = new ControlProperties(reader);
			}
			// The end test runs on every event, after the child check, and is the only way out of
			// the loop, so the reader is left on the m:fPr end tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("fPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

				break;
			}
			reader.get().next();
		}
	}

	static boolean isEmptyProperties(String string) {
		// Matches only the exact bare output of toString, which happens when type is NONE and the
		// control part is judged empty.
		if (string.equals("<m:fPr></m:fPr>"))
			return true;
		return false;
	}

	@Override
	public FractionProperties clone() {
		FractionProperties result = new FractionProperties();
		result.controlProperties = this.controlProperties.clone();
		result.type = this.type;
		return result;
	}

	private ControlProperties controlProperties = new ControlProperties();
	private FractionType type = FractionType.NONE;

	public ControlProperties getControlProperties() {
		return this.controlProperties;
	}

	public FractionType getType() {
		return this.type;
	}

	public void setType(FractionType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		String result = "<m:fPr>";
		if (this.type != FractionType.NONE)
			result = result + "<m:type m:val=\"" + WordEnumUtil.parseFractionType(this.type) + "\"/>";
		String control = this.controlProperties.toString();
		if (!ControlProperties.isEmptyControl(control))
			result = result + control;
		result = result + "</m:fPr>";
		return result;
	}
}
