/*
 * Holds the settings of a DrawingML bodyPr element and turns them back into XML. The reading
 * constructor copies each non-empty attribute of the current start element into a field. It then
 * walks the following events up to the matching bodyPr end element, handing nested settings to
 * their own reader-based constructors. Unset values are kept as sentinels: NONE for enums, null
 * for Unit and child objects, -1 for the column count and Integer.MIN_VALUE for the rotation.
 * toString writes only values that differ from those sentinels, and clone duplicates the inset and
 * column-spacing Units and the child settings objects through their own clone methods.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class TextBodyProperties {
    /**
     * NONE marks an absent or empty anchor attribute; toString writes anchor only when the value
     * differs from NONE, and the other enum fields below follow the same rule.
     */
    private TextAnchoringType anchor = TextAnchoringType.NONE;
    private boolean centerAnchor;
    /**
     * A null Unit here and in the other inset and spacing fields means the attribute was absent or
     * empty, and toString then leaves that attribute out.
     */
    private Unit bottomInset;
    private boolean compatibleLineSpacing;
    private boolean forceAntiAlias;
    private boolean fromWordArt;
    private TextHorizontalOverflowType horizontalOverflow = TextHorizontalOverflowType.NONE;
    private Unit leftInset;
    /**
     * -1 means numCol was absent or empty. toString emits numCol for any value of zero or more, so
     * a numCol="0" that was read is written back while the default is not.
     */
    private int columnCount = -1;
    private Unit rightInset;
    /**
     * Integer.MIN_VALUE means rot was absent or empty; any other value, negatives included, is
     * written back by toString because only MIN_VALUE fails its greater-than test.
     */
    private int rotation = Integer.MIN_VALUE;
    private boolean columnsRightToLeft;
    private Unit spaceBetweenColumns;
    private boolean enableParagraphSpacing;
    private Unit topInset;
    private boolean textUpright;
    private VerticalTextType verticalText = VerticalTextType.NONE;
    private TextVerticalOverflowType verticalOverflow = TextVerticalOverflowType.NONE;
    private TextWrappingType wrapping = TextWrappingType.NONE;
    /**
     * Filled from the z attribute of a flatTx child, not from a bodyPr attribute; when non-null,
     * toString appends a flatTx element carrying it.
     */
    private Unit noTextIn3DScene;
    /**
     * Set by a noAutofit child. Nothing clears it when normAutofit or spAutoFit also appear, so
     * parsing can leave several autofit settings set together, and toString then writes each of
     * them.
     */
    private boolean noAutoFit;
    private NormalAutoFit normalAutoFit;
    private PresetTextWarp presetTextWarp;
    private Scene3D scene3D;
    private Shape3D shape3D;
    private boolean autoFit;

    /**
     * Leaves every field at its unset default, so toString on a fresh instance yields a bare start
     * and end bodyPr pair; clone also starts from this constructor.
     */
    public TextBodyProperties() {}

    /**
     * Parses from the reader's current position; on return the reader rests on the bodyPr end
     * element, so the caller's next advance moves past it.
     */
    public TextBodyProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        readBodyProperties(reader);
    }

    /**
     * Works in two phases: attributes first, while the reader still sits on the bodyPr start
     * element, then a loop over the events that follow it.
     */
    private void readBodyProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        // All nineteen lookups are done before any call to next, because they apply to the event
        // the reader is on and would no longer see bodyPr once it advances.
        String anchorValue = reader.get().getAttributeValue(null, "anchor");
        String anchorCtrValue = reader.get().getAttributeValue(null, "anchorCtr");
        String bInsValue = reader.get().getAttributeValue(null, "bIns");
        String compatLnSpcValue = reader.get().getAttributeValue(null, "compatLnSpc");
        String forceAAValue = reader.get().getAttributeValue(null, "forceAA");
        String fromWordArtValue = reader.get().getAttributeValue(null, "fromWordArt");
        String horzOverflowValue = reader.get().getAttributeValue(null, "horzOverflow");
        String lInsValue = reader.get().getAttributeValue(null, "lIns");
        String numColValue = reader.get().getAttributeValue(null, "numCol");
        String rInsValue = reader.get().getAttributeValue(null, "rIns");
        String rotValue = reader.get().getAttributeValue(null, "rot");
        String rtlColValue = reader.get().getAttributeValue(null, "rtlCol");
        String spcColValue = reader.get().getAttributeValue(null, "spcCol");
        String spcFirstLastParaValue = reader.get().getAttributeValue(null, "spcFirstLastPara");
        String tInsValue = reader.get().getAttributeValue(null, "tIns");
        String uprightValue = reader.get().getAttributeValue(null, "upright");
        String vertValue = reader.get().getAttributeValue(null, "vert");
        String vertOverflowValue = reader.get().getAttributeValue(null, "vertOverflow");
        String wrapValue = reader.get().getAttributeValue(null, "wrap");
        // An empty string is treated like an absent attribute here and in every check below; for
        // example, anchor="" leaves anchor at NONE.
        if (anchorValue != null && anchorValue.length() > 0) {
            this.anchor = DrawingEnumUtil.parseTextAnchoringType(anchorValue);
        }
        if (anchorCtrValue != null && anchorCtrValue.length() > 0) {
            // A false result stores false, which equals the default, so anchorCtr="0" and a
            // missing anchorCtr end in the same state, and toString writes neither.
            this.centerAnchor = DrawingEnumUtil.parseBoolean(anchorCtrValue);
        }
        if (bInsValue != null && bInsValue.length() > 0) {
            // Unit keeps the raw attribute text for later conversion; toString writes it back
            // through toEnglishMetricUnit, not as the original text.
            this.bottomInset = new Unit(bInsValue);
        }
        if (compatLnSpcValue != null && compatLnSpcValue.length() > 0) {
            this.compatibleLineSpacing = DrawingEnumUtil.parseBoolean(compatLnSpcValue);
        }
        if (forceAAValue != null && forceAAValue.length() > 0) {
            this.forceAntiAlias = DrawingEnumUtil.parseBoolean(forceAAValue);
        }
        if (fromWordArtValue != null && fromWordArtValue.length() > 0) {
            this.fromWordArt = DrawingEnumUtil.parseBoolean(fromWordArtValue);
        }
        if (horzOverflowValue != null && horzOverflowValue.length() > 0) {
            this.horizontalOverflow = DrawingEnumUtil.parseTextHorizontalOverflowType(horzOverflowValue);
        }
        if (lInsValue != null && lInsValue.length() > 0) {
            this.leftInset = new Unit(lInsValue);
        }
        if (numColValue != null && numColValue.length() > 0) {
            // Integer.parseInt throws NumberFormatException for text that is not a decimal
            // integer, which ends the whole parse: "2" stores 2, while "2.0" throws.
            this.columnCount = Integer.parseInt(numColValue);
        }
        if (rInsValue != null && rInsValue.length() > 0) {
            this.rightInset = new Unit(rInsValue);
        }
        if (rotValue != null && rotValue.length() > 0) {
            // Stored as the raw integer with no unit conversion and written back unchanged by
            // toString.
            this.rotation = Integer.parseInt(rotValue);
        }
        if (rtlColValue != null && rtlColValue.length() > 0) {
            this.columnsRightToLeft = DrawingEnumUtil.parseBoolean(rtlColValue);
        }
        if (spcColValue != null && spcColValue.length() > 0) {
            this.spaceBetweenColumns = new Unit(spcColValue);
        }
        if (spcFirstLastParaValue != null && spcFirstLastParaValue.length() > 0) {
            this.enableParagraphSpacing = DrawingEnumUtil.parseBoolean(spcFirstLastParaValue);
        }
        if (tInsValue != null && tInsValue.length() > 0) {
            this.topInset = new Unit(tInsValue);
        }
        if (uprightValue != null && uprightValue.length() > 0) {
            this.textUpright = DrawingEnumUtil.parseBoolean(uprightValue);
        }
        if (vertValue != null && vertValue.length() > 0) {
            this.verticalText = DrawingEnumUtil.parseVerticalTextType(vertValue);
        }
        if (vertOverflowValue != null && vertOverflowValue.length() > 0) {
            this.verticalOverflow = DrawingEnumUtil.parseTextVerticalOverflowType(vertOverflowValue);
        }
        if (wrapValue != null && wrapValue.length() > 0) {
            this.wrapping = DrawingEnumUtil.parseTextWrappingType(wrapValue);
        }
        // Each pass first tests the current event against the recognised child elements, then
        // either returns on the bodyPr end or advances one event. Every test checks both the local
        // name and the DrawingML main namespace, with null guards before equals, so a same-named
        // element from another namespace falls through and is skipped.
        while (true) {
            // noAutofit carries no data, so only its presence is recorded; its end element is
            // passed over by later iterations.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noAutofit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.noAutoFit = true;
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("normAutofit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The nested constructor is handed the reader at the normAutofit start element,
                // and the loop resumes on whatever event that constructor leaves current; the next
                // three branches work the same way.
                this.normalAutoFit = new NormalAutoFit(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstTxWarp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.presetTextWarp = new PresetTextWarp(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.scene3D = new Scene3D(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.shape3D = new Shape3D(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("flatTx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // z must be read now, while flatTx is the current start element. An empty or
                // missing z leaves noTextIn3DScene null, so toString then omits flatTx entirely.
                String noTextIn3DSceneValue = reader.get().getAttributeValue(null, "z");
                if (noTextIn3DSceneValue != null && noTextIn3DSceneValue.length() > 0) {
                    this.noTextIn3DScene = new Unit(noTextIn3DSceneValue);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spAutoFit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.autoFit = true;
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Extension content is not kept. This inner loop advances straight to the extLst
                // end element, so elements inside it are never matched by the tests above, even if
                // they share a recognised name; the outer next then steps past that end.
                while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    reader.get().next();
                }
            }
            // Runs on every pass, including right after a nested constructor returns, so if that
            // constructor left the reader on the bodyPr end the method returns without advancing.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            } else {
                reader.get().next();
            }
        }
    }

    @Override
    public TextBodyProperties clone() {
        // Starts from the no-argument constructor rather than super.clone, so every field is
        // copied by hand; a field that is not listed here comes back at its default in the copy.
        TextBodyProperties properties = new TextBodyProperties();
        properties.noTextIn3DScene = this.noTextIn3DScene;
        properties.noAutoFit = this.noAutoFit;
        // Each reference field is read into a local and cloned only when non-null, so a null child
        // stays null in the copy instead of raising a NullPointerException.
        NormalAutoFit normalAutoFit = this.normalAutoFit;
        if (normalAutoFit != null) {
            properties.normalAutoFit = normalAutoFit.clone();
        }
        PresetTextWarp presetTextWarp = this.presetTextWarp;
        if (presetTextWarp != null) {
            properties.presetTextWarp = presetTextWarp.clone();
        }
        Scene3D scene3D = this.scene3D;
        if (scene3D != null) {
            properties.scene3D = scene3D.clone();
        }
        Shape3D shape3D = this.shape3D;
        if (shape3D != null) {
            properties.shape3D = shape3D.clone();
        }
        properties.autoFit = this.autoFit;
        // Enum constants and primitives are copied by plain assignment.
        properties.anchor = this.anchor;
        properties.centerAnchor = this.centerAnchor;
        Unit unit = this.bottomInset;
        if (unit != null) {
            properties.bottomInset = unit.clone();
        }
        properties.compatibleLineSpacing = this.compatibleLineSpacing;
        properties.forceAntiAlias = this.forceAntiAlias;
        properties.fromWordArt = this.fromWordArt;
        properties.horizontalOverflow = this.horizontalOverflow;
        Unit unit2 = this.leftInset;
        if (unit2 != null) {
            properties.leftInset = unit2.clone();
        }
        // The -1 and Integer.MIN_VALUE sentinels are copied as they are, so an unset count or
        // rotation stays unset in the copy.
        properties.columnCount = this.columnCount;
        Unit unit3 = this.rightInset;
        if (unit3 != null) {
            properties.rightInset = unit3.clone();
        }
        properties.rotation = this.rotation;
        properties.columnsRightToLeft = this.columnsRightToLeft;
        Unit unit4 = this.spaceBetweenColumns;
        if (unit4 != null) {
            properties.spaceBetweenColumns = unit4.clone();
        }
        properties.enableParagraphSpacing = this.enableParagraphSpacing;
        Unit unit5 = this.topInset;
        if (unit5 != null) {
            properties.topInset = unit5.clone();
        }
        properties.textUpright = this.textUpright;
        properties.verticalText = this.verticalText;
        properties.verticalOverflow = this.verticalOverflow;
        properties.wrapping = this.wrapping;
        return properties;
    }

    public TextAnchoringType getAnchor() {
        return this.anchor;
    }

    /**
     * null when bIns was absent or empty and no inset has been set.
     */
    public Unit getBottomInset() {
        return this.bottomInset;
    }

    /**
     * Returns -1 when no numCol was read or set.
     */
    public int getColumnCount() {
        return this.columnCount;
    }

    public TextHorizontalOverflowType getHorizontalOverflow() {
        return this.horizontalOverflow;
    }

    public Unit getLeftInset() {
        return this.leftInset;
    }

    public Unit getNoTextIn3DScene() {
        return this.noTextIn3DScene;
    }

    /**
     * null unless a normAutofit child was read or a value was set.
     */
    public NormalAutoFit getNormalAutoFit() {
        return this.normalAutoFit;
    }

    public PresetTextWarp getPresetTextWarp() {
        return this.presetTextWarp;
    }

    public Unit getRightInset() {
        return this.rightInset;
    }

    /**
     * Returns Integer.MIN_VALUE when no rot was read or set.
     */
    public int getRotation() {
        return this.rotation;
    }

    public Scene3D getScene3D() {
        return this.scene3D;
    }

    public Shape3D getShape3D() {
        return this.shape3D;
    }

    public Unit getSpaceBetweenColumns() {
        return this.spaceBetweenColumns;
    }

    public Unit getTopInset() {
        return this.topInset;
    }

    public TextVerticalOverflowType getVerticalOverflow() {
        return this.verticalOverflow;
    }

    public VerticalTextType getVerticalText() {
        return this.verticalText;
    }

    public TextWrappingType getWrapping() {
        return this.wrapping;
    }

    public boolean hasEnableParagraphSpacing() {
        return this.enableParagraphSpacing;
    }

    public boolean isAutoFit() {
        return this.autoFit;
    }

    public boolean isCenterAnchor() {
        return this.centerAnchor;
    }

    public boolean isColumnsRightToLeft() {
        return this.columnsRightToLeft;
    }

    public boolean isCompatibleLineSpacing() {
        return this.compatibleLineSpacing;
    }

    public boolean isForceAntiAlias() {
        return this.forceAntiAlias;
    }

    public boolean isFromWordArt() {
        return this.fromWordArt;
    }

    public boolean isNoAutoFit() {
        return this.noAutoFit;
    }

    public boolean isTextUpright() {
        return this.textUpright;
    }

    public void setAnchor(TextAnchoringType anchor2) {
        this.anchor = anchor2;
    }

    public void setAutoFit(boolean autoFit2) {
        this.autoFit = autoFit2;
    }

    /**
     * Passing null removes bIns from the toString output; the argument is stored as given.
     */
    public void setBottomInset(Unit bottomInset2) {
        this.bottomInset = bottomInset2;
    }

    public void setCenterAnchor(boolean centerAnchor2) {
        this.centerAnchor = centerAnchor2;
    }

    /**
     * Any negative value makes toString omit numCol, just like the -1 default.
     */
    public void setColumnCount(int columnCount2) {
        this.columnCount = columnCount2;
    }

    public void setColumnsRightToLeft(boolean columnsRightToLeft2) {
        this.columnsRightToLeft = columnsRightToLeft2;
    }

    public void setCompatibleLineSpacing(boolean compatibleLineSpacing2) {
        this.compatibleLineSpacing = compatibleLineSpacing2;
    }

    public void setEnableParagraphSpacing(boolean enableParagraphSpacing2) {
        this.enableParagraphSpacing = enableParagraphSpacing2;
    }

    public void setForceAntiAlias(boolean forceAntiAlias2) {
        this.forceAntiAlias = forceAntiAlias2;
    }

    public void setFromWordArt(boolean fromWordArt2) {
        this.fromWordArt = fromWordArt2;
    }

    public void setHorizontalOverflow(TextHorizontalOverflowType horizontalOverflow2) {
        this.horizontalOverflow = horizontalOverflow2;
    }

    public void setLeftInset(Unit leftInset2) {
        this.leftInset = leftInset2;
    }

    /**
     * Independent of setAutoFit and setNormalAutoFit; nothing here clears the others, and toString
     * writes every autofit child that is set.
     */
    public void setNoAutoFit(boolean noAutoFit2) {
        this.noAutoFit = noAutoFit2;
    }

    /**
     * Passing null drops the flatTx element from the toString output.
     */
    public void setNoTextIn3DScene(Unit noTextIn3DScene2) {
        this.noTextIn3DScene = noTextIn3DScene2;
    }

    public void setNormalAutoFit(NormalAutoFit normalAutoFit2) {
        this.normalAutoFit = normalAutoFit2;
    }

    public void setPresetTextWarp(PresetTextWarp presetTextWarp2) {
        this.presetTextWarp = presetTextWarp2;
    }

    public void setRightInset(Unit rightInset2) {
        this.rightInset = rightInset2;
    }

    /**
     * Passing Integer.MIN_VALUE makes toString omit rot; every other value is written.
     */
    public void setRotation(int rotation2) {
        this.rotation = rotation2;
    }

    public void setScene3D(Scene3D scene3D2) {
        this.scene3D = scene3D2;
    }

    public void setShape3D(Shape3D shape3D2) {
        this.shape3D = shape3D2;
    }

    public void setSpaceBetweenColumns(Unit spaceBetweenColumns2) {
        this.spaceBetweenColumns = spaceBetweenColumns2;
    }

    public void setTextUpright(boolean textUpright2) {
        this.textUpright = textUpright2;
    }

    public void setTopInset(Unit topInset2) {
        this.topInset = topInset2;
    }

    public void setVerticalOverflow(TextVerticalOverflowType verticalOverflow2) {
        this.verticalOverflow = verticalOverflow2;
    }

    public void setVerticalText(VerticalTextType verticalText2) {
        this.verticalText = verticalText2;
    }

    public void setWrapping(TextWrappingType wrapping2) {
        this.wrapping = wrapping2;
    }

    /**
     * Builds the bodyPr element as a string with the a prefix: attributes first, in a fixed order
     * that differs from the read order, then the children. An attribute is added only when its
     * field differs from the unset default, and true booleans are written as "1" while false ones
     * are left out. A fresh instance gives <a:bodyPr></a:bodyPr>; with only columnCount 2 and
     * centerAnchor true it gives <a:bodyPr numCol="2" anchorCtr="1"></a:bodyPr>.
     */
    @Override
    public String toString() {
        int i = this.rotation;
        // MIN_VALUE is the smallest int, so the test is true for every rotation except the unset
        // sentinel.
        String propStr = i > Integer.MIN_VALUE ? "" + " rot=\"" + this.rotation + "\"" : "";
        if (this.enableParagraphSpacing) {
            propStr = propStr + " spcFirstLastPara=\"1\"";
        }
        if (this.verticalOverflow != TextVerticalOverflowType.NONE) {
            // The enum-argument form of DrawingEnumUtil.parseTextVerticalOverflowType supplies the
            // attribute text here, the reverse of its use while reading; the other enum attributes
            // below do the same.
            propStr = propStr + " vertOverflow=\"" + DrawingEnumUtil.parseTextVerticalOverflowType(this.verticalOverflow) + "\"";
        }
        if (this.horizontalOverflow != TextHorizontalOverflowType.NONE) {
            propStr = propStr + " horzOverflow=\"" + DrawingEnumUtil.parseTextHorizontalOverflowType(this.horizontalOverflow) + "\"";
        }
        if (this.verticalText != VerticalTextType.NONE) {
            propStr = propStr + " vert=\"" + DrawingEnumUtil.parseVerticalTextType(this.verticalText) + "\"";
        }
        if (this.wrapping != TextWrappingType.NONE) {
            propStr = propStr + " wrap=\"" + DrawingEnumUtil.parseTextWrappingType(this.wrapping) + "\"";
        }
        if (this.leftInset != null) {
            // Each Unit is written from toEnglishMetricUnit, so the output comes from that
            // conversion, not from the text originally read.
            propStr = propStr + " lIns=\"" + this.leftInset.toEnglishMetricUnit() + "\"";
        }
        if (this.topInset != null) {
            propStr = propStr + " tIns=\"" + this.topInset.toEnglishMetricUnit() + "\"";
        }
        if (this.rightInset != null) {
            propStr = propStr + " rIns=\"" + this.rightInset.toEnglishMetricUnit() + "\"";
        }
        if (this.bottomInset != null) {
            propStr = propStr + " bIns=\"" + this.bottomInset.toEnglishMetricUnit() + "\"";
        }
        if (this.columnCount >= 0) {
            propStr = propStr + " numCol=\"" + this.columnCount + "\"";
        }
        if (this.spaceBetweenColumns != null) {
            propStr = propStr + " spcCol=\"" + this.spaceBetweenColumns.toEnglishMetricUnit() + "\"";
        }
        if (this.columnsRightToLeft) {
            propStr = propStr + " rtlCol=\"1\"";
        }
        if (this.fromWordArt) {
            propStr = propStr + " fromWordArt=\"1\"";
        }
        if (this.anchor != TextAnchoringType.NONE) {
            propStr = propStr + " anchor=\"" + DrawingEnumUtil.parseTextAnchoringType(this.anchor) + "\"";
        }
        if (this.centerAnchor) {
            propStr = propStr + " anchorCtr=\"1\"";
        }
        if (this.forceAntiAlias) {
            propStr = propStr + " forceAA=\"1\"";
        }
        if (this.textUpright) {
            propStr = propStr + " upright=\"1\"";
        }
        if (this.compatibleLineSpacing) {
            propStr = propStr + " compatLnSpc=\"1\"";
        }
        // All attribute text is built before the start tag is closed. Children then follow in the
        // order warp, normal autofit, no autofit, shape autofit, scene, shape 3D, flat text, which
        // need not match the order they were read in.
        String elementStr = "<a:bodyPr" + propStr + ">";
        if (this.presetTextWarp != null) {
            elementStr = elementStr + this.presetTextWarp.toString();
        }
        if (this.normalAutoFit != null) {
            elementStr = elementStr + this.normalAutoFit.toString();
        }
        if (this.noAutoFit) {
            elementStr = elementStr + "<a:noAutofit/>";
        }
        if (this.autoFit) {
            elementStr = elementStr + "<a:spAutoFit/>";
        }
        if (this.scene3D != null) {
            elementStr = elementStr + this.scene3D.toString();
        }
        if (this.shape3D != null) {
            elementStr = elementStr + this.shape3D.toString();
        }
        if (this.noTextIn3DScene != null) {
            // flatTx is rebuilt from noTextIn3DScene alone, as an empty element carrying only its
            // z attribute.
            elementStr = elementStr + "<a:flatTx z=\"" + this.noTextIn3DScene.toEnglishMetricUnit() + "\"/>";
        }
        return elementStr + "</a:bodyPr>";
    }
}
