package com.quavarix.office.word;

import com.quavarix.office.FileFormatException;
import com.quavarix.office.OfficeDocument;
import com.quavarix.office.Relationship;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.SharedOfficeDocument;
import com.quavarix.office.Util;
import com.quavarix.office.ContentTypeTable;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.charts.ChartSpace;
import com.quavarix.office.diagrams.Diagram;
import com.quavarix.office.themes.Theme;
import com.quavarix.office.word.fonts.FontTable;
import com.quavarix.office.word.headerFooter.Footer;
import com.quavarix.office.word.headerFooter.Header;
import com.quavarix.office.word.headerFooter.HeaderFooter;
import com.quavarix.office.word.numbering.NumberingDefinitions;
import com.quavarix.office.word.styles.StyleDefinitions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipOutputStream;

import javax.xml.stream.XMLStreamException;

/**
 * A WordprocessingML package (.docx): the document body with its sections, and the parts beside
 * it (styles, settings, fonts, numbering, theme, headers, footers, pictures, charts). open reads a
 * package; save writes one, with [Content_Types].xml, the package and part relationships and the
 * docProps parts.
 */
public class WordDocument extends OfficeDocument {
	/**
	 * Namespace declarations of the root element of the main document, header and footer parts.
	 */
	public static final String NAMESPACES = " xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\""
			+ " xmlns:o=\"urn:schemas-microsoft-com:office:office\""
			+ " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\""
			+ " xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\""
			+ " xmlns:v=\"urn:schemas-microsoft-com:vml\""
			+ " xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\""
			+ " xmlns:w10=\"urn:schemas-microsoft-com:office:word\""
			+ " xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
			+ " xmlns:w14=\"http://schemas.microsoft.com/office/word/2010/wordml\""
			+ " xmlns:wne=\"http://schemas.microsoft.com/office/word/2006/wordml\""
			+ " xmlns:x=\"urn:schemas-microsoft-com:office:excel\""
			+ " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\""
			+ " xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\""
			+ " mc:Ignorable=\"w14\"";

	private static final String REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
	private static final String WML = "application/vnd.openxmlformats-officedocument.wordprocessingml.";

	private Body body = new Body();
	private StyleDefinitions styleDefinitions;
	private Settings settings;
	private FontTable fontTable;
	private NumberingDefinitions numberingDefinitions;
	private WebSettings webSettings;
	private HashMap<String, Header> headerTable = new HashMap<String, Header>();
	private HashMap<String, Footer> footerTable = new HashMap<String, Footer>();
	/**
	 * Binary parts already written by the current save.
	 */
	private final Set<String> written = new HashSet<String>();

	public WordDocument() {
		mainDocumentFolderName = "word";
		mainDocumentFileName = "document.xml";
	}

	public Body getBody() {
		return body;
	}

	/**
	 * Headers read from the package, by relationship id; sections look their headers up here.
	 */
	public HashMap<String, Header> getHeaderTable() {
		return headerTable;
	}

	public HashMap<String, Footer> getFooterTable() {
		return footerTable;
	}

	public StyleDefinitions getStyleDefinitions() {
		return styleDefinitions;
	}

	public void setStyleDefinitions(StyleDefinitions styleDefinitions) {
		this.styleDefinitions = styleDefinitions;
	}

	@Override
	public void open(String filePath) throws IOException, XMLStreamException {
		InputStream in = new FileInputStream(filePath);
		try {
			open(in);
		} finally {
			in.close();
		}
	}

