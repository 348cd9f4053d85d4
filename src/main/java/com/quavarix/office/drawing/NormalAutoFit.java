package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * normAutofit (Normal Autofit)
 * This element specifies that text within a text body should be normally autofit.
 * <br/>[Example: Consider the following DrawingML text body, which shall be normally autofit up to 40% (with 20% line
 * spaces reductions if necessary):
 * <ns1:normAutofit fontScale="40000" lnSpcReduction="20000"/>
 * end example]
 */
public class NormalAutoFit
{
  /**
  * fontScale (Font Scale)
  * Attribute that specifies the percentages that the font sizes of the runs of text within this normAutofit element
  * are (conceptually) multiplied by when rendering and resizing the text within the shape.
  * <b>This percentage will be recalculated and updated as the text within this shape is changed while the presentation
  * is being edited. For example, if the font size of one or more runs is increased to the point that the text can no
  * longer fit on one slide without overflowing, this percentage may decrease to reflect the new conceptual font
  * scale necessary to autofit the text on one slide.</b>
  * <br/>fontScale 的取值范围为 [0, 100000], 默认值是 100000</br>
  */
  private double fontScale = -1;

  
/**
* lnSpcReduction (Line Spacing Reduction)
*
* Attribute that specifies the line spaces of all paragraphs are (conceptually) multiplied by when rendering
* and resizing the text within the shape.</br>
* lnSpcReduction 取值范围 [0, 100000], 默认值是 100000
* <br/>lnSpcReduction (Line Spacing Reduction)
</br>This percentage will be recalculated and updated as the text within this shape is changed while the presentation
     * is being edited. 
*/
  private double lineSpaceReduction = -1;

  /**
  * 导出一个 a:normAutofit(Normal Autofit) 元素
  * @return 对应一个 a:normAutofit(Normal Autofit) 元素的字符串
  */
 @Override
 public String toString()
 {
	 String result = "";
	 // -1 marks an unset value. Only values within [0, 100000] are written, so an unset or
	 // out-of-range value is silently left out. Values are rounded to a whole number, so 40000 is
	 // written as fontScale="40000".
	 if(fontScale <= 100000.0 && fontScale >= 0)
	 {
		 result = result + " fontScale=\"" + Long.toString(Math.round(fontScale)) + "\"";
	 } 		
	 if(lineSpaceReduction <= 100000.0 && lineSpaceReduction >= 0)
	 {
		 result = result + " lnSpcReduction=\"" + Long.toString(Math.round(lineSpaceReduction)) + "\"";
	 }		
     return "<a:normAutofit" + result + "/>";
 }

 /**
  * Both values start at -1, so toString gives a bare "<a:normAutofit/>".
  */
 public NormalAutoFit()
 {
 }
 
 
/**
* fontScale (Font Scale) and lnSpcReduction (Line Spacing Reduction)
 * Attribute that specifies the percentages that the font sizes of the runs of text within this normAutofit element
 * are (conceptually) multiplied by when rendering and resizing the text within the shape.
 * <b>This percentage will be recalculated and updated as the text within this shape is changed while the presentation
 * is being edited. For example, if the font size of one or more runs is increased to the point that the text can no
 * longer fit on one slide without overflowing, this percentage may decrease to reflect the new conceptual font
 * scale necessary to autofit the text on one slide.</b>
* <br/>fontScale 取值范围 [0, 100000], 默认值是 100000
*/
 public NormalAutoFit(double perentage, double lineSpace)
 {
	 // No range check. A value outside [0, 100000], including -1, makes toString omit that
	 // attribute.
	 fontScale = perentage;
	 lineSpaceReduction = lineSpace;
 }
 
 NormalAutoFit(InternalXMLStreamReader streamreader)
	        throws XMLStreamException
	    {        
	        readElement(streamreader);
	    }

	    private void readElement(InternalXMLStreamReader streamreader)
	        throws XMLStreamException
	    { 	 
	    	 String prefix = null;
	    	 String fontScaleString = streamreader.get().getAttributeValue(prefix , "fontScale");
	    	 String lineSpaceReductionString = streamreader.get().getAttributeValue(prefix , "lnSpcReduction");
	    	 // An absent or empty attribute keeps the -1 default. Double.parseDouble throws
	    	 // NumberFormatException for non-numeric text. Parsed values are not range-checked
	    	 // here; they are only filtered when written.
	    	 if(fontScaleString != null && fontScaleString.length() > 0)
	    	 {    		
	    		 fontScale = Double.parseDouble(fontScaleString);
	    	 }
	    	 if(lineSpaceReductionString != null && lineSpaceReductionString.length() > 0)
	    	 {
	    		 lineSpaceReduction = Double.parseDouble(lineSpaceReductionString);
	    	 }	 
	    	 
	         // The reader must be on the normAutofit start tag. The loop stops on the matching end
	         // tag and skips any children.
	         while(true)
	         {
		    	  if (streamreader.get().isEndElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("normAutofit") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
		    	  {	    		  
		    		  break;
		    	  }	    	  
	    		  streamreader.get().next();	    		  
	         }
	    	
	    }

	    @Override
	    public NormalAutoFit clone()
		{
		    	// Both fields are primitives, so the copy shares nothing with the original.
		    	NormalAutoFit result = new NormalAutoFit();
		    	result.fontScale = fontScale;
		    	result.lineSpaceReduction = lineSpaceReduction;
		    	return result;
		}
		    
	public double getFontScale()
	{
		return fontScale;
	}

	
    /**
    * Get   lineSpaceReduction (Line Spacing Reduction)
    *  Attribute that specifies the line spaces of all paragraphs are (conceptually) multiplied by when rendering
    * and resizing the text within the shape.</br>
    * lnSpcReduction 取值范围 [0, 100000], 默认值是 100000
    * <br/>lnSpcReduction (Line Spacing Reduction)
 </br>This percentage will be recalculated and updated as the text within this shape is changed while the presentation
          * is being edited. 
    */	
	public double getLineSpaceReduction()
	{
		return lineSpaceReduction;
	}
	
/**
 * Set fontScale (Font Scale)
 * Attribute that specifies the percentages that the font sizes of the runs of text within this normAutofit element
 * are (conceptually) multiplied by when rendering and resizing the text within the shape.
 * <b>This percentage will be recalculated and updated as the text within this shape is changed while the presentation
 * is being edited. For example, if the font size of one or more runs is increased to the point that the text can no
 * longer fit on one slide without overflowing, this percentage may decrease to reflect the new conceptual font
 * scale necessary to autofit the text on one slide.</b>
 * <br/>fontScale 的取值范围为 [0, 100000], 默认值是 100000</br>
 */
	public void setFontScale(double value)
	{
		// Any value is accepted. Pass -1, or anything outside [0, 100000], to omit fontScale.
		fontScale = value;
	}
	
	
/**
* Set   lineSpaceReduction (Line Spacing Reduction)
*   Attribute that specifies the line spaces of all paragraphs are (conceptually) multiplied by when rendering
* and resizing the text within the shape.</br>
* lnSpcReduction 取值范围 [0, 100000], 默认值是 100000
* <br/>lnSpcReduction (Line Spacing Reduction)
</br>This percentage will be recalculated and updated as the text within this shape is changed while the presentation
     * is being edited. 
*/	
	public void setLineSpaceReduction(double value)
	{
		// Any value is accepted. Pass -1, or anything outside [0, 100000], to omit lnSpcReduction.
		lineSpaceReduction = value;
	}	
}
