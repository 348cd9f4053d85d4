package com.quavarix.office;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

/**
 * The content types of a package, [Content_Types].xml: defaults by file extension and overrides
 * by part name.
 */
public class ContentTypeTable {
	private static final String NS = "http://schemas.openxmlformats.org/package/2006/content-types";

	/**
	 * Extension (without dot, lower case) to content type.
	 */
	private final Map<String, String> defaults = new LinkedHashMap<String, String>();
	/**
	 * Part name (with leading slash) to content type.
	 */
	private final Map<String, String> overrides = new LinkedHashMap<String, String>();

	public ContentTypeTable() {
	}

	public ContentTypeTable(byte[] data) throws XMLStreamException {
		if (data == null)
			return;
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(data));
		while (reader.get().hasNext() && reader.get().next() > 0) {
			if (!reader.get().isStartElement() || !NS.equals(reader.get().getNamespaceURI()))
				continue;
			String contentType = reader.get().getAttributeValue(null, "ContentType");
			if ("Default".equals(reader.get().getLocalName())) {
				String extension = reader.get().getAttributeValue(null, "Extension");
				if (extension != null && contentType != null)
					defaults.put(extension.toLowerCase(), contentType);
			} else if ("Override".equals(reader.get().getLocalName())) {
				String partName = reader.get().getAttributeValue(null, "PartName");
				if (partName != null && contentType != null)
					overrides.put(partName.startsWith("/") ? partName : "/" + partName, contentType);
			}
		}
	}

	/**
	 * Registers a content type for every part whose name ends in .extension, unless one is set.
	 */
	public void addDefault(String extension, String contentType) {
		String key = extension.toLowerCase();
		if (!defaults.containsKey(key))
			defaults.put(key, contentType);
	}

	/**
	 * Registers the content type of one part, e.g. "word/document.xml".
	 */
	public void addOverride(String partName, String contentType) {
		overrides.put(partName.startsWith("/") ? partName : "/" + partName, contentType);
	}

	/**
	 * The extension registered for a content type, or null.
	 */
	public String getExtension(String contentType) {
		for (Map.Entry<String, String> entry : defaults.entrySet())
			if (entry.getValue().equals(contentType))
				return entry.getKey();
		return null;
	}

	/**
	 * The first part with the given content type, as a zip entry name (no leading slash), or null.
	 */
	public String getPartName(String contentType) {
		for (Map.Entry<String, String> entry : overrides.entrySet())
			if (entry.getValue().equals(contentType))
				return entry.getKey().substring(1);
		return null;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
		sb.append("<Types xmlns=\"").append(NS).append("\">");
		for (Map.Entry<String, String> entry : defaults.entrySet())
			sb.append("<Default Extension=\"").append(Util.encodeEscapeCharacters(entry.getKey()))
					.append("\" ContentType=\"").append(Util.encodeEscapeCharacters(entry.getValue())).append("\"/>");
		for (Map.Entry<String, String> entry : overrides.entrySet())
			sb.append("<Override PartName=\"").append(Util.encodeEscapeCharacters(entry.getKey()))
					.append("\" ContentType=\"").append(Util.encodeEscapeCharacters(entry.getValue())).append("\"/>");
		sb.append("</Types>");
		return sb.toString();
	}
}
