package com.quavarix.office.word.mailMerge;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * <p>
 * This class represents a {@code DocumentSettings} object's "mailMerge" element and exposes
 * {@code get} and {@code set} methods corresponding to the elements mail merge settings
 * mutator and accessor methods.
 * </p>
 * 
 */
public class MailMergeSettings {

  /*
   * <w:mailMerge> <w:mainDocumentType w:val="formLetters"/> <w:linkToQuery/>
   * <w:dataType w:val="textFile"/> <w:connectString w:val=""/> <w:query
   * w:val="SELECT * FROM sample1.csv"/> <w:dataSource
   * r:id="rId2"/>
   * <w:headerSource w:val=""/> <w:doNotSuppressBlankLines/> <w:destination
   * w:val="newDocument"/> <w:addressFieldName w:val=""/> <w:mailSubject
   * w:val="Test Subject"/> <w:mailAsAttachment/> <w:viewMergedData/>
   * <w:activeRecord w:val="2"/> <w:checkErrors w:val="0"/> <w:odso>
   * <w:udl w:val=""/>
   * <w:colDelim w:val="9"/> <w:type w:val="query"/> <w:fHdr/>
   * <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name w:val="RecNo"/>
   * <w:mappedName w:val="RecNo"/> <w:column w:val="0"/> <w:lid w:val="en-US"/>
   * </w:fieldMapData> <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name
   * w:val="Title"/> <w:mappedName w:val="Title"/> <w:column w:val="1"/> <w:lid
   * w:val="en-US"/> </w:fieldMapData> <w:fieldMapData> <w:type
   * w:val="dbColumn"/> <w:name w:val="FirstName"/> <w:mappedName
   * w:val="FirstName"/> <w:column w:val="2"/> <w:lid w:val="en-US"/>
   * </w:fieldMapData> <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name
   * w:val="LastName"/> <w:mappedName w:val="LastName"/> <w:column w:val="3"/>
   * <w:lid w:val="en-US"/> </w:fieldMapData> <w:fieldMapData> <w:type
   * w:val="dbColumn"/> <w:name w:val="Company"/> <w:mappedName w:val="Company"
   * /> <w:column w:val="5"/> <w:lid w:val="en-US"/> </w:fieldMapData>
   * <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name w:val="Email"/>
   * <w:mappedName w:val="Email"/> <w:column w:val="7"/> <w:lid w:val="en-US"
   * /> </w:fieldMapData> <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name
   * w:val="Address1"/> <w:mappedName w:val="Address1"/> <w:column w:val="9"/>
   * <w:lid w:val="en-US"/> </w:fieldMapData> <w:fieldMapData> <w:type
   * w:val="dbColumn"/> <w:name w:val="Address2"/> <w:mappedName
   * w:val="Address2"/> <w:column w:val="10"/> <w:lid w:val="en-US"/>
   * </w:fieldMapData> <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name
   * w:val="City"/> <w:mappedName w:val="City"/> <w:column w:val="11"/> <w:lid
   * w:val="en-US"/> </w:fieldMapData> <w:fieldMapData> <w:type
   * w:val="dbColumn"/> <w:name w:val="State"/> <w:mappedName w:val="State"/>
   * <w:column w:val="12"/> <w:lid w:val="en-US"/> </w:fieldMapData>
   * <w:fieldMapData>
   * <w:type w:val="dbColumn"/> <w:name w:val="ZIPCode"/> <w:mappedName
   * w:val="ZIPCode"/> <w:column w:val="13"/> <w:lid w:val="en-US"/>
   * </w:fieldMapData>
   * <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name w:val="Country"/>
   * <w:mappedName w:val="Country"/> <w:column w:val="14"/> <w:lid w:val=
   * "en-US" /> </w:fieldMapData> <w:fieldMapData> <w:type w:val="dbColumn" />
   * <w:name w:val="Phone"/> <w:mappedName w:val="Phone"/> <w:column
   * w:val="15"/> <w:lid w:val="en-US"/> </w:fieldMapData> <w:fieldMapData>
   * <w:type w:val="dbColumn"/> <w:name w:val="Mobile"/> <w:mappedName
   * w:val="Mobile"/> <w:column w:val="16"/> <w:lid w:val="en-US"/>
   * </w:fieldMapData>
   * <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name w:val="Fax"/>
   * <w:mappedName w:val="Fax"/> <w:column w:val="17"/> <w:lid w:val="en-US"/>
   * </w:fieldMapData> <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name
   * w:val="SpouseName"/> <w:mappedName w:val="SpouseName"/> <w:column
   * w:val="18"/> <w:lid
   * w:val="en-US"/> </w:fieldMapData> <w:fieldMapData> <w:type w:val="dbColumn"/>
   * <w:name w:val="ChildrenCount"/> <w:mappedName w:val="ChildrenCount"/>
   * <w:column w:val="19"/> <w:lid w:val="en-US"/> </w:fieldMapData>
   * <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name w:val="AnniversaryDate"
   * /> <w:mappedName w:val="AnniversaryDate"/> <w:column w:val="20"/> <w:lid
   * w:val="en-US"/> </w:fieldMapData>
   * <w:fieldMapData> <w:type w:val="dbColumn"/> <w:name w:val="Birthday"/>
   * <w:mappedName w:val="Birthday"/> <w:column w:val="21"/> <w:lid
   * w:val="en-US"/> </w:fieldMapData>
   * <w:recipientData> <w:active w:val="true"/> <w:column w:val="0"/> <w:uniqueTag
   * w:val="6D8CD7C3BB480402889BD4017888BB40"/> </w:recipientData>
   * <w:recipientData> <w:active w:val="false"/> <w:column w:val="0"/> <w:uniqueTag
   * w:val="6D8CD7C3BB4804024889FAFA11FCBA10"/> </w:recipientData>
   * <w:recipientData> <w:active w:val="true"/> <w:column w:val="0"/> <w:uniqueTag
   * w:val="6D8CD7C3BB4804025899B854C313AF50"/> </w:recipientData>
   * <w:recipientData> <w:active w:val="true"/> <w:column w:val="0"/> <w:uniqueTag
   * w:val="6D8CD7C3BB48040289CEB67D0CE7A080"/> </w:recipientData> </w:odso>
   * </w:mailMerge>
   */