	@Override
	public void open(InputStream inputStream) throws IOException, XMLStreamException {
		// The parsers look the document up through these while they read.
		SharedWordDocument.getInstance().setWordDocument(this);
		SharedOfficeDocument.getInstance().setOfficeDocument(this);
		openImplementation(inputStream);

		String mainPart = packageRelationship != null ? packageRelationship.getPartName(REL + "officeDocument") : null;
		if (mainPart == null)
			mainPart = contentTypeTable.getPartName(WML + "document.main+xml");
		if (mainPart == null || inputFileTable.get(mainPart) == null)
			throw new FileFormatException("No main document part in the package.");
		int slash = mainPart.lastIndexOf('/');
		mainDocumentFolderName = slash > 0 ? mainPart.substring(0, slash) : "";
		mainDocumentFileName = mainPart.substring(slash + 1);
		documentRelationship = readRelationship(mainPart);

		// Headers and footers first: the section properties in the body refer to them by id.
		for (RelationshipItem item : documentRelationship.getItems()) {
			if (item.getType() == null || "External".equals(item.getTargetMode()))
				continue;
			String type = item.getType().substring(item.getType().lastIndexOf('/') + 1);
			String path = resolve(item.getTarget());
			byte[] data = inputFileTable.get(path);
			if (data == null)
				continue;
			if (type.equals("header")) headerTable.put(item.getID(), new Header(data, readRelationship(path)));
			else if (type.equals("footer")) footerTable.put(item.getID(), new Footer(data, readRelationship(path)));
			else if (type.equals("styles")) styleDefinitions = new StyleDefinitions(data);
			else if (type.equals("settings")) settings = new Settings(data, readRelationship(path));
			else if (type.equals("fontTable")) fontTable = new FontTable(data, readRelationship(path));
			else if (type.equals("numbering")) numberingDefinitions = new NumberingDefinitions(data, readRelationship(path));
			else if (type.equals("webSettings")) webSettings = new WebSettings(data);
			else if (type.equals("theme")) theme = new Theme(data, readRelationship(path));
		}

		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(inputFileTable.get(mainPart)), documentRelationship);
		while (reader.get().hasNext() && reader.get().next() > 0) {
			if (reader.get().isStartElement() && "body".equals(reader.get().getLocalName()) && Util.W.equals(reader.get().getNamespaceURI())) {
				body = new Body(reader);
				break;
			}
		}
	}

	/**
	 * The relationships of a part, or an empty set when it has none.
	 */
	private Relationship readRelationship(String partPath) throws XMLStreamException {
		byte[] data = inputFileTable.get(Util.getRelationshipFilePath(partPath));
		return data != null ? new Relationship(data) : new Relationship();
	}

	/**
	 * The zip entry name of a relationship target of the main document: "media/a.png" gives
	 * "word/media/a.png", "/word/styles.xml" gives "word/styles.xml".
	 */
	private String resolve(String target) {
		if (target.startsWith("/"))
			return target.substring(1);
		String folder = mainDocumentFolderName;
		while (target.startsWith("../")) {
			target = target.substring(3);
			folder = folder.lastIndexOf('/') > 0 ? folder.substring(0, folder.lastIndexOf('/')) : "";
		}
		return folder.length() > 0 ? folder + "/" + target : target;
	}

	@Override
	public void save(String filePath) throws IOException {
		save(filePath, false);
	}

	/**
	 * Writes the package to a file. An existing file is replaced only when overwrite is true;
	 * otherwise an IOException is thrown.
	 */
	@Override
	public void save(String filePath, boolean overwrite) throws IOException {
		File file = new File(filePath);
		if (file.exists() && !file.isDirectory()) {
			if (!overwrite)
				throw new IOException("File already exists.");
			file.delete();
		}
		OutputStream out = new FileOutputStream(file);
		try {
			save(out);
		} finally {
			out.close();
		}
	}

	@Override
	public byte[] getBytes() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		save(out);
		return out.toByteArray();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return new ByteArrayInputStream(getBytes());
	}

	/**
	 * Writes the package. The parts register pictures, headers, charts and the like in
	 * SharedObjects while they are turned into XML; those are then written as parts of their own,
	 * with the relationships the markup refers to.
	 */
	@Override
	public void save(OutputStream stream) throws IOException {
		SharedObjects shared = SharedObjects.create();
		written.clear();
		SharedWordDocument.getInstance().setWordDocument(this);
		ContentTypeTable types = new ContentTypeTable();
		types.addDefault("rels", "application/vnd.openxmlformats-package.relationships+xml");
		types.addDefault("xml", "application/xml");
		outputStream = new ZipOutputStream(stream);
		String folder = mainDocumentFolderName.length() > 0 ? mainDocumentFolderName + "/" : "";
		Relationship documentRels = new Relationship();

		String documentXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
				+ "<w:document" + NAMESPACES + ">" + body.toString() + "</w:document>";
		addFile(folder + mainDocumentFileName, documentXml);
		types.addOverride(folder + mainDocumentFileName, WML + "document.main+xml");

		if (styleDefinitions != null)
			addPart(documentRels, types, folder, "styles.xml", "styles", WML + "styles+xml", styleDefinitions.toString(), null);
		if (settings != null) {
			String xml = settings.toString();
			Relationship rels = new Relationship();
			if (shared.getAttachedTemplateRelationshipItem() != null)
				rels.getItems().add((RelationshipItem) shared.getAttachedTemplateRelationshipItem());
			if (shared.getRecipients() != null && shared.getRecipientsRelationshipItem() != null) {
				RelationshipItem item = (RelationshipItem) shared.getRecipientsRelationshipItem();
				rels.getItems().add(item);
				addFile(folder + item.getTarget(), shared.getRecipients().toString());
				types.addOverride(folder + item.getTarget(), WML + "mailMergeRecipientData+xml");
			}
			if (shared.getSourceRelationshipItem() != null)
				rels.getItems().add((RelationshipItem) shared.getSourceRelationshipItem());
			addPart(documentRels, types, folder, "settings.xml", "settings", WML + "settings+xml", xml, rels);
		}
		if (webSettings != null)
			addPart(documentRels, types, folder, "webSettings.xml", "webSettings", WML + "webSettings+xml", webSettings.toString(), null);
		if (fontTable != null) {
			String xml = fontTable.toString();
			Relationship rels = new Relationship();
			for (Map.Entry<RelationshipItem, byte[]> font : shared.getFonts().entrySet()) {
				rels.getItems().add(font.getKey());
				writeBinary(types, folder + font.getKey().getTarget(), font.getValue());
			}
			addPart(documentRels, types, folder, "fontTable.xml", "fontTable", WML + "fontTable+xml", xml, rels);
		}
		if (numberingDefinitions != null)
			addPart(documentRels, types, folder, "numbering.xml", "numbering", WML + "numbering+xml", numberingDefinitions.toString(), null);
		if (theme != null)
			addPart(documentRels, types, folder, "theme/theme1.xml", "theme", "application/vnd.openxmlformats-officedocument.theme+xml", theme.toString(), null);

		int number = 1;
		for (Map.Entry<String, Object> header : shared.getHeaders().entrySet())
			writeHeaderFooter(shared, documentRels, types, folder, header.getKey(), "header" + number++, "header", (HeaderFooter) header.getValue());
		number = 1;
		for (Map.Entry<String, Object> footer : shared.getFooters().entrySet())
			writeHeaderFooter(shared, documentRels, types, folder, footer.getKey(), "footer" + number++, "footer", (HeaderFooter) footer.getValue());

		for (Map.Entry<RelationshipItem, Object> chart : shared.getCharts().entrySet()) {
			shared.getEmbeddedChartObjects().clear();
			String xml = chart.getValue().toString();
			String path = folder + chart.getKey().getTarget();
			Relationship rels = new Relationship();
			for (Map.Entry<RelationshipItem, byte[]> data : shared.getEmbeddedChartObjects().entrySet()) {
				rels.getItems().add(data.getKey());
				writeBinary(types, folder + data.getKey().getTarget().replace("../", ""), data.getValue());
			}
			documentRels.getItems().add(chart.getKey());
			addFile(path, xml);
			types.addOverride(path, "application/vnd.openxmlformats-officedocument.drawingml.chart+xml");
			if (rels.getItems().size() > 0)
				addFile(Util.getRelationshipFilePath(path), rels.toString());
		}

		for (Object value : shared.getDiagrams().values()) {
			Diagram diagram = (Diagram) value;
			String type = "application/vnd.openxmlformats-officedocument.drawingml.diagram";
			addDiagramPart(documentRels, types, folder, diagram.getDataModel(), "data", "diagramData", type + "Data+xml");
			addDiagramPart(documentRels, types, folder, diagram.getLayout(), "layout", "diagramLayout", type + "Layout+xml");
			addDiagramPart(documentRels, types, folder, diagram.getStyle(), "quickStyle", "diagramQuickStyle", type + "Style+xml");
			addDiagramPart(documentRels, types, folder, diagram.getColorTransform(), "colors", "diagramColors", type + "Colors+xml");
		}

		for (Map.Entry<RelationshipItem, byte[]> image : shared.getImages().entrySet()) {
			documentRels.getItems().add(image.getKey());
			writeBinary(types, folder + image.getKey().getTarget(), image.getValue());
		}
		for (Map.Entry<RelationshipItem, Object> ole : shared.getEmbeddedOleObjects().entrySet()) {
			documentRels.getItems().add(ole.getKey());
			writeBinary(types, folder + ole.getKey().getTarget(), (byte[]) ole.getValue());
		}
		// Hyperlinks keep the external targets they had in the package they were read from.
		for (Object id : shared.getHyperlinks()) {
			RelationshipItem item = documentRelationship != null ? documentRelationship.getItems().getByID((String) id) : null;
			if (item != null && documentRels.getItems().getByID(item.getID()) == null)
				documentRels.getItems().add(item.clone());
		}
		addFile(Util.getRelationshipFilePath(folder + mainDocumentFileName), documentRels.toString());

		addFile("docProps/core.xml", coreProperty.toString());
		types.addOverride("docProps/core.xml", "application/vnd.openxmlformats-package.core-properties+xml");
		addFile("docProps/app.xml", applicationProperty.toString());
		types.addOverride("docProps/app.xml", "application/vnd.openxmlformats-officedocument.extended-properties+xml");
		Relationship packageRels = new Relationship();
		packageRels.getItems().add(new RelationshipItem(REL + "officeDocument", folder + mainDocumentFileName));
		packageRels.getItems().add(new RelationshipItem("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "docProps/core.xml"));
		packageRels.getItems().add(new RelationshipItem(REL + "extended-properties", "docProps/app.xml"));
		if (!getCustomProperties().isEmpty()) {
			addFile("docProps/custom.xml", customProperties.toString());
			types.addOverride("docProps/custom.xml", "application/vnd.openxmlformats-officedocument.custom-properties+xml");
			packageRels.getItems().add(new RelationshipItem(REL + "custom-properties", "docProps/custom.xml"));
		}
		addFile("_rels/.rels", packageRels.toString());
		addFile("[Content_Types].xml", types.toString());
		outputStream.finish();
		outputStream = null;
	}

	/**
	 * Writes one XML part beside the main document and its relationships, and refers to it from
	 * the main document.
	 */
	private void addPart(Relationship documentRels, ContentTypeTable types, String folder, String name, String relationshipType,
			String contentType, String xml, Relationship rels) throws IOException {
		documentRels.getItems().add(new RelationshipItem(REL + relationshipType, name));
		addFile(folder + name, xml);
		types.addOverride(folder + name, contentType);
		if (rels != null && rels.getItems().size() > 0)
			addFile(Util.getRelationshipFilePath(folder + name), rels.toString());
	}

	/**
	 * Writes a header or footer part. Pictures that it registers while written go into its own
	 * relationships as well as into the media folder.
	 */
	private void writeHeaderFooter(SharedObjects shared, Relationship documentRels, ContentTypeTable types, String folder, String id,
			String name, String type, HeaderFooter part) throws IOException {
		shared.getHeaderFooterImages().clear();
		shared.setHeaderFooterImage(true);
		String xml = part.toString();
		shared.setHeaderFooterImage(false);
		Relationship rels = new Relationship();
		for (RelationshipItem image : shared.getHeaderFooterImages().keySet())
			rels.getItems().add(image.clone());
		RelationshipItem item = new RelationshipItem(REL + type, name + ".xml");
		item.setID(id);
		documentRels.getItems().add(item);
		addFile(folder + name + ".xml", xml);
		types.addOverride(folder + name + ".xml", WML + type + "+xml");
		if (rels.getItems().size() > 0)
			addFile(Util.getRelationshipFilePath(folder + name + ".xml"), rels.toString());
	}

	/**
	 * Writes one of the four parts of a diagram under the id its markup refers to.
	 */
	private void addDiagramPart(Relationship documentRels, ContentTypeTable types, String folder, Object part, String name,
			String relationshipType, String contentType) throws IOException {
		if (part == null)
			return;
		String target = "diagrams/" + name + part.hashCode() + ".xml";
		RelationshipItem item = new RelationshipItem(REL + relationshipType, target);
		item.setID("rId" + part.hashCode());
		documentRels.getItems().add(item);
		addFile(folder + target, part.toString());
		types.addOverride(folder + target, contentType);
	}

	/**
	 * Writes a binary part once and registers its content type by extension, or by its first
	 * bytes when the name has no known extension.
	 */
	private void writeBinary(ContentTypeTable types, String path, byte[] data) throws IOException {
		if (data == null || written.contains(path))
			return;
		written.add(path);
		addFile(path, data);
		String extension = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.') + 1).toLowerCase() : "";
		String type = contentTypeOf(extension);
		if (type != null)
			types.addDefault(extension, type);
		else
			types.addOverride(path, sniffContentType(data));
	}

	private static String contentTypeOf(String extension) {
		if (extension.equals("png")) return "image/png";
		if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("jpe")) return "image/jpeg";
		if (extension.equals("gif")) return "image/gif";
		if (extension.equals("bmp")) return "image/bmp";
		if (extension.equals("tif") || extension.equals("tiff")) return "image/tiff";
		if (extension.equals("emf")) return "image/x-emf";
		if (extension.equals("wmf")) return "image/x-wmf";
		if (extension.equals("wav")) return "audio/wav";
		if (extension.equals("bin")) return "application/vnd.openxmlformats-officedocument.oleObject";
		if (extension.equals("xlsx")) return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
		if (extension.equals("odttf")) return "application/vnd.openxmlformats-officedocument.obfuscatedFont";
		return null;
	}

	private static String sniffContentType(byte[] data) {
		if (data.length > 3 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') return "image/png";
		if (data.length > 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8) return "image/jpeg";
		if (data.length > 2 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') return "image/gif";
		if (data.length > 1 && data[0] == 'B' && data[1] == 'M') return "image/bmp";
		return "application/octet-stream";
	}
}
