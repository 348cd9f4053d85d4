/*
 * Holds one floating drawing anchor. It reads the anchor's attributes and child elements from an
 * XML stream into fields, lets callers read and change them, and writes them back as a wp:anchor
 * element through toString. Parsing starts on the anchor's start tag, copies the attributes, then
 * walks events until the matching end tag, handing each recognised child to its own type and,
 * inside a:graphic/a:graphicData, building a Picture, ChartSpace, Diagram or LockedCanvas. Chart
 * and diagram content is loaded from other package parts, found through the reader's relationship
 * table and the shared word document's input file table. Name, ID, description and one hidden flag
 * live in a DocPropertiesHandle, and frame locking lives in a GraphicFramePropertiesHandle.
 */
package com.quavarix.office.word.drawing;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.Unit;
import com.quavarix.office.Util;
import com.quavarix.office.charts.ChartSpace;
import com.quavarix.office.diagrams.Diagram;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.GraphicFrameLocking;
import com.quavarix.office.drawing.GraphicObject;
import com.quavarix.office.drawing.LockedCanvas;
import com.quavarix.office.drawing.Picture;
import com.quavarix.office.drawing.Point2D;
import com.quavarix.office.word.SharedWordDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Floating drawing object anchored in a WordprocessingML document (wp:anchor).
 */

public class Anchor implements IContentElement {
    /**
     * Builds a new anchor field by field. The booleans, the long and wrapType are assigned
     * directly, so wrapType is the same instance in both objects. Units, positions, size, effect
     * extent and the graphic object are cloned only when non-null and stay null otherwise. The two
     * property handles are copied with no null check, which relies on them never being null; no
     * setter in this class replaces them.
     */
    @Override
    public Anchor clone() {
        var clone = new Anchor();
        clone.allowOverlap = allowOverlap;
        clone.displayBehindText = displayBehindText;
        if (distanceBetweenTextAndBottomEdge != null)
            clone.distanceBetweenTextAndBottomEdge = distanceBetweenTextAndBottomEdge.clone();
        if (distanceBetweenTextAndLeftEdge != null)
            clone.distanceBetweenTextAndLeftEdge = distanceBetweenTextAndLeftEdge.clone();
        if (distanceBetweenTextAndRightEdge != null)
            clone.distanceBetweenTextAndRightEdge = distanceBetweenTextAndRightEdge.clone();
        if (distanceBetweenTextAndTopEdge != null)
            clone.distanceBetweenTextAndTopEdge = distanceBetweenTextAndTopEdge.clone();
        clone.docPrParser = docPrParser.copy();
        if (effectExtent != null)
            clone.effectExtent = effectExtent.clone();
        clone.nonVisualFrameParser = nonVisualFrameParser.copy();
        if (graphicObject != null)
            clone.graphicObject = graphicObject.clone();
        if (horizontalPositioning != null)
            clone.horizontalPositioning = horizontalPositioning.clone();
        clone.hidden = hidden;
        clone.locked = locked;
        clone.layoutInCell = layoutInCell;
        clone.relativeZOrderPosition = relativeZOrderPosition;
        if (simplePositioningCoordinates != null)
            clone.simplePositioningCoordinates = simplePositioningCoordinates.clone();
        if (size != null)
            clone.size = size.clone();
        clone.useSimplePositioningCoordinates = useSimplePositioningCoordinates;
        if (verticalPositioning != null)
            clone.verticalPositioning = verticalPositioning.clone();
        clone.wrapType = wrapType;
        return clone;
    }

    /**
     * These are attribute-backed flags read by parse from allowOverlap and behindDoc. Both default
     * to false, and toString always writes them as 1 or 0.
     */
    private boolean allowOverlap;
    private boolean displayBehindText;
    /**
     * Spacing between the object and the surrounding text on each side, parsed from distB, distL,
     * distR and distT. Null means the attribute was absent, and toString then leaves that
     * attribute out rather than writing a zero.
     */
    private Unit    distanceBetweenTextAndBottomEdge;
    private Unit    distanceBetweenTextAndLeftEdge;
    private Unit    distanceBetweenTextAndRightEdge;
    private Unit    distanceBetweenTextAndTopEdge;

