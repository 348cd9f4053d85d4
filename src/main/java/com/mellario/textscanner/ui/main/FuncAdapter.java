/*
 * Binds each FunctionItem to a grid cell, setting its name and icon. It also shows badges on
 * specific functions until a stored preference flag marks each badge as gone.
 */
package com.mellario.textscanner.ui.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mellario.textscanner.R;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.old.pref.SPUtils;

import java.util.List;

public class FuncAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {
    public FuncAdapter(int layoutResId, List<FunctionItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionItem item) {
        helper.setText(R.id.tv_func_name,item.getFuncName());
        helper.setImageResource(R.id.iv_func_icon,item.getFuncIconId());

        // The A/B flag chooses which function gets the new-feature tag: the exam paper entry or
        // the word preview entry. Only one of the two can ever show it.
        if(PriceTestUtils.isNewFuncExamPaper()){
            // The tag stays visible while the stored flag is false, which is its default, so it
            // disappears once that flag is saved as true.
            helper.setVisible(R.id.iv_func_tag,item.getAction() == FunctionItem.FUNC_EXAM_PAPER &&!SPUtils.getInstance().getBoolean("exam_paper_is_gone",false));
        }else{
            helper.setVisible(R.id.iv_func_tag,item.getAction() == FunctionItem.FUNC_WORD_PREVIEW&&!SPUtils.getInstance().getBoolean("word_preview_is_gone",false));
        }
        // The hot tag works the same way, but only for FUNC_LZPXF and its own preference key.
        helper.setVisible(R.id.tv_func_tag_hot,item.getAction() ==FunctionItem.FUNC_LZPXF&&!SPUtils.getInstance().getBoolean("lao_zhao_pian_is_gone",false));

    }
}
