package com.quavarix.office.drawing;

/**
 * <p>
 * This simple type defines the various allowable 'types' of vertical text in
 * WordprocessingML or DrawingML documents.
 * 
 */
public enum VerticalTextType {
	
	/**
	 * NONE is a separate value and does not mean HORIZONTAL.
	 */
	EAST_ASIAN_VERTICAL,
	HORIZONTAL,
	MONGOLIAN_VERTICAL,
	VERTICAL,
	VERTICAL_270,
	WORD_ART_VERTICAL,
	WORD_ART_VERTICAL_RIGHT_TO_LEFT,
	NONE
	
}
