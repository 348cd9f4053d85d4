/*
 * Reads a DrawingML effectDag element from a StAX-style stream into one field per child effect
 * kind, and writes it back out as XML text. The reading constructor must be called while the
 * reader sits on the effectDag start element. It takes the name and type attributes, then walks
 * events until the matching end tag, handing each recognised child start element to that child
 * type's own reading constructor. Flag children become booleans, and the effect child keeps only
 * its ref attribute. clone copies every field, and toString rebuilds the element with the a prefix
 * in a fixed child order, writing only the fields that are set.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Holds at most one of each child effect kind. A null object field or a false flag means that
 * child is absent, and both the parser and toString rely on that meaning.
 */
public class EffectDag
{

{
	// Instance initializers run before either constructor body, so every instance starts with
	// NONE, including those from the no-argument constructor that clone uses. The parser replaces
	// it only when a non-empty type attribute is present.
	containerType = EffectContainerType.NONE;
}
	/**
	 * Null until an alphaBiLevel child is read or the setter is called. The same null-means-absent
	 * rule holds for every object-typed effect field below.
	 */
	private AlphaBiLevelEffect alphaBiLevelEffect;
	/**
	 * Presence flag only: the parser sets it on an alphaCeiling start element without reading any
	 * of that element's attributes, and toString writes an empty alphaCeiling element when it is
	 * true.
	 */
	private boolean alphaCeiling;
	/**
	 * Same presence-only rule as alphaCeiling, for the alphaFloor element.
	 */
	private boolean alphaFloor;
	private AlphaInverseEffect alphaInverseEffect;
	private AlphaModulateEffect alphaModulateEffect;
	private AlphaModulateFixedEffect alphaModulateFixedEffect;
	private AlphaInsetOutsetEffect alphaInsetOutsetEffect;
	private AlphaReplaceEffect alphaReplaceEffect;
	private BiLevelEffect biLevelEffect;
	private BlendEffect blendEffect;
	private BlurEffect blurEffect;
	private ColorChangeEffect colorChangeEffect;
	private SolidColorReplacement solidColorReplacement;
	/**
	 * Parsed from the cont child. toString writes it first among the children, ahead of the effect
	 * reference, wherever it appeared in the input.
	 */
	private EffectContainer container;
	private DuotoneEffect duotoneEffect;
	/**
	 * Keeps only the unqualified ref attribute of an effect child, not an object. It stays null
	 * when there is no effect child, and it is also null when the child exists but has no ref
	 * attribute.
	 */
	private String effectReference;
	private FillEffect fillEffect;
	private FillOverlayEffect fillOverlayEffect;
	private GlowEffect glowEffect;
	/**
	 * Set from a grayscl element by presence alone, like the alpha ceiling and floor flags.
	 */
	private boolean grayScale;
	private HslEffect hslEffect;
	private InnerShadowEffect innerShadowEffect;
	private LuminanceEffect luminanceEffect;
	/**
	 * Value of the name attribute, or null when the attribute is absent. toString passes it
	 * through Util.encodeEscapeCharacters before writing it.
	 */
	private String name;
	private OuterShadowEffect outerShadowEffect;
	private PresetShadow presetShadow;
	private ReflectionEffect reflectionEffect;
	private RelativeOffsetEffect relativeOffsetEffect;
	private SoftEdgeEffect softEdgeEffect;
	private TintEffect tintEffect;
	/**
	 * Parsed from an xfrm child, and written last among the children by toString.
	 */
	private TransformEffect transformEffect;
	// type 
    private EffectContainerType containerType;
    
    /**
     * Leaves every effect absent and the type at NONE. clone builds on this constructor and then
     * fills in the fields itself.
     */
    public EffectDag()
    {
    }
    
    /**
     * Precondition: the reader's current event must be the effectDag start element, because its
     * attributes are read before the reader is advanced. On return the reader is left on the
     * matching effectDag end element, not past it, so the caller decides how to move on.
     */
    public EffectDag( InternalXMLStreamReader xmlStreamReader ) throws XMLStreamException
    {
        parseEffectDag(xmlStreamReader);
    }
    
