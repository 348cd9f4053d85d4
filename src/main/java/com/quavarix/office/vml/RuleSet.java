/*
 * Holds an o:rules element: an ordered list of rules and an optional v:ext extension mode. Parsing
 * hands each o:r start tag to Rule, which reads its proxies and stops on its own end tag, and
 * continues until the o:rules end tag. toString rebuilds the element from the mode and each rule's
 * markup in list order.
 */
package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 *
 * Defines a set of shape rules (connection rules, alignment rules, and arc rules).
 *
 */
public class RuleSet
{
	/**
	 * 
	 * This element defines a rule.
	 *
	 */
	private List<Rule> rules;	
	/**
	 * 
	 * This attribute specifies an extension mode for this element. 
	 * See ExtensionHandlingBehavior.
	 *
	 */
	private ExtensionHandlingBehavior extensionHandlingBehavior;

	/**
	 * Starts with no rules and the mode at NONE, so a new set prints as <o:rules></o:rules>.
	 */
	public RuleSet()
	{
		rules = new ArrayList<Rule>();
		extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
	}
	
	RuleSet(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		this();
		parseElement(streamReader);
	}

	private void parseElement(InternalXMLStreamReader streamReader) throws XMLStreamException
	{        
		// The ext attribute is read from the VML namespace; an absent or empty value keeps the
		// mode at NONE.
		String strExtensionHandlingBehavior = streamReader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");

		if ((strExtensionHandlingBehavior != null) && (strExtensionHandlingBehavior.length() > 0))
			extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(strExtensionHandlingBehavior);

		// Elements nested inside an o:r are consumed by Rule. Any other child of o:rules is passed
		// over by next() and not kept.
		while (true) {
			if (streamReader.get().isStartElement() && 
					streamReader.get().getLocalName() != null &&
					streamReader.get().getNamespaceURI() != null &&
					streamReader.get().getLocalName().equals("r") && 
					streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				Rule rule = new Rule(streamReader);
				rules.add(rule);
			}

			if (streamReader.get().isEndElement() && 
					streamReader.get().getLocalName() != null &&
					streamReader.get().getNamespaceURI() != null &&
					streamReader.get().getLocalName().equals("rules") && 
					streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
				break;

			streamReader.get().next();
		}
	}

	@Override
	public RuleSet clone() {
		RuleSet target = new RuleSet();
		
		// This is a deep copy: every rule is duplicated, and through Rule.clone so are its
		// proxies.
		for (Rule rule : rules)
			target.rules.add(rule.clone());

		target.extensionHandlingBehavior = extensionHandlingBehavior;

		return target;
	}

	public ExtensionHandlingBehavior getExtensionHandlingBehavior()
	{
		return this.extensionHandlingBehavior;
	}

	/**
	 * Returns the live list, so changes made through it show up in toString.
	 */
	public List<Rule> getRules()
	{
		return this.rules;
	}

	public void setExtensionHandlingBehavior(ExtensionHandlingBehavior value)
	{
		this.extensionHandlingBehavior = value;
	}

	@Override
	public String toString() {
		String ret = "<o:rules";
		
		if (extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
			ret += " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(extensionHandlingBehavior) + "\"";
		
		ret += ">";
		
		for (int i = 0; i < rules.size(); i++)
			ret += rules.get(i).toString();
		
		ret += "</o:rules>";
		
		return ret;
	}
}
