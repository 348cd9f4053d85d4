/*
 * Models a top border in the office:word namespace, read from a bordertop element and written back
 * as a self-closing w10:bordertop tag. The reader constructor parses shadow, type and width
 * through the inherited Border setters and consumes the stream to the matching end tag. clone and
 * toString use the same three properties.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class TopBorder extends Border implements IShapeElement {

	public TopBorder() {
	}
	
	TopBorder(InternalXMLStreamReader reader) throws XMLStreamException {
		String tmp, shadow = null, type = null, width = null;
		
		shadow = reader.get().getAttributeValue(null, "shadow"); //$NON-NLS-1$
		type = reader.get().getAttributeValue(null, "type"); //$NON-NLS-1$
		width = reader.get().getAttributeValue(null, "width"); //$NON-NLS-1$
		
		// Shadow is parsed even when the attribute is empty, unlike type and width.
		if ((tmp = shadow) != null)
			setShadow(Modifier.parseBoolean(tmp));

		if (type != null && type.length() > 0)
			setType(Modifier.parseBorderType(type));

		// A non-numeric width throws NumberFormatException from Integer.parseInt.
		if (width != null && width.length() > 0)
			setWidth(Integer.parseInt(width));
		
		// Stops on the matching end tag, so the caller's loop resumes after this element.
		while (!reader.get().isEndElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || !reader.get().getLocalName().equals("bordertop") || !reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word")) { //$NON-NLS-1$ //$NON-NLS-2$
			reader.get().next();
		}
	}

	@Override
	public TopBorder clone() {
		TopBorder clone = new TopBorder();
		clone.setShadow(hasShadow());
		clone.setType(getType());
		clone.setWidth(getWidth());
		return clone;		
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString() {
		String tmp = ""; //$NON-NLS-1$
		if (getType() != BorderType.NONE)
			tmp += " type=\"" + Modifier.borderTypeToString(getType()) + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		// A negative width is left out, but zero is written, giving width="0".
		if (getWidth() >= 0)
			tmp += " width=\"" + getWidth() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		
		if (hasShadow())
			tmp += " shadow=\"t\""; //$NON-NLS-1$
		return "<w10:bordertop" + tmp + "/>"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
