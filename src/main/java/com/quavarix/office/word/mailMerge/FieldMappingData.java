package com.quavarix.office.word.mailMerge;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * <p>
 * This class encapsulates mail merge field mappings.
 * </p>
 */
public class FieldMappingData {

  /*
   * fieldMapData
   * 
   * 
   * The mail merge mappings could be empty
   */
  // <fieldMapData><w:type w:val="dbColumn"/><w:name w:val="RecNo"/><w:mappedName
  // w:val="RecNo"/><w:column w:val="0"/><w:lid w:val="en-US"/></w:fieldMapData>

  private long columnIndex = -1;
  private String columnName;
  private ExtendedBoolean dynamicAddress = ExtendedBoolean.FALSE;
  private String language;
  private String mappedName;
  private MergeFieldMappingType type = MergeFieldMappingType.NONE;

  /**
   * <p>
   * Public constructor.
   * </p>
   */
  public FieldMappingData() {
  }

  /**
   * <p>
   * Package private constructor.
   * </p>
   * 
   * @param reader
   *          An {@code InternalXMLStreamReader} object, positioned at a starting
   *          "fieldMapData" element, containing the XML representing the field
   *          mapping.
   * @throws XMLStreamException
   *           Thrown if any parsing errors are encountered.
   */
  FieldMappingData(final InternalXMLStreamReader reader)
      throws XMLStreamException {
    // Expects the reader on the opening fieldMapData element. On return it sits on the matching
    // end element, not past it.
    parseFieldMapData(reader);
  }

