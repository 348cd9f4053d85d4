/*
 * Proofing state values; NONE marks a state as unset, so ProofState omits it.
 */
package com.quavarix.office.word;

/**
 * ST_Proof
 */
public enum ProofStateType
{
	CLEAN,
	DIRTY,
	NONE
}
