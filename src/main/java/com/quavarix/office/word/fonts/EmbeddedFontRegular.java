/*
 * Holds one embedded regular-style font: its bytes, w:fontKey, relationship id and subsetted flag.
 * The bytes come from one of two places. When a w:embedRegular element is parsed, they are fetched
 * from the input file table through the element's relationship. Otherwise the load methods supply
 * them. toString writes the element back, and when bytes are present it first registers them with
 * SharedObjects, so each call has that side effect. The save methods write the raw bytes out.
 */
package com.quavarix.office.word.fonts;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.Util;
import com.quavarix.office.word.SharedWordDocument;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

public class EmbeddedFontRegular extends EmbeddedFont {

	/**
	 * Expects the reader on the w:embedRegular start element and returns with it on the matching
	 * end element, so the caller's loop can keep going from there.
	 */
	EmbeddedFontRegular(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		key = reader.get().getAttributeValue(Util.W, "fontKey");
		relationshipID = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		String sub = reader.get().getAttributeValue(Util.W, "subsetted");
		// An absent w:subsetted leaves the inherited value untouched; a present one becomes TRUE
		// or OFF, and OFF is what later makes toString write w:subsetted="0".
		if (sub != null) {
			if (EnumUtil.parseOnOff(sub))
				subsetted = ExtendedBoolean.TRUE;
			else
				subsetted = ExtendedBoolean.OFF;
		}
		if (relationshipID != null && reader.getRelationship() != null) {
			RelationshipItem relationValue = reader.getRelationship().getItems().get(relationshipID);
			if (relationValue != null) {
				// The lookup key is the main document folder name, a "/", and the target after
				// Util.trim has stripped "." and then "/".
				String path = Util.trim(Util.trim(relationValue.getTarget(), "."), "/");
				SharedWordDocument wordSharedDocument = SharedWordDocument.getInstance();
				buffer = wordSharedDocument.getWordDocument().getInputFileTable()
						.get(wordSharedDocument.getWordDocument().getMainDocumentFolderName() + "/" + path);
				// fileName is the text after the last "/": a target of "fonts/font1.bin" gives
				// "font1.bin", while a target with no "/" gives lastIndexOf -1 and so the whole
				// target.
				int nameIndex = relationValue.getTarget().lastIndexOf("/");
				fileName = relationValue.getTarget().substring(nameIndex + 1);
			}

		}
		do {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("embedRegular") && reader.get().getNamespaceURI().equals(Util.W))
				break;

			reader.get().next();
		} while (true);
	}

	public EmbeddedFontRegular() {

	}

	public EmbeddedFontRegular(String filepath) throws IOException {
		load(filepath);
	}

	public EmbeddedFontRegular(String filename, InputStream input) throws IOException {
		load(filename, input);
	}

	public EmbeddedFontRegular(String filename, byte[] buffer) {
		load(filename, buffer);
	}

	@Override
	public EmbeddedFontRegular clone() {
		EmbeddedFontRegular value = new EmbeddedFontRegular();
		value.key = key;
		value.relationshipID = relationshipID;
		value.subsetted = subsetted;
		if (buffer != null) {
			value.buffer = new byte[buffer.length];
			System.arraycopy(buffer, 0, value.buffer, 0, buffer.length);
		}
		value.fileName = fileName;
		return value;
	}

	public InputStream getInputStream() {
		if (buffer != null) {
			return new ByteArrayInputStream(buffer);
		}
		return null;
	}

	public void load(String filepath) throws IOException {
		File file = new File(filepath);
		FileInputStream input = new FileInputStream(file);
		try {
			load(file.getName(), input);
		} finally {
			input.close();
		}
	}

	/**
	 * Reads the stream to its end in 2048-byte chunks and leaves closing it to the caller; the
	 * local buffer shadows the field, which is assigned only after the read finishes.
	 */
	public void load(String filename, InputStream input) throws IOException {
		fileName = filename;
		BufferedInputStream bis = new BufferedInputStream(input);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] barray = new byte[2048];
		int bytesRead;
		try {
			while ((bytesRead = bis.read(barray)) != -1) {
				buffer.write(barray, 0, bytesRead);
			}
			this.buffer = buffer.toByteArray();
		} finally {
			buffer.close();
		}
	}

	public void load(String filename, byte[] buffer) {
		this.fileName = filename;
		this.buffer = buffer;
	}

	public void save(OutputStream output) throws IOException {
		if (buffer != null && buffer.length > 0) {
			output.write(buffer, 0, buffer.length);
		}
	}

	public void save(String filepath) throws IOException {
		save(filepath, false);
	}

	/**
	 * Without overwrite, an existing regular file raises IOException; with overwrite, it is
	 * deleted first.
	 */
	public void save(String filepath, boolean overwrite) throws IOException {
		File file = new File(filepath);
		if (overwrite && file.exists() && !file.isDirectory()) {
			file.delete();
		} else if (!overwrite && file.exists() && !file.isDirectory()) {
			throw new IOException("File already exists.");
		}
		FileOutputStream output = new FileOutputStream(file);
		try {
			save(output);
		} finally {
			output.close();
		}
	}

	@Override
	public String toString() {
		// addFont's return value replaces relationshipID, so an id read from the source is not
		// kept once bytes are present. The proposed id uses the array's identity hash code, which
		// differs even for arrays with equal contents.
		if (buffer != null && buffer.length > 0) {
			String path = "fonts/" + fileName;
			SharedObjects shared = SharedObjects.getInstance();
			RelationshipItem item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", path);
			item.setID("rId" + buffer.hashCode());
			this.relationshipID = shared.addFont(item, buffer);
		}
		String options = "";
		if (key != null) {
			options += " w:fontKey=\"" + Util.encodeEscapeCharacters(key) + "\"";
		}
		if (relationshipID != null) {
			options += " r:id=\"" + Util.encodeEscapeCharacters(relationshipID) + "\"";
		}
		// FALSE writes no attribute, TRUE writes "on", and any other value, such as OFF, writes
		// "0".
		if (subsetted != ExtendedBoolean.FALSE) {
			if (subsetted == ExtendedBoolean.TRUE)
				options += " w:subsetted=\"on\"";
			else
				options += " w:subsetted=\"0\"";
		}

		return "<w:embedRegular" + options + "/>";
	}

}
