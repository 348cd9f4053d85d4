/*
 * Maps package part paths to their raw bytes, using a HashMap. The stream and file add overloads
 * read everything into memory and then pass it to the byte-array overload, which decides what is
 * stored. clone deep-copies each byte array into a new table.
 */
package com.quavarix.office;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;

public class FileTable extends HashMap<String, byte[]>
{
	/**
	 * Reads the stream to its end in 8 KB chunks; the caller keeps ownership of the stream and
	 * must close it.
	 */
	public void add(final String path, final InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		add(path, out.toByteArray());
	}

	/**
	 * Opens the named file and closes it in the finally block, even when reading fails.
	 */
	public void add(final String path, final String filename) throws IOException {
		final FileInputStream in = new FileInputStream(filename);

		try {
			add(path, in);
		} finally {
			in.close();
		}
	}

	/**
	 * A null or empty path, or a null or zero-length array, is ignored rather than stored. A path
	 * that is already present has its bytes replaced.
	 */
	public void add(final String path, final byte[] bytes) {
		if ((path != null) && (path.length() > 0)
				&& (bytes != null) && (bytes.length > 0)) {
			put(path, bytes);
		}
	}

	@Override
	public FileTable clone() {
		final FileTable ft = new FileTable();

		for (final String key : keySet()) {
			final byte[] val = get(key);

			if (val != null) {
				// Copies each array so that changing the bytes in one table does not show in the
				// clone.
				final byte[] v = new byte[val.length];
				System.arraycopy(val, 0, v, 0, val.length);
				ft.put(new String(key), v);
			}
		}

		return ft;
	}

	/**
	 * Returns the map's live key view, so removing a path from this set also removes its entry.
	 */
	public Set<String> getPaths()
	{
		return keySet();
	}
}
