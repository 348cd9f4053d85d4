/*
 * Models the bottom border line of a DrawingML element, a:lnB: width, cap, compound type and
 * alignment as attributes, plus child elements for fill, dash style, line join, miter limit and
 * line ends. The reader-taking constructor walks the element's events once. It sends each
 * recognised DrawingML start tag either to a field or to a nested type built from the same reader,
 * and it stops at the lnB end tag. clone makes a deep copy, and toString serialises the state back
 * to markup. Every attribute or child still at its default (null, NONE, false, an empty list or a
 * negative miter limit) is left out.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * 下罫線情報クラス
 */
public class BottomBorderLine
{
	/**
	 * 線端種類
	 */
	private LineCap cap = LineCap.NONE;
	/**
	 * 複合線の種類
	 */
	private CompoundLineType compoundLineType = CompoundLineType.NONE;
	/**
	 * 描画基点種類
	 */
	private PenAlignmentType strokeAlignment = PenAlignmentType.NONE;
	/**
	 * グラデーション塗りつぶし情報
	 */
	private GradientFill gradientFill;
	/**
	 * 先頭線端種類情報
	 */
	private HeadEnd headEnd;
	/**
	 * ベベル結合選択
	 */
	private boolean bevelLineJoin;
	/**
	 * カスタムの破線情報
	 */
	private List<DashStop> dashStops = new ArrayList<DashStop>();
	/**
	 * マイター結合情報
	 */
	private int miterJoinLimit = -1;
	/**
	 * 塗りつぶし無し選択
	 */
	private NoFill noFill;
	/**
	 * パターン塗りつぶし情報
	 */
	private PatternFill patternFill;
	/**
	 * 破線の種類
	 */
	private PresetLineDash presetLineDash = PresetLineDash.NONE;
	/**
	 * 丸結合選択
	 */
	private boolean roundLineJoin;
	/**
	 * 線の幅
	 */
	private Unit lineWidth;
	/**
	 * 単色塗りつぶし情報
	 */
	private SolidFill solidFill;
	/**
	 * 矢印情報
	 */
	private TailEnd tailEnd;
	/**
	 * 罫線情報コンストラクタ
	 */
	public BottomBorderLine()
	{ }
	/**
	 * 罫線情報コンストラクタ
	 * @param xmlReader XMLストリーム
	 * @throws XMLStreamException XML解析例外
	 */
	public BottomBorderLine(
			InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		readXml(xmlReader);
	}
	
