package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/** 
 * The Open XML object model contains the content and properties for a
 * category of insertion behavior used with a part in a glossary document part.
 */
public class GlossaryDocumentEntryCategory
{
  /**
   * NONE means toString writes no gallery element.
   */
  private GlossaryDocumentGalleryType
    gallery = GlossaryDocumentGalleryType.NONE;
  /**
   * Null means toString writes no name element.
   */
  private String
    name;
  
  /** Constructs a GlossaryDocumentEntryCategory instance. */
  public GlossaryDocumentEntryCategory()
  {
  }
  
  /**
   * Parses the XML content of a category element.
   * @param reader The reader instance to use for parsing.
   * @throws XMLStreamException
   */
  GlossaryDocumentEntryCategory(InternalXMLStreamReader reader) throws XMLStreamException
  {
    this.parseCategory(reader);
  }

  /**
   * Parses the XML content of a category element.
   * @param reader The reader instance to use for parsing.
   * @throws XMLStreamException
   */
  private void parseCategory(InternalXMLStreamReader reader) throws XMLStreamException
  {
    // Reads the gallery and name children in any order and stops at the category end tag in the W
    // namespace.
    while (true)
    {
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("gallery") && reader.get().getNamespaceURI().equals(Util.W))
      {
        String value_gallery = reader.get().getAttributeValue(Util.W, "val");
        // A missing or empty val keeps the current value, which is NONE unless set earlier.
        if (value_gallery != null && value_gallery.length() > 0)
        {
          this.gallery = WordEnumUtil.parseGlossaryDocumentGalleryType(value_gallery);
        }
      }
      else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("name") && reader.get().getNamespaceURI().equals(Util.W))
      {
        // Stored as read. A missing attribute gives null, and toString then omits the name
        // element.
        this.name = reader.get().getAttributeValue(Util.W, "val");
      }
      if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        reader.get().getLocalName().equals("category") && reader.get().getNamespaceURI().equals(Util.W))
      {
        break;
      }
      reader.get().next();
    }
  }

  /** Returns a clone of this element.*/
  @Override
  public GlossaryDocumentEntryCategory clone()
  {
    // Both fields hold an enum constant or a String, and neither can be changed, so copying the
    // references makes an independent clone.
    GlossaryDocumentEntryCategory result = new GlossaryDocumentEntryCategory();
    result.gallery = this.gallery;
    result.name = this.name;
    return result;
  }

  /**
   * Returns the insertion gallery that contains the insertion behavior options for the parent category element.
   */
  public GlossaryDocumentGalleryType getGallery()
  {
    return this.gallery;
  }

  /**
   * Returns the name for a set of insertion behavior options that will be used as a category in one of the gallery elements.
   */
  public String getName()
  {
    return this.name;
  }

  /**
   * Sets the insertion gallery that contains the insertion behavior options for the parent category element.
   * @param value The insertion gallery that contains the insertion behavior options for the parent category element.
   */
  public void setGallery(GlossaryDocumentGalleryType value)
  {
    this.gallery = value;
  }

  /**
   * Sets the name for a set of insertion behavior options that will be used as a category in one of the gallery elements.
   * @param value The name for a set of insertion behavior options that will be used as a category in one of the gallery elements.
   */
  public void setName(String value)
  {
    this.name = value;
  }
  
  /**
   * Returns a string representation of this GlossaryDocumentEntryCategory object.
   */
  @Override
  public String toString()
  {
    String result;
    if (this.name == null)
    {
      result = "<w:category>";
    }
    else
    {
      // The name is escaped before it goes into the attribute. It is always written before
      // gallery, whatever order the input had.
      result = "<w:category><w:name w:val=\"" + Util.encodeEscapeCharacters(this.name) + "\"/>";
    }
    if (this.gallery != GlossaryDocumentGalleryType.NONE)
    {
      // This overload turns the enum back into its attribute string, the reverse of the call used
      // while parsing.
      result += "<w:gallery w:val=\"" + WordEnumUtil.parseGlossaryDocumentGalleryType(this.gallery) + "\"/>";
    }
    result += "</w:category>";
    return result;
  }
}
