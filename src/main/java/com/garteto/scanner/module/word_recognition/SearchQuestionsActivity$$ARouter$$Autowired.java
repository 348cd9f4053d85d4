/*
 * Injector that copies the activity's intent extra into its imagePath field. It is run by the
 * ARouter inject call in SearchQuestionsActivity.onCreate.
 */
package com.garteto.scanner.module.word_recognition;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects extras from the intent into SearchQuestionsActivity.
 */
public class SearchQuestionsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchQuestionsActivity substitute = (SearchQuestionsActivity)target;
        // Reads the bitmapFile extra; imagePath is null when the extra is absent.
        substitute.imagePath = substitute.getIntent().getStringExtra("bitmapFile");
    }
}