    /**
     * This is the anchor's own hidden attribute, served by getAsHidden and setAsHidden. It is
     * separate from the hidden flag kept in docPrParser, which isHidden and setHidden use.
     * toString writes hidden="1" only when this field is true and omits the attribute otherwise.
     */
    private boolean hidden;
    private boolean locked;

    private boolean layoutInCell;
    /**
     * Taken from relativeHeight. It starts at 0, so an anchor that never saw the attribute still
     * writes a relativeHeight on output.
     */
    private long        relativeZOrderPosition;
    /**
     * Mirrors the simplePos attribute. It is independent of whether simplePositioningCoordinates
     * holds a point, and toString writes it as 1 or 0 either way.
     */
    private boolean useSimplePositioningCoordinates;

    /**
     * Creates an empty anchor. Every reference field except the two property handles is null and
     * every flag is false, so toString produces a minimal wp:anchor with a wp:wrapNone child and
     * no graphic.
     */
    public Anchor()
    {
    }

    /**
     * Precondition: the reader's current event is the wp:anchor start element, because parse reads
     * the attributes from it before moving. On return the reader sits on the matching end element.
     */
    public Anchor(InternalXMLStreamReader reader) throws XMLStreamException
    {
        this.parse(reader);
    }

    /**
     * Wraps an existing graphic object. Positioning, size and wrapping stay unset until the
     * setters supply them, and the other flags keep their defaults.
     */
    public Anchor(GraphicObject graphicObject)
    {
        this.graphicObject = graphicObject;
    }

    /**
     * Returns the anchor's own hidden attribute; isHidden reports the docPr flag instead.
     */
    public boolean getAsHidden()
    {
        return this.hidden;
    }

    /**
     * Returns a fresh flat list holding the graphic object first, then everything its own
     * getContentElements reports. Without a graphic object the list is empty, never null.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        var contentElements = new ArrayList<IContentElement>();
        if (graphicObject != null)
        {
            contentElements.add(graphicObject);
            contentElements.addAll(graphicObject.getContentElements());
        }
        return contentElements;
    }

    /**
     * Default handles let the name, ID, description, hidden and locking accessors work before or
     * without parsing. parse swaps in handles built from the docPr and cNvGraphicFramePr children
     * when those children appear.
     */
    private DocPropertiesHandle docPrParser = new DocPropertiesHandle();
    private GraphicFramePropertiesHandle nonVisualFrameParser = new GraphicFramePropertiesHandle();

    /**
     * Name, ID and description are kept in the docPr handle, so these accessors and their setters
     * delegate to it instead of holding fields here.
     */
    public String getDescription()
    {
        return docPrParser.getDescription();
    }

    public Unit getDistanceBetweenTextAndBottomEdge()
    {
        return distanceBetweenTextAndBottomEdge;
    }

    public Unit getDistanceBetweenTextAndLeftEdge()
    {
        return distanceBetweenTextAndLeftEdge;
    }

    public Unit getDistanceBetweenTextAndRightEdge()
    {
        return distanceBetweenTextAndRightEdge;
    }

    public Unit getDistanceBetweenTextAndTopEdge()
    {
        return distanceBetweenTextAndTopEdge;
    }

    /**
     * Filled from the wp:effectExtent child and written back through its own toString after the
     * size.
     */
    private EffectExtent     effectExtent;
    public EffectExtent getEffectExtent()
    {
        return effectExtent;
    }

    /**
     * The single drawing carried by the anchor. parse keeps only the last recognised pic, chart,
     * relIds or lockedCanvas found inside graphicData, so a later one replaces an earlier one.
     * toString picks the graphicData uri from this object's runtime type.
     */
    private GraphicObject graphicObject;

    public GraphicObject getGraphicObject()
    {
        return graphicObject;
    }

    /**
     * Both positioning objects come from the positionH and positionV children and are written in
     * that order after the simple position. Either can stay null, in which case toString omits it.
     */
    private HorizontalPositioning horizontalPositioning;

    public HorizontalPositioning getHorizontalPositioning()
    {
        return horizontalPositioning;
    }

