package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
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
 * Represents an embedded OLE object.
 * 
 * This class stores the embedded OLE object OLE-related data and content.
 * 
 */
public class EmbeddedOleObject implements IVmlElement {

	/**
	 * Null strings and NONE enums are left out of the XML written by toString.
	 */
	private String fieldSwitches;
	private boolean locked;
	private String relationshipId;
	private String objectId;
	private String progId;
	private String shapeId;
	private byte[] buffer;
	private String fileName;

	private OleLinkType linkType = OleLinkType.NONE;
	private OleDrawAspect drawAspect = OleDrawAspect.NONE;
	private OleType type = OleType.NONE;
	private OleUpdateMode updateMode = OleUpdateMode.NONE;

	/**
	 * Creates an instance of EmbeddedOleObject with all properties set to default values.
	 */
	public EmbeddedOleObject() {}

	/**
	 * Creates an instance of EmbeddedOleObject by parsing the provided InternalXmlStreamReader.
	 * 
	 * @param reader an XMLStreamReader object.
	 * @throws XMLStreamException if the read operation fails due to an XML error.
	 */
	public EmbeddedOleObject(final InternalXMLStreamReader reader)
		throws XMLStreamException {
		parseXml(reader);
	}

	/**
	 * Creates an instance of EmbeddedOleObject by taking the name of a file to load.
	 *
	 * @param filename
	 *            name of the file to load
	 * @throws IOException
	 *             if a low level I/O exception occurs
	 */
	public EmbeddedOleObject(final String filename) throws IOException {
		this.load(filename);
	}

	/**
	 * Creates an instance of EmbeddedOleObject by taking the name of a file to load and its
	 * contents.
	 *
	 * @param filename
	 *            name of the file to load
	 * @param inputStream
	 *            file contents stream
	 * @throws IOException
	 *             if a low level I/O exception occurs
	 */
	public EmbeddedOleObject(final String filename, final InputStream inputStream)
		throws IOException {
		this.load(filename, inputStream);
	}

	/**
	 * Creates an instance of EmbeddedOleObject by taking a file name and a byte array of its
	 * contents.
	 *
	 * @param filename
	 *            name of the file to load
	 * @param data
	 *            byte array containing the file contents
	 */
	public EmbeddedOleObject(final String filename, final byte[] data) {
		this.load(filename,  data);
	}

