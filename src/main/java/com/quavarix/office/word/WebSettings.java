/*
 * Holds the web-publishing settings of a WordprocessingML document part and converts between that
 * part's XML bytes and typed fields. The byte-array constructor first resets every field to its
 * unset value. readXml then walks the stream once, filling fields from matching elements in the W
 * namespace and building a Div for each div inside divs. toString writes the part back with only
 * the values that differ from the unset defaults, and records its opening text in a static field
 * that matchesRootEnd compares against. Tri-state ExtendedBoolean fields use FALSE for absent,
 * TRUE for on and OFF for an explicit off.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class WebSettings {
	
	/**
	 * Static and shared by all instances. It is empty until any instance's toString runs; after
	 * that it holds the XML declaration plus the root start tag that toString last wrote, so the
	 * result of matchesRootEnd depends on toString having been called first.
	 */
	private static String rootOpenTag = "";

	/**
	 * Div children in document order. It is never null, since both constructors create it, and
	 * getDivs hands out this same list.
	 */
	private List<Div> divs;
	/**
	 * Stays null unless an encoding element carries a val attribute; toString writes the element
	 * only when it is non-null.
	 */
	private String encoding;
	private ExtendedBoolean allowPng;
	private ExtendedBoolean doNotOrganizeInFolder;
	private ExtendedBoolean doNotRelyOnCss;
	private ExtendedBoolean doNotSaveAsSingleFile;
	private ExtendedBoolean doNotUseLongFileNames;
	private ExtendedBoolean optimizeForBrowser;
	/**
	 * -1 means unset. toString writes pixelsPerInch only for values of zero or more, so a negative
	 * value set through the setter is dropped on output.
	 */
	private int pixelsPerInch;
	private ExtendedBoolean relyOnVml;
	private ExtendedBoolean saveSmartTagsAsXml;
	/**
	 * NONE means unset, and toString then omits targetScreenSz.
	 */
	private ScreenSize targetScreenSize;

	/**
	 * Builds an empty settings object whose toString yields only the declaration and an empty root
	 * element.
	 */
	public WebSettings() {
		super();
		
		allowPng = ExtendedBoolean.FALSE;
		doNotOrganizeInFolder = ExtendedBoolean.FALSE;
		doNotRelyOnCss = ExtendedBoolean.FALSE;
		doNotSaveAsSingleFile = ExtendedBoolean.FALSE;
		doNotUseLongFileNames = ExtendedBoolean.FALSE;
		optimizeForBrowser = ExtendedBoolean.FALSE;
		pixelsPerInch = -1;
		relyOnVml = ExtendedBoolean.FALSE;
		saveSmartTagsAsXml = ExtendedBoolean.FALSE;
		targetScreenSize = ScreenSize.NONE;

		divs = new ArrayList<Div>();
	}
	
	/**
	 * Parses a serialized part; fields whose elements are missing keep the same defaults as the
	 * no-argument constructor. An XMLStreamException from the reader, or a NumberFormatException
	 * from a non-numeric pixelsPerInch, propagates out.
	 */
	public WebSettings(byte[] bytes) throws XMLStreamException {
		super();
		
		this.allowPng = ExtendedBoolean.FALSE;
		this.doNotOrganizeInFolder = ExtendedBoolean.FALSE;
		this.doNotRelyOnCss = ExtendedBoolean.FALSE;
		this.doNotSaveAsSingleFile = ExtendedBoolean.FALSE;
		this.doNotUseLongFileNames = ExtendedBoolean.FALSE;
		this.optimizeForBrowser = ExtendedBoolean.FALSE;
		this.pixelsPerInch = -1;
		this.relyOnVml = ExtendedBoolean.FALSE;
		this.saveSmartTagsAsXml = ExtendedBoolean.FALSE;
		this.targetScreenSize = ScreenSize.NONE;

		this.divs = new ArrayList<Div>();
		
		// readXml must run after the defaults are set, because it only overwrites fields for
		// elements it actually finds.
		readXml(bytes);
	}
	
	/**
	 * Makes a single forward pass over the stream. Each start element is matched by both local
	 * name and the W namespace URI, so same-named elements in another namespace are ignored.
	 * Elements may come in any order, and a repeated element overwrites the earlier value.
	 */
	private void readXml(byte[] bytes) throws XMLStreamException {
		InternalXMLStreamReader is = null;
		String value;

		is = new InternalXMLStreamReader(new ByteArrayInputStream(bytes));
		
		while(is.get().hasNext() && is.get().next() > 0) {
			if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("allowPNG") && is.get().getNamespaceURI().equals(Util.W)) {
				// An on/off element with no val attribute counts as on. For example, <w:allowPNG/>
				// gives TRUE, while a val that parseOnOff rejects gives OFF, which toString writes
				// back as w:val="0".
				value = is.get().getAttributeValue(Util.W, "val");
				
				if((value == null) || EnumUtil.parseOnOff(value)) {
					allowPng = ExtendedBoolean.TRUE;
				} else {
					allowPng = ExtendedBoolean.OFF;
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("doNotOrganizeInFolder") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");
				
				if((value == null) || EnumUtil.parseOnOff(value)) {
					doNotOrganizeInFolder = ExtendedBoolean.TRUE;
				} else {
					doNotOrganizeInFolder = ExtendedBoolean.OFF;
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("doNotRelyOnCSS") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");
				
				if((value == null) || EnumUtil.parseOnOff(value)) {
					doNotRelyOnCss = ExtendedBoolean.TRUE;
				} else {
					doNotRelyOnCss = ExtendedBoolean.OFF;
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("doNotSaveAsSingleFile") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");
				
				if((value == null) || EnumUtil.parseOnOff(value)) {
					doNotSaveAsSingleFile = ExtendedBoolean.TRUE;
				} else {
					doNotSaveAsSingleFile = ExtendedBoolean.OFF;
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("doNotUseLongFileNames") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");
				
				if((value == null) || EnumUtil.parseOnOff(value)) {
					doNotUseLongFileNames = ExtendedBoolean.TRUE;
				} else {
					doNotUseLongFileNames = ExtendedBoolean.OFF;
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("encoding") && is.get().getNamespaceURI().equals(Util.W)) {
				// An encoding element without val leaves the field null, so nothing is written
				// back for it.
				encoding = is.get().getAttributeValue(Util.W, "val");
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("optimizeForBrowser") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");
				
				if((value == null) || EnumUtil.parseOnOff(value)) {
					optimizeForBrowser = ExtendedBoolean.TRUE;
				} else {
					optimizeForBrowser = ExtendedBoolean.OFF;
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("pixelsPerInch") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");

				// An empty or missing val is skipped and -1 stays. A value such as "96" becomes 96
				// and is written back as <w:pixelsPerInch w:val="96"/>.
				if((value != null) && (value.length() > 0)) {
					pixelsPerInch = Integer.parseInt(value);
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("relyOnVML") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");
				
				if((value == null) || EnumUtil.parseOnOff(value)) {
					relyOnVml = ExtendedBoolean.TRUE;
				} else {
					relyOnVml = ExtendedBoolean.OFF;
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("saveSmartTagsAsXml") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");
				
				if((value == null) || EnumUtil.parseOnOff(value)) {
					saveSmartTagsAsXml = ExtendedBoolean.TRUE;
				} else {
					saveSmartTagsAsXml = ExtendedBoolean.OFF;
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("targetScreenSz") && is.get().getNamespaceURI().equals(Util.W)) {
				value = is.get().getAttributeValue(Util.W, "val");
				
				// An empty or missing val keeps NONE, so the element is not written back.
				if((value != null) && (value.length() > 0)) {
					targetScreenSize = WordEnumUtil.parseScreenSize(value);
				}
			} else if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("divs") && is.get().getNamespaceURI().equals(Util.W)) {
				// Nested loop over the divs subtree on the same reader. Each div start element is
				// handed to the Div constructor, which reads from the current position. The loop
				// stops with the reader on the divs end element, so the outer loop's next()
				// resumes just after it.
				while(true) {
					if(is.get().isStartElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("div") && is.get().getNamespaceURI().equals(Util.W)) {
						Div div;

						div = new Div(is);
						divs.add(div);
					}
					
					if(is.get().isEndElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("divs") && is.get().getNamespaceURI().equals(Util.W)) {
						break;
					}
					
					is.get().next();
				}
			}
		}
	}
	
	/**
	 * Returns true only when str equals the last opening text written by toString followed by the
	 * root end tag. That is exactly the output toString produces when it has nothing to write
	 * besides the root. Before any toString call, it matches only the bare end tag.
	 */
	static boolean matchesRootEnd(String str) {
		if(str.equals(rootOpenTag + "</w:webSettings>")) {
			return true;
		}

		return false;
	}
	
	/**
	 * Copies every field into a fresh instance. Each Div is copied through its own clone, so the
	 * new list and its entries are separate from this object's; the other fields are copied by
	 * reference.
	 */
	@Override
	public WebSettings clone() {
		WebSettings webSettings;
		
		webSettings = new WebSettings();
		
		webSettings.allowPng = this.allowPng;
		
		for(Div div : this.divs) {
			webSettings.divs.add(div.clone());
		}
		
		webSettings.doNotOrganizeInFolder = this.doNotOrganizeInFolder;
		webSettings.doNotRelyOnCss = this.doNotRelyOnCss;
		webSettings.doNotSaveAsSingleFile = this.doNotSaveAsSingleFile;
		webSettings.doNotUseLongFileNames = this.doNotUseLongFileNames;
		webSettings.encoding = this.encoding;
		webSettings.optimizeForBrowser = this.optimizeForBrowser;
		webSettings.pixelsPerInch = this.pixelsPerInch;
		webSettings.relyOnVml = this.relyOnVml;
		webSettings.saveSmartTagsAsXml = this.saveSmartTagsAsXml;
		webSettings.targetScreenSize = this.targetScreenSize;
		
		return webSettings;
	}
	
	public ExtendedBoolean getAllowPng() {
		return allowPng;
	}
	
	/**
	 * Returns the live list, so adding or removing entries changes what toString writes.
	 */
	public List<Div> getDivs() {
		return divs;
	}
	
	public ExtendedBoolean getDoNotOrganizeInFolder() {
		return doNotOrganizeInFolder;
	}
	
	public ExtendedBoolean getDoNotRelyOnCss() {
		return doNotRelyOnCss;
	}
	
	public ExtendedBoolean getDoNotSaveAsSingleFile() {
		return doNotSaveAsSingleFile;
	}
	
	public ExtendedBoolean getDoNotUseLongFileNames() {
		return doNotUseLongFileNames;
	}
	
	public String getEncoding() {
		return encoding;
	}
	
	public ExtendedBoolean getOptimizeForBrowser() {
		return optimizeForBrowser;
	}
	
	public int getPixelsPerInch() {
		return pixelsPerInch;
	}
	
	public ExtendedBoolean getRelyOnVml() {
		return relyOnVml;
	}

	public ExtendedBoolean getSaveSmartTagsAsXml() {
		return saveSmartTagsAsXml;
	}
	
	public ScreenSize getTargetScreenSize() {
		return targetScreenSize;
	}

	public void setAllowPng(ExtendedBoolean allowPng) {
		this.allowPng = allowPng;
	}

	public void setDoNotOrganizeInFolder(ExtendedBoolean doNotOrganizeInFolder) {
		this.doNotOrganizeInFolder = doNotOrganizeInFolder;
	}

	public void setDoNotRelyOnCss(ExtendedBoolean doNotRelyOnCss) {
		this.doNotRelyOnCss = doNotRelyOnCss;
	}

	public void setDoNotSaveAsSingleFile(ExtendedBoolean doNotSaveAsSingleFile) {
		this.doNotSaveAsSingleFile = doNotSaveAsSingleFile;
	}

	public void setDoNotUseLongFileNames(ExtendedBoolean doNotUseLongFileNames) {
		this.doNotUseLongFileNames = doNotUseLongFileNames;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	public void setOptimizeForBrowser(ExtendedBoolean optimizeForBrowser) {
		this.optimizeForBrowser = optimizeForBrowser;
	}
	
	public void setPixelsPerInch(int pixelsPerInch) {
		this.pixelsPerInch = pixelsPerInch;
	}
	
	public void setRelyOnVml(ExtendedBoolean relyOnVml) {
		this.relyOnVml = relyOnVml;
	}

	public void setSaveSmartTagsAsXml(ExtendedBoolean saveSmartTagsAsXml) {
		this.saveSmartTagsAsXml = saveSmartTagsAsXml;
	}
	
	public void setTargetScreenSize(ScreenSize targetScreenSize) {
		this.targetScreenSize = targetScreenSize;
	}
	
	/**
	 * Builds the whole part as one string in a fixed element order: divs, encoding, then the
	 * flags, pixelsPerInch, targetScreenSz and saveSmartTagsAsXml, whatever order they were read
	 * in. Each tri-state flag is written only when it is not FALSE: TRUE as an empty element and
	 * OFF as w:val="0".
	 */
	public String toString() {
		String str;

		str = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		str += "<w:webSettings xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";

		// Recorded before any child element is appended, so it holds just the declaration and root
		// start tag that matchesRootEnd needs.
		rootOpenTag = str;
		
		// An empty list writes no divs wrapper at all.
		if(divs.size() > 0) {
			str += "<w:divs>";
			
			for(int i = 0; i < divs.size(); i++) {
				str += divs.get(i).toString();
			}
			
			str += "</w:divs>";
		}
		
		if(encoding != null) {
			// The value is passed through Util.encodeEscapeCharacters before being placed inside
			// the quoted attribute.
			str += "<w:encoding w:val=\"" + Util.encodeEscapeCharacters(encoding) + "\"/>";
		}
		
		if(optimizeForBrowser != ExtendedBoolean.FALSE) {
			if(optimizeForBrowser == ExtendedBoolean.TRUE) {
				str += "<w:optimizeForBrowser/>";
			} else {
				str += "<w:optimizeForBrowser w:val=\"0\"/>";
			}
		}
			
		if(relyOnVml != ExtendedBoolean.FALSE) {
			if(relyOnVml == ExtendedBoolean.TRUE) {
				str += "<w:relyOnVML/>";
			} else {
				str += "<w:relyOnVML w:val=\"0\"/>";
			}
		}

		if(allowPng != ExtendedBoolean.FALSE) {
			if(allowPng == ExtendedBoolean.TRUE) {
				str += "<w:allowPNG/>";
			} else {
				str += "<w:allowPNG w:val=\"0\"/>";
			}
		}
			
		if(doNotRelyOnCss != ExtendedBoolean.FALSE) {
			if(doNotRelyOnCss == ExtendedBoolean.TRUE) {
				str += "<w:doNotRelyOnCSS/>";
			} else {
				str += "<w:doNotRelyOnCSS w:val=\"0\"/>";
			}
		}

		if(doNotSaveAsSingleFile != ExtendedBoolean.FALSE) {
			if(doNotSaveAsSingleFile == ExtendedBoolean.TRUE) {
				str += "<w:doNotSaveAsSingleFile/>";
			} else {
				str += "<w:doNotSaveAsSingleFile w:val=\"0\"/>";
			}
		}

		if(doNotOrganizeInFolder != ExtendedBoolean.FALSE) {
			if(doNotOrganizeInFolder == ExtendedBoolean.TRUE) {
				str += "<w:doNotOrganizeInFolder/>";
			} else {
				str += "<w:doNotOrganizeInFolder w:val=\"0\"/>";
			}
		}

		if(doNotUseLongFileNames != ExtendedBoolean.FALSE) {
			if(doNotUseLongFileNames == ExtendedBoolean.TRUE) {
				str += "<w:doNotUseLongFileNames/>";
			} else {
				str += "<w:doNotUseLongFileNames w:val=\"0\"/>";
			}
		}
		
		if(pixelsPerInch >= 0) {
			str += "<w:pixelsPerInch w:val=\"" + pixelsPerInch + "\"/>";
		}
		
		if(targetScreenSize != ScreenSize.NONE) {
			// WordEnumUtil.parseScreenSize turns the enum back into attribute text, the reverse of
			// the parse used when reading.
			str += "<w:targetScreenSz w:val=\"" + WordEnumUtil.parseScreenSize(targetScreenSize) + "\"/>";
		}
		
		if(saveSmartTagsAsXml != ExtendedBoolean.FALSE) {
			if(saveSmartTagsAsXml == ExtendedBoolean.TRUE) {
				str += "<w:saveSmartTagsAsXml/>";
			} else {
				str += "<w:saveSmartTagsAsXml w:val=\"0\"/>";
			}
		}
		
		str += "</w:webSettings>";
		
		return str;
	}

}
