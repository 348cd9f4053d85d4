package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * An abstract numbering definition.
 * Abstract numbering definitions hold the levels that define the
 * formatting of a particular ordered or unordered list.
 */
public class AbstractNumbering {

    /**
     * An ID of -1 means unset. toString leaves out the abstractNumId attribute for any negative
     * value.
     */
    private int id = -1;
    private List<NumberingLevel> levels = new ArrayList<NumberingLevel>();
    /**
     * NONE means no multiLevelType child is written. Parsing replaces it only when the element
     * carries a non-empty value.
     */
    private MultiLevelType multiLevelType = MultiLevelType.NONE;
    private String name;
    private String parentID;
    private String styleName;
    private String styleReference;
    private String templateCode;

    public AbstractNumbering() {
    }
    
    
    /**
     * Expects the stream to sit on the abstractNum start element, whose attributes are read first.
     * It returns with the stream on the matching abstractNum end element.
     */
    AbstractNumbering(InternalXMLStreamReader stream) throws XMLStreamException
    {
    	parseXml(stream);
    }

       /**
        * Children are matched by local name and namespace, so they may appear in any order. A
        * child named more than once keeps the last value, except lvl, which adds one entry per
        * occurrence. Unknown elements are stepped over.
        */
       private void parseXml(InternalXMLStreamReader stream) throws XMLStreamException
	{
		// read in all the attributes
		String value = stream.get().getAttributeValue(Util.W, "abstractNumId");
		// A missing or empty attribute leaves the ID at -1. A non-numeric value throws
		// NumberFormatException.
		if(value != null && value.length() > 0)
		id = Integer.parseInt(value);

		// read in the contents
		while(true)
		{
			// is this a level?
			if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("lvl") && stream.get().getNamespaceURI().equals(Util.W))
			{
				// The level parser is handed the stream on the lvl start element. The
				// end-of-element check below then runs on whatever event it stops at, before the
				// stream is advanced again.
				NumberingLevel level = new NumberingLevel(stream);
				// Levels are kept in document order and written back in the same order.
				levels.add(level);
			}
			
			// is this the style name?
			else if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("styleLink") && stream.get().getNamespaceURI().equals(Util.W))
			{
				// A missing val attribute stores null, and toString then omits styleLink.
				styleName = stream.get().getAttributeValue(Util.W, "val");
			}
			
