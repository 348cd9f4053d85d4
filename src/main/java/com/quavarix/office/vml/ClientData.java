package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Spreadsheet data attached to a shape (x:ClientData): the object type and its settings, each an
 * x: child element with a text value (for example x:Anchor, x:Row, x:Column, x:Visible). The
 * children are kept in document order and written back as read.
 */
public class ClientData implements IShapeElement, IVmlElement {
	private static final String X = "urn:schemas-microsoft-com:office:excel";

	private String objectType;
	private List<String[]> settings = new ArrayList<String[]>();

	public ClientData() {
	}

	public ClientData(InternalXMLStreamReader reader) throws XMLStreamException {
		objectType = reader.get().getAttributeValue(null, "ObjectType");
		reader.get().next();
		while (!(reader.get().isEndElement() && "ClientData".equals(reader.get().getLocalName()) && X.equals(reader.get().getNamespaceURI()))) {
			if (reader.get().isStartElement() && X.equals(reader.get().getNamespaceURI())) {
				String name = reader.get().getLocalName();
				// getElementText leaves the reader on the child's end tag.
				settings.add(new String[] { name, reader.get().getElementText() });
			}
			reader.get().next();
		}
	}

	@Override
	public ClientData clone() {
		ClientData copy = new ClientData();
		copy.objectType = objectType;
		for (String[] setting : settings)
			copy.settings.add(new String[] { setting[0], setting[1] });
		return copy;
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<x:ClientData");
		if (objectType != null)
			sb.append(" ObjectType=\"").append(Util.encodeEscapeCharacters(objectType)).append("\"");
		sb.append(">");
		for (String[] setting : settings) {
			if (setting[1] == null || setting[1].length() == 0)
				sb.append("<x:").append(setting[0]).append("/>");
			else
				sb.append("<x:").append(setting[0]).append(">").append(Util.encodeEscapeCharacters(setting[1])).append("</x:").append(setting[0]).append(">");
		}
		sb.append("</x:ClientData>");
		return sb.toString();
	}
}
