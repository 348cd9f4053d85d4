package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * The click action to perform for an object when that object is clicked.
 *
 */
public class ClickHyperlink {

	/**
	 * The action to perform when this hyperlink is clicked.
	 */
	private String action;

	/**
	 * Specifies whether to stop playing sounds for a click hyperlink's action and
	 * jump to a new link.
	 */
	private boolean endSounds;

	/**
	 * Specifies whether to highlight the object when clicked.
	 */
	private boolean highlightClick;

	/**
	 * Specifies whether to add this hyperlink to the slide jump history.
	 */
	private boolean history;

	/**
	 * Specifies that the link specified in the action is malformed or is
	 * inaccessible (for example, non-existent).
	 */
	private String invalidUrl;

	/**
	 * The window to open a link's content in.
	 */
	private String targetFrame;

	/**
	 * Specifies a tooltip to be displayed when the mouse cursor is positioned over
	 * a shape or graphic object.
	 */
	private String tooltip;

	/**
	 * Default constructor.
	 */
	public ClickHyperlink() {
	}

	/**
	 * Expects the reader on the hlinkClick start tag and leaves it on the matching end tag.
	 */
	public ClickHyperlink(InternalXMLStreamReader reader) throws XMLStreamException {
		readHyperlink(reader);
	}

	/**
	 * Every attribute is read here, before the loop below moves the reader off the start tag where
	 * attributes are available. Missing string attributes stay null.
	 */
	private void readHyperlink(InternalXMLStreamReader reader) throws XMLStreamException {
		String nameSpace = null;
		action = reader.get().getAttributeValue(nameSpace, "action");
		invalidUrl = reader.get().getAttributeValue(nameSpace, "invalidUrl");
		targetFrame = reader.get().getAttributeValue(nameSpace, "tgtFrame");
		tooltip = reader.get().getAttributeValue(nameSpace, "tooltip");
		String endSoundString = reader.get().getAttributeValue(nameSpace, "endSnd");
		String highlightClickString = reader.get().getAttributeValue(nameSpace, "highlightClick");
		String historyString = reader.get().getAttributeValue(nameSpace, "history");

		// A missing or empty boolean attribute leaves its flag false, except history, which then
		// becomes true. That matches what toString implies by omitting the attribute.
		if (endSoundString != null && endSoundString.length() > 0) {
			endSounds = DrawingEnumUtil.parseBoolean(endSoundString);
		}
		if (highlightClickString != null && highlightClickString.length() > 0) {
			highlightClick = DrawingEnumUtil.parseBoolean(highlightClickString);
		}
		if (historyString != null && historyString.length() > 0) {
			history = DrawingEnumUtil.parseBoolean(historyString);
		} else {
			history = true;
		}
		// Child elements are walked past, not stored. Only the closing hlinkClick tag ends the
		// loop.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// The content of the extension list is not kept on this object.
				while (true) {
					if (!(reader.get().isEndElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
							&& reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						reader.get().next();
					} else {
						break;
					}
				}
			}
			// The break leaves the reader on the end tag, so the caller's next() moves past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hlinkClick")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ClickHyperlink clone() {
		// Every field is a String or a primitive. Strings are immutable, so a field-by-field copy
		// already gives an independent object.
		ClickHyperlink object = new ClickHyperlink();
		object.action = action;
		object.invalidUrl = invalidUrl;
		object.targetFrame = targetFrame;
		object.tooltip = tooltip;
		object.endSounds = endSounds;
		object.highlightClick = highlightClick;
		object.history = history;
		return object;
	}

	/**
	 * Returns the action to perform when this hyperlink is clicked.
	 * 	 
	 * @return the action to perform when this hyperlink is clicked.
	 */
	public String getAction() {
		return action;
	}

	/**
	 * Returns the link that is malformed or is inaccessible (for example,
	 * non-existent).
	 * 
	 * @return the link that is malformed or is inaccessible (for example,
	 *         non-existent).
	 */
	public String getInvalidUrl() {
		return invalidUrl;
	}

