/*
 * Reads and writes a diagram color-definition part. The byte-array constructor streams the XML
 * once. It picks up the colorsDef attributes and hands each desc, title, cat and styleLbl element
 * to its own class, collecting the results in four lists. An element is taken only when both its
 * local name and its diagram namespace URI match; anything else is skipped. toString rebuilds a
 * complete standalone XML document from the lists and the two attributes. clone copies them into a
 * new instance by cloning each list element, and the getters return the live lists, so callers
 * edit the model in place.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.Util;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class ColorTransform
{
	/**
	 * The four lists are created in the no-arg constructor and never reassigned, so they are never
	 * null, and the getters hand out these same instances.
	 */
	private List<Category> categories;
	private List<Description> descriptions;
	private List<com.quavarix.office.diagrams.ColorTransformStyleLabel> styleLabels;
	private List<Title> titles;
	/**
	 * Both strings stay null until parsed or set, and toString then leaves out the matching minVer
	 * or uniqueId attribute.
	 */
	private String minimumVersion;
	private String uniqueID;
	
	public ColorTransform()
	{
		this.categories = new ArrayList<Category>();
		this.descriptions = new ArrayList<Description>();
		this.titles = new ArrayList<Title>();
		this.styleLabels = new ArrayList<com.quavarix.office.diagrams.ColorTransformStyleLabel>();
	}
	
	/**
	 * Package-private: the whole byte array is parsed at once, so malformed XML surfaces as an
	 * XMLStreamException from construction and no object is returned.
	 */
	ColorTransform(byte[] data, Relationship parent) throws XMLStreamException
	{
		this();
		parse(data, parent);
	}
	
	private void parse(byte[] data, Relationship parent) throws XMLStreamException
	{
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		
		InternalXMLStreamReader reader = new InternalXMLStreamReader(in, parent);
		
		// next() is called inside the loop test, so each pass examines the event after the one
		// already handled; StAX event constants are positive, so the > 0 test only serves to
		// advance the stream.
		while (reader.get().hasNext() && reader.get().next() > 0)
		{
			if (reader.get().isStartElement() &&
				reader.get().getLocalName() != null &&
				reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("colorsDef") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Read straight off the colorsDef start tag; absent attributes come back null.
				this.minimumVersion = reader.get().getAttributeValue(null, "minVer");
				this.uniqueID = reader.get().getAttributeValue(null, "uniqueId");
			}
			else if (reader.get().isStartElement() &&
				     reader.get().getLocalName() != null &&
					 reader.get().getNamespaceURI() != null &&
					 reader.get().getLocalName().equals("catLst") &&
					 reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Walks events one at a time from the catLst start tag to its matching end tag,
				// building a Category for each cat start tag it meets; the end test runs on
				// whatever event Category left current, before the next advance.
				while (true)
				{
					if (reader.get().isStartElement() &&
						reader.get().getLocalName() != null &&
						reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("cat") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{						
						Category category = new Category(reader);
						
						this.categories.add(category);
					}
					
					if (reader.get().isEndElement() &&
							reader.get().getLocalName() != null &&
							reader.get().getNamespaceURI() != null &&
							reader.get().getLocalName().equals("catLst") &&
							reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						break;
					}
					
					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("desc") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// desc, title and styleLbl are matched wherever the outer loop meets them, and
				// each is appended in document order.
				Description description = new Description(reader);
				
				this.descriptions.add(description);
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("title") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				Title title = new Title(reader);
				
				this.titles.add(title);
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("styleLbl") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				com.quavarix.office.diagrams.ColorTransformStyleLabel label = new com.quavarix.office.diagrams.ColorTransformStyleLabel(reader);
				
				this.styleLabels.add(label);
			}
		}
	}
	
	public ColorTransform clone()
	{
		// Elements are copied through their own clone methods; the two strings are shared, which
		// is harmless as String is immutable.
		ColorTransform ct = new ColorTransform();
		
		for (Category category : this.categories)
		{
			ct.categories.add(category.clone());
		}
		
		for (Description description : this.descriptions)
		{
			ct.descriptions.add(description.clone());
		}
		
		for (Title title : this.titles)
		{
			ct.titles.add(title.clone());
		}
		
		for (com.quavarix.office.diagrams.ColorTransformStyleLabel style : this.styleLabels)
		{
			ct.styleLabels.add(style.clone());
		}
		
		ct.minimumVersion = this.minimumVersion;
		ct.uniqueID = this.uniqueID;
		
		return ct;
	}
	
	/**
	 * Returns the internal list itself: adding or removing entries here changes what toString
	 * writes.
	 */
	public List<Category> getCategories()
	{
		return this.categories;
	}
	
	public List<Description> getDescriptions()
	{
		return this.descriptions;
	}
	
	public List<com.quavarix.office.diagrams.ColorTransformStyleLabel> getStyleLabels()
	{
		return this.styleLabels;
	}
	
	public List<Title> getTitles()
	{
		return this.titles;
	}
	
	public String getUniqueID()
	{
		return this.uniqueID;
	}
	
	public void setUniqueID(String uniqueID)
	{
		this.uniqueID = uniqueID;
	}
	
	public String toString()
	{
		String attrs = "";

		// uniqueId is collected before the fixed header string is built and minVer after it, but
		// both go into attrs, so the output order is uniqueId, then minVer.
		if (this.uniqueID != null)
		{
			attrs = attrs + " uniqueId=\"" + Util.encodeEscapeCharacters(this.uniqueID) + "\"";
		}
		
		// Starts with an XML declaration and binds the dgm, a and r prefixes, so the result is a
		// full standalone document.
		String tag = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>" +
				"<dgm:colorsDef xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" " +
				"xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" " +
				"xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";
		
		if (this.minimumVersion != null)
		{
			attrs = attrs + " minVer=\"" + Util.encodeEscapeCharacters(this.minimumVersion) + "\"";
		}
		
		tag = tag + attrs + ">";
		
		// Children are written in a fixed order (titles, descriptions, categories, style labels),
		// whatever their order in the parsed input.
		for (int i = 0; i < this.titles.size(); i++)
		{
			tag = tag + this.titles.get(i).toString();
		}
		
		for (int i = 0; i < this.descriptions.size(); i++)
		{
			tag = tag + this.descriptions.get(i).toString();
		}
		
		// catLst is emitted only when there is at least one category, so an empty list produces no
		// empty wrapper; for example, two categories give the catLst start tag, both cat strings,
		// then the catLst end tag.
		if (this.categories.size() > 0)
		{
			tag = tag + "<dgm:catLst>";
			
			for (int i = 0; i < this.categories.size(); i++)
			{
				tag = tag + this.categories.get(i).toString();
			}
			
			tag = tag + "</dgm:catLst>";
		}
		
		for (int i = 0; i < this.styleLabels.size(); i++)
		{
			tag = tag + this.styleLabels.get(i).toString();
		}
		
		return tag + "</dgm:colorsDef>";
	}
}
