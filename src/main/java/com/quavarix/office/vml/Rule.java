/*
 * Represents an o:r shape rule: an identifier, a referenced shape, a rule type, an alignment and a
 * list of proxy children that name connected shapes. Parsing reads the attributes from the start
 * tag, then walks the stream and collects each o:proxy until the rule's own end tag; each Proxy
 * reads through its own end tag. toString maps the enums back to the same strings that parsing
 * accepts, so a parsed rule writes out the recognised values it read.
 */
package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Rule
{
	/**
	 * This attribute specifies the position of the end shape with respect to
	 * the start shape for an alignment rule.
	 */
	private AlignmentType alignment;
	/**
	 * This attribute specifies the identifier of the rule.
	 */
	private String id;
	/**
	 * This element specifies which shapes the connectors have been regrouped with.
	 */
	private List<Proxy> proxies;
	/**
	 * This attribute specifies the identifier of the shape this rule applies
	 * to the name of a shape, or the identifier of a shape on the page. 
	 */
	private String reference;
	/**
	 * This attribute specifies the type of rule. Depending on the type, 
	 * one or more attributes are prohibited and one or more proxy
	 * elements may be required.
	 */
	private RuleType type;
	
	/**
	 * Both enums start at NONE, which toString treats as absent; id and reference stay null until
	 * they are read or set.
	 */
	public Rule()
	{
		proxies = new ArrayList<Proxy>();
		alignment = AlignmentType.NONE;
		type = RuleType.NONE;
	}
	
	Rule(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		this();
		parseElement(streamReader);
	}
	
	private void parseElement(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		id = streamReader.get().getAttributeValue(null, "id");	
		reference = streamReader.get().getAttributeValue(null, "idref");	
		String strAlignment = streamReader.get().getAttributeValue(null, "how");	
		String strType = streamReader.get().getAttributeValue(null, "type");
		
		// The how value must exactly match one of six lowercase words. Anything else, such as
		// "Top" or "diagonal", becomes NONE and is therefore dropped on output.
		if ((strAlignment != null) && (strAlignment.length() > 0))
		{
			alignment = (strAlignment != null && strAlignment.equals("bottom"))
				? AlignmentType.BOTTOM
				: (strAlignment != null && strAlignment.equals("center"))
				? AlignmentType.CENTER
				: (strAlignment != null && strAlignment.equals("left"))
				? AlignmentType.LEFT
				: (strAlignment != null && strAlignment.equals("middle"))
				? AlignmentType.MIDDLE
				: (strAlignment != null && strAlignment.equals("right"))
				? AlignmentType.RIGHT
				: (strAlignment != null && strAlignment.equals("top"))
				? AlignmentType.TOP 
				: AlignmentType.NONE;
		}
		
		// The file value "align" maps to ALIGNMENT, and toString turns ALIGNMENT back into
		// "align". Any unrecognised type string becomes NONE.
		if ((strType != null) && (strType.length() > 0))
		{
			type = (strType != null && strType.equals("align"))
				? RuleType.ALIGNMENT
				: (strType != null && strType.equals("arc"))
				? RuleType.ARC
				: (strType != null && strType.equals("callout"))
				? RuleType.CALLOUT
				: (strType != null && strType.equals("connector"))
				? RuleType.CONNECTOR
				: RuleType.NONE;
		}
			
		// The loop stops only on the o:r end tag in the office namespace. Each Proxy leaves the
		// reader on its own end tag, so the end test here fails for it and next() continues.
		while (true)
		{
			if (streamReader.get().isStartElement() && 
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("proxy") && 
				streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				Proxy item = new Proxy(streamReader);
				proxies.add(item);			
			}

			if (streamReader.get().isEndElement() && 
				streamReader.get().getLocalName() != null &&
				streamReader.get().getNamespaceURI() != null &&
				streamReader.get().getLocalName().equals("r") && 
				streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
				break;

			streamReader.get().next();
		}
	}
	
	@Override
	public Rule clone()
	{
		Rule target = new Rule();
		
		// Proxies are cloned one by one, so the copy and the original can be changed
		// independently.
		for (Proxy item : proxies)
			target.proxies.add(item.clone());
		
		target.alignment = alignment;
		target.id = id;
		target.reference = reference;
		target.type = type;
		
		return target;
	}

	public AlignmentType getAlignment()
	{
		return alignment;
	}

	public String getID()
	{
		return id;
	}
	
	/**
	 * Returns the live list, so proxies added through it appear in the toString output.
	 */
	public List<Proxy> getProxies()
	{
		return proxies;
	}
	
	public String getReference()
	{
		return reference;
	}
	
	public RuleType getType()
	{
		return type;
	}
	
	public void setAlignment(AlignmentType alignment)
	{
		this.alignment = alignment;
	}

	public void setID(String id)
	{
		this.id = id;
	}
	
	public void setReference(String reference)
	{
		this.reference = reference;
	}
	
	public void setType(RuleType type)
	{
		this.type = type;
	}
	
	@Override
	public String toString()
	{
		// Attributes are written in the order id, type, how, idref, and proxies follow as
		// children. For example, type ARC with id "r1" and nothing else set gives <o:r id="r1"
		// type="arc"></o:r>.
		String ret = "<o:r";
		
		if (id != null) 
			ret += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		
		if (type != RuleType.NONE) 
			ret += " type=\"" + ((type == RuleType.ALIGNMENT)
				? "align"
				: (type == RuleType.ARC)
				? "arc"
				: (type == RuleType.CALLOUT)
				? "callout"
				: (type == RuleType.CONNECTOR)
				? "connector"
				: "none") + "\"";
		
		if (alignment != AlignmentType.NONE)
			ret += " how=\"" + ((alignment == AlignmentType.BOTTOM)
				? "bottom"
				: (alignment == AlignmentType.CENTER)
				? "center"
				: (alignment == AlignmentType.LEFT)
				? "left"
				: (alignment == AlignmentType.MIDDLE)
				? "middle"
				: (alignment == AlignmentType.RIGHT)
				? "right"
				: (alignment == AlignmentType.TOP)
				? "top"
				: "none") + "\"";
		
		if (reference != null) 
			ret += " idref=\"" + Util.encodeEscapeCharacters(reference) + "\"";
 
		ret += ">";
		
		for (int i = 0; i < proxies.size(); i++)
			ret += proxies.get(i).toString();
		
		ret += "</o:r>";
		
		return ret;
	}
}
