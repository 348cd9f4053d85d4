/*
 * Handles the italic variant of an embedded font: reading, holding and writing it. The package
 * constructor takes the embedItalic attributes, resolves the relationship to font bytes in the
 * input file table, and ends on the element's end tag. Public constructors and the load methods
 * obtain the bytes from a file, stream or array. toString registers any bytes with the
 * SharedObjects instance before producing the element, and save copies the bytes to a stream or
 * file.
 */
package com.quavarix.office.word.fonts;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.Util;
import com.quavarix.office.word.SharedWordDocument;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

public class EmbeddedFontItalic extends EmbeddedFont
{
	public EmbeddedFontItalic()
	{
	}

	public EmbeddedFontItalic(String file) throws IOException
	{
		load(file);
	}
	public EmbeddedFontItalic(String path, InputStream in) throws IOException
	{
		load(path,in);
	}
	public EmbeddedFontItalic(String path, byte[] buffer)
	{
		load(path,buffer);
	}

	// Reads the embedItalic element and the font data it refers to from the input package.
	EmbeddedFontItalic(InternalXMLStreamReader retval) throws XMLStreamException
	{
		key=retval.get().getAttributeValue(Util.W, "fontKey");
		relationshipID=retval.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		// Without the attribute subsetted stays FALSE; with it the value becomes TRUE or OFF, so
		// toString distinguishes a missing attribute from an explicit off.
		String subsetted=retval.get().getAttributeValue(Util.W, "subsetted");
		if(subsetted!=null)
		{
			if(EnumUtil.parseOnOff(subsetted))
				this.subsetted=ExtendedBoolean.TRUE;
			else
				this.subsetted=ExtendedBoolean.OFF;
		}
	
		if(relationshipID!=null && retval.getRelationship()!=null)
		{
			RelationshipItem item=retval.getRelationship().getItems().get(relationshipID);
			if(null!=item)
			{
				// The target goes through Util.trim for dots and then slashes and is looked up
				// below the main document folder; fileName is the part after the last slash, or
				// the entire target when no slash exists.
				String path=Util.trim(Util.trim(item.getTarget(), "."), "/");
				SharedWordDocument shared=SharedWordDocument.getInstance();
				buffer=shared.getWordDocument().getInputFileTable().get(shared.getWordDocument().getMainDocumentFolderName()+"/"+path);
				int filenameIndex=item.getTarget().lastIndexOf("/");
				fileName=item.getTarget().substring(filenameIndex+1);
			}
		}

		// Steps through events until the w:embedItalic end tag, checking names for null before
		// comparing, and leaves the reader on that tag.
		while(!retval.get().isEndElement() || retval.get().getLocalName()==null || retval.get().getNamespaceURI()==null || !retval.get().getLocalName().equals("embedItalic") || !retval.get().getNamespaceURI().equals(Util.W))
		{
			retval.get().next();
		}
	}

	// Interfaces
	@Override
	public EmbeddedFontItalic clone()
	{
		EmbeddedFontItalic newObject=new EmbeddedFontItalic();
		newObject.key=key;
		newObject.relationshipID=relationshipID;
		newObject.subsetted=subsetted;
		if(null!=buffer)
		{
			// The clone owns a fresh copy of the bytes, so a write into either buffer stays local
			// to that object.
			newObject.buffer=new byte[buffer.length];
			System.arraycopy(buffer, 0, newObject.buffer, 0, buffer.length);
		}
		newObject.fileName=fileName;
		return newObject;
	}

	// Accessors
	public InputStream getInputStream()
	{
		InputStream retval=null;
		if(null!=buffer)
		{
			retval=new ByteArrayInputStream(buffer);
		}
		return retval;
	}

	// Methods
	public void load(String file) throws IOException
	{
		File f=new File(file);
		FileInputStream in=new FileInputStream(f);
		try
		{
			load(f.getName(), in);
		}
		finally
		{
			in.close();
		}
	}
	/**
	 * Buffers the whole stream in memory through 2048-byte reads until end of stream; the caller's
	 * stream is not closed here, while load(String) closes the one it opened.
	 */
	public void load(String path, InputStream in) throws IOException
	{
		this.fileName=path;
		BufferedInputStream buff=new BufferedInputStream(in);
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		try
		{
			byte[] buffer=new byte[2048];
			int count=0;
			while((count=buff.read(buffer))!=-1)
			{
				out.write(buffer, 0, count);
			}
			this.buffer=out.toByteArray();
		}
		finally
		{
			out.close();
		}
	}
	public void load(String path, byte[] buffer)
	{
		this.fileName=path;
		// Stores the caller's array itself rather than a copy, so later edits to it are seen by
		// this object.
		this.buffer=buffer;
	}

	public void save(OutputStream out) throws IOException
	{
		if(null!=buffer && buffer.length>0)
			out.write(buffer, 0, buffer.length);
	}

	public void save(String file) throws IOException
	{
		save(file, false);
	}

	public void save(String file, boolean overwrite) throws IOException
	{
		File f=new File(file);
		// An existing file is deleted when overwrite is true and raises IOException when it is
		// false; a directory passes both checks and fails when the stream opens.
		if(overwrite && f.exists() && !f.isDirectory())
			f.delete();
		else if(!overwrite && f.exists() && !f.isDirectory())
			throw new IOException("File already exists.");
		FileOutputStream out=new FileOutputStream(f);
		try
		{
			save(out);
		}
		finally
		{
			out.close();
		}
	}

	// Overrides Methods
	@Override
	public String toString()
	{
		if(null!=buffer && buffer.length>0)
		{
			String target="fonts/"+fileName;
			SharedObjects shared=SharedObjects.getInstance();
			RelationshipItem item=new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", target);
			// Since arrays use the identity hashCode, the suggested ID varies with the array
			// object; relationshipID is replaced by the value addFont returns. Each call with
			// bytes registers once more, and without bytes the ID from the input is written as
			// read.
			item.setID("rId"+this.buffer.hashCode());
			relationshipID=shared.addFont(item, buffer);
		}
		String buffer="";
		if(this.key!=null)
			buffer+=" w:fontKey=\""+Util.encodeEscapeCharacters(key)+ "\"";
		if(this.relationshipID!=null)
			buffer+=" r:id=\""+Util.encodeEscapeCharacters(relationshipID)+ "\"";
		// FALSE leaves the attribute out, TRUE writes on and any other state writes 0; e.g. key k,
		// ID rId9 and TRUE give <w:embedItalic w:fontKey="k" r:id="rId9" w:subsetted="on"/>.
		if(subsetted!=ExtendedBoolean.FALSE)
		{
			if(subsetted==ExtendedBoolean.TRUE)
				buffer+=" w:subsetted=\"on\"";
			else
				buffer+=" w:subsetted=\"0\"";
		}
		return "<w:embedItalic"+ buffer+"/>";
	}
}
