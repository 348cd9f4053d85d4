package com.quavarix.office.word.fields;

/**
 * Represents the types of info texts of form fields.
 */
public enum InfoTextType
{
	// The info text is an AutoText entry.
	AUTO_TEXT,
	// The info text contains the literal text.
	LITERAL_TEXT,
	// There is no text.
	NONE
}
