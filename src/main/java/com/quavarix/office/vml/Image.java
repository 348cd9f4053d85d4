package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.IPicture;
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * An image which can be embedded inside the shape on which it is contained.
 * 
 */
public class Image implements IPicture, IShapeElement, IVmlElement {

	/**
	 * Attribute values are kept as raw strings, exactly as read or set. Only bilevel,
	 * detectMouseClick and grayscale become booleans, and they default to false.
	 */
	private String alternativeImageReference;
	private boolean bilevel;
	private String blackRecoloringColor;
	private String bottomCrop;
	private String brightness;
	private byte[] buffer;
	private String chromaKey;
	private boolean detectMouseClick;
	private String embeddedObjectID;
	private String embossedColor;
	private String fileName;
	private String gammaCorrection;
	private boolean grayscale;
	private String hyperlinkTargetRelationshipID;
	private String ID;
	private String intensity;
	private String leftCrop;
	private String movieReference;
	private byte[] pictBuffer;
	private String pictFileName;
	private byte[] relidBuffer;
	private String relidFileName;
	private String rightCrop;
	private String source;
	private String title;
	private String topCrop;

	/**
	 * Initializes a new instance of the Image class.
	 */
	public Image() {

	}

	/**
	 * Initializes a new instance of the Image class from XML data.
	 * 
	 * @param reader
	 *            The XML data.
	 * @throws XMLStreamException
	 */
	public Image(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	/**
	 * Initializes a new instance of the Image class from a file path.
	 * 
	 * @param fileName
	 * 
	 * @throws java.io.IOException
	 */
	public Image(String fileName) throws IOException {
		this.load(fileName);
	}

	/**
	 * Initializes a new instance of the Image class.
	 * 
	 * @param fileName
	 * @param input
	 * 
	 * @throws java.io.IOException
	 */
	public Image(String fileName, InputStream input) throws IOException {
		this.load(fileName, input);
	}

	/**
	 * Initializes a new instance of the Image class.
	 * 
	 * @param fileName
	 * @param buffer
	 */
	public Image(String fileName, byte[] buffer) {
		this.load(fileName, buffer);
	}

	/**
	 * Expects the reader on the v:imagedata start element and leaves it on the matching end
	 * element. Attribute names differ from field names: blacklevel fills brightness and gain fills
	 * intensity.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		this.alternativeImageReference = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "althref");
		this.brightness = reader.get().getAttributeValue(null, "blacklevel");
		this.chromaKey = reader.get().getAttributeValue(null, "chromakey");
		this.bottomCrop = reader.get().getAttributeValue(null, "cropbottom");
		this.leftCrop = reader.get().getAttributeValue(null, "cropleft");
		this.rightCrop = reader.get().getAttributeValue(null, "cropright");
		this.topCrop = reader.get().getAttributeValue(null, "croptop");
		this.embossedColor = reader.get().getAttributeValue(null, "embosscolor");
		this.intensity = reader.get().getAttributeValue(null, "gain");
		this.gammaCorrection = reader.get().getAttributeValue(null, "gamma");
		this.hyperlinkTargetRelationshipID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href");
		reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "href");
		this.ID = reader.get().getAttributeValue(null, "id");
		this.movieReference = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "movie");
		this.embeddedObjectID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleid");
		this.blackRecoloringColor = reader.get().getAttributeValue(null, "recolortarget");
		this.source = reader.get().getAttributeValue(null, "src");
		this.title = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "title");

		String id = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		String relid = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "relid");
		String pict = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "pict");

		String bilevelString = reader.get().getAttributeValue(null, "bilevel");
		String detectMouseClickString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "detectmouseclick");
		String grayscaleString = reader.get().getAttributeValue(null, "grayscale");

		// An absent or empty attribute leaves the flag unchanged, which is false for a new
		// instance.
		if (bilevelString != null && bilevelString.length() > 0) {
			this.bilevel = Modifier.parseBoolean(bilevelString);
		}
		if (detectMouseClickString != null && detectMouseClickString.length() > 0) {
			this.detectMouseClick = Modifier.parseBoolean(detectMouseClickString);
		}
		if (grayscaleString != null && grayscaleString.length() > 0) {
			this.grayscale = Modifier.parseBoolean(grayscaleString);
		}

		SharedOfficeDocument shared = SharedOfficeDocument.getInstance();

		// r:id takes precedence over o:relid. relid is read only when id is null, and an r:id that
		// names no relationship does not fall back to relid.
		if (id != null && reader.getRelationship() != null) {

			RelationshipItem item = reader.getRelationship().getItems().get(id);
			if (item != null) {
				String path = Util.trim(Util.trim(item.getTarget(), "."), "/");
				{
					byte[] bytes = shared.getOfficeDocument().getInputFileTable()
							.get(shared.getOfficeDocument().getMainDocumentFolderName() + "/" + path);
					// fall back to a path relative to the package root
					if (bytes == null) {
						bytes = shared.getOfficeDocument().getInputFileTable().get(path);
					}
					// buffer stays null when neither key is in the input file table, but fileName
					// is still set below.
					this.buffer = bytes;
				}
				{
					// lastIndexOf gives -1 when there is no slash, so the whole target is kept.
					// For "media/image1.png" the name is "image1.png".
					int index = item.getTarget().lastIndexOf("/");
					String fileName = item.getTarget().substring(index + 1);
					this.fileName = fileName;
				}
			}
		} else if (relid != null && reader.getRelationship() != null) {

			RelationshipItem item = reader.getRelationship().getItems().get(relid);
			if (item != null) {
				String path = Util.trim(Util.trim(item.getTarget(), "."), "/");
				{
					// Unlike the r:id branch, the relid part is looked up only under the main
					// document folder, with no root fallback.
					byte[] bytes = shared.getOfficeDocument().getInputFileTable()
							.get(shared.getOfficeDocument().getMainDocumentFolderName() + "/" + path);
					this.relidBuffer = bytes;
				}
				{
					int index = item.getTarget().lastIndexOf("/");
					String fileName = item.getTarget().substring(index + 1);
					this.relidFileName = fileName;
				}
			}
		}

		// r:pict is handled independently of the branch above. When its relationship exists, it
		// sets pictBuffer and pictFileName, with null if the part is missing.
		if (pict != null && reader.getRelationship() != null) {

			RelationshipItem item = reader.getRelationship().getItems().get(pict);
			if (item != null) {
				String path = Util.trim(Util.trim(item.getTarget(), "."), "/");

				byte[] bytes = shared.getOfficeDocument().getInputFileTable()
						.get(shared.getOfficeDocument().getMainDocumentFolderName() + "/" + path);
				this.pictBuffer = bytes;

				int index = item.getTarget().lastIndexOf("/");
				String fileName = item.getTarget().substring(index + 1);
				this.pictFileName = fileName;
			}
		}

		// Skips any child content so the caller continues after this element. The null checks
		// guard the equals calls against a missing name or namespace.
		while (reader.get().isEndElement() == false || reader.get().getLocalName() == null
				|| reader.get().getNamespaceURI() == null || reader.get().getLocalName().equals("imagedata") == false
				|| reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml") == false) {
			reader.get().next();
		}
	}

	/**
	 * Byte arrays are copied so the clone and this instance never share image data. Strings are
	 * immutable and are shared as is.
	 */
	public Image clone() {
		Image clone = new Image();

		clone.pictFileName = this.pictFileName;
		clone.alternativeImageReference = this.alternativeImageReference;
		clone.bilevel = this.bilevel;
		clone.blackRecoloringColor = this.blackRecoloringColor;
		clone.bottomCrop = this.bottomCrop;
		clone.brightness = this.brightness;
		clone.chromaKey = this.chromaKey;
		clone.detectMouseClick = this.detectMouseClick;
		clone.embeddedObjectID = this.embeddedObjectID;
		clone.embossedColor = this.embossedColor;
		clone.gammaCorrection = this.gammaCorrection;
		clone.grayscale = this.grayscale;
		clone.hyperlinkTargetRelationshipID = this.hyperlinkTargetRelationshipID;
		clone.ID = this.ID;
		if (this.buffer != null) {
			byte[] newBuffer = clone.buffer = new byte[this.buffer.length];
			System.arraycopy(this.buffer, 0, newBuffer, 0, this.buffer.length);
		}
		if (this.relidBuffer != null) {
			byte[] newBuffer = clone.relidBuffer = new byte[this.relidBuffer.length];
			System.arraycopy(this.relidBuffer, 0, newBuffer, 0, this.relidBuffer.length);
		}
		if (this.pictBuffer != null) {
			byte[] newBuffer = clone.pictBuffer = new byte[this.pictBuffer.length];
			System.arraycopy(this.pictBuffer, 0, newBuffer, 0, this.pictBuffer.length);
		}
		clone.fileName = this.fileName;
		clone.relidFileName = this.relidFileName;
		clone.intensity = this.intensity;
		clone.leftCrop = this.leftCrop;
		clone.movieReference = this.movieReference;
		clone.rightCrop = this.rightCrop;
		clone.source = this.source;
		clone.title = this.title;
		clone.topCrop = this.topCrop;
		return clone;
	}

	/**
	 * Gets an alternative image representation such as a GIF or PNG.
	 * 
	 * @return
	 */
	public String getAlternativeImageReference() {
		return this.alternativeImageReference;
	}

	/**
	 * Gets a color applied to an image.
	 * 
	 * @return
	 */
	public String getBlackRecoloringColor() {
		return this.blackRecoloringColor;
	}

	/**
	 * Gets the percentage that the image is cropped from the bottom.
	 * 
	 * @return
	 */
	public String getBottomCrop() {
		return this.bottomCrop;
	}

	/**
	 * Gets the brightness of the specified image.
	 * 
	 * @return
	 */
	public String getBrightness() {
		return this.brightness;
	}

	/**
	 * Gets the buffer.
	 * 
	 * @return
	 */
	public byte[] getBuffer() {
		// Returns the internal array itself, so changes to it change this image.
		return this.buffer;
	}

	/**
	 * Gets the chroma key color of the picture.
	 * 
	 * @return
	 */
	public String getChromaKey() {
		return this.chromaKey;
	}

	/**
	 * An image has no child content elements, so a new empty list is returned on each call.
	 */
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	/**
	 * Gets the identifier for an embedded object contained within the parent object.
	 * 
	 * @return
	 */
	public String getEmbeddedObjectID() {
		return this.embeddedObjectID;
	}

	/**
	 * Gets the color used to emboss the image.
	 * 
	 * @return
	 */
	public String getEmbossedColor() {
		return this.embossedColor;
	}

	/**
	 * Gets the file name.
	 */
	public String getFileName() {
		return this.fileName;
	}

	/**
	 * Gets the gamma correction level of the specified image.
	 * 
	 * @return
	 */
	public String getGammaCorrection() {
		return this.gammaCorrection;
	}

	/**
	 * Gets the relationship ID for an image target.
	 * 
	 * @return
	 */
	public String getHyperlinkTargetRelationshipID() {
		return this.hyperlinkTargetRelationshipID;
	}

	/**
	 * Gets the textual identifier associated with the image.
	 * 
	 * @return
	 */
	public String getID() {
		return this.ID;
	}

	/**
	 * Gets input stream.
	 */
	public InputStream getInputStream() {
		// Each call wraps the same array in a new stream. Returns null when no data is loaded.
		return (this.buffer != null) ? new ByteArrayInputStream(this.buffer) : null;
	}

	/**
	 * Gets the color key saturation level for the specified image.
	 * 
	 * @return
	 */
	public String getIntensity() {
		return this.intensity;
	}

	/**
	 * Gets the percentage that the image is cropped from the left.
	 * 
	 * @return
	 */
	public String getLeftCrop() {
		return this.leftCrop;
	}

	/**
	 * Gets a reference to a source of video data to be displayed.
	 * 
	 * @return
	 */
	public String getMovieReference() {
		return this.movieReference;
	}

	/**
	 * Gets the percentage that the image is cropped from the right.
	 * 
	 * @return
	 */
	public String getRightCrop() {
		return this.rightCrop;
	}

	/**
	 * Gets the source URL for an image.
	 * 
	 * @return
	 */
	public String getSource() {
		return this.source;
	}

	/**
	 * Gets the name associated with an image.
	 * 
	 * @return
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Gets the percentage that the image is cropped from the top.
	 * 
	 * @return
	 */
	public String getTopCrop() {
		return this.topCrop;
	}

	/**
	 * True if image contains two colors; False if otherwise.
	 * 
	 * @return
	 */
	public boolean isBilevel() {
		return this.bilevel;
	}

	/**
	 * True if a mouse click occurs over the image; False if otherwise.
	 * 
	 * @return
	 */
	public boolean isDetectMouseClick() {
		return this.detectMouseClick;
	}

	/**
	 * True if the image will be displayed in grayscale mode.; False if otherwise.
	 * 
	 * @return
	 */
	public boolean isGrayscale() {
		return this.grayscale;
	}

	/**
	 * Loads from a file path.
	 * 
	 * @param fileName
	 * 
	 * @throws java.io.IOException
	 */
	public void load(String fileName) throws IOException {
		// Only the last path component is kept as fileName, so "pics/logo.png" gives "logo.png".
		// The file stream is closed here even when reading fails.
		File file = new File(fileName);
		FileInputStream input = new FileInputStream(file);
		try {
			this.load(file.getName(), input);
		} finally {
			input.close();
		}
	}

	/**
	 * Loads from an input stream.
	 * 
	 * @param fileName
	 * @param input
	 * 
	 * @throws java.io.IOException
	 */
	public void load(String fileName, InputStream input) throws IOException {
		// fileName is set before reading. If the read throws, fileName is already updated while
		// buffer keeps its previous contents.
		this.fileName = fileName;

		// Reads to the end of the stream in 2048-byte chunks. The caller's stream is not closed
		// here, so closing it stays with the caller.
		BufferedInputStream bufferedInput = new BufferedInputStream(input);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[2048];
			for (;;) {
				int count = bufferedInput.read(buffer);
				if (count == -1) {
					break;
				}
				stream.write(buffer, 0, count);
			}
			this.buffer = stream.toByteArray();
		} finally {
			stream.close();
		}
	}

