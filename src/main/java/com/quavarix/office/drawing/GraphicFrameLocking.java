/*
 * Holds six lock flags for a graphic frame, each true meaning the matching action is disallowed.
 * Parsing reads the flags from the attributes of a graphicFrameLocks start element, skips any
 * extLst and stops at the element's end. toString writes the flags back as an a:graphicFrameLocks
 * element.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This is a set of "lock" actions that can be performed on a frame. For each
 * of these attributes, a true value disables the capability, while a false or
 * omitted value allows it.
 *
 */
public class GraphicFrameLocking {
	private boolean disallowAspectRatioChange;
	/**
	 * Set from the noDrilldown attribute.
	 */
	private boolean disallowSelectionOfChildShapes;
	private boolean disallowGrouping;
	private boolean disallowMove;
	private boolean disallowResize;
	private boolean disallowSelection;

	public GraphicFrameLocking() {
	}
	
	public GraphicFrameLocking(InternalXMLStreamReader xsr) throws XMLStreamException{
		parseLocking(xsr);
	}
	
	/**
	 * The reader must sit on the graphicFrameLocks start element, since all six attributes are
	 * read before any advance. An absent or empty attribute leaves its flag false. Any other text
	 * is interpreted by DrawingEnumUtil.parseBoolean.
	 */
	private void parseLocking(InternalXMLStreamReader xsr) throws XMLStreamException{
		String aspectChange = null, drilldown=null, disableGrouping = null;
		String movement = null, resize = null, selection = null;
		aspectChange=xsr.get().getAttributeValue(null,"noChangeAspect");
		drilldown=xsr.get().getAttributeValue(null,"noDrilldown");
		disableGrouping=xsr.get().getAttributeValue(null,"noGrp");
		movement=xsr.get().getAttributeValue(null,"noMove");
		resize=xsr.get().getAttributeValue(null,"noResize");
		selection=xsr.get().getAttributeValue(null,"noSelect");
		if(aspectChange!=null && aspectChange.length()>0)
			this.disallowAspectRatioChange=DrawingEnumUtil.parseBoolean(aspectChange);
		if(drilldown!=null && drilldown.length()>0)
			this.disallowSelectionOfChildShapes=DrawingEnumUtil.parseBoolean(drilldown);
		if(disableGrouping!=null && disableGrouping.length()>0)
			this.disallowGrouping=DrawingEnumUtil.parseBoolean(disableGrouping);
		if(movement!=null && movement.length()>0)
			this.disallowMove=DrawingEnumUtil.parseBoolean(movement);
		if(resize!=null && resize.length()>0)
			this.disallowResize=DrawingEnumUtil.parseBoolean(resize);
		if(selection!=null && selection.length()>0)
			this.disallowSelection=DrawingEnumUtil.parseBoolean(selection);
		// extLst content is skipped in full. The method returns with the reader on the
		// graphicFrameLocks end event, for the caller to advance.
		while(true){
			if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("extLst")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				while(true){
					if(!(xsr.get().isEndElement()&&xsr.get().getLocalName()!=null
						&& xsr.get().getNamespaceURI()!=null
						&& xsr.get().getLocalName().equals("extLst")
						&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))){
						xsr.get().next();
					}
					else break;
				}
			}
			if(xsr.get().isEndElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("graphicFrameLocks")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				return;
			xsr.get().next();
		}
	}
		
	/**
	 * All six flags are plain booleans, so a field-by-field copy is already a full independent
	 * copy.
	 */
	@Override
	public GraphicFrameLocking clone(){
		GraphicFrameLocking graphicFrameLocking= new GraphicFrameLocking();
		graphicFrameLocking.disallowAspectRatioChange=this.disallowAspectRatioChange;
		graphicFrameLocking.disallowGrouping=this.disallowGrouping;
		graphicFrameLocking.disallowMove=this.disallowMove;
		graphicFrameLocking.disallowResize=this.disallowResize;
		graphicFrameLocking.disallowSelection=this.disallowSelection;
		graphicFrameLocking.disallowSelectionOfChildShapes=this.disallowSelectionOfChildShapes;
		return graphicFrameLocking;
	}

	public boolean isDisallowAspectRatioChange() {
		return disallowAspectRatioChange;
	}

	public boolean isDisallowGrouping() {
		return disallowGrouping;
	}

	public boolean isDisallowMove() {
		return disallowMove;
	}

	public boolean isDisallowResize() {
		return disallowResize;
	}

	public boolean isDisallowSelection() {
		return disallowSelection;
	}

	public boolean isDisallowSelectionOfChildShapes() {
		return disallowSelectionOfChildShapes;
	}

	public void setDisallowAspectRatioChange(boolean disallowAspectRatioChange) {
		this.disallowAspectRatioChange = disallowAspectRatioChange;
	}

	public void setDisallowGrouping(boolean disallowGrouping) {
		this.disallowGrouping = disallowGrouping;
	}

	public void setDisallowMove(boolean disallowMove) {
		this.disallowMove = disallowMove;
	}

	public void setDisallowResize(boolean disallowResize) {
		this.disallowResize = disallowResize;
	}

	public void setDisallowSelection(boolean disallowSelection) {
		this.disallowSelection = disallowSelection;
	}

	public void setDisallowSelectionOfChildShapes(
			boolean disallowSelectionOfChildShapes) {
		this.disallowSelectionOfChildShapes = disallowSelectionOfChildShapes;
	}
	
	/**
	 * Only flags that are true are written, each as "1", in the fixed order noChangeAspect,
	 * noDrilldown, noGrp, noMove, noResize, noSelect. False flags are omitted, which matches
	 * parsing, where a missing attribute reads as false. Example: only move and resize disallowed
	 * gives noMove="1" noResize="1". With all flags false, only the namespace declaration remains.
	 */
	@Override
	public String toString(){
		String s="";
		if(this.disallowAspectRatioChange)
			s +=" noChangeAspect=\"1\"";
		if(this.disallowSelectionOfChildShapes)
			s +=" noDrilldown=\"1\"";
		if(this.disallowGrouping)
			s +=" noGrp=\"1\"";
		if(this.disallowMove)
			s +=" noMove=\"1\"";
		if(this.disallowResize)
			s +=" noResize=\"1\"";
		if(this.disallowSelection)
			s +=" noSelect=\"1\"";
		// The element declares the a prefix's namespace itself, so the prefix is bound wherever
		// this fragment is inserted.
		s="<a:graphicFrameLocks xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\""+s+"/>";
		return s;
	}
}
