/*
 * Lazily created process-wide holder for one OfficeDocument; it stays null until setOfficeDocument
 * is called.
 */
package com.quavarix.office;

public class SharedOfficeDocument {
	private static SharedOfficeDocument instance;
	private OfficeDocument officeDocument;

	private SharedOfficeDocument() {
	}

	public static SharedOfficeDocument getInstance() {
		if (instance == null) instance = new SharedOfficeDocument();
		return instance;
	}

	public OfficeDocument getOfficeDocument() {
		return officeDocument;
	}

	public void setOfficeDocument(OfficeDocument officeDocument) {
		this.officeDocument = officeDocument;
	}
}
