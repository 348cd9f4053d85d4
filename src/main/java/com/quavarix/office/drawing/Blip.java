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
 * This class represents a binary graphic inside an element.
 */
public class Blip {
	
	/**
	 * Effect fields stay null (or false for the three flag effects) when the blip has no such
	 * child element; toString writes only the ones that are set.
	 */
	private AlphaBiLevelEffect alphaBiLevelEffect;
	private boolean alphaCeilingEffect;
	private boolean alphaFloorEffect;
	private AlphaInverseEffect alphaInverseEffect;
	private AlphaModulateEffect alphaModulateEffect;
	private AlphaModulateFixedEffect alphaModulateFixedEffect;
	private AlphaReplaceEffect alphaReplaceEffect;
	private BiLevelEffect biLevelEffect;
	private BlurEffect blurEffect;
	private ColorChangeEffect colorChangeEffect;
	private SolidColorReplacement solidColorReplacement;
	private DuotoneEffect duotoneEffect;
	private FillOverlayEffect fillOverlayEffect;
	private boolean grayScaleEffect;
	private HslEffect hslEffect;
	private LuminanceEffect luminanceEffect;
	private TintEffect tintEffect;
	/**
	 * Raw image bytes. Null until loaded or resolved from the package; save and toString treat an
	 * empty array like null.
	 */
	private byte[] buffer;
	/**
	 * NONE is the default and means no cstate attribute is written.
	 */
	private BlipCompressionType compressionState = BlipCompressionType.NONE;
	private String fileName;
	
	/**
	 * Creates a new instance.
	 */
	public Blip() {		
		super();
	}
	
	/**
	 * Creates a new instance.
	 * @param fileName The file path of the image.
	 * @throws IOException The error that occurred.
	 */
	public Blip(String fileName) throws IOException {		
		super();
		load(fileName);
	}
	
	/**
	 * Creates a new instance.
	 * @param stream The blip reader.
	 * @throws XMLStreamException The error that occurred.
	 */
	public Blip(InternalXMLStreamReader stream) throws XMLStreamException {		
		super();
		readXml(stream);
	}
	
	/**
	 * Creates a new instance.
	 * @param fileName The file name of the file.
	 * @param stream The file stream.
	 * @throws IOException The error that occurred.
	 */
	public Blip(String fileName, InputStream stream) throws IOException {		
		super();
		load(fileName, stream);
	}
	
	/**
	 * Creates a new instance.
	 * @param fileName The file name of the file.
	 * @param buffer The byte buffer of the image.
	 */
	public Blip(String fileName, byte[] buffer) {		
		super();
		load(fileName, buffer);
	}
	
