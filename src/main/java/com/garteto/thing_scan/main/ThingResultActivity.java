/*
 * Shows recognition results for one photo as one pager page per candidate, from either a fresh
 * scan or a saved history entry. On the fresh path, onCreate calls dealPath, which copies the
 * image on an IO thread, asks ThingViewModel to recognise the copy and then attaches LiveData
 * observers. Each result observer stores its bean in a field and runs dealData. On the history
 * path, onCreate reads the bean from the intent extra and dealIntentData builds the same pages.
 * Both paths end in initView, which wires the pager and the share, save and feedback controls;
 * saving writes two User rows through DbOperator.
 */
package com.garteto.thing_scan.main;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garteto.thing_scan.commom.ViewPagerAdapter;
import com.garteto.thing_scan.databinding.ActivityThingResultBinding;
import com.garteto.thing_scan.dialog.ShareDialog;
import com.garteto.thing_scan.viewmodel.ThingViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.bean.DishBean;
import com.garteto.wm_common.bean.ObjectBean;
import com.garteto.wm_common.bean.ObjectResultBean;
import com.garteto.wm_common.bean.ObjectResultTypeBean;
import com.garteto.wm_common.bean.ResultBean;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.ImageUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.garteto.wm_common.utils.ToastUtil;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.wm.common.feedback.FeedbackManager;
import com.wm.common.feedback.FunctionFeedbackDialog;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 物体识别结果页面
 */
public class ThingResultActivity extends BaseActivity {

    /**
     * Created on the first showHttpDialogBoolean update and reused for every later show or
     * dismiss; an HTTP error also dismisses it.
     */
    private LoadingDialog dialog;
    private ThingViewModel thingViewModel;
    /**
     * Result holders, filled by the dealViewModel observers or, for history entries, by onCreate.
     * dealData reads the one that matches scanType: objectResultBean for type 0, resultBean for
     * types 1, 2, 4 and 5, and dishBean for type 3.
     */
    private ObjectResultBean objectResultBean;
    private ResultBean resultBean;
    private DishBean dishBean;
    /**
     * Gson form of the current result bean, set by dealData or dealIntentData and written into
     * extend2 of the saved record when the user taps save.
     */
    private String saveJson;
    private CommonTwoChoiceDialog commonTwoChoiceDialog;
    private ActivityThingResultBinding activityThingResultBinding;
    /**
     * One ResultFragment per candidate, in result order; initView hands this list to the pager and
     * sizes the indicator from it. Nothing here clears the list, so every dealData or
     * dealIntentData run appends to it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept so that onDestroy can dispose the image copy if the screen closes before the copy
     * finishes.
     */
    private Disposable copyDisposable;

    // 记录是不是查看历史记录过来的
    @Autowired(name = "thingScan_result_his")
    boolean fromHis;
    @Autowired(name = "isThingScan")
    boolean fromCrop;
    @Autowired(name = "thingScan_result_path")
    String srcPath;
    @Autowired(name = "thingScan_type")
    int scanType = 0;

    /**
     * Search URL prefix; the top candidate's name and a how-to suffix are appended to it to form
     * lookUrl.
     */
    private String baseUl = "http://www.baidu.com/s?wd=";

    /**
     * Name of the first candidate, stamped onto shared images. It keeps its previous value, null
     * at first, when the result list is empty.
     */
    private String identifyName;
    /**
     * Target of the learn-more link; it is set only for types 1, 2 and 3 that have at least one
     * candidate, and otherwise stays null.
     */
    private String lookUrl;

    private static final String TAG = "ThingResultActivity";

    /**
     * Builds the pages from the field that matches scanType, after an observer has stored the bean
     * there. It then loads the photo into the header, runs initView and sets up the learn-more
     * bar, which stays hidden for types 0, 4 and 5.
     */
    private void dealData() {
        ConsumeBuyCountHelper.whetherConsumeBuyCount("THINGSCAN_RECOGNITION");
        // h_thing_scan grows by one only when the user can't use VIP and
        // getConsumeCountLifecycleState returns false.
        if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
            Preferences.getSharedPreference().putValue("h_thing_scan", ((int) Preferences.getSharedPreference().getValue("h_thing_scan", 0)) + 1);
        }

