package com.quavarix.office;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture whose content is exchanged as a byte array through getBuffer and setBuffer. It can be
 * written to a file path or an output stream, or read back as an input stream.
 */
public interface IPicture {
	/**
	 * Gets buffer.
	 *
	 * @return the buffer
	 */
	byte[] getBuffer();

	/**
	 * Sets buffer.
	 *
	 * @param buffer the buffer
	 */
	void setBuffer(byte[] buffer);

	/**
	 * Save image.
	 *
	 * @param filePath the file path
	 */
	void save(String filePath) throws IOException;

	/**
	 * Save image.
	 *
	 * @param filePath  the file path
	 * @param overwrite the overwrite
	 */
	void save(String filePath, boolean overwrite) throws IOException;

	/**
	 * Save image to a stream.
	 *
	 * @param outputStream the output stream
	 */
	void save(OutputStream outputStream) throws IOException;

	/**
	 * Gets image name.
	 *
	 * @return the image name
	 */
	String getFileName();

	/**
	 * Gets input stream.
	 *
	 * @return the input stream
	 */
	InputStream getInputStream();

	/**
	 * clone a picture.
	 *
	 * @return the picture
	 */
	IPicture clone();
}
