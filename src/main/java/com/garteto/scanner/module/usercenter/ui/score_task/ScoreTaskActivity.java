/*
 * Runs a points task center: it builds the task list from a per-user cache or from resource
 * arrays, shows the user's score, and handles sign-in, rewarded-video and points-exchange tasks.
 * When logged in, the score comes from ScoreRequestUtil and is written into the bean. Each task
 * that changes points first sends the new total to the server, and only on success updates the
 * adapter, the score text and the cache. The reward-video listener and handleTask share
 * mAdScoreTaskData and isReward. Views and the adapter must exist before initData runs, so
 * onCreate orders its setup calls.
 */
package com.garteto.scanner.module.usercenter.ui.score_task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.old.bean.SelectScoreBean;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_group.DurTime;
import com.garteto.wm_common.utils.ScoreRequestUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.garteto.wm_common.utils.TaskVipUtils;
import com.garteto.wm_common.utils.ToastUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.interstitial.InterstitialAdapter;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScoreTaskBtnClick so the adapter can call onTaskClick and onAdPlayFinish, and
 * View.OnClickListener for the back and login views.
 */
@DurTime(event = "score_task_time")
public class ScoreTaskActivity extends BaseActivity implements View.OnClickListener, ScoreTaskBtnClick {

    private RelativeLayout mToolBar;
    private ImageButton mBackIb;
    private TextView mTopName;
    private TextView mTvUserLogin;
    private RecyclerView mRecyclerView;
    private ScoreTaskAdapter mScoreTaskAdapter;
    private TextView mTvPointsNum;
    private TextView mTvUserPhone;
    private ImageView mIvLogin;
    private LoadingDialog mLoadingDialog;
    /**
     * Set by the reward-video listener: true after a load error, false after a successful load;
     * while it is true, handleTask refuses to play a video.
     */
    private boolean rewardVideoIsError;

    /**
     * Filled from the is_vip_enter launch extra by ARouter injection in onCreate; it stays false
     * when the extra is absent.
     */
    public boolean is_vip_enter;

    /**
     * Returns the cached or default task data with score 0, used when there is no server score
     * (logged out, or the server reports no points yet).
     */
    public ScoreTaskBean getData() {
        return getData(0);
    }

    /**
     * Uses a per-user key while logged in and one shared key when logged out, so logging in
     * switches to a different cached task list; saveData and getData both go through this to stay
     * in step.
     */
    private String getCacheKey(){
        String key;
        if(UserManager.getInstance().isLogin()){
            key = "cache_score_task_data_"+ UserInfoManager.getUserId();
        }else {
            key = "cache_score_task_data";
        }
        return key;
    }