	/**
	 * Reads the attributes.
	 * @param reader The blip reader.
	 * @throws XMLStreamException The error that occurred.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {
		
		// The embed attribute is in the relationships namespace, and its value is a relationship
		// ID, not a path.
		String embedID = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
		reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		
		// An absent or empty cstate leaves the compression state at NONE.
		String value = reader.get().getAttributeValue(null, "cstate");
		if(value != null && value.length() > 0)
			compressionState = DrawingEnumUtil.parseBlipCompressionType(value);
		
		// Image bytes can only be resolved when there is both an embed ID and a relationship
		// table; otherwise buffer and fileName keep their earlier values.
		if(embedID != null && reader.getRelationship() != null) {
			RelationshipItem relationshipItem = reader.getRelationship().getItems().get(embedID);
			if(relationshipItem != null) {	
				// The target is passed through Util.trim, first with dots and then with slashes,
				// before it is used as a key into the input file table.
				String partName = Util.trim(relationshipItem.getTarget(), ".");
				partName = Util.trim(partName, "/");
				
				SharedOfficeDocument sharedOfficeDocument = SharedOfficeDocument.getInstance();
				// The part is looked up first below the main document folder and then by its bare
				// name. Both lookups can miss, which leaves buffer null while fileName is still
				// set.
				buffer = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(sharedOfficeDocument.getOfficeDocument().getMainDocumentFolderName() + "/" + partName);
				if(buffer == null)
					buffer = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(partName);
				
				// The file name is the last segment of the untrimmed target, for example
				// "image1.png" from "../media/image1.png". A target without a slash gives
				// lastIndexOf -1, so the whole target is used.
				int index = relationshipItem.getTarget().lastIndexOf("/");
				fileName = relationshipItem.getTarget().substring(index + 1);
			}
		}
		
		// Walks the reader forward until the closing blip tag. Each child effect is read by its
		// own constructor. alphaCeiling, alphaFloor and grayscl carry no data, so only their
		// presence is recorded. A repeated child replaces the earlier value.
		while (true) {
			
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaBiLevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				alphaBiLevelEffect = new AlphaBiLevelEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaCeiling") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				alphaCeilingEffect = true;
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaFloor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				alphaFloorEffect = true;
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaInv") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				alphaInverseEffect = new AlphaInverseEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				alphaModulateEffect = new AlphaModulateEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaModFix") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				alphaModulateFixedEffect = new AlphaModulateFixedEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaRepl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				alphaReplaceEffect = new AlphaReplaceEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("biLevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				biLevelEffect = new BiLevelEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blur") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				blurEffect = new BlurEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrChange") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				colorChangeEffect = new ColorChangeEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrRepl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				solidColorReplacement = new SolidColorReplacement(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("duotone") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				duotoneEffect = new DuotoneEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillOverlay") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				fillOverlayEffect = new FillOverlayEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grayscl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				grayScaleEffect = true;
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hsl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				hslEffect = new HslEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				luminanceEffect = new LuminanceEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tint") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				tintEffect = new TintEffect(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					reader.get().next();
			}
			
			// This end-tag test runs on the same event after the dispatch above. A child
			// constructor that stops on its own end tag therefore does not end this loop, and
			// next() moves past that tag.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blip") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			else
				reader.get().next();
		}		
		
	}
	
	/**
	 * Determines whether a string is empty
	 * @param value The string value
	 * @return {@code true} if the string is empty else {@code false}.
	 */
	public static boolean isEmpty(String value) {
		// Matches only the exact text toString produces when there are no image bytes, the
		// compression state is NONE and there are no effects. Any attribute or a self-closing form
		// gives false, and a null value throws NullPointerException.
		return value.equals("<a:blip></a:blip>");
	}
	
	/**
	 * Returns a copy of this object.
	 * @return Returns a copy of this object.
	 */
	public Blip clone() {
		
		// The copy shares no mutable state with this blip. Effects are cloned, the image bytes go
		// into a new array, and the enum and the string are immutable.
		Blip result = new Blip();
		
		if(alphaBiLevelEffect != null)
			result.alphaBiLevelEffect = alphaBiLevelEffect.clone();
		
		result.alphaCeilingEffect = alphaCeilingEffect;
		result.alphaFloorEffect = alphaFloorEffect;
		
		if(alphaInverseEffect != null)
			result.alphaInverseEffect = alphaInverseEffect.clone();
		
		if(alphaModulateEffect != null)
			result.alphaModulateEffect = alphaModulateEffect.clone();
		
		if(alphaModulateFixedEffect != null)
			result.alphaModulateFixedEffect = alphaModulateFixedEffect.clone();
		
		if(alphaReplaceEffect != null)
			result.alphaReplaceEffect = alphaReplaceEffect.clone();
		
		if(biLevelEffect != null)
			result.biLevelEffect = biLevelEffect.clone();
		
		if(blurEffect != null)
			result.blurEffect = blurEffect.clone();
		
		if(colorChangeEffect != null)
			result.colorChangeEffect = colorChangeEffect.clone();
		
		if(solidColorReplacement != null)
			result.solidColorReplacement = solidColorReplacement.clone();
		
		if(duotoneEffect != null)
			result.duotoneEffect = duotoneEffect.clone();
		
		if(fillOverlayEffect != null)
			result.fillOverlayEffect = fillOverlayEffect.clone();
		
		result.grayScaleEffect = grayScaleEffect;
		
		if(hslEffect != null)
			result.hslEffect = hslEffect.clone();
		
		if(luminanceEffect != null)
			result.luminanceEffect = luminanceEffect.clone();
		
		if(tintEffect != null)
			result.tintEffect = tintEffect.clone();		
		
		//Copy Buffer
		if(buffer != null) {
			// A fresh array, so changing the copy's bytes leaves the original untouched.
			result.buffer = new byte[buffer.length];
			System.arraycopy(buffer, 0, result.buffer, 0, buffer.length);
		}
		
		result.compressionState = compressionState;
		result.fileName = fileName;
		
		return result;
	}

