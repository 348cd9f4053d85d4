/*
 * Holds the form field data of a Word ffData element: name, enabled and calculate-on-exit flags,
 * entry and exit macros, help and status texts, and check box, drop-down list and text input
 * settings. The package-private constructor walks the XML stream up to the ffData end element and
 * hands each recognised w-namespace child to a field assignment or a nested parser. toString
 * writes the same data back as ffData markup in a fixed element order. ExtendedBoolean.FALSE marks
 * a flag as absent, and TRUE and OFF mark it as present and on or off. clone gives a copy whose
 * nested objects are independent of this one.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a set of properties for form fields.
 */
public class FormFieldProperties
{
	/**
	 * FALSE is the unset state: toString writes no calcOnExit element for it, while parsing only
	 * ever stores TRUE or OFF.
	 */
	private ExtendedBoolean recalculateOnExit = ExtendedBoolean.FALSE;
	/**
	 * The three child property objects start non-null, so clone and toString call them without
	 * null checks; parsing replaces an instance only when its element is present.
	 */
	private CheckBoxFormFieldProperties checkBoxFormFieldProperties = new CheckBoxFormFieldProperties();
	private DropDownListFormFieldProperties dropDownListFormFieldProperties = new DropDownListFormFieldProperties();
	private ExtendedBoolean enabled = ExtendedBoolean.FALSE;
	/**
	 * The macro and name strings stay null until parsed or set, and toString omits each one that
	 * is null.
	 */
	private String entryMacro;
	private String exitMacro;
	/**
	 * helpText and statusText stay null when absent; clone and toString both check for that.
	 */
	private HelpText helpText;
	private String name;
	private StatusText statusText;
	private TextBoxFormFieldProperties textBoxFormFieldProperties = new TextBoxFormFieldProperties();

	/**
	 * Creates a new FormFieldProperties object.
	 */
	public FormFieldProperties()
	{}

	/**
	 * Precondition: the reader is at or inside the ffData element. On return it rests on the
	 * ffData end element.
	 */
	FormFieldProperties(final InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(final InternalXMLStreamReader reader) throws XMLStreamException
	{
		do
		{
			// Each branch tests only the current event. Later events are reached through next at
			// the bottom of the loop or through whatever events a nested constructor consumes.
			if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("calcOnExit")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				final String value = reader.get().getAttributeValue(Util.W, "val");

				// A calcOnExit with no val counts as on, so <w:calcOnExit/> gives TRUE. A val that
				// EnumUtil.parseOnOff reads as false gives OFF, which toString writes back as
				// w:val="0".
				if ((value == null) || (EnumUtil.parseOnOff(value)))
				{
					recalculateOnExit = ExtendedBoolean.TRUE;
				}
				else
				{
					recalculateOnExit = ExtendedBoolean.OFF;
				}
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("checkBox")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				// A repeated checkBox, ddList or textInput element replaces the earlier object, so
				// the last occurrence wins; the same holds for every other child.
				this.checkBoxFormFieldProperties = new CheckBoxFormFieldProperties(reader);
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("ddList")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				this.dropDownListFormFieldProperties = new DropDownListFormFieldProperties(reader);
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("enabled")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				final String value = reader.get().getAttributeValue(Util.W, "val");

				if ((value == null) || (EnumUtil.parseOnOff(value)))
				{
					enabled = ExtendedBoolean.TRUE;
				}
				else
				{
					enabled = ExtendedBoolean.OFF;
				}
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("entryMacro")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				// The macro and name strings keep the raw attribute value, or null when the
				// attribute is missing.
				entryMacro = reader.get().getAttributeValue(Util.W, "val");
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("exitMacro")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				exitMacro = reader.get().getAttributeValue(Util.W, "val");
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("helpText")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				// HelpText's constructor reads its attributes and then advances to the helpText
				// end element, so this loop resumes from that end event.
				helpText = new HelpText(reader);
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("name")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				name = reader.get().getAttributeValue(Util.W, "val");
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("statusText")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				statusText = new StatusText(reader);
			}
			else if ((reader.get().isStartElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("textInput")) &&
					(reader.get().getNamespaceURI().equals(Util.W)))
			{
				textBoxFormFieldProperties = new TextBoxFormFieldProperties(reader);
			}

			// Breaking before next leaves the reader on the ffData end event for the caller.
			// Advancing first would hand the caller the event after it.
			if ((reader.get().isEndElement()) && (reader.get().getLocalName() != null) &&
					(reader.get().getNamespaceURI() != null) &&
					(reader.get().getLocalName().equals("ffData")) && (reader.get().getNamespaceURI().equals(Util.W)))
			{
				break;
			}

			reader.get().next();
		}

		while (true);
	}

