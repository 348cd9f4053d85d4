/*
 * Specialises the advanced OCR conversion for vertical text. Conversion makes two passes over the
 * word infos. The first pass records table cells' heights and finds the smallest fitted text size
 * among the Chinese characters of valid non-table words. The second pass builds TextBeans for
 * valid non-table words, sizing them with that shared text size. getDefaultRequestJson serialises
 * a request that enables char info, figures, paragraphs and rows and carries the encoded image.
 */
package com.garteto.ali_ocr_advanced.impl;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.google.gson.Gson;
import com.garteto.ali_ocr_advanced.bean.CharInfoBean;
import com.garteto.ali_ocr_advanced.bean.OcrAdvancedRequestBean;
import com.garteto.ali_ocr_advanced.bean.OcrAdvancedResponseBean;
import com.garteto.ali_ocr_advanced.bean.PrismWordsInfoBean;
import com.garteto.ali_ocr_advanced.utils.AliOcrAdvancedUtil;
import com.garteto.wm_common.bean.WordBean;

import java.util.ArrayList;
import java.util.List;

public class VerticalWordBeanRequestImpl extends AdvancedWordBeanRequestImpl {

	@Override
	protected List<WordBean.TextBean> convertPrismWords2WordText(WordBean wordBean, OcrAdvancedResponseBean ocrAdvancedResponseBean) {
		// A null response or an empty word list yields an empty list, not null.
		if (ocrAdvancedResponseBean == null) return new ArrayList<>();
		List<PrismWordsInfoBean> prismWordsInfo = ocrAdvancedResponseBean.getPrism_wordsInfo();
		if (prismWordsInfo == null || prismWordsInfo.isEmpty()) return new ArrayList<>();

		// Stays at Integer.MAX_VALUE if no Chinese character is found; the second pass reads it
		// only for words whose Chinese character already lowered it here, since both passes apply
		// the same checks.
		int prismAverageTextSize = Integer.MAX_VALUE;
		List<WordBean.TextBean> textBeanList = new ArrayList<>();
		for (int i = 0; i < prismWordsInfo.size(); i++) {
			PrismWordsInfoBean prismWordsInfoBean = prismWordsInfo.get(i);
			if (prismWordsInfoBean.getCharInfo().isEmpty()) continue;

			if (prismWordsInfoBean.getTableId() != -1) {//表格

				// Cell ids count across all tables, so earlier tables' cell counts are subtracted:
				// with tables of 5 and 3 cells, cell id 6 in table 1 becomes index 1.
				int trueCellIndex = prismWordsInfoBean.getTableCellId();//去除非当前表格的所有
				for (int ii = 0; ii < prismWordsInfoBean.getTableId(); ii++) {
					trueCellIndex -= ocrAdvancedResponseBean.getPrism_tablesInfo().get(ii).getCellInfos().size();
				}

				// The table cell's height is taken from the first character's height.
				ocrAdvancedResponseBean.getPrism_tablesInfo().get(prismWordsInfoBean.getTableId()).getCellInfos().get(trueCellIndex).setHeight(prismWordsInfoBean.getCharInfo().get(0).getH());
			} else {//普通文字
				if (AliOcrAdvancedUtil.checkPoints(prismWordsInfoBean.getPos())) {
					AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, prismWordsInfoBean.getPos());

					for (CharInfoBean charInfoBean : prismWordsInfoBean.getCharInfo()) {
						// Only the first Chinese character of each word is fitted; the break stops
						// the scan there.
						if (AliOcrAdvancedUtil.isChineseChar(charInfoBean.getWord())) {
							float _textSize = AliOcrAdvancedUtil.getFitTextSize(charInfoBean.getH(), charInfoBean.getW(), charInfoBean.getW(), charInfoBean.getWord());
							prismAverageTextSize = (int) Math.min(prismAverageTextSize, _textSize);
							break;
						}
					}
				}
			}
		}

		for (int i = 0; i < prismWordsInfo.size(); i++) {
			PrismWordsInfoBean prismWordsInfoBean = prismWordsInfo.get(i);
			if (prismWordsInfoBean.getCharInfo().isEmpty()) continue;

			if (prismWordsInfoBean.getTableId() == -1) {//普通文字
				if (AliOcrAdvancedUtil.checkPoints(prismWordsInfoBean.getPos())) {
					// These defaults from the first character stand when the word has no Chinese
					// character.
					int _char_w = prismWordsInfoBean.getCharInfo().get(0).getW();
					int _text_size = prismWordsInfoBean.getCharInfo().get(0).getH();
					int _textHeight = prismWordsInfoBean.getHeight();

					for (CharInfoBean charInfoBean : prismWordsInfoBean.getCharInfo()) {
						if (!AliOcrAdvancedUtil.isChineseChar(charInfoBean.getWord())) continue;

						Paint paint = new Paint();
						paint.setTextSize(prismAverageTextSize);
						_char_w = (int) paint.measureText(charInfoBean.getWord());
						Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
						// Vertical text stacks its characters, so the line height is multiplied by
						// the character count: a span of 20 across 4 characters gives 80.
						_textHeight = (fontMetricsInt.bottom - fontMetricsInt.top) * prismWordsInfoBean.getCharInfo().size();

						_text_size = prismAverageTextSize;

						break;
					}

					WordBean.TextBean textBean = new WordBean.TextBean();
					textBean.textWidth = _char_w;
					textBean.textHeight = _textHeight;
					textBean.textLeftTopCoordinate = prismWordsInfoBean.getPos().get(0);
					textBean.text = prismWordsInfoBean.getWord();
					textBean.fontSize = _text_size;

					textBeanList.add(textBean);
				}
			}
		}

		return textBeanList;
	}

	@Override
	public String getDefaultRequestJson(Bitmap bitmap) {
		OcrAdvancedRequestBean advancedRequestBean = new OcrAdvancedRequestBean();
		advancedRequestBean.setCharInfo(true);
		advancedRequestBean.setFigure(true);
		advancedRequestBean.setParagraph(true);
		advancedRequestBean.setRow(true);
		// The image travels inside the JSON as the encoded bitmap.
		advancedRequestBean.setImg(AliOcrAdvancedUtil.encodeBitmap(bitmap));

		return new Gson().toJson(advancedRequestBean);
	}
}