	/**
	 * Loads from a buffer.
	 * 
	 * @param fileName
	 * @param buffer
	 */
	public void load(String fileName, byte[] buffer) {
		// Stores the caller's array without copying, so later changes by the caller show up in
		// this image.
		this.fileName = fileName;
		this.buffer = buffer;
	}

	/**
	 * Saves into an output stream.
	 * 
	 * @param output
	 * 
	 * @throws java.io.IOException
	 */
	public void save(OutputStream output) throws IOException {
		// A null or empty buffer writes nothing. The stream is neither flushed nor closed here.
		if (this.buffer != null && this.buffer.length > 0) {
			output.write(this.buffer, 0, this.buffer.length);
		}
	}

	/**
	 * Saves into a file path.
	 * 
	 * @param fileName
	 * 
	 * @throws java.io.IOException
	 */
	public void save(String fileName) throws IOException {
		this.save(fileName, false);
	}

	/**
	 * Saves into a file path.
	 * 
	 * @param fileName
	 * @param overwrite
	 * 
	 * @throws java.io.IOException
	 */
	public void save(String fileName, boolean overwrite) throws IOException {
		// Without overwrite, an existing file raises IOException before anything is opened. A
		// directory passes both checks and fails when FileOutputStream opens it.
		File file = new File(fileName);
		if (overwrite && file.exists() && !file.isDirectory()) {
			file.delete();
		} else if (!overwrite && file.exists() && !file.isDirectory()) {
			throw new IOException("File already exists.");
		}
		FileOutputStream stream = new FileOutputStream(file);
		try {
			this.save(stream);
		} finally {
			stream.close();
		}
	}

