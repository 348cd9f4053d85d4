package com.quavarix.office.word.math;

/**
 * The element on which the expression has been broken.
 */
public enum BinaryOperatorBreak {
	
	/**
	 * This expression has been broken after the binary operator
	 * at the beginning of the current run.
	 */
	AFTER,
	
	/**
	 * This expression has been broken before the binary operator
	 * at the end of the current run.
	 */
	BEFORE,
	
	/**
	 * This expression has been broken on each binary operator
	 * found within this run.
	 */
	REPEAT,
	
	/**
	 * No break setting. It is kept apart from the three real break positions.
	 */
	NONE
	
}
