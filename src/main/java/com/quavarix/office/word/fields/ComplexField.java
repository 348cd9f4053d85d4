package com.quavarix.office.word.fields;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.IRunContent;
import com.quavarix.office.word.WordEnumUtil;
import com.quavarix.office.word.numbering.PreviousNumberingFieldProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A w:fldChar run element marking the start, separator or end of a complex field.
 */
public class ComplexField implements IRunContent {
    /**
     * Returns a blank complex field.
     */
    public ComplexField() {
	super();
    }

    /**
     * Returns a complex field built from a stream.
     * 
     * @param reader The stream.
     */
    public ComplexField(final InternalXMLStreamReader reader) throws XMLStreamException {
	super();
	parseXml(reader);
    }

    /**
     * Returns a complex field with a specified type.
     * 
     * @param characterType The type.
     */
    public ComplexField(final ComplexFieldCharacterType characterType) {
	this.characterType = characterType;
    }

    private void parseXml(final InternalXMLStreamReader reader) throws XMLStreamException {
	// These attributes are read in the w namespace.
	String dirtyString = reader.get().getAttributeValue(Util.W, "dirty");
	String lockString = reader.get().getAttributeValue(Util.W, "fldLock");
	String characterType = reader.get().getAttributeValue(Util.W, "fldCharType");

	// A present attribute becomes TRUE or OFF. An absent one stays FALSE, and toString then omits
	// it.
	if (dirtyString != null && dirtyString.length() > 0) {
	    if (EnumUtil.parseOnOff(dirtyString))
		dirty = ExtendedBoolean.TRUE;
	    else
		dirty = ExtendedBoolean.OFF;
	}

	if (lockString != null && lockString.length() > 0) {
	    if (EnumUtil.parseOnOff(lockString))
		lock = ExtendedBoolean.TRUE;
	    else
		lock = ExtendedBoolean.OFF;
	}

	if (characterType != null && characterType.length() > 0)
	    this.characterType = WordEnumUtil.parseComplexFieldCharacterType(characterType);

	while (true) {
	    if (reader.get().isStartElement() && reader.get().getLocalName() != null
		    && reader.get().getNamespaceURI() != null) {
		if (reader.get().getLocalName().equals("ffData") && reader.get().getNamespaceURI().equals(Util.W))
		    formFieldProperties = new FormFieldProperties(reader);
		else if (reader.get().getLocalName().equals("numberingChange")
			&& reader.get().getNamespaceURI().equals(Util.W))
		    previousNumberingFieldProperties = new PreviousNumberingFieldProperties(reader);
		else if (reader.get().getLocalName().equals("fldData") && reader.get().getNamespaceURI().equals(Util.W)) {
		    // The space attribute is read without a namespace. Only "preserve" sets xmlSpace.
		    String space = reader.get().getAttributeValue(null, "space");

		    boolean xmlSpace = false;
		    if (space != null) {
			if (space.equals("preserve"))
			    xmlSpace = true;
		    }

		    // getElementText consumes the text and leaves the reader on the fldData end element,
		    // and next() then moves past it.
		    String data = reader.get().getElementText();

		    if (data != null)
			customFieldData = new CustomFieldData(data, xmlSpace);
		}
	    }

	    if (reader.get().isEndElement() && reader.get().getLocalName() != null
		    && reader.get().getNamespaceURI() != null) {
		// Returns on the closing w:fldChar. Children other than ffData, numberingChange and
		// fldData are passed over.
		if (reader.get().getLocalName().equals("fldChar") && reader.get().getNamespaceURI().equals(Util.W))
		    return;
	    }

	    reader.get().next();
	}
    }

    @Override
    public ComplexField clone() {
	var complexField = new ComplexField();
	complexField.characterType = characterType;
	// customFieldData is shared with the clone rather than copied.
	complexField.customFieldData = customFieldData;
	complexField.dirty = dirty;
	// These two fields are never null. They start as empty instances and are only replaced by
	// parsed ones.
	complexField.formFieldProperties = formFieldProperties.clone();
	complexField.previousNumberingFieldProperties = previousNumberingFieldProperties.clone();
	complexField.lock = lock;
	return complexField;
    }

