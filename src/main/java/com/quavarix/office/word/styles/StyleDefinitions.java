package com.quavarix.office.word.styles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A class corresponding to the current word styles.
 */
public class StyleDefinitions {

	/**
	 * Deep copy: the defaults, the latent styles (when set) and every style are cloned, so edits
	 * to the copy leave this instance untouched.
	 */
	@Override
	public StyleDefinitions clone()
	{
		StyleDefinitions def = new StyleDefinitions();
		def.defaultProperties = defaultProperties.clone();
		if (latentStyles!= null)
			def.latentStyles = latentStyles.clone();
		for (Style s : styles)
			def.styles.add(s.clone());
		return def;
	}
	/**
	 * Default constructor.
	 */
	public StyleDefinitions()
	{

	}

	/**
	 * Constructor
	 * @param xml The xml in a byte representation of its content.
	 * @throws XMLStreamException
	 */
	public StyleDefinitions(byte [] xml) throws XMLStreamException {
		parse(xml);
	}

	/**
	 * Children are matched only as start elements in the main WordprocessingML namespace. A later
	 * docDefaults or latentStyles replaces an earlier one, and styles are kept in document order.
	 */
	private void parse(byte [] xml) throws XMLStreamException {
		ByteArrayInputStream tmp = new ByteArrayInputStream(xml);
		InternalXMLStreamReader m = new InternalXMLStreamReader(tmp);
		while (m.get().hasNext() && m.get().next() > 0)
		{
			if (m.get().isStartElement() &&
					m.get().getLocalName() != null &&
					m.get().getNamespaceURI() != null &&
					m.get().getLocalName().equals("docDefaults")
					&& m.get().getNamespaceURI().equals(Util.W))
				defaultProperties = new DocumentDefaultProperties(m);
			else if (m.get().isStartElement() &&
					m.get().getLocalName() != null &&
					m.get().getNamespaceURI() != null &&
					m.get().getLocalName().equals("latentStyles")
					&& m.get().getNamespaceURI().equals(Util.W))
				latentStyles = new LatentStyles(m);
			else if (m.get().isStartElement() &&
					m.get().getLocalName() != null &&
					m.get().getNamespaceURI() != null &&
					m.get().getLocalName().equals("style")
					&& m.get().getNamespaceURI().equals(Util.W))
			{
				Style s = new Style(m);
				styles.add(s);
			}
		}
	}

	/**
	 * Returns the default document properties
	 * @return The properties.
	 */
	public DocumentDefaultProperties getDefaultProperties() {
		return defaultProperties;
	}

	/**
	 * Returns the set of defined latent styles if any.
	 * @return The set of latent styles.
	 */
	public LatentStyles getLatentStyles() {
		return latentStyles;
	}

	/**
	 * Returns a style, or null if it did not exist.
	 * @param styleId ID of the style, not the name.
	 * @return The style matching the ID.
	 */
	public Style getStyle(String styleId)
	{
		// Matches on ID, not name. If IDs repeat, the first match in list order wins.
		for (int i=0; i<styles.size(); i++)
		{
			if (styles.get(i).getID().equals(styleId))
			{
				return styles.get(i);
			}
		}
		return null;
	}

	/**
	 * Returns the list of existing styles.
	 * @return The list of styles.
	 */
	public List<Style> getStyles()
	{
		// Returns the live list, so additions and removals here change what toString writes.
		return styles;
	}

	/**
	 * Sets the latent styles.
	 * @param styles A set of latent styles.
	 */
	public void setLatentStyles(LatentStyles styles)
	{
		latentStyles = styles;
	}

	private DocumentDefaultProperties defaultProperties = new DocumentDefaultProperties();

	private LatentStyles latentStyles;

	private List<Style> styles = new ArrayList<Style>();

	@Override
	public String toString()
	{
        // The capacity is only a starting size; the builder grows as needed.
        StringBuilder builder = new StringBuilder(16384);
        builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>");
        builder.append("<w:styles xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">");
        // Children are written in the order docDefaults, latentStyles, style, which the w:styles
        // schema requires.
        if (defaultProperties != null)
        	builder.append(defaultProperties.toString());
        if (latentStyles != null)
        	builder.append(latentStyles.toString());
        for (int i = 0;i<styles.size();i++)
        {
        	builder.append(styles.get(i).toString());
        }
        builder.append("</w:styles>");
        return builder.toString();
	}
}
