/*
 * Reads the chart element of a DrawingML chart part from a shared streaming reader into plain
 * fields, and writes it back as markup. The reader constructor parses at once. One loop walks the
 * events and dispatches on the local name of each start element in the chart namespace. Simple val
 * attributes are stored directly; for nested parts the reader is passed to that part's
 * constructor. The loop stops at the closing chart tag. copy builds a deep duplicate through the
 * no-argument constructor, and toString emits the fields in a fixed order, leaving out unset or
 * default ones.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Holds the contents of one chart element. The fields are package-visible, so code in this package
 * can read and set them directly. A null part or a false flag means the element was absent or off,
 * and toString leaves such parts out of the markup.
 */
final class A1ParseHandle {
    boolean autoTitleDeleted;
    BackWall backWall;
    /**
     * NONE marks "not given". parse replaces it only when a dispBlanksAs element has a non-empty
     * val, and toString writes the element only when the value differs from NONE.
     */
    DisplayBlanksAs dispBlanksAs = DisplayBlanksAs.NONE;
    Floor floor;
    Legend legend;
    /**
     * Both constructors create this list, so copy and toString iterate it without a null check.
     * Each pivotFmt child is appended to it rather than replacing earlier entries.
     */
    List<PivotFormat> pivotFormats;
    PlotArea plotArea;
    boolean plotVisOnly;
    boolean showDLblsOverMax;
    SideWall sideWall;
    Title title;
    View3D view3D;

    /**
     * Leaves every part null, every flag false and the list empty. copy uses this as the blank
     * target it then fills field by field.
     */
    A1ParseHandle() {
        pivotFormats = new ArrayList<>();
    }

    /**
     * Precondition: the reader sits at or inside a chart element. Parsing runs until the closing
     * chart tag in the chart namespace, so the reader is left on that end element.
     */
    A1ParseHandle(InternalXMLStreamReader r) throws XMLStreamException {
        pivotFormats = new ArrayList<>();
        parse(r);
    }

