/*
 * Models the score-task screen: a total score, groups of tasks, and per-task state from which
 * display text and completion are worked out. Each ScoreTaskData computes its button text, title
 * and finished flag when asked, from categoryType, taskType, finishTime and a per-day view count
 * keyed by today's date string, so the results change by themselves when the day changes. Only
 * category 100 can count as finished: a video task (type 2) is finished after six counted views
 * today, and any other type is finished when finishTime falls on today.
 */
package com.garteto.scanner.module.usercenter.ui.score_task;

import android.text.format.DateUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.utils.ResourceUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreTaskBean {
    /**
     * Running point total, which ScoreTaskAdapter raises and lowers in place.
     */
    public int score;
    public List<GroupTaskBean> taskBeans;

    public static ScoreTaskBean create(List<GroupTaskBean> taskBeans) {
        ScoreTaskBean scoreTaskBean = new ScoreTaskBean();
        scoreTaskBean.taskBeans = taskBeans;
        return scoreTaskBean;
    }

    public static class GroupTaskBean {
        public String groupTitle;
        public List<ScoreTaskData> data;

        public static GroupTaskBean create(String groupTitle, List<GroupTaskBean.ScoreTaskData> groupTaskBeans) {
            GroupTaskBean groupTaskBean = new GroupTaskBean();
            groupTaskBean.groupTitle = groupTitle;
            groupTaskBean.data = groupTaskBeans;
            return groupTaskBean;
        }

        public static class ScoreTaskData {

            public String title;
            //任务类型 [1签到任务, 2视频广告任务]
            public int taskType;
            //任务类型  [100每日任务]
            public int categoryType;
            public String leftIcon;
            public String explain;
            public String btnText;
            public String unableBtnText;
            public int scorePoints;
            public long finishTime;
            /**
             * [categoryType = 100,taskType = 2] 使用
             * K = yyyy-MM-dd
             */
            public Map<String, Integer> finishCountMap = new HashMap<>();

            public String getBtnText() {
                if (isFinish()) {
                    return unableBtnText;
                } else {
                    // Daily video tasks switch to the continue label once a view is counted today:
                    // a count of 2 gives the continue text, and a count of 0 gives btnText.
                    if (categoryType == 100 && taskType == 2) {
                        int finishCount = getFinishCount();
                        if (finishCount == 0) {
                            return btnText;
                        } else {
                            return ResourceUtils.getString(R.string.daily_task_video_continue);
                        }
                    } else {
                        return btnText;
                    }
                }
            }


            /**
             * 获取今天的看广告的进度
             */
            public int getFinishCount() {
                String todayDateStr = getTodayDateStr();
                if (finishCountMap.containsKey(todayDateStr)) {
                    Integer count = finishCountMap.get(todayDateStr);
                    return count;
                } else {
                    return 0;
                }
            }

            public String getTitle() {
                if (categoryType == 100 && taskType == 2) {
                    // The format string receives today's count, so after three views the title
                    // shows 3.
                    return String.format(ResourceUtils.getString(R.string.daily_task_ad), getFinishCount());
                } else {
                    return title;
                }
            }

            public String getTodayDateStr() {
                // The key is built from the current moment with the pattern yyyy-MM-dd, so views
                // just before and just after midnight are stored under different keys.
                return TimeUtils.date2String(new Date(), "yyyy-MM-dd");
            }

            /**
             * 更新进度
             *
             * @return 当前播放次数
             */
            public int incrementFinishCount() {
                // Reads today's count, which is 0 when absent, and stores that count plus one, so
                // 2 becomes 3 under today's key.
                Integer finishCount = getFinishCount();
                finishCount = finishCount + 1;
                String todayDateStr = getTodayDateStr();
                finishCountMap.put(todayDateStr, finishCount);
                return finishCount;
            }

            /**
             * 任务是否完成
             */
            public boolean isFinish() {
                // Tasks outside category 100 stay unfinished under this check.
                boolean done = false;
                //每日任务
                if (categoryType == 100) {
                    //视频广告,整天看6次
                    if (taskType == 2) {
                        int count = getFinishCount();
                        if (count >= 6) {
                            done = true;
                        }
                    } else {
                        //签到,只有一天
                        done = DateUtils.isToday(finishTime);
                    }
                }
                return done;
            }
        }
    }
}
