/*
 * Models a DrawingML picture (a:pic) as three parts: a picture fill with the image blip and its
 * placement, a handle for the non-visual id, name, description, hidden flag and locking, and the
 * shape properties. Most accessors forward straight to one part. Image data, load, save and the
 * image effects go to the fill's blip; source rectangle, stretch and tile go to the fill; identity
 * and locking go to the non-visual handle. A picture can be built empty, from an image file,
 * buffer or stream, or from an a:pic element in an XML stream. toString writes a:pic back, leaving
 * out any part whose output its class reports empty.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.IContentElement;
import com.quavarix.office.IPicture;
import com.quavarix.office.InternalXMLStreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/* ***************************************************************
 * A DrawingML picture (a:pic) made of a picture fill, the non-visual
 * picture properties and the shape properties.
 * *************************************************************** */

public class GvmlPicture extends GraphicObject implements IPicture, IGroupElement
{
	/**
	 * Initialised here so each constructor leaves all three parts non-null: the stream constructor
	 * replaces only the parts whose element it meets, and the others keep these defaults.
	 */
	private PictureFill pictureFill = new PictureFill();
	private NonVisualPictureParseHandle nvPicPr = new NonVisualPictureParseHandle();
	private ShapeProperties shapeProperties = new ShapeProperties();

	public GvmlPicture()
	{
		super();
	}

