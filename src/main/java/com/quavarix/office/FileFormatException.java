package com.quavarix.office;

import java.io.IOException;

/**
 * Extends IOException, so any handler for IOException also catches format errors.
 */
public class FileFormatException extends IOException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a new {@code FileFormatException} with the given detail message.
	 *
	 * @param message the detail message.
	 */
	public FileFormatException(final String message) {
		super(message);
	}

	/**
	 * Constructs a new {@code FileFormatException} with the given detail message
	 * and cause.
	 *
	 * @param message the detail message, or {@code null} if none is supplied.
	 * @param cause   the cause, or {@code null} if nonexistent or unknown.
	 */
	public FileFormatException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
