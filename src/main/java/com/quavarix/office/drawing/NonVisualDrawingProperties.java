package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * cNvPr(Non-Visual Drawing Properties)</br>
 * This element specifies non-visual canvas properties. This allows for additional information that does not affect
 * the appearance of the picture to be stored.
 */
public class NonVisualDrawingProperties
{
    /**
     * description (Alternative Text)
     * Specified the alternative text used to describe the contents of this graphic frame.
     * <br/>OOXML 可能产生的值：Optional; 当属性无值时，属性删除；
     *          Specified; 当且仅当属性不是默认值，属性存在；Required;</br>
     * 导入导出的过程中，如果属性不存在，不生成属性，读取夹似的时候，属性不存在。
     */
    private String description;

    
/**
* hidden (Hidden)
* Specifies a flag indicating whether the contents of this text box are displayed. In PresentationML, this attribute
* shall be ignored.
* [Note: Parent elements in the DrawingML namespace that contain this attribute should have the following default value_
* hidden = 0
*
* <br/>OOXML 可能产生的值：
* Required, 当且仅当属性值为默认值，属性删除，当且仅当属性值不是默认值，属性存在。
*/
    private boolean hidden;

    
/**
* id (Shape ID)
* Specifies an identifier that uniquely identifies this drawing element within the document. Identifiers are
* assigned using Data Consolidation Rules.
* <br/>OOXML 可能产生的值：Required;
*/
    private String shapeId;

    
/**
* name (Shape Name)
* Specifies the name of this drawing element. Names are assigned using Data Consolidation Rules.
* <br/>OOXML 可能产生的值：Required;
*/
    private String shapeName;

    /**
     * Used by clone. All fields start null and hidden starts false, which toString renders as the
     * bare "<a:cNvPr/>".
     */
    NonVisualDrawingProperties()
    {
    }

    NonVisualDrawingProperties(InternalXMLStreamReader streamreader)
        throws XMLStreamException
    {        
        readElement(streamreader);
    }
    