  private long activeRecord = -1;
  /**
   * Unless stated, string fields stay null when absent and are then omitted by toString. An empty
   * string is still written out.
   */
  private String addressFieldName;
  /**
   * activeRecord and checkErrors use -1 as "not set". Only values of 0 or more are serialized.
   */
  private long checkErrors = -1;
  private String connectString;
  /**
   * Holds the resolved relationship target, not the r:id read from the XML. A fresh id is
   * generated on output.
   */
  private String dataSourceFilePath;
  private String dataType;
  private String destination;
  private String headerSource;
  /**
   * ExtendedBoolean fields distinguish three states. FALSE means the element is absent, TRUE means
   * a bare element, and OFF means an explicit w:val="0".
   */
  private ExtendedBoolean linkToQuery = ExtendedBoolean.FALSE;
  private ExtendedBoolean mailAsAttachment = ExtendedBoolean.FALSE;
  private String mailSubject;
  private MailMergeDocumentType mainDocumentType = MailMergeDocumentType.NONE;
  /**
   * Never null by default, so clone and toString call methods on it without a null check. An empty
   * instance is dropped from the output.
   */
  private OfficeDataSourceObjectSettings officeDataSourceObjectSettings = new OfficeDataSourceObjectSettings();
  private String query;
  /**
   * Backed by the doNotSuppressBlankLines element, both when parsing and when writing.
   */
  private ExtendedBoolean removeBlankLines = ExtendedBoolean.FALSE;
  private ExtendedBoolean viewMergedData = ExtendedBoolean.FALSE;

  /**
   * <p>
   * Public constructor.
   * </p>
   */
  public MailMergeSettings() {
  }

  /**
   * <p>
   * Public constructor that parses the mail merge settings.
   * </p>
   * 
   * @param reader
   *          A {@code InternalXMLStreamReader} object, positioned at a starting
   *          "mailMerge" element, containing the XML representing the mail
   *          merge settings.
   * @throws XMLStreamException
   *           Thrown if any parsing errors are encountered.
   */
  public MailMergeSettings(final InternalXMLStreamReader reader)
      throws XMLStreamException {
    // Expects the reader on the opening mailMerge element. On return it sits on the matching end
    // element.
    this.parseMailMergeSettings(reader);
  }

