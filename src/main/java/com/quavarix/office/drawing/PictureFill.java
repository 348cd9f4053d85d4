/*
 * Models a picture fill that is read from and written as an a:blipFill element. The image and its
 * effects sit in a Blip, while dpi, rotate-with-shape, source rectangle, stretch and tile are kept
 * here. A fill is either parsed from a stream reader or built around a Blip made from a file name,
 * stream or byte buffer. Most public accessors, plus load and save, forward to whichever Blip is
 * held at call time, so setBlip redirects them all. toString writes the element back, and clone
 * copies each non-null part through its own clone.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

public class PictureFill implements IFill {
    /**
     * -1 marks dpi as unset. readXml keeps it when the attribute is missing or empty, and toString
     * writes dpi only for values of 0 or more, so a parsed 96 comes back as dpi="96" while -1
     * writes nothing.
     */
    private int dpi = -1;
    private boolean rotateWithShape;
    /**
     * Starts as a fresh Blip so that a fill from the no-argument constructor already serves the
     * forwarding methods and toString, which call it with no null check.
     */
    private Blip blip = new Blip();
    private SourceRectangle sourceRectangle;
    private Stretch stretch;
    private Tile tile;

    public PictureFill() {
    }

    /**
     * Expects the reader on the blipFill start tag, because dpi and rotWithShape are read from the
     * current event; it returns with the reader still on the blipFill end tag.
     */
    public PictureFill(InternalXMLStreamReader inXML) throws XMLStreamException {
        readXml(inXML);
    }

    /**
     * This constructor and the next two replace the default Blip with one built from a file name,
     * a stream or a buffer, leaving dpi at -1, rotateWithShape false and the other parts null.
     */
    public PictureFill(String fileName) throws IOException {
        blip = new Blip(fileName);
    }

    public PictureFill(String fileName, InputStream inStream) throws IOException {
        blip = new Blip(fileName, inStream);
    }

    public PictureFill(String fileName, byte[] buffer) {
        blip = new Blip(fileName, buffer);
    }

    private void readXml(InternalXMLStreamReader inXML) throws XMLStreamException {
        // A null namespace makes the StAX attribute lookup match on local name alone.
        String ns = null;
        // dpi
        String dpiStr = inXML.get().getAttributeValue(ns, "dpi");

        // rotWithShape
        String rotWithShapeStr = inXML.get().getAttributeValue(ns, "rotWithShape");
        // Missing or empty text keeps the -1 marker; anything else goes through Integer.parseInt,
        // so non-numeric text throws NumberFormatException and ends the parse.
        if (dpiStr != null && dpiStr.length() > 0) {
            dpi = Integer.parseInt(dpiStr);
        }
        if (rotWithShapeStr != null && rotWithShapeStr.length() > 0) {
            rotateWithShape = DrawingEnumUtil.parseBoolean(rotWithShapeStr);
        }

        // Each pass checks the current event once. A DrawingML start tag of blip, stretch, srcRect
        // or tile goes to that part's constructor, and the end-tag test then runs on whatever
        // event the constructor left current. Only after that does next() advance, and other
        // elements are stepped over event by event.
        while (true) {
            if (inXML.get().isStartElement() && inXML.get().getLocalName() != null
                    && inXML.get().getNamespaceURI() != null
                    && inXML.get().getLocalName().equals("blip")
                    && inXML.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // A repeated child replaces the earlier one; the same last-one-wins rule holds for
                // stretch, srcRect and tile.
                blip = new Blip(inXML);
            } else if (inXML.get().isStartElement() && inXML.get().getLocalName() != null
                    && inXML.get().getNamespaceURI() != null
                    && inXML.get().getLocalName().equals("stretch")
                    && inXML.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                stretch = new Stretch(inXML);
            } else if (inXML.get().isStartElement() && inXML.get().getLocalName() != null
                    && inXML.get().getNamespaceURI() != null
                    && inXML.get().getLocalName().equals("srcRect")
                    && inXML.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                sourceRectangle = new SourceRectangle(inXML);
            } else if (inXML.get().isStartElement() && inXML.get().getLocalName() != null
                    && inXML.get().getNamespaceURI() != null
                    && inXML.get().getLocalName().equals("tile")
                    && inXML.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                tile = new Tile(inXML);
            }

            // Only the blipFill end tag in the DrawingML main namespace stops the loop, and break
            // leaves the reader on it rather than past it.
            if (inXML.get().isEndElement() && inXML.get().getLocalName() != null
                    && inXML.get().getNamespaceURI() != null
                    && inXML.get().getLocalName().equals("blipFill")
                    && inXML.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            inXML.get().next();
        }
    }

    final Blip getBlip() {
        return blip;
    }

    /**
     * Every forwarding method and toString then works on the new Blip; they dereference it
     * directly, so null must not be passed.
     */
    final void setBlip(Blip value) {
        blip = value;
    }

    @Override
    public PictureFill clone() {
        // Built with the no-argument constructor, so when this fill's blip is null the copy still
        // holds a fresh Blip rather than null.
        PictureFill result = new PictureFill();
        if (blip != null) {
            result.blip = blip.clone();
        }
        result.dpi = this.dpi;
        result.rotateWithShape = this.rotateWithShape;
        if (sourceRectangle != null) {
            result.sourceRectangle = this.sourceRectangle.clone();
        }
        if (stretch != null) {
            result.stretch = this.stretch.clone();
        }
        if (tile != null) {
            result.tile = this.tile.clone();
        }
        return result;
    }

    public AlphaBiLevelEffect getAlphaBiLevelEffect() {
        return blip.getAlphaBiLevelEffect();
    }

    public AlphaInverseEffect getAlphaInverseEffect() {
        return blip.getAlphaInverseEffect();
    }

    public AlphaModulateEffect getAlphaModulateEffect() {
        return blip.getAlphaModulateEffect();
    }

    public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
        return blip.getAlphaModulateFixedEffect();
    }

    public AlphaReplaceEffect getAlphaReplaceEffect() {
        return blip.getAlphaReplaceEffect();
    }

    public BiLevelEffect getBiLevelEffect() {
        return blip.getBiLevelEffect();
    }

    public BlurEffect getBlurEffect() {
        return blip.getBlurEffect();
    }

    public byte[] getBuffer() {
        return blip.getBuffer();
    }

    public ColorChangeEffect getColorChangeEffect() {
        return blip.getColorChangeEffect();
    }

    public BlipCompressionType getCompressionState() {
        return blip.getCompressionState();
    }

    public DuotoneEffect getDuotoneEffect() {
        return blip.getDuotoneEffect();
    }

    public String getFileName() {
        return blip.getFileName();
    }

    public FillOverlayEffect getFillOverlayEffect() {
        return blip.getFillOverlayEffect();
    }

    public InputStream getInputStream() {
        return blip.getInputStream();
    }

    public LuminanceEffect getLuminanceEffect() {
        return blip.getLuminanceEffect();
    }

    public SolidColorReplacement getSolidColorReplacement() {
        return blip.getSolidColorReplacement();
    }

    public SourceRectangle getSourceRectangle() {
        return sourceRectangle;
    }

    public Stretch getStretch() {
        return stretch;
    }

    public Tile getTile() {
        return tile;
    }

    public TintEffect getTintEffect() {
        return blip.getTintEffect();
    }

    public boolean isAlphaCeilingEffect() {
        return blip.isAlphaCeilingEffect();
    }

    public boolean isAlphaFloorEffect() {
        return blip.isAlphaFloorEffect();
    }

    public boolean isGrayScaleEffect() {
        return blip.isGrayScaleEffect();
    }

    /**
     * Loads into the Blip already held, whereas the constructor taking the same arguments builds a
     * new Blip.
     */
    public void load(String fileName) throws IOException {
        blip.load(fileName);
    }

    public void load(String fileName, InputStream inStream) throws IOException {
        blip.load(fileName, inStream);
    }

    public void load(String fileName, byte[] buffer) {
        blip.load(fileName, buffer);
    }

    /**
     * Only the Blip takes part in saving; dpi, rotateWithShape, the source rectangle, stretch and
     * tile are not passed on.
     */
    public void save(OutputStream outStream) throws IOException {
        blip.save(outStream);
    }

    public void save(String fileName) throws IOException {
        blip.save(fileName);
    }

    public void save(String fileName, boolean overwrite) throws IOException {
        blip.save(fileName, overwrite);
    }

    public void setAlphaBiLevelEffect(AlphaBiLevelEffect value) {
        blip.setAlphaBiLevelEffect(value);
    }

    public void setAlphaCeilingEffect(boolean value) {
        blip.setAlphaCeilingEffect(value);
    }

    public void setAlphaFloorEffect(boolean value) {
        blip.setAlphaFloorEffect(value);
    }

    public void setAlphaInverseEffect(AlphaInverseEffect value) {
        blip.setAlphaInverseEffect(value);
    }

    public void setAlphaModulateEffect(AlphaModulateEffect value) {
        blip.setAlphaModulateEffect(value);
    }

    public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect value) {
        blip.setAlphaModulateFixedEffect(value);
    }

    public void setAlphaReplaceEffect(AlphaReplaceEffect value) {
        blip.setAlphaReplaceEffect(value);
    }

    public void setBiLevelEffect(BiLevelEffect value) {
        blip.setBiLevelEffect(value);
    }

    public void setBlurEffect(BlurEffect value) {
        blip.setBlurEffect(value);
    }

    public void setBuffer(byte[] value) {
        blip.setBuffer(value);
    }

    public void setColorChangeEffect(ColorChangeEffect value) {
        blip.setColorChangeEffect(value);
    }

    public void setCompressionState(BlipCompressionType value) {
        blip.setCompressionState(value);
    }

    public void setDuotoneEffect(DuotoneEffect value) {
        blip.setDuotoneEffect(value);
    }

    public void setFileName(String value) {
        blip.setFileName(value);
    }

    public void setFillOverlayEffect(FillOverlayEffect value) {
        blip.setFillOverlayEffect(value);
    }

    public void setGrayScaleEffect(boolean value) {
        blip.setGrayScaleEffect(value);
    }

    public void setLuminanceEffect(LuminanceEffect value) {
        blip.setLuminanceEffect(value);
    }

    public void setSolidColorReplacement(SolidColorReplacement value) {
        blip.setSolidColorReplacement(value);
    }

    /**
     * Stored as given; null removes the part, so toString writes nothing for it. The same holds
     * for stretch and tile below.
     */
    public void setSourceRectangle(SourceRectangle value) {
        sourceRectangle = value;
    }

    public void setStretch(Stretch value) {
        stretch = value;
    }

    public void setTile(Tile value) {
        tile = value;
    }

    public void setTintEffect(TintEffect value) {
        blip.setTintEffect(value);
    }

    @Override
    public String toString() {
        // Attributes come in fixed order, dpi then rotWithShape, and rotWithShape is written only
        // when true, as "1", so false and absent look the same. With dpi 96, rotation on, no parts
        // and a Blip flagged empty, the result is <a:blipFill dpi="96"
        // rotWithShape="1"></a:blipFill>.
        String dpiStr = "";
        if (dpi >= 0) {
            dpiStr = " dpi=\"" + dpi + "\"";
        }
        String rotWithShapeStr = "";
        if (rotateWithShape) {
            rotWithShapeStr = " rotWithShape=\"1\"";
        }
        String result = "<a:blipFill" + dpiStr + rotWithShapeStr + ">";
        String blipStr = blip.toString();
        // The Blip's text is added unless Blip.isEmpty flags it; children then follow in the fixed
        // order blip, srcRect, stretch, tile, whatever order they were read in.
        if (!Blip.isEmpty(blipStr)) {
            result += blipStr;
        }
        if (sourceRectangle != null) {
            result += sourceRectangle.toString();
        }
        if (stretch != null) {
            result += stretch.toString();
        }
        if (tile != null) {
            result += tile.toString();
        }
        result += "</a:blipFill>";
        return result;
    }

    /**
     * True when the written fill holds no blip, source rectangle, stretch or tile.
     */
    static boolean isEmpty(String xml) {
        // An exact text match, so any attribute makes it false: a fill with dpi 96 and nothing
        // else writes <a:blipFill dpi="96"></a:blipFill> and is not reported empty.
        return xml.equals("<a:blipFill></a:blipFill>");
    }
}
