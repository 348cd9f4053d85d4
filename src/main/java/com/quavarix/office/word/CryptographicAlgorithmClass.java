package com.quavarix.office.word;

/**
 * Specifies the algorithm class of the cryptographic algorithm.
 */
public enum CryptographicAlgorithmClass
{
	/**
	 * Declaration order fixes each constant's ordinal() value, so reordering changes ordinals.
	 */
	HASHING,
	NONE
}
