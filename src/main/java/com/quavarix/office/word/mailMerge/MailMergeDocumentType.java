package com.quavarix.office.word.mailMerge;

/**
 * <p>
 * This class enumerates the different types of documents that can be bulk
 * created via a mail merge.
 * </p>
 */
public enum MailMergeDocumentType {

  /** The main document is converted into a catalog. */
  CATALOG,

  /** The main document is converted into an email. */
  EMAIL,

  /** The main document is converted into an envelope. */
  ENVELOPE,

  /** The main document is converted into a fax. */
  FAX,

  /** The main document is converted into a letter. */
  FORM_LETTER,

  /** The main document is converted into a mailing label. */
  MAILING_LABEL,

  /** No main document type is specified. */
  NONE

}
