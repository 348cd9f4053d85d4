/*
 * Base activity that sets up data binding in onCreate in a fixed order. It first styles the status
 * and navigation bars, then lets the subclass create its ViewModels in initViewModel. It then
 * reads getDataBindingConfig to inflate the layout and bind the state ViewModel and any extra
 * variables. Because initViewModel runs before getDataBindingConfig, a subclass can put ViewModels
 * created there into the config. The binding lives from onCreate until onDestroy, which unbinds
 * and clears it; the Toast helpers use the application context.
 */
package com.garteto.wm_common.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.SparseArray;
import android.widget.Toast;

import com.garteto.wm_common.data_binding.DataBindingConfig;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.obmeren.lib_base.base.BaseActivity;

public abstract class DataBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    /**
     * 获取DataBinding的公共配置信息
     *
     * @return DataBinding配置
     */
    protected abstract DataBindingConfig getDataBindingConfig();

    protected T mBinding;

    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;

    /**
     * 必须实现，在实现中初始化ViewModel
     */
    protected abstract void initViewModel();

    /**
     * 获取一个Activity作用域的ViewModel
     *
     * @param modelClass
     * @param <R>
     * @return ViewModel实例
     */

    protected <R extends ViewModel> R getActivityScopeViewModel(@NonNull Class<R> modelClass) {
        // Created lazily on the first request and then reused, so repeated calls for one class
        // return the same activity-scoped instance, which survives configuration changes.
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProviders.of(this);
        }
        return mActivityProvider.get(modelClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.translateStatusBarAndNavigationBar(this,true);

        initViewModel();

        DataBindingConfig config = getDataBindingConfig();
        mBinding = DataBindingUtil.setContentView(this, config.getLayout());
        // Lets LiveData referenced in the layout update the views while this activity is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setVariable(config.getVmVariableId(), config.getStateViewModel());

        SparseArray bindingParams = config.getBindingParams();
        // Keys of the SparseArray are binding variable ids; an empty array binds nothing more.
        for (int i = 0, length = bindingParams.size(); i < length; i++) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        // After this, any use of mBinding throws NullPointerException.
        mBinding = null;
    }


    protected void showLongToast(@StringRes int id) {
        showLongToast(getApplicationContext().getString(id));
    }

    protected void showLongToast(@NonNull String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    protected void showShortToast(@StringRes int id) {
        showShortToast(getApplicationContext().getString(id));
    }

    protected void showShortToast(@NonNull String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
