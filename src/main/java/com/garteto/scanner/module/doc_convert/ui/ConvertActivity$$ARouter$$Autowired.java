/*
 * Injects route arguments into ConvertActivity: inject fetches SerializationService through
 * ARouter, then copies the intent's int extra pdf_tool_index into index, keeping the field's
 * current value when the extra is absent.
 */
package com.garteto.scanner.module.doc_convert.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConvertActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConvertActivity substitute = (ConvertActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("pdf_tool_index", substitute.index);
  }
}
