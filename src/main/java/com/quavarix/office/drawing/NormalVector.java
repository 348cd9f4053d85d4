package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * norm (Normal Vector)
 * This element specifies the normal vector to be held constant when transforming a 3D geometry.
 * <br/>[Example: Consider the following DrawingML norm element, which stores the value of the normal vector
 * in x,y,z:
 * <ns1:norm dx="20cm" dy="10cm" dz="50cm"/> end example]
 */
public class NormalVector
{
  /**
  * dx (X-Axis Normal)
  * X-axis distance for this normal vector.
  * <br/>dx (X-Axis Normal)</br>
  */
  private Unit distanceX;

  /**
  * dy (Y-Axis Normal)
  * Y-axis distance for this normal vector.
  * <br/>dy (Y-Axis Normal)</br>
  */
  private Unit distanceY;

  /**
  * dz (Z-Axis Normal)
  * Z-axis distance for this normal vector.
  * <br/>dz (Z-Axis Normal)</br>
  */
  private Unit distanceZ;

  /**
  * 导出一个 a:norm(Normal Vector) 元素
  * @return 对应一个 a:norm(Normal Vector) 元素的字符串
  */
 @Override
 public String toString()
 {
     String result = "";
     // Null components are left out. Each set component is written as returned by
     // toEnglishMetricUnit, whatever unit it was created with.
     if(distanceX != null)
     {
     	result = result + " dx=\"" + distanceX.toEnglishMetricUnit() + "\"";
     }
     if(distanceY != null)
     {
     	result = result + " dy=\"" + distanceY.toEnglishMetricUnit() + "\"";
     }
     if(distanceZ != null)
     {
     	result = result + " dz=\"" + distanceZ.toEnglishMetricUnit() + "\"";
     }      
     return "<a:norm" + result + "/>";
 }

 public NormalVector()
 {
 }


NormalVector(InternalXMLStreamReader streamreader)
        throws XMLStreamException
    {        
        readElement(streamreader);
    }

    private void readElement(InternalXMLStreamReader streamreader)
        throws XMLStreamException
    { 	 
    	 String prefix = null;
    	 String dxString = streamreader.get().getAttributeValue(prefix , "dx");
    	 String dyString = streamreader.get().getAttributeValue(prefix , "dy");
    	 String dzString = streamreader.get().getAttributeValue(prefix , "dz");
         // An absent or empty attribute leaves the component null, which also keeps it out of
         // toString.
         if(dxString != null && dxString.length() > 0)
         {
        	 distanceX = new Unit(dxString);
         }
         if(dyString != null && dyString.length() > 0)
         {
        	 distanceY = new Unit(dyString);
         }
         if(dzString != null && dzString.length() > 0)
         {
        	 distanceZ = new Unit(dzString);
         }
    	 
         // The reader must be on the norm start tag. The loop stops on the matching end tag and
         // skips any children.
         while(true)
         {
	    	  if (streamreader.get().isEndElement() && streamreader.get().getLocalName() != null && streamreader.get().getNamespaceURI() != null && streamreader.get().getLocalName().equals("norm") && streamreader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
	    	  {	    		  
	    		  break;
	    	  }	    	  
    		  streamreader.get().next();	    		  
         }
    	
    }

    @Override
    public NormalVector clone()
	{
	    	NormalVector result = new NormalVector();
	    	// Each Unit is cloned rather than shared, and a null component stays null.
	    	if(distanceX != null)
	    	{
	    		result.distanceX = distanceX.clone();
	    	}
	    	if(distanceY != null)
	    	{
	    		result.distanceY = distanceY.clone();
	    	}
	    	if(distanceZ != null)
	    	{	    	
	    		result.distanceZ = distanceZ.clone();
	    	}
	    	return result;
	}
    
public Unit getDistanceX()
{
	return distanceX;
}

public Unit getDistanceY()
{
	return distanceY;
}

public Unit getDistanceZ()
{
	return distanceZ;
}
	
/**
 * dx (X-Axis Normal)
 * X-axis distance for this normal vector.
 * <br/>dx (X-Axis Normal)</br>
 */
public void setDistanceX(Unit value)
{
    // Stores the given reference. Null removes dx from the output.
    distanceX = value;    
}

/**
 * dy (Y-Axis Normal)
 * Y-axis distance for this normal vector.
 * <br/>dy (Y-Axis Normal)</br>
 */
public void setDistanceY(Unit value)
{
    distanceY = value;    
}

/**
 * dz (Z-Axis Normal)
 * Z-axis distance for this normal vector.
 * <br/>dz (Z-Axis Normal)</br>
 */
public void setDistanceZ(Unit value)
{
    distanceZ = value;    
}

}
