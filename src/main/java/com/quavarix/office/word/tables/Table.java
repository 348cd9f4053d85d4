/*
 * Models a w:tbl table element that can be built in code, read from a streaming XML reader,
 * copied, and written back out as markup. Reading walks the reader's events and hands each
 * recognised child start element to a constructor that takes the same reader. It stops when it
 * reaches a w:tbl end tag. State is held in three places. A properties object, set by every
 * constructor, backs all the formatting getters and setters. The grid is optional. An ordered list
 * of row-level children also holds bookmarks, permission ranges, revision wrappers and math.
 * toString writes properties, grid and then the children in list order, and getContentElements
 * flattens the same list for callers that walk content.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.BottomBorder;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.DeletedRunContent;
import com.quavarix.office.word.HorizontalAlignmentType;
import com.quavarix.office.word.HorizontalInsideBorder;
import com.quavarix.office.word.IBlockContent;
import com.quavarix.office.word.InsertedRunContent;
import com.quavarix.office.word.LeftBorder;
import com.quavarix.office.word.MoveFromRangeEnd;
import com.quavarix.office.word.MoveFromRangeStart;
import com.quavarix.office.word.MoveFromRunContent;
import com.quavarix.office.word.MoveToRangeEnd;
import com.quavarix.office.word.MoveToRangeStart;
import com.quavarix.office.word.MoveToRunContent;
import com.quavarix.office.word.ProofingError;
import com.quavarix.office.word.RangePermissionEnd;
import com.quavarix.office.word.RangePermissionStart;
import com.quavarix.office.word.RightBorder;
import com.quavarix.office.word.Shading;
import com.quavarix.office.word.StandardBorderStyle;
import com.quavarix.office.word.TopBorder;
import com.quavarix.office.word.VerticalInsideBorder;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionStart;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToStart;
import com.quavarix.office.word.customMarkup.CustomXmlRow;
import com.quavarix.office.word.customMarkup.StructuredDocumentTagRow;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

   public class Table implements IBlockContent
      {

         /**
          * Null unless a tblGrid child was parsed or setGrid was given a value, so getGrid can
          * return null; clone and toString both test for null before using it.
          */
         private TableGrid grid;
         /**
          * Children in document order, mixing real rows with marker, revision and math elements.
          * getContent hands out this same list, and an entry can be null when a caller passes null
          * to an add overload.
          */
         private List<IRowContent> rows = new ArrayList<IRowContent>();
         /**
          * Every constructor sets this, and parsing only replaces it with another newly
          * constructed object. That is why the delegating getters and setters, clone and toString
          * all use it without a null check.
          */
         private TableProperties properties;

         /**
          * Creates an empty table with default properties, no grid and no children. clone starts
          * from this and then overwrites the grid and properties.
          */
         public Table()
            {
               properties = new TableProperties();

            }
         
         /**
          * Default properties are created before parsing so that a table whose markup has no tblPr
          * child still has a properties object; a tblPr child replaces it.
          */
         public Table(InternalXMLStreamReader reader)
                  throws XMLStreamException
            {
               properties = new TableProperties();
               // When this returns normally, the reader stands on the w:tbl end element itself,
               // because the loop breaks without calling next. The caller decides how to move past
               // it.
               parseContent(reader);
            }
         
         /**
          * Gives all six borders (top, bottom, left, right and both inside borders) the same
          * style, each as its own new border object. No grid and no children are added, and any
          * one border can later be replaced through its setter.
          */
         public Table(StandardBorderStyle sbs) {
            properties = new TableProperties();
            properties.setTopBorder(new TopBorder(sbs));
            properties.setBottomBorder(new BottomBorder(sbs));
            properties.setRightBorder(new RightBorder(sbs));
            properties.setLeftBorder(new LeftBorder(sbs));
            properties.setVerticalInsideBorder(new VerticalInsideBorder(sbs));
            properties.setHorizontalInsideBorder(new HorizontalInsideBorder(sbs));
            
         }

         // Reads the table's child elements until the closing w:tbl element.
         private void parseContent(InternalXMLStreamReader reader)
                  throws XMLStreamException
            {
               // Each pass looks at the current event once. At most one child branch handles it,
               // then the end-tag check below runs on the same event, and only if that check fails
               // does the reader move on by one event.
               while (true)
                  {
                     // The null checks keep equals from being called on a missing local name or
                     // namespace, so an element with no namespace never matches any branch. If the
                     // markup has two tblPr children, the later one replaces the earlier, so the
                     // last one read wins.
                     if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName().equals("tblPr"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // The default properties made by the constructor are discarded here in
                           // favour of the object read from the markup.
                           properties = new TableProperties(reader);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName().equals("tblGrid"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // As with tblPr, a second tblGrid would replace the first, and only the
                           // last one read is kept.
                           grid = new TableGrid(reader);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName().equals("tr"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // The child's constructor reads from the same reader. Wherever it
                           // leaves the reader decides which event the end-tag check below sees
                           // next.
                           Row row = new Row(reader);
                           rows.add(row);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXml"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // customXml and sdt wrappers go into the same list as ordinary rows, in
                           // the order they appear. toString writes them back in that order
                           // between the rows.
                           CustomXmlRow row = new CustomXmlRow(reader);
                           rows.add(row);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName().equals("sdt"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           StructuredDocumentTagRow row = new StructuredDocumentTagRow(
                                    reader);
                           rows.add(row);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("proofErr"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // proofErr markers are kept rather than dropped, so a round trip
                           // through toString writes them back out.
                           ProofingError pe = new ProofingError(reader);
                           rows.add(pe);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("permEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // Permission end and start markers are stored as separate, independent
                           // entries. Nothing here pairs a permEnd with its permStart, so an
                           // unmatched marker is kept as it is.
                           RangePermissionEnd rpe = new RangePermissionEnd(
                                    reader);
                           rows.add(rpe);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("permStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           RangePermissionStart rps = new RangePermissionStart(
                                    reader);
                           rows.add(rps);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName().equals("del"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // A del child becomes a single DeletedRunContent entry in the row list,
                           // sitting beside ordinary rows. Nothing here checks what it contains.
                           DeletedRunContent drc = new DeletedRunContent(reader);
                           rows.add(drc);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName().equals("ins"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // ins, del, moveFrom and moveTo are all matched in the Util.W
                           // namespace, and each becomes one list entry of its own type.
                           InsertedRunContent irc = new InsertedRunContent(
                                    reader);
                           rows.add(irc);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("moveFrom"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           MoveFromRunContent mfrc = new MoveFromRunContent(
                                    reader);
                           rows.add(mfrc);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("moveTo"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           MoveToRunContent mtrc = new MoveToRunContent(reader);
                           rows.add(mtrc);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName().equals("oMath"))
                              && reader
                                       .get()
                                       .getNamespaceURI()
                                       .equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
                        {
                           // The two math elements are matched against the math namespace written
                           // out literally here, not Util.W. An oMath element in the Util.W
                           // namespace therefore falls through every branch.
                           OfficeMath om = new OfficeMath(reader);
                           rows.add(om);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("oMathPara"))
                              && reader
                                       .get()
                                       .getNamespaceURI()
                                       .equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
                        {
                           MathParagraph omp = new MathParagraph(reader);
                           rows.add(omp);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("bookmarkEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // Bookmark end and start markers, like the permission markers, are kept
                           // as separate entries in document order, with no pairing check.
                           BookmarkEnd be = new BookmarkEnd(reader);
                           rows.add(be);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("bookmarkStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           BookmarkStart bs = new BookmarkStart(reader);
                           rows.add(bs);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("moveFromRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // Move range markers get the same treatment: each start or end becomes
                           // its own entry, whatever markers come before or after it.
                           MoveFromRangeEnd mfre = new MoveFromRangeEnd(reader);
                           rows.add(mfre);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("moveFromRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           MoveFromRangeStart mfrs = new MoveFromRangeStart(
                                    reader);
                           rows.add(mfrs);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("moveToRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           MoveToRangeEnd mtre = new MoveToRangeEnd(reader);
                           rows.add(mtre);

                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("moveToRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           MoveToRangeStart mtrs = new MoveToRangeStart(reader);
                           rows.add(mtrs);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlDelRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // The customXml range markers for deletion, insertion and moves also
                           // arrive as separate start and end elements, each stored as its own
                           // entry.
                           CustomXmlDeletionEnd cxde = new CustomXmlDeletionEnd(
                                    reader);
                           rows.add(cxde);

                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlDelRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlDeletionStart cxds = new CustomXmlDeletionStart(
                                    reader);
                           rows.add(cxds);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlInsRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlInsertionEnd cxie = new CustomXmlInsertionEnd(
                                    reader);
                           rows.add(cxie);

                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlInsRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlInsertionStart cxis = new CustomXmlInsertionStart(
                                    reader);
                           rows.add(cxis);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlMoveFromRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlMoveFromEnd cxmfe = new CustomXmlMoveFromEnd(
                                    reader);
                           rows.add(cxmfe);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlMoveFromRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlMoveFromStart cxmfs = new CustomXmlMoveFromStart(
                                    reader);
                           rows.add(cxmfs);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlMoveToRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlMoveToEnd cxmte = new CustomXmlMoveToEnd(
                                    reader);
                           rows.add(cxmte);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlMoveToRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlMoveToStart cxmts = new CustomXmlMoveToStart(
                                    reader);
                           rows.add(cxmts);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("commentRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CommentRangeStart crs = new CommentRangeStart(reader);
                           rows.add(crs);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("commentRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CommentRangeEnd cre = new CommentRangeEnd(reader);
                           rows.add(cre);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlDelRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlDeletionEnd cxde = new CustomXmlDeletionEnd(
                                    reader);
                           rows.add(cxde);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlDelRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlDeletionStart cxds = new CustomXmlDeletionStart(
                                    reader);
                           rows.add(cxds);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlInsRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlInsertionEnd cxie = new CustomXmlInsertionEnd(
                                    reader);
                           rows.add(cxie);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlInsRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlInsertionStart cxis = new CustomXmlInsertionStart(
                                    reader);
                           rows.add(cxis);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlMoveFromRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlMoveFromEnd cxmfe = new CustomXmlMoveFromEnd(
                                    reader);
                           rows.add(cxmfe);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlMoveFromRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlMoveFromStart cxmfs = new CustomXmlMoveFromStart(
                                    reader);
                           rows.add(cxmfs);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlMoveToRangeEnd"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlMoveToEnd cxmte = new CustomXmlMoveToEnd(
                                    reader);
                           rows.add(cxmte);
                        }

                     else if (reader.get().isStartElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName()
                                       .equals("customXmlMoveToRangeStart"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           CustomXmlMoveToStart cxmts = new CustomXmlMoveToStart(
                                    reader);
                           rows.add(cxmts);
                        }

                     // This is a separate if rather than another else-if, so it also runs on the
                     // event a child constructor left the reader on. An element that no branch
                     // recognises is not skipped as a whole; the loop only moves one event. Its
                     // descendants are therefore visited too, and any recognised element nested
                     // inside it is added as if it were a direct child.
                     if (reader.get().isEndElement()
                              && reader.get().getLocalName() != null
                              && reader.get().getNamespaceURI() != null
                              && (reader.get().getLocalName().equals("tbl"))
                              && reader.get().getNamespaceURI().equals(Util.W))
                        {
                           // This break is the only normal way out of the loop; otherwise the loop
                           // ends only through an exception from the reader or a child
                           // constructor.
                           break;
                        }
                     else
                        {
                           // Moves one event on after every event that is not the table's end tag,
                           // including the event a child constructor stopped on.
                           reader.get().next();
                        }
                  }
            }

         /**
          * Every public add overload ends up here, so the item is appended after the existing
          * children. No type, null or duplicate check is made. A null added here is later skipped
          * by toString and getContentElements, and clone keeps it as null.
          */
         private void addContent(IRowContent content)
            {
               rows.add(content);
            }

         /**
          * Behaves the same as add(IRowContent): the row is appended after every existing entry
          * through addContent.
          */
         public void add(CustomXmlRow row)
            {
               addContent(row);
            }

         public void add(StructuredDocumentTagRow row)
            {
               addContent(row);
            }

         /**
          * Accepts any row-level child, including the marker, revision and math types that parsing
          * also stores in this list.
          */
         public void add(IRowContent rc)
            {
               addContent(rc);
            }

         /**
          * A Row added here goes after any markers already in the list. Placing it relative to
          * bookmarks or ranges is up to the caller, for example by editing the list from
          * getContent.
          */
         public void add(Row row)
            {
               addContent(row);
            }

         @Override
         public Table clone()
            {
               // Starting from a default table gives the copy its own fresh row list. The default
               // properties it creates are replaced further down.
               Table t = new Table();
               // Each entry is copied through its own clone method, in the same order. How deep
               // that copy goes is decided by each child type.
               for (IRowContent irc : rows)
                  {
                     // A null added through add stays null in the copy.
                     t.rows.add(irc != null ? irc.clone() : null);
                  }

               // A table without a grid gives a copy without a grid.
               if (grid != null)
                  {
                     t.grid = grid.clone();
                  }
               // Replaces the default properties from new Table() with a clone of this table's
               // properties, so borders, widths and other settings carry over to the copy.
               t.properties = properties.clone();
               return t;

            }

         /**
          * This getter and the others down to getWidth read straight through to properties and add
          * no default of their own. What TableProperties holds is what the caller gets.
          */
         public HorizontalAlignmentType getAlignment()
            {
               return properties.getAlignment();
            }

         public BottomBorder getBottomBorder()
            {
               return properties.getBottomBorder();
            }

         public ExtendedBoolean getCantSplit()
            {
               return properties.getCantSplit();
            }

         public Width getCellBottomMargin()
            {
               return properties.getCellBottomMargin();
            }

         public Width getCellLeftMargin()
            {
               return properties.getCellLeftMargin();
            }

         public Width getCellRightMargin()
            {
               return properties.getCellRightMargin();
            }

         public Width getCellSpacing()
            {
               return properties.getCellSpacing();
            }

         public Width getCellTopMargin()
            {
               return properties.getCellTopMargin();
            }

         /**
          * The int comes straight from properties; no range is checked at this level.
          */
         public int getColumnBandColumnCount()
            {
               return properties.getColumnBandColumnCount();
            }

         /**
          * Returns the live list, not a copy. Adding, removing or reordering through it changes
          * the table directly, and later calls to toString, clone and getContentElements see those
          * changes.
          */
         public List<IRowContent> getContent()
            {
               return rows;
            }

         @Override
         public List<IContentElement> getContentElements()
            {
               // Flattens the children into one list: each non-null child comes first, followed by
               // whatever its own getContentElements returns. With two rows reporting a, b and c,
               // d, the result is row1, a, b, row2, c, d. Properties and grid are not included.
               List<IContentElement> content = new ArrayList<IContentElement>();

               // The loop variable can be typed IContentElement because every IRowContent is also
               // an IContentElement, which this assignment needs in order to compile.
               for (IContentElement irc : rows)
                  {
                     if (irc == null)
                        {
                           continue;
                        }
                     content.add(irc);
                     content.addAll(irc.getContentElements());
                  }

               return content;

            }

         /**
          * A plain int passed through from properties; the table does not interpret it.
          */
         public int getDivID()
            {
               return properties.getDivID();
            }

         public FloatingTablePositioning getFloatingTablePositioning()
            {
               return properties.getFloatingTablePositioning();
            }

         /**
          * Can be null; see the grid field.
          */
         public TableGrid getGrid()
            {
               return grid;
            }

         public HorizontalInsideBorder getHorizontalInsideBorder()
            {
               return properties.getHorizontalInsideBorder();
            }

         public Width getIndent()
            {
               return properties.getIndent();
            }

         public TableLayout getLayout()
            {
               return properties.getLayout();
            }

         public LeftBorder getLeftBorder()
            {
               return properties.getLeftBorder();
            }

         public TableOverlap getOverlap()
            {
               return properties.getOverlap();
            }

         public RightBorder getRightBorder()
            {
               return properties.getRightBorder();
            }

         public ExtendedBoolean getRightToLeft()
            {
               return properties.getRightToLeft();
            }

         public int getRowBandRowCount()
            {
               return properties.getRowBandRowCount();
            }

         public Shading getShading()
            {
               return properties.getShading();
            }

         public String getStyleName()
            {
               return properties.getStyleName();
            }

         public TableStyleConditionalFormatting getTableStyleConditionalFormatting()
            {
               return properties.getTableStyleConditionalFormatting();
            }

         public String getTitle()
            {
               return properties.getTitle();
            }

         public TopBorder getTopBorder()
            {
               return properties.getTopBorder();
            }

         public VerticalInsideBorder getVerticalInsideBorder()
            {
               return properties.getVerticalInsideBorder();
            }

         public Width getWidth()
            {
               return properties.getWidth();
            }

         /**
          * This setter and the others down to setWidth write into the properties object that
          * toString serialises, so a change shows up in the next toString. None of them checks its
          * argument at this level.
          */
         public void setAlignment(HorizontalAlignmentType align)
            {
               properties.setAlignment(align);
            }

         public void setBottomBorder(BottomBorder bottom)
            {
               properties.setBottomBorder(bottom);
            }

         public void setCantSplit(ExtendedBoolean bool)
            {
               properties.setCantSplit(bool);
            }

         public void setCellBottomMargin(Width width)
            {
               properties.setCellBottomMargin(width);
            }

         public void setCellLeftMargin(Width width)
            {
               properties.setCellLeftMargin(width);
            }

         public void setCellRightMargin(Width width)
            {
               properties.setCellRightMargin(width);
            }

         public void setCellSpacing(Width width)
            {
               properties.setCellSpacing(width);
            }

         public void setCellTopMargin(Width width)
            {
               properties.setCellTopMargin(width);
            }

         public void setColumnBandColumnCount(int count)
            {
               properties.setColumnBandColumnCount(count);
            }

         public void setDivID(int divID)
            {
               properties.setDivID(divID);
            }

         public void setFloatingTablePositioning(
                  FloatingTablePositioning ftp)
            {
               properties.setFloatingTablePositioning(ftp);
            }

         /**
          * Stores the given grid itself, not a copy. Passing null removes the grid, which toString
          * then leaves out and clone accepts.
          */
         public void setGrid(TableGrid tg)
            {
               this.grid = tg;
            }

         public void setHorizontalInsideBorder(HorizontalInsideBorder hib)
            {
               properties.setHorizontalInsideBorder(hib);
            }

         public void setIndent(Width width)
            {
               properties.setIndent(width);
            }

         public void setLayout(TableLayout layout)
            {
               properties.setLayout(layout);
            }

         public void setLeftBorder(LeftBorder left)
            {
               properties.setLeftBorder(left);
            }

         public void setOverlap(TableOverlap overlap)
            {
               properties.setOverlap(overlap);
            }

         public void setRightBorder(RightBorder right)
            {
               properties.setRightBorder(right);
            }

         public void setRightToLeft(ExtendedBoolean rtl)
            {
               properties.setRightToLeft(rtl);
            }

         public void setRowBandRowCount(int count)
            {
               properties.setRowBandRowCount(count);
            }

         public void setShading(Shading shading)
            {
               properties.setShading(shading);
            }

         public void setStyleName(String styleName)
            {
               properties.setStyleName(styleName);
            }

         public void setTableStyleConditionalFormatting(
                  TableStyleConditionalFormatting tscf)
            {
               properties.setTableStyleConditionalFormatting(tscf);
            }

         public void setTitle(String title)
            {
               properties.setTitle(title);
            }

         public void setTopBorder(TopBorder top)
            {
               properties.setTopBorder(top);
            }

         public void setVerticalInsideBorder(VerticalInsideBorder vib)
            {
               properties.setVerticalInsideBorder(vib);
            }

         public void setWidth(Width width)
            {
               properties.setWidth(width);
            }

         @Override
         public String toString()
            {
               // Serialises in a fixed order: tblPr, then tblGrid, then each child, whatever order
               // the parsed input used. Properties are turned into text first so that
               // TableProperties.isEmpty can judge that string and decide whether to leave tblPr
               // out entirely.
               String tblPr = properties.toString();
               // The w prefix is used without declaring any namespace, so the result is a fragment
               // that only makes sense inside markup that binds w.
               String R = "<w:tbl>";

               if (!TableProperties.isEmpty(tblPr)) {
                  R += tblPr;
               }

               // Written only when present; a table made with the default or the border
               // constructor has no grid until setGrid is called.
               if (grid != null)
                  {
                     R += grid.toString();
                  }

               for (int i = 0; i < rows.size(); i++)
                  {
                     // Null entries that came in through the add methods are skipped here.
                     if (rows.get(i) != null)
                        {
                           // Each child supplies its own markup, and the table adds nothing
                           // between children.
                           R += rows.get(i).toString();
                        }

                  }
               // The closing tag is added even when there are no children, so an empty table still
               // gives a matching start and end tag pair.
               R += "</w:tbl>";
               return R;
            }
      }
