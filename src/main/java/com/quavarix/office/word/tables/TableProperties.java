/*
 * Holds the table-level properties of a WordprocessingML table, read from and written back as a
 * w:tblPr element. The stream constructor first applies defaults through the no-argument
 * constructor. readProperties then walks reader events until the closing tblPr, filling fields
 * from recognised children in the Util.W namespace and passing over any others. toString writes
 * the fields back as one tblPr string, leaving out any field still at its null, NONE, FALSE or -1
 * default. clone builds an independent copy by cloning each non-null nested object, and the
 * getters and setters reach the fields directly without checks.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BottomBorder;
import com.quavarix.office.word.HorizontalAlignmentType;
import com.quavarix.office.word.HorizontalInsideBorder;
import com.quavarix.office.word.LeftBorder;
import com.quavarix.office.word.RightBorder;
import com.quavarix.office.word.Shading;
import com.quavarix.office.word.TopBorder;
import com.quavarix.office.word.VerticalInsideBorder;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * A null reference field means the matching child element was neither read nor set, and toString
 * then omits it; scalar fields use the sentinel values set in the no-argument constructor for the
 * same purpose.
 */
public class TableProperties {

    /**
     * Set only from a top child nested inside tblBorders; toString writes a tblBorders wrapper
     * only when at least one of the six border fields is non-null.
     */
    private TopBorder topBorder;

    private BottomBorder bottomBorder;

    private RightBorder rightBorder;

    private LeftBorder leftBorder;

    private VerticalInsideBorder verticalInsideBorder;

    private HorizontalInsideBorder horizontalInsideBorder;

    /**
     * Read from a bottom child of tblCellMar, never from the border element of the same local
     * name, and written back under the tag bottom inside tblCellMar.
     */
    private Width cellBottomMargin;

    private Width cellTopMargin;

    private Width cellRightMargin;

    private Width cellLeftMargin;

    /**
     * Built by Shading from the shd element and written back through its own toString.
     */
    private Shading shading;

    /**
     * Parsed from tblW and written with toXml("tblW"), so the tag name given to the Width
     * constructor and to toXml must be the same string for the element to round-trip.
     */
    private Width width;

    /**
     * Comes from tblCellSpacing and is written back with that same tag.
     */
    private Width cellSpacing;

    /**
     * Comes from tblInd and is written back with that same tag.
     */
    private Width indent;

    /**
     * Built only from the val attribute of tblLook; a tblLook with a missing or empty val leaves
     * this null, and then nothing is written back for it.
     */
    private TableStyleConditionalFormatting tableStyleConditionalFormatting;

    /**
     * A new object is created for each tblpPr encountered, so a second tblpPr replaces the first
     * entirely instead of merging attributes into it.
     */
    private FloatingTablePositioning floatingTablePositioning;

    /**
     * Raw val of tblStyle with no emptiness check; toString escapes it and writes it as the first
     * child.
     */
    private String styleName;

    /**
     * Raw val of tblCaption; escaped on output and written as the last child.
     */
    private String title;

    /**
     * Three states: FALSE is the unset default and writes nothing, TRUE writes a bare cantSplit,
     * and OFF, meaning explicitly switched off, writes cantSplit with val="0".
     */
    private ExtendedBoolean cantSplit;

    /**
    Specifies the type of bidirectional layout to apply to the table.
    ***/
    private ExtendedBoolean rightToLeft;

    /**
     * -1 marks the value as absent; any value of 0 or more is written as divId.
     */
    private int divID;

    /**
    Specifies the table justification setting which is the location of a table within a document with respect to the text margins.
    **/
    private HorizontalAlignmentType alignment;

    /**
     * NONE means no tblLayout element is written.
     */
    private TableLayout layout;

    /**
    Specifies the table overlap type within a document with respect to an adjacent table
    */
    private TableOverlap overlap;

    /**
     * -1 marks the value as absent; 0 is a real value and is still emitted, because toString tests
     * for >= 0.
     */
    private int columnBandColumnCount;

    /**
     * Same sentinel rule as the column band count: -1 means absent, and 0 or more is written as
     * tblStyleRowBandSize.
     */
    private int rowBandRowCount;



