package com.quavarix.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;
import com.quavarix.office.charts.ChartSpace;
import com.quavarix.office.charts.ChartText;
import com.quavarix.office.charts.DataLabel;
import com.quavarix.office.charts.DataLabelPosition;
import com.quavarix.office.charts.DataLabels;
import com.quavarix.office.charts.Layout;
import com.quavarix.office.charts.LineChart;
import com.quavarix.office.charts.Marker;
import com.quavarix.office.charts.NumberFormat;
import com.quavarix.office.charts.PivotFormat;
import com.quavarix.office.charts.PlotArea;
import com.quavarix.office.charts.TrendlineLabel;
import com.quavarix.office.drawing.Extents;
import com.quavarix.office.drawing.FillRectangle;
import com.quavarix.office.drawing.Offset;
import com.quavarix.office.drawing.Picture;
import com.quavarix.office.drawing.PresetGeometry;
import com.quavarix.office.drawing.ShapeType;
import com.quavarix.office.drawing.Stretch;
import com.quavarix.office.drawing.Transform2D;
import com.quavarix.office.vml.Shape;
import com.quavarix.office.vml.ShapeStyle;
import com.quavarix.office.vml.TextBox;
import com.quavarix.office.word.drawing.DrawingObjectSize;
import com.quavarix.office.word.drawing.Inline;
import com.quavarix.office.word.headerFooter.Footer;
import com.quavarix.office.word.sections.PageMargins;
import com.quavarix.office.word.sections.PageSize;
import com.quavarix.office.word.sections.Section;
import com.quavarix.office.word.tables.Cell;
import com.quavarix.office.word.tables.MergeCellType;
import com.quavarix.office.word.tables.Row;
import com.quavarix.office.word.tables.RowHeight;
import com.quavarix.office.word.tables.Table;
import com.quavarix.office.word.tables.TableWidthUnit;
import com.quavarix.office.word.tables.VerticallyMergedCell;
import com.quavarix.office.word.tables.Width;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * The .docx the export builds (paragraph runs with a font size, a table with a vertical merge, a
 * picture inline in a floating text box) read back with POI, and opened again by WordDocument.
 */
