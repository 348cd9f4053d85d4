/*
 * Holds the m:radPr properties of a radical, which are a hide-degree flag and a ControlProperties.
 * Parsing reads degHide and ctrlPr until the closing m:radPr. toString writes degHide only when
 * the flag is not FALSE, and the control properties only when they are not empty. An untouched
 * object therefore gives the exact string isEmptyElement tests.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class RadicalProperties {
	/**
	 * FALSE means no degHide child is written; parsing only ever stores TRUE or OFF.
	 */
	private ExtendedBoolean hideDegree = ExtendedBoolean.FALSE;
	private ControlProperties controlProperties = new ControlProperties();

	public RadicalProperties() {
	}

	RadicalProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parseElement(reader);
	}

	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("degHide")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				String attrValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				// A bare degHide with no m:val counts as on; a value parseOnOff rejects gives OFF.
				if (attrValue == null || EnumUtil.parseOnOff(attrValue)) {
					hideDegree = ExtendedBoolean.TRUE;
				} else {
					hideDegree = ExtendedBoolean.OFF;
				}
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				controlProperties = new ControlProperties(reader);
			}
			if ((reader.get().isEndElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("radPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	/**
	 * Exact comparison against toString's output for the default state, used by Radical to omit
	 * the block.
	 */
	static boolean isEmptyElement(String xmlString) {
		return xmlString.equals("<m:radPr></m:radPr>");
	}

	@Override
	public RadicalProperties clone() {
		RadicalProperties clone = new RadicalProperties();
		clone.controlProperties = controlProperties.clone();
		clone.hideDegree = hideDegree;
		return clone;
	}

	public ControlProperties getControlProperties() {
		return this.controlProperties;
	}

	public ExtendedBoolean getHideDegree() {
		return this.hideDegree;
	}

	public void setHideDegree(ExtendedBoolean eb) {
		this.hideDegree = eb;
	}

	@Override
	public String toString() {
		String value = "";
		// TRUE writes m:val="on", OFF writes m:val="off" and FALSE writes nothing; for example OFF
		// with empty control gives "<m:radPr><m:degHide m:val="off"/></m:radPr>".
		if (hideDegree != ExtendedBoolean.FALSE) {
			if (hideDegree == ExtendedBoolean.TRUE) {
				value = "<m:radPr><m:degHide m:val=\"on\"/>";
			} else {
				value = "<m:radPr><m:degHide m:val=\"off\"/>";
			}
		} else {
			value = "<m:radPr>";
		}
		String control = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(control)) {
			value += control;
		}
		value += "</m:radPr>";
		return value;
	}

}
