package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a picture bullet.
 */
public class PictureBullet extends TextBullet {

	
	/**
	 * The image data for the picture bullet.
	 */
	private Blip blip = new Blip();
	
	
	/**
	 * Creates a new instance of this class.
	 */
	public PictureBullet() {
		
		//No statements.
		
	}
	
	
	/**
	 * Creates a new instance of this class.
	 * 
	 * @param reader
	 *            The {@link InternalXMLStreamReader}.
	 * @throws XMLStreamException
	 *             An exception occurred initializing the object while reading the Xml related to the element.
	 */
	PictureBullet(InternalXMLStreamReader reader) throws XMLStreamException {
		
		// Package-private, so only readers in this package build bullets from XML. It reads a
		// bullet image element until its closing buBlip tag in the main DrawingML namespace. Only
		// a blip child is read, and other children are passed over one event at a time. With no
		// blip child, the default blip from the field initializer stays. With several, the last
		// one wins.
		while (true) {
			
			// The start-element test comes first, so the name getters are only reached on element
			// events. The null checks let an element with no namespace fall through. The blip is
			// matched in the main namespace, the same one the bullet element uses.
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("blip")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				
				// The blip's constructor consumes the blip element. Control then reaches the end
				// test below on whatever event that constructor left current.
				this.blip = new Blip(reader);
				
			}
			
			// This is tested before the advance. The method returns with the reader still on the
			// closing buBlip element, and the caller makes the next move.
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("buBlip")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				
				return;
				
			}
			