	private void parseXml(final InternalXMLStreamReader reader)
		throws XMLStreamException {
		OleDrawAspect tempAspect;
		OleType tempType;
		OleUpdateMode tempUpdateMode;

		relationshipId = reader.get().getAttributeValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		objectId = reader.get().getAttributeValue(null, "ObjectID");
		progId = reader.get().getAttributeValue(null, "ProgID");
		shapeId = reader.get().getAttributeValue(null, "ShapeID");
		String drawAspectString = reader.get().getAttributeValue(null, "DrawAspect");
		String typeString = reader.get().getAttributeValue(null, "Type");
		String updateModeString = reader.get().getAttributeValue(null, "UpdateMode");

		// A missing or empty attribute keeps the default NONE, and an unrecognized value also
		// becomes NONE.
		if (drawAspectString != null && drawAspectString.length() > 0) {
			tempAspect = drawAspectString != null && drawAspectString.equals("Content")
					? OleDrawAspect.CONTENT
					: drawAspectString != null && drawAspectString.equals("Icon") ? OleDrawAspect.ICON
							: OleDrawAspect.NONE;
			drawAspect = tempAspect;
		}

		if (typeString != null && typeString.length() > 0) {
			tempType = typeString != null && typeString.equals("Embed") ? OleType.EMBEDDED_OBJECT
					: typeString != null && typeString.equals("Link") ? OleType.LINKED_OBJECT
							: OleType.NONE;
			type = tempType;
		}

		if (updateModeString != null && updateModeString.length() > 0) {
			tempUpdateMode = updateModeString != null
					&& updateModeString.equals("Always") ? OleUpdateMode.ALWAYS
					: updateModeString != null && updateModeString.equals("OnCall")
							? OleUpdateMode.ON_CALL : OleUpdateMode.NONE;
			updateMode = tempUpdateMode;
		}

		// get the file name and binary data
		if (relationshipId != null && reader.getRelationship() != null) {
			RelationshipItem relationship = reader.getRelationship().getItems().get(relationshipId);

			if (relationship != null) {
				SharedOfficeDocument share = SharedOfficeDocument.getInstance();

				// The lookup key is the main document folder, a slash and the relationship target.
				// A folder "word" and a target "embeddings/oleObject1.bin" give
				// "word/embeddings/oleObject1.bin".
				buffer = share.getOfficeDocument().getInputFileTable().get(
						share.getOfficeDocument().getMainDocumentFolderName() + "/"
								+ relationship.getTarget());

				int index = relationship.getTarget().lastIndexOf("/");
				// lastIndexOf returns -1 when the target has no slash, so substring(0) keeps the
				// whole target. "embeddings/oleObject1.bin" gives "oleObject1.bin".
				fileName = relationship.getTarget().substring(index + 1);
			}
		}

		// The loop starts on the OLEObject start element and ends only at its matching end tag in
		// the office namespace. FieldCodes, LinkType and LockedField are all matched in the office
		// namespace.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("FieldCodes")
					&& reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				// getElementText leaves the reader on this child's end element, so the next()
				// below moves past the child.
				fieldSwitches = reader.get().getElementText();

			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("LinkType")
					&& reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				String text = reader.get().getElementText();

				// An empty or unrecognized LinkType leaves or sets linkType to NONE.
				if (text != null && text.length() > 0) {
					linkType = text != null && text.equals("Bitmap") ? OleLinkType.BITMAP_IMAGE
							: text != null && text.equals("EnhancedMetaFile")
									? OleLinkType.ENHANCED_METAFILE_IMAGE
									: text != null && text.equals("Picture") ? OleLinkType.OTHER_IMAGE
											: OleLinkType.NONE;
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("LockedField")
					&& reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				String text = reader.get().getElementText();

				// An empty LockedField element leaves locked unchanged, which is false unless it
				// was set earlier.
				if (text != null && text.length() > 0) {
					locked = Modifier.parseBoolean(text);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("OLEObject")
					&& reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {

				break;
			}
			reader.get().next();
		}
	}

	@Override
	public EmbeddedOleObject clone() {
		EmbeddedOleObject object = new EmbeddedOleObject();
		object.progId = progId;

		if (buffer != null) {
			// The byte array is copied so the clone and the original never share content. The
			// other fields are strings and enums and are assigned directly.
			object.buffer = new byte[buffer.length];
			System.arraycopy(buffer, 0, object.buffer, 0, buffer.length);
		}

		object.drawAspect = drawAspect;
		object.fieldSwitches = fieldSwitches;
		object.fileName = fileName;
		object.locked = locked;
		object.linkType = linkType;
		object.objectId = objectId;
		object.relationshipId = relationshipId;
		object.shapeId = shapeId;
		object.type = type;
		object.updateMode = updateMode;
		return object;
	}

	/**
	 * Returns the program name string associated with this OLE object.
	 *
	 * @return the program name string associated with this OLE object.
	 */
	public String getApplication() {
		return progId;
	}

	/**
	 * Returns a byte buffer to the internal OLE data buffer.
	 *
	 * @return a byte buffer to the internal OLE data buffer.
	 */
	public byte[] getBuffer() {
		// This returns the internal array itself, so writes to it change the stored content.
		return this.buffer;
	}

	/**
	 * Not supported.
	 *
	 * @return an empty list.
	 */
	@Override
	public List<IContentElement> getContentElements() {
		// A new empty list is returned on each call, so adding to it has no effect on this object.
		return new ArrayList<IContentElement>();
	}

	/**
	 * Returns an OleDrawAspect enumeration, one of CONTENT, ICON, or NONE.
	 *
	 * @return an OleDrawAspect enumeration, one of CONTENT, ICON, or NONE
	 */
	public OleDrawAspect getDrawAspect() {
		return drawAspect;
	}

	/**
	 * Returns the field switches specified for this OLE object.
	 *
	 * @return the field switches specified for this OLE object
	 */
	public String getFieldSwitches() {
		return fieldSwitches;
	}

	/**
	 * Returns the file name associated with this OLE object.
	 *
	 * @return the file name associated with this OLE object
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Returns an InputStream over the contents of the OLE object.
	 *
	 * @return an InputStream which can be used to retrieve the contents of the OLE object, or null
	 *         if there is no content.
	 */
	public InputStream getInputStream() {
		// Each call returns a fresh stream over the same array, without copying it.
		return this.buffer != null ? new ByteArrayInputStream(buffer) : null;
	}

	/**
	 * Returns the OLE link type for this object (NONE, BITMAP_IMAGE, ENHANCED_METAFILE_IMAGE,
	 * OTHER_IMAGE).
	 *
	 * @return the OLE link type for this object
	 */
	public OleLinkType getLinkType() {
		return linkType;
	}

	/**
	 * Returns the object ID associated with this OLE object.
	 *
	 * @return the object ID associated with this OLE object
	 */
	public String getObjectID() {
		return objectId;
	}

	/**
	 * Returns the ID for the VML shape associated with this OLE object.
	 *
	 * @return the ID for the VML shape associated with this OLE object
	 */
	public String getShapeID() {
		return shapeId;
	}

	/**
	 * Returns the type of OLE object this instance represents (NONE, EMBEDDED_OBJECT,
	 * LINKED_OBJECT).
	 *
	 * @return the type of OLE object this instance represents
	 */
	public OleType getType() {
		return type;
	}

	/**
	 * Returns the update mode for this OLE object (NONE, ALWAYS, ON_CALL)
	 *
	 * @return the update mode for this OLE object
	 */
	public OleUpdateMode getUpdateMode() {
		return updateMode;
	}

	/**
	 * Returns true if the OLE object is not allowed to be modified (in Microsoft Word only) or
	 * false if the OLE object is allowed to be modified.
	 *
	 * @return true if the OLE object is not allowed to be modified (in Microsoft Word only) or false
	 *         if the OLE content is allowed to be modified.
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Loads the contents of a file into an embedded OLE object
	 *
	 * @param filename
	 *            path and name of the OLE object to load
	 * @throws IOException
	 *             if a low level I/O error occurs
	 */
	public void load(final String filename) throws IOException {
		File file = new File(filename);
		FileInputStream fs = new FileInputStream(file);

		try {
			// Only the name part is stored: "/tmp/x/obj.bin" is kept as "obj.bin".
			load(file.getName(), fs);
		} finally {
			fs.close();
		}
	}

	/**
	 * Loads the contents of a stream into an embedded OLE object
	 *
	 * @param filename
	 *            name of the OLE object
	 * @param inputStream
	 *            ole object contents
	 * @throws IOException
	 *             if a low level I/O error occurs
	 */
	public void load(final String filename, final InputStream inputStream) throws IOException {

		// fileName is assigned before reading, so if the read throws, the new name is kept
		// alongside the previous buffer.
		this.fileName = filename;

		// The wrapper is not closed because that would also close the caller's stream, which the
		// caller still owns.
		BufferedInputStream bis = new BufferedInputStream(inputStream);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] b = new byte[2048];
		int bytesRead;

		try {
			while ((bytesRead = bis.read(b)) != -1) {
				baos.write(b, 0, bytesRead);
			}
			// The buffer holds exactly the bytes read. An empty stream gives a zero-length array,
			// which save and toString treat like no content.
			buffer = baos.toByteArray();
		} finally {
			baos.close();
		}
	}
	
