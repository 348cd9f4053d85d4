package com.garteto.wm_common.view.wordview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import com.garteto.wm_common.bean.WordBean;

/**
 * 竖排文字的 WordView：文本框宽度取识别框宽度，字号与宽度相当，文字逐字换行成列
 */
public class VerticalWordView extends WordView {

    public VerticalWordView(Context context) {
        super(context);
    }

    @Override
    protected void createEditText(WordBean wordBean, float rate0, float rate1) {
        if (wordBean.mTexts == null) {
            return;
        }
        for (int i = 0; i < wordBean.mTexts.size(); i++) {
            WordBean.TextBean textBean = wordBean.mTexts.get(i);
            EditText editText = new EditText(context);
            editText.setTag(textBean.tid);
            editText.setText(textBean.text);
            int columnWidth = Math.max(1, Math.round(textBean.textWidth * rate0));
            LayoutParams layoutParams = new LayoutParams(columnWidth, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) (textBean.textLeftTopCoordinate.x * rate0);
            layoutParams.topMargin = (int) (textBean.textLeftTopCoordinate.y * rate1);
            editText.setLayoutParams(layoutParams);
            editText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            editText.setIncludeFontPadding(false);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, columnWidth * 0.85f);
            editText.setTextColor(Color.BLACK);
            editText.setPadding(0, 0, 0, 0);
            editText.setBackgroundColor(Color.TRANSPARENT);
            addView(editText);
        }
    }
}
