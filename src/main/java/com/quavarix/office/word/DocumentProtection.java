package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents the documentProtection tag.
 *
 */
public class DocumentProtection {

    /**
     * The external extensibility cryptographic algorithm of this document protection.
     */
    private String cryptographicAlgorithmExtensibility;
    /**
     * The source for the external extensibility cryptographic algorithm of this document
     * protection.
     */
    private String algorithmExtensibilitySource;
    /**
     * The cryptographic provider of this document protection.
     */
    private String cryptographicProvider;
    /**
     * The external extensibility cryptographic provider type of this document protection.
     */
    private String cryptographicProviderTypeExtensibility;
    /**
     * The source of the external extensibility cryptographic provider type of this document
     * protection.
     */
    private String cryptographicProviderTypeExtensibilitySource;
    /**
     * The password hash of this document protection.
     */
    private String passwordHash;
    /**
     * The salt of this document protection.
     */
    private String salt;
    /**
     * The cryptographic algorithm class of this document protection. The default value is none.
     */
    private CryptographicAlgorithmClass cryptographicAlgorithmClass = CryptographicAlgorithmClass.NONE;
    /**
     * The cryptographic hashing algorithm of this document protection. The default value is -1.
     */
    private int cryptographicHashingAlgorithm = -1;
    /**
     * The cryptographic algorithm type of this document protection. The default value is none.
     */
    private CryptographicAlgorithmType cryptographicAlgorithmType = CryptographicAlgorithmType.NONE;
    /**
     * The cryptographic provider type of this document protection. The default value is none.
     */
    private CryptographicProviderType cryptographicProviderType = CryptographicProviderType.NONE;
    /**
     * The iteration count of this document protection. The default value is -1.
     */
    private int iterationCount = -1;
    /**
     * The protection type of this document protection. The default value is none.
     */
    private DocumentProtectionType protectionType = DocumentProtectionType.NONE;
    /**
     * Whether to enforce the protection settings of this document protection. The default
     * value is false.
     */
    private ExtendedBoolean enforceDocumentProtectionSettings = ExtendedBoolean.FALSE;
    /**
     * Whether to protect the formatting settings of this document protection. The default value
     * is false.
     */
    private ExtendedBoolean formatting = ExtendedBoolean.FALSE;

    /**
     * Creates a new document protection.
     */
    public DocumentProtection() {
    }

    /**
     * Parses a document protection.
     *
     * @param reader the stream to parse the document protection
     * @throws XMLStreamException if there is an error
     */
    DocumentProtection(InternalXMLStreamReader reader) throws XMLStreamException {
        // The reader must be on the w:documentProtection start tag, because all the data lives in
        // its attributes.
        parse(reader);
    }

