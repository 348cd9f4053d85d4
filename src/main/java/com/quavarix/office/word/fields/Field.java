/*
 * Abstract base for the field-instruction types that sit in a run, plus the factory that turns
 * instruction text into one of them. parse hands the text to getFieldCodes, which picks a subclass
 * from the first word. It passes the whole trimmed instruction, keyword included, so each subclass
 * constructor reads its own switches.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.IContentElement;
import com.quavarix.office.word.IRunContent;

import java.util.ArrayList;
import java.util.List;

public abstract class Field implements IRunContent {
	
	/**
	 * Gets the field
	 * @param field The field string
	 * @return The field
	 */
	protected static Field getFieldCodes(String field) {
		Field f = null;
		if (field != null && field.length() > 0) {
			String trimmedField = field.trim();
			// Splits on single spaces only to isolate the keyword, which is upper-cased, so date
			// \@ yyyy still builds a Date. Null or empty input, or a keyword that matches no
			// branch, returns null.
			String[] fields = trimmedField.split(" ");
			String fieldKey = fields[0].toUpperCase();
			if (fieldKey.equals("AUTHOR")) {
				f = new Author(trimmedField);
			} else if (fieldKey.equals("USERNAME")) {
				f = new Username(trimmedField);
			} else if (fieldKey.equals("USERINITIALS")) {
				f = new UserInitials(trimmedField);
			} else if (fieldKey.equals("USERADDRESS")) {
				f = new UserAddress(trimmedField);
			} else if (fieldKey.equals("TITLE")) {
				f = new Title(trimmedField);
			} else if (fieldKey.equals("TIME")) {
				f = new Time(trimmedField);
			} else if (fieldKey.equals("TEMPLATE")) {
				f = new Template(trimmedField);
			} else if (fieldKey.equals("SUBJECT")) {
				f = new Subject(trimmedField);
			} else if (fieldKey.equals("SAVEDATE")) {
				f = new SaveDate(trimmedField);
			} else if (fieldKey.equals("REVNUM")) {
				// REVNUM, PAGE, PRIVATE, NEXT, NUMPAGES and the three FORM keywords use the
				// no-argument constructor, so any switches after them are not kept.
				f = new RevisionNumber();
			} else if (fieldKey.equals("PAGE")) {
				f = new Page();
			} else if (fieldKey.equals("PAGEREF")) {
				f = new PageReference(trimmedField);
			} else if (fieldKey.equals("PRIVATE")) {
				f = new Private();
			} else if (fieldKey.equals("PRINTDATE")) {
				f = new PrintDate(trimmedField);
			} else if (fieldKey.equals("NEXT")) {
				f = new Next();
			} else if (fieldKey.equals("NUMPAGES")) {
				f = new NumberOfPages();
			} else if (fieldKey.equals("LASTSAVEDBY")) {
				f = new LastSavedBy(trimmedField);
			} else if (fieldKey.equals("CREATEDATE")) {
				f = new CreateDate(trimmedField);
			} else if (fieldKey.equals("DATE")) {
				f = new Date(trimmedField);
			} else if (fieldKey.equals("COMMENTS")) {
				f = new Comments(trimmedField);
			} else if (fieldKey.equals("KEYWORDS")) {
				f = new Keywords(trimmedField);
			} else if (fieldKey.equals("DOCVARIABLE")) {
				f = new DocVariable(trimmedField);
			} else if (fieldKey.equals("MERGEFIELD")) {
				f = new MergeField(trimmedField);
			} else if (fieldKey.equals("FILLIN")) {
				f = new FillIn(trimmedField);
			} else if (fieldKey.equals("TOC")) {
				f = new TableOfContents(trimmedField);
			} else if (fieldKey.equals("TC")) {
				f = new TableOfContentsEntry(trimmedField);
			} else if (fieldKey.equals("FORMTEXT")) {
				f = new FormText();
			} else if (fieldKey.equals("FORMCHECKBOX")) {
				f = new FormCheckBox();
			} else if (fieldKey.equals("FORMDROPDOWN")) {
				f = new FormDropDownList();
			}
		}
		return f;
	}
	
	public static Field parse(String field) {
		return getFieldCodes(field);
	}
	
	@Override
	public List<IContentElement> getContentElements() {
		// A new list is built on each call, so a caller that adds to it does not affect later
		// calls.
		return new ArrayList<IContentElement>();//Always return empty list
	}
	
	@Override
	public abstract Field clone();
	
}
