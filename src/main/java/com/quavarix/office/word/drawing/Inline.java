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
import com.quavarix.office.drawing.GraphicFrameLocking;
import com.quavarix.office.drawing.GraphicObject;
import com.quavarix.office.drawing.LockedCanvas;
import com.quavarix.office.drawing.Picture;
import com.quavarix.office.word.SharedWordDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Defines an inline display mode for DrawingML objects, where the drawing object is laid out in line with the text in the document. 
 */
public class Inline implements IContentElement {

    /**
     * The distance between the bottom edge of the drawing object and the surrounding text (the <b>distB</b> attribute).
     */
    private Unit distanceBetweenTextAndBottomEdge;

    /**
     * The distance between the left edge of the drawing object and the surrounding text (the <b>distL</b> attribute).
     */
    private Unit distanceBetweenTextAndLeftEdge;

    /**
     * The distance between the right edge of the drawing object and the surrounding text (the <b>distR</b> attribute).
     */
    private Unit distanceBetweenTextAndRightEdge;

    /**
     * The distance between the top edge of the drawing object and the surrounding text (the <b>distT</b> attribute).
     */
    private Unit distanceBetweenTextAndTopEdge;

    /**
     * The extent of additional effects applied to the drawing object (the <b>effectExtent</b> element).
     */
    private EffectExtent effectExtent;

    /**
     * The non-visual graphic frame properties (the <b>cNvGraphicFramePr</b> element), holding the graphic frame locking.
     */
    private GraphicFramePropertiesHandle lockingHandler;

    /**
     * The non-visual drawing properties (the <b>docPr</b> element): id, name, description and hidden state.
     */
    private DocPropertiesHandle docPropertiesHandler;

    /**
     * The graphic object contained in the frame, such as a picture, chart, diagram or locked canvas.
     */
    private GraphicObject graphicObject;

    /**
     * The size of the drawing object (the <b>extent</b> element).
     */
    private DrawingObjectSize size;

    /**
     * Default constructor of {@link Inline}.
     * <p>
     * Namely, instantiate an empty {@link Inline}.
     * </p>
     */
    public Inline() {
        // The handles are created up front so that getID, getLocking and the other delegating
        // getters and setters work on an empty Inline. clone relies on this too.
        lockingHandler = new GraphicFramePropertiesHandle();
        docPropertiesHandler = new DocPropertiesHandle();

    }    //[end] #Inline()

    /**
     * Constructor that creates {@link Inline} object with the {@link XMLStreamReader}.
     * 
     * @param reader - The internal customized {@link XMLStreamReader}.
     * @throws XMLStreamException 
     */
    public Inline(InternalXMLStreamReader reader) throws XMLStreamException {
        // These defaults stay in place when the XML has no docPr or no cNvGraphicFramePr; parse
        // replaces them only when the element is present.
        lockingHandler = new GraphicFramePropertiesHandle();
        docPropertiesHandler = new DocPropertiesHandle();
        parse(reader);

    }    //[end] #Inline(InternalXMLStreamReader)

    /**
     * Constructor that creates {@link Inline} object with the {@link GraphicObject} specified.
     * <p>
     * Namely, instantiate {@link Inline} object with an existing graphic object.
     * </p>
     * 
     * @param graphicObject - the graphicObject of the {@link Inline}
     */
    public Inline(GraphicObject graphicObject) {
        lockingHandler = new GraphicFramePropertiesHandle();
        docPropertiesHandler = new DocPropertiesHandle();
        // The handles still start empty, so size, distances and docPr stay unset until set
        // explicitly.
        this.graphicObject = graphicObject;

    }    //[end] #Inline(GraphicObject)

    /**
     * The parsing logic of {@link Inline}.
     * 
     * @param reader - The internal customized {@link XMLStreamReader}.
     * @throws XMLStreamException
     */
    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        // The attributes must be read now, while the reader still sits on the inline start
        // element; the first next() below moves off it.
        String distBVal = reader.get().getAttributeValue(null, "distB");
        String distLVal = reader.get().getAttributeValue(null, "distL");;
        String distRVal = reader.get().getAttributeValue(null, "distR");;
        String distTVal = reader.get().getAttributeValue(null, "distT");;