	/**
	 * Sets an alternative image representation such as a GIF or PNG.
	 * 
	 * @param alternativeImageReference
	 */
	public void setAlternativeImageReference(String alternativeImageReference) {
		this.alternativeImageReference = alternativeImageReference;
	}

	/**
	 * Specifies whether the image has two color levels.
	 * 
	 * @param bilevel
	 */
	public void setBilevel(boolean bilevel) {
		this.bilevel = bilevel;
	}

	/**
	 * Sets a color applied to an image.
	 * 
	 * @param blackRecoloringColor
	 */
	public void setBlackRecoloringColor(String blackRecoloringColor) {
		this.blackRecoloringColor = blackRecoloringColor;
	}

	/**
	 * Sets the percentage that the image is cropped from the bottom.
	 * 
	 * @param bottomCrop
	 */
	public void setBottomCrop(String bottomCrop) {
		this.bottomCrop = bottomCrop;
	}

	/**
	 * Sets the brightness of an image.
	 * 
	 * @param brightness
	 */
	public void setBrightness(String brightness) {
		this.brightness = brightness;
	}

	public void setBuffer(byte[] value) {
		this.buffer = value;
	}

	/**
	 * Sets the chroma key color of the picture.
	 * 
	 * @param chromaKey
	 */
	public void setChromaKey(String chromaKey) {
		this.chromaKey = chromaKey;
	}

