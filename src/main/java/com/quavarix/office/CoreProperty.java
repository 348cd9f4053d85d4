/*
 * Holds the core document properties of a package. The byte-array constructor streams the XML
 * through InternalXMLStreamReader and copies the text of each recognised element into a field. The
 * three date elements are parsed with Util.parseDate instead. Package-private getters and setters
 * let other classes in the package read and change the values. clone copies every field into a
 * fresh instance, and toString writes the non-null fields back as a complete core-properties XML
 * document. contentType is never filled by the parser; it only arrives through setContentType or
 * clone.
 */
package com.quavarix.office;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;

import javax.xml.stream.XMLStreamException;

/**
 * Every field starts as null, and toString leaves a null field out of the XML it writes.
 */
public class CoreProperty
{
	private String category;
	private String contentStatus;
	private String identifier;
	private Date created;
	private String creator;
	private String description;
	private String language;
	private String keywords;
	private String version;
	private String lastModifiedBy;
	private Date lastPrinted;
	private Date modified;
	private String revision;
	private String subject;
	private String title;
	/**
	 * parseCoreProperties has no branch for this field, so after parsing it stays null until
	 * setContentType or clone assigns it.
	 */
	private String contentType;

	/**
	 * Package-private, so only classes in this package can build an empty instance; clone relies
	 * on this constructor.
	 */
	CoreProperty() {

	}

	/**
	 * An XMLStreamException from malformed XML propagates to the caller, so no partly built object
	 * is returned.
	 */
	CoreProperty(final byte[] bytes) throws XMLStreamException {
		parseCoreProperties(bytes);
	}