    /**
     * Sets the defaults that toString compares against, so a fresh instance prints as an empty
     * tblPr; reference fields stay null. clone relies on these defaults for any field it does not
     * overwrite.
     */
    public TableProperties(){
    this.rightToLeft = ExtendedBoolean.FALSE;
    this.cantSplit = ExtendedBoolean.FALSE;
    this.divID = -1;
    this.alignment = HorizontalAlignmentType.NONE;
    this.layout =   TableLayout.NONE;
    this.overlap = TableOverlap.NONE;
    this.columnBandColumnCount = -1;
    this.rowBandRowCount = -1;
    }

    public TableProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        // Must run before readProperties, so fields with no element in the XML keep their
        // sentinels instead of Java's zero defaults (a divID of 0 would otherwise be written out).
        this();
        readProperties(reader);
    }

    /**
     * Starts at the reader's current event and consumes events through the closing tblPr, leaving
     * the reader positioned on that end tag. Nested readers such as Width, Shading and the border
     * classes receive the same reader, so they share its position with this loop.
     */
    private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        // Each pass tests the current event against the known children, then checks for the
        // closing tblPr, and only after that advances. This order means a child handled in the
        // same pass as the end tag is never skipped, and the loop stops exactly on the end tag.
        while (true) {
            // Follows the on/off element convention: a bidiVisual with no val means on. Only a val
            // that EnumUtil.parseOnOff reports as false gives OFF; a missing val or any other
            // value gives TRUE.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bidiVisual") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "val");

                // Parsing never produces FALSE, so any bidiVisual element that was read is written
                // back, either bare or with val="0".
                if (value != null && EnumUtil.parseOnOff(value) == false) {
                    this.rightToLeft = ExtendedBoolean.OFF;
                } else {
                    this.rightToLeft = ExtendedBoolean.TRUE;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cantSplit") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "val");

                if (value != null && EnumUtil.parseOnOff(value) == false) {
                    this.cantSplit = ExtendedBoolean.OFF;
                } else {
                    this.cantSplit = ExtendedBoolean.TRUE;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("divId") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "val");

                if (value != null && value.length() > 0) {
                    this.divID = Integer.parseInt(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblStyleColBandSize") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "val");

                if (value != null && value.length() > 0) {
                    this.columnBandColumnCount = Integer.parseInt(value);
                }

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblStyleRowBandSize") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "val");

                if (value != null && value.length() > 0) {
                    this.rowBandRowCount = Integer.parseInt(value);
                }

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("jc") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "val");

                if (value != null && value.length() > 0) {
                    this.alignment = WordEnumUtil.parseHorizontalAlignmentType(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblW") && reader.get().getNamespaceURI().equals(Util.W)) {
                this.width = (new Width(reader, "tblW"));

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblCellSpacing") && reader.get().getNamespaceURI().equals(Util.W)) {
                this.cellSpacing = (new Width(reader, "tblCellSpacing"));

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblInd") && reader.get().getNamespaceURI().equals(Util.W)) {
                this.indent = (new Width(reader, "tblInd"));

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblLook") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "val");

                if (value != null && value.length() > 0) {
                    this.tableStyleConditionalFormatting = (new TableStyleConditionalFormatting(value));
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblLayout") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "type");

                if (value != null && value.length() > 0) {
                    this.layout = WordEnumUtil.parseTableLayout(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblOverlap") && reader.get().getNamespaceURI().equals(Util.W)) {
                String value = reader.get().getAttributeValue(Util.W, "val");

                if (value != null && value.length() > 0) {
                    this.overlap = WordEnumUtil.parseTableOverlap(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblStyle") && reader.get().getNamespaceURI().equals(Util.W)) {
                this.styleName = reader.get().getAttributeValue(Util.W, "val");
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblCaption") && reader.get().getNamespaceURI().equals(Util.W)) {
                this.title = reader.get().getAttributeValue(Util.W, "val");
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblpPr") && reader.get().getNamespaceURI().equals(Util.W)) {
                String bottomFromText = reader.get().getAttributeValue(Util.W, "bottomFromText");
                String horzAnchor = reader.get().getAttributeValue(Util.W, "horzAnchor");
                String leftFromText = reader.get().getAttributeValue(Util.W, "leftFromText");
                String rightFromText = reader.get().getAttributeValue(Util.W, "rightFromText");
                String tblpX = reader.get().getAttributeValue(Util.W, "tblpX");
                String tblpXSpec = reader.get().getAttributeValue(Util.W, "tblpXSpec");
                String tblpY = reader.get().getAttributeValue(Util.W, "tblpY");
                String tblpYSpec = reader.get().getAttributeValue(Util.W, "tblpYSpec");
                String topFromText = reader.get().getAttributeValue(Util.W, "topFromText");
                String vertAnchor = reader.get().getAttributeValue(Util.W, "vertAnchor");
                // Created even when none of the attributes are present, so an empty tblpPr still
                // yields a non-null object that toString will print.
                this.floatingTablePositioning = new FloatingTablePositioning();
                if (bottomFromText != null && bottomFromText.length() > 0) {
                    this.floatingTablePositioning.setBottomFromText(Integer.parseInt(bottomFromText));
                }

                if (horzAnchor != null && horzAnchor.length() > 0) {
                    this.floatingTablePositioning.setHorizontalAnchor(WordEnumUtil.parseAnchorLocation(horzAnchor));
                }

                if (leftFromText != null && leftFromText.length() > 0) {
                    this.floatingTablePositioning.setLeftFromText(Integer.parseInt(leftFromText));
                }

                if (rightFromText != null && rightFromText.length() > 0) {
                    this.floatingTablePositioning.setRightFromText(Integer.parseInt(rightFromText));
                }

                if (tblpX != null && tblpX.length() > 0) {
                    this.floatingTablePositioning.setAbsoluteHorizontalPosition(Integer.parseInt(tblpX));
                }

                if (tblpXSpec != null && tblpXSpec.length() > 0) {
                    this.floatingTablePositioning.setRelativeHorizontalPosition(WordEnumUtil.parseHorizontalAlignmentLocation(tblpXSpec));
                }

                if (tblpY != null && tblpY.length() > 0) {
                    this.floatingTablePositioning.setAbsoluteVerticalPosition(Integer.parseInt(tblpY));
                }

                if (tblpYSpec != null && tblpYSpec.length() > 0) {
                    this.floatingTablePositioning.setRelativeVerticalPosition(WordEnumUtil.parseVerticalAlignmentLocation(tblpYSpec));
                }

                if (topFromText != null && topFromText.length() > 0) {
                    this.floatingTablePositioning.setTopFromText(Integer.parseInt(topFromText));
                }

                if (vertAnchor != null && vertAnchor.length() > 0) {
                    this.floatingTablePositioning.setVerticalAnchor(WordEnumUtil.parseAnchorLocation(vertAnchor));
                }

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shd") && reader.get().getNamespaceURI().equals(Util.W)) {
                this.shading = new Shading(reader);

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblBorders") && reader.get().getNamespaceURI().equals(Util.W)) {
                while (true) {
                    //Borders
                    //top
                    //bottom
                    //right
                    //left
                    //insideH for "Horizontal inside"
                    //insideV for "Vertical inside"
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.topBorder = new TopBorder(reader);
                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.bottomBorder = new BottomBorder(reader);
                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.rightBorder = new RightBorder(reader);
                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.leftBorder = new LeftBorder(reader);
                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideH") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.horizontalInsideBorder = new HorizontalInsideBorder(reader);
                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideV") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.verticalInsideBorder = new VerticalInsideBorder(reader);
                    }
                    // Stops on the closing tblBorders without advancing past it. The outer loop
                    // then finds no tblPr end on this event and steps forward as usual.
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblBorders") && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                    reader.get().next();
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblCellMar") && reader.get().getNamespaceURI().equals(Util.W)) {
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.cellTopMargin = (new Width(reader, "top"));

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.cellBottomMargin = (new Width(reader, "bottom"));

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.cellRightMargin = (new Width(reader, "right"));

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)) {
                        this.cellLeftMargin = (new Width(reader, "left"));

                    }
                    // Leaves the reader on the closing tblCellMar for the outer loop to step past.
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblCellMar") && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                    reader.get().next();
                }
            }
            // Tested on every event, including right after a child was handled, so the reader
            // always ends positioned on the closing tblPr.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblPr") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            // Events that match nothing, including unrecognised children and their text, are
            // stepped over one at a time.
            reader.get().next();
        }
    }

    /**
     * Exact string comparison: it matches the output toString gives for a default instance,
     * "<w:tblPr></w:tblPr>", but returns false for a self-closing tblPr or any added whitespace.
     * The argument must be non-null, or equals throws NullPointerException.
     */
    public static boolean isEmpty(String XmlString) {
        if (XmlString.equals("<w:tblPr></w:tblPr>")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public TableProperties clone() {
        // Starts from the defaults, so a null nested field in this object stays null in the copy
        // without extra code, and every scalar field is overwritten below.
        TableProperties newTableProperties = new TableProperties();
        // Enums, ExtendedBoolean values and Strings are copied by reference; only the mutable
        // nested objects are cloned.
        newTableProperties.alignment = this.alignment;
        if(this.bottomBorder != null){
            newTableProperties.bottomBorder = this.bottomBorder.clone();
        }
        newTableProperties.cantSplit = this.cantSplit;
        
        if(this.cellBottomMargin != null){
             newTableProperties.cellBottomMargin = this.cellBottomMargin.clone();
        }
       if(this.cellLeftMargin !=null){
        newTableProperties.cellLeftMargin = this.cellLeftMargin.clone();
       }
        if(this.cellRightMargin != null)
        {
          newTableProperties.cellRightMargin = this.cellRightMargin.clone();
        }
       if(this.cellSpacing != null){
        newTableProperties.cellSpacing = this.cellSpacing.clone();
       }
       if(this.cellTopMargin != null){
        newTableProperties.cellTopMargin = this.cellTopMargin.clone();
       }
        // Sentinel values such as -1 carry over unchanged, so the copy omits the same elements as
        // the original.
        newTableProperties.columnBandColumnCount = this.columnBandColumnCount;
        newTableProperties.divID = this.divID;
        // Each nested object is cloned only when present; calling clone on a null field would
        // throw NullPointerException.
        if(this.floatingTablePositioning !=null){
        newTableProperties.floatingTablePositioning = this.floatingTablePositioning.clone();

       }
        if(this.horizontalInsideBorder != null){
        newTableProperties.horizontalInsideBorder = this.horizontalInsideBorder.clone();
        }
       if(this.indent != null)
       {
        newTableProperties.indent = this.indent .clone();
       }
        newTableProperties.layout = this.layout;
        if(this.leftBorder !=null){
        newTableProperties.leftBorder = this.leftBorder.clone();
        }
        newTableProperties.overlap = this.overlap;
        if(this.rightBorder != null)
        {
        newTableProperties.rightBorder = this.rightBorder.clone();
        }
        newTableProperties.rightToLeft = this.rightToLeft;
        newTableProperties.rowBandRowCount = this.rowBandRowCount;
        if(this.shading != null)
        {
           newTableProperties.shading = this.shading.clone();
        }
        newTableProperties.styleName = this.styleName;
        newTableProperties.title = this.title;
         if(this.tableStyleConditionalFormatting !=null)
         {
             newTableProperties.tableStyleConditionalFormatting = this.tableStyleConditionalFormatting.clone();
         }
        if(this.topBorder != null){
        newTableProperties.topBorder = this.topBorder.clone();
        }
        if(this.verticalInsideBorder !=null){
        newTableProperties.verticalInsideBorder = this.verticalInsideBorder.clone();
        }
       if(this.width !=null){
        newTableProperties.width = this.width.clone();
        }
        // The copy shares no nested mutable object with this instance, so setters used on its
        // parts leave the original unchanged.
        return newTableProperties;
    }
    /**
     * @return the alignment
     */
    public HorizontalAlignmentType getAlignment() {
        return alignment;
    }
    /**
     * @return the bottomBorder
     */
    public BottomBorder getBottomBorder() {
        // Returns the held object itself, so changes made through it affect this instance and its
        // toString output.
        return bottomBorder;
    }
    /**
     * @return the cantSplit
     */
    public ExtendedBoolean getCantSplit() {
        return cantSplit;
    }
    /**
     * @return the cellBottomMargin
     */
    public Width getCellBottomMargin() {
        return cellBottomMargin;
    }
    /**
     * @return the cellLeftMargin
     */
    public Width getCellLeftMargin() {
        return cellLeftMargin;
    }
    /**
     * @return the cellRightMargin
     */
    public Width getCellRightMargin() {
        return cellRightMargin;
    }
    /**
     * @return the cellSpacing
     */
    public Width getCellSpacing() {
        return cellSpacing;
    }
    /**
     * @return the cellTopMargin
     */
    public Width getCellTopMargin() {
        return cellTopMargin;
    }
    /**
     * @return the columnBandColumnCount
     */
    public int getColumnBandColumnCount() {
        // Returns -1 when no tblStyleColBandSize was read or set.
        return columnBandColumnCount;
    }
    /**
     * @return the divID
     */
    public int getDivID() {
        // Returns -1 when no divId was read or set.
        return divID;
    }
    /**
     * @return the floatingTablePositioning
     */
    public FloatingTablePositioning getFloatingTablePositioning() {
        // Null when no tblpPr was read or set.
        return floatingTablePositioning;
    }

    /**
     * @return the horizontalInsideBorder
     */
    public HorizontalInsideBorder getHorizontalInsideBorder() {
        return horizontalInsideBorder;
    }
    /**
     * @return the indent
     */
    public Width getIndent() {
        return indent;
    }
    /**
     * @return the layout
     */
    public TableLayout getLayout() {
        return layout;
    }
    /**
     * @return the leftBorder
     */
    public LeftBorder getLeftBorder() {
        return leftBorder;
    }
    /**
     * @return the overlap
     */
    public TableOverlap getOverlap() {
        return overlap;
    }
    /**
     * @return the rightBorder
     */
    public RightBorder getRightBorder() {
        return rightBorder;
    }
    /**
     * @return the rightToLeft
     */
    public ExtendedBoolean getRightToLeft() {
        // One of three states: FALSE (unset), TRUE, or OFF (explicitly disabled); only FALSE
        // suppresses output.
        return rightToLeft;
    }
    /**
     * @return the rowBandRowCount
     */
    public int getRowBandRowCount() {
        // Returns -1 when no tblStyleRowBandSize was read or set.
        return rowBandRowCount;
    }
    /**
     * @return the shading
     */
    public Shading getShading() {
        return shading;
    }
    /**
     * @return the styleName
     */
    public String getStyleName() {
        return styleName;
    }
    /**
     * @return the tableStyleConditionalFormatting
     */
    public TableStyleConditionalFormatting getTableStyleConditionalFormatting() {
        return tableStyleConditionalFormatting;
    }
    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }
    /**
     * @return the topBorder
     */
    public TopBorder getTopBorder() {
        return topBorder;
    }

    /**
     * @return the verticalInsideBorder
     */
    public VerticalInsideBorder getVerticalInsideBorder() {
        return verticalInsideBorder;
    }

    /**
     * @return the width
     */
    public Width getWidth() {
        return width;
    }
    /**
     * @param alignment the alignment to set
     */
    public void setAlignment(HorizontalAlignmentType alignment) {
        this.alignment = alignment;
    }
    /**
     * @param bottomBorder the bottomBorder to set
     */
    public void setBottomBorder(BottomBorder bottomBorder) {
        this.bottomBorder = bottomBorder;
    }
    /**
     * @param cantSplit the cantSplit to set
     */
    public void setCantSplit(ExtendedBoolean cantSplit) {
        this.cantSplit = cantSplit;
    }
    /**
     * @param cellBottomMargin the cellBottomMargin to set
     */
    public void setCellBottomMargin(Width cellBottomMargin) {
        this.cellBottomMargin = cellBottomMargin;
    }
    /**
     * @param cellLeftMargin the cellLeftMargin to set
     */
    public void setCellLeftMargin(Width cellLeftMargin) {
        this.cellLeftMargin = cellLeftMargin;
    }
    /**
     * @param cellRightMargin the cellRightMargin to set
     */
    public void setCellRightMargin(Width cellRightMargin) {
        this.cellRightMargin = cellRightMargin;
    }
    /**
     * @param cellSpacing the cellSpacing to set
     */
    public void setCellSpacing(Width cellSpacing) {
        this.cellSpacing = cellSpacing;
    }
    /**
     * @param cellTopMargin the cellTopMargin to set
     */
    public void setCellTopMargin(Width cellTopMargin) {
        this.cellTopMargin = cellTopMargin;
    }
    /**
     * @param columnBandColumnCount the columnBandColumnCount to set
     */
    public void setColumnBandColumnCount(int columnBandColumnCount) {
        // Any negative value suppresses the tblStyleColBandSize element on output.
        this.columnBandColumnCount = columnBandColumnCount;
    }
    /**
     * @param divID the divID to set
     */
    public void setDivID(int divID) {
        // A negative value suppresses divId on output.
        this.divID = divID;
    }
    /**
     * @param floatingTablePositioning the floatingTablePositioning to set
     */
    public void setFloatingTablePositioning(FloatingTablePositioning floatingTablePositioning) {
        this.floatingTablePositioning = floatingTablePositioning;
    }
    /**
     * @param horizontalInsideBorder the horizontalInsideBorder to set
     */
    public void setHorizontalInsideBorder(HorizontalInsideBorder horizontalInsideBorder) {
        this.horizontalInsideBorder = horizontalInsideBorder;
    }
    /**
     * @param indent the indent to set
     */
    public void setIndent(Width indent) {
        this.indent = indent;
    }
    /**
     * @param layout the layout to set
     */
    public void setLayout(TableLayout layout) {
        // Setting NONE removes the tblLayout element from the output.
        this.layout = layout;
    }
    /**
     * @param leftBorder the leftBorder to set
     */
    public void setLeftBorder(LeftBorder leftBorder) {
        this.leftBorder = leftBorder;
    }
    /**
     * @param overlap the overlap to set
     */
    public void setOverlap(TableOverlap overlap) {
        this.overlap = overlap;
    }
    /**
     * @param rightBorder the rightBorder to set
     */
    public void setRightBorder(RightBorder rightBorder) {
        this.rightBorder = rightBorder;
    }
    /**
     * @param rightToLeft the rightToLeft to set
     */
    public void setRightToLeft(ExtendedBoolean rightToLeft) {
        // Pass FALSE to omit bidiVisual, TRUE for a bare element, and OFF for val="0".
        this.rightToLeft = rightToLeft;
    }
    /**
     * @param rowBandRowCount the rowBandRowCount to set
     */
    public void setRowBandRowCount(int rowBandRowCount) {
        this.rowBandRowCount = rowBandRowCount;
    }
    /**
     * @param shading the shading to set
     */
    public void setShading(Shading shading) {
        this.shading = shading;
    }
    /**
     * @param styleName the styleName to set
     */
    public void setStyleName(String styleName) {
        // Null suppresses the tblStyle element, and an empty string is written as an empty value.
        this.styleName = styleName;
    }
    /**
     * @param tableStyleConditionalFormatting the tableStyleConditionalFormatting to set
     */
    public void setTableStyleConditionalFormatting(TableStyleConditionalFormatting tableStyleConditionalFormatting) {
        this.tableStyleConditionalFormatting = tableStyleConditionalFormatting;
    }
    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        // Null suppresses tblCaption on output.
        this.title = title;
    }
    /**
     * @param topBorder the topBorder to set
     */
    public void setTopBorder(TopBorder topBorder) {
        this.topBorder = topBorder;
    }
    /**
     * @param verticalInsideBorder the verticalInsideBorder to set
     */
    public void setVerticalInsideBorder(VerticalInsideBorder verticalInsideBorder) {
        this.verticalInsideBorder = verticalInsideBorder;
    }
    /**
     * @param width the width to set
     */
    public void setWidth(Width width) {
        this.width = width;
    }

    
    @Override
    public String toString() {
        // Builds the element by string concatenation in a fixed child order, independent of the
        // order in which the children were read.
        String returnString = "<w:tblPr>";

        if (this.styleName != null) {
            // Replaces the opening rather than appending to it; this works only because it is the
            // first step, so anything appended before it would be lost.
            returnString = "<w:tblPr><w:tblStyle w:val=\"" + Util.encodeEscapeCharacters(this.styleName) + "\"/>";
        }

        if (this.floatingTablePositioning != null) {
            returnString += this.floatingTablePositioning.toString();
        }

        // NONE is skipped; any other value is turned back into its attribute text through
        // WordEnumUtil.
        if (this.overlap != TableOverlap.NONE) {
            returnString += "<w:tblOverlap w:val=\"" + WordEnumUtil.parseTableOverlap(this.overlap) + "\"/>";
        }
        // FALSE writes nothing, TRUE writes a bare bidiVisual, and every other state writes
        // val="0".
        if (this.rightToLeft != ExtendedBoolean.FALSE) {
            if (this.rightToLeft == ExtendedBoolean.TRUE) {
                returnString += "<w:bidiVisual/>";
            } else {
                returnString += "<w:bidiVisual w:val=\"0\"/>";
            }
        }

        //row band
        if (this.rowBandRowCount >= 0) {
            returnString += "<w:tblStyleRowBandSize w:val=\"" + this.rowBandRowCount + "\"/>";
        }
        //Column band
        if (this.columnBandColumnCount >= 0) {
            returnString += "<w:tblStyleColBandSize w:val=\"" + this.columnBandColumnCount + "\"/>";
        }

        if (this.width != null) {
            returnString += this.width.toXml("tblW");
        }

        if (this.alignment != HorizontalAlignmentType.NONE) {
            returnString += "<w:jc w:val=\"" + WordEnumUtil.parseHorizontalAlignmentType(this.alignment) + "\"/>";
        }

        if (this.cellSpacing != null) {
            returnString += this.cellSpacing.toXml("tblCellSpacing");
        }

        if (this.indent != null) {
            returnString += this.indent.toXml("tblInd");
        }

        // The wrapper is written only when at least one border is set, so a tblBorders element is
        // never left empty.
        if (this.topBorder != null || this.bottomBorder != null || this.rightBorder != null || this.leftBorder != null || this.horizontalInsideBorder != null || this.verticalInsideBorder != null) {
            returnString += "<w:tblBorders>";
            // Borders are written in the order top, left, bottom, right, inside horizontal, inside
            // vertical; reading accepts them in any order.
            if (this.topBorder != null) {
                returnString += this.topBorder.toString();
            }
            if (this.leftBorder != null) {
                returnString += this.leftBorder.toString();
            }
            if (this.bottomBorder != null) {
                returnString += this.bottomBorder.toString();
            }
            if (this.rightBorder != null) {
                returnString += this.rightBorder.toString();
            }
            if (this.horizontalInsideBorder != null) {
                returnString += this.horizontalInsideBorder.toString();
            }
            if (this.verticalInsideBorder != null) {
                returnString += this.verticalInsideBorder.toString();
            }
            returnString += "</w:tblBorders>";
        }

        if (this.shading != null) {
            returnString += this.shading.toString();
        }

        if (this.layout != TableLayout.NONE) {
            returnString += "<w:tblLayout w:type=\"" + WordEnumUtil.parseTableLayout(this.layout) + "\"/>";
        }

        // As with borders, the wrapper appears only if a margin exists, and margins are written in
        // the order top, left, bottom, right.
        if (this.cellBottomMargin != null || this.cellTopMargin != null || this.cellRightMargin != null || this.cellLeftMargin != null) {
            returnString += "<w:tblCellMar>";
            if (this.cellTopMargin != null) {
                returnString += this.cellTopMargin.toXml("top");
            }
            if (this.cellLeftMargin != null) {
                returnString += this.cellLeftMargin.toXml("left");
            }
            if (this.cellBottomMargin != null) {
                returnString += this.cellBottomMargin.toXml("bottom");
            }
            if (this.cellRightMargin != null) {
                returnString += this.cellRightMargin.toXml("right");
            }
            returnString += "</w:tblCellMar>";
        }

        // Same three-state rule as bidiVisual: FALSE writes nothing, TRUE a bare element, and any
        // other state val="0".
        if (this.cantSplit != ExtendedBoolean.FALSE) {
            if (this.cantSplit == ExtendedBoolean.TRUE) {
                returnString += "<w:cantSplit/>";
            } else {
                returnString += "<w:cantSplit w:val=\"0\"/>";
            }
        }

        // The -1 default fails this test, so divId is written only once it has been read or set.
        if (this.divID >= 0) {
            returnString += "<w:divId w:val=\"" + this.divID + "\"/>";
        }

        if (this.tableStyleConditionalFormatting != null) {
            returnString += this.tableStyleConditionalFormatting.toString();
        }

        if (this.title != null) {
            returnString += "<w:tblCaption w:val=\"" + Util.encodeEscapeCharacters(this.title) + "\"/>";
        }

        // The closing tag is always added, so a default instance yields exactly the string that
        // isEmpty recognises.
        returnString += "</w:tblPr>";
        return returnString;
    }

}
