package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A numbering definition instance - a concrete instantiation of the abstract
 * numbering definition.
 */
public class NumberingDefinitionInstance {

    /**
     * -1 means no abstract numbering is referenced, and toString then writes no abstractNumId
     * child.
     */
    private int abstractNumberingID = -1;
    private int id = -1;
    private List<NumberingLevelOverride> numberingLevelOverrides = new ArrayList<NumberingLevelOverride>();

    public NumberingDefinitionInstance() {
    }
    
    /**
     * Expects the stream on the num start element and returns with it on the matching num end
     * element. Elements other than abstractNumId and lvlOverride are stepped over.
     */
    NumberingDefinitionInstance(InternalXMLStreamReader stream) throws XMLStreamException
    {
		// read num id attribute
		String value = stream.get().getAttributeValue(Util.W, "numId");
		// A missing or empty numId leaves the ID at -1. A non-numeric value throws
		// NumberFormatException.
		if(value != null && value.length() > 0)
			id = Integer.parseInt(value);
		
		// read in contents
		while(true)
		{
			// is the an abstract numbering reference?
			if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("abstractNumId") && stream.get().getNamespaceURI().equals(Util.W))
			{
				// read the value
				value = stream.get().getAttributeValue(Util.W, "val");
				
				// The reference is read from the child's val attribute. A repeated abstractNumId
				// keeps the last value.
				if(value != null && value.length() > 0)
					abstractNumberingID = Integer.parseInt(value);
			}
			
			// is this a numbering override level?
			else if (stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("lvlOverride") && stream.get().getNamespaceURI().equals(Util.W))
			{
				// The override parser gets the stream on lvlOverride. The num end check below runs
				// on whatever event it stops at.
				NumberingLevelOverride level = new NumberingLevelOverride(stream);
				numberingLevelOverrides.add(level);
			}
			
			// reached the end?
			if(stream.get().isEndElement() && stream.get().getLocalName() != null && 
					stream.get().getNamespaceURI() != null
					&& stream.get().getLocalName().equals("num") &&
					stream.get().getNamespaceURI().equals(Util.W)) break;
			
			// increment the stream
			stream.get().next();
		}	
	}

    /**
     * Creates a deep copy of this object.
     * @return Returns a deep copy of this object.
     */
    @Override
    public NumberingDefinitionInstance clone()
    {
        // Overrides are cloned one by one so the copy's list and entries are independent of this
        // object.
        NumberingDefinitionInstance copy = new NumberingDefinitionInstance();
        copy.abstractNumberingID = this.abstractNumberingID;
        copy.id = this.id;

        // clone all of the numbering level overrides
        for(NumberingLevelOverride override : numberingLevelOverrides)
        {
            copy.numberingLevelOverrides.add(override.clone());
        }

        return copy;
    }

    /**
     * Gets the ID of the abstract numbering this numbering instance is based on.
     * @return Returns the ID of the abstract numbering this numbering instance is based on.
     */
    public int getAbstractNumberingID()
    {
        return abstractNumberingID;
    }

    /**
     * Gets the ID of the numbering instance.
     * @return Returns the ID of the numbering instance or -1 if no ID is set.
     */
    public int getID()
    {
        return id;
    }

    /**
     * Gets a list of all of the numbering level overrides for this numbering item.
     * @return Returns a list of all of the numbering level overrides for this numbering item.
     */
    public List<NumberingLevelOverride> getNumberingLevelOverrides()
    {
        // Returns the live list. Changes show up in toString and clone.
        return numberingLevelOverrides;
    }

    /**
     * Sets the new abstract numbering ID value.
     * @param abstractNumberingID New abstract numbering ID.
     */
    public void setAbstractNumberingID(int abstractNumberingID)
    {
        this.abstractNumberingID = abstractNumberingID;
    }

    /**
     * Sets the ID for this numbering instance.
     * @param id New ID value.
     */
    public void setID(int id)
    {
        this.id = id;
    }

    /**
     * Gets the WordprocessingML representation of this numbering instance
     * including all of its child overrides.
     * @return Returns the WordprocessingML representation of this numbering instance.
     */
    @Override
    public String toString()
    {
        // add the start element for this numbering instance
        String representation = "<w:num" + ((id >= 0) ? " w:numId=\"" + id + "\"" : "") + ">";

        // are we adding the abstract ID?
        if(abstractNumberingID >= 0) representation += "<w:abstractNumId w:val=\"" + abstractNumberingID + "\" />";

        // generate the content for all the overrides
        for(int index = 0; index < numberingLevelOverrides.size(); index++)
        {
            representation += numberingLevelOverrides.get(index).toString();
        }

        // add the trailing part
        return representation + "</w:num>";
    }
}
