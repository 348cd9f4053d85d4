/*
 * Called through ARouter inject, it casts the target to BookScanPreviewActivity and copies the
 * "book_scan_preview_params" serializable extra into pageBeans, which stays null when that extra
 * is absent.
 */
package com.garteto.book_scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.bean.BookPageBean;

import java.util.ArrayList;

public class BookScanPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other object.
    BookScanPreviewActivity substitute = (BookScanPreviewActivity)target;
    substitute.pageBeans = (ArrayList<BookPageBean>)substitute.getIntent().getSerializableExtra("book_scan_preview_params");
  }
}
