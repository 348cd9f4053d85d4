package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents the "Extrusion" complex type.
 */
public class Extrusion
    implements IShapeElement, IVmlElement
{
    /**
     * Constructor.
     */
    public Extrusion()
    {
    }

    /**
     * Constructor.
     *
     * @param xmlReader   XML Stream Reader.
     * @throws XMLStreamException
     */
    public Extrusion(InternalXMLStreamReader xmlReader)
        throws XMLStreamException
    {
        // Read in attributes for the extrusion element.
        this.readAttributes(xmlReader);
    }

    /**
     * Clone extrusion.
     * @return Cloned extrusion.
     */
    @Override
    public Extrusion clone()
    {
        // Create new Extrusion.
        Extrusion copy = new Extrusion();

        // Copy attributes from original to copy.
        copy.autoRotationCenter = this.autoRotationCenter;
        // Every field is a primitive, an immutable String or an enum constant, so plain assignment
        // gives an independent copy. A mutable field added later would need its own deep copy
        // here.
        copy.backwardDepth = this.backwardDepth;
        copy.brightness = this.brightness;
        copy.color = this.color;
        copy.colorMode = this.colorMode;
        copy.diffuseReflection = this.diffuseReflection;
        copy.display = this.display;
        copy.edge = this.edge;
        copy.extensionHandlingBehavior = this.extensionHandlingBehavior;
        copy.facetingQuality = this.facetingQuality;
        copy.forwardDepth = this.forwardDepth;
        copy.lightFace = this.lightFace;
        copy.lockRotationCenter = this.lockRotationCenter;
        copy.metallicSurface = this.metallicSurface;
        copy.orientation = this.orientation;
        copy.orientationAngle = this.orientationAngle;
        copy.plane = this.plane;
        copy.primaryLightHarshness = this.primaryLightHarshness;
        copy.primaryLightLevel = this.primaryLightLevel;
        copy.primaryLightPosition = this.primaryLightPosition;
        copy.renderMode = this.renderMode;
        copy.rotationAngle = this.rotationAngle;
        copy.rotationCenter = this.rotationCenter;
        copy.secondaryLightHarshness = this.secondaryLightHarshness;
        copy.secondaryLightLevel = this.secondaryLightLevel;
        copy.secondaryLightPosition = this.secondaryLightPosition;
        copy.shininess = this.shininess;
        copy.skewAmount = this.skewAmount;
        copy.skewAngle = this.skewAngle;
        copy.specularity = this.specularity;
        copy.type = this.type;
        copy.viewpoint = this.viewpoint;
        copy.viewpointOrigin = this.viewpointOrigin;

        // Return copy.
        return copy;
    }

    /**
     * Read attributes off the extrusion node.
     *
     * @param xmlReader XML reader.
     * @throws XMLStreamException
     */
    private void readAttributes(InternalXMLStreamReader xmlReader)
        throws XMLStreamException
    {
        // Backdepth
        String namespaceURI = null;
        // A null namespace makes StAX match each attribute by local name in any namespace. Only
        // "ext" is tied to the VML namespace. Every attribute is read before the closing loop
        // moves the reader, because attributes are only available while it sits on the start
        // element. An absent attribute yields null, so its String field stays null. The typed
        // fields skip both null and empty text and keep their defaults. Enum text that matches no
        // known value maps to NONE. Non-numeric angle or shininess text makes Double.parseDouble
        // throw NumberFormatException. On return the reader rests on the "extrusion" end element
        // in the office namespace.
        this.backwardDepth = xmlReader.get().getAttributeValue(namespaceURI, "backdepth");

        // Brightness.
        this.brightness = xmlReader.get().getAttributeValue(namespaceURI, "brightness");

        // Color attribute.
        this.color = xmlReader.get().getAttributeValue(namespaceURI, "color");

        // Diffuse Reflection
        this.diffuseReflection = xmlReader.get().getAttributeValue(namespaceURI, "diffusity");

        // Edge.
        this.edge = xmlReader.get().getAttributeValue(namespaceURI, "edge");

        // Faceting quality.
        this.facetingQuality = xmlReader.get().getAttributeValue(namespaceURI, "facet");

        // Forward depth.
        this.forwardDepth = xmlReader.get().getAttributeValue(namespaceURI, "foredepth");

        // Primary light level
        this.primaryLightLevel = xmlReader.get().getAttributeValue(namespaceURI, "lightlevel");

        // Secondary light level
        this.secondaryLightLevel = xmlReader.get().getAttributeValue(namespaceURI, "lightlevel2");

        // Primary light position
        this.primaryLightPosition = xmlReader.get().getAttributeValue(namespaceURI, "lightposition");

        // Secondary light position
        this.secondaryLightPosition = xmlReader.get().getAttributeValue(namespaceURI, "lightposition2");

        // Orientation
        this.orientation = xmlReader.get().getAttributeValue(namespaceURI, "orientation");

        // Rotation angle
        this.rotationAngle = xmlReader.get().getAttributeValue(namespaceURI, "rotationangle");

        // Rotation center.
        this.rotationCenter = xmlReader.get().getAttributeValue(namespaceURI, "rotationcenter");

        // Skew amount.
        this.skewAmount = xmlReader.get().getAttributeValue(namespaceURI, "skewamt");

        // Specularity.
        this.specularity = xmlReader.get().getAttributeValue(namespaceURI, "specularity");

        // Viewpoint.
        this.viewpoint = xmlReader.get().getAttributeValue(namespaceURI, "viewpoint");

        // Viewpoint origin.
        this.viewpointOrigin = xmlReader.get().getAttributeValue(namespaceURI, "viewpointorigin");

        // Auto Rotation center.
        String autoRotationCenterValue = xmlReader.get().getAttributeValue(namespaceURI, "autorotationcenter");

        // Color mode.
        String colorModeValue = xmlReader.get().getAttributeValue(namespaceURI, "colormode");

        // Handling extension behavior
        String extensionHandlingBehaviorValue = xmlReader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");

        // Light face
        String lightFaceValue = xmlReader.get().getAttributeValue(namespaceURI, "lightface");

        // Primary light harshness
        String primaryLightHarshnessValue = xmlReader.get().getAttributeValue(namespaceURI, "lightharsh");

        // Secondary light harshness
        String secondaryLightHarshnessValue = xmlReader.get().getAttributeValue(namespaceURI, "lightharsh2");

        // Locked rotation center
        String lockedRotationCenterValue = xmlReader.get().getAttributeValue(namespaceURI, "lockrotationcenter");

        // Metallic surface
        String metallicSurfaceValue = xmlReader.get().getAttributeValue(namespaceURI, "metal");

        // On
        String onValue = xmlReader.get().getAttributeValue(namespaceURI, "on");

        // Orientation angle
        String orientationAngleValue = xmlReader.get().getAttributeValue(namespaceURI, "orientationangle");

        // Plane
        String planeValue = xmlReader.get().getAttributeValue(namespaceURI, "plane");

        // Render
        String renderModeValue = xmlReader.get().getAttributeValue(namespaceURI, "render");

        // Shininess
        String shininessValue = xmlReader.get().getAttributeValue(namespaceURI, "shininess");

        // Skew angle.
        String skewAngleValue = xmlReader.get().getAttributeValue(namespaceURI, "skewangle");

        // Extrusion type.
        String typeValue = xmlReader.get().getAttributeValue(namespaceURI, "type");

        // Set autorotationcenter value.
        if(autoRotationCenterValue != null && autoRotationCenterValue.length() > 0)
        {
            // Set autorotationcenter value.
            this.autoRotationCenter = Modifier.parseBoolean(autoRotationCenterValue);
        }

        // Set colorMode value.
        if(colorModeValue != null && colorModeValue.length() > 0)
        {
            // Set color mode.
            this.colorMode = (colorModeValue != null && colorModeValue.equals("auto") ? ColorMode.AUTO : (colorModeValue != null && colorModeValue.equals("custom") ? ColorMode.CUSTOM : ColorMode.NONE));
        }

        // Set extensionHandlingBehavior value.
        if(extensionHandlingBehaviorValue != null && extensionHandlingBehaviorValue.length() > 0)
        {
            // Set extensionHandlingBehavior.
            this.extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(extensionHandlingBehaviorValue);
        }

        // Set lightface value.
        if(lightFaceValue != null && lightFaceValue.length() > 0)
        {
            // Set lightface.
            this.lightFace = Modifier.parseBoolean(lightFaceValue);
        }

        // Set primary lightharsh value.
        if(primaryLightHarshnessValue != null && primaryLightHarshnessValue.length() > 0)
        {
            // Set primary lightharsh value.
            this.primaryLightHarshness = Modifier.parseBoolean(primaryLightHarshnessValue);
        }

        // Set secondary lightharsh value.
        if(secondaryLightHarshnessValue != null && secondaryLightHarshnessValue.length() > 0)
        {
            // Set secondary lightharsh value.
            this.secondaryLightHarshness = Modifier.parseBoolean(secondaryLightHarshnessValue);
        }

        // Set locked rotation center value.
        if(lockedRotationCenterValue != null && lockedRotationCenterValue.length() > 0)
        {
            // Set locked rotation center value.
            this.lockRotationCenter = Modifier.parseBoolean(lockedRotationCenterValue);
        }

        // Set metallic surface value.
        if(metallicSurfaceValue != null && metallicSurfaceValue.length() > 0)
        {
            // Set metallic surface value.
            this.metallicSurface = Modifier.parseBoolean(metallicSurfaceValue);
        }

        // Set on value.
        if(onValue != null && onValue.length() > 0)
        {
            // Set on value.
            this.display = Modifier.parseBoolean(onValue);
        }

        // Set orientation angle value.
        if(orientationAngleValue != null && orientationAngleValue.length() > 0)
        {
            // Set orientation angle value.
            this.orientationAngle = Double.parseDouble(orientationAngleValue);
        }

        // Set plane value.
        if(planeValue != null && planeValue.length() > 0)
        {
            // Set plane value.
            this.plane = (planeValue != null && planeValue.equals("XY") ? ExtrusionPlane.XY : (planeValue != null && planeValue.equals("YZ") ? ExtrusionPlane.YZ : (planeValue != null && planeValue.equals("ZX") ? ExtrusionPlane.ZX : ExtrusionPlane.NONE)));
        }

        // Set render mode value.
        if(renderModeValue != null && renderModeValue.length() > 0)
        {
            // Set render mode value.
            this.renderMode = (renderModeValue != null && renderModeValue.equals("boundingCube") ? ExtrusionRenderingType.BOUNDING_CUBE : (renderModeValue != null && renderModeValue.equals("solid") ? ExtrusionRenderingType.SOLID : (renderModeValue != null && renderModeValue.equals("wireFrame") ? ExtrusionRenderingType.WIRE_FRAME : ExtrusionRenderingType.NONE)));
        }

        // Set shininess value.
        if(shininessValue != null && shininessValue.length() > 0)
        {
            // Set shininess value.
            this.shininess = Double.parseDouble(shininessValue);
        }

        // Set skew angle value.
        if(skewAngleValue != null && skewAngleValue.length() > 0)
        {
            // Set skew angle value.
            this.skewAngle = Double.parseDouble(skewAngleValue);
        }

        // Set type value.
        if(typeValue != null && typeValue.length() > 0)
        {
            // Set type value.
            this.type = (typeValue != null && typeValue.equals("parallel") ? ExtrusionType.PARALLEL : (typeValue != null && typeValue.equals("perspective") ? ExtrusionType.PERSPECTIVE : ExtrusionType.NONE));
        }

        // Read until done.
        while(!(xmlReader.get().isEndElement() &&
                xmlReader.get().getLocalName() != null &&
                xmlReader.get().getNamespaceURI() != null &&
                xmlReader.get().getLocalName().equals("extrusion") &&
                xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")))
        {
            // Go to the next element.
            xmlReader.get().next();
        }
    }

    /**
     * Get backward depth.
     *
     * @return Backward depth.
     */
    public String getBackwardDepth()
    {
        // Returns the "backdepth" text exactly as read, or null when absent. No unit or number
        // parsing is done.
        return this.backwardDepth;
    }

    /**
     * Get brightness.
     *
     * @return Brightness.
     */
    public String getBrightness()
    {
        return this.brightness;
    }

    /**
     * Get color.
     *
     * @return Color.
     */
    public String getColor()
    {
        return this.color;
    }

    /**
     * Get color mode.
     *
     * @return Color mode.
     */
    public ColorMode getColorMode()
    {
        // NONE when the attribute was absent or its text was neither "auto" nor "custom".
        return this.colorMode;
    }

    /**
     * Get content elements.
     *
     * @return Content elements.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        // Returns a new empty list on every call, since an extrusion holds no child content.
        // Changes to the returned list do not affect this object.
        return new ArrayList<IContentElement>();
    }

    /**
     * Get diffuse reflection.
     *
     * @return Diffuse reflection.
     */
    public String getDiffuseReflection()
    {
        return this.diffuseReflection;
    }

    /**
     * Get edge.
     *
     * @return Edge.
     */
    public String getEdge()
    {
        return this.edge;
    }

    /**
     * ExtensionHandlingBehavior.
     *
     * @return ExtensionHandlingBehavior.
     */
    public ExtensionHandlingBehavior getExtensionHandlingBehavior()
    {
        // NONE when no v:ext attribute was read. toString then omits it.
        return this.extensionHandlingBehavior;
    }

    /**
     * Get faceting quality.
     *
     * @return Faceting quality.
     */
    public String getFacetingQuality()
    {
        return this.facetingQuality;
    }

    /**
     * Get forward depth.
     *
     * @return Forward depth.
     */
    public String getForwardDepth()
    {
        return this.forwardDepth;
    }

    /**
     * Get orientation.
     *
     * @return Orientation.
     */
    public String getOrientation()
    {
        return this.orientation;
    }

    /**
     * Get orientation angle.
     *
     * @return Orientation angle.
     */
    public double getOrientationAngle()
    {
        // Returns -1 when no angle was read or set.
        return this.orientationAngle;
    }

    /**
     * Get plane.
     *
     * @return Plane.
     */
    public ExtrusionPlane getPlane()
    {
        // NONE when the value is absent or is not exactly "XY", "YZ" or "ZX". The match is
        // case-sensitive.
        return this.plane;
    }

    /**
     * Get primary light level.
     *
     * @return Primary light level.
     */
    public String getPrimaryLightLevel()
    {
        return this.primaryLightLevel;
    }

    /**
     * Get primary light position.
     *
     * @return Primary light position.
     */
    public String getPrimaryLightPosition()
    {
        return this.primaryLightPosition;
    }

    /**
     * Get render mode.
     *
     * @return Render mode.
     */
    public ExtrusionRenderingType getRenderMode()
    {
        // Only "boundingCube", "solid" and "wireFrame" map to a mode, case-sensitively. Any other
        // text gives NONE.
        return this.renderMode;
    }

    /**
     * Get rotation angle.
     *
     * @return Rotation angle.
     */
    public String getRotationAngle()
    {
        return this.rotationAngle;
    }

    /**
     * Get rotation center.
     *
     * @return Rotation center.
     */
    public String getRotationCenter()
    {
        return this.rotationCenter;
    }

    /**
     * Get secondary light level.
     *
     * @return Secondary light level.
     */
    public String getSecondaryLightLevel()
    {
        return this.secondaryLightLevel;
    }

    /**
     * Get secondary light position.
     *
     * @return Secondary light position.
     */
    public String getSecondaryLightPosition()
    {
        return this.secondaryLightPosition;
    }

    /**
     * Get shininess.
     *
     * @return Shininess.
     */
    public double getShininess()
    {
        // Returns -1 when unset.
        return this.shininess;
    }

    /**
     * Get skew amount.
     *
     * @return Skew amount.
     */
    public String getSkew()
    {
        // Backed by the "skewamt" attribute and kept as text. The angle is held separately, in
        // skewAngle.
        return this.skewAmount;
    }

    /**
     * Get skew angle.
     *
     * @return Skew angle.
     */
    public double getSkewAngle()
    {
        return this.skewAngle;
    }

    /**
     * Get specularity.
     *
     * @return Specularity.
     */
    public String getSpecularity()
    {
        return this.specularity;
    }

    /**
     * Get type.
     *
     * @return Type.
     */
    public ExtrusionType getType()
    {
        // Only "parallel" and "perspective" map to a type. Anything else gives NONE.
        return this.type;
    }

    /**
     * Get viewpoint.
     *
     * @return Viewpoint.
     */
    public String getViewpoint()
    {
        return this.viewpoint;
    }

    /**
     * Get viewpoint origin.
     *
     * @return Viewpoint origin.
     */
    public String getViewpointOrigin()
    {
        return this.viewpointOrigin;
    }

    /**
     * Get auto rotation center.
     *
     * @return Auto rotation center.
     */
    public boolean isAutoRotationCenter()
    {
        return this.autoRotationCenter;
    }

    /**
     * Get display.  Determines whether the extrusion is on.
     *
     * @return Display.
     */
    public boolean isDisplay()
    {
        // Backed by the "on" attribute.
        return this.display;
    }

    /**
     * Get light face.
     *
     * @return Light face.
     */
    public boolean isLightFace()
    {
        return this.lightFace;
    }

    /**
     * Get lock rotation center.
     *
     * @return Lock rotation center.
     */
    public boolean isLockRotationCenter()
    {
        return this.lockRotationCenter;
    }

    /**
     * Get metallic surface.
     *
     * @return Metallic surface.
     */
    public boolean isMetallicSurface()
    {
        return this.metallicSurface;
    }

    /**
     * Get primary light harshness.
     *
     * @return Primary light harshness.
     */
    public boolean isPrimaryLightHarshness()
    {
        return this.primaryLightHarshness;
    }

    /**
     * Get secondary light harshness.
     *
     * @return Secondary light harshness.
     */
    public boolean isSecondaryLightHarshness()
    {
        return this.secondaryLightHarshness;
    }

    /**
     * Set auto rotation center.
     *
     * @param autoRotationCenter  Auto center of rotation.
     */
    public void setAutoRotationCenter(boolean autoRotationCenter)
    {
        this.autoRotationCenter = autoRotationCenter;
    }

    /**
     * Set backward depth.
     *
     * @param backwardDepth Backward depth.
     */
    public void setBackwardDepth(String backwardDepth)
    {
        this.backwardDepth = backwardDepth;
    }

    /**
     * Set brightness.
     *
     * @param brightness Brightness.
     */
    public void setBrightness(String brightness)
    {
        this.brightness = brightness;
    }

    /**
     * Set color.
     *
     * @param color Color.
     */
    public void setColor(String color)
    {
        this.color = color;
    }

    /**
     * Set color mode.
     *
     * @param colorMode Color mode.
     */
    public void setColorMode(ColorMode colorMode)
    {
        // NONE leaves colormode out of the toString output.
        this.colorMode = colorMode;
    }

    /**
     * Set diffuse reflection.
     *
     * @param diffuseReflection Diffuse reflection.
     */
    public void setDiffuseReflection(String diffuseReflection)
    {
        this.diffuseReflection = diffuseReflection;
    }

    /**
     * Set display.  Determines whether the extrusion is on.
     *
     * @param display   Display
     */
    public void setDisplay(boolean display)
    {
        // True writes on="t" and false writes nothing. A parsed on="f" therefore gives the same
        // output as a value never set.
        this.display = display;
    }

    /**
     * Set edge.
     *
     * @param edge Edge.
     */
    public void setEdge(String edge)
    {
        this.edge = edge;
    }

    /**
     * Set ExtensionHandlingBehavior.
     *
     * @param extensionHandlingBehavior ExtensionHandlingBehavior.
     */
    public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior)
    {
        this.extensionHandlingBehavior = extensionHandlingBehavior;
    }

    /**
     * Set faceting quality.
     *
     * @param facetingQuality Faceting quality.
     */
    public void setFacetingQuality(String facetingQuality)
    {
        this.facetingQuality = facetingQuality;
    }

    /**
     * Set forward depth.
     *
     * @param forwardDepth Forward depth.
     */
    public void setForwardDepth(String forwardDepth)
    {
        this.forwardDepth = forwardDepth;
    }

    /**
     * Set light face.
     *
     * @param lightFace Light face.
     */
    public void setLightFace(boolean lightFace)
    {
        this.lightFace = lightFace;
    }

    /**
     * Set lock rotation center.
     *
     * @param lockRotationCenter Locked rotation center.
     */
    public void setLockRotationCenter(boolean lockRotationCenter)
    {
        this.lockRotationCenter = lockRotationCenter;
    }

    /**
     * Set metallic surface.
     *
     * @param metallicSurface Metallic surface.
     */
    public void setMetallicSurface(boolean metallicSurface)
    {
        this.metallicSurface = metallicSurface;
    }

    /**
     * Set orientation.
     *
     * @param orientation Orientation.
     */
    public void setOrientation(String orientation)
    {
        this.orientation = orientation;
    }

    /**
     * Set orientation angle.
     *
     * @param orientationAngle Orientation angle.
     */
    public void setOrientationAngle(double orientationAngle)
    {
        // No range check. Only values above -1 are written, so -1 or lower drops orientationangle
        // from the output. For example, 30 is written as "30.0".
        this.orientationAngle = orientationAngle;
    }

    /**
     * Set plane.
     *
     * @param plane Plane.
     */
    public void setPlane(ExtrusionPlane plane)
    {
        this.plane = plane;
    }

    /**
     * Set primary light harshness.
     *
     * @param primaryLightHarshness    Primary light harshness.
     */
    public void setPrimaryLightHarshness(boolean primaryLightHarshness)
    {
        this.primaryLightHarshness = primaryLightHarshness;
    }

    /**
     * Set primary light level.
     *
     * @param primaryLightLevel Primary light level.
     */
    public void setPrimaryLightLevel(String primaryLightLevel)
    {
        this.primaryLightLevel = primaryLightLevel;
    }

    /**
     * Set primary light position.
     *
     * @param primaryLightPosition Primary light position.
     */
    public void setPrimaryLightPosition(String primaryLightPosition)
    {
        this.primaryLightPosition = primaryLightPosition;
    }

    /**
     * Set render mode.
     *
     * @param renderMode Render mode.
     */
    public void setRenderMode(ExtrusionRenderingType renderMode)
    {
        this.renderMode = renderMode;
    }

    /**
     * Set rotation angle.
     *
     * @param rotationAngle Rotation angle.
     */
    public void setRotationAngle(String rotationAngle)
    {
        this.rotationAngle = rotationAngle;
    }

    /**
     * Set rotation center.
     *
     * @param rotationCenter Rotation center.
     */
    public void setRotationCenter(String rotationCenter)
    {
        this.rotationCenter = rotationCenter;
    }

    /**
     * Set secondary light harshness.
     *
     * @param secondaryLightHarshness   Secondary light harshness.
     */
    public void setSecondaryLightHarshness(boolean secondaryLightHarshness)
    {
        this.secondaryLightHarshness = secondaryLightHarshness;
    }

    /**
     * Set secondary light level.
     *
     * @param secondaryLightLevel Secondary light level.
     */
    public void setSecondaryLightLevel(String secondaryLightLevel)
    {
        this.secondaryLightLevel = secondaryLightLevel;
    }

    /**
     * Set secondary light position.
     *
     * @param secondaryLightPosition Secondary light position.
     */
    public void setSecondaryLightPosition(String secondaryLightPosition)
    {
        this.secondaryLightPosition = secondaryLightPosition;
    }

    /**
     * Set shininess.
     *
     * @param shininess Shininess.
     */
    public void setShininess(double shininess)
    {
        // Only values above -1 are written. For example, 0 is written as "0.0", while -1 omits
        // shininess.
        this.shininess = shininess;
    }

    /**
     * Set skew amount.
     *
     * @param skewAmount Skew amount.
     */
    public void setSkew(String skewAmount)
    {
        this.skewAmount = skewAmount;
    }

    /**
     * Set skew angle.
     *
     * @param skewAngle Skew angle.
     */
    public void setSkewAngle(double skewAngle)
    {
        // Only values above -1 are written to skewangle. For example, -1 or -5 omits it.
        this.skewAngle = skewAngle;
    }

    /**
     * Set specularity.
     *
     * @param specularity Specularity.
     */
    public void setSpecularity(String specularity)
    {
        this.specularity = specularity;
    }

    /**
     * Set type.
     *
     * @param type Type.
     */
    public void setType(ExtrusionType type)
    {
        // NONE omits the type attribute from toString.
        this.type = type;
    }

    /**
     * Set viewpoint.
     *
     * @param viewpoint Viewpoint.
     */
    public void setViewpoint(String viewpoint)
    {
        this.viewpoint = viewpoint;
    }

    /**
     * Set viewpoint origin.
     *
     * @param viewpointOrigin Viewpoint origin.
     */
    public void setViewpointOrigin(String viewpointOrigin)
    {
        this.viewpointOrigin = viewpointOrigin;
    }

    /**
     * To string value.
     *
     * @return String value.
     */
    @Override
    public String toString()
    {
        // Initialize.
        String xmlBuilder = "";

        // Set extension handling behavior value.
        if(this.extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
        {
            // Set extension handling behavior string value.
            xmlBuilder += " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(this.extensionHandlingBehavior) + "\"";
        }

        // Set display value.
        if(this.display)
        {
            // Set extrusion display value.
            xmlBuilder += " on=\"t\"";
        }

        // Set extrusion type value.
        if(this.type != ExtrusionType.NONE)
        {
            // Set extrusion type value.
            xmlBuilder += " type=\"" + (this.type == ExtrusionType.PARALLEL ? "parallel" : (this.type == ExtrusionType.PERSPECTIVE ? "perspective" : "none")) + "\"";
        }

        // Set extrusion render mode.
        if(this.renderMode != ExtrusionRenderingType.NONE)
        {
            // Set extrusion render mode.
            xmlBuilder += " render=\"" + (this.renderMode == ExtrusionRenderingType.BOUNDING_CUBE ? "boundingCube" : (this.renderMode == ExtrusionRenderingType.SOLID ? "solid" : (this.renderMode == ExtrusionRenderingType.WIRE_FRAME ? "wireFrame" : "none"))) + "\"";
        }

        // Set extrusion viewpoint origin value.
        if(this.viewpointOrigin != null)
        {
            // Set viewpoint origin value.
            xmlBuilder += " viewpointorigin=\"" + Util.encodeEscapeCharacters(this.viewpointOrigin) + "\"";
        }

        // Set extrusion viewpoint value.
        if(this.viewpoint != null)
        {
            // Set extrusion viewpoint value.
            xmlBuilder += " viewpoint=\"" + Util.encodeEscapeCharacters(this.viewpoint) + "\"";
        }

        // Set plane value.
        if(this.plane != ExtrusionPlane.NONE)
        {
            // Set plane value.
            xmlBuilder += " plane=\"" + (this.plane == ExtrusionPlane.XY ? "XY" : (this.plane == ExtrusionPlane.YZ ? "YZ" : (this.plane == ExtrusionPlane.ZX ? "ZX" : "none"))) + "\"";
        }

        // Set extrusion skew angle value.
        if(this.skewAngle > -1)
        {
            // Set skew angle value.
            xmlBuilder += " skewangle=\"" + Double.toString(this.skewAngle) + "\"";
        }

        // Set skewamt value.
        if(this.skewAmount != null)
        {
            // Set skewamt value.
            xmlBuilder += " skewamt=\"" + Util.encodeEscapeCharacters(this.skewAmount) + "\"";
        }

        // Set foredepth value.
        if(this.forwardDepth != null)
        {
            // Set foredepth value.
            xmlBuilder += " foredepth=\"" + Util.encodeEscapeCharacters(this.forwardDepth) + "\"";
        }

        // Set backdepth value.
        if(this.backwardDepth != null)
        {
            // Set backdepth value.
            xmlBuilder += " backdepth=\"" + Util.encodeEscapeCharacters(this.backwardDepth) + "\"";
        }

        // Set orientation value.
        if(this.orientation != null)
        {
            // Set orientation value.
            xmlBuilder += " orientation=\"" + Util.encodeEscapeCharacters(this.orientation) + "\"";
        }

        // Set orientation angle value.
        if(this.orientationAngle > -1)
        {
            // Set orientation angle value.
            xmlBuilder += " orientationangle=\"" + Double.toString(this.orientationAngle) + "\"";
        }

        // Set lockrotationcenter value.
        if(this.lockRotationCenter)
        {
            // Set lockrotationcenter value.
            xmlBuilder += " lockrotationcenter=\"t\"";
        }

        // Set autorotationcenter value.
        if(this.autoRotationCenter)
        {
            // Set autorotationcenter value.
            xmlBuilder += " autorotationcenter=\"t\"";
        }

        // Set rotationcenter value.
        if(this.rotationCenter != null)
        {
            // Set rotationcenter value.
            xmlBuilder += " rotationcenter=\"" + Util.encodeEscapeCharacters(this.rotationCenter) + "\"";
        }

        // Set rotationangle value.
        if(this.rotationAngle != null)
        {
            // Set rotationangle value.
            xmlBuilder += " rotationangle=\"" + Util.encodeEscapeCharacters(this.rotationAngle) + "\"";
        }

        // Set colormode value.
        if(this.colorMode != ColorMode.NONE)
        {
            // Set colormode value.
            xmlBuilder += " colormode=\"" + (this.colorMode == ColorMode.AUTO ? "auto" : (this.colorMode == ColorMode.CUSTOM? "custom" : "none"))+ "\"";
        }

        // Set color value.
        if(this.color != null)
        {
            // Set color value.
            xmlBuilder += " color=\"" + Util.encodeEscapeCharacters(this.color) + "\"";
        }

        // Set shininess value.
        if(this.shininess > -1)
        {
            // Set shininess value.
            xmlBuilder += " shininess=\"" + Double.toString(this.shininess) + "\"";
        }

        // Set specularity value.
        if(this.specularity != null)
        {
            // Set specularity value.
            xmlBuilder += " specularity=\"" + Util.encodeEscapeCharacters(this.specularity) + "\"";
        }

        // Set diffusity value.
        if(this.diffuseReflection != null)
        {
            // Set diffusity value.
            xmlBuilder += " diffusity=\"" + Util.encodeEscapeCharacters(this.diffuseReflection) + "\"";
        }

        // Set metal value.
        if(this.metallicSurface)
        {
            // Set metal value.
            xmlBuilder += " metal=\"t\"";
        }

        // Set edge value.
        if(this.edge != null)
        {
            // Set edge value.
            xmlBuilder += " edge=\"" + Util.encodeEscapeCharacters(this.edge) + "\"";
        }

        // Set facet value.
        if(this.facetingQuality != null)
        {
            // Set facet text value.
            xmlBuilder += " facet=\"" + Util.encodeEscapeCharacters(this.facetingQuality) + "\"";
        }

        // Set lightface value.
        if(this.lightFace)
        {
            // Set lightface value.
            xmlBuilder += " lightface=\"t\"";
        }

        // Set brightness value.
        if(this.brightness != null)
        {
            // Set brightness value.
            xmlBuilder += " brightness=\"" + Util.encodeEscapeCharacters(this.brightness) + "\"";
        }

        // Set lightposition value.
        if(this.primaryLightPosition != null)
        {
            // Set lightposition value.
            xmlBuilder += " lightposition=\"" + Util.encodeEscapeCharacters(this.primaryLightPosition) + "\"";
        }

        // Set lightlevel value.
        if(this.primaryLightLevel != null)
        {
            // Set lightlevel value.
            xmlBuilder += " lightlevel=\"" + Util.encodeEscapeCharacters(this.primaryLightLevel) + "\"";
        }

        // Set lightharsh value.
        if(this.primaryLightHarshness)
        {
            // Set lightharsh value.
            xmlBuilder += " lightharsh=\"t\"";
        }

        // Set lightposition2 value.
        if(this.secondaryLightPosition != null)
        {
            // Set lightposition2 value.
            xmlBuilder += " lightposition2=\"" + Util.encodeEscapeCharacters(this.secondaryLightPosition) + "\"";
        }

        // Set lightlevel2 value.
        if(this.secondaryLightLevel != null)
        {
            // Set lightlevel2 value.
            xmlBuilder += " lightlevel2=\"" + Util.encodeEscapeCharacters(this.secondaryLightLevel) + "\"";
        }

        // Set lightharsh2 value.
        if(this.secondaryLightHarshness)
        {
            // Set lightharsh2 value.
            xmlBuilder += " lightharsh2=\"t\"";
        }

        // Return element.
        return "<o:extrusion" + xmlBuilder + "/>";
    }

    /**
     * Boolean fields default to false. toString writes their attribute as "t" only when true, so
     * false and absent look the same on output.
     */
    private boolean autoRotationCenter;
    /**
     * String fields keep attribute text unchanged. Null means absent and is left out of toString.
     * An empty string read from the document is kept and written back as an empty attribute.
     * Values are escaped with Util.encodeEscapeCharacters only when written.
     */
    private String backwardDepth;
    private String brightness;
    private String color;
    /**
     * NONE marks an unset value for this and the other enum fields. toString omits any attribute
     * whose value is NONE.
     */
    private ColorMode colorMode = ColorMode.NONE;
    private String diffuseReflection;
    /**
     * Holds the "on" attribute.
     */
    private boolean display;
    private String edge;
    private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
    private String facetingQuality;
    private String forwardDepth;
    private boolean lightFace;
    private boolean lockRotationCenter;
    private boolean metallicSurface;
    private String orientation;
    /**
     * -1 is the unset marker for this and the other double fields. toString writes the value with
     * Double.toString only when it is greater than -1, so 45 becomes "45.0".
     */
    private double orientationAngle = -1;
    private ExtrusionPlane plane = ExtrusionPlane.NONE;
    private boolean primaryLightHarshness;
    private String primaryLightLevel;
    private String primaryLightPosition;
    private ExtrusionRenderingType renderMode = ExtrusionRenderingType.NONE;
    private String rotationAngle;
    private String rotationCenter;
    private boolean secondaryLightHarshness;
    private String secondaryLightLevel;
    private String secondaryLightPosition;
    /**
     * Unset marker -1, as for orientationAngle.
     */
    private double shininess = -1;
    private String skewAmount;
    /**
     * Unset marker -1, as for orientationAngle.
     */
    private double skewAngle = -1;
    private String specularity;
    private ExtrusionType type = ExtrusionType.NONE;
    private String viewpoint;
    private String viewpointOrigin;
}
