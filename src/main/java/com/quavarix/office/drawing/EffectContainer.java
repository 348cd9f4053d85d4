/*
 * Holds one DrawingML effect container: its name, its type, at most one instance of each supported
 * child effect, and an optional nested container of the same class. The reader constructor walks
 * the child events of a cont element. It hands each recognised DrawingML start element to the
 * matching effect's reader constructor and stops at the cont end tag. clone() rebuilds the tree by
 * cloning every non-null child, and toString() writes it back out as an a:cont element with its
 * children in a fixed order. Getters and setters expose each child directly, with null or false
 * meaning the effect is absent.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Instances are mutable, and the setters and getters share child objects with callers; clone() is
 * the way to get a detached copy.
 */
public class EffectContainer {
	/**
	 * Each object-valued effect field stays null until its element is parsed or its setter is
	 * called, and toString() skips null fields.
	 */
	private RelativeOffsetEffect relativeOffsetEffect;
	private SoftEdgeEffect softEdgeEffect;
	private TintEffect tintEffect;
	private TransformEffect transformEffect;
	/**
	 * Value of the name attribute, or null when absent, in which case toString() writes no name
	 * attribute.
	 */
	private String name;
	private AlphaBiLevelEffect alphaBiLevelEffect;
	/**
	 * alphaCeiling, alphaFloor and grayscl carry no content here, so only their presence is kept
	 * as a flag and written back as an empty element.
	 */
	private boolean alphaCeilingEffect;
	private boolean alphaFloorEffect;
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
	 * A nested cont element, parsed recursively and written before all other children; it can hold
	 * a further container in turn, so the depth follows the input.
	 */
	private EffectContainer container;
	private DuotoneEffect duotoneEffect;
	/**
	 * Raw ref attribute of an effect child; only the attribute is kept, and it is escaped again on
	 * output.
	 */
	private String effectReference;
	private FillEffect fillEffect;
	private FillOverlayEffect fillOverlayEffect;
	private GlowEffect glowEffect;
	private boolean grayScaleEffect;
	private HslEffect hslEffect;
	private InnerShadowEffect innerShadowEffect;
	private LuminanceEffect luminanceEffect;
	private OuterShadowEffect outerShadowEffect;
	private PresetShadow presetShadow;
	private ReflectionEffect reflectionEffect;
	/**
	 * NONE stands for a missing or empty type attribute and makes toString() omit the attribute.
	 */
	private EffectContainerType type = EffectContainerType.NONE;

	/**
	 * Builds an empty container with every effect null, every flag false and type NONE; clone()
	 * starts from this state.
	 */
	public EffectContainer() {
	}

	/**
	 * The reader must sit on the cont start element, because parse reads attributes from the
	 * current event. On return it sits on the matching cont end tag, which a caller looping over
	 * its own children has to step past, as parse does for a nested cont.
	 */
	EffectContainer(InternalXMLStreamReader in) throws XMLStreamException {
		parse(in);
	}

