package com.quavarix.office.word.fonts;

/**
 * Script category for a font hint; NONE marks that no hint is set.
 */
public enum FontTypeHint {

	/** High-ANSI hint */
	HIGH_ANSI,
	/** Complex Script hint */
	COMPLEX_SCRIPT,
	/** East Asian hint */
	EAST_ASIA,
	/** None hint used */
	NONE;
}
