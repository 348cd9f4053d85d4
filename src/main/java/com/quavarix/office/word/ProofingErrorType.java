/*
 * Kinds of proofing error marker; NONE makes ProofingError omit w:type.
 */
package com.quavarix.office.word;

public enum ProofingErrorType
{
	GRAMMATICAL_ERROR_START, 
	GRAMMATICAL_ERROR_END, 
	SPELLING_ERROR_START, 
	SPELLING_ERROR_END, 
	NONE
}
