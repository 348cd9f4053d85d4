/*
 * Reads a tcTxStyle element into an optional font, an optional font reference and one colour
 * choice, and writes them back as markup. The package-private constructor calls parse. parse walks
 * the shared reader until the closing tcTxStyle tag and hands each recognised child start tag,
 * with the same reader, to that child's own constructor. clone copies each present part through
 * the part's own clone, and toString emits the non-null parts inside an a:tcTxStyle wrapper.
 */
package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ColorChoice;
import com.quavarix.office.drawing.FontReference;
import com.quavarix.office.drawing.HslColor;
import com.quavarix.office.drawing.PresetColor;
import com.quavarix.office.drawing.RgbColor;
import com.quavarix.office.drawing.RgbHexColor;
import com.quavarix.office.drawing.SchemeColor;
import com.quavarix.office.drawing.SystemColor;

import javax.xml.stream.XMLStreamException;

public class TableCellTextStyle {
	private Font								font;
	private FontReference				fontReference;
	/**
	 * Holds whichever of the six colour element kinds was parsed last, because each colour branch
	 * overwrites it; srgbClr followed by schemeClr leaves a SchemeColor here.
	 */
	private ColorChoice					colorChoice;

	/**
	 * Gives a style with all three parts null, whose toString is just an opening and a closing
	 * tcTxStyle tag.
	 */
	public  TableCellTextStyle(){}
	
	/**
	 * Expects the reader to be positioned within a tcTxStyle element, since parse only stops on
	 * that element's closing tag.
	 */
	TableCellTextStyle(final InternalXMLStreamReader reader) throws XMLStreamException{
		parse(reader);
	}
	
	private void parse(final InternalXMLStreamReader reader) throws XMLStreamException{
		// Each pass looks at the current event and then either stops on the closing tcTxStyle tag
		// or advances one event. Only start tags in the drawingml main namespace with a matching
		// local name are dispatched, and every other event is stepped over.
		while(true){
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				font = new Font(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fontRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				fontReference = new FontReference(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				colorChoice = new HslColor(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				colorChoice = new PresetColor(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				colorChoice = new SchemeColor(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				colorChoice = new RgbColor(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				colorChoice = new RgbHexColor(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				colorChoice = new SystemColor(reader);
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				// An extLst is skipped by advancing until its own closing tag is current, and the
				// step below then moves past that tag, so extension content is neither stored nor
				// written out.
				while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					reader.get().next();
			}
	
			// The break comes before any next call, so the reader is left on the closing tcTxStyle
			// tag for the caller.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				break;
			else
				reader.get().next();
		} 
	}
	
	@Override
	public TableCellTextStyle clone(){
		final TableCellTextStyle tableCellTextStyle = new TableCellTextStyle();
		
		if(font != null)
			tableCellTextStyle.font = font.clone();
		
		if(fontReference != null)
			tableCellTextStyle.fontReference = fontReference.clone();
			
		if(colorChoice != null)
			tableCellTextStyle.colorChoice = colorChoice.clone();
		
		return tableCellTextStyle;
	}

	public ColorChoice getColorChoice(){
		return colorChoice;
	}
	
	public Font getFont(){
		return font;
	}
	
	public FontReference getFontReference(){
		return fontReference;
	}
	
	/**
	 * Any ColorChoice subtype is accepted, and null removes the colour from toString output.
	 */
	public void setColorChoice(final ColorChoice colorChoice){
		this.colorChoice = colorChoice;
	}
	
	public void setFont(final Font font){
		this.font = font;
	}

	public void setFontReference(final FontReference fontReference){
		this.fontReference = fontReference;
	}
	
	@Override
	public String toString(){
		String result = "<a:tcTxStyle>";
		
		if(font != null)
			result += font.toString();
		
		if(fontReference != null)
			result += fontReference.toString();
			
		if(colorChoice != null)
			result += colorChoice.toString();
		
		result += "</a:tcTxStyle>";
		
		return result;
	}
}
