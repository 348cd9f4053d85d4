package com.quavarix.office;

import com.quavarix.office.themes.Theme;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.stream.XMLStreamException;

/**
 * Abstraction class of OOXML Language
 */
public abstract class OfficeDocument {
	/**
	 * Both names start as empty strings, not null, so callers can read them before a subclass sets
	 * them.
	 */
	protected String mainDocumentFolderName;
	protected String mainDocumentFileName;
	
	/**
	 * The constructor creates these three property objects, so their getters and setters work
	 * before any open. openImplementation replaces one only when the content type table names a
	 * part for it; otherwise the empty object stays.
	 */
	protected CoreProperty coreProperty;
	protected ApplicationProperty applicationProperty;
	protected CustomProperties customProperties;
	
	/**
	 * Theme stays null until setTheme is called; getTheme returns null in that case.
	 */
	protected Theme theme;
	/**
	 * Macro bytes are stored and returned as the same array reference, with no copy in either
	 * direction. The field is null until set.
	 */
	protected byte[] macro;

	/**
	 * ContentTypeTable stays null until openImplementation runs, so getContentTypeTable returns
	 * null for a document that was never opened.
	 */
	protected ContentTypeTable contentTypeTable;
	/**
	 * packageRelationship is assigned only by openImplementation, and only when the content type
	 * table gives an extension for the relationships content type.
	 */
	protected Relationship packageRelationship;
	protected Relationship documentRelationship;
	
	/**
	 * inputFileTable maps each zip entry name to that entry's full bytes, as read by
	 * openImplementation. The same instance lives as long as the document.
	 */
	protected FileTable inputFileTable;
	protected FileTable customFileTable;
	
	/**
	 * The ZIP output stream is not created in this class. A subclass must assign it before calling
	 * addFile, or addFile throws a NullPointerException.
	 */
	protected ZipOutputStream outputStream;
	
	protected Charset utf8; 
	
	protected OfficeDocument(){
		// The UTF-8 charset is looked up once here and kept for reuse.
		utf8 = Charset.forName("UTF-8");
		coreProperty = new CoreProperty();
		applicationProperty = new ApplicationProperty();
		customProperties = new CustomProperties();
		
		inputFileTable = new FileTable();
		customFileTable = new FileTable();
		
		mainDocumentFolderName = "";
		mainDocumentFileName = "";
	}
	
	/**
	 * Text is always written as UTF-8, whatever the platform default encoding is.
	 */
	protected void addFile(String fileName, String fileContentText) throws IOException{
		addFile(fileName, fileContentText.getBytes("UTF-8"));
	}
    
    /**
     * Each call writes one complete entry: it opens the entry, writes all bytes, then closes it.
     * ZipOutputStream rejects a second entry with the same name by throwing ZipException.
     */
    protected void addFile(String fileName, byte[] fileContent) throws IOException{
		ZipEntry entry = new ZipEntry(fileName);
        outputStream.putNextEntry(entry);
        outputStream.write(fileContent, 0, fileContent.length);
        outputStream.closeEntry();
	}
	
	/**
	 * Gets the name of the application that created this document.
	 * @return The name of the application that created this document.
	 */
	public String getApplicationName() {
		return applicationProperty.getApplication();
	}

	/**
	 * Gets the version of the application that created the document.
	 * @return The version of the application that created the document.
	 */
	public String getApplicationVersion() {
		return applicationProperty.getAppVersion();
	}

	public abstract byte[] getBytes() throws IOException;

	/**
	 * Gets the category of this package.
	 * For example, you might use category names such as Resume and Letter.
	 * @return The category of this package.
	 */
	public String getCategory() {
		return coreProperty.getCategory();
	}

	/**
	 * Gets the number of characters of the document.
	 * @return The number of characters of the document.
	 */
    public int getCharacterCount() {
    	// Reads the plain character count. getLastCharacterCount reads the with-spaces count
    	// instead.
    	return applicationProperty.getCharacters();
    }

	/**
	 * Gets the company name or organization listed on the application properties page.
	 * @return The company name or organization listed on the application properties page.
	 */
    public String getCompany() {
    	return applicationProperty.getCompany();
    }
	
	/**
	 * Gets the completion status of this package. Examples include: Draft, Reviewed, Final.
	 * @return The completion status of this package.
	 */
	public String getContentStatus() {
		return coreProperty.getContentStatus();
	}
	
