/*
 * Reads a DrawingML system color element (a:sysClr) from a StAX stream and writes it back as XML
 * text. The parsing constructor takes the val and lastClr attributes from the current start
 * element. It then walks events up to the matching sysClr end element, turning each recognised
 * DrawingML child into a ColorTransform appended to the inherited colorTransforms list. toString
 * emits the attributes and then the transforms in list order, so a parse-then-write keeps the
 * children in document order. clone fills a new instance with clones of each transform plus the
 * two fields.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Pairs a system color choice with an optional lastClr text; the transform list itself is
 * inherited from ColorChoice.
 */
public class SystemColor extends ColorChoice
{
	/**
	 * NONE stands for an absent val attribute: the parsing constructor keeps it when val is
	 * missing or empty, and toString then writes no val.
	 */
	private SystemColorValue value;
	/**
	 * Raw lastClr attribute text, or null when the attribute is absent; null suppresses lastClr on
	 * output, while an empty string is still written as lastClr="".
	 */
	private String lastColor;

	/**
	 * Starts with value NONE and lastColor null; clone builds on this instance and then copies the
	 * fields over.
	 */
	public SystemColor()
	{
		value = SystemColorValue.NONE;
	}

	/**
	 * The reader must be on the sysClr start element when this is called, because attributes are
	 * read from the current event before any next() call. On return it is left on the matching
	 * sysClr end element, not past it.
	 */
	public SystemColor(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		value = SystemColorValue.NONE;

		// StAX getAttributeValue with a null namespace matches on local name alone and is only
		// valid on a start element, so both attributes are fetched before the loop moves the
		// reader.
		lastColor =
			xmlReader.get().getAttributeValue(null, "lastClr");

		String s =
			xmlReader.get().getAttributeValue(null, "val");

		// A missing or empty val leaves NONE in place, so DrawingEnumUtil.parseSystemColorValue is only ever called
		// with non-empty text.
		if (s != null && s.length() > 0)
			value = DrawingEnumUtil.parseSystemColorValue(s);

		// The first pass sees the sysClr start element itself, which matches no child name and is
		// not an end element, so it just falls through to next(). A self-closing sysClr still
		// produces a separate end event that stops the loop.
		do
		{
			// Each branch requires a start element whose local name and namespace are both
			// non-null and match exactly. Children with other names or from other namespaces match
			// no branch and are passed over one event at a time.
			if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("alpha") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Children built with the reader get it while it is on their own start element, so
				// they can read their own attributes; whatever event they leave it on is then
				// checked against the sysClr end below.
				Alpha alpha = new Alpha(xmlReader);
				colorTransforms.add(alpha);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("alphaMod") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				AlphaModulation alphaMod = new AlphaModulation(xmlReader);
				colorTransforms.add(alphaMod);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("alphaOff") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				AlphaOffset alphaOffset = new AlphaOffset(xmlReader);
				colorTransforms.add(alphaOffset);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("blue") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Blue blue = new Blue(xmlReader);
				colorTransforms.add(blue);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("blueMod") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				BlueModulation blueMod = new BlueModulation(xmlReader);
				colorTransforms.add(blueMod);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("blueOff") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				BlueOffset blueOffset = new BlueOffset(xmlReader);
				colorTransforms.add(blueOffset);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("comp") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// comp, gamma, gray, inv and invGamma are built without the reader, so no
				// attributes on them are read; their end events then pass through the loop like
				// any other event.
				Complement complement = new Complement();
				colorTransforms.add(complement);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("gamma") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Gamma gamma = new Gamma();
				colorTransforms.add(gamma);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("gray") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Gray gray = new Gray();
				colorTransforms.add(gray);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("green") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Green green = new Green(xmlReader);
				colorTransforms.add(green);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("greenMod") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				GreenModulation greenMod = new GreenModulation(xmlReader);
				colorTransforms.add(greenMod);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("greenOff") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				GreenOffset greenOffset = new GreenOffset(xmlReader);
				colorTransforms.add(greenOffset);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("hue") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Hue hue = new Hue(xmlReader);
				colorTransforms.add(hue);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("hueMod") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				HueModulation hueMod = new HueModulation(xmlReader);
				colorTransforms.add(hueMod);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("hueOff") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				HueOffset hueOffset = new HueOffset(xmlReader);
				colorTransforms.add(hueOffset);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("inv") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Inverse inverse = new Inverse();
				colorTransforms.add(inverse);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("invGamma") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				InverseGamma inverseGamma = new InverseGamma();
				colorTransforms.add(inverseGamma);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("lum") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Luminance lum = new Luminance(xmlReader);
				colorTransforms.add(lum);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("lumMod") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				LuminanceModulation lumMod = new LuminanceModulation(xmlReader);
				colorTransforms.add(lumMod);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("lumOff") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				LuminanceOffset lumOffset = new LuminanceOffset(xmlReader);
				colorTransforms.add(lumOffset);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("red") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Red red = new Red(xmlReader);
				colorTransforms.add(red);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("redMod") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				RedModulation redMod = new RedModulation(xmlReader);
				colorTransforms.add(redMod);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("redOff") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				RedOffset redOffset = new RedOffset(xmlReader);
				colorTransforms.add(redOffset);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("sat") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Saturation sat = new Saturation(xmlReader);
				colorTransforms.add(sat);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("satMod") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				SaturationModulation satMod = new SaturationModulation(xmlReader);
				colorTransforms.add(satMod);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("satOff") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				SaturationOffset satOffset = new SaturationOffset(xmlReader);
				colorTransforms.add(satOffset);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("shade") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Shade shade = new Shade(xmlReader);
				colorTransforms.add(shade);
			}
			else if (xmlReader.get().isStartElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("tint") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Tint tint = new Tint(xmlReader);
				colorTransforms.add(tint);
			}

			// This check runs on every pass, after any child dispatch. Trace for a sysClr with one
			// alpha child: sysClr start, no match, next; alpha start, Alpha added; later events
			// advance until the sysClr end event, which breaks the loop.
			if (xmlReader.get().isEndElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("sysClr") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			// Advancing only after both checks means each start element is acted on exactly once
			// before the reader moves on.
			xmlReader.get().next();
		}
		while (true);
	}

