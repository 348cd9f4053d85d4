package com.quavarix.office;

import java.io.ByteArrayInputStream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The extended (application) properties of a package, docProps/app.xml: the application that
 * wrote it, statistics such as page and word counts, and document-wide flags. A count of -1 and a
 * null text mean unset; unset values are not written. HeadingPairs, TitlesOfParts, HLinks and
 * DigSig hold the inner markup of their element (vt: vectors and blobs) as read.
 */
public class ApplicationProperty {
	private static final String NS = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
	private static final String VT = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";

	private String template;
	private String manager;
	private String company;
	private int pages = -1;
	private int words = -1;
	private int characters = -1;
	private String presentationFormat;
	private int lines = -1;
	private int paragraphs = -1;
	private int slides = -1;
	private int notes = -1;
	private long totalTime = -1;
	private String hiddenSlides;
	private int mmClips = -1;
	private boolean scaleCrop;
	private String headingPairs;
	private String titlesOfParts;
	private boolean linksUpToDate;
	private int charactersWithSpaces = -1;
	private boolean sharedDoc;
	private String hyperlinkBase;
	private String hLinks;
	private boolean hyperlinksChanged;
	private String digSig;
	private String application;
	private String appVersion;
	private int docSecurity = -1;

	ApplicationProperty() {
	}

