/*
 * Runs the main screen's bottom tab bar: four tab views each switch a shared container to their
 * own fragment, which is reused by tag or created on first use, and mark their icon and label
 * selected. Every switch, including switchTabByIndex, goes through performClick on a tab view, so
 * the click handler's selection refresh, fragment switch and tracking event run unless that tab is
 * already selected. The last fragment shown and its container id are kept so back presses,
 * activity results and permission results can be routed to it, and the tab restored after
 * recreation. Setup also reports an install source header and may show a one-time guide overlay.
 */
package com.mellario.textscanner.ui.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ProcessUtils;
import com.bytedance.applog.AppLog;
import com.mellario.textscanner.MyApplication;
import com.mellario.textscanner.R;
import com.mellario.textscanner.dialog.QuicDiaLog;
import com.mellario.textscanner.ui.fragment.FirstPageFragment;
import com.mellario.textscanner.ui.fragment.ToolBoxFragment;
import com.garteto.scanner.module.history_doc.ui.MyDocFragment;
import com.garteto.scanner.module.usercenter.ui.MineFragment;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.helper.HuaweiSplitPkgHelper;
import com.garteto.wm_common.old.mta.FBTrackHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.obmeren.lib_base.base.BaseFragment;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;

import java.util.List;

public class HomeDelegate extends MainDelete {

    private static final String TAG = HomeDelegate.class.getSimpleName();

    //点击改变的的数字
    private int focusTabIndex = 0; //默认选中第一个

    private FrameLayout fl_container;

    /**
     * Only four tab views exist; the tab index used by onTabSelected and switchTabByIndex maps 0
     * to ll_tab1, 1 to ll_tab2, 2 to ll_tab4 and 3 to ll_tab5.
     */
    private LinearLayout ll_tab1;//首页tab
    private LinearLayout ll_tab2;//我的文件tab
    private LinearLayout ll_tab4;//工具箱
    private LinearLayout ll_tab5;//个人中心

    private ImageView iv_tab1;
    private ImageView iv_tab2;
    private ImageView iv_tab4;
    private ImageView iv_tab5;

    private TextView tv_tab1;
    private TextView tv_tab2;
    private TextView tv_tab4;
    private TextView tv_tab5;

    /**
     * Tab fragments are cached here after first use: index 0 uses fragment1, 1 uses fragment2, 2
     * uses fragment4 and 3 uses fragment5.
     */
    private BaseFragment fragment1;
    private BaseFragment fragment2;
    private BaseFragment fragment3;
    private BaseFragment fragment4;
    private BaseFragment fragment5;