    /**
     * Parses the bean stored under the current cache key; when nothing is stored or parsing yields
     * null, it builds the bean from resource arrays instead.
     */
    private ScoreTaskBean getData(int score) {
        String json = (String) SharedPreferencesUtils.get(this,getCacheKey(),"");
        ScoreTaskBean bean = null;
        if(!TextUtils.isEmpty(json)){
            bean = JSON.parseObject(json, ScoreTaskBean.class);
        }
        if(bean == null){
            List<ScoreTaskBean.GroupTaskBean> list;
            list = new ArrayList<>();
            String[] categoyNames = getResources().getStringArray(R.array.task_category);
            int[] categoyTypes = getResources().getIntArray(R.array.task_category_type);
            // Category names and types are parallel arrays, so categoyNames needs at least as many
            // entries as categoyTypes; only types 100 and 200 produce a group, and any other type
            // is skipped.
            for (int i = 0; i < categoyTypes.length; i++) {
                final int categoryType = categoyTypes[i];
                String categoyName = categoyNames[i];
                if (categoryType == 100) {
                    int[] taskTypes = getResources().getIntArray(R.array.daily_task_type);
                    String[] taskLeftIconNames = getResources().getStringArray(R.array.task_left_icon);
                    int[] taskScore = getResources().getIntArray(R.array.daily_task_score);
                    String[] taskTitle = getResources().getStringArray(R.array.daily_task_title);
                    String[] taskExplain = getResources().getStringArray(R.array.daily_task_explain);
                    String[] taskBtn = getResources().getStringArray(R.array.daily_task_btn);
                    String[] taskBtnUnAble = getResources().getStringArray(R.array.daily_task_btn_unable);
                    List<ScoreTaskBean.GroupTaskBean.ScoreTaskData> taskList = new ArrayList<>();
                    // Every per-task array is read at index j up to the length of taskTypes, so
                    // each must have at least that many entries or an
                    // ArrayIndexOutOfBoundsException is thrown.
                    for (int j = 0; j < taskTypes.length; j++) {
                        int taskType = taskTypes[j];
                        String leftIconName = taskLeftIconNames[j];
                        String btnText = taskBtn[j];
                        String unableBtnText = taskBtnUnAble[j];
                        String explain = taskExplain[j];
                        String title = taskTitle[j];

                        ScoreTaskBean.GroupTaskBean.ScoreTaskData taskData = new ScoreTaskBean.GroupTaskBean.ScoreTaskData();
                        taskData.taskType = taskType;
                        taskData.leftIcon = leftIconName;
                        taskData.btnText = btnText;
                        taskData.unableBtnText = unableBtnText;
                        taskData.explain = explain;
                        taskData.title = title;
                        taskData.scorePoints = taskScore[j];
                        taskData.categoryType = categoryType;
                        taskList.add(taskData);
                    }
                    ScoreTaskBean.GroupTaskBean task = ScoreTaskBean.GroupTaskBean.create(categoyName, taskList);
                    list.add(task);
                } else if (categoryType == 200) {
                    int[] taskTypes = getResources().getIntArray(R.array.points_exchange_type);
                    String[] taskLeftIconNames = getResources().getStringArray(R.array.points_exchange_left_icon);
                    int[] taskScore = getResources().getIntArray(R.array.points_exchange_score);
                    String[] taskTitle = getResources().getStringArray(R.array.points_exchange_title);
                    String[] taskExplain = getResources().getStringArray(R.array.points_exchange_explain);
                    String[] taskBtn = getResources().getStringArray(R.array.points_exchange_btn);
                    String[] taskBtnUnAble = getResources().getStringArray(R.array.points_exchange_btn_unable);

                    List<ScoreTaskBean.GroupTaskBean.ScoreTaskData> taskList = new ArrayList<>();
                    // Same parallel-array rule as above for all points_exchange arrays; tasks
                    // built here carry categoryType 200, which onTaskClick routes to handleReward.
                    for (int j = 0; j < taskTypes.length; j++) {
                        int taskType = taskTypes[j];
                        String leftIconName = taskLeftIconNames[j];
                        String btnText = taskBtn[j];
                        String unableBtnText = taskBtnUnAble[j];
                        String explain = taskExplain[j];
                        String title = taskTitle[j];
                        ScoreTaskBean.GroupTaskBean.ScoreTaskData taskData = new ScoreTaskBean.GroupTaskBean.ScoreTaskData();
                        taskData.taskType = taskType;
                        taskData.leftIcon = leftIconName;
                        taskData.btnText = btnText;
                        taskData.unableBtnText = unableBtnText;
                        taskData.explain = explain;
                        taskData.title = title;
                        taskData.categoryType = categoryType;
                        taskData.scorePoints = taskScore[j];
                        taskList.add(taskData);
                    }
                    ScoreTaskBean.GroupTaskBean task = ScoreTaskBean.GroupTaskBean.create(categoyName, taskList);
                    list.add(task);
                }
            }
            bean = ScoreTaskBean.create(list);
        }
        // Any cached score is always overwritten: a cached bean with score 120 loaded through
        // getData(80) shows 80, and through getData() shows 0.
        bean.score = score;
        return bean;
    }