	/**
	 * Walks from the reader's current event to the a:pic end tag and stops on it without
	 * advancing. Each recognised child (blipFill, nvPicPr, spPr) replaces the default from the
	 * field initialisers. An absent child keeps its default, a repeated one overwrites the earlier
	 * value, and extLst content is passed over.
	 */
	GvmlPicture(InternalXMLStreamReader reader)
			throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("blipFill")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.pictureFill = new PictureFill(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("nvPicPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.nvPicPr = new NonVisualPictureParseHandle(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("spPr")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.shapeProperties = new ShapeProperties(reader);
			}
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// skip the extension list up to its end element
				while (!(reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() 
				&& reader.get().getLocalName() != null 
				&& reader.get().getNamespaceURI() != null 
				&& reader.get().getLocalName().equals("pic")
				&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	/**
	 * These three constructors differ only in where the image bytes come from: a file path, a
	 * buffer or a stream. Each one installs a new Blip with that file name in the default picture
	 * fill, and leaves the non-visual and shape properties at their defaults.
	 */
	public GvmlPicture(String fileName)
			throws IOException
	{
		this.pictureFill.setBlip(new Blip(fileName));
	}

	public GvmlPicture(String fileName, byte[] buffer)
	{
		this.pictureFill.setBlip(new Blip(fileName, buffer));
	}

	public GvmlPicture(String fileName, InputStream stream)
			throws IOException
	{
		this.pictureFill.setBlip(new Blip(fileName, stream));
	}

	@Override
	public GvmlPicture clone()
	{
		// Builds a fresh picture and replaces its default parts with copies of this one's. The
		// fill and shape properties are copied through clone, and the non-visual handle through
		// copy, which rebuilds both of its own parts.
		GvmlPicture result = new GvmlPicture();
		if (this.pictureFill != null)
		{
			result.pictureFill = this.pictureFill.clone();
		}

		result.nvPicPr = this.nvPicPr.copy();

		result.shapeProperties = this.shapeProperties.clone();

		return result;
	}

	/**
	 * Each effect accessor forwards to the blip held by the picture fill, so the picture keeps no
	 * effect state of its own.
	 */
	public AlphaBiLevelEffect getAlphaBiLevelEffect()
	{
		return this.pictureFill.getBlip().getAlphaBiLevelEffect();
	}

	public AlphaInverseEffect getAlphaInverseEffect()
	{
		return this.pictureFill.getBlip().getAlphaInverseEffect();
	}

	public AlphaModulateEffect getAlphaModulateEffect()
	{
		return this.pictureFill.getBlip().getAlphaModulateEffect();
	}

	public AlphaModulateFixedEffect getAlphaModulateFixedEffect()
	{
		return this.pictureFill.getBlip().getAlphaModulateFixedEffect();
	}

	public AlphaReplaceEffect getAlphaReplaceEffect()
	{
		return this.pictureFill.getBlip().getAlphaReplaceEffect();
	}

	public BiLevelEffect getBiLevelEffect()
	{
		return this.pictureFill.getBlip().getBiLevelEffect();
	}

	public BlurEffect getBlurEffect()
	{
		return this.pictureFill.getBlip().getBlurEffect();
	}

	@Override
	public byte[] getBuffer()
	{
		return this.pictureFill.getBlip().getBuffer();
	}

	public ColorChangeEffect getColorChangeEffect()
	{
		return this.pictureFill.getBlip().getColorChangeEffect();
	}

	public BlipCompressionType getCompressionState()
	{
		return this.pictureFill.getBlip().getCompressionState();
	}

	/**
	 * Returns a new empty list on each call, so adding to it changes nothing on the picture.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	/**
	 * Description, id, name and hidden flag go to the handle's cNvPr part, and locking goes to its
	 * cNvPicPr part.
	 */
	public String getDescription()
	{
		return this.nvPicPr.getDescription();
	}

	public DuotoneEffect getDuotoneEffect()
	{
		return this.pictureFill.getBlip().getDuotoneEffect();
	}

	@Override
	public String getFileName()
	{
		return this.pictureFill.getBlip().getFileName();
	}

	public FillOverlayEffect getFillOverlayEffect()
	{
		return this.pictureFill.getBlip().getFillOverlayEffect();
	}

	public String getID()
	{
		return this.nvPicPr.getId();
	}

	@Override
	public InputStream getInputStream()
	{
		return this.pictureFill.getBlip().getInputStream();
	}

	public PictureLocking getLocking()
	{
		return this.nvPicPr.getLocking();
	}

	public LuminanceEffect getLuminanceEffect()
	{
		return this.pictureFill.getBlip().getLuminanceEffect();
	}

	public String getName()
	{
		return this.nvPicPr.getName();
	}

	public ShapeProperties getShapeProperties()
	{
		return shapeProperties;
	}

	public SolidColorReplacement getSolidColorReplacement()
	{
		return this.pictureFill.getBlip().getSolidColorReplacement();
	}

	/**
	 * Source rectangle, stretch and tile are held by the picture fill itself, not by its blip.
	 */
	public SourceRectangle getSourceRectangle()
	{
		return this.pictureFill.getSourceRectangle();
	}

	public Stretch getStretch()
	{
		return this.pictureFill.getStretch();
	}

	public Tile getTile()
	{
		return this.pictureFill.getTile();
	}

	public TintEffect getTintEffect()
	{
		return this.pictureFill.getBlip().getTintEffect();
	}

	public boolean isAlphaCeilingEffect()
	{
		return this.pictureFill.getBlip().isAlphaCeilingEffect();
	}

	public boolean isAlphaFloorEffect()
	{
		return this.pictureFill.getBlip().isAlphaFloorEffect();
	}

	public boolean isGrayScaleEffect()
	{
		return this.pictureFill.getBlip().isGrayScaleEffect();
	}

	public boolean isHidden()
	{
		return this.nvPicPr.isHidden();
	}

	/**
	 * Each load overload forwards to the blip already in the picture fill, taking the image from a
	 * file path, a buffer or a stream.
	 */
	public void load(String fileName)
			throws IOException
	{
		this.pictureFill.getBlip().load(fileName);
	}

	public void load(String fileName, byte[] buffer)
	{
		this.pictureFill.getBlip().load(fileName, buffer);
	}

	public void load(String fileName, InputStream stream)
			throws IOException
	{
		this.pictureFill.getBlip().load(fileName, stream);
	}

	/**
	 * The save overloads write the blip's image data, not the a:pic XML, which comes from
	 * toString.
	 */
	@Override
	public void save(OutputStream stream)
			throws IOException
	{
		this.pictureFill.getBlip().save(stream);
	}

	@Override
	public void save(String fileName)
			throws IOException
	{
		this.pictureFill.getBlip().save(fileName);
	}

	@Override
	public void save(String fileName, boolean considerDataQuality)
			throws IOException
	{
		this.pictureFill.getBlip().save(fileName, considerDataQuality);
	}

	public void setAlphaBiLevelEffect(AlphaBiLevelEffect effect)
	{
		this.pictureFill.getBlip().setAlphaBiLevelEffect(effect);
	}

	public void setAlphaCeilingEffect(boolean bee)
	{
		this.pictureFill.getBlip().setAlphaCeilingEffect(bee);
	}

	public void setAlphaFloorEffect(boolean bee)
	{
		this.pictureFill.getBlip().setAlphaFloorEffect(bee);
	}

	public void setAlphaInverseEffect(AlphaInverseEffect effect)
	{
		this.pictureFill.getBlip().setAlphaInverseEffect(effect);
	}

	public void setAlphaModulateEffect(AlphaModulateEffect effect)
	{
		this.pictureFill.getBlip().setAlphaModulateEffect(effect);
	}

	public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect effect)
	{
		this.pictureFill.getBlip().setAlphaModulateFixedEffect(effect);
	}

	public void setAlphaReplaceEffect(AlphaReplaceEffect effect)
	{
		this.pictureFill.getBlip().setAlphaReplaceEffect(effect);
	}

	public void setBiLevelEffect(BiLevelEffect effect)
	{
		this.pictureFill.getBlip().setBiLevelEffect(effect);
	}

	public void setBlurEffect(BlurEffect effect)
	{
		this.pictureFill.getBlip().setBlurEffect(effect);
	}

	@Override
	public void setBuffer(byte[] buffer)
	{
		this.pictureFill.getBlip().setBuffer(buffer);
	}

	public void setColorChangeEffect(ColorChangeEffect effect)
	{
		this.pictureFill.getBlip().setColorChangeEffect(effect);
	}

	public void setCompressionState(BlipCompressionType compressionState)
	{
		this.pictureFill.getBlip().setCompressionState(compressionState);
	}

	public void setDescription(String description)
	{
		this.nvPicPr.setDescription(description);
	}

	public void setDuotoneEffect(DuotoneEffect effect)
	{
		this.pictureFill.getBlip().setDuotoneEffect(effect);
	}

	public void setFileName(String string)
	{
		this.pictureFill.getBlip().setFileName(string);
	}

	public void setFillOverlayEffect(FillOverlayEffect effect)
	{
		this.pictureFill.getBlip().setFillOverlayEffect(effect);
	}

	public void setGrayScaleEffect(boolean bee)
	{
		this.pictureFill.getBlip().setGrayScaleEffect(bee);
	}

	public void setHidden(boolean hidden)
	{
		this.nvPicPr.setHidden(hidden);
	}

	/**
	 * Stored as the shape id of the cNvPr part, just as the name is stored as its shape name.
	 */
	public void setID(String ID)
	{
		this.nvPicPr.setId(ID);
	}

	public void setLocking(PictureLocking locking)
	{
		this.nvPicPr.setLocking(locking);
	}

	public void setLuminanceEffect(LuminanceEffect effect)
	{
		this.pictureFill.getBlip().setLuminanceEffect(effect);
	}

	public void setName(String name)
	{
		this.nvPicPr.setName(name);
	}

	public void setSolidColorReplacement(SolidColorReplacement scr)
	{
		this.pictureFill.getBlip().setSolidColorReplacement(scr);
	}

	public void setSourceRectangle(SourceRectangle rect)
	{
		this.pictureFill.setSourceRectangle(rect);
	}

	public void setStretch(Stretch stretch)
	{
		this.pictureFill.setStretch(stretch);
	}

	public void setTile(Tile tile)
	{
		this.pictureFill.setTile(tile);
	}

	public void setTintEffect(TintEffect effect)
	{
		this.pictureFill.getBlip().setTintEffect(effect);
	}

	@Override
	public String toString()
	{
		// Example: when cNvPr reports an empty tag and no locking is set, the handle writes
		// "<a:nvPicPr><a:cNvPicPr></a:cNvPicPr></a:nvPicPr>". isEmpty matches that, so no nvPicPr
		// is written.
		String nonVisualPicturePropertiesBuffer = this.nvPicPr.toString();
		boolean hasNonVisualPictureProperties = !NonVisualPictureParseHandle.isEmpty(nonVisualPicturePropertiesBuffer);

		String result = "<a:pic>";
		if (hasNonVisualPictureProperties)
		{
			result = result + nonVisualPicturePropertiesBuffer;
		}

		// Parts are written in the order nvPicPr, blipFill, spPr, and each is left out when the
		// matching isEmpty check reports its text as empty.
		String pictureFillBuffer = this.pictureFill.toString();
		boolean hasPictureFill = !PictureFill.isEmpty(pictureFillBuffer);

		if (hasPictureFill)
		{
			result = result + pictureFillBuffer;
		}

		String shapePropertiesBuffer = this.shapeProperties.toString();
		boolean hasShapeProperties = !PictureShapeProperties.isEmpty(shapePropertiesBuffer);

		if (hasShapeProperties)
		{
			result = result + shapePropertiesBuffer;
		}

		result = result + "</a:pic>";
		return result;
	}
}
