/*
 * Callback for a tap on a task's button and for a finished ad view of a task.
 */
package com.garteto.scanner.module.usercenter.ui.score_task;

public interface ScoreTaskBtnClick {
    void onTaskClick(ScoreTaskBean.GroupTaskBean.ScoreTaskData data);

    void onAdPlayFinish(ScoreTaskBean.GroupTaskBean.ScoreTaskData data);

}