	/**
	 * Reads the two attributes and then advances one event at a time, testing each event against
	 * the child names in turn. The first match passes the shared reader to that effect's
	 * constructor. A repeated child replaces the earlier one, since each kind has a single field.
	 * Events that match nothing, such as text, comments or unknown elements, fall through to the
	 * end-tag test and the next() at the bottom.
	 */
	private void parse(InternalXMLStreamReader in) throws XMLStreamException {
		// A null namespace makes getAttributeValue match the attribute by local name alone,
		// whatever its prefix.
		String namespace = null;
		// Read from the cont start tag before advancing; StAX returns null when the attribute is
		// missing.
		this.name = in.get().getAttributeValue(namespace, "name");
		String t = in.get().getAttributeValue(namespace, "type");
		// Only a non-empty value is parsed; otherwise type keeps its NONE default.
		if (t != null && t.length() > 0) {
			this.type = DrawingEnumUtil.parseEffectContainerType(t);
		}
		// Moves off the cont start tag so the loop begins with the first child event; without it
		// the start tag itself would reach the cont branch and be parsed as a nested container.
		in.get().next();
		// Each pass examines the current event once and then advances by one, except after a
		// nested container.
		while (true) {
			// Every branch needs a start element whose local name and namespace are both non-null
			// and whose namespace is the DrawingML main one. An element with a matching name but
			// another namespace, or none, is therefore ignored.
			if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("alphaBiLevel")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Parse resumes from whatever event the constructor leaves current, applying the
				// end-tag test and then next() to it.
				this.alphaBiLevelEffect = new AlphaBiLevelEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("alphaCeiling")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Only presence is recorded; the reader is not moved here, so the element's end
				// tag later passes through the loop unmatched.
				this.alphaCeilingEffect = true;
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("alphaFloor")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.alphaFloorEffect = true;
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("alphaInv")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.alphaInverseEffect = new AlphaInverseEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("alphaMod")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.alphaModulateEffect = new AlphaModulateEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("alphaModFix")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.alphaModulateFixedEffect = new AlphaModulateFixedEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("alphaOutset")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.alphaInsetOutsetEffect = new AlphaInsetOutsetEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("alphaRepl")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.alphaReplaceEffect = new AlphaReplaceEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("biLevel")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.biLevelEffect = new BiLevelEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("blend")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.blendEffect = new BlendEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("blur")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.blurEffect = new BlurEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("clrChange")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.colorChangeEffect = new ColorChangeEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("clrRepl")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.solidColorReplacement = new SolidColorReplacement(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("cont")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.container = new EffectContainer(in);
				// step past the nested container's end tag so it is not taken for this one's
				in.get().next();
				// Skipping the end-tag test and the bottom next() sends the event right after the
				// nested end tag straight to the dispatch chain, so a sibling that starts there is
				// not stepped over.
				continue;
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("duotone")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.duotoneEffect = new DuotoneEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("effect")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Only the ref attribute is stored; the element is otherwise left to the loop,
				// like the flag elements.
				this.effectReference = in.get().getAttributeValue(namespace, "ref");
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("fill")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.fillEffect = new FillEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("fillOverlay")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.fillOverlayEffect = new FillOverlayEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("glow")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.glowEffect = new GlowEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("grayscl")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Presence flag like alphaCeiling; nothing inside the element is read.
				this.grayScaleEffect = true;
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("hsl")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.hslEffect = new HslEffect(in);
			}  else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("innerShdw")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.innerShadowEffect = new InnerShadowEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("lum")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.luminanceEffect = new LuminanceEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("outerShdw")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.outerShadowEffect = new OuterShadowEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("prstShdw")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.presetShadow = new PresetShadow(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("reflection")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.reflectionEffect = new ReflectionEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("relOff")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.relativeOffsetEffect = new RelativeOffsetEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("softEdge")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.softEdgeEffect = new SoftEdgeEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("tint")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.tintEffect = new TintEffect(in);
			} else if (in.get().isStartElement()
					&& in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("xfrm")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				this.transformEffect = new TransformEffect(in);
			}
			// A cont end tag reaching this test can only be this container's own, because each
			// nested one is consumed and stepped past in the cont branch.
			if (in.get().isEndElement() && in.get().getLocalName() != null
					&& in.get().getNamespaceURI() != null
					&& in.get().getLocalName().equals("cont")
					&& in.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			// Advances by exactly one event, so unrecognised elements are walked through event by
			// event and their descendants are tested against the same child names.
			in.get().next();
		}
	}

	/**
	 * Copies through the no-arg constructor rather than Object.clone(), so null fields keep their
	 * defaults. Each non-null effect, the nested container included, is replaced by the result of
	 * its own clone(), while strings, flags and the enum are assigned directly as immutable
	 * values.
	 */
	@Override
	public EffectContainer clone() {
		EffectContainer o = new EffectContainer();
		if (this.alphaBiLevelEffect != null) {
			o.alphaBiLevelEffect = this.alphaBiLevelEffect.clone();
		}
		o.alphaCeilingEffect = this.alphaCeilingEffect;
		o.alphaFloorEffect = this.alphaFloorEffect;
		if (this.alphaInverseEffect != null) {
			o.alphaInverseEffect = this.alphaInverseEffect.clone();
		}
		if (this.alphaModulateEffect != null) {
			o.alphaModulateEffect = this.alphaModulateEffect.clone();
		}
		if (this.alphaModulateFixedEffect != null) {
			o.alphaModulateFixedEffect = this.alphaModulateFixedEffect.clone();
		}
		if (this.alphaInsetOutsetEffect != null) {
			o.alphaInsetOutsetEffect = this.alphaInsetOutsetEffect.clone();
		}
		if (this.alphaReplaceEffect != null) {
			o.alphaReplaceEffect = this.alphaReplaceEffect.clone();
		}
		if (this.biLevelEffect != null) {
			o.biLevelEffect = this.biLevelEffect.clone();
		}
		if (this.blendEffect != null) {
			o.blendEffect = this.blendEffect.clone();
		}
		if (this.blurEffect != null) {
			o.blurEffect = this.blurEffect.clone();
		}
		if (this.colorChangeEffect != null) {
			o.colorChangeEffect = this.colorChangeEffect.clone();
		}
		if (this.solidColorReplacement != null) {
			o.solidColorReplacement = this.solidColorReplacement.clone();
		}
		// Recurses down the nesting chain, copying each level in turn.
		if (this.container != null) {
			o.container = this.container.clone();
		}
		if (this.duotoneEffect != null) {
			o.duotoneEffect = this.duotoneEffect.clone();
		}
		o.effectReference = this.effectReference;
		if (this.fillEffect != null) {
			o.fillEffect = this.fillEffect.clone();
		}
		if (this.fillOverlayEffect != null) {
			o.fillOverlayEffect = this.fillOverlayEffect.clone();
		}
		if (this.glowEffect != null) {
			o.glowEffect = this.glowEffect.clone();
		}
		o.grayScaleEffect = this.grayScaleEffect;
		if (this.hslEffect != null) {
			o.hslEffect = this.hslEffect.clone();
		}
		if (this.innerShadowEffect != null) {
			o.innerShadowEffect = this.innerShadowEffect.clone();
		}
		if (this.luminanceEffect != null) {
			o.luminanceEffect = this.luminanceEffect.clone();
		}
		if (this.outerShadowEffect != null) {
			o.outerShadowEffect = this.outerShadowEffect.clone();
		}
		if (this.presetShadow != null) {
			o.presetShadow = this.presetShadow.clone();
		}
		if (this.reflectionEffect != null) {
			o.reflectionEffect = this.reflectionEffect.clone();
		}
		if (this.relativeOffsetEffect != null) {
			o.relativeOffsetEffect = this.relativeOffsetEffect.clone();
		}
		if (this.softEdgeEffect != null) {
			o.softEdgeEffect = this.softEdgeEffect.clone();
		}
		if (this.tintEffect != null) {
			o.tintEffect = this.tintEffect.clone();
		}
		if (this.transformEffect != null) {
			o.transformEffect = this.transformEffect.clone();
		}
		o.name = this.name;
		// Copied explicitly, or the copy would fall back to NONE and lose its type attribute on
		// output.
		o.type = this.type;
		return o;
	}

	public AlphaBiLevelEffect getAlphaBiLevelEffect() {
		return alphaBiLevelEffect;
	}

	public AlphaInsetOutsetEffect getAlphaInsetOutsetEffect() {
		return alphaInsetOutsetEffect;
	}

	public AlphaInverseEffect getAlphaInverseEffect() {
		return alphaInverseEffect;
	}

	public AlphaModulateEffect getAlphaModulateEffect() {
		return alphaModulateEffect;
	}

	public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
		return alphaModulateFixedEffect;
	}

