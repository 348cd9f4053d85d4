package com.quavarix.office.word;

/**
 * Specifies the type for the gallery in the glossaryDocument.
 * 
 */
public enum GlossaryDocumentGalleryType {
	/**
	 * Unspecified category.
	 */
	ALL,
	/**
	 * Configure to display auto text entries.
	 */
	AUTO_TEXT,
	/**
	 * The auto-generated list of references.
	 */
	BIBLIOGRAPHY,
	/**
	 * Prebuilt cover pages.
	 */
	COVER_PAGE,
	/**
	 * Configure to display auto text entries.
	 */
	CUSTOM_AUTO_TEXT,
	/**
	 * The auto-generated list of references.
	 */
	CUSTOM_BIBLIOGRAPHY,
	/**
	 * Prebuilt cover pages.
	 */
	CUSTOM_COVER_PAGE,
	/**
	 * Custom equations.
	 */
	CUSTOM_EQUATION,
	/**
	 * Prebuilt footers.
	 */
	CUSTOM_FOOTER,
	/**
	 * Prebuilt headers.
	 */
	CUSTOM_HEADER,
	/**
	 * User defined category.
	 */
	CUSTOM_1,
	/**
	 * User defined category.
	 */
	CUSTOM_2,
	/**
	 * User defined category.
	 */
	CUSTOM_3,
	/**
	 * User defined category.
	 */
	CUSTOM_4,
	/**
	 * User defined category.
	 */
	CUSTOM_5,
	/**
	 * Prebuilt page number formats.
	 */
	CUSTOM_PAGE_NUMBER,
	/**
	 * Page numbers displayed at the bottom of the page.
	 */
	CUSTOM_PAGE_NUMBER_AT_BOTTOM,
	/**
	 * Page numbers displayed at the current margins.
	 */
	CUSTOM_PAGE_NUMBER_AT_MARGINS,
	/**
	 * Page numbers displayed at the top of the page.
	 */
	CUSTOM_PAGE_NUMBER_AT_TOP,
	/**
	 * Specifies that this entry contains quick parts defined by the user which should be preserved and modifiable.
	 */
	CUSTOM_QUICK_PARTS,
	/**
	 * Custom table of contents.
	 */
	CUSTOM_TABLE_OF_CONTENTS,
	/**
	 * User defined tables.
	 */
	CUSTOM_TABLE,
	/**
	 * Custom text box.
	 */
	CUSTOM_TEXT_BOX,
	/**
	 * Prebuilt watermarks.
	 */
	CUSTOM_WATERMARK,
	/**
	 * Category with no associated gallery.
	 */
	NO_GALLERY,
	/**
	 * Parts are located in a document part gallery.
	 */
	DOCUMENT_PARTS,
	/**
	 * Equation category.
	 */
	EQUATIONS,
	/**
	 * Footers gallery.
	 */
	FOOTERS,
	/**
	 * Headers gallery.
	 */
	HEADERS,
	/**
	 * Page numbers gallery.
	 */
	PAGE_NUMBERS,
	/**
	 * Page numbers are displayed at the bottom of the page.
	 */
	PAGE_NUMBERS_AT_BOTTOM,
	/**
	 * Page numbers are displayed at the current margins.
	 */
	PAGE_NUMBERS_AT_MARGINS,
	/**
	 * Page numbers are displayed at the top of the page.
	 */
	PAGE_NUMBERS_AT_TOP,
	/**
	 * Placeholder text for content controls.
	 */
	STRUCTURED_DOCUMENT_TAG_PLACEHOLDER_TEXT,
	/**
	 * Table of contents.
	 */
	TABLE_OF_CONTENTS,
	/**
	 * Table gallery.
	 */
	TABLE,
	/**
	 * Text box gallery.
	 */
	TEXT_BOX,
	/**
	 * Watermarks gallery.
	 */
	WATERMARK,
	/**
	 * No enumeration.
	 */
	NONE
}
