/*
 * Holds an ordered list of typed custom properties. The byte constructor scans for property
 * elements in the custom-properties namespace and takes their name attribute. It then reads
 * forward to the matching end tag and turns an lpwstr, i4, filetime or bool child into the
 * matching CustomProperty subclass. clone deep-copies the list by cloning each property. toString
 * numbers the properties and joins their own XML inside a Properties root.
 */
package com.quavarix.office;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class CustomProperties
{
	/**
	 * List order is both parse order and output order, and that order decides each property's pid.
	 */
	private List<CustomProperty> customProperties = new ArrayList<CustomProperty>();

	CustomProperties() {

	}

	CustomProperties(final byte[] bytes) throws XMLStreamException {
		parseCustomProperties(bytes);
	}

	private void parseCustomProperties(final byte[] bytes) throws XMLStreamException {
		final InputStream in = new ByteArrayInputStream(bytes);
		final InternalXMLStreamReader r = new InternalXMLStreamReader(in);

		while (r.get().hasNext() && (r.get().next() > 0)) {
			if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("property")
					&& r.get().getNamespaceURI()
					.equals("http://schemas.openxmlformats.org/officeDocument/2006/custom-properties")) {
				// Passing null as the namespace lets the StAX reader match the name attribute
				// without checking its namespace.
				final String name = r.get().getAttributeValue(null, "name");

				// Begins on the property start element itself and advances one event per pass
				// until the matching property end tag. getElementText in a branch moves the reader
				// onto the value's end tag, and the next pass steps past it.
				while (true) {
					if (r.get().isStartElement() && (r.get().getLocalName() != null)
							&& (r.get().getNamespaceURI() != null)
							&& r.get().getLocalName().equals("lpwstr")
							&& r.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes")) {
						final String value = r.get().getElementText();

						// A property whose name is missing or empty, or whose value is empty, is
						// dropped; for example, an empty lpwstr adds nothing to the list.
						if ((name != null) && (name.length() > 0)
								&& (value != null) && (value.length() > 0)) {
							final CustomStringProperty csp = new CustomStringProperty(name, value);
							customProperties.add(csp);
						}
					}
					else if (r.get().isStartElement() && (r.get().getLocalName() != null)
							&& (r.get().getNamespaceURI() != null)
							&& r.get().getLocalName().equals("i4")
							&& r.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes")) {
						final String value = r.get().getElementText();

						if ((name != null) && (name.length() > 0)
								&& (value != null) && (value.length() > 0)) {
							// Integer.parseInt throws NumberFormatException on text such as "1.5"
							// or a number beyond int range, and that exception leaves the
							// constructor.
							final int iv = Integer.parseInt(value);
							final CustomIntegerProperty cip = new CustomIntegerProperty(name, iv);
							customProperties.add(cip);
						}
					}
					else if (r.get().isStartElement() && (r.get().getLocalName() != null)
							&& (r.get().getNamespaceURI() != null)
							&& r.get().getLocalName().equals("filetime")
							&& r.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes")) {
						final String value = r.get().getElementText();

						if ((name != null) && (name.length() > 0)
								&& (value != null) && (value.length() > 0)) {
							final Date dt = Util.parseDate(value);
							final CustomDateProperty cdp = new CustomDateProperty(name, dt);
							customProperties.add(cdp);
						}
					}
					else if (r.get().isStartElement() && (r.get().getLocalName() != null)
							&& (r.get().getNamespaceURI() != null)
							&& r.get().getLocalName().equals("bool")
							&& r.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes")) {
						final String value = r.get().getElementText();

						if ((name != null) && (name.length() > 0)
								&& (value != null) && (value.length() > 0)) {
							// Only "true" in any letter case gives true; "1", "yes" or any other
							// text gives false.
							final boolean bv = value.toLowerCase().equals("true");
							final CustomBooleanProperty cbp = new CustomBooleanProperty(name, bv);
							customProperties.add(cbp);
						}
					}

					// Checked after the value branches on the same event, so the loop stops only
					// on the property end tag.
					if (r.get().isEndElement() && (r.get().getLocalName() != null)
							&& (r.get().getNamespaceURI() != null)
							&& r.get().getLocalName().equals("property")
							&& r.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/custom-properties")) {
						break;
					}

					// Advances after each check. Control reaches this line only when the current
					// event is not the property end tag, so the loop moves forward until it finds
					// that tag.
					r.get().next();
				}
			}
		}
	}

	@Override
	public CustomProperties clone() {
		// The copy gets a fresh list of cloned properties, so adding to or removing from one list
		// leaves the other alone.
		final CustomProperties cp = new CustomProperties();
		for (final CustomProperty property : customProperties) {
			cp.customProperties.add(property.clone());
		}

		return cp;
	}

	/**
	 * Returns the live list, so callers add or remove properties by changing it directly.
	 */
	public List<CustomProperty> getCustomProperties() {
		return customProperties;
	}

	@Override
	public String toString() {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		xml += "<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/custom-properties\" xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\">";
		// Numbering starts at 2. With three properties, they get pid 2, 3 and 4 in list order.
		int pid = 2;

		for (int i = 0; i < customProperties.size(); ++i) {
			// Overwrites each property's propertyId as a side effect, so a property's pid follows
			// its position at the most recent toString call.
			customProperties.get(i).propertyId = pid++;
			xml += customProperties.get(i).toString();
		}

		xml += "</Properties>";

		return xml;
	}
}
