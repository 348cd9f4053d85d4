package com.quavarix.office.charts;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.SharedOfficeDocument;
import com.quavarix.office.Util;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.GraphicObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a chart.
 */
public class ChartSpace extends GraphicObject {

    private byte[] externalData;
    private String externalDataFileName;
    private UserShapes userShapes;
    
    private boolean autoUpdate;
    private ColorMapOverride colorMapping;
    private boolean date1904;
    private String language;
    private PivotSource pivotSource;
    private Protection protection;
    private boolean roundedCorners;
    private int style = -1;
    
    private A1ParseHandle chart = new A1ParseHandle();
    private PrintSettings printSettings = new PrintSettings();

    private ChartShapeProperties shapeProperties = new ChartShapeProperties();   
    private TextProperties textProperties = new TextProperties();
    
    /**
     * Initializes a new instance of the <c>ChartSpace</c> class.
     */
    public ChartSpace() {
    }
    
    /**
     * Initializes a new instance of the <c>ChartSpace</c> class with a 
     * specified external data file name.
     * 
     * @param externalDataFileName  file name of the external data.
     * @throws IOException  An error occurred while opening or reading the file.
     */
    public ChartSpace(String externalDataFileName) throws IOException {
        loadExternalData(externalDataFileName);
    }

    /**
     * Initializes a new instance of the <c>ChartSpace</c> class with a 
     * specified external data file name.
     * 
     * @param externalDataFileName  file name of the external data.
     * @param externalData  stream containing external Excel workbook data.
     * @throws IOException  An error occurred while opening or reading the file.
     */
    public ChartSpace(String externalDataFileName, InputStream externalData) throws IOException {
        loadExternalData(externalDataFileName, externalData);
    }

    /**
     * Initializes a new instance of the <c>ChartSpace</c> class with a 
     * specified external data file name.
     * 
     * @param externalDataFileName  file name of the external data.
     * @param externalData  byte data representing an external Excel workbook.
     */
    public ChartSpace(String externalDataFileName, byte[] externalData) {
        loadExternalData(externalDataFileName, externalData);
    }
    
