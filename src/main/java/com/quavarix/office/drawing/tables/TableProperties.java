/*
 * Models the tblPr element of a DrawingML table: seven boolean flags, six separate fill children,
 * and either an embedded table style or a style id reference. The package-private reader
 * constructor takes the flags from the current start element's attributes, then walks child events
 * until the matching tblPr end element, filling fields as their elements appear. toString rebuilds
 * the element with flags and children in a fixed order, and isEmpty recognises the exact output
 * produced when nothing is set. clone copies each fill and the style through their own clone
 * methods.
 */
package com.quavarix.office.drawing.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.SolidFill;
import com.quavarix.office.drawing.tableStyles.TableStyle;

import javax.xml.stream.XMLStreamException;

public class TableProperties
{
    /**
     * Each fill kind has its own field and setting one never clears another, so several may be
     * non-null at once; toString writes every non-null one.
     */
    private PictureFill pictureFill;
    private GradientFill gradientFill;
    private GroupFill groupFill;
    private NoFill noFill;
    private PatternFill patternFill;
    private SolidFill solidFill;
    /**
     * When style is non-null, toString writes it and ignores styleId; styleId is written only if
     * style is null.
     */
    private TableStyle style;
    private String styleId;
    /**
     * Each flag maps to one tblPr attribute; false is the default and is never written, so a
     * parsed false and an absent attribute give the same output.
     */
    private boolean bandedColumns;
    private boolean bandedRows;
    private boolean firstColumn;
    private boolean firstRow;
    private boolean lastColumn;
    private boolean lastRow;
    private boolean rightToLeft;

    /**
     * Construct a new TableProperties object.
     */
    public TableProperties()
    {
        pictureFill = null;
        gradientFill = null;
        groupFill = null;
        noFill = null;
        patternFill = null;
        solidFill = null;
        style = null;
        styleId = null;
        bandedColumns = false;
        bandedRows = false;
        firstColumn = false;
        firstRow = false;
        lastColumn = false;
        lastRow = false;
        rightToLeft = false;
    }

    /**
     * The reader must be positioned on the tblPr start element, because attributes are read from
     * the current event before any advance; StAX allows getAttributeValue only on a start element.
     * On return the reader sits on the matching tblPr end element.
     */
    TableProperties(InternalXMLStreamReader reader) throws XMLStreamException
    {
        pictureFill = null;
        gradientFill = null;
        groupFill = null;
        noFill = null;
        patternFill = null;
        solidFill = null;
        style = null;
        styleId = null;
        bandedColumns = false;
        bandedRows = false;
        firstColumn = false;
        firstRow = false;
        lastColumn = false;
        lastRow = false;
        rightToLeft = false;

        readProperties(reader);
    }

    private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // A null namespace argument makes StAX match the attribute by local name alone.
        String bandColValue = reader.get().getAttributeValue(null, "bandCol");
        String bandRowValue = reader.get().getAttributeValue(null, "bandRow");
        String firstColValue = reader.get().getAttributeValue(null, "firstCol");
        String firstRowValue = reader.get().getAttributeValue(null, "firstRow");
        String lastColValue = reader.get().getAttributeValue(null, "lastCol");
        String lastRowValue = reader.get().getAttributeValue(null, "lastRow");
        String rtlValue = reader.get().getAttributeValue(null, "rtl");

        // An absent or empty attribute leaves the flag at false; only a non-empty value is handed
        // to DrawingEnumUtil.parseBoolean. The same rule applies to each of the seven attributes
        // below.
        if (bandColValue != null && bandColValue.length() > 0)
            bandedColumns = DrawingEnumUtil.parseBoolean(bandColValue);

        if (bandRowValue != null && bandRowValue.length() > 0)
            bandedRows = DrawingEnumUtil.parseBoolean(bandRowValue);

        if (firstColValue != null && firstColValue.length() > 0)
            firstColumn = DrawingEnumUtil.parseBoolean(firstColValue);

        if (firstRowValue != null && firstRowValue.length() > 0)
            firstRow = DrawingEnumUtil.parseBoolean(firstRowValue);

        if (lastColValue != null && lastColValue.length() > 0)
            lastColumn = DrawingEnumUtil.parseBoolean(lastColValue);

        if (lastRowValue != null && lastRowValue.length() > 0)
            lastRow = DrawingEnumUtil.parseBoolean(lastRowValue);

        if (rtlValue != null && rtlValue.length() > 0)
            rightToLeft = DrawingEnumUtil.parseBoolean(rtlValue);