    public String getID()
    {
        return docPrParser.getId();
    }

    /**
     * Locking is kept in the frame-properties handle and is written out through that handle's XML.
     */
    public GraphicFrameLocking getLocking()
    {
        return nonVisualFrameParser.getLocking();
    }

    public String getName()
    {
        return docPrParser.getName();
    }

    public long getRelativeZOrderPositon()
    {
        return relativeZOrderPosition;
    }

    /**
     * Set by parse from a wp:simplePos child as a SimplePositioningCoordinates, which is stored
     * here as a Point2D.
     */
    private Point2D        simplePositioningCoordinates;
    public Point2D getSimplePositioningCoordinates()
    {
        return simplePositioningCoordinates;
    }

    /**
     * Filled from the wp:extent child and written back through its own toString after the
     * positioning elements.
     */
    private DrawingObjectSize size;

    public DrawingObjectSize getSize()
    {
        return size;
    }

    private VerticalPositioning verticalPositioning;

    public VerticalPositioning getVerticalPositioning()
    {
        return verticalPositioning;
    }

    /**
     * Null until a wrap child is parsed or set; toString then falls back to writing wp:wrapNone. A
     * parsed wrapNone child is stored as a WrapNone built without the reader, while the other wrap
     * kinds are built from the reader.
     */
    private WrapType wrapType;

    public WrapType getWrapType()
    {
        return wrapType;
    }

    public boolean isAllowOverlap()
    {
        return allowOverlap;
    }

    public boolean isDisplayBehindText()
    {
        return displayBehindText;
    }

    /**
     * Reads the docPr hidden flag, not the hidden field that getAsHidden returns.
     */
    public boolean isHidden()
    {
        return docPrParser.isHidden();
    }

    public boolean isLayoutInCell()
    {
        return layoutInCell;
    }

    public boolean isLocked()
    {
        return locked;
    }

