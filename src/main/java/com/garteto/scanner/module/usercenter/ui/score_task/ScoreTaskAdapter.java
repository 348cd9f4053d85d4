/*
 * Shows score-task groups as a vertical list in which each row shows a group title and holds its
 * own nested RecyclerView driven by a ScoreTaskItemAdapter. setTaskData supplies the
 * ScoreTaskBean: the adapter keeps it as the holder of the running score and feeds its group list
 * to the outer list. The click callback stored here is passed to each nested adapter when a row
 * binds. incrementFinishCount and updateFinishTime change a task in place, then refresh the whole
 * list so titles, button texts and enabled states are worked out again.
 */
package com.garteto.scanner.module.usercenter.ui.score_task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.usercenter.R;

public class ScoreTaskAdapter extends BaseQuickAdapter<ScoreTaskBean.GroupTaskBean, BaseViewHolder> {

    private ScoreTaskBtnClick scoreTaskBtnClick;
    private ScoreTaskBean scoreTaskBean;

    public ScoreTaskAdapter() {
        super(R.layout.item_group_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreTaskBean.GroupTaskBean item) {
        helper.setText(R.id.tv_item_title, item.groupTitle);

        RecyclerView recyclerView = helper.getView(R.id.item_recyclerview);
        // A new nested adapter is built on every bind, so a callback set later reaches a group's
        // rows only after that row binds again.
        ScoreTaskItemAdapter scoreTaskItemAdapter = new ScoreTaskItemAdapter(item.data);
        scoreTaskItemAdapter.setScoreTaskBtnClick(scoreTaskBtnClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(scoreTaskItemAdapter);
    }

    /**
     * 添加积分
     *
     * @param score
     */
    public void incrementPoints(int score) {
        // Until setTaskData has supplied a bean, score changes are ignored.
        if (scoreTaskBean == null) return;
        scoreTaskBean.score = scoreTaskBean.score + score;
    }

    /**
     * 扣除积分
     *
     * @param score
     */
    public void subPoints(int score) {
        if (scoreTaskBean == null) return;
        // Math.abs makes this always subtract: subPoints(5) and subPoints(-5) both take a score of
        // 20 down to 15.
        scoreTaskBean.score = scoreTaskBean.score - Math.abs(score);
    }

    public int getScore() {
        return scoreTaskBean != null ? scoreTaskBean.score : 0;
    }

    public void setScoreTaskBtnClick(ScoreTaskBtnClick scoreTaskBtnClick) {
        this.scoreTaskBtnClick = scoreTaskBtnClick;
    }

    public void setTaskData(ScoreTaskBean scoreTaskBean) {
        // A null bean keeps the previous data and score unchanged.
        if (scoreTaskBean == null) return;
        this.scoreTaskBean = scoreTaskBean;
        setNewData(scoreTaskBean.taskBeans);
    }

    public void incrementFinishCount(ScoreTaskBean.GroupTaskBean.ScoreTaskData data) {
        if (data == null) return;
        if (scoreTaskBtnClick != null) {
            // The listener is called before the count changes, so it sees the task with its old
            // progress.
            scoreTaskBtnClick.onAdPlayFinish(data);
        }
        //更新播放次数,[每日看完6个固定的视频广告]
        int finishCount = data.incrementFinishCount();
        // On the sixth view of the day, and on any later view, the finish time is stamped with the
        // current time.
        if (finishCount >= 6) {
            data.finishTime = System.currentTimeMillis();
        }
        notifyDataSetChanged();
    }

    public void updateFinishTime(ScoreTaskBean.GroupTaskBean.ScoreTaskData data) {
        if (data == null) return;
        data.finishTime = System.currentTimeMillis();
        notifyDataSetChanged();
    }

    public ScoreTaskBean getScoreTaskBean() {
        return scoreTaskBean;
    }
}
