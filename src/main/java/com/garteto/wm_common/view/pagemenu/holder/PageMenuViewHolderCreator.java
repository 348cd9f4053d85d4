package com.garteto.wm_common.view.pagemenu.holder;

import android.view.View;

/**
 * 分页菜单项的布局与 ViewHolder
 */
public interface PageMenuViewHolderCreator {

    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
