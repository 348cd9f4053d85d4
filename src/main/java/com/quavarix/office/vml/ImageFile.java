/*
 * Models one VML image element. The reading constructor takes every recognised attribute from the
 * current start element of a streaming XML reader and converts the typed ones. It then walks the
 * following events up to the matching image end tag, turning each recognised child element into an
 * IShapeElement kept in an ordered content list. Unset values are marked by sentinels: null
 * strings, NONE enums, -1 numbers, and true for filled and stroked. toString uses those same
 * sentinels to decide which attributes to write back, and clone copies the state while asking each
 * child and the style for their own copies.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * One mutable object serves both interfaces. No setter checks its argument, so any value a caller
 * stores, including null or a negative number, is what toString later works from.
 */
public class ImageFile implements IGroupElement, IVmlElement
{
    
    /**
     * Leaves every field at its declared default, so toString on a fresh instance writes only the
     * bare v:image start and end tags with nothing between them. clone also starts from here
     * before copying fields across.
     */
    public ImageFile()
    {}
    
    /**
     * The reader must be positioned on the image start element, because the attributes are read
     * from its current event. On normal return the reader is left on the matching image end
     * element, since the loop breaks before advancing past it. A NumberFormatException from a
     * non-numeric ID is unchecked and escapes from here even though only XMLStreamException is
     * declared.
     */
    public ImageFile(InternalXMLStreamReader reader) throws XMLStreamException
    {
        this.readElement(reader);
    }
    
