/*
 * Reads and writes the DrawingML camera element. The stream constructor takes fov, prst and zoom
 * from the start tag and a Rotation from a rot child, and stops on the camera end tag. A value of
 * -1 and PresetCameraType.NONE mark values as absent, and toString leaves those out when writing
 * the element back with the a prefix. clone copies the scalar fields and clones the rotation.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Camera {

	public Camera() {
	}

	public Camera(InternalXMLStreamReader reader)
			throws XMLStreamException {
		this.parseContent(reader);
	}

	/**
	 * fov and zoom must be decimal integers, or Integer.parseInt throws NumberFormatException.
	 * Missing or empty attributes keep the -1 default.
	 */
	private void parseContent(InternalXMLStreamReader reader) throws XMLStreamException {
		String strFov = null;
		String strFovAttribute = "fov";
		strFov = reader.get().getAttributeValue(null, strFovAttribute);

		String strPrst = null;
		String strPrstAttribute = "prst";
		strPrst = reader.get().getAttributeValue(null, strPrstAttribute);

		String strZoom = null;
		String strZoomAttribute = "zoom";
		strZoom = reader.get().getAttributeValue(null, strZoomAttribute);

		if ((strFov != null) && (strFov.length() > 0)) {
			this.fieldOfView = Integer.parseInt(strFov);
		}

		if ((strPrst != null) && (strPrst.length() > 0)) {
			this.type = DrawingEnumUtil.parsePresetCameraType(strPrst);
		}

		if ((strZoom != null) && (strZoom.length() > 0)) {
			this.zoom = Integer.parseInt(strZoom);
		}

		// Only rot in the DrawingML main namespace is recognised. A second rot replaces the first,
		// and any other child is stepped over until the camera end tag, where the reader is left.
		while (true) {
			if ((reader.get().isStartElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("rot"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				this.rotation = new Rotation(reader);
			}

			if ((reader.get().isEndElement())
					&& (reader.get().getLocalName() != null)
					&& (reader.get().getNamespaceURI() != null)
					&& (reader.get().getLocalName().equals("camera"))
					&& (reader
							.get()
							.getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				return;
			}
			reader.get().next();
		}
	}

	public Camera clone() {
		Camera camera = new Camera();

		if (this.rotation != null) {
			camera.rotation = this.rotation.clone();
		}
		camera.fieldOfView = this.fieldOfView;
		camera.type = this.type;
		camera.zoom = this.zoom;
		return camera;
	}

	public int getFieldOfView() {
		return fieldOfView;
	}

	public Rotation getRotation() {
		return rotation;
	}

	public PresetCameraType getType() {
		return type;
	}

	public int getZoom() {
		return zoom;
	}

	public void setFieldOfView(int fieldOfView) {
		this.fieldOfView = fieldOfView;
	}

	public void setRotation(Rotation rotation) {
		this.rotation = rotation;
	}

	public void setType(PresetCameraType type) {
		this.type = type;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public String toString() {
		String strMe = "";

		String strTemp = "";
		// Attributes are written in the order prst, fov, zoom. A value of 0 counts as present, so
		// a zoom of 0 is written while -1 is not.
		if (this.type != PresetCameraType.NONE) {
			strTemp = strTemp + " prst=\"" + DrawingEnumUtil.formatPresetCameraType(this.type) + "\"";
		}

		if (this.fieldOfView >= 0) {
			strTemp = strTemp + " fov=\"" + this.fieldOfView + "\"";
		}

		if (this.zoom >= 0) {
			strTemp = strTemp + " zoom=\"" + this.zoom + "\"";
		}

		strMe = "<a:camera" + strTemp + ">";

		if (this.rotation != null) {
			strMe = strMe + this.rotation.toString();
		}

		strMe = strMe + "</a:camera>";
		return strMe;
	}

	private Rotation rotation;
	private int fieldOfView = -1;
	private PresetCameraType type = PresetCameraType.NONE;
	private int zoom = -1;
}
