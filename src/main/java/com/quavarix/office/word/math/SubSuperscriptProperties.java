/*
 * Holds the properties of an m:sSubSupPr element, namely the script alignment and the control
 * properties, reads them from a stream and writes them back as markup. toString and
 * isEmptyProperties work as a pair: SubSuperscript drops the properties tag exactly when toString
 * yields an empty element.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class SubSuperscriptProperties {

	/**
	 * Three states matter here: FALSE means no alnScr element, TRUE means an alnScr that is on,
	 * and OFF means one that was explicitly turned off. toString depends on this distinction.
	 */
	private ExtendedBoolean alignScripts = ExtendedBoolean.FALSE;
	private ControlProperties controlProperties = new ControlProperties();

	public SubSuperscriptProperties() {
	}

	SubSuperscriptProperties(final InternalXMLStreamReader reader) throws XMLStreamException {
		parseElements(reader);
	}

	private void parseElements(final InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alnScr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				final String tmp = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				// An alnScr with no val counts as on. When a val is present, EnumUtil.parseOnOff
				// decides: a value it reads as false gives OFF, and anything else gives TRUE.
				if (tmp != null && !EnumUtil.parseOnOff(tmp)) {
					alignScripts = ExtendedBoolean.OFF;
				} else {
					alignScripts = ExtendedBoolean.TRUE;
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				controlProperties = new ControlProperties(reader);
			}
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSupPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Stops on the sSubSupPr end tag without advancing; the caller's loop moves past
				// it.
				break;
			}
			reader.get().next();
		}
	}

	/**
	 * The string must match exactly what toString writes for FALSE alignment and empty control
	 * properties. If that markup changes and this string does not, empty properties start
	 * appearing in the output.
	 */
	static boolean isEmptyProperties(String str) {
		return str.equals("<m:sSubSupPr></m:sSubSupPr>");
	}

	@Override
	public SubSuperscriptProperties clone() {
		final SubSuperscriptProperties subSuperscriptProperties = new SubSuperscriptProperties();
		subSuperscriptProperties.alignScripts = alignScripts;
		subSuperscriptProperties.controlProperties = controlProperties.clone();
		return subSuperscriptProperties;
	}

	public ExtendedBoolean getAlignScripts() {
		return alignScripts;
	}

	public ControlProperties getControlProperties() {
		return controlProperties;
	}

	public void setAlignScripts(final ExtendedBoolean alignScripts) {
		this.alignScripts = alignScripts;
	}

	@Override
	public String toString() {
		String result;
		// Any value other than FALSE or TRUE is written with an explicit m:val="0", so OFF
		// survives a round trip.
		if (alignScripts != ExtendedBoolean.FALSE) {
			if (alignScripts == ExtendedBoolean.TRUE) {
				result = "<m:sSubSupPr><m:alnScr/>";
			} else {
				result = "<m:sSubSupPr><m:alnScr m:val=\"0\"/>";
			}
		} else {
			result = "<m:sSubSupPr>";
		}
		final String tmp = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(tmp)) {
			result += tmp;
		}
		result += "</m:sSubSupPr>";
		return result;
	}

}
