/*
 * Reads and writes one o:entry element, which pairs an old shape grouping identifier with a new
 * one. The package-private constructor reads both attributes from the reader's current start tag,
 * then moves the shared reader forward to the matching end tag, so the caller resumes from there;
 * clone and toString work only from the two integer fields.
 */
package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 *
 * Each instance of this element indicates a grouping of shapes.
 *
 */
public class RegroupEntry {
	/**
	 * 
	 * This attribute specifies the identifier of the new shape grouping. 
	 *
	 */
	private int newGroupID;
	/**
	 * 
	 * This attribute specifies the identifier of the old shape grouping. 
	 *
	 */
	private int oldGroupID;

	public RegroupEntry() {
	}

	RegroupEntry(InternalXMLStreamReader streamReader) throws XMLStreamException {
		parseElement(streamReader);
	}

	/**
	 * Expects the reader to be on the o:entry start tag. An absent or empty attribute leaves its
	 * field at 0, and a non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	private void parseElement(InternalXMLStreamReader streamReader) throws XMLStreamException {
		String strNewGroupID = streamReader.get().getAttributeValue(null, "new");
		String strOldGroupID = streamReader.get().getAttributeValue(null, "old");

		if ((strNewGroupID != null) && (strNewGroupID.length() > 0))
			newGroupID = Integer.parseInt(strNewGroupID);

		if ((strOldGroupID != null) && (strOldGroupID.length() > 0))
			oldGroupID = Integer.parseInt(strOldGroupID);

		// Skips any nested content until the closing entry tag in the office namespace, and leaves
		// the reader on that tag rather than past it.
		while (!(streamReader.get().isEndElement())
				|| !(streamReader.get().getLocalName() != null
						&& streamReader.get().getNamespaceURI() != null
						&& streamReader.get().getLocalName().equals("entry")
						&& streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")))
			streamReader.get().next();
	}

	@Override
	public RegroupEntry clone() {
		RegroupEntry target = new RegroupEntry();

		target.newGroupID = newGroupID;
		target.oldGroupID = oldGroupID;

		return target;
	}

	public int getNewGroupID() {
		return this.newGroupID;
	}

	public int getOldGroupID() {
		return this.oldGroupID;
	}

	public void setNewGroupID(int value) {
		this.newGroupID = value;
	}

	public void setOldGroupID(int value) {
		this.oldGroupID = value;
	}

	@Override
	public String toString() {
		String ret = "<o:entry";

		// Both fields default to 0, so an identifier that was never set is still written; only a
		// negative value is left out. For example, new 3 and old -1 give <o:entry new="3"/>.
		if (newGroupID >= 0)
			ret += " new=\"" + newGroupID + "\"";

		if (oldGroupID >= 0)
			ret += " old=\"" + oldGroupID + "\"";

		ret += "/>";

		return ret;
	}
}
