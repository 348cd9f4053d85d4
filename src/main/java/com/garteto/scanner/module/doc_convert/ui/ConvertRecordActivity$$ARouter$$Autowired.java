/*
 * Copies the launching intent's "isFromHistoryDoc" boolean extra into
 * ConvertRecordActivity.isFromHistory when ARouter injects the activity. If the extra is absent,
 * the field keeps its current value, which starts as false.
 */
package com.garteto.scanner.module.doc_convert.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConvertRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(final Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConvertRecordActivity substitute = (ConvertRecordActivity)target;
    substitute.isFromHistory = substitute.getIntent().getBooleanExtra("isFromHistoryDoc", substitute.isFromHistory);
  }
}