	/**
	 * Sets whether to detect clicks over the image.
	 * 
	 * @param detectMouseClick
	 */
	public void setDetectMouseClick(boolean detectMouseClick) {
		this.detectMouseClick = detectMouseClick;
	}

	/**
	 * Sets the identifier for an embedded object contained within the parent object.
	 * 
	 * @param embeddedObjectID
	 */
	public void setEmbeddedObjectID(String embeddedObjectID) {
		this.embeddedObjectID = embeddedObjectID;
	}

	/**
	 * Sets the color used to emboss the image.
	 * 
	 * @param embossedColor
	 */
	public void setEmbossedColor(String embossedColor) {
		this.embossedColor = embossedColor;
	}

	public void setFileName(String value) {
		this.fileName = value;
	}

	/**
	 * Sets the gamma correction level of an image.
	 * 
	 * @param gammaCorrection
	 */
	public void setGammaCorrection(String gammaCorrection) {
		this.gammaCorrection = gammaCorrection;
	}

	/**
	 * Sets whether to display the image in grayscale mode.
	 * 
	 * @param grayscale
	 */
	public void setGrayscale(boolean grayscale) {
		this.grayscale = grayscale;
	}

	/**
	 * Sets the relationship ID for an image target.
	 * 
	 * @param hyperlinkTargetRelationshipID
	 */
	public void setHyperlinkTargetRelationshipID(String hyperlinkTargetRelationshipID) {
		this.hyperlinkTargetRelationshipID = hyperlinkTargetRelationshipID;
	}

