/*
 * Reads and writes the VML extension fill element in the office namespace, which carries only an
 * extension-handling behaviour and a fill type. The reading constructor parses both attributes
 * from the current start tag and advances to the matching end tag. toString writes them back and
 * leaves out either one that is NONE.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * VML extensions to the fill characteristics of a vector graphics shape.
 */

public class FillExtendedProperties implements IVmlElement
{
  /**
   * NONE marks an attribute that was absent or empty, and toString omits it.
   */
  private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
  private FillType type = FillType.NONE;

  public FillExtendedProperties()
  {
    super();
  }
  
  public FillExtendedProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException
  {
    this.readFrom(xmlReader);
  }  
  
  private void readFrom(InternalXMLStreamReader xmlReader) throws XMLStreamException
  {
    String ext = null;
    String value = null;
    String type = null;
    
    // ext is matched only in the VML namespace, so a bare ext attribute is not picked up. type is
    // read with a null namespace, which the StAX reader treats as no namespace check.
    ext = xmlReader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");

    value = null;
    type = xmlReader.get().getAttributeValue(value, "type");

    // An empty value counts as absent and keeps the NONE default.
    if (ext != null && ext.length() > 0)
    {
      this.extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(ext);
    }

    if (type != null && type.length() > 0)
    {
      this.type = Modifier.parseFillType(type);
    }
    
    boolean elementFound = false;    
    do
    {
      // Stops only on the end tag of fill in the office namespace. A fill end tag in the VML
      // namespace does not match, so the loop reads on past it.
      if (xmlReader.get().isEndElement())
      {
        if (xmlReader.get().getLocalName() != null)
        {
          if (xmlReader.get().getNamespaceURI() != null)
          {
            if (xmlReader.get().getLocalName().equals("fill"))
            {
              if (xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
              {
                elementFound = true;
              }
            }
          }
        }
      }

      if (elementFound == false)
      {
        xmlReader.get().next();
      }
    }
    while (elementFound == false);
  }  
  
  /**
   * @see java.lang.Object#clone()
   */
  public FillExtendedProperties clone()
  {
    // Both fields are enum values, so copying the references gives an independent object.
    FillExtendedProperties retval = new FillExtendedProperties();
    retval.extensionHandlingBehavior = this.extensionHandlingBehavior;
    retval.type = this.type;
    
    return retval;
  }

  public List<IContentElement> getContentElements()
  {
    return new ArrayList<IContentElement>();
  }

  public ExtensionHandlingBehavior getExtensionHandlingBehavior()
  {
    return this.extensionHandlingBehavior;
  }

  public FillType getType()
  {
    return this.type;
  }

  public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior)
  {
    this.extensionHandlingBehavior = extensionHandlingBehavior;
  }

  public void setType(FillType type)
  {
    this.type = type;
  }

  /**
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    String retval = "";
    
    // With both fields NONE, the result is just "<o:fill/>".
    if (this.extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
    {
      retval = retval + " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(this.extensionHandlingBehavior) + "\"";
    }

    if (this.type != FillType.NONE)
    {
      retval = retval + " type=\"" + Modifier.fillTypeToString(this.type) + "\"";
    }

    // The o and v prefixes are not declared here; the surrounding markup must bind them.
    return "<o:fill" + retval + "/>";    
  }
}
