/*
 * Base class for color values that carry an ordered list of color transforms. Subclasses call
 * readColorTransforms while parsing their own element. It turns each recognized child element in
 * the DrawingML main namespace into a ColorTransform. In clone, subclasses call
 * copyColorTransforms to deep-copy that list into the new object.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Color choice.
 *
 */
public abstract class ColorChoice {
	/**
	 * Color transforms.
	 */
	protected List<ColorTransform> colorTransforms;

	/**
	 * Default constructor.
	 */
	public ColorChoice() {
		// The list is created here, so the getter, the reader and copyColorTransforms never meet a
		// null list, including on a subclass copy, whose constructor always runs this one.
		colorTransforms = new ArrayList<ColorTransform>();
	}

	@Override
	public abstract ColorChoice clone();

	/**
	 * Returns color transforms.
	 * 
	 * @return color transforms.
	 */
	public List<ColorTransform> getColorTransforms() {
		// This returns the live list, not a copy, so callers can add or remove transforms in
		// place.
		return colorTransforms;
	}

	/**
	 * Reads the color transforms inside the color element the reader stands on (elementName, for
	 * example "srgbClr"), in document order, up to its end tag.
	 */
	protected void readColorTransforms(InternalXMLStreamReader reader, String elementName) throws XMLStreamException {
		// Comparing with a.equals(...) makes a null namespace URI fail the test instead of
		// throwing.
		final String a = "http://schemas.openxmlformats.org/drawingml/2006/main";
		while (true) {
			if (reader.get().isStartElement() && a.equals(reader.get().getNamespaceURI())) {
				String name = reader.get().getLocalName();
				// Transforms are added in document order: for example, lumMod followed by lumOff
				// gives [LuminanceModulation, LuminanceOffset]. Complement, Gamma, Gray, Inverse
				// and InverseGamma are built without the reader. Names not listed here fall
				// through and are skipped.
				if (name.equals("alpha")) colorTransforms.add(new Alpha(reader));
				else if (name.equals("alphaMod")) colorTransforms.add(new AlphaModulation(reader));
				else if (name.equals("alphaOff")) colorTransforms.add(new AlphaOffset(reader));
				else if (name.equals("blue")) colorTransforms.add(new Blue(reader));
				else if (name.equals("blueMod")) colorTransforms.add(new BlueModulation(reader));
				else if (name.equals("blueOff")) colorTransforms.add(new BlueOffset(reader));
				else if (name.equals("comp")) colorTransforms.add(new Complement());
				else if (name.equals("gamma")) colorTransforms.add(new Gamma());
				else if (name.equals("gray")) colorTransforms.add(new Gray());
				else if (name.equals("green")) colorTransforms.add(new Green(reader));
				else if (name.equals("greenMod")) colorTransforms.add(new GreenModulation(reader));
				else if (name.equals("greenOff")) colorTransforms.add(new GreenOffset(reader));
				else if (name.equals("hue")) colorTransforms.add(new Hue(reader));
				else if (name.equals("hueMod")) colorTransforms.add(new HueModulation(reader));
				else if (name.equals("hueOff")) colorTransforms.add(new HueOffset(reader));
				else if (name.equals("inv")) colorTransforms.add(new Inverse());
				else if (name.equals("invGamma")) colorTransforms.add(new InverseGamma());
				else if (name.equals("lum")) colorTransforms.add(new Luminance(reader));
				else if (name.equals("lumMod")) colorTransforms.add(new LuminanceModulation(reader));
				else if (name.equals("lumOff")) colorTransforms.add(new LuminanceOffset(reader));
				else if (name.equals("red")) colorTransforms.add(new Red(reader));
				else if (name.equals("redMod")) colorTransforms.add(new RedModulation(reader));
				else if (name.equals("redOff")) colorTransforms.add(new RedOffset(reader));
				else if (name.equals("sat")) colorTransforms.add(new Saturation(reader));
				else if (name.equals("satMod")) colorTransforms.add(new SaturationModulation(reader));
				else if (name.equals("satOff")) colorTransforms.add(new SaturationOffset(reader));
				else if (name.equals("shade")) colorTransforms.add(new Shade(reader));
				else if (name.equals("tint")) colorTransforms.add(new Tint(reader));
			}
			// Only the end tag named by elementName stops the loop, so the end tags of transform
			// children are passed over. The reader is left on that closing tag.
			if (reader.get().isEndElement() && elementName.equals(reader.get().getLocalName()) && a.equals(reader.get().getNamespaceURI()))
				break;
			reader.get().next();
		}
	}

	/**
	 * Clones each transform into copy and returns it.
	 */
	protected <T extends ColorChoice> T copyColorTransforms(T copy) {
		// This appends to copy's existing list, so copy should be newly constructed and empty;
		// otherwise it keeps any transforms it already had.
		for (ColorTransform transform : colorTransforms)
			copy.colorTransforms.add(transform.clone());
		// The copy is returned as T so a subclass clone can return it without a cast.
		return copy;
	}
}