	/**
	 * Returns the target frame of this hyperlink.
	 * 
	 * @return the target frame of this hyperlink.
	 */
	public String getTargetFrame() {
		return targetFrame;
	}

	/**
	 * Returns the tooltip to be displayed when the mouse cursor is positioned over
	 * a shape or graphic object.
	 * 
	 * @return the tooltip to be displayed when the mouse cursor is positioned over
	 *         a shape or graphic object.
	 */
	public String getTooltip() {
		return tooltip;
	}

	/**
	 * Specifies whether to stop playing sounds for a click hyperlink's action and
	 * jump to a new link.
	 *
	 * @return endSounds specifies whether to stop playing sounds for a click
	 *         hyperlink's action and jump to a new link.
	 */
	public boolean isEndSounds() {
		return endSounds;
	}

	/**
	 * Specifies whether to highlight click.
	 * 
	 * @return true to highlight click, false otherwise.
	 */
	public boolean isHighlightClick() {
		return highlightClick;
	}

	/**
	 * Specifies whether to add this hyperlink to the slide jump history.
	 * 
	 * @return true to add this hyperlink to the slide jump history, false otherwise.
	 */
	public boolean isHistory() {
		return history;
	}

	/**
	 * Sets the action to perform when this hyperlink is clicked.
	 * 
	 * @param action the action to perform when this hyperlink is clicked.
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Sets whether to stop playing sounds for a click hyperlink's action and jump
	 * to a new link.
	 *
	 * @param endSounds specifies whether to stop playing sounds for a click
	 *                  hyperlink's action and jump to a new link.
	 */
	public void setEndSounds(boolean endSounds) {
		this.endSounds = endSounds;
	}

	/**
	 * Sets whether to highlight click.
	 * 
	 * @param highlightClick true to highlight click, false otherwise.
	 */
	public void setHighlightClick(boolean highlightClick) {
		this.highlightClick = highlightClick;
	}

	/**
	 * Sets whether to add this hyperlink to the slide jump history.
	 * 
	 * @param history true to add this hyperlink to the slide jump history, false
	 *                otherwise.
	 */
	public void setHistory(boolean history) {
		this.history = history;
	}

	/**
	 * Sets the link that is malformed or is inaccessible (for example,
	 * non-existent).
	 * 
	 * @param invalidUrl the link that is malformed or is inaccessible (for
	 *                   example, non-existent).
	 */
	public void setInvalidUrl(String invalidUrl) {
		this.invalidUrl = invalidUrl;
	}

	/**
	 * Sets a target frame of this hyperlink.
	 *
	 * @param targetFrame a target frame of this hyperlink.
	 */
	public void setTargetFrame(String targetFrame) {
		this.targetFrame = targetFrame;
	}

	/**
	 * Sets a tooltip to be displayed when the mouse cursor is positioned over a
	 * shape or graphic object.
	 * 
	 * @param tooltip a tooltip to be displayed when the mouse cursor is positioned
	 *                over a shape or graphic object.
	 */
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	@Override
	public String toString() {
		String buffer = "";
		// Null string attributes are left out. Non-null ones go through the escaping helper before
		// they are placed between quotes.
		buffer += "<a:hlinkClick";
		buffer += invalidUrl != null ? " invalidUrl=\"" + Util.encodeEscapeCharacters(invalidUrl) + "\"" : "";
		buffer += action != null ? " action=\"" + Util.encodeEscapeCharacters(action) + "\"" : "";
		buffer += targetFrame != null ? " tgtFrame=\"" + Util.encodeEscapeCharacters(targetFrame) + "\"" : "";
		buffer += tooltip != null ? " tooltip=\"" + Util.encodeEscapeCharacters(tooltip) + "\"" : "";
		// A flag is written as "1" only when true. A false flag is left out rather than written as
		// "0", so reading the output back gives false again. History is the reverse: it is written
		// as "0" only when false and left out when true.
		buffer += history ? "" : " history=\"0\"";
		buffer += highlightClick ? " highlightClick=\"1\"" : "";
		buffer += endSounds ? " endSnd=\"1\"" : "";
		buffer += "/>";
		return buffer;
	}
}
