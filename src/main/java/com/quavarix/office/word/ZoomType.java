package com.quavarix.office.word;

public enum ZoomType {
	BEST_FIT, // Fits full width of page with no regard to remaining page height
	FULL_PAGE, // Zooms page to fit whole page height within view
	TEXT_FIT, // Zooms page to fit page contents width
	/**
	 * Zoom treats NONE as unset and then writes no w:val attribute.
	 */
	NONE
}
