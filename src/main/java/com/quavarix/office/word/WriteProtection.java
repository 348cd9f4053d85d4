/*
 * Holds the write-protection settings of a WordprocessingML document, stored as attributes on a
 * single writeProtection element, and converts between those attributes and typed fields. The
 * reader constructor first applies the no-argument defaults. readXml then copies each W-namespace
 * attribute off the current start element, converts the typed ones, and advances the shared reader
 * to the matching end element. toString writes a self-closing tag containing only attributes that
 * differ from the defaults. The unset markers are null for text fields, -1 for the two integers,
 * NONE for the enum fields and FALSE for the three tri-state flags.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class WriteProtection {

	private CryptographicAlgorithmClass cryptographicAlgorithmClass;
	/**
	 * -1 means unset; it is written as cryptAlgorithmSid only when zero or more.
	 */
	private int cryptographicHashingAlgorithm;

	private CryptographicAlgorithmType cryptographicAlgorithmType;
	private String cryptographicAlgorithmExtensibility;
	private String cryptographicAlgorithmExtensibilitySource;

	/**
	 * This and the other String fields stay null when their attribute is absent, and toString then
	 * omits them.
	 */
	private String cryptographicProvider;
	private CryptographicProviderType cryptographicProviderType;
	private String cryptographicProviderTypeExtensibility;
	private String cryptographicProviderTypeExtensibilitySource;

	/**
	 * -1 means unset; it is written as cryptSpinCount only when zero or more.
	 */
	private int iterationCount;

	/**
	 * NONE means unset, and toString then omits w:edit.
	 */
	private DocumentProtectionType protectionType;
	/**
	 * FALSE means the enforcement attribute is absent; TRUE is written as "1" and OFF as "0".
	 */
	private ExtendedBoolean enforceDocumentProtectionSettings;
	private ExtendedBoolean formatting;
	private ExtendedBoolean recommended;

	/**
	 * Kept as the text read from the salt attribute; nothing in this class decodes it.
	 */
	private String saltBase64;

	/**
	 * Stored as the text of the hash attribute and written back escaped; this class computes no
	 * hash.
	 */
	private String passwordHash;
	
	/**
	 * All text fields start null, so a default instance serializes to the bare element.
	 */
	public WriteProtection() {
		super();
		
		this.cryptographicAlgorithmClass = CryptographicAlgorithmClass.NONE;
		cryptographicHashingAlgorithm = -1;
		this.cryptographicAlgorithmType = CryptographicAlgorithmType.NONE;
		this.cryptographicProviderType = CryptographicProviderType.NONE;

		this.iterationCount = -1;

		this.protectionType = DocumentProtectionType.NONE;
		this.enforceDocumentProtectionSettings = ExtendedBoolean.FALSE;
		this.formatting = ExtendedBoolean.FALSE;
		this.recommended = ExtendedBoolean.FALSE;
	}
	
	/**
	 * Package-private. The reader must already be positioned on the writeProtection start element,
	 * because readXml reads attributes from the current event before moving on. this() runs first,
	 * so absent attributes keep their defaults.
	 */
	WriteProtection(InternalXMLStreamReader is) throws XMLStreamException {
		this();
		
		readXml(is);
	}
	
	/**
	 * All attributes are read before the reader moves, because StAX attribute access is only valid
	 * while the current event is a start element.
	 */
	private void readXml(InternalXMLStreamReader is) throws XMLStreamException {
		String cryptAlgorithmClassValue;
		String cryptAlgorithmSidValue;
		String cryptAlgorithmTypeValue;
		String cryptProviderTypeValue;
		String cryptSpinCountValue;
		String editValue;
		String enforcementValue;
		String formattingValue;
		String recommendedValue;

		cryptographicAlgorithmExtensibility = is.get().getAttributeValue(Util.W, "algIdExt");
		cryptographicAlgorithmExtensibilitySource = is.get().getAttributeValue(Util.W, "algIdExtSource");
		cryptographicProvider = is.get().getAttributeValue(Util.W, "cryptProvider");
		cryptographicProviderTypeExtensibility = is.get().getAttributeValue(Util.W, "cryptProviderTypeExt");
		cryptographicProviderTypeExtensibilitySource = is.get().getAttributeValue(Util.W, "cryptProviderTypeExtSource");
		passwordHash = is.get().getAttributeValue(Util.W, "hash");
		saltBase64 = is.get().getAttributeValue(Util.W, "salt");
		cryptAlgorithmClassValue = is.get().getAttributeValue(Util.W, "cryptAlgorithmClass");
		cryptAlgorithmSidValue = is.get().getAttributeValue(Util.W, "cryptAlgorithmSid");
		cryptAlgorithmTypeValue = is.get().getAttributeValue(Util.W, "cryptAlgorithmType");
		cryptProviderTypeValue = is.get().getAttributeValue(Util.W, "cryptProviderType");
		cryptSpinCountValue = is.get().getAttributeValue(Util.W, "cryptSpinCount");
		editValue = is.get().getAttributeValue(Util.W, "edit");
		enforcementValue = is.get().getAttributeValue(Util.W, "enforcement");
		formattingValue = is.get().getAttributeValue(Util.W, "formatting");
		recommendedValue = is.get().getAttributeValue(Util.W, "recommended");

		// An empty string is treated like an absent attribute and leaves the NONE or -1 default in
		// place.
		if((cryptAlgorithmClassValue != null) && (cryptAlgorithmClassValue.length() > 0)) {
			cryptographicAlgorithmClass = WordEnumUtil.parseCryptographicAlgorithmClass(cryptAlgorithmClassValue);
		}

		if((cryptAlgorithmSidValue != null) && (cryptAlgorithmSidValue.length() > 0)) {
			// Integer.parseInt turns "4" into 4 but throws NumberFormatException for text such as
			// "abc", and that exception propagates to the caller.
			cryptographicHashingAlgorithm = Integer.parseInt(cryptAlgorithmSidValue);
		}

		if((cryptAlgorithmTypeValue != null) && (cryptAlgorithmTypeValue.length() > 0)) {
			cryptographicAlgorithmType = WordEnumUtil.parseCryptographicAlgorithmType(cryptAlgorithmTypeValue);
		}

		if((cryptProviderTypeValue != null) && (cryptProviderTypeValue.length() > 0)) {
			cryptographicProviderType = WordEnumUtil.parseCryptographicProviderType(cryptProviderTypeValue);
		}

		if((cryptSpinCountValue != null) && (cryptSpinCountValue.length() > 0)) {
			iterationCount = Integer.parseInt(cryptSpinCountValue);
		}

		if((editValue != null) && (editValue.length() > 0)) {
			protectionType = WordEnumUtil.parseDocumentProtectionType(editValue);
		}

		// Unlike the enum fields, an empty string is still passed to parseOnOff. A missing
		// attribute keeps FALSE, so an explicit false (OFF) stays distinct from a value that was
		// never given.
		if(enforcementValue != null) {
			if(EnumUtil.parseOnOff(enforcementValue)) {
				enforceDocumentProtectionSettings = ExtendedBoolean.TRUE;
			} else {
				enforceDocumentProtectionSettings = ExtendedBoolean.OFF;
			}
		}

		if(formattingValue != null) {
			if(EnumUtil.parseOnOff(formattingValue)) {
				formatting = ExtendedBoolean.TRUE;
			} else {
				formatting = ExtendedBoolean.OFF;
			}
		}

		if(recommendedValue != null) {
			if(EnumUtil.parseOnOff(recommendedValue)) {
				recommended = ExtendedBoolean.TRUE;
			} else {
				recommended = ExtendedBoolean.OFF;
			}
		}

		// Even for a self-closing element the parser reports a separate end event, so one next()
		// moves from the start event to the end and the loop stops. Any child elements are
		// skipped. The reader is left on the end element for the caller.
		while(true) {
			if(is.get().isEndElement() && (is.get().getLocalName() != null) && (is.get().getNamespaceURI() != null) && is.get().getLocalName().equals("writeProtection") && is.get().getNamespaceURI().equals(Util.W)) {
				break;
			}

			is.get().next();
		}
	}
	
	/**
	 * Copies field by field into a default instance. Every field is overwritten, so none of the
	 * constructor defaults survive into the copy.
	 */
	public WriteProtection clone() {
		WriteProtection writeProtection;
		
		writeProtection = new WriteProtection();
		
		writeProtection.cryptographicAlgorithmExtensibilitySource = this.cryptographicAlgorithmExtensibilitySource;
		writeProtection.cryptographicAlgorithmClass = this.cryptographicAlgorithmClass;
		writeProtection.cryptographicAlgorithmExtensibility = this.cryptographicAlgorithmExtensibility;
		writeProtection.cryptographicAlgorithmType = this.cryptographicAlgorithmType;
		writeProtection.cryptographicHashingAlgorithm = this.cryptographicHashingAlgorithm;
		writeProtection.cryptographicProvider = this.cryptographicProvider;
		writeProtection.cryptographicProviderType = this.cryptographicProviderType;
		writeProtection.cryptographicProviderTypeExtensibility = this.cryptographicProviderTypeExtensibility;
		writeProtection.cryptographicProviderTypeExtensibilitySource = this.cryptographicProviderTypeExtensibilitySource;
		writeProtection.enforceDocumentProtectionSettings = this.enforceDocumentProtectionSettings;
		writeProtection.formatting = this.formatting;
		writeProtection.iterationCount = this.iterationCount;
		writeProtection.passwordHash = this.passwordHash;
		writeProtection.protectionType = this.protectionType;
		writeProtection.recommended = this.recommended;
		writeProtection.saltBase64 = this.saltBase64;
		
		return writeProtection;
	}
	
	public String getAlgorithmExtensibilitySource() {
		return cryptographicAlgorithmExtensibilitySource;
	}

	public CryptographicAlgorithmClass getCryptographicAlgorithmClass() {
		return cryptographicAlgorithmClass;
	}

	public String getCryptographicAlgorithmExtensibility() {
		return cryptographicAlgorithmExtensibility;
	}

	public CryptographicAlgorithmType getCryptographicAlgorithmType() {
		return cryptographicAlgorithmType;
	}

	public int getCryptographicHashingAlgorithm() {
		return cryptographicHashingAlgorithm;
	}

	public String getCryptographicProvider() {
		return cryptographicProvider;
	}

	public CryptographicProviderType getCryptographicProviderType() {
		return cryptographicProviderType;
	}

	public String getCryptographicProviderTypeExtensibility() {
		return cryptographicProviderTypeExtensibility;
	}

	public String getCryptographicProviderTypeExtensibilitySource() {
		return cryptographicProviderTypeExtensibilitySource;
	}

	public ExtendedBoolean getEnforceDocumentProtectionSettings() {
		return enforceDocumentProtectionSettings;
	}

	public ExtendedBoolean getFormatting() {
		return formatting;
	}

	public int getIterationCount() {
		return iterationCount;
	}

	public String getPasswordHash() {
		return passwordHash;
	}

	public DocumentProtectionType getProtectionType() {
		return protectionType;
	}

	public ExtendedBoolean getRecommended() {
		return recommended;
	}

	/**
	 * Returns the stored text exactly as it was read or set.
	 */
	public String getSalt() {
		return saltBase64;
	}

	public void setAlgorithmExtensibilitySource(String algorithmExtensibilitySource) {
		this.cryptographicAlgorithmExtensibilitySource = algorithmExtensibilitySource;
	}

	public void setCryptographicAlgorithmClass(CryptographicAlgorithmClass cryptographicAlgorithmClass) {
		this.cryptographicAlgorithmClass = cryptographicAlgorithmClass;
	}

	public void setCryptographicAlgorithmExtensibility(String cryptographicAlgorithmExtensibility) {
		this.cryptographicAlgorithmExtensibility = cryptographicAlgorithmExtensibility;
	}

	public void setCryptographicAlgorithmType(CryptographicAlgorithmType cryptographicAlgorithmType) {
		this.cryptographicAlgorithmType = cryptographicAlgorithmType;
	}

	public void setCryptographicHashingAlgorithm(int cryptographicHashingAlgorithm) {
		this.cryptographicHashingAlgorithm = cryptographicHashingAlgorithm;
	}

	public void setCryptographicProvider(String cryptographicProvider) {
		this.cryptographicProvider = cryptographicProvider;
	}

	public void setCryptographicProviderType(CryptographicProviderType cryptographicProviderType) {
		this.cryptographicProviderType = cryptographicProviderType;
	}

	public void setCryptographicProviderTypeExtensibility(String cryptographicProviderTypeExtensibility) {
		this.cryptographicProviderTypeExtensibility = cryptographicProviderTypeExtensibility;
	}

	public void setCryptographicProviderTypeExtensibilitySource(String cryptographicProviderTypeExtensibilitySource) {
		this.cryptographicProviderTypeExtensibilitySource = cryptographicProviderTypeExtensibilitySource;
	}

	public void setEnforceDocumentProtectionSettings(ExtendedBoolean enforceDocumentProtectionSettings) {
		this.enforceDocumentProtectionSettings = enforceDocumentProtectionSettings;
	}

	public void setFormatting(ExtendedBoolean formatting) {
		this.formatting = formatting;
	}

	public void setIterationCount(int iterationCount) {
		this.iterationCount = iterationCount;
	}

	public void setPasswordHash(String passwordHash) {
		this.passwordHash = passwordHash;
	}

	public void setProtectionType(DocumentProtectionType protectionType) {
		this.protectionType = protectionType;
	}

	public void setRecommended(ExtendedBoolean recommended) {
		this.recommended = recommended;
	}

	public void setSalt(String salt) {
		this.saltBase64 = salt;
	}

	/**
	 * Emits attributes in a fixed order: edit, formatting, enforcement, recommended, then the
	 * cryptographic attributes, cryptSpinCount, hash and salt. With every field at its default,
	 * the result is just <w:writeProtection/>. With protectionType set and enforcement TRUE, it is
	 * <w:writeProtection w:edit="…" w:enforcement="1"/>, where the edit text comes from
	 * WordEnumUtil.
	 */
	public String toString() {
		String str;

		str = "";
		
		if(this.protectionType != DocumentProtectionType.NONE) {
			str += " w:edit=\"" + WordEnumUtil.parseDocumentProtectionType(this.protectionType) + "\"";
		}
		
		// For each tri-state flag, FALSE omits the attribute, TRUE writes "1" and OFF writes "0",
		// so a parsed false round-trips as an explicit "0".
		if(formatting != ExtendedBoolean.FALSE) {
			if(formatting == ExtendedBoolean.TRUE) {
				str += " w:formatting=\"1\"";
			} else {
				str += " w:formatting=\"0\"";
			}
		}
		
		if(enforceDocumentProtectionSettings != ExtendedBoolean.FALSE) {
			if(enforceDocumentProtectionSettings == ExtendedBoolean.TRUE) {
				str += " w:enforcement=\"1\"";
			} else {
				str += " w:enforcement=\"0\"";
			}
		}
		
		if(recommended != ExtendedBoolean.FALSE) {
			if(recommended == ExtendedBoolean.TRUE) {
				str += " w:recommended=\"1\"";
			} else {
				str += " w:recommended=\"0\"";
			}
		}
		
		// Free-text values pass through Util.encodeEscapeCharacters before going into the quoted
		// attribute.
		if(cryptographicAlgorithmExtensibility != null) {
			str += " w:algIdExt=\"" + Util.encodeEscapeCharacters(cryptographicAlgorithmExtensibility) + "\"";
		}
		
		if(cryptographicAlgorithmExtensibilitySource != null) {
			str += " w:algIdExtSource=\"" + Util.encodeEscapeCharacters(cryptographicAlgorithmExtensibilitySource) + "\"";
		}
		
		if(cryptographicAlgorithmClass != CryptographicAlgorithmClass.NONE) {
			str += " w:cryptAlgorithmClass=\"" + WordEnumUtil.parseCryptographicAlgorithmClass(cryptographicAlgorithmClass) + "\"";
		}
		
		// Zero is written; only the -1 default, or any other negative value, is omitted.
		if(cryptographicHashingAlgorithm >= 0) {
			str += " w:cryptAlgorithmSid=\"" + cryptographicHashingAlgorithm + "\"";
		}
		
		if(cryptographicAlgorithmType != CryptographicAlgorithmType.NONE) {
			str += " w:cryptAlgorithmType=\"" + WordEnumUtil.parseCryptographicAlgorithmType(cryptographicAlgorithmType) + "\"";
		}
		
		if(cryptographicProvider != null) {
			str += " w:cryptProvider=\"" + Util.encodeEscapeCharacters(cryptographicProvider) + "\"";
		}
		
		if(cryptographicProviderType != CryptographicProviderType.NONE) {
			str += " w:cryptProviderType=\"" + WordEnumUtil.parseCryptographicProviderType(cryptographicProviderType) + "\"";
		}
		
		if(cryptographicProviderTypeExtensibility != null) {
			str += " w:cryptProviderTypeExt=\"" + Util.encodeEscapeCharacters(cryptographicProviderTypeExtensibility) + "\"";
		}
		
		if(cryptographicProviderTypeExtensibilitySource != null) {
			str += " w:cryptProviderTypeExtSource=\"" + Util.encodeEscapeCharacters(cryptographicProviderTypeExtensibilitySource) + "\"";
		}
		
		if(iterationCount >= 0) {
			str += " w:cryptSpinCount=\"" + iterationCount + "\"";
		}
		
		if(passwordHash != null) {
			str += " w:hash=\"" + Util.encodeEscapeCharacters(passwordHash) + "\"";
		}
		
		if(saltBase64 != null) {
			str += " w:salt=\"" + Util.encodeEscapeCharacters(saltBase64) + "\"";
		}
		
		return "<w:writeProtection" + str + "/>";
	}

}
