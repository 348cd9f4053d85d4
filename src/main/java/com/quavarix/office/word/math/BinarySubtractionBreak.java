package com.quavarix.office.word.math;

/**
 * This expression has been broken immediately before every
 * binary operator which is subtraction.
 */
public enum BinarySubtractionBreak {
	
	MINUS_MINUS,
	
	MINUS_PLUS,
	
	PLUS_MINUS,
	
	/**
	 * No subtraction break setting. It is kept apart from the three sign pairs.
	 */
	NONE
	
}
