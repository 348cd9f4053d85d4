/*
 * Models the properties of one table row and converts them between the WordprocessingML w:trPr
 * element and Java fields. The XML constructor hands the stream reader to readProperties. That
 * method walks the stream one event at a time, filling a field for each recognised W-namespace
 * child element, and stops at the closing trPr tag. toString writes the element back in a fixed
 * child order and skips every field still at its default, so a freshly built instance serialises
 * to the exact empty string that isEmpty tests for. clone gives the copy its own clone of each
 * non-null object field.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.ConditionalFormatting;
import com.quavarix.office.word.HorizontalAlignmentType;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * This class is used to model a row's properties.
 */
public class RowProperties
{
   private Width _preferredWidthBefore;
   private Width _preferredWidthAfter;
   private RowHeight _height;
   private ConditionalFormatting _conditionalFormatting;
   private Width _cellSpacing;
   private DeletedRow _deletedRow;
   private InsertedRow _insertedRow;
   /**
    * -1 means the grid count was never set; toString writes gridAfter only when the value is zero
    * or more, so an explicit 0 read from XML is written back.
    */
   private int _gridColumnsAfterLastCell = -1;
   private int _gridColumnsBeforeFirstCell = -1;
   /**
    * Three states: FALSE means the element is absent and is not written, TRUE is written as a bare
    * element, and OFF is written with w:val="0".
    */
   private ExtendedBoolean _hidden = ExtendedBoolean.FALSE;
   private HorizontalAlignmentType _alignment = HorizontalAlignmentType.NONE;
   /**
    * -1 means no divId; toString emits the element only for values above -1, so 0 is kept.
    */
   private long _divID = -1;
   private ExtendedBoolean _header = ExtendedBoolean.FALSE;
   private ExtendedBoolean _cantSplit = ExtendedBoolean.FALSE;

   /**
    * Leaves every field at its default; clone starts from this state and then copies values over
    * it.
    */
   public RowProperties()
   {
   }

   /**
    * Reads from the reader's current event onward and returns with the reader left on the closing
    * w:trPr event.
    */
   public RowProperties(InternalXMLStreamReader xmlReader)
   throws XMLStreamException
   {
      readProperties(xmlReader);
   }

