package com.quavarix.office.word;

/**
 * Specifies the type of content contained within a glossary document entry.
 */
public enum GlossaryDocumentEntryType {
	/**
	 * Specifies that this entry is a special glossary document used to automatically replace certain names typed at the
	 * document with content defined by the user.
	 */
	AUTOMATICALLY_REPLACE_NAME_WITH_CONTENT,
	/**
	 * Specifies that this entry contains the grayed out placeholder text that is displayed in a content control (SDT).
	 */
	STRUCTURED_DOCUMENT_TAG_PLACEHOLDER_TEXT,
	/**
	 * Specifies that this entry contains the text associated with a form field's help system.
	 */
	FORM_FIELD_HELP_TEXT,
	/**
	 * Specifies that this entry contains text to be inserted into the document's main text layer when the associated
	 * entry is specified.
	 */
	NORMAL,
	/**
	 * Specifies that this entry contains text which replaces misspelled or commonly misused phrases when they are typed
	 * in the document.
	 */
	AUTO_CORRECT_ENTRY,
	/**
	 * Specifies that this entry contains content which is the part of the user interface for the AutoText feature.
	 */
	AUTO_TEXT_USER_INTERFACE_ENTRY,
	/**
	 * No enumeration.
	 */
	NONE
}