	/**
	 * Gets the type of content represented by this package. Example values include: {Resume, Letter, Financial Forecast, Proposal, Technical Presentation, and so on}
	 * @return The type of content represented by this package.
	 */
	public String getContentType(){
		return coreProperty.getContentType();
	}

	/**
	 * Gets ContentTypeTable object.
	 * @return The type of ContentTypeTable object.
	 */
	public ContentTypeTable getContentTypeTable() { 
		return contentTypeTable;
	}

	/**
	 * Gets the creation date of this package.
	 * @return The creation date of this package.
	 */
	public Date getCreated() {
		return coreProperty.getCreated();
	}

	/**
	 * Gets the name of the user who created this package.
	 * @return The name of the user who created this package.
	 */
	public String getCreator() {
		return coreProperty.getCreator();
	}
	
	/**
	 * Gets files of new format container as a binary data.
	 * @return FileTable object to save files as a binary data.
	 */
	public FileTable getCustomFileTable() {
		return customFileTable;
	}

	/**
	 * Gets the list of CustomProperty objects.
	 * @return List of CustomProperty objects.
	 */
	public List<CustomProperty> getCustomProperties(){
		return customProperties.getCustomProperties();
	}
	
	/**
	 * Gets the description of the contents of this package.
	 * @return The description of the contents of this package.
	 */
	public String getDescription() {
		return coreProperty.getDescription();
	}

	/**
	 * Gets the digital signature of the document.
	 * @return The digital signature of the document.
	 */
    public String getDigitalSignature() {
    	return applicationProperty.getDigSig();
    }
	
	/**
	 * Gets the security level of a document as a value from the following list: {0 (None); 2(Read-only recommended); 4(Read-only enforced); 8(Locked for annotation)}
	 * @return The security level of a document as a value from the following list: {0 (None); 2(Read-only recommended); 4(Read-only enforced); 8(Locked for annotation)}
	 */
    public int getDocumentSecurity() {
    	return applicationProperty.getDocSecurity();
    }

    /**
     * Gets the data that shows the names of the different types of items contained within titles of parts.
     * @return The data that shows the names of the different types of items contained within titles of parts.
     */
    public String getHeadingPairs() {
    	return applicationProperty.getHeadingPairs();
    }
    
    /**
     * Gets the hidden slide count of the document.
	 * @return The hidden slide count of the document.
     */
    public String getHiddenSlideCount() {
    	// The hidden slide count is kept and returned as a String, not an int, unlike the other
    	// counts.
    	return applicationProperty.getHiddenSlides();
    }

    /**
     * Gets the list of hyperlinks within the document.
     * @return The list of hyperlinks within the document.
     */
    public String getHyperlinkList() {
    	return applicationProperty.getHLinks();
    }

	/**
	 * Gets an unambiguous reference to this package.
	 * @return An unambiguous reference to this package.
	 */
	public String getIdentifier() {
		return coreProperty.getIdentifier();
	}
	
	/**
	 * Gets files of original format container as a binary data.
	 * @return FileTable object to save files as a binary data.
	 */
	public FileTable getInputFileTable() {
		return inputFileTable;
	}
	
	public abstract InputStream getInputStream() throws IOException;
	
	/**
	 * Gets the keywords that the backing store should contain for indexing and locating the document.
	 * @return The keywords that the backing store should contain for indexing and locating the document.
	 */
	public String getKeywords() {
		return coreProperty.getKeywords();
	}

	/**
	 * Gets the language of the intellectual content of the {@link OfficeDocument}.
	 * @return The language of the intellectual content of the {@link OfficeDocument}.
	 */
	public String getLanguage() {
		return coreProperty.getLanguage();
	}

	/**
	 * Gets the last character count of the document.
	 * @return The last character count of the document. 
	 */
    public int getLastCharacterCount() {
    	// Despite the name, this returns the with-spaces character count from the application
    	// properties.
    	return applicationProperty.getCharactersWithSpaces();
    }

	/**
	 * Gets the user who performed the last modification.
	 * @return The user who performed the last modification.
	 */
	public String getLastModifiedBy() {
		return coreProperty.getLastModifiedBy();
	}

	/**
	 * Gets the date and time of the last printing.
	 * @return The date and time of the last printing.
	 */
	public Date getLastPrinted() {
		return coreProperty.getLastPrinted();
	}
	
	/**
	 * Gets the line count of the document.
	 * @return The line count of the document.
	 */
    public int getLineCount() {
    	return applicationProperty.getLines();
    }
    
    /**
     * Gets the macro of the document.
     * @return The macro of the document.
     */
    public byte[] getMacro() {
    	return macro;
    }

