package com.quavarix.office.drawing;

/**
 * This simple type constrains the text list paragraph outline (indent) level ID to be a
 * value between 0 (outermost indent level) to 8, giving a total of 9 levels.
 */
public enum TextIndentLevelType {

	/**
	 * Indent Level at Level 0
	 */
	LEVEL_0,

	/**
	 * Indent Level at Level 1
	 */
	LEVEL_1,

	/**
	 * Indent Level at Level 2
	 */
	LEVEL_2,

	/**
	 * Indent Level at Level 3
	 */
	LEVEL_3,

	/**
	 * Indent Level at Level 4
	 */
	LEVEL_4,

	/**
	 * Indent Level at Level 5
	 */
	LEVEL_5,

	/**
	 * Indent Level at Level 6
	 */
	LEVEL_6,

	/**
	 * Indent Level at Level 7
	 */
	LEVEL_7,

	/**
	 * Indent Level at Level 8
	 */
	LEVEL_8,

	/**
	 * Indent Level at None
	 */
	NONE;
}
