package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * Tile.
 *
 */
public class Tile {

    /**
     * These defaults mean unset. NONE enumerations, null offsets and negative ratios are all left
     * out by toString.
     */
    private RectangleAlignment alignment = RectangleAlignment.NONE;
    private TileFlipMode flip = TileFlipMode.NONE;
    private Unit horizontalOffset;
    private int horizontalRatio = -1;
    private Unit verticalOffset;
    private int verticalRatio = -1;

    /**
     * Initialize a new instance of the Tile class.
     */
    public Tile() {

    }

    /**
     * Initialize a new instance of the Tile class using text of the XML.
     *
     * @param xmlStreamReader XML stream reader that is located in the start tag of the tile "tile".
     * @throws XMLStreamException XML stream exception.
     */
    public Tile(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        this.parseXml(xmlStreamReader);
    }

    /**
     * All attributes are read while the reader is still on the start tag, before any advance moves
     * it away.
     */
    private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        final var algn = xmlStreamReader.get().getAttributeValue(null, "algn");
        final var flip = xmlStreamReader.get().getAttributeValue(null, "flip");
        final var sx = xmlStreamReader.get().getAttributeValue(null, "sx");
        final var sy = xmlStreamReader.get().getAttributeValue(null, "sy");
        final var tx = xmlStreamReader.get().getAttributeValue(null, "tx");
        final var ty = xmlStreamReader.get().getAttributeValue(null, "ty");

        if (algn != null && algn.length() > 0) {
            this.alignment = DrawingEnumUtil.parseRectangleAlignment(algn);
        }
        if (flip != null && flip.length() > 0) {
            this.flip = DrawingEnumUtil.parseTileFlipMode(flip);
        }
        if (sx != null && sx.length() > 0) {
            // Integer.parseInt throws NumberFormatException on a non-integer. A negative ratio
            // parses but is not written back, because toString emits only values of 0 or more.
            this.horizontalRatio = Integer.parseInt(sx);
        }
        if (sy != null && sy.length() > 0) {
            this.verticalRatio = Integer.parseInt(sy);
        }
        if (tx != null && tx.length() > 0) {
            // The offsets are kept as Unit objects and written back in English Metric Units.
            this.horizontalOffset = new Unit(tx);
        }
        if (ty != null && ty.length() > 0) {
            this.verticalOffset = new Unit(ty);
        }

        // Any children are skipped. The reader is left on the "</tile>" end tag.
        while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("tile") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            xmlStreamReader.get().next();
        }
    }

    @Override
    public Tile clone() {
        // The offsets are cloned so the copy does not share mutable Unit instances with this tile.
        var tile = new Tile();
        tile.alignment = this.alignment;
        tile.flip = this.flip;

        if (this.horizontalOffset != null) {
            tile.horizontalOffset = this.horizontalOffset.clone();
        }

        tile.horizontalRatio = this.horizontalRatio;

        if (this.verticalOffset != null) {
            tile.verticalOffset = this.verticalOffset.clone();
        }

        tile.verticalRatio = this.verticalRatio;

        return tile;
    }

    /**
     * Gets the rectangle alignment.
     *
     * @return The rectangle alignment.
     */
    public RectangleAlignment getAlignment() {
        return this.alignment;
    }

    /**
     * Gets the tile flip mode.
     *
     * @return The tile flip mode.
     */
    public TileFlipMode getFlip() {
        return this.flip;
    }

    /**
     * Gets the horizontal offset.
     *
     * @return The horizontal offset.
     */
    public Unit getHorizontalOffset() {
        return this.horizontalOffset;
    }

    /**
     * Gets the horizontal ratio.
     *
     * @return The horizontal ratio.
     */
    public int getHorizontalRatio() {
        return this.horizontalRatio;
    }

    /**
     * Gets the vertical offset.
     *
     * @return The vertical offset.
     */
    public Unit getVerticalOffset() {
        return this.verticalOffset;
    }

    /**
     * Gets the vertical ratio.
     *
     * @return The vertical ratio.
     */
    public int getVerticalRatio() {
        return this.verticalRatio;
    }

    /**
     * Sets the rectangle alignment.
     *
     * @param alignment The rectangle alignment.
     */
    public void setAlignment(RectangleAlignment alignment) {
        this.alignment = alignment;
    }

    /**
     * Sets the tile flip mode.
     *
     * @param flip The tile flip mode.
     */
    public void setFlip(TileFlipMode flip) {
        this.flip = flip;
    }

    /**
     * Sets the horizontal offset.
     *
     * @param horizontalOffset The horizontal offset.
     */
    public void setHorizontalOffset(Unit horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    /**
     * Sets the horizontal ratio.
     *
     * @param horizontalRatio The horizontal ratio.
     */
    public void setHorizontalRatio(int horizontalRatio) {
        this.horizontalRatio = horizontalRatio;
    }

    /**
     * Sets the vertical offset.
     *
     * @param verticalOffset The vertical offset.
     */
    public void setVerticalOffset(Unit verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    /**
     * Sets the vertical ratio.
     *
     * @param verticalRatio The vertical ratio.
     */
    public void setVerticalRatio(int verticalRatio) {
        this.verticalRatio = verticalRatio;
    }

    @Override
    public String toString() {
        // Attributes are written in a fixed order: tx, ty, sx, sy, flip, then algn. The element is
        // always self-closing.
        var xml = "<a:tile";

        if (this.horizontalOffset != null) {
            xml += " tx=\"" + this.horizontalOffset.toEnglishMetricUnit() + "\"";
        }
        if (this.verticalOffset != null) {
            xml += " ty=\"" + this.verticalOffset.toEnglishMetricUnit() + "\"";
        }
        if (this.horizontalRatio >= 0) {
            xml += " sx=\"" + this.horizontalRatio + "\"";
        }
        if (this.verticalRatio >= 0) {
            xml += " sy=\"" + this.verticalRatio + "\"";
        }
        if (this.flip != TileFlipMode.NONE) {
            xml += " flip=\"" + DrawingEnumUtil.formatTileFlipMode(this.flip) + "\"";
        }
        if (this.alignment != RectangleAlignment.NONE) {
            xml += " algn=\"" + DrawingEnumUtil.formatRectangleAlignment(this.alignment) + "\"";
        }
        return xml += "/>";
    }
}
