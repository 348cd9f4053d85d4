package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.Util;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Top level, container object for all document numbering information.
 */
public class NumberingDefinitions {

    /**
     * Each kind of definition has its own list, in document order within that kind.
     */
    private List<AbstractNumbering> abstractNumberings = new ArrayList<AbstractNumbering>();
    /**
     * -1 means unset. numIdMacAtCleanup is written only for values of 0 or more.
     */
    private int lastReviewedAbstractNumbering = -1;
    private List<NumberingDefinitionInstance> numberings = new ArrayList<NumberingDefinitionInstance>();
    private List<NumberingPictureSymbol> pictures = new ArrayList<NumberingPictureSymbol>();

    public NumberingDefinitions() {
    }

    /**
     * contents holds the bytes of the numbering XML part. relationship is passed through to the
     * stream reader.
     */
    public NumberingDefinitions(byte[] contents,Relationship relationship) 
    	throws XMLStreamException
    {
    	parseXml(contents, relationship);
    }
    
    /**
     * The reader is advanced before each check, so the first event examined follows the start of
     * the document. Elements are matched by name at any depth. Each child parser returns on its
     * own end element, and the next call to next() then moves past it.
     */
    private void parseXml(byte[] contents, Relationship relationship) throws XMLStreamException
	{
		// create a stream object
		ByteArrayInputStream is = new ByteArrayInputStream(contents);
		
		// create the internal stream object
		InternalXMLStreamReader stream = new InternalXMLStreamReader(is, relationship);
		
		// parse the object looking for content
		while(stream.get().hasNext() && stream.get().next() > 0)
		{
			// do we have a numbering instance?
			if(stream.get().isStartElement() && 
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("num") && stream.get().getNamespaceURI().equals(Util.W))
			{
				// parse the numbering instance
				NumberingDefinitionInstance numbering = new NumberingDefinitionInstance(stream);
				numberings.add(numbering);
			}
			
			// do we have an abstract numbering definition?
			else if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("abstractNum") && stream.get().getNamespaceURI().equals(Util.W))
			{
				// parse the abstract numbering
				AbstractNumbering numbering = new AbstractNumbering(stream);
				abstractNumberings.add(numbering);
			}
			
			// do we have a numbering picture symbol?
			else if(stream.get().isStartElement() &&
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("numPicBullet") && stream.get().getNamespaceURI().equals(Util.W))
			{
				// parse the picture definition
				NumberingPictureSymbol picture = new NumberingPictureSymbol(stream);
				pictures.add(picture);
			}
			
			// do we have the last reviewed abstract numbering?
			else if(stream.get().isStartElement() && 
					stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null &&
					stream.get().getLocalName().equals("numIdMacAtCleanup") && stream.get().getNamespaceURI().equals(Util.W))
			{
				// get the value
				String value = stream.get().getAttributeValue(Util.W, "val");
				
				// A missing or empty value keeps -1. A non-numeric value throws
				// NumberFormatException.
				if(value != null && value.length() > 0)
					lastReviewedAbstractNumbering = Integer.parseInt(value);
			}
		}
	}

    /**
     * Creates a deep copy of this object.
     * @return Returns a deep copy of this object.
     */
    @Override
    public NumberingDefinitions clone()
    {
        // Each list is filled with clones, so the copy shares no definition objects with this one.
        NumberingDefinitions copy = new NumberingDefinitions();

        // copy all numbering pictures
        for(NumberingPictureSymbol symbol : pictures)
        {
            copy.pictures.add(symbol.clone());
        }

        // copy all numberings
        for(NumberingDefinitionInstance numbering : numberings)
        {
            copy.numberings.add(numbering.clone());
        }

        // copy all the abstract numberings
        for(AbstractNumbering numbering : abstractNumberings)
        {
            copy.abstractNumberings.add(numbering.clone());
        }

        copy.lastReviewedAbstractNumbering = this.lastReviewedAbstractNumbering;
        return copy;
    }

    /**
     * Gets a list of all the abstract numbering definitions contained in this instance.
     * @return Returns a list of all the abstract numbering definitions contained in this instance.
     */
    public List<AbstractNumbering> getAbstractNumberings()
    {
        // This and the other list getters return the live lists, so additions and removals change
        // the output.
        return abstractNumberings;
    }

    /**
     * Gets the ID of the last reviewed abstract numbering.
     * 
     * @return Returns the ID of the last reviewed abstract numbering.
     */
    public int getLastReviewedAbstractNumbering()
    {
        return lastReviewedAbstractNumbering;
    }

    /**
     * Gets a list of all the numbering definitions contained in this instance.
     * @return Returns a list of all the numbering definitions contained in this instance.
     */
    public List<NumberingDefinitionInstance> getNumberings()
    {
        return numberings;
    }

    /**
     * Gets a list of all the picture symbols defined for this material.
     * @return Returns a list of all the picture symbols defined for this material.
     */
    public List<NumberingPictureSymbol> getPictures()
    {
        return pictures;
    }

    /**
     * Sets the new last reviewed abstract numbering ID.
     * @param lastReviewedAbstractNumbering New last reviewed abstract ID.
     */
    public void setLastReviewedAbstractNumbering(int lastReviewedAbstractNumbering)
    {
        this.lastReviewedAbstractNumbering = lastReviewedAbstractNumbering;
    }

    /**
     * Gets the WordprocessingML representation of all the numbering definitions and descendants contained in this instance.
     * @return Returns a string containing the numbering WordprocessingML.
     */
    @Override
    public String toString()
    {
        // The starting capacity is 16,384 characters. The builder grows past it as needed.
        StringBuilder builder = new StringBuilder(1024 * 16);

        // add the file header
        builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>");

        // add the root start element of numbering definitions
        builder.append("<w:numbering " +
                "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" " +
                "xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" " +
                "xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\" " +
                "xmlns:v=\"urn:schemas-microsoft-com:vml\" " +
                "xmlns:o=\"urn:schemas-microsoft-com:office:office\" " +
                "xmlns:w10=\"urn:schemas-microsoft-com:office:word\" " +
                "xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\">");

        // generate the contents for the picture numbering elements
        for(int index = 0; index < pictures.size(); index++)
        {
            // Output order is always picture bullets, then abstract definitions, then instances,
            // then numIdMacAtCleanup, regardless of the order in the parsed input.
            builder.append(pictures.get(index).toString());
        }

        // generate the contents for the abstract numbering definitions
        for(int index = 0; index < abstractNumberings.size(); index++)
        {
            builder.append(abstractNumberings.get(index).toString());
        }

        // generate the contents for the numbering elements
        for(int index = 0; index < numberings.size(); index++)
        {
            builder.append(numberings.get(index).toString());
        }

        // are we adding last reviewed abstract numbering ID?
        if(lastReviewedAbstractNumbering >= 0) builder.append("<w:numIdMacAtCleanup w:val=\"" + lastReviewedAbstractNumbering + "\"/>");

        // close the root element of numbering definitions
        return builder.append("</w:numbering>").toString();
    }
}