	/**
	 * Sets the textual identifier associated with an image.
	 * 
	 * @param iD
	 */
	public void setID(String iD) {
		this.ID = iD;
	}

	/**
	 * Sets the color key saturation level for an image.
	 * 
	 * @param intensity
	 */
	public void setIntensity(String intensity) {
		this.intensity = intensity;
	}

	/**
	 * Sets the percentage that the image is cropped from the left.
	 * 
	 * @param leftCrop
	 */
	public void setLeftCrop(String leftCrop) {
		this.leftCrop = leftCrop;
	}

	/**
	 * Sets a reference to a source of video data to be displayed.
	 * 
	 * @param movieReference
	 */
	public void setMovieReference(String movieReference) {
		this.movieReference = movieReference;
	}

	/**
	 * Sets the percentage that the image is cropped from the right.
	 * 
	 * @param rightCrop
	 */
	public void setRightCrop(String rightCrop) {
		this.rightCrop = rightCrop;
	}

	/**
	 * Sets the source URL for an image.
	 * 
	 * @param source
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Sets the name associated with an image.
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Sets the percentage that the image is cropped from the top.
	 * 
	 * @param topCrop
	 */
	public void setTopCrop(String topCrop) {
		this.topCrop = topCrop;
	}

	/**
	 * Serializes to a v:imagedata element. As a side effect, it hands each non-empty buffer to
	 * SharedObjects.addImage, and the ids written are the ones addImage returns.
	 */
	public String toString() {

		String string = "";

		String text = null;
		if (this.buffer != null && this.buffer.length > 0) {
			String value = Util.replaceFileNameEscapeCharacters("media/" + this.fileName);
			SharedObjects shared = SharedObjects.getInstance();
			RelationshipItem item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", value);
			// The proposed id uses the array's identity hash, so the same array always proposes
			// the same id. For example, hash 4711 gives "rId4711".
			item.setID("rId" + this.buffer.hashCode());
			text = shared.addImage(item, this.buffer);
		}

		String relidId = null;
		if (this.relidBuffer != null && this.relidBuffer.length > 0) {
			String value = Util.replaceFileNameEscapeCharacters("media/" + this.relidFileName);
			SharedObjects shared = SharedObjects.getInstance();
			RelationshipItem item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", value);
			item.setID("rId" + this.relidBuffer.hashCode());
			relidId = shared.addImage(item, this.relidBuffer);
		}

		String pictId = null;

		if (this.pictBuffer != null && this.pictBuffer.length > 0) {
			String value = Util.replaceFileNameEscapeCharacters("media/" + this.pictFileName);
			SharedObjects shared = SharedObjects.getInstance();
			RelationshipItem item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", value);
			item.setID("rId" + this.pictBuffer.hashCode());
			pictId = shared.addImage(item, this.pictBuffer);
		}

		// Attributes are written in this fixed order. Text values are escaped. Boolean flags are
		// written as "t" only when true and are omitted when false, which reads back as false.
		if (this.alternativeImageReference != null) {
			string += " o:althref=\"" + Util.encodeEscapeCharacters(this.alternativeImageReference) + "\"";
		}

		if (this.bilevel) {
			string += " bilevel=\"t\"";
		}

		if (this.brightness != null) {
			string += " blacklevel=\"" + Util.encodeEscapeCharacters(this.brightness) + "\"";
		}

		if (this.chromaKey != null) {
			string += " chromakey=\"" + Util.encodeEscapeCharacters(this.chromaKey) + "\"";
		}

		if (this.bottomCrop != null) {
			string += " cropbottom=\"" + Util.encodeEscapeCharacters(this.bottomCrop) + "\"";
		}

		if (this.leftCrop != null) {
			string += " cropleft=\"" + Util.encodeEscapeCharacters(this.leftCrop) + "\"";
		}

		if (this.rightCrop != null) {
			string += " cropright=\"" + Util.encodeEscapeCharacters(this.rightCrop) + "\"";
		}

		if (this.topCrop != null) {
			string += " croptop=\"" + Util.encodeEscapeCharacters(this.topCrop) + "\"";
		}

		if (this.detectMouseClick) {
			string += " o:detectmouseclick=\"t\"";
		}

		if (this.embossedColor != null) {
			string += " embosscolor=\"" + Util.encodeEscapeCharacters(this.embossedColor) + "\"";
		}

		if (this.intensity != null) {
			string += " gain=\"" + Util.encodeEscapeCharacters(this.intensity) + "\"";
		}

		if (this.gammaCorrection != null) {
			string += " gamma=\"" + Util.encodeEscapeCharacters(this.gammaCorrection) + "\"";
		}

		if (this.grayscale) {
			string += " grayscale=\"t\"";
		}

		if (this.hyperlinkTargetRelationshipID != null) {
			string += " o:href=\"" + Util.encodeEscapeCharacters(this.hyperlinkTargetRelationshipID) + "\"";
		}

		if (this.ID != null) {
			string += " id=\"" + Util.encodeEscapeCharacters(this.ID) + "\"";
		}

		// r:id is written from addImage's result, not from the id read in parseXml. It is absent
		// when buffer is null or empty.
		if (text != null) {
			string += " r:id=\"" + Util.encodeEscapeCharacters(text) + "\"";
		}

		if (this.movieReference != null) {
			string += " o:movie=\"" + Util.encodeEscapeCharacters(this.movieReference) + "\"";
		}

		if (this.embeddedObjectID != null) {
			string += " o:oleid=\"" + Util.encodeEscapeCharacters(this.embeddedObjectID) + "\"";
		}

		if (pictId != null) {
			string += " r:pict=\"" + Util.encodeEscapeCharacters(pictId) + "\"";
		}

		if (this.blackRecoloringColor != null) {
			string += " recolortarget=\"" + Util.encodeEscapeCharacters(this.blackRecoloringColor) + "\"";
		}

		if (relidId != null) {
			string += " o:relid=\"" + Util.encodeEscapeCharacters(relidId) + "\"";
		}

		if (this.source != null) {
			string += " src=\"" + Util.encodeEscapeCharacters(this.source) + "\"";
		}

		if (this.title != null) {
			string += " o:title=\"" + Util.encodeEscapeCharacters(this.title) + "\"";
		}

		return "<v:imagedata" + string + "/>";
	}
}