    /**
     * Reads the attributes of the current start element first, because any call to next would move
     * past them. It then loops over stream events. Each start element is tested against the
     * recognised children, each handled by a constructor that takes the reader. After every test
     * the loop either stops on the wp:anchor end element or advances one event. Unrecognised
     * elements are passed over event by event, and a child that appears twice overwrites the
     * earlier result.
     */
    private void parse(InternalXMLStreamReader reader) throws XMLStreamException
    {
        var allowOverlapAttr = reader.get().getAttributeValue(null, "allowOverlap");
        var behindDocAttr = reader.get().getAttributeValue(null, "behindDoc");
        var distBAttr = reader.get().getAttributeValue(null, "distB");
        var distLAttr = reader.get().getAttributeValue(null, "distL");
        var distRAttr = reader.get().getAttributeValue(null, "distR");
        var distTAttr = reader.get().getAttributeValue(null, "distT");
        var hiddenAttr = reader.get().getAttributeValue(null, "hidden");
        var layoutInCellAttr = reader.get().getAttributeValue(null, "layoutInCell");
        var lockedAttr = reader.get().getAttributeValue(null, "locked");
        var relativeHeightAttr = reader.get().getAttributeValue(null, "relativeHeight");
        var simplePosAttr = reader.get().getAttributeValue(null, "simplePos");
        // Each attribute is applied only when present and non-empty. An empty value such as
        // allowOverlap="" therefore leaves the field at its current value instead of being parsed.
        if ((allowOverlapAttr != null) && (allowOverlapAttr.length() > 0))
            this.allowOverlap = DrawingEnumUtil.parseBoolean(allowOverlapAttr);
        if ((behindDocAttr != null) && (behindDocAttr.length() > 0))
            this.displayBehindText = DrawingEnumUtil.parseBoolean(behindDocAttr);
        // Distances are handed to Unit as the raw attribute text; how that text is read is up to
        // the Unit constructor.
        if ((distBAttr != null) && (distBAttr.length() > 0))
            this.distanceBetweenTextAndBottomEdge = new Unit(distBAttr);
        if ((distLAttr != null) && (distLAttr.length() > 0))
            this.distanceBetweenTextAndLeftEdge = new Unit(distLAttr);
        if ((distRAttr != null) && (distRAttr.length() > 0))
            this.distanceBetweenTextAndRightEdge = new Unit(distRAttr);
        if ((distTAttr != null) && (distTAttr.length() > 0))
            this.distanceBetweenTextAndTopEdge = new Unit(distTAttr);
        if ((hiddenAttr != null) && (hiddenAttr.length() > 0))
            this.hidden = DrawingEnumUtil.parseBoolean(hiddenAttr);
        if ((layoutInCellAttr != null) && (layoutInCellAttr.length() > 0))
            this.layoutInCell = DrawingEnumUtil.parseBoolean(layoutInCellAttr);
        if ((lockedAttr != null) && (lockedAttr.length() > 0))
            this.locked = DrawingEnumUtil.parseBoolean(lockedAttr);
        // The value is parsed as a long. Text outside the long range, or text that is not a
        // number, throws NumberFormatException, and that ends the whole parse.
        if ((relativeHeightAttr != null) && (relativeHeightAttr.length() > 0))
            this.relativeZOrderPosition = Long.parseLong(relativeHeightAttr);
        if ((simplePosAttr != null) && (simplePosAttr.length() > 0))
            this.useSimplePositioningCoordinates = DrawingEnumUtil.parseBoolean(simplePosAttr);
        // Each pass tests the current event, then checks for the wp:anchor end tag, then advances
        // once. The end check follows the dispatch, so whatever event a child constructor leaves
        // current is also tested for the anchor's end before the loop moves on.
        while (true)
        {
            // Children are matched on both local name and namespace URI. isStartElement is tested
            // first, so the name calls are only reached on element events, and the null checks
            // cover events that report no name or namespace.
            if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("simplePos")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
                this.simplePositioningCoordinates = new SimplePositioningCoordinates(reader);
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("positionH")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                this.horizontalPositioning = new HorizontalPositioning(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("positionV")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                this.verticalPositioning = new VerticalPositioning(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("extent")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                this.size = new DrawingObjectSize(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("effectExtent")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                this.effectExtent = new EffectExtent(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("wrapNone")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
                wrapType = new WrapNone();
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("wrapSquare")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                wrapType = new WrapSquare(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("wrapThrough")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                wrapType = new WrapThrough(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("wrapTight")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                wrapType = new WrapTight(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("wrapTopAndBottom")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                wrapType = new WrapTopBottom(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("docPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                docPrParser = new DocPropertiesHandle(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("cNvGraphicFramePr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
                nonVisualFrameParser = new GraphicFramePropertiesHandle(reader);
            }
            else if (reader.get().isStartElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("graphic")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                // Scans the a:graphic subtree. The loop advances until graphicData starts,
                // processes graphicData in the inner loop, and stops on the a:graphic end tag. The
                // outer loop then sees that end tag, which is not the anchor's, and moves on with
                // its own next call.
                while (true)
                {
                    if (reader.get().isStartElement()
                            && (reader.get().getLocalName() != null)
                            && (reader.get().getNamespaceURI() != null)
                            && reader.get().getLocalName().equals("graphicData")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                    {
                        // Inside graphicData each start element is matched against the four
                        // supported drawing kinds. The loop ends on the graphicData end tag, and
                        // the graphic loop tests that same event before stepping on.
                        while (true)
                        {
                            if (reader.get().isStartElement()
                                    && (reader.get().getLocalName() != null)
                                    && (reader.get().getNamespaceURI() != null)
                                    && reader.get().getLocalName().equals("pic")
                                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))
                            {
                                // The Picture constructor reads the pic element from the reader
                                // directly; unlike charts and diagrams, no other package part is
                                // consulted.
                                this.graphicObject = new Picture(reader);
                            }
                            else if (reader.get().isStartElement()
                                    && (reader.get().getLocalName() != null)
                                    && (reader.get().getNamespaceURI() != null)
                                    && reader.get().getLocalName().equals("chart")
                                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                            {
                                // A chart is referenced by r:id rather than inlined. Nothing is
                                // set when the attribute is missing, when the reader carries no
                                // relationship table, or when the ID has no entry in that table.
                                // In each of those cases graphicObject keeps any earlier value.
                                String relationshipId = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
                                if (relationshipId != null)
                                {
                                    if (reader.getRelationship() != null)
                                    {
                                        RelationshipItem item = reader.getRelationship().getItems().get(relationshipId);
                                        if (item != null)
                                        {
                                            SharedWordDocument sharedObjects = SharedWordDocument.getInstance();
                                            // The relationship target is passed through Util.trim
                                            // with '.' and then with '/'. The result is joined to
                                            // the main document folder name with '/' to form the
                                            // key into the input file table.
                                            String partReferencePath = Util.trim(Util.trim(item.getTarget(), "."), "/");
                                            String partPath = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + partReferencePath;
                                            // The part bytes go to ChartSpace exactly as the table
                                            // lookup returns them, with no check here.
                                            byte[] part = sharedObjects.getWordDocument().getInputFileTable().get(partPath);
                                            // A chart can have its own relationships part. When
                                            // the table has no bytes for that path, ChartSpace
                                            // receives a null Relationship.
                                            String partRelationshipPath = Util.getRelationshipFilePath(partPath);
                                            byte[] partRelationshipData = sharedObjects.getWordDocument().getInputFileTable().get(partRelationshipPath);
                                            Relationship chartRelationship = null;
                                            if (partRelationshipData != null)
                                                chartRelationship = new Relationship(partRelationshipData);
                                            this.graphicObject = new ChartSpace(part, chartRelationship);
                                        }
                                    }
                                }
                            }
                            else if (reader.get().isStartElement()
                                    && (reader.get().getLocalName() != null)
                                    && (reader.get().getNamespaceURI() != null)
                                    && reader.get().getLocalName().equals("relIds")
                                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
                            {
                                // A diagram is spread across four parts named by the r:dm, r:lo,
                                // r:qs and r:cs attributes. The Diagram is only built when the
                                // reader has a relationship table and all four IDs resolve to
                                // items. If any one is missing, the element is skipped and
                                // graphicObject is left as it was.
                                String dmId = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "dm");
                                String loId = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "lo");
                                String qsId = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "qs");
                                String csId = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "cs");
                                if (reader.getRelationship() != null
                                        && reader.getRelationship().getItems().get(dmId) != null
                                        && reader.getRelationship().getItems().get(loId) != null
                                        && reader.getRelationship().getItems().get(qsId) != null
                                        && reader.getRelationship().getItems().get(csId) != null)
                                {
                                    SharedWordDocument sharedObjects = SharedWordDocument.getInstance();
                                    RelationshipItem dmItem = reader.getRelationship().getItems().get(dmId);
                                    RelationshipItem loItem = reader.getRelationship().getItems().get(loId);
                                    RelationshipItem qsItem = reader.getRelationship().getItems().get(qsId);
                                    RelationshipItem csItem = reader.getRelationship().getItems().get(csId);
                                    String dmReferencePath = dmItem.getTarget();
                                    String loReferencePath = loItem.getTarget();
                                    String qsReferencePath = qsItem.getTarget();
                                    String csReferencePath = csItem.getTarget();
                                    // Each target is turned into a table key the same way as for
                                    // charts: trimmed with '.' then '/', then prefixed with the
                                    // main document folder name and '/'.
                                    dmReferencePath = Util.trim(Util.trim(dmReferencePath, "."), "/");
                                    String dmPath = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + dmReferencePath;
                                    loReferencePath = Util.trim(Util.trim(loReferencePath, "."), "/");
                                    String loPath = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + loReferencePath;
                                    qsReferencePath = Util.trim(Util.trim(qsReferencePath, "."), "/");
                                    String qsPath = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + qsReferencePath;
                                    csReferencePath = Util.trim(Util.trim(csReferencePath, "."), "/");
                                    String csPath = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + csReferencePath;
                                    // Part bytes are passed on as looked up. Each relationships
                                    // part is wrapped in a Relationship only when bytes were
                                    // found, so any of the four Relationship arguments to Diagram
                                    // can be null.
                                    byte[] dmData = sharedObjects.getWordDocument().getInputFileTable().get(dmPath);
                                    byte[] loData = sharedObjects.getWordDocument().getInputFileTable().get(loPath);
                                    byte[] qsData = sharedObjects.getWordDocument().getInputFileTable().get(qsPath);
                                    byte[] csData = sharedObjects.getWordDocument().getInputFileTable().get(csPath);
                                    String dmRelationshipPath = Util.getRelationshipFilePath(dmPath);
                                    String loRelationshipPath = Util.getRelationshipFilePath(loPath);
                                    String qsRelationshipPath = Util.getRelationshipFilePath(qsPath);
                                    String csRelationshipPath = Util.getRelationshipFilePath(csPath);
                                    byte[] dmRelationshipData = sharedObjects.getWordDocument().getInputFileTable().get(dmRelationshipPath);
                                    byte[] loRelationshipData = sharedObjects.getWordDocument().getInputFileTable().get(loRelationshipPath);
                                    byte[] qsRelationshipData = sharedObjects.getWordDocument().getInputFileTable().get(qsRelationshipPath);
                                    byte[] csRelationshipData = sharedObjects.getWordDocument().getInputFileTable().get(csRelationshipPath);
                                    Relationship dataRelationship = null;
                                    Relationship layoutRelationship = null;
                                    Relationship styleRelationship = null;
                                    Relationship colorsRelationship = null;
                                    if (dmRelationshipData != null)
                                        dataRelationship = new Relationship(dmRelationshipData);
                                    if (loRelationshipData != null)
                                        layoutRelationship = new Relationship(loRelationshipData);
                                    if (qsRelationshipData != null)
                                        styleRelationship = new Relationship(qsRelationshipData);
                                    if (csRelationshipData != null)
                                        colorsRelationship = new Relationship(csRelationshipData);
                                    this.graphicObject = new Diagram(dmData, loData, qsData, csData,
                                            dataRelationship, layoutRelationship, styleRelationship, colorsRelationship);
                                }
                            }
                            else if (reader.get().isStartElement()
                                    && (reader.get().getLocalName() != null)
                                    && (reader.get().getNamespaceURI() != null)
                                    && reader.get().getLocalName().equals("lockedCanvas")
                                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas"))
                            {
                                this.graphicObject = new LockedCanvas(reader);
                            }
                            // This end check runs after dispatch on the same event, so the
                            // graphicData end tag is caught even when it is the event a drawing
                            // constructor left current.
                            if (reader.get().isEndElement()
                                    && (reader.get().getLocalName() != null)
                                    && (reader.get().getNamespaceURI() != null)
                                    && reader.get().getLocalName().equals("graphicData")
                                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                                break;
                            reader.get().next();
                        }
                    }
                    if (reader.get().isEndElement()
                            && (reader.get().getLocalName() != null)
                            && (reader.get().getNamespaceURI() != null)
                            && reader.get().getLocalName().equals("graphic")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                        break;
                    reader.get().next();
                }
            }
            // The loop ends only at the wp:anchor end tag, and the reader is left on it for the
            // caller.
            if (reader.get().isEndElement()
                    && (reader.get().getLocalName() != null)
                    && (reader.get().getNamespaceURI() != null)
                    && reader.get().getLocalName().equals("anchor")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
                break;
            reader.get().next();
        }
    }

    public void setAllowOverlap(boolean value)
    {
        this.allowOverlap = value;
    }

    /**
     * Changes only the anchor's hidden attribute field; setHidden below changes the docPr flag
     * instead.
     */
    public void setAsHidden(boolean value)
    {
        this.hidden = value;
    }

    public void setDescription(String value)
    {
        this.docPrParser.setDescription(value);
    }

    public void setDisplayBehindText(boolean value)
    {
        this.displayBehindText = value;
    }

    public void setDistanceBetweenTextAndBottomEdge(Unit value)
    {
        this.distanceBetweenTextAndBottomEdge = value;
    }

    public void setDistanceBetweenTextAndLeftEdge(Unit value)
    {
        this.distanceBetweenTextAndLeftEdge = value;
    }

    public void setDistanceBetweenTextAndRightEdge(Unit value)
    {
        this.distanceBetweenTextAndRightEdge = value;
    }

    public void setDistanceBetweenTextAndTopEdge(Unit value)
    {
        this.distanceBetweenTextAndTopEdge = value;
    }

    public void setEffectExtent(EffectExtent value)
    {
        this.effectExtent = value;
    }

    public void setGraphicObject(GraphicObject value)
    {
        this.graphicObject = value;
    }

    /**
     * Writes to the docPr handle, which is what isHidden reads; getAsHidden is unaffected.
     */
    public void setHidden(boolean hidden)
    {
        this.docPrParser.setHidden(hidden);
    }

    public void setHorizontalPositioning(HorizontalPositioning value)
    {
        this.horizontalPositioning = value;
    }

    public void setID(String value)
    {
        this.docPrParser.setId(value);
    }

    public void setLayoutInCell(boolean value)
    {
        this.layoutInCell = value;
    }

    public void setLocked(boolean value)
    {
        this.locked = value;
    }

    public void setLocking(GraphicFrameLocking value)
    {
        this.nonVisualFrameParser.setLocking(value);
    }

    public void setName(String value)
    {
        this.docPrParser.setName(value);
    }

    public void setRelativeZOrderPositon(long value)
    {
        this.relativeZOrderPosition = value;
    }

    public void setSimplePositioningCoordinates(Point2D value)
    {
        this.simplePositioningCoordinates = value;
    }

    public void setSize(DrawingObjectSize value)
    {
        this.size = value;
    }

    public void setUseSimplePositioningCoordinates(boolean value)
    {
        this.useSimplePositioningCoordinates = value;
    }

    public void setVerticalPositioning(VerticalPositioning value)
    {
        this.verticalPositioning = value;
    }

    public void setWrapType(WrapType value)
    {
        this.wrapType = value;
    }

    /**
     * Builds the wp:anchor XML by string concatenation. Attributes are collected first and then
     * wrapped into the start tag. Children follow in a fixed order: simple position, horizontal
     * and vertical positioning, size, effect extent, wrap, document properties, frame properties
     * and graphic. The end tag closes the element. Null reference children are left out, except
     * the wrap, which defaults to wp:wrapNone.
     */
    @Override
    public String toString()
    {
        String xml = "";
        // Only non-null distances are written, each as the text returned by toEnglishMetricUnit.
        if (distanceBetweenTextAndBottomEdge != null)
            xml += " distB=\"" + distanceBetweenTextAndBottomEdge.toEnglishMetricUnit() + "\"";
        if (distanceBetweenTextAndLeftEdge != null)
            xml += " distL=\"" + distanceBetweenTextAndLeftEdge.toEnglishMetricUnit() + "\"";
        if (distanceBetweenTextAndRightEdge != null)
            xml += " distR=\"" + distanceBetweenTextAndRightEdge.toEnglishMetricUnit() + "\"";
        if (distanceBetweenTextAndTopEdge != null)
            xml += " distT=\"" + distanceBetweenTextAndTopEdge.toEnglishMetricUnit() + "\"";
        // simplePos, behindDoc, locked, layoutInCell and allowOverlap are always written as 1 or
        // 0, so a default anchor has all of them set to 0.
        if (useSimplePositioningCoordinates)
            xml += " simplePos=\"1\"";
        else
            xml += " simplePos=\"0\"";
        // With the default value 0 the test 0 > -1 passes and relativeHeight="0" is written. A
        // value of -1 or lower, as set through setRelativeZOrderPositon, drops the attribute.
        if (relativeZOrderPosition > -1)
            xml += " relativeHeight=\"" + relativeZOrderPosition + "\"";
        if (displayBehindText)
            xml += " behindDoc=\"1\"";
        else
            xml += " behindDoc=\"0\"";
        if (locked)
            xml += " locked=\"1\"";
        else
            xml += " locked=\"0\"";
        if (hidden)
            xml += " hidden=\"1\"";
        if (layoutInCell)
            xml += " layoutInCell=\"1\"";
        else
            xml += " layoutInCell=\"0\"";
        if (allowOverlap)
            xml += " allowOverlap=\"1\"";
        else
            xml += " allowOverlap=\"0\"";
        // Every attribute added above begins with a space, so prefixing the element name works
        // directly. For a default anchor this gives <wp:anchor simplePos="0" relativeHeight="0"
        // behindDoc="0" locked="0" layoutInCell="0" allowOverlap="0">.
        xml = "<wp:anchor" + xml + ">";
        if (simplePositioningCoordinates != null)
            xml += simplePositioningCoordinates.toString();
        if (horizontalPositioning != null)
            xml += horizontalPositioning.toString();
        if (verticalPositioning != null)
            xml += verticalPositioning.toString();
        if (size != null)
            xml += size.toString();
        if (effectExtent != null)
            xml += effectExtent.toString();
        if (wrapType != null)
            xml += wrapType.toString();
        else
            xml += "<wp:wrapNone/>";
        // Each handle's XML is appended only when that handle type's static isEmpty check on the
        // text returns false.
        var docPrXml = docPrParser.toString();
        var nonVisualGraphicFrameXml = nonVisualFrameParser.toString();
        if (!DocPropertiesHandle.isEmpty(docPrXml))
            xml += docPrXml;
        if (!GraphicFramePropertiesHandle.isEmpty(nonVisualGraphicFrameXml))
            xml += nonVisualGraphicFrameXml;
        if (graphicObject != null)
        {
            // The graphicData uri comes from the runtime type. Chart, diagram and locked canvas
            // each get their own uri, and every other GraphicObject, Picture included, gets the
            // picture uri. Only those other objects are serialised inline through their own
            // toString.
            String uri;
            if (graphicObject instanceof ChartSpace)
                uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
            else if (graphicObject instanceof Diagram)
                uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
            else if (graphicObject instanceof LockedCanvas)
                uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\"";
            else
                uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
            xml += "<a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">";
            xml += "<a:graphicData " + uri + ">";
            if (graphicObject instanceof ChartSpace)
            {
                // Charts are written as a reference, not inline. A RelationshipItem is created
                // whose target contains the chart's hashCode; for hashCode 12345 that is
                // charts/chart12345.xml, with a first ID of rId12345. The object is then
                // registered through addChart. The r:id written is the ID that addChart returns,
                // which replaces that first value.
                var sharedObjects = SharedObjects.getInstance();
                var item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "charts/chart"
                        + graphicObject.hashCode()
                        + ".xml");
                item.setID("rId" + graphicObject.hashCode());
                item.setID(sharedObjects.addChart(item, graphicObject));
                xml += "<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"" + " " + "r:id=\""
                        + item.getID() + "\"" + "/>";
            }
            else if (graphicObject instanceof Diagram)
            {
                // Diagrams are registered with the shared objects under a layout relationship item
                // named from the diagram's hashCode. Each of the four r: attributes is built as
                // rId followed by the hashCode of the data model, layout, style or color transform
                // object. For example, a data model with hashCode 77 is written as r:dm="rId77",
                // and a negative hashCode yields text such as rId-5.
                var sharedObjects = SharedObjects.getInstance();
                var diagramObject = (Diagram) graphicObject;
                var item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "diagrams/layout" + graphicObject.hashCode() + ".xml");
                item.setID("rId" + diagramObject.hashCode());
                sharedObjects.addDiagram(item, diagramObject);
                var dmId = "rId" + diagramObject.getDataModel().hashCode();
                var loId = "rId" + diagramObject.getLayout().hashCode();
                var qsId = "rId" + diagramObject.getStyle().hashCode();
                var csId = "rId" + diagramObject.getColorTransform().hashCode();
                xml += "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"" + " " + "r:dm=\""
                        + dmId + "\"" + " " + "r:lo=\"" + loId + "\"" + " " + "r:qs=\"" + qsId + "\"" + " "
                        + "r:cs=\"" + csId + "\"" + " " + "/> ";

            }
            else
                xml += graphicObject.toString();
            xml += "</a:graphicData>";
            xml += "</a:graphic>";
        }
        xml += "</wp:anchor>";
        return xml;
    }

    /**
     * Returns the flag parsed from simplePos, not whether simplePositioningCoordinates is set; the
     * two can disagree.
     */
    public boolean useSimplePositioningCoordinates()
    {
        return useSimplePositioningCoordinates;
    }
}
