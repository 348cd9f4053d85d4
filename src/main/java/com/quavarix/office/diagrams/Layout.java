/*
 * Reads a diagram layout definition from raw XML bytes into an object tree and writes it back out
 * as a complete XML document. The byte constructor runs parse, which scans the stream once and
 * hands each recognised diagram-namespace element to the matching child type's constructor. Every
 * child shares the same reader, so each one carries on from the current position. Titles,
 * descriptions and categories collect in lists, while the other children hold one value each.
 * clone copies the tree, and toString rebuilds the text in a fixed element order.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.Relationship;

public class Layout
{
	private ColorTransformSampleData colorTransformSampleData;
	/**
	 * Repeated category, description and title elements are appended here in document order. The
	 * lists are created by the no-argument constructor and never reassigned, so they are never
	 * null.
	 */
	private java.util.List<Category> categories;
	private java.util.List<Description> descriptions;
	private String defaultStyle;
	/**
	 * This field and the sample, style and colour data fields hold one value each. If the element
	 * appears more than once, the last one read replaces the earlier ones.
	 */
	private LayoutNode layoutNode;
	private String minimumVersion;
	private String resourceID;
	private SampleData sampleData;
	private StyleData styleData;
	private java.util.List<Title> titles;
	private String uniqueID;

	/**
	 * Starts with empty lists and null in every other field, so a layout built this way serializes
	 * as an empty layoutDef element that carries only the declarations.
	 */
	public Layout()
	{
		categories = new java.util.ArrayList<Category>();
		descriptions = new java.util.ArrayList<Description>();
		titles = new java.util.ArrayList<Title>();
	}

	Layout(byte[] content, Relationship relationship) throws javax.xml.stream.XMLStreamException
	{
		// Chains to the no-argument constructor first, because parse adds to the lists and would
		// fail if they were null.
		this();
		parse(content, relationship);
	}

	/**
	 * The relationship is passed to the reader wrapper together with the bytes. Every child
	 * constructor receives that same wrapper, so the position it leaves the stream in is where
	 * this loop picks up before its next advance.
	 */
	private void parse(byte[] content, Relationship relationship) throws javax.xml.stream.XMLStreamException
	{
			java.io.ByteArrayInputStream byteInputStream = new java.io.ByteArrayInputStream(content);
		com.quavarix.office.InternalXMLStreamReader xmlStreamReader = new com.quavarix.office.InternalXMLStreamReader(byteInputStream, relationship);

		// Advances one event per pass until the stream runs out. Matching looks only at local name
		// and diagram namespace, not at nesting depth, and any event not listed below is passed
		// over.
		while (xmlStreamReader.get().hasNext() && xmlStreamReader.get().next() > 0)
		{
			// The root element contributes only attributes here. A missing attribute yields null
			// from getAttributeValue, and toString then leaves it out.
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("layoutDef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				defaultStyle = xmlStreamReader.get().getAttributeValue(null, "defStyle");
				minimumVersion = xmlStreamReader.get().getAttributeValue(null, "minVer");
				resourceID = xmlStreamReader.get().getAttributeValue(null, "resId");
				uniqueID = xmlStreamReader.get().getAttributeValue(null, "uniqueId");
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("catLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Starting on the catLst start tag, this inner loop tests each event for a cat
				// start and stops on the catLst end tag. An empty catLst therefore adds nothing.
				while (true)
				{
					if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cat") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						Category category = new Category(xmlStreamReader);
						this.categories.add(category);
					}
					if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("catLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
						break;
					else
						xmlStreamReader.get().next();
				}
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("desc") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Each desc and title element is appended to its list, whereas sampData,
				// styleData, clrData and layoutNode below replace any earlier value.
				Description description = new Description(xmlStreamReader);
				this.descriptions.add(description);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("title") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				Title title = new Title(xmlStreamReader);
				this.titles.add(title);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("sampData") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.sampleData = new SampleData(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("styleData") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.styleData = new StyleData(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("clrData") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				this.colorTransformSampleData = new ColorTransformSampleData(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("layoutNode") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// LayoutNode's own parse builds the whole node tree and returns once it reaches a
				// layoutNode end tag.
				this.layoutNode = new LayoutNode(xmlStreamReader);
			}
		}
	}

	/**
	 * Makes a deep copy: list entries and non-null children are cloned through their own clone
	 * methods, and null children stay null. The four attribute strings are shared, which needs no
	 * copy because Java strings are immutable.
	 */
	public Layout clone()
	{
		Layout clone = new Layout();

		for (Category category : this.categories)
			clone.categories.add(category.clone());
		for (Description description : this.descriptions)
			clone.descriptions.add(description.clone());
		for (Title title : this.titles)
			clone.titles.add(title.clone());

		if (this.sampleData != null)
			clone.sampleData = this.sampleData.clone();
		if (this.colorTransformSampleData != null)
			clone.colorTransformSampleData = this.colorTransformSampleData.clone();
		if (this.styleData != null)
			clone.styleData = this.styleData.clone();
		if (this.layoutNode != null)
			clone.layoutNode = this.layoutNode.clone();

		clone.defaultStyle = this.defaultStyle;
		clone.minimumVersion = this.minimumVersion;
		clone.resourceID = this.resourceID;
		clone.uniqueID = this.uniqueID;

		return clone;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries changes what toString
	 * writes. The lists have no setters.
	 */
	public java.util.List<Category> getCategories()
	{
		return this.categories;
	}

	public ColorTransformSampleData getColorTransformSampleData()
	{
		return this.colorTransformSampleData;
	}

	public String getDefaultStyle()
	{
		return this.defaultStyle;
	}

	public java.util.List<Description> getDescriptions()
	{
		return this.descriptions;
	}

	public LayoutNode getLayoutNode()
	{
		return this.layoutNode;
	}

	public String getMinimumVersion()
	{
		return this.minimumVersion;
	}

	public String getResourceID()
	{
		return this.resourceID;
	}

	public SampleData getSampleData()
	{
		return this.sampleData;
	}

	public StyleData getStyleData()
	{
		return this.styleData;
	}

	public java.util.List<Title> getTitles()
	{
		return this.titles;
	}

	public String getUniqueID()
	{
		return this.uniqueID;
	}

	public void setColorTransformSampleData(ColorTransformSampleData colorTransformSampleData)
	{
		this.colorTransformSampleData = colorTransformSampleData;
	}

	public void setDefaultStyle(String defaultStyle)
	{
		this.defaultStyle = defaultStyle;
	}

	public void setLayoutNode(LayoutNode layoutNode)
	{
		this.layoutNode = layoutNode;
	}

	public void setMinimumVersion(String minimumVersion)
	{
		this.minimumVersion = minimumVersion;
	}

	public void setResourceID(String resourceID)
	{
		this.resourceID = resourceID;
	}

	public void setSampleData(SampleData sampleData)
	{
		this.sampleData = sampleData;
	}

	public void setStyleData(StyleData styleData)
	{
		this.styleData = styleData;
	}

	public void setUniqueID(String uniqueID)
	{
		this.uniqueID = uniqueID;
	}

	/**
	 * Builds a standalone document: the XML declaration, then layoutDef with the dgm, a and r
	 * namespace declarations. The attributes follow in the order uniqueId, minVer, resId,
	 * defStyle, each passed through Util.encodeEscapeCharacters and omitted when null.
	 */
	public String toString()
	{
		String serialized = "";
		String attributes = "";

		if (this.uniqueID != null)
			attributes += " uniqueId=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.uniqueID) + "\"";
		if (this.minimumVersion != null)
			attributes += " minVer=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.minimumVersion) + "\"";
		if (this.resourceID != null)
			attributes += " resId=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.resourceID) + "\"";

		serialized += "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?><dgm:layoutDef xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";

		if (this.defaultStyle != null)
			attributes += " defStyle=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.defaultStyle) + "\"";

		// The attributes are appended only here, so all four land after the namespace
		// declarations. For example, uniqueId u1 and defStyle s end the tag as xmlns:r="..."
		// uniqueId="u1" defStyle="s">.
		serialized += attributes + ">";

		// Children are written by kind in a fixed order: titles, descriptions, categories, sample,
		// style and colour data, then the layout node. The order they had when parsed is not kept.
		for (int i = 0; i < this.titles.size(); i++)
			serialized += this.titles.get(i).toString();

		for (int i = 0; i < this.descriptions.size(); i++)
			serialized += this.descriptions.get(i).toString();

		// The catLst wrapper is written only when at least one category exists, so an empty list
		// produces no element at all.
		if (this.categories.size() > 0)
		{
			serialized += "<dgm:catLst>";

			for (int i = 0; i < this.categories.size(); i++)
				serialized += this.categories.get(i).toString();

			serialized += "</dgm:catLst>";
		}

		if (this.sampleData != null)
			serialized += this.sampleData.toString();

		if (this.styleData != null)
			serialized += this.styleData.toString();

		if (this.colorTransformSampleData != null)
			serialized += this.colorTransformSampleData.toString();

		if (this.layoutNode != null)
			serialized += this.layoutNode.toString();

		serialized += "</dgm:layoutDef>";

		return serialized;
	}
}
