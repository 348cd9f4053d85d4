package com.quavarix.office.drawing;

import com.quavarix.office.IContentElement;
import com.quavarix.office.IPicture;
import com.quavarix.office.InternalXMLStreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a picture in a drawing.
 */
public class Picture extends GraphicObject implements IPicture, IGroupElement {

    
    /**
     * The fill properties for the picture.
     */
    private C1ParseHandle blipFill = new C1ParseHandle();

    /**
     * The common non-visual picture properties.
     */
    private NonVisualProperties nonVisualProperties = new NonVisualProperties();

    /**
     * The properties of a picture.
     */
    private PictureShapeProperties shapeProperties = new PictureShapeProperties();
    
    
    /**
     * Creates a new instance of this class.
     */
    public Picture() {
    
    }
    
    
    /**
     * Creates a new instance of this class.
     * 
     * @param reader
     *            The {@link InternalXMLStreamReader}.
     * @throws XMLStreamException
     *             An exception occurred initializing the object while reading the Xml related to the element.
     */
    public Picture(InternalXMLStreamReader reader) throws XMLStreamException {
    
        // Reads the children of a picture element until its closing tag. Each recognized child is
        // handed to its own reader constructor, which consumes that child. Anything unrecognized
        // is passed over by the advance at the bottom of the loop. A missing child leaves the
        // default instance from the field initializer in place. A child that appears twice ends
        // with the last one read.
        while (true) {
        
            // The start-element test comes first, so the name getters are only reached on element
            // events. The null checks let an element with no namespace fall through every branch
            // instead of failing an equals call. The fill, non-visual and shape children are
            // matched in the picture namespace, not the main DrawingML one.
            if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("blipFill")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))) {
            
                // This replaces the default fill, so every effect accessor below acts on the blip
                // read here.
                this.blipFill = new C1ParseHandle(reader);
            
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("nvPicPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))) {
            
                // Name, description, identifier, hidden flag and locking all come from this child.
                this.nonVisualProperties = new NonVisualProperties(reader);
            
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("spPr")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))) {
            
                this.shapeProperties = new PictureShapeProperties(reader);
            
            }
            else if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            
                // Nothing from the extension list is kept on the picture, and toString does not
                // write one back.
                while (!(reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))) {
                
                    reader.get().next();
                
                }
            
            }
            
            // The closing-tag test sits between the dispatch and the advance, so it also sees the
            // event that a child reader left current. The method returns with the reader still on
            // the closing pic element, and the caller makes the next advance.
            if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("pic")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))) {
            
                return;
            
            }
        
            // Every pass advances exactly one event, including a pass in which a child reader has
            // just returned.
            reader.get().next();
        
        }
    
    }
    
    
    /**
     * Creates a new instance of this class.
     * 
     * @param fileName
     *            The file name associated with the internal file data.
     * @throws IOException
     *             The file stream cannot be read.
     */
    public Picture(String fileName) throws IOException {
    
        // The field initializer has already created the fill, so the new blip goes into that fill.
        // Non-visual and shape properties stay at their defaults. If reading the file fails, the
        // exception leaves the constructor and no picture is returned.
        this.blipFill.setBlip(new Blip(fileName));
    
    }
    
    
    /**
     * Creates a new instance of this class.
     * 
     * @param fileName
     *            The file name associated with the internal file data.
     * @param stream
     *            The file stream to read.
     * @throws IOException
     *             The file stream cannot be read.
     */
    public Picture(String fileName, InputStream stream) throws IOException {
    
        // This works the same as the file-name form, but the image data comes from the given
        // stream.
        this.blipFill.setBlip(new Blip(fileName, stream));
    
    }
    
    
    /**
     * Creates a new instance of this class.
     * 
     * @param fileName
     *            The file name associated with the internal file data.
     * @param buffer
     *            The file data to read.
     */
    public Picture(String fileName, byte[] buffer) {
    
        // The data is already in memory, so unlike the other two forms this one declares no
        // IOException.
        this.blipFill.setBlip(new Blip(fileName, buffer));
    
    }
    
    
    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public Picture clone() {
    
        // The clone starts from fresh default parts. Each part is then replaced with the value
        // copy() or clone() returns for the matching part of this picture.
        Picture picture = new Picture();
        
        // If the fill were null, the clone would keep its own default fill rather than a null one.
        if (this.blipFill != null) {
        
            picture.blipFill = this.blipFill.copy();
        
        }
        
        // These two parts are dereferenced without a check. Every constructor leaves them
        // non-null, and nothing in this class assigns null to them.
        picture.nonVisualProperties = this.nonVisualProperties.copy();
        picture.shapeProperties = this.shapeProperties.clone();
        
        return picture;
    
    }
    
    
    /**
     * <p>
     * This element specifies that an alpha bi-level effect shall be applied to the picture contained within the parent DrawingML object.
     * </p>
     * <p>
     * As such, each alpha value of the resulting image shall be either completely opaque or completely transparent.
     * </p>
     * <p>
     * Any resulting alpha value in the generated image shall be either completely opaque or completely transparent.
     * </p>
     * <p>
     * The point at which each value is considered white with respect to the original alpha values shall be based upon the provided thresh attribute.
     * </p>
     * <p>
     * Shown below is the effect of increasing the threshold for an image:
     * </p>
     * <p>
     * Example(threshold increased by value of 20%for each image):
     * </p>
     * <table border="1">
     * <tbody>
     * <tr>
     * <td>0%</td>
     * <td>20%</td>
     * <td>40%</td>
     * <td>60%</td>
     * <td>80%</td>
     * </tr>
     * </tbody>
     * </table>
     * <p> </p>
     * 
     * @return Alpha Bi-Level Effect
     */
    public AlphaBiLevelEffect getAlphaBiLevelEffect() {
    
        // Every effect accessor works on the blip the fill holds at the time of the call. After
        // the fill's blip is replaced, they read and write the new blip's effects. The picture
        // itself keeps no effect state.
        return this.blipFill.getBlip().getAlphaBiLevelEffect();
    
    }
    
    
    /**
     * <p>
     * This element specifies that an alpha inverse effect shall be applied to the parent DrawingML object to produce an image with inverted alpha values.
     * </p>
     * <p>
     * At parse time, a given color has its color values inverted with respect to the effect.
     * </p>
     * <p>
     * Shown below is a sample alpha inverse effect applied to a picture where the result is that only the innermost section of the image remains
     * partially opaque.
     * </p>
     * <p>
     * The alpha channel(on the right) shows how the values are treated by the generating application(opaque areas converted to transparent areas,
     * and vice versa).
     * </p>
     * 
     * @return Alpha Inverse Effect
     */
    public AlphaInverseEffect getAlphaInverseEffect() {
    
        return this.blipFill.getBlip().getAlphaInverseEffect();
    
    }
    
    
    /**
     * <p>
     * This element specifies that a color values of all of the colors in the parent part shall be altered by a percentage.
     * </p>
     * <p>
     * Each color's value shall be multiplied by the percentage value.
     * </p>
     * 
     * @return Alpha Modulate Effect
     */
    public AlphaModulateEffect getAlphaModulateEffect() {
    
        return this.blipFill.getBlip().getAlphaModulateEffect();
    
    }
    
    
    /**
     * <p>
     * This element specifies that an alpha modulation effect shall be applied to the parent DrawingML object.
     * </p>
     * <p>
     * All alpha values shall be multiplied to the provided percentage before rendering.
     * </p>
     * 
     * @return Alpha Modulate Fixed Effect
     */
    public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
    
        return this.blipFill.getBlip().getAlphaModulateFixedEffect();
    
    }
    
    
    /**
     * <p>
     * This element specifies that a constant alpha value shall be applied to all alpha values within a given object.
     * </p>
     * <p>
     * Any alpha values currently existing shall be overwritten with a new alpha value; this effect specifies the alpha amount to be applied. <br/>
     * If this effect is used with a bitmap image, note that the entire image will now have a constant alpha value. <br/>
     * If this effect is used with any vector image, this will induce a fully transparent fill on the graphic object.
     * </p>
     * 
     * @return Alpha Replace Effect
     */
    public AlphaReplaceEffect getAlphaReplaceEffect() {
    
        return this.blipFill.getBlip().getAlphaReplaceEffect();
    
    }
    
    
    /**
     * <p>
     * This element specifies that a bi-level binary color transform shall be applied to convert colors to black or white.
     * </p>
     * <p>
     * The resulting shape shall be solid black and white with no middle colors.<br/>
     * The colors to convert are determined by the provided threshold.<br/>
     * If a color has a luminance value of 50% or less, it shall be converted to solid black; otherwise it shall be converted to solid white.
     * </p>
     * <p>
     * Shown below is a comparison between an orange bluring effect and an orange bi-level effect:
     * </p>
     * <p>
     * Example:<br/>
     * The following DrawingML shall be used for all of the text boxes:
     * </p>
     * 
     * <pre>
     * &lt;a:sp&gt;
     * 	&lt;a:nvSpPr&gt;
     * 		&lt;a:cNvPr id=&quot;2&quot; name=&quot;Text Box 1&quot;/&gt;
     * 		&lt;a:cNvSpPr txBox=&quot;1&quot;/&gt;
     * 	&lt;/a:nvSpPr&gt;
     * 	&lt;a:spPr&gt;
     * 		&lt;a:xfrm&gt;
     * 			&lt;a:off x=&quot;2033516&quot; y=&quot;2369488&quot;/&gt;
     * 			&lt;a:ext cx=&quot;4161183&quot; cy=&quot;846306&quot;/&gt;
     * 		&lt;/a:xfrm&gt;
     * 		&lt;a:prstGeom prst=&quot;rect&quot;&gt;
     * 			&lt;a:avLst/&gt;
     * 		&lt;/a:prstGeom&gt;
     * 	&lt;/a:spPr&gt;
     * 	&lt;a:txBody&gt;
     * 		&lt;a:bodyPr rot=&quot;10800000&quot; vrt=&quot;vert270&quot; wrap=&quot;square&quot; rtlCol=&quot;0&quot;&gt;
     * 			&lt;a:spAutoFit/&gt;
     * 		&lt;/a:bodyPr&gt;
     * 		&lt;a:lstStyle/&gt;
     * 		&lt;a:p&gt;
     * 			&lt;a:pPr algn=&quot;ctr&quot;/&gt;
     * 			&lt;a:r&gt;
     * 				&lt;a:rPr lang=&quot;en-US&quot; sz=&quot;3200&quot; dirty=&quot;0&quot;/&gt;
     * 				&lt;a:t&gt;
     * 					Bi-Level
     * 				&lt;/a:t&gt;
     * 			&lt;/a:r&gt;
     * 		&lt;/a:p&gt;
     * 	&lt;/a:txBody&gt;
     * &lt;/a:sp&gt;
     * </pre>
     * 
     * <p>
     * Along with the following blur DrawingML:
     * </p>
     * 
     * <pre>
     * &lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
     * 	&lt;a:lum bright=&quot;20000&quot;/&gt;
     * 	&lt;a:lum contrast=&quot;30000&quot;/&gt;
     * 	&lt;a:biLevel thresh=&quot;50000&quot;/&gt;
     * &lt;/a:blip&gt;
     * </pre>
     * 
     * <p>
     * This effect generates the following:
     * </p>
     * <p>
     * Since a threshold greater than 50%luminance(0.5)was not specified, only colors with luminance greater than 0.5(i.e. more grey), were left orange.
     * These still retain the color orange, whereas the less than 0.04 randomly chosen to show the comparison are now solid white, and the greyer
     * colors are solid black <br/>
     * as you would expect with a bi-level transform.
     * </p>
     * 
     * @return Bi-Level Effect
     */
    public BiLevelEffect getBiLevelEffect() {
    
        return this.blipFill.getBlip().getBiLevelEffect();
    
    }
    
    
    /**
     * <p>
     * This element specifies that a blur shall be applied to its contents.
     * </p>
     * <p>
     * This element specifies that the effect shall be applied over the entire parent DrawingML element, including all sub-elements.
     * </p>
     * <p>
     * This effect shall be applied to the remaining image data after a red eye artifact removal operation takes place.
     * </p>
     * <p>
     * The eye location itself shall have this image data containing red eyes cropped to the mid-point between the two corners of the bounding
     * rectangle, and then feathered over a mid-point radius distance.
     * </p>
     * <p>
     * Shown below is a blur effect with a radius of 10 points. A white square appears around the blurred image for emphasis.
     * </p>
     * <p>
     * Example:<br/>
     * The following DrawingML shall be used for all of the text boxes:
     * </p>
     * 
     * <pre>
     * &lt;a:sp&gt;
     * 	&lt;a:nvSpPr&gt;
     * 		&lt;a:cNvPr id=&quot;2&quot; name=&quot;Text Box 1&quot;/&gt;
     * 		&lt;a:cNvSpPr txBox=&quot;1&quot;/&gt;
     * 	&lt;/a:nvSpPr&gt;
     * 	&lt;a:spPr&gt;
     * 		&lt;a:xfrm&gt;
     * 			&lt;a:off x=&quot;2033516&quot; y=&quot;2369488&quot;/&gt;
     * 			&lt;a:ext cx=&quot;4161183&quot; cy=&quot;846306&quot;/&gt;
     * 		&lt;/a:xfrm&gt;
     * 		&lt;a:prstGeom prst=&quot;rect&quot;&gt;
     * 			&lt;a:avLst/&gt;
     * 		&lt;/a:prstGeom&gt;
     * 	&lt;/a:spPr&gt;
     * 	&lt;a:txBody&gt;
     * 		&lt;a:bodyPr rot=&quot;10800000&quot; vrt=&quot;vert270&quot; wrap=&quot;square&quot; rtlCol=&quot;0&quot;&gt;
     * 			&lt;a:spAutoFit/&gt;
     * 		&lt;/a:bodyPr&gt;
     * 		&lt;a:lstStyle/&gt;
     * 		&lt;a:p&gt;
     * 			&lt;a:pPr algn=&quot;ctr&quot;/&gt;
     * 			&lt;a:r&gt;
     * 				&lt;a:rPr lang=&quot;en-US&quot; sz=&quot;3200&quot; dirty=&quot;0&quot;/&gt;
     * 				&lt;a:t&gt;
     * 					Blur Radius
     * 				&lt;/a:t&gt;
     * 			&lt;/a:r&gt;
     * 		&lt;/a:p&gt;
     * 	&lt;/a:txBody&gt;
     * &lt;/a:sp&gt;
     * </pre>
     * 
     * <p>
     * Along with the following blur DrawingML:
     * </p>
     * 
     * <pre>
     * &lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
     * 	&lt;a:lum bright=&quot;20000&quot;/&gt;
     * 	&lt;a:lum contrast=&quot;30000&quot;/&gt;
     * 	&lt;a:blur rad=&quot;12700&quot;/&gt;
     * &lt;/a:blip&gt;
     * </pre>
     * 
     * @return Blur Effect
     */
    public BlurEffect getBlurEffect() {
    
        return this.blipFill.getBlip().getBlurEffect();
    
    }
    
    
    /**
     * @see com.quavarix.office.IPicture#getBuffer()
     */
    @Override
    public byte[] getBuffer() {
    
        // The picture has no buffer field of its own, so this is whatever the blip currently
        // holds.
        return this.blipFill.getBlip().getBuffer();
    
    }
    
    
    /**
     * <p>
     * This element specifies that a color to alpha transformation shall be applied to the image.
     * </p>
     * <p>
     * During this transform, each alpha value for each color shall be set in the resulting image as specified by the algorithm below.
     * </p>
     * <p>
     * This effect specifies one color's alpha values to be replaced with another color; this allows, for example, a certain color in bitmap image to
     * be replaced with an alpha channel value, so that it will no longer be visible at render time.
     * </p>
     * <p>
     * The alpha channel of the from color shall be ignored, regardless of whether it has an alpha channel value or not.
     * </p>
     * 
     * @return Color Change Effect
     */
    public ColorChangeEffect getColorChangeEffect() {
    
        return this.blipFill.getBlip().getColorChangeEffect();
    
    }
    
    
    /**
     * Returns the compression state of the data in the file stream.
     * 
     * @return The compression state of the data in the file stream.
     */
    public BlipCompressionType getCompressionState() {
    
        // The compression state lives on the blip, next to the image data it describes.
        return this.blipFill.getBlip().getCompressionState();
    
    }
    
    
    /**
     * @see com.quavarix.office.IContentElement#getContentElements()
     */
    @Override
    public List<IContentElement> getContentElements() {
    
        // A picture has no child content elements, so this is always a new empty list. Adding to
        // it does not change the picture.
        return new ArrayList<IContentElement>();
    
    }
    
    
    /**
     * Returns the description of the picture.
     * 
     * @return The description of the picture.
     */
    public String getDescription() {
    
        // Name, description, identifier, hidden flag and locking live in the non-visual
        // properties, not in the fill.
        return this.nonVisualProperties.getDescription();
    
    }
    
    
    /**
     * <p>
     * This element defines a duotone effect that specifies that grayscale values are calculated for all of the colors in the part.
     * </p>
     * <p>
     * Each grayscaled value has a corresponding color stop value respective to it. (All original color information is thereby lost.)
     * </p>
     * <p>
     * Grayscale values shall be calculated based upon the grayscale algorithm detailed fully within the grayscale element. As each grayscale value is
     * calculated, that grayscale value is then scaled across the range defined by the set color stops.
     * </p>
     * 
     * @return Duotone Effect
     */
    public DuotoneEffect getDuotoneEffect() {
    
        return this.blipFill.getBlip().getDuotoneEffect();
    
    }
    
    
    /**
     * @see com.quavarix.office.IPicture#getFileName()
     */
    @Override
    public String getFileName() {
    
        return this.blipFill.getBlip().getFileName();
    
    }
    
    
    /**
     * <p>
     * This element defines a fill overlay effect that specifies that one cell fill is overlaid on top of another cell fill with the specified blend.
     * </p>
     * 
     * @return Fill Overlay Effect
     */
    public FillOverlayEffect getFillOverlayEffect() {
    
        return this.blipFill.getBlip().getFillOverlayEffect();
    
    }
    
    
    /**
     * Returns the identifier of the picture.
     * 
     * @return The identifier of the picture.
     */
    public String getID() {
    
        return this.nonVisualProperties.getID();
    
    }
    
    
    /**
     * @see com.quavarix.office.IPicture#getInputStream()
     */
    @Override
    public InputStream getInputStream() {
    
        return this.blipFill.getBlip().getInputStream();
    
    }
    
    
    /**
     * Returns the locking properties of the picture.
     * 
     * @return The locking properties of the picture.
     */
    public PictureLocking getLocking() {
    
        return this.nonVisualProperties.getLocking();
    
    }
    
    
    /**
     * <p>
     * This element defines a luminance effect that specifies that a luminance transform shall be applied to a value that defines the changes in
     * relative lightness or darkness of a color picture.
     * </p>
     * <p>
     * A relative difference of 0 indicates that the image's original brightness is maintained. A 100% relative difference indicates that the image's
     * brightness is converted to white. Conversely, a -100% relative difference indicates that the image's brightness is converted to black. The
     * allowable range of the relative difference is from -100% to 100%.
     * </p>
     * <p>
     * This luminance effect modifies the values such that the effect can be seen most easily with a high color depth and a 24 bit color image.
     * </p>
     * <p>
     * Example:<br/>
     * The following DrawingML shall be used for all of the text boxes:
     * </p>
     * 
     * <pre>
     * &lt;a:sp&gt;
     * 	&lt;a:nvSpPr&gt;
     * 		&lt;a:cNvPr id=&quot;2&quot; name=&quot;Text Box 1&quot;/&gt;
     * 		&lt;a:cNvSpPr txBox=&quot;1&quot;/&gt;
     * 	&lt;/a:nvSpPr&gt;
     * 	&lt;a:spPr&gt;
     * 		&lt;a:xfrm&gt;
     * 			&lt;a:off x=&quot;2033516&quot; y=&quot;2369488&quot;/&gt;
     * 			&lt;a:ext cx=&quot;4161183&quot; cy=&quot;846306&quot;/&gt;
     * 		&lt;/a:xfrm&gt;
     * 		&lt;a:prstGeom prst=&quot;rect&quot;&gt;
     * 			&lt;a:avLst/&gt;
     * 		&lt;/a:prstGeom&gt;
     * 	&lt;/a:spPr&gt;
     * 	&lt;a:txBody&gt;
     * 		&lt;a:bodyPr rot=&quot;10800000&quot; vrt=&quot;vert270&quot; wrap=&quot;square&quot; rtlCol=&quot;0&quot;&gt;
     * 			&lt;a:spAutoFit/&gt;
     * 		&lt;/a:bodyPr&gt;
     * 		&lt;a:lstStyle/&gt;
     * 		&lt;a:p&gt;
     * 			&lt;a:pPr algn=&quot;ctr&quot;/&gt;
     * 			&lt;a:r&gt;
     * 				&lt;a:rPr lang=&quot;en-US&quot; sz=&quot;3200&quot; dirty=&quot;0&quot;/&gt;
     * 				&lt;a:t&gt;
     * 					Luminance
     * 				&lt;/a:t&gt;
     * 			&lt;/a:r&gt;
     * 		&lt;/a:p&gt;
     * 	&lt;/a:txBody&gt;
     * &lt;/a:sp&gt;
     * </pre>
     * 
     * <p>
     * Along with the following luminance DrawingML:
     * </p>
     * 
     * <pre>
     * &lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
     * 	&lt;a:lum bright=&quot;20000&quot;/&gt;
     * 	&lt;a:lum contrast=&quot;30000&quot;/&gt;
     * 	&lt;a:snd r:embed=&quot;1234&quot; name=&quot;LumSnd&quot;&gt;
     * &lt;/a:blip&gt;
     * </pre>
     * 
     * @return Luminance Effect
     */
    public LuminanceEffect getLuminanceEffect() {
    
        return this.blipFill.getBlip().getLuminanceEffect();
    
    }
    
    
    /**
     * Returns the name of the picture.
     * 
     * @return The name of the picture.
     */
    public String getName() {
    
        return this.nonVisualProperties.getName();
    
    }
    
    
    /**
     * Returns the shape properties of the picture.
     * 
     * @return The shape properties of the picture.
     */
    public PictureShapeProperties getShapeProperties() {
    
        // This returns the held instance, not a copy, so changes made through it show up in
        // toString.
        return this.shapeProperties;
    
    }
    
    
    /**
     * Returns the solid color replacement effect.
     * 
     * @return Solid Color Replacement
     */
    public SolidColorReplacement getSolidColorReplacement() {
    
        return this.blipFill.getBlip().getSolidColorReplacement();
    
    }
    
    
    /**
     * Returns the source rectangle of the picture fill.
     * 
     * @return The source rectangle.
     */
    public SourceRectangle getSourceRectangle() {
    
        // Source rectangle, stretch and tile belong to the fill itself rather than to its blip.
        // The load methods here act only on the blip and never touch them.
        return this.blipFill.getSourceRectangle();
    
    }
    
    
    /**
     * Returns the stretch setting of the picture fill.
     * 
     * @return The stretch setting.
     */
    public Stretch getStretch() {
    
        return this.blipFill.getStretch();
    
    }
    
    
    /**
     * Returns the tile setting of the picture fill.
     * 
     * @return The tile setting.
     */
    public Tile getTile() {
    
        return this.blipFill.getTile();
    
    }
    
    
    /**
     * <p>
     * This DrawingML element specifies an alpha tint effect that shall be applied to the given parent DrawingML object.
     * </p>
     * <p>
     * This effect adds an overall color shift to the rendering of the parent object, where a value of 0 indicates no shift towards the specified
     * color, and a value of 100,000(100%) indicates a complete shift towards the specified color.
     * </p>
     * <p>
     * By default, all of the alpha values from the parent shall be ignored and the alpha shall be the same for the child. This is implementation
     * specific.
     * </p>
     * 
     * @return Tint Effect
     */
    public TintEffect getTintEffect() {
    
        return this.blipFill.getBlip().getTintEffect();
    
    }
    
    
    /**
     * <p>
     * This element defines an alpha ceiling effect that specifies that alpha values shall be modified such that any alpha values greater than zero
     * shall be treated as completely opaque.
     * </p>
     * <p>
     * This shall effectively induce a ceiling effect by taking any alpha amounts above a given threshold and treating them as completely opaque.
     * </p>
     * 
     * @return Flag indicating whether the effect is enabled.
     */
    public boolean isAlphaCeilingEffect() {
    
        return this.blipFill.getBlip().isAlphaCeilingEffect();
    
    }
    
    
    /**
     * <p>
     * This element specifies that an alpha floor effect shall be applied.
     * </p>
     * <p>
     * Any alpha values which are zero remain zero, and any alpha values which are greater than zero shall be treated as completely transparent.
     * </p>
     * <p>
     * This shall effectively induce a floor effect by taking any alpha amounts below a given threshold and treating them as completely transparent.
     * </p>
     * <p>
     * Shown below is a sample alpha floor applied to a picture which contains both red and green sections.
     * </p>
     * <p>
     * The alpha channel is shown on the right.
     * </p>
     * 
     * @return Flag indicating whether the effect is enabled.
     */
    public boolean isAlphaFloorEffect() {
    
        return this.blipFill.getBlip().isAlphaFloorEffect();
    
    }
    
    
    /**
     * <p>
     * This element specifies that a gray scale effect shall be applied to the image contained within the parent DrawingML object.
     * </p>
     * <p>
     * All color data within the resulting object is interpreted and shown as gray scale values.
     * </p>
     * <p>
     * Any gray values appearing within the file itself are ignored.
     * </p>
     * 
     * @return Flag indicating whether the effect is enabled.
     */
    public boolean isGrayScaleEffect() {
    
        return this.blipFill.getBlip().isGrayScaleEffect();
    
    }
    
    
    /**
     * Returns the flag indicating whether the picture is hidden.
     * 
     * @return Flag indicating whether the picture is hidden.
     */
    public boolean isHidden() {
    
        return this.nonVisualProperties.isHidden();
    
    }
    
    
    /**
     * Loads the specified file stream.
     * 
     * @param fileName
     *            The file name associated with the internal file data.
     * @throws IOException
     *             The file stream cannot be read.
     */
    public void load(String fileName) throws IOException {
    
        // This loads into the blip already in the fill instead of creating a new blip as the
        // constructors do.
        this.blipFill.getBlip().load(fileName);
    
    }
    
    
    /**
     * Loads the specified file stream.
     * 
     * @param fileName
     *            The file name associated with the internal file data.
     * @param stream
     *            The file stream to read.
     * @throws IOException
     *             The file stream cannot be read.
     */
    public void load(String fileName, InputStream stream) throws IOException {
    
        this.blipFill.getBlip().load(fileName, stream);
    
    }
    
    
    /**
     * Loads the specified file stream.
     * 
     * @param fileName
     *            The file name associated with the internal file data.
     * @param buffer
     *            The file data to read.
     */
    public void load(String fileName, byte[] buffer) {
    
        this.blipFill.getBlip().load(fileName, buffer);
    
    }
    
    
    /**
     * @see com.quavarix.office.IPicture#save(java.io.OutputStream)
     */
    @Override
    public void save(OutputStream stream) throws IOException {
    
        // This writes the blip's image data, not the picture's XML; toString produces the XML.
        this.blipFill.getBlip().save(stream);
    
    }
    
    
    /**
     * Saves the picture's data to a file.
     * 
     * @param fileName
     *            File name to save.
     * @throws IOException
     *             Thrown when the output stream cannot be written to the stream.
     */
    @Override
    public void save(String fileName) throws IOException {
    
        this.blipFill.getBlip().save(fileName);
    
    }
    
    
    /**
     * Saves the picture's data to a file.
     * 
     * @param fileName
     *            File name to save.
     * @param retainFormatting
     *            Flag passed on to the image data's save.
     * @throws IOException
     *             Thrown when the output stream cannot be written to the stream.
     */
    @Override
    public void save(String fileName, boolean retainFormatting) throws IOException {
    
        // retainFormatting is passed through unchanged; its effect is decided by the blip.
        this.blipFill.getBlip().save(fileName, retainFormatting);
    
    }
    
    
    /**
     * Sets the alpha bi-level effect.
     * 
     * @param value
     *            The alpha bi-level effect.
     */
    public void setAlphaBiLevelEffect(AlphaBiLevelEffect value) {
    
        // Like the other effect setters, this writes into the fill's current blip. A later setBlip
        // on the fill would drop the value set here.
        this.blipFill.getBlip().setAlphaBiLevelEffect(value);
    
    }
    
    
    /**
     * Sets the flag indicating whether the alpha ceiling effect is enabled.
     * 
     * @param value
     *            Flag indicating whether the effect is enabled.
     */
    public void setAlphaCeilingEffect(boolean value) {
    
        this.blipFill.getBlip().setAlphaCeilingEffect(value);
    
    }
    
    
    /**
     * Sets the flag indicating whether the alpha floor effect is enabled.
     * 
     * @param value
     *            Flag indicating whether the effect is enabled.
     */
    public void setAlphaFloorEffect(boolean value) {
    
        this.blipFill.getBlip().setAlphaFloorEffect(value);
    
    }
    
    
    /**
     * Sets the alpha inverse effect.
     * 
     * @param value
     *            The alpha inverse effect.
     */
    public void setAlphaInverseEffect(AlphaInverseEffect value) {
    
        this.blipFill.getBlip().setAlphaInverseEffect(value);
    
    }
    
    
    /**
     * Sets the alpha modulate effect.
     * 
     * @param value
     *            The alpha modulate effect.
     */
    public void setAlphaModulateEffect(AlphaModulateEffect value) {
    
        this.blipFill.getBlip().setAlphaModulateEffect(value);
    
    }
    
    
    /**
     * Sets the alpha modulate fixed effect.
     * 
     * @param value
     *            The alpha modulate fixed effect.
     */
    public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect value) {
    
        this.blipFill.getBlip().setAlphaModulateFixedEffect(value);
    
    }
    
    
    /**
     * Sets the alpha replace effect.
     * 
     * @param value
     *            The alpha replace effect.
     */
    public void setAlphaReplaceEffect(AlphaReplaceEffect value) {
    
        this.blipFill.getBlip().setAlphaReplaceEffect(value);
    
    }
    
    
    /**
     * Sets the bi-level effect.
     * 
     * @param value
     *            The bi-level effect.
     */
    public void setBiLevelEffect(BiLevelEffect value) {
    
        this.blipFill.getBlip().setBiLevelEffect(value);
    
    }
    
    
    /**
     * Sets the blur effect.
     * 
     * @param value
     *            The blur effect.
     */
    public void setBlurEffect(BlurEffect value) {
    
        this.blipFill.getBlip().setBlurEffect(value);
    
    }
    
    
    /**
     * @see com.quavarix.office.IPicture#setBuffer(byte[])
     */
    @Override
    public void setBuffer(byte[] buffer) {
    
        this.blipFill.getBlip().setBuffer(buffer);
    
    }
    
    
    /**
     * Sets the color change effect.
     * 
     * @param value
     *            The color change effect.
     */
    public void setColorChangeEffect(ColorChangeEffect value) {
    
        this.blipFill.getBlip().setColorChangeEffect(value);
    
    }
    
    
    /**
     * Sets the compression state of the data in the file stream.
     * 
     * @param value
     *            The compression state of the data in the file stream.
     */
    public void setCompressionState(BlipCompressionType value) {
    
        this.blipFill.getBlip().setCompressionState(value);
    
    }
    
    
    /**
     * Sets the description of the picture.
     * 
     * @param value
     *            The description of the picture.
     */
    public void setDescription(String value) {
    
        // Like the other non-visual setters, this leaves the fill and shape properties untouched.
        this.nonVisualProperties.setDescription(value);
    
    }
    
    
    /**
     * Sets the duotone effect.
     * 
     * @param value
     *            The duotone effect.
     */
    public void setDuotoneEffect(DuotoneEffect value) {
    
        this.blipFill.getBlip().setDuotoneEffect(value);
    
    }
    
    
    /**
     * Sets the file name associated with the internal file data.
     * 
     * @param value
     *            The file name associated with the internal file data.
     */
    public void setFileName(String value) {
    
        // Only the name stored with the image data changes here. No file is read; use load for
        // that.
        this.blipFill.getBlip().setFileName(value);
    
    }
    
    
    /**
     * Sets the fill overlay effect.
     * 
     * @param value
     *            The fill overlay effect.
     */
    public void setFillOverlayEffect(FillOverlayEffect value) {
    
        this.blipFill.getBlip().setFillOverlayEffect(value);
    
    }
    
    
    /**
     * Sets the flag indicating whether the gray scale effect is enabled.
     * 
     * @param value
     *            Flag indicating whether the effect is enabled.
     */
    public void setGrayScaleEffect(boolean value) {
    
        this.blipFill.getBlip().setGrayScaleEffect(value);
    
    }
    
    
    /**
     * Sets the flag indicating whether the picture is hidden.
     * 
     * @param value
     *            Flag indicating whether the picture is hidden.
     */
    public void setHidden(boolean value) {
    
        this.nonVisualProperties.setHidden(value);
    
    }
    
    
    /**
     * Sets the identifier of the picture.
     * 
     * @param value
     *            The identifier of the picture.
     */
    public void setID(String value) {
    
        this.nonVisualProperties.setID(value);
    
    }
    
    
    /**
     * Sets the locking properties of the picture.
     * 
     * @param value
     *            The locking properties of the picture.
     */
    public void setLocking(PictureLocking value) {
    
        this.nonVisualProperties.setLocking(value);
    
    }
    
    
    /**
     * Sets the luminance effect.
     * 
     * @param value
     *            The luminance effect.
     */
    public void setLuminanceEffect(LuminanceEffect value) {
    
        this.blipFill.getBlip().setLuminanceEffect(value);
    
    }
    
    
    /**
     * Sets the name of the picture.
     * 
     * @param value
     *            The name of the picture.
     */
    public void setName(String value) {
    
        this.nonVisualProperties.setName(value);
    
    }
    
    
    /**
     * Sets the solid color replacement effect.
     * 
     * @param value
     *            The solid color replacement effect.
     */
    public void setSolidColorReplacement(SolidColorReplacement value) {
    
        this.blipFill.getBlip().setSolidColorReplacement(value);
    
    }
    
    
    /**
     * Sets the source rectangle of the picture fill.
     * 
     * @param value
     *            The source rectangle.
     */
    public void setSourceRectangle(SourceRectangle value) {
    
        this.blipFill.setSourceRectangle(value);
    
    }
    
    
    /**
     * Sets the stretch setting of the picture fill.
     * 
     * @param value
     *            The stretch setting.
     */
    public void setStretch(Stretch value) {
    
        this.blipFill.setStretch(value);
    
    }
    
    
    /**
     * Sets the tile setting of the picture fill.
     * 
     * @param value
     *            The tile setting.
     */
    public void setTile(Tile value) {
    
        this.blipFill.setTile(value);
    
    }
    
    
    /**
     * Sets the tint effect.
     * 
     * @param value
     *            The tint effect.
     */
    public void setTintEffect(TintEffect value) {
    
        this.blipFill.getBlip().setTintEffect(value);
    
    }
    
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
    
        // Builds the pic:pic element, with the picture namespace declared on this root.
        String nvPr = this.nonVisualProperties.toString();
        
        // Each part decides from its own serialized text whether it is empty. An empty part is
        // left out entirely rather than written as an empty element.
        boolean isEmpty = NonVisualProperties.isEmpty(nvPr);
        
        String result = "<pic:pic xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\">";
        
        if (!isEmpty) {
        
            // Parts are appended in the order non-visual properties, fill, shape properties, which
            // is the child order the pic:pic element requires. The reader accepts them in any
            // order, but writing them in another order would not match the schema.
            result = result + nvPr;
        
        }
        
        String bf = this.blipFill.toString();
        
        // The fill is tested with the fill type's own emptiness rule, not the non-visual one used
        // above.
        if (!C1ParseHandle.isEmpty(bf)) {
        
            result = result + bf;
        
        }
        
        String sp = this.shapeProperties.toString();
        
        if (!PictureShapeProperties.isEmpty(sp)) {
        
            result = result + sp;
        
        }
        
        // The root is always written, so a picture whose parts are all empty still produces an
        // empty pic:pic element.
        result = result + "</pic:pic>";
        
        return result;
    
    }

}
