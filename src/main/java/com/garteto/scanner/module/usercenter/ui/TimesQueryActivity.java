/*
 * Shows how many uses of each feature the logged-in user has left. onCreate reads the
 * `is_gszh_first` extra, and initView checks login, wires the list and its adapter, then calls
 * getData(false). getData posts to the getUserNumber endpoint through updateFunInfo and passes the
 * parsed total to the adapter. It then calls queryFunction, which builds one io-thread Single per
 * default feature. Each Single combines the server count for that feature with a local exchange
 * count. The results are zipped, sorted by index and, on the main thread, replace the list if
 * their count matches the defaults. The `refresh` flag only changes which toast is shown, and the
 * loading dialog stays up across the whole chain until a final or error path dismisses it.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.adapter.TimesQueryTypeAdapter;
import com.garteto.scanner.module.usercenter.bean.TimesQueryTypeBean;
import com.garteto.wm_common.bean.UserNumberReq;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.RewardPrefHelper;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.bean.FunctionBean;
import com.wm.common.util.NetUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimesQueryActivity extends BaseActivity {
    /**
     * The backing list shared with the adapter; queryFunction replaces its contents all at once
     * and then notifies the adapter.
     */
    private List<TimesQueryTypeBean> listTimeQueryType = new ArrayList<>();
    private RecyclerView recyclerViewType;
    private ImageView ivTopBack;
    private TextView tvPointsExchange;
    private LoadingDialog loadingDialog;

    private TimesQueryTypeAdapter adapterTimeQueryType;
    /**
     * Holds only the latest zip subscription; onDestroy disposes it so results are not delivered
     * to a destroyed activity.
     */
    private Disposable disposable;

    /**
     * Read from the intent extra "is_gszh_first" (default false). It is passed to getDefaultData
     * both when building the queries and when checking the result size, so both use the same
     * template.
     */
    public boolean isGszhFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);
        setContentView(R.layout.activity_times_query);
        isGszhFirst = getIntent().getBooleanExtra("is_gszh_first", false);


        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initView() {
        tvPointsExchange = (TextView) findViewById(R.id.tv_point_exchange);
        String flavor = CommonConfig.getInstance().flavor;
        // The points exchange entry is visible only when RewardPrefHelper allows the reward
        // flavor.
        if (RewardPrefHelper.canShowRewardFlavor()) {
            tvPointsExchange.setVisibility(View.VISIBLE);
        } else {
            tvPointsExchange.setVisibility(View.GONE);
        }
        // The tracking event is sent before the login check, so visits by logged-out users are
        // counted too.
        TrackHelper.track("times_query_activity_show");

        // A logged-out user gets a toast and the screen closes. The return skips the list, adapter
        // and dialog setup, so getData never runs in that case.
        if (!UserManager.getInstance().isLogin()) {
            ToastUtils.showShort("未登录,请先登录!");
            finish();
            return;
        }
        ivTopBack = (ImageView) findViewById(R.id.iv_top_back);
        ivTopBack.setOnClickListener(view -> {
            finish();
        });


        recyclerViewType = (RecyclerView) findViewById(R.id.recycler_view_type);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's callback reloads with refresh=true; the same loading path runs, and only
        // the toasts differ.
        adapterTimeQueryType = new TimesQueryTypeAdapter(this, listTimeQueryType).setOnTimesQueryTypeAdapterListener(() -> {
            getData(true);
        });
        recyclerViewType.setAdapter(adapterTimeQueryType);

        // The dialog must exist before getData, which shows it right away.
        loadingDialog = new LoadingDialog(this);
        getData(false);
    }

    /**
     * 刷新数据
     */
    private void getData(boolean refresh) {
        // When offline, the method shows a toast and returns before showing the dialog, leaving
        // the current list unchanged.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络异常!");
            return;
        }
        // The isShowing check keeps a refresh from re-showing a dialog that is already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        updateFunInfo(new NetUtil.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
                if (refresh) {
                    ToastUtils.showShort("未知错误，刷新失败!");
                } else {
                    ToastUtils.showShort("状态异常，次数查询暂不可用");
                }
            }

            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                // A null parse result, such as from an empty body, is handled the same way as a
                // response that is not a success.
                UserNumberReq userNumberReq = gson.fromJson(msg, UserNumberReq.class);
                if (userNumberReq != null && userNumberReq.isSucc()) {
                    // The dialog is left open here; queryFunction dismisses it in doFinally once
                    // the per-feature counts are in.
                    adapterTimeQueryType.setUserNumber(userNumberReq.getData().getUseNumber());
                    queryFunction(refresh);
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("状态异常，次数查询暂不可用");
                }
            }

        });
    }

    /**
     * 查询最新功能数量
     */
    private void queryFunction(boolean refresh) {
        List<Single<TimesQueryTypeBean>> functionInfoList = new ArrayList<>();
        // Each template bean is changed in place by its Single and then emitted, so the zip
        // collects the same objects.
        List<TimesQueryTypeBean> defaultData = TimesQueryTypeAdapter.getDefaultData(isGszhFirst);
        for (TimesQueryTypeBean bean : defaultData) {
            Single<TimesQueryTypeBean> payInfoSingle = Single.<TimesQueryTypeBean>create(emitter -> {
                String payId = UniversalBuyByPurchaseHelper.getFunctionPayId(bean.strType);
                FunctionBean functionInfo = UserInfoManager.getFunction(payId);
                // The server count is used only when the function exists and has a use number;
                // otherwise it starts at 0. calculateLocalFreeTimes then adds the local count, so
                // 3 from the server plus 2 exchanged locally gives 5.
                bean.intLeftTimes = null != functionInfo && functionInfo.hasUseNum() ? functionInfo.getUseNumber() : 0;
                calculateLocalFreeTimes(bean);
                L.e("TimeQuery", bean.index+":"+bean.strTypeName+","+bean.intLeftTimes+","+bean.strType+"");
                emitter.onSuccess(bean);
            }).subscribeOn(Schedulers.io());
            functionInfoList.add(payInfoSingle);
        }

        try {
            // zip waits for every Single and passes their results in list order. If any Single
            // fails, the whole chain goes to the throwable handler.
            disposable = Single.zip(functionInfoList, objects -> {
                        List<TimesQueryTypeBean> resultList = new ArrayList<>();
                        if (null != objects && objects.length > 0) {
                            for (Object object : objects) {
                                if (object instanceof TimesQueryTypeBean) {
                                    TimesQueryTypeBean bean = (TimesQueryTypeBean) object;
                                    resultList.add(bean);
                                }
                            }
                        }
                        return resultList;
                    }).subscribeOn(Schedulers.io())
                    .map(timesQueryTypeBean -> {
                        // Sorts by index in ascending order, so beans with indexes 2, 0, 1 end up
                        // as 0, 1, 2. A pair with a null compares as equal.
                        Collections.sort(timesQueryTypeBean, (o1, o2) -> {
                            if (o1 != null && o2 != null) {
                                return o1.index - o2.index;
                            }
                            return 0;
                        });
                        return timesQueryTypeBean;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(timesQueryTypeBean -> {
                        // The result is valid only when its size equals a fresh default list's
                        // size; otherwise the list is left as it was and false is passed on.
                        boolean isDataValid = timesQueryTypeBean.size() == TimesQueryTypeAdapter.getDefaultData(isGszhFirst).size();
                        if (isDataValid) {
                            if (!listTimeQueryType.isEmpty()) {
                                listTimeQueryType.clear();
                            }
                            listTimeQueryType.addAll(timesQueryTypeBean);
                            adapterTimeQueryType.notifyDataSetChanged();
                        }
                        return isDataValid;
                    })
                    .doFinally(() -> {
                        loadingDialog.dismiss();
                    })
                    .subscribe(aBoolean -> {
                        // On a refresh the user sees either the success or the failure message; on
                        // the first load a message appears only on failure.
                        if (refresh) {
                            ToastUtils.showShort(aBoolean ? "刷新成功!" : "刷新失败");
                        } else {
                            if (!aBoolean) {
                                ToastUtils.showShort("状态异常，次数查询暂不可用");
                            }
                        }
                    }, throwable -> {
                        if (refresh) {
                            ToastUtils.showShort("未知错误，刷新失败!");
                        } else {
                            ToastUtils.showShort("状态异常，次数查询暂不可用");
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown while the chain is being built; errors raised once it is
            // running go to the throwable handler above.
            if (refresh) {
                ToastUtils.showShort("未知错误，刷新失败!");
            } else {
                ToastUtils.showShort("状态异常，次数查询暂不可用");
            }
        }
    }

    /**
     * 计算本地次数
     */
    private void calculateLocalFreeTimes(TimesQueryTypeBean sampleType) {
        // A null bean or type leaves only the server count in place.
        if (sampleType == null || sampleType.strType == null) {
            return;
        }

        // Each known type adds the count for its matching ExchangeType. Types not listed here keep
        // only the server count.
        switch (sampleType.strType) {
            case "FILE_SCAN":
                int wjsm_pdf_export = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT);
                sampleType.intLeftTimes += wjsm_pdf_export;
                break;
            case "PHOTO_TRANSLATION":
                int pzfy = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.PZFY);
                sampleType.intLeftTimes += pzfy;
                break;
            case "WORD_RECOGNITION":
                int wzsb = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.WZSB);
                sampleType.intLeftTimes += wzsb;
                break;
            case "ID_PHOTO":
                int zjz = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.ZJZ);
                sampleType.intLeftTimes += zjz;
                break;
            case "CARD_SCAN":
                int zjsm = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.ZJSM);
                sampleType.intLeftTimes += zjsm;
                break;
            case "ORIGINAL_STYLE_WORD_EXPORT":
                int origin_word = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.ORIGINAL_WORD_EXPORT);
                sampleType.intLeftTimes += origin_word;
                break;
            case "FORM_RECOGNITION":
                int bgsb = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.BGSB);
                sampleType.intLeftTimes += bgsb;
                break;
            case "OLD_RESTORE":
                int lzpx = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.LZPXF);
                sampleType.intLeftTimes += lzpx;
                break;
            case "FORMAT_CONVERSION":
                int gszh = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.GSZH);
                sampleType.intLeftTimes += gszh;
                break;
            case "HANDWRITING_RECOGNITION":
                int sxsb = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.SXSB);
                sampleType.intLeftTimes += sxsb;
                break;
            case "EXAM_PAPER_EXPORT":
                int kjdc = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.EXAM_PAPER_EXPORT);
                sampleType.intLeftTimes += kjdc;
                break;
        }
    }


    /**
     * Public View handler with no caller in this class; it opens the ARouter route
     * "/points_exchange/main/".
     */
    public void onPointCouponExchangeClick(View view) {
        ARouter.getInstance()
                .build("/points_exchange/main/")
                .navigation();
    }

    /**
     * 更新功能信息
     */
    public void updateFunInfo(NetUtil.Callback callback) {
        // Sends the access token from com.wm.common.user.info.UserInfoManager, spelled out in full
        // because another UserInfoManager is imported, along with this app's package name. The
        // callback receives the raw response string.
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", com.wm.common.user.info.UserInfoManager.getInstance().getAccessToken());
        mHashMap.put("packageName", getPackageName());
        NetUtil.post(Api.BASE_URL + "appPay/api/user/number/getUserNumber",
                null, mHashMap, callback);
    }
}
