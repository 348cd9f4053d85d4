/*
 * Holds one VML formula as its eqn text. The package-private reading constructor reads eqn from
 * the current start tag and advances to the matching end tag of f; FormulaSet uses it while
 * parsing its list. toString writes the formula back as a self-closing element.
 */
package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Formula to be evaluated.
 */

public class Formula
{
  private String equation = null;

  public Formula()
  {
    super();
  }
  
  /**
   * Expects the reader on an f start tag and leaves it on the matching end tag. FormulaSet depends
   * on that position.
   */
  Formula(InternalXMLStreamReader xmlReader) throws XMLStreamException
  {
    this.readFrom(xmlReader);
  }
  
  public Formula(String equation)
  {
    this.equation = equation;
  }  
  
  private void readFrom(InternalXMLStreamReader xmlReader) throws XMLStreamException
  {
    String value = null;

    value = null;
    // A null namespace means the reader does not check the attribute's namespace, only its local
    // name.
    this.equation = xmlReader.get().getAttributeValue(value, "eqn");

    boolean elementFound = false; 
    do
    {
      // Advances past any child content until the end tag of f in the VML namespace.
      if (xmlReader.get().isEndElement())
      {
        if (xmlReader.get().getLocalName() != null)
        {
          if (xmlReader.get().getNamespaceURI() != null)
          {
            if (xmlReader.get().getLocalName().equals("f"))
            {
              if (xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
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
  public Formula clone()
  {
    // The equation is an immutable string, so sharing the reference is enough.
    Formula retval = new Formula();
    retval.equation = this.equation;
    
    return retval;
  }

  /**
   * @return the equation
   */
  public String getEquation()
  {
    return equation;
  }

  /**
   * @param equation the equation to set
   */
  public void setEquation(String equation)
  {
    this.equation = equation;
  }
  
  /**
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    String retval = "";

    // A null equation writes a bare "<v:f/>". An empty string still writes eqn="".
    if (this.equation != null)
    {
      retval = retval + " eqn=\"" + Util.encodeEscapeCharacters(this.equation) + "\"";
    }    
    
    return "<v:f" + retval + "/>";
  }
}