    /**
     * Each pass tests the current event against the known children. A simple flag reads only its
     * val attribute, while a nested part hands the reader to that part's constructor. Elements
     * with other names or namespaces fall through every branch and are skipped. A repeated single
     * element overwrites the value stored from the earlier one.
     */
    private void parse(InternalXMLStreamReader r) throws XMLStreamException {
        while (true) {
            PivotFormat pivotFormat;
            if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("autoTitleDeleted")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A missing or empty val leaves the flag at its current value, which is false for
                // a new object. So an autoTitleDeleted element with no val does not set it.
                String autoTitleDeletedVal = r.get().getAttributeValue(null, "val");
                if (autoTitleDeletedVal != null && autoTitleDeletedVal.length() > 0) {
                    this.autoTitleDeleted = ChartsEnumUtil.parseBoolean(autoTitleDeletedVal);
                }
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("backWall")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // The constructor receives this same reader. Wherever that constructor leaves the
                // reader is where the end-of-chart test below looks next.
                this.backWall = new BackWall(r);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("dispBlanksAs")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String dispBlanksAsVal = r.get().getAttributeValue(null, "val");
                if (dispBlanksAsVal != null && dispBlanksAsVal.length() > 0) {
                    this.dispBlanksAs = ChartsEnumUtil.parseDisplayBlanksAs(dispBlanksAsVal);
                }
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("floor")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.floor = new Floor(r);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("legend")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.legend = new Legend(r);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("pivotFmts")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // Collect pivotFmt children until the closing pivotFmts tag
                do {
                    if (r.get().isStartElement()
                            && r.get().getLocalName() != null
                            && r.get().getNamespaceURI() != null
                            && r.get().getLocalName().equals("pivotFmt")
                            && r.get().getNamespaceURI()
                                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                        // Each pivotFmt becomes one list entry in document order. For example, two
                        // pivotFmt children give a list of size two, and a second pivotFmts block
                        // appends to the same list.
                        pivotFormat = new PivotFormat(r);
                        this.pivotFormats.add(pivotFormat);
                    }

                    if (r.get().isEndElement()
                            && r.get().getLocalName() != null
                            && r.get().getNamespaceURI() != null
                            && r.get().getLocalName().equals("pivotFmts")
                            && r.get().getNamespaceURI()
                                    .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                        // Breaking here keeps the reader on the pivotFmts end tag. The outer loop
                        // then finds that it is not the chart end and steps past it.
                        break;
                    }
                    r.get().next();
                } while (true);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("plotArea")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.plotArea = new PlotArea(r);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("plotVisOnly")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String plotVisOnlyVal = r.get().getAttributeValue(null, "val");
                if (plotVisOnlyVal != null && plotVisOnlyVal.length() > 0) {
                    this.plotVisOnly = ChartsEnumUtil.parseBoolean(plotVisOnlyVal);
                }
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("showDLblsOverMax")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String showDLblsOverMaxVal = r.get().getAttributeValue(null, "val");
                if (showDLblsOverMaxVal != null && showDLblsOverMaxVal.length() > 0) {
                    this.showDLblsOverMax = ChartsEnumUtil.parseBoolean(showDLblsOverMaxVal);
                }
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("sideWall")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.sideWall = new SideWall(r);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("title")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.title = new Title(r);
            } else if (r.get().isStartElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("view3D")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                this.view3D = new View3D(r);
            }

            // This test runs after every branch, including right after a nested constructor
            // returns. So if that constructor leaves the reader on the chart end tag, the loop
            // still stops here instead of stepping past it.
            if (r.get().isEndElement()
                    && r.get().getLocalName() != null
                    && r.get().getNamespaceURI() != null
                    && r.get().getLocalName().equals("chart")
                    && r.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }
            r.get().next();
        }
    }

    /**
     * Deep copy. Nested parts and each pivot format are cloned, a null part stays null, and the
     * flags and the enum are copied by value. The pivot list comes from the no-argument
     * constructor, so the copy never shares this object's list.
     */
    public final A1ParseHandle copy() {
        var other = new A1ParseHandle();
        other.autoTitleDeleted = this.autoTitleDeleted;
        if (this.backWall != null) {
            other.backWall = this.backWall.clone();
        }

        other.dispBlanksAs = this.dispBlanksAs;
        if (this.floor != null) {
            other.floor = this.floor.clone();
        }

        if (this.legend != null) {
            other.legend = this.legend.clone();
        }

        for (var pivotFormat : this.pivotFormats) {
            other.pivotFormats.add(pivotFormat.clone());
        }

        if (this.plotArea != null) {
            other.plotArea = this.plotArea.clone();
        }

        other.plotVisOnly = this.plotVisOnly;
        other.showDLblsOverMax = this.showDLblsOverMax;
        if (this.sideWall != null) {
            other.sideWall = this.sideWall.clone();
        }

        if (this.title != null) {
            other.title = this.title.clone();
        }

        if (this.view3D != null) {
            other.view3D = this.view3D.clone();
        }

        return other;
    }

    @Override
    public final String toString() {
        // Emits children in this fixed order: title, autoTitleDeleted, pivotFmts, view3D, floor,
        // sideWall, backWall, plotArea, legend, plotVisOnly, dispBlanksAs, showDLblsOverMax. Each
        // flag is written only when true, as val="1". A false flag produces no element at all.
        String s = "<c:chart>";
        if (this.title != null) {
            s = "<c:chart>" + this.title.toString();
        }

        if (this.autoTitleDeleted) {
            s = s + "<c:autoTitleDeleted val=\"1\" />";
        }

        // An empty list writes no pivotFmts wrapper. For example, two formats produce
        // <c:pivotFmts>, then each format's markup in list order, then </c:pivotFmts>.
        if (this.pivotFormats.size() > 0) {
            s = s + "<c:pivotFmts>";

            for (int i = 0; i < this.pivotFormats.size(); ++i) {
                s = s + this.pivotFormats.get(i).toString();
            }

            s = s + "</c:pivotFmts>";
        }

        if (this.view3D != null) {
            s = s + this.view3D.toString();
        }

        if (this.floor != null) {
            s = s + this.floor.toString();
        }

        if (this.sideWall != null) {
            s = s + this.sideWall.toString();
        }

        if (this.backWall != null) {
            s = s + this.backWall.toString();
        }

        if (this.plotArea != null) {
            s = s + this.plotArea.toString();
        }

        if (this.legend != null) {
            s = s + this.legend.toString();
        }

        if (this.plotVisOnly) {
            s = s + "<c:plotVisOnly val=\"1\" />";
        }

        // NONE is skipped. Any other value is turned back into its attribute text through
        // ChartsEnumUtil.
        if (this.dispBlanksAs != DisplayBlanksAs.NONE) {
            s = s + "<c:dispBlanksAs val=\"" + ChartsEnumUtil.displayBlanksAsToString(this.dispBlanksAs) + "\" />";
        }

        if (this.showDLblsOverMax) {
            s = s + "<c:showDLblsOverMax val=\"1\" />";
        }

        s = s + "</c:chart>";
        return s;
    }
}