	ApplicationProperty(final byte[] bytes) throws XMLStreamException {
		final InternalXMLStreamReader r = new InternalXMLStreamReader(new ByteArrayInputStream(bytes));
		final XMLStreamReader x = r.get();
		while (x.hasNext() && x.next() > 0) {
			if (!x.isStartElement() || !NS.equals(x.getNamespaceURI()) || x.getLocalName().equals("Properties"))
				continue;
			final String name = x.getLocalName();
			if (name.equals("Template")) template = x.getElementText();
			else if (name.equals("Manager")) manager = x.getElementText();
			else if (name.equals("Company")) company = x.getElementText();
			else if (name.equals("Pages")) pages = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("Words")) words = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("Characters")) characters = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("PresentationFormat")) presentationFormat = x.getElementText();
			else if (name.equals("Lines")) lines = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("Paragraphs")) paragraphs = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("Slides")) slides = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("Notes")) notes = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("TotalTime")) totalTime = Long.parseLong(x.getElementText().trim());
			else if (name.equals("HiddenSlides")) hiddenSlides = x.getElementText();
			else if (name.equals("MMClips")) mmClips = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("ScaleCrop")) {
				final String v = x.getElementText().trim();
				scaleCrop = v.equals("true") || v.equals("1");
			}
			else if (name.equals("HeadingPairs")) headingPairs = readInnerXml(x, "HeadingPairs");
			else if (name.equals("TitlesOfParts")) titlesOfParts = readInnerXml(x, "TitlesOfParts");
			else if (name.equals("LinksUpToDate")) {
				final String v = x.getElementText().trim();
				linksUpToDate = v.equals("true") || v.equals("1");
			}
			else if (name.equals("CharactersWithSpaces")) charactersWithSpaces = Integer.parseInt(x.getElementText().trim());
			else if (name.equals("SharedDoc")) {
				final String v = x.getElementText().trim();
				sharedDoc = v.equals("true") || v.equals("1");
			}
			else if (name.equals("HyperlinkBase")) hyperlinkBase = x.getElementText();
			else if (name.equals("HLinks")) hLinks = readInnerXml(x, "HLinks");
			else if (name.equals("HyperlinksChanged")) {
				final String v = x.getElementText().trim();
				hyperlinksChanged = v.equals("true") || v.equals("1");
			}
			else if (name.equals("DigSig")) digSig = readInnerXml(x, "DigSig");
			else if (name.equals("Application")) application = x.getElementText();
			else if (name.equals("AppVersion")) appVersion = x.getElementText();
			else if (name.equals("DocSecurity")) docSecurity = Integer.parseInt(x.getElementText().trim());
		}
	}

	/**
	 * Copies the markup inside the element the reader stands on, up to its end tag, with vt:
	 * prefixes for the docPropsVTypes namespace.
	 */
	private static String readInnerXml(final XMLStreamReader x, final String elementName) throws XMLStreamException {
		final StringBuilder sb = new StringBuilder();
		while (x.hasNext()) {
			final int event = x.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				sb.append('<').append(VT.equals(x.getNamespaceURI()) ? "vt:" : "").append(x.getLocalName());
				for (int i = 0; i < x.getAttributeCount(); i++)
					sb.append(' ').append(x.getAttributeLocalName(i)).append("=\"").append(Util.encodeEscapeCharacters(x.getAttributeValue(i))).append('"');
				sb.append('>');
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				if (NS.equals(x.getNamespaceURI()) && x.getLocalName().equals(elementName))
					break;
				sb.append("</").append(VT.equals(x.getNamespaceURI()) ? "vt:" : "").append(x.getLocalName()).append('>');
			} else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
				sb.append(Util.encodeEscapeCharacters(x.getText()));
			}
		}
		return sb.toString();
	}

	final String getTemplate() {
		return template;
	}

	final void setTemplate(final String value) {
		template = value;
	}

	final String getManager() {
		return manager;
	}

	final void setManager(final String value) {
		manager = value;
	}

	final String getCompany() {
		return company;
	}

	final void setCompany(final String value) {
		company = value;
	}

	final int getPages() {
		return pages;
	}

	final void setPages(final int value) {
		pages = value;
	}

	final int getWords() {
		return words;
	}

	final void setWords(final int value) {
		words = value;
	}

	final int getCharacters() {
		return characters;
	}

	final void setCharacters(final int value) {
		characters = value;
	}

	final String getPresentationFormat() {
		return presentationFormat;
	}

	final void setPresentationFormat(final String value) {
		presentationFormat = value;
	}

	final int getLines() {
		return lines;
	}

	final void setLines(final int value) {
		lines = value;
	}

	final int getParagraphs() {
		return paragraphs;
	}

	final void setParagraphs(final int value) {
		paragraphs = value;
	}

	final int getNotes() {
		return notes;
	}

	final void setNotes(final int value) {
		notes = value;
	}

	final long getTotalTime() {
		return totalTime;
	}

	final void setTotalTime(final long value) {
		totalTime = value;
	}

	final String getHiddenSlides() {
		return hiddenSlides;
	}

	final void setHiddenSlides(final String value) {
		hiddenSlides = value;
	}

	final int getMMClips() {
		return mmClips;
	}

	final void setMMClips(final int value) {
		mmClips = value;
	}

	final boolean getScaleCrop() {
		return scaleCrop;
	}

	final void setScaleCrop(final boolean value) {
		scaleCrop = value;
	}

	final String getHeadingPairs() {
		return headingPairs;
	}

	final void setHeadingPairs(final String value) {
		headingPairs = value;
	}

	final String getTitlesOfParts() {
		return titlesOfParts;
	}

	final void setTitlesOfParts(final String value) {
		titlesOfParts = value;
	}

	final boolean getLinksUpToDate() {
		return linksUpToDate;
	}

	final void setLinksUpToDate(final boolean value) {
		linksUpToDate = value;
	}

	final int getCharactersWithSpaces() {
		return charactersWithSpaces;
	}

	final void setCharactersWithSpaces(final int value) {
		charactersWithSpaces = value;
	}

	final boolean getSharedDoc() {
		return sharedDoc;
	}

	final void setSharedDoc(final boolean value) {
		sharedDoc = value;
	}

	final String getHyperlinkBase() {
		return hyperlinkBase;
	}

	final void setHyperlinkBase(final String value) {
		hyperlinkBase = value;
	}

	final String getHLinks() {
		return hLinks;
	}

	final void setHLinks(final String value) {
		hLinks = value;
	}

	final boolean getHyperlinksChanged() {
		return hyperlinksChanged;
	}

	final void setHyperlinksChanged(final boolean value) {
		hyperlinksChanged = value;
	}

	final String getDigSig() {
		return digSig;
	}

	final void setDigSig(final String value) {
		digSig = value;
	}

	final String getApplication() {
		return application;
	}

	final void setApplication(final String value) {
		application = value;
	}

	final String getAppVersion() {
		return appVersion;
	}

	final void setAppVersion(final String value) {
		appVersion = value;
	}

	final int getDocSecurity() {
		return docSecurity;
	}

	final void setDocSecurity(final int value) {
		docSecurity = value;
	}

	/**
	 * Builds the whole part as one string, in the element order of the schema.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
		sb.append("<Properties xmlns=\"").append(NS).append("\" xmlns:vt=\"").append(VT).append("\">");
		if (template != null) sb.append("<Template>").append(Util.encodeEscapeCharacters(template)).append("</Template>");
		if (manager != null) sb.append("<Manager>").append(Util.encodeEscapeCharacters(manager)).append("</Manager>");
		if (company != null) sb.append("<Company>").append(Util.encodeEscapeCharacters(company)).append("</Company>");
		if (pages >= 0) sb.append("<Pages>").append(pages).append("</Pages>");
		if (words >= 0) sb.append("<Words>").append(words).append("</Words>");
		if (characters >= 0) sb.append("<Characters>").append(characters).append("</Characters>");
		if (presentationFormat != null) sb.append("<PresentationFormat>").append(Util.encodeEscapeCharacters(presentationFormat)).append("</PresentationFormat>");
		if (lines >= 0) sb.append("<Lines>").append(lines).append("</Lines>");
		if (paragraphs >= 0) sb.append("<Paragraphs>").append(paragraphs).append("</Paragraphs>");
		if (slides >= 0) sb.append("<Slides>").append(slides).append("</Slides>");
		if (notes >= 0) sb.append("<Notes>").append(notes).append("</Notes>");
		if (totalTime >= 0) sb.append("<TotalTime>").append(totalTime).append("</TotalTime>");
		if (hiddenSlides != null) sb.append("<HiddenSlides>").append(Util.encodeEscapeCharacters(hiddenSlides)).append("</HiddenSlides>");
		if (mmClips >= 0) sb.append("<MMClips>").append(mmClips).append("</MMClips>");
		sb.append("<ScaleCrop>").append(scaleCrop).append("</ScaleCrop>");
		if (headingPairs != null) sb.append("<HeadingPairs>").append(headingPairs).append("</HeadingPairs>");
		if (titlesOfParts != null) sb.append("<TitlesOfParts>").append(titlesOfParts).append("</TitlesOfParts>");
		sb.append("<LinksUpToDate>").append(linksUpToDate).append("</LinksUpToDate>");
		if (charactersWithSpaces >= 0) sb.append("<CharactersWithSpaces>").append(charactersWithSpaces).append("</CharactersWithSpaces>");
		sb.append("<SharedDoc>").append(sharedDoc).append("</SharedDoc>");
		if (hyperlinkBase != null) sb.append("<HyperlinkBase>").append(Util.encodeEscapeCharacters(hyperlinkBase)).append("</HyperlinkBase>");
		if (hLinks != null) sb.append("<HLinks>").append(hLinks).append("</HLinks>");
		sb.append("<HyperlinksChanged>").append(hyperlinksChanged).append("</HyperlinksChanged>");
		if (digSig != null) sb.append("<DigSig>").append(digSig).append("</DigSig>");
		if (application != null) sb.append("<Application>").append(Util.encodeEscapeCharacters(application)).append("</Application>");
		if (appVersion != null) sb.append("<AppVersion>").append(Util.encodeEscapeCharacters(appVersion)).append("</AppVersion>");
		if (docSecurity >= 0) sb.append("<DocSecurity>").append(docSecurity).append("</DocSecurity>");
		sb.append("</Properties>");
		return sb.toString();
	}
}