  /**
   * <p>
   * Helper method that parses a "fieldMapData" element.
   * </p>
   * 
   * @param reader
   *          The source XML.
   * @throws XMLStreamException
   *           Thrown if any parsing errors are encountered.
   */
  private void parseFieldMapData(final InternalXMLStreamReader reader)
      throws XMLStreamException {
    // Each pass first handles the current event, then either stops on the closing fieldMapData or
    // advances one event. The reader is therefore never moved past the end element. Child elements
    // that match no branch are skipped, and children may come in any order.
    boolean endReached = false;
    while (endReached == false) {

      if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("column")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        if (ATTRIBUTE_VALUE != null && ATTRIBUTE_VALUE.length() > 0) {
          // A missing or empty val leaves the index at -1, meaning unset. A non-numeric value
          // makes Long.parseLong throw NumberFormatException. A negative value is kept but is not
          // written back by toString.
          this.columnIndex = Long.parseLong(ATTRIBUTE_VALUE);
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("dynamicAddress")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        // A bare element with no val counts as on. An explicit off value is stored as OFF, not
        // FALSE, so toString writes it back as w:val="0" instead of dropping it.
        if (ATTRIBUTE_VALUE != null && !EnumUtil.parseOnOff(ATTRIBUTE_VALUE)) {
          this.dynamicAddress = ExtendedBoolean.OFF;
        } else {
          this.dynamicAddress = ExtendedBoolean.TRUE;
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("lid")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        // Stays null if the attribute is absent, and toString then omits the lid element.
        this.language = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("mappedName")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.mappedName = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("name")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.columnName = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("type")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        if (ATTRIBUTE_VALUE != null && ATTRIBUTE_VALUE.length() > 0) {
          // A missing or empty type keeps NONE, which toString leaves out.
          this.type = WordEnumUtil
              .parseMergeFieldMappingType(ATTRIBUTE_VALUE);
        }
      }

      // exit condition
      if (reader.get().isEndElement() && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("fieldMapData")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        endReached = true;
      } else {
        reader.get().next();
      }
    }
  }

  @Override
  public FieldMappingData clone() {
    // Every field is a long, a string or a constant. No list or nested settings object is shared
    // between the copy and the original.
    final FieldMappingData RESULT = new FieldMappingData();
    RESULT.columnIndex = this.columnIndex;
    RESULT.columnName = this.columnName;
    RESULT.dynamicAddress = this.dynamicAddress;
    RESULT.language = this.language;
    RESULT.mappedName = this.mappedName;
    RESULT.type = this.type;
    return RESULT;
  }

  /**
   * <p>
   * Accessor method for the column index of the mail merge mapping.
   * </p>
   * 
   * @return A number representing the field's column index.
   */
  public long getColumnIndex() {
    return this.columnIndex;
  }

  /**
   * <p>
   * Accessor method for the column name of the mail merge mapping.
   * </p>
   * 
   * @return A string representation of the field's column name.
   */
  public String getColumnName() {
    return this.columnName;
  }

  /**
   * <p>
   * Accessor method for determining if the field address cell is dynamic
   * (1...n) or static.
   * </p>
   * 
   * @return An {@code ExtendedBoolean} representing if the field address cell
   *         is dynamic or static.
   */
  public ExtendedBoolean getDynamicAddress() {
    return this.dynamicAddress;
  }

  /**
   * <p>
   * Accessor method for the language of the mail merge mapping.
   * </p>
   * 
   * @return A string representation of the field's language.
   */
  public String getLanguage() {
    return this.language;
  }

  /**
   * <p>
   * Accessor method for the mail merge mapping's name.
   * </p>
   * 
   * @return A string representation of the mapped column's name in a mail merge
   *         source file.
   */
  public String getMappedName() {
    return this.mappedName;
  }

  /**
   * <p>
   * Accessor method for the mail merge mapping's type.
   * </p>
   * 
   * @return The {@code MergeFieldMappingType} type.
   */
  public MergeFieldMappingType getType() {
    return this.type;
  }

  /**
   * <p>
   * Mutator method for the column index of the mail merge mapping.
   * </p>
   * 
   * @param columnIndex
   *          A number representing the field's column index.
   */
  public void setColumnIndex(final long columnIndex) {
    this.columnIndex = columnIndex;
  }

  /**
   * <p>
   * Mutator method for the column name of the mail merge mapping.
   * </p>
   * 
   * @param columnName
   *          A string representation of the field's column name.
   */
  public void setColumnName(final String columnName) {
    this.columnName = columnName;
  }

  /**
   * <p>
   * Mutator method for determining if the field address cell is dynamic (1...n)
   * or static.
   * </p>
   * 
   * @param dynamicAddress
   *          An {@code ExtendedBoolean} representing if the field address cell
   *          is dynamic or static.
   */
  public void setDynamicAddress(final ExtendedBoolean dynamicAddress) {
    this.dynamicAddress = dynamicAddress;
  }

  /**
   * <p>
   * Mutator method for the language of the mail merge mapping.
   * </p>
   * 
   * @param language
   *          A string representation of the field's language.
   */
  public void setLanguage(final String language) {
    this.language = language;
  }

  /**
   * <p>
   * Mutator method for the mail merge mapping's name.
   * </p>
   * 
   * @param mappedName
   *          A string representation of the mapped column's name in a mail
   *          merge source file.
   */
  public void setMappedName(final String mappedName) {
    this.mappedName = mappedName;
  }

  /**
   * <p>
   * Mutator method for the mail merge mapping's type.
   * </p>
   * 
   * @param type
   *          The {@code MergeFieldMappingType} type.
   */
  public void setType(final MergeFieldMappingType type) {
    this.type = type;
  }

  @Override
  public String toString() {
    // Children are always written in the fixed order type, name, mappedName, column, lid,
    // dynamicAddress, whatever order they were read in. With all defaults the result is
    // "<w:fieldMapData></w:fieldMapData>".
    String result = "<w:fieldMapData>";

    if (this.type != MergeFieldMappingType.NONE) {
      result += "<w:type w:val=\""
          + WordEnumUtil.parseMergeFieldMappingType(this.type)
          + "\"/>";
    }

    if (this.columnName != null) {
      result += "<w:name w:val=\""
          + Util.encodeEscapeCharacters(this.columnName)
          + "\"/>";
    }

    if (this.mappedName != null) {
      result += "<w:mappedName w:val=\""
          + Util.encodeEscapeCharacters(this.mappedName)
          + "\"/>";
    }

    // -1 is the unset marker, so column 0 is still written, for example <w:column w:val="0"/>.
    if (this.columnIndex > -1) {
      result += "<w:column w:val=\"" + this.columnIndex + "\"/>";
    }

    if (this.language != null) {
      result += "<w:lid w:val=\""
          + Util.encodeEscapeCharacters(this.language)
          + "\"/>";
    }

    // FALSE means absent and writes nothing. TRUE writes the bare element, and OFF writes
    // w:val="0", so a parsed document round-trips all three states.
    if (this.dynamicAddress != ExtendedBoolean.FALSE) {
      if (this.dynamicAddress == ExtendedBoolean.TRUE) {
        result += "<w:dynamicAddress/>";
      } else {
        result += "<w:dynamicAddress w:val=\"0\"/>";
      }
    }

    result += "</w:fieldMapData>";

    return result;
  }

}
