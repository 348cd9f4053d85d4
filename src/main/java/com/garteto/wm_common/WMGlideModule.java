package com.garteto.wm_common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块：编译时由 Glide 注解处理器生成 GlideApp
 */
@GlideModule
public final class WMGlideModule extends AppGlideModule {
}