	/**
	 * Gets the folder name of the main document.
	 * @return The folder name of the main document.
	 */
    public String getMainDocumentFolderName() {
    	return mainDocumentFolderName;
    }

	/**
	 * Gets the manager.
	 * @return The manager.
	 */
    public String getManager() {
    	return applicationProperty.getManager();
    }

	/**
	 * Gets the date and time of the last modification.
	 * @return The date and time of the last modification.
	 */
	public Date getModified() {
		return coreProperty.getModified();
	}

	/**
	 * Gets the multimedia clip count of the document.
	 * @return The multimedia clip count of the document.
	 */
	public int getMultimediaClipCount() {
		return applicationProperty.getMMClips();
	}
	
	/**
	 * Gets the note count of the document.
	 * @return The note count of the document.
	 */
	public int getNoteCount() {
		return applicationProperty.getNotes();
	}

	/**
	 * Gets the page count of the document.
	 * @return The page count of the document.
	 */
	public int getPageCount() {
		return applicationProperty.getPages();
	}

	/**
	 * Gets the paragraph count of the document.
	 * @return The paragraph count of the document.
	 */
    public int getParagraphCount() {
    	return applicationProperty.getParagraphs();
    }
    
	/**
	 * Gets the titles of different parts within this document.
	 * @return The titles of different parts within this document.
	 */
    public String getPartTitles() {
    	return applicationProperty.getTitlesOfParts();
    }
    
	/**
	 * Gets the presentation format of the document.
	 * @return The presentation format of the document.
	 */
    public String getPresentationFormat() {
    	return applicationProperty.getPresentationFormat();
    }

	/**
	 * Gets the relative hyperlink base.
	 * @return The relative hyperlink base.
	 */
    public String getRelativeHyperlinkBase() {
    	return applicationProperty.getHyperlinkBase();
    }

	/**
	 * Gets the revision count of this package.
	 * This value indicates the number of saves or revisions.
	 * The application is responsible for updating this value after each revision.
	 * @return The revision count of this package.
	 */
	public String getRevision() {
		return coreProperty.getRevision();
	}

	/**
	 * Gets the subject of the contents of this package.
	 * @return The subject of the contents of this package.
	 */
	public String getSubject() {
		return coreProperty.getSubject();
	}

	/**
	 * Gets the file name of the template usually attached to the package.
	 * @return The file name of the template usually attached to the package.
	 */
    public String getTemplateName() {
    	return applicationProperty.getTemplate();
    }

    /**
     * Gets Theme object or null if it doesn't exist.
     * @return Theme object or null if it doesn't exist.
     */
    public Theme getTheme() {
    	return theme;
    }
    
	/**
	 * Gets the title of this document.
	 * @return The title of this document.
	 */
	public String getTitle() {
		return coreProperty.getTitle();
	}

	/**
	 * Gets the total editing time or number of minutes spent in edit mode.
	 * @return The total editing time or number of minutes spent in edit mode.
	 */
	public long getTotalTime() {
		return applicationProperty.getTotalTime();
	}
	
	/**
	 * Gets the version of this package.
	 * @return The version of this package.
	 */
	public String getVersion() {
		return coreProperty.getVersion();
	}

	/**
	 * Gets the word count of this document.
	 * @return The word count of this document.
	 */
	public int getWordCount() {
		return applicationProperty.getWords();
	}

	/**
	 * if the document's changes be viewed in relation to handled print scaling, the value is true.
	 * @return if the document's changes be viewed in relation to handled print scaling, the value is true.
	 */
    public boolean hasEnableScaling() {
    	// Reads the ScaleCrop application property.
    	return applicationProperty.getScaleCrop();
    }

	/**
	 * if one or more hyperlinks in the document have been changed, the value is true. If a value is not present, it is assumed to be false.
	 * @return if one or more hyperlinks in the document have been changed, the value is true. If a value is not present, it is assumed to be false.
	 */
    public boolean hasHyperlinksChanged() {
    	return applicationProperty.getHyperlinksChanged();
    }

	/**
	 * if all hyperlinks in the document have been updated to reflect the hyperlinks list of content,	the value is true.
	 * If a value is not present, it is assumed to be false.
	 * @return if all hyperlinks in the document have been updated to reflect the hyperlinks list of 
	 * content, the value is true. If a value is not present, it is assumed to be false.
	 */
    public boolean hasLinksUpToDate() {
    	return applicationProperty.getLinksUpToDate();
    }
	
