/*
 * Three-valued flag that adds an OFF state alongside TRUE and FALSE.
 */
package com.quavarix.office;

public enum ExtendedBoolean {
	TRUE, FALSE, OFF
}
