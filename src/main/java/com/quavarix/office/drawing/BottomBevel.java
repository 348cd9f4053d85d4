/*
 * Holds the bottom bevel of a DrawingML shape, the a:bevelB element, as a height, a width and a
 * preset kind. The reader-taking constructor reads them from a stream positioned on the element's
 * start tag, and toString writes them back as a self-closing a:bevelB tag. An absent or empty
 * attribute leaves its field at null or NONE, and toString then omits that attribute, so only the
 * attributes that were present are written back.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * 下部ベベルクラス
 */
public class BottomBevel
{
	/**
	 * 高さ
	 */
	private Unit height;
	/**
	 * 幅
	 */
	private Unit width;
	/**
	 * プリセット種類
	 */
	private BevelPresetType presetType = BevelPresetType.NONE;
	/**
	 * 下ベベル情報(<a:bevelB>)クラスコンストラクタ
	 */
	public BottomBevel()
	{ }
	/**
	 * 下ベベル情報(<a:bevelB>)クラスコンストラクタ
	 * @param xmlReader XMLストリーム
	 * @throws XMLStreamException XML解析例外
	 */
	public BottomBevel(
			InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		readXml(xmlReader);
	}
	
	/**
	 * The reader must be on the bevelB start tag, because all three attributes are read before any
	 * advance. The loop then steps event by event until it stands on the DrawingML bevelB end tag,
	 * so any child content is skipped and the reader is left on that end tag for the caller.
	 */
	private void readXml(
			InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		String attrValue;
		attrValue = xmlReader.get().getAttributeValue(null, "h");
		String attrValueW = xmlReader.get().getAttributeValue(null, "w");
		String attrValueP = xmlReader.get().getAttributeValue(null, "prst");

		if(attrValue != null && attrValue.length() > 0)
		{
			height = new Unit(attrValue);
		}

		if(attrValueW != null && attrValueW.length() > 0)
		{
			width = new Unit(attrValueW);
		}

		if(attrValueP != null && attrValueP.length() > 0)
		{
			presetType = DrawingEnumUtil.parseBevelPresetType(attrValueP);
		}

		boolean flg = true;
		while(flg)
		{
			if(xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && 
				xmlReader.get().getNamespaceURI() != null && 
				xmlReader.get().getLocalName().equals("bevelB") && 
				xmlReader.get().getNamespaceURI().equals(
					"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				flg = false;
			}
			else
			{
				xmlReader.get().next();
			}
		}
	}
	@Override
	public BottomBevel clone()
	{
		// The units are copied through their own clone, so the copy shares no Unit with this
		// object; the enum preset is assigned directly.
		BottomBevel ret = new BottomBevel();

		if(this.height != null)
		{
			ret.height = this.height.clone();
		}

		if(this.width != null)
		{
			ret.width = this.width.clone();
		}

		ret.presetType = this.presetType;

		return ret;
	}
	/**
	 * 高さを取得します。
	 * @return 高さ
	 */
	public Unit getHeight()
	{
		return height;
	}
	/**
	 * プリセットを取得します。
	 * @return プリセット種類
	 */
	public BevelPresetType getPresetType()
	{
		return presetType;
	}
	/**
	 * 幅を取得します。
	 * @return 幅
	 */
	public Unit getWidth()
	{
		return width;
	}
	/**
	 * 高さを設定します。
	 * @param height 高さ
	 */
	public void setHeight(Unit height)
	{
		this.height = height;
	}
	/**
	 * プリセットを設定します。
	 * @param presetType プリセット種類
	 */
	public void setPresetType(BevelPresetType presetType)
	{
		this.presetType = presetType;
	}
	/**
	 * 幅を設定します。
	 * @param width 幅
	 */
	public void setWidth(Unit width)
	{
		this.width = width;
	}
	@Override
	public String toString()
	{
		// Attributes are written in the order w, h, prst. With only a width set the result is
		// <a:bevelB w="..."/>, and with nothing set it is a bare <a:bevelB/>.
		String ret = "";
		String option = "";

		if(this.width != null)
		{
			option += " w=\"" + this.width.toEnglishMetricUnit() + "\"";

		}
		if(this.height != null)
		{
			option += " h=\"" + this.height.toEnglishMetricUnit() + "\"";

		}
		if(this.presetType != BevelPresetType.NONE)
		{
			option += " prst=\"" + DrawingEnumUtil.formatBevelPresetType(this.presetType) + 
				"\"";
		}
		ret = "<a:bevelB" + option + "/>";
		return ret;
	}
}