    /**
     * if a shared document is currently being edited, the value is true.
     * @return if a shared document is currently being edited, the value is true.
     */
    public boolean isSharedDocument() {
    	return applicationProperty.getSharedDoc();
    }
    
	public abstract void open(InputStream inputStream) throws IOException, XMLStreamException;
	public abstract void open(String filePath) throws IOException, XMLStreamException;
	
	/**
	 * The whole archive is loaded into memory before any part is parsed. Parts are then looked up
	 * by content type through the content type table, not by fixed paths.
	 */
	protected void openImplementation(InputStream inputStream) throws IOException, XMLStreamException{
		ZipInputStream zipInputStream = new ZipInputStream(inputStream);
		ZipEntry zipEntry;

		// inputFileTable에 파일의 내용 읽기
		while ((zipEntry = zipInputStream.getNextEntry()) != null) {
			// The entry is copied in chunks of 0x4000 (16384) bytes. A read of -1 marks the end of
			// the current entry, not the end of the archive.
			int read = 0;
			byte[] byteBuffer = new byte[0x4000];
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			while ((read = zipInputStream.read(byteBuffer, 0, byteBuffer.length)) > 0) {
				byteArrayOutputStream.write(byteBuffer, 0, read);
			}
			// byteBuffer now holds the entry's exact content, so its length equals the entry size
			// rather than the chunk size.
			byteBuffer = byteArrayOutputStream.toByteArray();

			// When the archive holds two entries with the same name, the first one is kept and
			// later ones are dropped.
			if(inputFileTable.containsKey(zipEntry.getName()) == false){
				inputFileTable.put(zipEntry.getName(), byteBuffer);
			}
		}

		// [Content_Types].xml 개체 생성
		byte[] byteBuffer = inputFileTable.get("[Content_Types].xml");
		// The content type table must be built first, because every lookup below depends on it.
		ContentTypeTable contentTypeTable = new ContentTypeTable(byteBuffer);
		
		// [Content_Types] 개체를 ContentTypeTable 필드에 넣기
		this.contentTypeTable = contentTypeTable;
		
		// CoreProperty 개체 생성
		String coreProperties = "application/vnd.openxmlformats-package.core-properties+xml";
		// These locals share names with the fields coreProperty and customProperties. The
		// assignments must therefore use this., or the fields would not change.
		String coreProperty = contentTypeTable.getPartName(coreProperties);
		if(coreProperty != null){
			byteBuffer = inputFileTable.get(coreProperty);
			this.coreProperty = new CoreProperty(byteBuffer);
		}
		
		// ApplicationProperty 개체 생성
		String appProperties = "application/vnd.openxmlformats-officedocument.extended-properties+xml";
		String appProperty = contentTypeTable.getPartName(appProperties);
		if(appProperty != null){
			byteBuffer = inputFileTable.get(appProperty);
			this.applicationProperty = new ApplicationProperty(byteBuffer);
		}
		
		// CustomProperties 개체 생성
		String customProperties = "application/vnd.openxmlformats-officedocument.custom-properties+xml";
		String customProperty = contentTypeTable.getPartName(customProperties);
		if(customProperty != null){
			byteBuffer = inputFileTable.get(customProperty);
			this.customProperties = new CustomProperties(byteBuffer);
		}
		
		// PackageRelationship 개체 생성
		String extension = contentTypeTable.getExtension("application/vnd.openxmlformats-package.relationships+xml");
		if(extension != null){
			byteBuffer = inputFileTable.get("_"+extension+"/."+extension);
			this.packageRelationship = new Relationship(byteBuffer);
		}
	}

	public abstract void save(OutputStream outputStream) throws IOException;
	public abstract void save(String filePath) throws IOException;
	public abstract void save(String filePath, boolean overwrite) throws IOException;
	
	/**
	 * Sets the name of the application that created this document.
	 * @param app The name of the application that created this document.
	 */
	public void setApplicationName(String app) {
		applicationProperty.setApplication(app);
	}
	
	/**
	 * Sets the version of the application that created the document.
	 * @param version The version of the application that created the document.
	 */
	public void setApplicationVersion(String version) {
		applicationProperty.setAppVersion(version);
	}
	
	/**
	 * Sets the category of this package.
	 * For example, you might use category names such as Resume and Letter.
	 * @param category The category of this package.
	 */
	public void setCategory(String category) {
		coreProperty.setCategory(category);
	}
	/**
	 * Sets the number of characters of the document.
	 * @param count The number of characters of the document.
	 */
    public void setCharacterCount(int count) {
    	applicationProperty.setCharacters(count);
    }

