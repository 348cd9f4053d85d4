/*
 * Reads the startAt and type attributes of a DrawingML buAutoNum bullet and writes them back as a
 * self-closing a:buAutoNum tag. DrawingEnumUtil converts the type text to and from
 * TextAutoNumberScheme. start and type are the only state and are shared by clone, the accessors
 * and toString.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class AutoNumberedBullet extends TextBullet {

	/**
	 * NONE means no type, and toString leaves the type attribute out while the field holds that
	 * value.
	 */
	private TextAutoNumberScheme type = TextAutoNumberScheme.NONE;
	/**
	 * Defaults to 0, which toString treats as absent, as it does any value below 1.
	 */
	private int start;

	public AutoNumberedBullet() {}

	AutoNumberedBullet(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String startAtAttr = xmlStreamReader.get().getAttributeValue(null, "startAt");
		String typeAttr = xmlStreamReader.get().getAttributeValue(null, "type");

		if (startAtAttr!=null && startAtAttr.length() > 0) {
			start = Integer.parseInt(startAtAttr);
		}

		if (typeAttr!=null && typeAttr.length() > 0) {
			type = DrawingEnumUtil.parseTextAutoNumberScheme(typeAttr);
		}

		while(true) {
			if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName()!=null && xmlStreamReader.get().getNamespaceURI()!=null && xmlStreamReader.get().getLocalName().equals("buAutoNum") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public AutoNumberedBullet clone() {
		AutoNumberedBullet o = new AutoNumberedBullet();
		o.start = start;
		o.type = type;
		return o;
	}

	public int getStart() {
		return start;
	}

	public TextAutoNumberScheme getType() {
		return type;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setType(TextAutoNumberScheme type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<a:buAutoNum");
		
		if(type!=TextAutoNumberScheme.NONE) {
			sb.append(" type=\"").append(DrawingEnumUtil.formatTextAutoNumberScheme(type)).append("\"");
		}

		// For example, startAt="3" is written back as startAt="3", whereas a parsed startAt="0"
		// disappears on output.
		if(start>0) {
			sb.append(" startAt=\"").append(start).append("\"");
		}

		sb.append("/>");

		return sb.toString();
	}
	
}
