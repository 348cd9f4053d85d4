package com.quavarix.office.vml;

/**
 *
 * This simple type specifies how a picture representation of an OLE object is
 * stored.
 *
 */
public enum OleLinkType {
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	BITMAP_IMAGE, ENHANCED_METAFILE_IMAGE, OTHER_IMAGE, NONE;
}