        while (true)
        {
            // Each branch acts on one child kind's start element. blipFill, gradFill, pattFill,
            // solidFill and tableStyle hand the reader to that type's constructor, while grpFill
            // and noFill only record presence without reading further. A repeated child of the
            // same kind replaces the earlier object.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("blipFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                pictureFill = new PictureFill(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                gradientFill = new GradientFill(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                groupFill = new GroupFill();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                noFill = new NoFill();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                patternFill = new PatternFill(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                solidFill = new SolidFill(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tableStyle")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                style = new TableStyle(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tableStyleId")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                // getElementText collects the text content and leaves the reader on the
                // tableStyleId end element; the tblPr end check below does not match it, so the
                // loop just advances past it.
                styleId = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                // This advances only while the current event is an extLst start element in the
                // DrawingML namespace. Any other start element or non-start event stops it, and
                // the events inside the extension are then walked by the outer loop like any
                // others.
                while (reader.get().isStartElement())
                {
                    if (reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null
                            || !reader.get().getLocalName().equals("extLst")
                            || !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                        break;

                    reader.get().next();
                }
            }

            // Only the tblPr end element in the DrawingML namespace ends the loop. Checking it
            // after the child branches lets a child constructor that stops on this event end the
            // walk without an extra advance.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("tblPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                break;

            reader.get().next();
        }
    }

    /**
     * This matches only the exact string toString returns when every flag is false and every fill,
     * style and styleId is null, for example new TableProperties().toString(). A null argument
     * throws NullPointerException.
     */
    static boolean isEmpty(String str)
    {
        return str.equals("<a:tblPr></a:tblPr>");
    }

    @Override
    public TableProperties clone()
    {
        // Starting from the no-argument constructor gives null fills and false flags, so only the
        // set parts need copying.
        TableProperties properties = new TableProperties();

        if (pictureFill != null)
            properties.pictureFill = pictureFill.clone();

        if (gradientFill != null)
            properties.gradientFill = gradientFill.clone();

        if (groupFill != null)
            properties.groupFill = groupFill.clone();

        if (noFill != null)
            properties.noFill = noFill.clone();

        if (patternFill != null)
            properties.patternFill = patternFill.clone();

        if (solidFill != null)
            properties.solidFill = solidFill.clone();

        if (style != null)
            properties.style = style.clone();

        // styleId is a String, which is immutable, so sharing the reference keeps the copy
        // independent.
        properties.styleId = styleId;
        properties.bandedColumns = bandedColumns;
        properties.bandedRows = bandedRows;
        properties.firstColumn = firstColumn;
        properties.firstRow = firstRow;
        properties.lastColumn = lastColumn;
        properties.lastRow = lastRow;
        properties.rightToLeft = rightToLeft;

        return properties;
    }

    /**
     * Retrieve gradientFill.
     * 
     * @return gradientFill.
     */
    public GradientFill getGradientFill()
    {
        // Getters return the held object itself, so changes made through it show up in later
        // toString and clone calls.
        return gradientFill;
    }

    /**
     * Retrieve groupFill.
     * 
     * @return groupFill.
     */
    public GroupFill getGroupFill()
    {
        return groupFill;
    }

    /**
     * Retrieve noFill.
     * 
     * @return noFill.
     */
    public NoFill getNoFill()
    {
        return noFill;
    }

    /**
     * Retrieve patternFill.
     * 
     * @return patternFill.
     */
    public PatternFill getPatternFill()
    {
        return patternFill;
    }

    /**
     * Retrieve pictureFill.
     * 
     * @return pictureFill.
     */
    public PictureFill getPictureFill()
    {
        return pictureFill;
    }

    /**
     * Retrieve solidFill.
     * 
     * @return solidFill.
     */
    public SolidFill getSolidFill()
    {
        return solidFill;
    }

    /**
     * Retrieve style.
     * 
     * @return style.
     */
    public TableStyle getStyle()
    {
        return style;
    }

    /**
     * Retrieve styleId.
     * 
     * @return styleId.
     */
    public String getStyleID()
    {
        return styleId;
    }

    public boolean isBandedColumns()
    {
        return bandedColumns;
    }

    public boolean isBandedRows()
    {
        return bandedRows;
    }

    public boolean isFirstColumn()
    {
        return firstColumn;
    }

    public boolean isFirstRow()
    {
        return firstRow;
    }

    public boolean isLastColumn()
    {
        return lastColumn;
    }

    public boolean isLastRow()
    {
        return lastRow;
    }

    public boolean isRightToLeft()
    {
        return rightToLeft;
    }

    public void setBandedColumns(boolean bandedColumns)
    {
        this.bandedColumns = bandedColumns;
    }

    public void setBandedRows(boolean bandedRows)
    {
        this.bandedRows = bandedRows;
    }

    public void setFirstColumn(boolean firstColumn)
    {
        this.firstColumn = firstColumn;
    }

    public void setFirstRow(boolean firstRow)
    {
        this.firstRow = firstRow;
    }

    /**
     * Set gradientFill.
     * 
     * @param gradientFill
     *            gradientFill.
     */
    public void setGradientFill(GradientFill gradientFill)
    {
        // Passing null removes that child from toString output; the same holds for the other fill
        // and style setters.
        this.gradientFill = gradientFill;
    }

    /**
     * Set groupFill.
     * 
     * @param groupFill
     *            groupFill.
     */
    public void setGroupFill(GroupFill groupFill)
    {
        this.groupFill = groupFill;
    }

    public void setLastColumn(boolean lastColumn)
    {
        this.lastColumn = lastColumn;
    }

    public void setLastRow(boolean lastRow)
    {
        this.lastRow = lastRow;
    }

    /**
     * Set noFill.
     * 
     * @param noFill
     *            noFill.
     */
    public void setNoFill(NoFill noFill)
    {
        this.noFill = noFill;
    }

    /**
     * Set patternFill.
     * 
     * @param patternFill
     *            patternFill.
     */
    public void setPatternFill(PatternFill patternFill)
    {
        this.patternFill = patternFill;
    }

    /**
     * Set pictureFill.
     * 
     * @param pictureFill
     *            pictureFill.
     */
    public void setPictureFill(PictureFill pictureFill)
    {
        this.pictureFill = pictureFill;
    }

    public void setRightToLeft(boolean rightToLeft)
    {
        this.rightToLeft = rightToLeft;
    }

    /**
     * Set solidFill.
     * 
     * @param solidFill
     *            solidFill.
     */
    public void setSolidFill(SolidFill solidFill)
    {
        this.solidFill = solidFill;
    }

    /**
     * Set style.
     * 
     * @param style
     *            style.
     */
    public void setStyle(TableStyle style)
    {
        this.style = style;
    }

    /**
     * Set styleId.
     * 
     * @param styleId
     *            styleId.
     */
    public void setStyleID(String styleId)
    {
        this.styleId = styleId;
    }

    @Override
    public String toString()
    {
        String str = "";

        // Attributes are written in this fixed order regardless of the order they were read in,
        // and only when true, as "1". For example, firstRow and bandedRows set give <a:tblPr
        // firstRow="1" bandRow="1">.
        if (rightToLeft)
            str += " rtl=\"1\"";

        if (firstRow)
            str += " firstRow=\"1\"";

        if (firstColumn)
            str += " firstCol=\"1\"";

        if (lastRow)
            str += " lastRow=\"1\"";

        if (lastColumn)
            str += " lastCol=\"1\"";

        if (bandedRows)
            str += " bandRow=\"1\"";

        if (bandedColumns)
            str += " bandCol=\"1\"";

        // Wrapping happens after the attributes are collected so they land inside the start tag;
        // with every flag false the tag is just <a:tblPr>.
        str = "<a:tblPr" + str + ">";

        // Fills are appended in the order noFill, solidFill, gradFill, blipFill, pattFill,
        // grpFill, which is not the order the reader checks them in.
        if (noFill != null)
            str += noFill.toString();

        if (solidFill != null)
            str += solidFill.toString();

        if (gradientFill != null)
            str += gradientFill.toString();

        if (pictureFill != null)
            str += pictureFill.toString();

        if (patternFill != null)
            str += patternFill.toString();

        if (groupFill != null)
            str += groupFill.toString();

        // The else makes style take precedence: with both set, only the style element is written.
        // The id text passes through Util.encodeEscapeCharacters before it goes between the tags.
        if (style != null)
            str += style.toString();
        else if (styleId != null)
            str += "<a:tableStyleId>" + Util.encodeEscapeCharacters(styleId) + "</a:tableStyleId>";

        // With nothing set this yields "<a:tblPr></a:tblPr>", the string isEmpty tests for.
        return str + "</a:tblPr>";
    }

}