	/**
	 * Loads the contents of a byte array into an embedded OLE object
	 *
	 * @param filename
	 *            name of the OLE object
	 * @param data
	 *            ole object contents
	 */
	public void load(final String filename, final byte[] data) {
		this.fileName = filename;
		// The array is kept by reference, so later changes the caller makes to it show up in this
		// object.
		this.buffer = data;
	}


	/**
	 * Saves the contents of the OLE object to an OutputStream.
	 *
	 * @param outputStream
	 *            an OutputStream which can be used to save the contents of the OLE object.
	 * @throws IOException
	 *             if a low level I/O error occurs.
	 */
	public void save(final OutputStream outputStream) throws IOException {
		// A null or empty buffer writes nothing, and the stream is neither flushed nor closed
		// here.
		if (this.buffer != null && this.buffer.length > 0) {
			outputStream.write(buffer, 0, buffer.length);
		}
	}

	/**
	 * Saves the contents of the OLE object to a file.
	 *
	 * @param filename
	 *            path and name of the file that contains the OLE object's contents
	 * @throws IOException
	 *             if a low level I/O error occurs
	 */
	public void save(final String filename) throws IOException {
		save(filename, false);
	}

	/**
	 * Saves the contents of the OLE object to a file.
	 *
	 * @param filename
	 *            path and name of the file that contains the OLE object's contents
	 * @param overwrite
	 *            if true, allows overwriting an existing file; otherwise an IOException is thrown
	 *            when the file already exists.
	 * @throws IOException
	 *             if a low level I/O error occurs or the file exists and overwrite is false
	 */
	public void save(final String filename, final boolean overwrite) throws IOException {
		File f = new File(filename);

		// delete existing file if overwrite is true
		if (overwrite && f.exists() && !f.isDirectory()) {
			f.delete();
		} else if (!overwrite && f.exists() && !f.isDirectory()) {
			throw new IOException("File already exists.");
		}

		FileOutputStream fs = new FileOutputStream(f);

		try {
			save(fs);
		} finally {
			// The file stream is closed even when writing fails, but a partly written file stays
			// in place.
			fs.close();
		}
	}

