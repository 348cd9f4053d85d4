/*
 * Parses a DrawingML effect list from a stream reader into up to eight optional effects, one field
 * per effect kind, and writes them back out as an a:effectLst element. When the reading
 * constructor meets a known start element, it hands the reader to that effect's own constructor,
 * then keeps advancing until the effectLst end tag. Both clone and toString walk the same eight
 * fields and skip any that are null, so an unset effect is absent from copies and from output.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class EffectList
{
	/**
	 * Each effect field stays null unless its element was read or its setter was called, and null
	 * means the effect is not present.
	 */
	private BlurEffect blurEffect;
	private FillOverlayEffect fillOverlayEffect;
	private GlowEffect glowEffect;
	private InnerShadowEffect innerShadowEffect;
	private OuterShadowEffect outerShadowEffect;
	private PresetShadow presetShadow;
	private ReflectionEffect reflectionEffect;
	private SoftEdgeEffect softEdgeEffect;
	
	/**
	 * Leaves every effect null; clone relies on this and fills in only the effects that exist.
	 */
	public EffectList()
	{
	}
	
	/**
	 * Reading starts at the reader's current event and stops on the first effectLst end tag it
	 * meets, leaving the reader positioned on that tag.
	 */
	public EffectList(final InternalXMLStreamReader reader) throws XMLStreamException
	{
		readEffects(reader);
	}
	
	private void readEffects(final InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass looks at the current event once. A recognised start element in the main
		// DrawingML namespace goes to the matching effect class, and anything else (other tags,
		// text, other namespaces) is ignored. If the same effect appears twice, the later one
		// replaces the earlier.
		while (true)
		{
			// The null checks guard the equals calls, so an element without a namespace is skipped
			// instead of throwing.
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("blur")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				blurEffect = new BlurEffect(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("fillOverlay")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fillOverlayEffect = new FillOverlayEffect(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("glow")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				glowEffect = new GlowEffect(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("innerShdw")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				innerShadowEffect = new InnerShadowEffect(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("outerShdw")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				outerShadowEffect = new OuterShadowEffect(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("prstShdw")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				presetShadow = new PresetShadow(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("reflection")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				reflectionEffect = new ReflectionEffect(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("softEdge")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				softEdgeEffect = new SoftEdgeEffect(reader);
			}
			
			// This test runs on the same pass as the dispatch, so it sees wherever an effect
			// constructor left the reader. Returning before next() keeps the reader on the end tag
			// for the caller.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("effectLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				return;
			}
			
			reader.get().next();
		}
	}
	
	/**
	 * This is a deep copy: each present effect is cloned through its own clone method, so changes
	 * to the copy's effects do not reach this list, and absent effects stay null.
	 */
	@Override
	public EffectList clone()
	{
		final EffectList copy = new EffectList();
		
		if (blurEffect != null)
		{
			copy.blurEffect = blurEffect.clone();
		}

		if (fillOverlayEffect != null)
		{
			copy.fillOverlayEffect = fillOverlayEffect.clone();
		}

		if (glowEffect != null)
		{
			copy.glowEffect = glowEffect.clone();
		}

		if (innerShadowEffect != null)
		{
			copy.innerShadowEffect = innerShadowEffect.clone();
		}

		if (outerShadowEffect != null)
		{
			copy.outerShadowEffect = outerShadowEffect.clone();
		}
		
		if (presetShadow != null)
		{
			copy.presetShadow = presetShadow.clone();
		}

		if (reflectionEffect != null)
		{
			copy.reflectionEffect = reflectionEffect.clone();
		}

		if (softEdgeEffect != null)
		{
			copy.softEdgeEffect = softEdgeEffect.clone();
		}

		return copy;
	}
	
	public BlurEffect getBlurEffect()
	{
		return blurEffect;
	}
	
	public FillOverlayEffect getFillOverlayEffect()
	{
		return fillOverlayEffect;
	}
	
	public GlowEffect getGlowEffect()
	{
		return glowEffect;
	}
	
	public InnerShadowEffect getInnerShadowEffect()
	{
		return innerShadowEffect;
	}
	
	public OuterShadowEffect getOuterShadowEffect()
	{
		return outerShadowEffect;
	}
	
	public PresetShadow getPresetShadow()
	{
		return presetShadow;
	}

	public ReflectionEffect getReflectionEffect()
	{
		return reflectionEffect;
	}

	public SoftEdgeEffect getSoftEdgeEffect()
	{
		return softEdgeEffect;
	}

	/**
	 * Setters accept null to remove an effect, which drops it from both toString and clone.
	 */
	public void setBlurEffect(final BlurEffect blurEffect)
	{
		this.blurEffect = blurEffect;
	}
	
	public void setFillOverlayEffect(final FillOverlayEffect fillOverlayEffect)
	{
		this.fillOverlayEffect = fillOverlayEffect;
	}
	
	public void setGlowEffect(final GlowEffect glowEffect)
	{
		this.glowEffect = glowEffect;
	}
	
	public void setInnerShadowEffect(final InnerShadowEffect innerShadowEffect)
	{
		this.innerShadowEffect = innerShadowEffect;
	}
	
	public void setOuterShadowEffect(final OuterShadowEffect outerShadowEffect)
	{
		this.outerShadowEffect = outerShadowEffect;
	}
	
	public void setPresetShadow(final PresetShadow presetShadow)
	{
		this.presetShadow = presetShadow;
	}

	public void setReflectionEffect(final ReflectionEffect reflectionEffect)
	{
		this.reflectionEffect = reflectionEffect;
	}

	public void setSoftEdgeEffect(final SoftEdgeEffect softEdgeEffect)
	{
		this.softEdgeEffect = softEdgeEffect;
	}

	/**
	 * Children are always written in this fixed order: blur, fillOverlay, glow, innerShdw,
	 * outerShdw, prstShdw, reflection, softEdge. This holds whatever order they were read in. With
	 * no effects set, the result is "<a:effectLst></a:effectLst>". The a prefix is written
	 * literally, and no namespace declaration is emitted here.
	 */
	@Override
	public String toString()
	{
		String value = "<a:effectLst>";
		
		if (blurEffect != null)
		{
			value = value + blurEffect.toString();
		}
		
		if (fillOverlayEffect != null)
		{
			value = value + fillOverlayEffect.toString();
		}
		
		if (glowEffect != null)
		{
			value = value + glowEffect.toString();
		}
		
		if (innerShadowEffect != null)
		{
			value = value + innerShadowEffect.toString();
		}
		
		if (outerShadowEffect != null)
		{
			value = value + outerShadowEffect.toString();
		}
		
		if (presetShadow != null)
		{
			value = value + presetShadow.toString();
		}
		
		if (reflectionEffect != null)
		{
			value = value + reflectionEffect.toString();
		}
		
		if (softEdgeEffect != null)
		{
			value = value + softEdgeEffect.toString();
		}
		
		value = value + "</a:effectLst>";
		
		return value;
	}
}
