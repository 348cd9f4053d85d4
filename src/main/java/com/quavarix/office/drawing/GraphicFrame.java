/*
 * Models a DrawingML graphic frame: non-visual properties, a 2D transform and a held graphic
 * object. Parsing fills only the non-visual properties and the transform. It skips graphic
 * content, so the graphic object comes solely from the constructor or the setter. The name, ID,
 * description, hidden and locking accessors all delegate to the E1ParseHandle in
 * nonVisualProperties. toString writes the frame. For a chart or diagram it also registers a
 * relationship in the SharedObjects instance, and emits only a relationship reference in place of
 * inline content.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.charts.ChartSpace;
import com.quavarix.office.diagrams.Diagram;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents a graphic frame, which holds a graphic object such as
 * a chart or a diagram together with its non-visual properties and transform.
 *
 */
public class GraphicFrame implements IGroupElement {
	// nvGraphicFramePr Non-Visual Graphic Frame Properties
	// xfrm Transform
	// graphic Graphic Object
			// begin graphicData Graphic Object Data
					// chart Chart Reference
					// dgm Diagram Reference
					// end graphicData Graphic Object Data
			// end graphic Graphic Object
	
	private Transform2D transform2D; 
	/**
	 * Starts non-null so that every delegating accessor has an object to call on, even on frames
	 * that were built without parsing.
	 */
	private E1ParseHandle nonVisualProperties = new E1ParseHandle();
	private GraphicObject graphicObject;

	public GraphicFrame() {
	}
	
	GraphicFrame(InternalXMLStreamReader xsr) throws XMLStreamException{
		parseFrame(xsr);
	}
	
	public GraphicFrame(GraphicObject graphicObject){
		this.graphicObject=graphicObject;
	}
	
