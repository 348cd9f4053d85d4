package com.garteto.wm_common.view.pagemenu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分页菜单中一项的 ViewHolder：创建时 initView，绑定时 bindView
 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int position);
}