        // An attribute that is absent or empty leaves its distance null, and toString then omits
        // it instead of writing an empty value.
        if (distBVal != null && distBVal.length() > 0) {
            this.distanceBetweenTextAndBottomEdge = new Unit(distBVal);
        }
        if (distLVal != null && distLVal.length() > 0) {
            this.distanceBetweenTextAndLeftEdge = new Unit(distLVal);
        }
        if (distRVal != null && distRVal.length() > 0) {
            this.distanceBetweenTextAndRightEdge = new Unit(distRVal);
        }
        if (distTVal != null && distTVal.length() > 0) {
            this.distanceBetweenTextAndTopEdge = new Unit(distTVal);
        }
        // Each pass dispatches on the current start element before checking for the closing inline
        // tag. The child constructors are handed the reader on their own start tag. Advancing
        // afterwards moves past whatever they stopped on. The loop ends with the reader on the
        // inline end element, so the caller continues from there.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("extent")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
                // DrawingObjectSize consumes the extent element; the outer loop then steps past
                // where it stopped.
                this.size = new DrawingObjectSize(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("effectExtent")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
                this.effectExtent = new EffectExtent(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("docPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
                // This replaces the default handle. A later docPr in the same inline would replace
                // this one in turn.
                this.docPropertiesHandler = new DocPropertiesHandle(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("cNvGraphicFramePr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
                this.lockingHandler = new GraphicFramePropertiesHandle(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("graphic")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // This scans everything inside a:graphic. Only graphicData is handled; other
                // children are stepped over token by token.
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("graphicData")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                        // When graphicData holds more than one recognised child, the last one read
                        // becomes the graphic object.
                        while (true) {
                            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic")
                                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture")) {
                                // Picture and LockedCanvas read their content straight from the
                                // stream, unlike charts and diagrams, which come from separate
                                // parts.
                                graphicObject = new Picture(reader);
                            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chart")
                                    && reader.get().getNamespaceURI()
                                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                                // A chart is not inline XML. Its r:id names a relationship of the
                                // current part, and the chart part itself is read from the input
                                // file table.
                                String chartID = reader.get().getAttributeValue(
                                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
                                // When the id or the part relationships are missing, or the id is
                                // not among them, the chart is skipped and graphicObject keeps its
                                // earlier value.
                                if (chartID != null && reader.getRelationship() != null) {
                                    RelationshipItem chartRelationshipItem = reader.getRelationship().getItems().get(chartID);
                                    if (chartRelationshipItem != null) {
                                        // read in charts
                                        SharedWordDocument sharedWordDocument = SharedWordDocument.getInstance();
                                        // The relationship target is trimmed of '.' and then '/'
                                        // before it is joined to the main document folder. For
                                        // example, a target of charts/chart1.xml under a folder
                                        // named word is looked up as word/charts/chart1.xml.
                                        String chartPathName = Util.trim((Util.trim(chartRelationshipItem.getTarget(), ".")),
                                                "/");
                                        String chartFullPathName = sharedWordDocument.getWordDocument().getMainDocumentFolderName()
                                                + "/" + chartPathName;
                                        byte[] chartArr = sharedWordDocument.getWordDocument().getInputFileTable()
                                                .get(chartFullPathName);

                                        // read in relationships
                                        String chartRelationshipFullPathName = Util
                                                .getRelationshipFilePath(chartFullPathName);
                                        // The chart's own relationships part is optional. When it
                                        // is absent, ChartSpace receives a null relationship.
                                        byte[] chartRelationshipArr = sharedWordDocument.getWordDocument()
                                                .getInputFileTable().get(chartRelationshipFullPathName);
                                        Relationship chartRelationship = null;
                                        if (chartRelationshipArr != null) {
                                            chartRelationship = new Relationship(chartRelationshipArr);
                                        }

                                        // create chart
                                        this.graphicObject = new ChartSpace(chartArr, chartRelationship);
                                    }
                                }
                            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("relIds")
                                    && reader.get().getNamespaceURI()
                                            .equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                                // A diagram is split over four parts named by r:dm (data model),
                                // r:lo (layout), r:qs (style) and r:cs (color transform). Each is
                                // resolved the same way as a chart.
                                String dataModelID = reader.get().getAttributeValue(
                                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "dm");
                                String layoutID = reader.get().getAttributeValue(
                                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "lo");
                                String styleID = reader.get().getAttributeValue(
                                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "qs");
                                String colorTransformID = reader.get().getAttributeValue(
                                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "cs");

                                // Without part relationships, or when any of the four ids is missing
                                // or not among them, the relIds element is ignored and no Diagram is
                                // built.
                                if (reader.getRelationship() != null && dataModelID != null && layoutID != null
                                        && styleID != null && colorTransformID != null
                                        && reader.getRelationship().getItems().get(dataModelID) != null
                                        && reader.getRelationship().getItems().get(layoutID) != null
                                        && reader.getRelationship().getItems().get(styleID) != null
                                        && reader.getRelationship().getItems().get(colorTransformID) != null) {
                                    // read in diagram parts
                                    SharedWordDocument sharedWordDocument = SharedWordDocument.getInstance();

                                    RelationshipItem dataModelRelationshipItem = reader.getRelationship().getItems()
                                            .get(dataModelID);
                                    RelationshipItem layoutRelationshipItem = reader.getRelationship().getItems().get(layoutID);
                                    RelationshipItem styleRelationshipItem = reader.getRelationship().getItems().get(styleID);
                                    RelationshipItem colorTransformRelationshipItem = reader.getRelationship().getItems()
                                            .get(colorTransformID);

                                    String dataModelPathName = dataModelRelationshipItem.getTarget();
                                    String layoutPathName = layoutRelationshipItem.getTarget();
                                    String stylePathName = styleRelationshipItem.getTarget();
                                    String colorTransformPathName = colorTransformRelationshipItem.getTarget();

                                    // Every diagram part path gets the same trim-and-join
                                    // treatment as the chart path above.
                                    dataModelPathName = Util.trim((Util.trim(dataModelPathName, ".")), "/");
                                    String dataModelFullPathName = sharedWordDocument.getWordDocument()
                                            .getMainDocumentFolderName() + "/" + dataModelPathName;

                                    layoutPathName = Util.trim((Util.trim(layoutPathName, ".")), "/");
                                    String layoutFullPathName = sharedWordDocument.getWordDocument()
                                            .getMainDocumentFolderName() + "/" + layoutPathName;

                                    stylePathName = Util.trim((Util.trim(stylePathName, ".")), "/");
                                    String styleFullPathName = sharedWordDocument.getWordDocument()
                                            .getMainDocumentFolderName() + "/" + stylePathName;

                                    colorTransformPathName = Util.trim((Util.trim(colorTransformPathName, ".")), "/");
                                    String colorTransformFullPathName = sharedWordDocument.getWordDocument()
                                            .getMainDocumentFolderName() + "/" + colorTransformPathName;

                                    byte[] dataModelArr = sharedWordDocument.getWordDocument().getInputFileTable()
                                            .get(dataModelFullPathName);
                                    byte[] layoutArr = sharedWordDocument.getWordDocument().getInputFileTable()
                                            .get(layoutFullPathName);
                                    byte[] styleArr = sharedWordDocument.getWordDocument().getInputFileTable()
                                            .get(styleFullPathName);
                                    byte[] colorTransformArr = sharedWordDocument.getWordDocument()
                                            .getInputFileTable().get(colorTransformFullPathName);

                                    // read in relationships
                                    String dataModelRelationshipFullPathName = Util
                                            .getRelationshipFilePath(dataModelFullPathName);
                                    String layoutRelationshipFullPathName = Util.getRelationshipFilePath(layoutFullPathName);
                                    String styleRelationshipFullPathName = Util.getRelationshipFilePath(styleFullPathName);
                                    String colorTransformRelationshipFullPathName = Util
                                            .getRelationshipFilePath(colorTransformFullPathName);

                                    // Each part's relationships file is optional. A missing one
                                    // becomes a null Relationship passed to Diagram.
                                    byte[] dataModelRelationshipArr = sharedWordDocument.getWordDocument()
                                            .getInputFileTable().get(dataModelRelationshipFullPathName);
                                    byte[] layoutRelationshipArr = sharedWordDocument.getWordDocument()
                                            .getInputFileTable().get(layoutRelationshipFullPathName);
                                    byte[] styleRelationshipArr = sharedWordDocument.getWordDocument()
                                            .getInputFileTable().get(styleRelationshipFullPathName);
                                    byte[] colorTransformRelationshipArr = sharedWordDocument.getWordDocument()
                                            .getInputFileTable().get(colorTransformRelationshipFullPathName);

                                    Relationship dataModelRelationship = null;
                                    Relationship layoutRelationship = null;
                                    Relationship styleRelationship = null;
                                    Relationship colorTransformRelationship = null;

                                    if (dataModelRelationshipArr != null) {
                                        dataModelRelationship = new Relationship(dataModelRelationshipArr);
                                    }
                                    if (layoutRelationshipArr != null) {
                                        layoutRelationship = new Relationship(layoutRelationshipArr);
                                    }
                                    if (styleRelationshipArr != null) {
                                        styleRelationship = new Relationship(styleRelationshipArr);
                                    }
                                    if (colorTransformRelationshipArr != null) {
                                        colorTransformRelationship = new Relationship(colorTransformRelationshipArr);
                                    }
                                    // create diagram
                                    this.graphicObject = new Diagram(dataModelArr, layoutArr, styleArr, colorTransformArr,
                                            dataModelRelationship, layoutRelationship, styleRelationship,
                                            colorTransformRelationship);
                                }
                            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                                    && reader.get().getNamespaceURI() != null
                                    && reader.get().getLocalName().equals("lockedCanvas")
                                    && reader.get().getNamespaceURI()
                                            .equals("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas")) {
                                graphicObject = new LockedCanvas(reader);
                            }
                            // Only the graphicData end tag ends the inner scan. End tags of nested
                            // children such as pic are passed over by next().
                            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                                    && reader.get().getNamespaceURI() != null
                                    && reader.get().getLocalName().equals("graphicData")
                                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                                break;
                            } else {
                                reader.get().next();
                            }
                        }
                    }
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("graphic")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                        break;
                    }
                    reader.get().next();
                }
            }
            // This check runs after every branch, so the loop also stops here when a child
            // constructor leaves the reader exactly on the inline end tag.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("inline")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
                break;
            }
            reader.get().next();
        }

    }    //[end] #parse(InternalXMLStreamReader)

    // --------------
    // = Properties =
    // --------------
    /**
     * Gets the distance between the bottom edge of the drawing object and the surrounding text (the <b>distB</b> attribute).
     * 
     * @return The distance as a Unit object, or <code>null</code> if not specified.
     */
    public Unit getDistanceBetweenTextAndBottomEdge() {
        return this.distanceBetweenTextAndBottomEdge;

    }    //[end] #getDistanceBetweenTextAndBottomEdge()

    /**
     * Gets the distance between the left edge of the drawing object and the surrounding text (the <b>distL</b> attribute).
     * 
     * @return The distance as a Unit object, or <code>null</code> if not specified.
     */
    public Unit getDistanceBetweenTextAndLeftEdge() {
        return this.distanceBetweenTextAndLeftEdge;

    }    //[end] #getDistanceBetweenTextAndLeftEdge()

    /**
     * Gets the distance between the right edge of the drawing object and the surrounding text (the <b>distR</b> attribute).
     * 
     * @return The distance as a Unit object, or <code>null</code> if not specified.
     */
    public Unit getDistanceBetweenTextAndRightEdge() {
        return this.distanceBetweenTextAndRightEdge;

    }    //[end] #getDistanceBetweenTextAndRightEdge()

    /**
     * Gets the distance between the top edge of the drawing object and the surrounding text (the <b>distT</b> attribute).
     * 
     * @return The distance as a Unit object, or <code>null</code> if not specified.
     */
    public Unit getDistanceBetweenTextAndTopEdge() {
        return this.distanceBetweenTextAndTopEdge;

    }    //[end] #getDistanceBetweenTextAndTopEdge()

    /**
     * Gets the extent of additional effects applied to the drawing object (the <b>effectExtent</b> element).
     * 
     * @return The effect extent, or <code>null</code> if not specified.
     */
    public EffectExtent getEffectExtent() {
        return this.effectExtent;

    }    //[end] #getEffectExtent()

    /**
     * Gets the graphic object contained in the frame, such as a picture, chart, diagram or locked canvas.
     * 
     * @return The graphic object contained.
     */
    public GraphicObject getGraphicObject() {
        return graphicObject;

    }    //[end] #getGraphicObject()

    /**
     * Gets the identifier of the non-visual drawing properties (the <b>id</b> attribute of <b>docPr</b>).
     * 
     * @return The identifier for the non-visual drawing element.
     */
    public String getID() {
        return this.docPropertiesHandler.getId();

    }    //[end] #getID()

    /**
     * Gets the locking of the graphic frame (from the <b>cNvGraphicFramePr</b> element).
     * 
     * @return The locking that the graphic frame supports.
     */
    public GraphicFrameLocking getLocking() {
        return this.lockingHandler.getLocking();

    }    //[end] #getLocking()

    /**
     * Gets the name of the non-visual drawing properties (the <b>name</b> attribute of <b>docPr</b>).
     * 
     * @return The name that is associated with non-visual drawing element.
     */
    public String getName() {
        return this.docPropertiesHandler.getName();

    }    //[end] #getName()

    /**
     * Gets the description of the non-visual drawing properties (the <b>descr</b> attribute of <b>docPr</b>).
     * 
     * @return The description that is associated with non-visual drawing element.
     */
    public String getDescription() {
        return this.docPropertiesHandler.getDescription();

    }    //[end] #getDescription()

    /**
     * Gets the size of the drawing object (the <b>extent</b> element).
     * 
     * @return  The size of DrawingML object to be rendered.
     */
    public DrawingObjectSize getSize() {
        return this.size;

    }    //[end] #getSize()

    /**
     * Describes whether the drawing object is to be hidden.
     * 
     * @return <code>true</code> if the drawing object is to be hidden, <code>false</code>otherwise.
     */
    public boolean isHidden() {
        return this.docPropertiesHandler.isHidden();

    }    //[end] #isHidden()

    /**
     * Sets the distance between the bottom edge of the drawing object and the surrounding text (the <b>distB</b> attribute).
     * 
     * @param offset A Unit object representing the distance.
     */
    public void setDistanceBetweenTextAndBottomEdge(Unit offset) {
        this.distanceBetweenTextAndBottomEdge = offset;

    }    //[end] #setDistanceBetweenTextAndBottomEdge(Unit)

    /**
     * Sets the distance between the left edge of the drawing object and the surrounding text (the <b>distL</b> attribute).
     * 
     * @param distance A Unit object representing the distance.
     */
    public void setDistanceBetweenTextAndLeftEdge(Unit distance) {
        this.distanceBetweenTextAndLeftEdge = distance;

    }    //[end] #setDistanceBetweenTextAndLeftEdge(Unit)

    /**
     * Sets the distance between the right edge of the drawing object and the surrounding text (the <b>distR</b> attribute).
     * 
     * @param distance A Unit object representing the distance.
     */
    public void setDistanceBetweenTextAndRightEdge(Unit distance) {
        this.distanceBetweenTextAndRightEdge = distance;

    }    //[end] #setDistanceBetweenTextAndRightEdge(Unit)

    /**
     * Sets the distance between the top edge of the drawing object and the surrounding text (the <b>distT</b> attribute).
     * 
     * @param distance A Unit object representing the distance.
     */
    public void setDistanceBetweenTextAndTopEdge(Unit distance) {
        this.distanceBetweenTextAndTopEdge = distance;

    }    //[end] #setDistanceBetweenTextAndTopEdge(Unit)

    /**
     * Sets the extent of additional effects applied to the drawing object (the <b>effectExtent</b> element).
     * 
     * @param effectExtent The effect extent.
     */
    public void setEffectExtent(EffectExtent effectExtent) {
        this.effectExtent = effectExtent;

    }    //[end] #setEffectExtent(EffectExtent)

    /**
     * Sets the graphic object contained in the frame.
     * 
     * @param graphicObject The graphic object contained in the frame.
     */
    public void setGraphicObject(GraphicObject graphicObject) {
        this.graphicObject = graphicObject;

    }    //[end] #setGraphicObject(GraphicObject)

    /**
     * Sets whether the drawing object is to be hidden.
     * 
     * @param isHidden <code>true</code> if the drawing object is to be hidden, <code>false</code>otherwise.
     */
    public void setHidden(boolean isHidden) {
        this.docPropertiesHandler.setHidden(isHidden);

    }    //[end] #setHidden(boolean)

    /**
     * Sets the identifier of the non-visual drawing properties (the <b>id</b> attribute of <b>docPr</b>).
     * 
     * @param id An identifier for the non-visual drawing element.
     */
    public void setID(String id) {
        this.docPropertiesHandler.setId(id);

    }    //[end] #setID(String)

    /**
     * Sets the locking of the graphic frame (in the <b>cNvGraphicFramePr</b> element).
     * 
     * @param graphicFrameLocking The locking that the graphic frame supports.
     */
    public void setLocking(GraphicFrameLocking graphicFrameLocking) {
        this.lockingHandler.setLocking(graphicFrameLocking);

    }    //[end] #setLocking(GraphicFrameLocking)

    /**
     * Sets the name of the non-visual drawing properties (the <b>name</b> attribute of <b>docPr</b>).
     * 
     * @param name A name that is associated with non-visual drawing element.
     */
    public void setName(String name) {
        this.docPropertiesHandler.setName(name);

    }    //[end] #setName(String)

    /**
     * Sets the size of the drawing object (the <b>extent</b> element).
     * 
     * @param size  The size of DrawingML object to be rendered.
     */
    public void setSize(DrawingObjectSize size) {
        this.size = size;

    }    //[end] #setSize(DrawingObjectSize)

    /**
     * Sets the description of the non-visual drawing properties (the <b>descr</b> attribute of <b>docPr</b>).
     * 
     * @param descriptionText The description of the non-visual drawing element.
     */
    public void setDescription(String descriptionText) {
        this.docPropertiesHandler.setDescription(descriptionText);

    }    //[end] #setDescription(String)

    // ---------
    // = Other =
    // ---------

    /*
     * (non-Javadoc)
     * @see com.quavarix.office.IContentElement#getContentElements()
     */
    @Override
    public List<IContentElement> getContentElements() {
        // This returns a new list each time. It is empty when there is no graphic object;
        // otherwise it holds the object followed by all of its own content elements.
        List<IContentElement> list = new ArrayList<IContentElement>();
        if (this.graphicObject != null) {
            list.add(this.graphicObject);
            list.addAll(this.graphicObject.getContentElements());
        }
        return list;

    }    //[end] #getContentElements()

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Inline clone() {
        // Starting from new Inline() supplies the handles, which are then overwritten with copies.
        // Null fields stay null in the result.
        Inline result = new Inline();

        if (this.distanceBetweenTextAndBottomEdge != null) {
            result.distanceBetweenTextAndBottomEdge = this.distanceBetweenTextAndBottomEdge.clone();

        }
        if (this.distanceBetweenTextAndLeftEdge != null) {
            result.distanceBetweenTextAndLeftEdge = this.distanceBetweenTextAndLeftEdge.clone();

        }
        if (this.distanceBetweenTextAndRightEdge != null) {
            result.distanceBetweenTextAndRightEdge = this.distanceBetweenTextAndRightEdge.clone();

        }
        if (this.distanceBetweenTextAndTopEdge != null) {
            result.distanceBetweenTextAndTopEdge = this.distanceBetweenTextAndTopEdge.clone();

        }
        result.docPropertiesHandler = this.docPropertiesHandler.copy();

        if (this.effectExtent != null) {
            result.effectExtent = this.effectExtent.clone();

        }
        result.lockingHandler = this.lockingHandler.copy();

        if (this.graphicObject != null) {
            // The graphic object is cloned too, so edits to the copy do not reach this Inline's
            // chart, diagram or picture.
            result.graphicObject = this.graphicObject.clone();

        }
        if (this.size != null) {
            result.size = this.size.clone();

        }

        return result;

    }    //[end] #clone()

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Children are written in the order the wp:inline schema requires: extent, effectExtent,
        // docPr, cNvGraphicFramePr, graphic.
        StringBuilder sb = new StringBuilder();

        // start of inline element with the distances from text.
        String inlineElement = "<wp:inline";
        // Distances are always written in English Metric Units, whatever unit the Unit was built
        // with.
        if (this.distanceBetweenTextAndBottomEdge != null) {
            inlineElement += " distB=\"" + this.distanceBetweenTextAndBottomEdge.toEnglishMetricUnit() + "\"";
        }
        if (this.distanceBetweenTextAndLeftEdge != null) {
            inlineElement += " distL=\"" + this.distanceBetweenTextAndLeftEdge.toEnglishMetricUnit() + "\"";
        }
        if (this.distanceBetweenTextAndRightEdge != null) {
            inlineElement += " distR=\"" + this.distanceBetweenTextAndRightEdge.toEnglishMetricUnit() + "\"";
        }
        if (this.distanceBetweenTextAndTopEdge != null) {
            inlineElement += " distT=\"" + this.distanceBetweenTextAndTopEdge.toEnglishMetricUnit() + "\"";
        }
        inlineElement += ">";
        sb.append(inlineElement);

        // drawing object size.
        if (this.size != null) {
            sb.append(size.toString());
        }

        // drawing effect extent
        if (this.effectExtent != null) {
            sb.append(this.effectExtent.toString());
        }

        // drawing doc properties object.
        String docProperties = this.docPropertiesHandler.toString();
        // A docPr with nothing to write is left out entirely, so an Inline built with the default
        // constructor emits no docPr.
        if (!DocPropertiesHandle.isEmpty(docProperties)) {
            sb.append(docProperties);
        }

        // graphic frame locking
        String locking = this.lockingHandler.toString();
        // Locking is written only when the handle produces content.
        if (!GraphicFramePropertiesHandle.isEmpty(locking)) {
            sb.append(locking);
        }

        // OpenXML graphic data object.
        if (this.graphicObject != null) {
            String uri;
            // Any graphic object that is not a chart, diagram or locked canvas is written with the
            // picture uri.
            if (this.graphicObject instanceof ChartSpace) {
                uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
            } else if (this.graphicObject instanceof Diagram) {
                uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
            } else if (this.graphicObject instanceof LockedCanvas) {
                uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\"";
            } else {
                uri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
            }
            sb.append("<a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">");
            sb.append("<a:graphicData " + uri + ">");

            if (this.graphicObject instanceof ChartSpace) {
                // toString has a side effect: every call registers the chart with SharedObjects.
                // The part name and the provisional id come from hashCode. For example, hashCode
                // 42 gives charts/chart42.xml and rId42.
                SharedObjects sharedObjects = SharedObjects.getInstance();

                // chart relationship
                RelationshipItem chartRelationshipItem = new RelationshipItem(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "charts/chart"
                                + this.graphicObject.hashCode() + ".xml");
                chartRelationshipItem.setID("rId" + this.graphicObject.hashCode());
                // addChart returns the id actually used, and it replaces the provisional one, so
                // the r:id written below matches the registered relationship.
                String newID = sharedObjects.addChart(chartRelationshipItem, this.graphicObject);
                chartRelationshipItem.setID(newID);

                // chart
                sb.append("<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"");
                sb.append(" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"");
                sb.append(" r:id=\"" + chartRelationshipItem.getID() + "\"/>");
            } else if (this.graphicObject instanceof Diagram) {
                SharedObjects sharedObjects = SharedObjects.getInstance();
                Diagram diagram = (Diagram) this.graphicObject;

                // diagram relationship
                RelationshipItem diagramRelationshipItem = new RelationshipItem(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "diagrams/layout"
                                + this.graphicObject.hashCode() + ".xml");
                // Like the chart branch, this registers the diagram with SharedObjects on every
                // toString call.
                diagramRelationshipItem.setID("rId" + diagram.hashCode());
                sharedObjects.addDiagram(diagramRelationshipItem, diagram);

                // Each part id is "rId" plus that part's hashCode. For example, a style with
                // hashCode 7 gives r:qs="rId7". All four parts must be non-null here.
                String dataModelID = "rId" + diagram.getDataModel().hashCode();
                String layoutID = "rId" + diagram.getLayout().hashCode();
                String styleID = "rId" + diagram.getStyle().hashCode();
                String colorTransformID = "rId" + diagram.getColorTransform().hashCode();

                // diagram
                sb.append("<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"");
                sb.append(" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"");
                sb.append(" r:dm=\"" + dataModelID + "\" r:lo=\"" + layoutID + "\" r:qs=\"" + styleID + "\" r:cs=\""
                        + colorTransformID + "\" /> ");
            } else {
                // Pictures and locked canvases serialise themselves. Charts and diagrams are
                // written as relationship references instead.
                sb.append(this.graphicObject.toString());
            }
            sb.append("</a:graphicData>");
            sb.append("</a:graphic>");
        }
        sb.append("</wp:inline>");

        return sb.toString();

    }    //[end] #toString()

}    //[end] #com.quavarix.office.word.drawing.Inline
