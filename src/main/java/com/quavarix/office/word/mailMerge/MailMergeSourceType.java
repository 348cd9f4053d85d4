package com.quavarix.office.word.mailMerge;

/**
 * <p>
 * This class enumerates the different types of data source files that can be
 * used to bulk merge data via a mail merge.
 * </p>
 */
public enum MailMergeSourceType {

  /** Refers to an address book. */
  ADDRESS_BOOK,

  /** Refers to a database. */
  DATABASE,

  /** An alternate document format. */
  ALTERNATE_DOCUMENT_FORMAT_1,

  /** A second alternate document format. */
  ALTERNATE_DOCUMENT_FORMAT_2,

  /** Refers to an email folder. */
  EMAIL,

  /** A legacy document format. */
  LEGACY_DOCUMENT_FORMAT,

  /** An aggregate data source. */
  AGGREGATE,

  /** A file processed in its native file format. */
  NATIVE,

  /** A text file. */
  TEXT_FILE,

  /** None. */
  NONE

}