        Gson gson = new Gson();
        // The first argument to ResultFragment.newInstance selects the bean kind the page
        // receives: 0 for ObjectResultTypeBean, 1 for ObjectBean and 3 for DishBean; scanType is
        // passed as well.
        switch (scanType) {
            case 0: // 物体
                for (ObjectResultTypeBean resultBean : objectResultBean.resultList) {
                    fragmentList.add(ResultFragment.newInstance(0, scanType, resultBean));
                }
                // With an empty list, no page is added and identifyName keeps its earlier value.
                if (objectResultBean.resultList.size() > 0) {
                    identifyName = objectResultBean.resultList.get(0).keyword;
                }
                saveJson = gson.toJson(objectResultBean);
                break;
            case 1: // 植物
            case 2: // 动物
            case 4: // car
            case 5: // logo
                // The loop variable is in scope only in the loop body, so resultBean.result here
                // still reads the field. Cars and logos share this branch with plants and animals.
                for (ObjectBean resultBean : resultBean.result) {
                    fragmentList.add(ResultFragment.newInstance(1, scanType, resultBean));
                }
                if (this.resultBean.result.size() > 0) {
                    identifyName = this.resultBean.result.get(0).name;
                }
                saveJson = gson.toJson(this.resultBean);
                break;
            case 3: // 美食
                for (DishBean.DishResultBean resultBean : dishBean.result) {
                    fragmentList.add(ResultFragment.newInstance(3, scanType, resultBean));
                }
                if (this.dishBean.result.size() > 0) {
                    identifyName = this.dishBean.result.get(0).name;
                }
                saveJson = gson.toJson(dishBean);
                break;
        }

        // A null path leaves the header image empty, but the pages are still built.
        if (srcPath != null) {
            Glide.with(this).load(srcPath).into(activityThingResultBinding.srcImg);
        }

        // Must come after the switch, because initView reads fragmentList once to build the
        // adapter and to set the indicator count.
        initView();