	/**
	 * The reader must be positioned inside a graphicFrame element; the method returns on that
	 * element's end event. Each child handler leaves the reader on the child's end element, and
	 * the final next() steps past it.
	 */
	private void parseFrame(InternalXMLStreamReader xsr) throws XMLStreamException{
		while(true){
			if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("graphic")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				while(true){
					if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
						&& xsr.get().getNamespaceURI()!=null
						&& xsr.get().getLocalName().equals("graphicData")
						&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
						// graphic data content is skipped
						while(!xsr.get().isEndElement()||xsr.get().getLocalName()==null
							|| xsr.get().getNamespaceURI()==null
							|| !xsr.get().getLocalName().equals("graphicData")
							|| !xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
							xsr.get().next();
						}
					}
					// Breaking on the graphic end element leaves the reader on that event, so the
					// outer end check fails and the outer next() moves on.
					if(xsr.get().isEndElement()&&xsr.get().getLocalName()!=null
						&& xsr.get().getNamespaceURI()!=null
						&& xsr.get().getLocalName().equals("graphic")
						&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
						break;
					xsr.get().next();
				}
			}
			else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("xfrm")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.transform2D=new Transform2D(xsr);
			}
			else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("nvGraphicFramePr")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				this.nonVisualProperties=new E1ParseHandle(xsr);
			}
			else if(xsr.get().isStartElement()&&xsr.get().getLocalName()!=null
				&& xsr.get().getNamespaceURI()!=null
				&& xsr.get().getLocalName().equals("extLst")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
				// Advances straight to the extLst end element, so nothing inside extensions is
				// kept.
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
				&& xsr.get().getLocalName().equals("graphicFrame")
				&& xsr.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				return;
			xsr.get().next();
		}
	}
		
	/**
	 * The graphic object and the transform are cloned when present. The non-visual data is copied
	 * through copy(), so the clone's name and ID edits stay separate from the original's.
	 */
	@Override
	public GraphicFrame clone(){
		GraphicFrame graphicFrame=new GraphicFrame();
		if(this.graphicObject!=null)
			graphicFrame.graphicObject= this.graphicObject.clone();
		if(this.transform2D!=null)
			graphicFrame.transform2D= this.transform2D.clone();
		graphicFrame.nonVisualProperties=this.nonVisualProperties.copy();
		return graphicFrame;
	}

	public String getDescription() {
		return this.nonVisualProperties.getNonVisualProperties().getDescription();
	}

	public GraphicObject getGraphicObject() {
		return graphicObject;
	}
	
	public String getID() {
		return this.nonVisualProperties.getNonVisualProperties().getShapeId();
	}

	public GraphicFrameLocking getLocking() {
		return this.nonVisualProperties.getFrameLocks().getLocking();
	}

	public String getName(){
		return this.nonVisualProperties.getNonVisualProperties().getShapeName();
	}
	
	public Transform2D getTransform2D() {
		return transform2D;
	}
	public boolean isHidden(){
		return this.nonVisualProperties.getNonVisualProperties().isHidden();
	}
	
	public void setDescription(String description) {
		this.nonVisualProperties.getNonVisualProperties().setDescription(description);
	}

	public void setGraphicObject(GraphicObject graphicObject) {
		this.graphicObject = graphicObject;
	}

	public void setHidden(boolean hidden) {
		this.nonVisualProperties.getNonVisualProperties().setHidden(hidden);
	}
	
	public void setID(String ID) {
		this.nonVisualProperties.getNonVisualProperties().setShapeId(ID);
	}

	public void setLocking(GraphicFrameLocking locking) {
		this.nonVisualProperties.getFrameLocks().setLocking(locking);
	}

	public void setName(String name) {
		this.nonVisualProperties.getNonVisualProperties().setShapeName(name);
	}

	public void setTransform2D(Transform2D transform) {
		this.transform2D = transform;
	}
	
	/**
	 * Each call has side effects. For a chart or diagram it registers a relationship in the
	 * SharedObjects instance, so serializing the same frame twice registers it twice.
	 */
	@Override
	public String toString(){
		String s="<a:graphicFrame>";
		String s1=this.nonVisualProperties.toString();
		// Compares the serialized text with the empty element, so a non-visual block with nothing
		// set is left out. If E1ParseHandle wrote an empty block differently, it would appear in
		// the output.
		if(!s1.equals("<a:nvGraphicFramePr></a:nvGraphicFramePr>"))
			s+=s1;
		if(this.transform2D!=null)
			s+=transform2D.toString();
		if(this.graphicObject!=null){
			String clsNme;
			// The graphicData uri is picked by runtime type: ChartSpace gets the chart namespace,
			// Diagram gets the diagram namespace, and any other object gets the picture namespace.
			if(graphicObject instanceof ChartSpace)
				clsNme="uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
			else if(graphicObject instanceof Diagram)
				clsNme="uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
			else
				clsNme="uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
			s+="<a:graphic>";
			s+="<a:graphicData "+clsNme+">";
			String id="";
			// Both the relationship id and the part name come from the chart's hashCode. Example:
			// a hashCode of 7 gives id rId7 and target charts/chart7.xml. The pair is then put
			// into the shared chart map, keyed by the relationship item.
			if(graphicObject instanceof ChartSpace){
				SharedObjects threadSharedObjects=SharedObjects.getInstance();
				RelationshipItem rp=new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", 
						"charts/chart"+graphicObject.hashCode()+".xml");
				id="rId"+graphicObject.hashCode();
				rp.setID(id);
				threadSharedObjects.getCharts().put(rp, graphicObject);
				s+="<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" " +
						"xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:id=\""+rp.getID()+"\"/>";
			}else if(graphicObject instanceof Diagram){
				SharedObjects threadSharedObjects1=SharedObjects.getInstance();
				Diagram diagram=(Diagram)graphicObject;
				RelationshipItem rp=new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", 
						"diagrams/layout"+graphicObject.hashCode()+".xml");
				id="rId"+diagram.hashCode();
				rp.setID(id);
				threadSharedObjects1.addDiagram(rp, diagram);
				String dm="rId"+diagram.getDataModel().hashCode();
				String lo="rId"+diagram.getLayout().hashCode();
				String qs="rId"+diagram.getStyle().hashCode();
				String cs="rId"+diagram.getColorTransform().hashCode();
				s+="<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" " +
						"xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:dm=\""+dm+"\" " +
								"r:lo=\""+lo+"\" r:qs=\""+qs+"\" r:cs=\""+cs+"\" /> ";
			}else
				s+=graphicObject.toString();
			s+="</a:graphicData>";
			s+="</a:graphic>";
		}
		s+="</a:graphicFrame>";
		return s;
	}
}
