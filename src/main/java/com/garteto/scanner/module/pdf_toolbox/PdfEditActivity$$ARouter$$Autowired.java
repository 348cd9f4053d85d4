/*
 * Runs when ARouter injects a PdfEditActivity. It copies the "title" string extra into pdfFilePath
 * and casts the "bitmapFile" serializable extra to a list of path strings.
 */
package com.garteto.scanner.module.pdf_toolbox;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PdfEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PdfEditActivity substitute = (PdfEditActivity)target;
    // A missing extra leaves the field null; the activity's own fallbacks to plain extras then
    // fill it.
    substitute.pdfFilePath = substitute.getIntent().getStringExtra("title");
    substitute.list = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("bitmapFile");
  }
}