	/**
	 * Gets the alpha bi level effect.
	 * @return Alpha bi level effect.
	 */
	public AlphaBiLevelEffect getAlphaBiLevelEffect() {
		return alphaBiLevelEffect;
	}

	/**
	 * Gets the alpha inverse effect.
	 * @return Alpha inverse effect.
	 */
	public AlphaInverseEffect getAlphaInverseEffect() {
		return alphaInverseEffect;
	}

	/**
	 * Gets the alpha modulate effect.
	 * @return Alpha modulate effect.
	 */
	public AlphaModulateEffect getAlphaModulateEffect() {
		return alphaModulateEffect;
	}
	
	/**
	 * Gets the alpha modulate fixed effect.
	 * @return Alpha modulate fixed effect.
	 */
	public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
		return alphaModulateFixedEffect;
	}

	/**
	 * Gets the alpha replace effect.
	 * @return Alpha replace effect.
	 */
	public AlphaReplaceEffect getAlphaReplaceEffect() {
		return alphaReplaceEffect;
	}

	/**
	 * Gets the bi level effect.
	 * @return Bi level effect.
	 */
	public BiLevelEffect getBiLevelEffect() {
		return biLevelEffect;
	}

	/**
	 * Gets the blur effect.
	 * @return Blur effect.
	 */
	public BlurEffect getBlurEffect() {
		return blurEffect;
	}

	/**
	 * Gets the byte buffer of the image.
	 * @return Byte buffer of the image.
	 */
	public byte[] getBuffer() {
		// Returns the internal array itself, so writes through it change this blip.
		return buffer;
	}

	/**
	 * Gets the color change effect.
	 * @return Color change effect.
	 */
	public ColorChangeEffect getColorChangeEffect() {
		return colorChangeEffect;
	}

	/**
	 * Gets the compression state of the image.
	 * @return Compression state of the image.
	 */
	public BlipCompressionType getCompressionState() {
		return compressionState;
	}

	/**
	 * Gets the duo tone effect.
	 * @return Duo tone effect.
	 */
	public DuotoneEffect getDuotoneEffect() {
		return duotoneEffect;
	}

	/**
	 * Gets the file name of the image.
	 * @return File name of the image.
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Gets the fill overlay effect.
	 * @return Fill overlay effect.
	 */
	public FillOverlayEffect getFillOverlayEffect() {
		return fillOverlayEffect;
	}
	
	/**
	 * Gets the input stream of the image.
	 * @return Input stream of the image.
	 */
	public InputStream getInputStream() {
		// Each call returns a new stream over the same array, so the streams do not share a read
		// position. Returns null when no bytes are loaded.
		return buffer != null ? new ByteArrayInputStream(buffer) : null;
	}

	/**
	 * Gets the luminance effect.
	 * @return Luminance effect.
	 */
	public LuminanceEffect getLuminanceEffect() {
		return luminanceEffect;
	}

	/**
	 * Gets the solid color replacement.
	 * @return Solid color replacement.
	 */
	public SolidColorReplacement getSolidColorReplacement() {
		return solidColorReplacement;
	}

	/**
	 * Gets the tint effect.
	 * @return Tint effect.
	 */
	public TintEffect getTintEffect() {
		return tintEffect;
	}

	/**
	 * Determines whether a alpha ceiling effect is available.
	 * @return {@code true} if the alpha ceiling effect is available else {@code false}.
	 */
	public boolean isAlphaCeilingEffect() {
		return alphaCeilingEffect;
	}

	/**
	 * Determines whether a alpha floor effect is available.
	 * @return {@code true} if a alpha floor effect is available else {@code false}.
	 */
	public boolean isAlphaFloorEffect() {
		return alphaFloorEffect;
	}
	
	/**
	 * Determines whether a gray scale effect is available.
	 * @return {@code true} if the gray scale effect is available else {@code false}.
	 */
	public boolean isGrayScaleEffect() {
		return grayScaleEffect;
	}
			
	/**
	 * Loads the image from the specified path.
	 * @param fileName The file path of the image.
	 * @throws IOException
	 */
	public void load(String fileName) throws IOException {
		// Only the last name part of the path is kept as the file name, e.g. "image1.png" from
		// "pics/image1.png". The file stream is closed even when reading fails.
		File file = new File(fileName);
		FileInputStream stream = new FileInputStream(file);		
		try {
			load(file.getName(), stream);
		} finally {
			stream.close();
		}
	}
	
	/**
	 * Loads the image from the specified stream.
	 * @param fileName The file name of the file.
	 * @param stream The image input stream.
	 * @throws IOException The error that occurred.
	 */
	public void load(String fileName, InputStream stream) throws IOException {
		// The name is set before reading. If reading throws, the new name is kept alongside the
		// previous buffer.
		this.fileName = fileName;
		
		BufferedInputStream in = new BufferedInputStream(stream);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		try {
			
			// Copies in 2048-byte chunks until end of stream. The caller's stream is left open;
			// only the in-memory output is closed.
			byte[] temp = new byte[2048];
			while (true) {			
				int read = in.read(temp);
				if(read == -1)
					break;
				else
					out.write(temp, 0, read);
			}
			
			buffer = out.toByteArray();
		} finally {
			out.close();
		}
	}
	
	/**
	 * Loads the image from the specified byte buffer.
	 * @param fileName The file name of the file.
	 * @param buffer The byte buffer of the image.
	 */
	public void load(String fileName, byte[] buffer) {
		this.fileName = fileName;
		// The array is stored as given, not copied, so the caller and this blip share it.
		this.buffer = buffer;
		
	}		
	
	/**
	 * Saves the image in the specified stream.
	 * @param stream The image output stream.
	 * @throws IOException The error that occurred.
	 */
	public void save(OutputStream stream) throws IOException {
		// A null or empty buffer writes nothing. The stream is neither flushed nor closed here.
		if(buffer != null && buffer.length > 0)
			stream.write(buffer, 0, buffer.length);
	}

	/**
	 * Saves the image in the specified file path.
	 * @param fileName The file name of the file.
	 * @throws IOException The error that occurred.
	 */
	public void save(String fileName) throws IOException {
		save(fileName, false);
	}	
	
	/**
	 * Saves the image in the specified file path.
	 * @param fileName The file name of the file.
	 * @param overwriteExisting True if the image should be overwrite else false.
	 * @throws IOException The error that occurred.
	 */
	public void save(String fileName, boolean overwriteExisting) throws IOException {
		
		File file = new File(fileName);
		// An existing regular file is deleted only when overwriting is allowed; otherwise an
		// IOException is raised. An existing directory passes both checks and fails when it is
		// opened below.
		if(overwriteExisting == true && file.exists() == true && !file.isDirectory())
			file.delete();
		else if(overwriteExisting == false && file.exists() == true && !file.isDirectory())
			throw new IOException("File already exists.");
		
		// The file is created even when there are no image bytes, which gives an empty file.
		FileOutputStream stream = new FileOutputStream(file);
		try	{
			save(stream);
		} finally {
			stream.close();
		}
	}
	
	/**
	 * Sets the alpha bi level effect.
	 * @param alphaBiLevelEffect Alpha bi level effect.
	 */
	public void setAlphaBiLevelEffect(
			AlphaBiLevelEffect alphaBiLevelEffect) {
		this.alphaBiLevelEffect = alphaBiLevelEffect;
	}

	/**
	 * Sets the value whether a alpha ceiling effect is available.
	 * @param alphaCeilingEffect True if a alpha ceiling effect is available else false. 
	 */
	public void setAlphaCeilingEffect(boolean alphaCeilingEffect) {
		this.alphaCeilingEffect = alphaCeilingEffect;
	}

	/**
	 * Sets the value whether a alpha floor effect is available.
	 * @param alphaFloorEffect True if a alpha floor effect is available else false.
	 */
	public void setAlphaFloorEffect(boolean alphaFloorEffect) {
		this.alphaFloorEffect = alphaFloorEffect;
	}

	/**
	 * Sets the alpha inverse effect.
	 * @param alphaInverseEffect Alpha inverse effect.
	 */
	public void setAlphaInverseEffect(AlphaInverseEffect alphaInverseEffect) {
		this.alphaInverseEffect = alphaInverseEffect;
	}

	/**
	 * Sets the alpha modulate effect.
	 * @param alphaModulateEffect Alpha modulate effect.
	 */
	public void setAlphaModulateEffect(AlphaModulateEffect alphaModulateEffect) {
		this.alphaModulateEffect = alphaModulateEffect;
	}

	/**
	 * Sets the alpha modulate fixed effect.
	 * @param alphaModulateFixedEffect Alpha modulate fixed effect.
	 */
	public void setAlphaModulateFixedEffect(
			AlphaModulateFixedEffect alphaModulateFixedEffect) {
		this.alphaModulateFixedEffect = alphaModulateFixedEffect;
	}

	/**
	 * Sets the alpha replace effect.
	 * @param alphaReplaceEffect Alpha replace effect.
	 */
	public void setAlphaReplaceEffect(AlphaReplaceEffect alphaReplaceEffect) {
		this.alphaReplaceEffect = alphaReplaceEffect;
	}

	/**
	 * Sets the bi level effect.
	 * @param biLevelEffect Bi level effect.
	 */
	public void setBiLevelEffect(BiLevelEffect biLevelEffect) {
		this.biLevelEffect = biLevelEffect;
	}

	/**
	 * Sets the blur effect.
	 * @param blurEffect Blur effect.
	 */
	public void setBlurEffect(BlurEffect blurEffect) {
		this.blurEffect = blurEffect;
	}

	/**
	 * Sets the byte buffer of the image format.
	 * @param buffer Byte buffer of the image format.
	 */
	public void setBuffer(byte[] buffer) {
		this.buffer = buffer;
	}

	/**
	 * Sets the color change effect.
	 * @param colorChangeEffect Color change effect.
	 */
	public void setColorChangeEffect(ColorChangeEffect colorChangeEffect) {
		this.colorChangeEffect = colorChangeEffect;
	}
	
	/**
	 * Sets the compression state of the image.
	 * @param compressionState Compression state of the image.
	 */
	public void setCompressionState(BlipCompressionType compressionState) {
		this.compressionState = compressionState;
	}

	/**
	 * Sets the duo tone effect.
	 * @param duotoneEffect Duo tone effect.
	 */
	public void setDuotoneEffect(DuotoneEffect duotoneEffect) {
		this.duotoneEffect = duotoneEffect;
	}

	/**
	 * Sets the file name of the image.
	 * @param fileName File name of the image.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Sets the fill overlay  effect.
	 * @param fillOverlayEffect Fill overlay effect.
	 */
	public void setFillOverlayEffect(FillOverlayEffect fillOverlayEffect) {
		this.fillOverlayEffect = fillOverlayEffect;
	}
	
	/**
	 * Sets the value whether a gray scale effect is available.
	 * @param grayScaleEffect True if a gray scale effect is available else false.
	 */
	public void setGrayScaleEffect(boolean grayScaleEffect) {
		this.grayScaleEffect = grayScaleEffect;
	}

	/**
	 * Sets the luminance effect.
	 * @param luminanceEffect Luminance effect.
	 */
	public void setLuminanceEffect(LuminanceEffect luminanceEffect) {
		this.luminanceEffect = luminanceEffect;
	}

	/**
	 * Sets the solid color replacement.
	 * @param solidColorReplacement Solid color replacement.
	 */
	public void setSolidColorReplacement(SolidColorReplacement solidColorReplacement) {
		this.solidColorReplacement = solidColorReplacement;
	}

	/**
	 * Sets the tint effect.
	 * @param tintEffect Tint effect.
	 */
	public void setTintEffect(TintEffect tintEffect) {
		this.tintEffect = tintEffect;
	}

	/**
	 * Gets the blip as Xml.
	 * @return The blip as Xml.
	 */
	public String toString() {
		
		// Only non-empty image bytes are registered. Every call passes them to
		// SharedObjects.addImage, so toString has a side effect on the shared objects.
		String embedID = null;
		if(buffer != null && buffer.length > 0) {
			// The target is "media/" plus the file name, with file-name escape characters replaced
			// by Util. A null file name becomes "media/null" through string concatenation.
			String targetDir = Util.replaceFileNameEscapeCharacters("media/" + fileName);			
			SharedObjects sharedObjects = SharedObjects.getInstance();			
			RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", targetDir);
			// The ID comes from the array's identity hash code. The same array gives the same ID,
			// but a copy with equal bytes usually does not. The embed ID that is written is the
			// value returned by addImage.
			relationshipItem.setID("rId" + buffer.hashCode());					
			embedID = sharedObjects.addImage(relationshipItem, buffer);
		}
				
		String value = "";
		// cstate is written only for a state other than NONE, and it comes before r:embed.
		if(compressionState != BlipCompressionType.NONE)
			value = " cstate=\"" + DrawingEnumUtil.formatBlipCompressionType(compressionState) + "\"";
				
		// Without an embed ID, only the cstate attribute, if any, is written.
		String result = "<a:blip" + (embedID != null ? value + " r:embed=\"" + Util.encodeEscapeCharacters(embedID) + "\"" : value) + ">";
		
		// Effects are written in a fixed order that differs from field order: fillOverlay comes
		// before grayscl, and duotone comes last. Reordering these blocks changes the emitted XML.
		if(alphaBiLevelEffect != null)
			result += alphaBiLevelEffect.toString();
		
		if (alphaCeilingEffect)
			result += "<a:alphaCeiling/>";
		if (alphaFloorEffect)
			result += "<a:alphaFloor/>";
		
		if (alphaInverseEffect != null)
			result += alphaInverseEffect.toString();
		if(alphaModulateEffect != null)
			result += alphaModulateEffect.toString();
		if (alphaModulateFixedEffect != null)
			result += alphaModulateFixedEffect.toString();
		if (alphaReplaceEffect != null)
			result += alphaReplaceEffect.toString();
		if (biLevelEffect != null)
			result += biLevelEffect.toString();
		if (blurEffect != null)
			result += blurEffect.toString();
		if (colorChangeEffect != null)
			result += colorChangeEffect.toString();
		if (solidColorReplacement != null)
			result += solidColorReplacement.toString();
		if (fillOverlayEffect != null)
			result += fillOverlayEffect.toString();
		
		if (grayScaleEffect)
			result += "<a:grayscl/>";
		
		if (hslEffect != null)
			result += hslEffect.toString();
		if (luminanceEffect != null)
			result += luminanceEffect.toString();
		if (tintEffect != null)
			result += tintEffect.toString();
		
		if (duotoneEffect != null)
			result += duotoneEffect.toString();
		
		result += "</a:blip>";
		
		return result;
	}
}