    /**
     * Works in two passes over the same start element. The first copies attributes verbatim or
     * converts them, and the second loops over the following events, building child objects until
     * the VML image end tag appears.
     */
    private void readElement(InternalXMLStreamReader reader)
            throws XMLStreamException
    {
        String tempString;
        // A null namespace argument matches the attribute by its local name alone. When the
        // attribute is absent the setter receives null, which equals the field's default, so
        // toString later omits it.
        tempString = reader.get().getAttributeValue(null, "alt");
        this.setAlternateText(tempString);
        // The four border colours are looked up in the office namespace and written back with the
        // o prefix. Each value is stored exactly as found, so an empty attribute stays an empty
        // string and is written back as an empty attribute rather than dropped.
        tempString = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        this.setBottomBorderColor(tempString);
        tempString = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "borderleftcolor");
        this.setLeftBorderColor(tempString);
        tempString = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "borderrightcolor");
        this.setRightBorderColor(tempString);
        tempString = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "bordertopcolor");
        this.setTopBorderColor(tempString);
        // chromakey, class and the colour and weight fields that follow are kept as raw strings.
        // No format check happens here, so whatever text the attribute holds is what toString
        // writes back.
        tempString = reader.get().getAttributeValue(null, "chromakey");
        this.setChromaKey(tempString);
        tempString = reader.get().getAttributeValue(null, "class");
        this.setCssReference(tempString);
        tempString = reader.get().getAttributeValue(null, "coordorigin");
        // Unlike its neighbours, this pair sets the field only when the attribute exists. Because
        // the fields start null, the stored result is the same either way.
        if (tempString != null)
            this.setCoordinateSpaceOrigin(tempString);
        tempString = reader.get().getAttributeValue(null, "coordsize");
        if (tempString != null)
            this.setCoordinateSpaceSize(tempString);
        tempString = reader.get().getAttributeValue(null, "fillcolor");
        this.setFillColor(tempString);
        // href goes to hyperlinkTarget, while the target attribute read further down has its own
        // separate field; the two are never merged.
        tempString = reader.get().getAttributeValue(null, "href");
        this.setHyperlinkTarget(tempString);
        tempString = reader.get().getAttributeValue(null, "id");
        // The unprefixed id attribute lands in shapeId, which getID and setID expose. The office
        // spid read next goes to optionalStringID instead, so the two identifiers never overwrite
        // each other.
        this.setID(tempString);
        tempString = reader.get().getAttributeValue(null, "opacity");
        this.setOpacity(tempString);
        tempString = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "spid");
        // o:spid is kept as text, while the similarly named o:spt is parsed further down as a
        // double into optionalNumberID.
        this.setOptionalStringID(tempString);
        tempString = reader.get().getAttributeValue(null, "strokecolor");
        this.setStrokeColor(tempString);
        tempString = reader.get().getAttributeValue(null, "strokeweight");
        this.setStrokeWeight(tempString);
        tempString = reader.get().getAttributeValue(null, "target");
        this.setTarget(tempString);
        tempString = reader.get().getAttributeValue(null, "title");
        this.setTitle(tempString);
        tempString = reader.get().getAttributeValue(null, "wrapcoords");
        // wrapcoords is stored under boundingPolygon and written back as wrapcoords. It is one of
        // several fields whose Java name differs from the attribute name it round-trips.
        this.setBoundingPolygon(tempString);
        tempString = reader.get().getAttributeValue(null, "blacklevel");
        // The image attributes from blacklevel to src are raw strings as well. blacklevel goes to
        // brightness, gain to intensity, gamma to gammaCorrection, and each crop attribute to its
        // own per-side crop field.
        this.setBrightness(tempString);
        tempString = reader.get().getAttributeValue(null, "cropbottom");
        this.setBottomCrop(tempString);
        tempString = reader.get().getAttributeValue(null, "cropleft");
        this.setLeftCrop(tempString);
        tempString = reader.get().getAttributeValue(null, "cropright");
        this.setRightCrop(tempString);
        tempString = reader.get().getAttributeValue(null, "croptop");
        this.setTopCrop(tempString);
        tempString = reader.get().getAttributeValue(null, "gain");
        this.setIntensity(tempString);
        tempString = reader.get().getAttributeValue(null, "gamma");
        this.setGammaCorrection(tempString);
        tempString = reader.get().getAttributeValue(null, "src");
        // src is stored in source and written back last among the attributes, just before the
        // children.
        this.setSource(tempString);
        // Attributes that need parsing; only applied when present and non-empty
        String tempBoolString;
        // Every typed attribute is fetched before any is converted, so the conversion block below
        // works only on these locals. Despite the variable names, several of them hold integers,
        // doubles, enum keywords or the style text rather than booleans.
        tempBoolString = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "allowincell");
        String tempBoolString2 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "allowoverlap");
        String tempBoolString3 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "bullet");
        String tempBoolString4 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "button");
        String tempBoolString5 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "bwmode");
        String tempBoolString6 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "bwnormal");
        String tempBoolString7 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "bwpure");
        String tempBoolString8 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "clip");
        String tempBoolString9 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "cliptowrap");
        String tempBoolString10 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "connectortype");
        String tempBoolString11 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "dgmlayout");
        String tempBoolString12 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        String tempBoolString13 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "dgmnodekind");
        String tempBoolString14 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        // filled, insetpen, print, stroked, style, bilevel and grayscale are looked up without a
        // namespace. Every other value in this group comes from the office namespace, and toString
        // writes those back with the o prefix.
        String tempBoolString15 = reader.get().getAttributeValue(null,
                "filled");
        String tempBoolString16 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "forcedash");
        String tempBoolString17 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "hr");
        String tempBoolString18 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "hralign");
        String tempBoolString19 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "hrnoshade");
        String tempBoolString20 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "hrpct");
        String tempBoolString21 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "hrstd");
        String tempBoolString22 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "insetmode");
        String tempBoolString23 = reader.get().getAttributeValue(null,
                "insetpen");
        String tempBoolString24 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "ole");
        String tempBoolString25 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "oleicon");
        String tempBoolString26 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "oned");
        String tempBoolString27 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "preferrelative");
        String tempBoolString28 = reader.get().getAttributeValue(null,
                "print");
        String tempBoolString29 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "regroupid");
        String tempBoolString30 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "spt");
        String tempBoolString31 = reader.get().getAttributeValue(null,
                "stroked");
        String tempBoolString32 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "userdrawn");
        String tempBoolString33 = reader.get().getAttributeValue(
                "urn:schemas-microsoft-com:office:office", "userhidden");
        // The style attribute is gathered with this group but is handed to the ShapeStyle
        // constructor rather than to a boolean parser.
        String tempBoolString34 = reader.get().getAttributeValue(null,
                "style");
        String tempBoolString35 = reader
                .get()
                .getAttributeValue(null,
                        "bilevel");
        String tempBoolString36 = reader.get().getAttributeValue(null,
                "grayscale");
        // Each typed value is applied only when present and non-empty, so an absent or empty
        // attribute leaves the field at its default. For example, filled="" keeps filled true, and
        // a missing o:bwmode keeps BlackWhiteMode.NONE.
        if (tempBoolString != null)
            if (tempBoolString.length() > 0)
                this.setAllowInCell(Modifier.parseBoolean(tempBoolString));
        if (tempBoolString2 != null)
            if (tempBoolString2.length() > 0)
                this.setAllowOverlap(Modifier.parseBoolean(tempBoolString2));
        if (tempBoolString3 != null)
            if (tempBoolString3.length() > 0)
                this.setGraphicalBullet(Modifier.parseBoolean(tempBoolString3));
        if (tempBoolString4 != null)
            if (tempBoolString4.length() > 0)
                this.setEnableButtonPressBehavior(Modifier
                        .parseBoolean(tempBoolString4));
        // The three black-and-white attributes share Modifier.parseBlackWhiteMode but feed
        // separate fields. toString writes each one back only while it differs from
        // BlackWhiteMode.NONE.
        if (tempBoolString5 != null)
            if (tempBoolString5.length() > 0)
                this.setBlackWhiteMode(Modifier
                        .parseBlackWhiteMode(tempBoolString5));
        if (tempBoolString6 != null)
            if (tempBoolString6.length() > 0)
                this.setNormalBlackWhiteMode(Modifier
                        .parseBlackWhiteMode(tempBoolString6));
        if (tempBoolString7 != null)
            if (tempBoolString7.length() > 0)
                this.setPureBlackWhiteMode(Modifier
                        .parseBlackWhiteMode(tempBoolString7));
        if (tempBoolString8 != null)
            if (tempBoolString8.length() > 0)
                this.setEnableClipping(Modifier.parseBoolean(tempBoolString8));
        if (tempBoolString9 != null)
            if (tempBoolString9.length() > 0)
                this.setClipToWrap(Modifier.parseBoolean(tempBoolString9));
        // connectortype becomes a ConnectorType through Modifier. Leaving the field at
        // ConnectorType.NONE is what keeps the attribute out of the output.
        if (tempBoolString10 != null)
            if (tempBoolString10.length() > 0)
                this.setConnectorType(Modifier
                        .parseConnectorType(tempBoolString10));
        // Integer.parseInt turns o:dgmlayout="3" into 3, while "3.5" or "x" throws
        // NumberFormatException out of the constructor. "-2" is accepted, but being below zero it
        // is treated as unset when written back.
        if (tempBoolString11 != null)
            if (tempBoolString11.length() > 0)
                this.setDiagramNodeLayoutID(Integer
                        .parseInt(tempBoolString11));
        if (tempBoolString12 != null)
            if (tempBoolString12.length() > 0)
                this.setDiagramNodeRecentLayoutID(Integer
                        .parseInt(tempBoolString12));
        // o:dgmnodekind is stored in diagramNodeID, the field getDiagramNodeID returns and
        // toString writes back as o:dgmnodekind.
        if (tempBoolString13 != null)
            if (tempBoolString13.length() > 0)
                this.setDiagramNodeID(Integer.parseInt(tempBoolString13));
        if (tempBoolString14 != null)
            if (tempBoolString14.length() > 0)
                this.setEnableDoubleClickNotification(Modifier
                        .parseBoolean(tempBoolString14));
        if (tempBoolString15 != null)
            if (tempBoolString15.length() > 0)
                this.setFilled(Modifier.parseBoolean(tempBoolString15));
        if (tempBoolString16 != null)
            if (tempBoolString16.length() > 0)
                this.setForceDash(Modifier.parseBoolean(tempBoolString16));
        if (tempBoolString17 != null)
            if (tempBoolString17.length() > 0)
                this.setHorizontalRule(Modifier.parseBoolean(tempBoolString17));
        // hralign goes through Modifier.parseHorizontalAlignmentType. The result is written back
        // only while it differs from HorizontalAlignmentType.NONE.
        if (tempBoolString18 != null)
            if (tempBoolString18.length() > 0)
                this.setHorizontalRuleAlignment(Modifier
                        .parseHorizontalAlignmentType(tempBoolString18));
        // o:hrnoshade sets enableHorizontalRule3DShading, and toString writes that field back as
        // o:hrnoshade, so the pairing round-trips under the names as they stand.
        if (tempBoolString19 != null)
            if (tempBoolString19.length() > 0)
                this.setEnableHorizontalRule3DShading(Modifier
                        .parseBoolean(tempBoolString19));
        // Double.parseDouble turns o:hrpct="50" into 50.0, which toString writes back as "50.0".
        // The text form can therefore change on a round trip even though the number does not.
        if (tempBoolString20 != null)
            if (tempBoolString20.length() > 0)
                this.setHorizontalRuleLengthPercentage(Double
                        .parseDouble(tempBoolString20));
        if (tempBoolString21 != null)
            if (tempBoolString21.length() > 0)
                this.setEnableHorizontalRuleStandardDisplay(Modifier
                        .parseBoolean(tempBoolString21));
        // insetmode goes through Modifier.parseInsetMode, and the field stays InsetMode.NONE when
        // the attribute is missing or empty.
        if (tempBoolString22 != null)
            if (tempBoolString22.length() > 0)
                this.setTextInsetMode(Modifier
                        .parseInsetMode(tempBoolString22));
        if (tempBoolString23 != null)
            if (tempBoolString23.length() > 0)
                this.setInsetBorderFromPath(Modifier
                        .parseBoolean(tempBoolString23));
        if (tempBoolString24 != null)
            if (tempBoolString24.length() > 0)
                this.setEmbeddedObject(Modifier.parseBoolean(tempBoolString24));
        if (tempBoolString25 != null)
            if (tempBoolString25.length() > 0)
                this.setDisplayEmbeddedObjectAsIcon(Modifier
                        .parseBoolean(tempBoolString25));
        // o:oned drives hideShapeHandle, and further down o:userdrawn drives existsInMasterSlide
        // and o:userhidden drives hideScriptAnchor. Each is written back under the same attribute
        // name it was read from.
        if (tempBoolString26 != null)
            if (tempBoolString26.length() > 0)
                this.setHideShapeHandle(Modifier.parseBoolean(tempBoolString26));
        if (tempBoolString27 != null)
            if (tempBoolString27.length() > 0)
                this.setPreferRelativeResize(Modifier
                        .parseBoolean(tempBoolString27));
        if (tempBoolString28 != null)
            if (tempBoolString28.length() > 0)
                this.setPrint(Modifier.parseBoolean(tempBoolString28));
        // regroupid follows the same rules as the diagram IDs: negative values survive parsing but
        // are dropped on output, and non-numeric text throws.
        if (tempBoolString29 != null)
            if (tempBoolString29.length() > 0)
                this.setRegroupID(Integer.parseInt(tempBoolString29));
        // o:spt is parsed as a double, so "75" becomes 75.0 and is written back as o:spt="75.0". A
        // value of -1 or less parses but is treated as unset on output.
        if (tempBoolString30 != null)
            if (tempBoolString30.length() > 0)
                this.setOptionalNumberID(Double.parseDouble(tempBoolString30));
        if (tempBoolString31 != null)
            if (tempBoolString31.length() > 0)
                this.setStroked(Modifier.parseBoolean(tempBoolString31));
        if (tempBoolString32 != null)
            if (tempBoolString32.length() > 0)
                this.setExistsInMasterSlide(Modifier
                        .parseBoolean(tempBoolString32));
        if (tempBoolString33 != null)
            if (tempBoolString33.length() > 0)
                this.setHideScriptAnchor(Modifier
                        .parseBoolean(tempBoolString33));
        // The style text is handed whole to ShapeStyle, whose toString later supplies the style
        // attribute. An empty style attribute leaves style null.
        if (tempBoolString34 != null)
            if (tempBoolString34.length() > 0)
                this.setStyle(new ShapeStyle(tempBoolString34));
        // bilevel and grayscale are unprefixed flags. Like the rest, they change the field only
        // when present and non-empty.
        if (tempBoolString35 != null)
            if (tempBoolString35.length() > 0)
                this.setBilevel(Modifier.parseBoolean(tempBoolString35));
        if (tempBoolString36 != null)
            if (tempBoolString36.length() > 0)
                this.setGrayscale(Modifier.parseBoolean(tempBoolString36));
        // READ COMPLEX OBJECTS
        while (true)
        {
            // Each pass inspects the current event once, dispatching start elements by local name
            // together with namespace URI. An element whose namespace is null, or whose name
            // matches no branch, is stepped over one event at a time. The first pass sees the
            // image start element itself, which matches no branch.
            if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null)
            {
                // The VML-namespace children come first: fill, formulas, handles, path, stroke,
                // shadow, textbox, textpath and imagedata. Each gets a matching object built from
                // the shared reader and appended to content in document order.
                if (reader.get().getLocalName().equals("fill")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                {
                   // The child constructor reads from the same reader, so wherever it leaves the
                   // stream is where this loop resumes. The loop then checks that same event for
                   // the image end tag before calling next.
                   Fill tempFill = new Fill(reader);
                   this.content.add(tempFill);
                }
                else if (reader.get().getLocalName().equals("formulas")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                {
                   FormulaSet tempFormulaSet = new FormulaSet(reader);
                   this.content.add(tempFormulaSet);
                }
                else if (reader.get().getLocalName().equals("handles")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                {
                   HandleSet tempHandleSet = new HandleSet(reader);
                   this.content.add(tempHandleSet);
                }
                else if (reader.get().getLocalName().equals("path")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                {
                   // path and textpath produce different types, ShapePath and TextPath, even
                   // though their locals are named alike.
                   ShapePath temporaryPath = new ShapePath(reader);
                   this.content.add(temporaryPath);
                }
                else if (reader.get().getLocalName().equals("stroke")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                {
                   Stroke tempStroke = new Stroke(reader);
                   this.content.add(tempStroke);
                }
                else if (reader.get().getLocalName().equals("shadow")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                    {
                       Shadow tempShadow = new Shadow(reader);
                       this.content.add(tempShadow);
                    }
                else if (reader.get().getLocalName().equals("textbox")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                    {
                       TextBox temporaryTextBox = new TextBox(reader);
                       this.content.add(temporaryTextBox);
                    }
                else if (reader.get().getLocalName().equals("textpath")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                    {
                       TextPath temporaryPath = new TextPath(reader);
                       this.content.add(temporaryPath);
                    }
                else if (reader.get().getLocalName().equals("imagedata")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                    {
                       // The imagedata child becomes an Image in content. The image's own src
                       // attribute is separate and stays in the source field.
                       Image tempImage = new Image(reader);
                       this.content.add(tempImage);
                    }
                else if (reader.get().getLocalName().equals("skew")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:office"))
                    {
                       // skew, extrusion, callout and lock are matched in the office namespace.
                       // ClientData is matched in its own namespace, and wrap, the four border
                       // elements and anchorlock share a third.
                       Skew tempSkew = new Skew(reader);
                       this.content.add(tempSkew);
                    }
                else if (reader.get().getLocalName().equals("extrusion")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:office"))
                    {
                       Extrusion tempExtrusion = new Extrusion(reader);
                       this.content.add(tempExtrusion);
                    }
                else if (reader.get().getLocalName().equals("callout")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:office"))
                    {
                       Callout temporaryCallout = new Callout(reader);
                       this.content.add(temporaryCallout);
                    }
                else if (reader.get().getLocalName().equals("ClientData")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:excel"))
                    {
                       // ClientData is the only branch compared against a capitalised local name.
                       // equals is case-sensitive, so an element spelled clientdata matches
                       // nothing and is skipped.
                       ClientData temporaryClientData = new ClientData(reader);
                       this.content.add(temporaryClientData);
                    }
                else if (reader.get().getLocalName().equals("lock")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:office"))
                    {
                       Lock temporaryLock = new Lock(reader);
                       this.content.add(temporaryLock);
                    }
                else if (reader.get().getLocalName().equals("wrap")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:word"))
                    {
                       Wrap temporaryWrap = new Wrap(reader);
                       this.content.add(temporaryWrap);
                    }
                else if (reader.get().getLocalName().equals("bordertop")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:word"))
                    {
                       // The four border children each get their own type and live in content. The
                       // border colour attributes read earlier remain in separate string fields.
                       TopBorder temporaryTopBorder = new TopBorder(reader);
                       this.content.add(temporaryTopBorder);
                    }
                else if (reader.get().getLocalName().equals("borderbottom")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:word"))
                    {
                       BottomBorder temporaryBottomBorder = new BottomBorder(reader);
                       this.content.add(temporaryBottomBorder);
                    }
                else if (reader.get().getLocalName().equals("borderright")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:word"))
                    {
                       RightBorder temporaryRightBorder = new RightBorder(reader);
                       this.content.add(temporaryRightBorder);
                    }
                else if (reader.get().getLocalName().equals("borderleft")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:word"))
                    {
                       LeftBorder temporaryLeftBorder = new LeftBorder(reader);
                       this.content.add(temporaryLeftBorder);
                    }
                else if (reader.get().getLocalName().equals("anchorlock")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:office:word"))
                    {
                       // AnchorLock is built without the reader, so no input is consumed here. The
                       // loop itself then steps through any events inside the anchorlock element,
                       // ignoring them.
                       AnchorLock temporaryAnchorLock = new AnchorLock();
                       this.content.add(temporaryAnchorLock);
                    }
            }
            // Only an end element named image in the VML namespace ends the loop. An image end tag
            // in any other namespace does not.
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null)
            {
                if (reader.get().getLocalName().equals("image")
                        && reader.get().getNamespaceURI()
                                .equals("urn:schemas-microsoft-com:vml"))
                    break;
            }
            // Advancing here, after both checks, is what moves past events that no branch
            // consumed. Breaking before this call is what leaves the caller's reader on the image
            // end tag.
            reader.get().next();
        }
    }
    
    /**
     * Builds the copy from the no-argument constructor and then copies every field across. Content
     * entries and style are copied through their own clone methods, while strings and enums are
     * shared by reference and numbers and flags are copied by value.
     */
    public ImageFile clone()
    {
        ImageFile tempShape = new ImageFile();
        tempShape.allowInCell = this.allowInCell;
        tempShape.allowOverlap = this.allowOverlap;
        tempShape.alternateText = this.alternateText;
        tempShape.blackWhiteMode = this.blackWhiteMode;
        tempShape.bottomBorderColor = this.bottomBorderColor;
        tempShape.boundingPolygon = this.boundingPolygon;
        tempShape.chromaKey = this.chromaKey;
        tempShape.clipToWrap = this.clipToWrap;
        tempShape.connectorType = this.connectorType;
        // Entries are appended in index order, so the copy keeps its children in document order,
        // the order toString writes them in.
        for (int i = 0; i < this.content.size(); i++)
            tempShape.content.add(this.content.get(i).clone());
        tempShape.coordinateSpaceOrigin = this.coordinateSpaceOrigin;
        tempShape.coordinateSpaceSize = this.coordinateSpaceSize;
        tempShape.cssReference = this.cssReference;
        tempShape.diagramNodeID = this.diagramNodeID;
        tempShape.diagramNodeLayoutID = this.diagramNodeLayoutID;
        tempShape.diagramNodeRecentLayoutID = this.diagramNodeRecentLayoutID;
        tempShape.displayEmbeddedObjectAsIcon = this.displayEmbeddedObjectAsIcon;
        tempShape.enableButtonPressBehavior = this.enableButtonPressBehavior;
        tempShape.enableClipping = this.enableClipping;
        tempShape.enableDoubleClickNotification = this.enableDoubleClickNotification;
        tempShape.enableHorizontalRule3DShading = this.enableHorizontalRule3DShading;
        tempShape.enableHorizontalRuleStandardDisplay = this.enableHorizontalRuleStandardDisplay;
        tempShape.existsInMasterSlide = this.existsInMasterSlide;
        tempShape.fillColor = this.fillColor;
        tempShape.forceDash = this.forceDash;
        tempShape.hideScriptAnchor = this.hideScriptAnchor;
        tempShape.hideShapeHandle = this.hideShapeHandle;
        tempShape.horizontalRuleAlignment = this.horizontalRuleAlignment;
        tempShape.horizontalRuleLengthPercentage = this.horizontalRuleLengthPercentage;
        tempShape.hyperlinkTarget = this.hyperlinkTarget;
        tempShape.shapeId = this.shapeId;
        tempShape.insetBorderFromPath = this.insetBorderFromPath;
        tempShape.embeddedObject = this.embeddedObject;
        tempShape.filled = this.filled;
        tempShape.graphicalBullet = this.graphicalBullet;
        tempShape.horizontalRule = this.horizontalRule;
        tempShape.stroked = this.stroked;
        tempShape.leftBorderColor = this.leftBorderColor;
        tempShape.normalBlackWhiteMode = this.normalBlackWhiteMode;
        tempShape.opacity = this.opacity;
        tempShape.optionalNumberID = this.optionalNumberID;
        tempShape.optionalStringID = this.optionalStringID;
        tempShape.preferRelativeResize = this.preferRelativeResize;
        tempShape.print = this.print;
        tempShape.pureBlackWhiteMode = this.pureBlackWhiteMode;
        tempShape.regroupID = this.regroupID;
        tempShape.rightBorderColor = this.rightBorderColor;
        tempShape.strokeColor = this.strokeColor;
        tempShape.strokeWeight = this.strokeWeight;
        // When style is null, the copy keeps the constructor's null and so also omits the style
        // attribute.
        if (this.style != null)
            tempShape.style = this.style.clone();
        tempShape.target = this.target;
        tempShape.textInsetMode = this.textInsetMode;
        tempShape.title = this.title;
        tempShape.topBorderColor = this.topBorderColor;
        tempShape.bilevel = this.bilevel;
        tempShape.brightness = this.brightness;
        tempShape.bottomCrop = this.bottomCrop;
        tempShape.leftCrop = this.leftCrop;
        tempShape.rightCrop = this.rightCrop;
        tempShape.topCrop = this.topCrop;
        tempShape.intensity = this.intensity;
        tempShape.gammaCorrection = this.gammaCorrection;
        tempShape.grayscale = this.grayscale;
        tempShape.source = this.source;
        return tempShape;
    }
    
    /**
     * @return the existsInMasterSlide
     */
    public boolean existsInMasterSlide()
    {
        return existsInMasterSlide;
    }
    
    /**
     * @return the alternateText
     */
    public String getAlternateText()
    {
        return alternateText;
    }
    
    /**
     * @return the blackWhiteMode
     */
    public BlackWhiteMode getBlackWhiteMode()
    {
        // Holds BlackWhiteMode.NONE unless o:bwmode was present and non-empty or setBlackWhiteMode
        // was called.
        return blackWhiteMode;
    }
    
    /**
     * @return the bottomBorderColor
     */
    public String getBottomBorderColor()
    {
        return bottomBorderColor;
    }
    
    /**
     * @return the bottomCrop
     */
    public String getBottomCrop()
    {
        return bottomCrop;
    }
    
    /**
     * @return the boundingPolygon
     */
    public String getBoundingPolygon()
    {
        // Returns the raw wrapcoords text as read or set; no coordinate parsing takes place in
        // this class.
        return boundingPolygon;
    }
    
    /**
     * @return the brightness
     */
    public String getBrightness()
    {
        // Returns the raw blacklevel text, not a number, so callers must parse it themselves.
        return brightness;
    }
    
    /**
     * @return the chromaKey
     */
    public String getChromaKey()
    {
        return chromaKey;
    }
    
    /**
     * @return the connectorType
     */
    public ConnectorType getConnectorType()
    {
        // ConnectorType.NONE here means o:connectortype was absent, and it is also the value that
        // suppresses the attribute on output.
        return connectorType;
    }
    
    /**
     * @return the content
     */
    public List<IShapeElement> getContent()
    {
        // Returns the list object itself, not a copy. Additions or removals through it change what
        // toString, clone and getContentElements see.
        return content;
    }
    
    /**
     * @return the content elements, each followed by its own nested content
     * elements
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        // For content [fill, textbox] where textbox reports [x], the result is fill, then fill's
        // own elements, then textbox, then x. Each call builds a fresh list, so changing the
        // result leaves content untouched.
        List<IContentElement> returnList = new ArrayList<>();
        for (IContentElement t : this.content)
        {
            returnList.add(t);
            // Each element's own elements follow it immediately, giving a pre-order listing as
            // long as the children report theirs the same way.
            returnList.addAll(t.getContentElements());
        }
        return returnList;
    }
    
    /**
     * @return the coordinateSpaceOrigin
     */
    public String getCoordinateSpaceOrigin()
    {
        return coordinateSpaceOrigin;
    }
    
    /**
     * @return the coordinateSpaceSize
     */
    public String getCoordinateSpaceSize()
    {
        return coordinateSpaceSize;
    }
    
    /**
     * @return the cssReference
     */
    public String getCssReference()
    {
        return cssReference;
    }
    
    /**
     * @return the diagramNodeID
     */
    public int getDiagramNodeID()
    {
        // Returns -1 when o:dgmnodekind was absent or empty; any negative value keeps the
        // attribute out of toString.
        return diagramNodeID;
    }
    
    /**
     * @return the diagramNodeLayoutID
     */
    public int getDiagramNodeLayoutID()
    {
        // Returns -1 when o:dgmlayout was absent or empty, and 0 is a real value that is written
        // back.
        return diagramNodeLayoutID;
    }
    
    /**
     * @return the diagramNodeRecentLayoutID
     */
    public int getDiagramNodeRecentLayoutID()
    {
        // Returns the o:dgmlayoutmru value, with -1 meaning it was absent or empty.
        return diagramNodeRecentLayoutID;
    }
    
    /**
     * @return the fillColor
     */
    public String getFillColor()
    {
        return fillColor;
    }
    
    /**
     * @return the gammaCorrection
     */
    public String getGammaCorrection()
    {
        return gammaCorrection;
    }
    
    /**
     * @return the horizontalRuleAlignment
     */
    public HorizontalAlignmentType getHorizontalRuleAlignment()
    {
        // HorizontalAlignmentType.NONE means o:hralign was absent, and it keeps the attribute out
        // of the output.
        return horizontalRuleAlignment;
    }
    
    /**
     * @return the horizontalRuleLengthPercentage
     */
    public double getHorizontalRuleLengthPercentage()
    {
        // Returns -1.0 when o:hrpct was absent. toString writes any value above -1, so 0.0 still
        // appears.
        return horizontalRuleLengthPercentage;
    }
    
    /**
     * @return the hyperlinkTarget
     */
    public String getHyperlinkTarget()
    {
        return hyperlinkTarget;
    }
    
    /**
     * @return the shapeId
     */
    public String getID()
    {
        // Returns the unprefixed id attribute, which is distinct from the o:spid text returned by
        // getOptionalStringID.
        return shapeId;
    }
    
    /**
     * @return the intensity
     */
    public String getIntensity()
    {
        // Returns the raw gain attribute text.
        return intensity;
    }
    
    /**
     * @return the leftBorderColor
     */
    public String getLeftBorderColor()
    {
        return leftBorderColor;
    }
    
    /**
     * @return the leftCrop
     */
    public String getLeftCrop()
    {
        return leftCrop;
    }
    
    /**
     * @return the normalBlackWhiteMode
     */
    public BlackWhiteMode getNormalBlackWhiteMode()
    {
        return normalBlackWhiteMode;
    }
    
    /**
     * @return the opacity
     */
    public String getOpacity()
    {
        return opacity;
    }
    
    /**
     * @return the optionalNumberID
     */
    public double getOptionalNumberID()
    {
        // Returns -1.0 when o:spt was absent or empty.
        return optionalNumberID;
    }
    
    /**
     * @return the optionalStringID
     */
    public String getOptionalStringID()
    {
        // Returns the raw o:spid text, or null when it was absent.
        return optionalStringID;
    }
    
    /**
     * @return the pureBlackWhiteMode
     */
    public BlackWhiteMode getPureBlackWhiteMode()
    {
        return pureBlackWhiteMode;
    }
    
    /**
     * @return the regroupID
     */
    public int getRegroupID()
    {
        // Returns -1 when o:regroupid was absent or empty.
        return regroupID;
    }
    
    /**
     * @return the rightBorderColor
     */
    public String getRightBorderColor()
    {
        return rightBorderColor;
    }
    
    /**
     * @return the rightCrop
     */
    public String getRightCrop()
    {
        return rightCrop;
    }
    
    /**
     * @return the source
     */
    public String getSource()
    {
        return source;
    }
    
    /**
     * @return the strokeColor
     */
    public String getStrokeColor()
    {
        return strokeColor;
    }
    
    /**
     * @return the strokeWeight
     */
    public String getStrokeWeight()
    {
        return strokeWeight;
    }
    
    /**
     * @return the style
     */
    public ShapeStyle getStyle()
    {
        // Returns null when the style attribute was absent or empty. The object returned is the
        // stored one, so changes to it show up in toString.
        return style;
    }
    
    /**
     * @return the target
     */
    public String getTarget()
    {
        return target;
    }
    
    /**
     * @return the textInsetMode
     */
    public InsetMode getTextInsetMode()
    {
        // InsetMode.NONE means o:insetmode was absent and keeps it out of the output.
        return textInsetMode;
    }
    
    /**
     * @return the title
     */
    public String getTitle()
    {
        return title;
    }
    
    /**
     * @return the topBorderColor
     */
    public String getTopBorderColor()
    {
        return topBorderColor;
    }
    
    /**
     * @return the topCrop
     */
    public String getTopCrop()
    {
        return topCrop;
    }
    
    /**
     * @return the enableButtonPressBehavior
     */
    public boolean hasEnableButtonPressBehavior()
    {
        // The has-prefixed getters return the same kind of flag as the is-prefixed ones: false
        // unless parsed or set. This one reflects o:button.
        return enableButtonPressBehavior;
    }
    
    /**
     * @return the enableClipping
     */
    public boolean hasEnableClipping()
    {
        return enableClipping;
    }
    
    /**
     * @return the enableDoubleClickNotification
     */
    public boolean hasEnableDoubleClickNotification()
    {
        return enableDoubleClickNotification;
    }
    
    /**
     * @return the enableHorizontalRule3DShading
     */
    public boolean hasEnableHorizontalRule3DShading()
    {
        // Reflects the o:hrnoshade attribute, which toString writes as "t" when this is true.
        return enableHorizontalRule3DShading;
    }
    
    /**
     * @return the enableHorizontalRuleStandardDisplay
     */
    public boolean hasEnableHorizontalRuleStandardDisplay()
    {
        return enableHorizontalRuleStandardDisplay;
    }
    
    /**
     * @return the allowInCell
     */
    public boolean isAllowInCell()
    {
        return allowInCell;
    }
    
    /**
     * @return the allowOverlap
     */
    public boolean isAllowOverlap()
    {
        return allowOverlap;
    }
    
    /**
     * @return the bilevel
     */
    public boolean isBilevel()
    {
        return bilevel;
    }
    
    /**
     * @return the clipToWrap
     */
    public boolean isClipToWrap()
    {
        return clipToWrap;
    }
    
    /**
     * @return the displayEmbeddedObjectAsIcon
     */
    public boolean isDisplayEmbeddedObjectAsIcon()
    {
        return displayEmbeddedObjectAsIcon;
    }
    
    /**
     * @return the embeddedObject
     */
    public boolean isEmbeddedObject()
    {
        return embeddedObject;
    }
    
    /**
     * @return the filled
     */
    public boolean isFilled()
    {
        // Defaults to true, unlike the other flags; only a false value is written out, as
        // filled="f".
        return filled;
    }
    
    /**
     * @return the forceDash
     */
    public boolean isForceDash()
    {
        return forceDash;
    }
    
    /**
     * @return the graphicalBullet
     */
    public boolean isGraphicalBullet()
    {
        return graphicalBullet;
    }
    
    /**
     * @return the grayscale
     */
    public boolean isGrayscale()
    {
        return grayscale;
    }
    
    /**
     * @return the hideScriptAnchor
     */
    public boolean isHideScriptAnchor()
    {
        return hideScriptAnchor;
    }
    
    /**
     * @return the hideShapeHandle
     */
    public boolean isHideShapeHandle()
    {
        return hideShapeHandle;
    }
    
    /**
     * @return the horizontalRule
     */
    public boolean isHorizontalRule()
    {
        return horizontalRule;
    }
    
    /**
     * @return the insetBorderFromPath
     */
    public boolean isInsetBorderFromPath()
    {
        return insetBorderFromPath;
    }
    
    /**
     * @return the preferRelativeResize
     */
    public boolean isPreferRelativeResize()
    {
        return preferRelativeResize;
    }
    
    /**
     * @return the print
     */
    public boolean isPrint()
    {
        return print;
    }
    
    /**
     * @return the stroked
     */
    public boolean isStroked()
    {
        // Defaults to true like filled; only false is written, as stroked="f".
        return stroked;
    }
    
    /**
     * @param allowInCell the allowInCell to set
     */
    public void setAllowInCell(boolean allowInCell)
    {
        this.allowInCell = allowInCell;
    }
    
    /**
     * @param allowOverlap the allowOverlap to set
     */
    public void setAllowOverlap(boolean allowOverlap)
    {
        this.allowOverlap = allowOverlap;
    }
    
    /**
     * @param alternateText the alternateText to set
     */
    public void setAlternateText(String alternateText)
    {
        this.alternateText = alternateText;
    }
    
    /**
     * @param bilevel the bilevel to set
     */
    public void setBilevel(boolean bilevel)
    {
        this.bilevel = bilevel;
    }
    
    /**
     * @param blackWhiteMode the blackWhiteMode to set
     */
    public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode)
    {
        // Passing BlackWhiteMode.NONE removes o:bwmode from the output.
        this.blackWhiteMode = blackWhiteMode;
    }
    
    /**
     * @param borderBottomColor the borderBottomColor to set
     */
    public void setBottomBorderColor(String borderBottomColor)
    {
        // null removes o:borderbottomcolor from the output, while an empty string still writes it
        // with an empty value.
        this.bottomBorderColor = borderBottomColor;
    }
    
    /**
     * @param bottomCrop the bottomCrop to set
     */
    public void setBottomCrop(String bottomCrop)
    {
        this.bottomCrop = bottomCrop;
    }
    
    /**
     * @param boundingPolygon the boundingPolygon to set
     */
    public void setBoundingPolygon(String boundingPolygon)
    {
        this.boundingPolygon = boundingPolygon;
    }
    
    /**
     * @param brightness the brightness to set
     */
    public void setBrightness(String brightness)
    {
        this.brightness = brightness;
    }
    
    /**
     * @param chromaKey the chromaKey to set
     */
    public void setChromaKey(String chromaKey)
    {
        this.chromaKey = chromaKey;
    }
    
    /**
     * @param clipToWrap the clipToWrap to set
     */
    public void setClipToWrap(boolean clipToWrap)
    {
        this.clipToWrap = clipToWrap;
    }
    
    /**
     * @param connectorType the connectorType to set
     */
    public void setConnectorType(ConnectorType connectorType)
    {
        // Passing ConnectorType.NONE keeps o:connectortype out of the output.
        this.connectorType = connectorType;
    }
    
    /**
     * @param coordinateSpaceOrigin the coordinateSpaceOrigin to set
     */
    public void setCoordinateSpaceOrigin(String coordinateSpaceOrigin)
    {
        // null omits coordorigin from the output; the value is written as given, with no format
        // check.
        this.coordinateSpaceOrigin = coordinateSpaceOrigin;
    }
    
    /**
     * @param coordinateSpaceSize the coordinateSpaceSize to set
     */
    public void setCoordinateSpaceSize(String coordinateSpaceSize)
    {
        this.coordinateSpaceSize = coordinateSpaceSize;
    }
    
    /**
     * @param cssReference the cssReference to set
     */
    public void setCssReference(String cssReference)
    {
        this.cssReference = cssReference;
    }
    
    /**
     * @param diagramNodeID the diagramNodeID to set
     */
    public void setDiagramNodeID(int diagramNodeID)
    {
        // Any negative value, not only -1, hides o:dgmnodekind on output, while 0 is written.
        this.diagramNodeID = diagramNodeID;
    }
    
    /**
     * @param diagramNodeLayoutID the diagramNodeLayoutID to set
     */
    public void setDiagramNodeLayoutID(int diagramNodeLayoutID)
    {
        this.diagramNodeLayoutID = diagramNodeLayoutID;
    }
    
    /**
     * @param diagramNodeRecentLayoutID the diagramNodeRecentLayoutID to set
     */
    public void setDiagramNodeRecentLayoutID(int diagramNodeRecentLayoutID)
    {
        this.diagramNodeRecentLayoutID = diagramNodeRecentLayoutID;
    }
    
    /**
     * @param displayEmbeddedObjectAsIcon the displayEmbeddedObjectAsIcon to set
     */
    public void setDisplayEmbeddedObjectAsIcon(
            boolean displayEmbeddedObjectAsIcon)
    {
        this.displayEmbeddedObjectAsIcon = displayEmbeddedObjectAsIcon;
    }
    
    /**
     * @param embeddedObject the embeddedObject to set
     */
    public void setEmbeddedObject(boolean embeddedObject)
    {
        this.embeddedObject = embeddedObject;
    }
    
    /**
     * @param enableButtonPressBehavior the enableButtonPressBehavior to set
     */
    public void setEnableButtonPressBehavior(boolean enableButtonPressBehavior)
    {
        this.enableButtonPressBehavior = enableButtonPressBehavior;
    }
    
    /**
     * @param enableClipping the enableClipping to set
     */
    public void setEnableClipping(boolean enableClipping)
    {
        this.enableClipping = enableClipping;
    }
    
    /**
     * @param enableDoubleClickNotification the
     * enableDoubleClickNotification to set
     */
    public void setEnableDoubleClickNotification(
            boolean enableDoubleClickNotification)
    {
        this.enableDoubleClickNotification = enableDoubleClickNotification;
    }
    
    /**
     * @param enableHorizontalRule3DShading the enableHorizontalRule3DShading
     * to set
     */
    public void setEnableHorizontalRule3DShading(
            boolean enableHorizontalRule3DShading)
    {
        this.enableHorizontalRule3DShading = enableHorizontalRule3DShading;
    }
    
    /**
     * @param enableHorizontalRuleStandardDisplay the
     * enableHorizontalRuleStandardDisplay to set
     */
    public void setEnableHorizontalRuleStandardDisplay(
            boolean enableHorizontalRuleStandardDisplay)
    {
        this.enableHorizontalRuleStandardDisplay = enableHorizontalRuleStandardDisplay;
    }
    
    /**
     * @param existsInMasterSlide the existsInMasterSlide to set
     */
    public void setExistsInMasterSlide(boolean existsInMasterSlide)
    {
        this.existsInMasterSlide = existsInMasterSlide;
    }
    
    /**
     * @param fillColor the fillColor to set
     */
    public void setFillColor(String fillColor)
    {
        this.fillColor = fillColor;
    }
    
    /**
     * @param filled the filled to set
     */
    public void setFilled(boolean filled)
    {
        // false adds filled="f" to the output, while true writes nothing because true is the
        // default.
        this.filled = filled;
    }
    
    /**
     * @param forceDash the forceDash to set
     */
    public void setForceDash(boolean forceDash)
    {
        this.forceDash = forceDash;
    }
    
    /**
     * @param gammaCorrection the gammaCorrection to set
     */
    public void setGammaCorrection(String gammaCorrection)
    {
        this.gammaCorrection = gammaCorrection;
    }
    
    /**
     * @param graphicalBullet the graphicalBullet to set
     */
    public void setGraphicalBullet(boolean graphicalBullet)
    {
        this.graphicalBullet = graphicalBullet;
    }
    
    /**
     * @param grayscale the grayscale to set
     */
    public void setGrayscale(boolean grayscale)
    {
        this.grayscale = grayscale;
    }
    
    /**
     * @param hideScriptAnchor the hideScriptAnchor to set
     */
    public void setHideScriptAnchor(boolean hideScriptAnchor)
    {
        this.hideScriptAnchor = hideScriptAnchor;
    }
    
    /**
     * @param hideShapeHandle the hideShapeHandle to set
     */
    public void setHideShapeHandle(boolean hideShapeHandle)
    {
        this.hideShapeHandle = hideShapeHandle;
    }
    
    /**
     * @param horizontalRule the horizontalRule to set
     */
    public void setHorizontalRule(boolean horizontalRule)
    {
        this.horizontalRule = horizontalRule;
    }
    
    /**
     * @param horizontalRuleAlignment the horizontalRuleAlignment to set
     */
    public void setHorizontalRuleAlignment(HorizontalAlignmentType horizontalRuleAlignment)
    {
        // HorizontalAlignmentType.NONE keeps o:hralign out of the output.
        this.horizontalRuleAlignment = horizontalRuleAlignment;
    }
    
    /**
     * @param horizontalRuleLengthPercentage the
     * horizontalRuleLengthPercentage to set
     */
    public void setHorizontalRuleLengthPercentage(
            double horizontalRuleLengthPercentage)
    {
        // Values of -1 or less are not written, so -0.5 is written while -1.0 is not.
        this.horizontalRuleLengthPercentage = horizontalRuleLengthPercentage;
    }
    
    /**
     * @param hyperlinkTarget the hyperlinkTarget to set
     */
    public void setHyperlinkTarget(String hyperlinkTarget)
    {
        this.hyperlinkTarget = hyperlinkTarget;
    }
    
    /**
     * @param shapeId the shapeId to set
     */
    public void setID(String shapeId)
    {
        // Stores into shapeId, which toString writes as the unprefixed id attribute.
        this.shapeId = shapeId;
    }
    
    /**
     * @param insetBorderFromPath the insetBorderFromPath to set
     */
    public void setInsetBorderFromPath(boolean insetBorderFromPath)
    {
        this.insetBorderFromPath = insetBorderFromPath;
    }
    
    /**
     * @param intensity the intensity to set
     */
    public void setIntensity(String intensity)
    {
        this.intensity = intensity;
    }
    
    /**
     * @param leftBorderColor the leftBorderColor to set
     */
    public void setLeftBorderColor(String leftBorderColor)
    {
        this.leftBorderColor = leftBorderColor;
    }
    
    /**
     * @param leftCrop the leftCrop to set
     */
    public void setLeftCrop(String leftCrop)
    {
        this.leftCrop = leftCrop;
    }
    
    /**
     * @param normalBlackWhiteMode the normalBlackWhiteMode to set
     */
    public void setNormalBlackWhiteMode(BlackWhiteMode normalBlackWhiteMode)
    {
        this.normalBlackWhiteMode = normalBlackWhiteMode;
    }
    
    /**
     * @param opacity the opacity to set
     */
    public void setOpacity(String opacity)
    {
        this.opacity = opacity;
    }
    
    /**
     * @param optionalNumberID the optionalNumberID to set
     */
    public void setOptionalNumberID(double optionalNumberID)
    {
        // Follows the same -1 rule as the hrpct value: only values above -1 reach o:spt.
        this.optionalNumberID = optionalNumberID;
    }
    
    /**
     * @param optionalStringID the optionalStringID to set
     */
    public void setOptionalStringID(String optionalStringID)
    {
        this.optionalStringID = optionalStringID;
    }
    
    /**
     * @param preferRelativeResize the preferRelativeResize to set
     */
    public void setPreferRelativeResize(boolean preferRelativeResize)
    {
        this.preferRelativeResize = preferRelativeResize;
    }
    
    /**
     * @param print the print to set
     */
    public void setPrint(boolean print)
    {
        this.print = print;
    }
    
    /**
     * @param pureBlackWhiteMode the pureBlackWhiteMode to set
     */
    public void setPureBlackWhiteMode(BlackWhiteMode pureBlackWhiteMode)
    {
        this.pureBlackWhiteMode = pureBlackWhiteMode;
    }
    
    /**
     * @param regroupID the regroupID to set
     */
    public void setRegroupID(int regroupID)
    {
        // Negative values keep o:regroupid out of the output.
        this.regroupID = regroupID;
    }
    
    /**
     * @param rightBorderColor the rightBorderColor to set
     */
    public void setRightBorderColor(String rightBorderColor)
    {
        this.rightBorderColor = rightBorderColor;
    }
    
    /**
     * @param rightCrop the rightCrop to set
     */
    public void setRightCrop(String rightCrop)
    {
        this.rightCrop = rightCrop;
    }
    
    /**
     * @param source the source to set
     */
    public void setSource(String source)
    {
        this.source = source;
    }
    
    /**
     * @param strokeColor the strokeColor to set
     */
    public void setStrokeColor(String strokeColor)
    {
        this.strokeColor = strokeColor;
    }
    
    /**
     * @param strokeWeight the strokeWeight to set
     */
    public void setStrokeWeight(String strokeWeight)
    {
        this.strokeWeight = strokeWeight;
    }
    
    /**
     * @param stroked the stroked to set
     */
    public void setStroked(boolean stroked)
    {
        // false adds stroked="f" to the output, while true writes nothing.
        this.stroked = stroked;
    }
    
    /**
     * @param style the style to set
     */
    public void setStyle(ShapeStyle style)
    {
        // The passed object is stored as is, so later changes to it appear in toString. A null, or
        // a style whose text is empty, omits the style attribute.
        this.style = style;
    }
    
    /**
     * @param target the target to set
     */
    public void setTarget(String target)
    {
        this.target = target;
    }
    
    /**
     * @param insetModeEnum the textInsetMode to set
     */
    public void setTextInsetMode(InsetMode insetModeEnum)
    {
        // The parameter name differs from the field, but the value goes straight into
        // textInsetMode; InsetMode.NONE suppresses o:insetmode.
        this.textInsetMode = insetModeEnum;
    }
    
    /**
     * @param title the title to set
     */
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    /**
     * @param borderTopColor the borderTopColor to set.
     */
    public void setTopBorderColor(String borderTopColor)
    {
        // null removes o:bordertopcolor from the output.
        this.topBorderColor = borderTopColor;
    }
    
    /**
     * @param topCrop the topCrop to set
     */
    public void setTopCrop(String topCrop)
    {
        this.topCrop = topCrop;
    }
    
    /**
     * Generate a string that represents the content of this element of VML
     * markup.
     */
    @Override
    public String toString()
    {
        // Builds the attribute list first and wraps it at the end, so each attribute carries its
        // own leading space. The element declares no namespaces, so the v and o prefixes must be
        // bound by the enclosing markup.
        String returnString = "";
        // String fields are written whenever they are non-null, even when empty, and each value
        // passes through Util.encodeEscapeCharacters before being quoted.
        if (this.alternateText != null)
            returnString += " alt=\""
                    + Util.encodeEscapeCharacters(alternateText)
                    + "\"";
        if (this.bottomBorderColor != null)
            returnString += " o:borderbottomcolor=\""
                    + Util.encodeEscapeCharacters(bottomBorderColor)
                    + "\"";
        if (this.leftBorderColor != null)
            returnString += " o:borderleftcolor=\""
                    + Util.encodeEscapeCharacters(leftBorderColor)
                    + "\"";
        if (this.rightBorderColor != null)
            returnString += " o:borderrightcolor=\""
                    + Util.encodeEscapeCharacters(rightBorderColor)
                    + "\"";
        if (this.topBorderColor != null)
            returnString += " o:bordertopcolor=\""
                    + Util.encodeEscapeCharacters(topBorderColor)
                    + "\"";
        if (this.chromaKey != null)
            returnString += " chromakey=\""
                    + Util.encodeEscapeCharacters(chromaKey)
                    + "\"";
        if (this.cssReference != null)
            returnString += " class=\""
                    + Util.encodeEscapeCharacters(cssReference)
                    + "\"";
        if (this.coordinateSpaceOrigin != null)
            returnString += " coordorigin=\""
                    + Util.encodeEscapeCharacters(coordinateSpaceOrigin)
                    + "\"";
        if (this.coordinateSpaceSize != null)
            returnString += " coordsize=\""
                    + Util.encodeEscapeCharacters(coordinateSpaceSize)
                    + "\"";
        if (this.fillColor != null)
            returnString += " fillcolor=\""
                    + Util.encodeEscapeCharacters(fillColor)
                    + "\"";
        if (this.hyperlinkTarget != null)
            returnString += " href=\""
                    + Util.encodeEscapeCharacters(hyperlinkTarget)
                    + "\"";
        // The id attribute comes from shapeId, while o:spid is built from optionalStringID just
        // below.
        if (this.shapeId != null)
            returnString += " id=\"" + Util.encodeEscapeCharacters(shapeId)
                    + "\"";
        if (this.opacity != null)
            returnString += " opacity=\""
                    + Util.encodeEscapeCharacters(opacity)
                    + "\"";
        if (this.optionalStringID != null)
            returnString += " o:spid=\""
                    + Util.encodeEscapeCharacters(optionalStringID)
                    + "\"";
        if (this.strokeColor != null)
            returnString += " strokecolor=\""
                    + Util.encodeEscapeCharacters(strokeColor)
                    + "\"";
        if (this.strokeWeight != null)
            returnString += " strokeweight=\""
                    + Util.encodeEscapeCharacters(strokeWeight)
                    + "\"";
        // style is written only when its text is non-empty, so a style that renders to nothing
        // adds no attribute.
        if (this.style != null)
            if (this.style.toString().length() > 0)
                returnString += " style=\"" + this.style.toString() + "\"";
        if (this.target != null)
            returnString += " target=\""
                    + Util.encodeEscapeCharacters(target)
                    + "\"";
        if (this.title != null)
            returnString += " title=\"" + Util.encodeEscapeCharacters(title)
                    + "\"";
        if (this.boundingPolygon != null)
            returnString += " wrapcoords=\""
                    + Util.encodeEscapeCharacters(boundingPolygon)
                    + "\"";
        // Most flags default to false and are written only as "t" when true; a false flag is
        // omitted rather than written as "f".
        if (this.allowInCell)
            returnString += " o:allowincell=\"t\"";
        if (this.allowOverlap)
            returnString += " o:allowoverlap=\"t\"";
        if (this.graphicalBullet)
            returnString += " o:bullet=\"t\"";
        if (this.enableButtonPressBehavior)
            returnString += " o:button=\"t\"";
        // Enum fields are written when they differ from NONE, using the Modifier conversion that
        // matches the parser used on input.
        if (this.blackWhiteMode != BlackWhiteMode.NONE)
            returnString += " o:bwmode=\""
                    + Modifier.blackWhiteModeToString(blackWhiteMode)
                    + "\"";
        if (this.normalBlackWhiteMode != BlackWhiteMode.NONE)
            returnString += " o:bwnormal=\""
                    + Modifier.blackWhiteModeToString(normalBlackWhiteMode)
                    + "\"";
        if (this.pureBlackWhiteMode != BlackWhiteMode.NONE)
            returnString += " o:bwpure=\""
                    + Modifier.blackWhiteModeToString(pureBlackWhiteMode)
                    + "\"";
        if (this.enableClipping)
            returnString += " o:clip=\"t\"";
        if (this.clipToWrap)
            returnString += " o:cliptowrap=\"t\"";
        if (this.connectorType != ConnectorType.NONE)
            returnString += " o:connectortype=\""
                    + Modifier.connectorTypeToString(connectorType)
                    + "\"";
        // Integer fields treat every negative value as unset: -1 omits o:dgmlayout, while 0 writes
        // o:dgmlayout="0".
        if (this.diagramNodeLayoutID >= 0)
            returnString += " o:dgmlayout=\""
                    + Integer.toString(diagramNodeLayoutID)
                    + "\"";
        if (this.diagramNodeRecentLayoutID >= 0)
            returnString += " o:dgmlayoutmru=\""
                    + Integer.toString(diagramNodeRecentLayoutID)
                    + "\"";
        if (this.diagramNodeID >= 0)
            returnString += " o:dgmnodekind=\""
                    + Integer.toString(diagramNodeID)
                    + "\"";
        if (this.enableDoubleClickNotification)
            returnString += " o:doubleclicknotify=\"t\"";
        // filled is the reverse of the other flags: its default is true, so only false is written,
        // as "f".
        if (!this.filled)
            returnString += " filled=\"f\"";
        if (this.forceDash)
            returnString += " o:forcedash=\"t\"";
        if (this.horizontalRule)
            returnString += " o:hr=\"t\"";
        if (this.horizontalRuleAlignment != HorizontalAlignmentType.NONE)
            returnString += " o:hralign=\""
                    + Modifier
                            .horizontalAlignmentTypeToString(horizontalRuleAlignment)
                    + "\"";
        if (this.enableHorizontalRule3DShading)
            returnString += " o:hrnoshade=\"t\"";
        // Doubles use a strict greater-than test: -1.0 omits o:hrpct, 0.0 writes o:hrpct="0.0",
        // and 12.5 writes o:hrpct="12.5".
        if (this.horizontalRuleLengthPercentage > -1)
            returnString += " o:hrpct=\""
                    + Double.toString(horizontalRuleLengthPercentage)
                    + "\"";
        if (this.enableHorizontalRuleStandardDisplay)
            returnString += " o:hrstd=\"t\"";
        if (this.textInsetMode != InsetMode.NONE)
            returnString += " o:insetmode=\""
                    + Modifier.insetModeToString(textInsetMode)
                    + "\"";
        if (this.insetBorderFromPath)
            returnString += " insetpen=\"t\"";
        if (this.embeddedObject)
            returnString += " o:ole=\"t\"";
        if (this.displayEmbeddedObjectAsIcon)
            returnString += " o:oleicon=\"t\"";
        if (this.hideShapeHandle)
            returnString += " o:oned=\"t\"";
        if (this.preferRelativeResize)
            returnString += " o:preferrelative=\"t\"";
        if (this.print)
            returnString += " print=\"t\"";
        // regroupID uses the same sign test as the diagram IDs.
        if (this.regroupID >= 0)
            returnString += " o:regroupid=\""
                    + Integer.toString(regroupID)
                    + "\"";
        // o:spt follows the hrpct rule, so 75.0 is written as "75.0" and -1.0 is omitted.
        if (this.optionalNumberID > -1)
            returnString += " o:spt=\""
                    + Double.toString(optionalNumberID)
                    + "\"";
        // Like filled, stroked defaults to true and is written only when false.
        if (!this.stroked)
            returnString += " stroked=\"f\"";
        if (this.existsInMasterSlide)
            returnString += " o:userdrawn=\"t\"";
        if (this.hideScriptAnchor)
            returnString += " o:userhidden=\"t\"";
        if (this.bilevel)
            returnString += " bilevel=\"t\"";
        // The image-specific string attributes come last in the start tag, under the same non-null
        // rule as the shape strings.
        if (this.brightness != null)
            returnString += " blacklevel=\""
                    + Util.encodeEscapeCharacters(brightness)
                    + "\"";
        if (this.bottomCrop != null)
            returnString += " cropbottom=\""
                    + Util.encodeEscapeCharacters(bottomCrop)
                    + "\"";
        if (this.leftCrop != null)
            returnString += " cropleft=\""
                    + Util.encodeEscapeCharacters(leftCrop)
                    + "\"";
        if (this.rightCrop != null)
            returnString += " cropright=\""
                    + Util.encodeEscapeCharacters(rightCrop)
                    + "\"";
        if (this.topCrop != null)
            returnString += " croptop=\""
                    + Util.encodeEscapeCharacters(topCrop)
                    + "\"";
        if (this.intensity != null)
            returnString += " gain=\""
                    + Util.encodeEscapeCharacters(intensity)
                    + "\"";
        if (this.gammaCorrection != null)
            returnString += " gamma=\""
                    + Util.encodeEscapeCharacters(gammaCorrection)
                    + "\"";
        if (this.grayscale)
            returnString += " grayscale=\"t\"";
        if (this.source != null)
            returnString += " src=\""
                    + Util.encodeEscapeCharacters(source)
                    + "\"";
        // The start tag is always in open form, so even with no children the output has a separate
        // closing tag rather than a self-closed element.
        returnString = "<v:image" + returnString + ">";
        // Children are written in list order; null entries are skipped, so a null put into the
        // list through getContent produces no text.
        for (int i = 0; i < this.content.size(); i++)
            if (this.content.get(i) != null)
                returnString += this.content.get(i).toString();
        // The compound assignment both appends the closing tag and yields the finished string.
        return returnString += "</v:image>";
    }
    
    // Shape attributes
    /**
     * Existence in the master slide corresponds to o:userdrawn.
     */
    private boolean existsInMasterSlide;
    /**
     * String fields hold raw attribute text; null means absent, and toString writes nothing for
     * it.
     */
    private String alternateText;
    private String bottomBorderColor;
    private String leftBorderColor;
    private String rightBorderColor;
    private String topBorderColor;
    private String chromaKey;
    private String cssReference;
    private String coordinateSpaceOrigin;
    private String coordinateSpaceSize;
    private String fillColor;
    private String hyperlinkTarget;
    /**
     * Holds the unprefixed id attribute.
     */
    private String shapeId;
    private String opacity;
    /**
     * Holds the o:spid text.
     */
    private String optionalStringID;
    private String strokeColor;
    private String strokeWeight;
    /**
     * Stays null until a non-empty style attribute is read or setStyle is called.
     */
    private ShapeStyle style;
    private String target;
    private String title;
    /**
     * Holds the wrapcoords text.
     */
    private String boundingPolygon;
    
    // Shape modifiers
    private boolean allowInCell;
    private boolean allowOverlap;
    private boolean bilevel;
    /**
     * NONE marks an absent value for these enum fields, and toString writes them only when they
     * differ from it.
     */
    private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
    private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;
    private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;
    private boolean graphicalBullet;
    private boolean enableButtonPressBehavior;
    private boolean clipToWrap;
    private ConnectorType connectorType = ConnectorType.NONE;
    /**
     * -1 marks an absent value; toString writes these only when they are zero or above.
     */
    private int diagramNodeLayoutID = -1;
    private int diagramNodeRecentLayoutID = -1;
    private int diagramNodeID = -1;
    private boolean enableClipping;
    private boolean enableDoubleClickNotification;
    /**
     * Starts true so that filled="f" appears only when explicitly cleared.
     */
    private boolean filled = true;
    private boolean forceDash;
    private boolean horizontalRule;
    private HorizontalAlignmentType horizontalRuleAlignment = HorizontalAlignmentType.NONE;
    private boolean enableHorizontalRule3DShading;
    /**
     * -1.0 marks an absent value; only values above -1 are written.
     */
    private double horizontalRuleLengthPercentage = -1.0;
    private boolean enableHorizontalRuleStandardDisplay;
    private InsetMode textInsetMode = InsetMode.NONE;
    private boolean insetBorderFromPath;
    private boolean embeddedObject;
    private boolean displayEmbeddedObjectAsIcon;
    private boolean hideShapeHandle;
    private boolean preferRelativeResize;
    private boolean print;
    private boolean grayscale;
    private int regroupID = -1;
    /**
     * -1.0 marks o:spt as absent.
     */
    private double optionalNumberID = -1.0;
    /**
     * Starts true for the same reason as filled.
     */
    private boolean stroked = true;
    private boolean hideScriptAnchor;
    
    // Image properties
    private String brightness;
    /**
     * Crop values are kept as raw attribute text, one field per side.
     */
    private String bottomCrop;
    private String leftCrop;
    private String rightCrop;
    private String topCrop;
    /**
     * Holds the gain attribute.
     */
    private String intensity;
    private String gammaCorrection;
    /**
     * Holds the src attribute.
     */
    private String source;
    // Content
    private List<IShapeElement> content = new ArrayList<IShapeElement>();
    
}
