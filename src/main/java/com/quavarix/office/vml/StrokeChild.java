/*
 * Abstract holder for the same stroke attributes that Stroke carries, minus the five nested side
 * strokes, reachable only through getters and setters. Unset values use the same markers as
 * Stroke: null strings, NONE enums, false flags and -1.0 for the miter limit. The class has no
 * parsing or markup code of its own. Its fields are private, so a subclass can reach them only
 * through these accessors.
 */
package com.quavarix.office.vml;

public abstract class StrokeChild
{
    /**
     * Strings keep attribute text as given, and null means unset.
     */
    private String alternateImageReferenceLocation;
    private String alternatePatternColor;
    private String color ;    
    private String dashPattern;
    private String weight;
    /**
     * Holds the on flag of a stroke and defaults to false.
     */
    private boolean display;
    /**
     * Enum fields begin at NONE, the unset value.
     */
    private StrokeEndCapType endCap = StrokeEndCapType.NONE;
    private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
    private FillType fillType = FillType.NONE;
    private StrokeJoinStyle joinStyle = StrokeJoinStyle.NONE;
    private StrokeLineStyle lineStyle = StrokeLineStyle.NONE;
    private String imageUrl ;
    private boolean imageAlignment ;
    private String imageSize;
    private ImageAspect imageAspectRatio = ImageAspect.NONE;
    private boolean insetBorderFromPath;
    /**
     * -1.0 is the unset marker for the miter limit.
     */
    private double miterLimit = -1.0;
    private String opacity;
    private String source;
    private StrokeArrowType startArrow = StrokeArrowType.NONE;
    private StrokeArrowType endArrow = StrokeArrowType.NONE;
    private StrokeArrowLength startArrowLength = StrokeArrowLength.NONE;
    private StrokeArrowLength endArrowLength = StrokeArrowLength.NONE;
    private StrokeArrowWidth startArrowWidth = StrokeArrowWidth.NONE;
    private StrokeArrowWidth endArrowWidth = StrokeArrowWidth.NONE;    
    private String title;        
    /**
     * Defaults to false, like the other flags.
     */
    private boolean forceDash;
    
    /**
     * Each subclass must return a copy of its own type. Because the fields here are private, that
     * copy has to be filled through the setters below.
     */
    @Override
    public abstract StrokeChild clone();
    
    public String getAlternateImageReferenceLocation() {
        return alternateImageReferenceLocation;
    }

    public String getAlternatePatternColor() {
        return alternatePatternColor;
    }

    public String getColor() {
        return color;
    }
    
    public String getDashPattern() {
        return dashPattern;
    }

    public StrokeArrowType getEndArrow() {
        return endArrow;
    }

    public StrokeArrowLength getEndArrowLength() {
        return endArrowLength;
    }

    public StrokeArrowWidth getEndArrowWidth() {
        return endArrowWidth;
    }

    public StrokeEndCapType getEndCap() {
        return endCap;
    }

    public ExtensionHandlingBehavior getExtensionHandlingBehavior() {
        return extensionHandlingBehavior;
    }

    public FillType getFillType() {
        return fillType;
    }

    public ImageAspect getImageAspectRatio() {
        return imageAspectRatio;
    }

    public String getImageSize() {
        return imageSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public StrokeJoinStyle getJoinStyle() {
        return joinStyle;
    }

    public StrokeLineStyle getLineStyle() {
        return lineStyle;
    }

    /**
     * Returns -1.0 unless a limit has been set.
     */
    public double getMiterLimit() {
        return miterLimit;
    }

    public String getOpacity() {
        return opacity;
    }

    public String getSource() {
        return source;
    }

    public StrokeArrowType getStartArrow() {
        return startArrow;
    }

    public StrokeArrowLength getStartArrowLength() {
        return startArrowLength;
    }

    public StrokeArrowWidth getStartArrowWidth() {
        return startArrowWidth;
    }

    public String getTitle() {
        return title;
    }
    
    public String getWeight() {
        return weight;
    }

    /**
     * Returns the value behind the on flag.
     */
    public boolean isDisplay() {
        return display;
    }

    public boolean isForceDash() {
        return forceDash;
    }

    public boolean isImageAlignment() {
        return imageAlignment;
    }

    public boolean isInsetBorderFromPath() {
        return insetBorderFromPath;
    }

    public void setAlternateImageReferenceLocation(String alternateImageReferenceLocation) 
    {
        this.alternateImageReferenceLocation = alternateImageReferenceLocation;
    }

    public void setAlternatePatternColor(String alternatePatternColor) 
    {
        this.alternatePatternColor = alternatePatternColor;
    }

    public void setColor(String color) 
    {
        this.color = color;
    }

    public void setDashPattern(String dashPattern) {
        this.dashPattern = dashPattern;
    }

    public void setDisplay(boolean display) 
    {
        this.display = display;
    }

    /**
     * A null argument is stored as given; nothing here turns it back into NONE.
     */
    public void setEndArrow(StrokeArrowType endArrow) 
    {
        this.endArrow = endArrow;
    }

    public void setEndArrowLength(StrokeArrowLength endArrowLength) {
        this.endArrowLength = endArrowLength;
    }

    public void setEndArrowWidth(StrokeArrowWidth endArrowWidth) {
        this.endArrowWidth = endArrowWidth;
    }

    public void setEndCap(StrokeEndCapType endCap) {
        this.endCap = endCap;
    }

    public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior) {
        this.extensionHandlingBehavior = extensionHandlingBehavior;
    }

    public void setFillType(FillType fillType) {
        this.fillType = fillType;
    }

    public void setForceDash(boolean forceDash) {
        this.forceDash = forceDash;
    }

    public void setImageAlignment(boolean imageAlignment) {
        this.imageAlignment = imageAlignment;
    }

    public void setImageAspectRatio(ImageAspect imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageUrl(String imageUrl) 
    {
        this.imageUrl = imageUrl;
    }

    public void setInsetBorderFromPath(boolean insetBorderFromPath) {
        this.insetBorderFromPath = insetBorderFromPath;
    }

    public void setJoinStyle(StrokeJoinStyle joinStyle) {
        this.joinStyle = joinStyle;
    }

    public void setLineStyle(StrokeLineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    /**
     * There is no range check, so any double, including a negative one, is stored.
     */
    public void setMiterLimit(double miterLimit) {
        this.miterLimit = miterLimit;
    }

    public void setOpacity(String opacity) {
        this.opacity = opacity;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartArrow(StrokeArrowType startArrow) {
        this.startArrow = startArrow;
    }

    public void setStartArrowLength(StrokeArrowLength startArrowLength) {
        this.startArrowLength = startArrowLength;
    }

    public void setStartArrowWidth(StrokeArrowWidth startArrowWidth) {
        this.startArrowWidth = startArrowWidth;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
