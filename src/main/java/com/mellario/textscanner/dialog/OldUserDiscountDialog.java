/*
 * Offers a one-time discounted VIP purchase to logged-in, non-VIP users whose install is at least
 * a week old. Callers use the static show method, which checks install age, login, VIP status and
 * a stored shown-flag before adding the dialog. On creation the dialog marks itself as shown and
 * starts a five-minute countdown in a view model; it dismisses itself when the countdown ends.
 * Purchase goes to WxManager when rb_pay_wx is checked and to AliManager otherwise, and both
 * report through the same toast callback.
 */
package com.mellario.textscanner.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mellario.textscanner.MyApplication;
import com.mellario.textscanner.R;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.alipay.AliManager;
import com.wm.common.user.UserManager;
import com.wm.netpoweranalysis.GartetoAnalysisCore;
import com.wm.weixin.WxManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class OldUserDiscountDialog extends DialogFragment {
    /**
     * Fetched in onCreate. It outlives configuration changes, so its disposable can still hold a
     * timer from an earlier instance of this fragment.
     */
    SelfViewModel selfViewModel;

    TextView tvCountdown;
    ImageView ivClose;
    TextView tvPurchase;
    RadioGroup rgPayType;

    final static double vipPrice = 9.00d;
    /**
     * 5 * 60 * 1000 = 300,000 ms, the countdown length.
     */
    final static long interval = 5 * 60 * 1000L;

    /**
     * Static so the default ViewModel factory can build it without an enclosing fragment instance.
     */
    public static class SelfViewModel extends ViewModel {
        CompositeDisposable disposable = new CompositeDisposable();

        /**
         * Posts the remaining time as HH:mm:ss once per second, then null. For millis = 300,000,
         * count is 300 and take keeps 301 ticks. Tick 0, one second after subscribing, maps to
         * 300,000 ms ("00:05:00"), and tick 300 maps to 0 ms ("00:00:00"). Completion then posts
         * null.
         */
        public MutableLiveData<String> countdown(long millis) {
            MutableLiveData<String> result = new MutableLiveData<>();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // Formatting in GMT+0 makes a millisecond count read as elapsed hours, minutes and
            // seconds rather than local clock time; HH wraps at 24 hours.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            long count = millis / 1000;
            Observable.interval(1L, TimeUnit.SECONDS)
                    .take(count + 1)
                    .map(aLong -> (millis - aLong * 1000))
                    .map(sdf::format)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new io.reactivex.Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(String value) {
                            result.setValue(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error and completion both post null, which the observer in onCreate
                            // treats as the signal to dismiss.
                            result.setValue(null);
                        }

                        @Override
                        public void onComplete() {
                            result.setValue(null);
                        }
                    });

            return result;
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            disposable.clear();
        }
    }

    /**
     * If the package lookup fails, this falls back to the current time, so the install age is
     * about zero and show returns early.
     */
    private static long getFirstInstallTime() {
        Context context = MyApplication.getSharedApplication();
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;

            Log.e("Old", "firstInstallTime == " + firstInstallTime + " , currentTime = " + System.currentTimeMillis());
            return firstInstallTime;
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * The flag is kept in private preferences, so it survives app restarts.
     */
    private static boolean hadShowed() {
        Context context = MyApplication.getSharedApplication();
        SharedPreferences sharedPreferences = context.getSharedPreferences("old_user_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_dialog_show", false);
    }

    private static void putShowed(boolean value) {
        Context context = MyApplication.getSharedApplication();
        SharedPreferences sharedPreferences = context.getSharedPreferences("old_user_pref", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_dialog_show", value).apply();
    }

    /**
     * Each gate returns silently. 7 * 24 * 3600 * 1000L is 604,800,000 ms, so a user who installed
     * six days ago is skipped.
     */
    public static void show(AppCompatActivity activity) {

        long firstInstallTime = getFirstInstallTime();
        //没超过一周
        if (System.currentTimeMillis() - firstInstallTime < 7 * 24 * 3600 * 1000L)
            return;
        //没有登录
        if (!UserManager.getInstance().isLogin()) return;

        //已经升级
        if (VipUtils.isCanUseVip()) return;

        if (hadShowed()) return;

        OldUserDiscountDialog dialog = new OldUserDiscountDialog();
        dialog.show(activity.getSupportFragmentManager(), "oldUserDiscountDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_old_user_discount_layout, container, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created for DialogFragmentTheme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
        // Back presses and outside taps don't dismiss; only the close icon or the end of the
        // countdown does.
        setCancelable(false);
        TrackHelper.track("oud_d_show");

        // The dialog is marked shown as soon as it is created, before any purchase, so closing it
        // still blocks a second appearance.
        putShowed(true);

        selfViewModel = ViewModelProviders.of(this).get(SelfViewModel.class);
        // Disposes any timer left by an earlier instance sharing this view model, so only the new
        // countdown updates the text. The new countdown starts again at five minutes.
        selfViewModel.disposable.clear();
        // With the fragment as lifecycle owner, updates stop once the fragment is destroyed.
        selfViewModel.countdown(interval).observe(this, value -> {
            if (value != null)
                tvCountdown.setText(String.format(Locale.getDefault(), "%s后失效", value));
            else
                dismissAllowingStateLoss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        fixWidth(40);
    }

    private void fixWidth(float padding) {
        try {
            //获取屏幕尺寸
            FragmentActivity activity = requireActivity();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow == null) return;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                // Padding is applied on both sides. At density 3.0, 40 dp is 120 px, doubled to
                // 240, so a 1080 px wide screen gives an 840 px dialog.
                int paddingInPixels = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, dm) * 2);
                lp.width = dm.widthPixels - paddingInPixels;//自定义宽度
                lp.gravity = Gravity.CENTER; //对齐方式
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvCountdown = view.findViewById(R.id.tv_counter);
        tvPurchase = view.findViewById(R.id.tv_purchase);
        rgPayType = view.findViewById(R.id.rg_pay_type);
        ivClose = view.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        tvPurchase.setOnClickListener(v -> purchase());
    }

    private void purchase() {
        TrackHelper.track("oud_d_purchase");
        // Any other checked id goes to AliManager, including -1 when no button is checked.
        if (rgPayType.getCheckedRadioButtonId() == R.id.rb_pay_wx) {
            WxManager.getInstance().pay(requireActivity(), "1", vipPrice, purchaseCallback
                    , "p_old_user"
                    , GartetoAnalysisCore.getInstance()
                            .payAnalysisHashMap());
        } else {
            AliManager.getInstance().pay(requireActivity(), "1", vipPrice, purchaseCallback
                    , "p_old_user"
                    , GartetoAnalysisCore.getInstance()
                            .payAnalysisHashMap());
        }
    }

    /**
     * Static and built on the application context, so it can toast results without holding a
     * reference to the dialog.
     */
    private static UserManager.Callback purchaseCallback = new UserManager.Callback() {
        @Override
        public void onSuccess() {
            Toast.makeText(MyApplication.getSharedApplication(), "购买成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(MyApplication.getSharedApplication(), "取消购买", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError() {
            Toast.makeText(MyApplication.getSharedApplication(), "购买失败", Toast.LENGTH_SHORT).show();
        }
    };
}
