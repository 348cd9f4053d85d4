/*
 * Holds the attributes of one w:activeWritingStyle element and writes them back as a self-closing
 * tag. The reader constructor calls read, which takes every attribute from the current start
 * element and then advances the cursor to the matching end tag. Absent values keep sentinel
 * defaults (null, -1 or ExtendedBoolean.FALSE), and toString leaves out any attribute still at its
 * sentinel, so a parsed object writes only what it read. clone copies the six fields one by one
 * into a new instance.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class WritingStyle {
	// attributes
	private String applicationName;
	/**
	 * FALSE means the attribute was absent, OFF means it was present with a false value, and TRUE
	 * means present and true; toString relies on this three-way split.
	 */
	private ExtendedBoolean checkStyle = ExtendedBoolean.FALSE;
	/**
	 * -1 marks "not set"; toString writes only values of zero or more.
	 */
	private int dllVersion = -1;
	private String language;
	private ExtendedBoolean naturalLanguageGrammarCheck = ExtendedBoolean.FALSE;
	private int vendorID = -1;
	
	/**
	 * Default constructor
	 */
	public WritingStyle(){
		
	}
	
	/**
	 * Constructor
	 * 
	 * @param reader
	 * 		An InternalXMLStreamReader object
	 * @throws XMLStreamException
	 */
	WritingStyle(InternalXMLStreamReader reader) throws XMLStreamException{
		// The reader must sit on the w:activeWritingStyle start element, because read takes the
		// attributes from the current event before moving on.
		read(reader);
	}
	
	private void read(InternalXMLStreamReader reader) throws XMLStreamException{
		applicationName = reader.get().getAttributeValue(Util.W,"appName");
		language = reader.get().getAttributeValue(Util.W,"lang");
		
		// All attributes are fetched before the skip loop below, since calling next() moves the
		// cursor off the start element and its attributes.
		String checkStyleValue = reader.get().getAttributeValue(Util.W,"checkStyle");
		String dllVersionValue = reader.get().getAttributeValue(Util.W,"dllVersion");
		String nlCheckValue = reader.get().getAttributeValue(Util.W,"nlCheck");
		String vendorIdValue = reader.get().getAttributeValue(Util.W,"vendorID");
		
		if(checkStyleValue != null){
			if(EnumUtil.parseOnOff(checkStyleValue)){
				checkStyle = ExtendedBoolean.TRUE;
			}
			else{
				checkStyle = ExtendedBoolean.OFF;
			}
		}
		
		// An empty string keeps the default -1; text that is not an integer makes Integer.parseInt
		// throw NumberFormatException out of the constructor.
		if(dllVersionValue != null && dllVersionValue.length() > 0){
			dllVersion = Integer.parseInt(dllVersionValue);
		}
		
		if(nlCheckValue != null){
			if(EnumUtil.parseOnOff(nlCheckValue)){
				naturalLanguageGrammarCheck = ExtendedBoolean.TRUE;
			}
			else{
				naturalLanguageGrammarCheck = ExtendedBoolean.OFF;
			}
		}
		
		if(vendorIdValue != null && vendorIdValue.length() > 0){
			vendorID = Integer.parseInt(vendorIdValue);
		}
		
		// Move cursor to the end of <w:activeWritingStyle> element
		while(!(reader.get().isEndElement() 
				&& reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("activeWritingStyle")
				&& reader.get().getNamespaceURI().equals(Util.W))){
			// Nested content is skipped until the end tag with local name activeWritingStyle in
			// the Util.W namespace, which leaves the caller's cursor on that end tag.
			reader.get().next();
		}
	}
	/**
	 * Clones object
	 * @return -
	 * 		<WritingStyle object>
	 */
	@Override
	public WritingStyle clone(){
		// The copy is field by field, so the clone shares the String and ExtendedBoolean
		// references with the original.
		WritingStyle newWritingStyle = new WritingStyle();
		
		newWritingStyle.applicationName = applicationName;
		newWritingStyle.checkStyle = checkStyle;
		newWritingStyle.dllVersion = dllVersion;
		newWritingStyle.language = language;
		newWritingStyle.naturalLanguageGrammarCheck = naturalLanguageGrammarCheck;
		newWritingStyle.vendorID = vendorID;
		
		return newWritingStyle;
	}
	
	/**
	 * Returns application name
	 * @return -
	 * 		<String dataItem>
	 */
	public String getApplicationName(){
		return applicationName;
	}
	/**
	 * Returns checkStyle boolean property
	 * @return -
	 * 		<ExtendedBoolean object>
	 */
	public ExtendedBoolean getCheckStyle(){
		return checkStyle;
	}
	/**
	 * Returns dll version
	 * @return -
	 * 		<int>
	 */
	public int getDllVersion(){
		return dllVersion;
	}
	/**
	 * Returns language
	 * @return -
	 * 		<String object>
	 */
	public String getLanguage(){
		return language;
	}
	/**
	 * Returns naturalLanguageGrammarCheck boolean property
	 * @return -
	 * 		<ExtendedBoolean object>
	 */
	public ExtendedBoolean getNaturalLanguageGrammarCheck(){
		return naturalLanguageGrammarCheck;
	}
	/**
	 * Returns vendorID
	 * @return -
	 * 		<int>
	 */
	public int getVendorID(){
		return vendorID;
	}
	/**
	 * Sets application name
	 * @param applicationName -
	 * 		<String object>
	 */
	public void setApplicationName(String applicationName){
		this.applicationName = applicationName;
	}
	/**
	 * Sets checkStyle boolean property
	 * @param checkStyle -
	 * 		<ExtendedBoolean object>
	 */
	public void setCheckStyle(ExtendedBoolean checkStyle){
		this.checkStyle = checkStyle;
	}
	/**
	 * Sets dll version
	 * @param dllVersion -
	 * 		<int>
	 */
	public void setDllVersion(int dllVersion){
		// Passing a negative number hides w:dllVersion in toString.
		this.dllVersion = dllVersion;
	}
	/**
	 * Sets language
	 * @param language -
	 * 		<String object>
	 */
	public void setLanguage(String language){
		this.language = language;
	}
	/**
	 * Sets naturalLanguageGrammarCheck boolean property
	 * @param naturalLanguageGrammarCheck -
	 * 		<ExtendedBoolean object>
	 */
	public void setNaturalLanguageGrammarCheck(ExtendedBoolean naturalLanguageGrammarCheck){
		this.naturalLanguageGrammarCheck = naturalLanguageGrammarCheck;
	}
	/**
	 * Sets vendorID
	 * @param vendorID -
	 * 		<int>
	 */
	public void setVendorID(int vendorID){
		this.vendorID = vendorID;
	}
	
	@Override
	public String toString(){
		String tag = "";
		
		if(language != null){
			tag += " w:lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
		}
		if(vendorID >= 0){
			tag += " w:vendorID=\"" + vendorID + "\"";
		}
		if(dllVersion >= 0){
			tag += " w:dllVersion=\"" + dllVersion + "\"";
		}
		if(naturalLanguageGrammarCheck != ExtendedBoolean.FALSE){
			if(naturalLanguageGrammarCheck == ExtendedBoolean.TRUE){
				tag += " w:nlCheck=\"1\"";
			}
			else{
				tag += " w:nlCheck=\"0\"";
			}
		}
		if(checkStyle != ExtendedBoolean.FALSE){
			if(checkStyle == ExtendedBoolean.TRUE){
				tag += " w:checkStyle=\"1\"";
			}
			else{
				tag += " w:checkStyle=\"0\"";
			}
		}
		if(applicationName != null){
			tag += " w:appName=\"" + Util.encodeEscapeCharacters(applicationName) + "\"";
		}
		
		return "<w:activeWritingStyle" + tag + "/>";
	}
}
