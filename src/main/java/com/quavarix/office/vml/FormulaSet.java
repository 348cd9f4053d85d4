/*
 * Holds an ordered list of VML formulas and reads or writes the formulas element that contains
 * them. Reading walks forward from the formulas start tag and hands each f start tag in the VML
 * namespace to a Formula, which consumes events up to its own end tag. It stops on the end tag of
 * formulas. toString writes the formulas in list order between an open and a close tag.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Collection of formula equations to evaluate whose results are used as adjustment values for a vector graphics shape.
 */

public class FormulaSet implements IShapeElement, IVmlElement
{
  /**
   * Kept in the order the f elements appear in the input, which is also the order toString writes
   * them.
   */
  private List<Formula> formulas = new ArrayList<Formula>();

  public FormulaSet()
  {
    super();
  }
  
  public FormulaSet(InternalXMLStreamReader xmlReader) throws XMLStreamException
  {
    this.readFrom(xmlReader);
  }
  
  private void readFrom(InternalXMLStreamReader xmlReader) throws XMLStreamException
  {
    boolean elementFound = false;  
    do
    {
      // An f start tag is picked up at any depth, not only as a direct child, and any other
      // element is stepped over.
      if (xmlReader.get().isStartElement())
      {
        if (xmlReader.get().getLocalName() != null)
        {
          if (xmlReader.get().getNamespaceURI() != null)
          {
            if (xmlReader.get().getLocalName().equals("f"))
            {
              if (xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
              {
                // <v:f>
                Formula formula = new Formula(xmlReader);
                this.formulas.add(formula);
              }
            }
          }
        }
      }

      // After the Formula constructor returns, the reader sits on the end tag of f. That tag does
      // not match formulas here, so the loop moves on with next().
      if (xmlReader.get().isEndElement())
      {
        if (xmlReader.get().getLocalName() != null)
        {
          if (xmlReader.get().getNamespaceURI() != null)
          {
            if (xmlReader.get().getLocalName().equals("formulas"))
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
  public FormulaSet clone()
  {
    // Each formula is cloned, so editing a formula in the copy leaves the original unchanged.
    FormulaSet retval = new FormulaSet();

    for (int i = 0; i < this.formulas.size(); i++)
    {
      retval.formulas.add(this.formulas.get(i).clone());
    }
    
    return retval;
  }

  public List<IContentElement> getContentElements()
  {
    return new ArrayList<IContentElement>();
  }

  /**
   * Returns the live list, so adding or removing entries changes this set and what toString
   * writes.
   */
  public List<Formula> getFormulas()
  {
    return formulas;
  }

  /**
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    // <v:formulas>
    String retval = "<v:formulas>";

    // With an empty list the result is "<v:formulas></v:formulas>", not a self-closing tag.
    for (int i = 0; i < this.formulas.size(); i++)
    {
      retval = retval + this.formulas.get(i).toString();
    }
    
    return retval + "</v:formulas>";    
  }
}
