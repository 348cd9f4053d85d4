package com.quavarix.office.word;

/**
 * Specifies the cryptographic provider type of the algorithm.
 */
public enum CryptographicProviderType
{
	/**
	 * Declaration order fixes each constant's ordinal() value, so reordering changes ordinals.
	 */
	AES,
	ANY,
	NONE
}
