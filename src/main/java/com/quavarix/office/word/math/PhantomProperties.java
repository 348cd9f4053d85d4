/*
 * Maps the math phantom-properties element m:phantPr between its XML form and five on/off flags
 * plus a nested ControlProperties. The reader constructor walks the stream event by event. It
 * records each recognised child element and stops on the closing m:phantPr. toString rebuilds the
 * XML from the flags, writing a child only for flags that are not FALSE. Its output for an
 * untouched object is exactly the string isEmptyElement tests for. clone copies the flags and
 * deep-copies the control properties through their own clone.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class PhantomProperties {
	/**
	 * Every flag starts as FALSE, which toString reads as unset and writes no child for; parsing
	 * only ever stores TRUE or OFF, so FALSE remains only for children absent from the input or
	 * reset through a setter.
	 */
	private ExtendedBoolean show = ExtendedBoolean.FALSE;
	private ExtendedBoolean transparent = ExtendedBoolean.FALSE;
	private ExtendedBoolean zeroAscent = ExtendedBoolean.FALSE;
	private ExtendedBoolean zeroDescent = ExtendedBoolean.FALSE;
	private ExtendedBoolean zeroWidth = ExtendedBoolean.FALSE;
	/**
	 * Never null: parsing only replaces it with a newly built instance and no setter exists, which
	 * toString and clone rely on when they call it without a check.
	 */
	private ControlProperties controlProperties = new ControlProperties();

	public PhantomProperties() {
	}

	/**
	 * The reader must already be at or inside an m:phantPr element; parsing leaves it on that
	 * element's end tag without advancing past it.
	 */
	PhantomProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parseElement(reader);
	}

	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// A child matches only if it is a start element whose local name and namespace are
			// both non-null and equal the math namespace, so an element named show in another
			// namespace is ignored.
			if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("show")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				String attrValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				// A missing m:val counts as on, so a bare show element gives TRUE; a value
				// parseOnOff rejects gives OFF, which toString later writes back as an explicit
				// m:val="0".
				if (attrValue == null || EnumUtil.parseOnOff(attrValue)) {
					show = ExtendedBoolean.TRUE;
				} else {
					show = ExtendedBoolean.OFF;
				}
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("transp")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				String attrValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (attrValue == null || EnumUtil.parseOnOff(attrValue)) {
					transparent = ExtendedBoolean.TRUE;
				} else {
					transparent = ExtendedBoolean.OFF;
				}
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("zeroAsc")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				String attrValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (attrValue == null || EnumUtil.parseOnOff(attrValue)) {
					zeroAscent = ExtendedBoolean.TRUE;
				} else {
					zeroAscent = ExtendedBoolean.OFF;
				}
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("zeroDesc")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				String attrValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (attrValue == null || EnumUtil.parseOnOff(attrValue)) {
					zeroDescent = ExtendedBoolean.TRUE;
				} else {
					zeroDescent = ExtendedBoolean.OFF;
				}
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("zeroWid")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				String attrValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				if (attrValue == null || EnumUtil.parseOnOff(attrValue)) {
					zeroWidth = ExtendedBoolean.TRUE;
				} else {
					zeroWidth = ExtendedBoolean.OFF;
				}
			} else if ((reader.get().isStartElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("ctrlPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				// ControlProperties reads from the same shared reader, so wherever its constructor
				// leaves the stream is the event this loop tests next.
				controlProperties = new ControlProperties(reader);
			}
			// Runs after the start-element checks on the same event; closing tags of children such
			// as show do not match this exact name and fall through to next(), so only the closing
			// m:phantPr ends the loop.
			if ((reader.get().isEndElement() && (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("phantPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	/**
	 * An exact string comparison that matches toString's output when all five flags are FALSE and
	 * the control properties are empty; any extra whitespace or attribute makes it return false.
	 */
	static boolean isEmptyElement(String xmlString) {
		return xmlString.equals("<m:phantPr></m:phantPr>");
	}

	@Override
	public PhantomProperties clone() {
		PhantomProperties clone = new PhantomProperties();
		clone.controlProperties = controlProperties.clone();
		clone.show = show;
		clone.transparent = transparent;
		clone.zeroAscent = zeroAscent;
		clone.zeroDescent = zeroDescent;
		clone.zeroWidth = zeroWidth;
		return clone;
	}

	public ControlProperties getControlProperties() {
		return this.controlProperties;
	}

	public ExtendedBoolean getShow() {
		return this.show;
	}

	public ExtendedBoolean getTransparent() {
		return this.transparent;
	}

	public ExtendedBoolean getZeroAscent() {
		return this.zeroAscent;
	}

	public ExtendedBoolean getZeroDescent() {
		return this.zeroDescent;
	}

	public ExtendedBoolean getZeroWidth() {
		return this.zeroWidth;
	}

	public void setShow(ExtendedBoolean eb) {
		this.show = eb;
	}

	public void setTransparent(ExtendedBoolean eb) {
		this.transparent = eb;
	}

	public void setZeroAscent(ExtendedBoolean eb) {
		this.zeroAscent = eb;
	}

	public void setZeroDescent(ExtendedBoolean eb) {
		this.zeroDescent = eb;
	}

	public void setZeroWidth(ExtendedBoolean eb) {
		this.zeroWidth = eb;
	}

	@Override
	public String toString() {
		String value = "";
		// Example: show TRUE, zeroWidth OFF, every other flag FALSE and empty control give
		// "<m:phantPr><m:show/><m:zeroWid m:val="0"/></m:phantPr>".
		if (show != ExtendedBoolean.FALSE) {
			if (show == ExtendedBoolean.TRUE )
				value = "<m:phantPr><m:show/>";
			else
				value = "<m:phantPr><m:show m:val=\"0\"/>";
		} else {
			value = "<m:phantPr>";
		}
		if (transparent != ExtendedBoolean.FALSE) {
			if (transparent == ExtendedBoolean.TRUE )
				value += "<m:transp/>";
			else
				value += "<m:transp m:val=\"0\"/>";
		}
		if (zeroAscent != ExtendedBoolean.FALSE) {
			if (zeroAscent == ExtendedBoolean.TRUE )
				value += "<m:zeroAsc/>";
			else
				value += "<m:zeroAsc m:val=\"0\"/>";
		}
		if (zeroDescent != ExtendedBoolean.FALSE) {
			if (zeroDescent == ExtendedBoolean.TRUE )
				value += "<m:zeroDesc/>";
			else
				value += "<m:zeroDesc m:val=\"0\"/>";
		}
		if (zeroWidth != ExtendedBoolean.FALSE) {
			if (zeroWidth == ExtendedBoolean.TRUE )
				value += "<m:zeroWid/>";
			else
				value += "<m:zeroWid m:val=\"0\"/>";
		}
		// Empty control properties are dropped so that an all-default object reduces to the string
		// isEmptyElement expects.
		String control = controlProperties.toString();
		if (!ControlProperties.isEmptyControl(control)) {
			value += control;
		}
		value += "</m:phantPr>";
		return value;
	}

}
