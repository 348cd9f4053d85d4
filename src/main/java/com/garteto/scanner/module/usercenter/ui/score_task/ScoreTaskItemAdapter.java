/*
 * Binds each task of one group to a row with an icon, a title, an explanation and an action
 * button, taking the title, button text and enabled state from the task itself. A tap on the
 * button is passed to the ScoreTaskBtnClick, if one is set.
 */
package com.garteto.scanner.module.usercenter.ui.score_task;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.utils.ResourceUtils;

import java.util.List;

public class ScoreTaskItemAdapter extends BaseQuickAdapter<ScoreTaskBean.GroupTaskBean.ScoreTaskData, BaseViewHolder> {

    private ScoreTaskBtnClick scoreTaskBtnClick;

    public ScoreTaskItemAdapter(List<ScoreTaskBean.GroupTaskBean.ScoreTaskData> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreTaskBean.GroupTaskBean.ScoreTaskData item) {
        // leftIcon is passed through ResourceUtils to get the image resource for the icon.
        helper.setImageResource(R.id.iv_task_icon, ResourceUtils.getDrawableResource(item.leftIcon));
        helper.setText(R.id.tv_task_name, item.getTitle());
        helper.setText(R.id.tv_task_explain, item.explain);
        TextView tvTaskTrigger = helper.getView(R.id.tv_task_trigger);
        tvTaskTrigger.setText(item.getBtnText());
        // A finished task disables its button, which stays disabled until isFinish turns false
        // again, for example on a new day.
        tvTaskTrigger.setEnabled(!item.isFinish());

        tvTaskTrigger.setOnClickListener(v -> {
            // The field is read at tap time, so a listener set after binding still receives taps.
            if (scoreTaskBtnClick != null) {
                scoreTaskBtnClick.onTaskClick(item);
            }
        });
    }

    public void setScoreTaskBtnClick(ScoreTaskBtnClick scoreTaskBtnClick) {
        this.scoreTaskBtnClick = scoreTaskBtnClick;
    }
}