public class WordDocumentTest {
	private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0,
			(byte) 0x90, 0x77, 0x53, (byte) 0xDE, 0, 0, 0, 12, 'I', 'D', 'A', 'T', 8, (byte) 0xD7, 99, (byte) 0xF8, (byte) 0xCF, (byte) 0xC0, 0, 0, 3, 1, 1, 0,
			0x18, (byte) 0xDD, (byte) 0x8D, (byte) 0xB0, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xAE, 'B', 0x60, (byte) 0x82};

	@Test
	public void savedDocumentHoldsTextTableAndPicture() throws Exception {
		File image = File.createTempFile("crop", ".png");
		Files.write(image.toPath(), PNG);
		File out = File.createTempFile("export", ".docx");

		WordDocument document = new WordDocument();
		Section section = new Section();
		section.setPageSize(new PageSize(12240, 15840));
		section.setPageMargins(new PageMargins());
		document.getBody().setSection(section);

		Paragraph paragraph = new Paragraph();
		Run run = new Run();
		run.addText("Scanned <text> & more");
		run.setFontSize(28);
		paragraph.add(run);
		document.getBody().add(paragraph);

		Table table = new Table(StandardBorderStyle.SINGLE_LINE);
		for (int i = 0; i < 2; i++) {
			Row row = new Row();
			row.setHeight(new RowHeight(HeightRule.EXACT, 400));
			for (int j = 0; j < 2; j++) {
				Cell cell = new Cell();
				cell.setWidth(new Width(TableWidthUnit.POINT, 2000));
				if (j == 0)
					cell.setVerticallyMergedCell(i == 0 ? new VerticallyMergedCell(MergeCellType.RESTART) : new VerticallyMergedCell());
				if (j == 1 || i == 0) {
					Paragraph cellParagraph = new Paragraph();
					Run cellRun = new Run();
					cellRun.addText("c" + i + j);
					cellParagraph.add(cellRun);
					cell.add(cellParagraph);
				}
				row.add(cell);
			}
			table.add(row);
		}
		document.getBody().add(table);

		Picture picture = new Picture(image.getAbsolutePath());
		Unit cx = new Unit(75, UnitType.POINT);
		Unit cy = new Unit(50, UnitType.POINT);
		picture.getShapeProperties().setPresetGeometry(new PresetGeometry(ShapeType.RECTANGLE));
		picture.getShapeProperties().setTransform2D(new Transform2D(new Offset(0, 0), new Extents(cx, cy)));
		picture.setID("0");
		picture.setName("image.jpg");
		Stretch stretch = new Stretch();
		stretch.setFillRectangle(new FillRectangle());
		picture.setStretch(stretch);
		Inline inline = new Inline(picture);
		inline.setSize(new DrawingObjectSize(cx, cy));
		inline.setID("0");
		inline.setName("image.jpg");
		Run pictureRun = new Run();
		pictureRun.add(new DrawingObject(inline));
		Paragraph pictureParagraph = new Paragraph();
		pictureParagraph.add(pictureRun);
		TextBox textBox = new TextBox();
		textBox.getContent().add(pictureParagraph);
		Shape shape = new Shape();
		shape.setStyle(new ShapeStyle());
		shape.getStyle().setWidth("90pt");
		shape.getStyle().setHeight("65pt");
		shape.getContent().add(textBox);
		VmlObject vml = new VmlObject();
		vml.getContent().add(shape);
		Run vmlRun = new Run();
		vmlRun.add(vml);
		Paragraph vmlParagraph = new Paragraph();
		vmlParagraph.add(vmlRun);
		document.getBody().add(vmlParagraph);

		document.save(out.getAbsolutePath(), true);

		XWPFDocument read = new XWPFDocument(new ByteArrayInputStream(Files.readAllBytes(out.toPath())));
		XWPFParagraph first = read.getParagraphs().get(0);
		assertEquals("Scanned <text> & more", first.getText());
		assertEquals(14, first.getRuns().get(0).getFontSize());
		XWPFTable readTable = read.getTables().get(0);
		assertEquals(2, readTable.getNumberOfRows());
		assertEquals("c00", readTable.getRow(0).getCell(0).getText());
		assertEquals("c11", readTable.getRow(1).getCell(1).getText());
		assertEquals("restart", readTable.getRow(0).getCell(0).getCTTc().getTcPr().getVMerge().getVal().toString());
		assertEquals(1, read.getAllPictures().size());
		assertTrue(java.util.Arrays.equals(PNG, read.getAllPictures().get(0).getData()));

		WordDocument reopened = new WordDocument();
		reopened.open(out.getAbsolutePath());
		assertEquals(3, reopened.getBody().getContent().size());
	}

	@Test
	public void savedChartWithUnsignedAxisIdsOpensAgain() throws Exception {
		File out = File.createTempFile("chart", ".docx");
		WordDocument document = new WordDocument();
		ChartSpace chart = new ChartSpace();
		LineChart lineChart = new LineChart();
		lineChart.setFirstAxisID(3000000001L);
		lineChart.setSecondAxisID(3000000002L);
		chart.setPlotArea(new PlotArea());
		chart.getPlotArea().getCharts().add(lineChart);
		Inline inline = new Inline(chart);
		inline.setSize(new DrawingObjectSize(new Unit(300, UnitType.POINT), new Unit(200, UnitType.POINT)));
		inline.setID("1");
		inline.setName("chart");
		Run run = new Run();
		run.add(new DrawingObject(inline));
		Paragraph paragraph = new Paragraph();
		paragraph.add(run);
		document.getBody().add(paragraph);
		document.save(out.getAbsolutePath(), true);

		WordDocument reopened = new WordDocument();
		reopened.open(out.getAbsolutePath());
		Paragraph readParagraph = (Paragraph) reopened.getBody().getContent().get(0);
		Run readRun = (Run) readParagraph.getContent().get(0);
		ChartSpace readChart = (ChartSpace) ((DrawingObject) readRun.getContent().get(0)).getInline().getGraphicObject();
		LineChart readLineChart = (LineChart) readChart.getPlotArea().getCharts().get(0);
		assertEquals(3000000001L, readLineChart.getFirstAxisID());
		assertEquals(3000000002L, readLineChart.getSecondAxisID());
	}

	@Test
	public void chartPivotFormatAndTrendlineLabelKeepSchemaOrder() {
		PivotFormat pivotFormat = new PivotFormat();
		pivotFormat.setIndex(0);
		pivotFormat.setDataLabel(new DataLabel());
		pivotFormat.setMarker(new Marker());
		String pivot = pivotFormat.toString();
		assertTrue(pivot, pivot.indexOf("<c:marker>") < pivot.indexOf("<c:dLbl>"));

		TrendlineLabel trendlineLabel = new TrendlineLabel();
		trendlineLabel.setChartText(new ChartText());
		trendlineLabel.setLayout(new Layout());
		String label = trendlineLabel.toString();
		assertTrue(label, label.startsWith("<c:trendlineLbl><c:layout") && label.indexOf("<c:layout") < label.indexOf("<c:tx>"));

		DataLabel dataLabel = new DataLabel();
		dataLabel.setIndex(2);
		dataLabel.setSeparator(", ");
		dataLabel.setShowValue(true);
		dataLabel.setPosition(DataLabelPosition.OUTSIDE_END);
		dataLabel.setNumberFormat(new NumberFormat());
		dataLabel.setChartText(new ChartText());
		dataLabel.setLayout(new Layout());
		String point = dataLabel.toString();
		assertEquals(point, "dLbl idx layout tx numFmt dLblPos showLegendKey showVal showCatName showSerName showPercent showBubbleSize separator",
				point.replaceAll("</c:\\w+>", "").replaceAll("<c:(\\w+)[^<]*", "$1 ").trim());

		DataLabel deleted = new DataLabel();
		deleted.setIndex(3);
		deleted.setDelete(true);
		assertEquals("<c:dLbl><c:idx val=\"3\" /><c:delete val=\"1\" /></c:dLbl>", deleted.toString());
		DataLabels labels = new DataLabels();
		labels.getLabels().add(deleted);
		labels.setDelete(true);
		assertEquals("<c:dLbls>" + deleted + "<c:delete val=\"1\" /></c:dLbls>", labels.toString());
	}

	@Test
	public void sectionFooterReferenceComesFirst() throws Exception {
		File out = File.createTempFile("footer", ".docx");
		WordDocument document = new WordDocument();
		Section section = new Section();
		section.setPageSize(new PageSize(12240, 15840));
		section.setFooter(new Footer());
		document.getBody().setSection(section);
		document.getBody().add(new Paragraph());
		document.save(out.getAbsolutePath(), true);

		XWPFDocument read = new XWPFDocument(new ByteArrayInputStream(Files.readAllBytes(out.toPath())));
		assertEquals("footerReference", read.getDocument().getBody().getSectPr().getDomNode().getFirstChild().getLocalName());
	}
}