   /**
    * Each pass tests the current event against the known child names, and at most one branch runs.
    * It then checks the same event for the trPr end tag and only advances when that check fails.
    * Unrecognised elements, text and end tags of children are simply stepped over. A repeated
    * child element overwrites the earlier value.
    */
   private void readProperties(InternalXMLStreamReader xmlReader)
   throws XMLStreamException
   {
      while (true)
      {
         // <w:gridAfter w:val="0"/> 
         if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("gridAfter") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            if (val!=null && val.length()>0)
            {
               // An absent or empty w:val leaves the -1 default; a non-numeric value makes
               // Integer.parseInt throw NumberFormatException out of the constructor.
               _gridColumnsAfterLastCell = Integer.parseInt(val);
            }
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("gridBefore") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            if (val!=null && val.length()>0)
            {
               _gridColumnsBeforeFirstCell = Integer.parseInt(val);
            }
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("cnfStyle") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:cnfStyle w:val="100000000000"/> 
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            if (val!=null && val.length()>0)
            {
               // The raw val string is kept inside a ConditionalFormatting object, and toString
               // writes it back through that object's toString.
               _conditionalFormatting = new ConditionalFormatting(val);
            }
         }
         // ==> cell spacing <==
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("tblCellSpacing") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:tblCellSpacing w:w="0" w:type="nil"/> 
            _cellSpacing = new Width(xmlReader, "tblCellSpacing");
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("divId") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:divId w:val="3"/>
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            if (val!=null && val.length()>0)
            {
               // Long.parseLong is used, so values beyond the int range are accepted. A
               // non-numeric value throws NumberFormatException.
               _divID = Long.parseLong(val);
            }
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("hidden") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:hidden w:val="0|1"/>
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            // A missing w:val counts as on, so a bare w:hidden element sets TRUE. Only a value
            // that parseOnOff reports as false gives OFF, which is kept apart from FALSE so the
            // explicit off survives a round trip.
            if (val!=null && EnumUtil.parseOnOff(val)==false)
            {
               _hidden = ExtendedBoolean.OFF;
            }
            else
            {
               _hidden = ExtendedBoolean.TRUE;
            }
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("tblHeader") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:tblHeader/>
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            // Same on/off handling as hidden. A bare w:tblHeader becomes TRUE, and an explicit
            // false value becomes OFF.
            if (val!=null && EnumUtil.parseOnOff(val)==false)
            {
               _header = ExtendedBoolean.OFF;
            }
            else
            {
               _header = ExtendedBoolean.TRUE;
            }
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("jc") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:jc w:val="end" /> 
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            if (val!=null && val.length()>0)
            {
               // Alignment changes only when w:val is non-empty; otherwise it stays NONE and
               // toString leaves out the jc element.
               _alignment = WordEnumUtil.parseHorizontalAlignmentType(val);
            }
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("wBefore") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:wBefore w:w="0" w:type="dxa"/> 
            _preferredWidthBefore = new Width(xmlReader, "wBefore");
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("wAfter") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:wAfter w:w="0" w:type="dxa"/> 
            _preferredWidthAfter = new Width(xmlReader, "wAfter");
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("trHeight") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:trHeight w:val="720" w:hRule="exact" /> 
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            String heightRule = xmlReader.get().getAttributeValue(Util.W, "hRule");
            // The RowHeight is created even when both attributes are absent, so a bare w:trHeight
            // still makes toString output a height element.
            _height = new RowHeight();
            if (val!=null && val.length()>0)
            {
               // Example: w:val="720" with w:hRule="exact" stores 720 and the parsed rule. Each
               // attribute is applied only when present and non-empty.
               _height.setValue(Integer.parseInt(val));
            }
            if (heightRule!=null && heightRule.length()>0)
            {
               _height.setHeightRule(WordEnumUtil.parseHeightRule(heightRule));
            }
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
         && xmlReader.get().getLocalName().equals("cantSplit") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // <w:cantSplit w:val="0|1"/>
            String val = xmlReader.get().getAttributeValue(Util.W, "val");
            if (val!=null && EnumUtil.parseOnOff(val)==false)
            {
               _cantSplit = ExtendedBoolean.OFF;
            }
            else
            {
               _cantSplit = ExtendedBoolean.TRUE;
            }
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
            && xmlReader.get().getLocalName().equals("del") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            // The revision object is built from the same reader position. The loop then checks for
            // the trPr end tag on whatever event the reader holds.
            _deletedRow = new DeletedRow(xmlReader);
         }
         else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
            && xmlReader.get().getLocalName().equals("ins") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            _insertedRow = new InsertedRow(xmlReader);
         }
         
         // This check runs after the property branches and before advancing, so the loop stops on
         // the closing tag itself rather than consuming the next event.
         if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName()!=null && xmlReader.get().getNamespaceURI()!=null  
            && xmlReader.get().getLocalName().equals("trPr") && xmlReader.get().getNamespaceURI().equals(Util.W))
         {
            break;
         }
         // Advances one event; every iteration that does not break reaches this call.
         xmlReader.get().next();
      }
   }

   public static boolean isEmpty(String xml)
   {
      // Exact string comparison: it matches toString output for an instance with all defaults, but
      // a self-closing form or one with whitespace returns false. A null argument throws
      // NullPointerException.
      if (xml.equals("<w:trPr></w:trPr>"))
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   @Override
   public RowProperties clone()
   {
      // Enum, ExtendedBoolean and primitive fields are assigned directly. Each non-null object
      // field gets its own clone(), and a null field stays null in the copy.
      RowProperties copy = new RowProperties();
      copy._alignment = _alignment;
      copy._cantSplit = _cantSplit;
      if (_cellSpacing!=null)
      {
         copy._cellSpacing = _cellSpacing.clone();
      }
      if (_conditionalFormatting!=null)
      {
         copy._conditionalFormatting = _conditionalFormatting.clone();
      }
      if (_deletedRow!=null)
      {
         copy._deletedRow = _deletedRow.clone();
      }
      copy._divID = _divID;
      copy._gridColumnsAfterLastCell = _gridColumnsAfterLastCell;
      copy._gridColumnsBeforeFirstCell = _gridColumnsBeforeFirstCell;
      copy._header = _header;
      if (_height!=null)
      {
         copy._height = _height.clone();
      }
      copy._hidden = _hidden;
      if (_insertedRow!=null)
      {
         copy._insertedRow = _insertedRow.clone();
      }
      if (_preferredWidthAfter!=null)
      {
         copy._preferredWidthAfter = _preferredWidthAfter.clone();
      }
      if (_preferredWidthBefore!=null)
      {
         copy._preferredWidthBefore = _preferredWidthBefore.clone();
      }
      return copy;
   }

   /**
    * @return the alignment
    */
   public HorizontalAlignmentType getAlignment()
   {
      return _alignment;
   }

   /**
    * @return the cantSplit
    */
   public ExtendedBoolean getCantSplit()
   {
      return _cantSplit;
   }

   /**
    * @return the cellSpacing
    */
   public Width getCellSpacing()
   {
      return _cellSpacing;
   }

   /**
    * @return the conditionalFormatting
    */
   public ConditionalFormatting getConditionalFormatting()
   {
      return _conditionalFormatting;
   }

   /**
    * @return the deletedRow
    */
   public DeletedRow getDeletedRow()
   {
      return _deletedRow;
   }

   /**
    * @return the divID
    */
   public long getDivID()
   {
      // Returns -1 when no divId was read or set.
      return _divID;
   }

   /**
    * @return the gridColumnsAfterLastCell
    */
   public int getGridColumnsAfterLastCell()
   {
      // -1 when unset; 0 or more is written as gridAfter.
      return _gridColumnsAfterLastCell;
   }

   /**
    * @return the gridColumnsBeforeFirstCell
    */
   public int getGridColumnsBeforeFirstCell()
   {
      // -1 when unset; 0 or more is written as gridBefore.
      return _gridColumnsBeforeFirstCell;
   }

   /**
    * @return the header
    */
   public ExtendedBoolean getHeader()
   {
      return _header;
   }

   /**
    * @return the height
    */
   public RowHeight getHeight()
   {
      // Null when no trHeight was read or set.
      return _height;
   }

   /**
    * @return the hidden
    */
   public ExtendedBoolean getHidden()
   {
      return _hidden;
   }

   /**
    * @return the insertedRow
    */
   public InsertedRow getInsertedRow()
   {
      return _insertedRow;
   }

   /**
    * @return the preferredWidthAfter
    */
   public Width getPreferredWidthAfter()
   {
      return _preferredWidthAfter;
   }

   /**
    * @return the preferredWidthBefore
    */
   public Width getPreferredWidthBefore()
   {
      return _preferredWidthBefore;
   }

   /**
    * @param alignment the alignment to set
    */
   public void setAlignment(HorizontalAlignmentType alignment)
   {
      _alignment = alignment;
   }

   /**
    * @param cantSplit the cantSplit to set
    */
   public void setCantSplit(ExtendedBoolean cantSplit)
   {
      _cantSplit = cantSplit;
   }

   /**
    * @param cellSpacing the cellSpacing to set
    */
   public void setCellSpacing(Width cellSpacing)
   {
      _cellSpacing = cellSpacing;
   }

   /**
    * @param conditionalFormatting the conditionalFormatting to set
    */
   public void setConditionalFormatting(ConditionalFormatting conditionalFormatting)
   {
      _conditionalFormatting = conditionalFormatting;
   }

   /**
    * @param deletedRow the deletedRow to set
    */
   public void setDeletedRow(DeletedRow deletedRow)
   {
      // Passing null removes the w:del child from the toString output.
      _deletedRow = deletedRow;
   }

   /**
    * @param divID the divID to set
    */
   public void setDivID(long divID)
   {
      // Any value of -1 or below suppresses the divId element in toString.
      _divID = divID;
   }

   /**
    * @param gridColumnsAfterLastCell the gridColumnsAfterLastCell to set
    */
   public void setGridColumnsAfterLastCell(int gridColumnsAfterLastCell)
   {
      _gridColumnsAfterLastCell = gridColumnsAfterLastCell;
   }

   /**
    * @param gridColumnsBeforeFirstCell the gridColumnsBeforeFirstCell to set
    */
   public void setGridColumnsBeforeFirstCell(int gridColumnsBeforeFirstCell)
   {
      _gridColumnsBeforeFirstCell = gridColumnsBeforeFirstCell;
   }

   /**
    * @param header the header to set
    */
   public void setHeader(ExtendedBoolean header)
   {
      _header = header;
   }

   /**
    * @param height the height to set
    */
   public void setHeight(RowHeight height)
   {
      // Passing null removes the trHeight element from the output.
      _height = height;
   }

   /**
    * @param hidden the hidden to set
    */
   public void setHidden(ExtendedBoolean hidden)
   {
      // FALSE suppresses the element, TRUE writes a bare w:hidden, and any other value writes
      // w:val="0".
      _hidden = hidden;
   }

   /**
    * @param insertedRow the insertedRow to set
    */
   public void setInsertedRow(InsertedRow insertedRow)
   {
      _insertedRow = insertedRow;
   }

   /**
    * @param preferredWidthAfter the preferredWidthAfter to set
    */
   public void setPreferredWidthAfter(Width preferredWidthAfter)
   {
      _preferredWidthAfter = preferredWidthAfter;
   }

   /**
    * @param preferredWidthBefore the preferredWidthBefore to set
    */
   public void setPreferredWidthBefore(Width preferredWidthBefore)
   {
      _preferredWidthBefore = preferredWidthBefore;
   }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
   @Override
   public String toString()
   {
      // Builds the XML by string concatenation in a fixed order: cnfStyle, divId, gridBefore,
      // gridAfter, wBefore, wAfter, cantSplit, trHeight, tblCellSpacing, jc, hidden, tblHeader,
      // ins, del. This order does not depend on the order the children had in the source XML.
      String xml = "<w:trPr>";
      
      if (_conditionalFormatting!=null)
      {
         xml += "<w:cnfStyle w:val=\"" + _conditionalFormatting.toString() + "\"/>";
      }
      // Example: a divID of 3 yields <w:divId w:val="3"/>, while the default -1 writes nothing.
      if (_divID>-1)
      {
         xml += "<w:divId w:val=\"" + _divID + "\"/>";
      }
      // Uses >=0 rather than >0, so a stored gridBefore of 0 is written as w:val="0".
      if (_gridColumnsBeforeFirstCell>=0)
      {
         xml += "<w:gridBefore w:val=\"" + _gridColumnsBeforeFirstCell + "\"/>";
      }
      if (_gridColumnsAfterLastCell>=0)
      {
         xml += "<w:gridAfter w:val=\"" + _gridColumnsAfterLastCell + "\"/>";
      }
      if (_preferredWidthBefore!=null)
      {
         // Width writes its own element, with the tag name passed in; the same Width type serves
         // wBefore, wAfter and tblCellSpacing.
         xml += _preferredWidthBefore.toXml("wBefore");
      }
      if (_preferredWidthAfter!=null)
      {
         xml += _preferredWidthAfter.toXml("wAfter");
      }
      // FALSE writes nothing, TRUE writes the bare element, and the remaining state writes
      // w:val="0".
      if (_cantSplit!=ExtendedBoolean.FALSE)
      {
         if (_cantSplit==ExtendedBoolean.TRUE)
         {
            xml += "<w:cantSplit/>";
         }
         else
         {
            xml += "<w:cantSplit w:val=\"0\"/>";
         }
      }
      if (_height!=null)
      {
         // RowHeight produces its own trHeight markup through toString.
         xml += _height.toString();
      }
      if (_cellSpacing!=null)
      {
         xml += _cellSpacing.toXml("tblCellSpacing");
      }
      if (_alignment!=HorizontalAlignmentType.NONE)
      {
         // This overload turns the enum back into its attribute string, the reverse of the parse
         // done in readProperties.
         xml += "<w:jc w:val=\"" + WordEnumUtil.parseHorizontalAlignmentType(_alignment) + "\"/>";
      }
      if (_hidden!=ExtendedBoolean.FALSE)
      {
         if (_hidden==ExtendedBoolean.TRUE)
         {
            xml += "<w:hidden/>";
         }
         else
         {
            xml += "<w:hidden w:val=\"0\"/>";
         }
      }
      if (_header!=ExtendedBoolean.FALSE)
      {
         if (_header==ExtendedBoolean.TRUE)
         {
            xml += "<w:tblHeader/>";
         }
         else
         {
            xml += "<w:tblHeader w:val=\"0\"/>";
         }
      }
      if (_insertedRow!=null)
      {
         // Revision children come last, inserted before deleted, whatever order they had when
         // read.
         xml += _insertedRow.toString();
      }
      if (_deletedRow!=null)
      {
         xml += _deletedRow.toString();
      }
      // With no fields set, the result is exactly "<w:trPr></w:trPr>", which is the string isEmpty
      // recognises.
      xml += "</w:trPr>";
      
      return xml;
   }
}