	/**
	 * Precondition: the reader is on the lnB start tag, since the four attributes are read before
	 * the first advance. Each pass tests the current event against the child branches first. The
	 * closing-tag test at the end then runs on the same event, so the loop exits as soon as the
	 * reader stands on the DrawingML lnB end tag.
	 */
	private void readXml(
			InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// This variable is reused further down for the miter lim and prstDash val attributes.
		String attrValue;
		attrValue = xmlReader.get().getAttributeValue(null, "algn");

		// An empty string is treated like a missing attribute, so strokeAlignment keeps NONE and
		// toString omits algn.
		if(attrValue != null && attrValue.length() > 0)
		{
			strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(
				attrValue);
		}

		String cap = xmlReader.get().getAttributeValue(null, "cap");
		String cmpd = xmlReader.get().getAttributeValue(null, "cmpd");
		String w = xmlReader.get().getAttributeValue(null, "w");

		if(cap != null && cap.length() > 0)
		{
			this.cap = DrawingEnumUtil.parseLineCap(cap);
		}

		if(cmpd != null && cmpd.length() > 0)
		{
			compoundLineType = DrawingEnumUtil.parseCompoundLineType(
				cmpd);
		}

		// Without w the width stays null, and toString then writes no w attribute.
		if(w != null && w.length() > 0)
		{
			lineWidth = new Unit(w);
		}

		boolean flg = true;
		while(flg)
		{
			// bevel and round are empty marker elements, so their presence alone sets the flag.
			// Nothing sets either flag back to false. If both appear, both stay true and toString
			// writes both.
			if(xmlReader.get().isStartElement() && 
				xmlReader.get().getLocalName() != null && 
				xmlReader.get().getNamespaceURI() != null && 
				xmlReader.get().getLocalName().equals("bevel") && 
				xmlReader.get().getNamespaceURI().equals(
					"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bevelLineJoin = true;
			}
			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("custDash") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The inner loop collects every ds child into dashStops in document order and
				// stops on the custDash end tag. Because the list is never cleared, a second
				// custDash appends to the stops already read.
				boolean inFlg = true;
				while(inFlg)
				{
					if(xmlReader.get().isStartElement() && 
						xmlReader.get().getLocalName() != null && 
						xmlReader.get().getNamespaceURI() != null && 
						xmlReader.get().getLocalName().equals("ds") && 
						xmlReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						// DashStop reads the current ds start tag itself. The end-tag test below
						// then checks whatever event it leaves the reader on.
						DashStop dsInfo = new DashStop(xmlReader);
						dashStops.add(dsInfo);
					}

					if(xmlReader.get().isEndElement() && 
						xmlReader.get().getLocalName() != null && 
						xmlReader.get().getNamespaceURI() != null && 
						xmlReader.get().getLocalName().equals(
							"custDash") && 
						xmlReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						inFlg = false;
					}
					else
					{
						xmlReader.get().next();
					}
				}
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("gradFill") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Nested types receive the shared reader and read their own element from it. A
				// later gradFill replaces an earlier one, and the same holds for every
				// single-valued child.
				gradientFill = new GradientFill(xmlReader);
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("headEnd") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				headEnd = new HeadEnd(xmlReader);
			}
			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("miter") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// lim is parsed with Integer.parseInt, so a value that is not a plain decimal
				// integer throws NumberFormatException and aborts the whole read. If lim is
				// absent, the limit stays at -1.
				attrValue = xmlReader.get().getAttributeValue(null, "lim");
				
				if(attrValue != null && attrValue.length() > 0)
				{
					this.miterJoinLimit = Integer.parseInt(attrValue);
				}
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("noFill") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// noFill carries no data, so an empty marker object is created and the reader is
				// not passed to it.
				noFill = new NoFill();
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("pattFill") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(xmlReader);
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("prstDash") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The dash kind comes from the val attribute; when val is missing or empty,
				// presetLineDash stays NONE.
				attrValue = xmlReader.get().getAttributeValue(null, "val");

				if(attrValue != null && attrValue.length() > 0)
				{
					presetLineDash = DrawingEnumUtil.parsePresetLineDash(
						attrValue);
				}
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("round") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				roundLineJoin = true;
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("solidFill") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(xmlReader);
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("tailEnd") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tailEnd = new TailEnd(xmlReader);
			}

			else if(xmlReader.get().isStartElement() && 
					xmlReader.get().getLocalName() != null && 
					xmlReader.get().getNamespaceURI() != null && 
					xmlReader.get().getLocalName().equals("extLst") && 
					xmlReader.get().getNamespaceURI().equals(
						"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// 拡張リストは終了タグまで読み飛ばす
				boolean inFlg = true;
				// Nothing inside the extension list is stored, so toString writes no extLst.
				while(inFlg)
				{
					if(xmlReader.get().isEndElement() && 
						xmlReader.get().getLocalName() != null && 
						xmlReader.get().getNamespaceURI() != null && 
						xmlReader.get().getLocalName().equals(
							"extLst") && 
						xmlReader.get().getNamespaceURI().equals(
							"http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						inFlg = false;
					}
					else
					{
						xmlReader.get().next();
					}
				}
			}

			// This test runs on every pass, including the event a branch above leaves the reader
			// on. On the lnB end tag the loop ends without advancing.
			if(xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && 
				xmlReader.get().getNamespaceURI() != null && 
				xmlReader.get().getLocalName().equals("lnB") && 
				xmlReader.get().getNamespaceURI().equals(
					"http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				flg = false;
			}
			else
			{
				// Advance one event; this is the only outer-loop advance, so each event is
				// examined once by the branches above.
				xmlReader.get().next();
			}
		}
	}
	@Override
	public BottomBorderLine clone()
	{
		// Each nested object is copied through its own clone and each DashStop is cloned into the
		// new list, so edits to the copy's children never reach this instance. Enums, flags and
		// the miter limit are copied by value.
		BottomBorderLine ret = new BottomBorderLine();
		
		ret.strokeAlignment = this.strokeAlignment;
		ret.cap = this.cap;
		ret.compoundLineType = this.compoundLineType;

		if(this.lineWidth != null)
		{
			ret.lineWidth = this.lineWidth.clone();
		}

		ret.bevelLineJoin = this.bevelLineJoin;

		for(DashStop d : this.dashStops)
		{
			ret.dashStops.add(d.clone());
		}

		if(this.gradientFill != null)
		{
			ret.gradientFill = this.gradientFill.clone();
		}

		if(this.headEnd != null)
		{
			ret.headEnd = this.headEnd.clone();
		}
		ret.miterJoinLimit = this.miterJoinLimit;

		if(this.noFill != null)
		{
			ret.noFill = this.noFill.clone();
		}

		if(this.patternFill != null)
		{
			ret.patternFill = this.patternFill.clone();
		}

		ret.presetLineDash = this.presetLineDash;
		ret.roundLineJoin = this.roundLineJoin;

		if(this.solidFill != null)
		{
			ret.solidFill = this.solidFill.clone();
		}

		if(this.tailEnd != null)
		{
			ret.tailEnd = this.tailEnd.clone();
		}

		return ret;
	}
	/**
	 * 線端種類を取得します。
	 * @return 線端種類
	 */
	public LineCap getCap()
	{
		return cap;
	}
	/**
	 * 複合線の種類を取得します。
	 * @return 複合線の種類
	 */
	public CompoundLineType getCompoundLineType()
	{
		return compoundLineType;
	}
	/**
	 * カスタムの破線情報を取得します。
	 * @return カスタムの破線情報
	 */
	public List<DashStop> getDashStops()
	{
		// Returns the live list rather than a copy, so stops a caller adds here change what
		// toString writes.
		return dashStops;
	}
	/**
	 * グラデーション塗りつぶし情報を取得します。
	 * @return グラデーション塗りつぶし情報
	 */
	public GradientFill getGradientFill()
	{
		return gradientFill;
	}
	/**
	 * 先頭線端種類情報を取得します。
	 * @return 先頭線端種類情報
	 */
	public HeadEnd getHeadEnd()
	{
		return headEnd;
	}
	/**
	 * 太さを取得します。
	 * @return 太さ
	 */
	public Unit getLineWidth()
	{
		return lineWidth;
	}
	/**
	 * マイター結合情報を取得します。
	 * @return マイター結合情報
	 */
	public int getMiterJoinLimit()
	{
		// -1 means no limit was read or set; toString writes a miter element only for values of
		// zero or more.
		return miterJoinLimit;
	}
	/**
	 * 塗りつぶし無し選択を取得します。
	 * @return 塗りつぶし無し選択
	 */
	public NoFill getNoFill()
	{
		return noFill;
	}
	/**
	 * パターン塗りつぶし情報を取得します。
	 * @return パターン塗りつぶし情報
	 */
	public PatternFill getPatternFill()
	{
		return patternFill;
	}
	/**
	 * 破線種類を取得します。
	 * @return 破線種類
	 */
	public PresetLineDash getPresetLineDash()
	{
		return presetLineDash;
	}
	/**
	 * 単色塗りつぶし情報を取得します。
	 * @return 単色塗りつぶし情報
	 */
	public SolidFill getSolidFill()
	{
		return solidFill;
	}
	/**
	 * 描画基点種類を取得します。
	 * @return 描画基点種類
	 */
	public PenAlignmentType getStrokeAlignment()
	{
		return strokeAlignment;
	}
	/**
	 * 矢印情報を取得します。
	 * @return 矢印情報
	 */
	public TailEnd getTailEnd()
	{
		return tailEnd;
	}
	/**
	 * ベベル結合選択を取得します。
	 * @return ベベル結合選択
	 */
	public boolean isBevelLineJoin()
	{
		return bevelLineJoin;
	}
	/**
	 * 丸結合選択を取得します。
	 * @return 丸結合選択
	 */
	public boolean isRoundLineJoin()
	{
		return roundLineJoin;
	}
	/**
	 * ベベル結合選択を設定します。
	 * @param bevelLineJoin ベベル結合フラグ
	 */
	public void setBevelLineJoin(boolean bevelLineJoin)
	{
		this.bevelLineJoin = bevelLineJoin;
	}
	/**
	 * 線端種類を設定します。
	 * @param cap 線端スタイル
	 */
	public void setCap(LineCap cap)
	{
		this.cap = cap;
	}
	/**
	 * 複合線の種類を設定します。
	 * @param compoundLineType 複合線の種類
	 */
	public void setCompoundLineType(CompoundLineType compoundLineType)
	{
		this.compoundLineType = compoundLineType;
	}
	/**
	 * グラデーション塗りつぶし情報を設定します。
	 * @param gradientFill グラデーション塗りつぶし情報
	 */
	public void setGradientFill(GradientFill gradientFill)
	{
		this.gradientFill = gradientFill;
	}
	/**
	 * 先頭線端種類情報を設定します。
	 * @param headEnd 先頭線端種類情報
	 */
	public void setHeadEnd(HeadEnd headEnd)
	{
		this.headEnd = headEnd;
	}
	/**
	 * 太さを設定します。
	 * @param lineWidth 太さ
	 */
	public void setLineWidth(Unit lineWidth)
	{
		this.lineWidth = lineWidth;
	}
	/**
	 * マイター結合情報を設定します。
	 * @param miterJoinLimit マイター値
	 */
	public void setMiterJoinLimit(int miterJoinLimit)
	{
		this.miterJoinLimit = miterJoinLimit;
	}
	/**
	 * 塗りつぶし無し選択を設定します。
	 * @param noFill 塗りつぶし無し選択
	 */
	public void setNoFill(NoFill noFill)
	{
		this.noFill = noFill;
	}
	/**
	 * パターンの塗りつぶし情報を設定します。
	 * @param patternFill パターンの塗りつぶし情報
	 */
	public void setPatternFill(PatternFill patternFill)
	{
		this.patternFill = patternFill;
	}
	/**
	 * 破線種類を設定します。
	 * @param presetLineDash 破線種類
	 */
	public void setPresetLineDash(PresetLineDash presetLineDash)
	{
		this.presetLineDash = presetLineDash;
	}
	/**
	 * 丸結合選択を設定します。
	 * @param roundLineJoin 丸結合フラグ
	 */
	public void setRoundLineJoin(boolean roundLineJoin)
	{
		this.roundLineJoin = roundLineJoin;
	}
	/**
	 * 単色塗りつぶし情報を設定します。
	 * @param solidFill 単色塗りつぶし情報
	 */
	public void setSolidFill(SolidFill solidFill)
	{
		this.solidFill = solidFill;
	}
	/**
	 * 描画基点種類を設定します。
	 * @param strokeAlignment 描画基点種類
	 */
	public void setStrokeAlignment(PenAlignmentType strokeAlignment)
	{
		this.strokeAlignment = strokeAlignment;
	}
	/**
	 * 矢印情報を設定します。
	 * @param tailEnd 矢印情報
	 */
	public void setTailEnd(TailEnd tailEnd)
	{
		this.tailEnd = tailEnd;
	}
	@Override
	public String toString()
	{
		// Attributes go out in the order w, cap, cmpd, algn. Children follow in a fixed order
		// whatever order they were read in: fills, prstDash, custDash, round, bevel, miter,
		// headEnd, tailEnd. For example, with a width, round join and miter limit 0 set, the
		// result is <a:lnB w="..."><a:round/><a:miter lim="0"/></a:lnB>.
		String ret = "";
		String option = "";

		if(this.lineWidth != null)
		{
			option += " w=\"" + this.lineWidth.toEnglishMetricUnit() + 
				"\"";
		}

		if(this.cap != LineCap.NONE)
		{
			option += " cap=\"" + DrawingEnumUtil.formatLineCap(cap) +
				"\"";
		}

		if(this.compoundLineType != CompoundLineType.NONE)
		{
			option += " cmpd=\"" + DrawingEnumUtil.formatCompoundLineType(
				this.compoundLineType) + "\"";
		}

		if(this.strokeAlignment != PenAlignmentType.NONE)
		{
			option += " algn=\"" + DrawingEnumUtil.formatPenAlignmentType(
				this.strokeAlignment) + "\"";
				
		}
		ret += "<a:lnB" + option + ">";

		// Each fill that is set is appended on its own, so if several are set they all appear, in
		// the order noFill, solidFill, gradFill, pattFill.
		if(this.noFill != null)
		{
			ret += this.noFill.toString();

		}

		if(this.solidFill != null)
		{
			ret += this.solidFill.toString();
		}

		if(this.gradientFill != null)
		{
			ret += this.gradientFill.toString();
		}

		if(this.patternFill != null)
		{
			ret += this.patternFill.toString();
		}

		if(this.presetLineDash != PresetLineDash.NONE)
		{
			ret += "<a:prstDash val=\"" + DrawingEnumUtil.formatPresetLineDash(
				this.presetLineDash) + "\"/>";
		}

		// custDash is written only when the list has entries, with each stop's own markup inside
		// in list order; an empty list writes no element.
		if(this.dashStops.size() > 0)
		{
			ret += "<a:custDash>";
			for(int i = 0; i < this.dashStops.size(); i++)
			{
				ret += this.dashStops.get(i).toString();
			}
			ret += "</a:custDash>";
		}

		if(this.roundLineJoin == true)
		{
			ret += "<a:round/>";

		}

		if(this.bevelLineJoin == true)
		{
			ret += "<a:bevel/>";
		}

		// Zero is written as a real limit, while the default -1 suppresses the miter element.
		if(this.miterJoinLimit >= 0)
		{
			ret += "<a:miter lim=\"" + this.miterJoinLimit + "\"/>";
		}

		if(this.headEnd != null)
		{
			ret += this.headEnd.toString();
		}

		if(this.tailEnd != null)
		{
			ret += this.tailEnd.toString();
		}

		// The element is always closed with a separate end tag, even when no child was written,
		// giving <a:lnB></a:lnB>.
		ret += "</a:lnB>";
		return ret;
	}
}
