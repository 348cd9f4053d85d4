package com.quavarix.office.vml;

/**
 * Specifies the extension handling behavior for an object.
 * <ul>
 * <li><p><b>RENDERABLE</b> - The object enters a runtime renderable and non-editable state.</p></li>
 * <li><p><b>EDITABLE</b> - The object enters a runtime renderable and editable state.</p></li>
 * <li><p><b>NOT_RENDERABLE</b> - The object enters a non-renderable and non-editable state.</p></li>
 * <li><p><b>NONE</b> - No extension handling behavior is specified.</p></li>
 * </ul>
 *
 */
public enum ExtensionHandlingBehavior {

	/**
	 * The object enters a runtime renderable and non-editable state.
	 */
	RENDERABLE,

	/**
	 * The object enters a runtime renderable and editable state.
	 */
	EDITABLE,

	/**
	 * The object enters a non-renderable and non-editable state.
	 */
	NOT_RENDERABLE,

	/**
	 * No extension handling behavior is specified.
	 */
	NONE
}
