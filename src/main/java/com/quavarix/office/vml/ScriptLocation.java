package com.quavarix.office.vml;

/**
 *
 *  This simple type indicates where the script element containing an 
 *  application-defined action is encountered in the HTML rendering of a 
 *  document.
 *
 */
public enum ScriptLocation {
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	HEAD, BODY, NONE;
}