    /**
     * handleTask plays a video only while the finish count is below this, so counts 0 through 5
     * allow six plays and a seventh is refused.
     */
    public static final int PLAY_AD_COUNT = 6;//观看视频次数上限
    /**
     * Task whose rewarded video is being shown; set in handleTask and read in the video's onClose
     * to credit its finish count.
     */
    private ScoreTaskBean.GroupTaskBean.ScoreTaskData mAdScoreTaskData;
    /**
     * Set by onReward and consumed in onClose, so a video closed without the reward callback is
     * not counted.
     */
    private boolean isReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills is_vip_enter from the intent extras through the generated injector.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_score_task);
        StatusBarUtil.transparencyBar(this);
        // initView must run first, because initData and initUserInfo use the adapter, text views
        // and loading dialog it creates.
        initView();
        initData();
        initAd();
        initUserInfo();
        showInterstitial();
    }

    /**
     * Skipped for users who can use VIP; otherwise it preloads the interstitial and requests its
     * display straight away, with every listener callback left empty.
     */
    private void showInterstitial(){
        if(VipUtils.isCanUseVip()){
            return;
        }
        AdManager.getInstance().preloadInterstitial(this, "interstitial", new InterstitialAdapter.InterstitialListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onError(String code, String msg) {

            }
        }, "任务中心插屏");
        AdManager.getInstance().showInterstitial();
    }

    private void initAd() {
        // The listener records load errors and whether the reward was earned. onClose credits the
        // current task, then calls initAd again, so a fresh video and a new listener replace the
        // old ones after each showing.
        AdManager.getInstance().preloadRewardVideo(this, "reward", new RewardVideoAdapter.RewardVideoListener(){
            @Override
            public void onLoaded() {
                rewardVideoIsError = false;
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                rewardVideoIsError = true;
            }

            @Override
            public void onReward() {
                isReward = true;
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

                // The flag is reset before crediting so one reward counts once; the finish count
                // raised here is the value handleTask compares with PLAY_AD_COUNT.
                if(isReward){
                    isReward = false;
                    if(mAdScoreTaskData != null){
                        mScoreTaskAdapter.incrementFinishCount(mAdScoreTaskData);
                        saveData();
                    }
                }
                // Destroying the played video and preloading another gives the next tap in
                // handleTask a video to show.
                AdManager.getInstance().destroyRewardVideo();
                initAd();
            }
        }, "score_task");
    }

    private void initView() {
        mToolBar = (RelativeLayout) findViewById(R.id.tool_bar);
        mBackIb = (ImageButton) findViewById(R.id.back_ib);
        mTopName = (TextView) findViewById(R.id.top_name);
        mTvUserLogin = (TextView) findViewById(R.id.tv_user_login);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mBackIb.setOnClickListener(this);
        mTvUserLogin.setOnClickListener(this);
        //用户的积分数
        mTvPointsNum = findViewById(R.id.tv_points_num);
        mTvUserPhone = findViewById(R.id.tv_user_phone);
        mIvLogin = findViewById(R.id.iv_login);
        mIvLogin.setOnClickListener(this);

        // The adapter holds the ScoreTaskBean and the score; the activity reads the score back
        // from it after each change rather than keeping its own copy.
        mScoreTaskAdapter = new ScoreTaskAdapter();
        mScoreTaskAdapter.setScoreTaskBtnClick(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mScoreTaskAdapter);
        mLoadingDialog = new LoadingDialog(this, "处理中...");
    }

    /**
     * Logged out, it shows the cached or default tasks with score 0 at once. Logged in, it shows
     * the loading dialog and refreshes the list only when the score query answers.
     */
    private void initData() {
        if(!UserManager.getInstance().isLogin()){
            ScoreTaskBean data = getData();
            mScoreTaskAdapter.setTaskData(data);
            mTvPointsNum.setText(mScoreTaskAdapter.getScore()+"");
        }else {
            mLoadingDialog.show();
            ScoreRequestUtil.queryScore(new ScoreRequestUtil.OnScoreResponseListener() {
                @Override
                public void onSuccess(SelectScoreBean msg) {
                    // Falls back to 0 when the response or its data is null.
                    int score = 0;
                    if(msg != null && msg.getData() != null){
                        score = msg.getData().getScore();
                    }
                    ScoreTaskBean data = getData(score);
                    mScoreTaskAdapter.setTaskData(data);
                    //获取到了积分
                    mTvPointsNum.setText(mScoreTaskAdapter.getScore()+"");
                }

                @Override
                public void onFailed(String msg) {
                    // The server's no-points-yet message is treated as an empty state and shows
                    // the tasks with score 0; any other failure only shows the message and leaves
                    // the list unchanged.
                    if(TextUtils.equals("该用户还没有积分",msg)){
                        ScoreTaskBean data = getData();
                        mScoreTaskAdapter.setTaskData(data);
                        mTvPointsNum.setText(mScoreTaskAdapter.getScore()+"");
                    }else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                    //积分查询失败
                    mLoadingDialog.dismiss();
                }

                @Override
                public void onEnd() {
                    //请求结束
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the login prompt when logged out and the phone or id text when logged in; it runs
     * again after login, through the dialog callback and onActivityResult.
     */
    private void initUserInfo(){
        mTvUserPhone.setText(getPhoneText());
        mTvUserLogin.setVisibility(UserManager.getInstance().isLogin() ? View.GONE : View.VISIBLE);
        mTvUserPhone.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Prefers the phone number, then the user id, then a single space; when logged out it returns
     * the login label.
     */
    private String getPhoneText(){
        String text = "登录";
        if(UserManager.getInstance().isLogin()){
            String phone = UserInfoManager.getPhone();
            if(phone !=null && !phone.isEmpty()){
                text = phone;
            }else if(UserInfoManager.getUserId() != null){
                text = UserInfoManager.getUserId();
            }else {
                text = " ";
            }
        }
        return text;
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackHelper.track("STA_resume", "任务中心页面");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the header is refreshed here; the task data is reloaded by the login dialog's
        // onSuccess callback.
        if(requestCode == LoginDialog.LOGIN_CODE){
            initUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_ib) {
            onBackPressed();
        } else if (id == R.id.iv_login || id == R.id.tv_user_login) {
            // Taps on the login views do nothing once the user is logged in.
            if(UserManager.getInstance().isLogin()){
                return;
            }
            showLoginDialog();
        }
    }

    private void showLoginDialog() {
        // On success the data is reloaded as well, because after login both the cache key and the
        // score depend on the user.
        SimpleUserManagerCallback loginCallback = new SimpleUserManagerCallback(false) {
            @Override
            public void onSuccess() {
                super.onSuccess();
                initData();
                initUserInfo();
            }

            @Override
            public void onError() {
                super.onError();
                ToastUtils.showShort("登录失败，请重试");
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        };
        //一键登录
        UserManager.getInstance()
                .getLoginDialogV2(this, loginCallback)
                .setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin())
                .show();
    }

    @Override
    public void onBackPressed() {
        // The firstInTask flag is cleared on the first back press, so the user-center main page is
        // opened only once; the activity finishes either way.
        if(SPUtils.getInstance().getBoolean("firstInTask",false)){
            SPUtils.getInstance().put("firstInTask",false);
            ARouter.getInstance().build("/user_center/main/").navigation();
        }
        finish();
    }

    @Override
    public void onTaskClick(ScoreTaskBean.GroupTaskBean.ScoreTaskData taskData) {
        // Every task writes the score to the server, so each needs a login; logged-out taps open
        // the login dialog instead.
        if(!UserManager.getInstance().isLogin()){
            showLoginDialog();
            return;
        }
        // Category 100 tasks earn points and category 200 tasks spend them; other categories are
        // ignored.
        if (taskData.categoryType == 100) {
            handleTask(taskData);
        } else if (taskData.categoryType == 200) {
            handleReward(taskData);
        }
    }

    private void handleReward(ScoreTaskBean.GroupTaskBean.ScoreTaskData taskData) {
        // Math.abs makes the cost subtract whether it is stored as positive or negative. The new
        // total, not the difference, is sent: with 80 points and a cost of 50, 30 is sent; with 30
        // points the result is -20, which stops here with an insufficient-points toast.
        int score = mScoreTaskAdapter.getScore() - Math.abs(taskData.scorePoints);
        if (score < 0) {
            ToastUtil.showToast(ScoreTaskActivity.this.getApplicationContext(), "积分不足");
        } else {
            mLoadingDialog.show();
            ScoreRequestUtil.handleScore(score, new ScoreRequestUtil.OnScoreResponseListener() {
                @Override
                public void onSuccess(SelectScoreBean msg) {
                    // The adapter changes only after the server accepts the new total. For type 6,
                    // getReward calls finish, which only schedules closing, so saveData on the
                    // following lines still runs.
                    mScoreTaskAdapter.subPoints(taskData.scorePoints);
                    ToastUtil.showToast(ScoreTaskActivity.this.getApplicationContext(), "兑换成功");
                    mTvPointsNum.setText(mScoreTaskAdapter.getScore()+"");
                    mScoreTaskAdapter.updateFinishTime(taskData);
                    getReward(taskData.taskType);
                    saveData();
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtil.showToast(ScoreTaskActivity.this.getApplicationContext(), msg);
                    mLoadingDialog.dismiss();
                }

                @Override
                public void onEnd() {
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Types outside 3 to 6 grant nothing. Type 6 opens the VIP page and finishes the activity, so
     * it is the last screen-level step in handleReward.
     */
    private void getReward(int taskType) {
        switch (taskType) {
            case 3:
                //免费使用5次
                TrackHelper.track("STA_exchange_1","免费使用5次");
                incrementVipUseCount();
                break;
            case 4:
                //添加VIP体验1天
                TrackHelper.track("STA_exchange_2","vip体验加1天");
                incrementVipDays(1);
                break;
            case 5:
                //添加VIP体验7天
                TrackHelper.track("STA_exchange_3","vip体验加7天");
                incrementVipDays(7);
                break;
            case 6:
                //vip折扣加5折
                TrackHelper.track("STA_exchange_4","vip折扣加5折");
                TaskVipUtils.setTaskVipFiveDiscount();
                ARouter.getInstance().build("/vip/main/").navigation();
                finish();
                break;
        }
    }

    /**
     * Adds five to the stored counter, starting from 0 when nothing is stored; for example, 2
     * becomes 7.
     */
    private void incrementVipUseCount() {
        int times = SPStaticUtils.getInt("mealsrewardvideotimes", 0);
        SPStaticUtils.put("mealsrewardvideotimes", times + 5);
    }

    /**
     * Extends from the later of the current task VIP expiry and now, so unused VIP time is kept
     * instead of restarting from today.
     */
    private void incrementVipDays(int day) {
        long vipExpire = TaskVipUtils.getTaskVipExpireTime();
        Time time = new Time();
        long currentMillis = System.currentTimeMillis();
        if(vipExpire>currentMillis){
            time.set(vipExpire);
        }else {
            time.set(currentMillis);
        }
        int year = time.year;
        int month = time.month;
        // Time.set(monthDay, month, year) clears the time of day, and toMillis normalizes day
        // overflow: an expiry of Jan 30 at 15:00 plus 7 gives monthDay 37 in January, which
        // becomes Feb 6 at 00:00 local time.
        time.set(time.monthDay + day, month, year);
        long millis = time.toMillis(true);
        LogUtils.i("incrementVipDays","millis = " + millis);
        TaskVipUtils.setTaskVipExpireTime(millis);
    }

    /**
     * Type 1 signs in by sending the raised total to the server, type 2 plays a rewarded video,
     * and any other type does nothing.
     */
    private void handleTask(ScoreTaskBean.GroupTaskBean.ScoreTaskData taskData) {
        if (taskData.taskType == 1) {
            //签到任务
            TrackHelper.track("STA_sign", "签到");
            mLoadingDialog.show();
            // Sends the current score plus the task points, for example 40 + 10 = 50; the adapter
            // is incremented only in onSuccess, so a failure leaves the local score untouched.
            ScoreRequestUtil.handleScore(mScoreTaskAdapter.getScore() + taskData.scorePoints, new ScoreRequestUtil.OnScoreResponseListener() {
                @Override
                public void onSuccess(SelectScoreBean msg) {
                    mScoreTaskAdapter.incrementPoints(taskData.scorePoints);
                    ToastUtil.showToast(ScoreTaskActivity.this.getApplicationContext(), "签到成功！积分 + " + taskData.scorePoints);
                    mTvPointsNum.setText(mScoreTaskAdapter.getScore() + "");
                    // updateFinishTime is called only after the server has accepted the sign-in
                    // points, and saveData then stores the bean under the current user's key.
                    mScoreTaskAdapter.updateFinishTime(taskData);
                    saveData();
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtil.showToast(ScoreTaskActivity.this.getApplicationContext(), msg);
                    mLoadingDialog.dismiss();
                }

                @Override
                public void onEnd() {
                    mLoadingDialog.dismiss();
                }
            });
        } else if (taskData.taskType == 2) {
            //观看视频
            TrackHelper.track("STA_video", "观看视频");
            // After a load error, a tap shows a toast and restarts preloading instead of playing;
            // a later tap can play once onLoaded clears the flag.
            if(rewardVideoIsError){
                Toast.makeText(ScoreTaskActivity.this,"激励视频加载失败，请稍后再试",Toast.LENGTH_SHORT).show();
                initAd();
            }else if(taskData.getFinishCount()<PLAY_AD_COUNT){
                mAdScoreTaskData = taskData;
                AdManager.getInstance().showRewardVideo(this);
            }else {
                Toast.makeText(ScoreTaskActivity.this,"您今日已无观看视频次数，请明日再来",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 广告播放完成
     */
    @Override
    public void onAdPlayFinish(ScoreTaskBean.GroupTaskBean.ScoreTaskData taskData) {
        // Credits the task points through the server like sign-in, but does not call
        // updateFinishTime; the video's finish count is raised in onClose instead.
        mLoadingDialog.show();
        ScoreRequestUtil.handleScore(mScoreTaskAdapter.getScore() + taskData.scorePoints, new ScoreRequestUtil.OnScoreResponseListener() {
            @Override
            public void onSuccess(SelectScoreBean msg) {
                mScoreTaskAdapter.incrementPoints(taskData.scorePoints);
                ToastUtil.showToast(ScoreTaskActivity.this.getApplicationContext(), "观看完成！积分 + " + taskData.scorePoints);
                mTvPointsNum.setText(mScoreTaskAdapter.getScore()+"");
                saveData();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(ScoreTaskActivity.this.getApplicationContext(), msg);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onEnd() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Writes the adapter's whole bean as JSON under the current cache key, and writes nothing
     * while the adapter has no bean; getData ignores the stored score on load.
     */
    private void saveData(){
        ScoreTaskBean scoreTaskBean = mScoreTaskAdapter.getScoreTaskBean();
        if(scoreTaskBean != null){
            SharedPreferencesUtils.put(this,getCacheKey(), JSON.toJSONString(scoreTaskBean));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reward video preloaded for this activity, then dismisses the loading dialog
        // and drops its reference.
        AdManager.getInstance().destroyRewardVideo();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