	/**
	 * Returns whether the given XML is an empty form field data element.
	 * @param xml String
	 * @return boolean
	 */
	static boolean isEmptyFormData(final String xml)
	{
		// Exact string match, so any attribute, whitespace or other prefix makes it false.
		// toString yields exactly this string when name is null, both flags are FALSE, the macros
		// and texts are null, and all three child strings count as empty.
		return xml.equals("<w:ffData></w:ffData>");
	}

	@Override
    public FormFieldProperties clone()
	{
		final FormFieldProperties formFieldProperties = new FormFieldProperties();

		// Nested objects are cloned so the copy can be edited without changing this instance.
		// Strings and ExtendedBoolean values are assigned directly.
		formFieldProperties.checkBoxFormFieldProperties = this.checkBoxFormFieldProperties.clone();
		formFieldProperties.dropDownListFormFieldProperties = this.dropDownListFormFieldProperties.clone();
		formFieldProperties.enabled = this.enabled;
		formFieldProperties.entryMacro = this.entryMacro;
		formFieldProperties.exitMacro = this.exitMacro;

		// A null helpText or statusText stays null in the copy.
		if (helpText != null)
		{
			formFieldProperties.helpText = helpText.clone();
		}

		formFieldProperties.name = this.name;
		formFieldProperties.recalculateOnExit = this.recalculateOnExit;

		if (statusText != null)
		{
			formFieldProperties.statusText = statusText.clone();
		}

		formFieldProperties.textBoxFormFieldProperties = this.textBoxFormFieldProperties.clone();

		return formFieldProperties;
	}

	/**
	 * Returns the check box form field properties.
	 * @return CheckBoxFormFieldProperties
	 */
	public CheckBoxFormFieldProperties getCheckBoxFormFieldProperties()
	{
		// Returns the held instance, not a copy, so changes made through it show up in this
		// object's toString. The three child objects have no setters.
		return checkBoxFormFieldProperties;
	}

	/**
	 * Returns the drop down list form field properties.
	 * @return DropDownListFormFieldProperties
	 */
	public DropDownListFormFieldProperties getDropDownListFormFieldProperties()
	{
		return dropDownListFormFieldProperties;
	}

	/**
	 * Returns whether or not the form field is enabled.
	 * @return ExtendedBoolean
	 */
	public ExtendedBoolean getEnabled()
	{
		return enabled;
	}

	/**
	 * Returns the entry macro.
	 * @return String
	 */
	public String getEntryMacro()
	{
		return entryMacro;
	}

	/**
	 * Returns the exit macro.
	 * @return String
	 */
	public String getExitMacro()
	{
		return exitMacro;
	}

	/**
	 * Returns the help text.
	 * @return HelpText
	 */
	public HelpText getHelpText()
	{
		return helpText;
	}

	/**
	 * Returns the form field name.
	 * @return String
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns whether or not the form field gets recalculated on exit.
	 * @return ExtendedBoolean
	 */
	public ExtendedBoolean getRecalculateOnExit()
	{
		return recalculateOnExit;
	}

	/**
	 * Returns the status text.
	 * @return StatusText
	 */
	public StatusText getStatusText()
	{
		return statusText;
	}