    /**
     * Returns the field character type.
     * 
     * @return The type.
     */
    public ComplexFieldCharacterType getCharacterType() {
	return characterType;
    }

    @Override
    public List<IContentElement> getContentElements() {
	// A field character holds no nested content elements, so a new empty list is returned each
	// time.
	return new ArrayList<>();
    }

    /**
     * Returns the custom field data.
     * 
     * @return The custom field data.
     */
    public CustomFieldData getCustomFieldData() {
	return customFieldData;
    }

    public ExtendedBoolean getDirty() {
	return dirty;
    }

    /**
     * Returns the form field properties.
     * 
     * @return The form field properties.
     */
    public FormFieldProperties getFormFieldProperties() {
	return formFieldProperties;
    }

    /**
     * Returns the field lock status.
     * 
     * @return The lock status.
     */
    public ExtendedBoolean getLock() {
	return lock;
    }

    /**
     * Returns the previous numbering field properties.
     * 
     * @return The properties.
     */
    public PreviousNumberingFieldProperties getPreviousNumberingFieldProperties() {
	return previousNumberingFieldProperties;
    }

    /**
     * Sets the field character type.
     * 
     * @param characterType The type.
     */
    public void setCharacterType(final ComplexFieldCharacterType characterType) {
	this.characterType = characterType;
    }

    /**
     * Sets the custom field data.
     * 
     * @param customFieldData The custom field data.
     */
    public void setCustomFieldData(final CustomFieldData customFieldData) {
	this.customFieldData = customFieldData;
    }

    public void setDirty(final ExtendedBoolean dirty) {
	this.dirty = dirty;
    }

    /**
     * Sets the field lock status.
     * 
     * @param lock The lock status.
     */
    public void setLock(final ExtendedBoolean lock) {
	this.lock = lock;
    }

    @Override
    public String toString() {
	var fldCharType = "";

	// NONE leaves fldCharType out.
	if (characterType != ComplexFieldCharacterType.NONE)
	    fldCharType = " w:fldCharType=\"" + WordEnumUtil.parseComplexFieldCharacterType(characterType) + "\"";

	var dirtyString = "";
	var lockString = "";

	// TRUE is written as "true" and OFF as "off". FALSE omits the attribute.
	if (lock != ExtendedBoolean.FALSE) {
	    if (lock == ExtendedBoolean.TRUE)
		lockString = " w:fldLock=\"true\"";
	    else
		lockString = " w:fldLock=\"off\"";
	}

	if (dirty != ExtendedBoolean.FALSE) {
	    if (dirty == ExtendedBoolean.TRUE)
		dirtyString = " w:dirty=\"true\"";
	    else
		dirtyString = " w:dirty=\"off\"";
	}

	// Attributes are written in the order fldCharType, fldLock, dirty.
	var fieldCharacter = "<w:fldChar" + fldCharType + lockString + dirtyString + ">";

	// Children are written as ffData, fldData, numberingChange. The form data and numbering
	// children are dropped when their serialized form is empty.
	var ffData = formFieldProperties.toString();

	if (!FormFieldProperties.isEmptyFormData(ffData))
	    fieldCharacter += ffData;

	if (customFieldData != null)
	    fieldCharacter += customFieldData.toString();

	var numberingChange = previousNumberingFieldProperties.toString();

	if (!PreviousNumberingFieldProperties.isEmpty(numberingChange))
	    fieldCharacter += numberingChange;

	fieldCharacter += "</w:fldChar>";
	return fieldCharacter;
    }

    /**
     * Specifies a field character type.
     */
    private ComplexFieldCharacterType characterType = ComplexFieldCharacterType.NONE;

    /**
     * The custom field data.
     */
    private CustomFieldData customFieldData;

    /**
     * Whether to update the complex field when the document is loaded.
     */
    private ExtendedBoolean dirty = ExtendedBoolean.FALSE;

    /**
     * The form field properties.
     */
    private FormFieldProperties formFieldProperties = new FormFieldProperties();

    /**
     * Whether to keep the complex field locked.
     */
    private ExtendedBoolean lock = ExtendedBoolean.FALSE;

    /**
     * The previous numbering field properties.
     */
    private PreviousNumberingFieldProperties previousNumberingFieldProperties = new PreviousNumberingFieldProperties();
}
