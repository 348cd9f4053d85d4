/*
 * Models a picture placed in a chart drawing: it is read from a streaming XML reader and written
 * back as a "cdr:pic" fragment by toString. The image data and the image effects live in the blip
 * held by the blip fill handle. Name, id, description, hidden and locking live in the non-visual
 * handle, and geometry and formatting live in the shape properties and an optional style. Most
 * accessors only forward to one of these objects, so they rely on those objects being in place.
 * Only macro and publish are stored on the picture itself.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.IPicture;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.drawing.AlphaBiLevelEffect;
import com.quavarix.office.drawing.AlphaInverseEffect;
import com.quavarix.office.drawing.AlphaModulateEffect;
import com.quavarix.office.drawing.AlphaModulateFixedEffect;
import com.quavarix.office.drawing.AlphaReplaceEffect;
import com.quavarix.office.drawing.BiLevelEffect;
import com.quavarix.office.drawing.Blip;
import com.quavarix.office.drawing.BlipCompressionType;
import com.quavarix.office.drawing.BlurEffect;
import com.quavarix.office.drawing.ColorChangeEffect;
import com.quavarix.office.drawing.DuotoneEffect;
import com.quavarix.office.drawing.FillOverlayEffect;
import com.quavarix.office.drawing.LuminanceEffect;
import com.quavarix.office.drawing.PictureLocking;
import com.quavarix.office.drawing.SolidColorReplacement;
import com.quavarix.office.drawing.SourceRectangle;
import com.quavarix.office.drawing.Stretch;
import com.quavarix.office.drawing.Tile;
import com.quavarix.office.drawing.TintEffect;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

public class Picture implements IPicture, IAnchorElement, IGroupElement {
  /**
   * Starts as an empty handle so a picture made by any constructor has a fill whose blip the
   * file-based constructors can set; parse replaces the whole handle when a blipFill child is
   * present.
   */
  private BlipFillParseHandle blipFill = new BlipFillParseHandle();
  /**
   * Used without a null check by clone, toString and every identity accessor, so it must stay
   * non-null; parse only ever replaces it with a parsed handle.
   */
  private NonVisualPictureParseHandle nonVisualProps = new NonVisualPictureParseHandle();
  /**
   * Like the non-visual handle, cloned and serialized without a null check; toString leaves it out
   * when ShapeProperties.isEmpty reports its text as empty.
   */
  private ShapeProperties shapeProperties = new ShapeProperties();
  /**
   * Optional; while null, no style element is written and clone leaves the copy's style null.
   */
  private ShapeStyle style;
  /**
   * Written as fPublished="1" only when true, so false round-trips as an absent attribute.
   */
  private boolean publish;
  /**
   * Null means no macro attribute is written.
   */
  private String macro;

  public Picture() { }

  /**
   * Package-private entry for anchor parsers. The reader must be positioned on the pic start
   * element, because parse reads the attributes of the current event before walking the children.
   */
  Picture(InternalXMLStreamReader streamReader) throws XMLStreamException {
    parse(streamReader);
  }

  /**
   * Builds the blip from a file name, and any IOException from reading it passes to the caller;
   * the two constructors below do the same from a stream or from bytes already in memory.
   */
  public Picture(String fileName) throws IOException {
    blipFill.setBlip(new Blip(fileName));
  }

  public Picture(String fileName, InputStream inputStream) throws IOException {
    blipFill.setBlip(new Blip(fileName, inputStream));
  }

  public Picture(String fileName, byte[] buffer) {
    blipFill.setBlip(new Blip(fileName, buffer));
  }

  /**
   * Attributes are matched by local name only, so a macro or fPublished attribute in any namespace
   * is taken.
   */
  private void parse(InternalXMLStreamReader streamReader) throws XMLStreamException {
    for (int i = 0; i < streamReader.get().getAttributeCount(); i++) {
      String attributeName = streamReader.get().getAttributeLocalName(i);
      String attributeValue = streamReader.get().getAttributeValue(i);
      if (attributeName.equals("macro")) {
        macro = attributeValue;
      }
      else if (attributeName.equals("fPublished")) {
        publish = attributeValue.equals("1") || attributeValue.equals("true");
      }
    }
    // Each pass looks at one event: a known child start element is handed to its own parser, then
    // the closing pic tag is checked, then the reader advances. Any other element is stepped over
    // event by event, children included.
    while (true) {
      if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("blipFill")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        // Replaces the default handle from the field initializer, so a picture with no blipFill
        // child keeps an empty fill.
        blipFill = new BlipFillParseHandle(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("nvPicPr")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        nonVisualProps = new NonVisualPictureParseHandle(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("spPr")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        shapeProperties = new ShapeProperties(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("style")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        style = new ShapeStyle(streamReader);
      }
      else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("extLst")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
        while (!(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("extLst")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/main")))) {
          streamReader.get().next();
        }
      }

      // Tested after the dispatch and before next(), so the method returns with the reader still
      // on the closing pic event for the caller to advance past.
      if (streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals(("pic")) && streamReader.get().getNamespaceURI().equals(("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
        return;
      }

      streamReader.get().next();
    }
  }

  @Override
  public Picture clone() {
    // Starts from the no-arg constructor and overwrites each field with a copy, so the clone
    // shares no mutable sub-object. The macro string is shared as is.
    Picture newPicture = new Picture();
    if (blipFill != null) {
      newPicture.blipFill = blipFill.copy();
    }
    // No null guard here, unlike blipFill and style; the clone depends on nonVisualProps being
    // set.
    newPicture.nonVisualProps = nonVisualProps.copy();
    newPicture.shapeProperties = shapeProperties.clone();
    if (style != null) {
      newPicture.style = style.clone();
    }
    newPicture.macro = macro;
    newPicture.publish = publish;
    return newPicture;
  }

  /**
   * This effect getter and the ones that follow read from the blip inside the blip fill, so an
   * effect is tied to the image data, not to the shape outline.
   */
  public AlphaBiLevelEffect getAlphaBiLevelEffect() {
    return blipFill.getBlip().getAlphaBiLevelEffect();
  }

  public AlphaInverseEffect getAlphaInverseEffect() {
    return blipFill.getBlip().getAlphaInverseEffect();
  }

  public AlphaModulateEffect getAlphaModulateEffect() {
    return blipFill.getBlip().getAlphaModulateEffect();
  }

  public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
    return blipFill.getBlip().getAlphaModulateFixedEffect();
  }

  public AlphaReplaceEffect getAlphaReplaceEffect() {
    return blipFill.getBlip().getAlphaReplaceEffect();
  }

  public BiLevelEffect getBiLevelEffect() {
    return blipFill.getBlip().getBiLevelEffect();
  }

  public BlurEffect getBlurEffect() {
    return blipFill.getBlip().getBlurEffect();
  }

  @Override
  public byte[] getBuffer() {
    return blipFill.getBlip().getBuffer();
  }

  public ColorChangeEffect getColorChangeEffect() {
    return blipFill.getBlip().getColorChangeEffect();
  }

  public BlipCompressionType getCompressionState() {
    return blipFill.getBlip().getCompressionState();
  }

  /**
   * Description, name, id and hidden all come from the same general non-visual properties; locking
   * and relative resize come from the picture-specific part of the handle.
   */
  public String getDescription() {
    return nonVisualProps.getProperties().getDescription();
  }

  public DuotoneEffect getDuotoneEffect() {
    return blipFill.getBlip().getDuotoneEffect();
  }

  @Override
  public String getFileName() {
    return blipFill.getBlip().getFileName();
  }

  public FillOverlayEffect getFillOverlayEffect() {
    return blipFill.getBlip().getFillOverlayEffect();
  }

  public String getID() {
    return nonVisualProps.getProperties().getID();
  }

  @Override
  public InputStream getInputStream() {
    return blipFill.getBlip().getInputStream();
  }

  public PictureLocking getLocking() {
    return nonVisualProps.getPictureProperties().getLocking();
  }

  public LuminanceEffect getLuminanceEffect() {
    return blipFill.getBlip().getLuminanceEffect();
  }

  public String getMacro() {
    return macro;
  }

  public String getName() {
    return nonVisualProps.getProperties().getName();
  }

  public ShapeProperties getShapeProperties() {
    return shapeProperties;
  }

  public SolidColorReplacement getSolidColorReplacement() {
    return blipFill.getBlip().getSolidColorReplacement();
  }

  /**
   * Source rectangle, stretch and tile are read from the fill handle itself rather than from its
   * blip.
   */
  public SourceRectangle getSourceRectangle() {
    return blipFill.getSourceRectangle();
  }

  public Stretch getStretch() {
    return blipFill.getStretch();
  }

  public ShapeStyle getStyle() {
    return style;
  }

  public Tile getTile() {
    return blipFill.getTile();
  }

  public TintEffect getTintEffect() {
    return blipFill.getBlip().getTintEffect();
  }

  public boolean isAlphaCeilingEffect() {
    return blipFill.getBlip().isAlphaCeilingEffect();
  }

  public boolean isAlphaFloorEffect() {
    return blipFill.getBlip().isAlphaFloorEffect();
  }

  public boolean isGrayScaleEffect() {
    return blipFill.getBlip().isGrayScaleEffect();
  }

  public boolean isHidden() {
    return nonVisualProps.getProperties().isHidden();
  }

  public boolean isPreferRelativeResize() {
    return nonVisualProps.getPictureProperties().isPreferRelativeResize();
  }

  public boolean isPublish() {
    return publish;
  }

  /**
   * Loads into the blip that is already in the fill, unlike the constructors, which give the fill
   * a new blip.
   */
  public void load(String fileName) throws IOException {
    blipFill.getBlip().load(fileName);
  }

  public void load(String fileName, InputStream inputStream) throws IOException {
    blipFill.getBlip().load(fileName, inputStream);
  }

  public void load(String fileName, byte[] buffer) {
    blipFill.getBlip().load(fileName, buffer);
  }

  /**
   * Delegates to the blip; the surrounding pic XML is produced by toString, not by any save
   * overload.
   */
  @Override
  public void save(OutputStream outputStream) throws IOException {
    blipFill.getBlip().save(outputStream);
  }

  @Override
  public void save(String fileName) throws IOException {
    blipFill.getBlip().save(fileName);
  }

  @Override
  public void save(String fileName, boolean overwrite) throws IOException {
    blipFill.getBlip().save(fileName, overwrite);
  }

  public void setAlphaBiLevelEffect(AlphaBiLevelEffect alphaBiLevelEffect) {
    blipFill.getBlip().setAlphaBiLevelEffect(alphaBiLevelEffect);
  }

  public void setAlphaCeilingEffect(boolean alphaCeilingEffect) {
    blipFill.getBlip().setAlphaCeilingEffect(alphaCeilingEffect);
  }

  public void setAlphaFloorEffect(boolean alphaFloorEffect) {
    blipFill.getBlip().setAlphaFloorEffect(alphaFloorEffect);
  }

  public void setAlphaInverseEffect(AlphaInverseEffect alphaInverseEffect) {
    blipFill.getBlip().setAlphaInverseEffect(alphaInverseEffect);
  }

  public void setAlphaModulateEffect(AlphaModulateEffect alphaModulateEffect) {
    blipFill.getBlip().setAlphaModulateEffect(alphaModulateEffect);
  }

  public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect alphaModulateFixedEffect) {
    blipFill.getBlip().setAlphaModulateFixedEffect(alphaModulateFixedEffect);
  }

  public void setAlphaReplaceEffect(AlphaReplaceEffect alphaReplaceEffect) {
    blipFill.getBlip().setAlphaReplaceEffect(alphaReplaceEffect);
  }

  public void setBiLevelEffect(BiLevelEffect biLevelEffect) {
    blipFill.getBlip().setBiLevelEffect(biLevelEffect);
  }

  public void setBlurEffect(BlurEffect blurEffect) {
    blipFill.getBlip().setBlurEffect(blurEffect);
  }

  @Override
  public void setBuffer(byte[] buffer) {
    blipFill.getBlip().setBuffer(buffer);
  }

  public void setColorChangeEffect(ColorChangeEffect colorChangeEffect) {
    blipFill.getBlip().setColorChangeEffect(colorChangeEffect);
  }

  public void setCompressionState(BlipCompressionType compressionState) {
    blipFill.getBlip().setCompressionState(compressionState);
  }

  public void setDescription(String description) {
    nonVisualProps.getProperties().setDescription(description);
  }

  public void setDuotoneEffect(DuotoneEffect duotoneEffect) {
    blipFill.getBlip().setDuotoneEffect(duotoneEffect);
  }

  public void setFileName(String fileName) {
    blipFill.getBlip().setFileName(fileName);
  }

  public void setFillOverlayEffect(FillOverlayEffect fillOverlayEffect) {
    blipFill.getBlip().setFillOverlayEffect(fillOverlayEffect);
  }

  public void setGrayScaleEffect(boolean grayScaleEffect) {
    blipFill.getBlip().setGrayScaleEffect(grayScaleEffect);
  }

  public void setHidden(boolean hidden) {
    nonVisualProps.getProperties().setHidden(hidden);
  }

  public void setID(String id) {
    nonVisualProps.getProperties().setID(id);
  }

  public void setLocking(PictureLocking pictureLocking) {
    nonVisualProps.getPictureProperties().setLocking(pictureLocking);
  }

  public void setLuminanceEffect(LuminanceEffect luminanceEffect) {
    blipFill.getBlip().setLuminanceEffect(luminanceEffect);
  }

  public void setMacro(String macro) {
    this.macro = macro;
  }

  public void setName(String name) {
    nonVisualProps.getProperties().setName(name);
  }

  public void setPreferRelativeResize(boolean preferRelativeResize) {
    nonVisualProps.getPictureProperties().setPreferRelativeResize(preferRelativeResize);
  }

  public void setPublish(boolean publish) {
    this.publish = publish;
  }

  public void setSolidColorReplacement(SolidColorReplacement solidColorReplacement) {
    blipFill.getBlip().setSolidColorReplacement(solidColorReplacement);
  }

  public void setSourceRectangle(SourceRectangle sourceRect) {
    blipFill.setSourceRectangle(sourceRect);
  }

  public void setStretch(Stretch stretch) {
    blipFill.setStretch(stretch);
  }

  /**
   * Passing null removes the style element from later toString output.
   */
  public void setStyle(ShapeStyle value) {
    style = value;
  }

  public void setTile(Tile tile) {
    blipFill.setTile(tile);
  }

  public void setTintEffect(TintEffect tintEffect) {
    blipFill.getBlip().setTintEffect(tintEffect);
  }

  @Override
  public String toString() {
    // Builds the opening tag's attributes first; example: macro "Run" with publish true gives
    // <cdr:pic macro="Run" fPublished="1">.
    String attributes = "";

    if (macro != null) {
      // The macro is escaped because it is placed inside a double-quoted attribute value.
      attributes = " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
    }
    if (publish) {
      attributes += " fPublished=\"1\"";
    }
    // Writes the cdr prefix without declaring it; an enclosing element such as relSizeAnchor
    // supplies the namespace declaration.
    String s = "<cdr:pic" + attributes + ">";
    String s1 = nonVisualProps.toString();
    // An empty non-visual part is left out by comparing against its exact empty serialization, so
    // any change in how the handle prints emptiness would defeat this test.
    if (!s1.equals("<cdr:nvPicPr></cdr:nvPicPr>")) {
      s += s1;
    }
    // Children are written in a fixed order, nvPicPr, blipFill, spPr and then style, whatever
    // order they had in the parsed input.
    s1 = blipFill.toString();
    if (!s1.equals("<cdr:blipFill></cdr:blipFill>")) {
      s += s1;
    }
    s1 = shapeProperties.toString();
    if (!ShapeProperties.isEmpty(s1)) {
      s += s1;
    }
    if (style != null) {
      s += style.toString();
    }
    s += "</cdr:pic>";

    return s;
  }
}
