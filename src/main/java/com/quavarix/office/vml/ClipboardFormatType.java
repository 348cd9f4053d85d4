/*
 * Lists clipboard picture formats, with NONE as a separate constant.
 */
package com.quavarix.office.vml;

public enum ClipboardFormatType {
  BITMAP, ENHANCED_METAFILE, WINDOWS_METAFILE, PRINTER_PICTURE, SCREEN_PICTURE, NONE
}
