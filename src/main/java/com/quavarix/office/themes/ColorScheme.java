/*
 * Holds one DrawingML colour scheme: a name plus twelve colour slots (two dark and two light
 * colours, six accents, and the hyperlink and followed-hyperlink colours). Each slot is its own
 * drawing object, or null when it is absent. The package-private reader constructor fills the
 * slots by walking a StAX stream from the clrScheme start element to its end, and it hands each
 * recognised child element to that child type's own reader constructor. clone() copies each
 * present slot through the slot's own clone(), and toString() writes the scheme back out as an
 * a:clrScheme element whose children follow a fixed order.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.drawing.Accent1;
import com.quavarix.office.drawing.Accent2;
import com.quavarix.office.drawing.Accent3;
import com.quavarix.office.drawing.Accent4;
import com.quavarix.office.drawing.Accent5;
import com.quavarix.office.drawing.Accent6;
import com.quavarix.office.drawing.Dark1;
import com.quavarix.office.drawing.Dark2;
import com.quavarix.office.drawing.FollowedHyperlink;
import com.quavarix.office.drawing.HyperlinkColor;
import com.quavarix.office.drawing.Light1;
import com.quavarix.office.drawing.Light2;

import javax.xml.stream.XMLStreamException;

public class ColorScheme {
	/**
	 * Every slot starts null and stays null unless its child element is read or a setter assigns
	 * it; if a child element appears twice, the later one overwrites the earlier one.
	 */
	private Accent1				accent1;
	private Accent2				accent2;
	private Accent3				accent3;
	private Accent4				accent4;
	private Accent5				accent5;
	private Accent6				accent6;
	private Dark1				dark1;
	private Dark2				dark2;
	private FollowedHyperlink	followedHyperlink;
	private HyperlinkColor		hyperlinkColor;
	private Light1				light1;
	private Light2				light2;
	private String				name;
	
	/**
	 * Creates an empty scheme with a null name and no slots; clone() starts from this and then
	 * copies fields across.
	 */
	public ColorScheme() {
		
	}
	
	/**
	 * Precondition: the reader must sit on the clrScheme start element, because the name attribute
	 * is read from the current event; on return the reader rests on the matching clrScheme end
	 * element.
	 */
	ColorScheme(final InternalXMLStreamReader reader) throws XMLStreamException {
		readColorScheme(reader);
	}
	
	private void readColorScheme(final InternalXMLStreamReader reader) throws XMLStreamException {
		// getAttributeValue with a null namespace matches the attribute by local name only; a
		// missing attribute leaves the name null, which later drops the name attribute from
		// toString().
		this.name = reader.get().getAttributeValue(null, "name");
		
		// Each pass tests the current event against the known child names, all in the DrawingML
		// main namespace, and elements that match nothing are stepped over by the next() at the
		// bottom of the loop. A child's constructor is handed the same reader, so the
		// end-of-scheme test below runs on wherever that constructor left the stream.
		while (true) {
			// The null checks on local name and namespace URI come before equals so that an
			// element with no namespace, for which StAX can report a null URI, does not throw.
			if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("accent1") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.accent1 = new Accent1(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("accent2") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.accent2 = new Accent2(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("accent3") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.accent3 = new Accent3(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("accent4") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.accent4 = new Accent4(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("accent5") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.accent5 = new Accent5(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("accent6") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.accent6 = new Accent6(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("dk1") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.dark1 = new Dark1(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("dk2") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.dark2 = new Dark2(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("folHlink") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.followedHyperlink = new FollowedHyperlink(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("hlink") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.hyperlinkColor = new HyperlinkColor(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("lt1") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.light1 = new Light1(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("lt2") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				this.light2 = new Light2(reader);
			else if (reader.get().isStartElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))))) {
				// An extension list is not parsed: its name and namespace are remembered and the
				// stream advances until the end element with that same name and namespace,
				// discarding everything inside, so no extension data ever reaches toString().
				final String local = reader.get().getLocalName();
				final String ns = reader.get().getNamespaceURI();
				while (true) {
					if (reader.get().isEndElement() &&
							(reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
							((reader.get().getLocalName().equals(local) && reader.get().getNamespaceURI().equals(ns))))))
						break;
					reader.get().next();
				}
			}
			// This test runs after the child dispatch on every pass, so the loop stops on the
			// clrScheme end element without calling next(), leaving that event for the caller.
			if (reader.get().isEndElement() && (reader.get().getLocalName() != null && (reader.get().getNamespaceURI() != null &&
					(reader.get().getLocalName().equals("clrScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))))
				break;
			reader.get().next();
		}
	}
	
	/**
	 * Builds the copy from the empty constructor and fills each present slot with the result of
	 * that slot's own clone() rather than the same object; null slots stay null and the name
	 * string is shared.
	 */
	@Override
	public ColorScheme clone() {
		final ColorScheme colorScheme = new ColorScheme();
		if (this.accent1 != null)
			colorScheme.accent1 = this.accent1.clone();
		if (this.accent2 != null)
			colorScheme.accent2 = this.accent2.clone();
		if (this.accent3 != null)
			colorScheme.accent3 = this.accent3.clone();
		if (this.accent4 != null)
			colorScheme.accent4 = this.accent4.clone();
		if (this.accent5 != null)
			colorScheme.accent5 = this.accent5.clone();
		if (this.accent6 != null)
			colorScheme.accent6 = this.accent6.clone();
		if (this.dark1 != null)
			colorScheme.dark1 = this.dark1.clone();
		if (this.dark2 != null)
			colorScheme.dark2 = this.dark2.clone();
		if (this.followedHyperlink != null)
			colorScheme.followedHyperlink = this.followedHyperlink.clone();
		if (this.hyperlinkColor != null)
			colorScheme.hyperlinkColor = this.hyperlinkColor.clone();
		if (this.light1 != null)
			colorScheme.light1 = this.light1.clone();
		if (this.light2 != null)
			colorScheme.light2 = this.light2.clone();
		colorScheme.name = this.name;
		return colorScheme;
	}
	
	/**
	 * Getters return the stored object itself, not a copy, so editing a returned colour edits this
	 * scheme.
	 */
	public Accent1 getAccent1() {
		return this.accent1;
	}
	
	public Accent2 getAccent2() {
		return this.accent2;
	}
	
	public Accent3 getAccent3() {
		return this.accent3;
	}
	
	public Accent4 getAccent4() {
		return this.accent4;
	}
	
	public Accent5 getAccent5() {
		return this.accent5;
	}
	
	public Accent6 getAccent6() {
		return this.accent6;
	}
	
	public Dark1 getDark1() {
		return this.dark1;
	}
	
	public Dark2 getDark2() {
		return this.dark2;
	}
	
	public FollowedHyperlink getFollowedHyperlink() {
		return this.followedHyperlink;
	}
	
	public HyperlinkColor getHyperlinkColor() {
		return this.hyperlinkColor;
	}
	
	public Light1 getLight1() {
		return this.light1;
	}
	
	public Light2 getLight2() {
		return this.light2;
	}
	
	public String getName() {
		return this.name;
	}
	
	/**
	 * Setters store the given object as is; passing null empties the slot, which toString() then
	 * leaves out.
	 */
	public void setAccent1(final Accent1 accent1) {
		this.accent1 = accent1;
	}
	
	public void setAccent2(final Accent2 accent2) {
		this.accent2 = accent2;
	}
	
	public void setAccent3(final Accent3 accent3) {
		this.accent3 = accent3;
	}
	
	public void setAccent4(final Accent4 accent4) {
		this.accent4 = accent4;
	}
	
	public void setAccent5(final Accent5 accent5) {
		this.accent5 = accent5;
	}
	
	public void setAccent6(final Accent6 accent6) {
		this.accent6 = accent6;
	}
	
	public void setDark1(final Dark1 dark1) {
		this.dark1 = dark1;
	}
	
	public void setDark2(final Dark2 dark2) {
		this.dark2 = dark2;
	}
	
	public void setFollowedHyperlink(final FollowedHyperlink followedHyperlink) {
		this.followedHyperlink = followedHyperlink;
	}
	
	public void setHyperlinkColor(final HyperlinkColor hyperlinkColor) {
		this.hyperlinkColor = hyperlinkColor;
	}
	
	public void setLight1(final Light1 light1) {
		this.light1 = light1;
	}
	
	public void setLight2(final Light2 light2) {
		this.light2 = light2;
	}
	
	/**
	 * A null name removes the name attribute from the serialized element.
	 */
	public void setName(final String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		// The name is run through Util.encodeEscapeCharacters before it is put in quotes, and with
		// no name the attribute is left out entirely; for example, the name Office gives the
		// opening tag <a:clrScheme name="Office">.
		final String ns = this.name != null ? " name=\"" + Util.encodeEscapeCharacters(this.name) + "\"" : "";
		String of = "<a:clrScheme" + ns + ">";
		
		// Children are appended in the fixed order dk1, lt1, dk2, lt2, accent1 to accent6, hlink,
		// folHlink, whatever order they were read in, and each absent slot is skipped; a scheme
		// with no slots yields just the opening and closing tags.
		if (this.dark1 != null)
			of += this.dark1.toString();
		if (this.light1 != null)
			of += this.light1.toString();
		if (this.dark2 != null)
			of += this.dark2.toString();
		if (this.light2 != null)
			of += this.light2.toString();
		if (this.accent1 != null)
			of += this.accent1.toString();
		if (this.accent2 != null)
			of += this.accent2.toString();
		if (this.accent3 != null)
			of += this.accent3.toString();
		if (this.accent4 != null)
			of += this.accent4.toString();
		if (this.accent5 != null)
			of += this.accent5.toString();
		if (this.accent6 != null)
			of += this.accent6.toString();
		if (this.hyperlinkColor != null)
			of += this.hyperlinkColor.toString();
		if (this.followedHyperlink != null)
			of += this.followedHyperlink.toString();
		
		return of + "</a:clrScheme>";
	}
}