	/**
	 * Returns the text box form field properties.
	 * @return TextBoxFormFieldProperties
	 */
	public TextBoxFormFieldProperties getTextBoxFormFieldProperties()
	{
		return textBoxFormFieldProperties;
	}

	/**
	 * Sets whether or not the form field is enabled.
	 * @param value ExtendedBoolean
	 */
	public void setEnabled(final ExtendedBoolean value)
	{
		enabled = value;
	}

	/**
	 * Sets the entry macro.
	 * @param value String
	 */
	public void setEntryMacro(final String value)
	{
		entryMacro = value;
	}

	/**
	 * Sets the exit macro.
	 * @param value String
	 */
	public void setExitMacro(final String value)
	{
		exitMacro = value;
	}

	/**
	 * Sets the help text.
	 * @param value HelpText
	 */
	public void setHelpText(final HelpText value)
	{
		helpText = value;
	}

	/**
	 * Sets the form field name.
	 * @param value String
	 */
	public void setName(final String value)
	{
		name = value;
	}

	/**
	 * Sets whether or not the form field gets recalculated on exit.
	 * @param value ExtendedBoolean
	 */
	public void setRecalculateOnExit(final ExtendedBoolean value)
	{
		recalculateOnExit = value;
	}

	/**
	 * Sets the status text.
	 * @param value StatusText
	 */
	public void setStatusText(final StatusText value)
	{
		statusText = value;
	}

	@Override
    public String toString()
	{
		// Elements are appended in this order: name, enabled, calcOnExit, entryMacro, exitMacro,
		// helpText, statusText, then at most one field-type child. For example, enabled TRUE and
		// recalculateOnExit OFF with everything else empty gives
		// <w:ffData><w:enabled/><w:calcOnExit w:val="0"/></w:ffData>.
		String xml = "<w:ffData>";

		if (name != null)
		{
			// Overwriting instead of appending works because name is the first element and xml
			// still holds only the opening tag.
			xml = "<w:ffData><w:name w:val=\"" + Util.encodeEscapeCharacters(name) + "\" />";
		}

		// FALSE writes nothing, TRUE writes a bare element, and any other value, such as OFF,
		// writes an explicit w:val="0".
		if (enabled != ExtendedBoolean.FALSE)
		{
			if (enabled == ExtendedBoolean.TRUE)
			{
				xml += "<w:enabled/>";
			}
			else
			{
				xml += "<w:enabled w:val=\"0\"/>";
			}
		}

		if (recalculateOnExit != ExtendedBoolean.FALSE)
		{
			if (recalculateOnExit == ExtendedBoolean.TRUE)
			{
				xml += "<w:calcOnExit/>";
			}
			else
			{
				xml += "<w:calcOnExit w:val=\"0\"/>";
			}
		}

		if (entryMacro != null)
		{
			xml += "<w:entryMacro w:val=\"" + Util.encodeEscapeCharacters(entryMacro) + "\" />";
		}

		if (exitMacro != null)
		{
			xml += "<w:exitMacro w:val=\"" + Util.encodeEscapeCharacters(exitMacro) + "\" />";
		}

		if (helpText != null)
		{
			xml += helpText.toString();
		}

		if (statusText != null)
		{
			xml += statusText.toString();
		}

		// All three children are rendered, but at most one is written. The check box wins over the
		// drop-down list, which wins over the text input, and each is judged by its class's static
		// emptiness test on the rendered string.
		final String checkBox = this.checkBoxFormFieldProperties.toString();
		final String dropDownList = this.dropDownListFormFieldProperties.toString();
		final String textBox = this.textBoxFormFieldProperties.toString();

		if (!CheckBoxFormFieldProperties.isEmpty(checkBox))
		{
			xml += checkBox;
		}
		else if (!DropDownListFormFieldProperties.isEmptyList(dropDownList))
		{
			xml += dropDownList;
		}
		else if (!TextBoxFormFieldProperties.isEmptyTextInput(textBox))
		{
			xml += textBox;
		}

		// The closing tag is always appended, even when no child element was written.
		xml += "</w:ffData>";

		return xml;
	}
}