	/**
	 * Each transform is cloned rather than shared. value and lastColor are copied directly, since
	 * one is an enum constant and the other an immutable String.
	 */
	@Override
	public SystemColor clone()
	{
		SystemColor r = new SystemColor();

		// Iterating in list order keeps the transforms in the same sequence in the copy, which
		// toString relies on to reproduce document order.
		for (ColorTransform xform : colorTransforms)
			r.colorTransforms.add(xform.clone());

		r.value = value;
		r.lastColor = lastColor;
		return r;
	}

	public String getLastColor()
	{
		return lastColor;
	}

	public SystemColorValue getValue()
	{
		return value;
	}

	public void setLastColor(String lastColor)
	{
		this.lastColor = lastColor;
	}

	public void setValue(SystemColorValue value)
	{
		this.value = value;
	}

	/**
	 * Builds the element as one string: attributes first, then the opening tag around them, then
	 * each transform's own toString, then the closing tag. With value NONE, lastColor null and no
	 * transforms, the result is <a:sysClr></a:sysClr>.
	 */
	@Override
	public String toString()
	{
		String rt = "";

		if (value != SystemColorValue.NONE)
			rt += " val=\"" + DrawingEnumUtil.formatSystemColorValue(value)
				+ "\"";

		// Only lastClr goes through Util.encodeEscapeCharacters; val is written as
		// DrawingEnumUtil.formatSystemColorValue returns it.
		if (lastColor != null)
			rt += " lastClr=\"" + Util.encodeEscapeCharacters(lastColor) + "\"";

		// The fixed a: prefix is written, so the text only means a DrawingML element where a is
		// bound to the DrawingML main namespace.
		rt = "<a:sysClr" + rt + ">";

		// Transforms are concatenated in list order with no separator; an empty list leaves the
		// opening and closing tags adjacent.
		for (int i = 0; i < colorTransforms.size(); i++)
			rt+= colorTransforms.get(i).toString();

		// An explicit closing tag is always written, even with no transforms, unlike the
		// self-closing form used by TabStop and TailEnd.
		rt += "</a:sysClr>";
		return rt;
	}
}