	/**
	 * Sets the company name or organization listed on the application properties page.
	 * @param value The company name or organization listed on the application properties page.
	 */
    public void setCompany(String value) {
    	applicationProperty.setCompany(value);
    }
    
	/**
	 * Sets the completion status of this package.
	 * Examples include: Draft, Reviewed, Final.
	 * @param status The completion status of this package.
	 */
	public void setContentStatus(String status) {
		coreProperty.setContentStatus(status);
	}
	
	/**
	 * Sets the type of content represented by this package
	 * Example values include: {Resume, Letter, Financial Forecast, Proposal, Technical Presentation, and so on}
	 * @param type The type of content represented by this package
	 */
	public void setContentType(String type) {
		coreProperty.setContentType(type);
	}
	
	/**
	 * Sets the creation date of this package.
	 * @param created The creation date of this package.
	 */
	public void setCreated(Date created) {
		coreProperty.setCreated(created);
	}

	/**
	 * Sets the name of the user who created this package.
	 * @param creator The name of the user who created this package.
	 */
	public void setCreator(String creator) {
		coreProperty.setCreator(creator);
	}

	/**
	 * Sets the description of the contents of this package.
	 * @param desc The description of the contents of this package.
	 */
	public void setDescription(String desc) {
		coreProperty.setDescription(desc);
	} 
	
	/**
	 * Sets the digital signature of the document.
	 * @param value The digital signature of the document.
	 */
    public void setDigitalSignature(String value) {
    	applicationProperty.setDigSig(value);
    }
	
	/**
	 * Sets the security level of a document as a value from the following list: {0 (None); 2(Read-only recommended); 4(Read-only enforced); 8(Locked for annotation)}
	 * @param level The security level of a document as a value from the following list: {0 (None); 2(Read-only recommended); 4(Read-only enforced); 8(Locked for annotation)}
	 */
    public void setDocumentSecurity(int level) {
    	applicationProperty.setDocSecurity(level);
    }
    
	/**
	 * Sets if the document's changes should be viewed in relation to handled print scaling.
	 * @param value if the document's changes should be viewed in relation to handled print scaling.
	 */
    public void setEnableScaling(boolean value) {
    	applicationProperty.setScaleCrop(value);
    }
    
    /**
     * Sets the data that shows the names of the different types of items contained within titles of parts.
     * @param pairs The data that shows the names of the different types of items contained within titles of parts.
     */
    public void setHeadingPairs(String pairs) {
    	applicationProperty.setHeadingPairs(pairs);
    }
    
    /**
     * Sets the hidden slide count of the document.
     * @param count The hidden slide count of the document.
     */
    public void setHiddenSlideCount(String count) {
    	applicationProperty.setHiddenSlides(count);
    }

    /**
     * Sets the list of hyperlinks within the document.
     * @param list The list of hyperlinks within the document.
     */
    public void setHyperlinkList(String list) {
    	applicationProperty.setHLinks(list);
    }

	/**
	 * Sets if one or more hyperlinks in the document have been changed.
	 * @param value if one or more hyperlinks in the document have been changed.
	 */
    public void setHyperlinksChanged(boolean value) {
    	applicationProperty.setHyperlinksChanged(value);
    }
    
    /**
     * Sets an unambiguous reference to this package.
     * @param identifier An unambiguous reference to this package.
     */
	public void setIdentifier(String identifier) {
		coreProperty.setIdentifier(identifier);
	}

	/**
	 * Sets the keywords that the backing store should contain for indexing and locating the document.
	 * @param keywords The keywords that the backing store should contain for indexing and locating the document.
	 */
	public void setKeywords(String keywords) {
		coreProperty.setKeywords(keywords);
	}

	/**
	 * Sets the language of the intellectual content of the {@link OfficeDocument}.
	 * @param value The language of the intellectual content of the {@link OfficeDocument}.
	 */
	public void setLanguage(String value) {
		coreProperty.setLanguage(value);
	}

    /**
     * Sets the last character count of the document.
     * @param count The last character count of the document. 
     */
    public void setLastCharacterCount(int count) {
    	applicationProperty.setCharactersWithSpaces(count);
    }

	/**
	 * Sets the user who performed the last modification.
	 * @param user The user who performed the last modification.
	 */
	public void setLastModifiedBy(String user) {
		coreProperty.setLastModifiedBy(user);
	}