  /**
   * <p>
   * Help method that parses an element in the mail merge settings.
   * </p>
   * 
   * @param reader
   *          The source XML.
   * @throws XMLStreamException
   *           Thrown if any parsing errors are encountered.
   */
  private void parseMailMergeSettings(final InternalXMLStreamReader reader)
      throws XMLStreamException {
    // Same scheme as the field mapping parser. Dispatch on the current event, then stop on the
    // closing mailMerge or advance. Unknown children are skipped, and a later duplicate element
    // overwrites an earlier one.
    boolean endReached = false;
    while (endReached == false) {

      if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("activeRecord")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        if (ATTRIBUTE_VALUE != null && ATTRIBUTE_VALUE.length() > 0) {
          // Long.parseLong throws NumberFormatException for non-numeric text. A missing or empty
          // value keeps -1.
          this.activeRecord = Long.parseLong(ATTRIBUTE_VALUE);
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("addressFieldName")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.addressFieldName = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("checkErrors")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        if (ATTRIBUTE_VALUE != null && ATTRIBUTE_VALUE.length() > 0) {
          this.checkErrors = Long.parseLong(ATTRIBUTE_VALUE);
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("connectString")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.connectString = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("dataSource")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        // The id is read from the relationships namespace, not from Util.W like every other
        // attribute here.
        final String ATTRIBUTE_VALUE = reader
            .get()
            .getAttributeValue(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                "id");
        if (ATTRIBUTE_VALUE != null && ATTRIBUTE_VALUE.length() > 0) {
          // Precondition: the id must be present among the relationships exposed by the reader,
          // because the lookup result is dereferenced directly. Only the target is kept.
          this.dataSourceFilePath = reader.getRelationship().getItems()
              .get(ATTRIBUTE_VALUE).getTarget();
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("dataType")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.dataType = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("destination")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.destination = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader
              .get()
              .getLocalName()
              .equals(
                  "doNotSuppressBlankLines")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        // A bare element turns the setting on, and only an explicit off value yields OFF.
        if (ATTRIBUTE_VALUE != null && !EnumUtil.parseOnOff(ATTRIBUTE_VALUE)) {
          this.removeBlankLines = ExtendedBoolean.OFF;
        } else {
          this.removeBlankLines = ExtendedBoolean.TRUE;
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("headerSource")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.headerSource = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("linkToQuery")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        if (ATTRIBUTE_VALUE != null && !EnumUtil.parseOnOff(ATTRIBUTE_VALUE)) {
          this.linkToQuery = ExtendedBoolean.OFF;
        } else {
          this.linkToQuery = ExtendedBoolean.TRUE;
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("mailAsAttachment")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        if (ATTRIBUTE_VALUE != null && !EnumUtil.parseOnOff(ATTRIBUTE_VALUE)) {
          this.mailAsAttachment = ExtendedBoolean.OFF;
        } else {
          this.mailAsAttachment = ExtendedBoolean.TRUE;
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("mailSubject")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.mailSubject = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName()
              .equals("mainDocumentType")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        if (ATTRIBUTE_VALUE != null && ATTRIBUTE_VALUE.length() > 0) {
          this.mainDocumentType = WordEnumUtil
              .parseMailMergeDocumentType(ATTRIBUTE_VALUE);
        }
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("odso")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        // The reader is handed over while on the odso start element. Whatever event the nested
        // parser leaves it on is checked against the exit condition below before the next advance.
        // A second odso element replaces the first.
        this.officeDataSourceObjectSettings = new OfficeDataSourceObjectSettings(
            reader);
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("query")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        this.query = ATTRIBUTE_VALUE;
      }

      else if (reader.get().isStartElement()
          && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("viewMergedData")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        final String ATTRIBUTE_VALUE = reader.get().getAttributeValue(Util.W,
            "val");
        if (ATTRIBUTE_VALUE != null && !EnumUtil.parseOnOff(ATTRIBUTE_VALUE)) {
          this.viewMergedData = ExtendedBoolean.OFF;
        } else {
          this.viewMergedData = ExtendedBoolean.TRUE;
        }
      }

      // exit condition
      if (reader.get().isEndElement() && reader.get().getLocalName() != null
          && reader.get().getNamespaceURI() != null
          && reader.get().getLocalName().equals("mailMerge")
          && reader.get().getNamespaceURI().equals(Util.W)) {
        endReached = true;
      } else {
        reader.get().next();
      }
    }
  }

  /**
   * <p>
   * Determines if {@code xml} contains an empty document element.
   * </p>
   * 
   * @param xml
   *          The string to test for emptiness.
   * @return <tt>true</tt> if the string is an empty document element,
   *         otherwise <tt>false</tt>.
   */
  public static boolean isEmpty(final String xml) {
    // This is an exact, case-sensitive string match with no whitespace tolerance. It matches
    // toString output only when every field is at its default and the odso settings are empty. A
    // null argument throws NullPointerException.
    if (xml.equals("<w:mailMerge></w:mailMerge>")) {
      return true;
    }

    return false;
  }

  @Override
  public MailMergeSettings clone() {
    final MailMergeSettings RESULT = new MailMergeSettings();

    RESULT.activeRecord = this.activeRecord;
    RESULT.addressFieldName = this.addressFieldName;
    RESULT.checkErrors = this.checkErrors;
    RESULT.connectString = this.connectString;
    RESULT.dataSourceFilePath = this.dataSourceFilePath;
    RESULT.dataType = this.dataType;
    RESULT.destination = this.destination;
    RESULT.headerSource = this.headerSource;
    RESULT.linkToQuery = this.linkToQuery;
    RESULT.mailAsAttachment = this.mailAsAttachment;
    RESULT.mailSubject = this.mailSubject;
    RESULT.mainDocumentType = this.mainDocumentType;
    // The odso settings are cloned rather than shared, so editing the copy's nested settings
    // leaves the original unchanged. All other fields are longs, strings or constants.
    RESULT.officeDataSourceObjectSettings = this.officeDataSourceObjectSettings
        .clone();
    RESULT.query = this.query;
    RESULT.removeBlankLines = this.removeBlankLines;
    RESULT.viewMergedData = this.viewMergedData;

    return RESULT;
  }

  /**
   * <p>
   * Accessor method for the active record to begin the mail merge in the mail
   * merge to a new document dialog.
   * </p>
   * 
   * @return An {@code long} value representing the active record in the data
   *         source for this mail merge.
   */
  public long getActiveRecord() {
    return this.activeRecord;
  }

  /**
   * <p>
   * Accessor method for the name specified for the field that contains the
   * address information. Used when addressing an email message.
   * </p>
   * 
   * @return The string representation of the name of the column containing the
   *         recipient email addresses.
   */
  public String getAddressFieldName() {
    return this.addressFieldName;
  }

  /**
   * <p>
   * Accessor method for the settings whether or how to report errors on a
   * possible exception when merging to a new document.
   * </p>
   * 
   * @return An {@code long} value representing how to report errors on a
   *         possible exception when merging to a new document.
   */
  public long getCheckErrors() {
    return this.checkErrors;
  }

  /**
   * <p>
   * Accessor method for the connection string that was used to connect to the
   * data source file for this mail merge. The connection string can be an ODBC
   * or an OLEDB connection string. An ODBC connection string begins with DSN=,
   * while an OLEDB connection begins with Provider=. When a value is specified
   * for the mc:connectString attribute in this element, the <m:query> element
   * must also be present.
   * </p>
   * 
   * @return The string value of the mail merge data source connection string.
   */
  public String getDataSourceConnectionString() {
    return this.connectString;
  }

  /**
   * <p>
   * Accessor method for the file path to the data source for this mail merge.
   * </p>
   * 
   * @return The string value of the file path where the mail merge data source
   *         file is located.
   */
  public String getDataSourceFilePath() {
    return this.dataSourceFilePath;
  }

  /**
   * <p>
   * Accessor method for the type of mail merge data source file that will be
   * merged with this document.
   * </p>
   * 
   * @return The string value of the mail merge data source file.
   */
  public String getDataSourceType() {
    return this.dataType;
  }

  /**
   * <p>
   * Accessor method for the type of document that will result from a mail merge
   * to a new document.
   * </p>
   * 
   * @return The string value of the mail merge's destination.
   */
  public String getDestination() {
    return this.destination;
  }

  /**
   * <p>
   * Accessor method for the source document containing the headers to use in a
   * filtered and sorted data recordset.
   * </p>
   * 
   * @return The string representation of the name and path of the header source
   *         document.
   */
  public String getHeaderSource() {
    return this.headerSource;
  }

  /**
   * <p>
   * Accessor method for the boolean value stating whether clicking on a record
   * active field opens the corresponding record in the data source.
   * </p>
   * 
   * @return An {@code ExtendedBoolean} representing whether clicking on a
   *         record active field opens the corresponding record in the data
   *         source.
   */
  public ExtendedBoolean getLinkToQuery() {
    return this.linkToQuery;
  }

  /**
   * <p>
   * Accessor method for the boolean value stating whether multiple messages
   * will be bundled as attachments to a single message, or sent as
   * individually addressed messages in the mail merge.
   * </p>
   * 
   * @return An {@code ExtendedBoolean} value stating whether multiple messages
   *         will be bundled as attachments to a single message, or sent as
   *         individually addressed messages in the mail merge.
   */
  public ExtendedBoolean getMailAsAttachment() {
    return this.mailAsAttachment;
  }

  /**
   * <p>
   * Accessor method for the subject of the e-mail message used in a mail merge.
   * </p>
   * 
   * @return The string value of the message's subject line.
   */
  public String getMailSubject() {
    return this.mailSubject;
  }

  /**
   * <p>
   * Accessor method for the type of main document that for this mail merge.
   * </p>
   * 
   * @return An {@code MailMergeDocumentType} object.
   */
  public MailMergeDocumentType getMainDocumentType() {
    return this.mainDocumentType;
  }

  /**
   * <p>
   * Accessor method for the object representing an Office Data Source Object
   * (odso) that is the outparam of the SQL generation wizard.
   * </p>
   * 
   * @return An {@code OfficeDataSourceObjectSettings} representing the
   *         outparams from the SQL generation wizard.
   */
  public OfficeDataSourceObjectSettings getOfficeDataSourceObjectSettings() {
    return this.officeDataSourceObjectSettings;
  }

  /**
   * <p>
   * Accessor method for the query string used to filter the data source.
   * </p>
   * 
   * @return The query string used to filter the data source.
   */
  public String getQuery() {
    return this.query;
  }

  /**
   * <p>
   * Accessor method for the boolean value determining whether blank lines are
   * removed in a mail merge.
   * </p>
   * 
   * @return An {@code ExtendedBoolean} representing whether blank lines are
   *         removed in a mail merge.
   */
  public ExtendedBoolean getRemoveBlankLines() {
    return this.removeBlankLines;
  }

  /**
   * <p>
   * Accessor method for the boolean value determining whether field codes
   * display their field results (e.g., HYPERLINK is displayed as underlined
   * text) or the actual fields are displayed.
   * </p>
   * 
   * @return An {@code ExtendedBoolean} value determining whether field codes
   *         display their field results or the actual fields are displayed.
   */
  public ExtendedBoolean getViewMergedData() {
    return this.viewMergedData;
  }

  /**
   * <p>
   * Mutator method for the active record to begin the mail merge in the mail
   * merge to a new document dialog.
   * </p>
   * 
   * @param activeRecord
   *          An {@code long} value representing the active record in the data
   *          source for this mail merge.
   */
  public void setActiveRecord(final long activeRecord) {
    this.activeRecord = activeRecord;
  }

  /**
   * <p>
   * Mutator method for the name specified for the field that contains the
   * address information. Used when addressing an email message.
   * </p>
   * 
   * @param addressFieldName
   *          The string representation of the name of the column containing the
   *          recipient email addresses.
   */
  public void setAddressFieldName(final String addressFieldName) {
    this.addressFieldName = addressFieldName;
  }

  /**
   * <p>
   * Mutator method for the settings whether or how to report errors on a
   * possible exception when merging to a new document.
   * </p>
   * 
   * @param checkErrors
   *          An {@code long} value representing how to report errors on a
   *          possible exception when merging to a new document.
   */
  public void setCheckErrors(final long checkErrors) {
    this.checkErrors = checkErrors;
  }

  /**
   * <p>
   * Mutator method for the connection string that was used to connect to the
   * data source file for this mail merge. The connection string can be an ODBC
   * or an OLEDB connection string. An ODBC connection string begins with DSN=,
   * while an OLEDB connection begins with Provider=. When a value is specified
   * for the mc:connectString attribute in this element, the <m:query> element
   * must also be present.
   * </p>
   * 
   * @param connectString
   *          The string value of the mail merge data source connection string.
   */
  public void setDataSourceConnectionString(final String connectString) {
    this.connectString = connectString;
  }

  /**
   * <p>
   * Mutator method for the file path where the mail merge data source file is
   * located.
   * </p>
   * 
   * @param dataSourceFilePath
   *          The string value of the file path where the mail merge data source
   *          file is located.
   */
  public void setDataSourceFilePath(final String dataSourceFilePath) {
    this.dataSourceFilePath = dataSourceFilePath;
  }

  /**
   * <p>
   * Mutator method for the type of mail merge data source that will be merged
   * with this document.
   * </p>
   * 
   * @param dataType
   *          The string value of the mail merge data source file.
   */
  public void setDataSourceType(final String dataType) {
    this.dataType = dataType;
  }

  /**
   * <p>
   * Mutator method for the type of document that will result from a mail merge
   * to a new document.
   * </p>
   * 
   * @param destination
   *          The string value of the mail merge's destination.
   */
  public void setDestination(final String destination) {
    this.destination = destination;
  }

  /**
   * <p>
   * Mutator method for the source document containing the headers to use in a
   * filtered and sorted data recordset.
   * </p>
   * 
   * @param headerSource
   *          The string representation of the name and path of the header source
   *          document.
   */
  public void setHeaderSource(final String headerSource) {
    this.headerSource = headerSource;
  }

  /**
   * <p>
   * Mutator method for the boolean value stating whether clicking on a record
   * active field opens the corresponding record in the data source.
   * </p>
   * 
   * @param linkToQuery
   *          An {@code ExtendedBoolean} representing whether clicking on a
   *          record active field opens the corresponding record in the data
   *          source.
   */
  public void setLinkToQuery(final ExtendedBoolean linkToQuery) {
    this.linkToQuery = linkToQuery;
  }

  /**
   * <p>
   * Mutator method for the boolean value stating whether multiple messages will
   * be bundled as attachments to a single message, or sent as individually
   * addressed messages in the mail merge.
   * </p>
   * 
   * @param mailAsAttachment
   *          An {@code ExtendedBoolean} value stating whether multiple messages
   *          will be bundled as attachments to a single message, or sent as
   *          individually addressed messages in the mail merge.
   */
  public void setMailAsAttachment(final ExtendedBoolean mailAsAttachment) {
    this.mailAsAttachment = mailAsAttachment;
  }

  /**
   * <p>
   * Mutator method for the subject of the e-mail message used in a mail merge.
   * </p>
   * 
   * @param mailSubject
   *          The string value of the message's subject line.
   */
  public void setMailSubject(final String mailSubject) {
    this.mailSubject = mailSubject;
  }

  /**
   * <p>
   * Mutator method for the type of main document that for this mail merge.
   * </p>
   * 
   * @param mainDocumentType
   *          A {@code MailMergeDocumentType} object.
   */
  public void setMainDocumentType(final MailMergeDocumentType mainDocumentType) {
    this.mainDocumentType = mainDocumentType;
  }

  /**
   * <p>
   * Mutator method for the query string used to filter the data source.
   * </p>
   * 
   * @param query
   *          The query string used to filter the data source.
   */
  public void setQuery(final String query) {
    this.query = query;
  }

  /**
   * <p>
   * Mutator method for the boolean value determining whether blank lines are
   * removed in a mail merge.
   * </p>
   * 
   * @param removeBlankLines
   *          An {@code ExtendedBoolean} representing whether blank lines are
   *          removed in a mail merge.
   */
  public void setRemoveBlankLines(final ExtendedBoolean removeBlankLines) {
    this.removeBlankLines = removeBlankLines;
  }

  /**
   * <p>
   * Mutator method for the boolean value determining whether field codes
   * display their field results (e.g., HYPERLINK is displayed as underlined
   * text) or the actual fields are displayed.
   * </p>
   * 
   * @param viewMergedData
   *          An {@code ExtendedBoolean} value determining whether field codes
   *          display their field results or the actual fields are displayed.
   */
  public void setViewMergedData(final ExtendedBoolean viewMergedData) {
    this.viewMergedData = viewMergedData;
  }

  @Override
  public String toString() {
    // Children are written in a fixed sequence, the same order as the sample above, regardless of
    // the order they were parsed in. With all defaults the result is exactly the string that
    // isEmpty recognises.
    String result = "<w:mailMerge>";

    if (this.mainDocumentType != MailMergeDocumentType.NONE) {
      result += "<w:mainDocumentType w:val=\""
          + WordEnumUtil.parseMailMergeDocumentType(this.mainDocumentType)
          + "\"/>";
    }

    // FALSE writes nothing, TRUE writes the bare element, and OFF writes w:val="0". This mirrors
    // how the parser maps a missing or off val.
    if (this.linkToQuery != ExtendedBoolean.FALSE) {
      if (this.linkToQuery == ExtendedBoolean.TRUE) {
        result += "<w:linkToQuery/>";
      } else {
        result += "<w:linkToQuery w:val=\"0\"/>";
      }
    }

    if (this.dataType != null) {
      result += "<w:dataType w:val=\""
          + Util.encodeEscapeCharacters(this.dataType) + "\"/>";
    }

    if (this.connectString != null) {
      result += "<w:connectString w:val=\""
          + Util.encodeEscapeCharacters(this.connectString) + "\"/>";
    }

    if (this.query != null) {
      result += "<w:query w:val=\""
          + Util.encodeEscapeCharacters(this.query) + "\"/>";
    }

    // Each call builds a new external relationship for the data source path and registers it in
    // the process-wide SharedObjects instance, replacing any item stored there before. Calling
    // toString therefore has a side effect beyond returning XML.
    if (this.dataSourceFilePath != null) {
      final SharedObjects SHARED_OBJECTS = SharedObjects.getInstance();
      final RelationshipItem DATA_SOURCE_RELATIONSHIP_ITEM = new RelationshipItem(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/mailMergeSource",
          this.dataSourceFilePath, "External");
      // The id is derived from the item's hashCode, for example a hash of 48213 gives "rId48213".
      // The same string is stored on the registered item and written into r:id, so the two agree.
      DATA_SOURCE_RELATIONSHIP_ITEM
          .setID("rId" + DATA_SOURCE_RELATIONSHIP_ITEM.hashCode());
      SHARED_OBJECTS
          .setDataSourceFilePathRelationshipItem(DATA_SOURCE_RELATIONSHIP_ITEM);
      result += "<w:dataSource r:id=\""
          + Util.encodeEscapeCharacters(DATA_SOURCE_RELATIONSHIP_ITEM
              .getID()) + "\"/>";
    }

    if (this.headerSource != null) {
      result += "<w:headerSource w:val=\""
          + Util.encodeEscapeCharacters(this.headerSource) + "\"/>";
    }

    // The removeBlankLines state is written under the doNotSuppressBlankLines element name,
    // matching the parser.
    if (this.removeBlankLines != ExtendedBoolean.FALSE) {
      if (this.removeBlankLines == ExtendedBoolean.TRUE) {
        result += "<w:doNotSuppressBlankLines/>";
      } else {
        result += "<w:doNotSuppressBlankLines w:val=\"0\"/>";
      }
    }

    if (this.destination != null) {
      result += "<w:destination w:val=\""
          + Util.encodeEscapeCharacters(this.destination) + "\"/>";
    }

    if (this.addressFieldName != null) {
      result += "<w:addressFieldName w:val=\""
          + Util.encodeEscapeCharacters(this.addressFieldName) + "\"/>";
    }

    if (this.mailSubject != null) {
      result += "<w:mailSubject w:val=\""
          + Util.encodeEscapeCharacters(this.mailSubject) + "\"/>";
    }

    if (this.mailAsAttachment != ExtendedBoolean.FALSE) {
      if (this.mailAsAttachment == ExtendedBoolean.TRUE) {
        result += "<w:mailAsAttachment/>";
      } else {
        result += "<w:mailAsAttachment w:val=\"0\"/>";
      }
    }

    if (this.viewMergedData != ExtendedBoolean.FALSE) {
      if (this.viewMergedData == ExtendedBoolean.TRUE) {
        result += "<w:viewMergedData/>";
      } else {
        result += "<w:viewMergedData w:val=\"0\"/>";
      }
    }

    // -1 means unset, while 0 is written, for example <w:activeRecord w:val="0"/>.
    if (this.activeRecord > -1) {
      result += "<w:activeRecord w:val=\"" + this.activeRecord + "\"/>";
    }

    if (this.checkErrors > -1) {
      result += "<w:checkErrors w:val=\"" + this.checkErrors + "\"/>";
    }

    // The odso child is appended only when its own output is not an empty element. A default
    // instance therefore adds nothing.
    final String ODSO = this.officeDataSourceObjectSettings.toString();
    if (OfficeDataSourceObjectSettings.isEmptyElement(ODSO) == false) {
      result += ODSO;
    }

    result += "</w:mailMerge>";

    return result;
  }

}