	/**
	 * Walks each event once. A later element with the same local name and namespace overwrites the
	 * value of an earlier one, and elements no branch recognises are skipped.
	 */
	private void parseCoreProperties(final byte[] bytes) throws XMLStreamException {
		final InputStream in = new ByteArrayInputStream(bytes);
		// The reader is local to this call, and the byte array is only read.
		final InternalXMLStreamReader r = new InternalXMLStreamReader(in);

		// hasNext is checked first because calling next at the end of the stream throws.
		while (r.get().hasNext() && (r.get().next() > 0)) {
			// Each branch needs a start element whose local name and namespace URI both match. The
			// prefix used in the document does not matter, only the namespace it is bound to. The
			// null checks guard the equals calls that follow.
			if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("creator")
					&& r.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/")) {
				// getElementText reads text-only content and leaves the reader on the matching end
				// element, so the outer loop resumes after it. An element with child elements
				// makes it throw XMLStreamException.
				creator = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("subject")
					&& r.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/")) {
				subject = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("title")
					&& r.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/")) {
				title = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("description")
					&& r.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/")) {
				description = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("category")
					&& r.get().getNamespaceURI()
					.equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties")) {
				// category, keywords, lastModifiedBy, revision, contentStatus, lastPrinted and
				// version are matched in the core-properties namespace. The other text fields use
				// the Dublin Core elements namespace.
				category = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("keywords")
					&& r.get().getNamespaceURI()
					.equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties")) {
				keywords = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("lastModifiedBy")
					&& r.get().getNamespaceURI()
					.equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties")) {
				lastModifiedBy = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("revision")
					&& r.get().getNamespaceURI()
					.equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties")) {
				revision = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("contentStatus")
					&& r.get().getNamespaceURI()
					.equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties")) {
				contentStatus = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("lastPrinted")
					&& r.get().getNamespaceURI()
					.equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties")) {
				// An empty lastPrinted element leaves the field unchanged instead of passing an
				// empty string to Util.parseDate.
				final String value = r.get().getElementText();

				if ((value != null) && (value.length() > 0)) {
					lastPrinted = Util.parseDate(value);
				}
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("created")
					&& r.get().getNamespaceURI().equals("http://purl.org/dc/terms/")) {
				// created and modified are matched in the Dublin Core terms namespace, not in the
				// elements namespace used by creator, title and the other Dublin Core text fields.
				final String value = r.get().getElementText();

				if ((value != null) && (value.length() > 0)) {
					created = Util.parseDate(value);
				}
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("modified")
					&& r.get().getNamespaceURI().equals("http://purl.org/dc/terms/")) {
				final String value = r.get().getElementText();

				if ((value != null) && (value.length() > 0)) {
					modified = Util.parseDate(value);
				}
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("identifier")
					&& r.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/")) {
				identifier = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("language")
					&& r.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/")) {
				language = r.get().getElementText();
			}
			else if (r.get().isStartElement() && (r.get().getLocalName() != null)
					&& (r.get().getNamespaceURI() != null)
					&& r.get().getLocalName().equals("version")
					&& r.get().getNamespaceURI()
					.equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties")) {
				// version is the last branch. A start element that none of the branches match
				// falls through, and the loop moves on to the next event.
				version = r.get().getElementText();
			}
		}
	}

	/**
	 * Gets category.
	 *
	 * @return the category
	 */
	final String getCategory() {
		return category;
	}

	/**
	 * Sets category.
	 *
	 * @param c the c
	 */
	final void setCategory(final String c) {
		category = c;
	}

	/**
	 * Sets created.
	 *
	 * @param c the c
	 */
	final void setCreated(final Date c) {
		created = c;
	}

	final String getContentStatus() {
		return contentStatus;
	}

	final void setContentStatus(final String c) {
		contentStatus = c;
	}

	/**
	 * Sets last printed.
	 *
	 * @param dateTime the date time
	 */
	final void setLastPrinted(final Date dateTime) {
		lastPrinted = dateTime;
	}

	final String getIdentifier() {
		return identifier;
	}

	final void setIdentifier(final String i) {
		identifier = i;
	}

	/**
	 * Stores the given reference; toString writes it as dcterms:modified through
	 * Util.toUniversalTime.
	 */
	final void setModified(final Date m) {
		modified = m;
	}

	/**
	 * A shallow copy: the String and Date references are shared, so changing a Date object through
	 * one instance shows in the other.
	 */
	@Override
	public CoreProperty clone() {
		// The no-argument constructor parses nothing. Every field, including contentType, is then
		// copied by hand, so a new field must be added here as well.
		final CoreProperty cp = new CoreProperty();
		cp.category = category;
		cp.contentStatus = contentStatus;
		cp.identifier = identifier;
		cp.created = created;
		cp.creator = creator;
		cp.description = description;
		cp.language = language;
		cp.keywords = keywords;
		cp.version = version;
		cp.lastModifiedBy = lastModifiedBy;
		cp.lastPrinted = lastPrinted;
		cp.modified = modified;
		cp.revision = revision;
		cp.subject = subject;
		cp.title = title;
		cp.contentType = contentType;

		return cp;
	}

	/**
	 * Gets created.
	 *
	 * @return the created
	 */
	final Date getCreated() {
		return created;
	}

	/**
	 * Sets creator.
	 *
	 * @param c the c
	 */
	final void setCreator(final String c) {
		creator = c;
	}

	/**
	 * Gets creator.
	 *
	 * @return the creator
	 */
	final String getCreator() {
		return creator;
	}

	/**
	 * Sets description.
	 *
	 * @param d the d
	 */
	final void setDescription(final String d) {
		description = d;
	}

	/**
	 * Gets description.
	 *
	 * @return the description
	 */
	final String getDescription() {
		return description;
	}

	/**
	 * Sets language.
	 *
	 * @param l the l
	 */
	final void setLanguage(final String l) {
		language = l;
	}

	/**
	 * Gets language.
	 *
	 * @return the language
	 */
	final String getLanguage() {
		return language;
	}

	/**
	 * Sets keywords.
	 *
	 * @param k the k
	 */
	final void setKeywords(final String k) {
		keywords = k;
	}

	/**
	 * Gets keywords.
	 *
	 * @return the keywords
	 */
	final String getKeywords() {
		return keywords;
	}

	/**
	 * Sets version.
	 *
	 * @param v the v
	 */
	final void setVersion(final String v) {
		version = v;
	}

	/**
	 * Gets version.
	 *
	 * @return the version
	 */
	final String getVersion() {
		return version;
	}

	/**
	 * Sets last modified by.
	 *
	 * @param l the l
	 */
	final void setLastModifiedBy(final String l) {
		lastModifiedBy = l;
	}

	/**
	 * Gets last modified by.
	 *
	 * @return the last modified by
	 */
	final String getLastModifiedBy() {
		return lastModifiedBy;
	}

	/**
	 * Sets revision.
	 *
	 * @param r the r
	 */
	final void setRevision(final String r) {
		revision = r;
	}

	/**
	 * Gets last printed.
	 *
	 * @return the last printed
	 */
	final Date getLastPrinted() {
		return lastPrinted;
	}

	/**
	 * Sets subject.
	 *
	 * @param s the s
	 */
	final void setSubject(final String s) {
		subject = s;
	}

	/**
	 * Returns the stored Date reference itself, so callers that mutate it change this object's
	 * state.
	 */
	final Date getModified() {
		return modified;
	}

	/**
	 * Sets title.
	 *
	 * @param t the t
	 */
	final void setTitle(final String t) {
		title = t;
	}

	/**
	 * Gets revision.
	 *
	 * @return the revision
	 */
	final String getRevision() {
		return revision;
	}

	/**
	 * This setter is the only way apart from clone to give contentType a value, because parsing
	 * never reads it.
	 */
	final void setContentType(final String c) {
		contentType = c;
	}

	/**
	 * Gets subject.
	 *
	 * @return the subject
	 */
	final String getSubject() {
		return subject;
	}

	/**
	 * Gets title.
	 *
	 * @return the title
	 */
	final String getTitle() {
		return title;
	}

	final String getContentType() {
		return contentType;
	}

	/**
	 * Builds the document by string concatenation in a fixed element order, whatever order the
	 * parsed input used. For example, with only title set, the result is the XML declaration, the
	 * opening cp:coreProperties tag, one dc:title element and the closing tag.
	 */
	@Override
	public String toString() {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		// Declares the cp, dc, dcterms, dcmitype and xsi prefixes that the element names and
		// xsi:type attributes below depend on.
		xml += "<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dcterms=\"http://purl.org/dc/terms/\" xmlns:dcmitype=\"http://purl.org/dc/dcmitype/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";

		// Each text field goes through Util.encodeEscapeCharacters before being placed between its
		// tags.
		if (title != null) {
			xml += "<dc:title>" + Util.encodeEscapeCharacters(title) + "</dc:title>";
		}

		if (subject != null) {
			xml += "<dc:subject>" + Util.encodeEscapeCharacters(subject) + "</dc:subject>";
		}

		if (creator != null) {
			xml += "<dc:creator>" + Util.encodeEscapeCharacters(creator) + "</dc:creator>";
		}

		if (description != null) {
			xml += "<dc:description>" + Util.encodeEscapeCharacters(description) + "</dc:description>";
		}

		if (category != null) {
			xml += "<cp:category>" + Util.encodeEscapeCharacters(category) + "</cp:category>";
		}

		if (keywords != null) {
			xml += "<cp:keywords>" + Util.encodeEscapeCharacters(keywords) + "</cp:keywords>";
		}

		if (lastModifiedBy != null) {
			xml += "<cp:lastModifiedBy>" + Util.encodeEscapeCharacters(lastModifiedBy) + "</cp:lastModifiedBy>";
		}

		if (revision != null) {
			xml += "<cp:revision>" + Util.encodeEscapeCharacters(revision) + "</cp:revision>";
		}

		if (contentStatus != null) {
			xml += "<cp:contentStatus>" + Util.encodeEscapeCharacters(contentStatus) + "</cp:contentStatus>";
		}

		// lastPrinted is written through Util.toUniversalTime with no xsi:type attribute, unlike
		// created and modified.
		if (lastPrinted != null) {
			xml += "<cp:lastPrinted>" + Util.toUniversalTime(lastPrinted) + "</cp:lastPrinted>";
		}

		// created and modified carry xsi:type dcterms:W3CDTF, which needs the xsi and dcterms
		// namespaces declared on the root element.
		if (created != null) {
			xml += "<dcterms:created xsi:type=\"dcterms:W3CDTF\">";
			xml += Util.toUniversalTime(created);
			xml += "</dcterms:created>";
		}

		if (modified != null) {
			xml += "<dcterms:modified xsi:type=\"dcterms:W3CDTF\">";
			xml += Util.toUniversalTime(modified);
			xml += "</dcterms:modified>";
		}

		if (identifier != null) {
			xml += "<dc:identifier>" + Util.encodeEscapeCharacters(identifier) + "</dc:identifier>";
		}

		if (language != null) {
			xml += "<dc:language>" + Util.encodeEscapeCharacters(language) + "</dc:language>";
		}

		if (version != null) {
			xml += "<cp:version>" + Util.encodeEscapeCharacters(version) + "</cp:version>";
		}

		// A value set through setContentType is written here as cp:contentType, but parsing these
		// bytes again would not read it back.
		if (contentType != null) {
			xml += "<cp:contentType>" + Util.encodeEscapeCharacters(contentType) + "</cp:contentType>";
		}

		xml += "</cp:coreProperties>";

		return xml;
	}
}