    /**
     * Parses a document protection.
     *
     * @param reader the stream to parse the document protection
     * @throws XMLStreamException if there is an error
     */
    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        // All attributes are read before the reader moves, since they can only be read while the
        // reader is on the start element. An absent attribute leaves its string null, which
        // toString treats as omitted. A present but empty attribute stays an empty string and is
        // written back.
        cryptographicAlgorithmExtensibility = reader.get().getAttributeValue(Util.W, "algIdExt");
        algorithmExtensibilitySource = reader.get().getAttributeValue(Util.W, "algIdExtSource");
        cryptographicProvider = reader.get().getAttributeValue(Util.W, "cryptProvider");
        cryptographicProviderTypeExtensibility = reader.get().getAttributeValue(Util.W, "cryptProviderTypeExt");
        cryptographicProviderTypeExtensibilitySource = reader.get().getAttributeValue(Util.W, "cryptProviderTypeExtSource");
        passwordHash = reader.get().getAttributeValue(Util.W, "hash");
        salt = reader.get().getAttributeValue(Util.W, "salt");
        // These attributes arrive as text and are converted below.
        String cryptographicAlgorithmClass = reader.get().getAttributeValue(Util.W, "cryptAlgorithmClass");
        String cryptographicHashingAlgorithm = reader.get().getAttributeValue(Util.W, "cryptAlgorithmSid");
        String cryptographicAlgorithmType = reader.get().getAttributeValue(Util.W, "cryptAlgorithmType");
        String cryptographicProviderType = reader.get().getAttributeValue(Util.W, "cryptProviderType");
        String iterationCount = reader.get().getAttributeValue(Util.W, "cryptSpinCount");
        String protectionType = reader.get().getAttributeValue(Util.W, "edit");
        String enforceDocumentProtectionSettings = reader.get().getAttributeValue(Util.W, "enforcement");
        String formatting = reader.get().getAttributeValue(Util.W, "formatting");
        // Enum and number attributes that are missing or empty keep their NONE or -1 defaults.
        if (cryptographicAlgorithmClass != null && cryptographicAlgorithmClass.length() > 0) {
            this.cryptographicAlgorithmClass = WordEnumUtil.parseCryptographicAlgorithmClass(cryptographicAlgorithmClass);
        }
        if (cryptographicHashingAlgorithm != null && cryptographicHashingAlgorithm.length() > 0) {
            // A value that is not a decimal int throws NumberFormatException and aborts parsing of
            // the whole element.
            this.cryptographicHashingAlgorithm = Integer.parseInt(cryptographicHashingAlgorithm);
        }
        if (cryptographicAlgorithmType != null && cryptographicAlgorithmType.length() > 0) {
            this.cryptographicAlgorithmType = WordEnumUtil.parseCryptographicAlgorithmType(cryptographicAlgorithmType);
        }
        if (cryptographicProviderType != null && cryptographicProviderType.length() > 0) {
            this.cryptographicProviderType = WordEnumUtil.parseCryptographicProviderType(cryptographicProviderType);
        }
        if (iterationCount != null && iterationCount.length() > 0) {
            // A parsed negative count is kept, but toString will not write it, because it writes
            // only values >= 0.
            this.iterationCount = Integer.parseInt(iterationCount);
        }
        if (protectionType != null && protectionType.length() > 0) {
            this.protectionType = WordEnumUtil.parseDocumentProtectionType(protectionType);
        }
        // Unlike the enum attributes, these two are converted even when empty: any present value
        // goes through EnumUtil.parseOnOff. A false result becomes OFF rather than FALSE, so an
        // explicit off survives and is written back as "0".
        if (enforceDocumentProtectionSettings != null) {
            if (EnumUtil.parseOnOff(enforceDocumentProtectionSettings)) {
                this.enforceDocumentProtectionSettings = ExtendedBoolean.TRUE;
            } else {
                this.enforceDocumentProtectionSettings = ExtendedBoolean.OFF;
            }
        }
        if (formatting != null) {
            if (EnumUtil.parseOnOff(formatting)) {
                this.formatting = ExtendedBoolean.TRUE;
            } else {
                this.formatting = ExtendedBoolean.OFF;
            }
        }
        // Any child content is skipped. The loop stops on </w:documentProtection> and leaves the
        // reader on that end tag for the caller.
        while (true) {
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("documentProtection") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Creates a deep copy of this document protection.
     *
     * @return a deep copy of this document protection
     */
    @Override
    public DocumentProtection clone() {
        // Every field is a String, an int or a value compared here only by identity, so copying
        // the fields one by one yields an independent copy.
        DocumentProtection clone = new DocumentProtection();
        clone.algorithmExtensibilitySource = this.algorithmExtensibilitySource;
        clone.cryptographicAlgorithmClass = this.cryptographicAlgorithmClass;
        clone.cryptographicAlgorithmExtensibility = this.cryptographicAlgorithmExtensibility;
        clone.cryptographicAlgorithmType = this.cryptographicAlgorithmType;
        clone.cryptographicHashingAlgorithm = this.cryptographicHashingAlgorithm;
        clone.cryptographicProvider = this.cryptographicProvider;
        clone.cryptographicProviderType = this.cryptographicProviderType;
        clone.cryptographicProviderTypeExtensibility = this.cryptographicProviderTypeExtensibility;
        clone.cryptographicProviderTypeExtensibilitySource = this.cryptographicProviderTypeExtensibilitySource;
        clone.enforceDocumentProtectionSettings = this.enforceDocumentProtectionSettings;
        clone.formatting = this.formatting;
        clone.iterationCount = this.iterationCount;
        clone.passwordHash = this.passwordHash;
        clone.protectionType = this.protectionType;
        clone.salt = this.salt;
        return clone;
    }

    /**
     * Gets the algorithm extensibility source of this document protection.
     *
     * @return the algorithm extensibility source of this document protection
     */
    public String getAlgorithmExtensibilitySource() {
        return algorithmExtensibilitySource;
    }

    /**
     * Gets the cryptographic algorithm class of this document protection.
     *
     * @return the cryptographic algorithm class of this document protection
     */
    public CryptographicAlgorithmClass getCryptographicAlgorithmClass() {
        return cryptographicAlgorithmClass;
    }

    /**
     * Gets the extensibility cryptographic algorithm of this document protection.
     *
     * @return the extensibility cryptographic algorithm of this document protection
     */
    public String getCryptographicAlgorithmExtensibility() {
        return cryptographicAlgorithmExtensibility;
    }

    /**
     * Gets the cryptographic algorithm type of this document protection.
     *
     * @return the cryptographic algorithm type of this document protection
     */
    public CryptographicAlgorithmType getCryptographicAlgorithmType() {
        return cryptographicAlgorithmType;
    }

    /**
     * Gets the cryptographic hashing algorithm of this document protection.
     *
     * @return the cryptographic hashing algorithm of this document protection
     */
    public int getCryptographicHashingAlgorithm() {
        return cryptographicHashingAlgorithm;
    }

    /**
     * Gets the cryptographic provider of this document protection.
     *
     * @return the cryptographic provider of this document protection
     */
    public String getCryptographicProvider() {
        return cryptographicProvider;
    }

    /**
     * Gets the cryptographic provider type of this document protection.
     *
     * @return the cryptographic provider type of this document protection
     */
    public CryptographicProviderType getCryptographicProviderType() {
        return cryptographicProviderType;
    }

    /**
     * Gets the cryptographic provider type extensibility of this document protection.
     *
     * @return the cryptographic provider type extensibility of this document protection
     */
    public String getCryptographicProviderTypeExtensibility() {
        return cryptographicProviderTypeExtensibility;
    }

    /**
     * Gets the cryptographic provider type extensibility source of this document protection.
     *
     * @return the cryptographic provider type extensibility source of this document protection
     */
    public String getCryptographicProviderTypeExtensibilitySource() {
        return cryptographicProviderTypeExtensibilitySource;
    }

    /**
     * Gets whether to enforce the document protection settings of this document protection.
     *
     * @return whether to enforce the document protection settings of this document protection
     */
    public ExtendedBoolean getEnforceDocumentProtectionSettings() {
        return enforceDocumentProtectionSettings;
    }

    /**
     * Gets whether to protect the formatting settings of this document protection.
     *
     * @return whether to protect the formatting settings of this document protection
     */
    public ExtendedBoolean getFormatting() {
        return formatting;
    }

    /**
     * Gets the iteration count of this document protection.
     *
     * @return the iteration count of this document protection
     */
    public int getIterationCount() {
        return iterationCount;
    }

    /**
     * Gets the password hash of this document protection.
     *
     * @return the password hash of this document protection
     */
    public String getPasswordHash() {
        return passwordHash;
    }

    /**
     * Gets the protection type of this document protection.
     *
     * @return the protection type of this document protection
     */
    public DocumentProtectionType getProtectionType() {
        return protectionType;
    }

    /**
     * Gets the salt of this document protection.
     *
     * @return the salt of this document protection
     */
    public String getSalt() {
        return salt;
    }

    /**
     * Sets the algorithm extensibility source of this document protection.
     *
     * @param algorithmExtensibilitySource the new algorithm extensibility source of this
     *                                     document protection
     */
    public void setAlgorithmExtensibilitySource(String algorithmExtensibilitySource) {
        // null omits w:algIdExtSource from the output, while an empty string writes an empty
        // attribute.
        this.algorithmExtensibilitySource = algorithmExtensibilitySource;
    }

    /**
     * Sets the cryptographic algorithm class of this document protection.
     *
     * @param cryptographicAlgorithmClass the new cryptographic algorithm class of this document
     *                                    protection
     */
    public void setCryptographicAlgorithmClass(CryptographicAlgorithmClass cryptographicAlgorithmClass) {
        // NONE makes toString omit w:cryptAlgorithmClass.
        this.cryptographicAlgorithmClass = cryptographicAlgorithmClass;
    }

    /**
     * Sets the extensibility cryptographic algorithm of this document protection.
     *
     * @param cryptographicAlgorithmExtensibility the new extensibility cryptographic algorithm of
     *                                            this document protection
     */
    public void setCryptographicAlgorithmExtensibility(String cryptographicAlgorithmExtensibility) {
        // null omits w:algIdExt, while an empty string writes an empty attribute.
        this.cryptographicAlgorithmExtensibility = cryptographicAlgorithmExtensibility;
    }

    /**
     * Sets the cryptographic algorithm type of this document protection.
     *
     * @param cryptographicAlgorithmType the new cryptographic algorithm type of this document
     *                                   protection
     */
    public void setCryptographicAlgorithmType(CryptographicAlgorithmType cryptographicAlgorithmType) {
        // NONE makes toString omit w:cryptAlgorithmType.
        this.cryptographicAlgorithmType = cryptographicAlgorithmType;
    }

    /**
     * Sets the cryptographic hashing algorithm of this document protection.
     *
     * @param cryptographicHashingAlgorithm the new cryptographic hashing algorithm of this
     *                                      document protection
     */
    public void setCryptographicHashingAlgorithm(int cryptographicHashingAlgorithm) {
        // Any negative value makes toString omit w:cryptAlgorithmSid. 0 is still written.
        this.cryptographicHashingAlgorithm = cryptographicHashingAlgorithm;
    }

    /**
     * Sets the cryptographic provider of this document protection.
     *
     * @param cryptographicProvider the new cryptographic provider of this document protection
     */
    public void setCryptographicProvider(String cryptographicProvider) {
        this.cryptographicProvider = cryptographicProvider;
    }

    /**
     * Sets the cryptographic provider type of this document protection.
     *
     * @param cryptographicProviderType the new cryptographic provider type of this document
     *                                  protection
     */
    public void setCryptographicProviderType(CryptographicProviderType cryptographicProviderType) {
        // NONE makes toString omit w:cryptProviderType.
        this.cryptographicProviderType = cryptographicProviderType;
    }

    /**
     * Sets the cryptographic provider type extensibility of this document protection.
     *
     * @param cryptographicProviderTypeExtensibility the new cryptographic provider type
     *                                               extensibility of this document protection
     */
    public void setCryptographicProviderTypeExtensibility(String cryptographicProviderTypeExtensibility) {
        this.cryptographicProviderTypeExtensibility = cryptographicProviderTypeExtensibility;
    }

    /**
     * Sets the cryptographic provider type extensibility source of this document protection.
     *
     * @param cryptographicProviderTypeExtensibilitySource the new cryptographic provider type
     *                                                     extensibility source of this document
     *                                                     protection
     */
    public void setCryptographicProviderTypeExtensibilitySource(String cryptographicProviderTypeExtensibilitySource) {
        this.cryptographicProviderTypeExtensibilitySource = cryptographicProviderTypeExtensibilitySource;
    }

    /**
     * Sets whether to enforce the document protection settings of this document protection.
     *
     * @param enforceDocumentProtectionSettings the new value for whether to enforce the document
     *                                          protection settings of this document protection
     */
    public void setEnforceDocumentProtectionSettings(ExtendedBoolean enforceDocumentProtectionSettings) {
        // FALSE omits w:enforcement, TRUE writes 1, and any other value writes 0.
        this.enforceDocumentProtectionSettings = enforceDocumentProtectionSettings;
    }

    /**
     * Sets whether to protect the formatting settings of this document protection.
     *
     * @param formatting the new value for whether to protect the formatting settings of this
     *                   document protection
     */
    public void setFormatting(ExtendedBoolean formatting) {
        // FALSE omits w:formatting, TRUE writes 1, and any other value writes 0.
        this.formatting = formatting;
    }

    /**
     * Sets the iteration count of this document protection.
     *
     * @param iterationCount the new iteration count of this document protection
     */
    public void setIterationCount(int iterationCount) {
        // Any negative value makes toString omit w:cryptSpinCount.
        this.iterationCount = iterationCount;
    }

    /**
     * Sets the password hash of this document protection.
     *
     * @param passwordHash the new password hash of this document protection
     */
    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    /**
     * Sets the protection type of this document protection.
     *
     * @param protectionType the new protection type of this document protection
     */
    public void setProtectionType(DocumentProtectionType protectionType) {
        // NONE makes toString omit w:edit.
        this.protectionType = protectionType;
    }

    /**
     * Sets the salt of this document protection.
     *
     * @param salt the new salt of this document protection
     */
    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * Gets this document protection in XML.
     *
     * @return this document protection in XML
     */
    @Override
    public String toString() {
        // The element is always self-closing. Attribute order here differs from the order parse
        // reads them, which is harmless because XML attribute order carries no meaning.
        String documentProtection = "<w:documentProtection";
        if (protectionType != DocumentProtectionType.NONE) {
            // WordEnumUtil.parseDocumentProtectionType works in both directions: parse passes it a
            // String, and here the enum is passed to get the attribute text.
            documentProtection += " w:edit=\"" + WordEnumUtil.parseDocumentProtectionType(protectionType) + "\"";
        }
        // FALSE writes nothing. TRUE writes 1, and any other value writes 0.
        if (formatting != ExtendedBoolean.FALSE) {
            if (formatting == ExtendedBoolean.TRUE) {
                documentProtection += " w:formatting=\"1\"";
            } else {
                documentProtection += " w:formatting=\"0\"";
            }
        }
        if (enforceDocumentProtectionSettings != ExtendedBoolean.FALSE) {
            if (enforceDocumentProtectionSettings == ExtendedBoolean.TRUE) {
                documentProtection += " w:enforcement=\"1\"";
            } else {
                documentProtection += " w:enforcement=\"0\"";
            }
        }
        // String attributes are written whenever they are non-null, even if empty. They pass
        // through Util.encodeEscapeCharacters before being placed inside quotes, while enum and
        // int values are written without it.
        if (cryptographicAlgorithmExtensibility != null) {
            documentProtection += " w:algIdExt=\"" + Util.encodeEscapeCharacters(cryptographicAlgorithmExtensibility) + "\"";
        }
        if (algorithmExtensibilitySource != null) {
            documentProtection += " w:algIdExtSource=\"" + Util.encodeEscapeCharacters(algorithmExtensibilitySource) + "\"";
        }
        if (cryptographicAlgorithmClass != CryptographicAlgorithmClass.NONE) {
            documentProtection += " w:cryptAlgorithmClass=\"" + WordEnumUtil.parseCryptographicAlgorithmClass(cryptographicAlgorithmClass) + "\"";
        }
        // 0 is written. Only negative values, such as the -1 default, are skipped.
        if (cryptographicHashingAlgorithm >= 0) {
            documentProtection += " w:cryptAlgorithmSid=\"" + cryptographicHashingAlgorithm + "\"";
        }
        if (cryptographicAlgorithmType != CryptographicAlgorithmType.NONE) {
            documentProtection += " w:cryptAlgorithmType=\"" + WordEnumUtil.parseCryptographicAlgorithmType(cryptographicAlgorithmType) + "\"";
        }
        if (cryptographicProvider != null) {
            documentProtection += " w:cryptProvider=\"" + Util.encodeEscapeCharacters(cryptographicProvider) + "\"";
        }
        if (cryptographicProviderType != CryptographicProviderType.NONE) {
            documentProtection += " w:cryptProviderType=\"" + WordEnumUtil.parseCryptographicProviderType(cryptographicProviderType) + "\"";
        }
        if (cryptographicProviderTypeExtensibility != null) {
            documentProtection += " w:cryptProviderTypeExt=\"" + Util.encodeEscapeCharacters(cryptographicProviderTypeExtensibility) + "\"";
        }
        if (cryptographicProviderTypeExtensibilitySource != null) {
            documentProtection += " w:cryptProviderTypeExtSource=\"" + Util.encodeEscapeCharacters(cryptographicProviderTypeExtensibilitySource) + "\"";
        }
        // As with the hashing algorithm, a negative value means unset and any value >= 0 is
        // written.
        if (iterationCount >= 0) {
            documentProtection += " w:cryptSpinCount=\"" + iterationCount + "\"";
        }
        // The hash and salt are written exactly as stored; nothing in this class computes or
        // checks them.
        if (passwordHash != null) {
            documentProtection += " w:hash=\"" + Util.encodeEscapeCharacters(passwordHash) + "\"";
        }
        if (salt != null) {
            documentProtection += " w:salt=\"" + Util.encodeEscapeCharacters(salt) + "\"";
        }
        documentProtection += "/>";
        return documentProtection;
    }
}
