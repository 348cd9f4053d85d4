/*
 * Reads, copies and writes the latentStyles element: a set of default attributes plus an ordered
 * list of LatentStyleException entries. The reading constructor first takes the element's own
 * attributes from the current reader event, then advances through the stream, turning each
 * lsdException start element into one entry, and stops on the latentStyles end element. Present
 * on/off attributes become TRUE or OFF, while absent ones keep the FALSE initial value, so
 * toString can tell an explicit 0 from an attribute that was never there. Integer fields use -1
 * for absent. clone copies the defaults and clones every entry; toString writes the attributes,
 * then every entry in list order.
 */
package com.quavarix.office.word.styles;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/** Word/style : latentStyles element */
public class LatentStyles {

	/**
	 * count and defaultUserInterfacePriority use -1 for absent; toString writes each only when it
	 * is zero or more.
	 */
	private int count = -1;
	/**
	 * Flags start at FALSE, which toString treats as absent; reading sets TRUE or OFF only when
	 * the attribute exists.
	 */
	private ExtendedBoolean defaultLockedState = ExtendedBoolean.FALSE;
	private ExtendedBoolean defaultPrimary = ExtendedBoolean.FALSE;
	private ExtendedBoolean defaultSemiHidden = ExtendedBoolean.FALSE;
	private int defaultUserInterfacePriority = -1;
	private ExtendedBoolean defaultUnhideWhenUsed = ExtendedBoolean.FALSE;
	/**
	 * Keeps entries in the order they were read or added; toString writes them in this order.
	 */
	private List<LatentStyleException> latentStyleExceptions = new ArrayList<LatentStyleException>();

	public LatentStyles() {
	}

	/**
	 * The reader must be on the latentStyles start element, because the attributes are taken from
	 * the current event before any advance.
	 */
	LatentStyles(InternalXMLStreamReader reader) throws XMLStreamException {
		readLatentStyles(reader);
	}

	private void readLatentStyles(InternalXMLStreamReader reader)
			throws XMLStreamException {

		// All attributes are fetched up front while the start element is still current; the child
		// loop moves the reader away from it.
		String strCount = reader.get().getAttributeValue(Util.W, "count");
		String strDefLockedState = reader.get().getAttributeValue(Util.W,
				"defLockedState");
		String strDefQFormat = reader.get().getAttributeValue(Util.W,
				"defQFormat");
		String strDefSemiHidden = reader.get().getAttributeValue(Util.W,
				"defSemiHidden");
		String strDefUIPriority = reader.get().getAttributeValue(Util.W,
				"defUIPriority");
		String strDefUnhideWhenUsed = reader.get().getAttributeValue(Util.W,
				"defUnhideWhenUsed");

		if (strCount != null && strCount.length() > 0) {
			// A non-numeric count makes Integer.parseInt throw NumberFormatException, which leaves
			// this constructor.
			count = Integer.parseInt(strCount);
		}
		if (strDefLockedState != null) {
			// Example: defLockedState="0" parses as off and is stored as OFF, so toString writes
			// w:defLockedState="0"; with the attribute absent the field stays FALSE and nothing is
			// written.
			if (EnumUtil.parseOnOff(strDefLockedState)) {
				defaultLockedState = ExtendedBoolean.TRUE;
			} else {
				defaultLockedState = ExtendedBoolean.OFF;
			}
		}
		if (strDefQFormat != null) {
			if (EnumUtil.parseOnOff(strDefQFormat)) {
				defaultPrimary = ExtendedBoolean.TRUE;
			} else {
				defaultPrimary = ExtendedBoolean.OFF;
			}
		}
		if (strDefSemiHidden != null) {
			if (EnumUtil.parseOnOff(strDefSemiHidden)) {
				defaultSemiHidden = ExtendedBoolean.TRUE;
			} else {
				defaultSemiHidden = ExtendedBoolean.OFF;
			}
		}
		if (strDefUIPriority != null) {
			defaultUserInterfacePriority = Integer.parseInt(strDefUIPriority);
		}
		if (strDefUnhideWhenUsed != null) {
			if (EnumUtil.parseOnOff(strDefUnhideWhenUsed)) {
				defaultUnhideWhenUsed = ExtendedBoolean.TRUE;
			} else {
				defaultUnhideWhenUsed = ExtendedBoolean.OFF;
			}
		}

		// read children

		while (true) {

			// The latentStyles element itself is not lsdException, so the first pass only
			// advances; each later lsdException start element yields one entry.
			if (reader.get().isStartElement()) {
				if (reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("lsdException")
						&& reader.get().getNamespaceURI().equals(Util.W)) {

					String strName = reader.get().getAttributeValue(Util.W,
							"name");
					String strLocked = reader.get().getAttributeValue(Util.W,
							"locked");
					String strQFormat = reader.get().getAttributeValue(Util.W,
							"qFormat");
					String strSemiHidden = reader.get().getAttributeValue(
							Util.W, "semiHidden");
					String strUIPriority = reader.get().getAttributeValue(
							Util.W, "uiPriority");
					String strUnhideWhenUsed = reader.get().getAttributeValue(
							Util.W, "unhideWhenUsed");

					// Attributes absent from the element keep the entry's own initial values,
					// FALSE for flags and -1 for priority.
					LatentStyleException latentStyleException = new LatentStyleException();

					if (strName != null) {
						latentStyleException.setName(strName);
					}
					if (strLocked != null) {
						if (EnumUtil.parseOnOff(strLocked)) {
							latentStyleException.setLocked(ExtendedBoolean.TRUE);
						} else {
							latentStyleException.setLocked(ExtendedBoolean.OFF);
						}
					}
					if (strQFormat != null) {
						if (EnumUtil.parseOnOff(strQFormat)) {
							latentStyleException.setPrimary(ExtendedBoolean.TRUE);
						} else {
							latentStyleException.setPrimary(ExtendedBoolean.OFF);
						}
					}
					if (strSemiHidden != null) {
						if (EnumUtil.parseOnOff(strSemiHidden)) {
							latentStyleException
									.setSemiHidden(ExtendedBoolean.TRUE);
						} else {
							latentStyleException
									.setSemiHidden(ExtendedBoolean.OFF);
						}
					}
					// An empty uiPriority is skipped, leaving the priority at -1 so it is not
					// written back.
					if (strUIPriority != null && strUIPriority.length() > 0) {
						latentStyleException.setUserInterfacePriority(Integer
								.parseInt(strUIPriority));
					}
					if (strUnhideWhenUsed != null) {
						if (EnumUtil.parseOnOff(strUnhideWhenUsed)) {
							latentStyleException
									.setUnhideWhenUsed(ExtendedBoolean.TRUE);
						} else {
							latentStyleException
									.setUnhideWhenUsed(ExtendedBoolean.OFF);
						}
					}

					// Appended in document order, which toString reproduces.
					latentStyleExceptions.add(latentStyleException);
				}
			}
			if (reader.get().isEndElement()) {
				if (reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("latentStyles")
						&& reader.get().getNamespaceURI().equals(Util.W)) {
					// Breaking before next() leaves the end element current for the caller.
					break;
				}
			}
			reader.get().next();

		}

	}

