package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The {@code ConnectionShapeLocking} class provides properties and methods so you can get booleans that represent a
 * locking and unlocking status of the connection shape.
 */
public class ConnectionShapeLocking {
	/**
	 * Default constructor
	 */
	public ConnectionShapeLocking() {
	}

	/**
	 * Expects the reader on the cxnSpLocks start element. On return it rests on the cxnSpLocks end
	 * element.
	 */
	public ConnectionShapeLocking(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	/**
	 * All attributes are read before the reader advances. StAX attribute access applies only while
	 * the current event is a start element.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		String noAdjustHandlesStr = reader.get().getAttributeValue(null, "noAdjustHandles");
		String noChangeArrowheadsStr = reader.get().getAttributeValue(null, "noChangeArrowheads");
		String noChangeAspectStr = reader.get().getAttributeValue(null, "noChangeAspect");
		String noChangeShapeTypeStr = reader.get().getAttributeValue(null, "noChangeShapeType");
		String noEditPointsStr = reader.get().getAttributeValue(null, "noEditPoints");
		String noGrpStr = reader.get().getAttributeValue(null, "noGrp");
		String noMoveStr = reader.get().getAttributeValue(null, "noMove");
		String noResizeStr = reader.get().getAttributeValue(null, "noResize");
		String noRotStr = reader.get().getAttributeValue(null, "noRot");
		String noSelectStr = reader.get().getAttributeValue(null, "noSelect");

		// A missing or empty attribute leaves its flag at the default of false. Only a non-empty
		// value is passed to DrawingEnumUtil.parseBoolean, and the same rule holds for every
		// attribute below.
		if (noAdjustHandlesStr != null && noAdjustHandlesStr.length() > 0) {
			disallowShowingAdjustHandles = DrawingEnumUtil.parseBoolean(noAdjustHandlesStr);
		}
		if (noChangeArrowheadsStr != null && noChangeArrowheadsStr.length() > 0) {
			disallowArrowheadChanges = DrawingEnumUtil.parseBoolean(noChangeArrowheadsStr);
		}
		if (noChangeAspectStr != null && noChangeAspectStr.length() > 0) {
			disallowAspectRatioChange = DrawingEnumUtil.parseBoolean(noChangeAspectStr);
		}
		if (noChangeShapeTypeStr != null && noChangeShapeTypeStr.length() > 0) {
			disallowShapeTypeChange = DrawingEnumUtil.parseBoolean(noChangeShapeTypeStr);
		}
		if (noEditPointsStr != null && noEditPointsStr.length() > 0) {
			disallowShapePointEditing = DrawingEnumUtil.parseBoolean(noEditPointsStr);
		}
		if (noGrpStr != null && noGrpStr.length() > 0) {
			disallowGrouping = DrawingEnumUtil.parseBoolean(noGrpStr);
		}
		if (noMoveStr != null && noMoveStr.length() > 0) {
			disallowMove = DrawingEnumUtil.parseBoolean(noMoveStr);
		}
		if (noResizeStr != null && noResizeStr.length() > 0) {
			disallowResize = DrawingEnumUtil.parseBoolean(noResizeStr);
		}
		if (noRotStr != null && noRotStr.length() > 0) {
			disallowRotation = DrawingEnumUtil.parseBoolean(noRotStr);
		}
		if (noSelectStr != null && noSelectStr.length() > 0) {
			disallowSelection = DrawingEnumUtil.parseBoolean(noSelectStr);
		}
		// Steps forward until the cxnSpLocks end element. No child content of the element is
		// stored.
		while (true) {
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (!(reader.get().isEndElement()
						&& reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null
						&& reader.get().getLocalName().equals("extLst")
						&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("cxnSpLocks")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				return;
			}

			reader.get().next();
		}
	}

	/**
	 * Every flag defaults to false, and toString writes an attribute only for a true flag. A
	 * default-constructed object therefore serializes as <a:cxnSpLocks/>.
	 */
	private boolean disallowArrowheadChanges;
	private boolean disallowAspectRatioChange;
	private boolean disallowGrouping;
	private boolean disallowMove;
	private boolean disallowResize;
	private boolean disallowRotation;
	private boolean disallowSelection;
	private boolean disallowShapePointEditing;
	private boolean disallowShapeTypeChange;
	private boolean disallowShowingAdjustHandles;

	/**
	 * Gets a deep copy of this object.
	 */
	@Override
	public ConnectionShapeLocking clone() {
		// Every field is a primitive boolean, so copying the values gives a fully independent
		// object.
		ConnectionShapeLocking toRet = new ConnectionShapeLocking();
		toRet.disallowArrowheadChanges = disallowArrowheadChanges;
		toRet.disallowAspectRatioChange = disallowAspectRatioChange;
		toRet.disallowGrouping = disallowGrouping;
		toRet.disallowMove = disallowMove;
		toRet.disallowResize = disallowResize;
		toRet.disallowRotation = disallowRotation;
		toRet.disallowSelection = disallowSelection;
		toRet.disallowShapePointEditing = disallowShapePointEditing;
		toRet.disallowShapeTypeChange = disallowShapeTypeChange;
		toRet.disallowShowingAdjustHandles = disallowShowingAdjustHandles;
		return toRet;
	}

	/**
	 * Indicates true if users are not allowed to modify the arrowheads of this connector setting.
	 */
	public boolean isDisallowArrowheadChanges() {
		return disallowArrowheadChanges;
	}

	/**
	 * true if a user cannot change the aspect ratio of the currently selected shape.
	 */
	public boolean isDisallowAspectRatioChange() {
		return disallowAspectRatioChange;
	}

	/**
	 * Indicates that user should not be allowed to group current object with other objects.
	 */
	public boolean isDisallowGrouping() {
		return disallowGrouping;
	}

	/**
	 * Indicates that incoming object should not be allowed to be moved within a document.
	 */
	public boolean isDisallowMove() {
		return disallowMove;
	}

	/**
	 * Indicates that incoming object should not be allowed to be resized within a document.
	 */
	public boolean isDisallowResize() {
		return disallowResize;
	}

	/**
	 * Indicates that incoming object should not be allowed to be rotated within a document.
	 */
	public boolean isDisallowRotation() {
		return disallowRotation;
	}

	/**
	 * Indicates that incoming object should not be allowed to be selected within a document.
	 */
	public boolean isDisallowSelection() {
		return disallowSelection;
	}

	/**
	 * The user can not move any edit points on the given shape
	 */
	public boolean isDisallowShapePointEditing() {
		return disallowShapePointEditing;
	}

	/**
	 * The user can not change the current shape type to another shape type.
	 */
	public boolean isDisallowShapeTypeChange() {
		return disallowShapeTypeChange;
	}

	/**
	 * The user should not be shown any adjust handles while this object is selected
	 */
	public boolean isDisallowShowingAdjustHandles() {
		return disallowShowingAdjustHandles;
	}

	/**
	 * Indicates true if users are not allowed to modify the arrowheads of this connector setting.
	 */
	public void setDisallowArrowheadChanges(boolean disallowArrowheadChanges) {
		this.disallowArrowheadChanges = disallowArrowheadChanges;
	}

	/**
	 * true if a user cannot change the aspect ratio of the currently selected shape.
	 */
	public void setDisallowAspectRatioChange(boolean disallowAspectRatioChange) {
		this.disallowAspectRatioChange = disallowAspectRatioChange;
	}

	/**
	 * Indicates that user should not be allowed to group current object with other objects.
	 */
	public void setDisallowGrouping(boolean disallowGrouping) {
		this.disallowGrouping = disallowGrouping;
	}

	/**
	 * Indicates that incoming object should not be allowed to be moved within a document.
	 */
	public void setDisallowMove(boolean disallowMove) {
		this.disallowMove = disallowMove;
	}

	/**
	 * Indicates that incoming object should not be allowed to be resized within a document.
	 */
	public void setDisallowResize(boolean disallowResize) {
		this.disallowResize = disallowResize;
	}

	/**
	 * Indicates that incoming object should not be allowed to be rotated within a document.
	 */
	public void setDisallowRotation(boolean disallowRotation) {
		this.disallowRotation = disallowRotation;
	}

	/**
	 * Indicates that incoming object should not be allowed to be selected within a document.
	 */
	public void setDisallowSelection(boolean disallowSelection) {
		this.disallowSelection = disallowSelection;
	}

	/**
	 * The user can not move any edit points on the given shape
	 */
	public void setDisallowShapePointEditing(boolean disallowShapePointEditing) {
		this.disallowShapePointEditing = disallowShapePointEditing;
	}

	/**
	 * The user can not change the current shape type to another shape type.
	 */
	public void setDisallowShapeTypeChange(boolean disallowShapeTypeChange) {
		this.disallowShapeTypeChange = disallowShapeTypeChange;
	}

	/**
	 * The user should not be shown any adjust handles while this object is selected
	 */
	public void setDisallowShowingAdjustHandles(boolean disallowShowingAdjustHandles) {
		this.disallowShowingAdjustHandles = disallowShowingAdjustHandles;
	}

	/***
	 * Returns the object's data in its equivalent serialization string.
	 */
	@Override
	public String toString() {
		// Only true flags are written, each with the value "1". A false flag is never written, so
		// an attribute that parsed to false is not reproduced. Attributes come out in a fixed
		// order sorted by attribute name, whatever order the input used. Example: with
		// disallowMove and disallowRotation set, the result is <a:cxnSpLocks noMove="1"
		// noRot="1"/>. The element is always self-closing, so no children are ever written.
		String attr = "";
		attr += (disallowShowingAdjustHandles) ? " noAdjustHandles=\"1\"" : "";
		attr += (disallowArrowheadChanges) ? " noChangeArrowheads=\"1\"" : "";
		attr += (disallowAspectRatioChange) ? " noChangeAspect=\"1\"" : "";
		attr += (disallowShapeTypeChange) ? " noChangeShapeType=\"1\"" : "";
		attr += (disallowShapePointEditing) ? " noEditPoints=\"1\"" : "";
		attr += (disallowGrouping) ? " noGrp=\"1\"" : "";
		attr += (disallowMove) ? " noMove=\"1\"" : "";
		attr += (disallowResize) ? " noResize=\"1\"" : "";
		attr += (disallowRotation) ? " noRot=\"1\"" : "";
		attr += (disallowSelection) ? " noSelect=\"1\"" : "";
		return "<a:cxnSpLocks" + attr + "/>";
	}
}
