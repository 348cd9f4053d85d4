/*
 * Holds the paragraph properties of a DrawingML list style: one default set plus one set for each
 * of nine list levels, read from an lstStyle element and written back as one. The reading
 * constructor first fills every slot with an empty TextParagraphProperties. It then lets parseFrom
 * replace the slots whose elements appear in the stream, so slots missing from the input stay as
 * defaults rather than null. Getters hand out the stored objects themselves, so edits made through
 * them show up in later toString output and are carried into clone copies.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class TextListStyle 
{
	/**
	 * Properties from defPPr; toString writes them first, ahead of the numbered levels.
	 */
	private TextParagraphProperties defaultParagraphStyle;
	/**
	 * Each listLevelNTextStyle field holds the lvlNpPr element for level N, 1 through 9; the
	 * number in the field name and the element name match in parsing, cloning and writing.
	 */
	private TextParagraphProperties listLevel1TextStyle;
	private TextParagraphProperties listLevel2TextStyle;
	private TextParagraphProperties listLevel3TextStyle;
	private TextParagraphProperties listLevel4TextStyle;
	private TextParagraphProperties listLevel5TextStyle;
	private TextParagraphProperties listLevel6TextStyle;
	private TextParagraphProperties listLevel7TextStyle;	
	private TextParagraphProperties listLevel8TextStyle;
	private TextParagraphProperties listLevel9TextStyle;
	
	/**
	 * Starts with ten fresh empty property sets; clone relies on this so that a copy has no null
	 * slot even where it skips a field.
	 */
	public TextListStyle()
	{
		defaultParagraphStyle = new TextParagraphProperties();
		listLevel1TextStyle = new TextParagraphProperties();
		listLevel2TextStyle = new TextParagraphProperties();
		listLevel3TextStyle = new TextParagraphProperties();
		listLevel4TextStyle = new TextParagraphProperties();
		listLevel5TextStyle = new TextParagraphProperties();
		listLevel6TextStyle = new TextParagraphProperties();
		listLevel7TextStyle = new TextParagraphProperties();
		listLevel8TextStyle = new TextParagraphProperties();
		listLevel9TextStyle = new TextParagraphProperties();
	}
	
	/**
	 * Expects the reader at, or inside, an lstStyle element, and returns with the reader's current
	 * event on that element's end tag.
	 */
	public TextListStyle (InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		defaultParagraphStyle = new TextParagraphProperties();
		listLevel1TextStyle = new TextParagraphProperties();
		listLevel2TextStyle = new TextParagraphProperties();
		listLevel3TextStyle = new TextParagraphProperties();
		listLevel4TextStyle = new TextParagraphProperties();
		listLevel5TextStyle = new TextParagraphProperties();
		listLevel6TextStyle = new TextParagraphProperties();
		listLevel7TextStyle = new TextParagraphProperties();
		listLevel8TextStyle = new TextParagraphProperties();
		listLevel9TextStyle = new TextParagraphProperties();
		
		parseFrom(reader);
	}
	
	/**
	 * Walks the stream one event at a time until the current event is the end tag of lstStyle in
	 * the DrawingML namespace. Each start tag is tested against the known names, and a match hands
	 * the reader to a TextParagraphProperties constructor that reads that element. Anything
	 * unmatched, including text and unknown elements, is stepped over by the next() at the bottom.
	 * If the same name occurs twice, the later element replaces the earlier one: two lvl2pPr
	 * elements leave only the second in listLevel2TextStyle.
	 */
	private void parseFrom(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		while (true)
		{
			// The null checks come before equals because getLocalName or getNamespaceURI can give
			// null, and calling equals on null would throw.
			if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("defPPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The end check below runs on whatever event the child constructor left current,
				// before any next(), so the child decides where parsing resumes.
				defaultParagraphStyle = new TextParagraphProperties(reader, "defPPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl1pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel1TextStyle = new TextParagraphProperties(reader, "lvl1pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl2pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel2TextStyle = new TextParagraphProperties(reader, "lvl2pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl3pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel3TextStyle = new TextParagraphProperties(reader, "lvl3pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl4pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel4TextStyle = new TextParagraphProperties(reader, "lvl4pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl5pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel5TextStyle = new TextParagraphProperties(reader, "lvl5pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl6pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel6TextStyle = new TextParagraphProperties(reader, "lvl6pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl7pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel7TextStyle = new TextParagraphProperties(reader, "lvl7pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl8pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel8TextStyle = new TextParagraphProperties(reader, "lvl8pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lvl9pPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel9TextStyle = new TextParagraphProperties(reader, "lvl9pPr");
			}
			else if (reader.get().isStartElement() 
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Advances only while the current event is the extLst start tag itself, which a
				// single next() normally leaves. The extension children that follow match no
				// branch, so the outer loop steps over them like any unknown element.
				while (reader.get().isStartElement()
						&& reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("extLst")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					reader.get().next();
				}
			}
			
			// Stopping here leaves the reader on the lstStyle end tag; without this check the loop
			// would keep pulling events past the list style into the surrounding document.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lstStyle")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			else
				reader.get().next();
		}
	}
	
	/**
	 * Deep copy: each non-null slot is replaced by its own clone, while a null slot keeps the
	 * fresh empty set from the no-argument constructor, so the copy shares no property object with
	 * this style.
	 */
	@Override
	public TextListStyle clone()
	{
		TextListStyle newStyle = new TextListStyle();
		if (defaultParagraphStyle != null)
			newStyle.defaultParagraphStyle = defaultParagraphStyle.clone();
		if (listLevel1TextStyle != null)
			newStyle.listLevel1TextStyle = listLevel1TextStyle.clone();
		if (listLevel2TextStyle != null)
			newStyle.listLevel2TextStyle = listLevel2TextStyle.clone();
		if (listLevel3TextStyle != null)
			newStyle.listLevel3TextStyle = listLevel3TextStyle.clone();
		if (listLevel4TextStyle != null)
			newStyle.listLevel4TextStyle = listLevel4TextStyle.clone();
		if (listLevel5TextStyle != null)
			newStyle.listLevel5TextStyle = listLevel5TextStyle.clone();
		if (listLevel6TextStyle != null)
			newStyle.listLevel6TextStyle = listLevel6TextStyle.clone();
		if (listLevel7TextStyle != null)
			newStyle.listLevel7TextStyle = listLevel7TextStyle.clone();
		if (listLevel8TextStyle != null)
			newStyle.listLevel8TextStyle = listLevel8TextStyle.clone();
		if (listLevel9TextStyle != null)
			newStyle.listLevel9TextStyle = listLevel9TextStyle.clone();
		return newStyle;
	}
	
	public TextParagraphProperties getDefaultParagraphStyle()
	{
		return defaultParagraphStyle;
	}
	
	public TextParagraphProperties getListLevel1TextStyle()
	{
		return listLevel1TextStyle;
	}
	
	public TextParagraphProperties getListLevel2TextStyle()
	{
		return listLevel2TextStyle;
	}
	
	public TextParagraphProperties getListLevel3TextStyle()
	{
		return listLevel3TextStyle;
	}
	
	public TextParagraphProperties getListLevel4TextStyle()
	{
		return listLevel4TextStyle;
	}
	
	public TextParagraphProperties getListLevel5TextStyle()
	{
		return listLevel5TextStyle;
	}
	
	public TextParagraphProperties getListLevel6TextStyle()
	{
		return listLevel6TextStyle;
	}
	
	public TextParagraphProperties getListLevel7TextStyle()
	{
		return listLevel7TextStyle;
	}
	
	public TextParagraphProperties getListLevel8TextStyle()
	{
		return listLevel8TextStyle;
	}
	
	public TextParagraphProperties getListLevel9TextStyle()
	{
		return listLevel9TextStyle;
	}
	
	/**
	 * Serializes every slot under its element name and drops those that
	 * TextParagraphProperties.isEmpty judges empty. The rest go inside a:lstStyle in the fixed
	 * order defPPr, then lvl1pPr to lvl9pPr, whatever order they were read in. The wrapper is
	 * always written, so a style with every slot empty still yields <a:lstStyle></a:lstStyle>. The
	 * a: prefix is written without a namespace declaration, so the surrounding markup has to bind
	 * it.
	 */
	@Override
	public String toString()
	{
		String defaultParagraphStyleXml = defaultParagraphStyle.toXml("defPPr");
		String list1Xml = listLevel1TextStyle.toXml("lvl1pPr");
		String list2Xml = listLevel2TextStyle.toXml("lvl2pPr");
		String list3Xml = listLevel3TextStyle.toXml("lvl3pPr");
		String list4Xml = listLevel4TextStyle.toXml("lvl4pPr");
		String list5Xml = listLevel5TextStyle.toXml("lvl5pPr");
		String list6Xml = listLevel6TextStyle.toXml("lvl6pPr");
		String list7Xml = listLevel7TextStyle.toXml("lvl7pPr");
		String list8Xml = listLevel8TextStyle.toXml("lvl8pPr");
		String list9Xml = listLevel9TextStyle.toXml("lvl9pPr");
		
		String styleXml = "<a:lstStyle>";
		if (!TextParagraphProperties.isEmpty(defaultParagraphStyleXml, "defPPr"))
			styleXml += defaultParagraphStyleXml;
		if (!TextParagraphProperties.isEmpty(list1Xml, "lvl1pPr"))
			styleXml += list1Xml;
		if (!TextParagraphProperties.isEmpty(list2Xml, "lvl2pPr"))
			styleXml += list2Xml;
		if (!TextParagraphProperties.isEmpty(list3Xml, "lvl3pPr"))
			styleXml += list3Xml;
		if (!TextParagraphProperties.isEmpty(list4Xml, "lvl4pPr"))
			styleXml += list4Xml;
		if (!TextParagraphProperties.isEmpty(list5Xml, "lvl5pPr"))
			styleXml += list5Xml;
		if (!TextParagraphProperties.isEmpty(list6Xml, "lvl6pPr"))
			styleXml += list6Xml;
		if (!TextParagraphProperties.isEmpty(list7Xml, "lvl7pPr"))
			styleXml += list7Xml;
		if (!TextParagraphProperties.isEmpty(list8Xml, "lvl8pPr"))
			styleXml += list8Xml;
		if (!TextParagraphProperties.isEmpty(list9Xml, "lvl9pPr"))
			styleXml += list9Xml;
		
		styleXml += "</a:lstStyle>";
		
		return styleXml;
	}
}
