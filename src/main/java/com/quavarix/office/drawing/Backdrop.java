package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * The backdrop (often the back wall) is a plane defined with a 3D coordinate
 * space anchored to the scene. The backdrop is a two-dimensional plane that can
 * be angled in any direction. This plane is always finite, and is used for
 * lighting and shadow effects, and possibly later, as a visual backdrop for a
 * scene. The intersection of the backdrop plane and a model at a shadow origin
 * determines the path of the shadow on the backdrop plane.
 */
public class Backdrop {

	/**
	 * Any of these parts may be null. clone() and toString() skip null parts, so a new Backdrop
	 * prints as "<a:backdrop></a:backdrop>".
	 */
	private AnchorPoint anchor;
	private NormalVector normal;
	private UpVector up;

	public Backdrop() {

	}

	public Backdrop(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}

	/**
	 * The anchor, norm and up children may come in any order, and a repeated child overwrites the
	 * earlier one. Unrecognized elements are passed over by the shared next() call at the end of
	 * the loop. The loop ends on the DrawingML backdrop end tag and leaves the reader there.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& (reader.get().getLocalName().equals("anchor"))
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				anchor = new AnchorPoint(reader);
			} else {
				if (reader.get().isStartElement() && reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& (reader.get().getLocalName().equals("norm"))
						&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					normal = new NormalVector(reader);
				} else {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& (reader.get().getLocalName().equals("up"))
							&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						up = new UpVector(reader);
					} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null
							&& (reader.get().getLocalName().equals("extLst"))
							&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						while (!(reader.get().isEndElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& (reader.get().getLocalName().equals("extLst"))
								&& (reader.get().getNamespaceURI()
										.equals("http://schemas.openxmlformats.org/drawingml/2006/main")))) {
							reader.get().next();
						}
					}
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& (reader.get().getLocalName().equals("backdrop"))
					&& (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
				break;
			}
			reader.get().next();
		}

	}

	@Override
	public Backdrop clone() {
		// Only non-null parts are cloned, so a missing part stays null in the copy.
		Backdrop backdrop = new Backdrop();
		if (anchor != null)
			backdrop.anchor = anchor.clone();

		if (normal != null)
			backdrop.normal = normal.clone();

		if (up != null)
			backdrop.up = up.clone();

		return backdrop;
	}

	/**
	 * Returns the intersection of the backdrop plane and center of the world
	 * coordinate system. The anchor point is required to give the final
	 * location of the backdrop plane.
	 */
	public AnchorPoint getAnchorPoint() {
		return anchor;
	}

	/**
	 * Returns the vector indicating direction of the backdrop's plane. The
	 * vector is normal to the plane, passes through the backdrop plane, and is
	 * perpendicular to the up vector.
	 */
	public NormalVector getNormalVector() {
		return normal;
	}

	/**
	 * Returns the vector orthogonal to the normal vector.May optionally have an
	 * extension list.
	 */
	public UpVector getUpVector() {
		return up;
	}

	/**
	 * Sets the value of the intersection of the backdrop plane and center of
	 * the world coordinate system. The anchor point is required to give the
	 * final location of the backdrop plane.
	 */
	public void setAnchorPoint(AnchorPoint anchor) {
		this.anchor = anchor;
	}

	/**
	 * Sets the value of the vector indicating direction of the backdrop's
	 * plane. The vector is normal to the plane, passes through the backdrop
	 * plane, and is perpendicular to the up vector.
	 */
	public void setNormalVector(NormalVector normal) {
		this.normal = normal;
	}

	/**
	 * Sets the value of the vector orthogonal to the normal vector.May
	 * optionally have an extension list.
	 */
	public void setUpVector(UpVector upVector) {
		// A null argument removes the up element from the toString() output.
		this.up = upVector;
	}

	@Override
	public String toString() {
		// Parts are written in the order anchor, normal, up, whatever order they were parsed in. A
		// null part is simply omitted, so the output may lack parts that the backdrop element
		// needs.
		String contentText = "";
		String tagText = "<a:backdrop>";

		if (anchor != null) {
			tagText = "<a:backdrop>" + this.anchor.toString();
		}

		if (normal != null) {
			tagText += this.normal.toString();
		}
		if (up != null) {
			tagText += this.up.toString();
		}

		contentText = tagText + "</a:backdrop>";
		return contentText;
	}
}