	/**
	 * Sets the date and time of the last printing.
	 * @param date The date and time of the last printing.
	 */
	public void setLastPrinted(Date date) {
		coreProperty.setLastPrinted(date);
	}
	
	/**
	 * Sets the line count of the document.
	 * @param count The line count of the document.
	 */
    public void setLineCount(int count) {
    	applicationProperty.setLines(count);
    }
    
	/**
	 * Sets if all hyperlinks in the document have been updated to reflect the hyperlinks list of 
	 * content. If a value is not present, it is assumed to be false.
	 * @param value  if all hyperlinks in the document have been updated to reflect the hyperlinks list of 
	 * content.
	 */
    public void setLinksUpToDate(boolean value) {
    	applicationProperty.setLinksUpToDate(value);
    }

    /**
     * Sets the macro of the document.
     * @param macro The macro of the document.
     */
    public void setMacro(byte[] macro) {
    	this.macro = macro;
    }
    
	/**
	 * Sets the manager.
	 * @param manager The manager.
	 */
    public void setManager(String manager) {
    	applicationProperty.setManager(manager);
    }

	/**
	 * Sets the date and time of the last modification.
	 * @param modified The date and time of the last modification.
	 */
	public void setModified(Date modified) {
		coreProperty.setModified(modified);
	}
	
	/**
	 * Sets the multimedia clip count of the document.
	 * @param count The multimedia clip count of the document.
	 */
	public void setMultimediaClipCount(int count) {
		applicationProperty.setMMClips(count);
	}
	
	/**
	 * Sets the note count of the document.
	 * @param count The note count of the document.
	 */
	public void setNoteCount(int count) {
		applicationProperty.setNotes(count);
	}

	/**
	 * Sets the page count of the document.
	 * @param count The page count of the document.
	 */
	public void setPageCount(int count) {
		applicationProperty.setPages(count);
	}
	
	/**
	 * Sets the paragraph count of the document.
	 * @param count The paragraph count of the document.
	 */
    public void setParagraphCount(int count) {
    	applicationProperty.setParagraphs(count);
    }
	
	/**
	 * Sets the titles of different parts within this document.
	 * @param value The titles of different parts within this document.
	 */
    public void setPartTitles(String value) {
    	applicationProperty.setTitlesOfParts(value);
    }
	
	/**
	 * Sets the presentation format of the document.
	 * @param value The presentation format of the document.
	 */
    public void setPresentationFormat(String value) {
    	applicationProperty.setPresentationFormat(value);
    }
    
	/**
	 * Sets the relative hyperlink base.
	 * @param base The relative hyperlink base.
	 */
    public void setRelativeHyperlinkBase(String base) {
    	applicationProperty.setHyperlinkBase(base);
    }

	/**
	 * Sets the revision count of this package.
	 * This value indicates the number of saves or revisions.
	 * The application is responsible for updating this value after each revision.
	 * @param revision The revision count of this package.
	 */
	public void setRevision(String revision) {
		coreProperty.setRevision(revision);
	}

	/**
	 * Sets if a shared document is currently being edited.
	 * @param value If a shared document is currently being edited.
	 */
    public void setSharedDocument(boolean value) {
    	applicationProperty.setSharedDoc(value);
    }
    
	/**
	 * The subject of the contents of this package.
	 * @param subject The subject of the contents of this package.
	 */
	public void setSubject(String subject) {
		coreProperty.setSubject(subject);
	}

	/**
	 * Sets the file name of the template usually attached to the package.
	 * @param template The file name of the template usually attached to the package.
	 */
    public void setTemplateName(String template) {
    	applicationProperty.setTemplate(template);
    }
    
    /**
     * Sets Theme object or null if it doesn't exist.
     * @param theme Theme object or null if it doesn't exist.
     */
    public void setTheme(Theme theme) {
    	this.theme = theme;
    }
    
	/**
	 * Sets the title of this document.
	 * @param title The title of this document.
	 */
	public void setTitle(String title) {
		coreProperty.setTitle(title);
	}

	/**
	 * Sets the total editing time or number of minutes spent in edit mode.
	 * @param time The total editing time or number of minutes spent in edit mode.
	 */
	public void setTotalTime(long time) {
		applicationProperty.setTotalTime(time);
	}

	/**
	 * Sets the version of this package.
	 * @param version The version of this package.
	 */
	public void setVersion(String version) {
		coreProperty.setVersion(version);
	}
	/**
	 * Sets the word count of this document.
	 * @param count The word count of this document.
	 */
	public void setWordCount(int count) {
		applicationProperty.setWords(count);
	}
}
