package com.quavarix.office.word;

/**
 * Specifies the type of horizontal alignment to be used for the table row in the document.
 */
public enum HorizontalAlignmentType {
	/**
	 * Specifies that the contents of this paragraph are justified to both the left and right indents.
	 */
	BOTH,
	/**
	 * Specifies that the contents of this paragraph are centered between the current left and right indent bounds.
	 */
	CENTER,
	/**
	 * Specifies that the paragraph should be justified using "distribute" justification.
	 */
	DISTRIBUTE,
	/**
	 * Specifies that you should stretch the line to totally fill the available space, using extra padded characters if
	 * the line still has too much space to completely fill the line extents including additional Arabic Kashida
	 * justification.
	 */
	HIGH_KASHIDA,
	/**
	 * Specifies that the contents of this paragraph are left aligned; that is, any extra space in the line is placed on
	 * the right.
	 */
	LEFT,
	/**
	 * Specifies that you should stretch the line to totally fill the available space, using extra padded characters if
	 * the line still has too much space to completely fill the line extents including additional Arabic Kashida
	 * justification.
	 */
	LOW_KASHIDA,
	/**
	 * Specifies that you should stretch the line to totally fill the available space, using extra padded characters if
	 * the line still has too much space to completely fill the line extents including additional Arabic Kashida
	 * justification.
	 */
	MEDIUM_KASHIDA,
	/**
	 * Specifies that you should add an additional tab stop to the end of the line being justified.
	 */
	LIST_TAB,
	/**
	 * Specifies that the contents of this paragraph are right aligned; that is, any extra space in the line is placed on
	 * the left.
	 */
	RIGHT,
	/**
	 * Specifies that the paragraph should be justified using "Thai distribute" justification.
	 */
	THAI_DISTRIBUTE,
	/**
	 * No enumeration.
	 */
	NONE
}