	/**
	 * Deep copy: the default fields are copied and each exception is cloned into the new list, so
	 * edits to one object's entries do not reach the other.
	 */
	@Override
	public LatentStyles clone() {

		LatentStyles clone = new LatentStyles();

		clone.count = count;
		clone.defaultLockedState = defaultLockedState;
		clone.defaultPrimary = defaultPrimary;
		clone.defaultSemiHidden = defaultSemiHidden;
		clone.defaultUserInterfacePriority = defaultUserInterfacePriority;
		clone.defaultUnhideWhenUsed = defaultUnhideWhenUsed;

		for (LatentStyleException exception : latentStyleExceptions) {
			clone.latentStyleExceptions.add(exception.clone());
		}

		return clone;

	}

	// properties

	public int getCount() {
		return count;
	}

	public ExtendedBoolean getDefaultLockedState() {
		return defaultLockedState;
	}

	public ExtendedBoolean getDefaultPrimary() {
		return defaultPrimary;
	}

	public ExtendedBoolean getDefaultSemiHidden() {
		return defaultSemiHidden;
	}

	public ExtendedBoolean getDefaultUnhideWhenUsed() {
		return defaultUnhideWhenUsed;
	}

	public int getDefaultUserInterfacePriority() {
		return defaultUserInterfacePriority;
	}

	/**
	 * Returns the live list; entries added or removed through it appear in clone and toString.
	 */
	public List<LatentStyleException> getLatentStyleExceptions() {
		return latentStyleExceptions;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDefaultLockedState(ExtendedBoolean defaultLockedState) {
		this.defaultLockedState = defaultLockedState;
	}

	public void setDefaultPrimary(ExtendedBoolean defaultPrimary) {
		this.defaultPrimary = defaultPrimary;
	}

	public void setDefaultSemiHidden(ExtendedBoolean defaultSemiHidden) {
		this.defaultSemiHidden = defaultSemiHidden;
	}

	public void setDefaultUnhideWhenUsed(ExtendedBoolean defaultUnhideWhenUsed) {
		this.defaultUnhideWhenUsed = defaultUnhideWhenUsed;
	}

	public void setDefaultUserInterfacePriority(int defaultUserInterfacePriority) {
		this.defaultUserInterfacePriority = defaultUserInterfacePriority;
	}

	// other methods

	/** serialization */
	public String toString() {

		String strAttributes = "";

		// Attributes are written in a fixed order: count, the four flags and the priority, each
		// only when set.
		if (count >= 0) {
			strAttributes += " w:count=\"" + count + "\"";
		}
		if (defaultLockedState != ExtendedBoolean.FALSE) {
			if (defaultLockedState == ExtendedBoolean.TRUE) {
				strAttributes += " w:defLockedState=\"1\"";
			} else {
				strAttributes += " w:defLockedState=\"0\"";
			}
		}
		if (defaultPrimary != ExtendedBoolean.FALSE) {
			if (defaultPrimary == ExtendedBoolean.TRUE) {
				strAttributes += " w:defQFormat=\"1\"";
			} else {
				strAttributes += " w:defQFormat=\"0\"";
			}
		}
		if (defaultSemiHidden != ExtendedBoolean.FALSE) {
			if (defaultSemiHidden == ExtendedBoolean.TRUE) {
				strAttributes += " w:defSemiHidden=\"1\"";
			} else {
				strAttributes += " w:defSemiHidden=\"0\"";
			}
		}
		if (defaultUserInterfacePriority >= 0) {
			strAttributes += " w:defUIPriority=\""
					+ defaultUserInterfacePriority + "\"";
		}
		if (defaultUnhideWhenUsed != ExtendedBoolean.FALSE) {
			if (defaultUnhideWhenUsed == ExtendedBoolean.TRUE) {
				strAttributes += " w:defUnhideWhenUsed=\"1\"";
			} else {
				strAttributes += " w:defUnhideWhenUsed=\"0\"";
			}
		}

		// The entries follow the opening tag; an empty list still yields separate open and close
		// tags, e.g. <w:latentStyles w:count="5"></w:latentStyles>.
		String strResult = "<w:latentStyles" + strAttributes + ">";

		for (int i = 0; i < latentStyleExceptions.size(); i++) {
			strResult += latentStyleExceptions.get(i).toString();
		}

		strResult += "</w:latentStyles>";

		return strResult;
	}
}
