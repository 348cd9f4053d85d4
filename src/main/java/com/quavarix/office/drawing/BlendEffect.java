package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This element defines an 'alpha' value combined using the "source over"
 * blending operator to the lower layers. As the element containing the
 * '<blend>' element has an EffectList then these results can be combined with
 * other existing operations between the effects using Porter/Duff like
 * operators.
 */

public class BlendEffect {

	private EffectContainer container;
	/**
	 * NONE means the blend attribute is absent, and toString() writes the attribute only for other
	 * modes.
	 */
	private BlendMode mode = BlendMode.NONE;

	public BlendEffect() {

	}

	 BlendEffect(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// An absent or empty blend attribute keeps NONE. Any other text is handed to
		// DrawingEnumUtil.parseBlendMode.
		String value = reader.get().getAttributeValue(null, "blend");
		if (value != null && value.length() > 0)
			this.mode = DrawingEnumUtil.parseBlendMode( value);

		// When several cont children appear, the last one wins. The loop stops on the blend end
		// tag.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& (reader.get().getLocalName().equals("cont"))
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				container = new EffectContainer(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& (reader.get().getLocalName().equals("blend"))
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {

				break;
			}
			reader.get().next();
		}

	}

	@Override
	public BlendEffect clone() {
		BlendEffect effect = new BlendEffect();
		if (container != null)
			effect.container = container.clone();

		effect.mode = mode;

		return effect;

	}

	/**
	 * Gets the blending mode to the underlying sublayer. If not set, defaults
	 * to BlendMode.NONE.
	 */
	public BlendMode getBlend() {
		return mode;
	}

	/**
	 * Gets the contained EffectContainer.
	 */
	public EffectContainer getEffectContainer() {
		return container;
	}

	/**
	 * Sets the blending mode to the underlying sublayer.
	 */
	public void setBlend(BlendMode mode) {
		this.mode = mode;
	}

	/**
	 * Sets the contained EffectContainer.
	 */
	public void setEffectContainer(EffectContainer container) {
		this.container = container;
	}

	@Override
	public String toString() {
		// The element is always written as a start and end pair, so with mode NONE and no
		// container the output is "<a:blend></a:blend>".
		String contentText = "<a:blend";
		String attrText = "";
		if (mode != BlendMode.NONE) {
			attrText += " blend=\"" + DrawingEnumUtil.formatBlendMode( mode) + "\"";
		}
		contentText += attrText + ">";

		if (container != null)
			contentText += container.toString();

		contentText += "</a:blend>";
		return contentText;

	}
}