    private BaseFragment currentFragment;
    /**
     * Fragment most recently passed to switchFragment; back, activity-result and permission
     * routing and saved state all read it, and it is null until the first switch.
     */
    public Fragment mLastFragment;
    /**
     * Container id from that same switch, saved so the fragment can be shown in the same container
     * after recreation.
     */
    public int layoutId;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        fl_container = get(R.id.fl_container);
        ll_tab1 = get(R.id.ll_tab1);
        ll_tab2 = get(R.id.ll_tab2);
        ll_tab4 = get(R.id.ll_tab4);
        ll_tab5 = get(R.id.ll_tab5);
        iv_tab1 = get(R.id.iv_tab1);
        iv_tab2 = get(R.id.iv_tab2);
        iv_tab4 = get(R.id.iv_tab4);
        iv_tab5 = get(R.id.iv_tab5);
        tv_tab1 = get(R.id.tv_tab1);
        tv_tab2 = get(R.id.tv_tab2);
        tv_tab4 = get(R.id.tv_tab4);
        tv_tab5 = get(R.id.tv_tab5);
        // Listeners must be attached before the switch to tab 0 below, because that switch is a
        // performClick; with no tab selected yet, the click is not filtered out.
        initEvent();
        //切换到首页的tab
        switchTabByIndex(0);
        reportInstallSourceInfo();
        FunctionUtils.resetFunctionTimePerMonth();
        judgeShowMaskGuide();
    }

    private void initEvent() {
        ll_tab1.setOnClickListener(v -> {
            // Selection state is the guard: clicking the current tab, or switchTabByIndex with the
            // current index, does nothing, so no transaction or tracking event repeats.
            if (iv_tab1.isSelected() || tv_tab1.isSelected()) {
                //说明已经点击过了，不需要再切换界面
                return;
            }
            refreshUI(R.id.ll_tab1);
            onTabSelected(0);

            TrackHelper.track("tab_main_page");
        });

        ll_tab2.setOnClickListener(v -> {
            if (iv_tab2.isSelected() || tv_tab2.isSelected()) {
                //说明已经点击过了，不需要再切换界面
                return;
            }
            refreshUI(R.id.ll_tab2);
            onTabSelected(1);

            TrackHelper.track("tab_document");
        });

        ll_tab4.setOnClickListener(v -> {
            if (iv_tab4.isSelected() || tv_tab4.isSelected()) {
                //说明已经点击过了，不需要再切换界面
                return;
            }
            refreshUI(R.id.ll_tab4);
            onTabSelected(2);

            TrackHelper.track("tab_application");
        });

        ll_tab5.setOnClickListener(v -> {
            if (iv_tab5.isSelected() || tv_tab5.isSelected()) {
                //说明已经点击过了，不需要再切换界面
                return;
            }
            refreshUI(R.id.ll_tab5);
            onTabSelected(3);

            TrackHelper.track("tab_mine");
        });
    }

    private void judgeShowMaskGuide() {
        // Only one build flavor can show the guide; any other flavor returns without touching the
        // preference.
        if (!"huawei".equalsIgnoreCase(CommonConfig.getInstance().flavor)) {
            return;
        }
        Preferences temp = Preferences.getSharedPreference();
        // The flag defaults to true and, once written false, stays false, so the overlay shows at
        // most once: an existing user with no stored flag and ABTest.isNormalFuncEntryPoint()
        // false sees it on this launch and never again, while a new user never sees it.
        if (SPUtil.isNewCustom()) {
            //新用户不需要显示了
            temp.putValue("key_mask_func_entry_show", false);
        } else {
            Boolean showMaskFuncEntry = (Boolean) temp.getValue("key_mask_func_entry_show", true);
            if (!showMaskFuncEntry) {
                temp.putValue("key_mask_func_entry_show", false);
            } else {
                if (!ABTest.isNormalFuncEntryPoint()) {
                    showMaskGuide();
                    temp.putValue("key_mask_func_entry_show", false);
                }
            }
        }
    }

    private void onTabSelected(int index) {
        focusTabIndex = index;
        // Each case gets its fragment on first use, sets the status bar flag for that tab (false
        // for tabs 0 and 3, true for 1 and 2), then shows it; an index outside 0..3 only updates
        // focusTabIndex.
        switch (index) {
            case 0:
                if (fragment1 == null) {
                    fragment1 = (BaseFragment) getFragmentInstance(FirstPageFragment.class);
                }
                StatusBarUtil.transparencyBar(getCurrentActivity(), false);
                switchFragment(fragment1, R.id.fl_container);
                break;
            case 1:
                if (fragment2 == null) {
                    fragment2 = (BaseFragment) getFragmentInstance(MyDocFragment.class);
                }
                StatusBarUtil.transparencyBar(getCurrentActivity(), true);
                switchFragment(fragment2, R.id.fl_container);
                break;
            case 2:
                if (fragment4 == null) {
                    fragment4 = (BaseFragment) getFragmentInstance(ToolBoxFragment.class);
                }
                StatusBarUtil.transparencyBar(getCurrentActivity(), true);
                switchFragment(fragment4, R.id.fl_container);
                break;
            case 3:
                if (fragment5 == null) {
                    fragment5 = (BaseFragment) getFragmentInstance(MineFragment.class);
                }
                StatusBarUtil.transparencyBar(getCurrentActivity(), false);
                switchFragment(fragment5, R.id.fl_container);
                break;
        }
    }

    @Override
    public void switchTabByIndex(int index) {
        // Selecting by index is a simulated click, so it inherits the already-selected guard;
        // indexes outside 0..3 do nothing.
        switch (index) {
            case 0:
                ll_tab1.performClick();
                break;
            case 1:
                ll_tab2.performClick();
                break;
            case 2:
                ll_tab4.performClick();
                break;
            case 3:
                ll_tab5.performClick();
                break;
        }
    }

    private void refreshUI(int viewId) {
        // Only the icon and label of the tab matching viewId end up selected; any other id clears
        // all four.
        iv_tab1.setSelected(viewId == R.id.ll_tab1);
        tv_tab1.setSelected(viewId == R.id.ll_tab1);

        iv_tab2.setSelected(viewId == R.id.ll_tab2);
        tv_tab2.setSelected(viewId == R.id.ll_tab2);

        iv_tab4.setSelected(viewId == R.id.ll_tab4);
        tv_tab4.setSelected(viewId == R.id.ll_tab4);

        iv_tab5.setSelected(viewId == R.id.ll_tab5);
        tv_tab5.setSelected(viewId == R.id.ll_tab5);
    }

    //获取渠道信息
    private void reportInstallSourceInfo() {
        // Runs only in the main process and skips an empty track id or one equal to "0"; otherwise
        // the header value is the fixed prefix followed by the id, e.g. id 37 gives the prefix
        // plus 37, and any exception from setting it is printed and swallowed.
        if (ProcessUtils.isMainProcess()) {
            String trackId = HuaweiSplitPkgHelper.getInstance().getTrackId();
            if (!TextUtils.isEmpty(trackId)) {
                if (!"0".equals(trackId)) {
                    L.e(TAG, "渠道信息->" + trackId);
                    try {
                        AppLog.setHeaderInfo("hw_channel", "huawei_" + trackId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void showMaskGuide() {
        try {
            // The overlay is added at full size over the activity's content view, and the first
            // touch on it removes it and reports a click.
            final ViewGroup root = (ViewGroup) getCurrentActivity().findViewById(android.R.id.content);
            final View guideRootView = LayoutInflater.from(ll_tab4.getContext()).inflate(R.layout.mask_home_func_entry_moved_layout, root, false);
            root.addView(guideRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            guideRootView.setOnTouchListener((v, event) -> {
                root.removeView(guideRootView);
                return v.performClick();
            });

        } catch (Throwable t) {
            // Any failure while building the overlay is shown as a long toast with the exception
            // message instead of being thrown.
            Toast.makeText(BaseApplication.getApplication(), "showMaskGuide - " + t.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    protected void switchFragment(Fragment targetFragment, int layoutId) {
        FragmentManager fm = getCurrentActivity().getSupportFragmentManager();
        if (fm == null || layoutId <= 0) {
            return;
        }
        // These are recorded even when targetFragment is null, in which case an empty transaction
        // is committed.
        mLastFragment = targetFragment;
        this.layoutId = layoutId;
        FragmentTransaction transaction = fm.beginTransaction();
        if (targetFragment != null) {
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                // Every visible fragment in the manager is hidden, not only the previous tab's, so
                // only the target ends up shown.
                for (Fragment f : fragments) {
                    if (!f.isHidden()) {
                        transaction.hide(f);
                    }
                }
            }
            if (!targetFragment.isAdded()) {
                // Tagging by simple class name lets getFragmentInstance find this same instance
                // later, such as after the activity is recreated, instead of adding a duplicate.
                transaction.add(layoutId, targetFragment, targetFragment.getClass().getSimpleName());
            } else {
                transaction.show(targetFragment);
            }
        }
        transaction.commit();
    }

    protected Fragment getFragmentInstance(Class clz) {
        // Reuses a fragment already registered under the class's simple name; otherwise builds one
        // through the no-argument constructor, returning null if that throws.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(clz.getSimpleName());
        if (fragment != null) {
            return fragment;
        }
        try {
            fragment = (Fragment) clz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tab index is always saved; the fragment class name and container id only once a
        // fragment has been shown.
        outState.putInt("currentTabIndex", focusTabIndex);
        if (mLastFragment != null) {
            outState.putString("fragment", mLastFragment.getClass().getName());
            outState.putInt("layoutId", layoutId);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // initWidget has already selected tab 0, so a saved index of 0 is a no-op here through the
        // click guard; other indexes switch tabs.
        switchTabByIndex(savedInstanceState.getInt("currentTabIndex", 0));
        String name = savedInstanceState.getString("fragment");
        if (!TextUtils.isEmpty(name)) {
            try {
                // Looking up by tag first reuses a fragment the manager restored; if that fragment
                // is still hidden it is shown again in the saved container.
                mLastFragment = getFragmentInstance(Class.forName(name));
                if (mLastFragment.isHidden()) {
                    switchFragment(mLastFragment, savedInstanceState.getInt("layoutId"));
                }
                // The tab is then chosen from the fragment's type, falling back to tab 0 for any
                // other type; if it matches the tab already selected above, the click guard makes
                // this call do nothing.
                if (mLastFragment instanceof FirstPageFragment) {
                    switchTabByIndex(0);
                } else if (mLastFragment instanceof MyDocFragment) {
                    switchTabByIndex(1);
                } else if (mLastFragment instanceof ToolBoxFragment) {
                    switchTabByIndex(2);
                } else if (mLastFragment instanceof MineFragment) {
                    switchTabByIndex(3);
                } else {
                    switchTabByIndex(0);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void showQuitDialog() {
        MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog");

        // The dialog ignores outside touches and the back key; the cancel callback, not the OK
        // one, clears the ISSHOWNATIVE preference, records the finish time and closes the
        // activity, while OK only logs an event.
        QuicDiaLog quicDiaLog = new QuicDiaLog(getCurrentActivity(), new QuicDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onOkClick() {
                MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog-onOkClick");
            }

            @Override
            public void onCancelClick() {
                MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog-onCancelClick");
                Preferences.getSharedPreference().putValue("ISSHOWNATIVE", false);
                FBTrackHelper.trackFinishTime(MyApplication.getSharedApplication());
                getCurrentActivity().finish();
            }
        });
        quicDiaLog.setCanceledOnTouchOutside(false);
        quicDiaLog.setCancelable(false);
        quicDiaLog.show();
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onBackPress() {
        // The documents fragment's delegate gets the first chance and may consume the press;
        // otherwise the home tab asks to quit and any other tab returns to tab 0, and before any
        // fragment has been shown it asks to quit.
        if (mLastFragment != null) {
            if (mLastFragment instanceof MyDocFragment) {
                if (((MyDocFragment) mLastFragment).viewDelegate!=null && ((MyDocFragment) mLastFragment).viewDelegate.onClickBack()){
                    return;
                }
            }
            if (mLastFragment instanceof FirstPageFragment) {
                showQuitDialog();
            }else {
                switchTabByIndex(0);
            }
        }else {
            showQuitDialog();
        }


    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only the fragment last passed to switchFragment receives the result, through its
        // viewDelegate when that is set.
        if (mLastFragment instanceof MyDocFragment ){
            if (((MyDocFragment) mLastFragment).viewDelegate!=null){
                ((MyDocFragment) mLastFragment).viewDelegate.onActivityResult(requestCode,resultCode,data);
            }
        }else  if (mLastFragment instanceof MineFragment ){
            if (((MineFragment) mLastFragment).viewDelegate!=null){
                ((MineFragment) mLastFragment).viewDelegate.onActivityResult(requestCode,resultCode,data);
            }
        }else  if (mLastFragment instanceof FirstPageFragment ){
            if (((FirstPageFragment) mLastFragment).viewDelegate!=null){
                ((FirstPageFragment) mLastFragment).viewDelegate.onActivityResult(requestCode,resultCode,data);
            }
        }else  if (mLastFragment instanceof ToolBoxFragment ){
            if (((ToolBoxFragment) mLastFragment).viewDelegate!=null){
                ((ToolBoxFragment) mLastFragment).viewDelegate.onActivityResult(requestCode,resultCode,data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded only when the home or toolbox fragment was shown last;
        // on the other two tabs they are dropped.
        if (mLastFragment instanceof FirstPageFragment ){
            if (((FirstPageFragment) mLastFragment).viewDelegate!=null){
                ((FirstPageFragment) mLastFragment).viewDelegate.onRequestPermissionsResult(requestCode,permissions,grantResults);
            }
        }else  if (mLastFragment instanceof ToolBoxFragment ){
            if (((ToolBoxFragment) mLastFragment).viewDelegate!=null){
                ((ToolBoxFragment) mLastFragment).viewDelegate.onRequestPermissionsResult(requestCode,permissions,grantResults);
            }
        }
    }

}
