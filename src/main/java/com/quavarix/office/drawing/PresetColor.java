/*
 * Models a DrawingML preset color element: a named color value plus an ordered list of color
 * transforms, which can be read from a StAX stream and written back as markup. The stream
 * constructor reads the val attribute from the current start element. It then walks events until
 * the matching prstClr end tag, turning each recognized transform child into an object appended to
 * the inherited colorTransforms list. toString writes the same shape back: the val attribute only
 * when a value is set, then each transform in list order, while clone and the no-arg constructor
 * give an instance built without a stream.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

public class PresetColor extends ColorChoice {
	/**
	 * NONE marks that no value is set; it stays NONE when the val attribute is absent or empty,
	 * and toString then leaves the attribute out.
	 */
	private PresetColorValue value = PresetColorValue.NONE;

	/**
	 * Leaves value at NONE and adds no transforms; clone starts from this and then fills both in.
	 */
	public PresetColor() {

	}

	/**
	 * Precondition: the reader must be positioned on the prstClr start element, as the
	 * PresetShadow constructor does when it meets one, since StAX throws IllegalStateException for
	 * attribute reads on other events. On return the reader sits on the prstClr end event rather
	 * than past it, so a calling loop sees that end tag and must advance the reader itself.
	 */
	public PresetColor(InternalXMLStreamReader reader)
			throws javax.xml.stream.XMLStreamException {
		// A null namespace makes getAttributeValue match the attribute by local name alone.
		String namespace = null;
		String strVal = "";

		strVal = reader.get().getAttributeValue(namespace, "val");

		// Both a missing attribute (null) and an empty string keep the NONE default instead of
		// reaching the parser.
		if (strVal != null && strVal.length() > 0) {
			value = DrawingEnumUtil.parsePresetColorValue(strVal);
		}

		// The first pass runs on the prstClr start element itself, which matches no branch, so it
		// only advances. The loop has no exit other than the prstClr end tag or an exception
		// thrown inside it.
		while (true) {
			// Each branch demands a start element whose local name and namespace are both non-null
			// and whose namespace is the DrawingML main URI; an element with a known name in any
			// other namespace falls through and is skipped. Children are appended in document
			// order: lumMod followed by lumOff gives [LuminanceModulation, LuminanceOffset], and
			// toString writes them back in that order.
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("alpha")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// The reader is handed over, so Alpha decides how far it moves. The end-tag check
				// below then runs on whatever event Alpha left current, and next() moves on from
				// there. The same holds for every branch that passes the reader.
				Alpha alpha = new Alpha(reader);
				colorTransforms.add(alpha);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("alphaMod")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				AlphaModulation alphaModulation = new AlphaModulation(reader);
				colorTransforms.add(alphaModulation);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("alphaOff")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				AlphaOffset alphaOffset = new AlphaOffset(reader);
				colorTransforms.add(alphaOffset);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("blue")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Blue blue = new Blue(reader);
				colorTransforms.add(blue);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("blueMod")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				BlueModulation blueModulation = new BlueModulation(reader);
				colorTransforms.add(blueModulation);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("blueOff")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				BlueOffset blueOffset = new BlueOffset(reader);
				colorTransforms.add(blueOffset);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("comp")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Complement is built without the reader, so nothing on the comp element is read
				// and this branch does not move the reader. The gamma, gray, inv and invGamma
				// branches work the same way.
				Complement complement = new Complement();
				colorTransforms.add(complement);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("gamma")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Gamma gamma = new Gamma();
				colorTransforms.add(gamma);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("gray")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Gray gray = new Gray();
				colorTransforms.add(gray);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("green")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Green green = new Green(reader);
				colorTransforms.add(green);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("greenMod")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				GreenModulation greenModulation = new GreenModulation(reader);
				colorTransforms.add(greenModulation);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("greenOff")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				GreenOffset greenOffset = new GreenOffset(reader);
				colorTransforms.add(greenOffset);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("hue")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Hue hue = new Hue(reader);
				colorTransforms.add(hue);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("hueMod")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				HueModulation hueModulation = new HueModulation(reader);
				colorTransforms.add(hueModulation);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("hueOff")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				HueOffset hueOffset = new HueOffset(reader);
				colorTransforms.add(hueOffset);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("inv")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Inverse inverse = new Inverse();
				colorTransforms.add(inverse);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("invGamma")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				InverseGamma inverseGamma = new InverseGamma();
				colorTransforms.add(inverseGamma);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lum")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Luminance luminance = new Luminance(reader);
				colorTransforms.add(luminance);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lumMod")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				LuminanceModulation luminanceModulation = new LuminanceModulation(
						reader);
				colorTransforms.add(luminanceModulation);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lumOff")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				LuminanceOffset luminanceOffset = new LuminanceOffset(reader);
				colorTransforms.add(luminanceOffset);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("red")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Red red = new Red(reader);
				colorTransforms.add(red);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("redMod")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				RedModulation redModulation = new RedModulation(reader);
				colorTransforms.add(redModulation);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("redOff")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				RedOffset redOffset = new RedOffset(reader);
				colorTransforms.add(redOffset);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("sat")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Saturation saturation = new Saturation(reader);
				colorTransforms.add(saturation);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("satMod")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				SaturationModulation saturationModulation = new SaturationModulation(
						reader);
				colorTransforms.add(saturationModulation);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("satOff")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				SaturationOffset saturationOffset = new SaturationOffset(
						reader);
				colorTransforms.add(saturationOffset);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("shade")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Shade shade = new Shade(reader);
				colorTransforms.add(shade);
			} else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("tint")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Tint tint = new Tint(reader);
				colorTransforms.add(tint);
			}

			// This is a separate if, not another else branch, so it is also checked on the event
			// left current after a transform was built. Only the prstClr end tag in the main
			// namespace stops the loop.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("prstClr")
					&& reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			// Any event no branch matched, such as whitespace text, comments or elements with
			// other names, is stepped over and not stored, so toString never writes it back.
			reader.get().next();
		}
	}

	@Override
	public PresetColor clone() {
		// The copy gets its own list, filled with whatever each transform's clone() returns. value
		// is an enum constant and is shared as is.
		PresetColor cloned = new PresetColor();
		for (ColorTransform ct : this.colorTransforms) {
			cloned.colorTransforms.add(ct.clone());
		}
		cloned.value = this.value;
		return cloned;
	}

	public PresetColorValue getValue() {
		return value;
	}

	/**
	 * Setting NONE removes the val attribute from toString's output.
	 */
	public void setValue(PresetColorValue value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// The element is written with the fixed a: prefix and declares no namespace, so
		// surrounding markup must bind that prefix.
		String returnValue = "<a:prstClr";
		// Example: with value NONE and no transforms, the result is <a:prstClr></a:prstClr>; the
		// self-closing form is never used.
		returnValue += (value != PresetColorValue.NONE ? " val=\""
				+ DrawingEnumUtil.formatPresetColorValue(value) + "\"" : "");
		returnValue += ">";

		// Each transform is written through its own toString, between the opening and closing
		// tags.
		for (int i = 0; i < colorTransforms.size(); i++) {
			returnValue += colorTransforms.get(i).toString();
		}

		returnValue += "</a:prstClr>";

		return returnValue;
	}
}
