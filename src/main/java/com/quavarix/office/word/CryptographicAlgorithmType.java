package com.quavarix.office.word;

/**
 * Specifies the algorithm type of the cryptographic algorithm.
 */
public enum CryptographicAlgorithmType
{
	/**
	 * Declaration order fixes each constant's ordinal() value, so reordering changes ordinals.
	 */
	ANY,
	NONE
}
