/*
 * Reads a DrawingML scene3d element into up to three optional children, a backdrop, a camera and a
 * light rig, and writes them back inside an a:scene3d wrapper. The parse loop walks the reader
 * event by event from the scene3d start tag, hands the reader to a child constructor whenever it
 * meets a matching start tag, and stops on the scene3d end tag. Each child constructor returns
 * with the reader on its own end tag, so the loop's next call resumes at the following sibling.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Scene3D {
    private Backdrop backdrop;
    private Camera camera;
    private LightRig lightRig;

    /** Constructs Scene3D. */
    public Scene3D() { }

    /**
     * The reader must be on the scene3d start tag or at least before its first child, since the
     * loop only stops at the scene3d end tag.
     */
    public Scene3D(InternalXMLStreamReader stream) throws XMLStreamException {
        parse(stream);
    }

    private void parse(InternalXMLStreamReader stream) throws XMLStreamException {
        while (true) {
            // If a child element appears more than once, the later occurrence replaces the earlier
            // one.
            if (stream.get().isStartElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                if (stream.get().getLocalName().equals("backdrop") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    backdrop = new Backdrop(stream);
                }
                else if (stream.get().getLocalName().equals("camera") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    camera = new Camera(stream);
                }
                else if (stream.get().getLocalName().equals("lightRig") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    lightRig = new LightRig(stream);
                }
                else if (stream.get().getLocalName().equals("extLst") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    // Extension lists are stepped over up to their end tag and not stored, so they
                    // are absent from toString output and from clones.
                    while (!(stream.get().isEndElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null
                            && stream.get().getLocalName().equals("extLst") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        stream.get().next();
                    }
                }
            }
            if (stream.get().isEndElement() && stream.get().getLocalName() != null && stream.get().getNamespaceURI() != null) {
                if (stream.get().getLocalName().equals("scene3d") && stream.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
            }
            stream.get().next();
        }
    }

    @Override
    public Scene3D clone() {
        // Deep copy: each non-null child is cloned, and null children stay null in the copy.
        Scene3D s = new Scene3D();
        if (backdrop != null) {
            s.backdrop = backdrop.clone();
        }
        if (camera != null) {
            s.camera = camera.clone();
        }
        if (lightRig != null) {
            s.lightRig = lightRig.clone();
        }
        return s;
    }

    /**
     * Returns backdrop.
     * @return Backdrop
     */
    public Backdrop getBackdrop() {
        return backdrop;
    }

    /**
     * Returns camera.
     * @return Camera
     */
    public Camera getCamera() {
        return camera;
    }

    /**
     * Returns lightRig.
     * @return LightRig
     */
    public LightRig getLightRig() {
        return lightRig;
    }

    /**
     * Sets backdrop.
     * @param backdrop Backdrop
     */
    public void setBackdrop(Backdrop backdrop) {
        this.backdrop = backdrop;
    }

    /**
     * Sets camera.
     * @param camera Camera
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Sets lightRig.
     * @param lightRig LightRig
     */
    public void setLightRig(LightRig lightRig) {
        this.lightRig = lightRig;
    }

    @Override
    public String toString() {
        String result = "";
        // Children are written in the fixed order camera, lightRig, backdrop whatever their order
        // in the source, and an object with no children still yields <a:scene3d></a:scene3d>.
        result = "<a:scene3d>";
        if (camera != null) {
            result = result + camera.toString();
        }
        if (lightRig != null) {
            result = result + lightRig.toString();
        }
        if (backdrop != null) {
            result = result + backdrop.toString();
        }
        result = result + "</a:scene3d>";
        return result;
    }
}
