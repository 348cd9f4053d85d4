/*
 * Base for subscription-plan style components. Subclasses must implement style switching and may
 * override the three view factories, which return null by default. The host registers an
 * OnSelectItemClickListener, which is kept in a protected field so subclasses can report the
 * tapped item position.
 */
package com.garteto.scanner.module.usercenter.ui.vip.impl;

import android.content.Context;
import android.view.View;

public abstract class SubscribeStyleImpl extends BaseImpl {

    protected OnSelectItemClickListener mItemClickListener;

    public void setOnSelectItemClickListener(OnSelectItemClickListener listener){
        mItemClickListener = listener;
    }

    /**
     * 生成默认Style
     */
    public View createDefaultLayout(Context context){
        return null;
    }

    /**
     * 切换Style
     */
    public abstract void switchSubscribeStyle(int style);

    /**
     * 刷新 但不需要创建布局
     */
    public View createDataChangeOnlyStyle(Context context){
        return null;
    }

    /**
     * 创建自定义样式
     */
    public View createCustomStyleLayout(Context context, int layoutRid){
        return null;
    }

    public interface OnSelectItemClickListener{
        void onClickListener(int position);
    }

}
