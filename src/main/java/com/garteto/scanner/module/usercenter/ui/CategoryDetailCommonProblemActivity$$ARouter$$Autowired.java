/*
 * Copies the "question_category" extra from the target activity's intent into its categoryDTO
 * field when ARouter injection runs.
 */
package com.garteto.scanner.module.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.bean.CommonProblemResultBean;

public class CategoryDetailCommonProblemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryDetailCommonProblemActivity substitute = (CategoryDetailCommonProblemActivity)target;
    // With no extras bundle the field is set to null; a missing key also gives null, and a
    // Serializable of another class throws on the cast.
    substitute.categoryDTO = substitute.getIntent().getExtras() == null ? null : (CommonProblemResultBean.DataDTO.CategoryDTO) substitute.getIntent().getExtras().getSerializable("question_category");
  }
}