	public AlphaReplaceEffect getAlphaReplaceEffect() {
		return alphaReplaceEffect;
	}

	public BiLevelEffect getBiLevelEffect() {
		return biLevelEffect;
	}

	public BlendEffect getBlendEffect() {
		return blendEffect;
	}

	public BlurEffect getBlurEffect() {
		return blurEffect;
	}

	public ColorChangeEffect getColorChangeEffect() {
		return colorChangeEffect;
	}

	/**
	 * Returns the nested object itself, so changes made through it show up in this container's
	 * toString() and clone().
	 */
	public EffectContainer getContainer() {
		return container;
	}

	public DuotoneEffect getDuotoneEffect() {
		return duotoneEffect;
	}

	/**
	 * Null when no effect child was read or set.
	 */
	public String getEffectReference() {
		return effectReference;
	}

	public FillEffect getFillEffect() {
		return fillEffect;
	}

	public FillOverlayEffect getFillOverlayEffect() {
		return fillOverlayEffect;
	}

	public GlowEffect getGlowEffect() {
		return glowEffect;
	}

	public InnerShadowEffect getInnerShadowEffect() {
		return innerShadowEffect;
	}

	public LuminanceEffect getLuminanceEffect() {
		return luminanceEffect;
	}

	public String getName() {
		return name;
	}

	public OuterShadowEffect getOuterShadowEffect() {
		return outerShadowEffect;
	}

	public PresetShadow getPresetShadow() {
		return presetShadow;
	}

	public ReflectionEffect getReflectionEffect() {
		return reflectionEffect;
	}

	public RelativeOffsetEffect getRelativeOffsetEffect() {
		return relativeOffsetEffect;
	}

	public SoftEdgeEffect getSoftEdgeEffect() {
		return softEdgeEffect;
	}

	public SolidColorReplacement getSolidColorReplacement() {
		return solidColorReplacement;
	}

	public TintEffect getTintEffect() {
		return tintEffect;
	}

	public TransformEffect getTransformEffect() {
		return transformEffect;
	}

