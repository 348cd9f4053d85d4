package com.quavarix.office.vml;

/**
 *
 * This simple type specifies which, if any, language is used for an 
 * application-defined event handler.
 *
 */
public enum ScriptLanguage {
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	JAVA, VISUAL_BASIC, ASP, OTHER, NONE;
}