			// One event per pass, including a pass in which the blip reader has just returned.
			reader.get().next();
			
		}
				
	}
	
	
	/**
	 * @see com.quavarix.office.drawing.TextBullet#clone()
	 */
	@Override
	public PictureBullet clone() {
		
		// The copy starts with a default blip, which the clone of this bullet's blip then
		// replaces. This class holds no other state, so nothing else is copied here.
		PictureBullet result = new PictureBullet();
		
		// If the blip were null, the copy would keep its default blip instead of null.
		if (this.blip != null) {
			
			result.blip = this.blip.clone();
			
		}
		
		return result;
		
	}	
	
	
	/**
	 * <p>This element specifies that an alpha bi-level effect shall be applied to the picture contained within the parent DrawingML object.</p>
	 * <p>As such, each alpha value of the resulting image shall be either completely opaque or completely transparent.</p>
	 * <p>Any resulting alpha value in the generated image shall be either completely opaque or completely transparent.</p>
	 * <p>The point at which each value is considered white with respect to the original alpha values shall be based upon the provided thresh attribute.</p>
	 * <p>Shown below is the effect of increasing the threshold for an image:</p>
	 * <p>Example(threshold increased by value of 20%for each image):</p>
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
	 * <p>An example DrawingML Bi-Level threshold effect is shown below:</p>
	 * <p>Example:</p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:alphaBiLevel thresh=&quot;60000&quot;/&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * @return Alpha Bi-Level Effect
	 */
	public AlphaBiLevelEffect getAlphaBiLevelEffect() {
		
		// Every accessor in this class delegates to the single blip field, and the bullet keeps no
		// effect values of its own. A blip replaced by the reader constructor therefore replaces
		// all of them at once.
		return this.blip.getAlphaBiLevelEffect();
		
	}
	
	
	/**
	 * <p>This element specifies that an alpha inverse effect shall be applied to the parent DrawingML object to produce an image with inverted alpha values.</p>
	 * <p>At parse time, a given color has its color values inverted with respect to the effect.</p>
	 * <p>Shown below is a sample alpha inverse effect applied to a picture where the result is that only the innermost section of the image remains partially opaque.</p>
	 * <p>The alpha channel(on the right) shows how the values are treated by the generating application(opaque areas converted to transparent areas, and vice versa).</p>
	 * 
	 * @return Alpha Inverse Effect
	 */
	public AlphaInverseEffect getAlphaInverseEffect() {
		
		return this.blip.getAlphaInverseEffect();
		
	}
	
	
	/**
	 * <p>This element specifies that a color values of all of the colors in the parent part shall be altered by a percentage.</p>
	 * <p>Each color's value shall be multiplied by the percentage value.</p>
	 * <p>An example for a Alpha Modulate Effect DrawingML is shown below: </p>
	 * <p>Example: </p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:alphaModFix amt=&quot;30000&quot;/&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * @return Alpha Modulate Effect
	 */
	public AlphaModulateEffect getAlphaModulateEffect() {
		
		return this.blip.getAlphaModulateEffect();
		
	}
	
	
	/**
	 * <p>This element specifies that an alpha modulation effect shall be applied to the parent DrawingML object.</p>
	 * <p>All alpha values shall be multiplied to the provided percentage before rendering.</p>
	 * <p>An example for an alpha modulate effect DrawingML is shown below.</p>
	 * <p>Example:</p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:alphaModFix amt=&quot;30000&quot;/&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * @return Alpha Modulate Fixed Effect
	 */
	public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
		
		return this.blip.getAlphaModulateFixedEffect();
		
	}
	
	
	/**
	 * <p>This element specifies that a constant alpha value shall be applied to all alpha values within a given object.</p>
	 * <p>Any alpha values currently existing shall be overwritten with a new alpha value; this effect specifies the alpha amount to be applied.
	 * <br/>If this effect is used with a bitmap image, note that the entire image will now have a constant alpha value.
	 * <br/>If this effect is used with any vector image, this will induce a fully transparent fill on the graphic object.</p>
	 * <p>Example:</p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:alphaRepl a=&quot;50000&quot;/&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * @return Alpha Replace Effect
	 */
	public AlphaReplaceEffect getAlphaReplaceEffect() {
		
		return this.blip.getAlphaReplaceEffect();
		
	}
	
	
	/**
	 * <p>This element specifies that a bi-level binary color transform shall be applied to convert colors to black or white.</p>
	 * <p>The resulting shape shall be solid black and white with no middle colors.
	 * <br/>The colors to convert are determined by the provided threshold.
	 * <br/>If a color has a luminance value of 50% or less, it shall be converted to solid black; otherwise it shall be converted to solid white.</p>
	 * <p>Shown below is a comparison between an orange bluring effect and an orange bi-level effect:</p>
	 * <p>Example:
	 * <br/>The following DrawingML shall be used for all of the text boxes:</p>
	 * 
	 * <pre>&lt;a:sp&gt;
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
	 * &lt;/a:sp&gt;</pre>
	 * 
	 * <p>Along with the following blur DrawingML:</p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:lum bright=&quot;20000&quot;/&gt;
	 * 	&lt;a:lum contrast=&quot;30000&quot;/&gt;
	 * 	&lt;a:biLevel thresh=&quot;50000&quot;/&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * <p>This effect generates the following:</p>
	 * <p>Since a threshold greater than 50%luminance(0.5)was not specified, only colors with luminance greater than 0.5(i.e. more grey), were left orange. These still retain the color orange, whereas the less than 0.04 randomly chosen to show the comparison are now solid white, and the greyer colors are solid black
	 * <br/>as you would expect with a bi-level transform.</p>
	 * 
	 * @return Bi-Level Effect
	 */
	public BiLevelEffect getBiLevelEffect() {
		
		return this.blip.getBiLevelEffect();
		
	}	
	
	
	/**
	 * <p>This element specifies that a blur shall be applied to its contents.</p>
	 * <p>This element specifies that the effect shall be applied over the entire parent DrawingML element, including all sub-elements.</p>
	 * <p>This effect shall be applied to the remaining image data after a red eye artifact removal operation takes place.</p>
	 * <p>The eye location itself shall have this image data containing red eyes cropped to the mid-point between the two corners of the bounding rectangle, and then feathered over a mid-point radius distance.</p>
	 * <p>Shown below is a blur effect with a radius of 10 points. A white square appears around the blurred image for emphasis.</p>
	 * <p>Example:
	 * <br/>The following DrawingML shall be used for all of the text boxes:</p>
	 * 
	 * <pre>&lt;a:sp&gt;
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
	 * &lt;/a:sp&gt;</pre>
	 * 
	 * <p>Along with the following blur DrawingML:</p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:lum bright=&quot;20000&quot;/&gt;
	 * 	&lt;a:lum contrast=&quot;30000&quot;/&gt;
	 * 	&lt;a:blur rad=&quot;12700&quot;/&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * @return Blur Effect
	 */
	public BlurEffect getBlurEffect() {
		
		return this.blip.getBlurEffect();
		
	}	
	
	
	/**
	 * Gets the image data for the picture bullet.
	 * 
	 * @return The image data for the picture bullet.
	 */
	public byte[] getBuffer() {
		
		// The bullet has no buffer field, so this is whatever the blip currently holds.
		return this.blip.getBuffer();
		
	}
	
	
	/**
	 * <p>This element specifies that a color to alpha transformation shall be applied to the image.</p>
	 * <p>During this transform, each alpha value for each color shall be set in the resulting image as specified by the algorithm below.</p>
	 * <p>This effect specifies one color's alpha values to be replaced with another color; this allows, for example, a certain color in bitmap image to be replaced with an alpha channel value, so that it will no longer be visible at render time.</p>
	 * <p>The alpha channel of the from color shall be ignored, regardless of whether it has an alpha channel value or not.</p>
	 * <p>An example DrawingML color change effect is shown below:</p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:clrChange&gt;
	 * 		&lt;a:clrFrom&gt;
	 * 			&lt;a:srgbClr val=&quot;FF0000&quot;/&gt;
	 * 		&lt;/a:clrFrom&gt;
	 * 		&lt;a:clrTo&gt;
	 * 			&lt;a:srgbClr val=&quot;0000FF&quot;/&gt;
	 * 		&lt;/a:clrTo&gt;
	 * 	&lt;/a:clrChange&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * @return Color Change Effect
	 */
	public ColorChangeEffect getColorChangeEffect() {
	
		return this.blip.getColorChangeEffect();
		
	}		
	
	
	/**
	 * Returns the compression state of the data in the file stream.
	 * 
	 * @return The compression state of the data in the file stream.
	 */
	public BlipCompressionType getCompressionState() {
		
		// The compression state lives on the blip, next to the image data it describes.
		return this.blip.getCompressionState();
		
	}
	
	
	/**
	 * <p>This element defines a duotone effect that specifies that grayscale values are calculated for all of the colors in the part.</p>
	 * <p>Each grayscaled value has a corresponding color stop value respective to it. (All original color information is thereby lost.)</p>
	 * <p>Grayscale values shall be calculated based upon the grayscale algorithm detailed fully within the grayscale element. As each grayscale value is calculated, that grayscale value is then scaled across the range defined by the set color stops.</p>
	 * <p>An example DrawingML duotone effect is shown below:</p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:duotone&gt;
	 * 		&lt;a:prstClr val=&quot;black&quot;/&gt;
	 * 		&lt;a:srgbClr val=&quot;990000&quot;/&gt;
	 * 	&lt;/a:duotone&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * @return Duotone Effect
	 */
	public DuotoneEffect getDuotoneEffect() {
		
		return this.blip.getDuotoneEffect();
		
	}
	
	
	/**
	 * Returns the file name associated with the internal file data.
	 * 
	 * @return The file name associated with the internal file data.
	 */
	public String getFileName() {
		
		// This is the name stored with the blip's image data, not a name for the bullet itself.
		return this.blip.getFileName();
		
	}
	
	
	/**
	 * <p>This element defines a fill overlay effect that specifies that one cell fill is overlaid on top of another cell fill with the specified blend.</p>
	 * 
	 * @return Fill Overlay Effect
	 */
	public FillOverlayEffect getFillOverlayEffect() {
		
		return this.blip.getFillOverlayEffect();
		
	}
	
	
	/**
	 * <p>This element defines a luminance effect that specifies that a luminance transform shall be applied to a value that defines the changes in relative lightness or darkness of a color picture.</p>
	 * <p>A relative difference of 0 indicates that the image's original brightness is maintained. A 100% relative difference indicates that the image's brightness is converted to white. Conversely, a -100% relative difference indicates that the image's brightness is converted to black. The allowable range of the relative difference is from -100% to 100%.</p>
	 * <p>This luminance effect modifies the values such that the effect can be seen most easily with a high color depth and a 24 bit color image.</p>
	 * <p>Example:
	 * <br/>The following DrawingML shall be used for all of the text boxes:</p>
	 * 
	 * <pre>&lt;a:sp&gt;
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
	 * &lt;/a:sp&gt;</pre>
	 * 
	 * <p>Along with the following luminance DrawingML:</p>
	 * 
	 * <pre>&lt;a:blip xmlns:r=&quot;http://schemas.openxmlformats.org/officeDocument/2006/relationships&quot; r:embed=&quot;rId2&quot;&gt;
	 * 	&lt;a:lum bright=&quot;20000&quot;/&gt;
	 * 	&lt;a:lum contrast=&quot;30000&quot;/&gt;
	 * 	&lt;a:snd r:embed=&quot;1234&quot; name=&quot;LumSnd&quot;&gt;
	 * &lt;/a:blip&gt;</pre>
	 * 
	 * @return Luminance Effect
	 */
	public LuminanceEffect getLuminanceEffect() {
		
		return this.blip.getLuminanceEffect();
		
	}
	
	
	/**
	 * Returns the solid color replacement effect.
	 * 
	 * @return Solid Color Replacement
	 */
	public SolidColorReplacement getSolidColorReplacement() {
		
		return this.blip.getSolidColorReplacement();
		
	}
	

	/**
	 * <p>This DrawingML element specifies an alpha tint effect that shall be applied to the given parent DrawingML object.</p>
	 * <p>This effect adds an overall color shift to the rendering of the parent object, where a value of 0 indicates no shift towards the specified color, and a value of 100,000(100%) indicates a complete shift towards the specified color.</p>
	 * <p>By default, all of the alpha values from the parent shall be ignored and the alpha shall be the same for the child.  This is implementation specific.</p>
	 * 
	 * @return Tint Effect
	 */
	public TintEffect getTintEffect() {
		
		return this.blip.getTintEffect();
		
	}	

	
	/**
	 * <p>This element defines an alpha ceiling effect that specifies that alpha values shall be modified such that any alpha values greater than zero shall be treated as completely opaque.</p>
	 * <p>This shall effectively induce a ceiling effect by taking any alpha amounts above a given threshold and treating them as completely opaque.</p>
	 * 
	 * @return Flag indicating whether the effect is enabled.
	 */
	public boolean isAlphaCeilingEffect() {
		
		// The effect flags are read from the blip each time, so they always match what toString
		// writes.
		return this.blip.isAlphaCeilingEffect();
		
	}	
	
	
	/**
	 * <p>This element specifies that an alpha floor effect shall be applied.</p>
	 * <p>Any alpha values which are zero remain zero, and any alpha values which are greater than zero shall be treated as completely transparent.</p>
	 * <p>This shall effectively induce a floor effect by taking any alpha amounts below a given threshold and treating them as completely transparent.</p>
	 * <p>Shown below is a sample alpha floor applied to a picture which contains both red and green sections.</p>
	 * <p>The alpha channel is shown on the right.</p>
	 * 
	 * @return Flag indicating whether the effect is enabled.
	 */	
	public boolean isAlphaFloorEffect() {
		
		return this.blip.isAlphaFloorEffect();
		
	}
	
	
	/**
	 * <p>This element specifies that a gray scale effect shall be applied to the image contained within the parent DrawingML object.</p>
	 * <p>All color data within the resulting object is interpreted and shown as gray scale values.</p>
	 * <p>Any gray values appearing within the file itself are ignored.</p>
	 * 
	 * @return Flag indicating whether the effect is enabled.
	 */	
	public boolean isGrayScaleEffect() {
		
		return this.blip.isGrayScaleEffect();
		
	}
	

	/**
	 * Sets the alpha bi-level effect.
	 * 
	 * @param value
     *            The alpha bi-level effect.
	 */
	public void setAlphaBiLevelEffect(AlphaBiLevelEffect value) {
	
		// Setters write straight into the blip, so a change shows in the next toString output.
		this.blip.setAlphaBiLevelEffect(value);
		
	}
	
	
	/**
	 * Sets the flag indicating whether the effect is enabled.
	 * 
	 * @param value
	 *            Flag indicating whether the effect is enabled.
	 */
	public void setAlphaCeilingEffect(boolean value) {
	
		this.blip.setAlphaCeilingEffect(value);
		
	}
	

	/**
	 * Sets the flag indicating whether the effect is enabled.
	 * 
	 * @param value
	 *            Flag indicating whether the effect is enabled.
	 */
	public void setAlphaFloorEffect(boolean value) {
	
		this.blip.setAlphaFloorEffect(value);
		
	}
	
	
	/**
	 * Sets the alpha inverse effect.
	 * 
	 * @param value
     *            The alpha inverse effect.
	 */
	public void setAlphaInverseEffect(AlphaInverseEffect value) {
	
		this.blip.setAlphaInverseEffect(value);
		
	}
	
	
	/**
	 * Sets the alpha modulate effect.
	 * 
	 * @param value
     *            The alpha modulate effect.
	 */
	public void setAlphaModulateEffect(AlphaModulateEffect value) {
	
		this.blip.setAlphaModulateEffect(value);
		
	}
	
	
	/**
	 * Sets the alpha modulate fixed effect.
	 * 
	 * @param value
     *            The alpha modulate fixed effect.
	 */
	public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect value) {
	
		this.blip.setAlphaModulateFixedEffect(value);
		
	}
	
	
	/**
	 * Sets the alpha replace effect.
	 * 
	 * @param value
     *            The alpha replace effect.
	 */
	public void setAlphaReplaceEffect(AlphaReplaceEffect value) {
	
		this.blip.setAlphaReplaceEffect(value);
		
	}
	
	
	/**
	 * Sets the bi-level effect.
	 * 
	 * @param value
     *            The bi-level effect.
	 */
	public void setBiLevelEffect(BiLevelEffect value) {
	
		this.blip.setBiLevelEffect(value);
		
	}	

	
	/**
	 * Sets the blur effect.
	 * 
	 * @param value
     *            The blur effect.
	 */
	public void setBlurEffect(BlurEffect value) {
	
		this.blip.setBlurEffect(value);
		
	} 

	
	/**
	 * Sets the image data for the picture bullet.
	 * 
	 * @param value
	 *            The image data for the picture bullet.
	 */
	public void setBuffer(byte[] value) {
		
		// This replaces the blip's image data; the file name and effects set on the blip are
		// separate calls.
		this.blip.setBuffer(value);
		
	}
	

	/**
	 * Sets the color change effect.
	 * 
	 * @param value
	 *            The color change effect.
	 */
	public void setColorChangeEffect(ColorChangeEffect value) {
	
		this.blip.setColorChangeEffect(value);
		
	}
	
	
	/**
	 * Sets the compression state of the data in the file stream.
	 * 
	 * @param value
	 *            The compression state of the data in the file stream.
	 */
	public void setCompressionState(BlipCompressionType value) {
		
		this.blip.setCompressionState(value);
		
	}	
	
	
	/**
	 * Sets the duotone effect.
	 * 
	 * @param value
     *            The duotone effect.
	 */
	public void setDuotoneEffect(DuotoneEffect value) {
	
		this.blip.setDuotoneEffect(value);
		
	}
	
	
	/**
	 * Sets the file name associated with the internal file data.
	 * 
	 * @param value
	 *            The file name associated with the internal file data.
	 */
	public void setFileName(String value) {
		
		// Only the stored name changes; no file is read.
		this.blip.setFileName(value);
		
	}
	
	
	/**
	 * Sets the fill overlay effect.
	 * 
	 * @param value
     *            The fill overlay effect.
	 */
	public void setFillOverlayEffect(FillOverlayEffect value) {
	
		this.blip.setFillOverlayEffect(value);
		
	}
	
	
	/**
	 * Sets the flag indicating whether the effect is enabled.
	 * 
	 * @param value
	 *            Flag indicating whether the effect is enabled.
	 */
	public void setGrayScaleEffect(boolean value) {
	
		this.blip.setGrayScaleEffect(value);
		
	}	

	
	/**
	 * Sets the luminance effect.
	 * 
	 * @param value
	 *            The luminance effect.
	 */
	public void setLuminanceEffect(LuminanceEffect value) {
	
		this.blip.setLuminanceEffect(value);
		
	}
	

	/**
	 * Sets the solid color replacement effect.
	 * 
	 * @param value
     *            The solid color replacement effect.
	 */
	public void setSolidColorReplacement(SolidColorReplacement value) {
	
		this.blip.setSolidColorReplacement(value);
		
	}
	

	/**
	 * Sets the tint effect.
	 * 
	 * @param value
     *            The tint effect.
	 */
	public void setTintEffect(TintEffect value) {
		
		this.blip.setTintEffect(value);

	}
	
	
	/**
	 * @see com.quavarix.office.drawing.TextBullet#toString()
	 */
	@Override
	public String toString() {
		
		// The a prefix is used without a namespace declaration here. This text is only well-formed
		// inside an element that already binds a to the main DrawingML namespace.
		String result = "<a:buBlip>";
		
		String bullet = this.blip.toString();
		
		// An empty blip is left out, but the wrapper is still written, so an empty bullet gives an
		// empty buBlip element.
		if (!Blip.isEmpty(bullet)) {
			
			result = result + bullet;
			
		}
		
		result = result + "</a:buBlip>";
		
		return result;
		
	}

	
}
