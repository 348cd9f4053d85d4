package com.quavarix.office.word.tables;

import com.quavarix.office.Util;
import com.quavarix.office.word.TrackChange;

/**
 * This class is used to represent track change at the row level when the row's properties 
 * are changed and tracked.
 */
public class RowPropertiesRevision extends TrackChange
{
   /* (non-Javadoc)
    * @see com.quavarix.office.word.TrackChange#clone()
    */
   @Override
   public RowPropertiesRevision clone()
   {
      // Only the fields of TrackChange are copied. This class adds no state of its own.
      RowPropertiesRevision copy = new RowPropertiesRevision();
      copy.author = author;
      copy.date = date;
      copy.id = id;
      return copy;
   }

   @Override
   public String toString()
   {
      // These locals shadow the inherited fields, so the fields are reached through this.
      String author = "";
      String id = "";
      String date = "";
      
      if (this.author!=null)
      {
         author = " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";
      }
      // An id of -1 or below is treated as unset and omitted.
      if (this.id>-1)
      {
         id = " w:id=\"" + this.id + "\"";
      }
      if (this.date!=null)
      {
         date = " w:date=\"" + Util.toLocalTime(this.date) + "\"";
      }
      // Always written as an empty element. Nested previous row properties are never serialized
      // here.
      return "<w:trPrChange" + author + id + date + ">" + "</w:trPrChange>";
   }
}