    /**
     * Makes a single pass over the element: first the attributes, then a loop that dispatches each
     * child by local name and namespace until the closing tag. Children of unlisted kinds are not
     * rejected. The loop steps over their events one at a time, so a listed name nested inside an
     * unlisted element is matched as well. When a kind appears twice, the later one overwrites the
     * earlier field, while flag kinds simply stay true.
     */
    private void parseEffectDag( InternalXMLStreamReader xmlStreamReader ) throws XMLStreamException
    {
            
            // In StAX, a null namespace URI makes getAttributeValue ignore the attribute's
            // namespace and match on the local name only. The same variable is reused later for
            // the ref lookup on the effect child.
            java.lang.String namespaceUri = null;         
            // Both attributes must be read now, while the current event is still the effectDag
            // start element. StAX only allows getAttributeValue on a start element, so after
            // next() they could no longer be read here.
            name = xmlStreamReader.get().getAttributeValue(namespaceUri, "name");          
            java.lang.String s = xmlStreamReader.get().getAttributeValue(namespaceUri, "type");
            // An absent or empty type keeps the NONE set by the initializer. Any other text is
            // mapped by DrawingEnumUtil.parseEffectContainerType.
            if (s != null && s.length() > 0) containerType = DrawingEnumUtil.parseEffectContainerType(s);
            
            // Advances past the effectDag start element, so the loop's first look is at the first
            // child, text or closing tag.
            xmlStreamReader.get().next();
            // The only exit is the break on an effectDag end element in the DrawingML main
            // namespace, so the input must contain that closing tag for the loop to finish.
            while (true)
            {
                // Every branch requires a start element whose local name and namespace URI are
                // non-null and equal to the expected pair. The null checks come first, so equals
                // is never called on null. Matching ignores the prefix, so any prefix bound to the
                // DrawingML main namespace is accepted. Only the first matching branch runs for
                // each event.
                if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("alphaBiLevel") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     alphaBiLevelEffect = new AlphaBiLevelEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("alphaCeiling") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     alphaCeiling = true;
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("alphaFloor") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     alphaFloor = true;
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("alphaInv") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     alphaInverseEffect = new AlphaInverseEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("alphaMod") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     alphaModulateEffect = new AlphaModulateEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("alphaModFix") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                    alphaModulateFixedEffect = new AlphaModulateFixedEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("alphaOutset") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     alphaInsetOutsetEffect = new AlphaInsetOutsetEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("alphaRepl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     alphaReplaceEffect = new AlphaReplaceEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("biLevel") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                    biLevelEffect = new BiLevelEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("blend") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     blendEffect = new BlendEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("blur") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     blurEffect = new BlurEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("clrChange") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     colorChangeEffect = new ColorChangeEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("clrRepl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     solidColorReplacement = new SolidColorReplacement(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("cont") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     container = new EffectContainer(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("duotone") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     duotoneEffect = new DuotoneEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("effect") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                      effectReference = xmlStreamReader.get().getAttributeValue(namespaceUri, "ref");

              else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("fill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     fillEffect = new FillEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("fillOverlay") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     fillOverlayEffect = new FillOverlayEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("glow") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     glowEffect = new GlowEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("grayscl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     grayScale = true;
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("hsl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     hslEffect = new HslEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("innerShdw") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     innerShadowEffect = new InnerShadowEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("lum") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     luminanceEffect = new LuminanceEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("outerShdw") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     outerShadowEffect = new OuterShadowEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("prstShdw") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     presetShadow = new PresetShadow(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("reflection") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     reflectionEffect = new ReflectionEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("relOff") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     relativeOffsetEffect = new RelativeOffsetEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("softEdge") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     softEdgeEffect = new SoftEdgeEffect(xmlStreamReader);
                else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("tint") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     tintEffect = new TintEffect(xmlStreamReader);
                 else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("xfrm") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                     transformEffect = new TransformEffect(xmlStreamReader);    
                 
                 // This check is not chained to the branches above, so it runs after every event,
                 // including right after a child's reading constructor has moved the reader. It
                 // breaks without advancing, which leaves the reader on the closing tag for the
                 // caller.
                 if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null &&
                     xmlStreamReader.get().getLocalName().equals("effectDag") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                    break;
                    
                 // Reached on every event that is not the closing tag: text, comments, end tags of
                 // children, the end tag of an effect element, and start elements of unlisted
                 // kinds all pass through here.
                 xmlStreamReader.get().next();
                
            }    
    }
    
    /**
     * Each non-null nested effect is replaced in the copy by the result of its own clone method
     * rather than shared directly. The booleans, the two strings and the enum value are assigned
     * as they are, which is enough because strings and enum constants cannot be changed. Null
     * effect fields are skipped and stay null in the copy.
     */
    @Override 
    public EffectDag clone()
    { 
        // The no-argument constructor leaves containerType at NONE. It is overwritten near the end
        // with this instance's value, so the copy keeps a parsed or set type.
        EffectDag c = new EffectDag();
        if (alphaBiLevelEffect != null) c.alphaBiLevelEffect = alphaBiLevelEffect.clone();
        // Primitive flags are copied by value, so later setter calls on either object do not
        // affect the other.
        c.alphaCeiling = alphaCeiling;
        c.alphaFloor = alphaFloor;
        if (alphaInverseEffect != null) c.alphaInverseEffect = alphaInverseEffect.clone();
        if (alphaModulateEffect != null) c.alphaModulateEffect = alphaModulateEffect.clone();
        if (alphaModulateFixedEffect != null) c.alphaModulateFixedEffect = alphaModulateFixedEffect.clone();
        if (alphaInsetOutsetEffect != null) c.alphaInsetOutsetEffect = alphaInsetOutsetEffect.clone();
        if (alphaReplaceEffect != null) c.alphaReplaceEffect = alphaReplaceEffect.clone();
        if (biLevelEffect != null) c.biLevelEffect = biLevelEffect.clone();
        if (blendEffect != null) c.blendEffect = blendEffect.clone();
        if (blurEffect != null) c.blurEffect = blurEffect.clone();
        if (colorChangeEffect != null) c.colorChangeEffect = colorChangeEffect.clone();
        if (solidColorReplacement != null) c.solidColorReplacement = solidColorReplacement.clone();
        if (container != null) c.container = container.clone();
        if (duotoneEffect != null) c.duotoneEffect = duotoneEffect.clone();
        // The effect reference is a plain string, so sharing the reference is enough for an
        // independent copy.
        c.effectReference = effectReference;
        if (fillEffect != null) c.fillEffect = fillEffect.clone();
        if (fillOverlayEffect != null) c.fillOverlayEffect = fillOverlayEffect.clone();
        if (glowEffect != null) c.glowEffect = glowEffect.clone();
        c.grayScale = grayScale;
        if (hslEffect != null) c.hslEffect = hslEffect.clone();
        if (innerShadowEffect != null) c.innerShadowEffect = innerShadowEffect.clone();
        if (luminanceEffect != null) c.luminanceEffect = luminanceEffect.clone();
        if (outerShadowEffect != null) c.outerShadowEffect = outerShadowEffect.clone();
        if (presetShadow != null) c.presetShadow = presetShadow.clone();
        if (reflectionEffect != null) c.reflectionEffect = reflectionEffect.clone();
        if (relativeOffsetEffect != null) c.relativeOffsetEffect = relativeOffsetEffect.clone();
        if (softEdgeEffect != null) c.softEdgeEffect = softEdgeEffect.clone();
        if (tintEffect != null) c.tintEffect = tintEffect.clone();
        if (transformEffect != null) c.transformEffect = transformEffect.clone(); 
        c.name = name;
        c.containerType = containerType;
        return c;
    }

    /**
     * @return the alphaBiLevelEffect
     */
    public AlphaBiLevelEffect getAlphaBiLevelEffect() {
        // Returns the stored object itself, not a copy. Changes made through it alter this effect
        // DAG and its toString output, and the same holds for every object getter below.
        return alphaBiLevelEffect;
    }


    /**
     * @return the alphaInsetOutsetEffect
     */
    public AlphaInsetOutsetEffect getAlphaInsetOutsetEffect() {
        return alphaInsetOutsetEffect;
    }

    /**
     * @return the alphaInverseEffect
     */
    public AlphaInverseEffect getAlphaInverseEffect() {
        return alphaInverseEffect;
    }

    /**
     * @return the alphaModulateEffect
     */
    public AlphaModulateEffect getAlphaModulateEffect() {
        return alphaModulateEffect;
    }

    /**
     * @return the alphaModulateFixedEffect
     */
    public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
        return alphaModulateFixedEffect;
    }

    /**
     * @return the alphaReplaceEffect
     */
    public AlphaReplaceEffect getAlphaReplaceEffect() {
        return alphaReplaceEffect;
    }

    /**
     * @return the biLevelEffect
     */
    public BiLevelEffect getBiLevelEffect() {
        return biLevelEffect;
    }

    /**
     * @return the blendEffect
     */
    public BlendEffect getBlendEffect() {
        return blendEffect;
    }

    /**
     * @return the blurEffect
     */
    public BlurEffect getBlurEffect() {
        return blurEffect;
    }

    /**
     * @return the colorChangeEffect
     */
    public ColorChangeEffect getColorChangeEffect() {
        return colorChangeEffect;
    }

    /**
     * @return the container
     */
    public EffectContainer getContainer() {
        // Null when no cont child was parsed or set. toString then writes no container text at the
        // front of the children.
        return container;
    }

    /**
     * @return the duotoneEffect
     */
    public DuotoneEffect getDuotoneEffect() {
        return duotoneEffect;
    }

    /**
     * @return the effectReference
     */
    public String getEffectReference() {
        // Only the ref text of the effect child. It may be null even though an effect element was
        // present, if that element had no ref attribute.
        return effectReference;
    }

    /**
     * @return the fillEffect
     */
    public FillEffect getFillEffect() {
        return fillEffect;
    }


    /**
     * @return the fillOverlayEffect
     */
    public FillOverlayEffect getFillOverlayEffect() {
        return fillOverlayEffect;
    }

    /**
     * @return the glowEffect
     */
    public GlowEffect getGlowEffect() {
        return glowEffect;
    }

    /**
     * @return the innerShadowEffect
     */
    public InnerShadowEffect getInnerShadowEffect() {
        return innerShadowEffect;
    }

    /**
     * @return the luminanceEffect
     */
    public LuminanceEffect getLuminanceEffect() {
        return luminanceEffect;
    }

    /**
     * @return the name
     */
    public String getName() {
        // Null when the name attribute was absent. toString then writes no name attribute at all,
        // rather than an empty one.
        return name;
    }

    /**
     * @return the outerShadowEffect
     */
    public OuterShadowEffect getOuterShadowEffect() {
        return outerShadowEffect;
    }

    /**
     * @return the presetShadow
     */
    public PresetShadow getPresetShadow() {
        return presetShadow;
    }

    /**
     * @return the reflectionEffect
     */
    public ReflectionEffect getReflectionEffect() {
        return reflectionEffect;
    }

    /**
     * @return the relativeOffsetEffect
     */
    public RelativeOffsetEffect getRelativeOffsetEffect() {
        return relativeOffsetEffect;
    }

    /**
     * @return the softEdgeEffect
     */
    public SoftEdgeEffect getSoftEdgeEffect() {
        return softEdgeEffect;
    }

    /**
     * @return the solidColorReplacement
     */
    public SolidColorReplacement getSolidColorReplacement() {
        return solidColorReplacement;
    }

    /**
     * @return the tintEffect
     */
    public TintEffect getTintEffect() {
        return tintEffect;
    }

    /**
     * @return the transformEffect
     */
    public TransformEffect getTransformEffect() {
        return transformEffect;
    }

    /**
     * @return the type
     */
    public EffectContainerType getType() {
        // Reads containerType, which is NONE unless a non-empty type attribute was parsed or
        // setType was called.
        return containerType;
    }

    /**
     * @return the alphaCeiling
     */
    public boolean isAlphaCeilingEffect() {
        // True only after an alphaCeiling element was parsed or setAlphaCeilingEffect(true) was
        // called.
        return alphaCeiling;
    }

    /**
     * @return the alphaFloor
     */
    public boolean isAlphaFloorEffect() {
        return alphaFloor;
    }


    /**
     * @return the grayScale
     */
    public boolean isGrayScaleEffect() {
        // True only after a grayscl element was parsed or setGrayScaleEffect(true) was called, and
        // then toString writes an empty grayscl element.
        return grayScale;
    }

    /**
     * @param alphaBiLevelEffect the alphaBiLevelEffect to set
     */
    public void setAlphaBiLevelEffect(AlphaBiLevelEffect alphaBiLevelEffect) {
        // Stores the given reference without copying. Null is accepted and means the child is left
        // out of toString. Every object setter below follows this pattern.
        this.alphaBiLevelEffect = alphaBiLevelEffect;
    }

     
    /**
     * @param alphaCeiling the alphaCeiling to set
     */
    public void setAlphaCeilingEffect(boolean alphaCeiling) {
        // Passing false removes the alphaCeiling element from toString output. There is no other
        // data to clear.
        this.alphaCeiling = alphaCeiling;
    }

     
    /**
     * @param alphaFloor the alphaFloor to set
     */
    public void setAlphaFloorEffect(boolean alphaFloor) {
        this.alphaFloor = alphaFloor;
    }

    /**
     * @param alphaInsetOutsetEffect the alphaInsetOutsetEffect to set
     */
    public void setAlphaInsetOutsetEffect(AlphaInsetOutsetEffect alphaInsetOutsetEffect) {
        this.alphaInsetOutsetEffect = alphaInsetOutsetEffect;
    }

    /**
     * @param alphaInverseEffect the alphaInverseEffect to set
     */
    public void setAlphaInverseEffect(AlphaInverseEffect alphaInverseEffect) {
        this.alphaInverseEffect = alphaInverseEffect;
    }

    /**
     * @param alphaModulateEffect the alphaModulateEffect to set
     */
    public void setAlphaModulateEffect(AlphaModulateEffect alphaModulateEffect) {
        this.alphaModulateEffect = alphaModulateEffect;
    }

    /**
     * @param alphaModulateFixedEffect the alphaModulateFixedEffect to set
     */
    public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect alphaModulateFixedEffect) {
        this.alphaModulateFixedEffect = alphaModulateFixedEffect;
    }

    /**
     * @param alphaReplaceEffect the alphaReplaceEffect to set
     */
    public void setAlphaReplaceEffect(AlphaReplaceEffect alphaReplaceEffect) {
        this.alphaReplaceEffect = alphaReplaceEffect;
    }

    /**
     * @param biLevelEffect the biLevelEffect to set
     */
    public void setBiLevelEffect(BiLevelEffect biLevelEffect) {
        this.biLevelEffect = biLevelEffect;
    }

    /**
     * @param blendEffect the blendEffect to set
     */
    public void setBlendEffect(BlendEffect blendEffect) {
        this.blendEffect = blendEffect;
    }

    /**
     * @param blurEffect the blurEffect to set
     */
    public void setBlurEffect(BlurEffect blurEffect) {
        this.blurEffect = blurEffect;
    }

    /**
     * @param colorChangeEffect the colorChangeEffect to set
     */
    public void setColorChangeEffect(ColorChangeEffect colorChangeEffect) {
        this.colorChangeEffect = colorChangeEffect;
    }

    /**
     * @param container the container to set
     */
    public void setContainer(EffectContainer container) {
        // The container is written before every other child by toString, whatever its place in the
        // input was.
        this.container = container;
    }

    /**
     * @param duotoneEffect the duotoneEffect to set
     */
    public void setDuotoneEffect(DuotoneEffect duotoneEffect) {
        this.duotoneEffect = duotoneEffect;
    }

    /**
     * @param effectReference the effectReference to set
     */
    public void setEffectReference(String effectReference) {
        // Null removes the effect element from toString output. Any other value is escaped and
        // written as its ref attribute.
        this.effectReference = effectReference;
    }

    /**
     * @param fillEffect the fillEffect to set
     */
    public void setFillEffect(FillEffect fillEffect) {
        this.fillEffect = fillEffect;
    }

    /**
     * @param fillOverlayEffect the fillOverlayEffect to set
     */
    public void setFillOverlayEffect(FillOverlayEffect fillOverlayEffect) {
        this.fillOverlayEffect = fillOverlayEffect;
    }

    /**
     * @param glowEffect the glowEffect to set
     */
    public void setGlowEffect(GlowEffect glowEffect) {
        this.glowEffect = glowEffect;
    }

     
    /**
     * @param grayScale the grayScale to set
     */
    public void setGrayScaleEffect(boolean grayScale) {
        this.grayScale = grayScale;
    }

    /**
     * @param innerShadowEffect the innerShadowEffect to set
     */
    public void setInnerShadowEffect(InnerShadowEffect innerShadowEffect) {
        this.innerShadowEffect = innerShadowEffect;
    }

    /**
     * @param luminanceEffect the luminanceEffect to set
     */
    public void setLuminanceEffect(LuminanceEffect luminanceEffect) {
        this.luminanceEffect = luminanceEffect;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        // Null removes the name attribute from toString output. Any other value is escaped before
        // it is written.
        this.name = name;
    }

    /**
     * @param outerShadowEffect the outerShadowEffect to set
     */
    public void setOuterShadowEffect(OuterShadowEffect outerShadowEffect) {
        this.outerShadowEffect = outerShadowEffect;
    }

    /**
     * @param presetShadow the presetShadow to set
     */
    public void setPresetShadow(PresetShadow presetShadow) {
        this.presetShadow = presetShadow;
    }

    /**
     * @param reflectionEffect the reflectionEffect to set
     */
    public void setReflectionEffect(ReflectionEffect reflectionEffect) {
        this.reflectionEffect = reflectionEffect;
    }

    /**
     * @param relativeOffsetEffect the relativeOffsetEffect to set
     */
    public void setRelativeOffsetEffect(RelativeOffsetEffect relativeOffsetEffect) {
        this.relativeOffsetEffect = relativeOffsetEffect;
    }

    /**
     * @param softEdgeEffect the softEdgeEffect to set
     */
    public void setSoftEdgeEffect(SoftEdgeEffect softEdgeEffect) {
        this.softEdgeEffect = softEdgeEffect;
    }

    /**
     * @param solidColorReplacement the solidColorReplacement to set
     */
    public void setSolidColorReplacement(SolidColorReplacement solidColorReplacement) {
        this.solidColorReplacement = solidColorReplacement;
    }

    /**
     * @param tintEffect the tintEffect to set
     */
    public void setTintEffect(TintEffect tintEffect) {
        this.tintEffect = tintEffect;
    }

    /**
     * @param transformEffect the transformEffect to set
     */
    public void setTransformEffect(TransformEffect transformEffect) {
        this.transformEffect = transformEffect;
    }

    /**
     * @param type the type to set
     */
    public void setType(EffectContainerType type) {
        // Stores the value as given. toString compares it against NONE, so NONE is the only value
        // that suppresses the type attribute.
        this.containerType = type;
    }  
  
    /**
     * Builds the element text by string concatenation. It writes the opening tag with optional
     * type and then name attributes, then the container, then the effect reference, then the
     * remaining children in a fixed order that does not depend on the input order. Each child's
     * own toString text is appended unchanged. Example: with a null name, type NONE and only
     * grayScale true, the result is the a:effectDag start tag with no attributes, an empty
     * a:grayscl element, and the closing tag.
     */
    @Override
    public String toString()
    {
            // s1 collects the attribute text. It starts empty, so a NONE type and a null name
            // yield a bare opening tag.
            java.lang.String s1 = "";
            // NONE is the only type value left out of the output. Any other value is turned into
            // text by DrawingEnumUtil.formatEffectContainerType.
            if (containerType != EffectContainerType.NONE)
                s1 = " type=\"" + DrawingEnumUtil.formatEffectContainerType(containerType) + "\"";
            
            java.lang.String s = "<a:effectDag";
            // The name attribute is appended after the type text, so when both are present the
            // type comes first.
            if( name != null)
                s1 = s1 + " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
            
            // The a prefix is written literally, with no namespace declaration, so the surrounding
            // output must bind a for the result to be valid namespaced XML.
            s = s + s1  + ">";
            if (container != null)
                s = s + container.toString();
            // Written as a self-closing element that carries only the ref attribute, which mirrors
            // the parser keeping only that attribute.
            if (effectReference != null)
                s = s + "<a:effect ref=\"" + Util.encodeEscapeCharacters(effectReference) + "\" />";
            
             // From here on, the children are written in alphabetical order of the element names
             // the parser matches them by, starting with alphaBiLevel and ending with xfrm.
             if (alphaBiLevelEffect != null)
                s = s + alphaBiLevelEffect.toString();
             // Flag children come out as empty elements with no attributes, which matches the
             // parser recording only their presence.
             if (alphaCeiling == true)
                s = s + "<a:alphaCeiling/>";
             if (alphaFloor == true)
                s = s + "<a:alphaFloor/>";
             if (alphaInverseEffect != null)
                s = s + alphaInverseEffect.toString();
              if (alphaModulateEffect != null)
                s = s + alphaModulateEffect.toString();
               if (alphaModulateFixedEffect != null)
                s = s + alphaModulateFixedEffect.toString();
               if (alphaInsetOutsetEffect != null)
                s = s + alphaInsetOutsetEffect.toString();
             if (alphaReplaceEffect != null)
                s = s + alphaReplaceEffect.toString();
               if (biLevelEffect != null)
                s = s + biLevelEffect.toString();
                if (blendEffect != null)
                s = s + blendEffect.toString();
                if (blurEffect != null)
                s = s + blurEffect.toString();
                if (colorChangeEffect != null)
                s = s + colorChangeEffect.toString();
                if (solidColorReplacement != null)
                s = s + solidColorReplacement.toString();
                if (duotoneEffect != null)
                s = s + duotoneEffect.toString();
                if (fillEffect != null)
                s = s + fillEffect.toString();
                if (fillOverlayEffect != null)
                s = s + fillOverlayEffect.toString();
                if (glowEffect != null)
                s = s + glowEffect.toString();
                if (grayScale == true)
                s = s + "<a:grayscl/>";
               if (hslEffect != null)
                s = s + hslEffect.toString();
                if (innerShadowEffect != null)
                s = s + innerShadowEffect.toString();
                if (luminanceEffect != null)
                s = s + luminanceEffect.toString();
  
                // Outer shadow follows luminance and comes before preset shadow, keeping the
                // alphabetical order of element names.
                if (outerShadowEffect != null)
                s = s + outerShadowEffect.toString();
                if (presetShadow != null)
                s = s + presetShadow.toString();
                if (reflectionEffect != null)
                s = s + reflectionEffect.toString();
                if (relativeOffsetEffect != null)
                s = s + relativeOffsetEffect.toString();
                if (softEdgeEffect != null)
                s = s + softEdgeEffect.toString();
               if (tintEffect != null)
                s = s + tintEffect.toString();
                // Written last, after tint, so a transform always closes the list of children when
                // present.
                if (transformEffect != null)
                s = s + transformEffect.toString();
            
            
            // The closing tag is always written as a separate tag, even when nothing is inside, so
            // the element is never self-closed.
            s = s + "</a:effectDag>";
            return  s;

    }


}
