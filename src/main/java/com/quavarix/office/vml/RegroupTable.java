/*
 * Parses and rebuilds an o:regrouptable element, which holds an ordered list of regroup entries
 * and an optional v:ext extension mode. The constructor that takes a reader walks the stream from
 * the table's start tag to its end tag. It hands each o:entry start tag to RegroupEntry, which
 * reads through its own end tag. toString writes the mode, then each entry's markup in list order.
 */
package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 *
 * Associates shapes that have been regrouped in a shape group.
 *
 */
public class RegroupTable {
	/**
	 * 
	 * Collection of entry data orderings
	 *
	 */
	private List<RegroupEntry> entries;
	/**
	 * 
	 * Specifies how an application is to handle features that are not recognized on disk. 
	 * See ExtensionHandlingBehavior.
	 *
	 */
	private ExtensionHandlingBehavior extensionHandlingBehavior;

	/**
	 * The list starts empty and the mode starts at NONE, which toString takes to mean the v:ext
	 * attribute is left out.
	 */
	public RegroupTable() {
		entries = new ArrayList<RegroupEntry>();
		extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
	}

	RegroupTable(InternalXMLStreamReader streamReader) throws XMLStreamException {
		this();
		parseElement(streamReader);
	}

	private void parseElement(InternalXMLStreamReader streamReader) throws XMLStreamException {        
		// The ext attribute is looked up in the VML namespace, while the entry attributes are read
		// without a namespace.
		String strExtensionHandlingBehavior = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");

		if ((strExtensionHandlingBehavior != null) && (strExtensionHandlingBehavior.length() > 0))
			extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(strExtensionHandlingBehavior);

		// When a RegroupEntry returns, the reader sits on that entry's end tag, so the
		// end-of-table test below fails and next() moves on. The loop exits only on the
		// regrouptable end tag in the office namespace.
		while (true) {
			if (streamReader.get().isStartElement() && 
					streamReader.get().getLocalName() != null &&
					streamReader.get().getNamespaceURI() != null &&
					streamReader.get().getLocalName().equals("entry") && 
					streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				RegroupEntry entry = new RegroupEntry(streamReader);
				entries.add(entry);
			}

			if (streamReader.get().isEndElement() && 
					streamReader.get().getLocalName() != null &&
					streamReader.get().getNamespaceURI() != null &&
					streamReader.get().getLocalName().equals("regrouptable") && 
					streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
				break;

			streamReader.get().next();
		}
	}

	@Override
	public RegroupTable clone() {
		RegroupTable target = new RegroupTable();

		// Each entry is cloned, so the copy shares no entry objects with this table.
		for (RegroupEntry entry : entries)
			target.entries.add(entry.clone());

		target.extensionHandlingBehavior = extensionHandlingBehavior;

		return target;
	}

	/**
	 * Returns the live list, so entries added or removed through it change what toString writes.
	 */
	public List<RegroupEntry> getEntries() {
		return this.entries;
	}

	public ExtensionHandlingBehavior getExtensionHandlingBehavior() {
		return this.extensionHandlingBehavior;
	}

	public void setExtensionHandlingBehavior(ExtensionHandlingBehavior value) {
		this.extensionHandlingBehavior = value;
	}

	@Override
	public String toString() {
		String ret = "<o:regrouptable";

		if (extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
			ret += " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(extensionHandlingBehavior) + "\"";

		ret += ">";

		for (int i = 0; i < entries.size(); i++)
			ret += entries.get(i).toString();

		ret += "</o:regrouptable>";

		return ret;
	}
}