        // Example: for a dish named X, lookUrl becomes baseUl + "X怎么做" and the label reads
        // "X：怎么做？". Plants and animals use the 怎么养 suffix instead.
        if (scanType == 3) {
            if (dishBean != null && dishBean.result.size() > 0) {
                lookUrl = baseUl + dishBean.result.get(0).name + "怎么做";
                activityThingResultBinding.knowInfoTv.setText(dishBean.result.get(0).name + "：怎么做？");
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
            }
        } else if (scanType == 1) {
            if (resultBean != null && resultBean.result.size() > 0) {
                lookUrl = baseUl + resultBean.result.get(0).name + "怎么养";
                activityThingResultBinding.knowInfoTv.setText(resultBean.result.get(0).name + "：怎么养？");
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
            }
        } else if (scanType == 2) {
            if (resultBean != null && resultBean.result.size() > 0) {
                lookUrl = baseUl + resultBean.result.get(0).name + "怎么养";
                activityThingResultBinding.knowInfoTv.setText(resultBean.result.get(0).name + "：怎么养？");
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
            }
        } else {
            activityThingResultBinding.tjCl.setVisibility(View.GONE);
        }
    }

    /**
     * 处理从历史记录进来的数据
     */
    private void dealIntentData() {
        // History counterpart of dealData. Each case reads the bean from the thingScan_result
        // extra into a local, builds the pages and saveJson from it, and never touches the usage
        // counter. The locals go out of scope after the switch, so the learn-more block below
        // reads the fields, which onCreate sets from the same extra before calling this.
        Gson gson = new Gson();
        switch (scanType) {
            case 0: // 物体
                ObjectResultBean objectResultBean = (ObjectResultBean) getIntent().getSerializableExtra("thingScan_result");
                for (ObjectResultTypeBean resultBean : objectResultBean.resultList) {
                    fragmentList.add(ResultFragment.newInstance(0, scanType, resultBean));
                }
                if (objectResultBean.resultList.size() > 0) {
                    identifyName = objectResultBean.resultList.get(0).keyword;
                }
                saveJson = gson.toJson(objectResultBean);
                break;
            case 1: // 植物
            case 2: // 动物
            case 4: // car
            case 5: // logo
                ResultBean resultBean = (ResultBean) getIntent().getSerializableExtra("thingScan_result");
                for (ObjectBean bean : resultBean.result) {
                    fragmentList.add(ResultFragment.newInstance(1, scanType, bean));
                }
                if (resultBean.result.size() > 0) {
                    identifyName = resultBean.result.get(0).name;
                }
                saveJson = gson.toJson(resultBean);
                break;
            case 3: // 美食
                DishBean dishBean = (DishBean) getIntent().getSerializableExtra("thingScan_result");
                for (DishBean.DishResultBean bean : dishBean.result) {
                    fragmentList.add(ResultFragment.newInstance(3, scanType, bean));
                }
                if (dishBean.result.size() > 0) {
                    identifyName = dishBean.result.get(0).name;
                }
                saveJson = gson.toJson(dishBean);
                break;
        }

        if (srcPath != null) {
            Glide.with(this).load(srcPath).into(activityThingResultBinding.srcImg);
        }

        initView();

        // These are the fields, not the switch locals. onCreate has already made the bar visible
        // for types 1, 2 and 3, so an empty result leaves the bar showing with its label
        // unchanged.
        if (scanType == 3) {
            if (dishBean != null && dishBean.result.size() > 0) {
                lookUrl = baseUl + dishBean.result.get(0).name + "怎么做";
                activityThingResultBinding.knowInfoTv.setText(dishBean.result.get(0).name + "：怎么做？");
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
            }
        } else if (scanType == 1) {
            if (resultBean != null && resultBean.result.size() > 0) {
                lookUrl = baseUl + resultBean.result.get(0).name + "怎么养";
                activityThingResultBinding.knowInfoTv.setText(resultBean.result.get(0).name + "：怎么养？");
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
            }
        } else if (scanType == 2) {
            if (resultBean != null && resultBean.result.size() > 0) {
                lookUrl = baseUl + resultBean.result.get(0).name + "怎么养";
                activityThingResultBinding.knowInfoTv.setText(resultBean.result.get(0).name + "：怎么养？");
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
            }
        } else {
            activityThingResultBinding.tjCl.setVisibility(View.GONE);
        }
    }

    /**
     * History entries never call dealViewModel, so this is the only observer on that path that
     * reacts to a finished PDF; it opens a share intent for the path it receives.
     */
    private void dealHisViewModel() {
        thingViewModel.savePdfSuccess.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ViewFindUtils.getPdfFileIntent(ThingResultActivity.this, s, "分享PDF");
            }
        });
    }

    /**
     * 复制图片后开始识别
     */
    private void dealPath() {
        // The copy is written into the thing directory as "thing_", then getTimeStr(), then
        // ".jpg".
        final File thingDir = FilePathUtil.getThingDir();
        final String multiImagePath = thingDir.getAbsolutePath() + File.separator + "thing" + "_" + ViewFindUtils.getTimeStr() + ".jpg";
        // subscribeOn puts the copy on an IO thread wherever it appears in the chain, and
        // observeOn delivers the result on the main thread, where dialogs and the view model are
        // used.
        copyDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String src = ViewFindUtils.copyFileSync(srcPath, multiImagePath);
                // A null copy result is turned into an empty string, so the consumer needs only
                // one check for both cases.
                emitter.onNext(src == null ? "" : src);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String src) throws Exception {
                        // A failed copy shows an error tip and starts no recognition, so the
                        // loading dialog never appears.
                        if (src == null || src.isEmpty()) {
                            SimpleTipDialog.showTip(ThingResultActivity.this, "未知错误，识别失败!");
                        } else {
                            // Only a successful copy reaches this branch: the usable count drops,
                            // a purchased count may be consumed, and for free users h_thing_scan
                            // is incremented.
                            VipUtils.subUsableNum();

                            //消耗购买次数
                            ConsumeBuyCountHelper.whetherConsumeBuyCount("HANDWRITING_RECOGNITION");


                            if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                                Preferences.getSharedPreference().putValue("h_thing_scan", ((int) Preferences.getSharedPreference().getValue("h_thing_scan", 0)) + 1);
                            }


                            // srcPath switches to the copy before the scan starts, so recognition,
                            // sharing and saving all use the copied file. LiveData replays its
                            // latest value to a new observer, so a result posted before
                            // dealViewModel runs still arrives.
                            srcPath = src;
                            thingViewModel.scanThing(scanType, srcPath);
                            dealViewModel();
                        }
                    }
                });
    }


    /**
     * Attaches observers for the loading flag, HTTP errors, each of the six result streams and the
     * PDF export. Every result observer stores its bean, even a null one, in the matching field
     * and calls dealData, which then chooses by scanType.
     */
    private void dealViewModel() {
        thingViewModel.showHttpDialogBoolean.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The dialog is created on first use and reused after that.
                if (dialog == null) {
                    dialog = new LoadingDialog(ThingResultActivity.this, "识别中...");
                }
                if (aBoolean) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            }
        });

        thingViewModel.httpErrorLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // An error closes the screen. The loading dialog is dismissed first so it is not
                // left open over a finishing activity.
                if (aBoolean) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    finish();
                }
            }
        });

        // 物体
        thingViewModel.scanObjectResultBeanLiveData.observe(this, new Observer<ObjectResultBean>() {
            @Override
            public void onChanged(ObjectResultBean resultBean) {
                if (resultBean != null) {
                    Log.e(TAG + "物体", resultBean.toString());
                }
                objectResultBean = resultBean;
                dealData();
            }
        });
        //植物
        thingViewModel.resultBeanLiveData.observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(ResultBean resultBean) {
                if (resultBean != null) {
                    Log.e(TAG + "植物", resultBean.toString());
                }
                ThingResultActivity.this.resultBean = resultBean;
                dealData();
            }
        });
        //动物
        thingViewModel.animalResultBeanLiveData.observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(ResultBean resultBean) {
                if (resultBean != null) {
                    Log.e(TAG + "动物", resultBean.toString());
                }
                ThingResultActivity.this.resultBean = resultBean;
                dealData();
            }
        });
        //美食
        thingViewModel.dishResultBeanLiveData.observe(this, new Observer<DishBean>() {
            @Override
            public void onChanged(DishBean dishBean) {
                if (dishBean != null) {
                    Log.e(TAG + "美食", dishBean.toString());
                }
                ThingResultActivity.this.dishBean = dishBean;
                dealData();
            }
        });
        //汽车
        thingViewModel.carResultBeanLiveData.observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(ResultBean resultBean) {
                if (resultBean != null) {
                    Log.e(TAG + "汽车", resultBean.toString());
                }
                ThingResultActivity.this.resultBean = resultBean;
                dealData();
            }
        });
        //logo
        thingViewModel.logoResultBeanLiveData.observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(ResultBean resultBean) {
                if (resultBean != null) {
                    Log.e(TAG + "logo", resultBean.toString());
                }
                ThingResultActivity.this.resultBean = resultBean;
                dealData();
            }
        });
        // The same PDF handler as in dealHisViewModel, registered here for the fresh path.
        thingViewModel.savePdfSuccess.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ViewFindUtils.getPdfFileIntent(ThingResultActivity.this, s, "分享PDF");
            }
        });
    }

    private void initOnClick() {
        // From history the screen closes at once; a fresh result asks first, because it has not
        // been saved.
        activityThingResultBinding.backImg.setOnClickListener(v -> {
            if (fromHis) {
                finish();
            } else {
                showQuitDialog();
            }
        });

        activityThingResultBinding.goLookInfoTv.setOnClickListener(v -> {
            TrackHelper.track("paws_result_other", "other", "learn");
            // lookUrl is null unless a plant, animal or dish result with at least one candidate
            // has set it.
            ARouter.getInstance().build("/thing/main/web")
                    .withString("thingScan_result_url", lookUrl)
                    .navigation();
        });
    }

    /**
     * Runs after fragmentList is filled, once per dealData or dealIntentData call. Each run sets a
     * new pager adapter and registers every click listener again.
     */
    private void initView() {
        activityThingResultBinding.viewPage.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),
                fragmentList));
        activityThingResultBinding.smoothTransIndicator.setNum(fragmentList.size());
        activityThingResultBinding.smoothTransIndicator.setViewPager(activityThingResultBinding.viewPage);

        // Of the share options, only JPG and PDF do anything. Both decode srcPath and stamp
        // identifyName at the lower left using ImageUtil.
        activityThingResultBinding.shareTv.setOnClickListener(v -> {
            TrackHelper.track("pasw_finish", "finish", "share");
            ShareDialog shareDialog = new ShareDialog(ThingResultActivity.this, false,
                    new ShareDialog.OnClickCustomDialogListener() {
                        @Override
                        public void onWordClick() {

                        }

                        @Override
                        public void onTextClick() {

                        }

                        @Override
                        public void onJpgClick() {
                            TrackHelper.track("pasw_result", "share", "photo");
                            // Decoding, stamping and saving run on an IO thread; only the share
                            // sheet call runs on the main thread. Errors are printed and otherwise
                            // ignored.
                            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                                    emitter.onNext(ImageUtil.createWaterMaskLeftBottom(
                                            BitmapFactory.decodeFile(srcPath),
                                            ImageUtil.fromText(ConvertUtils.px2sp(200), identifyName),
                                            20,
                                            20));
                                }
                            }).map(new Function<Bitmap, String>() {
                                // toSaveJpeg turns the stamped bitmap into a saved file path,
                                // which the bottom share dialog receives.
                                @Override
                                public String apply(Bitmap bitmap) throws Exception {
                                    return SaveUtils.toSaveJpeg(bitmap);
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String path) throws Exception {
                                            BottomShareDialogHelper.showDialogWithShareImage(
                                                    ThingResultActivity.this,
                                                    path
                                            );
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
                        }

                        @Override
                        public void onPdfClick() {
                            TrackHelper.track("pasw_result", "share", "pdf");
                            // Same stamping as the JPG path, but the bitmap goes to sharePdf; once
                            // the view model reports the PDF through savePdfSuccess, an observer
                            // opens the share intent.
                            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                                    emitter.onNext(ImageUtil.createWaterMaskLeftBottom(
                                            BitmapFactory.decodeFile(srcPath),
                                            ImageUtil.fromText(ConvertUtils.px2sp(200), identifyName),
                                            20,
                                            20));
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap bitmap) throws Exception {
                                            thingViewModel.sharePdf(bitmap);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
                        }
                    });
            shareDialog.setNoNeedVip();
            shareDialog.show();
        });

        // Save is offered only for fresh results.
        if (fromHis) {
            activityThingResultBinding.saveTv.setVisibility(View.GONE);
        } else {
            activityThingResultBinding.saveTv.setVisibility(View.VISIBLE);
        }

        // Writes two records that share docId, docName and the timestamp: a document row whose
        // file path is the photo, and a child row at index 0 that keeps scanType in extend1 and
        // saveJson in extend2. Any exception shows the failure toast, and rows inserted before it
        // stay in the database.
        activityThingResultBinding.saveTv.setOnClickListener(v -> {
            try {
                // 存历史记录
                TrackHelper.track("pasw_finish", "finish", "save");

                long timestamp = System.currentTimeMillis();
                String timeSp = String.valueOf(timestamp);
                String docName = "拍照识物" + ViewFindUtils.getTimeStr(timestamp);

                // Guests get a null uid, so their records are saved without a user id.
                String uid = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
                String docId = IdGenerator.getFileId();
                User docUser = new User(null, docName, uid, docId,
                        null, 1, -1, timeSp);
                docUser.setFilePath(srcPath);

                DbOperator.getInstance().insertUser(docUser);

                int fileIndex = 0;
                User thingScanUser = new User(docName, uid, IdGenerator.getFileId(),
                        docId, fileIndex, 11, -1,
                        srcPath, null, timeSp);
                thingScanUser.setExtend1(String.valueOf(scanType));
                thingScanUser.setExtend2(saveJson);
                thingScanUser.setName(FileUtils.getFileName(srcPath));
                DbOperator.getInstance().insertOrReplaceUser(thingScanUser);


                // Experiment group 1 opens the main page with home_index 1; every other group goes
                // to the document history screen.
                if (ABTest.getHomePageExperiment() == 1) {
                    ARouter.getInstance().build("/app/main_v5/")
                            .withInt("home_index", 1)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/history/document/").navigation();
                }

                // The toast follows navigation, and this activity is not finished here.
                ToastUtil.showToast(this, "保存成功!");

                TrackHelper.track("pasw_result", "save", "click");
            } catch (Exception e) {
                ToastUtil.showToast(this, "保存失败");
            }
        });
        //显示反馈框
        boolean show = (boolean) SharedPreferencesUtils.get(getApplicationContext(), "feed_back_thing", false);
        // feed_back_thing is set to true after either answer, so the satisfaction banner shows
        // only until the user answers once, across launches.
        if (show) {
            activityThingResultBinding.llBannerSatisfaction.setVisibility(View.GONE);
        } else {
            activityThingResultBinding.llBannerSatisfaction.setVisibility(View.VISIBLE);
        }
        // A "no" answer opens the feedback dialog tagged with the scan type, for example 物体识别_3
        // for a dish; its callbacks do nothing.
        activityThingResultBinding.tvSatisNo.setOnClickListener(v -> {
            SharedPreferencesUtils.put(getApplicationContext(), "feed_back_thing", true);
            TrackHelper.track("pzsw_evaluation", "evaluation", "0");
            FeedbackManager.getInstance().showFunctionFeedbackDialog(ThingResultActivity.this, "物体识别_" + scanType, new FunctionFeedbackDialog.Callback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onSend() {

                }
            });
            activityThingResultBinding.llBannerSatisfaction.setVisibility(View.GONE);

        });
        // A "yes" answer also notifies the behaviour tracker before hiding the banner.
        activityThingResultBinding.tvSatisYes.setOnClickListener(v -> {
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("things_reg_my", "satis"));
            TrackHelper.track("pzsw_evaluation", "evaluation", "1");
            SharedPreferencesUtils.put(getApplicationContext(), "feed_back_thing", true);
            activityThingResultBinding.llBannerSatisfaction.setVisibility(View.GONE);
        });
    }

    /**
     * The quit dialog is built once and reused, and the isShowing check keeps repeated back
     * presses from showing it twice. Confirm finishes the activity; cancel runs no code here.
     */
    private void showQuitDialog() {
        if (commonTwoChoiceDialog == null) {
            commonTwoChoiceDialog = CommonTwoChoiceDialog.newInstance(this)
                    .setMessage("内容未保存, 确定退出吗？")
                    .setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.OnCommonTwoChoiceDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
        }
        if (!commonTwoChoiceDialog.isShowing()) {
            commonTwoChoiceDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fromHis and scanType checks below, because it copies the intent
        // extras into those fields.
        ARouter.getInstance().inject(this);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, Color.WHITE, true);

        activityThingResultBinding = ActivityThingResultBinding.inflate(getLayoutInflater());
        setContentView(activityThingResultBinding.getRoot());

        // Scoped to this activity, so every observer registered in this class watches the same
        // view model instance.
        thingViewModel = ViewModelProviders.of(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(ThingViewModel.class);

        // These fields are what dealIntentData's learn-more block reads after its switch; types 0,
        // 4 and 5 leave them null and never read them there.
        if (fromHis) {
            if (scanType == 3) {
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
                dishBean = (DishBean) getIntent().getSerializableExtra("thingScan_result");
            } else if (scanType == 1) {
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
                resultBean = (ResultBean) getIntent().getSerializableExtra("thingScan_result");
            } else if (scanType == 2) {
                activityThingResultBinding.tjCl.setVisibility(View.VISIBLE);
                resultBean = (ResultBean) getIntent().getSerializableExtra("thingScan_result");
            }
            // The PDF observer is attached before the pages are built.
            dealHisViewModel();
            dealIntentData();
        } else {
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("things_reg"));
            // Fresh results start with the image copy; recognition and the pages follow
            // asynchronously.
            dealPath();
        }

        initOnClick();
        TrackHelper.track("pzsw_next", "next", String.valueOf(scanType));
        // Stores 1 on every visit rather than keeping a running total.
        SharedPreferencesUtils.put(getApplicationContext(), "thing_scan_count", 1);
        // The interstitial shows only for fresh results, and only in test variant D.
        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D") && !fromHis) {
            WMCommon.showInterstitial(this, "thing_result");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the copy result from reaching a destroyed activity; a quit dialog that
        // is still open is dismissed below.
        if (copyDisposable != null) {
            copyDisposable.dispose();
        }
        if (commonTwoChoiceDialog != null) {
            if (commonTwoChoiceDialog.isShowing()) {
                commonTwoChoiceDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromHis) {
                finish();
            } else {
                showQuitDialog();
            }
            // The back key is consumed in both branches, so the default back handling never runs;
            // other keys fall through to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
