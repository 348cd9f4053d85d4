package com.quavarix.office.word.fields;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Check box settings of a form field, read from and written back as a w:checkBox element.
 */
public class CheckBoxFormFieldProperties {
    /**
     * Returns blank CheckBoxFormFieldProperties.
     */
    public CheckBoxFormFieldProperties() {
	super();
    }

    /**
     * Returns CheckBoxFormFieldProperties built from an XML stream.
     * 
     * @param reader The stream.
     */
    CheckBoxFormFieldProperties(final InternalXMLStreamReader reader) throws XMLStreamException {
	super();
	parseXml(reader);
    }

    private void parseXml(final InternalXMLStreamReader reader) throws XMLStreamException {
	while (true) {
	    if (reader.get().isStartElement() && reader.get().getLocalName() != null
		    && reader.get().getNamespaceURI() != null) {
		// An element with no val counts as TRUE, and only a val that parses as off gives OFF.
		// FALSE is kept for an element that is absent.
		if (reader.get().getLocalName().equals("checked") && reader.get().getNamespaceURI().equals(Util.W)) {
		    String checkedStr = reader.get().getAttributeValue(Util.W, "val");

		    if (checkedStr != null && !EnumUtil.parseOnOff(checkedStr))
			checked = ExtendedBoolean.OFF;
		    else
			checked = ExtendedBoolean.TRUE;
		} else if (reader.get().getLocalName().equals("default")
			&& reader.get().getNamespaceURI().equals(Util.W)) {
		    String defaultStr = reader.get().getAttributeValue(Util.W, "val");

		    if (defaultStr != null && !EnumUtil.parseOnOff(defaultStr))
			defaultValue = ExtendedBoolean.OFF;
		    else
			defaultValue = ExtendedBoolean.TRUE;
		} else if (reader.get().getLocalName().equals("size") && reader.get().getNamespaceURI().equals(Util.W)) {
		    String sizeStr = reader.get().getAttributeValue(Util.W, "val");

		    // Integer.parseInt throws NumberFormatException on a non-numeric size. An absent or
		    // empty val keeps -1.
		    if (sizeStr != null && sizeStr.length() > 0)
			size = Integer.parseInt(sizeStr);
		} else if (reader.get().getLocalName().equals("sizeAuto")
			&& reader.get().getNamespaceURI().equals(Util.W)) {
		    String autoSizeStr = reader.get().getAttributeValue(Util.W, "val");

		    if (autoSizeStr != null && !EnumUtil.parseOnOff(autoSizeStr))
			autoSize = ExtendedBoolean.OFF;
		    else
			autoSize = ExtendedBoolean.TRUE;
		}
	    }

	    if (reader.get().isEndElement() && reader.get().getLocalName() != null
		    && reader.get().getNamespaceURI() != null) {
		// Returns on the closing w:checkBox, leaving the reader on that end element.
		if (reader.get().getLocalName().equals("checkBox") && reader.get().getNamespaceURI().equals(Util.W))
		    return;
	    }

	    reader.get().next();
	}
    }

    /**
     * Tests whether the serialized check box properties are empty.
     * 
     * @param body The body of CheckBoxFormFieldProperties.
     * @return True if empty, otherwise false.
     */
    static boolean isEmpty(final String body) {
	// This matches the exact text toString yields when size is -1 and every ExtendedBoolean is
	// FALSE.
	return (body.equals("<w:checkBox></w:checkBox>"));
    }

    @Override
    public CheckBoxFormFieldProperties clone() {
	var checkBoxFormFieldProperties = new CheckBoxFormFieldProperties();

	checkBoxFormFieldProperties.autoSize = autoSize;
	checkBoxFormFieldProperties.checked = checked;
	checkBoxFormFieldProperties.defaultValue = defaultValue;
	checkBoxFormFieldProperties.size = size;
	return checkBoxFormFieldProperties;
    }

    /**
     * Returns whether the size should be calculated automatically.
     * 
     * @return The setting.
     */
    @SuppressWarnings("unused")
    public ExtendedBoolean getAutoSize() {
	return autoSize;
    }

    /**
     * Returns whether the check box is checked or not.
     * 
     * @return The setting.
     */
    @SuppressWarnings("unused")
    public ExtendedBoolean getChecked() {
	return checked;
    }

    /**
     * Returns the check box default.
     * 
     * @return The default.
     */
    @SuppressWarnings("unused")
    public ExtendedBoolean getDefault() {
	return defaultValue;
    }

    /**
     * Returns the size of the check box.
     * 
     * @return The size or -1 if not configured.
     */
    @SuppressWarnings("unused")
    public int getSize() {
	return size;
    }

    /**
     * Sets whether the size should be calculated automatically.
     * 
     * @param value The setting.
     */
    @SuppressWarnings("unused")
    public void setAutoSize(final ExtendedBoolean value) {
	autoSize = value;
    }

    /**
     * Sets whether the check box is checked or not.
     * 
     * @param value The setting.
     */
    @SuppressWarnings("unused")
    public void setChecked(final ExtendedBoolean value) {
	checked = value;
    }

    /**
     * Sets the check box default.
     * 
     * @param value The default.
     */
    @SuppressWarnings("unused")
    public void setDefault(final ExtendedBoolean value) {
	defaultValue = value;
    }

    /**
     * Sets the size of the check box.
     * 
     * @param value The size or -1 if not configured.
     */
    @SuppressWarnings("unused")
    public void setSize(final int value) {
	size = value;
    }

    @Override
    public String toString() {
	var builder = new StringBuilder();

	// An explicit size (0 or more) takes precedence, and sizeAuto is then not written. TRUE is
	// written as a bare element, OFF with w:val="0", and FALSE not at all.
	if (size >= 0)
	    builder.append("<w:checkBox>" + "<w:size w:val=\"" + size + "\" />");
	else if (autoSize != ExtendedBoolean.FALSE) {
	    if (autoSize == ExtendedBoolean.TRUE)
		builder.append("<w:checkBox>" + "<w:sizeAuto/>");
	    else
		builder.append("<w:checkBox>" + "<w:sizeAuto w:val=\"0\"/>");
	} else
	    builder.append("<w:checkBox>");

	// Child order is size or sizeAuto, then default, then checked.
	if (defaultValue != ExtendedBoolean.FALSE) {
	    if (defaultValue == ExtendedBoolean.TRUE)
		builder.append("<w:default/>");
	    else
		builder.append("<w:default w:val=\"0\"/>");
	}

	if (checked != ExtendedBoolean.FALSE) {
	    if (checked == ExtendedBoolean.TRUE)
		builder.append("<w:checked/>");
	    else
		builder.append("<w:checked w:val=\"0\"/>");
	}

	builder.append("</w:checkBox>");
	return builder.toString();
    }

    /**
     * The form field properties.
     */
    private ExtendedBoolean autoSize = ExtendedBoolean.FALSE;
    /**
     * FALSE means the element is not written. -1 means no size is set.
     */
    private ExtendedBoolean checked = ExtendedBoolean.FALSE;
    private ExtendedBoolean defaultValue = ExtendedBoolean.FALSE;
    private int size = -1;
}