	/**
	 * NONE when no non-empty type attribute was read and none was set.
	 */
	public EffectContainerType getType() {
		return type;
	}

	public boolean isAlphaCeilingEffect() {
		return alphaCeilingEffect;
	}

	public boolean isAlphaFloorEffect() {
		return alphaFloorEffect;
	}

	public boolean isGrayScaleEffect() {
		return grayScaleEffect;
	}

	/**
	 * Like every setter here, this stores the given reference as is; passing null removes the
	 * effect from output.
	 */
	public void setAlphaBiLevelEffect(AlphaBiLevelEffect alphaBiLevelEffect) {
		this.alphaBiLevelEffect = alphaBiLevelEffect;
	}

	public void setAlphaCeilingEffect(boolean alphaCeilingEffect) {
		this.alphaCeilingEffect = alphaCeilingEffect;
	}

	public void setAlphaFloorEffect(boolean alphaFloorEffect) {
		this.alphaFloorEffect = alphaFloorEffect;
	}

	public void setAlphaInsetOutsetEffect(
			AlphaInsetOutsetEffect alphaInsetOutsetEffect) {
		this.alphaInsetOutsetEffect = alphaInsetOutsetEffect;
	}

	public void setAlphaInverseEffect(AlphaInverseEffect alphaInverseEffect) {
		this.alphaInverseEffect = alphaInverseEffect;
	}

	public void setAlphaModulateEffect(AlphaModulateEffect alphaModulateEffect) {
		this.alphaModulateEffect = alphaModulateEffect;
	}

	public void setAlphaModulateFixedEffect(
			AlphaModulateFixedEffect alphaModulateFixedEffect) {
		this.alphaModulateFixedEffect = alphaModulateFixedEffect;
	}

	public void setAlphaReplaceEffect(AlphaReplaceEffect alphaReplaceEffect) {
		this.alphaReplaceEffect = alphaReplaceEffect;
	}

	public void setBiLevelEffect(BiLevelEffect biLevelEffect) {
		this.biLevelEffect = biLevelEffect;
	}

	public void setBlendEffect(BlendEffect blendEffect) {
		this.blendEffect = blendEffect;
	}

	public void setBlurEffect(BlurEffect blurEffect) {
		this.blurEffect = blurEffect;
	}

	public void setColorChangeEffect(ColorChangeEffect colorChangeEffect) {
		this.colorChangeEffect = colorChangeEffect;
	}

	/**
	 * The nesting must stay acyclic, since clone() and toString() follow it recursively.
	 */
	public void setContainer(EffectContainer container) {
		this.container = container;
	}

	public void setDuotoneEffect(DuotoneEffect duotoneEffect) {
		this.duotoneEffect = duotoneEffect;
	}

	/**
	 * Null omits the effect element from output; a non-null value is escaped when written.
	 */
	public void setEffectReference(String effectReference) {
		this.effectReference = effectReference;
	}

	public void setFillEffect(FillEffect fillEffect) {
		this.fillEffect = fillEffect;
	}

	public void setFillOverlayEffect(FillOverlayEffect fillOverlayEffect) {
		this.fillOverlayEffect = fillOverlayEffect;
	}

	public void setGlowEffect(GlowEffect glowEffect) {
		this.glowEffect = glowEffect;
	}

	public void setGrayScaleEffect(boolean grayScaleEffect) {
		this.grayScaleEffect = grayScaleEffect;
	}

	public void setInnerShadowEffect(InnerShadowEffect innerShadowEffect) {
		this.innerShadowEffect = innerShadowEffect;
	}

	public void setLuminanceEffect(LuminanceEffect luminanceEffect) {
		this.luminanceEffect = luminanceEffect;
	}

	/**
	 * Null omits the name attribute; a non-null value is escaped when written.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setOuterShadowEffect(OuterShadowEffect outerShadowEffect) {
		this.outerShadowEffect = outerShadowEffect;
	}

	public void setPresetShadow(PresetShadow presetShadow) {
		this.presetShadow = presetShadow;
	}

	public void setReflectionEffect(ReflectionEffect reflectionEffect) {
		this.reflectionEffect = reflectionEffect;
	}

	public void setRelativeOffsetEffect(
			RelativeOffsetEffect relativeOffsetEffect) {
		this.relativeOffsetEffect = relativeOffsetEffect;
	}

	public void setSoftEdgeEffect(SoftEdgeEffect softEdgeEffect) {
		this.softEdgeEffect = softEdgeEffect;
	}

	public void setSolidColorReplacement(
			SolidColorReplacement solidColorReplacement) {
		this.solidColorReplacement = solidColorReplacement;
	}

	public void setTintEffect(TintEffect tintEffect) {
		this.tintEffect = tintEffect;
	}

	public void setTransformEffect(TransformEffect transformEffect) {
		this.transformEffect = transformEffect;
	}

	/**
	 * NONE suppresses the type attribute in toString().
	 */
	public void setType(EffectContainerType type) {
		this.type = type;
	}