    /**
     * Initializes a new instance of the <c>ChartSpace</c> class with a 
     * specified chart part data.
     * 
     * @param partData  byte chart part data stored in a package.
     * @param relationship  relationships of the chart part.
     * @throws XMLStreamException  An error occurred within the XML parser.
     */
    public ChartSpace(byte[] partData, Relationship relationship) throws XMLStreamException {
        // The whole part is streamed once. Each recognized child of chartSpace is handed to its
        // own parser with the reader on its start tag. Elements no branch matches are passed over
        // by the loop.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(partData);
        InternalXMLStreamReader xmlReader = new InternalXMLStreamReader(inputStream, relationship);
        while((xmlReader.get().hasNext()) && (xmlReader.get().next() > 0)) {
            if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("chart")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
                // This replaces the empty default created with the field, so a part without a
                // chart element keeps that empty instance.
                chart = new A1ParseHandle(xmlReader);   
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("clrMapOvr")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                colorMapping = new ColorMapOverride(xmlReader); 
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("date1904")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                String date1904StringValue = xmlReader.get().getAttributeValue(null, "val");
                // A missing or empty val keeps the default of false. The same rule applies to
                // roundedCorners and autoUpdate.
                if((date1904StringValue != null) && (date1904StringValue.length() > 0)) {date1904 = DrawingEnumUtil.parseBoolean(date1904StringValue); }
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("externalData")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                // The relationship ID is read from the relationships namespace. If the ID, the
                // part's relationship list or the matching item is missing, externalData and its
                // file name keep their previous values.
                String relationshipID = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
                if((relationshipID != null) && (xmlReader.getRelationship() != null)) {
                    RelationshipItem relationshipItem = xmlReader.getRelationship().getItems().get(relationshipID);
                    if(relationshipItem != null) {
                        String target = Util.trim(relationshipItem.getTarget(), ".");
                        SharedOfficeDocument sharedOfficeDocument = SharedOfficeDocument.getInstance();
                        // The key is the main document folder name followed by the trimmed target.
                        // If the input file table has no such entry, externalData becomes null
                        // even though the element was present.
                        externalData = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(sharedOfficeDocument.getOfficeDocument().getMainDocumentFolderName() + target);
                        // Only the last path segment is kept. "/embeddings/Book1.xlsx" gives
                        // "Book1.xlsx", and a target with no slash is kept whole, because
                        // lastIndexOf returns -1 and the start becomes 0.
                        externalDataFileName = target.substring(target.lastIndexOf("/") + 1);
                    }
                }
                // This scans forward from the externalData start tag to its matching end tag so
                // the nested autoUpdate child is picked up. The reader is left on the end tag, and
                // the outer loop's next() then moves past it.
                while(true) {
                    if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("autoUpdate")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
                        String autoUpdateStringValue = xmlReader.get().getAttributeValue(null, "val");
                        if((autoUpdateStringValue != null) && (autoUpdateStringValue.length() > 0)) {autoUpdate = DrawingEnumUtil.parseBoolean(autoUpdateStringValue); }
                    }
                    if((xmlReader.get().isEndElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("externalData")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
                        break;
                    }
                    xmlReader.get().next(); 
                }
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("lang")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                 // This is null when val is absent, and toString then omits the lang element.
                 language = xmlReader.get().getAttributeValue(null, "val");
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("pivotSource")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                pivotSource = new PivotSource(xmlReader); 
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("printSettings")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                printSettings = new PrintSettings(xmlReader); 

            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("protection")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                protection = new Protection(xmlReader); 
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("roundedCorners")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
                String roundedCornersStringValue = xmlReader.get().getAttributeValue(null, "val");
                if((roundedCornersStringValue != null) && (roundedCornersStringValue.length() > 0)) {roundedCorners = DrawingEnumUtil.parseBoolean(roundedCornersStringValue); }
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("spPr")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                shapeProperties = new ChartShapeProperties(xmlReader);	
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("style")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) {
                String styleStringValue = xmlReader.get().getAttributeValue(null, "val");
                // A missing or empty val leaves style at -1, which toString treats as unset. A
                // non-numeric value throws NumberFormatException.
                if((styleStringValue != null) && (styleStringValue.length() > 0)) {style = Integer.parseInt(styleStringValue); }
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("txPr")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                textProperties = new TextProperties(xmlReader);	
            
            } else if((xmlReader.get().isStartElement()) && (xmlReader.get().getLocalName() != null) && (xmlReader.get().getNamespaceURI() != null) && (xmlReader.get().getLocalName().equals("userShapes")) && (xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))) { 
                // User shapes are resolved through the relationship list the same way external
                // data is. They are built only when the target's bytes exist and are non-empty;
                // otherwise userShapes stays null.
                String relationshipID = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
                if((relationshipID != null) && (xmlReader.getRelationship() != null)) {
                    RelationshipItem relationshipItem = xmlReader.getRelationship().getItems().get(relationshipID);
                    if(relationshipItem != null) {
                        String target = Util.trim(relationshipItem.getTarget(), ".");
                        SharedOfficeDocument sharedOfficeDocument = SharedOfficeDocument.getInstance();
                        byte[] userShapesData = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(sharedOfficeDocument.getOfficeDocument().getMainDocumentFolderName() + target);
                        if((userShapesData != null) && (userShapesData.length > 0)) {userShapes = new UserShapes(userShapesData); }
                    }
                }
            } 
        }
    }
    
    /**
     * Creates a clone copy (deep copy) of the current <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object clone copy.
     */
    @Override
    public ChartSpace clone() { 
        ChartSpace clone = new ChartSpace();
        // The chart content is duplicated with copy(). The optional members are duplicated only
        // when set, while print settings, shape properties and text properties are cloned
        // unconditionally.
        clone.chart = chart.copy();
        if(colorMapping != null) { clone.colorMapping = colorMapping.clone(); }
        clone.date1904 = date1904;
        clone.autoUpdate = autoUpdate;
        clone.language = language;
        // The bytes are copied so the clone and the original never share the external data array.
        if(externalData != null) {
            clone.externalData = new byte[externalData.length];
            System.arraycopy(externalData, 0, clone.externalData, 0, externalData.length);
        }
        clone.externalDataFileName = externalDataFileName;
        if(pivotSource != null) { clone.pivotSource = pivotSource.clone(); }
        clone.printSettings = printSettings.clone();
        if(protection != null) { clone.protection = protection.clone(); }
        clone.roundedCorners = roundedCorners;
        clone.shapeProperties = shapeProperties.clone();
        clone.style = style;
        clone.textProperties = textProperties.clone();
        if(userShapes != null) { clone.userShapes = userShapes.clone(); }
        return clone;
    }

    /**
     * Returns the back wall of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's back wall. Can be null if the 
     * <c>backWall</c> element has not been set or does not exist in the 
     * original OOXML chart document part.
     */
    public BackWall getBackWall() { return chart.backWall; }

    /**
     * Returns the chart shape properties of the current object.
     * 
     * @return chart shape properties of the current object.
     */
    public ChartShapeProperties getChartShapeProperties() { return shapeProperties; }
    
    /**
     * Returns the color map override for the current object's chart.
     * 
     * @return color map override for the current object's chart, or null if there's 
     * no color map override.
     */
    public ColorMapOverride getColorMapping() { return colorMapping; }
    
    /**
     * Returns the content elements of a <c>ChartSpace</c> object's chart.
     * 
     * @return Chart content won't be counted.
     */
    @Override
    public List<IContentElement> getContentElements() { 
        // This always returns a new empty list because chart content is not counted.
        return new ArrayList<IContentElement>();
    }
    
    /**
     * Returns how blanks are displayed in the current object's chart.
     * 
     * @return How blanks are displayed in the current object's chart.
     */
    public DisplayBlanksAs getDisplayBlanksAs() { return chart.dispBlanksAs; }
    
    /**
     * Returns the external data of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's chart external data.
     */
    public byte[] getExternalData() { return externalData; }
    
    /**
     * Gets the file name of the external data associated with the chart 
     * represented by the current <c>ChartSpace</c> object.
     * 
     * @return The file name of the external data associated with a <c>ChartSpace</c> 
     * object's chart.
     */
    public String getExternalDataFileName() { return externalDataFileName; }
    
    /**
     * Gets the input stream of the external data associated with the chart 
     * represented by the current <c>ChartSpace</c> object.
     * 
     * @return The input stream of the external data associated with a <c>ChartSpace</c> 
     * object's chart.
     */
    public InputStream getExternalDataStream() { 
        // Each call returns a new stream over the same array, or null when there is no external
        // data.
        return (externalData != null ? new ByteArrayInputStream(externalData) : null);
    }
    
    /**
     * Returns the floor of the chart represented by the current <c>ChartSpace</c> 
     * object.
     * 
     * @return A <c>ChartSpace</c> object's floor or null if the <c>floor</c> 
     * element has not been set or does not exist in the original OOXML chart 
     * document part.
     */
    public Floor getFloor() { return chart.floor; }

    /**
     * Returns the language of a <c>ChartSpace</c> object's chart.
     * 
     * @return A <c>ChartSpace</c> object's chart language.
     */
    public String getLanguage() { return language; }
    
    /**
     * Returns the legend of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's legend, or null if the <c>legend</c> 
     * element has not been set or does not exist in the original OOXML chart 
     * document part.
     */
    public Legend getLegend() { return chart.legend; }
    
    /**
     * Returns the pivot formats of a <c>ChartSpace</c> object's chart.
     * 
     * @return A <c>ChartSpace</c> object's chart pivot format.
     */
    public List<PivotFormat> getPivotFormats() { return chart.pivotFormats; }	
	
    /**
     * Returns the pivot source of a <c>ChartSpace</c> object's chart.
     * 
     * @return A <c>ChartSpace</c> object's chart pivot source.
     */
    public PivotSource getPivotSource() { return pivotSource; }
    
    /**
     * Returns the plot area of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's plot area.
     */
    public PlotArea getPlotArea() { return chart.plotArea; }
    
    /**
     * Returns the print settings of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's print settings.
     */
    public PrintSettings getPrintSettings() { return printSettings; }
    
    /**
     * Returns the protection of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's protection, or null if the <c>protection</c> 
     * element has not been set or does not exist in the original OOXML chart 
     * document part.
     */
    public Protection getProtection() { return protection; }
    
    /**
     * Returns the side wall of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's side wall, or null if the <c>sideWall</c> 
     * element has not been set or does not exist in the original OOXML chart 
     * document part.
     */
    public SideWall getSideWall() { return chart.sideWall; }
    
    /**
     * Gets the builtin style to apply to the chart represented by the current 
     * <c>ChartSpace</c> object. 
     * 
     * @return The builtin style to apply to the chart represented by the current 
     * <c>ChartSpace</c> object. 
     */
    public int getStyle() { return style; }
    
    /**
     * Returns the text properties of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return Text properties of the invoking object.
     */
    public TextProperties getTextProperties() { return textProperties; }
    
    /**
     * Returns the title of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's title, or null if the <c>title</c> 
     * element has not been set or does not exist in the original OOXML chart 
     * document part.
     */
    public Title getTitle() { return chart.title; }
    
    /**
     * Returns the user shapes of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's user shapes, or null if the 
     * <c>userShapes</c> element has not been set or does not exist in the 
     * original OOXML chart document part.
     */
    public UserShapes getUserShapes() { return userShapes; }
    
    /**
     * Returns the view 3-D properties of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @return A <c>ChartSpace</c> object's view 3-D properties, or null if the 
     * <c>view3D</c> element has not been set or does not exist in the original 
     * OOXML chart document part. 
     */
    public View3D getView3D() { return chart.view3D; }
    
    /**
     * Gets a value indicating if the chart represented by the current 
     * <c>ChartSpace</c> object has rounded corners or not.  
     * 
     * @return true, if the chart represented by the current <c>ChartSpace</c> 
     * object has rounded corners.
     */
    public boolean hasRoundedCorners() { return roundedCorners; }
    
    /**
     * Gets a value indicating if the chart represented by the current 
     * <c>ChartSpace</c> object uses the 1904 date system. 
     * 
     * @return true, if the chart represented by the current <c>ChartSpace</c> 
	 * object uses the 1904 date system.
     */
    public boolean is1904DateSystem() { return date1904; }
    
    /**
     * Gets a value indicating if the chart represented by the current 
     * <c>ChartSpace</c> object's title has been automatically deleted or not.  
     * 
     * @return true, if the chart represented by the current
     * <c>ChartSpace</c> object's title has been automatically deleted.
     */
    public boolean isAutoTitleDeleted() { return chart.autoTitleDeleted; }
    
    /**
     * Gets a value indicating if the external data associated with the chart 
     * represented by the current <c>ChartSpace</c> object auto updated.  
     * 
     * @return true, if the external data associated with the chart 
     * represented by the current <c>ChartSpace</c> object auto updated.
     */
    public boolean isAutoUpdate() { return autoUpdate; }
    
    /**
     * Gets a value indicating if the chart represented by the current 
     * <c>ChartSpace</c> object plot only the visible cells.
     * 
     * @return true, if the chart represented by the current 
     * <c>ChartSpace</c> object plot only the visible cells.
     */
    public boolean isPlotVisibleOnly() { return chart.plotVisOnly; }
    
    /**
     * Gets a value indicating if the represented by the current <c>ChartSpace</c> 
     * object's data labels are to show above the maximum value or not.
     * 
     * @return True, if the represented by the current <c>ChartSpace</c> 
     * object's data labels are to show above the maximum value.
     */
    public boolean isShowDataLabelsOverMaximum() { return chart.showDLblsOverMax; }

    /**
     * Loads existing external data at specified file path into a 
     * <c>ChartSpace</c> object.
     * 
     * @param externalDataFileName  file name of the external data.
     * @throws IOException  An error occurred while opening or reading the file.
     */
    public void loadExternalData(String externalDataFileName) throws IOException {
        // Only the bare file name is stored, so "/tmp/Book1.xlsx" is recorded as "Book1.xlsx". The
        // file stream is closed even when reading fails.
        File file = new File(externalDataFileName);
        FileInputStream input = new FileInputStream(file);
        try { loadExternalData(file.getName(), input); }
        finally { input.close(); }
    }

    /**
     * Loads existing external data at specified stream into a 
     * <c>ChartSpace</c> object.
     * 
     * @param externalDataFileName  file name of the external data.
     * @param externalData  stream containing external Excel workbook data.
     * @throws IOException  An error occurred while opening or reading the file.
     */
    public void loadExternalData(String externalDataFileName, InputStream externalData) throws IOException {
        // The stream is read to its end in 2048-byte chunks. It is not closed here, so closing it
        // stays with the caller; the one-argument overload does this for the file it opens.
        this.externalDataFileName = externalDataFileName;
        this.externalData = new byte[externalData.available()];
        BufferedInputStream input = new BufferedInputStream(externalData);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[2048];
            int readLength = -1;
            while((readLength = input.read(buffer)) != -1) { output.write(buffer, 0, readLength); }
            this.externalData = output.toByteArray();
        }
        finally { output.close(); }
    }

    /**
     * Loads existing external data at specified byte array into a 
     * <c>ChartSpace</c> object.
     * 
     * @param externalDataFileName  File name of the external data.
     * @param externalData  Byte array containing external Excel workbook data.
     */
    public void loadExternalData(String externalDataFileName, byte[] externalData) {
        this.externalDataFileName = externalDataFileName;
        // The caller's array is stored without copying, so later changes made through it show in
        // this object. setExternalData does the same.
        this.externalData = externalData;
    }
    
    /**
     * Saves a <c>ChartSpace</c> object's chart external data to a 
     * specified file output stream.
     * 
     * @param output  the file output stream where the external data will be saved.
     * @throws IOException An error occurred while writing to the file output stream.
     */
    public void saveExternalData(OutputStream output) throws IOException {
        // Null or empty data writes nothing. The stream is neither flushed nor closed here.
        if((externalData != null) && (externalData.length > 0)) { output.write(externalData, 0, externalData.length); }
    }
    
    /**
     * Saves a <c>ChartSpace</c> object's chart external data to a 
     * specified file path.
     * 
     * @param externalDataFilePath  the file path where the external data will be saved.
     * @throws IOException An error occurred while writing the external data to the file 
     * specified by <c>externalDataFilePath</c>.
     */
    public void saveExternalData(String externalDataFilePath) throws IOException {
        // With no data, no file is created and any existing file at the path is left untouched.
        if((externalData != null) && (externalData.length > 0)) {
            FileOutputStream output = new FileOutputStream(externalDataFilePath);
            try { saveExternalData(output); }
            finally { output.close(); }
        }
    }

    /**
     * Specifies whether the current <c>ChartSpace</c> object's 
     * document uses the 1904 date system.
     * 
     * @param date1904  true if the current object's document uses the 
     * 1904 date system; false otherwise.
     */
    public void set1904DateSystem(boolean date1904) { this.date1904 = date1904; }
    
    /**
     * Specifies whether the current <c>ChartSpace</c> object's chart 
     * title has been automatically deleted.
     * 
     * @param autoTitleDeleted  true if the current object's chart title has 
     * been automatically deleted; false otherwise.
     */
    public void setAutoTitleDeleted(boolean autoTitleDeleted) { chart.autoTitleDeleted = autoTitleDeleted; }

    /**
     * Specifies whether the current <c>ChartSpace</c> object's 
     * external data was auto updated.
     * 
     * @param autoUpdate  true if the current object's external data was auto 
     * updated; false otherwise.
     */
    public void setAutoUpdate(boolean autoUpdate) { this.autoUpdate = autoUpdate; }

    /**
     * Specifies the current <c>ChartSpace</c> object's chart back wall.
     * 
     * @param backWall  specifies a <c>ChartSpace</c> object's back wall.
     */
    public void setBackWall(BackWall backWall) { chart.backWall = backWall; }

    /**
     * Specifies the color map override for the current object's chart.
     * 
     * @param colorMapping  specifies the color map override for the current 
     * object's chart.
     */
    public void setColorMapping(ColorMapOverride colorMapping) { this.colorMapping = colorMapping; }
    
    /**
     * Specifies how blanks are displayed in the current object's chart.
     * 
     * @param dispBlanksAs  how blanks are displayed in the current 
     * object's chart.
     */
    public void setDisplayBlanksAs(DisplayBlanksAs dispBlanksAs) { chart.dispBlanksAs = dispBlanksAs; }
    
    /**
     * Specifies the external data associated with the chart represented by 
     * the current <c>ChartSpace</c> object. 
     * 
     * @param externalData  specifies external data associated with the 
     * chart represented by the current <c>ChartSpace</c> object.
     */
    public void setExternalData(byte[] externalData) { this.externalData = externalData; }
    
    /**
     * Specifies the file name of the external data associated with the 
     * chart represented by the current <c>ChartSpace</c> object. 
     * 
     * @param externalDataFileName  file name of the external data associated 
     * with a <c>ChartSpace</c> object's chart.
     */
    public void setExternalDataFileName(String externalDataFileName) { this.externalDataFileName = externalDataFileName; }
    
    /**
     * Specifies the floor for the current <c>ChartSpace</c> 
     * object's chart.
     * 
     * @param floor  specifies a <c>ChartSpace</c> object's floor.
     */
    public void setFloor(Floor floor) { chart.floor = floor; }

    /**
     * Specifies the language for a <c>ChartSpace</c> object's chart.
     * 
     * @param language  language of a <c>ChartSpace</c> object's chart.
     */
    public void setLanguage(String language) { this.language = language; }
    
    /**
     * Specifies the legend for the current <c>ChartSpace</c> 
     * object's chart.
     * 
     * @param legend  specifies a <c>ChartSpace</c> object's legend.
     */
    public void setLegend(Legend legend) { chart.legend = legend; }

    /**
     * Specifies the pivot source for a <c>ChartSpace</c> object's chart.
     * 
     * @param pivotSource  pivot source of a <c>ChartSpace</c> object's chart.
     */
    public void setPivotSource(PivotSource pivotSource) { this.pivotSource = pivotSource; }

    /**
     * Specifies the plot area for a <c>ChartSpace</c> object's chart.
     * 
     * @param plotArea  specifies a <c>ChartSpace</c> object's plot area.
     */
    public void setPlotArea(PlotArea plotArea) { chart.plotArea = plotArea; }
    
    /**
     * Specifies whether the current <c>ChartSpace</c> object's 
     * chart only plots the visible cells.
     * 
     * @param plotVisOnly  true if the current object's chart only 
     * plots the visible cells; false otherwise.
     */
    public void setPlotVisibleOnly(boolean plotVisOnly) { chart.plotVisOnly = plotVisOnly; }
    
    /**
     * Specifies the print settings for the current <c>ChartSpace</c> 
     * object's chart.
     * 
     * @param printSettings  specifies a <c>ChartSpace</c> object's 
     * settings.
     */
    public void setPrintSettings(PrintSettings printSettings) { this.printSettings = printSettings; }
    
    /**
     * Specifies the protection for the current <c>ChartSpace</c> 
     * object's chart.
     * 
     * @param protection  specifies a <c>ChartSpace</c> object's protection.
     */
    public void setProtection(Protection protection) { this.protection = protection; }
    
    /**
     * Specifies whether the current <c>ChartSpace</c> object's chart has rounded corners.
     * 
     * @param roundedCorners  true if the current object's chart has rounded 
     * corners; false otherwise.
     */
    public void setRoundedCorners(boolean roundedCorners) { this.roundedCorners = roundedCorners; }
    
    /**
     * Specifies whether the represented current object's data labels are to 
     * show above the maximum value.
     * 
     * @param showDLblsOverMax  true if the current object's data labels are 
     * to show above the maximum value; false otherwise.
     */
    public void setShowDataLabelsOverMaximum(boolean showDLblsOverMax) { chart.showDLblsOverMax = showDLblsOverMax; }
    
    /**
     * Specifies the side wall for the current <c>ChartSpace</c> 
     * object's chart.
     * 
     * @param sideWall  specifies a <c>ChartSpace</c> object's side wall.
     */
    public void setSideWall(SideWall sideWall) { chart.sideWall = sideWall; }
    
    /**
     * Sets the style builtin style to the chart represented by the current 
     * <c>ChartSpace</c> object. 
     * 
     * @param style  builtin style to the chart represented by the current <c>ChartSpace</c> object.
     */
    public void setStyle(int style) {
        // A negative value makes toString leave out the style element. Zero is still written.
        this.style = style;
    }

    /**
     * Specifies the title for the current <c>ChartSpace</c> 
     * object's chart.
     * 
     * @param title  specifies a <c>ChartSpace</c> object's title.
     */
    public void setTitle(Title title) { chart.title = title; }
    
    /**
     * Specifies the user shapes of the chart represented by the current 
     * <c>ChartSpace</c> object.
     * 
     * @param userShapes  the user shapes of the chart represented by the 
     * current <c>ChartSpace</c> object.
     */
    public void setUserShapes(UserShapes userShapes) { this.userShapes = userShapes; }

    /**
     * Specifies the 3-D view properties for the current <c>ChartSpace</c> 
     * object's chart.
     * 
     * @param view3D  specifies a <c>ChartSpace</c> object's
     * 3-D view properties.
     */
    public void setView3D(View3D view3D) { chart.view3D = view3D; }
    
    /**
     * Returns a string representation of the current object.
     * 
     * @return A string that represents the current object.
     */
    @Override
    public String toString() {
        // Each call has a side effect: when external data is present, it builds a new relationship
        // item with a fresh random part name and puts it, with the bytes, into the shared embedded
        // chart object table. The returned markup refers to that item by ID.
        String relationshipID = null;
        if((externalData != null) && (externalData.length > 0)) {
            String externalPartName = this.externalDataFileName;
            if((externalDataFileName != null) && (externalDataFileName.indexOf(".") >= 0)) {
                int fileNameExtensionDotIndex = externalDataFileName.lastIndexOf(".");
                // The random number goes before the last extension, so "Book1.xlsx" becomes
                // "Book1-<n>.xlsx" and "a.b.xlsx" becomes "a.b-<n>.xlsx". A name with no dot just
                // gets the number appended, with no hyphen: "data" becomes "data<n>".
                externalPartName = externalDataFileName.substring(0, fileNameExtensionDotIndex) + "-" + Util.getNextRandom() + "." + externalDataFileName.substring(fileNameExtensionDotIndex + 1);
            } else { externalPartName = (externalDataFileName != null ? externalDataFileName : "") + Util.getNextRandom(); }
            // The part name is relative to the chart part and points into the embeddings folder.
            // Escape characters in the file name are replaced before it is used as a relationship
            // target.
            externalPartName = Util.replaceFileNameEscapeCharacters("../embeddings/" + externalPartName);
            SharedObjects sharedObjects = SharedObjects.getInstance();
            RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package", externalPartName);
            // The ID comes from the array's identity hash code, so the same array always yields
            // the same ID. A clone, which holds a copied array, gets a different one.
            relationshipItem.setID("rId" + externalData.hashCode());
            relationshipID = relationshipItem.getID();
            sharedObjects.getEmbeddedChartObjects().put(relationshipItem, externalData);

        }
        // The markup is built by concatenation, so the order of the appends below is the order of
        // the child elements in the output.
        String data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
        data += "<c:chartSpace xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";

        // The element is written only when the flag is true, so false is expressed by omission.
        if(date1904) { data += "<c:date1904 val=\"" + (date1904 ? "1" : "0") + "\" />"; }
        if(language != null) { data += "<c:lang val=\"" + Util.encodeEscapeCharacters(language) + "\" />"; }
        if(roundedCorners) { data += "<c:roundedCorners val=\"" + (roundedCorners ? "1" : "0") + "\" />"; }
        // -1 is the unset marker, so only 0 and above are written.
        if(style >= 0) { data += "<c:style val=\"" + style + "\" />"; }  
        if(colorMapping != null) { data += colorMapping.toString(); }
        if(pivotSource != null) { data += pivotSource.toString(); }
        if(protection != null) { data += protection.toString(); }
        
        if(chart != null) { data += chart.toString(); }
        String shapeData = shapeProperties.toString();
        // Shape and text properties are written only when their markup is not empty, because the
        // default instances always exist.
        if(!ChartShapeProperties.isEmptyShapeProperties(shapeData)) { data += shapeData; }
        String textPrData = textProperties.toString();
        if(!TextProperties.isEmpty(textPrData)) { data += textPrData; }
        
        // externalData, and any autoUpdate element inside it, appear only when a relationship was
        // registered above. A true autoUpdate flag is dropped when there is no data.
        if(relationshipID != null) {
            data += "<c:externalData r:id=\"" + relationshipID + "\">";
            if(autoUpdate) { data += "<c:autoUpdate val=\"1\" />"; } 
            data += "</c:externalData>";
        }
        
        String printSettingsData = printSettings.toString();
        if(!PrintSettings.isEmpty(printSettingsData)) { data += printSettingsData; }
        if(userShapes != null) { data += "<c:userShapes r:id=\"rId" + userShapes.hashCode() + "\" />"; }
            
        data += "</c:chartSpace>";
        return data;
    }
    
}
