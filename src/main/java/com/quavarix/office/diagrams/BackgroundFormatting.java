package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.EffectDag;
import com.quavarix.office.drawing.EffectList;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.SolidFill;

import javax.xml.stream.XMLStreamException;

/**
 * Background of a diagram element (dgm:bg). Each fill or effect kind has its own field, and
 * setting one never clears the others, so several kinds can be present at once.
 */
public class BackgroundFormatting 
{
	private PictureFill pictureFill;
	private EffectDag effectDag;
	private EffectList effectList;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private NoFill noFill;
	private PatternFill patternFill;
	private SolidFill solidFill;
	
	// Constructor
	public BackgroundFormatting()
	{
		// do nothing
	}
	
	// Constructor -> Create BackgroundFormatting from XML
	BackgroundFormatting(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Parse Xml 
		parseXml(reader);
	}
	
    /**
     * Scans from the current position until the dgm:bg end element in the diagram namespace. Fill
     * and effect children are matched in the main DrawingML namespace. A repeated child of one
     * kind replaces the earlier one. grpFill and noFill are built without the reader, so their
     * elements are not consumed here and the loop just steps past them.
     */
    private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
    {
		// loop
		while(true)
		{
			// Check for "pictureFill"
			if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("blipFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{ 
				// add 
				pictureFill = new PictureFill(reader);
			}
		
			// Check for "effectDag"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("effectDag") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// add 
				effectDag = new EffectDag(reader);
			}
			
			// Check for "effectList"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("effectLst") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				// add 
				effectList = new EffectList(reader);
			}
			
			// Check for "gradientFill"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("gradFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{								
				// add 
				gradientFill = new GradientFill(reader);
			}
			
			// Check for "groupFill"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("grpFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{								
				// add 
				groupFill = new GroupFill();
			}
			
			// Check for "noFill"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("noFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{								
				// add 
				noFill = new NoFill();
			}
			
			// Check for "pattFill"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("pattFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{								
				// add 
				patternFill = new PatternFill(reader);
			}
			
			// Check for "solidFill"
			else if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("solidFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{								
				// add 
				solidFill = new SolidFill(reader);
			}
			
			// Check for "bg" end
			if(reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("bg") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				break;
			
			// Go next
			reader.get().next();
		} 
    }
	
	/**
	 * Deep Copy Implementation
	 * @return clone, as described in java.lang.Object
	 */
	public BackgroundFormatting clone()
	{
		// Each present part is copied through its own clone, and absent parts stay null.
		BackgroundFormatting clone = new BackgroundFormatting();
		
		if(this.pictureFill != null) clone.pictureFill = this.pictureFill.clone();
		if(this.effectDag != null) clone.effectDag = this.effectDag.clone();
		if(this.effectList != null) clone.effectList = this.effectList.clone();
		if(this.gradientFill != null) clone.gradientFill = this.gradientFill.clone();
		if(this.groupFill != null) clone.groupFill = this.groupFill.clone();
		if(this.noFill != null) clone.noFill = this.noFill.clone();
		if(this.patternFill != null) clone.patternFill = this.patternFill.clone();
		if(this.solidFill != null) clone.solidFill = this.solidFill.clone();

		return clone;
	}

	/**
	 * @return the effectDag
	 */
	public EffectDag getEffectDag() {
		// These getters return null when the part was neither parsed nor set.
		return effectDag;
	}

	/**
	 * @return the effectList
	 */
	public EffectList getEffectList() {
		return effectList;
	}

	/**
	 * @return the gradientFill
	 */
	public GradientFill getGradientFill() {
		return gradientFill;
	}

	/**
	 * @return the groupFill
	 */
	public GroupFill getGroupFill() {
		return groupFill;
	}

	/**
	 * @return the noFill
	 */
	public NoFill getNoFill() {
		return noFill;
	}

	/**
	 * @return the patternFill
	 */
	public PatternFill getPatternFill() {
		return patternFill;
	}

	/**
	 * @return the pictureFill
	 */
	public PictureFill getPictureFill() {
		return pictureFill;
	}

	/**
	 * @return the solidFill
	 */
	public SolidFill getSolidFill() {
		return solidFill;
	}

	/**
	 * @param effectDag the effectDag to set
	 */
	public void setEffectDag(EffectDag effectDag) {
		this.effectDag = effectDag;
	}

	/**
	 * @param effectList the effectList to set
	 */
	public void setEffectList(EffectList effectList) {
		this.effectList = effectList;
	}

	/**
	 * @param gradientFill the gradientFill to set
	 */
	public void setGradientFill(GradientFill gradientFill) {
		this.gradientFill = gradientFill;
	}

	/**
	 * @param groupFill the groupFill to set
	 */
	public void setGroupFill(GroupFill groupFill) {
		this.groupFill = groupFill;
	}

	/**
	 * @param noFill the noFill to set
	 */
	public void setNoFill(NoFill noFill) {
		this.noFill = noFill;
	}

	/**
	 * @param patternFill the patternFill to set
	 */
	public void setPatternFill(PatternFill patternFill) {
		this.patternFill = patternFill;
	}

	/**
	 * @param pictureFill the pictureFill to set
	 */
	public void setPictureFill(PictureFill pictureFill) {
		this.pictureFill = pictureFill;
	}

	/**
	 * @param solidFill the solidFill to set
	 */
	public void setSolidFill(SolidFill solidFill) {
		this.solidFill = solidFill;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// The output order is fixed regardless of parse order. It is noFill, then solid, gradient,
		// picture, pattern and group fill, then effect list and effect DAG. Absent parts are
		// skipped, so an empty object gives "<dgm:bg></dgm:bg>".
		String s = "<dgm:bg>";
		
		// No fill
		if(noFill != null) s = "<dgm:bg>" + noFill.toString();
		
		// Solid fill
		if(solidFill != null) s += solidFill.toString();
		
		// Gradient fill
		if(gradientFill != null) s += gradientFill.toString();
		
		// Picture fill
		if(pictureFill != null) s += pictureFill.toString();
		
		// Pattern fill
		if(patternFill != null) s += patternFill.toString();
		
		// Group Fill
		if(groupFill != null) s += groupFill.toString();
		
		// Effect list
		if(effectList != null) s+= effectList.toString();
		
		// Effect Dag
		if(effectDag != null) s += effectDag.toString();
		
		// Close
		s += "</dgm:bg>";
		
		// Return
		return s;
	}
}