	/**
	 * Sets the program name string associated with this OLE object.
	 *
	 * @param progId
	 *            the program name string associated with this OLE object
	 */
	public void setApplication(final String progId) {
		this.progId = progId;
	}

	/**
	 * Sets the buffer associated with the OLE object.
	 *
	 * @param buffer
	 *            the buffer associated with the OLE object.
	 */
	public void setBuffer(final byte[] buffer) {
		this.buffer = buffer;
	}

	/**
	 * Sets the draw aspect associated with this OLE object (CONTENT, ICON, NONE).
	 *
	 * @param drawAspect
	 *            the draw aspect associated with this OLE object
	 */
	public void setDrawAspect(final OleDrawAspect drawAspect) {
		this.drawAspect = drawAspect;
	}

	/**
	 * Sets the field switches associated with this OLE object.
	 *
	 * @param fieldSwitches
	 *            the field switches associated with this OLE object
	 */
	public void setFieldSwitches(final String fieldSwitches) {
		this.fieldSwitches = fieldSwitches;
	}

	/**
	 * Sets the link type associated with this OLE object (NONE, BITMAP_IMAGE, ENHANCED_METAFILE_IMAGE,
	 * OTHER_IMAGE).
	 *
	 * @param linkType
	 *            the link type associated with this OLE object
	 */
	public void setLinkType(final OleLinkType linkType) {
		this.linkType = linkType;
	}

	/**
	 * Sets whether the OLE object is not allowed to be modified (in Microsoft Word only) or is allowed
	 * to be modified.
	 *
	 * @param locked
	 *            true to not allow modification of the OLE object (in Microsoft Word only) and false
	 *            to allow modification
	 */
	public void setLocked(final boolean locked) {
		this.locked = locked;
	}

	/**
	 * Sets the object ID associated with this OLE object.
	 *
	 * @param objectID
	 *            the object ID associated with this OLE object
	 */
	public void setObjectID(final String objectID) {
		this.objectId = objectID;
	}

	/**
	 * Sets the shape ID for the VML shape associated with this OLE object.
	 *
	 * @param shapeID
	 *            the shape ID for the VML shape associated with this OLE object
	 */
	public void setShapeID(final String shapeID) {
		this.shapeId = shapeID;
	}

	/**
	 * Sets the type of OLE object this instance represents (NONE, EMBEDDED_OBJECT, LINKED_OBJECT).
	 *
	 * @param type
	 *            the type of OLE object this instance represents
	 */
	public void setType(final OleType type) {
		this.type = type;
	}

	/**
	 * Sets the update mode for this OLE object (NONE, ALWAYS, ON_CALL).
	 *
	 * @param updateMode
	 *            the update mode for this OLE object
	 */
	public void setUpdateMode(final OleUpdateMode updateMode) {
		this.updateMode = updateMode;
	}

