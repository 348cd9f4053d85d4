/*
 * Keeps the bytes, file name, display name and built-in flag of a WAV sound, which can be loaded
 * from a file, a stream, a byte array or a part of the document being read. The reader constructor
 * resolves the r:embed id through the reader's relationships and takes the bytes from the shared
 * office document's input file table. toString goes the other way: it registers the bytes with
 * SharedObjects and writes an a:wavAudioFile element that points at the id it gets back. save
 * writes the held bytes to a stream or a file.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.SharedOfficeDocument;
import com.quavarix.office.Util;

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

/**
 * <p>
 * Defines the settings for the wav audio file.
 * 
 */
public class WavAudioFile {
	
	private String name;
	private boolean builtIn;
	/**
	 * Raw audio bytes, null until loaded or resolved from a relationship; getInputStream, save and
	 * toString only produce output when it is set.
	 */
	private byte[] buffer;
	private String fileName;
	
	public WavAudioFile() {
		
	}
	
	/**
	 * Reads only the attributes of the current element and does not advance the reader, unlike the
	 * element parsers that consume up to their closing tag.
	 */
	public WavAudioFile(InternalXMLStreamReader reader) throws XMLStreamException {
		String namespaceName = null;
		
		name = reader.get().getAttributeValue(namespaceName, "name");
		
		String builtInString = reader.get().getAttributeValue(namespaceName, "builtIn");
				
		String embedId = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
		
		if (builtInString != null && builtInString.length() > 0) {
			builtIn = DrawingEnumUtil.parseBoolean(builtInString);
		}
		
		if (embedId != null) {
			if (reader.getRelationship() != null) {
				RelationshipItem relationshipItem = reader.getRelationship().getItems().get(embedId);
				if (relationshipItem != null) {
					String fileNameURL = Util.trim(relationshipItem.getTarget(), ".");
					
					fileNameURL = Util.trim(fileNameURL, "/");
					
					SharedOfficeDocument sharedOfficeDocument = SharedOfficeDocument.getInstance();
					// The lookup key is the main document folder name, a slash, and the
					// relationship target after both Util.trim calls.
					buffer = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(sharedOfficeDocument.getOfficeDocument().getMainDocumentFolderName() + "/" + fileNameURL);
					int index = relationshipItem.getTarget().lastIndexOf("/");
					// The file name is the target after its last slash, so ../media/sound1.wav
					// gives sound1.wav; a target with no slash is kept whole because lastIndexOf
					// returns -1 and substring starts at 0.
					fileName = relationshipItem.getTarget().substring(index + 1);
				}
			}
		}
	}
	
	public WavAudioFile(String filePath) throws IOException {
		load(filePath);
	}
	
	@Override
	public WavAudioFile clone() {
		WavAudioFile wavAudioFile = new WavAudioFile();
		wavAudioFile.name = name;
		wavAudioFile.builtIn = builtIn;
		
		if (buffer != null) {
			// The clone gets its own copy of the bytes, so later changes to one array do not reach
			// the other.
			wavAudioFile.buffer =  new byte[buffer.length];
			System.arraycopy(buffer, 0, wavAudioFile.buffer, 0, buffer.length);
		}
		
		wavAudioFile.fileName = fileName;
		
		return wavAudioFile;
	}
	
