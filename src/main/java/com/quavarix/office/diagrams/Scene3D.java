package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.Backdrop;
import com.quavarix.office.drawing.Camera;
import com.quavarix.office.drawing.LightRig;

import javax.xml.stream.XMLStreamException;

/**
 * The Scene3D class is a DrawingML Scene3D class that implements a 3D word art effect, which can be used for both 3D and
 * 2D scenes. This class has reference to three elements, Backdrop, Camera, and LightRig. This class applies the Scene3D
 * style of diagram shapes.
 */
public class Scene3D {

	private Backdrop backdrop;
	private Camera camera;
	private LightRig lightRig;

	/**
	 * Scene3D default constructor.
	 */
	public Scene3D() {
	}

	/**
	 * Expects the reader on the dgm:scene3d start tag. Parsing stops with the reader on the
	 * matching end tag.
	 */
	Scene3D(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		parseXml(xmlStreamReader);
	}

	/**
	 * Walks the stream one event at a time. Whenever a DrawingML backdrop, camera or lightRig
	 * start tag appears, the shared reader goes to that child's constructor. A repeated child
	 * replaces the earlier one, and any other element is passed over.
	 */
	private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while (true) {
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("backdrop") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				backdrop = new Backdrop(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("camera") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				camera = new Camera(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("lightRig") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				lightRig = new LightRig(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					xmlStreamReader.get().next();
				}
			}
			// Only a scene3d end tag in the diagram namespace ends the walk. This check also runs
			// straight after a child constructor returns, before the reader is advanced again.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("scene3d") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Scene3D clone() {
		// Each present child is cloned through its own clone(). Children that are absent stay null
		// in the copy.
		Scene3D clonedScene3D = new Scene3D();
		if (backdrop != null) {
			clonedScene3D.backdrop = backdrop.clone();
		}
		if (camera != null) {
			clonedScene3D.camera = camera.clone();
		}
		if (lightRig != null) {
			clonedScene3D.lightRig = lightRig.clone();
		}
		return clonedScene3D;
	}

	/**
	 * Returns a Backdrop object that is part of this Scene3D instance.
	 * 
	 * @return a Backdrop object that is part of this Scene3D instance.
	 */
	public Backdrop getBackdrop() {
		return backdrop;
	}

	/**
	 * Returns the Camera object that is part of this Scene3D instance.
	 * 
	 * @return the Camera object that is part of this Scene3D instance.
	 */
	public Camera getCamera() {
		return camera;
	}

	/**
	 * Returns the LightRig object that is part of this Scene3D instance.
	 * 
	 * @return the LightRig object that is part of this Scene3D instance.
	 */
	public LightRig getLightRig() {
		return lightRig;
	}

	/**
	 * Sets a Backdrop object as part of this Scene3D instance.
	 * 
	 * @param newValue
	 *            an object of type Backdrop.
	 */
	public void setBackdrop(Backdrop newValue) {
		backdrop = newValue;
	}

	/**
	 * Sets a Camera object as part of this Scene3D instance.
	 * 
	 * @param newValue
	 *            an object of type Camera.
	 */
	public void setCamera(Camera newValue) {
		camera = newValue;
	}

	/**
	 * Sets a LightRig object as part of this Scene3D instance.
	 * 
	 * @param newValue
	 *            an object of type LightRig.
	 */
	public void setLightRig(LightRig newValue) {
		lightRig = newValue;
	}

	@Override
	public String toString() {
		// Children are written as camera, lightRig, backdrop, whatever order they were read in.
		// This is the element sequence the DrawingML scene3D type requires, so do not reorder it.
		// An empty scene gives "<dgm:scene3d></dgm:scene3d>".
		String sceneElement = "<dgm:scene3d>";
		if (camera != null) {
			sceneElement += camera.toString();
		}
		if (lightRig != null) {
			sceneElement += lightRig.toString();
		}
		if (backdrop != null) {
			sceneElement += backdrop.toString();
		}
		return sceneElement + "</dgm:scene3d>";
	}
}