	/**
	 * Converts the object to a string of XML
	 *
	 * @return property values of the this instance converted to a single XML string.
	 */
	@Override
	public String toString() {
		// Creates the relationship item.
		if (this.buffer != null && this.buffer.length > 0) {
			String partName = "embeddings/" + this.fileName;
			partName = Util.replaceFileNameEscapeCharacters(partName);
			String contentFullName = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject";

			// The match is case-sensitive: only names ending in lower-case ".xlsx" get the package
			// relationship type, and every other name gets oleObject.
			if (fileName != null && fileName.endsWith(".xlsx")) {
				contentFullName = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package";
			}
			RelationshipItem relationshipItem = new RelationshipItem(contentFullName, partName);
			SharedObjects sharedObjects = SharedObjects.getInstance();
			// The id is built from the array's identity hash, not its contents, so it can be
			// negative (for example "rId-1234") and two objects holding the same array get the
			// same id. A clone gets its own copy of the array and so a different id.
			String itemId = "rId" + this.buffer.hashCode();
			relationshipItem.setID(itemId);
			// This overwrites relationshipId as a side effect of toString, and the r:id attribute
			// below reads it, so this block must run before the attributes are built.
			this.relationshipId = sharedObjects.addEmbeddedOleObject(relationshipItem, this.buffer);
		}

		// Gets the string value of the attribute.
		StringBuilder attr = new StringBuilder("");

		// NONE writes no attribute, so parsing that XML back also gives NONE.
		if (this.type != OleType.NONE) {
			attr.append(" Type=\""
					+ (this.type == OleType.EMBEDDED_OBJECT ? "Embed" : (this.type == OleType.LINKED_OBJECT
							? "Link" : "none")) + "\"");
		}
		if (this.progId != null) {
			attr.append(" ProgID=\"" + Util.encodeEscapeCharacters(this.progId) + "\"");
		}
		if (this.shapeId != null) {
			attr.append(" ShapeID=\"" + Util.encodeEscapeCharacters(this.shapeId) + "\"");
		}
		if (this.drawAspect != OleDrawAspect.NONE) {
			attr.append(" DrawAspect=\""
					+ (this.drawAspect == OleDrawAspect.CONTENT ? "Content"
							: (this.drawAspect == OleDrawAspect.ICON ? "Icon" : "none")) + "\"");
		}
		if (this.objectId != null) {
			attr.append(" ObjectID=\"" + Util.encodeEscapeCharacters(this.objectId) + "\"");
		}
		if (this.relationshipId != null) {
			attr.append(" r:id=\"" + Util.encodeEscapeCharacters(this.relationshipId) + "\"");
		}
		if (this.updateMode != OleUpdateMode.NONE) {
			attr.append(" UpdateMode=\""
					+ (this.updateMode == OleUpdateMode.ALWAYS ? "Always"
							: (this.updateMode == OleUpdateMode.ON_CALL ? "OnCall" : "none")) + "\"");
		}

		// Attributes are written in the order Type, ProgID, ShapeID, DrawAspect, ObjectID, r:id,
		// UpdateMode.
		StringBuilder xml = new StringBuilder("<o:OLEObject" + attr.toString() + ">");

		if (this.linkType != OleLinkType.NONE) {
			xml.append(
					"<o:LinkType>" + (this.linkType == OleLinkType.BITMAP_IMAGE ? "Bitmap"
					: (this.linkType == OleLinkType.ENHANCED_METAFILE_IMAGE ? "EnhancedMetaFile"
					: (this.linkType == OleLinkType.OTHER_IMAGE ? "Picture" : "none"))) + "</o:LinkType>");
		}
		// Only true is written, as "t". False omits the element, and parsing then leaves locked
		// false.
		if (this.locked) {
			xml.append("<o:LockedField>t</o:LockedField>");
		}
		// An empty string still writes an empty FieldCodes element, while null writes none.
		if (this.fieldSwitches != null) {
			xml.append("<o:FieldCodes>" + Util.encodeEscapeCharacters(this.fieldSwitches) + "</o:FieldCodes>");
		}

		xml.append("</o:OLEObject>");
		return xml.toString();
	}
}