			// is this the parent id?
			else if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("nsid") && stream.get().getNamespaceURI().equals(Util.W))
			{
				parentID = stream.get().getAttributeValue(Util.W, "val");
			}
			
			// is this the name?
			else if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("name") && stream.get().getNamespaceURI().equals(Util.W))
			{
				name = stream.get().getAttributeValue(Util.W, "val");
			}
			
			// is this the style reference?
			else if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("numStyleLink") && stream.get().getNamespaceURI().equals(Util.W))
			{
				styleReference = stream.get().getAttributeValue(Util.W, "val");
			}
			
			// is this the template code?
			else if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("tmpl") && stream.get().getNamespaceURI().equals(Util.W))
			{
				templateCode = stream.get().getAttributeValue(Util.W, "val");
			}
			
			// is this the list type
			else if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("multiLevelType") && stream.get().getNamespaceURI().equals(Util.W))
			{
				String multiLevelTypeValue = stream.get().getAttributeValue(Util.W, "val");
				if(multiLevelTypeValue != null && multiLevelTypeValue.length() > 0)
				{
					// The enum is produced by the same helper whose overload turns it back into
					// text in toString.
					multiLevelType = WordEnumUtil.parseMultiLevelType(multiLevelTypeValue);
				}
			}
			
			// do we have the end of the abstract numbering?
			if(stream.get().isEndElement() && stream.get().getLocalName() != null &&
					stream.get().getNamespaceURI() != null && 
					stream.get().getLocalName().equals("abstractNum") &&
					stream.get().getNamespaceURI().equals(Util.W)) break;
			
			// increment the stream
			stream.get().next();
		}
	}
    /**
     * Gets the ID of this abstract numbering.
     * @return Returns the ID or -1 if no ID is set.
     */
    public int getID() {
    	return id;
    }
    
	/**
	 * Gets a list containing all the numbering levels for this numbering.
	 * @return Returns a list of numbering levels in this numbering.
	 */
	public List<NumberingLevel> getLevels()
	{
		// Returns the live list, so callers can add or remove levels directly.
		return levels;
	}

    /**
     * Gets the type of multi level list this is.
     * @return Returns the type of multi level list this is.
     */
    public MultiLevelType getMultiLevelType()
    {
        return multiLevelType;
    }

    /**
     * The human-friendly name of the abstract numbering.
     * @return Returns the name of the list this is.
     */
    public String getName()
    {
        return name;
    }

    /**
     * An identifier assigned to the abstract numbering, written as the nsid element.
     * @return Returns the ID of this numbering.
     */
    public String getParentID()
    {
        return parentID;
    }

    /**
     * Gets the style name for the abstract numbering.
     * @return Returns the style name for the abstract numbering.
     */
    public String getStyleName()
    {
        return styleName;
    }

    /**
     * Gets a style reference that identifies additional list formatting that can be applied.
     * @return Returns the style reference.
     */
    public String getStyleReference()
    {
        return styleReference;
    }

    /**
     * Gets the template code.
     * @return Returns the template code.
     */
    public String getTemplateCode()
    {
        return templateCode;
    }

    /**
     * Sets the ID for this abstract numbering.
     * @param id New ID value.
     */
    public void setID(int id)
    {
        this.id = id;
    }

    /**
     * Sets the multi level list type for this list.
     * @param multiLevelType New multi level list type.
     */
    public void setMultiLevelType(MultiLevelType multiLevelType)
    {
        this.multiLevelType = multiLevelType;
    }

    /**
     * Sets the new name for this numbering.
     * @param name New name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Sets the new parent ID.
     * @param parentID New parent ID.
     */
    public void setParentID(String parentID)
    {
        this.parentID = parentID;
    }

    /**
     * Sets the style name.
     * @param styleName New style name.
     */
    public void setStyleName(String styleName)
    {
        this.styleName = styleName;
    }

    /**
     * Sets the style reference for this abstract numbering.
     * @param styleReference The new style reference.
     */
    public void setStyleReference(String styleReference)
    {
        this.styleReference = styleReference;
    }

    /**
     * Sets the template code for this abstract numbering.
     * @param templateCode New template code.
     */
    public void setTemplateCode(String templateCode)
    {
        this.templateCode = templateCode;
    }

    /**
     * Creates a deep copy of this object.
     * @return Returns a deep copy of this object.
     */
    @Override
    public AbstractNumbering clone()
    {
        // A deep copy: each level is cloned so edits to the copy's levels do not reach this
        // object. The string and enum fields are shared because they are not changed in place.
        AbstractNumbering copy = new AbstractNumbering();
        copy.id = this.id;

        // clone the levels
        for(NumberingLevel level : levels)
        {
            copy.levels.add(level.clone());
        }

        copy.multiLevelType = this.multiLevelType;
        copy.name = this.name;
        copy.parentID = this.parentID;
        copy.styleName = this.styleName;
        copy.styleReference = this.styleReference;
        copy.templateCode = this.templateCode;
        return copy;
    }

    /**
     * Gets the WordprocessingML representation of this abstract numbering.
     * @return Returns the WordprocessingML representation of this abstract numbering.
     */
    @Override
    public String toString()
    {
        // add the start tag
        String representation = "<w:abstractNum" + ((id >= 0) ? " w:abstractNumId=\"" + id + "\"" : "") + ">";

        // are we adding parent id?
        if(parentID != null) representation += "<w:nsid w:val=\"" + Util.encodeEscapeCharacters(parentID) + "\"/>";

        // are we adding multi level type?
        if(multiLevelType != MultiLevelType.NONE)
        {
            // Reached only when the type is not NONE, so NONE never reaches the conversion helper.
            representation += "<w:multiLevelType w:val=\"" + WordEnumUtil.parseMultiLevelType(multiLevelType) + "\"/>";
        }

        // are we adding template code?
        if(templateCode != null)
        {
            representation += "<w:tmpl w:val=\"" + Util.encodeEscapeCharacters(templateCode) + "\"/>";
        }

        // are we adding name?
        if(name != null)
        {
            representation += "<w:name w:val=\"" + Util.encodeEscapeCharacters(name) + "\"/>";
        }

        // are we adding style name?
        if(styleName != null)
        {
            representation += "<w:styleLink w:val=\"" + Util.encodeEscapeCharacters(styleName) + "\"/>";
        }

        // are we adding style reference?
        if(styleReference != null)
        {
            representation += "<w:numStyleLink w:val=\"" + Util.encodeEscapeCharacters(styleReference) + "\"/>";
        }

        // generate all the levels
        for(int index = 0; index < levels.size(); index++)
        {
            // Levels follow all the single-valued children, whatever order they had in the parsed
            // input.
            representation += levels.get(index).toString();
        }

        // add end tag and record result
        return representation + "</w:abstractNum>";
    }
}
