/*
 * Models a cell deletion recorded by change tracking. clone copies author, date and id,
 * getContentElements returns an empty list, and toString writes a self-closing w:cellDel element
 * with only the attributes that are set.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.IContentElement;
import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;

import java.util.ArrayList;
import java.util.List;

/**
 * This element specifies that the cell was deleted by the specified user as part
 * of change tracking.
 */
public class CellDeletion extends TrackChange implements ICellMarkupElement {
  
  @Override
  public CellDeletion clone() {
    CellDeletion del = new CellDeletion();
    del.author = this.author;
    del.date = this.date;
    del.id = this.id;
    return del;
  }
  
  @Override
  public List<IContentElement> getContentElements() {
    return new ArrayList<IContentElement>();
  }
  
  @Override
  public String toString() {
    String attributes = "";
    if (this.author != null) {
      attributes += " w:author=\"" + Util.encodeEscapeCharacters(this.author)
          + "\"";
    }
    // Any id below zero counts as unset and omits w:id, so an id of 0 is still written as
    // w:id="0".
    if (this.id > -1) {
      attributes += " w:id=\"" + this.id + "\"";
    }
    if (this.date != null) {
      attributes += " w:date=\"" + Util.toLocalTime(this.date) + "\"";
    }
    return "<w:cellDel" + attributes + "/>";
  }
  
}
