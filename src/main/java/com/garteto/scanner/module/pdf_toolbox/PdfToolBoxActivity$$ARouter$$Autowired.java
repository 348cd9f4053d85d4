/*
 * Fills PdfToolBoxActivity's index from the int extra "pdf_tool_index" when ARouter injects the
 * activity. A missing extra keeps the field's current value, which is -1 by default.
 */
package com.garteto.scanner.module.pdf_toolbox;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PdfToolBoxActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PdfToolBoxActivity substitute = (PdfToolBoxActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("pdf_tool_index", substitute.index);
  }
}
