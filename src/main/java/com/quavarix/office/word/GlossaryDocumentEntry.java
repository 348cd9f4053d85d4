package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The Open XML object model contains the content and properties for a
 * glossary document entry. The glossary document entry contains the
 * content of one glossary document type.
 */
public class GlossaryDocumentEntry
{
  /**
   * Stays null when no docPartBody element was read or after setBody(null); clone and toString
   * then leave the body out.
   */
  private GlossaryDocumentEntryBody
    body;
  /**
   * Starts non-null and no code in this class sets it to null, so the getters, setters and clone
   * use it without a null check.
   */
  private GlossaryDocumentEntryProperties
    properties = new GlossaryDocumentEntryProperties();
  
  /** Constructs a GlossaryDocumentEntry instance.*/
  public GlossaryDocumentEntry()
  {
  }

  /**
   * Parses the XML content of a document part.
   * @param reader The reader instance to use for parsing.
   * @throws XMLStreamException
   */
  GlossaryDocumentEntry(InternalXMLStreamReader reader) throws XMLStreamException
  {
    this.parseDocPart(reader);
  }

  /**
   * Parses the XML content of a document part.
   * @param reader The reader instance to use for parsing.
   * @throws XMLStreamException
   */
  private void parseDocPart(InternalXMLStreamReader reader) throws XMLStreamException
  {
    // Pull-parsing loop over the docPart subtree. Each pass looks at the current event, passes a
    // recognised child start element to that child's parser, and stops on the docPart end tag.
    while (true)
    {
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("docPartBody") && reader.get().getNamespaceURI().equals(Util.W))
      {
        this.body = new GlossaryDocumentEntryBody(reader);
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("docPartPr") && reader.get().getNamespaceURI().equals(Util.W))
      {
        this.properties = new GlossaryDocumentEntryProperties(reader);
      }
      // Runs as a separate check after the dispatch. Only a docPart end tag in the W namespace
      // stops the loop; other end events, and start elements it does not recognise, just advance
      // the reader.
      if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("docPart") && reader.get().getNamespaceURI().equals(Util.W))
      {
        break;
      }
      // Also runs after a child parser returns. The body parser stops on its own docPartBody end
      // tag, and this call moves past that tag.
      reader.get().next();
    }
  }
  
  /** Returns a clone of this element. */
  @Override
  public GlossaryDocumentEntry clone()
  {
    // Deep copy, so changes to the clone's body or properties do not reach this entry. A null body
    // stays null in the result.
    GlossaryDocumentEntry result = new GlossaryDocumentEntry();
    if (this.body != null)
    {
      result.body = this.body.clone();
    }
    result.properties = this.properties.clone();
    return result;
  }

  /**
   * Returns the content of the body element.
   */
  public GlossaryDocumentEntryBody getBody()
  {
    return this.body;
  }
  
  /**
   * Returns the category of insertion behavior for this entry.
   */
  public GlossaryDocumentEntryCategory getCategory()
  {
	    // Getters and setters here delegate to the properties object; the entry keeps no separate
	    // copy of these values.
	    return this.properties.getCategory();
  }

  /**
   * Returns a description of the contents that are located in the GlossaryDocumentEntryBody.
   */
  public String getDescription()
  {
	    return this.properties.getDescription();
  }

  /**
   * Returns a value that can uniquely identify this part in any other glossary part within the document.
   */
  public String getID()
  {
	    return this.properties.getID();
  }
  
  /**
   * Returns the insertion behaviors of the parent document part to apply during the insertion of the parent document part.
   */
  public List<InsertionBehavior> getInsertionBehaviors()
  {
    return this.properties.getInsertionBehaviors();
  }
  
  /**
   * Returns the name of the document part type.
   */
  public String getName()
  {
    return this.properties.getName();
  }
  
  /**
   * Returns the name of a paragraph style to be applied.
   */
  public String getStyle()
  {
    return this.properties.getStyle();
  }

  /**
   * Returns a value that specifies the type of the parent document part.
   */
  public GlossaryDocumentEntryTypes getTypes()
  {
    return this.properties.getTypes();
  }
  
  /**
   * Sets the content of the body element.
   * @param value The content of the body element.
   */
  public void setBody(GlossaryDocumentEntryBody value)
  {
    this.body = value;
  }
  
  /**
   * Sets the category of insertion behavior for this entry.
   * @param value The category of insertion behavior for this entry.
   */
  public void setCategory(GlossaryDocumentEntryCategory value)
  {
    this.properties.setCategory(value);
  }

  /**
   * Sets the description of the contents that are located in the GlossaryDocumentEntryBody.
   * @param value The description of the contents that are located in the GlossaryDocumentEntryBody.
   */
  public void setDescription(String value)
  {
    this.properties.setDescription(value);
  }

  /**
   * Sets the value that can uniquely identify this part in any other glossary part within the document.
   * @param value The ID value of this GlossaryDocumentEntry object.
   */
  public void setID(String value)
  {
    this.properties.setID(value);
  }
  
  /**
   * Sets the name of the document part type.
   * @param value The name of document part.
   */
  public void setName(String value)
  {
    this.properties.setName(value);
  }
  
  /**
   * Sets the paragraph style to be applied.
   * @param value The name of a paragraph style to be applied.
   */
  public void setStyle(String value)
  {
    this.properties.setStyle(value);
  }
  
  /**
   * Sets the type of the parent document part.
   * @param value A value that specifies the type of the parent document part.
   */
  public void setTypes(GlossaryDocumentEntryTypes value)
  {
    this.properties.setTypes(value);
  }

  /**
   * Returns a string representation of this GlossaryDocumentEntry object.
   */
  @Override
  public String toString()
  {
    // docPartPr is written only when isDocPartPrEmpty reports content, and always before the body.
    // With empty properties and no body the result is "<w:docPart></w:docPart>".
    String docProperties = this.properties.toString();
    String result;
    if (!GlossaryDocumentEntryProperties.isDocPartPrEmpty(docProperties))
    {
      result = "<w:docPart>" + docProperties;
    }
    else
    {
      result = "<w:docPart>";
    }
    if (this.body != null)
    {
      result += this.body.toString();
    }
    result += "</w:docPart>";
    return result;
  }
}
