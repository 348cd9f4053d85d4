package com.quavarix.office.word.mailMerge;

/**
 * <p>
 * This class enumerates the different ways that mail merges are mapped to their
 * source columns.
 * </p>
 */
public enum MergeFieldMappingType {

  /**
   * The fields are mapped to columns in the data source with names that match
   * the field names.
   */
  DB_COLUMN,

  /**
   * The mail merge fields are not mapped possibly because the MergeField fields
   * do not have mappedName attributes specified.
   */
  NOT_MAPPED,

  /** None. */
  NONE

}
