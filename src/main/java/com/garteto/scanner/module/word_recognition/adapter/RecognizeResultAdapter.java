/*
 * Shows each RecognizeResultBean's text in an editable row and writes user edits back into the
 * adapter's data list. Each bound row gets a TextWatcher that flags the bean as changed when the
 * edited text differs from its stored text. For non-empty text, the watcher also stores the edit
 * at the row's tagged adapter position. isTextChanged then reports whether any bean carries the
 * flag. setNeedSmallTextSize must be called before rows bind for the smaller size to apply.
 */
package com.garteto.scanner.module.word_recognition.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.word_recognition.R;
import com.garteto.scanner.module.word_recognition.bean.RecognizeResultBean;
import com.obmeren.lib_base.log.L;

import java.util.List;

public class RecognizeResultAdapter extends BaseQuickAdapter<RecognizeResultBean, BaseViewHolder> {
    private int selectPosition = 0;
    private boolean needSmallTextSize;
    /**
     * Holds only the most recently bound row's view and position; the watcher reads the position
     * from the view tag instead.
     */
    private EditText et_result;
    private int pos;

    public RecognizeResultAdapter(int layoutResId, List<RecognizeResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecognizeResultBean item) {
        helper.setText(R.id.et_result, item.getText());
        et_result = helper.getView(R.id.et_result);
        if (needSmallTextSize) {
            // setTextSize(float) takes sp units.
            et_result.setTextSize(14);//小屏幕文字显示优化
        }
        //设置没有重用
        helper.setIsRecyclable(false);
        pos = helper.getAdapterPosition();
        helper.setTag(R.id.et_result, pos);
        et_result.setTag(pos);
        et_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (item != null) {
                    final String itemText = item.getText();
                    if (itemText != null) {
                        // Earlier non-empty edits below overwrite the bean's text, so this
                        // compares against the last stored edit rather than the originally
                        // recognized text.
                        item.setTextChanged(!itemText.equals(text));
                    }
                }
                // Clearing the field leaves the previous non-empty text in the bean.
                if (!TextUtils.isEmpty(text)) {
                    // The position comes from the tag set at bind time.
                    int pos = (int) helper.getView(R.id.et_result).getTag();
                    L.e("pos" + pos);
                    getData().get(pos).setText(text);
                }
            }
        });
    }

    /**
     * Returns false for a null or empty list; otherwise returns true as soon as one bean is
     * flagged.
     */
    public boolean isTextChanged() {
        List<RecognizeResultBean> list = getData();
        if (list == null || list.isEmpty())
            return false;
        for (final RecognizeResultBean bean : list) {
            if (bean.isTextChanged())
                return true;
        }
        return false;
    }

    public void setNeedSmallTextSize(boolean needSmallTextSize) {
        this.needSmallTextSize = needSmallTextSize;
    }

    private class MyTextWatcher implements TextWatcher {
        private MyTextWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