	/**
	 * Writes the literal a: prefix and declares no namespace, so the result relies on the
	 * enclosing markup binding that prefix. Children come out in a fixed order, whatever order
	 * they were parsed in: the nested container, then the effect reference, then the effects in
	 * alphabetical order of the element names parse matches them by. Example: type NONE, name null
	 * and only grayScaleEffect set gives <a:cont><a:grayscl/></a:cont>.
	 */
	@Override
	public String toString() {
		// Attributes are collected first, each with a leading space, so the start tag needs no
		// space of its own: with name "x" and type NONE it reads <a:cont name="x">.
		String str = "";
		// Enum constants compare by identity; SIBLING and TREE get a type attribute formatted by
		// DrawingEnumUtil, NONE gets none.
		if (this.type != EffectContainerType.NONE) {
			str = " type=\"" + DrawingEnumUtil.formatEffectContainerType(this.type) + "\"";
		}
		if (this.name != null) {
			str += " name=\"" + Util.encodeEscapeCharacters(this.name) + "\"";
		}
		str = "<a:cont" + str + ">";
		// The nested container's whole element comes first, followed by the effect reference,
		// ahead of every effect.
		if (this.container != null) {
			str += this.container.toString();
		}
		if (this.effectReference != null) {
			str += "<a:effect ref=\""
					+ Util.encodeEscapeCharacters(this.effectReference)
					+ "\" />";
		}
		if (this.alphaBiLevelEffect != null) {
			str += this.alphaBiLevelEffect.toString();
		}
		// Flags are written as empty elements, matching how parse records them by presence alone.
		if (this.alphaCeilingEffect) {
			str += "<a:alphaCeiling/>";
		}
		if (this.alphaFloorEffect) {
			str += "<a:alphaFloor/>";
		}
		if (this.alphaInverseEffect != null) {
			str += this.alphaInverseEffect.toString();
		}
		if (this.alphaModulateEffect != null) {
			str += this.alphaModulateEffect.toString();
		}
		if (this.alphaModulateFixedEffect != null) {
			str += this.alphaModulateFixedEffect.toString();
		}
		if (this.alphaInsetOutsetEffect != null) {
			str += this.alphaInsetOutsetEffect.toString();
		}
		if (this.alphaReplaceEffect != null) {
			str += this.alphaReplaceEffect.toString();
		}
		if (this.biLevelEffect != null) {
			str += this.biLevelEffect.toString();
		}
		if (this.blendEffect != null) {
			str += this.blendEffect.toString();
		}
		if (this.blurEffect != null) {
			str += this.blurEffect.toString();
		}
		if (this.colorChangeEffect != null) {
			str += this.colorChangeEffect.toString();
		}
		if (this.solidColorReplacement != null) {
			str += this.solidColorReplacement.toString();
		}
		if (this.duotoneEffect != null) {
			str += this.duotoneEffect.toString();
		}
		if (this.fillEffect != null) {
			str += this.fillEffect.toString();
		}
		if (this.fillOverlayEffect != null) {
			str += this.fillOverlayEffect.toString();
		}
		if (this.glowEffect != null) {
			str += this.glowEffect.toString();
		}
		if (this.grayScaleEffect) {
			str += "<a:grayscl/>";
		}
		if (this.hslEffect != null) {
			str += this.hslEffect.toString();
		}
		if (this.innerShadowEffect != null) {
			str += this.innerShadowEffect.toString();
		}
		if (this.luminanceEffect != null) {
			str += this.luminanceEffect.toString();
		}
		if (this.outerShadowEffect != null) {
			str += this.outerShadowEffect.toString();
		}
		if (this.presetShadow != null) {
			str += this.presetShadow.toString();
		}
		if (this.reflectionEffect != null) {
			str += this.reflectionEffect.toString();
		}
		if (this.relativeOffsetEffect != null) {
			str += this.relativeOffsetEffect.toString();
		}
		if (this.softEdgeEffect != null) {
			str += this.softEdgeEffect.toString();
		}
		if (this.tintEffect != null) {
			str += this.tintEffect.toString();
		}
		if (this.transformEffect != null) {
			str += this.transformEffect.toString();
		}
		// The closing tag is always written, so a container with no type, name or children gives
		// <a:cont></a:cont>.
		str += "</a:cont>";
		return str;
	}
}