    private void readElement(InternalXMLStreamReader streamreader)
        throws XMLStreamException
    {
   	 // A null namespace selects the unprefixed attributes of cNvPr.
   	 String prefix = null;
   	 shapeId = streamreader.get().getAttributeValue(prefix , "id");
   	 shapeName = streamreader.get().getAttributeValue(prefix , "name");
   	 description = streamreader.get().getAttributeValue(prefix , "descr");   	 
   	 String hiddenString = streamreader.get().getAttributeValue(prefix , "hidden");   	 
   	 // An absent or empty hidden attribute leaves the field at false.
   	 if(hiddenString != null && hiddenString.length() > 0)
   	 {
   		 hidden = DrawingEnumUtil.parseBoolean(hiddenString);
   	 }
   	 
        // The reader must be on the cNvPr start tag. The loop stops on the matching end tag, so
        // the caller resumes after this element. A self-closing tag reports a start and then an
        // end, so that case ends after one step. No child content is kept.
        while(true)
        {
	    	  // Extension list content is not stored. Whatever it holds is stepped over here or by
	    	  // the outer loop until the closing cNvPr arrives.
	    	  if (streamreader.get().isStartElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("extLst") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
	    	  {
	    		  // advance while still positioned on the extLst element
	    		  while(streamreader.get().isStartElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("extLst") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
	    		  {
	    			  streamreader.get().next();
	    		  }
	    	  }
	    	  if (streamreader.get().isEndElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("cNvPr") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
	    	  {	    		  
	    		  break;
	    	  }	    	  
    		  streamreader.get().next();	    		  
        }
    	
    }
    
    /**
     * True only for the exact text toString produces when id, name and descr are null and hidden
     * is false. A different prefix or any extra whitespace gives false, and a null argument throws
     * NullPointerException.
     */
    static boolean isEmptyTag(String xmlContent)
    {
//<a:cNvPr id="2" name="TextBox 1"/>
    	return xmlContent.equals("<a:cNvPr/>");
    }

/**
* Get   id (Shape ID)
* Specifies an identifier that uniquely identifies this drawing element within the document. Identifiers are
* assigned using Data Consolidation Rules.
* <br/>OOXML 可能产生的值：Required;
*/
    final String getShapeId()
    {
        return shapeId;
    }

    
/**
* Set hidden (Hidden)
* Specifies a flag indicating whether the contents of this text box are displayed. In PresentationML, this attribute
* shall be ignored.
* [Note: Parent elements in the DrawingML namespace that contain this attribute should have the following default value_
* hidden = 0
*
* <br/>OOXML 可能产生的值：
* Required, 当且仅当属性值为默认值，属性删除，当且仅当属性值不是默认值，属性存在。
*/
    final void setHidden(boolean value)
    {
        hidden = value;
    }
    
    
/**
* Get   name (Shape Name)
* Specifies the name of this drawing element. Names are assigned using Data Consolidation Rules.
* <br/>OOXML 可能产生的值：Required;
*/
    final String getShapeName()
    {
        return shapeName;
    }

    
/**
* Set id (Shape ID)
* Specifies an identifier that uniquely identifies this drawing element within the document. Identifiers are
* assigned using Data Consolidation Rules.
* <br/>OOXML 可能产生的值：Required;
*/
    final void setShapeId(String value)
    {
        shapeId = value;
    }

    
/**
* Set name (Shape Name)
* Specifies the name of this drawing element. Names are assigned using Data Consolidation Rules.
* <br/>OOXML 可能产生的值：Required;
*/
    final void setShapeName(String value)
    {
        shapeName = value;
    }

    
/**
* Get   description (Alternative Text)
* Specified the alternative text used to describe the contents of this graphic frame.
* <br/>OOXML 可能产生的值：Optional; 当属性无值时，属性删除；
*          Specified; 当且仅当属性不是默认值，属性存在；Required;</br>
* 导入导出的过程中，如果属性不存在，不生成属性，读取夹似的时候，属性不存在。
*/
    final String getDescription()
    {
        return description;
    }

    
/**
* Get   hidden (Hidden)
* Specifies a flag indicating whether the contents of this text box are displayed. In PresentationML, this attribute
* shall be ignored.
* [Note: Parent elements in the DrawingML namespace that contain this attribute should have the following default value_
* hidden = 0
* <br/>OOXML 可能产生的值：Required;
*/
    final boolean isHidden()
    {
        return hidden;
    }

    @Override
    public String toString()
    {
    	String xmlString = "";
    	// Each attribute is written only when its field is non-null, in the order id, name, descr.
    	// An empty string still produces an empty attribute, such as descr="". Values pass through
    	// Util.encodeEscapeCharacters before being placed inside the quotes.
    	if(shapeId != null)
    	{
    		xmlString = xmlString + " id=\"" + Util.encodeEscapeCharacters(shapeId) + "\"";
    	}
    	if(shapeName != null)
    	{
    		xmlString = xmlString + " name=\"" + Util.encodeEscapeCharacters(shapeName) + "\"";
    	}      	
    	if(description != null)
    	{
    		xmlString = xmlString + " descr=\"" + Util.encodeEscapeCharacters(description) + "\"";
    	}
       	// hidden is written only when true, as "1". False is left out, which matches the default
       	// of 0.
       	if(hidden)
    	{    		
    		xmlString = xmlString + " hidden=\"1\"";    		 
    	}
    	return "<a:cNvPr" + xmlString + "/>";
    }

    @Override
    public NonVisualDrawingProperties clone()
    {
    	// All fields are Strings or a boolean, and Strings are immutable, so copying the
    	// references gives an independent copy.
    	NonVisualDrawingProperties result = new NonVisualDrawingProperties();
    	result.description = description;
    	result.shapeId = shapeId;
    	result.hidden = hidden;
    	result.shapeName = shapeName;
    	return result;
    
    }

    final void setDescription(String desc)
    {
    	description = desc;
    }    
    
}
