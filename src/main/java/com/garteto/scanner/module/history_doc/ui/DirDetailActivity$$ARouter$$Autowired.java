/*
 * When ARouter calls inject, fills a DirDetailActivity's dirName and dirID from the "dir_name" and
 * "dir_id" string extras of its launching Intent.
 */
package com.garteto.scanner.module.history_doc.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 目录详情
 */
public class DirDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a DirDetailActivity, or the cast throws ClassCastException; a missing
        // extra leaves the field null.
        DirDetailActivity substitute = (DirDetailActivity)target;
        substitute.dirName = substitute.getIntent().getStringExtra("dir_name");
        substitute.dirID = substitute.getIntent().getStringExtra("dir_id");
    }
}