	public byte[] getBuffer() {
		return buffer;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public InputStream getInputStream() {
		InputStream inputStream = null;
		
		if (buffer != null) {
			inputStream = new ByteArrayInputStream(buffer);
		}
		
		return inputStream;
	}
	
	public String getName() {
		return name;
	}
	
	public boolean isBuiltIn() {
		return builtIn;
	}
	
	/**
	 * Load the wave audio file from a file.
	 * 
	 * @param absoluteFileName
	 * @throws IOException
	 */
	public void load(String absoluteFileName) throws IOException {
		File file = new File(absoluteFileName);
		FileInputStream fileInputStream = new FileInputStream(file);
		
		try { 
			// The stream opened here is closed in the finally block even if reading fails, and
			// only the last path segment is stored as the file name.
			load(file.getName(), fileInputStream);
		} finally {
			fileInputStream.close();
		}
	}
	
	/**
	 * Load a wave audio file from an input stream.
	 * 
	 * @param fileName
	 * @param inputStream
	 * @throws IOException
	 */
	public void load(String fileName, InputStream inputStream) throws IOException {
		this.fileName = fileName;
		// Reads chunks of up to 2048 bytes until read returns -1; a 5000-byte stream can take
		// reads of 2048, 2048 and 904. The caller's stream is not closed here.
		BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] b = new byte[2048];
		
		try {
			while (true) {
				int len = bufferedInputStream.read(b);
				if (len == -1) {
					break;
				}
				byteArrayOutputStream.write(b, 0, len);
			}
			
			// buffer is replaced only after the whole stream has been read, so an IOException
			// midway keeps the previous bytes, although fileName has already changed.
			this.buffer = byteArrayOutputStream.toByteArray();
			
		} finally {
			byteArrayOutputStream.close();
		}
	}
	
	/**
	 * Load the file from an array of bytes.

	 * @param fileName   File name the wave audio file.
	 * @param buffer  An array of bytes.
	 */
	public void load(String fileName, byte[] buffer) {
		this.fileName = fileName;
		// The array is stored as given, not copied, so later changes made by the caller show
		// through.
		this.buffer = buffer;
	}
	
	/**
	 * Save the wave audio file to an output stream.
	 * 
	 * @param outputStream
	 * @throws IOException
	 */
	public void save(OutputStream outputStream) throws IOException {
		// Writes nothing for a null or empty buffer and leaves the stream open for the caller to
		// close.
		if (buffer != null && buffer.length > 0) {
			outputStream.write(buffer, 0, buffer.length);
		}
	}
	
	/**
	 * Save the wave audio file to a file named fileName.
	 * 
	 * @param fileName
	 * @throws IOException
	 */
	public void save(String fileName) throws IOException {
		save(fileName, false);
	}
	
	/**
	 * Save the wave audio file to a file named fileName.
	 * 
	 * @param fileName
	 * @param flag Turn off the checking for an existing file if this parameter is true.
	 * @throws IOException
	 */
	public void save(String fileName, boolean flag) throws IOException {
		File file = new File(fileName);
		
		// With flag true an existing regular file is deleted first; with flag false it raises
		// IOException. A directory path passes both checks and then fails when the output stream
		// is opened.
		if (flag && file.exists() && !file.isDirectory()) {
			file.delete();
		} else if (!flag && file.exists() && !file.isDirectory()) {
			throw new IOException("File already exists.");
		}
		
		FileOutputStream fileOutputStream = new FileOutputStream(file);
		
		try {
			save(fileOutputStream);
		} finally {
			fileOutputStream.close();
		}
	}
	
	public void setBuffer(byte[] buffer) {
		this.buffer = buffer;
	}
	
	public void setBuiltIn(boolean builtIn) {
		this.builtIn = builtIn;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		String imageID = null;
		
		if (buffer != null && buffer.length > 0) {
			imageID = "media" + "/" + fileName;
			imageID = Util.replaceFileNameEscapeCharacters(imageID);
			SharedObjects sharedObjects = SharedObjects.getInstance();
			RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio", imageID);
			// The id comes from the array's identity hash rather than its contents, so two arrays
			// holding equal bytes get different ids.
			relationshipItem.setID("rId" + buffer.hashCode());
			// Each call registers the bytes again, and the id that addImage returns, not the one
			// built above, is written as r:embed.
			imageID = sharedObjects.addImage(relationshipItem, buffer);
		}
		
		String attributes = "";
		
		if (imageID != null) {
			attributes = " r:embed=\"" + Util.encodeEscapeCharacters(imageID) + "\"";
		}
		
		if (name != null) {
			attributes = attributes + " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}
		
		if (builtIn) {
			attributes = attributes + " builtIn=\"1\"";
		}
		
		return "<a:wavAudioFile" + attributes + "/>";
	}
	
}
